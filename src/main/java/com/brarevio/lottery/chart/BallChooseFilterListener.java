/*
 * Filters taps on one part of the activity's multi-part ball chooser. When the activity has an
 * extra part, picking a number that is not yet selected removes that number from every other part,
 * so no number stays chosen in two parts. The tap itself is always accepted, and selection changes
 * are ignored.
 */
package com.brarevio.lottery.chart;

import com.brarevio.lottery.model.BallChooseItemModel;
import com.brarevio.lottery.view.BallChooseFilter;
import com.brarevio.lottery.view.BallChooseView;

import java.util.ArrayList;

final class BallChooseFilterListener implements BallChooseFilter {
		final TrendChartsAllOmissionActivity activity;
		private final int position;

		BallChooseFilterListener(TrendChartsAllOmissionActivity activity,
				int position) {
			this.activity = activity;
			this.position = position;
		}

		@Override
		public final boolean accept(BallChooseItemModel item) {
			if (this.activity.hasExtraPart) {
				// An already selected ball is being tapped off, so the other parts need no change.
				if (item.isSel) {
					return true;
				}

				// a number chosen here is removed from every other part
				for (int i = 0; i < this.activity.chooseView.getItemCount(); ++i) {
					// The part this filter belongs to is skipped, because it is about to receive
					// the number.
					if (i != this.position) {
						BallChooseView chooseView = this.activity.chooseView.getItem(i)
								.getBallChooseView();
						ArrayList selected = chooseView.getSelectedTexts();
						if (selected.contains(item.textStr)) {
							selected.remove(item.textStr);
							chooseView.selectNumbers((String[]) selected
									.toArray(new String[selected.size()]));
						}
					}
				}
			}

			return true;
		}

		@Override
		public final void onSelectionChanged() {
		}
	}
