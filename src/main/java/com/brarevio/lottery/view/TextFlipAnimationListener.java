/*
 * When an animation ends, starts the out animation on the flipper that pageIndex marks and moves
 * animIndex forward through openNowList. It then sets that flipper's text to the next entry's
 * bonus HTML.
 */
package com.brarevio.lottery.view;

import android.text.Html;
import android.view.animation.Animation;

import com.brarevio.lottery.model.LotteryOpenNowModel;
import com.brarevio.lottery.uitl.TextUtil;

final class TextFlipAnimationListener implements Animation.AnimationListener{

	final BuyHallView buyHallView;
	
	TextFlipAnimationListener(BuyHallView view) {
		buyHallView = view;
	}
	@Override
	public final void onAnimationEnd(Animation arg0) {
		// pageIndex values other than 1 and 2 do nothing.
		if (buyHallView.pageIndex == 1) {
			buyHallView.flipperFirst.startAnimation(buyHallView.flipperOutAnim);
			// animIndex wraps after the last entry: with 3 entries it goes 0, 1, 2, 0. An empty
			// openNowList sets it to 0, so the get below throws.
			buyHallView.animIndex = buyHallView.animIndex + 1 <= buyHallView.openNowList.size() - 1 ? buyHallView.animIndex + 1: 0;
			buyHallView.flipperTextFirst.setText(Html.fromHtml(TextUtil.formatBonusHtml(
					buyHallView.openNowList.get(buyHallView.animIndex))));
		} else if (buyHallView.pageIndex == 2) {
			buyHallView.flipperSecond.startAnimation(buyHallView.flipperOutAnim);
			buyHallView.animIndex = buyHallView.animIndex + 1 <= buyHallView.openNowList.size() - 1 ? buyHallView.animIndex + 1 : 0;
			buyHallView.flipperTextSecond.setText(Html.fromHtml(TextUtil.formatBonusHtml(
					buyHallView.openNowList.get(buyHallView.animIndex))));
		}
	}

	@Override
	public final void onAnimationRepeat(Animation arg0) {
		
	}

	@Override
	public final void onAnimationStart(Animation arg0) {
		
	}

}
