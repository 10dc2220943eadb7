/*
 * Lists OpenDetailItemModel items one per row, showing each item's prize, bets and amount values.
 * A header marker is visible only above the first row. Views are cached in OpenDetailViewHolder
 * through the row's tag.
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

import java.util.ArrayList;

public final class OpenDetailAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Held by reference, so the caller's later changes show only after the list is refreshed.
     */
    private ArrayList<OpenDetailItemModel> items;

    public OpenDetailAdapter(Context context,
                             ArrayList<OpenDetailItemModel> items) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        OpenDetailViewHolder holder;
        // Views are looked up only when a row is inflated. Recycled rows get the holder from their
        // tag.
        if (convertView == null) {
            holder = new OpenDetailViewHolder(this);
            convertView = inflater.inflate(R.layout.item_open_detail, null);
            holder.header = (LinearLayout) convertView.findViewById(R.id.firstRowMarker);
            holder.prizeText = (TextView) convertView.findViewById(R.id.wintextview);
            holder.betsText = (TextView) convertView.findViewById(R.id.sumtextview);
            holder.amountText = (TextView) convertView.findViewById(R.id.singletextview);
            convertView.setTag(holder);
        } else {
            holder = (OpenDetailViewHolder) convertView.getTag();
        }

        OpenDetailItemModel item = items.get(position);

        // Only row 0 shows the header. The else branch hides it again on recycled views.
        if (position == 0) {
            holder.header.setVisibility(View.VISIBLE);
        } else {
            holder.header.setVisibility(View.GONE);
        }

        holder.prizeText.setText(item.prize);
        // Concatenating with "" passes text to setText, so numeric values are not taken as
        // resource ids.
        holder.betsText.setText(item.bets + "");
        holder.amountText.setText(item.amount + "");

        return convertView;
    }
}
