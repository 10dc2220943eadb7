/*
 * Shows one row per BetGroup of up to eight BetOption legs, with a checkbox to include the group,
 * a multiple selector, and computed bonus and stake figures. setItems supplies the groups, and
 * getView binds each row through a cached MultiBetViewHolder. The adapter itself listens to both
 * the checkbox and the NumberSelectView. Both callbacks write the new state back into the
 * BetGroup, set changed when the value actually differs, and notify the registered
 * SelectionChangeListener.
 */
package com.brarevio.lottery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.uitl.BetGroup;
import com.brarevio.lottery.uitl.BetOption;
import com.brarevio.lottery.view.NumberSelectView;
import com.brarevio.lottery.view.OnNumberSelectedListener;

import java.text.DecimalFormat;
import java.util.ArrayList;

public final class MultiBetAdapter extends BaseAdapter implements
        android.widget.CompoundButton.OnCheckedChangeListener,
        OnNumberSelectedListener {

    private LayoutInflater inflater;
    private ArrayList<BetGroup> items;
    /**
     * Formats money with exactly two decimals and no forced leading digit, so 6 prints as "6.00"
     * and 0.5 as ".50".
     */
    private DecimalFormat decimalFormat;
    public SelectionChangeListener listener;
    /**
     * Checkbox labels indexed by leg count minus one: one leg gives "单关" and three legs give
     * "3串1".
     */
    public String passLabels[];
    /**
     * Set true by either callback when a group's multiple or enabled flag changes; this class
     * never sets it back to false.
     */
    public boolean changed;
    private Context context;

    public MultiBetAdapter(Context context) {
        super();
        decimalFormat = new DecimalFormat("#.00");
        passLabels = (new String[] { "单关", "2串1", "3串1", "4串1", "5串1", "6串1",
                "7串1", "8串1" });
        changed = false;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public final void onNumberSelected(View view, int i) {
        // The selector's tag holds the row's holder, set in getView, which links the event to the
        // BetGroup currently bound to that row.
        MultiBetViewHolder holder = (MultiBetViewHolder) view.getTag();
        BetGroup group = holder.currentItem;
        if (group.multiple != i)
            changed = true;
        group.multiple = i;
        // Recomputes the same figures as getView, so the row updates without a full rebind. The
        // bonus starts at 2 and is multiplied by every leg's odds, so odds 1.5 and 2.0 give 6.00.
        // The stake is the multiple times that figure, so multiple 3 gives 18.00.
        float f2 = 2F;
        for (int j = 0; j < group.items.size(); j++) {
            holder.betContainerViews[j].setVisibility(View.VISIBLE);
            BetOption option = group.items.get(j);
            holder.vsTeamTextViews[j].setText(option.name);
            holder.teamsHolderViews[j].setText(option.label + "vs" + option.value);
            holder.letBallViews[j].setText(option.description + " (" + option.odds + ")");
            f2 *= option.odds;
        }
        holder.bonusText.setText(decimalFormat.format(f2));
        holder.betMoneyText.setText(decimalFormat.format(group.multiple * f2));
        if (listener != null)
            listener.onChanged();
    }

    public final void setListener(SelectionChangeListener changeListener) {
        listener = changeListener;
    }

    public final void setItems(ArrayList<BetGroup> data) {
        // Replaces the group list by reference and redraws; a null list yields zero rows.
        items = data;
        notifyDataSetChanged();
    }

    public final int getCount() {
        return items != null ? items.size() : 0;
    }

    public final Object getItem(int i) {
        return items.get(i);
    }

    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup) {
        MultiBetViewHolder holder;
        if (view == null) {
            holder = new MultiBetViewHolder(this, (byte) 0);

            view = inflater.inflate(R.layout.item_cai_multi_bet, null);
            holder.checkBox = (CheckBox) view.findViewById(R.id.multi_bet_check_box);
            holder.scheduleCount = (TextView) view.findViewById(R.id.schedule_count);

            holder.betContainerViews[0] = (LinearLayout) view
                    .findViewById(R.id.layout_bet1);
            holder.betContainerViews[1] = (LinearLayout) view
                    .findViewById(R.id.layout_bet2);
            holder.betContainerViews[2] = (LinearLayout) view
                    .findViewById(R.id.layout_bet3);
            holder.betContainerViews[3] = (LinearLayout) view
                    .findViewById(R.id.layout_bet4);
            holder.betContainerViews[4] = (LinearLayout) view
                    .findViewById(R.id.layout_bet5);
            holder.betContainerViews[5] = (LinearLayout) view
                    .findViewById(R.id.layout_bet6);
            holder.betContainerViews[6] = (LinearLayout) view
                    .findViewById(R.id.layout_bet7);
            holder.betContainerViews[7] = (LinearLayout) view
                    .findViewById(R.id.layout_bet8);

            holder.vsTeamTextViews[0] = (TextView) view
                    .findViewById(R.id.vs_team_text1);
            holder.teamsHolderViews[0] = (TextView) view
                    .findViewById(R.id.teams_holder1);
            holder.letBallViews[0] = (TextView) view
                    .findViewById(R.id.let_ball1);

            holder.vsTeamTextViews[1] = (TextView) view
                    .findViewById(R.id.vs_team_text2);
            holder.teamsHolderViews[1] = (TextView) view
                    .findViewById(R.id.teams_holder2);
            holder.letBallViews[1] = (TextView) view
                    .findViewById(R.id.let_ball2);

            holder.vsTeamTextViews[2] = (TextView) view
                    .findViewById(R.id.vs_team_text3);
            holder.teamsHolderViews[2] = (TextView) view
                    .findViewById(R.id.teams_holder3);
            holder.letBallViews[2] = (TextView) view
                    .findViewById(R.id.let_ball3);

            holder.vsTeamTextViews[3] = (TextView) view
                    .findViewById(R.id.vs_team_text4);
            holder.teamsHolderViews[3] = (TextView) view
                    .findViewById(R.id.teams_holder4);
            holder.letBallViews[3] = (TextView) view
                    .findViewById(R.id.let_ball4);

            holder.vsTeamTextViews[4] = (TextView) view
                    .findViewById(R.id.vs_team_text5);
            holder.teamsHolderViews[4] = (TextView) view
                    .findViewById(R.id.teams_holder5);
            holder.letBallViews[4] = (TextView) view
                    .findViewById(R.id.let_ball5);

            holder.vsTeamTextViews[5] = (TextView) view
                    .findViewById(R.id.vs_team_text6);
            holder.teamsHolderViews[5] = (TextView) view
                    .findViewById(R.id.teams_holder6);
            holder.letBallViews[5] = (TextView) view
                    .findViewById(R.id.let_ball6);

            holder.vsTeamTextViews[6] = (TextView) view
                    .findViewById(R.id.vs_team_text7);
            holder.teamsHolderViews[6] = (TextView) view
                    .findViewById(R.id.teams_holder7);
            holder.letBallViews[6] = (TextView) view
                    .findViewById(R.id.let_ball7);

            holder.vsTeamTextViews[7] = (TextView) view
                    .findViewById(R.id.vs_team_text8);
            holder.teamsHolderViews[7] = (TextView) view
                    .findViewById(R.id.teams_holder8);
            holder.letBallViews[7] = (TextView) view
                    .findViewById(R.id.let_ball8);

            holder.bonusText = (TextView) view
                    .findViewById(R.id.bonus_text);
            holder.betMoneyText = (TextView) view
                    .findViewById(R.id.bet_money_text);
            holder.matchCombTitle = (TextView) view
                    .findViewById(R.id.match_comb_context);
            holder.multipleSelector = (NumberSelectView) view
                    .findViewById(R.id.number_selector);

            view.setTag(holder);
        } else {
            holder = (MultiBetViewHolder) view.getTag();
        }
        BetGroup group = items.get(i);
        holder.currentItem = group;
        // The listener and the index tag are attached before setChecked. A callback fired by
        // setChecked on a recycled row therefore resolves to this row, whose enabled flag already
        // equals the new state, so changed is left as it is.
        holder.checkBox.setOnCheckedChangeListener(this);
        // The position is stored as a String, which onCheckedChanged parses back with
        // Integer.parseInt.
        holder.checkBox.setTag("" + i);
        holder.checkBox.setChecked(group.enabled);
        holder.multipleSelector.setTag(holder);
        // Caps the multiple at 99999. setValue comes last, so the selector is fully configured
        // before it shows the group's stored multiple.
        holder.multipleSelector.setMaxValue(99999);
        holder.multipleSelector.enableZeroMinimum();
        holder.multipleSelector.setUnitType(1);
        holder.multipleSelector.setSelectListener(this);
        holder.multipleSelector.setValue(group.multiple);
        // Hides all eight leg slots first, so a recycled row that showed more legs keeps no stale
        // ones. The loop below re-shows only as many slots as this group has legs.
        for (int j = 0; j < holder.betContainerViews.length; j++) {
            holder.betContainerViews[j].setVisibility(View.GONE);
        }

        // The row number is 1-based: position 0 shows "1".
        holder.scheduleCount.setText(String.valueOf(i + 1));
        float f2 = 2F;
        // The group may have at most eight legs, the number of slots in the holder arrays.
        for (int l = 0; l < group.items.size(); l++) {
            holder.betContainerViews[l].setVisibility(View.VISIBLE);
            BetOption option = group.items.get(l);
            holder.vsTeamTextViews[l].setText(option.name);
            holder.teamsHolderViews[l].setText(option.label + "vs" + option.value);
            holder.letBallViews[l].setText(option.description + " (" + option.odds + ")");
            f2 *= option.odds;
        }

        holder.bonusText.setText(decimalFormat.format(f2));
        holder.betMoneyText.setText(decimalFormat.format(f2 * group.multiple));
        // Needs at least one leg, since zero legs would index passLabels at -1. The leg count
        // picks the label, so two legs show "2串1".
        holder.checkBox.setText("  " + passLabels[group.items.size() - 1]);

        return view;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundbutton,
                                       boolean flag) {
        int i = Integer.parseInt((String) compoundbutton.getTag());
        BetGroup group = items.get(i);
        if (group.enabled != flag)
            changed = true;
        group.enabled = flag;
        if (listener != null)
            listener.onChanged();
        // The full redraw follows the listener call and rebinds every visible row from the updated
        // BetGroups.
        notifyDataSetChanged();
    }
}
