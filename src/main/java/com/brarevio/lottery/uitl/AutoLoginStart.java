/*
 * Empty PreExecuteCallback used with the automatic login: onPreExecute does nothing.
 */
package com.brarevio.lottery.uitl;

import com.brarevio.lottery.callback.PreExecuteCallback;

/**
 * The automatic login runs silently: nothing is shown before it starts.
 */
final class AutoLoginStart implements PreExecuteCallback<String> {
    @Override
    public final void onPreExecute() {
    }
}
