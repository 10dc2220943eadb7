/*
 * Feeds a grid of five fixed title labels and gives the one at selectedIndex a highlighted
 * background. setSelectedIndex changes the highlight and refreshes the grid.
 */
package com.brarevio.lottery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brarevio.lottery.R;

public final class TypeAdapter extends BaseAdapter
{
	private LayoutInflater inflater;
	private Context context;
	private String titles[] = new String[5];
	/**
	 * Starts at 0, so the first label is highlighted. An index outside 0 to 4 highlights none.
	 */
	private int selectedIndex = 0;
	
	public TypeAdapter(Context context) 
	{
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.titles[0] = "全部记录";
		this.titles[1] = "自购记录";
		this.titles[2] = "追期记录";
		this.titles[3] = "合买记录";
		this.titles[4] = "定制记录";
	}
	
	/**
	 * notifyDataSetChanged makes getView run again, so only the new index keeps the selected
	 * background.
	 */
	public void setSelectedIndex(int index) 
	{
		this.selectedIndex = index;
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() 
	{
		if(this.titles != null) 
			return titles.length;
		return 0;
	}

	@Override
	public Object getItem(int position)
	{
		return this.titles[position];
	}

	@Override
	public long getItemId(int position) 
	
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		TypeViewHolder holder;
		if (convertView == null) 
		{
			holder = new TypeViewHolder(this, (byte) 0);
			// Inflated with a null parent, so the layout root's own layout params are not applied.
			convertView = this.inflater.inflate(R.layout.type_gridview_item, null);
			holder.label = ((TextView)convertView.findViewById(R.id.type_title));
			convertView.setTag(holder);
		}
		else
		{
			holder = (TypeViewHolder)convertView.getTag();
		}
		// Both backgrounds are set explicitly because a recycled cell still shows the background
		// from its earlier position.
		if(this.selectedIndex == position)
			holder.label.setBackgroundResource(R.drawable.icon_gridview_03);
		else
			holder.label.setBackgroundResource(R.drawable.icon_gridview_04);
		holder.label.setText(titles[position]);
		return convertView;
	}
}
