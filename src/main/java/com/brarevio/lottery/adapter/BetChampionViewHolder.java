/*
 * Caches the four views of one champion-bet row so getView looks them up only once per inflated
 * row.
 */
package com.brarevio.lottery.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 冠军投注ViewHolder
 */
final class BetChampionViewHolder
{
	public LinearLayout layout;
	public TextView seqText;
	public TextView nameText;
	public TextView spText;
}
