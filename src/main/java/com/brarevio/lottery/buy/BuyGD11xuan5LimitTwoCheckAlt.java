package com.brarevio.lottery.buy;

import com.brarevio.lottery.model.BallChooseItemModel;
import com.brarevio.lottery.uitl.AppUtils;

import java.util.ArrayList;

/**
 * Ball filter for the GD11xuan5 screen: a new pick fails when choose-part item 0 already holds two
 * selections, or when its text is already selected in item 0 or item 1. Each failure shows its
 * toast, and every change recomputes the bet count through the static updateDanTuoBetCount.
 */
final class BuyGD11xuan5LimitTwoCheckAlt implements com.brarevio.lottery.view.BallChooseFilter {
    final BuyGD11xuan5Activity activity;

    BuyGD11xuan5LimitTwoCheckAlt(BuyGD11xuan5Activity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean accept(BallChooseItemModel model) {
        boolean flag;
        ArrayList<String> arraylist = activity.getChoosePart().getItem(0).getBallChooseView().getSelectedTexts();
        ArrayList<String> arraylist1 = activity.getChoosePart().getItem(1).getBallChooseView().getSelectedTexts();
        // The cap test precedes the duplicate test and the branches are exclusive, so one toast at
        // most. With 2 balls in item 0 any unselected tap returns false; with 1, only a repeated
        // text returns false. Already selected balls always return true.
        if (arraylist.size() >= 2 && !model.isSel) {
            flag = false;
            AppUtils.showCenterToast(activity.context, "\u80C6\u7801\u6700\u591A\u53EA\u80FD\u9009\u62E92\u4E2A");
        } else if (!model.isSel && (arraylist.contains(model.textStr) || arraylist1.contains(model.textStr))) {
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
