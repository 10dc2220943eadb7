/*
 * Handles the raw string reply to the detail request of JlAnalysisTabSel6. It parses the JSON into
 * a BaseDataModel of BifenzhiboJlDetailModel and stores it on the tab as detailData. Only a parsed
 * reply with status 0 reaches fillDetail. Blank replies, parse failures and any other status end
 * in a toast.
 */
package com.brarevio.lottery.jcanalysis;

import android.util.Log;

import com.brarevio.lottery.R;
import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.TextUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

final class JlDetailResponseHandler implements ResultCallback {
    final JlAnalysisTabSel6 tab;

    JlDetailResponseHandler(JlAnalysisTabSel6 jlAnalysisTabSel6) {
        this.tab = jlAnalysisTabSel6;
    }

    @Override
    public final void onResult(Object obj) {
        String str = (String) obj;
        // The listener gets onStart before the reply is checked, so it is called for failed
        // replies too.
        if (this.tab.listener != null) {
            this.tab.listener.onStart();
        }
        try {
            if (TextUtil.isBlank(str)) {
                AppUtils.showCenterToast(this.tab.context, this.tab.context.getResources().getString(R.string.network_no_reply));
            } else {
                try {
                    Gson gson = new GsonBuilder().disableHtmlEscaping().create();
                    // detailData is written only when parsing succeeds; a syntax error leaves its
                    // earlier value in place.
                    this.tab.detailData = (BaseDataModel) gson.fromJson(str, new JlDetailTypeToken(this).getType());
                } catch (JsonSyntaxException e) {
                    Log.e("iws", "HuodongActivity json转换错误 e: " + e);
                }
                if (this.tab.detailData == null) {
                    AppUtils.showCenterToast(this.tab.context, this.tab.getResources().getString(R.string.data_parse_failed));
                } else {
                    if (this.tab.detailData.addition != null) {
                        // Session values are saved whenever the reply carries them, before and
                        // regardless of the status check.
                        AppUtils.saveSession(this.tab.detailData.addition.token, this.tab.detailData.addition.money, this.tab.detailData.addition.points);
                    }
                    // Status 0 is the only case that calls fillDetail; any other status shows the
                    // server's msg as a toast.
                    if (this.tab.detailData.status == 0) {
                        this.tab.fillDetail();
                    } else {
                        AppUtils.showCenterToast(this.tab.context, this.tab.detailData.msg);
                    }
                }
            }
        } catch (Exception e2) {
            Log.e("iws", "HuodongActivity loadData e:" + e2);
        }
    }
}
