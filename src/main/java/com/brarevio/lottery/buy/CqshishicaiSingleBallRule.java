package com.brarevio.lottery.buy;

import com.brarevio.lottery.model.BallChooseItemModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.BallChooseFilter;
import com.brarevio.lottery.view.BallChooseView;

/**
 * Filter for a two-part picker where part 0 may hold at most one ball. On each change, betCount
 * becomes the product of the two parts' counts and the prize is shown for play code 018-23-01.
 */
final class CqshishicaiSingleBallRule implements BallChooseFilter {
    final BuyCqshishicaiActivity activity;

    CqshishicaiSingleBallRule(BuyCqshishicaiActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean accept(BallChooseItemModel item) {
        boolean accepted = false;
        // Once part 0 holds a ball, every add this filter sees is refused with a toast; removals
        // pass.
        if (activity.getChoosePart().getItem(0)
                .getBallChooseView().getSelectedTexts().size() > 0 && !item.isSel) {
            AppUtils.showCenterToast(activity.context, "最多只能选择1个");
        } else
            accepted = true;
        return accepted;
    }

    @Override
    public final void onSelectionChanged() {
        BallChooseView firstView = activity.getChoosePart()
                .getItem(0).getBallChooseView();
        BallChooseView secondView = activity.getChoosePart()
                .getItem(1).getBallChooseView();
        activity.betCount = firstView.getSelectedCount() * secondView.getSelectedCount();
        // The flag is true when either part has a pick. With 1 ball in part 0 and none in part 1,
        // it reports true while betCount is 0.
        activity.updateBetCount((firstView.getSelectedCount() + secondView.getSelectedCount()) > 0);
        // Passes twice the bet count: for example, 1 × 4 picks give 4 bets and 8.
        activity.showPrizeForPlay(activity.betCount * 2,
                "018-23-01");
    }
}
