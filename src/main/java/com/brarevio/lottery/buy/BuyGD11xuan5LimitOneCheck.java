package com.brarevio.lottery.buy;

import com.brarevio.lottery.model.BallChooseItemModel;
import com.brarevio.lottery.uitl.AppUtils;

import java.util.ArrayList;

/**
 * GD11xuan5 ball filter that refuses a new pick when choose-part item 0 already has a selection,
 * or when the ball's text is selected in item 0 or item 1. A toast is shown for the refusal, and
 * every change recomputes the bet count through the static updateDanTuoBetCount.
 */
final class BuyGD11xuan5LimitOneCheck implements com.brarevio.lottery.view.BallChooseFilter {
    final BuyGD11xuan5Activity activity;

    BuyGD11xuan5LimitOneCheck(BuyGD11xuan5Activity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean accept(BallChooseItemModel model) {
        boolean flag;
        ArrayList<String> arraylist = activity.getChoosePart().getItem(0).getBallChooseView().getSelectedTexts();
        ArrayList<String> arraylist1 = activity.getChoosePart().getItem(1).getBallChooseView().getSelectedTexts();
        // size() > 0 caps item 0 at one ball. With one ball chosen, any unselected tap fails here
        // before the duplicate test. Selected balls pass, so the chosen one can still be removed.
        if (arraylist.size() > 0 && !model.isSel) {
            flag = false;
            AppUtils.showCenterToast(activity.context, "胆码最多只能选择1个");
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
