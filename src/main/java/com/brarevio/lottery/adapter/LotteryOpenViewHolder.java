/*
 * Keeps the views of one latest-draw row, including the date and draw-time texts that the history
 * holder lacks. The fields are filled once after inflation, and the holder is then fetched from
 * the row's tag on each rebind.
 */
package com.brarevio.lottery.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarevio.lottery.view.BallOpenView;

final class LotteryOpenViewHolder {
	public RelativeLayout layout;
	public TextView nameText;
	public TextView issueText;
	public ImageView iconView;
	public BallOpenView ballView;
	public TextView openTimeText;
	public ImageView arrowView;
	public TextView dateText;
	final LotteryOpenAdapter owner;

	private LotteryOpenViewHolder(LotteryOpenAdapter lotteryOpenAdapter) {
		owner = lotteryOpenAdapter;
	}

	/**
	 * The byte value is not used; this constructor only delegates to the private one.
	 */
	LotteryOpenViewHolder(LotteryOpenAdapter owner, byte b) {
		this(owner);
	}
}
