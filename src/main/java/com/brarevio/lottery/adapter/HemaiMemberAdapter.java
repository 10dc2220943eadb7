/*
 * Lists HemaiMemberModel entries as member rows, each with a rank icon, name, ZhanjiLevelView
 * badge, bonus and fans counts, and a button. Rows are recycled through a HemaiMemberViewHolder
 * tag. The first three positions get a distinct rank icon and name colour, so the ranking shown is
 * simply the order of the list the caller supplies. On each bind the row's button gets a new
 * MemberDetailClickListener that holds this adapter and the current model, and this is how a tap
 * opens that member's page.
 */
package com.brarevio.lottery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.model.HemaiMemberModel;
import com.brarevio.lottery.view.ZhanjiLevelView;

import java.util.ArrayList;

public final class HemaiMemberAdapter extends BaseAdapter
{
	/**
	 * Package-visible so MemberDetailClickListener can read it when starting an activity.
	 */
	Context context;

	private LayoutInflater inflater;

	private ArrayList<HemaiMemberModel> items;

	public HemaiMemberAdapter(Context context, ArrayList<HemaiMemberModel> items)
	{
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		this.items = items;
	}

	public int getCount()
	{
		return this.items.size();
	}

	public Object getItem(int position)
	{
		return this.items.get(position);
	}

	public long getItemId(int position)
	{
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent)
	{
		HemaiMemberViewHolder holder;
		if (convertView == null)
		{
			holder = new HemaiMemberViewHolder();

			convertView = inflater.inflate(R.layout.hemaidetail_member_item, null);

			holder.rankIcon = (ImageView) convertView.findViewById(R.id.hemaidetail_member_item_rankIcon);
			holder.nameText = (TextView) convertView.findViewById(R.id.hemaidetail_member_item_name);
			holder.levelView = (ZhanjiLevelView) convertView
					.findViewById(R.id.hemaidetail_member_item_levelView);
			holder.bonusText = (TextView) convertView.findViewById(R.id.hemaidetail_member_item_bouns);
			holder.fansText = (TextView) convertView.findViewById(R.id.hemaidetail_member_item_fans);
			holder.button = (Button) convertView.findViewById(R.id.hemaidetail_member_item_button);

			convertView.setTag(holder);
		}
		else
		{
			holder = (HemaiMemberViewHolder) convertView.getTag();
		}
		HemaiMemberModel model = this.items.get(position);

		String name = model.name;
		// Names longer than 15 characters are cut to their first 14 plus " ..", so a 20-character
		// name shows as 17 characters; names of 15 or fewer are left whole.
		if (name.length() > 15)
		{
			name = name.substring(0, 14) + " ..";
		}

		holder.nameText.setText(name);

		// Rank styling depends only on the row position, not on any model field.
		if (position < 3)
		{
			holder.rankIcon.setImageResource(R.drawable.frontrank);
			holder.nameText.setTextColor(0xffe84c00);
		}
		else
		{
			holder.rankIcon.setImageResource(R.drawable.rank);
			holder.nameText.setTextColor(0xff9c9c9c);
		}

		// A level of zero or below hides the badge completely instead of showing an empty level.
		if (model.level > 0)
		{
			holder.levelView.setVisibility(View.VISIBLE);
			holder.levelView.setLevel(model.level);
		}
		else
		{
			holder.levelView.setVisibility(View.GONE);
		}

		holder.bonusText.setText(model.bonus + "");
		holder.fansText.setText(model.fans + "");

		// The listener is replaced on every bind, so the button of a recycled row opens the member
		// it now shows and not the one it showed before.
		holder.button.setOnClickListener(new MemberDetailClickListener(this, model));

		return convertView;

	}

}
