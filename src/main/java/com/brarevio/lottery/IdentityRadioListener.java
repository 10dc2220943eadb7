package com.brarevio.lottery;

import android.view.View;
import android.widget.RadioGroup;

final class IdentityRadioListener implements
		RadioGroup.OnCheckedChangeListener {
	final IdentityActivity activity;

	IdentityRadioListener(IdentityActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(RadioGroup paramRadioGroup,
			int paramInt) {
		// yidun1 shows and ticks the protocol box, and yidun2 hides and unticks it. Other ids
		// leave the box as it is.
		if (paramInt == R.id.yidun1) {
			this.activity.protocolCheck.setVisibility(View.VISIBLE);
			this.activity.protocolCheck.setChecked(true);
		} else if (paramInt == R.id.yidun2) {
			this.activity.protocolCheck.setVisibility(View.GONE);
			this.activity.protocolCheck.setChecked(false);
		}
	}
}
