/*
 * Filters ball taps across two views, the choose part's item 0 (banker) and item 1 (drag). A new
 * pick is refused with a centred toast when the banker view already holds a selection, or when its
 * text is already selected in either view. Changes are passed on to the activity.
 */
package com.brarevio.lottery.buy;

import com.brarevio.lottery.model.BallChooseItemModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.BallChooseFilter;
import com.brarevio.lottery.view.BallChooseView;

import java.util.ArrayList;

final class BuyXJ11xuan5Dan1Listener implements BallChooseFilter {
  final BuyXJ11xuan5Activity activity;

  BuyXJ11xuan5Dan1Listener(BuyXJ11xuan5Activity activity) {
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
    // A size above zero means a cap of one: with one banker picked, every new pick is refused
    // first. Deselecting (isSel true) still passes.
    if (bankerList.size() > 0 && !item.isSel) {
      AppUtils.showCenterToast(this.activity.context, "胆码最多只能选择1个");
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
    this.activity.onSelectionChanged();
  }
}
