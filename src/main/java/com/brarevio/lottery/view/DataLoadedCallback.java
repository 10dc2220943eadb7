/*
 * Callback with one no-argument method, onDataLoaded, returning nothing.
 */
package com.brarevio.lottery.view;

public interface DataLoadedCallback
{
	public void onDataLoaded();
}
