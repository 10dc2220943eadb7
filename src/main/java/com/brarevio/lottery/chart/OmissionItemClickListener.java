/*
 * Selects the play code at the tapped list position in the activity, then toggles the choose
 * panel.
 */
package com.brarevio.lottery.chart;

import android.view.View;
import android.widget.AdapterView;

final class OmissionItemClickListener implements AdapterView.OnItemClickListener {
		final TrendChartsAllOmissionActivity activity;

		OmissionItemClickListener(TrendChartsAllOmissionActivity activity) {
			this.activity = activity;
		}

		@Override
		public final void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			this.activity.selectPlayCode(position);
			this.activity.toggleChoosePanel();
		}
	}
