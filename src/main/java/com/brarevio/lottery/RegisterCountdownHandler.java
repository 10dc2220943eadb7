package com.brarevio.lottery;

import android.os.Handler;
import android.os.Message;

/**
 * Updates sendCodeButton once per message while the countdown runs.
 */
final class RegisterCountdownHandler extends Handler {
    final RegisterActivity activity;

    RegisterCountdownHandler(RegisterActivity activity) {
        this.activity=activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        // Shows the value, then decrements it. Starting from 60, the button reads 60 down to 0,
        // which is 61 messages, before it resets.
        if(activity.countdownSeconds >=0)
        {
            activity.sendCodeButton.setText(new StringBuilder(String.valueOf(activity.countdownSeconds)).append(" 秒").toString());
            activity.countdownSeconds --;
        }
        else
        {
            activity.sendCodeButton.setText("点击获取验证码");
            activity.sendCodeButton.setEnabled(true);
            // Reset to 60 so the next send starts a full countdown. The timer is cancelled only if
            // it exists.
            activity.countdownSeconds=60;
            if(activity.countdownTimer!=null)
            {
                activity.countdownTimer.cancel();
            }
        }
    }
}
