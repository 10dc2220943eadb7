/*
 * Turns the user-detail reply into the UserInfoActivity screen. It dismisses the progress dialog
 * and parses the text with Gson, through UserInfoTypeToken, into the activity's userInfoData. It
 * then saves any session data and fills the phone, name, password prompt, identity, bank card,
 * security level, VIP level and avatar views. Three verification flags are set while those
 * sections are filled, and they decide the security bars at the end.
 */
package com.brarevio.lottery;

import android.util.Log;
import android.view.View;

import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.UserDetailInfoModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.TextUtil;
import com.brarevio.lottery.view.ProgressDialogUtil;
import com.google.gson.JsonSyntaxException;

final class UserInfoResponseHandler implements ResultCallback {
    final UserInfoActivity activity;

    UserInfoResponseHandler(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object obj) {
        String s = (String) obj;
        ProgressDialogUtil.dismissProgress(activity.pgView);
        // An empty reply means a failed request: only the generic failure toast appears, and
        // userInfoData is left untouched.
        if (s.equals("")) {
            AppUtils.showCenterToast(activity.context, activity.context.getResources().getString(R.string.req_fail_warning));
            return;
        }

        // Only JSON syntax errors are caught and logged. The null check after this then reports
        // the missing result.
        try {
            activity.userInfoData = (BaseDataModel) activity.gson.fromJson(s, new UserInfoTypeToken(this).getType());
        } catch (JsonSyntaxException e) {
            Log.e("iws", "UserInfo json转换错误 e:" + e);
        }

        if (activity.userInfoData == null) {
            AppUtils.showCenterToast(activity.context, "获取个人信息异常");
            return;
        }

        // Session data in addition is saved before the status check. The token, money and points
        // are stored even when the reply carries an error status.
        if (activity.userInfoData.addition != null) {
            AppUtils.saveSession(activity.userInfoData.addition.token, activity.userInfoData.addition.money, activity.userInfoData.addition.points);
        }

        if (activity.userInfoData.status != 0) {
            AppUtils.showCenterToast(activity.context, activity.userInfoData.msg);
            return;
        }

        // All view updates share one catch. An exception, such as from a null model, is logged,
        // and every update after the failing line is skipped.
        try {
            // Mobile starts as verified and becomes unverified only when regist says a password
            // still has to be set. Name and card start as unverified.
            boolean isVerifyMobile = true;
            boolean isVerifyName = false;
            boolean isVerifyCard = false;

            if (activity.userInfoData.model.regist != null) {
                activity.mobileText.setText(activity.userInfoData.model.regist.mobile);
                activity.userNameText.setText(activity.userInfoData.model.regist.name);

                // When igval is true, the prompt asks the user to set a phone login password; when
                // false, it offers to change the password. Both use the warning color.
                activity.needSetPassword = activity.userInfoData.model.regist.igval;
                if (activity.needSetPassword) {
                    activity.passwordText.setText("设置手机登录密码");
                    activity.passwordText.setTextColor(this.activity.getResources().getColor(R.color.warning));
                    isVerifyMobile = false;
                } else {
                    activity.passwordText.setText("修改密码");
                    activity.passwordText.setTextColor(this.activity.getResources().getColor(R.color.warning));
                }
            }

            // Identity counts only when its card is non-empty. In that case the add-identity entry
            // is hidden and the real name and ID card rows are shown.
            if (activity.userInfoData.model.identity != null && !activity.userInfoData.model.identity.card.equals("")) {
                activity.addIdentityView.setVisibility(View.GONE);
                activity.identityInfoLayout.setVisibility(View.VISIBLE);
                activity.identityInfoLine.setVisibility(View.VISIBLE);

                activity.realNameLayout.setVisibility(View.VISIBLE);
                activity.idCardLayout.setVisibility(View.VISIBLE);
                activity.realNameText.setText(activity.userInfoData.model.identity.name);
                activity.idCardText.setText(activity.userInfoData.model.identity.card);
                isVerifyName = true;
            } else {
                activity.addIdentityView.setVisibility(View.VISIBLE);
                activity.identityInfoLayout.setVisibility(View.GONE);
                activity.identityInfoLine.setVisibility(View.GONE);

                activity.realNameLayout.setVisibility(View.GONE);
                activity.idCardLayout.setVisibility(View.GONE);
            }

            // Only the first bank card is displayed, with its name and card number on two lines.
            // Any card at all counts as verified.
            if (activity.userInfoData.model.banks != null && activity.userInfoData.model.banks.size() > 0) {
                activity.addBankView.setVisibility(View.GONE);
                activity.addBankIcon.setVisibility(View.GONE);
                activity.addBankText.setVisibility(View.GONE);
                activity.bankInfoLayout.setVisibility(View.VISIBLE);
                activity.bankInfoLine.setVisibility(View.VISIBLE);
                activity.bankInfoText.setText(activity.userInfoData.model.banks.get(0).name + "\n" + activity.userInfoData.model.banks.get(0).card);
                isVerifyCard = true;
            } else {
                activity.addBankView.setVisibility(View.VISIBLE);
                activity.addBankIcon.setVisibility(View.VISIBLE);
                activity.addBankText.setVisibility(View.VISIBLE);
                activity.bankInfoLayout.setVisibility(View.GONE);
                activity.bankInfoLine.setVisibility(View.GONE);
            }

            // Security level: all three set is safe, neither identity nor bank card is low, otherwise normal
            if (!isVerifyMobile || !isVerifyName || !isVerifyCard) {
                // Low shows one bar and hides the other two, and the text uses the low color.
                if (!isVerifyName && !isVerifyCard) {
                    activity.securityBar1.setBackgroundColor(activity.lowSecurityColor);
                    activity.securityBar1.setVisibility(View.VISIBLE);
                    activity.securityBar2.setVisibility(View.GONE);
                    activity.securityBar3.setVisibility(View.GONE);
                    activity.securityLevelText.setVisibility(View.VISIBLE);
                    activity.securityLevelText.setTextColor(activity.lowSecurityColor);
                    activity.securityLevelText.setText("低");
                } else {
                    activity.securityBar1.setBackgroundColor(activity.mediumSecurityColor);
                    activity.securityBar2.setBackgroundColor(activity.mediumSecurityColor);
                    activity.securityBar1.setVisibility(View.VISIBLE);
                    activity.securityBar2.setVisibility(View.VISIBLE);
                    activity.securityBar3.setVisibility(View.GONE);
                    activity.securityLevelText.setVisibility(View.VISIBLE);
                    activity.securityLevelText.setTextColor(activity.mediumSecurityColor);
                    activity.securityLevelText.setText("一般");
                }
            } else {
                // Safe shows all three bars in the high color.
                activity.securityBar1.setBackgroundColor(activity.highSecurityColor);
                activity.securityBar2.setBackgroundColor(activity.highSecurityColor);
                activity.securityBar3.setBackgroundColor(activity.highSecurityColor);
                activity.securityBar1.setVisibility(View.VISIBLE);
                activity.securityBar2.setVisibility(View.VISIBLE);
                activity.securityBar3.setVisibility(View.VISIBLE);
                activity.securityLevelText.setVisibility(View.VISIBLE);
                activity.securityLevelText.setTextColor(activity.highSecurityColor);
                activity.securityLevelText.setText("安全");
            }

            // Only element 0 of the array that getRedPacketLevel derives from grow is shown. For
            // example, 3 gives V3级.
            activity.vipLevelText.setText("V" + AppUtils.getRedPacketLevel(activity.userInfoData.model.grow)[0] + "级");

            // hasAvatar is only ever set to true here. A blank pic leaves the current avatar and
            // the flag unchanged.
            if (TextUtil.isNotBlank(activity.userInfoData.model.pic)) {
                activity.hasAvatar = true;
                activity.imageLoader.display(activity.avatarView, activity.userInfoData.model.pic);
                activity.avatarView.setTag(activity.userInfoData.model.pic);
            }
        } catch (Exception e) {
            Log.e("iws", "userinfo e:" + e);
        }
    }
}
