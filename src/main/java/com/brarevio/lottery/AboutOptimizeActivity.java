/*
 * Shows a static bonus-optimization help page: it inflates about_opt_layout and only sets the
 * title bar text and its default back label, with no data loading or listeners.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.view.TopView;

/**
 * 奖金优化页
 * */
public class AboutOptimizeActivity extends BaseActivity {
	private TopView topView;
	
	@Override
	protected void Destroy() {
	}
	
	@Override
	protected void AppInit() {
		setContentView(R.layout.about_opt_layout);
	}
	
	@Override
	protected void ViewInit() {
		topView = (TopView) findViewById(R.id.topview);
		topView.setTitle("奖金优化");
		topView.resetLeftText();
	}
	
	@Override
	protected void ViewListen() {
	}
	
	@Override
	protected void DataInit() {
	}
}
