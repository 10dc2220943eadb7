/*
 * Renders a match list in which each row has a choice box instead of inline options. The box
 * either prompts the user or shows the model's chooseStr, and a tap on it hands the model to
 * clickListener. getView shows date headers where the date changes and collapses dates in
 * dateFilter. summarizeSelection scans up to twelve choice flags per match and gathers their odds
 * into a ChartLayoutState.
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
import com.brarevio.lottery.view.JcBetBriefingData;

import java.util.ArrayList;

//竞技大厅胜分差adapter
public final class JcBetSfcAdapter extends BaseJcListAdapter{
	/**
	 * Package-private so SfcRowClickListener can read it; while it is null, taps on the choice box
	 * do nothing.
	 */
	JcBetItemClickListener clickListener;

	public JcBetSfcAdapter(Context context, ArrayList<JcListItemNewModel> data1, String key) {
		super(context, data1, key);
	}

	public final void setClickListener(JcBetItemClickListener clickListener){
		this.clickListener = clickListener;
	}
	
	/**
	 * For each match with a pick, rowHeight grows by one, an ItemSelection and a FloatSeries are
	 * added, and maxColumns grows for isdan matches. columnWidth counts every flag set. Example: a
	 * match with picks at indexes 2 and 7 adds 2 to columnWidth and a series [oddList[2],
	 * oddList[7]].
	 */
	public final ChartLayoutState summarizeSelection() {
		ChartLayoutState state = new ChartLayoutState(this);;
		try
		{
			// Set inside the try block before the scan, so it holds even if the scan throws.
			state.columnCount = 4;
			for (int actual = 0; actual < filteredItems.size(); actual++) {
				final JcListItemNewModel itemModel = filteredItems.get(actual);
				final ArrayList<Float> itemOddsList = new ArrayList<Float>();
				int itemSelected = 0;
				
				// Each model must have twelve flags and twelve odds; the odds follow the index
				// order.
				for (int t = 0; t < 12; t++){
					if (itemModel.chooseItemList[t]) {
						itemSelected++;
						state.columnWidth++;
						itemOddsList.add(Float.parseFloat(itemModel.oddList.get(t)));
					}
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
			
		}catch (final Exception e){
			// Any exception ends the scan, and the state built so far is still returned.
			Log.e("iws", "jcjlbetsfc getJcSelectedCount e:" + e);
		}
		
		return state;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		BetChooseRowViewHolder holder;
		// A recycled row already carries its holder as a tag; only a new row is inflated and
		// looked up.
		if (convertView == null) {
			holder = new BetChooseRowViewHolder(this, (byte)0);
			
			convertView = inflater.inflate(R.layout.listitem_betjcsfc,null);
			
			holder.rootLayout = (LinearLayout)convertView.findViewById(R.id.rootLayout);
			holder.dateHeaderLayout = (RelativeLayout)convertView.findViewById(R.id.dateHeaderLayout);
			holder.dateText = (TextView)convertView.findViewById(R.id.dateText);
			holder.expandIcon = (ImageView)convertView.findViewById(R.id.expandIcon);
			holder.expandLayout = (LinearLayout)convertView.findViewById(R.id.expandLayout);
			holder.infoLayout = (LinearLayout)convertView.findViewById(R.id.infoLayout);
			holder.idenText = (TextView)convertView.findViewById(R.id.jcIden);
			holder.leagueText = (TextView)convertView.findViewById(R.id.jcLeague);
			holder.matchTimeText = (TextView)convertView.findViewById(R.id.jcMatchTime);
			holder.guestText = (TextView)convertView.findViewById(R.id.jcGuest);
			holder.subTitleText = (TextView)convertView.findViewById(R.id.subTitleText);
			holder.hostText = (TextView)convertView.findViewById(R.id.jcHost);
			holder.chooseLayout = (LinearLayout)convertView.findViewById(R.id.chooseLayout);
			holder.chooseText = (TextView)convertView.findViewById(R.id.chooseText);
			holder.arrowIcon = (ImageView)convertView.findViewById(R.id.dataArrowIcon);
			holder.briefingView = (JcBetBriefingData)convertView.findViewById(R.id.jcData);
			convertView.setTag(holder);
		} else {
			holder = (BetChooseRowViewHolder) convertView.getTag();
		}
		
		JcListItemNewModel model = filteredItems.get(position);
		
		// The first row is compared with the empty string; later rows show a header only when
		// their date differs from the row above, e.g. dates A, B, B show headers on rows 0 and 1.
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
		
		// Collapsed dates hide the row body and show a right arrow; the header stays tappable.
		if(dateFilter.contains(model.dateStr)){
			holder.expandLayout.setVisibility(View.GONE);
			holder.expandIcon.setImageResource(R.drawable.arrow_right);
		} else {
			holder.expandLayout.setVisibility(View.VISIBLE);
			holder.expandIcon.setImageResource(R.drawable.arrow_bottom);
		}
		
		holder.idenText.setText(model.idenStr);
		holder.leagueText.setText(model.leagueStr);
		
		if(model.matchTime.equals("")){
			holder.matchTimeText.setVisibility(View.GONE);
		} else {
			holder.matchTimeText.setVisibility(View.VISIBLE);
			holder.matchTimeText.setText(model.matchTime);
		}
		
		holder.guestText.setText(model.guest);
		holder.hostText.setText(model.host);
		
		// An empty chooseStr shows a grey prompt on the plain background. Otherwise the stored
		// choice text is shown in white on the chosen background, so the row reflects whatever
		// chooseStr the model holds.
		if(model.chooseStr.equals("")){
			holder.chooseLayout.setBackgroundResource(R.drawable.bg_chooseline);
			holder.chooseText.setText("点击展示投注选项");
			holder.chooseText.setTextColor(0xff9c9c9c);
		} else {
			holder.chooseLayout.setBackgroundResource(R.drawable.bg_choose_right);
			holder.chooseText.setText(model.chooseStr);
			holder.chooseText.setTextColor(0xffffffff);
		}
		
		holder.dateHeaderLayout.setOnClickListener(new SfcDateClickListener(this,model));
		// The choice box and the header get new listeners on each bind, so a recycled row reports
		// the match it now shows.
		holder.chooseLayout.setOnClickListener(new SfcRowClickListener(this,model,position));
		return convertView;
	}
}
