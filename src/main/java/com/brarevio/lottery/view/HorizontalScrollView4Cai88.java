/*
 * Horizontal scroll view that forwards each scroll position change to an optional SizeListener
 * through its onSizeChanged method.
 */
package com.brarevio.lottery.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import com.brarevio.lottery.listener.SizeListener;

public class HorizontalScrollView4Cai88 extends HorizontalScrollView {
    private SizeListener scrollListener;


    public HorizontalScrollView4Cai88(Context context) {
        super(context);
    }

    public HorizontalScrollView4Cai88(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setScrollListener(SizeListener sizeListener) {
        scrollListener = sizeListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Only the new left and top offsets reach the listener; oldl and oldt are dropped, and
        // nothing is reported while no listener is set.
        if (scrollListener != null) {
            scrollListener.onSizeChanged(l, t);
        }
    }
}
