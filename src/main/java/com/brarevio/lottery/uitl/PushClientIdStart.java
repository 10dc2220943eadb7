/*
 * Empty PreExecuteCallback for the push binding: onPreExecute does nothing.
 */
package com.brarevio.lottery.uitl;

import com.brarevio.lottery.callback.PreExecuteCallback;

/**
 * Nothing needs to run before the push binding starts.
 */
final class PushClientIdStart implements PreExecuteCallback<String> {
    @Override
    public final void onPreExecute() {
    }
}
