/*
 * Fills a list with one text row per StandardInfo, showing its Name and styling the row by its
 * isSel flag. Views are looked up once per inflated row and reused through a StandardHolder tag.
 */
package com.brarevio.lottery.jcanalysis;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.model.StandardModel.StandardInfo;

import java.util.ArrayList;

/**
 * Shows each StandardInfo as one text row, highlighting entries whose isSel is set.
 * The list is held by reference, not copied.
 */
public final class StandardAdapter extends BaseAdapter {
	
	private Context context;
	private LayoutInflater inflater;
	private ArrayList<StandardInfo> infos;
	
	/**
	 * The list parameter is kept as infos, so entries the caller adds, removes or reselects are
	 * read on the next getCount and getView calls.
	 */
	public StandardAdapter(Context context, ArrayList<StandardInfo> competitions) {
		this.context = context;
		this.infos = competitions;
		this.inflater = LayoutInflater.from(context);
	}
	@Override
	public int getCount() {
		return infos.size();
	}
	
	@Override
	public Object getItem(int position) {
		return infos.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		StandardHolder holder;
		
		if (convertView == null) {
			holder = new StandardHolder();
			
			convertView = inflater.inflate(R.layout.standard_item, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.price);
			
			convertView.setTag(holder);
		} else {
			holder = (StandardHolder) convertView.getTag();
		}
		StandardInfo info = infos.get(position);
		holder.nameView.setText(info.Name + "");
		// Selected entries get an opaque background with white text, and the others a transparent
		// background with grey text; both branches are needed so a recycled row drops its previous
		// styling.
		if(info.isSel){
			holder.nameView.setBackgroundColor(0xFF323443);
			holder.nameView.setTextColor(0xFFFFFFFF);
		}else{
			holder.nameView.setBackgroundColor(0x00FFFFFF);
			holder.nameView.setTextColor(0xFF9193A2);
		}
		
		return convertView;
	}
	
}
