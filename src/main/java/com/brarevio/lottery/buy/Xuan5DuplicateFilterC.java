/*
 * Accepts a ball only if it is being deselected, or if its text is not already picked in the first
 * (dan) or second (tuo) part. Otherwise it shows the duplicate toast, and it forwards selection
 * changes to the activity.
 */
package com.brarevio.lottery.buy;

import com.brarevio.lottery.model.BallChooseItemModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.BallChooseFilter;
import com.brarevio.lottery.view.BallChooseView;

import java.util.ArrayList;

final class Xuan5DuplicateFilterC implements BallChooseFilter {
	final BuyXJ11xuan5Activity activity;

	Xuan5DuplicateFilterC(BuyXJ11xuan5Activity activity) {
		this.activity = activity;
	}

	@Override
	public boolean accept(BallChooseItemModel ball) {
		boolean ok = false;
		BallChooseView dan = activity.getChoosePart().getItem(0).getBallChooseView();
		BallChooseView tuo = activity.getChoosePart().getItem(1).getBallChooseView();
		ArrayList<String> d = dan.getSelectedTexts();
		ArrayList<String> t = tuo.getSelectedTexts();
		// Only selections are checked. For example, with dan {01} and tuo {02}, tapping an
		// unselected 02 is refused, while tapping a selected ball always passes.
		if (!ball.isSel && (d.contains(ball.textStr) || t.contains(ball.textStr))) {
			AppUtils.showCenterToast(activity.context, "胆码和拖码不能重复");
		} else {
			ok = true;
		}

		return ok;
	}

	@Override
	public void onSelectionChanged() {
		activity.onSelectionChanged();
	}
}
