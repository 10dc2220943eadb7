/*
 * Ball filter that allows at most three selections in the first (dan) part and refuses a ball
 * already picked in either part. It shows a toast for each refusal and forwards selection changes
 * to the activity.
 */
package com.brarevio.lottery.buy;

import com.brarevio.lottery.model.BallChooseItemModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.BallChooseFilter;
import com.brarevio.lottery.view.BallChooseView;

import java.util.ArrayList;

final class Xuan5LimitThreeFilter implements BallChooseFilter {
	final BuyXJ11xuan5Activity activity;

	Xuan5LimitThreeFilter(BuyXJ11xuan5Activity activity) {
		this.activity = activity;
	}

	@Override
	public boolean accept(BallChooseItemModel ball) {
		boolean ok = false;
		BallChooseView dan = activity.getChoosePart().getItem(0).getBallChooseView();
		BallChooseView tuo = activity.getChoosePart().getItem(1).getBallChooseView();
		ArrayList<String> d = dan.getSelectedTexts();
		ArrayList<String> t = tuo.getSelectedTexts();
		// The count check runs first and uses the first part only. For example, with 3 dan picked,
		// an unselected duplicate gets the limit toast rather than the duplicate toast.
		if (d.size() >= 3 && !ball.isSel) {
			AppUtils.showCenterToast(activity.context, "胆码最多只能选择3个");
		} else if (!ball.isSel && (d.contains(ball.textStr) || t.contains(ball.textStr))) {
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
