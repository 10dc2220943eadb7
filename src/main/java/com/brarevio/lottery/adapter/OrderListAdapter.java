/*
 * Fills order rows using the account-record row layout, setting only its name, time, amount and
 * result texts through an OrderListHolder kept as the row's tag. The result text is chosen from
 * the order's bonus, finished flag and status.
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
public final class OrderListAdapter extends BaseAdapter
{
    private Context context;
    private LayoutInflater inflater;
    private ArrayList<OrderItemModel> items;

    public OrderListAdapter(Context context, ArrayList<OrderItemModel> items)
    {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    public final int getCount()
    {
        return this.items.size();
    }

    public final Object getItem(int position)
    {
        return this.items.get(position);
    }

    public final long getItemId(int position)
    {
        return position;
    }

    public final View getView(int index, View convertView, ViewGroup parent)
    {
        OrderListHolder holder;
        if (convertView == null)
        {
            holder = new OrderListHolder(this, (byte)0);
            convertView = this.inflater.inflate(R.layout.item_account_record, null);
            holder.name = (TextView)convertView.findViewById(R.id.type_view);
            holder.time = (TextView)convertView.findViewById(R.id.jc_date_text);
            holder.amount = (TextView)convertView.findViewById(R.id.price_text);
            holder.result = (TextView)convertView.findViewById(R.id.tag_link);
            convertView.setTag(holder);
        }
        else
        {
            holder = (OrderListHolder)convertView.getTag();
        }
        holder.name.setText(this.items.get(index).cn);
        holder.time.setText(this.items.get(index).t);
        holder.amount.setText(String.valueOf(this.items.get(index).money));
        // Checked in order and the first match wins. A positive bonus shows "奖金", the amount
        // highlighted, then "元", e.g. bonus 50.0 gives "奖金50.0元". Otherwise a finished order whose
        // status is "成功" shows "未中奖". Anything else shows the raw status.
        if (this.items.get(index).bonus > 0.0F)
        {
            holder.result.setText(Html.fromHtml("<font color=\"#6e727b\">奖金</font><font color=\"red\">" + this.items.get(index).bonus + "</font><font color=\"#6e727b\">元</font>"));
            return convertView;
        }
        // Both isfinished and the exact status "成功" are needed; a finished order with any other
        // status falls through to the raw-status line.
        if (this.items.get(index).isfinished && this.items.get(index).status.equals("成功"))
        {
            holder.result.setText("未中奖");
            return convertView;
        }
        holder.result.setText(this.items.get(index).status);
        return convertView;
    }
}
