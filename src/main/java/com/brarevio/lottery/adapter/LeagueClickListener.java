/*
 * Toggles one league's isSelected on tap and asks the owning adapter to redraw. It does not touch
 * valueSelected, so the change stays uncommitted until getSelectedLeagueNames runs.
 */
package com.brarevio.lottery.adapter;

import android.view.View;

import com.brarevio.lottery.model.LeagueModel;

final class LeagueClickListener implements View.OnClickListener {
	final LeagueAdapter owner;
	private final LeagueModel model;

	LeagueClickListener(LeagueAdapter owner, LeagueModel leagueModel) {
		this.owner = owner;
		model = leagueModel;
	}

	@Override
	public final void onClick(View view) {
		if (model.isSelected) {
			model.isSelected = false;
		} else {
			model.isSelected = true;
		}
		owner.notifyDataSetChanged();
	}
}
