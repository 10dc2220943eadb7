/*
 * Handles a tap in the letgoal list of the odds-change activity. It stores the tapped entry's
 * company id, name and flag as the current selection and shows the name as the title. It then
 * marks only the entries with that company id as selected, refreshes the list, hides the drawer
 * and reloads the data.
 */
package com.brarevio.lottery.jcanalysis;

import android.view.View;
import android.widget.AdapterView;

import com.brarevio.lottery.model.LetgoalModel.LetgoalInfo;

final class LetgoalItemClickListener implements AdapterView.OnItemClickListener {
    final OddsChangeActivity activity;

    LetgoalItemClickListener(OddsChangeActivity activitymain) {
        activity = activitymain;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view,
            int position, long id) {
        LetgoalInfo item = activity.letgoalInfos.get(position);
        activity.companyId = item.CompanyId;
        activity.matchName = item.Name;
        activity.selectedFlag = item.Flag;
        activity.titleView.setText(activity.matchName);
        for (LetgoalInfo i : activity.letgoalInfos) {
            if (activity.companyId == i.CompanyId) {
                i.isSel = true;
            } else {
                i.isSel = false;
            }
        }
        activity.letgoalAdapter.notifyDataSetChanged();
        activity.hideDrawer();
        activity.loadData();
    }
}
