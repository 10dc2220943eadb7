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

/**
 * Adapter over the caller's order list, held by reference.
 */
@Deprecated
public final class OrderAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private ArrayList<OrderItemModel> orders;

	public OrderAdapter(Context paramContext,
			ArrayList<OrderItemModel> paramArrayList) {
		this.context = paramContext;
		this.inflater = LayoutInflater.from(paramContext);
		this.orders = paramArrayList;
	}

	public final int getCount() {
		return this.orders.size();
	}

	public final Object getItem(int paramInt) {
		return this.orders.get(paramInt);
	}

	public final long getItemId(int paramInt) {
		return paramInt;
	}

	public final View getView(int paramInt, View paramView,
			ViewGroup paramViewGroup) {
		OrderViewHolder localOrderViewHolder;
		// The holder is built only for a newly inflated row. Recycled rows read it back from the
		// tag.
		if (paramView == null) {
			localOrderViewHolder = new OrderViewHolder(this, (byte) 0);
			paramView = this.inflater.inflate(R.layout.codeview_item, null);
			// Holder field names do not match the ids they hold: titleView is R.id.money and
			// moneyView is R.id.time.
			localOrderViewHolder.nameView = ((TextView) paramView
					.findViewById(R.id.number));
			localOrderViewHolder.titleView = ((TextView) paramView
					.findViewById(R.id.money));
			localOrderViewHolder.moneyView = ((TextView) paramView
					.findViewById(R.id.time));
			localOrderViewHolder.statusView = ((TextView) paramView
					.findViewById(R.id.state));
			paramView.setTag(localOrderViewHolder);
		} else {
			localOrderViewHolder = (OrderViewHolder) paramView.getTag();
		}
		localOrderViewHolder.nameView.setText(this.orders.get(paramInt).cn);
		localOrderViewHolder.titleView.setText(this.orders.get(paramInt).t);
		localOrderViewHolder.moneyView.setText(new StringBuilder(String
				.valueOf(this.orders.get(paramInt).money)).toString());
		// A bonus above zero is shown in red between grey labels. A zero or negative bonus falls
		// back to the status text.
		if (this.orders.get(paramInt).bonus > 0.0F) {
			localOrderViewHolder.statusView.setText(Html.fromHtml("<font "
					+ "color=\"#6e727b\">奖金</font>" + "<font "
					+ "color=\"red\">" + this.orders.get(paramInt).bonus
					+ "</font><font color=\"#6e727b\">元</font>"));
		} else {
			localOrderViewHolder.statusView
					.setText(this.orders.get(paramInt).status);
		}
		return paramView;
	}
}
