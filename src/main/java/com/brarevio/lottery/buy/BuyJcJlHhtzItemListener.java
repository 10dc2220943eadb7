package com.brarevio.lottery.buy;

import android.view.View;
import android.widget.AdapterView;

import com.brarevio.lottery.uitl.AppUtils;

final class BuyJcJlHhtzItemListener
  implements AdapterView.OnItemClickListener
{
  final BuyJcJlHhtzActivity activity;

  BuyJcJlHhtzItemListener(BuyJcJlHhtzActivity paramBuyJcJlHhtzActivity)
  {
    this.activity = paramBuyJcJlHhtzActivity;
  }

  /**
   * Positions 0, 1, 2, 3 and 5 each open another screen and finish this one so Back skips it.
   * Position 4 and positions above 5 do nothing. Each transition override follows startActivity
   * directly so it applies to that switch.
   */
  @Override
  public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    if (paramInt == 0)
    {
      AppUtils.startActivity(this.activity.context, BuyJcJlSfActivity.class, null);
      this.activity.overridePendingTransition(17432576, 17432577);
      this.activity.finish();
    }
    else if (paramInt == 1)
    {
      AppUtils.startActivity(this.activity.context, BuyJcJlRfsfctivity.class, null);
      this.activity.overridePendingTransition(17432576, 17432577);
      this.activity.finish();
    }
    else if (paramInt == 2)
    {
      AppUtils.startActivity(this.activity.context, BuyJcJlSfcActivity.class, null);
      this.activity.overridePendingTransition(17432576, 17432577);
      this.activity.finish();
    }
    else if (paramInt == 3)
    {
      AppUtils.startActivity(this.activity.context, BuyJcJlDxfActivity.class, null);
      this.activity.overridePendingTransition(17432576, 17432577);
      this.activity.finish();
    }
    else if (paramInt != 4)
    {
      if (paramInt == 5)
      {
        AppUtils.startActivity(this.activity.context, BuyJcJlHhtzdgActivity.class, null);
        this.activity.overridePendingTransition(17432576, 17432577);
        this.activity.finish();
      }
    }
  }
}
