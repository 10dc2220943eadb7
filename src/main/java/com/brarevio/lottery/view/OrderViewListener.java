/*
 * Switches the user center between its empty and filled states as the record lists report whether
 * they are empty. It rebuilds scrollLayout with either the menu layout or the three record lists.
 */
package com.brarevio.lottery.view;

import android.view.View;
import com.brarevio.lottery.CbbApplication;
import com.brarevio.lottery.uitl.AppUtils;

final class OrderViewListener implements RecordListStateListener
{
    final UserCenterNewView view;

    OrderViewListener(UserCenterNewView view) {
        this.view = view;
    }

    @Override
    public final void onEmpty() {
        // With balance exactly 0, the empty state shows only the menu layout and hides the
        // tabs. Otherwise the three record lists are restored and page 0 is selected.
        if(CbbApplication.balance == 0.0F) {
            this.view.menuDivider.setVisibility(View.VISIBLE);
            this.view.tabView.setVisibility(View.GONE);
            this.view.scrollLayout.removeAllViews();
            this.view.scrollLayout.addView(this.view.menuLayout);
            this.view.scrollLayout.setToScreen(0);
        } else {
            this.view.menuDivider.setVisibility(View.GONE);
            this.view.tabView.setVisibility(View.VISIBLE);
            this.view.scrollLayout.removeAllViews();
            this.view.scrollLayout.addView(this.view.allRecordList);
            this.view.scrollLayout.addView(this.view.lottedRecordList);
            this.view.scrollLayout.addView(this.view.unfinishedRecordList);
            this.view.scrollLayout.setToScreen(0);
            this.view.currentPage = 0;
            this.view.tabView.setSelected(0);
        }

    }

    @Override
    public final void onNotEmpty() {
        // menuDivider acts as a flag: the zero-balance branch of onEmpty makes it visible and this
        // branch hides it. A repeated onNotEmpty while the lists are already shown therefore does
        // nothing.
        if(this.view.menuDivider.getVisibility() != View.GONE) {
            this.view.menuDivider.setVisibility(View.GONE);
            // One-time hint, shown only while the view is on screen and the LONGPRESSTODELETE
            // preference is unset; the preference is then set to "1" so later calls skip it.
            if(this.view.isShown() && AppUtils.getPreference(this.view.context, "LONGPRESSTODELETE").equals("")) {
                AppUtils.showCustomToast(this.view.context, "长按可删除订单");
                AppUtils.putPreference(this.view.context, "LONGPRESSTODELETE", "1");
            }

            this.view.tabView.setVisibility(View.VISIBLE);
            // The three lists are added in order as pages 0, 1 and 2, matching currentPage and the
            // tab indexes.
            this.view.scrollLayout.removeAllViews();
            this.view.scrollLayout.addView(this.view.allRecordList);
            this.view.scrollLayout.addView(this.view.lottedRecordList);
            this.view.scrollLayout.addView(this.view.unfinishedRecordList);
            this.view.scrollLayout.setToScreen(0);
            this.view.currentPage = 0;
            this.view.tabView.setSelected(0);
        }

    }
}
