/*
 * Lists LetgoalInfo rows, each with a LetgoalViewJl. One update call sets the list, a mode flag
 * and a scheduleId together and then redraws. The flag is applied to every row's view through
 * setMode. It is also forwarded to whichever activity a button tap opens, OddsChangeJlActivity or
 * SameHistroyJlOddsActivity.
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

public final class LetgoalJlAdapter extends BaseAdapter implements View.OnClickListener {
    private Context context;
    /**
     * Mode value that stays 0 until update supplies another; every bind and every launch reads the
     * current value.
     */
    private int flag = 0;
    private ArrayList<LetgoalInfo> infos;
    private LayoutInflater inflater;
    private String scheduleId;

    public LetgoalJlAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public final void update(int i, String str, ArrayList<LetgoalInfo> arrayList) {
        this.infos = arrayList;
        this.flag = i;
        this.scheduleId = str;
        // One redraw after all three fields are assigned means rows never bind with a new list but
        // an old flag.
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        // A null list reports zero rows, letting the adapter be attached before update.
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
        LetgoalJlHolder letgoalJlHolder;
        if (view == null) {
            letgoalJlHolder = new LetgoalJlHolder(this);
            view = this.inflater.inflate(R.layout.item_letgoal_jl, null);
            letgoalJlHolder.nameText = (TextView) view.findViewById(R.id.item_name_text);
            letgoalJlHolder.letgoalView = (LetgoalViewJl) view.findViewById(R.id.letgoal_view);
            letgoalJlHolder.oddsButton = (TextView) view.findViewById(R.id.odds_button);
            letgoalJlHolder.sameHistoryButton = (TextView) view.findViewById(R.id.same_history_button);
            view.setTag(letgoalJlHolder);
        } else {
            letgoalJlHolder = (LetgoalJlHolder) view.getTag();
        }
        LetgoalInfo letgoalInfo = this.infos.get(i);
        letgoalJlHolder.nameText.setText("" + letgoalInfo.Name);
        // Tags are reset per bind since recycled buttons keep their previous row's item.
        letgoalJlHolder.oddsButton.setTag(letgoalInfo);
        letgoalJlHolder.sameHistoryButton.setTag(letgoalInfo);
        letgoalJlHolder.oddsButton.setOnClickListener(this);
        letgoalJlHolder.sameHistoryButton.setOnClickListener(this);
        // setMode is called before setInfo on every bind, so even a recycled view holds the
        // current flag when it receives the item.
        letgoalJlHolder.letgoalView.setMode(this.flag);
        letgoalJlHolder.letgoalView.setInfo(letgoalInfo);
        return view;
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        LetgoalInfo letgoalInfo = (LetgoalInfo) view.getTag();
        Bundle bundle = new Bundle();
        if (id == R.id.odds_button) {
            bundle.putString("scheduleId", this.scheduleId);
            bundle.putInt("companyId", letgoalInfo.CompanyId);
            // Unlike the fixed 3 in LetgoalInfoAdapter, the stored flag is forwarded.
            bundle.putInt("flag", this.flag);
            bundle.putString("Name", letgoalInfo.Name);
            bundle.putSerializable("infos", this.infos);
            AppUtils.startActivity(this.context, OddsChangeJlActivity.class, bundle);
            return;
        }
        // Every non-odds click lands here; this launch passes oddsId as a string and puts no
        // scheduleId in the bundle.
        bundle.putString("oddsId", "" + letgoalInfo.OddsId);
        bundle.putInt("companyId", letgoalInfo.CompanyId);
        bundle.putInt("flag", this.flag);
        bundle.putString("Name", letgoalInfo.Name);
        bundle.putSerializable("infos", this.infos);
        AppUtils.startActivity(this.context, SameHistroyJlOddsActivity.class, bundle);
    }
}
