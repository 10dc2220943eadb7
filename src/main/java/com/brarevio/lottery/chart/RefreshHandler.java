/*
 * Runs the periodic current-game refresh on the handler's thread. Message 1 triggers
 * refreshCurrentGameData only when the screen is visible, no request is in flight and at least 5
 * seconds have passed since the last one.
 */
package com.brarevio.lottery.chart;

import android.os.Handler;
import android.os.Message;

final class RefreshHandler extends Handler
{
		RefreshHandler(TrendChartsAllOmissionActivity activity)
		{
			this.activity = activity;
		}

		@Override
		public final void handleMessage(Message msg)
		{
			switch (msg.what)
			{
			case 1:
				activity.loadingFlag = activity.isVisibilityScreen;
				if ((!activity.loadingFlag) || (activity.refreshFlag)) {
					break;
				}
				// Refresh at most once every 5 seconds
				if (System.currentTimeMillis() - activity.lastRequestTime < 5000L) {
					// Returning here also skips super.handleMessage for throttled ticks.
					return;
				}
				// refreshCurrentGameData stamps lastRequestTime itself.
				activity.loadingFlag = false;
				activity.refreshCurrentGameData();
				break;
			}

			super.handleMessage(msg);
		}
		
		final TrendChartsAllOmissionActivity activity;
}
