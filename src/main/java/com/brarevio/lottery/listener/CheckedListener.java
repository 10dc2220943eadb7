/*
 * Callback that passes the new boolean checked state to its implementer.
 */
package com.brarevio.lottery.listener;

public interface CheckedListener {
    void onCheckedChanged(boolean checked);
}
