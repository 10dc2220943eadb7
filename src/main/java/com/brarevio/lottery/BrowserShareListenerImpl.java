/*
 * Marker implementation tied to BrowserActivity; it only stores the activity and defines no
 * behaviour.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.uitl.Marker;

final class BrowserShareListenerImpl implements Marker {

    final BrowserActivity activity;

    BrowserShareListenerImpl(BrowserActivity browseractivity) {
        activity = browseractivity;
    }
}
