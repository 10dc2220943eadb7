/*
 * Adapter for two-option match rows over the base class's filteredItems. getView shows a date
 * header only where the date changes and collapses the detail of rows whose date is in dateFilter.
 * It attaches option clicks to JcBetOptionClickListener and header clicks to
 * DateHeaderClickListener4. getSelectionSummary walks the same filtered items to total the picks,
 * collect the odds of each picked item, and flag mixed picks.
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
import com.brarevio.lottery.uitl.TimeUtil;
import com.brarevio.lottery.view.JcBet2optLarge;
import com.brarevio.lottery.view.JcBetBriefingData;

import java.util.ArrayList;

/**
 * 竞彩列表 - 显示主队和客队赔率 (二选一选项)
 */
public final class JcBetListAdapter2 extends BaseJcListAdapter {
	
	/**
	 * Builds the summary: columnWidth counts every selected option, rowHeight counts items with at
	 * least one pick, and maxColumns counts those that are also isdan. selections and series get
	 * one entry per picked item. Example: an item with chooseItemList1[0] (odds "1.85") and
	 * chooseItemList2[2] (odds "2.10") adds 2 to columnWidth, 1 to rowHeight, and a series of
	 * [1.85, 2.10]. It also sets each item's hhtzChoose as a side effect.
	 */
	public final ChartLayoutState getSelectionSummary() {
        ChartLayoutState betdata = new ChartLayoutState(this);
        try {
            for (int i = 0; i < filteredItems.size(); i++) {
                JcListItemNewModel item = filteredItems.get(i);

                int currentSelectionCount = 0;
                ArrayList<Float> selectedOdds = new ArrayList<Float>();
                // The loops expect at least 3, 3, 31 and 8 flags in the four choice arrays, with
                // odds at the matching indexes.
                for (int j = 0; j < 3; j++) {
                    if (item.chooseItemList1[j]) {
                        betdata.columnWidth++;
                        currentSelectionCount++;

                        selectedOdds.add(Float.parseFloat(item.oddList1.get(j)));
                    }
                }

                for (int j = 0; j < 3; j++) {
                    if (item.chooseItemList2[j]) {
                        betdata.columnWidth++;
                        currentSelectionCount++;

                        selectedOdds.add(Float.parseFloat(item.oddList2.get(j)));
                    }
                }

                int scoreCount = 0;
                //检查混合投注选项
                //比分
                for (int j = 0; j < 31; j++) {
                    if (item.chooseItemList3[j]) {
                        betdata.columnWidth++;
                        currentSelectionCount++;
                        scoreCount++;

                        selectedOdds.add(Float.parseFloat(item.oddList3.get(j)));
                    }
                }
                int goalCount = 0;
                //总进球
                for (int j = 0; j < 8; j++) {
                    if (item.chooseItemList4[j]) {
                        betdata.columnWidth++;
                        currentSelectionCount++;
                        goalCount++;

                        selectedOdds.add(Float.parseFloat(item.oddList4.get(j)));
                    }
                }
                //比分选项优先于总进球选项决定类型
                if (scoreCount > 0) {
                    betdata.columnCount = 4;
                } else if (goalCount > 0 && betdata.columnCount != 4) {
                    betdata.columnCount = 6;
                }

                //保存是否选择混合投注
                if (scoreCount + goalCount > 0) {
                    item.hhtzChoose = true;
                } else {
                    item.hhtzChoose = false;
                }

                //保存是否选择投注的状态
                if (currentSelectionCount > 0) {
                    betdata.rowHeight++;
                    betdata.selections.add(new ItemSelection(this, currentSelectionCount, item.isdan));
                    if (item.isdan) {
                        betdata.maxColumns++;
                    }
                    betdata.series.add(new FloatSeries(this, selectedOdds, item.isdan));
                }
            }
        }
        catch (Exception e) {
            // A parse or index failure stops the scan. The summary is returned with the counts
            // gathered up to that point, including any partial counts for the failing item.
            Log.e("iws", "jcbet2x1 getJcSelectedCount e:" + e);
        }

        return betdata;
    }

    public JcBetListAdapter2(Context context, ArrayList<JcListItemNewModel> items, String betType) {
        super(context, items, betType);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        JcBetViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new JcBetViewHolder(this, (byte) 0);
            convertView = inflater.inflate(R.layout.jcbet2x1_item, null);
            viewHolder.rootLayout = (LinearLayout) convertView.findViewById(R.id.jcbetcontainer);
            viewHolder.dateHeaderLayout = (RelativeLayout) convertView.findViewById(R.id.jcbetdataitem_datetitle);
            viewHolder.dateText = (TextView) convertView.findViewById(R.id.jcbetdataadpter_tvtime);
            viewHolder.expandIcon = (ImageView) convertView.findViewById(R.id.jcbetdataadpter_imgaddicon);
            viewHolder.detailLayout = (LinearLayout) convertView.findViewById(R.id.ll_con);
            viewHolder.oddsLayout = (LinearLayout) convertView.findViewById(R.id.ll_yapan);
            viewHolder.identityText = (TextView) convertView.findViewById(R.id.jcbetdataadpter_tvidentity);
            viewHolder.leagueText = (TextView) convertView.findViewById(R.id.jcbetdataadpter_tvleague);
            viewHolder.matchTimeText = (TextView) convertView.findViewById(R.id.jcbetdataadpter_tvdeadline);
            viewHolder.statusIcon = (ImageView) convertView.findViewById(R.id.jcbetdataadpter_imgtitletljt);
            viewHolder.bet2optView = (JcBet2optLarge) convertView.findViewById(R.id.pc_table);
            viewHolder.briefingView = (JcBetBriefingData) convertView.findViewById(R.id.pc_briefing);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (JcBetViewHolder) convertView.getTag();
        }

        JcListItemNewModel jcItem = this.filteredItems.get(position);

        // The first row compares against "", so it gets a header unless its own dateStr is empty.
        int lastIndex = position - 1;
        String prevDate = lastIndex >= 0 ? this.filteredItems.get(lastIndex).dateStr : "";
        if (!prevDate.equals(jcItem.dateStr)) {
            viewHolder.dateHeaderLayout.setVisibility(View.VISIBLE);
            viewHolder.dateText.setText(jcItem.dateStr + " " + TimeUtil.getChineseWeekday(jcItem.dateStr));
        } else {
            viewHolder.dateHeaderLayout.setVisibility(View.GONE);
        }

        //显示选择数据
        bindBriefing(jcItem, viewHolder.briefingView, viewHolder.identityText, viewHolder.leagueText, viewHolder.matchTimeText, viewHolder.statusIcon, viewHolder.oddsLayout);

        //用日期来设置是否展开
        if (dateFilter.contains(jcItem.dateStr)) {
            viewHolder.detailLayout.setVisibility(View.GONE);
            viewHolder.expandIcon.setImageResource(R.drawable.arrow_expand_down);
        } else {
            viewHolder.detailLayout.setVisibility(View.VISIBLE);
            viewHolder.expandIcon.setImageResource(R.drawable.arrow_collapse_up);
        }
        //显示赛果信息
        viewHolder.identityText.setText(jcItem.idenStr);
        viewHolder.leagueText.setText(jcItem.leagueStr);
        if (jcItem.matchTime.equals("")) {
            viewHolder.matchTimeText.setVisibility(View.GONE);
        } else {
            viewHolder.matchTimeText.setVisibility(View.VISIBLE);
            viewHolder.matchTimeText.setText(jcItem.matchTime);
        }

        // Fresh listeners are made on every bind so a recycled view acts on its current item, not
        // an earlier one.
        viewHolder.bet2optView.setListener(new JcBetOptionClickListener(this, jcItem));
        viewHolder.bet2optView.setDataTo2x1(jcItem);
        viewHolder.dateHeaderLayout.setOnClickListener(new DateHeaderClickListener4(this, jcItem));
        return convertView;
    }
}
