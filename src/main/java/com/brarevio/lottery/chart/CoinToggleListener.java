/*
 * Flips the isChoose flag of the tapped coin in the activity's coinViewModels, using the list
 * position as the index, then notifies coinAdapter so the grid redraws with the new state.
 */
package com.brarevio.lottery.chart;

import android.view.View;
import android.widget.AdapterView;

import com.brarevio.lottery.model.CoinViewModel;

final class CoinToggleListener implements AdapterView.OnItemClickListener {
	final TrendChartsAllOmissionActivity activity;

	CoinToggleListener(TrendChartsAllOmissionActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterView, View view,
			final int position, long id) {
		this.activity.coinViewModels.get(position).isChoose = !(this.activity.coinViewModels
				.get(position)).isChoose;
		this.activity.coinAdapter.notifyDataSetChanged();
	}
}
