/*
 * On any size change, reapplies the header animation using the activity's stored scrollOffset;
 * both size values passed in are ignored.
 */
package com.brarevio.lottery.jcanalysis;

import com.brarevio.lottery.listener.SizeListener;

final class ReloadCallback implements SizeListener {
   final JingjicaiAnalysisJLActivity activity;

   ReloadCallback(JingjicaiAnalysisJLActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onSizeChanged(int oldValue, int newValue) {
      this.activity.updateHeaderAnimation(this.activity.scrollOffset);
   }
}
