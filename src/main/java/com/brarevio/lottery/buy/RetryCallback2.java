/*
 * Finish listener that reloads matches for the issueNumber already stored on the activity, so it
 * repeats the current issue's load.
 */
package com.brarevio.lottery.buy;

import com.brarevio.lottery.listener.FinishListener;

final class RetryCallback2 implements FinishListener {
    final BuyJcZuCaiActivity activity;

    RetryCallback2(BuyJcZuCaiActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        this.activity.loadMatches(this.activity.issueNumber);
    }
}
