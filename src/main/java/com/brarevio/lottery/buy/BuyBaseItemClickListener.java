/*
 * Closes the owning activity's menu when any list item is clicked; position and id are ignored, so
 * every row has the same effect.
 */
package com.brarevio.lottery.buy;

import android.view.View;
import android.widget.AdapterView;

final class BuyBaseItemClickListener
  implements AdapterView.OnItemClickListener
{
  final BuyBaseActivity activity;

  BuyBaseItemClickListener(BuyBaseActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    this.activity.setMenuOpen(false);
  }
}
