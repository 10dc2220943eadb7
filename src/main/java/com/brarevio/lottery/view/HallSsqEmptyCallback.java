/*
 * Supplies an empty pre-execute step for the hall SSQ request, so nothing happens on the view
 * before it runs.
 */
package com.brarevio.lottery.view;

import com.brarevio.lottery.callback.ProgressCallback;

final class HallSsqEmptyCallback implements ProgressCallback<String> {

    HallSsqEmptyCallback(HallRecommendedSsqView view) {
        this.view = view;
    }

    @Override
    public final void onPreExecute() {
    }

    final HallRecommendedSsqView view;
}
