/*
 * Toggles a MultiDirectionSlidingDrawer on click, closing it when expanded and opening it
 * otherwise, and does nothing while the drawer's locked flag is set.
 */
package com.brarevio.lottery.view;

import android.view.View;

final class DrawerClickListener implements View.OnClickListener {
	final MultiDirectionSlidingDrawer drawer;

	private DrawerClickListener(final MultiDirectionSlidingDrawer drawer) {
		this.drawer = drawer;
	}

	DrawerClickListener(final MultiDirectionSlidingDrawer drawer, byte b) {
		this(drawer);
	}

	@Override
	public final void onClick(View v) {// 未锁定时
		if (!drawer.locked) {
			// 展开状态则关闭
			if (drawer.expanded)
				drawer.close();
			else
				drawer.open();
		}
	}
}
