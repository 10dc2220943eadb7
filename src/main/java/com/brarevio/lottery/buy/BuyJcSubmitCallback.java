/*
 * Validates a bet and either tells the user why it cannot go ahead or calls startJointBuy. The
 * checks run in a fixed order and each returns on failure: sale status, login token, selected pass
 * types, bet count, current issue and multiple. betCount and multiple are the fields BuyJcCalcTask
 * fills, so the outcome depends on the latest calculation.
 */
package com.brarevio.lottery.buy;

import android.content.DialogInterface;

import com.brarevio.lottery.R;
import com.brarevio.lottery.CbbApplication;
import com.brarevio.lottery.LoginActivity;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.CloseCallback;
import com.brarevio.lottery.view.MessageDialog2;

final class BuyJcSubmitCallback
  implements CloseCallback
{
  final BuyJcBaseActivity activity;

  BuyJcSubmitCallback(BuyJcBaseActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClose()
  {
    // Sale status 4 shows the game-paused dialog, whose button listener performs no work of its
    // own, and nothing is submitted.
    if (this.activity.saleStatus == 4)
    {
      MessageDialog2.showWithTitle(this.activity.context, (String)null, this.activity.context.getResources().getString(R.string.game_paused_tip), "确定", new BuyJcSubmitDialogListener(this), "", (DialogInterface.OnClickListener)null).show();
      return;
    }
    // An empty token is treated as not logged in, so the login screen opens instead.
    if (CbbApplication.token.equals(""))
    {
      AppUtils.startActivity(this.activity.context, LoginActivity.class, null);
      AppUtils.showCenterToast(this.activity.context, "你还没有登录 ，请先登录");
      return;
    }
    this.activity.playCode = this.activity.chuanGuanView.getSelectedPlayCodes();
    if (this.activity.playCode.equals(""))
    {
      AppUtils.showCenterToast(this.activity.context, "请选择过关方式");
      return;
    }
    if (this.activity.betCount <= 0)
    {
      // A count of 0 while BuyJcCalcTask's in-progress text is showing means the count is not
      // ready yet, so the user is asked to wait rather than to pick matches.
      if (this.activity.amountText.getText().toString().contains("计算中"))
      {
        AppUtils.showCenterToast(this.activity.context, "等待计算金额");
        return;
      }
      if (AppUtils.getGameCategory(this.activity.gameCode) == 2)
      {
        AppUtils.showCenterToast(this.activity.context, "请至少选择1场比赛");
        return;
      }
      // The listed single-match codes ask for one match and other category 3 or 4 codes for two;
      // any category other than 2, 3 or 4 returns with no message at all.
      if ((AppUtils.getGameCategory(this.activity.gameCode) == 3) || (AppUtils.getGameCategory(this.activity.gameCode) == 4))
      {
        if (("Sporttrey302".equals(this.activity.gameCode)) || ("Sporttrey308".equals(this.activity.gameCode)) || ("Sporttrey305_dg".equals(this.activity.gameCode)) || ("Sporttrey305_dg2".equals(this.activity.gameCode)) || ("Sporttrey304_dg".equals(this.activity.gameCode)) || ("Sporttrey_dg".equals(this.activity.gameCode)) || ("Sporttrey310_dg".equals(this.activity.gameCode))) {
          AppUtils.showCenterToast(this.activity.context, "请至少选择1场比赛");
        } else {
          AppUtils.showCenterToast(this.activity.context, "请至少选择2场比赛");
        }
      }
      return;
    }
    if (this.activity.currentIssue.equals(""))
    {
      AppUtils.showCenterToast(this.activity.context, "未能获取当期数据");
      return;
    }
    // multiple is copied from numberSelectView only when a calculation finishes, so a 0 captured
    // then blocks the purchase.
    if (this.activity.multiple == 0)
    {
      AppUtils.showCenterToast(this.activity.context, "倍数最小为1");
      return;
    }
    this.activity.startJointBuy();
  }
}
