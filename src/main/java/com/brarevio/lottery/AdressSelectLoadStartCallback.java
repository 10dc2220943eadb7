/*
 * Before the address-select load starts, this shows a progress dialog, stores it in the activity's
 * pgView, and makes topView focusable.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.PreExecuteCallback;
import com.brarevio.lottery.view.ProgressDialogUtil;

final class AdressSelectLoadStartCallback implements PreExecuteCallback<String>
{
    AdressSelectLoadStartCallback(AdressSelectActivity adressselectactivity) {
        activity = adressselectactivity;
    }

    @Override
    public final void onPreExecute()
    {
        activity.pgView = ProgressDialogUtil.showProgress(activity.context);
        activity.topView.setFocusable(true);
        // Touch-mode focusability is set on its own so that topView can also take focus while the
        // user is touching the screen.
        activity.topView.setFocusableInTouchMode(true);
    }

    final AdressSelectActivity activity;
}
