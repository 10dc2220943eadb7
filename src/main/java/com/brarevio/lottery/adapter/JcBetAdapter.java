/*
 * Adapter that draws one row per filtered match and also summarises the current selections.
 * getView reuses rows through an ItemViewHolder stored in the view's tag. It shows a date header
 * only where the date changes, and binds team, league and choice text. It also attaches click
 * listeners that route date taps to the base adapter's date filter and choice taps to the
 * OnItemSelectedListener in listener2. getSelectedCount walks the same filtered items and turns
 * their boolean choice flags and odds strings into a ChartLayoutState.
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
import com.brarevio.lottery.view.JcBetBriefingData;

import java.util.ArrayList;

public final class JcBetAdapter extends BaseJcListAdapter{

    /**
     * Package-visible so that ChooseClickListener can read it at click time; stays null until
     * setListener is called.
     */
    OnItemSelectedListener listener2;
    public JcBetAdapter(Context context, ArrayList<JcListItemNewModel> items, String gameCode)
    {
        super(context, items, gameCode);
    }

    public final void setListener(OnItemSelectedListener listener)
    {
        this.listener2 = listener;
    }

    /**
     * Builds a fresh ChartLayoutState on each call from the selection flags in filteredItems;
     * nothing is cached between calls.
     */
    public final ChartLayoutState getSelectedCount()
    {
        ChartLayoutState chartModule = new ChartLayoutState(this);
        try
        {
            // The column count depends only on the game name: 3, 1, or 4 for any other name.
            if("RQBIFEN".equals(gameName))
                chartModule.columnCount = 3;

            else if("Sporttrey304_dg".equals(gameName)) {
                chartModule.columnCount = 1;
            }
            else {
                chartModule.columnCount = 4;
            }

            // columnWidth is summed over all items, while oldColumnWidth counts selected flags
            // within one item only.
            for(int i = 0; i < filteredItems.size(); i++)
            {
                JcListItemNewModel item = filteredItems.get(i);
                int oldColumnWidth = 0;
                ArrayList<String> oddList = null;
                boolean[] chooseItemList = null;
                // This game reads the second pair of parallel lists; index j in the flag array
                // matches index j in the odds list.
                if ("Sporttrey304_dg".equals(gameName)) {
                    oddList = item.oddList5;
                    chooseItemList = item.chooseItemList5;
                }
                else{
                    oddList = item.oddList;
                    chooseItemList = item.chooseItemList;
                }

                ArrayList<Float> add = new ArrayList<Float>();
                // Example: flags {true, false, true} with odds {"2.05", "3.10", "-"} add 2.05 and
                // the fallback value, raising both counters by 2.
                for(int j = 0; j < chooseItemList.length; j++)
                {
                    if(chooseItemList[j])
                    {
                        chartModule.columnWidth++;
                        oldColumnWidth++;
                        float odds = 0;
                        // Only a parse failure is handled here; any other exception leaves this
                        // loop and is caught by the outer catch.
                        try
                        {
                            String oddsStr = oddList.get(j);
                            odds = Float.parseFloat(oddsStr);
                        }
                        catch(NumberFormatException e)
                        {
                            // An odds string that will not parse falls back to 1.54 for game
                            // category 2 and to 1 otherwise, so one selection still adds one
                            // value.
                            if(AppUtils.getGameCategory(gameName) == 2)
                                odds = 1.54f;
                            else
                                odds = 1;
                        }
                        add.add(odds);
                    }
                }
                // Items with no selected flag add nothing, so selections and series stay in step,
                // one entry per item that has at least one selection.
                if(oldColumnWidth > 0)
                {
                    chartModule.rowHeight++;
                    chartModule.selections.add(new ItemSelection(this, oldColumnWidth, item.isdan));
                    // maxColumns counts the items that have selections and are flagged isdan.
                    if(item.isdan)
                    {
                        chartModule.maxColumns++;
                    }
                    chartModule.series.add(new FloatSeries(this, add, item.isdan));
                }
            }
        }
        catch(Exception ex)
        {
            // Logged only; the caller still gets the state as far as the loop got, with no sign
            // that it is incomplete.
            android.util.Log.e("iws", "jcbetbf getJcSelectedCount e:" + ex);
        }

        return chartModule;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {

        ItemViewHolder holder;
        // A null convertView means a new row: inflate it, look up every child once and keep the
        // holder in the view's tag.
        if(convertView == null)
        {
            holder = new ItemViewHolder(this);
            convertView = inflater.inflate(R.layout.item_sp_main, null);
            holder.parentLayout = (LinearLayout)convertView.findViewById(R.id.ll_parent);
            holder.dateLayout = (RelativeLayout)convertView.findViewById(R.id.rl_date);
            holder.dateText = (TextView)convertView.findViewById(R.id.tv_date);
            holder.triangleImage = (ImageView)convertView.findViewById(R.id.iv_triangleImg);
            holder.triangleContainer = (LinearLayout)convertView.findViewById(R.id.ll_triangleContainer);
            holder.matchInfoContainer = (LinearLayout)convertView.findViewById(R.id.ll_matchInfoContainer);
            holder.idenText = (TextView)convertView.findViewById(R.id.tv_iden);
            holder.leagueText = (TextView)convertView.findViewById(R.id.tv_leageName);
            holder.matchTimeText = (TextView)convertView.findViewById(R.id.tv_matchTime);
            holder.addToDanImage = (ImageView)convertView.findViewById(R.id.iv_addToDan);
            holder.hostText = (TextView)convertView.findViewById(R.id.tv_leftTeam);
            holder.vsText = (TextView)convertView.findViewById(R.id.tv_vs);
            holder.guestText = (TextView)convertView.findViewById(R.id.tv_rightTeam);
            holder.chooseLayout = (LinearLayout)convertView.findViewById(R.id.ll_choose);
            holder.chooseText = (TextView)convertView.findViewById(R.id.tv_choose);
            holder.homeOrderText = (TextView)convertView.findViewById(R.id.tv_homeorder);
            holder.guestOrderText = (TextView)convertView.findViewById(R.id.tv_guestorder);
            holder.briefingData = (JcBetBriefingData)convertView.findViewById(R.id.jc_briefingdata);
            convertView.setTag(holder);
        }
        else
        {
            holder = ((ItemViewHolder)convertView.getTag());
        }

        JcListItemNewModel curItem = filteredItems.get(position);
        // For position 0 the previous date is the empty string, so the first row shows its header
        // unless its own date is empty.
        String preDate = "";
        if(position - 1 >= 0)
            preDate = filteredItems.get(position - 1).dateStr;

        // A header appears only where the date differs from the row above, so each run of
        // same-date matches shares one header.
        if(!preDate.equals(curItem.dateStr))
        {
            if(gameName.equals("Sporttrey308"))
            {
                holder.dateLayout.setBackgroundResource(R.drawable.normal_list);
            }
            holder.dateLayout.setVisibility(View.VISIBLE);
            holder.dateText.setText((new StringBuilder(String.valueOf(curItem.dateStr))).append(" ").append(TimeUtil.getChineseWeekday(curItem.dateStr)).toString());
        }
        else
        {
            holder.dateLayout.setVisibility(View.GONE);
        }

        // This runs before the date-filter check, so on a filtered date the briefing view is
        // hidden whatever bindBriefing set.
        bindBriefing(curItem, holder.briefingData, holder.idenText, holder.leagueText, holder.matchTimeText, holder.addToDanImage, holder.matchInfoContainer);

        // When the row's date is in the filter, the triangle and briefing are hidden; otherwise
        // the triangle is shown with the sp_go image.
        if(dateFilter.contains(curItem.dateStr))
        {
            holder.triangleContainer.setVisibility(View.GONE);
            holder.briefingData.setVisibility(View.GONE);
        }
        else
        {
            holder.triangleContainer.setVisibility(View.VISIBLE);
            holder.triangleImage.setImageResource(R.drawable.sp_go);
        }

        holder.idenText.setText(curItem.idenStr);
        holder.leagueText.setText(curItem.leagueStr);
        if(curItem.matchTime.equals(""))
        {
            holder.matchTimeText.setVisibility(View.GONE);
        }
        else
        {
            holder.matchTimeText.setVisibility(View.VISIBLE);
            holder.matchTimeText.setText(curItem.matchTime);
        }

        // Team names longer than 4 characters are cut: a 6-character host name shows only its
        // first 4.
        int leftLength = 4;
        int rightLength = 4;
        if(curItem.host.length() <= leftLength)
            holder.hostText.setText(curItem.host);
        else
            holder.hostText.setText(curItem.host.substring(0, leftLength));
        if(curItem.guest.length() <= rightLength)
            holder.guestText.setText(curItem.guest);
        else
            holder.guestText.setText(curItem.guest.substring(0, rightLength));

        // An empty choice string shows a grey prompt on the unselected background; otherwise the
        // chosen text is shown in white on the selected one.
        if(curItem.chooseStr.equals(""))
        {
            holder.chooseLayout.setBackgroundResource(R.drawable.match_result_not_selected);
            holder.chooseText.setText("\u70B9\u51FB\u5C55\u793A\u6295\u6CE8\u9009\u9879");
            holder.chooseText.setTextColor(0xff9c9c9c);
        }
        else
        {
            holder.chooseLayout.setBackgroundResource(R.drawable.match_result_selected);
            holder.chooseText.setText(curItem.chooseStr);
            holder.chooseText.setTextColor(0xffffffff);
        }

        // Listeners are recreated on each bind because recycled views would otherwise keep the
        // previous item's model.
        holder.dateLayout.setOnClickListener(new DateClickListener(this, curItem));
        holder.chooseText.setOnClickListener(new ChooseClickListener(this, curItem, position));
        // A home rank is shown in brackets only when its trimmed text is non-empty and passes
        // AppUtils.isDigits, for example " 12 " shows as "[12]".
        if(curItem.homeorder != null && curItem.homeorder.trim().length() > 0) {
            if(AppUtils.isDigits(curItem.homeorder.trim())){
                holder.homeOrderText.setVisibility(View.VISIBLE);
                holder.homeOrderText.setText("[" + curItem.homeorder.trim() + "]");
            }else {
                holder.homeOrderText.setVisibility(View.GONE);
            }
        }else {
            holder.homeOrderText.setVisibility(View.GONE);
        }

        // The guest rank follows the same rule as the home rank.
        if(curItem.guestorder != null && curItem.guestorder.trim().length() > 0) {
            if(AppUtils.isDigits(curItem.guestorder.trim())){
                holder.guestOrderText.setVisibility(View.VISIBLE);
                holder.guestOrderText.setText("[" + curItem.guestorder.trim() + "]");
            }else {
                holder.guestOrderText.setVisibility(View.GONE);
            }
        }else {
            holder.guestOrderText.setVisibility(View.GONE);
        }

        return convertView;
    }

}
