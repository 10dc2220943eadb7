/*
 * Caches the four text views of one winning-statistics row; WinningStatisticAdapter keeps it in
 * the row view's tag.
 */
package com.brarevio.lottery.adapter;

import android.widget.TextView;

/**
 * 中奖统计适配器Holder
 */
final class WinningStatisticHolder {
	public TextView levelView;
	public TextView countView;
	public TextView dateView;
	public TextView winNumberView;
}
