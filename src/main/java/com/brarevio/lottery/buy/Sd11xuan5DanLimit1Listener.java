/*
 * Filters ball taps on BuySD11xuan5Activity. It caps item 0 at one selection and stops a number
 * from being chosen in both groups. Each accepted change then triggers updateDanTuoBetCount.
 */
package com.brarevio.lottery.buy;

import com.brarevio.lottery.model.BallChooseItemModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.BallChooseFilter;
import com.brarevio.lottery.view.BallChooseView;

import java.util.ArrayList;

final class Sd11xuan5DanLimit1Listener implements BallChooseFilter{
         final BuySD11xuan5Activity activity;

         Sd11xuan5DanLimit1Listener(BuySD11xuan5Activity activity) {
		    this.activity = activity;
	       }
	 

		@Override
		public final boolean accept(BallChooseItemModel view) {
			BallChooseView p0 = activity.getChoosePart().getItem(0).getBallChooseView();
			BallChooseView p1 = activity.getChoosePart().getItem(1).getBallChooseView();
			
			ArrayList<String> selectedTexts1 = p0.getSelectedTexts();
			ArrayList<String> selectedTexts2 = p1.getSelectedTexts();

			// The cap takes precedence over the duplicate test. Example: once group 0 holds one
			// ball, any unselected tap returns false with the cap toast; deselects (isSel true)
			// always pass. The no-repeat rule applies only while group 0 is empty.
			if (selectedTexts1.size() > 0 && !view.isSel) {
				AppUtils.showCenterToast(activity.context,"胆码最多只能选择1个");
				return false;
			} else if(!view.isSel && (selectedTexts1.contains(view.textStr) || selectedTexts2.contains(view.textStr))){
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
