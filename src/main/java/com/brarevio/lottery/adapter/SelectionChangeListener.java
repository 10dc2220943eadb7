/*
 * Callback that MultiBetAdapter invokes after a group's multiple or checked state is written back.
 */
package com.brarevio.lottery.adapter;

public interface SelectionChangeListener {

    void onChanged();
}
