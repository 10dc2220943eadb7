/*
 * Animation listener that hides the activity's flyView when the animation ends. The start and
 * repeat callbacks do nothing.
 */
package com.brarevio.lottery.jcanalysis;

import android.view.View;
import android.view.animation.Animation;

// 动画监听器
final class HideAnimationListener implements Animation.AnimationListener {
	final JcBifenzhiboActivity activity;

	HideAnimationListener(JcBifenzhiboActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onAnimationStart(Animation animation) {}

	@Override
	public final void onAnimationEnd(Animation animation) {
		// GONE rather than INVISIBLE, so the finished view no longer takes any layout space.
		activity.flyView.setVisibility(View.GONE);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {}
}
