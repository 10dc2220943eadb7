/*
 * Filters ball picks in BuyJX11xuan5Activity, with row 0 read as the dan row and row 1 as the tuo
 * row. A ball not yet selected is rejected, with a toast, when its text is already picked in
 * either row. Each change is forwarded to the activity's onSelectionChanged.
 */
package com.brarevio.lottery.buy;

import com.brarevio.lottery.model.BallChooseItemModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.BallChooseFilter;
import com.brarevio.lottery.view.BallChooseView;

import java.util.ArrayList;

final class Jx11DuplicateChooseListener implements BallChooseFilter {
    final BuyJX11xuan5Activity activity;

    Jx11DuplicateChooseListener(BuyJX11xuan5Activity act) {
        this.activity = act;
    }

    @Override
    public final boolean accept(BallChooseItemModel item) {
        BallChooseView danView = this.activity.getChoosePart().getItem(0).getBallChooseView();
        BallChooseView tuoView = this.activity.getChoosePart().getItem(1).getBallChooseView();
        ArrayList<String> danTexts = danView.getSelectedTexts();
        ArrayList<String> tuoTexts = tuoView.getSelectedTexts();
        // A ball with isSel set is always accepted, so only a new pick is checked for duplicates.
        if (!item.isSel && (danTexts.contains(item.textStr) || tuoTexts.contains(item.textStr))) {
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
