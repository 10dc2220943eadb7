/*
 * Holds the views of one buy-hall item, filled in BuyHallAdapter.getView and stored as that item
 * view's tag.
 */
package com.brarevio.lottery.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class BuyHallViewHolder {
	public RelativeLayout root;
	public ImageView icon;
	public ImageView secondaryIcon;
	public TextView nameText;
	public ImageView cornerIcon;
	public TextView infoText;
	public ImageView markIcon;
}
