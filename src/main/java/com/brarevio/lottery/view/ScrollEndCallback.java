/*
 * Callback with one no-argument method, onScrollEnd, returning nothing.
 */
package com.brarevio.lottery.view;

public interface ScrollEndCallback
{
	public void onScrollEnd();
}
