/*
 * Supplies the pre-execute step for the ranking tab's request; it does nothing, so no dialog
 * appears before loading.
 */
package com.brarevio.lottery.leauge;

import com.brarevio.lottery.callback.PreExecuteCallback;

final class LeagueTab1EmptyCallback implements PreExecuteCallback<String> {
    final LeagueMatchTab1 tab;

    LeagueTab1EmptyCallback(LeagueMatchTab1 tab) {
        this.tab = tab;
    }

    @Override
    public final void onPreExecute() {
        return;
    }
}
