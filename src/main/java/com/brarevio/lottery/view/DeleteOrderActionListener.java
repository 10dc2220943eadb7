/*
 * Callback interface with one method for confirming and one for cancelling.
 */
package com.brarevio.lottery.view;

public interface DeleteOrderActionListener {
	public void onConfirm();
	public void onCancel();
}
