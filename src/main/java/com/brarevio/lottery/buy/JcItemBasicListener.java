/*
 * Match item listener without dan limits: each change only calls refreshChuanSelection with false,
 * and canSetDan always returns true.
 */
package com.brarevio.lottery.buy;

import com.brarevio.lottery.listener.ChuanGuanListener;
import com.brarevio.lottery.model.JcListItemNewModel;

final class JcItemBasicListener implements ChuanGuanListener {
    final BuyJcBaseActivity activity;

    JcItemBasicListener(BuyJcBaseActivity act) {
        this.activity = act;
    }

    @Override
    public final void onModelChanged(JcListItemNewModel item) {
        this.activity.refreshChuanSelection(false);
    }

    @Override
    public final boolean canSetDan(JcListItemNewModel item) {
        return true;
    }
}
