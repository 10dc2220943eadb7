/*
 * Caches a result row's container, issue and code views for OpenResultAdapter's reuse path; the
 * byte-taking constructor forwards to the private one.
 */
package com.brarevio.lottery.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

final class OpenResultViewHolder {
    final OpenResultAdapter adapter;

    private OpenResultViewHolder(OpenResultAdapter adapter) {
        this.adapter = adapter;
    }

    // Package-level entry to the private constructor.
    OpenResultViewHolder(OpenResultAdapter adapter, byte unused) {
        this(adapter);
    }

    public RelativeLayout container;
    public TextView issueText;
    public TextView codeText;
}
