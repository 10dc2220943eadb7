/*
 * Holds the cell layout and its number, info and data texts so CoinAdapter can reuse a row.
 */
package com.brarevio.lottery.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

final class CoinViewHolder
{
	public LinearLayout layout;
	public TextView numText;
	public TextView infoText;
	public TextView dataText;
}
