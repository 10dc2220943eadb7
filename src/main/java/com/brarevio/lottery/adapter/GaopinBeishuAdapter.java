/*
 * List adapter for GaopinBeishuModel rows, each showing xuhao, qici, a NumberSelectView holding
 * beishu, money, win money and win percent. Every getView call attaches two listeners bound to
 * that position. BeishuChangeListener writes picks back into the model and sets dirty, while
 * PositionSelectListener forwards count changes to the ItemChangeListener given through
 * setChangeListener.
 */
package com.brarevio.lottery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.model.GaopinBeishuModel;
import com.brarevio.lottery.view.NumberSelectView;

import java.util.ArrayList;

public final class GaopinBeishuAdapter extends BaseAdapter {
    /**
     * Package-visible so the row listeners can reach the models by position.
     */
    ArrayList<GaopinBeishuModel> items;
    ItemChangeListener listener;
    /**
     * This class only ever sets it to true, never back to false.
     */
    public boolean dirty = false;

    private LayoutInflater inflater;
    private Context context;

    public GaopinBeishuAdapter(Context context, ArrayList<GaopinBeishuModel> items) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    public final void setChangeListener(ItemChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int i) {
        return this.items.get(i);
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final View getView(final int position, View convertView, ViewGroup parent) {
        // convertView is replaced: each call inflates a fresh row and holder, so nothing carries
        // over from a reused row.
        GaopinViewHolder holder = new GaopinViewHolder(this, (byte) 0);

        convertView = inflater.inflate(R.layout.gaopin_beishu_list_item, null);

        holder.issueText = (TextView) convertView.findViewById(R.id.tvXuhao);
        holder.periodText = (TextView) convertView.findViewById(R.id.tvPeriod);
        holder.numberSelect = (NumberSelectView) convertView.findViewById(R.id.nsNumberSelect);
        holder.moneyText = (TextView) convertView.findViewById(R.id.tvMoney);
        holder.winMoneyText = (TextView) convertView.findViewById(R.id.tvWinMoney);
        holder.winPercentText = (TextView) convertView.findViewById(R.id.tvWinPercent);

        convertView.setTag(holder);

        GaopinBeishuModel model = items.get(position);

        holder.issueText.setText(String.valueOf(model.xuhao));
        holder.periodText.setText(String.valueOf(model.qici));
        holder.numberSelect.setValue(model.beishu);
        holder.numberSelect.setMaxValue(9999);
        holder.numberSelect.setUnitType(0);
        holder.numberSelect.setSelectListener(new BeishuChangeListener(this, position));
        holder.numberSelect.setValueChangeListener(new PositionSelectListener(this, position));

        holder.moneyText.setText(String.valueOf(model.money));

        // A nonzero heightWinMoney turns the cell into a three-line range: winMoney, 至, then
        // heightWinMoney.
        if (model.heightWinMoney != 0) {
            holder.winMoneyText.setText(String.valueOf(model.winMoney) + "\n至\n" + model.heightWinMoney);
        } else {
            holder.winMoneyText.setText(String.valueOf(model.winMoney));
        }

        if (model.heightWinPercent != 0) {
            // Percent fractions are scaled by 100 and truncated by the int cast; for example 0.125
            // becomes 12.5 then 12, shown as 12%, and 0.999 shows 99%.
            holder.winPercentText.setText(String.valueOf((int) (model.winPercent * 100.0f)) + "%\n至\n" + ((int) (model.heightWinPercent * 100.0f)) + "%");
        } else {
            holder.winPercentText.setText(String.valueOf((int) (model.winPercent * 100.0f)) + "%");
        }
        return convertView;
    }
}
