/*
 * Opens BasketballMatchPlayerActivity for the ranking type of the tapped group header, passing
 * that type and the owner's sclassId in the bundle.
 */
package com.brarevio.lottery.adapter;

import android.os.Bundle;
import android.view.View;

import com.brarevio.lottery.leauge.BasketballMatchPlayerActivity;
import com.brarevio.lottery.uitl.AppUtils;

final class BasketballGroupClickListener
  implements View.OnClickListener
{
  final BasketballRankExpandableAdapter owner;
  private final int position;

  BasketballGroupClickListener(BasketballRankExpandableAdapter owner, int position)
  {
    this.owner = owner;
    this.position = position;
  }
  
  public final void onClick(View view)
  {
    Bundle bundle = new Bundle();
    // Both values are read from the owner on click, not when the listener is built, so later
    // changes to groupTypes or sclassId are seen.
    bundle.putInt("type", this.owner.groupTypes.get(this.position).intValue());
    bundle.putInt("sclassId", this.owner.sclassId);
    AppUtils.startActivity(this.owner.context, BasketballMatchPlayerActivity.class, bundle);
  }
}
