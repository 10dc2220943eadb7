/*
 * Keeps the views of one history row. They are found once when the row is inflated and reused from
 * the row's tag on later binds. It has no date or draw-time fields, so only the layout, name,
 * issue, icon, balls and arrow views are reached through it.
 */
package com.brarevio.lottery.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarevio.lottery.view.BallOpenView;

final class LotteryOpenHistoryViewHolder {
	public RelativeLayout layout;
	public TextView nameText;
	public TextView issueText;
	public ImageView iconView;
	public BallOpenView ballView;
	public ImageView arrowView;
	final LotteryOpenHistoryAdapter owner;

	private LotteryOpenHistoryViewHolder(
			LotteryOpenHistoryAdapter lotteryOpenHistoryAdapter) {
		owner = lotteryOpenHistoryAdapter;
	}

	/**
	 * The byte argument is ignored; this constructor forwards to the private one.
	 */
	LotteryOpenHistoryViewHolder(LotteryOpenHistoryAdapter owner, byte b) {
		this(owner);
	}
}
