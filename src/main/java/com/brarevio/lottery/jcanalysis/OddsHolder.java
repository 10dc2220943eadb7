/*
 * Holds fourteen public view fields for one odds row and has no logic or constructor checks; every
 * field is null until the code that builds the row sets it.
 */
package com.brarevio.lottery.jcanalysis;

import android.view.View;
import android.widget.TextView;

/**
 * Caches one same-odds row's views so recycled rows skip findViewById.
 */
final class OddsHolder {
	public TextView dateView;
	public TextView leagueView;
	public TextView homeTeamView;
	public TextView guestTeamView;
	public TextView scoreView;
	public TextView homeWinView;
	public TextView scoreOddsView;
	public TextView guestWinView;
	public TextView firstHomeWinView;
	public TextView firstScoreView;
	public TextView firstGuestWinView;
	public TextView resultView;
	public TextView indexView;
	public View dividerView;
}
