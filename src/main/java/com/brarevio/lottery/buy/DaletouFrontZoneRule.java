/*
 * Front-zone dan/tuo filter for the Daletou picker. An add is refused when four dan balls are
 * already picked, or when the ball's text is selected in either part. Each change updates the
 * dan/tuo bet count and then calls loadIssueList.
 */
package com.brarevio.lottery.buy;

import com.brarevio.lottery.model.BallChooseItemModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.BallChooseFilter;
import com.brarevio.lottery.view.BallChooseView;

import java.util.ArrayList;

final class DaletouFrontZoneRule implements BallChooseFilter {
	final BuyDaletouActivity activity;

	DaletouFrontZoneRule(BuyDaletouActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSelectionChanged() {
		this.activity.updateDanTuoBetCount();
		this.activity.loadIssueList();
	}

	@Override
	public final boolean accept(BallChooseItemModel item) {
		boolean accepted = false;

		BallChooseView danView = this.activity.getChoosePart().getItem(0)
				.getBallChooseView();
		BallChooseView tuoView = this.activity.getChoosePart()
				.getItem(1).getBallChooseView();
		ArrayList<String> danList = danView.getSelectedTexts();
		ArrayList<String> tuoList = tuoView.getSelectedTexts();
		// With 4 dan balls picked, adding a fifth shows only the cap toast, and the duplicate
		// check is skipped in that case.
		if (danList.size() >= 4 && !item.isSel) {
			AppUtils.showCenterToast(this.activity.context, "前区胆码最多只能选择"
					+ 4 + "个");
		}
		// 验证胆和拖不重复
		else if (!item.isSel && (danList.contains(item.textStr)
				|| tuoList.contains(item.textStr)))
			AppUtils.showCenterToast(this.activity.context, "胆码和拖码不能重复");
		else
			accepted = true;
		return accepted;
	}
}
