/*
 * Caches the six views of a GenDanRenShuAdapter row so a reused row skips findViewById; the
 * byte-taking constructor only forwards to the private one.
 */
package com.brarevio.lottery.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

final class GenDanRenShuViewHolder {
    final GenDanRenShuAdapter adapter;

    private GenDanRenShuViewHolder(GenDanRenShuAdapter adapter) {
        this.adapter = adapter;
    }

    // Package-level entry to the private constructor.
    GenDanRenShuViewHolder(GenDanRenShuAdapter adapter, byte unused) {
        this(adapter);
    }

    LinearLayout firstRow;
    LinearLayout secondRow;
    TextView nameText;
    TextView timeText;
    TextView betsText;
    TextView statusText;
}
