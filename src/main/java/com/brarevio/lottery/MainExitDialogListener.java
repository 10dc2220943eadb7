/*
 * Exit-dialog button handler. When activityStack holds more than one activity, it finishes all
 * entries but the last two (with four entries, indexes 0 and 1), then finishes MainActivity.
 */
package com.brarevio.lottery;

import android.content.DialogInterface;

final class MainExitDialogListener implements DialogInterface.OnClickListener
{
    MainExitDialogListener(MainActivity mainactivity) {
        activity = mainactivity;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        if(CbbApplication.activityStack.size() > 1)
        {
            for(int j = 0; j < CbbApplication.activityStack.size() - 2; j++)
                CbbApplication.activityStack.get(j).finish();

        }
        activity.finish();
    }

    final MainActivity activity;
}
