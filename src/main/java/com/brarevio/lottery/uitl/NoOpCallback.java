/*
 * Satisfies PreExecuteCallback with an empty onPreExecute for callers that need no setup step.
 */
package com.brarevio.lottery.uitl;

import com.brarevio.lottery.callback.PreExecuteCallback;

final class NoOpCallback implements PreExecuteCallback<String> {
    @Override
    public final void onPreExecute() {
    }
}
