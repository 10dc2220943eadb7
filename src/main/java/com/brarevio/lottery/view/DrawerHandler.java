/*
 * Handler that runs the drawer's doAnimation step when it receives message 1000 and ignores all
 * other message codes.
 */
package com.brarevio.lottery.view;

import android.os.Handler;
import android.os.Message;

final class DrawerHandler extends Handler
{
	final MultiDirectionSlidingDrawer drawer;

	private DrawerHandler(final MultiDirectionSlidingDrawer drawer)
	{
		// Binds to the creating thread's Looper, so construct it on a thread that has one.
		super();
		this.drawer = drawer;
	}

	DrawerHandler(final MultiDirectionSlidingDrawer drawer, byte b)
	{
		this(drawer);
	}

	@Override
	public final void handleMessage(final Message m) {
		switch (m.what) {
		case 1000:
			drawer.doAnimation();
			break;
		default:
			break;
		}
	}
}
