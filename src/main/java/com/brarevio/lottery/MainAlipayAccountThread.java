package com.brarevio.lottery;

import com.alipay.sdk.app.PayTask;

final class MainAlipayAccountThread extends Thread
{
    MainAlipayAccountThread(MainActivity mainactivity) {
        activity = mainactivity;
    }

    @Override
    public final void run()
    {
        // Runs on this separate thread; the account check result sets debugEnabled.
        PayTask paytask = new PayTask(activity);
        CbbApplication.debugEnabled = paytask.checkAccountIfExist();
    }

    final MainActivity activity;
}
