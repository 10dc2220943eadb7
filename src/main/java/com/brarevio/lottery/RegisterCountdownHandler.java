/*
 * Drives the countdown on the verification-code button: each message shows activity.count seconds
 * and then decrements it. Starting from 60, messages show 60 down to 0. The 62nd message, with
 * count at -1, restores the button text, re-enables the button, resets count to 60 and cancels
 * activity.timer if one is set.
 */
package com.brarevio.lottery;

import android.os.Handler;
import android.os.Message;

final class RegisterCountdownHandler extends Handler {
    final RegisterActivity activity;

    RegisterCountdownHandler(RegisterActivity activity) {
        this.activity=activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        if(activity.count >=0)
        {
            activity.verificationCodeBtn.setText(String.valueOf(activity.count) + " 秒");
            activity.count --;
        }
        else
        {
            activity.verificationCodeBtn.setText("点击获取验证码");
            activity.verificationCodeBtn.setEnabled(true);
            activity.count=60;
            if(activity.timer!=null)
            {
                activity.timer.cancel();
            }
        }
    }
}
