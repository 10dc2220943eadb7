package com.brarevio.lottery.buy;

import com.brarevio.lottery.model.BallChooseItemModel;
import com.brarevio.lottery.uitl.AppUtils;

import java.util.ArrayList;

/**
 * Ball filter for choose-part items 2 and 3 of the Daletou screen. A new pick is refused with a
 * toast when item 2 already holds a selection, or when its text is selected in either item. Each
 * accepted change refreshes the bet count and then reloads the issue list.
 */
final class BuyDaletouBackLimitOneCheck implements com.brarevio.lottery.view.BallChooseFilter {
    final BuyDaletouActivity activity;

    BuyDaletouBackLimitOneCheck(BuyDaletouActivity activity) {
        this.activity = activity;

    }

    @Override
    public final boolean accept(BallChooseItemModel model) {
        boolean flag;
        ArrayList<String> arraylist = activity.getChoosePart().getItem(2).getBallChooseView().getSelectedTexts();
        ArrayList<String> arraylist1 = activity.getChoosePart().getItem(3).getBallChooseView().getSelectedTexts();
        // The count rule is tested first and the branches exclude each other, so at most one toast
        // appears. size() > 0 caps item 2 at one ball. Selected balls skip both rules, so removing
        // one always works.
        if (arraylist.size() > 0 && !model.isSel) {
            flag = false;
            AppUtils.showCenterToast(activity.context, "后区胆码最多只能选择1个");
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
        activity.updateDanTuoBetCount();
        activity.loadIssueList();
    }
}
