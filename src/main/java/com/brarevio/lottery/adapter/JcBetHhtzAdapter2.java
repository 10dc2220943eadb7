/*
 * Renders a match list in which each row shows two two-option bet views and a selection box, and
 * tallies the user's picks. getView binds each filtered match, shows a date header only where the
 * date changes, and collapses rows whose date is in dateFilter. The option listeners toggle flags
 * in the model and call notifyDataSetChanged, which reruns getView. summarizeSelection walks the
 * same filteredItems, counts chosen options across four choice arrays, and gathers their odds into
 * a ChartLayoutState.
 */
package com.brarevio.lottery.adapter;

import android.content.Context;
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

//竞技大厅混合投注adapter
public final class JcBetHhtzAdapter2 extends BaseJcListAdapter{
	/**
	 * Package-private so HhtzRowClickListener3 can read it; it stays null until setClickListener
	 * is called, and taps on the selection box do nothing until then.
	 */
	ItemSelectedListener clickListener;

	public JcBetHhtzAdapter2(Context context, ArrayList<JcListItemNewModel> data1, String key) {
		super(context, data1, key);
	}

	public final void setClickListener(ItemSelectedListener clickListener) {
		this.clickListener = clickListener;
	}
	
	/**
	 * Builds a new state on every call. For each match with at least one pick, rowHeight grows by
	 * one and one ItemSelection and one FloatSeries are added; maxColumns grows when isdan is set.
	 * columnWidth counts every pick across all matches. Example: picks at chooseItemList1[0] and
	 * chooseItemList4[3] give itemSelected 2, odds [oddList1[0], oddList4[3]], and columnWidth +2.
	 */
	public final ChartLayoutState summarizeSelection() {
		ChartLayoutState state = new ChartLayoutState(this);
		// Fixed at 1 here; JcBetSfcAdapter sets 4.
		state.columnCount = 1;
		try {
			for (int actual = 0; actual < filteredItems.size(); actual++) {
				JcListItemNewModel itemModel = filteredItems.get(actual);
				ArrayList<Float> itemOddsList = new ArrayList<Float>();
				int itemSelected = 0;
				
				// Lists 1 to 3 hold two options each and list 4 holds twelve; the odds list
				// follows this scan order, list 1 first.
				for (int j = 0; j < 2; j++){
					if (itemModel.chooseItemList1[j]) {
						itemSelected++;
						state.columnWidth++;
						itemOddsList.add(Float.parseFloat(itemModel.oddList1.get(j)));
					}
				}
				
				// Only picks in lists 2 and 4 set hhtzChoose; picks in lists 1 and 3 count toward
				// the totals but do not light the selection box.
				int chooseCountRQ = 0;
				
				for (int j = 0; j < 2; j++){
					if (itemModel.chooseItemList2[j]) {
						itemSelected++;
						state.columnWidth++;
						chooseCountRQ++;
						itemOddsList.add(Float.parseFloat(itemModel.oddList2.get(j)));
					}
				}
				
				for (int j = 0; j < 2; j++){
					if (itemModel.chooseItemList3[j]) {
						itemSelected++;
						state.columnWidth++;
						itemOddsList.add(Float.parseFloat(itemModel.oddList3.get(j)));
					}
				}
				
				int chooseCountBF = 0;
				for (int j = 0; j < 12; j++){
					if (itemModel.chooseItemList4[j]) {
						itemSelected++;
						state.columnWidth++;
						chooseCountBF++;
						itemOddsList.add(Float.parseFloat(itemModel.oddList4.get(j)));
					}
				}
					
				// Set here and nowhere else in this adapter, so the selection box style reflects a
				// pick only after summarizeSelection has run; getView reads this flag.
				if((chooseCountRQ + chooseCountBF) > 0){
					itemModel.hhtzChoose = true;
				} else {
					itemModel.hhtzChoose = false;
				}
				
				if (itemSelected > 0) {
					state.rowHeight++;
					state.selections.add(new ItemSelection(this, itemSelected, itemModel.isdan));
					if (itemModel.isdan) {
						state.maxColumns++;
					}
					state.series.add(new FloatSeries(this, itemOddsList,itemModel.isdan));
				}
				
			}
		}catch (Exception e) {
			// Any exception, such as a NumberFormatException from an odds string, ends the scan.
			// The partly filled state is still returned, and matches not yet scanned keep their
			// old hhtzChoose.
			android.util.Log.e("iws", "jcbethhtz getJcSelectedCount e:" + e);
		}
		return state;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		BetRowViewHolder holder;
		// A recycled row already carries its holder as a tag; only a new row is inflated and
		// looked up.
		if (convertView == null) {
			holder = new BetRowViewHolder(this, (byte)0);
			
			convertView = inflater.inflate(R.layout.listitem_betjchhtz,null);
			
			holder.rootLayout = (LinearLayout)convertView.findViewById(R.id.rootLayout);
			holder.dateHeaderLayout = (RelativeLayout)convertView.findViewById(R.id.dateHeaderLayout);
			holder.dateText = (TextView)convertView.findViewById(R.id.dateText);
			holder.expandIcon = (ImageView)convertView.findViewById(R.id.expandIcon);
			holder.expandLayout = (LinearLayout)convertView.findViewById(R.id.expandLayout);
			holder.guestText = (TextView)convertView.findViewById(R.id.jcGuest);
			holder.hostText = (TextView)convertView.findViewById(R.id.jcHost);
			holder.scoreText = (TextView)convertView.findViewById(R.id.jcScore);
			holder.infoLayout = (LinearLayout)convertView.findViewById(R.id.infoLayout);
			holder.idenText = (TextView)convertView.findViewById(R.id.jcIden);
			holder.leagueText = (TextView)convertView.findViewById(R.id.jcLeague);
			holder.matchTimeText = (TextView)convertView.findViewById(R.id.jcMatchTime);
			holder.betOptionOne = (JcBet2opt)convertView.findViewById(R.id.betOptionOne);
			holder.betOptionTwo = (JcBet2opt)convertView.findViewById(R.id.betOptionTwo);
			holder.selectionLayout = (LinearLayout)convertView.findViewById(R.id.selectionLayout);
			holder.selectionText = (TextView)convertView.findViewById(R.id.selectionText);
			
			holder.arrowIcon = (ImageView)convertView.findViewById(R.id.dataArrowIcon);
			holder.briefingView = (JcBetBriefingData)convertView.findViewById(R.id.jcData);
			
			convertView.setTag(holder);
		} else {
			holder = (BetRowViewHolder) convertView.getTag();
		}
		
		JcListItemNewModel model = filteredItems.get(position);
		
		// The first row is compared with the empty string, so it shows a header unless its own
		// dateStr is empty. Later rows show one only when their date differs from the row above;
		// dates A, A, B show headers on rows 0 and 2.
		String lastDateStr = "";
		if((position - 1) >= 0){
			JcListItemNewModel model1 = filteredItems.get(position - 1);
			lastDateStr = model1.dateStr;
		}
		
		if(!lastDateStr.equals(model.dateStr)){
			holder.dateHeaderLayout.setVisibility(View.VISIBLE);
			holder.dateText.setText(model.dateStr + " " + TimeUtil.getChineseWeekday(model.dateStr)) ;
		} else {
			holder.dateHeaderLayout.setVisibility(View.GONE);
		}
		
		bindBriefing(model, holder.briefingView,holder.idenText,holder.leagueText,holder.matchTimeText,holder.arrowIcon,holder.infoLayout);
		
		// The header stays visible while the body collapses, so the same date can be tapped again.
		if(dateFilter.contains(model.dateStr)){
			holder.expandLayout.setVisibility(View.GONE);
			holder.expandIcon.setImageResource(R.drawable.arrow_right);
		} else {
			holder.expandLayout.setVisibility(View.VISIBLE);
			holder.expandIcon.setImageResource(R.drawable.arrow_bottom);
		}
		
		holder.idenText.setText(model.idenStr);
		holder.leagueText.setText(model.leagueStr);
		holder.guestText.setText(model.guest);
		holder.hostText.setText(model.host);
		holder.scoreText.setVisibility(View.GONE);
		
		// An empty matchTime hides the field, so a recycled row cannot keep the previous match's
		// time.
		if(model.matchTime.equals("")){
			holder.matchTimeText.setVisibility(View.GONE);
		} else {
			holder.matchTimeText.setVisibility(View.VISIBLE);
			holder.matchTimeText.setText(model.matchTime);
		}
		
		// Uses the hhtzChoose value left by the last summarizeSelection call.
		if(model.hhtzChoose == true){
			holder.selectionLayout.setBackgroundResource(R.drawable.bg_choose_right);
			holder.selectionText.setTextColor(0xffffffff);
		} else {
			holder.selectionLayout.setBackgroundResource(R.drawable.bg_chooseopt_hhtz);
			holder.selectionText.setTextColor(0xff625e5b);
		}
		
		// New listeners are made on every bind, because a recycled view would otherwise keep the
		// model of the match it showed before.
		holder.betOptionOne.setChooseListener(new HhtzList1SelectListener(this,model));
		holder.betOptionOne.setVerticalLayout();
		holder.betOptionOne.setData(model,1);
		
		holder.betOptionTwo.setChooseListener(new HhtzList3SelectListener(this,model));
		holder.betOptionTwo.setVerticalLayout();
		holder.betOptionTwo.setData(model,3);
		
		holder.dateHeaderLayout.setOnClickListener(new HhtzDateClickListener(this,model));
		// The position passed here is not read by the listener.
		holder.selectionLayout.setOnClickListener(new HhtzRowClickListener3(this,model,position));
		return convertView;
	}
}
