/*
 * Switches the activity's scrolling pages on tab clicks: the clicked view's tag is parsed as the
 * tab index, stored in selectedTab and passed to snapToScreen.
 */
package com.brarevio.lottery.jcanalysis;

import android.view.View;

import com.brarevio.lottery.CbbApplication;
import com.brarevio.lottery.LoginActivity;
import com.brarevio.lottery.uitl.AppUtils;

final class TabClickListener implements View.OnClickListener {
    final JcBifenzhiboActivity activity;

    TabClickListener(JcBifenzhiboActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // Views without a tag are ignored; a tag that is not an integer makes parseInt throw
        // NumberFormatException.
        if (v.getTag() != null) {
            int index = Integer.parseInt(v.getTag().toString());
            // Tab 2 is blocked while token equals "": the old selection is restored and
            // the login screen opens.
            if (index == 2 && CbbApplication.token.equals("")) {
                this.activity.tabView.setSelected(this.activity.selectedTab);
                AppUtils.startActivity(this.activity, LoginActivity.class, null);
                AppUtils.showCenterToast(this.activity.context, "你还没有登录 ，请先登录");
                return;
            }
            // selectedTab changes only after the login check passes, so the restore above uses the
            // previous tab.
            this.activity.selectedTab = index;
            this.activity.scrollLayout.snapToScreen(this.activity.selectedTab);
        }
    }
}
