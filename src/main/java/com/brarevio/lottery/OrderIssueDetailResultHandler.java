/*
 * Fills the issue list on OrderIssueDetailActivity from the server reply. It closes the progress
 * dialog from OrderIssueDetailStartCallback, parses the text into activity.issueData, appends its
 * Data rows to activity.issueItems and refreshes issueAdapter. A blank reply, null data, a nonzero
 * status and a missing model each end in a toast, while other exceptions inside the try are only
 * logged.
 */
package com.brarevio.lottery;

import android.util.Log;
import android.view.View;

import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.OrderIssueListModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.TextUtil;
import com.brarevio.lottery.view.ProgressDialogUtil;
import com.google.gson.JsonSyntaxException;

final class OrderIssueDetailResultHandler implements ResultCallback {
    final OrderIssueDetailActivity activity;

    OrderIssueDetailResultHandler(OrderIssueDetailActivity activity) {
        this.activity=activity;
    }

    @Override
    public final void onResult(Object obj) {
        String rs = (String)obj;
        ProgressDialogUtil.dismissProgress(activity.pgView);
        Log.e("iws", (new StringBuilder("rs:")).append(rs).toString());
        try {
            // A reply that TextUtil.isBlank rejects is treated as a lost connection.
            if(TextUtil.isBlank(rs))
            {
                AppUtils.showCenterToast(activity.context, activity.context.getResources().getString(R.string.pwd_msg_connect));
            }
            else
            {
                try
                {
                    activity.issueData = (BaseDataModel)activity.gson.fromJson(rs, new OrderIssueDetailTypeToken(this).getType());
                }
                catch (JsonSyntaxException e)
                {
                    // issueData is not reset here, so after a syntax error it keeps whatever it
                    // held before this call.
                    Log.e("iws", "IrderIssueDetailActivity DataInit json转换错误e:" + e);
                }
                if(activity.issueData== null)
                {
                    AppUtils.showCenterToast(activity.context, "获取订单选号详情异常");
                }
                else if(activity.issueData.status==0)
                {
                    OrderIssueListModel listModel = activity.issueData.model;
                    if(listModel== null)
                    {
                        AppUtils.showCenterToast(activity.context, "未能获取到选号详情");
                    }
                    else
                    {
                        if(listModel.Data!=null && listModel.Data.size()>0)
                        {
                            // Rows are appended, not replaced; issueItems is not cleared in this
                            // handler, so a second call adds to the first call's rows.
                            activity.issueItems.addAll(activity.issueData.model.Data);
                        }
                        else
                        {
                            // An empty or missing Data list reveals emptyText instead, and the
                            // adapter is notified in both cases.
                            activity.emptyText.setVisibility(View.VISIBLE);
                        }
                        activity.issueAdapter.notifyDataSetChanged();
                    }
                }
                else
                {
                    AppUtils.showCenterToast(activity.context, activity.issueData.msg);
                }
            }
        } catch (Exception e) {
            // Any other exception ends here with only a log line; the progress dialog was already
            // closed above.
            Log.e("iws", "IrderIssueDetailActivity DataInit e:" + e);
        }
    }
}
