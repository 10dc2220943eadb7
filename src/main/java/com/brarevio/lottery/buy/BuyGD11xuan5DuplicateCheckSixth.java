package com.brarevio.lottery.buy;

import com.brarevio.lottery.model.BallChooseItemModel;
import com.brarevio.lottery.uitl.AppUtils;

import java.util.ArrayList;

/**
 * Keeps choose-part items 0 and 1 of the GD11xuan5 screen free of shared ball texts: an unselected
 * ball already selected in either item is refused with a toast. Each selection change refreshes
 * the bet count through the static updateDanTuoBetCount.
 */
final class BuyGD11xuan5DuplicateCheckSixth implements com.brarevio.lottery.view.BallChooseFilter {
    final BuyGD11xuan5Activity activity;

    BuyGD11xuan5DuplicateCheckSixth(BuyGD11xuan5Activity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean accept(BallChooseItemModel model) {
        boolean flag;
        ArrayList<String> arraylist = activity.getChoosePart().getItem(0).getBallChooseView().getSelectedTexts();
        ArrayList<String> arraylist1 = activity.getChoosePart().getItem(1).getBallChooseView().getSelectedTexts();
        // Selected balls skip the test, so removing a ball always works. For example, "10" in item
        // 0 blocks an unselected "10" in item 1.
        if (!model.isSel && (arraylist.contains(model.textStr) || arraylist1.contains(model.textStr))) {
            AppUtils.showCenterToast(activity.context, "\u80C6\u7801\u548C\u62D6\u7801\u4E0D\u80FD\u91CD\u590D");
            flag = false;
        } else {
            flag = true;
        }
        return flag;
    }

    @Override
    public final void onSelectionChanged() {
        BuyGD11xuan5Activity.updateDanTuoBetCount(activity);
    }
}
