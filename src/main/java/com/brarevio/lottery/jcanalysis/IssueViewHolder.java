/*
 * Caches the label TextView of one issue row. The byte constructor only delegates, and the adapter
 * reference is only stored.
 */
package com.brarevio.lottery.jcanalysis;

import android.widget.TextView;

final class IssueViewHolder {
    public TextView label;
    final IssueAdapter adapter;
    private IssueViewHolder(IssueAdapter adapter) {
        super();
        this.adapter = adapter;
    }
    IssueViewHolder(IssueAdapter adapter, byte byte0) {
        this(adapter);
    }
}
