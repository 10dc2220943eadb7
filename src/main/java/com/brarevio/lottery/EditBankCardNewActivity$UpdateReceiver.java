/*
 * Broadcast receiver tied to one EditBankCardNewActivity. When a broadcast carries the string
 * extra "action" equal to "update_banks", it makes the activity reload its bank list. Other
 * broadcasts and a null intent are ignored.
 */
package com.brarevio.lottery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class EditBankCardNewActivity$UpdateReceiver extends BroadcastReceiver {
    final EditBankCardNewActivity activity;

    public EditBankCardNewActivity$UpdateReceiver(EditBankCardNewActivity activity){
        super();
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent){
        if(intent != null){
            // Any exception from reading the extra or from loadBanks is caught and only logged, so
            // onReceive never throws.
            try {
                String action = intent.getStringExtra("action");
                if ((action != null) && (action.equals("update_banks"))) {
                    activity.loadBanks();
                }
            } catch (Exception err){
                Log.d("iws","接受广播错误:"+err);
            }
        }
    }
}
