/*
 * Caches a row's layout and name text so JcChuanAdapter can reuse the row.
 */
package com.brarevio.lottery.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

final class JcChuanViewHolder
{
	public LinearLayout layout;
	public TextView nameText;
}
