/*
 * Callback for a row's choose-text tap, receiving that row's model.
 */
package com.brarevio.lottery.adapter;

import com.brarevio.lottery.model.JcListItemNewModel;

public interface OnItemSelectedListener {

    void onItemSelected(JcListItemNewModel selectedItem);
}
