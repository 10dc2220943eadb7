/*
 * Parses one page of feedback messages into activity.pageData, saves session values from its
 * addition, and prepends the page's list to activity.messages so older pages sit above newer ones.
 * It stores pn as pageIndex. When l is positive it sets pageCount to pn + 1 and loading to true;
 * otherwise loading becomes false. Page 1 also adds the quick reply for index 0. The empty-reply
 * and null-parse paths return early; every other path ends by sending message 0 to
 * activity.handler, which hides the progress bar.
 */
package com.brarevio.lottery;

import android.util.Log;
import android.view.View;

import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.MsgListModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.ProgressDialogUtil;
import com.google.gson.JsonSyntaxException;

/**
 * Handles one page of feedback messages. A loadType of 1 marks a reload of page 1 (the footer
 * pull), which also needs its footer stopped.
 */
final class FeedbackMsgListCallback implements ResultCallback {
    final FeedbackActivity activity;
    private final int loadType;

    FeedbackMsgListCallback(FeedbackActivity activity, int loadType) {
        this.activity = activity;
        this.loadType = loadType;
    }

    @Override
    public final void onResult(Object result) {
        String str = (String) result;
        // The header refresh is stopped on every reply, before any parsing.
        this.activity.refreshView.onHeaderRefreshComplete();
        if (this.loadType == 1)
            this.activity.refreshView.onFooterRefreshComplete();
        try {
            if (str.equals("")) {
                AppUtils.showCenterToast(this.activity.context, this.activity.context
                        .getResources().getString(R.string.network_no_reply));
                ProgressDialogUtil.dismissProgress(this.activity.pgView);
                // The empty-reply path hides the progress bar itself, because it returns before
                // the handler message at the end.
                this.activity.progressBar.setVisibility(View.GONE);
                return;
            }
            try {
                this.activity.pageData = ((BaseDataModel) this.activity.gson
                        .fromJson(str,
                                new MsgListTypeToken(this).getType()));
            } catch (JsonSyntaxException e) {
                Log.e("iws", "Feedback json转换错误 e:" + e);
            }
            // A parse exception skips the assignment, so pageData still holds its previous value
            // at this check.
            if (this.activity.pageData == null) {
                AppUtils.showCenterToast(this.activity.context, "获取消息列表异常");
                return;
            }
            if (this.activity.pageData.addition != null)
                AppUtils.saveSession(this.activity.pageData.addition.token, this.activity.pageData.addition.money, this.activity.pageData.addition.points);
            if (this.activity.pageData.status == 0) {
                this.activity.pageIndex = this.activity.pageData.model.pn;
                if (this.activity.pageData.model.l > 0) {
                    // Example: pn 3 with a positive l gives pageIndex 3 and pageCount 4, which is
                    // the page the next pull requests.
                    this.activity.pageCount = 1 + this.activity.pageData.model.pn;
                    this.activity.loading = true;
                } else {
                    this.activity.loading = false;
                }
                if (this.activity.pageData.model.list != null) {
                    // Inserting at index 0 places the fetched page in front of the messages
                    // already shown.
                    this.activity.messages.addAll(0, this.activity.pageData.model.list);
                }
                if (this.activity.pageIndex == 1) {
                    this.activity.addQuickReply(0);
                }
                this.activity.chatAdapter.notifyDataSetChanged();
                // Selecting the count of new items keeps the first previously shown message in
                // view after the prepend.
                this.activity.messageList.setSelection(this.activity.pageData.model.list.size());
            } else {
                AppUtils.showCenterToast(this.activity.context, this.activity.pageData.msg);
            }
        } catch (Exception e) {
            // Any runtime failure while parsing or updating the list is logged here, and the
            // handler message below is still sent.
            Log.e("iws", "acountdeatil e:" + e);
        }
        this.activity.handler.sendEmptyMessage(0);
    }
}
