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

/**
 * Adapter over the caller's gift list. The list is held by reference, not copied, so the caller's
 * later changes appear after notifyDataSetChanged.
 */
public final class GiftItemAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<GiftItemModel> gifts;
	private LayoutInflater inflater;

	public GiftItemAdapter(Context paramContext, ArrayList<GiftItemModel> giftItemModels) {
		this.context = paramContext;
		this.inflater = LayoutInflater.from(paramContext);
		this.gifts = giftItemModels;
	}

	public final int getCount() {
		return this.gifts.size();
	}

	public final Object getItem(int paramInt) {
		return this.gifts.get(paramInt);
	}

	public final long getItemId(int paramInt) {
		return paramInt;
	}

	public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
		GiftViewHolder localGiftViewHolder;
		if (paramView == null) {
			// Inflation and view lookups happen only for a new row. Recycled rows reuse the holder
			// stored in the view's tag.
			localGiftViewHolder = new GiftViewHolder(this, (byte) 0);
			paramView = this.inflater.inflate(R.layout.simple_gallery_item_a5, null);
			localGiftViewHolder.icon = ((ImageView) paramView.findViewById(R.id.gallery_image));
			localGiftViewHolder.title = ((TextView) paramView.findViewById(R.id.gallery_info));
			localGiftViewHolder.points = ((TextView) paramView.findViewById(R.id.gallery_date));
			paramView.setTag(localGiftViewHolder);
		} else {
			localGiftViewHolder = (GiftViewHolder) paramView.getTag();
		}
		// The tag is set on every bind, before display. display receives only the view, so a
		// recycled icon must not keep the previous row's tag.
		localGiftViewHolder.icon.setTag(this.gifts.get(paramInt).i);
		AsyncImageLoader.getInstance().display(localGiftViewHolder.icon);

		localGiftViewHolder.title.setText(this.gifts.get(paramInt).t);
		localGiftViewHolder.points.setText("所需积分:" + this.gifts.get(paramInt).attach.Integration);
		return paramView;
	}
}
