/*
 * Backs a list of LetgoalInfo rows. setInfos swaps in the list and redraws, and getView binds each
 * row's name, optional country and LetgoalView. Both row buttons carry their LetgoalInfo as a view
 * tag and share this adapter as their listener, which is how onClick finds the tapped item and
 * opens one of two activities. Both launches pass the stored scheduleId, so setScheduleId should
 * come before any click.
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
import com.brarevio.lottery.model.LetgoalModel.LetgoalInfo;
import com.brarevio.lottery.uitl.AppUtils;

import java.util.ArrayList;

public final class LetgoalInfoAdapter extends BaseAdapter implements View.OnClickListener {
    private Context context;
    private ArrayList<LetgoalInfo> infos;
    private LayoutInflater inflater;
    /**
     * Passed unchanged to both launched activities; null until setScheduleId is called.
     */
    private String scheduleId;

    public LetgoalInfoAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public final void setScheduleId(String str) {
        this.scheduleId = str;
    }

    public final void setInfos(ArrayList<LetgoalInfo> arrayList) {
        // The list reference is kept, not copied, so later changes to it show on the next redraw.
        this.infos = arrayList;
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        // A null list counts as empty, letting the adapter be attached before setInfos.
        return this.infos != null ? this.infos.size() : 0;
    }

    @Override
    public final Object getItem(int i) {
        return this.infos.get(i);
    }

    @Override
    public final long getItemId(int i) {
        return (long) i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        LetgoalInfoHolder letgoalInfoHolder;
        // A row is inflated only when no recycled view is offered; the holder stored as the tag
        // spares repeated findViewById lookups.
        if (view == null) {
            letgoalInfoHolder = new LetgoalInfoHolder(this);
            view = this.inflater.inflate(R.layout.item_letgoal_info, null);
            letgoalInfoHolder.nameText = (TextView) view.findViewById(R.id.item_name_text);
            letgoalInfoHolder.countryText = (TextView) view.findViewById(R.id.country_text);
            letgoalInfoHolder.letgoalView = (LetgoalView) view.findViewById(R.id.letgoal_view);
            letgoalInfoHolder.oddsButton = (TextView) view.findViewById(R.id.odds_button);
            letgoalInfoHolder.sameHistoryButton = (TextView) view.findViewById(R.id.same_history_button);
            view.setTag(letgoalInfoHolder);
        } else {
            letgoalInfoHolder = (LetgoalInfoHolder) view.getTag();
        }
        LetgoalInfo letgoalInfo = this.infos.get(i);
        // Concatenating with an empty string turns a null Name into the text null rather than
        // throwing.
        letgoalInfoHolder.nameText.setText("" + letgoalInfo.Name);
        // Both branches set visibility because a recycled row may carry the other state.
        if (letgoalInfo.Country == null || letgoalInfo.Country.trim().length() == 0) {
            letgoalInfoHolder.countryText.setVisibility(View.GONE);
        } else {
            letgoalInfoHolder.countryText.setText("(" + letgoalInfo.Country + ")");
            letgoalInfoHolder.countryText.setVisibility(View.VISIBLE);
        }
        // Tags are reset on every bind, because a recycled button still carries the item of its
        // previous row.
        letgoalInfoHolder.oddsButton.setTag(letgoalInfo);
        letgoalInfoHolder.sameHistoryButton.setTag(letgoalInfo);
        letgoalInfoHolder.oddsButton.setOnClickListener(this);
        letgoalInfoHolder.sameHistoryButton.setOnClickListener(this);
        letgoalInfoHolder.letgoalView.setInfo(letgoalInfo);
        return view;
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        // The tag set in getView identifies the row's item; only the two row buttons register this
        // listener.
        LetgoalInfo letgoalInfo = (LetgoalInfo) view.getTag();
        Bundle bundle = new Bundle();
        if (id == R.id.odds_button) {
            bundle.putString("scheduleId", this.scheduleId);
            bundle.putInt("companyId", letgoalInfo.CompanyId);
            // flag is fixed at 3 here, while LetgoalJlAdapter forwards its stored flag.
            bundle.putInt("flag", 3);
            bundle.putString("Name", letgoalInfo.Name);
            // The whole current list travels with the launch, not just the tapped item.
            bundle.putSerializable("infos", this.infos);
            AppUtils.startActivity(this.context, OddsChangeActivity.class, bundle);
            return;
        }
        // Reached for every click that is not the odds button, which in getView means the
        // same-history button; this launch also passes OddsId as a string.
        bundle.putString("scheduleId", this.scheduleId);
        bundle.putString("oddsId", "" + letgoalInfo.OddsId);
        bundle.putInt("companyId", letgoalInfo.CompanyId);
        bundle.putInt("flag", 3);
        bundle.putString("Name", letgoalInfo.Name);
        bundle.putSerializable("infos", this.infos);
        AppUtils.startActivity(this.context, SameHistroyOddsActivity.class, bundle);
    }
}
