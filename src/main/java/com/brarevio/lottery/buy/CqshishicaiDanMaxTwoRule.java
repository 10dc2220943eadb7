/*
 * Dan/tuo filter for the Cqshishicai picker with dan capped at two. An add is refused when part 0
 * already holds two balls, or when the ball's text is selected in part 0 or part 1; each refusal
 * has its own toast.
 */
package com.brarevio.lottery.buy;

import com.brarevio.lottery.model.BallChooseItemModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.BallChooseFilter;
import com.brarevio.lottery.view.BallChooseView;

import java.util.ArrayList;

final class CqshishicaiDanMaxTwoRule implements BallChooseFilter {
    final BuyCqshishicaiActivity activity;

    CqshishicaiDanMaxTwoRule(BuyCqshishicaiActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean accept(BallChooseItemModel item) {
        // Stays false on either refusal path.
        boolean accepted = false;

        BallChooseView danView = this.activity.getChoosePart().getItem(0)
                .getBallChooseView();
        BallChooseView tuoView = this.activity.getChoosePart()
                .getItem(1).getBallChooseView();
        ArrayList<String> danList = danView.getSelectedTexts();
        ArrayList<String> tuoList = tuoView.getSelectedTexts();
        // The cap check runs first. With two dan balls picked, adding another shows only the cap
        // toast, even when that ball is also a duplicate.
        if (danList.size() >= 2 && !item.isSel) {
            AppUtils.showCenterToast(this.activity.context, "胆码最多只能选择" + 2
                    + "个");
        }
        // 验证胆和拖不重复
        else if (!item.isSel
                && (danList.contains(item.textStr) || tuoList
                .contains(item.textStr)))
            AppUtils.showCenterToast(this.activity.context, "胆码和拖码不能重复");
        else
            accepted = true;
        return accepted;
    }

    /**
     * Deselecting always passes the check above, and every change reruns refreshDanTuoBetCount.
     */
    @Override
    public final void onSelectionChanged() {
        this.activity.refreshDanTuoBetCount();
    }
}
