/*
 * Caches the views of a header row together with the TimelineAdapter that owns it. The package
 * constructor ignores its byte argument and only delegates to the private constructor, which
 * records the owner.
 */
package com.brarevio.lottery.jcanalysis;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class MatchHeaderHolder {
    public TextView titleText;
    public TextView timeText;
    public TextView subtitleText;
    public ImageView attentionIcon;
    public ImageView arrowIcon;
    public View rowLayout;
    public View followLayout;
    final TimelineAdapter owner;

    private MatchHeaderHolder(TimelineAdapter adapter) {
        owner = adapter;
    }

    MatchHeaderHolder(TimelineAdapter adapter, byte unused) {
        this(adapter);
    }
}
