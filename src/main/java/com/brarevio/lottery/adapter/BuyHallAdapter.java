/*
 * Shows the buy-hall games as a list of item views and lets a drag view reorder them through the
 * DragPositionListener callbacks. onPositionChanged records which position is being dragged and
 * redraws, so getView can hide that cell. onPositionSwapped moves a model within the shared models
 * list that getView reads. Each item takes its icon from the GameModel stored in
 * CbbApplication.gameModels under the model's n field, and its name from either a fixed category
 * label or the model's cn.
 */
package com.brarevio.lottery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarevio.lottery.CbbApplication;
import com.brarevio.lottery.R;
import com.brarevio.lottery.model.BuyHallModel;
import com.brarevio.lottery.model.GameModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.DragPositionListener;

import java.util.ArrayList;
import java.util.Collections;

public final class BuyHallAdapter extends BaseAdapter implements DragPositionListener {
	private LayoutInflater inflater;
	private Context context;
	/**
	 * Position hidden while it is being dragged; -1 matches no position, so every cell shows.
	 */
	private int selectedPosition = -1;
	private ArrayList<BuyHallModel> models;

	public BuyHallAdapter(Context context, ArrayList<BuyHallModel> models) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.models = models;
	}

	@Override
	public void onPositionChanged(int position) {
		selectedPosition = position;
		notifyDataSetChanged();
	}

	@Override
	public void onPositionSwapped(int oldPosition, int newPosition) {
		// Moves one item by walking it step by step toward newPosition, which shifts each item in
		// between one place back. From [A,B,C,D] with old 1 and new 3, the swaps give [A,C,B,D]
		// and then [A,C,D,B]. Equal positions leave the order unchanged.
		BuyHallModel moved = models.get(oldPosition);
		if (oldPosition < newPosition) {
			for (int i = oldPosition; i < newPosition; i++) {
				Collections.swap(models, i, i + 1);
			}
		} else if (oldPosition > newPosition) {
			for (int i = oldPosition; i > newPosition; i--) {
				Collections.swap(models, i, i - 1);
			}
		}
		models.set(newPosition, moved);
	}

	public int getCount() {
		return models.size();
	}

	public Object getItem(int position) {
		return models.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		BuyHallModel model = models.get(position);
		GameModel gmModel = CbbApplication.gameModels.get(model.n);
		BuyHallViewHolder viewHolder = null;

		// A fresh holder and layout are made on every call, so no state such as INVISIBLE carries
		// over from an earlier view.
		viewHolder = new BuyHallViewHolder();

		convertView = inflater.inflate(R.layout.fragment_buyhall_item, null);
		viewHolder.root = (RelativeLayout) convertView
				.findViewById(R.id.rlyFrag_BuyHall_Item_Root);
		viewHolder.icon = (ImageView) convertView
				.findViewById(R.id.imvFrag_BuyHall_Item_Icon);
		viewHolder.secondaryIcon = (ImageView) convertView
				.findViewById(R.id.imvFrag_BuyHall_Item_SecondaryIcon);
		viewHolder.nameText = (TextView) convertView
				.findViewById(R.id.tvFrag_BuyHall_Item_Name);
		viewHolder.cornerIcon = (ImageView) convertView
				.findViewById(R.id.imvFrag_BuyHall_Item_CornerIcon);
		viewHolder.infoText = (TextView) convertView
				.findViewById(R.id.tvFrag_BuyHall_Item_Info);
		viewHolder.markIcon = (ImageView) convertView
				.findViewById(R.id.imvFrag_BuyHall_Item_Mark);
		convertView.setTag(viewHolder);

		if (gmModel != null) {
			// Items at index 6 and beyond use the unsale icon, a gray name and the unsale
			// background; the first six get the normal look and show the mark icon.
			if (position >= 6) {
				viewHolder.icon.setImageResource(gmModel.picResourceUnsale);
				viewHolder.nameText.setTextColor(0xFF9C9C9C);
				viewHolder.root
						.setBackgroundResource(R.color.fragment_buyhall_item_bg_unsale);
			} else {
				viewHolder.icon.setImageResource(gmModel.picResource);
				viewHolder.root
						.setBackgroundResource(R.color.fragment_buyhall_item_bg);
				viewHolder.markIcon.setVisibility(View.VISIBLE);
			}

			if (AppUtils.getGameCategory(gmModel.gameCode) == 2) {
				viewHolder.nameText.setText("北京单场");
			} else if (AppUtils.getGameCategory(gmModel.gameCode) == 3) {
				viewHolder.nameText.setText("竞彩足球");
			} else if (AppUtils.getGameCategory(gmModel.gameCode) == 4) {
				viewHolder.nameText.setText("竞彩篮球");
			} else {
				viewHolder.nameText.setText(model.cn);
			}
		}

		viewHolder.infoText.setText(model.info);

		if (position == selectedPosition) {
			convertView.setVisibility(View.INVISIBLE);
		}
		return convertView;
	}
}
