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
        // Runs on this separate thread; the account check result sets alipayAccountExists.
        PayTask paytask = new PayTask(activity);
        CbbApplication.alipayAccountExists = paytask.checkAccountIfExist();
    }

    final MainActivity activity;
}
