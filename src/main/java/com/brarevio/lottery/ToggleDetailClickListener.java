/*
 * Expands or collapses the activity's listLayout on click, and swaps checkIconView between an up
 * arrow and a right arrow to match.
 */
package com.brarevio.lottery;

import android.view.View;

final class ToggleDetailClickListener implements View.OnClickListener {
    final ZhuiqiDetailActivity activity;

    ToggleDetailClickListener(ZhuiqiDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Only GONE counts as collapsed, so a layout that is VISIBLE or INVISIBLE collapses to
        // GONE.
        if (activity.listLayout.getVisibility() == View.GONE) {
            activity.listLayout.setVisibility(View.VISIBLE);
            activity.checkIconView.setImageResource(R.drawable.ic_arrow_up);
        } else {
            activity.listLayout.setVisibility(View.GONE);
            activity.checkIconView.setImageResource(R.drawable.right);
        }
    }
}
