/*
 * Lists match rows with three options each under date headers and tallies the picks. getView binds
 * each filteredItems model into a recycled row and attaches SpfChooseItemListener and
 * SpfDateClickListener, which toggle chooseItemList or pass the date to filterByDate.
 * getSelectedCount walks the same models and returns a ChartLayoutState of pick counts and odds.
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
import com.brarevio.lottery.view.JcBet3opt;
import com.brarevio.lottery.view.JcBetBriefingData;

import java.util.ArrayList;

public final class JcBetSpfAdapter extends BaseJcListAdapter {

	public JcBetSpfAdapter(Context context, ArrayList<JcListItemNewModel> list, String gameName) {

		super(context, list, gameName);

	}

	/**
	 * Builds a fresh ChartLayoutState from filteredItems by reading each row's three
	 * chooseItemList flags and the odds at the same index of oddList.
	 */
	public final ChartLayoutState getSelectedCount() {
		ChartLayoutState cellSize = new ChartLayoutState(this);
		try {

			// Only games in category 2 get columnCount 15, and the row loop never changes it
			// afterwards.
			if (AppUtils.getGameCategory(gameName) == 2) {
				cellSize.columnCount = 15;
			}

			for (int i = 0; i < filteredItems.size(); i++) {
				JcListItemNewModel model = filteredItems.get(i);

				int elementSize = 0;
				ArrayList<Float> valList = new ArrayList<Float>();
				for (int j = 0; j < 3; j++) {
					if (model.chooseItemList[j]) {
						cellSize.columnWidth++;
						// An odds string that isn't a number, or an oddList with fewer than 3
						// entries, throws; the catch then returns what was counted so far.
						valList.add(Float.parseFloat(model.oddList.get(j)));
						elementSize++;
					}
				}

				// A row with picks adds 1 to rowHeight, a FloatSeries of its odds and an
				// ItemSelection with its pick count, and isdan rows also add 1 to maxColumns.
				// Example: picks at 0 and 2 add 2 to columnWidth and 1 to rowHeight.
				if (elementSize > 0) {
					cellSize.rowHeight++;
					cellSize.series.add(new FloatSeries(this, valList, model.isdan));
					cellSize.selections.add(new ItemSelection(this, elementSize, model.isdan));

					if (model.isdan) {
						cellSize.maxColumns++;
					}
				}
			}
			return cellSize;

		} catch (Exception e) {
			Log.e("iws", "jcbetspf getJcSelectedCount e:" + e);
		}
		return cellSize;
	}

	@Override
	public final View getView(int i, View convertView, ViewGroup parent) {
		JcSpfViewHolder viewHolder;
		// Views are looked up once when jcbetspf_item is inflated and cached in the tag; recycled
		// rows reuse their JcSpfViewHolder.
		if (convertView == null) {
			viewHolder = new JcSpfViewHolder(this, (byte) 0);
			convertView = inflater.inflate(R.layout.jcbetspf_item, null);

			viewHolder.headerLayout = (LinearLayout) convertView.findViewById(R.id.headerArea);
			viewHolder.dateHeaderLayout = (RelativeLayout) convertView.findViewById(R.id.dateArea);
			viewHolder.dateText = (TextView) convertView.findViewById(R.id.dateText);
			viewHolder.dateArrow = (ImageView) convertView.findViewById(R.id.dateArrow);
			viewHolder.expandLayout = (LinearLayout) convertView.findViewById(R.id.bodyArea);
			viewHolder.bottomLayout = (LinearLayout) convertView.findViewById(R.id.bottomArea);
			viewHolder.idenText = (TextView) convertView.findViewById(R.id.iden);
			viewHolder.leagueText = (TextView) convertView.findViewById(R.id.league);
			viewHolder.matchTimeText = (TextView) convertView.findViewById(R.id.matchTime);
			viewHolder.logoImage = (ImageView) convertView.findViewById(R.id.logoImage);
			viewHolder.bet3opt = (JcBet3opt) convertView.findViewById(R.id.bet3opt);
			viewHolder.briefingData = (JcBetBriefingData) convertView.findViewById(R.id.briefingData);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (JcSpfViewHolder) convertView.getTag();
		}

		JcListItemNewModel model = filteredItems.get(i);

		String lastDate = "";
		if (i - 1 >= 0) {
			JcListItemNewModel lastModel = filteredItems.get(i - 1);
			lastDate = lastModel.dateStr;
		}

		// The header shows only when this row's date differs from the previous row's, so each run
		// of equal dates gets one header.
		if (lastDate.equals(model.dateStr)) {
			viewHolder.dateHeaderLayout.setVisibility(View.GONE);
		} else {
			viewHolder.dateHeaderLayout.setVisibility(View.VISIBLE);
			viewHolder.dateText.setText(model.dateStr + " " + TimeUtil.getChineseWeekday(model.dateStr));
		}

		this.bindBriefing(model, viewHolder.briefingData, viewHolder.idenText, viewHolder.leagueText, viewHolder.matchTimeText, viewHolder.logoImage, viewHolder.bottomLayout);

		// Dates listed in dateFilter are collapsed: the body is hidden and the expand arrow is
		// shown.
		if (dateFilter.contains(model.dateStr)) {
			viewHolder.expandLayout.setVisibility(View.GONE);
			viewHolder.dateArrow.setImageResource(R.drawable.arrow_expand);
		} else {
			viewHolder.expandLayout.setVisibility(View.VISIBLE);
			viewHolder.dateArrow.setImageResource(R.drawable.arrow_collapse);
		}

		viewHolder.idenText.setText(model.idenStr);
		viewHolder.leagueText.setText(model.leagueStr);

		if (model.matchTime.equals("")) {
			viewHolder.matchTimeText.setVisibility(View.GONE);
		} else {
			viewHolder.matchTimeText.setVisibility(View.VISIBLE);
			viewHolder.matchTimeText.setText(model.matchTime);
		}

		// Listeners are rebuilt on each bind so a recycled view acts on its current model.
		viewHolder.bet3opt.setListener(new SpfChooseItemListener(this, model));
		viewHolder.bet3opt.setData(model);
		viewHolder.dateHeaderLayout.setOnClickListener(new SpfDateClickListener(this, model));

		return convertView;
	}
}
