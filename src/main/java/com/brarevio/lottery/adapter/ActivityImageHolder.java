/*
 * Caches the container, divider, image and caption views of one ActivityImageAdapter row so a
 * recycled row skips findViewById; the adapter builds it through the package-visible constructor.
 */
package com.brarevio.lottery.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class ActivityImageHolder
{
    public RelativeLayout container;
    public View divider;
    public ImageView image;
    public TextView text;
    final ActivityImageAdapter adapter;

    private ActivityImageHolder(ActivityImageAdapter adapter)
    {
        this.adapter = adapter;
    }

    ActivityImageHolder(ActivityImageAdapter adapter, byte flag)
    {
        this(adapter);
    }
}
