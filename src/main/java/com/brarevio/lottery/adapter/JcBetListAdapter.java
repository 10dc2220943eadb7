/*
 * Binds match models into recycled list rows and totals the user's bet selections. getView fills a
 * ViewHolder per row and shows a date header only on the first row of each date. It attaches fresh
 * BetOptionClickListener and DateHeaderClickListener2 instances so that clicks act on that row's
 * model. Option clicks toggle flags in the model and call notifyDataSetChanged, after which
 * getSelectedCount walks filteredItems to build a ChartLayoutState from the selected odds. The
 * game name picks which option and odds lists both methods read.
 */
package com.brarevio.lottery.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.model.JcListItemNewModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.TimeUtil;
import com.brarevio.lottery.view.JcBet8opt;
import com.brarevio.lottery.view.JcBetBriefingData;

import java.util.ArrayList;

public final class JcBetListAdapter extends BaseJcListAdapter {
    public JcBetListAdapter(Context context, ArrayList<JcListItemNewModel> items, String gameName) {
        super(context, items, gameName);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Views are looked up once per inflated row and cached in the tag, and recycled rows reuse
        // them through getTag.
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder(this, (byte) 0);
            convertView = inflater.inflate(R.layout.item_jcdan_jz, null);
            holder.headerLayout = (LinearLayout) convertView.findViewById(R.id.linearLayout7);
            holder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.rl_item_jc_bet);
            holder.dateText = (TextView) convertView.findViewById(R.id.tv_date_jcbet);
            holder.arrowImage = (ImageView) convertView.findViewById(R.id.iv_arrow_jcbet);
            holder.expandLayout = (LinearLayout) convertView.findViewById(R.id.ll_item_jcbet_date_template);
            holder.oddsLayout = (LinearLayout) convertView.findViewById(R.id.betinfolayout);
            holder.idenText = (TextView) convertView.findViewById(R.id.tv_iden);
            holder.leagueText = (TextView) convertView.findViewById(R.id.tv_league);
            holder.matchTimeText = (TextView) convertView.findViewById(R.id.tv_match_time);
            holder.iconImage = (ImageView) convertView.findViewById(R.id.iv_icon);
            holder.homeNameText = (TextView) convertView.findViewById(R.id.tv_home_name);
            holder.homeSubText = (TextView) convertView.findViewById(R.id.tv_home_sub);
            holder.guestNameText = (TextView) convertView.findViewById(R.id.tv_guest_name);
            holder.betOptionsView = (JcBet8opt) convertView.findViewById(R.id.jcbet8opt);
            holder.homeOrderText = (TextView) convertView.findViewById(R.id.tv_iden_order_home);
            holder.guestOrderText = (TextView) convertView.findViewById(R.id.tv_iden_order_guest);
            holder.briefingView = (JcBetBriefingData) convertView.findViewById(R.id.jcbetbriefingdata);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        JcListItemNewModel model = this.filteredItems.get(position);
        // Row 0 has no row above it, so its header shows unless its own dateStr is empty. Later
        // rows compare with the row above: dates A, A, B give headers on rows 0 and 2 only.
        String previousDate = "";
        if (position - 1 >= 0) {
            previousDate = this.filteredItems.get(position - 1).dateStr;
        }
        if (previousDate.equals(model.dateStr)) {
            holder.itemLayout.setVisibility(View.GONE);
        } else {
            holder.itemLayout.setVisibility(View.VISIBLE);
            holder.dateText.setText(model.dateStr + " " + TimeUtil.getChineseWeekday(model.dateStr));
        }
        
        bindBriefing(model, holder.briefingView, holder.idenText, holder.leagueText, holder.matchTimeText, holder.iconImage, holder.oddsLayout);
        
        // Dates present in dateFilter show collapsed: the expand area is hidden and the arrow
        // switches drawable. Both states are set every time because rows are recycled.
        if (this.dateFilter.contains(model.dateStr)) {
            holder.expandLayout.setVisibility(View.GONE);
            holder.arrowImage.setImageResource(R.drawable.event_more_2);
        } else {
            holder.expandLayout.setVisibility(View.VISIBLE);
            holder.arrowImage.setImageResource(R.drawable.event_more);
        }
        holder.idenText.setText(model.idenStr);
        holder.leagueText.setText(model.leagueStr);
        // matchTime must be non-null because equals is called on it, and an empty value hides the
        // field.
        if (model.matchTime.equals("")) {
            holder.matchTimeText.setVisibility(View.GONE);
        } else {
            holder.matchTimeText.setVisibility(View.VISIBLE);
            holder.matchTimeText.setText(model.matchTime);
        }
        // Team names are cut to their first four characters, so a seven-character host shows only
        // its first four. host and guest must be non-null.
        if(model.host.length() <= 4){
            holder.homeNameText.setText(model.host);
        }else{
            holder.homeNameText.setText(model.host.substring(0, 4));
        }
        if(model.guest.length() <= 4){
            holder.guestNameText.setText(model.guest);
        }else{
            holder.guestNameText.setText(model.guest.substring(0, 4));
        }
        
        // New listeners are bound on every call because a recycled row may now show a different
        // model.
        holder.betOptionsView.setListener(new BetOptionClickListener(this, model));
        holder.betOptionsView.setData(model);
        holder.itemLayout.setOnClickListener(new DateHeaderClickListener2(this, model));
        
        // The order label shows as [n] only when the trimmed value is non-empty and
        // AppUtils.isDigits accepts it, so " 3 " becomes [3]. Otherwise it is hidden, so a
        // recycled row does not keep an old label.
        if (model.homeorder != null && model.homeorder.trim().length() > 0) {
            if (AppUtils.isDigits(model.homeorder.trim())) {
                holder.homeOrderText.setVisibility(View.VISIBLE);
                holder.homeOrderText.setText("[" + model.homeorder.trim() + "]");
            } else {
                holder.homeOrderText.setVisibility(View.GONE);
            }
        } else {
            holder.homeOrderText.setVisibility(View.GONE);
        }

        if (model.guestorder != null && model.guestorder.trim().length() > 0) {
            if (AppUtils.isDigits(model.guestorder.trim())) {
                holder.guestOrderText.setVisibility(View.VISIBLE);
                holder.guestOrderText.setText("[" + model.guestorder.trim() + "]");
            } else {
                holder.guestOrderText.setVisibility(View.GONE);
            }
        } else {
            holder.guestOrderText.setVisibility(View.GONE);
        }
        return convertView;
    }
    
    /**
     * Walks every filtered match and tallies the selected options. columnWidth counts all selected
     * options, rowHeight counts matches with at least one, and maxColumns counts those with
     * model.isdan set. Each such match also adds an ItemSelection and a FloatSeries of its
     * selected odds. For example, one match with options 0 and 3 selected and another with none
     * gives columnWidth 2, rowHeight 1 and one selection of count 2.
     */
    public final ChartLayoutState getSelectedCount() {
        ChartLayoutState state = new ChartLayoutState(this);
        ArrayList<String> data;
        ArrayList<Float> oddList;
        try {
            if ("Sporttrey305_dg2".equals(gameName)) {
                state.columnCount = 1;
            } else {
            	state.columnCount = 6;
            }
            for (int i = 0; i < filteredItems.size(); i++) {
                JcListItemNewModel model = filteredItems.get(i);
                if ("Sporttrey305_dg2".equals(gameName)) {
                    data = model.oddList4;
                } else {
                    data = model.oddList;
                }
                boolean[] selectedItems;
                if ("Sporttrey305_dg2".equals(gameName)) {
                    selectedItems = model.chooseItemList4;
                }else {
                    selectedItems = model.chooseItemList;
                }
                oddList = new ArrayList<>();
                int selectedCount = 0;
                // Only the first eight flags are read, so each selection array and odds list needs
                // at least eight entries. The odds at each selected index must parse as a float.
                for (int j = 0; j < 8; j++) {
                    if (selectedItems[j]) {
                    	state.columnWidth++;
                        oddList.add(Float.valueOf(Float.parseFloat(data.get(j))));
                        selectedCount++;
                    }
                }
                if (selectedCount > 0) {
                	state.rowHeight++;
                	state.selections.add(new ItemSelection(this, selectedCount, model.isdan));
                    if (model.isdan) {
                    	state.maxColumns++;
                    }
                    state.series.add(new FloatSeries(this, oddList, model.isdan));
                }
            }
            
        } catch (Exception ex) {
            // A parse or index failure ends the walk there, and the returned state keeps the
            // counts gathered before the failing option.
            Log.e("iws", "jcbetzjq getJcSelectedCount e:" + ex);
        }
        return state;
    }
}
