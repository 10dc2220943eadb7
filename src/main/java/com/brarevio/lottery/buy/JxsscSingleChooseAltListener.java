/*
 * Filters taps and recomputes the bet for a two-group BuyJxshishicaiActivity pick in which item 1
 * may hold at most one ball. After each change the bet count becomes the product of the two
 * groups' selection counts. The activity's updateBetCount and showPrizeForPlay are then called
 * with that result.
 */
package com.brarevio.lottery.buy;

import com.brarevio.lottery.model.BallChooseItemModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.BallChooseFilter;
import com.brarevio.lottery.view.BallChooseView;

/**
 * 江西时时彩直选选号监听器2
 */
final class JxsscSingleChooseAltListener implements BallChooseFilter {
    final BuyJxshishicaiActivity activity;

    JxsscSingleChooseAltListener(BuyJxshishicaiActivity activity) {
        this.activity = activity;
    }


    @Override
    public final boolean accept(BallChooseItemModel view) {
        // The limit is read from item 1's selections; once it holds one, any unselected tap is
        // refused, while deselecting still passes.
        if (activity.getChoosePart().getItem(1).getBallChooseView().getSelectedTexts().size() > 0) {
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
        // Example: 3 balls in item 0 and 1 in item 1 give 3 bets; if either group is empty the
        // product is 0.
        activity.betCount = p0.getSelectedCount() * p1.getSelectedCount();

        boolean b = false;
        // The flag is true whenever any ball is picked, even when the product is 0 because one
        // group is still empty.
        if (p0.getSelectedCount() + p1.getSelectedCount() > 0) {
            b = true;
        }
        activity.updateBetCount(b);
        activity.showPrizeForPlay(activity.betCount*2, "006-23-01");
    }
}
