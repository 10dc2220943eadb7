/*
 * Empty PreExecuteCallback for the user-detail fetch: onPreExecute does nothing.
 */
package com.brarevio.lottery.uitl;

import com.brarevio.lottery.callback.PreExecuteCallback;

/**
 * The progress dialog is already shown by refreshUserAndOpenRecharge, so nothing runs here.
 */
final class ProgressFetchStart implements PreExecuteCallback<String> {
    @Override
    public final void onPreExecute() {
    }
}
