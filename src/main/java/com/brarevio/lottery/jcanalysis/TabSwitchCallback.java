package com.brarevio.lottery.jcanalysis;

import com.brarevio.lottery.listener.SizeListener;

final class TabSwitchCallback implements SizeListener {
   final JingjicaiAnalysisJLActivity activity;

   TabSwitchCallback(JingjicaiAnalysisJLActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onSizeChanged(int oldValue, int newValue) {
      // The view has not been laid out yet, so retry shortly through the handler
      if(this.activity.hostNameView.getWidth() == 0) {
         // newValue rides in message.what; ActivityMessageHandler applies it after 10 ms and also
         // reveals the name views.
         this.activity.handler.sendEmptyMessageDelayed(newValue, 10L);
      } else {
         this.activity.updateHeaderAnimation(newValue);
      }
   }
}
