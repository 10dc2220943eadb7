/*
 * Handles the reply to a current-issue request. It dismisses progress, ends the pull-to-refresh
 * header, and parses the JSON into BaseDataModel<CurrentZuCaiData>, stored as zuCaiData. On status
 * 0 with an entity, it sets issueNumber, writes the issue and deadline into countText, and passes
 * the model to showIssueData before refreshing matchAdapter. A non-zero status shows the server's
 * msg, and exceptions are logged.
 */
package com.brarevio.lottery.buy;

import android.util.Log;

import com.brarevio.lottery.R;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.CurrentZuCaiData;
import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.TimeUtil;
import com.brarevio.lottery.view.ProgressDialogUtil;
import com.google.gson.JsonSyntaxException;

final class CurrentIssueHandler implements ResultCallback {
    final BuyJcZuCaiActivity activity;

    CurrentIssueHandler(BuyJcZuCaiActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        String r = (String) result;
        ProgressDialogUtil.dismissProgress(this.activity.pgView);
        // The header is completed before the empty check so that the refresh indicator stops on
        // failed replies too.
        this.activity.refreshView.onHeaderRefreshComplete();
        try {
            if (r.equals("")) {
                AppUtils.showCenterToast(this.activity.context, this.activity.context.getResources().getString(R.string.network_no_reply));
                return;
            }
            Log.e("iws", r);
            try {
                this.activity.zuCaiData = (BaseDataModel) this.activity.gson.fromJson(r, new CurrentIssueTypeToken(this).getType());
            } catch (JsonSyntaxException e) {
                Log.e("iws", "zucai CurrentGameData json转换错误 e:" + e);
            }
            // After a syntax error, zuCaiData keeps whatever value it held before this reply. A
            // null value stops processing without a toast.
            if (this.activity.zuCaiData == null) {
                return;
            }
            if (this.activity.zuCaiData.status != 0) {
                AppUtils.showCenterToast(this.activity.context, this.activity.zuCaiData.msg);
            } else if (this.activity.zuCaiData.model.entity != null) {
                this.activity.issueNumber = this.activity.zuCaiData.model.entity.issue;
                String end = "";
                try {
                    // This reformats from yyyy/MM/dd HH:mm:ss to MM-dd HH:mm. If parsing fails,
                    // end stays empty and the label is still written, with no deadline.
                    end = TimeUtil.formatDate(TimeUtil.parseDate(this.activity.zuCaiData.model.entity.end, "yyyy/MM/dd HH:mm:ss"), "MM-dd HH:mm");
                } catch (Exception e2) {
                }
                this.activity.countText.setText("第" + this.activity.zuCaiData.model.entity.issue + "期  截止:" + end);
                // The issue data is applied before notifyDataSetChanged so that the adapter
                // redraws with the new content.
                this.activity.showIssueData(this.activity.zuCaiData.model);
                this.activity.matchAdapter.notifyDataSetChanged();
            }
        } catch (Exception e3) {
            Log.e("iws", "zucai CurrentGameData e:" + e3);
        }
    }
}
