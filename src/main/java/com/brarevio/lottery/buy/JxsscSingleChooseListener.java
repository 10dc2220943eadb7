/*
 * Filters taps and recomputes the bet for a two-group BuyJxshishicaiActivity pick in which item 0
 * may hold at most one ball. After each change the bet count becomes the product of the two
 * groups' selection counts. That count is passed to the activity's updateBetCount and
 * showPrizeForPlay.
 */
package com.brarevio.lottery.buy;

import com.brarevio.lottery.model.BallChooseItemModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.BallChooseFilter;
import com.brarevio.lottery.view.BallChooseView;

/**
 * 江西时时彩选号监听器
 */
final class JxsscSingleChooseListener implements BallChooseFilter {
    final BuyJxshishicaiActivity activity;

    JxsscSingleChooseListener(BuyJxshishicaiActivity activity) {
        this.activity = activity;
    }


    @Override
    public final boolean accept(BallChooseItemModel view) {
        // Once item 0 holds a selection, any unselected tap is refused with a toast; tapping a
        // selected ball to clear it still passes.
        if (activity.getChoosePart().getItem(0).getBallChooseView().getSelectedTexts().size() > 0) {
            if (!view.isSel) {
                AppUtils.showCenterToast(activity.context, "最多只能选择1个");
                return false;
            }
        }
        return true;
    }


    @Override
    public final void onSelectionChanged() {
        BallChooseView p0 = activity.getChoosePart().getItem(0).getBallChooseView();
        BallChooseView p1 = activity.getChoosePart().getItem(1).getBallChooseView();
        // Example: 1 ball in item 0 and 4 in item 1 give 4 bets; 0 in either group gives 0.
        activity.betCount = p0.getSelectedCount() * p1.getSelectedCount();
        boolean b = false;
        // True as soon as either group has a pick, even though the product may still be 0.
        if (p0.getSelectedCount() + p1.getSelectedCount() > 0) {
            b = true;
        }
        activity.updateBetCount(b);
        activity.showPrizeForPlay(activity.betCount*2, "006-23-01");
    }
}
