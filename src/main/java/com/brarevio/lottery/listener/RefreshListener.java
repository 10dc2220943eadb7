/*
 * Callback with one no-argument method, onRefresh, that the caller invokes to request a refresh.
 */
package com.brarevio.lottery.listener;

public interface RefreshListener {
    void onRefresh();
}
