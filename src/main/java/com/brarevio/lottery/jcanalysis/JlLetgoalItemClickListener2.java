/*
 * Letgoal list tap handler for SameHistroyJlOddsActivity. It stores the tapped entry's company id,
 * odds id as a String, and name, and shows the name. It then updates each entry's isSel and the
 * activity's selectedFlag, refreshes oddsAdapter, hides the filter panel, and finally calls
 * loadData.
 */
package com.brarevio.lottery.jcanalysis;

import android.view.View;
import android.widget.AdapterView;

import com.brarevio.lottery.model.LetgoalModel.LetgoalInfo;

final class JlLetgoalItemClickListener2 implements
		AdapterView.OnItemClickListener {

	final SameHistroyJlOddsActivity activity;

	JlLetgoalItemClickListener2(SameHistroyJlOddsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		LetgoalInfo info = activity.letgoalInfos.get(position);
		activity.companyId = info.CompanyId;
		activity.oddsId = "" + info.OddsId;
		activity.name = info.Name;
		
		activity.nameText.setText(activity.name);
		// An entry is selected exactly when its CompanyId equals the tapped one. When several
		// entries share that id, all of them are marked and selectedFlag keeps the Flag of the
		// last match.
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
