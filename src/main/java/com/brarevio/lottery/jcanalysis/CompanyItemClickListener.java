/*
 * Handles a tap in the company list of the odds-change activity. It makes the tapped entry the
 * current company and shows its name as the title. It then marks only the entries with that
 * company id as selected, refreshes the list, closes the drawer and reloads the data.
 */
package com.brarevio.lottery.jcanalysis;

import android.view.View;
import android.widget.AdapterView;

import com.brarevio.lottery.model.StandardModel.StandardInfo;

final class CompanyItemClickListener implements AdapterView.OnItemClickListener {
    final OddsChangeActivity activity;

    CompanyItemClickListener(OddsChangeActivity activitymain) {
        activity = activitymain;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view,
            int position, long id) {
        StandardInfo item = activity.standardInfos.get(position);
        activity.companyId = item.CompanyId;
        activity.matchName = item.Name;
        activity.titleView.setText(activity.matchName);
        for (StandardInfo i : activity.standardInfos) {
            if (activity.companyId == i.CompanyId) {
                i.isSel = true;
            } else {
                i.isSel = false;
            }
        }
        activity.standardAdapter.notifyDataSetChanged();
        activity.hideDrawer();
        activity.loadData();
    }
}
