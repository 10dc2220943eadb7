/*
 * Binds Zhuiqi rows, each showing a name, progress count, spent amount, total amount, bonus and
 * time from a ZhuiqiItemModel. A holder built on first inflation is kept in the view's tag and
 * reused for recycled rows. The class is marked deprecated.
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
import com.brarevio.lottery.model.ZhuiqiItemModel;

import java.util.ArrayList;

/**
 * @deprecated 弃用
 * 追期适配器
 */
@Deprecated
public final class ZhuiqiAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private ArrayList<ZhuiqiItemModel> items;

	public ZhuiqiAdapter(Context context, ArrayList<ZhuiqiItemModel> items) {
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
		ZhuiqiHolder holder;
		if (null == convertView) {
			holder = new ZhuiqiHolder();
			convertView = inflater.inflate(R.layout.pg_zhuiqi_item, null);

			holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
			holder.freezeView = (TextView) convertView
					.findViewById(R.id.tv_freeze);
			holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
			holder.completeView = (TextView) convertView
					.findViewById(R.id.tv_complete);
			holder.totalView = (TextView) convertView
					.findViewById(R.id.tv_total);
			holder.bonusView = (TextView) convertView
					.findViewById(R.id.tv_bonus);

			convertView.setTag(holder);
		} else {
			holder = (ZhuiqiHolder) convertView.getTag();
		}

		holder.nameView.setText(items.get(position).cn);
		// With complete 3 and all 10, this shows 已追3/10期.
		holder.completeView.setText("已追" + items.get(position).complete + "/"
				+ items.get(position).all + "期");
		holder.freezeView.setText("已消费金额:" + items.get(position).freezemoney);
		holder.totalView.setText("总金额:" + items.get(position).money);
		// A positive bonus shows the amount in a red font tag between labels in a fixed font
		// color. Zero or less is rendered as plain text, such as 奖金0元.
		if (items.get(position).bonus > 0) {
			holder.bonusView.setText(Html.fromHtml("<font color=\"#6e727b\">奖金</font>"
					+ "<font color=\"red\">" + items.get(position).bonus + "</font>" 
							+ "<font color=\"#6e727b\">元</font>"));
		} else {
			holder.bonusView.setText(Html.fromHtml("奖金"
					+ items.get(position).bonus + "元"));
		}
		// The time string t is shown as given, without formatting.
		holder.timeView.setText(items.get(position).t);

		return convertView;
	}
}
