/*
 * Shows a settings screen whose whole content is a MoreView created in AppInit; the other
 * lifecycle hooks do nothing.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.view.MoreView;

public class SettingActivity extends BaseActivity{

	@Override
	protected void AppInit() {
		setContentView(new MoreView(this));
	}

	@Override
	protected void Destroy() {
	}

	@Override
	protected void DataInit() {
	}

	@Override
	protected void ViewInit() {
	}

	@Override
	protected void ViewListen() {
	}

}
