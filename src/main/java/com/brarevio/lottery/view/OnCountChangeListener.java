/*
 * Callback that receives a new count as a single int value.
 */
package com.brarevio.lottery.view;

/**
 * 注数发生变化时监听
 * 
 */
public interface OnCountChangeListener
{
	public abstract void onCountChanged(int count);
}
