/*
 * Filters ball picks in BuyJX11xuan5Activity, with row 0 as the dan row and row 1 as the tuo row,
 * and caps dan picks at five. An unselected ball is rejected, with a toast, when the dan row
 * already holds five picks or when its text appears in either row. Changes go to the activity's
 * onSelectionChanged.
 */
package com.brarevio.lottery.buy;

import com.brarevio.lottery.model.BallChooseItemModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.BallChooseFilter;
import com.brarevio.lottery.view.BallChooseView;

import java.util.ArrayList;

final class Jx11Xuan5ChooseListener implements BallChooseFilter {
    final BuyJX11xuan5Activity activity;

    Jx11Xuan5ChooseListener(BuyJX11xuan5Activity act) {
        this.activity = act;
    }

    @Override
    public final boolean accept(BallChooseItemModel item) {
        BallChooseView danView = this.activity.getChoosePart().getItem(0).getBallChooseView();
        BallChooseView tuoView = this.activity.getChoosePart().getItem(1).getBallChooseView();
        ArrayList<String> danTexts = danView.getSelectedTexts();
        ArrayList<String> tuoTexts = tuoView.getSelectedTexts();
        // The cap is tested first. With five dan picked, an unselected 06 gets the cap toast; with
        // four picked, 06 passes unless it is already in a row.
        if (danTexts.size() >= 5 && !item.isSel) {
            AppUtils.showCenterToast(this.activity.context, "胆码最多只能选择5个");
            return false;
        } else if (!item.isSel && (danTexts.contains(item.textStr) || tuoTexts.contains(item.textStr))) {
            AppUtils.showCenterToast(this.activity.context, "胆码和拖码不能重复");
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final void onSelectionChanged() {
        this.activity.onSelectionChanged();
    }
}
