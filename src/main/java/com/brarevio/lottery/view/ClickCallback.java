/*
 * Callback with one no-argument method, onClicked, returning nothing.
 */
package com.brarevio.lottery.view;

public interface ClickCallback
{
	public void onClicked();
}
