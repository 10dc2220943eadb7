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

/**
 * Adapter over the caller's coophall list, held by reference.
 */
public final class CoophallAdapter extends BaseAdapter {
	Context context;
	private LayoutInflater inflater;
	private ArrayList<HemaiCoophallItemModel> items;
	 

	/**
	 * Colour for the percentage and its tint label: highColor at 80 or more, lowColor below.
	 */
	private int highColor = 0xffb00000;   
	private int lowColor = 0xfff56108;

	public CoophallAdapter(Context paramContext,
			ArrayList<HemaiCoophallItemModel> paramArrayList) {
		this.context = paramContext;
		this.inflater = LayoutInflater.from(paramContext);
		this.items = paramArrayList;
	}

	public final int getCount() {
		return this.items.size();
	}

	public final Object getItem(int paramInt) {
		return this.items.get(paramInt);
	}

	public final long getItemId(int paramInt) {
		return paramInt;
	}

	public final View getView(int paramInt, View paramView,
			ViewGroup paramViewGroup) {
		CoophallViewHolder localActivityViewHolder;
		if (paramView == null) {
			localActivityViewHolder = new CoophallViewHolder(this,
					(byte) 0);
			paramView = this.inflater.inflate(R.layout.hemai_item_layout_a4, null);

			localActivityViewHolder.nameView = ((TextView) paramView
					.findViewById(R.id.lottery_name));
			localActivityViewHolder.percentView = ((TextView) paramView
					.findViewById(R.id.baodi_num));

			localActivityViewHolder.percentTintView = ((TextView) paramView
					.findViewById(R.id.baodi_tint_view));

			localActivityViewHolder.insuranceView = ((TextView) paramView
					.findViewById(R.id.insurance_view));
			localActivityViewHolder.clickArea = ((LinearLayout) paramView
					.findViewById(R.id.hemai_zhanji_view));

			
			localActivityViewHolder.superstarIcon = ((ImageView) paramView
					.findViewById(R.id.superstar_icon));

			localActivityViewHolder.memberNameView = ((TextView) paramView
					.findViewById(R.id.hemai_username));
			
			localActivityViewHolder.levelView = ((ZhanjiLevelView) paramView
					.findViewById(R.id.level_view));
			 

			localActivityViewHolder.priceView = ((TextView) paramView
					.findViewById(R.id.lottery_price));
			localActivityViewHolder.betMoneyView = ((TextView) paramView
					.findViewById(R.id.postpone_num));
			 

			localActivityViewHolder.remainingView = ((TextView) paramView
					.findViewById(R.id.all_num));
			paramView.setTag(localActivityViewHolder);
		} else {
			localActivityViewHolder = (CoophallViewHolder) paramView
					.getTag();
		}

		// Any exception while binding is logged and the row is still returned. Fields set before
		// the throw show the new item; later fields keep what the recycled view held.
		try {
			HemaiCoophallItemModel localHemaiCoophallItemModel = this.items
					.get(paramInt);
			localActivityViewHolder.nameView.setText(localHemaiCoophallItemModel.cn);
			// The cast truncates toward zero, so 79.9 shows as 79 and takes the low colour.
			int baodinum = (int) localHemaiCoophallItemModel.processper;
			localActivityViewHolder.percentView.setText(new StringBuilder(String
					.valueOf(baodinum)).toString());
			
			if(baodinum >= 80){
				localActivityViewHolder.percentView.setTextColor(highColor);
				localActivityViewHolder.percentTintView.setTextColor(highColor);
			}else{
				localActivityViewHolder.percentView.setTextColor(lowColor);
				localActivityViewHolder.percentTintView.setTextColor(lowColor);
			}
			
			int insuranceProcess = (int) localHemaiCoophallItemModel.floorsper;
			  
			// INVISIBLE, not GONE, keeps the badge's space so the row layout does not shift. For
			// example, 12.7 shows "保12%".
			if (insuranceProcess > 0) {
				localActivityViewHolder.insuranceView.setVisibility(View.VISIBLE);
				localActivityViewHolder.insuranceView.setText("保"
						+ insuranceProcess + "%");
			} else {
				localActivityViewHolder.insuranceView.setVisibility(View.INVISIBLE);
			}

			String memberName = localHemaiCoophallItemModel.member.name;
			// Names over 15 characters become the first 14 plus " ..", so a 20-character name is
			// shown as 17 characters.
			if (memberName.length() > 15) {
				memberName = memberName.substring(0, 14) + " ..";
			}
			localActivityViewHolder.memberNameView.setText(memberName);
			
			// Both branches set the icon and the colour, so a recycled row never keeps the
			// previous member's style.
			if (localHemaiCoophallItemModel.member.superstar > 0) {
				localActivityViewHolder.superstarIcon.setImageResource(R.drawable.user_type_c2);
				localActivityViewHolder.memberNameView.setTextColor(0xffe84c00);
				
			} else {
				localActivityViewHolder.superstarIcon.setImageResource(R.drawable.user_type_c);
				localActivityViewHolder.memberNameView.setTextColor(0xff9c9c9c);
			} 
			// The click area gets its listener only in this branch.
			if (localHemaiCoophallItemModel.member.level > 0) {
				localActivityViewHolder.levelView.setVisibility(View.VISIBLE);
				localActivityViewHolder.levelView
						.setLevel(localHemaiCoophallItemModel.member.level);

				localActivityViewHolder.clickArea
						.setOnClickListener(new BrowserClickListener(this));
			} else {
				localActivityViewHolder.levelView.setVisibility(View.GONE);
			}
			 
			
			// The cast truncates, so a price of 9.99 shows as "9元".
			int price = (int) localHemaiCoophallItemModel.price;
			localActivityViewHolder.priceView.setText(price + "元");

			localActivityViewHolder.betMoneyView.setText(localHemaiCoophallItemModel.betmoney + "元");

			// Remaining shares are bets minus process, e.g. 100 - 35 = 65.
			int remaining = localHemaiCoophallItemModel.bets
					- localHemaiCoophallItemModel.process;
			localActivityViewHolder.remainingView.setText(remaining + "份");

			return paramView;
		} catch (Exception e) {
			Log.e("iws",  "hemaiListAdapter e:" + e);
		}
		return paramView;
	}

}
