/*
 * Single-method callback for reacting to a change in selection.
 */
package com.brarevio.lottery.buy;

/**
 * 选号变化监听器
 */
public interface SelectionChangeListener {

    public abstract void onSelectionChanged();

}
