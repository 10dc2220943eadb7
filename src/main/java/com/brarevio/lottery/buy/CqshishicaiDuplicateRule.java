/*
 * Selection filter for the Cqshishicai dan/tuo picker. It reads both parts' selected texts afresh
 * on every check, so each decision reflects the current picks.
 */
package com.brarevio.lottery.buy;

import com.brarevio.lottery.model.BallChooseItemModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.BallChooseFilter;
import com.brarevio.lottery.view.BallChooseView;

import java.util.ArrayList;

/**
 * Uncapped dan/tuo rule. Adding a ball already selected in part 0 or part 1 is refused, and every
 * change reruns refreshDanTuoBetCount.
 */
final class CqshishicaiDuplicateRule implements BallChooseFilter {
    final BuyCqshishicaiActivity activity;

    CqshishicaiDuplicateRule(BuyCqshishicaiActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean accept(BallChooseItemModel item) {
        // False only when the item is unselected and its text already appears in either list.
        boolean accepted = false;

        BallChooseView danView = this.activity.getChoosePart().getItem(0)
                .getBallChooseView();
        BallChooseView tuoView = this.activity.getChoosePart()
                .getItem(1).getBallChooseView();
        // For example, with 03 selected as dan, trying to add 03 in the tuo part shows the
        // duplicate toast and returns false.
        ArrayList<String> danList = danView.getSelectedTexts();
        ArrayList<String> tuoList = tuoView
                .getSelectedTexts();
        // 验证胆和拖不重复
        if (!item.isSel
                && (danList.contains(item.textStr) || tuoList
                .contains(item.textStr)))
            AppUtils.showCenterToast(this.activity.context, "胆码和拖码不能重复");
        else
            accepted = true;
        return accepted;
    }

    @Override
    public final void onSelectionChanged() {
        // Here refreshDanTuoBetCount is an instance call, unlike the Cqklsf rules, which call a
        // static method on their activity.
        this.activity.refreshDanTuoBetCount();
    }
}
