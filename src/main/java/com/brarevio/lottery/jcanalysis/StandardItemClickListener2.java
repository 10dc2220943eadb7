/*
 * Handles a tap in the standard odds list of SameHistroyOddsActivity. It stores the tapped entry's
 * company id, odds id as a String, and name, and re-marks the selection. It then refreshes
 * standardAdapter, hides the filter panel, updates the header's visibility, and calls loadData
 * last.
 */
package com.brarevio.lottery.jcanalysis;

import android.view.View;
import android.widget.AdapterView;

import com.brarevio.lottery.model.StandardModel.StandardInfo;

final class StandardItemClickListener2 implements AdapterView.OnItemClickListener{

	final SameHistroyOddsActivity activity;

	StandardItemClickListener2(SameHistroyOddsActivity activity) {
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
		// Every entry with the tapped CompanyId is marked selected and the rest are cleared.
		// Unlike the SameHistroyJlOddsActivity listeners, this one records no flag.
		for(StandardInfo item : activity.standardInfos)
		{
			if(activity.companyId == item.CompanyId)
			{
				item.isSel = true;
			}else
			{
				item.isSel = false;
			}
		}
		activity.standardAdapter.notifyDataSetChanged();
		activity.hideFilterPanel();
		activity.updateHeaderVisibility();
		activity.loadData();
	}

}
