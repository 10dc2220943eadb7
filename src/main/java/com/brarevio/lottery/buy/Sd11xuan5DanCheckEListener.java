/*
 * Filters ball taps on BuySD11xuan5Activity so that a number chosen in one group cannot be added
 * to either group again. The check reads items 0 and 1 live, and each accepted change triggers
 * updateDanTuoBetCount.
 */
package com.brarevio.lottery.buy;

import com.brarevio.lottery.model.BallChooseItemModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.BallChooseFilter;
import com.brarevio.lottery.view.BallChooseView;

import java.util.ArrayList;

final class Sd11xuan5DanCheckEListener implements BallChooseFilter{
        final BuySD11xuan5Activity activity;

       Sd11xuan5DanCheckEListener(BuySD11xuan5Activity activity) {
		    this.activity = activity;
	  }
	 

		@Override
		public final boolean accept(BallChooseItemModel view) {
			BallChooseView p0 = activity.getChoosePart().getItem(0).getBallChooseView();
			BallChooseView p1 = activity.getChoosePart().getItem(1).getBallChooseView();
			
			ArrayList<String> selectedTexts1 = p0.getSelectedTexts();
			ArrayList<String> selectedTexts2 = p1.getSelectedTexts();

			// Only additions are tested, because isSel is true when clearing. Example: if group 0
			// holds "11", an unselected "11" in group 1 is refused.
			if (!view.isSel && (selectedTexts1.contains(view.textStr) || selectedTexts2.contains(view.textStr))) {
				AppUtils.showCenterToast(activity.context,"胆码和拖码不能重复");
				return false;
			}

			return true;
		}

		/**
		 * Bet count is recomputed by updateDanTuoBetCount after every change.
		 */
		@Override
		public final void onSelectionChanged() {
			BuySD11xuan5Activity.updateDanTuoBetCount(activity);
		}
	}
