/*
 * Shows HemaiCoophallItemModel entries as rows of hemai_item_layout_a4, reusing views through
 * CoophallViewHolder. Each row shows the lottery name, a progress percent coloured by a threshold,
 * an optional insurance badge, the member name with a superstar icon and level, price, bet money
 * and remaining shares. Binding runs in one try block, so an exception is logged and the row is
 * returned with only the fields set before it.
 */
package com.brarevio.lottery.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.model.HemaiCoophallItemModel;
import com.brarevio.lottery.view.ZhanjiLevelView;

import java.util.ArrayList;

public final class CoophallAdapter extends BaseAdapter {
	Context context;
	private LayoutInflater inflater;
	private ArrayList<HemaiCoophallItemModel> items;
	 

	/**
	 * highColor marks a progress of 80 or more, and lowColor marks anything below.
	 */
	private int highColor = 0xffb00000;   
	private int lowColor = 0xfff56108;

	public CoophallAdapter(Context context,
			ArrayList<HemaiCoophallItemModel> items) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.items = items;
	}

	public final int getCount() {
		return this.items.size();
	}

	public final Object getItem(int position) {
		return this.items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView,
			ViewGroup parent) {
		CoophallViewHolder holder;
		if (convertView == null) {
			holder = new CoophallViewHolder(this,
					(byte) 0);
			convertView = this.inflater.inflate(R.layout.hemai_item_layout_a4, null);

			holder.nameView = ((TextView) convertView
					.findViewById(R.id.lottery_name));
			holder.percentView = ((TextView) convertView
					.findViewById(R.id.baodi_num));

			holder.percentTintView = ((TextView) convertView
					.findViewById(R.id.baodi_tint_view));

			holder.insuranceView = ((TextView) convertView
					.findViewById(R.id.insurance_view));
			holder.clickArea = ((LinearLayout) convertView
					.findViewById(R.id.hemai_zhanji_view));

			
			holder.superstarIcon = ((ImageView) convertView
					.findViewById(R.id.superstar_icon));

			holder.memberNameView = ((TextView) convertView
					.findViewById(R.id.hemai_username));
			
			holder.levelView = ((ZhanjiLevelView) convertView
					.findViewById(R.id.level_view));
			 

			holder.priceView = ((TextView) convertView
					.findViewById(R.id.lottery_price));
			holder.betMoneyView = ((TextView) convertView
					.findViewById(R.id.postpone_num));
			 

			holder.remainingView = ((TextView) convertView
					.findViewById(R.id.all_num));
			convertView.setTag(holder);
		} else {
			holder = (CoophallViewHolder) convertView
					.getTag();
		}

		try {
			HemaiCoophallItemModel item = this.items
					.get(position);
			holder.nameView.setText(item.cn);
			// The (int) cast drops any fractional part before both the display and the 80
			// threshold are applied.
			int baodinum = (int) item.processper;
			holder.percentView.setText(new StringBuilder(String
					.valueOf(baodinum)).toString());
			
			if(baodinum >= 80){
				holder.percentView.setTextColor(highColor);
				holder.percentTintView.setTextColor(highColor);
			}else{
				holder.percentView.setTextColor(lowColor);
				holder.percentTintView.setTextColor(lowColor);
			}
			
			int insuranceProcess = (int) item.floorsper;
			  
			// A positive floorsper shows a badge such as "保20%". Otherwise the badge is INVISIBLE,
			// so it still takes its space in the layout.
			if (insuranceProcess > 0) {
				holder.insuranceView.setVisibility(View.VISIBLE);
				holder.insuranceView.setText("保"
						+ insuranceProcess + "%");
			} else {
				holder.insuranceView.setVisibility(View.INVISIBLE);
			}

			String memberName = item.member.name;
			// Names over 15 characters become their first 14 plus " ..". A 20-character name shows
			// as 14 characters then " ..", while a 15-character name stays whole.
			if (memberName.length() > 15) {
				memberName = memberName.substring(0, 14) + " ..";
			}
			holder.memberNameView.setText(memberName);
			
			if (item.member.superstar > 0) {
				holder.superstarIcon.setImageResource(R.drawable.user_type_c2);
				holder.memberNameView.setTextColor(0xffe84c00);
				
			} else {
				holder.superstarIcon.setImageResource(R.drawable.user_type_c);
				holder.memberNameView.setTextColor(0xff9c9c9c);
			} 
			// Only this branch sets a listener on clickArea. A reused row with level 0 keeps
			// whatever listener it already had.
			if (item.member.level > 0) {
				holder.levelView.setVisibility(View.VISIBLE);
				holder.levelView
						.setLevel(item.member.level);

				holder.clickArea
						.setOnClickListener(new BrowserClickListener(this));
			} else {
				holder.levelView.setVisibility(View.GONE);
			}
			 
			
			int price = (int) item.price;
			holder.priceView.setText(price + "元");

			holder.betMoneyView.setText(item.betmoney + "元");

			// Remaining shares are bets minus process. For example, 100 - 37 shows "63份".
			int remaining = item.bets
					- item.process;
			holder.remainingView.setText(remaining + "份");

			return convertView;
		} catch (Exception e) {
			// A null member or a missing view ends up here, and the row is returned only partly
			// updated.
			Log.e("iws",  "hemaiListAdapter e:" + e);
		}
		return convertView;
	}

}
