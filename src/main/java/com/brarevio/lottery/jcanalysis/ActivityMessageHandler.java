package com.brarevio.lottery.jcanalysis;

import android.os.Handler;
import android.os.Message;

/**
 * Runs the delayed header update from TabSwitchCallback; message.what carries the new size value.
 */
final class ActivityMessageHandler extends Handler {
   final JingjicaiAnalysisJLActivity activity;

   ActivityMessageHandler(JingjicaiAnalysisJLActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void handleMessage(Message message) {
      // 0 is View.VISIBLE.
      this.activity.guestNameView.setVisibility(0);
      this.activity.hostNameView.setVisibility(0);
      this.activity.bottomInfoView.setVisibility(0);
      this.activity.updateHeaderAnimation(message.what);
   }
}
