/*
 * Handles the scorer-list response for LeagueMatchTab3, with the tab holding all the shared state.
 * The raw String is parsed with tab.gson and ArcherTypeToken into tab.archerData. On status 0 the
 * model list is sorted by RakingComparator and copied into tab.archers, the empty view is toggled,
 * and tab.adapter is told to redraw. Any other outcome ends in a toast or a log line.
 */
package com.brarevio.lottery.leauge;

import android.util.Log;
import android.view.View;

import com.brarevio.lottery.R;
import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.google.gson.JsonSyntaxException;

import java.util.Collections;

final class ArcherDataCallback implements ResultCallback {

    ArcherDataCallback(LeagueMatchTab3 tab) {
        this.tab = tab;
    }

    @Override
    public final void onResult(Object result) {
        String returnValue = (String)result;
        // onStart fires before any check, so the listener hears about every response, including
        // empty or unparsable ones.
        if (tab.listener != null) {
            tab.listener.onStart();
        }

        try {

            // An empty string is treated as a network failure. Anything thrown in this block is
            // only logged by the outer catch.
            if (returnValue.equals("")) {
                AppUtils.showCenterToast(tab.context, tab.context.getResources().getString(R.string.NoNet));
            } else {
                //返回正常数据，解析json数据
                try {
                    // A JsonSyntaxException leaves tab.archerData holding whatever an earlier call
                    // stored, so the null check below sees that older model.
                    tab.archerData = (BaseDataModel)tab.gson.fromJson(returnValue, new ArcherTypeToken(this).getType());
                } catch (JsonSyntaxException e) {
                    Log.e("iws", "RecordList json转换错误 e:" + e);
                }

                if (tab.archerData == null) {
                    AppUtils.showCenterToast(tab.context, "获取射手榜数据异常");
                } else {
                    // 正常拿到数据
                    if (tab.archerData.status == 0) {
                        // Cleared before refilling, so after this call the tab's rows come from
                        // this response only.
                        tab.archers.clear();

                        if (tab.archerData.model.list != null && tab.archerData.model.list.size() > 0) {
                            // Sorts the model's own list in place, ascending by raking, before
                            // copying it.
                            Collections.sort(tab.archerData.model.list, new RakingComparator(tab));
                            tab.archers.addAll(tab.archerData.model.list);
                        }

                        if (tab.archers.size() > 0) {
                            tab.emptyView.setVisibility(View.GONE);
                        } else {
                            tab.emptyView.setVisibility(View.VISIBLE);
                        }

                        //通知列表刷新
                        tab.adapter.notifyDataSetChanged();
                    } else {
                        AppUtils.showCenterToast(tab.context, tab.archerData.msg);
                    }
                }
            }
        } catch (Exception e) {
            Log.e("iws", "LeagueMatchTab3 loadData e:" + e);
        }
    }

    final LeagueMatchTab3 tab;
}
