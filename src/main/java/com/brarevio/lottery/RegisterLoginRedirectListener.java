/*
 * Positive action of the already-registered dialog: opens LoginActivity with an empty Bundle and
 * finishes the register screen, so back navigation from login does not return to registration.
 */
package com.brarevio.lottery;

import android.content.DialogInterface;
import android.os.Bundle;

import com.brarevio.lottery.uitl.AppUtils;

final class RegisterLoginRedirectListener implements DialogInterface.OnClickListener {
    final RegisterAccountCheckHandler parent;

    RegisterLoginRedirectListener(RegisterAccountCheckHandler parent) {
        this.parent=parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Bundle extras = new Bundle();
        AppUtils.startActivity(parent.activity.context, LoginActivity.class, extras);
        parent.activity.finish();
    }
}
