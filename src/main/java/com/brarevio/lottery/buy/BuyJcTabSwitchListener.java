/*
 * Switches between eight play screens on a list click. Positions 0 to 7 each map to one activity,
 * which is started with the same pair of transition animations before the current screen is
 * finished. A click on the position equal to tabIndex starts nothing, and neither does any
 * position outside 0 to 7.
 */
package com.brarevio.lottery.buy;

import android.view.View;
import android.widget.AdapterView;

import com.brarevio.lottery.uitl.AppUtils;

final class BuyJcTabSwitchListener
  implements AdapterView.OnItemClickListener
{
  final BuyJcBaseActivity activity;
  /**
   * Fixed at construction; with tabIndex 2, a click on position 2 does nothing while positions 0,
   * 1 and 3 to 7 still switch.
   */
  private final int tabIndex;

  BuyJcTabSwitchListener(BuyJcBaseActivity activity, int tabIndex)
  {
    this.activity = activity;
    this.tabIndex = tabIndex;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    if (position == 0)
    {
      if (position != this.tabIndex)
      {
        AppUtils.startActivity(this.activity.context, BuyJcJzSpfActivity.class, null);
        // overridePendingTransition has to come right after startActivity for the pair to apply to
        // this switch; every branch uses the same two values.
        this.activity.overridePendingTransition(17432576, 17432577);
        // Finishing after each start makes the screens replace each other instead of piling up
        // behind the new one.
        this.activity.finish();
      }
    }
    else if (position == 1)
    {
      if (position != this.tabIndex)
      {
        AppUtils.startActivity(this.activity.context, BuyJcJzSpfrqActivity.class, null);
        this.activity.overridePendingTransition(17432576, 17432577);
        this.activity.finish();
      }
    }
    else if (position == 2)
    {
      if (position != this.tabIndex)
      {
        AppUtils.startActivity(this.activity.context, BuyJcJzBfActivity.class, null);
        this.activity.overridePendingTransition(17432576, 17432577);
        this.activity.finish();
      }
    }
    else if (position == 3)
    {
      if (position != this.tabIndex)
      {
        AppUtils.startActivity(this.activity.context, BuyJcJzZjqActivity.class, null);
        this.activity.overridePendingTransition(17432576, 17432577);
        this.activity.finish();
      }
    }
    else if (position == 4)
    {
      if (position != this.tabIndex)
      {
        AppUtils.startActivity(this.activity.context, BuyJcJzBqcActivity.class, null);
        this.activity.overridePendingTransition(17432576, 17432577);
        this.activity.finish();
      }
    }
    else if (position == 5)
    {
      if (position != this.tabIndex)
      {
        AppUtils.startActivity(this.activity.context, BuyJcJzHhtzActivity.class, null);
        this.activity.overridePendingTransition(17432576, 17432577);
        this.activity.finish();
      }
    }
    else if (position == 6)
    {
      if (position != this.tabIndex)
      {
        AppUtils.startActivity(this.activity.context, BuyJcJz2xuan1Activity.class, null);
        this.activity.overridePendingTransition(17432576, 17432577);
        this.activity.finish();
      }
    }
    else if ((position == 7) && 
      (position != this.tabIndex))
    {
      // Position 7 folds both checks into one condition, with the same effect as the nested checks
      // above.
      AppUtils.startActivity(this.activity.context, BuyJcJzDgActivity.class, null);
      this.activity.overridePendingTransition(17432576, 17432577);
      this.activity.finish();
    }
  }
}
