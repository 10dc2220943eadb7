/*
 * Plays a staggered four-ball animation over the balls of open7_bonus_plus_ball_view. init() loads
 * the four animations once and fixes their start offsets. startAnimations() starts all four in one
 * call, so the offsets alone spread them in time: ball two starts at 0 ms, ball three at 250 ms,
 * ball one at 500 ms and ball four at 950 ms. The fourth animation's listener receives this view.
 */
package com.brarevio.lottery.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brarevio.lottery.R;
import com.brarevio.lottery.uitl.BallInterpolator;

public class BounsPlusAnimationView extends LinearLayout {

	private Context context = null;
	private LayoutInflater inflater = null;
	private Animation animationOne,animationTwo,animationThree,animationFour;
	private ImageView ballOne,ballTwo,ballThree;
	ImageView ballFour;

	public BounsPlusAnimationView(Context context) {
		super(context);
		this.context = context;
		init();
	}

	public BounsPlusAnimationView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();

	}
	
	private void init() {
		inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.open7_bonus_plus_ball_view, this);
		ballOne = (ImageView)view.findViewById(R.id.ball_one);
		ballTwo = (ImageView)view.findViewById(R.id.ball_two);
		ballThree = (ImageView)view.findViewById(R.id.ball_three);
		ballFour = (ImageView)view.findViewById(R.id.ball_four);
		// A single BallInterpolator is shared by the first two animations, which both load
		// open_ball_four_plus_01.
		BallInterpolator interpolator = new BallInterpolator();
		animationOne = AnimationUtils.loadAnimation(context,R.anim.open_ball_four_plus_01);
		animationOne.setInterpolator(interpolator);
		animationTwo = AnimationUtils.loadAnimation(context,R.anim.open_ball_four_plus_01);
		animationTwo.setInterpolator(interpolator);
		animationTwo.setStartOffset(250);
		animationThree = AnimationUtils.loadAnimation(context,R.anim.open_ball_four_plus_02);
		animationThree.setStartOffset(500);
		animationFour = AnimationUtils.loadAnimation(context,R.anim.open_ball_four_plus_03);
		animationFour.setStartOffset(950);
		// Only the fourth animation gets a listener.
		animationFour.setAnimationListener(new BounsPlusHideListener(this));
	}
	/**
	 * The same Animation objects are reused on every call, so calling again restarts each ball
	 * with the same offsets.
	 */
	public final void startAnimations() {
		ballTwo.startAnimation(animationOne);
		ballThree.startAnimation(animationTwo);
		ballOne.startAnimation(animationThree);
		ballFour.startAnimation(animationFour);
	}
}
