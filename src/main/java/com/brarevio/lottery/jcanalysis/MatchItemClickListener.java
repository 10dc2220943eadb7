/*
 * Match click handler. It requires login, stores the clicked view's centre in window coordinates,
 * and loads the details of the match held in the view's tag.
 */
package com.brarevio.lottery.jcanalysis;

import android.view.View;

import com.brarevio.lottery.CbbApplication;
import com.brarevio.lottery.LoginActivity;
import com.brarevio.lottery.model.BifenzhiboMatchModel;
import com.brarevio.lottery.uitl.AppUtils;

final class MatchItemClickListener
  implements View.OnClickListener
{
  final JcBifenzhiboActivity activity;
  
  MatchItemClickListener(JcBifenzhiboActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View v)
  {
    // An empty token is treated as logged out. Open login and stop before any position or
    // model is read.
    if (CbbApplication.token.equals(""))
    {
      AppUtils.startActivityWithResult(this.activity, LoginActivity.class, null);
      AppUtils.showCenterToast(this.activity.context, "你还没有登录 ，请先登录");
      return;
    }
    // getLocationInWindow fills only the first two entries, x and y. Example: x 100 and width 40
    // give touchX 120.
    int[] location = new int[4];
    v.getLocationInWindow(location);
    this.activity.touchX = (location[0] + v.getWidth() / 2);
    this.activity.touchY = (location[1] + v.getHeight() / 2);
    // The tag must hold a BifenzhiboMatchModel. Any other type throws ClassCastException here.
    BifenzhiboMatchModel match = (BifenzhiboMatchModel)v.getTag();
    this.activity.loadMatchDetail(match);
  }
}
