/*
 * Switches the order-status tab and reloads from the first page. Tag 0 selects style "normal" and
 * tag 1 selects "enable"; any other tag does nothing, and a tag that is not numeric throws
 * NumberFormatException.
 */
package com.brarevio.lottery;

import android.view.View;

final class OrderStatusTabClickListener implements View.OnClickListener {
    final ZhuiqiDetailActivity activity;

    OrderStatusTabClickListener(ZhuiqiDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (v.getTag() != null) {
            int index = Integer.parseInt(v.getTag().toString());
            if (index == 0) {
                activity.style = "normal";
                // Pages are reset and the list is cleared before DataInit, so the new style's
                // first page replaces the old entries instead of being appended to them.
                activity.totalPages = 1;
                activity.pageIndex = 1;
                activity.itemList.clear();
                activity.DataInit();
            } else if (index == 1) {
                activity.style = "enable";
                activity.totalPages = 1;
                activity.pageIndex = 1;
                activity.itemList.clear();
                activity.DataInit();
            }
        }
    }
}
