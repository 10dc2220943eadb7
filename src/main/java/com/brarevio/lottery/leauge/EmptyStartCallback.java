/*
 * PreExecuteCallback with an empty onPreExecute, so no pre-request step runs. The LeagueMatchTab2
 * reference is stored but not read here.
 */
package com.brarevio.lottery.leauge;

import com.brarevio.lottery.callback.PreExecuteCallback;

final class EmptyStartCallback implements PreExecuteCallback<String> {

    EmptyStartCallback(LeagueMatchTab2 tab) {
        this.tab = tab;
    }

    @Override
    public final void onPreExecute() {
    }

    final LeagueMatchTab2 tab;
}
