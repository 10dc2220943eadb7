/*
 * Handles a tap in the standard odds list of SameHistroyJlOddsActivity. It records the tapped
 * entry's company id, odds id as a String, and name, and re-marks the selection across
 * standardInfos. It then refreshes standardAdapter, hides the filter panel, and reloads data once
 * all selection fields are set.
 */
package com.brarevio.lottery.jcanalysis;

import android.view.View;
import android.widget.AdapterView;

import com.brarevio.lottery.model.StandardModel.StandardInfo;

final class JlStandardItemClickListener implements AdapterView.OnItemClickListener{

	final SameHistroyJlOddsActivity activity;

	JlStandardItemClickListener(SameHistroyJlOddsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		StandardInfo info = activity.standardInfos.get(position);
		activity.companyId = info.CompanyId;
		activity.oddsId = "" + info.OddsId;
		activity.name = info.Name;
		activity.nameText.setText(activity.name);
		// Entries sharing the tapped CompanyId are all marked selected and the rest are cleared.
		// With duplicate ids, selectedFlag is the Flag of the last matching entry.
		for(StandardInfo item : activity.standardInfos)
		{
			if(activity.companyId == item.CompanyId)
			{
				item.isSel = true;
				activity.selectedFlag = item.Flag;
			}else
			{
				item.isSel = false;
			}
		}
		activity.standardAdapter.notifyDataSetChanged();
		activity.hideFilterPanel();
		activity.loadData();
	}

}
