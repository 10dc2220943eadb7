/*
 * Switches the omission view to the part whose index is stored in the clicked view's tag. A view
 * with no tag, or a tap on the current part, does nothing. On a change it clears the sort order
 * and loaded entries, resets the coin list or every ball part's selection, and reloads data for
 * the current play code.
 */
package com.brarevio.lottery.chart;

import android.view.View;

import com.brarevio.lottery.uitl.AppUtils;

final class OmissionTagClickListener implements View.OnClickListener {
	final TrendChartsAllOmissionActivity activity;

	OmissionTagClickListener(TrendChartsAllOmissionActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		if (view.getTag() != null) {
			// The tag must read as an int, since other text makes parseInt throw
			// NumberFormatException.
			int index = Integer.parseInt(view.getTag().toString());
			if (this.activity.partIndex != index) {
				this.activity.partIndex = index;
				this.activity.orderBy = "";
				this.activity.searchOmission();
				this.activity.loadedModels.clear();
				if (AppUtils.isPoker3(this.activity.gameModel.gameCode)) {
					this.activity.initCoinList(true);
				} else if (this.activity.chooseView != null) {
					for (int i = 0; i < this.activity.chooseView.getItemCount(); ++i) {
						this.activity.chooseView.getItem(i).getBallChooseView()
								.clearSelection();
					}
				}

				this.activity.loadOmissionData(this.activity.playCode);
			}
		}

	}
}
