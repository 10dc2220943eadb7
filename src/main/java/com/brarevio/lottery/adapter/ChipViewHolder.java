/*
 * Plain holder of one chip's views; its public fields start null until PlayCodeAdapter assigns
 * them, and it keeps a reference to that adapter.
 */
package com.brarevio.lottery.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Cached views of one play code chip, stored as the row tag.
 */
final class ChipViewHolder {
	final PlayCodeAdapter adapter;

	/**
	 * The byte argument is never read; it only gives this constructor its own signature.
	 */
	ChipViewHolder(PlayCodeAdapter adapter, byte unused) {
		this.adapter = adapter;
	}

	public TextView nameText;
	public ImageView hookImage;
	public ImageView bonusPlusImage;
	public TextView bonusText;
	public LinearLayout diceLayout;
	public ImageView dice1Image;
	public ImageView dice2Image;
	public ImageView dice3Image;
	public TextView sameText;
	public TextView numberText;
	public ImageView singleMatchIcon;
	public RelativeLayout mainLayout;
}
