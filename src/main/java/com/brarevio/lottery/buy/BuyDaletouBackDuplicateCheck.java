package com.brarevio.lottery.buy;

import com.brarevio.lottery.model.BallChooseItemModel;
import com.brarevio.lottery.uitl.AppUtils;

import java.util.ArrayList;

/**
 * Ball filter for the Daletou screen that refuses a pick whose text is already selected in
 * choose-part item 2 or item 3, showing a centered toast instead. After each change it refreshes
 * the bet count through updateDanTuoBetCount and then reloads the issue list.
 */
final class BuyDaletouBackDuplicateCheck implements com.brarevio.lottery.view.BallChooseFilter {
    final BuyDaletouActivity activity;

    BuyDaletouBackDuplicateCheck(BuyDaletouActivity activity) {
        this.activity = activity;

    }

    @Override
    public final boolean accept(BallChooseItemModel model) {
        boolean flag;
        ArrayList<String> arraylist = activity.getChoosePart().getItem(2).getBallChooseView().getSelectedTexts();
        ArrayList<String> arraylist1 = activity.getChoosePart().getItem(3).getBallChooseView().getSelectedTexts();
        // Only a not-yet-selected ball can be refused, so deselecting always passes. For example,
        // with "05" selected in item 2, tapping an unselected "05" returns false.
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
