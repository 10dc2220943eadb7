/*
 * Binds a list of BetChampionModel entries to list rows, inflating one item_bet_champion row per
 * visible entry and reusing rows through a BetChampionViewHolder kept in the row's tag. Each row
 * shows the entry's seq, name and sp. Its background and text colours follow the entry's
 * isSelected flag, so to redraw a selection a caller changes that flag and refreshes the adapter.
 * The constructor keeps a reference to the caller's list rather than a copy, so later edits to
 * that list appear after the next refresh.
 */
package com.brarevio.lottery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.model.BetChampionModel;

import java.util.ArrayList;

/**
 * 冠军投注
 */
public final class BetChampionAdapter extends BaseAdapter
{
	private LayoutInflater inflater;

	private ArrayList<BetChampionModel> models;

	private Context context;
	/**
	 * ARGB colour ints; a selected row uses white for all three texts, and an unselected row uses
	 * the two grey tones.
	 */
	private final int whiteColor = 0xffffffff;
	private final int unselectedTextColor = 0xff9c9c9c;
	private final int unselectedNameColor = 0xff625e5b;

	public BetChampionAdapter(Context context, ArrayList<BetChampionModel> items)
	{
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		this.models = items;
	}

	public int getCount()
	{
		return this.models.size();
	}

	public Object getItem(int position)
	{
		return this.models.get(position);
	}

	public long getItemId(int position)
	{
		// The position is used as the id, so an id names a slot in the list, not a particular
		// entry.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent)
	{
		BetChampionViewHolder holder;
		if (convertView == null)
		{
			holder = new BetChampionViewHolder();

			// Inflating with a null parent means the layout params on the XML root are not
			// applied.
			convertView = inflater.inflate(R.layout.item_bet_champion, null);

			holder.layout = (LinearLayout) convertView.findViewById(R.id.item_bet_champion_layout);
			holder.seqText = (TextView) convertView.findViewById(R.id.item_bet_champion_seqText);
			holder.nameText = (TextView) convertView.findViewById(R.id.hemaidetail_member_item_name);
			holder.spText = (TextView) convertView.findViewById(R.id.item_bet_champion_spText);

			convertView.setTag(holder);
		}
		else
		{
			holder = (BetChampionViewHolder) convertView.getTag();
		}

		BetChampionModel model = this.models.get(position);
		// Both branches set every styled property because a recycled row may still carry the
		// previous entry's selected or unselected look.
		if (model.isSelected)
		{
			holder.layout.setBackgroundResource(R.drawable.jc_champion_item_selected_bg);
			holder.seqText.setTextColor(whiteColor);
			holder.nameText.setTextColor(whiteColor);
			holder.spText.setTextColor(whiteColor);
		}
		else
		{
			holder.layout.setBackgroundResource(R.drawable.jc_champion_item_normal_bg);
			holder.seqText.setTextColor(unselectedTextColor);
			holder.nameText.setTextColor(unselectedNameColor);
			holder.spText.setTextColor(unselectedTextColor);
		}
		// Appending an empty string turns seq and sp into text whatever their type; if they are
		// ints, passing them to setText directly would be read as resource ids.
		holder.seqText.setText(model.seq + "");
		holder.nameText.setText(model.name);
		holder.spText.setText(model.sp + "");

		return convertView;

	}
}
