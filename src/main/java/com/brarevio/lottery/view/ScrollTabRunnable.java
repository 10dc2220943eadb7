/*
 * Runnable that calls animateIndicator on the owning ScrollTabView each time it runs.
 */
package com.brarevio.lottery.view;

final class ScrollTabRunnable implements Runnable
{
	final ScrollTabView owner;

	ScrollTabRunnable(ScrollTabView stv)
	{
		owner = stv;
	}
	
	@Override
	public final void run()
	{
		owner.animateIndicator();
	}
}
