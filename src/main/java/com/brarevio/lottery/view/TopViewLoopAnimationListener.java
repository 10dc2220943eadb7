/*
 * Restarts the stored slide animation on the owner's animated image each time the animation it
 * listens to ends, as long as animationStopped is false. Setting that flag breaks the loop, and
 * the start and repeat callbacks do nothing.
 */
package com.brarevio.lottery.view;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

final class TopViewLoopAnimationListener implements Animation.AnimationListener
{
	final TopView owner;
	private final TranslateAnimation slideAnimation;

	TopViewLoopAnimationListener(TopView tv, TranslateAnimation tanim)
	{
		owner = tv;		
		slideAnimation = tanim;
	}
	
	@Override
	public final void onAnimationEnd(Animation animation)
	{
		if(!owner.animationStopped)
		{
			owner.animatedImage.startAnimation(slideAnimation);
		}
	}

	@Override
	public final void onAnimationRepeat(Animation animation)
	{
		
	}

	@Override
	public final void onAnimationStart(Animation animation)
	{
		
	}

}
