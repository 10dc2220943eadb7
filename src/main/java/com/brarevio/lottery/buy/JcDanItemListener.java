/*
 * Watches changes on match items and guards the dan mark. When an item loses its last choice, its
 * dan mark is dropped; if every remaining chosen item is still a dan, the first one is released
 * too. The pass selection and end time text are then refreshed. canSetDan checks the
 * selectionResult bounds before allowing the mark.
 */
package com.brarevio.lottery.buy;

import com.brarevio.lottery.listener.ChuanGuanListener;
import com.brarevio.lottery.model.JcListItemNewModel;
import com.brarevio.lottery.uitl.AppUtils;

import java.util.ArrayList;

final class JcDanItemListener implements ChuanGuanListener {
    final BuyJcBaseActivity activity;

    JcDanItemListener(BuyJcBaseActivity act) {
        this.activity = act;
    }

    @Override
    public final void onModelChanged(JcListItemNewModel item) {
        if (item != null) {
            // An item with no choice left loses its dan mark; selected is the list that
            // filterChosenItems returns from selectedItems.
            if (!BuyJcBaseActivity.hasAnyChoice(item)) {
                item.isdan = false;
                ArrayList selected = BuyJcBaseActivity.filterChosenItems(this.activity.selectedItems);
                if (selected != null && selected.size() > 0) {
                    int danCount = 0;
                    for (JcListItemNewModel selectedItem : (ArrayList<JcListItemNewModel>)selected) {
                        if (selectedItem.isdan) {
                            ++danCount;
                        }
                    }

                    // every remaining match is a dan: release the first one
                    if (danCount == selected.size()) {
                        ((JcListItemNewModel)selected.get(0)).isdan = false;
                    }
                }
            }
        }

        // refreshChuanSelection gets true here, where JcItemBasicListener passes false, and it
        // runs even for a null item.
        this.activity.refreshChuanSelection(true);
        this.activity.updateEndTimeText();
    }

    @Override
    public final boolean canSetDan(JcListItemNewModel item) {
        // Both bounds must hold. For example, with columnCount (pass limit) 3 and 5 selected items, only
        // a dan count (maxColumns) of 0 or 1 passes.
        if (this.activity.selectionResult.maxColumns + 1 < this.activity.selectionResult.columnCount && this.activity.selectionResult.maxColumns + 1 < this.activity.selectedItems.size()) {
            // Within the bounds, the item still needs at least one choice before it can become a
            // dan.
            if (!BuyJcBaseActivity.hasAnyChoice(item)) {
                AppUtils.showCenterToast(this.activity.context, "请先选择比赛，再设胆");
                return false;
            } else {
                return true;
            }
        } else {
            AppUtils.showCenterToast(this.activity.context, "胆码场次超过限制");
            return false;
        }
    }
}
