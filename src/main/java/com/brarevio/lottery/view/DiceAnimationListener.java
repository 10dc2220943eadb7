package com.brarevio.lottery.view;

import android.view.View;
import android.view.animation.Animation;

/**
 * When the roll animation ends, hides the roll layout and calls the view's finish listener if one
 * is set; animation start and repeat are ignored.
 */
final class DiceAnimationListener  implements android.view.animation.Animation.AnimationListener  {
	public final void onAnimationEnd(Animation animation) {
		view.rollLayout.setVisibility(View.GONE);
		if (view.listener != null)
			view.listener.onFinished();
	}

	public final void onAnimationRepeat(Animation animation) {
	}

	public final void onAnimationStart(Animation animation) {
	}
	final DiceAnimationView view;
	
	DiceAnimationListener(DiceAnimationView dieanimationview) {
		super();
		view = dieanimationview;
	}
}
