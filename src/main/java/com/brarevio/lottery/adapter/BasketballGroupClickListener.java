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

  BasketballGroupClickListener(BasketballRankExpandableAdapter paramBasketballRankExpandableAdapter, int paramInt)
  {
    this.owner = paramBasketballRankExpandableAdapter;
    this.position = paramInt;
  }
  
  public final void onClick(View paramView)
  {
    Bundle localBundle = new Bundle();
    localBundle.putInt("type", ((Integer)this.owner.groupTypes.get(this.position)).intValue());
    localBundle.putInt("sclassId", this.owner.sclassId);
    AppUtils.startActivity(this.owner.context, BasketballMatchPlayerActivity.class, localBundle);
  }
}
