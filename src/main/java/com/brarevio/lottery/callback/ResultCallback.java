/*
 * Receives AsyncLoader's result on the UI thread; data is null when the supplier threw or returned
 * null.
 */
package com.brarevio.lottery.callback;

public interface ResultCallback<T>
{
    void onResult(T data);
}
