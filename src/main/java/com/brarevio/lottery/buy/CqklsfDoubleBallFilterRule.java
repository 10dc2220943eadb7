/*
 * Dan/tuo selection filter with a cap on dan picks set at construction. An add is refused when
 * part 0 already holds maxCount balls, or when the ball's text is selected in either part.
 * Removals skip both checks, and each change reruns refreshDanTuoBetCount.
 */
package com.brarevio.lottery.buy;

import com.brarevio.lottery.model.BallChooseItemModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.BallChooseFilter;
import com.brarevio.lottery.view.BallChooseView;

import java.util.ArrayList;

final class CqklsfDoubleBallFilterRule implements BallChooseFilter {
	final BuyCqklsfActivity activity;
	/**
	 * Upper bound on dan selections. For example, with maxCount 3 and three dan balls picked, any
	 * further add is refused.
	 */
	private final int maxCount;

	CqklsfDoubleBallFilterRule(BuyCqklsfActivity activity, int maxCount) {
		this.activity = activity;
		this.maxCount = maxCount;
	}

	@Override
	public final void onSelectionChanged() {
		BuyCqklsfActivity.refreshDanTuoBetCount(activity);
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
		// The cap is checked before duplicates, so when the dan list is full only the cap toast
		// appears.
		if (danList.size() >= this.maxCount && !item.isSel) {
			AppUtils.showCenterToast(this.activity.context, "胆码最多只能选择"
					+ this.maxCount + "个");
		}
		// 验证胆和拖不重复
		else if (!item.isSel
				&& (danList.contains(item.textStr) || tuoList
				.contains(item.textStr)))
			AppUtils.showCenterToast(this.activity.context, "胆码和拖码不能重复");
		else
			accepted = true;
		return accepted;
	}
}
