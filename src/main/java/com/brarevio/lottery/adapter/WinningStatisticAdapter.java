/*
 * Binds winning-statistics rows, showing each item's level name, count, date and winning number.
 * The holder is created and its views are found once per inflated row, then it is reused from the
 * view's tag.
 */
package com.brarevio.lottery.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.model.WinningStatisticModel;
import com.brarevio.lottery.uitl.AppUtils;

import java.util.ArrayList;

/**
 * 中奖统计适配器
 */
public final class WinningStatisticAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private ArrayList<WinningStatisticModel> items;

	public WinningStatisticAdapter(Context context,
			ArrayList<WinningStatisticModel> items) {
		super();
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		WinningStatisticHolder holder;

		if (null == convertView) {
			holder = new WinningStatisticHolder();
			// A null parent inflates the row without the list's layout params.
			convertView = inflater.inflate(R.layout.pg_winning_statistic_item,
					null);

			holder.levelView = (TextView) convertView
					.findViewById(R.id.tv_level);
			holder.countView = (TextView) convertView
					.findViewById(R.id.tv_count);
			holder.dateView = (TextView) convertView.findViewById(R.id.tv_date);
			
			holder.winNumberView = (TextView)convertView.findViewById(R.id.tv_win_number);

			convertView.setTag(holder);
		} else {
			holder = (WinningStatisticHolder) convertView.getTag();
		}

		WinningStatisticModel mode = items.get(position);

		holder.levelView.setText(mode.levelname);
		// Concatenating with an empty string yields a String, so setText shows the value and does
		// not treat a number as a string resource id.
		holder.countView.setText(mode.count+"");
		holder.dateView.setText(mode.date);
		// The winnumber goes through AppUtils.toRedBlueHtml, and Html.fromHtml turns the result
		// into styled text.
		holder.winNumberView.setText(Html.fromHtml(AppUtils.toRedBlueHtml(mode.winnumber)));
		
		return convertView;
	}
}
