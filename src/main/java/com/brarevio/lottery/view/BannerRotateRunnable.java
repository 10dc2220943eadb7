/*
 * Background loop that moves the buy-hall banner index forward every five seconds and sends
 * message 3 to the view's handler to show it.
 */
package com.brarevio.lottery.view;

import android.util.Log;

import java.util.ArrayList;

final class BannerRotateRunnable implements Runnable {

	final BuyHallView buyHallView;
	private final ArrayList banners;
	
	BannerRotateRunnable(BuyHallView view, ArrayList list) {
		buyHallView = view;
		banners = list;
	}
	
	@Override
	public final void run() {
		// Runs until autoRefresh is false, stepping every 5000 ms.
		while (buyHallView.autoRefresh) {
			try {
				Thread.sleep(5000);
				buyHallView.sequence++;
				
		    	// The index wraps to 0 at the list size: with 3 banners and sequence at 0, it goes
		    	// 1, 2, 0, 1.
		    	if(buyHallView.sequence == banners.size()){
		    		buyHallView.sequence = 0;
		    	}
		    	
		        buyHallView.handler.sendEmptyMessage(3);
				
			} catch (Exception e) {
				// An interrupted sleep or other failure is only logged, and the loop goes on while
				// autoRefresh stays true.
				Log.e("iws","bannerThread e:"+e);
				
			}
		}

	}

}
