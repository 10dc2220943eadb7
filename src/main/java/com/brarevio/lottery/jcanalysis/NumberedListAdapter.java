/*
 * Lists the entries of a string array starting from its second element, each shown on a reused row
 * layout with a 1-based number in front. getCount, getItem and getView all offset positions by
 * one, so position 0 maps to items[1].
 */
package com.brarevio.lottery.jcanalysis;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brarevio.lottery.R;

public final class NumberedListAdapter extends BaseAdapter {
    private String[] items;
    private Context context;
    private LayoutInflater inflater;

    public NumberedListAdapter(Context context, String[] items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    // the first entry of items is skipped
    @Override
    public final int getCount() {
        // A null array or a one-element array gives no rows.
        return items != null ? items.length - 1 : 0;
    }

    @Override
    public final Object getItem(int index) {
        // Same +1 shift as getView, so the returned object matches the row's text.
        return items[index + 1];
    }

    @Override
    public final long getItemId(int index) {
        return index;
    }

    @Override
    public final View getView(int index, View contentView, ViewGroup parent) {
        RemarkViewHolder holder;

        // Rows are inflated once and then recycled, with the TextView kept in the tag.
        if (contentView == null) {
            holder = new RemarkViewHolder(this, (byte) 0);
            contentView = inflater.inflate(R.layout.layout_numbered_list_item, null);
            holder.textView = (TextView) contentView.findViewById(R.id.name_text);
            contentView.setTag(holder);
        } else {
            holder = (RemarkViewHolder) contentView.getTag();
        }

        // Position 0 reads "1 " followed by items[1].
        holder.textView.setText((index + 1) + " " + items[index + 1]);
        return contentView;
    }
}
