/*
 * Dismisses the dialog it was given; createMessageDialog attaches it to the confirm button.
 */
package com.brarevio.lottery.chart;

import android.view.View;

final class DialogDismissListener implements View.OnClickListener {
	final ChartDialogBuilder builder;
	private final ChartDialog dialog;

	DialogDismissListener(ChartDialogBuilder builder, ChartDialog dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {

		dialog.dismiss();
	}
}
