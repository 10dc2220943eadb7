/*
 * Shows JcChuanModel entries as name cells from the jcchuan_item layout and recycles rows through
 * a JcChuanViewHolder tag. The background and text colour of each cell follow the entry's
 * isSelected flag, so a cell changes its look when that flag is toggled and the adapter is
 * refreshed.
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
import com.brarevio.lottery.model.JcChuanModel;

import java.util.ArrayList;

public final class JcChuanAdapter extends BaseAdapter
{
	private LayoutInflater inflater;

	private ArrayList<JcChuanModel> items;

	private Context context;

	public JcChuanAdapter(Context context, ArrayList<JcChuanModel> items)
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
		JcChuanViewHolder holder;
		if (convertView == null)
		{
			holder = new JcChuanViewHolder();

			// Inflated without a parent, so the layout params on the XML root are not applied.
			convertView = inflater.inflate(R.layout.jcchuan_item, null);

			holder.layout = (LinearLayout) convertView.findViewById(R.id.item_jcchuan_layout);
			holder.nameText = (TextView) convertView.findViewById(R.id.item_jcchuan_nameText);

			convertView.setTag(holder);
		}
		else
		{
			holder = (JcChuanViewHolder) convertView.getTag();
		}

		// Both selection branches reset the background and the colour, so a recycled cell never
		// keeps the previous entry's state.
		JcChuanModel model = items.get(position);
		holder.nameText.setText(model.name);
		if (model.isSelected)
		{
			holder.layout.setBackgroundResource(R.drawable.jc_chuan_item_selected_bg);
			holder.nameText.setTextColor(0xffffffff);
		}
		else
		{
			holder.layout.setBackgroundResource(R.drawable.jc_chuan_item_normal_bg);
			holder.nameText.setTextColor(0xff414345);
		}
		return convertView;

	}
}
