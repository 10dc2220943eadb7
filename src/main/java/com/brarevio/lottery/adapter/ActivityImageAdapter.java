/*
 * Fills a list of activity entries, each an asynchronously loaded image with an HTML caption, from
 * the list given at construction. getView inflates a row once, keeps its views in an
 * ActivityImageHolder tag, and on every bind sets that position's divider, image and text.
 */
package com.brarevio.lottery.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.model.HuodongImgModel;
import com.brarevio.lottery.uitl.AsyncImageLoader;

import java.util.ArrayList;

public final class ActivityImageAdapter extends BaseAdapter
{
    private Context context;
    private LayoutInflater inflater;
    private ArrayList<HuodongImgModel> items;

    public ActivityImageAdapter(Context context, ArrayList<HuodongImgModel> messages)
    {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = messages;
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
        HuodongImgModel item = this.items.get(index);
        ActivityImageHolder holder;
        if (convertView == null)
        {
            holder = new ActivityImageHolder(this, (byte)0);
            convertView = this.inflater.inflate(R.layout.item_activity_image, null);
            holder.container = (RelativeLayout)convertView.findViewById(R.id.activity_image_container);
            holder.image = (ImageView)convertView.findViewById(R.id.image);
            holder.text = (TextView)convertView.findViewById(R.id.activity_image_text);
            holder.divider = convertView.findViewById(R.id.activity_image_divider);
            convertView.setTag(holder);
        }
        else
        {
            holder = (ActivityImageHolder)convertView.getTag();
        }
        // Even positions (0, 2, 4, …) show the divider and odd ones hide it with INVISIBLE, which
        // keeps its space so both kinds of row lay out alike.
        if (index % 2 == 0)
        {
            holder.divider.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.divider.setVisibility(View.INVISIBLE);
        }
        // The URL is stored as the image view's tag right before the shared loader is handed that
        // view; a null or empty img skips both steps and leaves the view as it was.
        if (item.img != null && !item.img.equals(""))
        {
            holder.image.setTag(item.img);
            AsyncImageLoader.getInstance().display(holder.image);
        }
        // The caption t is parsed as HTML, so markup in it becomes styled text.
        holder.text.setText(Html.fromHtml(item.t));
        return convertView;
    }
}
