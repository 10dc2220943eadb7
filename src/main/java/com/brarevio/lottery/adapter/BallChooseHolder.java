/*
 * Caches the row layout and three text views of one ball row; BallChooseAdapter stores it as the
 * row view's tag.
 */
package com.brarevio.lottery.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 选球Holder
 * 
 * 
 */
final class BallChooseHolder {
	public LinearLayout rowLayout;
	public TextView ballText;
	public TextView lostText;
	public TextView otherButton;
}
