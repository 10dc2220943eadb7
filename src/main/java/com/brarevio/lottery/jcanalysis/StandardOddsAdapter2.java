/*
 * Binds StandardInfo entries to rows that show the Name, hand the whole entry to a StandardJlView,
 * and, from the second row on, show two tappable views. Each tappable view carries its row's
 * StandardInfo as its tag and shares this adapter as its click listener. onClick reads the entry
 * back from the tapped view and starts one of two activities through AppUtils.startActivity, with
 * a Bundle describing the entry.
 */
package com.brarevio.lottery.jcanalysis;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.model.StandardModel.StandardInfo;
import com.brarevio.lottery.uitl.AppUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Rows of StandardInfo, each with a StandardJlView and two buttons that open detail
 * screens for the tapped entry.
 */
public final class StandardOddsAdapter2 extends BaseAdapter implements
		View.OnClickListener {
	
	private Context context;
	private LayoutInflater inflater;
	private ArrayList<StandardInfo> infos;
	
	/**
	 * Sent only with taps on the homeWinView button; the other button sends the entry's OddsId
	 * instead.
	 */
	private String scheduleId;

	public StandardOddsAdapter2(Context context,String scheduleId,ArrayList<StandardInfo> infos) {
		this.context = context;
		this.infos = infos;
		this.scheduleId = scheduleId;
		
		this.inflater = LayoutInflater.from(context);
	}
	
	private DecimalFormat format = new DecimalFormat("0.00");
	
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
		StandardOddsHolder holder;

		if (convertView == null) {
			holder = new StandardOddsHolder();
			
			convertView = inflater.inflate(R.layout.standard_odd_item, null);
			
			holder.nameView = (TextView) convertView.findViewById(R.id.price);
			
			holder.jlView = (StandardJlView) convertView.findViewById(R.id.jlView);
			
			holder.scheduleButton = (TextView) convertView.findViewById(R.id.homeWinView);
			holder.oddsButton = (TextView) convertView.findViewById(R.id.scoreOddsView);
			
			holder.divider = convertView.findViewById(R.id.dividerView);
			
			convertView.setTag(holder);
		} else {
			holder = (StandardOddsHolder) convertView.getTag();
		}
		
		// Position 0 shows no buttons or divider, while other positions show all three; both
		// branches run so recycled rows match their new position.
		if (position == 0) {
			holder.scheduleButton.setVisibility(View.GONE);
			holder.oddsButton.setVisibility(View.GONE);
			holder.divider.setVisibility(View.GONE);
		} else {
			holder.scheduleButton.setVisibility(View.VISIBLE);
			holder.oddsButton.setVisibility(View.VISIBLE);
			holder.divider.setVisibility(View.VISIBLE);
		}
		StandardInfo info = infos.get(position);
		holder.nameView.setText(info.Name + "");
		
		holder.jlView.setInfo(info);
		
		// The tag is overwritten on every bind, so a recycled button always reports the entry now
		// in its row.
		holder.scheduleButton.setTag(info);
		holder.oddsButton.setTag(info);
		
		holder.scheduleButton.setOnClickListener(this);
		holder.oddsButton.setOnClickListener(this);
		
		
		return convertView;
	}
	
	@Override
	public void onClick(View v) {
		// homeWinView opens OddsChangeJlActivity keyed by scheduleId; any other id, which among
		// the views given this listener means scoreOddsView, opens SameHistroyJlOddsActivity keyed
		// by the OddsId as text. Both also pass CompanyId, Name, flag 1 and the full infos list.
		int id = v.getId();
		StandardInfo info = (StandardInfo) v.getTag();
		
		Bundle bundle = new Bundle();
		if (id == R.id.homeWinView) {
			bundle.putString("scheduleId", scheduleId);
			bundle.putInt("companyId", info.CompanyId);
			bundle.putInt("flag", 1);
			bundle.putString("Name", info.Name);
			bundle.putSerializable("infos", infos);
			AppUtils.startActivity(context, OddsChangeJlActivity.class, bundle);
		} else {
			bundle.putString("oddsId", info.OddsId + "");
			bundle.putInt("companyId", info.CompanyId);
			bundle.putInt("flag", 1);
			bundle.putString("Name", info.Name);
			bundle.putSerializable("infos", infos);
			AppUtils.startActivity(context, SameHistroyJlOddsActivity.class, bundle);
		}
		
	}
	
}
