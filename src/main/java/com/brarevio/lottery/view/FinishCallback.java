/*
 * Callback with one no-argument method, onFinish, returning nothing.
 */
package com.brarevio.lottery.view;

public interface FinishCallback
{
	public void onFinish();
}
