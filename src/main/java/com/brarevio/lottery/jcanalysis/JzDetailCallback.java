/*
 * Handles the reply of a JcAnalysisTabSel5 detail request. The JSON string is parsed into
 * tabSel.detailData, and session values carried in addition are saved. When status is 0 and the
 * list is non-empty, the list is stored in detailInfos and rendered row by row into listLayout. A
 * blank reply or a failed parse shows a toast and stops. Every step sits inside a catch-all that
 * only prints the stack trace, so a failure keeps whatever view changes were already made.
 */
package com.brarevio.lottery.jcanalysis;

import android.view.View;
import com.brarevio.lottery.R;
import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.TextUtil;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

final class JzDetailCallback implements ResultCallback {
    final JcAnalysisTabSel5 tabSel;

    JzDetailCallback(JcAnalysisTabSel5 tabSel) {
        this.tabSel = tabSel;
    }

    @Override // com.brarevio.lottery.callback.ResultCallback
    public final void onResult(Object obj) {
        String result = (String) obj;
        // onStart fires before any check, so it runs even for blank or unparsable replies.
        if (this.tabSel.listener != null) {
            this.tabSel.listener.onStart();
        }
        try {
            if (TextUtil.isBlank(result)) {
                AppUtils.showCenterToast(this.tabSel.context, this.tabSel.context.getResources().getString(R.string.network_no_reply));
                return;
            }
            try {
                // A fresh Gson with HTML escaping off is built on each call; on a syntax error
                // detailData keeps whatever it held before, so earlier data can pass the null
                // check below.
                this.tabSel.detailData = (BaseDataModel) new GsonBuilder().disableHtmlEscaping().create().fromJson(result, new JzDetailTypeToken(this).getType());
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
            if (this.tabSel.detailData == null) {
                AppUtils.showCenterToast(this.tabSel.context, this.tabSel.getResources().getString(R.string.data_parse_failed));
                return;
            }
            if (this.tabSel.detailData.addition != null) {
                AppUtils.saveSession(this.tabSel.detailData.addition.token, this.tabSel.detailData.addition.money, this.tabSel.detailData.addition.points);
            }
            // A non-zero status shows the server's msg; with status 0 but a null or empty list
            // nothing on screen changes and statusText keeps its visibility.
            if (this.tabSel.detailData.status != 0) {
                AppUtils.showCenterToast(this.tabSel.context, this.tabSel.detailData.msg);
            } else if (this.tabSel.detailData.model.list != null && this.tabSel.detailData.model.list.size() > 0) {
                this.tabSel.statusText.setVisibility(View.GONE);
                this.tabSel.detailInfos = this.tabSel.detailData.model.list;
                TimelineAdapter adapter2 = new TimelineAdapter(this.tabSel.context, this.tabSel.detailInfos, this.tabSel.finished);
                // Old rows are cleared, then each adapter row is built with no recycled view and
                // no parent and added directly, so listLayout ends with one child per list entry.
                this.tabSel.listLayout.removeAllViews();
                for (int i = 0; i < adapter2.getCount(); i++) {
                    this.tabSel.listLayout.addView(adapter2.getView(i, null, null));
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
