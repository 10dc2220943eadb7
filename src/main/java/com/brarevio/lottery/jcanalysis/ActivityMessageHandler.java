/*
 * Handles delayed messages for the activity header: it shows the guest name, host name and bottom
 * info views, then reapplies the header animation.
 */
package com.brarevio.lottery.jcanalysis;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class ActivityMessageHandler extends Handler {
   final JingjicaiAnalysisJLActivity activity;

   ActivityMessageHandler(JingjicaiAnalysisJLActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void handleMessage(Message message) {
      this.activity.guestNameView.setVisibility(View.VISIBLE);
      this.activity.hostNameView.setVisibility(View.VISIBLE);
      this.activity.bottomInfoView.setVisibility(View.VISIBLE);
      // message.what carries the offset queued by the sender, such as the newValue
      // TabSwitchCallback posts while the host name view still has no width.
      this.activity.updateHeaderAnimation(message.what);
   }
}
