/*
 * Holds fourteen public view fields for one jc odds row and has no logic; every field is null
 * until the code that builds the row sets it.
 */
package com.brarevio.lottery.jcanalysis;

import android.view.View;
import android.widget.TextView;

/**
 * Caches one same-odds row's views so recycled rows skip findViewById.
 */
final class OddsJcHolder {
	public TextView dateView;
	public TextView leagueView;
	public TextView homeTeamView;
	public TextView guestTeamView;
	public TextView scoreView;
	public TextView winView;
	public TextView standOffView;
	public TextView loseView;
	public TextView firstScoreView;
	public TextView firstGuestWinView;
	public TextView outcomeView;
	public TextView remarkView;
	public TextView indexView;
	public View dividerView;
}
