/*
 * Shows GiftItemModel entries as gallery rows of simple_gallery_item_a5, reusing views through
 * GiftViewHolder. Each row gets an image through AsyncImageLoader, a title and a points-required
 * line. The gift list is the caller's reference, read directly on every call.
 */
package com.brarevio.lottery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.model.GiftItemModel;
import com.brarevio.lottery.uitl.AsyncImageLoader;

import java.util.ArrayList;

public final class GiftItemAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<GiftItemModel> gifts;
	private LayoutInflater inflater;

	public GiftItemAdapter(Context context, ArrayList<GiftItemModel> giftItemModels) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.gifts = giftItemModels;
	}

	public final int getCount() {
		return this.gifts.size();
	}

	public final Object getItem(int position) {
		return this.gifts.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		GiftViewHolder holder;
		if (convertView == null) {
			holder = new GiftViewHolder(this, (byte) 0);
			convertView = this.inflater.inflate(R.layout.simple_gallery_item_a5, null);
			holder.icon = ((ImageView) convertView.findViewById(R.id.gallery_image));
			holder.title = ((TextView) convertView.findViewById(R.id.gallery_info));
			holder.points = ((TextView) convertView.findViewById(R.id.gallery_date));
			convertView.setTag(holder);
		} else {
			holder = (GiftViewHolder) convertView.getTag();
		}
		// display receives only the view, so the image address must be in the view's tag before
		// the call. Setting it on every bind stops a reused row from keeping the previous gift's
		// address.
		holder.icon.setTag(this.gifts.get(position).i);
		AsyncImageLoader.getInstance().display(holder.icon);

		holder.title.setText(this.gifts.get(position).t);
		// The label reads "points required:" followed by attach.Integration, so a gift with no
		// attach object throws here.
		holder.points.setText("所需积分:" + this.gifts.get(position).attach.Integration);
		return convertView;
	}
}
