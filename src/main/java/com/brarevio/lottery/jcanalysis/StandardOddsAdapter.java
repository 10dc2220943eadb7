/*
 * Shows one row per company's odds in a list fed by setData, drawing each row in a StandardView
 * against the first entry. Row 0 is a reference row without buttons. Every other row has two
 * buttons that open OddsChangeActivity or SameHistroyOddsActivity for that company, passing
 * scheduleId, the company and the whole list in a Bundle. setSelectedPosition redraws all rows
 * with the new selection.
 */
package com.brarevio.lottery.jcanalysis;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.model.StandardModel.StandardInfo;
import com.brarevio.lottery.uitl.AppUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

public final class StandardOddsAdapter extends BaseAdapter implements View.OnClickListener
{
    private Context context;
    private LayoutInflater inflater;
    private ArrayList<StandardInfo> infos;
    /**
     * Handed to every row's StandardView; it starts at 0.
     */
    private int selectedPosition = 0;
    private DecimalFormat oddsFormat = new DecimalFormat("0.00");
    private DecimalFormat winFormat = new DecimalFormat("0.0");
    private String scheduleId;
    public StandardOddsAdapter(Context context, String scheduleId)
    {
        this.context = context;
        this.scheduleId = scheduleId;
        inflater = LayoutInflater.from(context);
    }

    public final void setSelectedPosition(int position)
    {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    /**
     * scheduleId is read only when a button is clicked, so changing it needs no redraw.
     */
    public final void setScheduleId(String scheduleId){
        this.scheduleId = scheduleId;
    }

    public final void setData(ArrayList<StandardInfo> infos)
    {
        this.infos = infos;
        notifyDataSetChanged();
    }

    public final int getCount()
    {
        // infos stays null until setData runs, so the list shows no rows before data arrives.
        return infos != null ? infos.size() : 0;
    }

    public final Object getItem(int position)
    {
        return infos.get(position);
    }

    public final long getItemId(int position)
    {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder;
        // A new row is inflated and its views cached in a ViewHolder tag only when there is no
        // recycled convertView to reuse.
        if (convertView == null)
        {
            holder = new ViewHolder(this, (byte) 0);
            convertView = inflater.inflate(R.layout.sport_jingcailanqiu_standard_odds_item, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.firstcompanyname);
            holder.countryView = (TextView) convertView.findViewById(R.id.companycountry);
            holder.standardView = (StandardView) convertView.findViewById(R.id.standardview);
            holder.changeButton = (TextView) convertView.findViewById(R.id.btstandardodds);
            holder.detailButton = (TextView) convertView.findViewById(R.id.btstandarddetail);
            holder.divider = convertView.findViewById(R.id.divider);
            convertView.setTag(holder);
        } else
        {
            holder = (ViewHolder) convertView.getTag();
        }
        // Visibility is set in both branches because a recycled row may come from the other case.
        if (position == 0)
        {
            holder.changeButton.setVisibility(View.GONE);
            holder.detailButton.setVisibility(View.GONE);
            holder.divider.setVisibility(View.GONE);
        } else
        {
            holder.changeButton.setVisibility(View.VISIBLE);
            holder.detailButton.setVisibility(View.VISIBLE);
            holder.divider.setVisibility(View.VISIBLE);
        }
        StandardInfo info = infos.get(position);
        // Odds of 0 or less are replaced with the first odds. This writes into the list's own
        // StandardInfo objects, so the filled values stay in infos and are part of the list passed
        // to the started activities.
        if(info.Win<=0)
            info.Win = info.FirstWin;
        if(info.Standoff<=0)
            info.Standoff = info.FirstStandoff;
        if(info.Lose<=0)
            info.Lose = info.FirstLose;
        holder.nameView.setText((new StringBuilder()).append(info.Name).toString());
        // A null or blank country hides the label; otherwise it is shown in parentheses.
        if (info.Country == null || info.Country.trim().length() == 0)
        {
            holder.countryView.setVisibility(View.GONE);
        } else
        {
            holder.countryView.setText((new StringBuilder("(")).append(info.Country).append(")").toString());
            holder.countryView.setVisibility(View.VISIBLE);
        }
        // Tags are reset on every bind so a recycled row's buttons carry this row's info, which
        // onClick reads back.
        holder.changeButton.setTag(info);
        holder.detailButton.setTag(info);
        holder.changeButton.setOnClickListener(this);
        holder.detailButton.setOnClickListener(this);
        // infos.get(0) is passed with every row, so row 0 is drawn against itself.
        holder.standardView.setData(info, infos.get(0), selectedPosition);
        return convertView;
    }

    /**
     * The clicked view's tag must be the StandardInfo stored in getView.
     */
    public final void onClick(View v)
    {

        int id = v.getId();
        StandardInfo info = (StandardInfo) v.getTag();
        Bundle bundle = new Bundle();
        // Only the change button's id is tested; any other id, here the detail button, opens
        // SameHistroyOddsActivity and also passes OddsId.
        if (id == R.id.btstandardodds)
        {
            bundle.putString("scheduleId", scheduleId);
            bundle.putInt("companyId", info.CompanyId);
            bundle.putInt("flag", 2);
            bundle.putString("Name", info.Name);
            bundle.putSerializable("infos", infos);
            AppUtils.startActivity(context, OddsChangeActivity.class, bundle);
        } else
        {

            bundle.putString("scheduleId", scheduleId);
            // OddsId is turned into a String by concatenating it with an empty string.
            bundle.putString("oddsId", "" + info.OddsId);
            bundle.putInt("companyId", info.CompanyId);
            bundle.putInt("flag", 2);
            bundle.putString("Name", info.Name);
            bundle.putSerializable("infos", infos);
            AppUtils.startActivity(context,SameHistroyOddsActivity.class,bundle);
        }

    }
}
