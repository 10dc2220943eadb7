/*
 * Holds the name tile and divider of one league row, so getView can rebind them without calling
 * findViewById again.
 */
package com.brarevio.lottery.adapter;

import android.view.View;
import android.widget.TextView;

final class LeagueViewHolder {
	public TextView nameView;
	public View dividerView;
	final LeagueAdapter owner;

	private LeagueViewHolder(LeagueAdapter league) {
		owner = league;
	}

	/**
	 * The byte argument is ignored; this constructor only forwards to the private one.
	 */
	LeagueViewHolder(LeagueAdapter owner, byte b) {
		this(owner);
	}
}
