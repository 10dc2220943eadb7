/*
 * Opens OrderDetailActivity for a tapped order row, passing its id under "id" in the bundle.
 */
package com.brarevio.lottery.view;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.brarevio.lottery.CbbApplication;
import com.brarevio.lottery.OrderDetailActivity;
import com.brarevio.lottery.model.OrderItemModel;
import com.brarevio.lottery.uitl.AppUtils;

final class RecordListItemClickListener implements AdapterView.OnItemClickListener {
	final RecordListView owner;

	@Override
	final public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
		try {
			// The owner's context is recorded in the static CbbApplication.screenToFinish before
			// the detail screen starts.
			CbbApplication.screenToFinish = owner.context;
			Bundle bundle = new Bundle();
			// Positions run one ahead of items, so position 1 opens items[0]. Any failure, such as
			// a position with no matching item, is only logged.
			OrderItemModel item = owner.items.get(i - 1);
			bundle.putString("id", item.id);
			AppUtils.startActivity(owner.context, OrderDetailActivity.class, bundle);
		} catch (Exception e) {
			Log.e("iws", "RecordList onItemClick");
		}
	}

	RecordListItemClickListener(RecordListView owner) {
		this.owner = owner;
	}
}
