/*
 * Lists LotteryOpenNowModel entries in a ListView. Each row shows a name, an HTML line with the
 * bracketed cn value and the bonus in orange, a circular avatar that FinalBitmap loads from
 * item.pic, and an optional level arrow. getView inflates a row and caches its views in an
 * AvatarHolder kept as the view tag, then fills them from the model at that position.
 */
package com.brarevio.lottery.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.model.LotteryOpenNowModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalBitmap;

public final class LotteryOpenAdapter2 extends BaseAdapter {
    private Context context;
    private FinalBitmap imageLoader;
    private LayoutInflater inflater;
    private List<LotteryOpenNowModel> items;

    public LotteryOpenAdapter2(Context ctx, List<LotteryOpenNowModel> data) {
        items = new ArrayList<LotteryOpenNowModel>();
        context = ctx;
        inflater = LayoutInflater.from(ctx);
        // The empty list created above is replaced by the caller's list. A null list is tolerated
        // by getCount, which then reports zero rows.
        items = data;
        imageLoader = FinalBitmap.create(ctx);
        imageLoader.b(R.drawable.ic_default_avatar);
        imageLoader.a(R.drawable.ic_default_avatar);
    }

    public final int getCount() {
        return items == null ? 0 : items.size();
    }

    public final Object getItem(int i) {
        return items.get(i);
    }

    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup) {
        AvatarHolder holder;
        if (view == null) {
            holder = new AvatarHolder();
            view = inflater.inflate(R.layout.item_lottery_open_now, null);
            holder.nameView = (TextView) view.findViewById(R.id.username2);
            holder.contentView = (TextView) view.findViewById(R.id.content);
            holder.avatarView = (CircleImageView) view.findViewById(R.id.head_pic);
            holder.arrowView = (ImageView) view.findViewById(R.id.img_arow);
            view.setTag(holder);
        } else {
            holder = (AvatarHolder) view.getTag();
        }
        LotteryOpenNowModel item = items.get(i);
        // getRedPacketLevel maps the model's gp value to an array. Element 0 decides whether the
        // arrow shows, which happens only for values 1 through 8, and element 2 is the drawable
        // resource put in it.
        int arr[] = AppUtils.getRedPacketLevel(item.gp);
        if (arr[0] > 0 && arr[0] <= 8) {
            holder.arrowView.setImageResource(arr[2]);
            holder.arrowView.setVisibility(View.VISIBLE);
        } else {
            holder.arrowView.setVisibility(View.GONE);
        }
        String content;
        if (item != null)
            content = " [" + item.cn + "]  <font color=\"#d24c0a\">喜中" + item.bonus + "</font>元";
        else
            content = "";
        holder.avatarView.postInvalidate();
        holder.nameView.setText(item.name);
        holder.contentView.setText(Html.fromHtml(content));
        // Loads item.pic into the avatar through the FinalBitmap instance that the constructor
        // handed ic_default_avatar to.
        imageLoader.display(holder.avatarView, item.pic);
        return view;
    }

}
