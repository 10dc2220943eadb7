/*
 * List adapter for GenDanRenShuModelItem rows, recycling row views through a
 * GenDanRenShuViewHolder tag. Each bind shows the item's name, its bets with a 元 suffix, the tail
 * of ct as the time, and either the bonus or the status text. Only position 0 shows the firstRow
 * layout.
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
import com.brarevio.lottery.model.GenDanRenShuModel;

import java.util.ArrayList;

public final class GenDanRenShuAdapter extends BaseAdapter {
    private ArrayList<GenDanRenShuModel.GenDanRenShuModelItem> items;
    private LayoutInflater inflater;

    private Context context;

    public GenDanRenShuAdapter(Context context, ArrayList<GenDanRenShuModel.GenDanRenShuModelItem> items) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final View getView(final int position, View convertView, ViewGroup parent) {
        GenDanRenShuViewHolder holder;
        // A new row inflates genda_ren_shu_item and caches its views; a reused row reads the
        // holder from its tag.
        if (convertView == null) {
            holder = new GenDanRenShuViewHolder(this, (byte) 0);
            convertView = inflater.inflate(R.layout.genda_ren_shu_item, null);
            holder.firstRow = (LinearLayout) convertView.findViewById(R.id.llfirst);
            holder.secondRow = (LinearLayout) convertView.findViewById(R.id.llsecond);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
            holder.timeText = (TextView) convertView.findViewById(R.id.tv_time);
            holder.betsText = (TextView) convertView.findViewById(R.id.tv_bets);
            holder.statusText = (TextView) convertView.findViewById(R.id.tv_bonus);
            convertView.setTag(holder);
        } else {
            holder = (GenDanRenShuViewHolder) convertView.getTag();
        }

        GenDanRenShuModel.GenDanRenShuModelItem item = items.get(position);
        // Reused rows are set back to GONE so firstRow never shows below the top row.
        if (position == 0) {
            holder.firstRow.setVisibility(View.VISIBLE);
        } else {
            holder.firstRow.setVisibility(View.GONE);
        }

        holder.nameText.setText(item.name);
        holder.betsText.setText(String.valueOf(item.bets) + "元");

        // Text from index 5 on is shown, so abcdefg gives fg.
        if (item.ct.length() > 5) {
            holder.timeText.setText(item.ct.substring(5));
        }

        // Only a status exactly equal to 已派奖 shows the bonus amount; any other status, null
        // included, is shown as is.
        if ("已派奖".equals(item.status)) {
            holder.statusText.setText(String.valueOf(item.bonus) + "元");
        } else {
            holder.statusText.setText(item.status);
        }
        return convertView;
    }
}
