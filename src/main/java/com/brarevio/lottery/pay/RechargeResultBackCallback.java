/*
 * Decides what leaving RechargeResultActivity does, based on the resultType that
 * RechargeResultResponseHandler sets.
 */
package com.brarevio.lottery.pay;

import com.brarevio.lottery.view.DataLoadedCallback;
import com.brarevio.lottery.view.MessageDialog2;

final class RechargeResultBackCallback implements DataLoadedCallback {
    RechargeResultActivity activity;

    RechargeResultBackCallback(RechargeResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataLoaded() {
        // With resultType 2 the activity stays open behind a help dialog until
        // RechargeResultDialogClickListener finishes it on a button tap; any other type finishes
        // at once.
        if (this.activity.resultType == 2) {
            MessageDialog2.showLinkified(this.activity.context, "", "遇到问题了吗？如需帮助，请拨打4000-0000-00", "确定", new RechargeResultDialogClickListener(this), "", "温馨提示").show();
            return;
        }
        this.activity.finish();
    }
}
