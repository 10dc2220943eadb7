/*
 * Forwards a list row click to the MySpinnerButton's itemClickListener, then dismisses the popup,
 * which also calls the select listener's onNext.
 */
package com.brarevio.lottery.view;

import android.view.View;
import android.widget.AdapterView;

final class SpinnerItemClickListener implements AdapterView.OnItemClickListener {
	final SpinnerPopupWindow owner;
	SpinnerItemClickListener(final SpinnerPopupWindow owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		//回调用户指定的点击事件
		this.owner.owner.itemClickListener.onItemClick(parent, view, position, id);
		this.owner.dismiss();
	}
}
