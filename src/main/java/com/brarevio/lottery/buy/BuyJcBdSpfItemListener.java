package com.brarevio.lottery.buy;

import android.view.View;
import android.widget.AdapterView;

import com.brarevio.lottery.uitl.AppUtils;

final class BuyJcBdSpfItemListener
  implements AdapterView.OnItemClickListener
{
  final BuyJcBdSpfActivity activity;

  BuyJcBdSpfItemListener(BuyJcBdSpfActivity paramBuyJcBdSpfActivity)
  {
    this.activity = paramBuyJcBdSpfActivity;
  }

  @Override
  public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // Only position 1 opens BuyJcBdBfActivity and finishes this screen. Position 0 and every other
    // position do nothing.
    if ((paramInt != 0) && (paramInt == 1))
    {
      AppUtils.startActivity(this.activity.context, BuyJcBdBfActivity.class, null);
      this.activity.finish();
    }
  }
}
