/*
 * Lists hhtz match rows that carry four option groups. The first two are bound inline through
 * two-option selectors, and the panel click goes to choiceListener. countSelected totals chosen
 * options over filteredItems into a ChartLayoutState and also writes each row's hhtzChoose flag.
 * getView reads that flag to style the panel, so countSelected must run after a change for the
 * styling to match. getView also binds date headers, collapse state from dateFilter, the signed
 * pankou text and the selector listeners.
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

public final class JcHhtzAdapter extends BaseJcListAdapter {
   /**
    * Set through setChoiceListener. While it is null, panel clicks do nothing.
    */
   ItemSelectedListener choiceListener;

   public JcHhtzAdapter(Context context, ArrayList<JcListItemNewModel> list, String redirectPage) {
      super(context, list, redirectPage);
   }

   public final void setChoiceListener(ItemSelectedListener listener) {
      this.choiceListener = listener;
   }

   /**
    * Besides counting, this sets hhtzChoose on every row it reaches, so its result affects how
    * rows are drawn afterwards.
    */
   public final ChartLayoutState countSelected() {
      ChartLayoutState state = new ChartLayoutState(this);

      try {
         for(int i = 0; i < this.filteredItems.size(); ++i) {
            JcListItemNewModel item = this.filteredItems.get(i);
            ArrayList odds = new ArrayList<>();
            int selected = 0;

            int j;
            // Groups 1 to 3 read indexes 0 and 1, and group 4 reads 0 to 11, so the matching
            // choose and odds lists must be at least that long.
            for(j = 0; j < 2; ++j) {
               if (item.chooseItemList1[j]) {
                  ++state.columnWidth;
                  odds.add(Float.valueOf(Float.parseFloat(item.oddList1.get(j))));
                  ++selected;
               }
            }

            for(j = 0; j < 2; ++j) {
               if (item.chooseItemList2[j]) {
                  ++state.columnWidth;
                  odds.add(Float.valueOf(Float.parseFloat(item.oddList2.get(j))));
                  ++selected;
               }
            }

            int thirdSelected = 0;

            for(j = 0; j < 2; ++j) {
               if (item.chooseItemList3[j]) {
                  ++state.columnWidth;
                  odds.add(Float.valueOf(Float.parseFloat(item.oddList3.get(j))));
                  ++thirdSelected;
                  ++selected;
               }
            }

            int fourthSelected = 0;

            for(j = 0; j < 12; ++j) {
               if (item.chooseItemList4[j]) {
                  ++state.columnWidth;
                  odds.add(Float.valueOf(Float.parseFloat(item.oddList4.get(j))));
                  ++fourthSelected;
                  ++selected;
               }
            }

            // columnCount is only ever raised to 4 here, never reset, so a single row with a
            // fourth-group choice sets it for the whole state.
            if (fourthSelected > 0) {
               state.columnCount = 4;
            }

            // the third and fourth option groups are chosen through the extra-options panel
            if (thirdSelected + fourthSelected > 0) {
               item.hhtzChoose = true;
            } else {
               item.hhtzChoose = false;
            }

            // Example: a non-dan row with one choice in group 1 and two in group 4 adds 3 to
            // columnWidth and 1 to rowHeight. It also adds one selection with count 3 and one
            // series of three odds, sets columnCount to 4 and sets hhtzChoose true.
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
         Log.e("iws", "jcbethhtz getJcSelectedCount e:" + e);
      }

      return state;
   }

   @Override
   public final View getView(final int position, View convertView, ViewGroup parent) {
      View resultView;
      final HhtzViewHolder2 holder;
      if (convertView == null) {
         holder = new HhtzViewHolder2(this, (byte)0);
         resultView = this.inflater.inflate(R.layout.item_jc_hhtz, null);
         holder.rootLayout = (LinearLayout)resultView.findViewById(R.id.jc_hhtz_root_layout);
         holder.dateHeader = (RelativeLayout)resultView.findViewById(R.id.date_header);
         holder.dateText = (TextView)resultView.findViewById(R.id.jc_date_text);
         holder.expandIcon = (ImageView)resultView.findViewById(R.id.jc_hhtz_expand_icon);
         holder.contentLayout = (LinearLayout)resultView.findViewById(R.id.jc_hhtz_content_layout);
         holder.guestText = (TextView)resultView.findViewById(R.id.guest_text);
         holder.hostText = (TextView)resultView.findViewById(R.id.host_text);
         holder.pankouText = (TextView)resultView.findViewById(R.id.jc_hhtz_pankou_text);
         holder.chooseLayout = (LinearLayout)resultView.findViewById(R.id.choose_layout);
         holder.idenText = (TextView)resultView.findViewById(R.id.iden_text);
         holder.leagueText = (TextView)resultView.findViewById(R.id.league_text);
         holder.matchTimeText = (TextView)resultView.findViewById(R.id.jc_match_time_text);
         holder.oddsSelectorTwo = (JcBet2opt)resultView.findViewById(R.id.odds_selector_two);
         holder.oddsSelectorOne = (JcBet2opt)resultView.findViewById(R.id.odds_selector_one);
         holder.hhtzLayout = (LinearLayout)resultView.findViewById(R.id.hhtz_layout);
         holder.hhtzText = (TextView)resultView.findViewById(R.id.hhtz_text);
         holder.selectorIcon = (ImageView)resultView.findViewById(R.id.selector_icon);
         holder.briefingView = (JcBetBriefingData)resultView.findViewById(R.id.briefing_view);
         resultView.setTag(holder);
      } else {
         resultView = convertView;
         holder = (HhtzViewHolder2)convertView.getTag();
      }

      JcListItemNewModel model = this.filteredItems.get(position);
      String lastDate = "";
      // The first row compares against an empty string, so it shows a header unless its own date
      // is empty.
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
      // Rows whose date is in dateFilter collapse their content.
      if (this.dateFilter.contains(model.dateStr)) {
         holder.contentLayout.setVisibility(View.GONE);
         holder.expandIcon.setImageResource(R.drawable.arrow_expand_down);
      } else {
         holder.contentLayout.setVisibility(View.VISIBLE);
         holder.expandIcon.setImageResource(R.drawable.arrow_collapse_up);
      }

      holder.idenText.setText(model.idenStr);
      holder.leagueText.setText(model.leagueStr);
      holder.guestText.setText(model.guest);
      holder.hostText.setText(model.host);
      // pankou is hidden when empty or "0". A value with a minus sign is shown as is in one color,
      // and any other gets a plus sign in another color, so 1 shows as (+1) and -1 as (-1).
      if (!model.pankouStr.equals("") && !model.pankouStr.equals("0")) {
         holder.pankouText.setVisibility(View.VISIBLE);
         if (model.pankouStr.contains("-")) {
            holder.pankouText.setTextColor(-15105791);
            holder.pankouText.setText("(" + model.pankouStr + ")");
         } else {
            holder.pankouText.setTextColor(-1553408);
            holder.pankouText.setText("(+" + model.pankouStr + ")");
         }
      } else {
         holder.pankouText.setVisibility(View.GONE);
      }

      if (model.matchTime.equals("")) {
         holder.matchTimeText.setVisibility(View.GONE);
      } else {
         holder.matchTimeText.setVisibility(View.VISIBLE);
         holder.matchTimeText.setText(model.matchTime);
      }

      // The flag set by the last countSelected run switches the panel's background and text color.
      if (model.hhtzChoose) {
         holder.hhtzLayout.setBackgroundResource(R.drawable.hhtz_bg_closed);
         holder.hhtzText.setTextColor(-1);
      } else {
         holder.hhtzLayout.setBackgroundResource(R.drawable.hhtz_bg_selected);
         holder.hhtzText.setTextColor(-10330533);
      }

      // Selector two is paired with the listener that toggles chooseItemList2, and selector one
      // with chooseItemList1. Fresh listeners on each bind keep clicks tied to the model now shown
      // in a recycled row.
      holder.oddsSelectorTwo.setChooseListener(new HhtzChooseListenerTwo(this, model));
      holder.oddsSelectorTwo.setData(model, 2);
      holder.oddsSelectorOne.setChooseListener(new HhtzChooseListenerOne(this, model));
      holder.oddsSelectorOne.setData(model, 1);
      holder.dateHeader.setOnClickListener(new HhtzItemClickListener(this, model));
      holder.hhtzLayout.setOnClickListener(new HhtzRowClickListener2(this, model, position));
      return resultView;
   }
}
