/*
 * Reacts to a row tap in the letgoal list by switching the activity to that row's company,
 * updating the title and selection marks, then closing the drawer and loading fresh data.
 */
package com.brarevio.lottery.jcanalysis;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.brarevio.lottery.model.LetgoalModel.LetgoalInfo;

/**
 * 让球列表行点击事件监听器
 */
final class LetgoalItemClickListener2 implements OnItemClickListener {
    final OddsChangeJlActivity activity;

    LetgoalItemClickListener2(OddsChangeJlActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped position is read from activity.letgoalInfos, which must match the adapter's
        // rows one for one.
        LetgoalInfo letgoalInfo = activity.letgoalInfos.get(position);
        activity.companyId = letgoalInfo.CompanyId;
        activity.matchName = letgoalInfo.Name;
        activity.titleView.setText(activity.matchName);
        // 选择显示
        for (LetgoalInfo info : activity.letgoalInfos) {
            // Matching is by CompanyId, so duplicate ids are all selected, and the Flag of the
            // last match wins.
            if (activity.companyId == info.CompanyId) {
                info.isSel = true;
                activity.selectedFlag = info.Flag;
            } else {
                info.isSel = false;
            }
        }

        activity.listAdapter.notifyDataSetChanged();

        activity.hideDrawer();

        // 刷新数据
        activity.loadData();
    }
}
