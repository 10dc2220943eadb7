/*
 * Holds the views of one activity row so ActivityAdapter can rebind a reused row without new
 * findViewById lookups. The byte constructor just delegates to the private one.
 */
package com.brarevio.lottery.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class ActivityViewHolder {
	public RelativeLayout container;
	public ImageView image;
	public TextView titleView;
	final ActivityAdapter adapter;
	public ImageView tagIcon;

	private ActivityViewHolder(ActivityAdapter adapter) {
		this.adapter = adapter;
	}

	ActivityViewHolder(ActivityAdapter adapter, byte unused) {
		this(adapter);
	}

}
