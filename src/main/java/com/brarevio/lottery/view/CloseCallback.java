/*
 * Callback with one no-argument method, onClose, returning nothing.
 */
package com.brarevio.lottery.view;

public interface CloseCallback
{
	public void onClose();
}
