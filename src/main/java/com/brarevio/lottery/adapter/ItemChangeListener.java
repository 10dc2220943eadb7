/*
 * Receives a row's position and new count from PositionSelectListener.
 */
package com.brarevio.lottery.adapter;

public interface ItemChangeListener {
	public void onItemChanged(int position, int count);
}
