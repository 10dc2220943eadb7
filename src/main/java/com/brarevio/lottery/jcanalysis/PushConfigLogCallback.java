/*
 * Writes the raw server reply to the error log under tag "iws". It does not parse the reply or
 * touch the UI.
 */
package com.brarevio.lottery.jcanalysis;

import android.util.Log;

import com.brarevio.lottery.callback.ResultCallback;

final class PushConfigLogCallback implements ResultCallback
{
  final JcBifenzhiboActivity activity;
  
  PushConfigLogCallback(JcBifenzhiboActivity activity) {
	this.activity = activity;
}

@Override
public final void onResult(Object s)
  {
    Log.e("iws", "SetPushMessageConfig pCallbackValue " + (String) s);
  }
}
