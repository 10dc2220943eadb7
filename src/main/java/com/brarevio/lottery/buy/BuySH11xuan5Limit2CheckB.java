/*
 * Stops new picks once two texts are selected in choose-part view 0, and refuses an unselected
 * ball whose text is already in view 0's or view 1's selection. Each refusal is explained by a
 * centered toast, and selection changes cause the activity to refresh its dan-tuo bet count.
 */
package com.brarevio.lottery.buy;

import com.brarevio.lottery.model.BallChooseItemModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.BallChooseFilter;
import com.brarevio.lottery.view.BallChooseView;

import java.util.ArrayList;

final class BuySH11xuan5Limit2CheckB implements BallChooseFilter {
    final BuySH11xuan5Activity activity;

    BuySH11xuan5Limit2CheckB(BuySH11xuan5Activity activity) {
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
        // For example, with view 0 holding "01" and "02", tapping an unselected "09" gets the
        // two-pick limit toast. Tapping the selected "01" passes, so the count can drop back below
        // two.
        if (bankerList.size() >= 2 && !model.isSel) {
            AppUtils.showCenterToast(this.activity.context, "胆码最多只能选择2个");
            accepted = false;
        } else if (!model.isSel && (bankerList.contains(model.textStr) || dragList.contains(model.textStr))) {
            AppUtils.showCenterToast(this.activity.context, "胆码和拖码不能重复");
            accepted = false;
        } else {
            accepted = true;
        }

        return accepted;
    }

    @Override
    public final void onSelectionChanged() {
        BuySH11xuan5Activity.refreshDanTuoBetCount(this.activity);
    }
}
