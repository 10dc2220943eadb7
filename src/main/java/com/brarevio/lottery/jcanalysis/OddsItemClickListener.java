/*
 * Handles a tap on one entry of the company list in SameHistroyOddsActivity. It copies that
 * entry's company id, odds id, name and flag into the activity's fields and moves the isSel marks
 * to the tapped company. It then refreshes the list adapter, closes the panel and asks the
 * activity to reload. It keeps no state of its own: everything it changes lives on the activity it
 * was given.
 */
package com.brarevio.lottery.jcanalysis;

import android.view.View;
import android.widget.AdapterView;

import com.brarevio.lottery.model.LetgoalModel;

/**
 * Switches the selected company from the filter list, then reloads the data for it.
 */
final class OddsItemClickListener implements AdapterView.OnItemClickListener
{

    final SameHistroyOddsActivity activity;

    OddsItemClickListener(SameHistroyOddsActivity sameHistroyOddsActivity)
    {
        super();
        activity = sameHistroyOddsActivity;
    }

    public final void onItemClick(AdapterView<?> arg0, View view, int position, long arg3)
    {
        // position is used directly as an index into letgoalInfos, so the list view must show that
        // list in the same order.
        LetgoalModel.LetgoalInfo letgoalInfo = activity.letgoalInfos.get(position);
        // The selection fields and the name text are updated before loadData() runs, so the reload
        // sees the new company.
        activity.companyId = letgoalInfo.CompanyId;
        // Whatever type OddsId has, oddsId receives its string form through StringBuilder.append;
        // for example, 12 becomes "12".
        activity.oddsId = (new StringBuilder()).append(letgoalInfo.OddsId).toString();
        activity.name = letgoalInfo.Name;
        activity.selectedFlag = letgoalInfo.Flag;
        activity.nameText.setText(activity.name);
        // Selection is matched by CompanyId, so every entry that shares the clicked company id is
        // marked selected.
        for (LetgoalModel.LetgoalInfo letgoalinfo : activity.letgoalInfos)
        {
            if (activity.companyId == letgoalinfo.CompanyId) {
                letgoalinfo.isSel = true;
                continue;
            }
            letgoalinfo.isSel = false;
        }

        // The adapter is told to redraw only after every isSel mark is updated, so the list shows
        // the new selection in one pass.
        activity.letgoalAdapter.notifyDataSetChanged();
        // The panel is hidden before the reload starts.
        activity.hideFilterPanel();
        activity.loadData();
    }
}
