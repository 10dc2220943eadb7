package com.brarevio.lottery.buy;

import android.view.View;
import android.widget.AdapterView;

/**
 * Any item click in this list closes the menu, whatever position was picked.
 */
final class BuyBaseItemClickListener
  implements AdapterView.OnItemClickListener
{
  final BuyBaseActivity activity;

  BuyBaseItemClickListener(BuyBaseActivity paramBuyBaseActivity)
  {
    this.activity = paramBuyBaseActivity;
  }

  @Override
  public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    this.activity.setMenuOpen(false);
  }
}
