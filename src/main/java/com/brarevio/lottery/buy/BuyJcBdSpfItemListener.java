/*
 * Leaves BuyJcBdSpfActivity for BuyJcBdBfActivity when the item at position 1 is clicked, starting
 * the new screen and then finishing this one; the condition is true only for position 1, so other
 * clicks do nothing.
 */
package com.brarevio.lottery.buy;

import android.view.View;
import android.widget.AdapterView;

import com.brarevio.lottery.uitl.AppUtils;

final class BuyJcBdSpfItemListener
  implements AdapterView.OnItemClickListener
{
  final BuyJcBdSpfActivity activity;

  BuyJcBdSpfItemListener(BuyJcBdSpfActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    if ((position != 0) && (position == 1))
    {
      AppUtils.startActivity(this.activity.context, BuyJcBdBfActivity.class, null);
      this.activity.finish();
    }
  }
}
