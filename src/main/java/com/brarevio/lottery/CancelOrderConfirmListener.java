/*
 * When its close callback fires, this opens a confirmation dialog asking whether to cancel the
 * order. That dialog's click listener reaches the activity back through this object.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.view.CloseCallback;
import com.brarevio.lottery.view.MessageDialog2;

final class CancelOrderConfirmListener implements CloseCallback
{
    final HemaiDetailResultHandler owner;

    CancelOrderConfirmListener(HemaiDetailResultHandler resulthandler)
    {
        owner = resulthandler;
    }

    @Override
    public final void onClose()
    {
        MessageDialog2.show(owner.activity.context, "提示", "确定要撤销该合买订单?", new CancelOrderDialogClickListener(this)).show();
    }
}
