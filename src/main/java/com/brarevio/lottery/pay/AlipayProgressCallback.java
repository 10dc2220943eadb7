/*
 * Runs before the recharge request: it shows a progress dialog the user cannot cancel and stores
 * it in the activity's pgView, where AlipayWapResponseCallback dismisses it once the response
 * arrives.
 */
package com.brarevio.lottery.pay;

import com.brarevio.lottery.callback.PreExecuteCallback;
import com.brarevio.lottery.view.ProgressDialogUtil;

final class AlipayProgressCallback implements PreExecuteCallback<String> {


    final FastRechargeSubmitListener owner;

    AlipayProgressCallback(FastRechargeSubmitListener fastrechargesubmitlistener) {
        super();
        owner = fastrechargesubmitlistener;
    }

    public final void onPreExecute() {
        owner.activity.pgView = ProgressDialogUtil.showUncancelableProgress(owner.activity.context);
    }
}
