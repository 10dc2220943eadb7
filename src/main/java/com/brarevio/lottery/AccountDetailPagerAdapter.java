/*
 * Pager adapter that serves the activity's pageViews list as ViewPager pages, with each page
 * object being the View itself. instantiateItem adds the view at the given index and returns it,
 * destroyItem removes that same view, and isViewFromObject compares by identity. The list must
 * therefore keep each view at a stable index while the pager shows it.
 */
package com.brarevio.lottery;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import android.support.v4.view.ViewPager;

final class AccountDetailPagerAdapter extends PagerAdapter {

    final AccountDeatilActivity activity;

    AccountDetailPagerAdapter(AccountDeatilActivity accountdeatilactivity) {
        activity = accountdeatilactivity;
    }
    @Override
    public final void destroyItem(ViewGroup viewgroup, int i, Object obj) {
        ((ViewPager) viewgroup).removeView(activity.pageViews.get(i));
    }
    @Override
    public final int getCount() {
        return activity.pageViews.size();
    }
    @Override
    public final Object instantiateItem(ViewGroup viewgroup, int i) {
        ((ViewPager) viewgroup).addView(activity.pageViews.get(i));
        return activity.pageViews.get(i);
    }
    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }
}
