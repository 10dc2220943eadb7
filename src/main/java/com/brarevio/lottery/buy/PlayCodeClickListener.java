/*
 * Handles taps in the issue list. A play code that differs from issueNumber sets autoLoad, which
 * ConditionalProgressCallback reads, clears listItems and loads that issue's matches. Tapping the
 * current issue reloads nothing, and the bar is toggled in both cases.
 */
package com.brarevio.lottery.buy;

import android.view.View;
import android.widget.AdapterView;

import com.brarevio.lottery.model.PlayCodeModel;

final class PlayCodeClickListener implements AdapterView.OnItemClickListener {
    final BuyJcZuCaiActivity activity;

    PlayCodeClickListener(BuyJcZuCaiActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        PlayCodeModel issue = (PlayCodeModel) adapterView.getItemAtPosition(position);
        if (!issue.playCode.equals(this.activity.issueNumber)) {
            this.activity.autoLoad = true;
            this.activity.listItems.clear();
            this.activity.loadMatches(issue.playCode);
        }
        this.activity.toggleBar();
    }
}
