/*
 * Item-click handler for the first grid of DoublePlaycodeGv. When the view has a listener, it
 * copies the listener into a local and makes no call on it, so a click changes nothing. Exceptions
 * are logged under iws with the text "playcodegv1".
 */
package com.brarevio.lottery.view;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

final class PlaycodeItemClickListener
    implements android.widget.AdapterView.OnItemClickListener {
	public final void onItemClick(AdapterView adapterview, View itemView,
	    int i, long l) {
		try {
			if (view.listener != null){
				PlaycodeListener playcodelistener = view.listener;
			}
	} catch (Exception exception) {
		Log.e("iws", (new StringBuilder()).append("playcodegv1 click e:")
				.append(exception).toString());
	}
	}

	final DoublePlaycodeGv view;

	PlaycodeItemClickListener(DoublePlaycodeGv doubleplaycodegv) {
		super();
		view = doubleplaycodegv;
	}
}
