/*
 * Callback that passes the source view and the selected int value.
 */
package com.brarevio.lottery.view;

import android.view.View;

/**
 * 选中时候的事件监听
 * 
 */
public interface OnNumberSelectedListener
{
	public abstract void onNumberSelected(View view, int value);
}
