/*
 * For message code 1, stores the result of checkLoading in the view's loading flag and requests
 * data when that flag is true; all other codes are ignored.
 */
package com.brarevio.lottery.view;

import android.os.Handler;
import android.os.Message;

final class RecommendedSsqTimerHandler extends Handler {
	public final void handleMessage(Message message) {
		switch (message.what) {
		case 1:
			view.loading = HallRecommendedSsqView.checkLoading(view);
			if (view.loading == true)
			{
				view.requestData();
			}
			break;
		default:
			break;
		}
		super.handleMessage(message);
	}

	final HallRecommendedSsqView view;
	
	RecommendedSsqTimerHandler(HallRecommendedSsqView hallrecommendedssqview) {
		super();
		view = hallrecommendedssqview;
	}
}
