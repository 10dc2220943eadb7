/*
 * Shows news titles in a list, using one of two row layouts. Each bind attaches a
 * NewsItemClickListener so a tap on the row opens that item's detail page. The item list passed in
 * is kept by reference.
 */
package com.brarevio.lottery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.model.NewsListModel;

import java.util.ArrayList;
import java.util.List;

public final class NewsListAdapter extends BaseAdapter {
    Context context;
    /**
     * The initial empty list is replaced by the constructor argument.
     */
    private List<NewsListModel.NewsItem> items = new ArrayList<NewsListModel.NewsItem>();
    private LayoutInflater inflater;

    /**
     * 0 selects news_item and 1, set by useCompactLayout, selects news_item2.
     */
    private int layoutMode;

    public NewsListAdapter(Context context, List<NewsListModel.NewsItem> items) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    /**
     * Takes effect only for rows inflated afterwards, since recycled views keep the layout they
     * were built with, so call it before the list first draws.
     */
    public void useCompactLayout() {
        this.layoutMode = 1;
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

        NewsListViewHolder holder;
        // The layout is chosen only when a row is first inflated. Recycled rows keep their holder
        // in the tag.
        if (convertView == null) {
            holder = new NewsListViewHolder(this);
            if (this.layoutMode == 1) {
                convertView = inflater.inflate(R.layout.news_item2, null);
            } else {
                convertView = inflater.inflate(R.layout.news_item, null);
            }
            holder.titleText = (TextView) convertView
                    .findViewById(R.id.textView1);
            holder.layout = (RelativeLayout) convertView
                    .findViewById(R.id.relativeLayout);
            convertView.setTag(holder);
        } else {
            holder = (NewsListViewHolder) convertView.getTag();
        }

        NewsListModel.NewsItem item = items.get(position);

        holder.titleText.setText(item.t);

        // A new listener is set on every bind, so a recycled row opens the item it currently
        // shows.
        holder.layout.setOnClickListener(new NewsItemClickListener(this, item));

        return convertView;
    }
}
