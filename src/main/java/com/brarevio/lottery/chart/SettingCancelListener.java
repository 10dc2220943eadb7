/*
 * Cancel button of the settings dialog: calls the builder's negative listener, if set, with
 * BUTTON_NEGATIVE, then dismisses the dialog without storing the toggles.
 */
package com.brarevio.lottery.chart;

import android.app.Dialog;
import android.view.View;

final class SettingCancelListener implements View.OnClickListener {
	final ChartDialogBuilder builder;
	private final ChartDialog dialog;

	SettingCancelListener(ChartDialogBuilder builder, ChartDialog dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {

		if (builder.negativeListener != null) {
			builder.negativeListener.onClick(dialog,
					Dialog.BUTTON_NEGATIVE);
		}
		dialog.dismiss();
	}
}
