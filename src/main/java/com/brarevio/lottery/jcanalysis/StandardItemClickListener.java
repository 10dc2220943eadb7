/*
 * Handles a tap on a row of the standard-odds company list by making that company current,
 * refreshing the title and selection marks, closing the drawer and reloading data.
 */
package com.brarevio.lottery.jcanalysis;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.brarevio.lottery.model.StandardModel.StandardInfo;

/**
 * 标准盘列表行点击事件监听器
 */
final class StandardItemClickListener implements OnItemClickListener {
    final OddsChangeJlActivity activity;

    StandardItemClickListener(OddsChangeJlActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is looked up in activity.standardInfos, so standardAdapter must show that
        // list in the same order.
        StandardInfo standardInfo = activity.standardInfos.get(position);
        activity.companyId = standardInfo.CompanyId;
        activity.matchName = standardInfo.Name;
        activity.titleView.setText(activity.matchName);
        // 更新选中状态
        for (StandardInfo info : activity.standardInfos) {
            // Every entry with the tapped CompanyId is selected, and selectedFlag keeps the Flag
            // of the last match; all others are cleared.
            if (activity.companyId == info.CompanyId) {
                info.isSel = true;
                activity.selectedFlag = info.Flag;
            } else {
                info.isSel = false;
            }
        }

        activity.standardAdapter.notifyDataSetChanged();

        activity.hideDrawer();

        activity.loadData();
    }
}
