/*
 * Item-click handler for the second grid. When a listener is set, it reads the listener and the
 * size of playCodes and discards both. Any exception, such as a null playCodes, is logged under
 * iws.
 */
package com.brarevio.lottery.view;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

final class PlaycodeSizeClickListener
	implements android.widget.AdapterView.OnItemClickListener
{

	public final void onItemClick(AdapterView adapterview, View itemView,
	    int i, long l)
	{
		try
		{
			if(view.listener != null){
				PlaycodeListener playcodelistener = view.listener;
				view.playCodes.size();
			}

		}catch (Exception exception) {
			Log.e("iws", (new StringBuilder()).append("playcodegv2 click e:")
					.append(exception).toString());
	}
	}

	final DoublePlaycodeGv view;
	
	PlaycodeSizeClickListener(DoublePlaycodeGv doubleplaycodegv) {
		super();
		view = doubleplaycodegv;
	}
}
