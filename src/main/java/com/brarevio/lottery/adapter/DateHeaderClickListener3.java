/*
 * Folds or unfolds the clicked row's date and rebuilds displayItems from allItems. displayItems is
 * emptied first and refilled below, so every path must add back all the rows it wants shown.
 */
package com.brarevio.lottery.adapter;

import android.view.View;

import com.brarevio.lottery.model.JcListItemModel;

final class DateHeaderClickListener3 implements View.OnClickListener {
	final BetSelectionAdapter adapter;
	private final JcListItemModel item;

	public DateHeaderClickListener3(BetSelectionAdapter adapter, JcListItemModel item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		final String dateStr = item.dateStr;
		
		adapter.displayItems.clear();
		// A row with an empty date unfolds every date and shows all of allItems, without the
		// selectedInfos filter.
		if(dateStr.equals("")){
			adapter.collapsedDates.clear();
			for(int i=0;i<adapter.allItems.size();i++){
				JcListItemModel item = adapter.allItems.get(i);
				adapter.displayItems.add(item);
			}
		}else{
			if(adapter.collapsedDates.contains(dateStr)){
				adapter.collapsedDates.remove(dateStr);
			}else{
				adapter.collapsedDates.add(dateStr);
			}
			String prevDate = "";
			// Rows are kept only if they pass the selectedInfos filter. prevDate moves only over
			// rows that pass, so a folded date keeps the first of its visible rows. Example: dates
			// A, A, B with A folded show A (first) and B.
			for(int i=0;i<adapter.allItems.size();i++){
				JcListItemModel item = adapter.allItems.get(i);
				if (adapter.selectedInfos.contains(item.infoStr2) || adapter.selectedInfos.size() == 0) {
					if(!adapter.collapsedDates.contains(item.dateStr)){
						adapter.displayItems.add(item);
					}else{
						// 收起的日期只保留第一项作为标题
						if(!prevDate.equals(item.dateStr)){
							adapter.displayItems.add(item);
						}
					}
					prevDate = item.dateStr;
				}
			}
		}
		adapter.notifyDataSetChanged();
		
		adapter.notifyDataSetChanged();
	}
}
