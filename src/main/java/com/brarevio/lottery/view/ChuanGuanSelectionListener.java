/*
 * Callback interface that reports a selection change with a single-confirm flag.
 */
package com.brarevio.lottery.view;

public interface ChuanGuanSelectionListener {
	public void onSelectionChanged(boolean isSingleConfirm);
}
