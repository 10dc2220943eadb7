/*
 * Run by AsyncLoader on the UI thread before the background work; exceptions it throws are logged
 * there.
 */
package com.brarevio.lottery.callback;

public interface PreExecuteCallback<T>
{
    void onPreExecute();
}
