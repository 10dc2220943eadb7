/*
 * Loads the next page only while fewer rows are shown than the last omission reply holds. Before
 * refreshing, it replaces the activity's selectedCodes with the adapter's current selection, then
 * asks for a "nextPage" refresh.
 */
package com.brarevio.lottery.chart;

import android.view.View;

import com.brarevio.lottery.model.AllOmissionListModel;

final class OmissionNextPageListener implements View.OnClickListener {
		final TrendChartsAllOmissionActivity activity;

		OmissionNextPageListener(TrendChartsAllOmissionActivity activity) {
			this.activity = activity;
		}

		@Override
		public final void onClick(View view) {
			if (this.activity.omissionList.size() < this.activity.omissionData.model.list
					.size()) {
				this.activity.selectedCodes.clear();
				this.activity.selectedCodes
						.addAll(this.activity.omissionAdapter.getSelectedCodes());
				this.activity.refreshOmissionList("nextPage");
			}

		}
	}
