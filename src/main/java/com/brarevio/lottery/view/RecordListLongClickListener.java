/*
 * Callback the record list fires on a long press so its owner can enter delete mode.
 */
package com.brarevio.lottery.view;

public abstract interface RecordListLongClickListener {

	abstract void onEnterDeleteMode();
}
