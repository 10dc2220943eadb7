package com.brarevio.lottery.buy;

import com.brarevio.lottery.model.BallChooseItemModel;
import com.brarevio.lottery.uitl.AppUtils;

import java.util.ArrayList;

/**
 * Prevents the same ball text from being picked twice across choose-part items 0 and 1 of the
 * GD11xuan5 screen: accept refuses such a tap and shows a toast. After each selection change, the
 * bet count is rebuilt through the activity's static updateDanTuoBetCount.
 */
final class BuyGD11xuan5DuplicateCheckFifth implements com.brarevio.lottery.view.BallChooseFilter {
    final BuyGD11xuan5Activity activity;

    BuyGD11xuan5DuplicateCheckFifth(BuyGD11xuan5Activity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean accept(BallChooseItemModel model) {
        boolean flag;
        ArrayList<String> arraylist = activity.getChoosePart().getItem(0).getBallChooseView().getSelectedTexts();
        ArrayList<String> arraylist1 = activity.getChoosePart().getItem(1).getBallChooseView().getSelectedTexts();
        // Because the isSel check short-circuits, an already selected ball always passes. For
        // example, "09" in item 0's selection blocks an unselected "09" in item 1.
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
