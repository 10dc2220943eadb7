/*
 * Pre-execute hook for a JcBifenzhiboActivity request whose onPreExecute is empty; the stored
 * activity reference is not read in this class.
 */
package com.brarevio.lottery.jcanalysis;

import com.brarevio.lottery.callback.PreExecuteCallback;

final class EmptyStringCallbackBifen implements PreExecuteCallback<String> {
    final JcBifenzhiboActivity activity;

    EmptyStringCallbackBifen(JcBifenzhiboActivity activity) {
        this.activity = activity;
    }

    @Override // com.brarevio.lottery.callback.PreExecuteCallback
    public final void onPreExecute() {
    }
}
