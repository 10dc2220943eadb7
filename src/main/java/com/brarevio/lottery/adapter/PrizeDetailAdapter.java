/*
 * Lists prize tiers as rows of prize name, bet count and amount, with the column header and
 * divider shown only above the first row. getView caches views in a PrizeDetailViewHolder kept as
 * the row tag. Both numbers are formatted with a locale-dependent NumberFormat.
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
import com.brarevio.lottery.model.OpenDetailItemModel;

import java.text.NumberFormat;
import java.util.ArrayList;

public final class PrizeDetailAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private ArrayList<OpenDetailItemModel> items;
    private NumberFormat numberFormat;
    private Context context;

    public PrizeDetailAdapter(Context ctx, ArrayList<OpenDetailItemModel> data) {
        // Default-locale number format with grouping, so 1234567 prints as "1,234,567" in an
        // English locale.
        numberFormat = NumberFormat.getInstance();
        context = ctx;
        inflater = LayoutInflater.from(ctx);
        // Kept by reference; it must be non-null because getCount calls size directly.
        items = data;
    }

    public final int getCount() {
        return items.size();
    }

    public final Object getItem(int i) {
        return items.get(i);
    }

    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup) {
        PrizeDetailViewHolder holder;
        if (view == null) {
            holder = new PrizeDetailViewHolder(this, (byte) 0);
            view = inflater.inflate(R.layout.item_prize_detail, null);
            holder.headerLayout = (LinearLayout) view.findViewById(R.id.layout_title);
            holder.divider = view.findViewById(R.id.divider_line);
            holder.prizeText = (TextView) view.findViewById(R.id.text1);
            holder.betsText = (TextView) view.findViewById(R.id.text2);
            holder.amountText = (TextView) view.findViewById(R.id.text3);
            view.setTag(holder);
        } else {
            holder = (PrizeDetailViewHolder) view.getTag();
        }

        OpenDetailItemModel item = items.get(i);
        // Header and divider are set on every bind, because recycled views may come from position
        // 0, the only position that shows them.
        if (i == 0) {
            holder.headerLayout.setVisibility(View.VISIBLE);
            holder.divider.setVisibility(View.VISIBLE);
        } else {
            holder.headerLayout.setVisibility(View.GONE);
            holder.divider.setVisibility(View.GONE);
        }

        holder.prizeText.setText(item.prize);
        holder.betsText.setText(numberFormat.format(item.bets));
        holder.amountText.setText(numberFormat.format(item.amount));
        return view;
    }
}
