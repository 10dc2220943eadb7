/*
 * Called once the dice roll animation has ended.
 */
package com.brarevio.lottery.view;

public interface FinishListener {
	void onFinished();
}
