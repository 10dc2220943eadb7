/*
 * Maps a clicked list position to another play screen: positions 0, 1, 2, 4 and 5 each start their
 * own activity, apply the same pair of transition animations and finish this screen. Position 3
 * and any position above 5 do nothing.
 */
package com.brarevio.lottery.buy;

import android.view.View;
import android.widget.AdapterView;

import com.brarevio.lottery.uitl.AppUtils;

final class BuyJcJlDxfItemListener
  implements AdapterView.OnItemClickListener
{
  final BuyJcJlDxfActivity activity;

  BuyJcJlDxfItemListener(BuyJcJlDxfActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    if (position == 0)
    {
      AppUtils.startActivity(this.activity.context, BuyJcJlSfActivity.class, null);
      // overridePendingTransition has to come right after the startActivity call for the pair to
      // apply to this switch, and finish follows so the screens replace each other.
      this.activity.overridePendingTransition(17432576, 17432577);
      this.activity.finish();
    }
    else if (position == 1)
    {
      AppUtils.startActivity(this.activity.context, BuyJcJlRfsfctivity.class, null);
      this.activity.overridePendingTransition(17432576, 17432577);
      this.activity.finish();
    }
    else if (position == 2)
    {
      AppUtils.startActivity(this.activity.context, BuyJcJlSfcActivity.class, null);
      this.activity.overridePendingTransition(17432576, 17432577);
      this.activity.finish();
    }
    else if (position != 3)
    {
      // Reached only for positions other than 0 to 3, so a click on position 3 passes through with
      // no action.
      if (position == 4)
      {
        AppUtils.startActivity(this.activity.context, BuyJcJlHhtzActivity.class, null);
        this.activity.overridePendingTransition(17432576, 17432577);
        this.activity.finish();
      }
      else if (position == 5)
      {
        AppUtils.startActivity(this.activity.context, BuyJcJlHhtzdgActivity.class, null);
        this.activity.overridePendingTransition(17432576, 17432577);
        this.activity.finish();
      }
    }
  }
}
