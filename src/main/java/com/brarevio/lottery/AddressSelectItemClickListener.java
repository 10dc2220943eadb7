/*
 * Returns the tapped list entry to whoever started AdressSelectActivity, as the "place" extra, and
 * uses the activity's type as the result code. It then closes the activity.
 */
package com.brarevio.lottery;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class AddressSelectItemClickListener implements AdapterView.OnItemClickListener {

	final AdressSelectActivity activity;
	
	AddressSelectItemClickListener(AdressSelectActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(activity.context, ReturnChargeActivity.class);
		String city = activity.adapter.getString(position);
		
		// Types 0, 1 and 2 each become the result code. For any other type no result is set, but
		// the activity still finishes.
		if (activity.type == 0) {
			intent.putExtra("place", city);
			activity.setResult(0, intent);
		} else if (activity.type == 1) {
			intent.putExtra("place", city);
			activity.setResult(1, intent);
		} else if (activity.type == 2) {
			intent.putExtra("place", city);
			activity.setResult(2, intent);
		}
		
		activity.finish();
	}
}
