/*
 * Holds the views of one hall row so CoophallAdapter can rebind reused rows without lookups.
 * percentView and percentTintView always get the same colour, and clickArea takes a
 * BrowserClickListener for members with a level. The byte constructor delegates to the private
 * one.
 */
package com.brarevio.lottery.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarevio.lottery.view.ZhanjiLevelView;

final class CoophallViewHolder {
	public TextView betMoneyView;
	public ZhanjiLevelView levelView;
	public TextView memberNameView;
	public TextView nameView;
	public ImageView superstarIcon;
	public TextView percentView;
	final CoophallAdapter adapter;

	public TextView priceView;
	public TextView remainingView;

	public TextView insuranceView;
	public TextView percentTintView;
	
	public LinearLayout clickArea;

	private CoophallViewHolder(CoophallAdapter adapter) {
		this.adapter = adapter;
	}

	CoophallViewHolder(CoophallAdapter adapter, byte unused) {
		this(adapter);
	}

}
