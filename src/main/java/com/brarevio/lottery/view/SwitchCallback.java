/*
 * Callback with one no-argument method, onSwitch, returning nothing.
 */
package com.brarevio.lottery.view;

public interface SwitchCallback
{
	public void onSwitch();
}
