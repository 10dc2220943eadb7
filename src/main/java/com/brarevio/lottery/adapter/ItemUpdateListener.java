/*
 * Callback told when a row's selections change; callers may pass null instead of the model.
 */
package com.brarevio.lottery.adapter;

import com.brarevio.lottery.model.JcListItemNewModel;

public interface ItemUpdateListener {
    void onModelChanged(JcListItemNewModel item);
}
