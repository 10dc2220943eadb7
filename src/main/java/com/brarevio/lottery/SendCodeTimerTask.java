/*
 * Each run posts an empty message with what 0 to the activity's handler, reached through the
 * send-code handler that scheduled it.
 */
package com.brarevio.lottery;

import java.util.TimerTask;

final class SendCodeTimerTask extends TimerTask {
   final RegisterSendCodeHandler owner;

   SendCodeTimerTask(RegisterSendCodeHandler owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      this.owner.activity.handler.sendEmptyMessage(0);
   }
}
