/*
 * PreExecuteCallback whose onPreExecute does nothing, so no step runs before the request. The
 * LeagueMatchTab3 reference is stored but not read.
 */
package com.brarevio.lottery.leauge;

import com.brarevio.lottery.callback.PreExecuteCallback;

final class EmptyArcherStartCallback implements PreExecuteCallback<String> {

    EmptyArcherStartCallback(LeagueMatchTab3 tab) {
        this.tab = tab;
    }

    @Override
    public void onPreExecute() {

    }

    final LeagueMatchTab3 tab;
}
