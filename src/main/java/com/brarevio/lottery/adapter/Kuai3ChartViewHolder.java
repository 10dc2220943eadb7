/*
 * Caches the views of one chart row so Kuai3ChartAdapter.getView looks them up only when it
 * inflates a row, and keeps the adapter that created it.
 */
package com.brarevio.lottery.adapter;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class Kuai3ChartViewHolder {
    LinearLayout firstRowMarker;
    LinearLayout rowLayout;
    TextView issueText;
    TextView sumText;
    ImageView ballOne;
    ImageView ballTwo;
    ImageView ballThree;
    TextView codeText;
    FrameLayout threeDiffBg;
    TextView threeDiffText;
    FrameLayout twoSameBg;
    TextView twoSameText;
    final Kuai3ChartAdapter adapter;

    Kuai3ChartViewHolder(Kuai3ChartAdapter adapter) {
        this.adapter = adapter;
    }
}
