/*
 * Maps a tab view to a page: the tab's tag holds the page index, which is passed to the activity's
 * scrollLayout.snapToScreen.
 */
package com.brarevio.lottery.jcanalysis;

import android.view.View;

/**
 * Turns a tab click into a page change; the page listener then records the tab and loads it.
 */
final class TabClickListener3 implements View.OnClickListener {
    final JingjicaiAnalysisJLActivity activity;

    TabClickListener3(JingjicaiAnalysisJLActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Untagged views are ignored; a tag whose text is not an integer, such as "a", makes
        // parseInt throw NumberFormatException.
        if (v.getTag() != null) {
            activity.scrollLayout.snapToScreen(Integer.parseInt(v.getTag().toString()));
        }
    }
}
