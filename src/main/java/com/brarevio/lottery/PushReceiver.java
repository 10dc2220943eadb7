package com.brarevio.lottery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.brarevio.lottery.uitl.AppUtils;

public class PushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // Only action 10001 is handled; every other action value is ignored.
        int action = bundle.getInt("action");
        switch (action) {
            case 10001://收到推送数据
                byte[] payload = bundle.getByteArray("payload");
                Bundle mBundle = new Bundle();
                // The payload bytes are decoded with the platform default charset, and the same
                // text goes both to the local broadcast and to CbbApplication.pushPayload.
                mBundle.putString("payload", new String(payload));
                Intent intent2 = new Intent(context, MainActivity.class);
                // NEW_TASK is needed because the activity is started from a receiver context
                // rather than from an activity.
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                CbbApplication.pushPayload = new String(payload);
                AppUtils.sendLocalBroadcast(context, "actionpushinfofromgetui", mBundle);
                AppUtils.startIntentSafely(context, intent2);
                break;
            default:
                break;
        }
    }

}
