/*
 * Lists news titles and opens the tapped article in BrowserActivity. getView caches the title view
 * in a NewsViewHolder, stores the row's model as that view's tag and registers the adapter as its
 * click listener. onClick reads the model back from the tag and builds an article address from its
 * id. It lets AppUtils.appendUrlParams extend that address and passes the result under the "url"
 * key in a Bundle.
 */
package com.brarevio.lottery.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brarevio.lottery.BrowserActivity;
import com.brarevio.lottery.R;
import com.brarevio.lottery.model.OpenNewsinfoModel;
import com.brarevio.lottery.uitl.AppUtils;

import java.util.ArrayList;

public final class NewsListAdapter2 extends BaseAdapter implements View.OnClickListener {
    private LayoutInflater inflater;
    public ArrayList<OpenNewsinfoModel> items;
    private Context context;

    public NewsListAdapter2(Context context, ArrayList<OpenNewsinfoModel> data) {
        this.context = context;
        items = data;
        inflater = LayoutInflater.from(context);
    }

    public final int getCount() {
        return items != null ? items.size() : 0;
    }

    public final Object getItem(int i) {
        return items.get(i);
    }

    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup) {
        NewsViewHolder holder;
        if (view == null) {
            holder = new NewsViewHolder(this, (byte) 0);
            view = inflater.inflate(R.layout.item_home_news, null);
            holder.titleText = (TextView) view.findViewById(R.id.txt_title);
            view.setTag(holder);
        } else {
            holder = (NewsViewHolder) view.getTag();
        }
        OpenNewsinfoModel item = items.get(i);
        // The tag is refreshed on every bind, so a recycled title view always points at the model
        // it now shows rather than the one it was inflated for.
        holder.titleText.setTag(item);
        holder.titleText.setText(item.title);
        holder.titleText.setOnClickListener(this);
        return view;
    }

    @Override
    public final void onClick(View view) {
        OpenNewsinfoModel news = (OpenNewsinfoModel) view.getTag();
        Bundle bundle = new Bundle();
        bundle.putString("url", AppUtils.appendUrlParams("https://news.portal.example/article/" +
                news.id + ".html"));
        // Starts BrowserActivity from the Context given to the constructor.
        AppUtils.startActivity(context, BrowserActivity.class, bundle);
    }
}
