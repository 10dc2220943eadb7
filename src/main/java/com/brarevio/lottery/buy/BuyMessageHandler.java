/*
 * Dispatches messages sent to the buy screen's handler by their what code. Code 1 ticks the
 * countdown and calls refreshIssue once tickCountdown reports time up, 3 closes the menu drawer
 * and 4 hides the chase tip image. Other codes do nothing before the superclass handler runs.
 */
package com.brarevio.lottery.buy;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class BuyMessageHandler extends Handler {
	final BuyBaseActivity activity;
	
	BuyMessageHandler(BuyBaseActivity activity) {
		this.activity = activity;
	}
  
    @Override 
    public final void handleMessage(Message msg) {
        switch (msg.what) {
        case 1:
        	boolean issueTimeUp = BuyBaseActivity.tickCountdown(activity);
    		if (issueTimeUp) {
    			activity.refreshIssue();	
    		}
            break;
        case 3:
            activity.menuDrawer.closeMenu();
            break;
        case 4:
        	activity.chaseTipImage.setVisibility(View.GONE);            
            break;
        default:    
            break;
        }

        super.handleMessage(msg);
    }
}
