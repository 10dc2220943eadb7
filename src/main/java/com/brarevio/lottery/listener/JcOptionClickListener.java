/*
 * A single-method callback: implementers get only an index, so they must map it back to their own
 * options.
 */
package com.brarevio.lottery.listener;

/**
 * Called by the JcBet*opt option views with the index of the option that was tapped.
 */
public interface JcOptionClickListener {
    void onOptionClick(int index);
}
