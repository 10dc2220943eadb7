/*
 * Receives the position a dragged item moved to, and the pairs of positions that were swapped.
 */
package com.brarevio.lottery.view;

public interface DragPositionListener {
	void onPositionChanged(int position);
	void onPositionSwapped(int fromPosition,int toPosition);
}
