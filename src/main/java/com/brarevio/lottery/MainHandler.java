/*
 * Steps MainActivity through startup by message code. Message 0 puts up an image and always queues
 * message 1 on activity.handler, so login and the update check follow the image; the other codes
 * act on their own.
 */
package com.brarevio.lottery;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.brarevio.lottery.uitl.AppUtils;

import net.tsz.afinal.FinalBitmap;

final class MainHandler extends Handler
{
    MainHandler(MainActivity mainactivity) {
        activity = mainactivity;
    }

    @Override
    public final void handleMessage(Message message)
    {
        // 0 shows the splash image then queues 1; 1 logs in and loads data; 2 closes the splash;
        // 3 refreshes the buy hall; 7 shows the floating icon.
        switch(message.what)
        {
        case 0:
            // A non-empty adPageId is loaded into linkImage through FinalBitmap, with the loading
            // drawable set on it; otherwise the bundled sp_b drawable is shown.
            if(!activity.adPageId.equals(""))
            {
                activity.linkImage.setVisibility(View.VISIBLE);
                FinalBitmap finalBitmap = FinalBitmap.create(activity.context);
                finalBitmap.b(R.drawable.loading);
                finalBitmap.a(R.drawable.loading);
                finalBitmap.a();
                finalBitmap.b();
                finalBitmap.display(activity.linkImage, activity.adPageId);
                activity.linkImage.startAnimation(activity.exitAnim);
                // Cleared after one use, so a later message 0 shows the bundled drawable.
                activity.adPageId = "";
                activity.handler.sendEmptyMessage(1);
            } else
            {
                activity.linkImage.setVisibility(View.VISIBLE);
                activity.linkImage.setImageResource(R.drawable.sp_b);
                activity.linkImage.startAnimation(activity.exitAnim);
                activity.handler.sendEmptyMessage(1);
            }
            // The floating icon needs both testBuild and the cache_systemenvironment
            // preference equal to "1".
            if(CbbApplication.testBuild && AppUtils.getPreference(activity.context, "cache_systemenvironment").equals("1"))
                activity.showFloatingIcon();
            break;
        case 1:
            // Auto-login runs before the update check.
            AppUtils.autoLogin(activity.context);
            activity.findView.checkUpdate();
            break;
        case 2://快速关闭广告
            activity.splashView.startAnimation(activity.exitAnim);
            break;
        case 3:
            activity.buyHallView.refresh();
            break;
        case 7:
            activity.showFloatingIcon();
            break;
        default:
            break;
        }
        // Every code, handled or not, is also passed on to Handler.handleMessage.
        super.handleMessage(message);
    }

    final MainActivity activity;
}
