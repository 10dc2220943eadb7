/*
 * Logs a String result under the Push tag, labelled as an exit response; a value that is not a
 * String throws ClassCastException at the cast.
 */
package com.brarevio.lottery.uitl;

import android.util.Log;

import com.brarevio.lottery.callback.ResultCallback;

final class ExitLogCallback implements ResultCallback {
    @Override
    public final void onResult(Object pCallbackValue) {
        String resultJsonStr = (String) pCallbackValue;
        Log.v("Push","Exit pCallbackValue = " + resultJsonStr);
    }
}
