/*
 * Callbacks for a number picked in the first or second grid, giving the adapter and the position.
 */
package com.brarevio.lottery.view;

public interface PlaycodeListener {
	void firstNumSelect(ColorPlaycodeGvAdapter adapter, int position);

	void secondNumSelect(ColorPlaycodeGvAdapter adapter, int position);
}
