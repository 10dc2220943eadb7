/*
 * Empty pre-execute hook tied to JcBifenzhiboActivity, so a request using it does no setup before
 * it starts; the held activity is not used here.
 */
package com.brarevio.lottery.jcanalysis;

import com.brarevio.lottery.callback.PreExecuteCallback;

final class EmptyStringCallbackBifenB implements PreExecuteCallback<String> {
    final JcBifenzhiboActivity activity;

    EmptyStringCallbackBifenB(JcBifenzhiboActivity activity) {
        this.activity = activity;
    }

    @Override // com.brarevio.lottery.callback.PreExecuteCallback
    public final void onPreExecute() {
    }
}
