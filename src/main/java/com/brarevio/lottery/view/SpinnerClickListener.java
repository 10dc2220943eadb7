package com.brarevio.lottery.view;

import android.view.View;

//点击控件显示列表
final class SpinnerClickListener implements View.OnClickListener {
	final MySpinnerButton owner;
	SpinnerClickListener(final MySpinnerButton owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View v) {
		// Dismiss the old popup first. That also fires onNext before the new popup shows.
		if (owner.popup != null) {
			owner.popup.dismiss();
			owner.popup = null;
		}
		// A new popup is built on every click, so the isShowing check below is always false here.
		owner.popup = new SpinnerPopupWindow(owner, owner.context);
		if (!owner.popup.isShowing()) {
			//显示列表在控件正下方
			owner.popup.showAsDropDown(owner);
			if (owner.selectListener != null) {
				owner.selectListener.onPrevious();
			}
		}
	}
}
