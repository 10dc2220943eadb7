/*
 * Handles a tap in the letgoal list of SameHistroyJlOddsActivity. It copies the tapped entry's
 * company id, odds id (turned into a String) and name into the activity and shows the name. It
 * then re-marks which entries are selected, refreshes the list, hides the filter panel, and calls
 * loadData last, after every selection field has been written.
 */
package com.brarevio.lottery.jcanalysis;

import android.view.View;
import android.widget.AdapterView;

import com.brarevio.lottery.model.LetgoalModel.LetgoalInfo;

final class JlLetgoalItemClickListener implements
		AdapterView.OnItemClickListener {

	final SameHistroyJlOddsActivity activity;

	JlLetgoalItemClickListener(SameHistroyJlOddsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		LetgoalInfo info = activity.letgoalInfos.get(position);
		activity.companyId = info.CompanyId;
		activity.oddsId = "" + info.OddsId;
		activity.name = info.Name;
		
		activity.nameText.setText(activity.name);
		// Every entry whose CompanyId equals the tapped one is marked selected and all others are
		// cleared. If several entries match, selectedFlag ends up with the Flag of the last one.
		for(LetgoalInfo item : activity.letgoalInfos)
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
		
		activity.oddsAdapter.notifyDataSetChanged();
		activity.hideFilterPanel();
		activity.loadData();
		
	}

}
