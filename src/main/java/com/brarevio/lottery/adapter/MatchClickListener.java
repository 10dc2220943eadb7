/*
 * Opens LeagueMatchDetailActivity for the tapped league, passing its name and the string form of
 * its matchId. The model is looked up in the adapter's list by the stored position when the tap
 * happens, so it reflects the list at that moment, not at bind time.
 */
package com.brarevio.lottery.adapter;

import android.os.Bundle;
import android.view.View;

import com.brarevio.lottery.leauge.LeagueMatchDetailActivity;
import com.brarevio.lottery.model.MatchModel;
import com.brarevio.lottery.uitl.AppUtils;

final class MatchClickListener implements View.OnClickListener {
    final MatchAdapter owner;
    private final int position;

    MatchClickListener(MatchAdapter matchAdapter, int position) {
        owner = matchAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("leagueMatchName", owner.matches.get(position).matchName);
        bundle.putString("sclassId", owner.matches.get(position).matchId.toString());
        AppUtils.startActivity(owner.context, LeagueMatchDetailActivity.class, bundle);
    }
}
