/*
 * Reacts to the delete bar on the user center. onConfirm toggles delete mode. onCancel gathers the
 * ticked orders of the visible tab and, if their count is valid, opens the confirmation dialog
 * that DeleteConfirmListener handles.
 */
package com.brarevio.lottery.view;

import com.brarevio.lottery.model.OrderDeleteIdsModel;
import com.brarevio.lottery.uitl.AppUtils;

final class DeleteOrderAction implements DeleteOrderActionListener {
    final UserCenterNewView view;

    DeleteOrderAction(UserCenterNewView view) {
        this.view = view;
     }

    @Override
    public final void onConfirm() {
        this.view.toggleDeleteMode();
        return;
    }

    @Override
    public final void onCancel() {
        // Pages 0, 1 and 2 are the all, lotted and unfinished lists; any other page keeps this
        // freshly created model.
        this.view.orderDeleteIds = new OrderDeleteIdsModel();
        if(this.view.currentPage == 0) {
            this.view.orderDeleteIds = this.view.allRecordList.getDeleteIds();
        } else if(this.view.currentPage == 1) {
            this.view.orderDeleteIds = this.view.lottedRecordList.getDeleteIds();
        } else if(this.view.currentPage == 2) {
            this.view.orderDeleteIds = this.view.unfinishedRecordList.getDeleteIds();
        }

        if(this.view.orderDeleteIds.deleteIds.equals("")) {
            AppUtils.showCenterToast(this.view.context, "请选择要删除的订单");
        } else if(this.view.orderDeleteIds.idCount > 50) {
            AppUtils.showCenterToast(this.view.context, "批量删除一次最多只能删除50个订单");
        } else {
            (MessageDialog2.show(this.view.context, "确认", "删除后订单无法还原,确定删除?", new DeleteConfirmListener(this))).show();
        }

        return;
    }
}
