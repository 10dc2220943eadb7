/*
 * Opens the per-issue order detail for a tapped row when the order is not unpaid. When it is
 * unpaid, taps are ignored.
 */
package com.brarevio.lottery;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.brarevio.lottery.model.BetDataForNumModel;
import com.brarevio.lottery.model.HemaiDetailModel;
import com.brarevio.lottery.uitl.AppUtils;

final class HemaiDetailIssueClickListener implements AdapterView.OnItemClickListener{

	final HemaiDetailActivity activity;
	
	HemaiDetailIssueClickListener(HemaiDetailActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (!activity.isUnpay) {
			Bundle b = new Bundle();
			b.putString("id",activity.hemaiId);
			// This branch only runs when isUnpay is false, so the flag passed here is always
			// false.
			b.putBoolean("isUnpay", activity.isUnpay);
			// The row position indexes issueamount.list directly, so that list's order must match
			// the adapter's rows.
			b.putString("issue", ((BetDataForNumModel) ((HemaiDetailModel) activity.numDetailResult.model).data).issueamount.list.get(position).issue);
			b.putString("from", "hemai");
			AppUtils.startActivity(activity.context, OrderDetail4ZhuiqiActivity.class,b);
		}
	}

}
