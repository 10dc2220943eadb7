/*
 * Click handler that only calls the activity's savePushConfig. The clicked view is ignored.
 */
package com.brarevio.lottery.jcanalysis;

import android.view.View;

final class RefreshClickListener
  implements View.OnClickListener
{
  final JcBifenzhiboActivity activity;
  
  RefreshClickListener(JcBifenzhiboActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View v)
  {
    this.activity.savePushConfig();
  }
}
