/*
 * Renders a match list in which each row has one large two-option bet view, and tallies the picks.
 * getView binds each filtered match, shows a date header only where the date changes, and
 * collapses rows whose date is in dateFilter. SfItemSelectListener toggles the model's
 * chooseItemList, notifies the shared listener and calls notifyDataSetChanged. summarizeSelection
 * reads the same flags and oddList to build a ChartLayoutState.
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
import com.brarevio.lottery.view.JcBet2optLarge;
import com.brarevio.lottery.view.JcBetBriefingData;

import java.util.ArrayList;

//竞技大厅胜负adapter
public final class JcBetSfAdapter extends BaseJcListAdapter{

	public JcBetSfAdapter(Context context, ArrayList<JcListItemNewModel> data1, String key) {
		super(context, data1, key);
	}
	
	/**
	 * For each match with a pick, rowHeight grows by one and one ItemSelection and one FloatSeries
	 * of that match's odds are added; maxColumns grows for isdan matches. columnWidth counts all
	 * picks. Example: two matches, one with both options and one with option 0, give columnWidth 3
	 * and rowHeight 2. columnCount is left as ChartLayoutState sets it.
	 */
	public final ChartLayoutState summarizeSelection() {
		ChartLayoutState state = new ChartLayoutState(this);;
		try {
			for (int actual = 0; actual < filteredItems.size(); actual++) {
				final JcListItemNewModel itemModel = filteredItems.get(actual);
				final ArrayList<Float> itemOddsList = new ArrayList<Float>();
				int itemSelected = 0;
				// Only indexes 0 and 1 are read, matching the two options the view offers.
				for (int j = 0; j < 2; j++){
					if (itemModel.chooseItemList[j]) {
						itemSelected++;
						state.columnWidth++;
						itemOddsList.add(Float.parseFloat(itemModel.oddList.get(j)));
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
		}catch (final Exception e) {
			// A failed odds parse or a short array ends the scan, and the partial state is
			// returned.
			android.util.Log.e("iws", "jcjlbetsf getJcSelectedCount e:" + e);
		}
		
		return state;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		LargeBetRowViewHolder holder;
		// A recycled row already carries its holder as a tag; only a new row is inflated and
		// looked up.
		if (convertView == null) {
			holder = new LargeBetRowViewHolder(this, (byte)0);
			
			convertView = inflater.inflate(R.layout.listitem_betjcsf,null);
			
			holder.rootLayout = (LinearLayout)convertView.findViewById(R.id.rootLayout);
			holder.dateHeaderLayout = (RelativeLayout)convertView.findViewById(R.id.dateHeaderLayout);
			holder.dateText = (TextView)convertView.findViewById(R.id.dateText);
			holder.expandIcon = (ImageView)convertView.findViewById(R.id.expandIcon);
			holder.expandLayout = (LinearLayout)convertView.findViewById(R.id.expandLayout);
			holder.infoLayout = (LinearLayout)convertView.findViewById(R.id.infoLayout);
			holder.idenText = (TextView)convertView.findViewById(R.id.jcIden);
			holder.leagueText = (TextView)convertView.findViewById(R.id.jcLeague);
			holder.matchTimeText = (TextView)convertView.findViewById(R.id.jcMatchTime);
			holder.betOptionView = (JcBet2optLarge)convertView.findViewById(R.id.betOptionView);
			holder.arrowIcon = (ImageView)convertView.findViewById(R.id.dataArrowIcon);
			holder.briefingView = (JcBetBriefingData)convertView.findViewById(R.id.jcData);
			convertView.setTag(holder);
		} else {
			holder = (LargeBetRowViewHolder) convertView.getTag();
		}
		
		JcListItemNewModel model = filteredItems.get(position);
		
		// The first row is compared with the empty string, so it shows a header unless its own
		// dateStr is empty; later rows show one only where the date changes from the row above.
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
		
		// Collapsed dates hide the row body and show a right arrow; the header stays tappable so
		// the date can be expanded again.
		if(dateFilter.contains(model.dateStr)){
			holder.expandLayout.setVisibility(View.GONE);
			holder.expandIcon.setImageResource(R.drawable.arrow_right);
		} else {
			holder.expandLayout.setVisibility(View.VISIBLE);
			holder.expandIcon.setImageResource(R.drawable.arrow_bottom);
		}
		
		holder.idenText.setText(model.idenStr);
		holder.leagueText.setText(model.leagueStr);
		
		// An empty matchTime hides the field, so a recycled row does not keep a stale time.
		if(model.matchTime.equals("")){
			holder.matchTimeText.setVisibility(View.GONE);
		} else {
			holder.matchTimeText.setVisibility(View.VISIBLE);
			holder.matchTimeText.setText(model.matchTime);
		}
		
		// The listener is set before setData and remade on each bind, so a recycled view acts on
		// the match it now shows.
		holder.betOptionView.setListener(new SfItemSelectListener(this,model));
		holder.betOptionView.setData(model);
		
		holder.dateHeaderLayout.setOnClickListener(new SfDateClickListener(this,model));
		return convertView;
	}
}
