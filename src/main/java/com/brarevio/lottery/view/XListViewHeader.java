/*
 * A LinearLayout that wraps an inflated header layout whose height, starting at 0, is the header's
 * visible part. It shows one of three states: a pull hint with the arrow, a release hint with the
 * arrow turned up, or a loading hint with a progress bar. The owning list sets the height with
 * setVisibleHeight while dragging and animating, and picks the state with setState. The hint
 * strings and arrow drawable are public fields the list may replace before states change.
 */
package com.brarevio.lottery.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.brarevio.lottery.R;

/**
 * 
 * 下拉刷新头部
 *
 */
public class XListViewHeader extends LinearLayout {

	public String loadingHint = "正在加载...";
	public String pullHint = "下拉刷新";
	public String releaseHint = "松开刷新";
	public int arrowResId = R.drawable.xlistview_arrow;
	/**
	 * 头的内容
	 */
	private LinearLayout contentView;

	private ImageView arrowView;
	private ProgressBar progressView;
	/**
	 * 提示文字（下拉刷新，松开刷新，加载中）
	 */
	private TextView hintView;
	private Animation rotateUpAnimation;
	private Animation rotateDownAnimation;
	private int state = 0;

	public static final int STATE_NORMAL = 0;
	/**
	 * 松开即可刷新
	 */
	public static final int STATE_READY = 1;
	/**
	 * 正在加载
	 */
	public static final int STATE_REFRESHING = 2;

	public XListViewHeader(Context context) {
		super(context);
		initView(context);
	}

	public XListViewHeader(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private void initView(Context context) {
		// 初始情况，设置下拉刷新view高度为0
		LayoutParams lp = new LayoutParams(LayoutParams.FILL_PARENT, 0);
		contentView = (LinearLayout) LayoutInflater.from(context)
				.inflate(R.layout.xlistview_header, null);

		this.addView(contentView, lp);

		// Bottom gravity keeps the content anchored at the bottom of the header as its height
		// grows.
		this.setGravity(Gravity.BOTTOM);
		// 下拉的箭头
		arrowView = (ImageView) findViewById(R.id.xlistview_header_arrow);
		hintView = (TextView) findViewById(R.id.xlistview_header_hint);
		progressView = (ProgressBar) findViewById(R.id.xlistview_header_progressbar);

		// Rotates the arrow half a turn about its centre in 180 ms; fill-after keeps it turned
		// once the animation ends.
		rotateUpAnimation = new RotateAnimation(0.0F, -180.0F,
				Animation.RELATIVE_TO_SELF, 0.5F,
				Animation.RELATIVE_TO_SELF, 0.5F);
		rotateUpAnimation.setDuration(180L);
		rotateUpAnimation.setFillAfter(true);

		rotateDownAnimation = new RotateAnimation(-180.0F, 0.0F,
				Animation.RELATIVE_TO_SELF, 0.5F,
				Animation.RELATIVE_TO_SELF, 0.5F);
		rotateDownAnimation.setDuration(180L);
		rotateDownAnimation.setFillAfter(true);
	}

	public final int getVisibleHeight() {
		// Returns the laid-out height, which reflects setVisibleHeight only after the next layout
		// pass.
		return this.contentView.getHeight();
	}
	
	
	public final void setState(int newState)
	{
		// Repeated calls with the same state do nothing, so the arrow animation is not restarted
		// on every move event.
		if (newState == this.state)
			return;
		
		if (newState == STATE_REFRESHING) {
			this.arrowView.clearAnimation();
			this.arrowView.setVisibility(View.INVISIBLE);
			this.progressView.setVisibility(View.VISIBLE);
		} else {
			this.arrowView.setVisibility(View.VISIBLE);
			this.progressView.setVisibility(View.GONE);
		}
		switch (newState) {
		case STATE_NORMAL:
			// Only the READY to NORMAL change turns the arrow back down; coming from REFRESHING,
			// the arrow simply returns unrotated.
			if (this.state == STATE_READY) {
				this.arrowView.startAnimation(this.rotateDownAnimation);
			}
			if (this.state == STATE_REFRESHING) {
				this.arrowView.clearAnimation();
			}
			this.hintView.setText(this.pullHint);
			break;
		case STATE_READY:
			if (this.state != STATE_READY) {
				this.arrowView.clearAnimation();
				this.arrowView.startAnimation(this.rotateUpAnimation);
				this.hintView.setText(this.releaseHint);
			}
			break;
		case STATE_REFRESHING:
	           this.hintView.setText(this.loadingHint);
	           break;
		}
		this.state = newState;
	}
	
	public final void setVisibleHeight(int height)
	{
		// Negative heights, such as when a drag pushes the header past closed, are clamped to 0.
		if (height < 0) height = 0;
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)this.contentView.getLayoutParams();
		layoutParams.height = height;
		this.contentView.setLayoutParams(layoutParams);
	}
}
