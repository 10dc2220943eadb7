/*
 * A pre-execute step for UserInfoActivity that does nothing, so its request starts without a
 * progress dialog.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.PreExecuteCallback;

final class UserInfoEmptyCallback implements PreExecuteCallback<String> {
    final UserInfoActivity activity;

    UserInfoEmptyCallback(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPreExecute() {
    }
}
