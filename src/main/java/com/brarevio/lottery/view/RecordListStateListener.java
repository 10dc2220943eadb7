/*
 * Told by RecordListCallback after each parsed reply whether the record list is empty.
 */
package com.brarevio.lottery.view;

public abstract interface RecordListStateListener {

	abstract void onEmpty();
	abstract void onNotEmpty();
}
