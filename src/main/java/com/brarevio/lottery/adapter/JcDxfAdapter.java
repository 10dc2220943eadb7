/*
 * Lists dxf match rows that each offer two options. getView binds each row, shows a date header
 * only where the date differs from the previous row, and collapses rows whose date is in
 * dateFilter. It also wires the two-option selector and header clicks to listeners that change the
 * model and redraw. countSelected walks the filtered rows and totals the chosen options into a
 * ChartLayoutState, with one selection and one odds series for each row that has any choice.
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
import com.brarevio.lottery.view.JcBet2opt;
import com.brarevio.lottery.view.JcBetBriefingData;

import java.util.ArrayList;

public final class JcDxfAdapter extends BaseJcListAdapter {
   public JcDxfAdapter(Context context, ArrayList<JcListItemNewModel> list, String redirectPage) {
      super(context, list, redirectPage);
   }

   /**
    * Counts are added to the fresh ChartLayoutState. Example: row A with both options chosen, plus
    * row B with one option chosen and isdan set, adds 3 to columnWidth, 2 to rowHeight and 1 to
    * maxColumns. It also adds two selections with counts 2 and 1.
    */
   public final ChartLayoutState countSelected() {
      ChartLayoutState state = new ChartLayoutState(this);

      // Any exception, such as a non-numeric odds string, is logged and ends the walk early. The
      // partly filled state is still returned.
      try {
         for(int i = 0; i < this.filteredItems.size(); ++i) {
            JcListItemNewModel item = this.filteredItems.get(i);
            ArrayList odds = new ArrayList<>();
            int selected = 0;

            // Only indexes 0 and 1 are read, so chooseItemList and oddList need at least two
            // entries. The odds text at each chosen index is parsed to a float.
            for(int j = 0; j < 2; ++j) {
               if (item.chooseItemList[j]) {
                  ++state.columnWidth;
                  odds.add(Float.valueOf(Float.parseFloat(item.oddList.get(j))));
                  ++selected;
               }
            }

            // Rows with nothing chosen add no row, selection or series, so selections and series
            // stay index-aligned.
            if (selected > 0) {
               ++state.rowHeight;
               state.selections.add(new ItemSelection(this, selected, item.isdan));
               if (item.isdan) {
                  ++state.maxColumns;
               }

               state.series.add(new FloatSeries(this, odds, item.isdan));
            }
         }
      } catch (Exception e) {
         Log.e("iws", "jcjlbetdxf getJcSelectedCount e:" + e);
      }

      return state;
   }

   @Override
   public final View getView(final int position, View convertView, ViewGroup parent) {
      View resultView;
      final DxfViewHolder holder;
      // A row view is inflated only when there is none to recycle. Its holder is kept as the tag
      // and read back on reuse.
      if (convertView == null) {
         holder = new DxfViewHolder(this, (byte)0);
         resultView = this.inflater.inflate(R.layout.item_jc_dxf, null);
         holder.rootLayout = (LinearLayout)resultView.findViewById(R.id.jc_hhtz_root_layout);
         holder.dateHeader = (RelativeLayout)resultView.findViewById(R.id.date_header);
         holder.dateText = (TextView)resultView.findViewById(R.id.jc_date_text);
         holder.expandIcon = (ImageView)resultView.findViewById(R.id.jc_hhtz_expand_icon);
         holder.contentLayout = (LinearLayout)resultView.findViewById(R.id.jc_hhtz_content_layout);
         holder.guestText = (TextView)resultView.findViewById(R.id.guest_text);
         holder.oddText = (TextView)resultView.findViewById(R.id.odd_text);
         holder.hostText = (TextView)resultView.findViewById(R.id.host_text);
         holder.chooseLayout = (LinearLayout)resultView.findViewById(R.id.choose_layout);
         holder.idenText = (TextView)resultView.findViewById(R.id.iden_text);
         holder.leagueText = (TextView)resultView.findViewById(R.id.league_text);
         holder.matchTimeText = (TextView)resultView.findViewById(R.id.jc_match_time_text);
         holder.oddsSelector = (JcBet2opt)resultView.findViewById(R.id.odds_selector);
         holder.selectorIcon = (ImageView)resultView.findViewById(R.id.selector_icon);
         holder.briefingView = (JcBetBriefingData)resultView.findViewById(R.id.briefing_view);
         resultView.setTag(holder);
      } else {
         resultView = convertView;
         holder = (DxfViewHolder)convertView.getTag();
      }

      JcListItemNewModel model = this.filteredItems.get(position);
      String lastDate = "";
      // The first row compares against an empty string, so it shows its header unless its own date
      // is empty. Dates X, X, Y show headers on rows 0 and 2.
      if (position - 1 >= 0) {
         lastDate = this.filteredItems.get(position - 1).dateStr;
      }

      String date = model.dateStr;
      boolean sameAsPrevious = lastDate.equals(date);
      if (!sameAsPrevious) {
         holder.dateHeader.setVisibility(View.VISIBLE);
         holder.dateText.setText(model.dateStr + " " + TimeUtil.getChineseWeekday(model.dateStr));
      } else {
         holder.dateHeader.setVisibility(View.GONE);
      }

      this.bindBriefing(model, holder.briefingView, holder.idenText, holder.leagueText, holder.matchTimeText, holder.selectorIcon, holder.chooseLayout);
      // Rows whose date is in dateFilter hide their content.
      if (this.dateFilter.contains(model.dateStr)) {
         holder.contentLayout.setVisibility(View.GONE);
         holder.expandIcon.setImageResource(R.drawable.arrow_expand_down);
      } else {
         holder.contentLayout.setVisibility(View.VISIBLE);
         holder.expandIcon.setImageResource(R.drawable.arrow_collapse_up);
      }

      holder.idenText.setText(model.idenStr);
      holder.leagueText.setText(model.leagueStr);
      // Visibility is set in both branches because a recycled view keeps whatever the previous row
      // left.
      if (model.matchTime.equals("")) {
         holder.matchTimeText.setVisibility(View.GONE);
      } else {
         holder.matchTimeText.setVisibility(View.VISIBLE);
         holder.matchTimeText.setText(model.matchTime);
      }

      holder.guestText.setText(model.guest);
      holder.hostText.setText(model.host);
      // The third odds entry is shown as a separate text only when the list holds at least three.
      if (model.oddList != null && model.oddList.size() >= 3) {
         holder.oddText.setText(model.oddList.get(2));
      }

      // New listeners are made on each bind, so clicks act on the model now shown in this row, not
      // on one a recycled view showed earlier.
      holder.oddsSelector.setChooseListener(new DxfChooseListener(this, model));
      holder.oddsSelector.setData(model, 0);
      holder.dateHeader.setOnClickListener(new DxfItemClickListener(this, model));
      return resultView;
   }
}
