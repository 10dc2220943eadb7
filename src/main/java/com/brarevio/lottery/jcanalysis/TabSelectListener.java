/*
 * Tab selection guard: tab 2 needs a login and other tabs switch freely.
 */
package com.brarevio.lottery.jcanalysis;

import com.brarevio.lottery.CbbApplication;
import com.brarevio.lottery.LoginActivity;
import com.brarevio.lottery.listener.SelectionListener;
import com.brarevio.lottery.uitl.AppUtils;

final class TabSelectListener
  implements SelectionListener
{
  final JcBifenzhiboActivity activity;
  
  TabSelectListener(JcBifenzhiboActivity activity) {
	this.activity = activity;
}

@Override
public final void onItemSelected(int index)
  {
    // With an empty token, the old tab is re-selected so the highlight reverts, and login opens.
    // Example: selectedTab 0 and a tap on 2 leave tab 0 shown.
    if ((index == 2) && (CbbApplication.token.equals("")))
    {
      this.activity.tabView.setSelected(this.activity.selectedTab);
      AppUtils.startActivityWithResult(this.activity, LoginActivity.class, null);
      AppUtils.showCenterToast(this.activity.context, "你还没有登录 ，请先登录");
      return;
    }
    this.activity.selectedTab = index;
    this.activity.tabView.setSelected(this.activity.selectedTab);
  }
}
