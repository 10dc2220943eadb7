package com.brarevio.lottery.buy;

import com.brarevio.lottery.model.BallChooseItemModel;
import com.brarevio.lottery.uitl.AppUtils;

import java.util.ArrayList;

/**
 * GD11xuan5 ball filter allowing at most seven selections in choose-part item 0 and rejecting any
 * text already selected in item 0 or item 1. The applicable toast explains a refusal, and each
 * change recomputes the bet count through the static updateDanTuoBetCount.
 */
final class BuyGD11xuan5LimitSevenCheck implements com.brarevio.lottery.view.BallChooseFilter {
    final BuyGD11xuan5Activity activity;

    BuyGD11xuan5LimitSevenCheck(BuyGD11xuan5Activity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean accept(BallChooseItemModel model) {
        boolean flag;
        ArrayList<String> arraylist = activity.getChoosePart().getItem(0).getBallChooseView().getSelectedTexts();
        ArrayList<String> arraylist1 = activity.getChoosePart().getItem(1).getBallChooseView().getSelectedTexts();
        // The cap comes before the duplicate check, so at most one toast appears. With 7 balls in
        // item 0, every unselected tap returns false; with 6, only duplicates are refused.
        // Selected balls bypass both rules, so removal always works.
        if (arraylist.size() >= 7 && !model.isSel) {
            flag = false;
            AppUtils.showCenterToast(activity.context, "\u80C6\u7801\u6700\u591A\u53EA\u80FD\u9009\u62E97\u4E2A");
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
