/*
 * Filter for a two-part picker where part 1 may hold at most one ball. Each change sets betCount
 * to the product of the two parts' selection counts. It then shows the prize for play code
 * 018-23-01 with twice that count.
 */
package com.brarevio.lottery.buy;

import com.brarevio.lottery.model.BallChooseItemModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.BallChooseFilter;
import com.brarevio.lottery.view.BallChooseView;

final class CqshishicaiSecondZoneRule implements BallChooseFilter {
    final BuyCqshishicaiActivity activity;

    CqshishicaiSecondZoneRule(BuyCqshishicaiActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean accept(BallChooseItemModel item) {
        boolean accepted = true;
        // Once part 1 holds a ball, any add this filter sees is refused; removals pass because
        // isSel is true.
        if (activity.getChoosePart().getItem(1)
                .getBallChooseView().getSelectedTexts().size() > 0 && !item.isSel) {
            AppUtils.showCenterToast(activity.context, "最多只能选择1个");
            accepted = false;
        }
        return accepted;
    }

    @Override
    public final void onSelectionChanged() {
        BallChooseView firstView = activity.getChoosePart()
                .getItem(0).getBallChooseView();
        BallChooseView secondView = activity.getChoosePart()
                .getItem(1).getBallChooseView();
        // For example, 3 picks in part 0 and 1 in part 1 give betCount 3 and pass 6 to
        // showPrizeForPlay. With 3 and 0, betCount is 0, yet updateBetCount still gets true
        // because a ball is selected.
        activity.betCount = firstView.getSelectedCount() * secondView.getSelectedCount();
        activity.updateBetCount((firstView.getSelectedCount() + secondView.getSelectedCount()) > 0);
        activity.showPrizeForPlay(activity.betCount * 2,
                "018-23-01");
    }
}
