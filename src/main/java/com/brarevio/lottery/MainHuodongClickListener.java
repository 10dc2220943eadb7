/*
 * Click handler for a promotion image. It first dismisses the ad, then, only when the model's url
 * is non-null and non-empty, converts the url to an Intent and starts it through
 * startIntentSafely.
 */
package com.brarevio.lottery;

import android.view.View;

import com.brarevio.lottery.model.HuodongImgModel;
import com.brarevio.lottery.uitl.AppUtils;

final class MainHuodongClickListener implements View.OnClickListener
{
    MainHuodongClickListener(MainActivity mainactivity, HuodongImgModel huodongimgmodel) {
        activity = mainactivity;
        model = huodongimgmodel;
    }

    @Override
    public final void onClick(View view)
    {
        activity.dismissAd();
        if(model.url != null && !model.url.equals(""))
        {
            AppUtils.startIntentSafely(activity.context, AppUtils.getIntentFromUrl(activity.context, model.url));
        }
    }

    final MainActivity activity;
    private final HuodongImgModel model;
}
