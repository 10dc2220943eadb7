package com.brarevio.lottery.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the icon, title and points views of one gift row for GiftItemAdapter. The byte constructor
 * delegates to the private one.
 */
final class GiftViewHolder {
	public ImageView icon;
	final GiftItemAdapter adapter;
	public TextView points;
	public TextView title;

	private GiftViewHolder(GiftItemAdapter adapter) {
		this.adapter = adapter;
	}

	GiftViewHolder(GiftItemAdapter adapter, byte unused) {
		this(adapter);
	}

}
