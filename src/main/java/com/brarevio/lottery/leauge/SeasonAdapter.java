/*
 * Adapter for a season or round dropdown. Each item is a String[] whose element 0 is the key, 1
 * the name and 2 the detail. setItems and setSelectedKey replace state and redraw. getView reuses
 * rows through SeasonViewHolder, shows a divider only under the last row, and colors the row whose
 * key matches selectedKey.
 */
package com.brarevio.lottery.leauge;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brarevio.lottery.R;

import java.util.List;

public final class SeasonAdapter extends BaseAdapter {

    private Context context; //上下文
    private LayoutInflater inflater; //布局生产器
    private List<String[]> items;
    /**
     * Starts non-null, so the equals call in getView works before any selection is made.
     */
    private String selectedKey = "";
    private int selectedColor = 0;//选中色
    private int normalColor = 0;//常规色
    /**
     * Detail-text color for rows that are not selected.
     */
    private int highlightColor = 0;

    public SeasonAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // The three colors are read once, here, from resources of the given context.
        selectedColor = context.getResources().getColor(R.color.text_promoted_ranking_color);
        normalColor = context.getResources().getColor(R.color.coupon_left_text_bsm);
        highlightColor = context.getResources().getColor(R.color.coupon_right_text_bsm);
    }

    public final void setSelectedKey(String selectedKey) {
        this.selectedKey = selectedKey;
        // Redraws at once, so the highlight moves without a new setItems call.
        notifyDataSetChanged();
    }

    public final void setItems(List<String[]> items) {
        // Stores the caller's list itself, so later changes to that list appear at the next
        // redraw.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        // A null list reports zero rows, so getView is not reached before setItems.
        return this.items != null ? this.items.size() : 0;
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // 减少findViewById的次数以及类型转换的次数，用一个标签存放要显示的内容组件，之后直接通过标签取得
        SeasonViewHolder holder;
        if (convertView == null) {
            holder = new SeasonViewHolder(this);
            // Inflated without a parent; the holder is stored as the tag so recycled rows skip the
            // view lookups.
            convertView = inflater.inflate(R.layout.season_spinner_item, null);

            holder.seasonName = (TextView) convertView.findViewById(R.id.season_name);
            holder.seasonDetail = (TextView) convertView.findViewById(R.id.season_detail);
            holder.divider = convertView.findViewById(R.id.season_divider);
            convertView.setTag(holder);
        } else {
            holder = (SeasonViewHolder)convertView.getTag();
        }

        // The divider is visible only on the last row, for example position 2 when there are 3
        // items. Other rows hide it, since they may be recycled from the last position.
        if (position == items.size()-1) {
            holder.divider.setVisibility(View.VISIBLE);
        } else {
            holder.divider.setVisibility(View.GONE);
        }

        // 获取要显示的内容
        String[] item = this.items.get(position);
        holder.seasonName.setText(item[1]);
        holder.seasonDetail.setText(item[2]);
        // Both colors are set on every call, because a recycled row may still carry the selected
        // color.
        if (selectedKey.equals(item[0])) {
            holder.seasonName.setTextColor(selectedColor);
            holder.seasonDetail.setTextColor(selectedColor);
        } else {
            holder.seasonName.setTextColor(normalColor);
            holder.seasonDetail.setTextColor(highlightColor);
        }
        return convertView;
    }

}
