/*
 * Runs before a card request: it shows a progress dialog the user cannot cancel and stores it in
 * pgView, which BankCardListCallback and CreditcardPayCallback dismiss when their response
 * arrives.
 */
package com.brarevio.lottery.pay;

import com.brarevio.lottery.callback.PreExecuteCallback;
import com.brarevio.lottery.view.ProgressDialogUtil;

final class YinlianProgressCallback implements
        PreExecuteCallback<String> {


    final YinlianYuyinActivity activity;

    YinlianProgressCallback(YinlianYuyinActivity yinlianyuyinactivity) {
        super();
        activity = yinlianyuyinactivity;
    }

    public final void onPreExecute() {
        activity.pgView = ProgressDialogUtil.showUncancelableProgress(activity.context);
    }

}
