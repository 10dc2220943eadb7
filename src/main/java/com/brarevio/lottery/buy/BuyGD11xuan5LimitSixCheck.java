package com.brarevio.lottery.buy;

import com.brarevio.lottery.model.BallChooseItemModel;
import com.brarevio.lottery.uitl.AppUtils;

import java.util.ArrayList;

/**
 * GD11xuan5 ball filter that caps choose-part item 0 at six selections and blocks a ball whose
 * text is already selected in item 0 or item 1, with a toast for each case. Every change
 * recomputes the bet count through the static updateDanTuoBetCount.
 */
final class BuyGD11xuan5LimitSixCheck implements com.brarevio.lottery.view.BallChooseFilter {
    final BuyGD11xuan5Activity activity;

    BuyGD11xuan5LimitSixCheck(BuyGD11xuan5Activity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean accept(BallChooseItemModel model) {
        boolean flag;
        ArrayList<String> arraylist = activity.getChoosePart().getItem(0).getBallChooseView().getSelectedTexts();
        ArrayList<String> arraylist1 = activity.getChoosePart().getItem(1).getBallChooseView().getSelectedTexts();
        // The >= 6 test runs first, so with six balls in item 0 an unselected tap fails with only
        // the cap toast. At five, the duplicate rule decides. Selected balls skip both rules.
        if (arraylist.size() >= 6 && !model.isSel) {
            flag = false;
            AppUtils.showCenterToast(activity.context, "胆码最多只能选择6个");
        } else if (!model.isSel && (arraylist.contains(model.textStr) || arraylist1.contains(model.textStr))) {
            AppUtils.showCenterToast(activity.context, "胆码和拖码不能重复");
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
