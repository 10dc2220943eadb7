/*
 * Save button of the settings dialog. It reads the checked button of each toggle group back into
 * the builder and stores the four values as string preferences. It then calls the positive
 * listener and dismisses the dialog. A failure while saving is only logged, and the listener and
 * dismiss still run.
 */
package com.brarevio.lottery.chart;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.ToggleButton;

import com.brarevio.lottery.R;
import com.brarevio.lottery.uitl.AppUtils;

final class SettingSaveListener implements View.OnClickListener {
	final ChartDialogBuilder builder;
	private final ChartDialog dialog;

	SettingSaveListener(ChartDialogBuilder builder, ChartDialog dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {

		try {
			for (int i = 0; i < builder.periodButtons.length; i++) {
				ToggleButton tb = builder.periodButtons[i];
				if (tb.isChecked()) {
					if (tb.getId() == R.id.last_20) {
						builder.period = 20;
					} else if (tb.getId() == R.id.last_50) {
						builder.period = 50;
					} else if (tb.getId() == R.id.last_100) {
						builder.period = 100;
					} else {
						// The remaining button, the last one, maps to 0, which create() maps back
						// to periodButtons[3] the next time.
						builder.period = 0;
					}
				}
			}
			// Index 0 of each pair is the show button, so its checked state is the setting itself.
			builder.showLine = builder.showLineButtons[0].isChecked();
			builder.showAnalysis = builder.showAnalysisButtons[0].isChecked();
			builder.showMissNumber = builder.showMissButtons[0].isChecked();

			// Values are stored as strings: period 50 is saved as "50", and showLine true as
			// "true".
			AppUtils.putPreference(builder.context,
					"cache_chartsetting_period", builder.period + "");
			AppUtils.putPreference(builder.context, "cache_chartsetting_show_line",
					builder.showLine + "");
			AppUtils.putPreference(builder.context,
					"cache_chartsetting_show_missnumber", builder.showMissNumber
							+ "");
			AppUtils.putPreference(builder.context,
					"cache_chartsetting_show_analysis", builder.showAnalysis + "");
		} catch (Exception e) {
			Log.e("iws", "TrendChartsDialog change setting: " + e);
		}
		if (builder.positiveListener != null) {
			builder.positiveListener.onClick(dialog,
					Dialog.BUTTON_POSITIVE);
		}
		dialog.dismiss();
	}
}
