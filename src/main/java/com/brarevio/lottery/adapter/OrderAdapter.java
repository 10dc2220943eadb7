/*
 * Deprecated adapter showing OrderItemModel entries in codeview_item rows. The holder fields do
 * not match the view ids: cn goes into the number view, t into money, and money into time. The
 * state view shows a bonus line when the bonus is positive, and the status text otherwise.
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
import com.brarevio.lottery.model.OrderItemModel;

import java.util.ArrayList;

@Deprecated
public final class OrderAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private ArrayList<OrderItemModel> orders;

	public OrderAdapter(Context context,
			ArrayList<OrderItemModel> orders) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.orders = orders;
	}

	public final int getCount() {
		return this.orders.size();
	}

	public final Object getItem(int position) {
		return this.orders.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView,
			ViewGroup parent) {
		OrderViewHolder holder;
		if (convertView == null) {
			holder = new OrderViewHolder(this, (byte) 0);
			convertView = this.inflater.inflate(R.layout.codeview_item, null);
			holder.nameView = ((TextView) convertView
					.findViewById(R.id.number));
			holder.titleView = ((TextView) convertView
					.findViewById(R.id.money));
			holder.moneyView = ((TextView) convertView
					.findViewById(R.id.time));
			holder.statusView = ((TextView) convertView
					.findViewById(R.id.state));
			convertView.setTag(holder);
		} else {
			holder = (OrderViewHolder) convertView.getTag();
		}
		holder.nameView.setText(this.orders.get(position).cn);
		holder.titleView.setText(this.orders.get(position).t);
		// money is turned into text with String.valueOf, with no currency unit added.
		holder.moneyView.setText(new StringBuilder(String
				.valueOf(this.orders.get(position).money)).toString());
		// A bonus of 0 or less falls back to the status text. A bonus of 12.5 shows 奖金 and 元 in
		// grey, with 12.5 in red between them.
		if (this.orders.get(position).bonus > 0.0F) {
			holder.statusView.setText(Html.fromHtml("<font "
					+ "color=\"#6e727b\">奖金</font>" + "<font "
					+ "color=\"red\">" + this.orders.get(position).bonus
					+ "</font><font color=\"#6e727b\">元</font>"));
		} else {
			holder.statusView
					.setText(this.orders.get(position).status);
		}
		return convertView;
	}
}
