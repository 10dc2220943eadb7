/*
 * Shows the chosen bets, each row with its numbers, a summary line and three tap targets. Row and
 * delete-icon taps go straight to the BuyListListener. An arrow tap goes to CancelClickListener,
 * which removes the item, tells the listener and slides the cached row view out with outAnimation.
 * When the slide ends, BuyListAnimationListener clears viewCache and refreshes the list. A first
 * item flagged showAnimation slides in once.
 */
package com.brarevio.lottery.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.model.BuyListItemModel;
import com.brarevio.lottery.uitl.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;

public final class BuyListAdapter extends BaseAdapter
{
    ArrayList<BuyListItemModel> items;
    BuyListListener listener;
    /**
     * Maps a key of position plus red and blue numbers to the row view last bound for it;
     * CancelClickListener finds rows here to animate them, and the cache is emptied after each
     * slide-out.
     */
    HashMap<String, View> viewCache = new HashMap<String, View>();
    private Context context;
    private Animation inAnimation;
    private LayoutInflater inflater;
    /**
     * One instance shared by all rows, moving a view from its place to one screen width to the
     * right over 400 ms; package-visible so CancelClickListener can start it.
     */
    TranslateAnimation outAnimation;

    public BuyListAdapter(Context context, ArrayList<BuyListItemModel> items)
    {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.inAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_in_from_left);
        this.inAnimation.setDuration(400L);
        this.outAnimation = new TranslateAnimation(0.0F, AppUtils.getScreenWidth(context), 0.0F, 0.0F);
        this.outAnimation.setDuration(400L);
        this.outAnimation.setAnimationListener(new BuyListAnimationListener(this));
    }

    public final void setListener(BuyListListener listener)
    {
        this.listener = listener;
    }

    public final int getCount()
    {
        return this.items.size();
    }

    public final Object getItem(int index)
    {
        return this.items.get(index);
    }

    public final long getItemId(int index)
    {
        return index;
    }

    public final View getView(int index, View convertView, ViewGroup parent)
    {
        BuyListHolder holder;
        String key;

        if (convertView == null)
        {
            holder = new BuyListHolder(this, (byte)0);
            convertView = this.inflater.inflate(R.layout.item_buy_list, null);
            holder.layout = (LinearLayout)convertView.findViewById(R.id.buy_list_layout);
            holder.content = (TextView)convertView.findViewById(R.id.buy_list_content);
            holder.summary = (TextView)convertView.findViewById(R.id.subtitle_view);
            holder.arrow = (ImageView)convertView.findViewById(R.id.buy_list_arrow);
            holder.divider = convertView.findViewById(R.id.buy_list_divider);
            holder.deleteIcon = (ImageView)convertView.findViewById(R.id.delete_icon);
            convertView.setTag(holder);
        }
        else
        {
        	holder = (BuyListHolder)convertView.getTag();
        }

        BuyListItemModel item = this.items.get(index);
        // An empty showNum builds the text from redNum and blueNum in two font colors; otherwise
        // showNum is used as ready-made HTML.
        if (item.showNum.equals(""))
        {
            key = "<font color=\"#d24c0a\">" + item.redNum + "</font>  <font color=\"#245aa8\">" + item.blueNum + "</font>";
            holder.content.setText(Html.fromHtml(key));
        }
        else
        {
        	holder.content.setText(Html.fromHtml(item.showNum));
        }
        // Summary reads playName, then " 共", the bet count, "注 ", the amount and "元"; a null
        // playName prints as "null" through String.valueOf.
        key = String.valueOf(item.playName) + " 共" + item.zhushu + "注 " + item.money + "元";
        holder.summary.setText(key);

        // Key example: index 0, redNum "0102", blueNum "05" gives "0010205". A recycled view is
        // stored again under its new key, and the arrow listener gets that key and the index.
        key = String.valueOf(index) + item.redNum + item.blueNum;
        this.viewCache.put(key, convertView);
        holder.arrow.setOnClickListener(new CancelClickListener(this, key, index));
        holder.layout.setOnClickListener(new ItemClickListener(this, index));
        holder.deleteIcon.setOnClickListener(new ItemDeleteListener(this, index));
        
        if (index == this.items.size() - 1)
        {
            holder.divider.setVisibility(View.GONE);
        }
        else
        {
            holder.divider.setVisibility(View.VISIBLE);
        }

        // The slide-in plays only for the first row and only once, because the item's flag is
        // cleared right after starting, so later rebinds do not replay it.
        if (item.showAnimation && index == 0)
        {
            if (convertView.getAnimation() != null)
            {
                convertView.clearAnimation();
            }
            convertView.startAnimation(this.inAnimation);
            this.items.get(index).showAnimation = false;
        }
        return convertView;
    }
}
