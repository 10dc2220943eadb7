package com.brarevio.lottery;

import android.support.v4.view.ViewPager;

/**
 * Keeps the tab indicator in step with the pager and loads each record list the first time its
 * page is shown.
 */
final class AccountDetailPageChangeListener implements ViewPager.OnPageChangeListener {
    final AccountDeatilActivity activity;

    AccountDetailPageChangeListener(AccountDeatilActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        // Stored first because the tab view is selected from this field.
        this.activity.currentTab = position;
        this.activity.tabView.setSelected(this.activity.currentTab);
        // Load the first page of the selected tab if it has not been loaded yet
        if (position == 0) {
            // Index 0 is fund records, 1 is recharge and 2 is withdrawal. Any other index loads
            // nothing. The isLoading guard stops revisits from reloading page 1.
            if (!this.activity.fundRecordList.isLoading()) {
                this.activity.fundRecordList.loadData(1);
            }
        } else if (position == 1) {
            if (!this.activity.rechargeRecordList.isLoading()) {
                this.activity.rechargeRecordList.loadData(1);
            }
        } else if ((position == 2) &&
                (!this.activity.withdrawRecordList.isLoading())) {
            this.activity.withdrawRecordList.loadData(1);
        }
    }
}
