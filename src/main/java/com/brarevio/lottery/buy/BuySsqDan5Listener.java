/*
 * Filters ball taps across two views, the choose part's item 0 (banker) and item 1 (drag). A new
 * pick is refused with a centred toast when the banker view has five selections, or when its text
 * is already selected in either view. After each change, the activity reloads its issue list and
 * then its chart data.
 */
package com.brarevio.lottery.buy;

import com.brarevio.lottery.model.BallChooseItemModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.BallChooseFilter;
import com.brarevio.lottery.view.BallChooseView;

import java.util.ArrayList;

final class BuySsqDan5Listener implements BallChooseFilter {
  final BuySsqActivity activity;

  BuySsqDan5Listener(BuySsqActivity activity) {
    this.activity = activity;
  }

  @Override
  public final boolean accept(BallChooseItemModel item) {
    BallChooseView bankerView =
        this.activity.getChoosePart().getItem(0).getBallChooseView();
    BallChooseView dragView =
        this.activity.getChoosePart().getItem(1).getBallChooseView();
    ArrayList<String> bankerList = bankerView.getSelectedTexts();
    ArrayList<String> dragList = dragView.getSelectedTexts();
    boolean accepted;
    // This runs before the repeat check, so a full banker view reports the cap first. Deselecting
    // (isSel true) always passes.
    if (bankerList.size() >= 5 && !item.isSel) {
      AppUtils.showCenterToast(this.activity.context, "胆码最多只能选择5个");
      accepted = false;
    } else if (!item.isSel &&
        (bankerList.contains(item.textStr) || dragList.contains(item.textStr))) {
      AppUtils.showCenterToast(this.activity.context, "胆码和拖码不能重复");
      accepted = false;
    } else {
      accepted = true;
    }

    return accepted;
  }

  @Override
  public final void onSelectionChanged() {
    this.activity.loadIssueList();
    this.activity.loadChartData();
  }
}
