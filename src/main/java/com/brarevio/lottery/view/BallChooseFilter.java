package com.brarevio.lottery.view;

import com.brarevio.lottery.model.BallChooseItemModel;

/**
 * accept decides item by item. onSelectionChanged is called after the selected count changes.
 */
public interface BallChooseFilter {
    /**
     * @param id the ball item being checked
     */
    boolean accept(BallChooseItemModel id);

    /**
     * 选择的个数改变了
     */
    void onSelectionChanged();
}
