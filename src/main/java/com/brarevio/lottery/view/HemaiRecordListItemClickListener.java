/*
 * Opens HemaiDetailActivity for a tapped row. The bundle carries the order's id under "id" and a
 * true "fuc" flag.
 */
package com.brarevio.lottery.view;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.brarevio.lottery.HemaiDetailActivity;
import com.brarevio.lottery.model.OrderItemModel;
import com.brarevio.lottery.uitl.AppUtils;

final class HemaiRecordListItemClickListener implements AdapterView.OnItemClickListener {
	final RecordListViewForHemai owner;

	@Override
	final public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
		try {
			Bundle bundle = new Bundle();
			// List positions run one ahead of items, so position 1 opens items[0]. Any failure,
			// such as a position with no matching item, is only logged.
			OrderItemModel item = owner.items.get(i - 1);
			bundle.putString("id", item.id);
			bundle.putBoolean("fuc", true);
			AppUtils.startActivity(owner.context, HemaiDetailActivity.class, bundle);
		} catch (Exception e) {
			Log.e("iws", "RecordListViewForHemai onItemClick");
		}
	}

	HemaiRecordListItemClickListener(RecordListViewForHemai owner) {
		this.owner = owner;
	}
}
