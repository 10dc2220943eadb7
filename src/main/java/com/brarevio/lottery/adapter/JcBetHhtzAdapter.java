/*
 * Lists mixed-bet match rows grouped under date headers and tallies the user's picks. getView
 * binds each filteredItems model into a recycled row and attaches a fresh HhtzOptionClickListener,
 * HhtzRowClickListener and DateHeaderClickListener, which toggle the model's choose flags, report
 * through listener or listener4 and redraw. getSelectedCount walks the same models to build a
 * ChartLayoutState of counts and odds. It also sets each model's hhtzChoose, which getView reads
 * to style the button, so it must run after a toggle for that style to follow.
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
import com.brarevio.lottery.view.JcBet7opt;
import com.brarevio.lottery.view.JcBetBriefingData;

import java.util.ArrayList;

public final class JcBetHhtzAdapter extends BaseJcListAdapter {
	/**
	 * Receives a row's model when its hhtz button or option index 6 is tapped; while null, those
	 * taps do nothing.
	 */
	ItemSelectedListener listener4;

    public JcBetHhtzAdapter(Context context, ArrayList<JcListItemNewModel> list, String gameName) {
        super(context, list, gameName);
    }

    public final void setListener(ItemSelectedListener listener4) {
        this.listener4 = listener4;
    }

    /**
     * Builds a fresh ChartLayoutState from every model in filteredItems, scanning the five choose
     * arrays over 3, 3, 31, 8 and 9 slots and pairing each set flag with the odds string at the
     * same index in the matching oddList.
     */
    public final ChartLayoutState getSelectedCount() {
        ChartLayoutState cellSize = new ChartLayoutState(this);
        try {
            int i = 0;
            while (i < this.filteredItems.size()) {
                // Per-row tallies: isSelected counts all picks, while nums3 to nums5 count only
                // picks from the third to fifth arrays, which decide columnCount and hhtzChoose.
                int isSelected = 0;
                int nums3 = 0;
                int nums4 = 0;
                int nums5 = 0;
                JcListItemNewModel model = this.filteredItems.get(i);
                // Odds of this row's picks, kept in scan order: list1, then list2, list3, list4
                // and list5.
                ArrayList odds = new ArrayList();
                int j = 0;
                while (j < 3) {
                    if (model.chooseItemList1[j]) {
                        cellSize.columnWidth++;
                        // An odds string that isn't a number, or an odd list shorter than the
                        // scanned range, throws here; the catch below then returns the state built
                        // so far.
                        odds.add(Float.valueOf(Float.parseFloat(model.oddList1.get(j))));
                        isSelected++;
                    }
                    j++;
                }
                j = 0;
                while (j < 3) {
                    if (model.chooseItemList2[j]) {
                        cellSize.columnWidth++;
                        odds.add(Float.valueOf(Float.parseFloat(model.oddList2.get(j))));
                        isSelected++;
                    }
                    j++;
                }
                j = 0;
                while (j < 31) {
                    if (model.chooseItemList3[j]) {
                        cellSize.columnWidth++;
                        odds.add(Float.valueOf(Float.parseFloat(model.oddList3.get(j))));
                        isSelected++;
                        nums3++;
                    }
                    j++;
                }
                j = 0;
                while (j < 8) {
                    if (model.chooseItemList4[j]) {
                        cellSize.columnWidth++;
                        odds.add(Float.valueOf(Float.parseFloat(model.oddList4.get(j))));
                        isSelected++;
                        nums4++;
                    }
                    j++;
                }
                j = 0;
                while (j < 9) {
                    if (model.chooseItemList5[j]) {
                        cellSize.columnWidth++;
                        odds.add(Float.valueOf(Float.parseFloat(model.oddList5.get(j))));
                        isSelected++;
                        nums5++;
                    }
                    j++;
                }
                // columnCount is shared across rows. The two named games pin it to 1. Otherwise
                // any row with list3 or list5 picks sets 4, and a row with only list4 picks sets 6
                // unless 4 is already set. Example: list4 then list3 ends at 4, list3 then list4
                // also ends at 4, and list4 alone gives 6.
                if ("Sporttrey305_dg".equals(this.gameName)) {
                    cellSize.columnCount = 1;
                } else if ("Sporttrey_dg".equals(this.gameName)) {
                    cellSize.columnCount = 1;
                } else if (nums3 > 0 || nums5 > 0) {
                    cellSize.columnCount = 4;
                } else if (nums4 > 0 && cellSize.columnCount != 4) {
                    cellSize.columnCount = 6;
                }
                // Marks whether the row has picks beyond the first two arrays; getView styles the
                // hhtz button from this flag.
                if (nums3 + nums4 + nums5 > 0) {
                    model.hhtzChoose = true;
                } else {
                    model.hhtzChoose = false;
                }
                // Rows with no picks add nothing. Each picked row adds 1 to rowHeight, one
                // ItemSelection with its pick count and isdan flag, and one FloatSeries of its
                // odds, and isdan rows also add 1 to maxColumns. Example: two list1 picks plus one
                // list4 pick on an isdan row add 3 to columnWidth, 1 to rowHeight and 1 to
                // maxColumns.
                if (isSelected > 0) {
                    cellSize.rowHeight++;
                    cellSize.selections.add(new ItemSelection(this, isSelected, model.isdan));
                    if (model.isdan) {
                        cellSize.maxColumns++;
                    }
                    cellSize.series.add(new FloatSeries(this, odds, model.isdan));
                }
                i++;
            }
            return cellSize;
        } catch (Exception e) {
            Log.e("iws", "jcbethhtz getJcSelectedCount e:" + e);
        }
        return cellSize;
    }

    /**
     * Binds the model at position i to a row view. It reuses convertView and its JcHhtzViewHolder
     * when the list recycles one, and inflates item_jc_bet_hhtz otherwise.
     */
    @Override
    public final View getView(int i, View convertView, ViewGroup parent) {
        JcHhtzViewHolder viewHolder3;
        // Views are looked up once per inflated row and cached in the tag; later binds only read
        // the tag.
        if (convertView == null) {
            viewHolder3 = new JcHhtzViewHolder(this, (byte) 0);
            convertView = this.inflater.inflate(R.layout.item_jc_bet_hhtz, null);
            viewHolder3.headerLayout = (LinearLayout) convertView.findViewById(R.id.jc_hhtz_root_layout);
            viewHolder3.dateHeaderLayout = (RelativeLayout) convertView.findViewById(R.id.date_header);
            viewHolder3.dateText = (TextView) convertView.findViewById(R.id.jc_date_text);
            viewHolder3.dateArrow = (ImageView) convertView.findViewById(R.id.jc_hhtz_expand_icon);
            viewHolder3.expandLayout = (LinearLayout) convertView.findViewById(R.id.jc_hhtz_content_layout);
            viewHolder3.bottomLayout = (LinearLayout) convertView.findViewById(R.id.choose_layout);
            viewHolder3.idenText = (TextView) convertView.findViewById(R.id.iden_text);
            viewHolder3.leagueText = (TextView) convertView.findViewById(R.id.league_text);
            viewHolder3.matchTimeText = (TextView) convertView.findViewById(R.id.jc_match_time_text);
            viewHolder3.logoImage = (ImageView) convertView.findViewById(R.id.selector_icon);
            viewHolder3.homeText = (TextView) convertView.findViewById(R.id.guest_text);
            viewHolder3.pankouText = (TextView) convertView.findViewById(R.id.jc_bet_hhtz_pankou_text);
            viewHolder3.guestText = (TextView) convertView.findViewById(R.id.host_text);
            viewHolder3.bet7opt = (JcBet7opt) convertView.findViewById(R.id.bet7opt);
            viewHolder3.homeOrderText = (TextView) convertView.findViewById(R.id.home_order_text);
            viewHolder3.guestOrderText = (TextView) convertView.findViewById(R.id.guest_order_text);
            viewHolder3.hhtzBackground = convertView.findViewById(R.id.hhtz_background);
            viewHolder3.hhtzButton = (TextView) convertView.findViewById(R.id.hhtz_button);
            viewHolder3.briefingData = (JcBetBriefingData) convertView.findViewById(R.id.briefing_view);
            convertView.setTag(viewHolder3);
        } else {
            viewHolder3 = (JcHhtzViewHolder) convertView.getTag();
        }
        JcListItemNewModel model0 = this.filteredItems.get(i);
        // A date header shows only on the first row of each run of equal dates, found by comparing
        // with the previous row. Example: dates A, A, B show headers on rows 0 and 2.
        String lastDate0 = i - 1 >= 0 ? this.filteredItems.get(i - 1).dateStr : "";
        if (lastDate0.equals(model0.dateStr)) {
            viewHolder3.dateHeaderLayout.setVisibility(View.GONE);
        } else {
            viewHolder3.dateHeaderLayout.setVisibility(View.VISIBLE);
            viewHolder3.dateText.setText(String.valueOf(model0.dateStr) + " " + TimeUtil.getChineseWeekday(model0.dateStr));
        }
        bindBriefing(model0, viewHolder3.briefingData, viewHolder3.idenText, viewHolder3.leagueText, viewHolder3.matchTimeText, viewHolder3.logoImage, viewHolder3.bottomLayout);
        // Dates in dateFilter are collapsed: the body is hidden and the arrow switches to its
        // expand icon.
        if (this.dateFilter.contains(model0.dateStr)) {
            viewHolder3.expandLayout.setVisibility(View.GONE);
            viewHolder3.dateArrow.setImageResource(R.drawable.arrow_expand_down);
        } else {
            viewHolder3.expandLayout.setVisibility(View.VISIBLE);
            viewHolder3.dateArrow.setImageResource(R.drawable.arrow_collapse_up);
        }
        viewHolder3.idenText.setText(model0.idenStr);
        viewHolder3.leagueText.setText(model0.leagueStr);
        // A pankouStr of "0" hides the handicap text. A value containing "-" is shown as is in one
        // color, and any other value gets a leading "+" in another, e.g. "1" shows "+1" while "-1"
        // shows "-1".
        if (!model0.pankouStr.equals("0")) {
            viewHolder3.pankouText.setVisibility(View.VISIBLE);
            viewHolder3.pankouText.setText(String.valueOf(model0.pankouStr));
            if (model0.pankouStr.contains("-")) {
                viewHolder3.pankouText.setTextColor(-15105791);
                viewHolder3.pankouText.setText(String.valueOf(model0.pankouStr));
            } else {
                viewHolder3.pankouText.setTextColor(-1553408);
                viewHolder3.pankouText.setText("+" + model0.pankouStr);
            }
        } else {
            viewHolder3.pankouText.setVisibility(View.GONE);
        }
        if (model0.matchTime.equals("")) {
            viewHolder3.matchTimeText.setVisibility(View.GONE);
        } else {
            viewHolder3.matchTimeText.setVisibility(View.VISIBLE);
            viewHolder3.matchTimeText.setText(model0.matchTime);
        }
        int i3;
        // Only for Sporttrey_dg: the option grid is swapped for the hhtz background when both
        // oddList2 and oddList1 are null or hold fewer than 3 odds; if oddList2 has 3 or more, the
        // grid stays.
        if (this.gameName.equals("Sporttrey_dg")) {
            boolean twoOddEmpty = false;
            if (model0.oddList2 == null || model0.oddList2.size() < 3) {
                i3 = 1;
            } else {
                i3 = 0;
            }
            if (i3 != 0) {
                if (model0.oddList1 == null || model0.oddList1.size() < 3) {
                    twoOddEmpty = true;
                } else {
                    twoOddEmpty = false;
                }
            }
            if (twoOddEmpty) {
                viewHolder3.bet7opt.setVisibility(View.GONE);
                viewHolder3.hhtzBackground.setVisibility(View.VISIBLE);
            } else {
                viewHolder3.bet7opt.setVisibility(View.VISIBLE);
                viewHolder3.hhtzBackground.setVisibility(View.GONE);
            }
            // hhtzChoose comes from the last getSelectedCount run, so the closed or open
            // background reflects picks only as of that call.
            if (model0.hhtzChoose) {
                viewHolder3.hhtzBackground.setBackgroundResource(R.drawable.hhtz_bg_closed);
                viewHolder3.hhtzButton.setTextColor(-1);
            } else {
                viewHolder3.hhtzBackground.setBackgroundResource(R.drawable.hhtz_bg_open);
                viewHolder3.hhtzButton.setTextColor(-10330533);
            }
            // A null or empty chooseStr falls back to the fixed label.
            if (model0.chooseStr == null || model0.chooseStr.length() <= 0) {
                viewHolder3.hhtzButton.setText("展开全部");
            } else {
                viewHolder3.hhtzButton.setText(model0.chooseStr);
            }
        }
        // Team names longer than 4 characters are cut to their first 4, e.g. a 6-character name
        // loses its last 2.
        if (model0.host.length() <= 4) {
            viewHolder3.homeText.setText(model0.host);
        } else {
            viewHolder3.homeText.setText(model0.host.substring(0, 4));
        }
        if (model0.guest.length() <= 4) {
            viewHolder3.guestText.setText(model0.guest);
        } else {
            viewHolder3.guestText.setText(model0.guest.substring(0, 4));
        }
        // New listeners are made on every bind; otherwise a recycled view would keep callbacks
        // bound to an earlier row's model.
        viewHolder3.bet7opt.setListener(new HhtzOptionClickListener(this, model0, i));
        viewHolder3.hhtzButton.setOnClickListener(new HhtzRowClickListener(this, model0, i));
        viewHolder3.bet7opt.setData(model0);
        if ("Sporttrey305_dg".equals(this.gameName)) {
            viewHolder3.bet7opt.hideHhtz();
        }
        viewHolder3.dateHeaderLayout.setOnClickListener(new DateHeaderClickListener(this, model0));
        // Order numbers are shown in brackets only when the trimmed text is non-empty and passes
        // AppUtils.isDigits, e.g. " 12 " shows "[12]". Null, blank or other text hides the view.
        if (model0.homeorder == null || model0.homeorder.trim().length() <= 0) {
            viewHolder3.homeOrderText.setVisibility(View.GONE);
        } else if (AppUtils.isDigits(model0.homeorder.trim())) {
            viewHolder3.homeOrderText.setVisibility(View.VISIBLE);
            viewHolder3.homeOrderText.setText("[" + model0.homeorder.trim() + "]");
        } else {
            viewHolder3.homeOrderText.setVisibility(View.GONE);
        }
        if (model0.guestorder == null || model0.guestorder.trim().length() <= 0) {
            viewHolder3.guestOrderText.setVisibility(View.GONE);
        } else if (AppUtils.isDigits(model0.guestorder.trim())) {
            viewHolder3.guestOrderText.setVisibility(View.VISIBLE);
            viewHolder3.guestOrderText.setText("[" + model0.guestorder.trim() + "]");
        } else {
            viewHolder3.guestOrderText.setVisibility(View.GONE);
        }
        return convertView;
    }
}
