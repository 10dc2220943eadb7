/*
 * Switches account-detail tabs from a view's numeric tag: the tag is parsed and ignored if it
 * equals currentTab; otherwise it is stored, and values 0 to 2 are passed to showTab.
 */
package com.brarevio.lottery;

import android.view.View;

/** 选项卡 切换 */
final class TabClickListener implements View.OnClickListener {
	final AccountDeatilActivity owner;

	TabClickListener(AccountDeatilActivity activity) {
		owner = activity;
	}

	@Override
	public final void onClick(View v) {
		if (v.getTag() != null) {
			// A non-numeric tag throws NumberFormatException here; a tag outside 0 to 2 is stored
			// but shows no tab.
			int tag = Integer.parseInt(v.getTag().toString());
			if (tag != owner.currentTab) {
				owner.currentTab = tag;
				switch (tag) {
				case 0:
					owner.showTab(0);
					break;
				case 1:
					owner.showTab(1);
					break;
				case 2:
					owner.showTab(2);
					break;
				}
			}
		}
	}
}
