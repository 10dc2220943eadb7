/*
 * Treats message.what as a child index: it stores it as pickCount and clears the animation on that
 * number view. Example: what 2 clears child 2; an index out of range gives null, clears nothing,
 * but still sets pickCount.
 */
package com.brarevio.lottery.view;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class RecommendedSsqRefreshHandler extends Handler {
	public final void handleMessage(Message message) {
		View view1 = view.numberContainer.getChildAt(message.what);
		view.pickCount = message.what;
		if (view1 != null)
			view1.clearAnimation();
		super.handleMessage(message);
	}

	final HallRecommendedSsqView view;
	
	RecommendedSsqRefreshHandler(HallRecommendedSsqView hallrecommendedssqview) {
		super();
		view = hallrecommendedssqview;
	}
}
