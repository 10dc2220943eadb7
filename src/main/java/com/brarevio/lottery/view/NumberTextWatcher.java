/*
 * Checks the number typed into a NumberSelectView on each text change. An out-of-range value shows
 * a toast worded by unitType 1, 2 or 3, is replaced by the nearest bound, and returns without
 * notifying. Otherwise the view's listener receives the value.
 */
package com.brarevio.lottery.view;

import android.text.Editable;
import android.text.TextWatcher;

import com.brarevio.lottery.uitl.AppUtils;

/**
 * NumberSelectView的输入框监听
 * 
 */
final class NumberTextWatcher implements TextWatcher {
	final NumberSelectView view;

	NumberTextWatcher(NumberSelectView numberSelectView) {
		this.view = numberSelectView;
	}

	@Override
	public final void afterTextChanged(Editable s) {
	}

	@Override
	public final void beforeTextChanged(CharSequence s,
			int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s,
			int start, int before, int count) {
		// Stays 1 when the text cannot be parsed, such as an empty field, and the listener then
		// receives 1.
		int currentValue = 1;
		try {
			currentValue = Integer.parseInt(this.view.valueInput.getText()
					.toString());
			if (currentValue < this.view.minValue) {
				if (this.view.unitType == 1) {
					AppUtils.showCenterToast(this.view.context, "投注倍数必须大于"
							+ this.view.minValue);
				} else if (this.view.unitType == 2) {
					AppUtils.showCenterToast(this.view.context, "追期数必须大于"
							+ this.view.minValue);
				} else if (this.view.unitType == 3) {
					AppUtils.showCenterToast(this.view.context, "认购份数必须大于"
							+ this.view.minValue);
				}
				// setText fires this watcher again with the clamped text, which passes the check
				// and notifies the listener, so returning here avoids a second notification;
				// typing 150 with max 99 ends with 99 reported once.
				this.view.valueInput.setText(this.view.minValue + "");
				
				currentValue=this.view.minValue;
				return;
			}

			else if (currentValue > this.view.maxValue) {
				if (this.view.unitType == 1) {
					AppUtils.showCenterToast(this.view.context, "投注倍数不得大于"
							+ this.view.maxValue);
				} else if (this.view.unitType == 2) {
					AppUtils.showCenterToast(this.view.context, "追期数不得大于"
							+ this.view.maxValue);
				} else if (this.view.unitType == 3) {
					AppUtils.showCenterToast(this.view.context, "认购份数不得大于"
							+ this.view.maxValue);
				}

				this.view.valueInput.setText(this.view.maxValue + "");
				currentValue = this.view.maxValue;
				return;
			}

		} catch (Exception e) {
		}

		if (this.view.selectListener != null) {
			this.view.selectListener.onNumberSelected(this.view, currentValue);
		}

	}
}
