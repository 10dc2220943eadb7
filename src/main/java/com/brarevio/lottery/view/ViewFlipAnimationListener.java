/*
 * Swaps the two flippers when an animation ends: the flipper that pageIndex marks is hidden, the
 * other one gets the in animation and is shown, and pageIndex switches between 1 and 2.
 */
package com.brarevio.lottery.view;

import android.view.View;
import android.view.animation.Animation;

final class ViewFlipAnimationListener implements Animation.AnimationListener{

	final BuyHallView buyHallView;
	
	ViewFlipAnimationListener(BuyHallView view) {
		buyHallView = view;
	    
	}
	@Override
	public final void onAnimationEnd(Animation arg0) {
		if (buyHallView.pageIndex == 1) {
			buyHallView.flipperFirst.setVisibility(View.GONE);
			buyHallView.flipperSecond.startAnimation(buyHallView.flipperInAnim);
			buyHallView.flipperSecond.setVisibility(View.VISIBLE);
			// TextFlipAnimationListener reads pageIndex to pick its flipper, so updating it here
			// makes that listener act on the flipper just shown.
			buyHallView.pageIndex = 2;
		} else if (buyHallView.pageIndex == 2) {
			buyHallView.flipperSecond.setVisibility(View.GONE);
			buyHallView.flipperFirst.startAnimation(buyHallView.flipperInAnim);
			buyHallView.flipperFirst.setVisibility(View.VISIBLE);
			buyHallView.pageIndex = 1;
		}
	}

	@Override
	public final void onAnimationRepeat(Animation arg0) {
		
	}

	@Override
	public final void onAnimationStart(Animation arg0) {
		
	}

}
