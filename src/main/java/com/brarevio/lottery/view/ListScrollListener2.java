/*
 * Marker interface that adds nothing to AbsListView's scroll listener callbacks.
 */
package com.brarevio.lottery.view;

import android.widget.AbsListView;

public interface ListScrollListener2 extends AbsListView.OnScrollListener {
}
