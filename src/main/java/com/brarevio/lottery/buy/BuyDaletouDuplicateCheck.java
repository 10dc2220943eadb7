package com.brarevio.lottery.buy;

import com.brarevio.lottery.model.BallChooseItemModel;
import com.brarevio.lottery.uitl.AppUtils;

import java.util.ArrayList;

/**
 * Ball filter for the Daletou screen that refuses a pick whose text is already selected in
 * choose-part item 0 or item 1, showing a centered toast. After each change it calls
 * updateDanTuoBetCount and then loadIssueList on the activity.
 */
final class BuyDaletouDuplicateCheck implements com.brarevio.lottery.view.BallChooseFilter {
    final BuyDaletouActivity activity;

    BuyDaletouDuplicateCheck(BuyDaletouActivity activity) {
        this.activity = activity;

    }

    @Override
    public final boolean accept(BallChooseItemModel model) {
        boolean flag;
        ArrayList<String> arraylist = activity.getChoosePart().getItem(0).getBallChooseView().getSelectedTexts();
        ArrayList<String> arraylist1 = activity.getChoosePart().getItem(1).getBallChooseView().getSelectedTexts();
        // Selected balls never fail this test, so unselecting always succeeds. For example, "12"
        // chosen in item 0 makes an unselected "12" in item 1 return false.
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
        activity.updateDanTuoBetCount();
        activity.loadIssueList();
    }
}
