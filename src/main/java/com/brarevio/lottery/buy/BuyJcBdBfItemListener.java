/*
 * Leaves BuyJcBdBfActivity for BuyJcBdSpfActivity when the item at position 0 is clicked, starting
 * the new screen before finishing this one; clicks at every other position do nothing.
 */
package com.brarevio.lottery.buy;

import android.view.View;
import android.widget.AdapterView;

import com.brarevio.lottery.uitl.AppUtils;

final class BuyJcBdBfItemListener
  implements AdapterView.OnItemClickListener
{
  final BuyJcBdBfActivity activity;

  BuyJcBdBfItemListener(BuyJcBdBfActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    if (position == 0)
    {
      AppUtils.startActivity(this.activity.context, BuyJcBdSpfActivity.class, null);
      this.activity.finish();
    }
  }
}
