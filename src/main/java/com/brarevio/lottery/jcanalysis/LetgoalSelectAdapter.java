/*
 * Shows a list of LetgoalInfo names, each row colored by that item's isSel flag. The list is taken
 * once at construction and held as passed. Changes made to isSel on those objects therefore appear
 * when the list redraws.
 */
package com.brarevio.lottery.jcanalysis;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.model.LetgoalModel.LetgoalInfo;

import java.util.ArrayList;

public final class LetgoalSelectAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<LetgoalInfo> infos;
    private LayoutInflater inflater;

    public LetgoalSelectAdapter(Context context, ArrayList<LetgoalInfo> arrayList) {
        this.context = context;
        this.infos = arrayList;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getCount() {
        // There is no null check here, so the list given to the constructor must not be null.
        return this.infos.size();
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
        LetgoalSelectHolder letgoalSelectHolder;
        // A new row is inflated only when no recycled view is offered; otherwise its holder comes
        // back from the tag.
        if (view == null) {
            letgoalSelectHolder = new LetgoalSelectHolder(this);
            view = this.inflater.inflate(R.layout.item_letgoal_select, null);
            letgoalSelectHolder.textView = (TextView) view.findViewById(R.id.item_name_text);
            view.setTag(letgoalSelectHolder);
        } else {
            letgoalSelectHolder = (LetgoalSelectHolder) view.getTag();
        }
        LetgoalInfo letgoalInfo = this.infos.get(i);
        letgoalSelectHolder.textView.setText("" + letgoalInfo.Name);
        // Both branches set background and text color, because a recycled row may still show the
        // other state's colors.
        if (letgoalInfo.isSel) {
            letgoalSelectHolder.textView.setBackgroundColor(-13487037);
            letgoalSelectHolder.textView.setTextColor(-1);
        } else {
            letgoalSelectHolder.textView.setBackgroundColor(16777215);
            letgoalSelectHolder.textView.setTextColor(-7236702);
        }
        return view;
    }
}
