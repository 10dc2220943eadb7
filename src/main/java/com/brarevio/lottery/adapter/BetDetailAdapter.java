/*
 * Feeds a ListView with one row per BetDataForJcContentModel, showing its sequence, a "home VS
 * guest" pairing and its result number. getView inflates a row once, caches its views in a
 * BetDetailViewHolder stored as the view tag, and refills those views on every call. Only position
 * 0 reveals the column header block.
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
import com.brarevio.lottery.model.BetDataForJcContentModel;

import java.util.ArrayList;

public final class BetDetailAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private ArrayList<BetDataForJcContentModel> items;
    /**
     * One LayoutParams instance with zero width, full height and weight 2, shared by the team
     * header and the team text of every row, so that column's width comes from its weight.
     */
    private LinearLayout.LayoutParams itemParams;
    private Context context;

    public BetDetailAdapter(Context ctx, ArrayList<BetDataForJcContentModel> data) {
        context = ctx;
        inflater = LayoutInflater.from(ctx);
        // The list is kept by reference and must be non-null, because getCount calls size on it
        // directly.
        items = data;
        itemParams = new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.MATCH_PARENT, 2);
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
        BetDetailViewHolder holder;
        if (view == null) {
            holder = new BetDetailViewHolder(this, (byte) 0);
            view = inflater.inflate(R.layout.item_cai_bet_detail, null);
            holder.headerLayout = (LinearLayout) view.findViewById(R.id.layout_title);
            holder.seqText = (TextView) view.findViewById(R.id.text1);
            holder.teamsText = (TextView) view.findViewById(R.id.text2);
            holder.resultText = (TextView) view.findViewById(R.id.text3);
            holder.seqHeader = (TextView) view.findViewById(R.id.text1_top);
            holder.teamsHeader = (TextView) view.findViewById(R.id.text2_top);
            holder.resultHeader = (TextView) view.findViewById(R.id.text3_top);

            holder.teamsHeader.setLayoutParams(itemParams);
            holder.teamsText.setLayoutParams(itemParams);
            view.setTag(holder);
        } else {
            holder = (BetDetailViewHolder) view.getTag();
        }

        BetDataForJcContentModel item = items.get(i);
        // Header text is written and shown for position 0 only. Every other position sets the
        // header GONE, because a recycled view may have come from the first row.
        if (i == 0) {
            holder.seqHeader.setText("场次");
            holder.teamsHeader.setText("对阵");
            holder.resultHeader.setText("彩果");
            holder.headerLayout.setVisibility(View.VISIBLE);
        } else {
            holder.headerLayout.setVisibility(View.GONE);
        }

        holder.seqText.setText(item.Seq);
        holder.teamsText.setText(item.HomeTeamName + " VS " +
                item.GuestTeamName);
        holder.resultText.setText(item.ResultNumber);
        return view;
    }
}
