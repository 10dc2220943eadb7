/*
 * Callback that receives the row model a user picked in JcBetHhtzAdapter.
 */
package com.brarevio.lottery.adapter;

import com.brarevio.lottery.model.JcListItemNewModel;

public interface ItemSelectedListener {
    void onModelSelected(JcListItemNewModel item);
}
