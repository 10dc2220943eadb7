/*
 * Holds a header view and nine text views for one standings row, with no logic; every field is
 * null until it is set.
 */
package com.brarevio.lottery.jcanalysis;

import android.view.View;
import android.widget.TextView;

/**
 * Caches one standings row's views so recycled rows skip findViewById.
 */
final class TeamOrderHolder {
	public View headerView;
	public TextView titleView;
	public TextView indexView;
	public TextView teamView;
	public TextView winView;
	public TextView lossView;
	public TextView winRateView;
	public TextView avgScoreView;
	public TextView avgLossView;
	public TextView streakView;
}
