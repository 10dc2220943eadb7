/*
 * Lets the user set a login password or change the current one, and the igval extra chooses which.
 * DataInit adjusts the title, hints and button text for that mode. On submit, onClick checks the
 * two input fields under the mode's rules, fills oldpassword, newpassword and newcompassword in
 * the inherited param map and starts the async password request. Its other click cases show or
 * hide each field's text, or jump to password recovery. In change mode the first field holds the
 * old password and the second the new one; in set mode both fields hold the new password.
 */
package com.brarevio.lottery;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.TopView;

/**
 * 设置或修改密码
 */
public class PassWordActivity extends BaseActivity implements View.OnClickListener {
    private TopView topView;
    private ImageView passwordVisible, passwordVisibleAgain;
    private EditText passwordEt, passwordAgainEt;
    private Button commitBtn;
    private LinearLayout wrapLayout;
    private TextView forgetPasswordTv;
    private TextView tipTv;
    /**
     * password, newPassword and passwordAgain are rewritten on every submit tap and become the
     * three values sent.
     */
    private String password = "";
    String newPassword = "";
    private String passwordAgain = "";
    BaseDataModel<Object> responseData = new BaseDataModel<Object>();
    /**
     * Raw reply of the password request, written by PassWordRequest and read by PassWordResultHandler.
     */
    String responseText = "";
    String tip = "";
    /**
     * Bundle.getBoolean gives false for a missing key, so without extras the page works in change
     * mode.
     */
    private boolean igval = false;//false修改密码，true 设置密码
    private String mobile = "";

    @Override
    protected void AppInit() {
        setContentView(R.layout.password);
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                igval = bundle.getBoolean("igval");//false修改密码，true 设置密码
                mobile = bundle.getString("mobile");
            }
        }
    }

    @Override
    protected void Destroy() {
    }

    @Override
    protected void DataInit() {
        //更改title
        if (igval) {
            topView.setTitle("设置密码");
            // Only set mode shows the tip line; change mode leaves its visibility as the layout
            // defines it.
            tipTv.setVisibility(View.VISIBLE);
            tipTv.setText("为保障资金安全需设手机登录密码");
            passwordEt.setHint("输入新密码6-20位字符");
            passwordAgainEt.setHint("确认新密码");
            commitBtn.setText("确认密码");
        } else {
            topView.setTitle("修改密码");
            commitBtn.setText("确认修改");
        }
        topView.resetLeftText();
    }

    @Override
    protected void ViewInit() {
        topView = (TopView) findViewById(R.id.topview);
        tipTv = (TextView) findViewById(R.id.pwd_tip);
        wrapLayout = (LinearLayout) findViewById(R.id.pwd_wrap);
        passwordEt = (EditText) findViewById(R.id.password_et);
        passwordAgainEt = (EditText) findViewById(R.id.pwd_password_again_et);
        commitBtn = (Button) findViewById(R.id.submit_btn);
        passwordVisible = (ImageView) findViewById(R.id.password_visible);
        passwordVisibleAgain = (ImageView) findViewById(R.id.pwd_password_again_visible);
        forgetPasswordTv = (TextView) findViewById(R.id.pwd_forget_password);
    }

    @Override
    protected void ViewListen() {
        commitBtn.setOnClickListener(this);
        passwordVisible.setOnClickListener(this);
        passwordVisibleAgain.setOnClickListener(this);
        forgetPasswordTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_btn:
                //提交密码
                if (!igval) {//修改密码
                    //判断输入是否正确
                    password = passwordEt.getText().toString().trim();
                    // The old password is only checked for being non-empty; the length and
                    // character rules apply to the new one.
                    if (password.length() == 0) {
                        AppUtils.showCenterToast(context, "请输入原密码");
                        return;
                    }
                    //获取数据
                    newPassword = passwordAgainEt.getText().toString().trim();
                    if (newPassword.length() == 0) {
                        AppUtils.showCenterToast(context, "请输入新密码");
                        return;
                    }
                    // Bounds are inclusive: 5 characters such as abc12 are rejected, 6 to 20 are
                    // accepted, 21 are rejected.
                    if (newPassword.length() < 6 || newPassword.length() > 20) {
                        AppUtils.showCenterToast(context, "请输入6-20位密码");
                        return;
                    }
                    // The whole string must be one or more ASCII letters or digits, so abc_123
                    // fails on the underscore.
                    if (!newPassword.matches("^[A-Za-z0-9]+$")) {
                        AppUtils.showCenterToast(context, "密码必须由字母或数字组成");
                        return;
                    }
                    // Change mode has no separate confirmation field, so the confirmation value
                    // sent is the new password itself.
                    passwordAgain = newPassword;
                } else {//设置密码
                    //判断输入是否正确
                    password = "";
                    //获取数据
                    newPassword = passwordEt.getText().toString().trim();
                    // Set mode sends an empty old password and takes the new password from the
                    // first field.
                    if (newPassword.length() == 0) {
                        AppUtils.showCenterToast(context, "请输入新密码");
                        return;
                    }
                    if (newPassword.length() < 6 || newPassword.length() > 20) {
                        AppUtils.showCenterToast(context, "请输入6-20位密码");
                        return;
                    }
                    if (!newPassword.matches("^[A-Za-z0-9]+$")) {
                        AppUtils.showCenterToast(context, "密码必须由字母或数字组成");
                        return;
                    }
                    // The confirmation is only checked for being non-empty before it goes out as
                    // newcompassword.
                    passwordAgain = passwordAgainEt.getText().toString().trim();
                    if (passwordAgain.length() == 0) {
                        AppUtils.showCenterToast(context, "请确认新密码");
                        return;
                    }
                }
                //提交数据
                param.put("oldpassword", password);
                param.put("newpassword", newPassword);
                param.put("newcompassword", passwordAgain);
                // Both branches that reach here have set all three fields, so the request always
                // carries oldpassword, newpassword and newcompassword.
                doAsync(new PassWordStartCallback(this), new PassWordRequest(this), new PassWordResultHandler(this));
                break;
            case R.id.password_visible://密码显示隐藏
                // Toggles by comparing the full input type. Hidden is TYPE_CLASS_TEXT |
                // TYPE_TEXT_VARIATION_PASSWORD (0x81), and shown is
                // TYPE_TEXT_VARIATION_VISIBLE_PASSWORD alone (0x90). Any value other than 0x90,
                // including the starting type from the layout, switches to shown, so the first tap
                // reveals the password and the second hides it again.
                int varify = passwordEt.getInputType();
                if (varify == (InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
                    passwordVisible.setImageResource(R.drawable.hidden);
                    passwordEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    passwordVisible.setImageResource(R.drawable.show);
                    passwordEt.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                break;
            case R.id.pwd_password_again_visible://密码显示隐藏
                // Same toggle as above, applied to the second field and its own icon.
                int varifyAgain = passwordAgainEt.getInputType();
                if (varifyAgain == (InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
                    passwordVisibleAgain.setImageResource(R.drawable.hidden);
                    passwordAgainEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    passwordVisibleAgain.setImageResource(R.drawable.show);
                    passwordAgainEt.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                break;
            case R.id.pwd_forget_password://忘记密码
                // Passes the cached mobile number as the phone extra to password recovery and
                // closes this page.
                Bundle bundle = new Bundle();
                //缓存的手机号
                bundle.putString("phone", AppUtils.getPreference(context, "cache_mobilenum"));
                //跳转到找回密码
                AppUtils.startActivity(context, GetBackPasswordActivity.class, bundle);
                //结束本页
                finish();
                break;
        }
    }
}
