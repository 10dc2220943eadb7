/*
 * When the animation it listens to ends, starts the stored slide animation on the TopView's
 * animated image, unless the owner has set animationStopped. The chain therefore goes on until
 * that flag is raised, and the start and repeat callbacks need no action.
 */
package com.brarevio.lottery.view;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

final class TopViewAnimationListener implements Animation.AnimationListener
{
	final TopView owner;
	private final TranslateAnimation slideAnimation;

	TopViewAnimationListener(TopView tv, TranslateAnimation tanim)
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
