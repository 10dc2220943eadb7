/*
 * Forwards the switch event to the owning activity so that it toggles its play-code panel, and
 * does nothing else.
 */
package com.brarevio.lottery.buy;

import com.brarevio.lottery.view.SwitchCallback;

final class BuyJcBdSpfRefreshCallback
  implements SwitchCallback
{
  final BuyJcBdSpfActivity activity;

  BuyJcBdSpfRefreshCallback(BuyJcBdSpfActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onSwitch()
  {
    this.activity.togglePlayCodePanel();
  }
}
