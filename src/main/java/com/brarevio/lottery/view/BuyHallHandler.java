/*
 * Handler for BuyHallView messages: what 1 requests hall data and then reloads award status, what
 * 3 snaps the banner to the owner's sequence index and logs any failure, and every code is then
 * passed to the base Handler.
 */
package com.brarevio.lottery.view;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class BuyHallHandler extends Handler {

    final BuyHallView owner;

    BuyHallHandler(BuyHallView owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                owner.requestHallData();
                owner.loadAwardStatus();
                break;
            case 3:
                try {
                    owner.bannerScroll.snapToScreen(owner.sequence);
                } catch (Exception e) {
                    Log.e("iws", "msg_scrollbanner e:" + e);
                }
                break;
        }
        super.handleMessage(msg);
    }
}
