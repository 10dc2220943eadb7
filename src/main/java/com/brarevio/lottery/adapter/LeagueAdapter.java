/*
 * Displays LeagueModel entries as selectable name tiles and keeps two flags per league:
 * isSelected, the live state changed by taps and bulk actions, and valueSelected, a snapshot of
 * it. getSelectedLeagueNames reports the selected names and also copies isSelected into
 * valueSelected, so it acts as the commit step. restoreSelection rolls isSelected back to the last
 * commit. Every method that changes isSelected calls notifyDataSetChanged so the tiles repaint.
 */
package com.brarevio.lottery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.model.LeagueModel;

import java.util.ArrayList;

public final class LeagueAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Packed ARGB colour ints, passed straight to setTextColor for selected and unselected tiles.
     */
    private int selectedTextColor = -1553408;
    private int unselectedTextColor = -10330533;

    private ArrayList<LeagueModel> leagues;

    public LeagueAdapter(Context context, ArrayList<LeagueModel> list) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.leagues = list;
    }

    /**
     * Names come back in list order; a null list gives an empty result and no snapshot is taken.
     */
    public final ArrayList<String> getSelectedLeagueNames() {
        ArrayList<String> list = new ArrayList<>();

        if (leagues != null) {
            for (int i = 0; i < leagues.size(); i++) {
                if ((leagues.get(i)).isSelected) {
                    list.add((leagues.get(i)).leagueName);
                }
                (leagues.get(i)).valueSelected = (leagues.get(i)).isSelected;
            }
            return list;
        }
        return list;
    }

    // Selects every league, or inverts the current selection when false
    public final void selectAll(boolean selectOrNot) {
        if (leagues != null) {
            for (int i = 0; i < leagues.size(); i++) {
                if (selectOrNot)
                    (leagues.get(i)).isSelected = true;
                else
                    (leagues.get(i)).isSelected = (leagues.get(i)).isSelected ? false : true;

            }

            notifyDataSetChanged();
            return;
        }
    }

    /**
     * Undoes changes made since the last getSelectedLeagueNames call; before any such call it
     * copies whatever valueSelected the models came with.
     */
    public final void restoreSelection() {
        if (leagues != null) {
            for (int i = 0; i < leagues.size(); i++)
                (leagues.get(i)).isSelected = (leagues.get(i)).valueSelected;
            notifyDataSetChanged();
            return;
        }
    }

    /**
     * Selects exactly the leagues whose name matches one of five fixed literals and clears all
     * others, so it replaces the current selection rather than adding to it.
     */
    public final void selectDefaultLeagues() {
        if (leagues != null) {
            for (int i = 0; i < leagues.size(); i++) {
                String s = (leagues.get(i)).leagueName;
                if (s.equals("\u82F1\u8D85") || s.equals("\u5FB7\u7532") || s.equals("\u610F\u7532") || s.equals("\u897F\u7532") || s.equals("\u6CD5\u7532"))
                    leagues.get(i).isSelected = true;
                else
                    leagues.get(i).isSelected = false;
            }

            notifyDataSetChanged();
            return;
        }
    }

    @Override
    public final int getCount() {
        return leagues.size();
    }

    @Override
    public final Object getItem(int position) {
        return leagues.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return (long) position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        LeagueViewHolder holder = null;

        // A holder is created only when a row is inflated; recycled rows reuse the holder kept in
        // their tag.
        if (view == null) {
            holder = new LeagueViewHolder(this, (byte) 0);
            view = inflater.inflate(R.layout.item_league, null);
            holder.nameView = (TextView) view.findViewById(R.id.name_view);
            holder.dividerView = view.findViewById(R.id.view_divider);
            view.setTag(holder);
        } else {
            holder = (LeagueViewHolder) view.getTag();
        }

        LeagueModel leagueModel = leagues.get(position);

        holder.nameView.setText(leagueModel.leagueName);

        // Background and text colour are set in both branches, so a recycled tile never keeps the
        // look of its former league.
        if (leagueModel.isSelected) {
            holder.nameView.setBackgroundResource(R.drawable.btn_select);
            holder.nameView.setTextColor(selectedTextColor);
        } else {
            holder.nameView.setBackgroundResource(R.drawable.btn_unselect);
            holder.nameView.setTextColor(unselectedTextColor);
        }

        // Only positions 0, 1 and 2 show the divider; from position 3 on it is GONE.
        if (position < 3)
            holder.dividerView.setVisibility(View.VISIBLE);
        else
            holder.dividerView.setVisibility(View.GONE);

        // A new listener bound to this league is attached on every bind and replaces the one left
        // on a recycled view.
        holder.nameView.setOnClickListener(new LeagueClickListener(this, leagueModel));

        return view;
    }
}
