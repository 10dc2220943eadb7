/*
 * Pre-execute hook with an empty body, so nothing changes on screen before the request it is
 * attached to is sent.
 */
package com.brarevio.lottery.jcanalysis;

import com.brarevio.lottery.callback.PreExecuteCallback;

final class JlLoadStartCallback implements PreExecuteCallback<String> {
    final JingjicaiAnalysisJLActivity activity;

    JlLoadStartCallback(JingjicaiAnalysisJLActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPreExecute() {
    }
}
