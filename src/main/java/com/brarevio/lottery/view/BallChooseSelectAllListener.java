/*
 * On a ready event, marks every non-tool ball in the owner's item list as selected and resets each
 * tool item's toggle back to its "设胆" label. It then recounts the owner's selectedCount, notifies
 * chooseListener if one is set, and tells the ball adapter its data changed.
 */
package com.brarevio.lottery.view;

import com.brarevio.lottery.listener.ReadyListener;
import com.brarevio.lottery.model.BallChooseItemModel;

final class BallChooseSelectAllListener implements ReadyListener {

    final BallChooseView owner;

    BallChooseSelectAllListener(BallChooseView owner) {
        this.owner = owner;
    }

    @Override
    public void onReady() {

        for (int i = 0, size = owner.items.size(); i < size; i++) {
            BallChooseItemModel id = owner.items.get(i);
            if (!id.isTools) {
                if (!id.isSel) {
                    id.isSel = true;
                }
            } else {
                id.isDanToolSel = false;
                id.textStr = "设胆";
            }
        }

        // The count restarts from zero instead of adding, so balls that were already selected are
        // not counted twice; tool items never count, e.g. 10 balls plus 1 tool gives 10.
        owner.selectedCount = 0;

        for (int i = 0, size = owner.items.size(); i < size; i++) {
            BallChooseItemModel id = owner.items.get(i);
            if (!id.isTools && id.isSel) {
                owner.selectedCount++;
            }
        }
        if (owner.chooseListener != null) {
            owner.chooseListener.onSelectionChanged();
        }

        owner.ballAdapter.notifyDataSetChanged();
    }
}
