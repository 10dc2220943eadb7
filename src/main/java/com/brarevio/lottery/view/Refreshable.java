/*
 * Contract for objects that expose one no-argument refresh method.
 */
package com.brarevio.lottery.view;

public interface Refreshable {
    public void refresh();
}
