/*
 * A pre-execute hook that does nothing, for requests that show no progress dialog before they
 * start.
 */
package com.brarevio.lottery.pay;

import com.brarevio.lottery.callback.PreExecuteCallback;

final class NoOpTaskListener implements PreExecuteCallback<String> {
    final YinlianYuyinActivity activity;

    NoOpTaskListener(YinlianYuyinActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onPreExecute() {

    }
}
