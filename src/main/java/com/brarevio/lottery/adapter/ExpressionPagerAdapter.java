/*
 * Serves a fixed list of prebuilt views as ViewPager pages, adding a page's view when the pager
 * asks for it and removing it when the pager drops it.
 */
package com.brarevio.lottery.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class ExpressionPagerAdapter extends PagerAdapter
{
    private List<View> pages;

    public ExpressionPagerAdapter(List<View> pageList)
    {
        this.pages = pageList;
    }

    public void destroyItem(View container, int position, Object object) {
        ViewPager viewPager = (ViewPager)container;
        viewPager.removeView(this.pages.get(position));
    }

    public int getCount()
    {
        return this.pages.size();
    }

    /**
     * The view itself is returned as the page key, which is why isViewFromObject can compare by
     * identity.
     */
    public Object instantiateItem(View container, int position)
    {
        ViewPager viewPager = (ViewPager)container;
        viewPager.addView(this.pages.get(position));
        return this.pages.get(position);
    }

    public boolean isViewFromObject(View view, Object object)
    {
        return view == object;
    }
}
