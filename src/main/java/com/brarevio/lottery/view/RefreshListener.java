/*
 * A long click on a record list toggles the user center's delete mode.
 */
package com.brarevio.lottery.view;

final class RefreshListener implements RecordListLongClickListener {
    final UserCenterNewView view;

    RefreshListener(UserCenterNewView view) {
        this.view = view;
    }

    @Override
    public final void onEnterDeleteMode() {
        this.view.toggleDeleteMode();
        return;
    }
}
