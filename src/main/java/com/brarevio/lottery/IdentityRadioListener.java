/*
 * Links protocolCheck to the radio group: yidun1 shows and checks it, and yidun2 hides and
 * unchecks it. Any other id leaves it unchanged.
 */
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
	public final void onCheckedChanged(RadioGroup group,
			int checkedId) {
		if (checkedId == R.id.yidun1) {
			this.activity.protocolCheck.setVisibility(View.VISIBLE);
			this.activity.protocolCheck.setChecked(true);
		} else if (checkedId == R.id.yidun2) {
			// Unchecked as it is hidden, so the box is never left checked while out of sight.
			this.activity.protocolCheck.setVisibility(View.GONE);
			this.activity.protocolCheck.setChecked(false);
		}
	}
}
