/*
 * Callback with one no-argument method, onReset, returning nothing.
 */
package com.brarevio.lottery.view;

public interface ResetCallback
{
	public void onReset();
}
