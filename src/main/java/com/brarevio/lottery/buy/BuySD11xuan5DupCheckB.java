/*
 * Refuses a tap on an unselected ball if its text is already held in the selection of choose-part
 * view 0 or view 1, and explains the refusal with a centered toast. Every accepted change triggers
 * the activity's dan-tuo bet recount.
 */
package com.brarevio.lottery.buy;

import com.brarevio.lottery.model.BallChooseItemModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.BallChooseFilter;
import com.brarevio.lottery.view.BallChooseView;

import java.util.ArrayList;

final class BuySD11xuan5DupCheckB implements BallChooseFilter {
    final BuySD11xuan5Activity activity;

    BuySD11xuan5DupCheckB(BuySD11xuan5Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final boolean accept(BallChooseItemModel model) {
        BallChooseView bankerView = this.activity.getChoosePart().getItem(0).getBallChooseView();
        BallChooseView dragView = this.activity.getChoosePart().getItem(1).getBallChooseView();
        ArrayList<String> bankerList = bankerView.getSelectedTexts();
        ArrayList<String> dragList = dragView.getSelectedTexts();
        boolean accepted;
        // The duplicate test only applies when a ball is being added. Removing a selected ball
        // always succeeds, even when its text appears in both views.
        if (!model.isSel && (bankerList.contains(model.textStr) || dragList.contains(model.textStr))) {
            accepted = false;
            AppUtils.showCenterToast(this.activity.context, "胆码和拖码不能重复");
        } else {
            accepted = true;
        }

        return accepted;
    }

    @Override
    public final void onSelectionChanged() {
        BuySD11xuan5Activity.updateDanTuoBetCount(this.activity);
    }
}
