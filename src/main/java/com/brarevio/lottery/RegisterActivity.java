/*
 * Registers an account by mobile number and password. A tap on the register button checks the
 * inputs and then takes one of two paths set by verificationFlag. With the flag false the data
 * goes straight to submitRegister, which packs the mobile, the password and fixed vcode and
 * additionparam values into one JSON string. With the flag true, the typed SMS code and a
 * verificationId from an earlier code request are sent for verification instead. The code button
 * checks the number and asks whether it exists, and requestSmsCode and requestCodeById are public
 * steps that the result handlers can chain. Every request reads the inherited param map. Most
 * requests clear it first, but submitRegister only adds a data key to what it already holds.
 */
package com.brarevio.lottery;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.UserModel;
import com.brarevio.lottery.uitl.AlipayAuthHelper;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.ShareLogin;
import com.brarevio.lottery.view.TopView;

import java.util.Timer;

import org.json.JSONObject;

/**
 * 注册
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {
    TopView topView;
    //手机号码
    private EditText mobileEt;
    //密码
    private EditText passwordEt;
    //注册按钮
    private Button registerBtn;
    //微信登录按钮
    private Button wechatBtn;
    //新浪微博登录按钮
    private Button sinaBtn;
    //支付宝登录按钮
    private Button agreementBtn;
    //已阅读并同意服务协议的勾选框
    private CheckBox agreementCk;
    //已阅读并同意服务协议布局
    private View agreementLayout;
    //清除手机号输入
    ImageView mobileClearIv;
    //控制密码显示
    private ImageView passwordVisible;
    //获取验证码按钮
    Button verificationCodeBtn;
    //验证码输入框
    private EditText verificationCodeEt;
    private LinearLayout wrapLayout;
    View v1;
    View v2;

    Handler handler;
    Timer timer;
    /**
     * mobile and password are read from the inputs on each register tap and used later by
     * submitRegister; the code button also sets mobile, which requestSmsCode then sends.
     */
    String mobile = "";
    String password = "";
    String sessionId = "";
    private String phone = "";
    int count = 60;
    /**
     * Starts false, so a register tap goes straight to submitRegister unless something sets it.
     */
    boolean verificationFlag = false;//是否验证短息验证码的情况
    /**
     * Must be non-empty before a code-verified registration; submitRegister sends it as
     * additionparam when verificationFlag is true.
     */
    String verificationId = "";
    private String verificationCode = "";
    BaseDataModel<UserModel> registerDatas = new BaseDataModel<>();

    @Override
    protected void AppInit() {
        setContentView(R.layout.register_new_activity);
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // phone is null when the extra is missing; DataInit treats null and empty alike.
                phone = bundle.getString("phone");
            }
        }
        // Created in AppInit, so it binds to that thread's looper and handles the countdown
        // messages of SendCodeTimerTask there: each one shows count and decrements it; below 0 it
        // re-enables the button, cancels the timer and resets count to 60 for the next request.
        handler = new RegisterCountdownHandler(this);
    }

    @Override
    protected void Destroy() {
    }

    @Override
    protected void DataInit() {
        topView.setTitle(" 注册");
        topView.showTitleDrawable();
        topView.resetLeftText();
        //结束本页，返回登录
        topView.setSubmitButton("登录", new RegisterLoginRedirect(this));
        if (phone != null && !phone.equals("")) {
            mobileEt.setText(phone);
        } else {
            mobileEt.setText("");
        }
        // Cleared so the start-up request carries no keys left in the inherited map.
        param.clear();
        doAsync(new RegisterOnStartCallback(this), new RegisterCheckTask(this), new ForgetPwdVerifyHandler(this));
    }

    @Override
    protected void ViewInit() {
        topView = (TopView) findViewById(R.id.topview);
        mobileEt = (EditText) findViewById(R.id.re_mobile_et);
        passwordEt = (EditText) findViewById(R.id.password_et);
        registerBtn = (Button) findViewById(R.id.re_registerBtn);
        wechatBtn = (Button) findViewById(R.id.re_wechat_login_btn);
        sinaBtn = (Button) findViewById(R.id.re_sina_weibo_login_btn);
        agreementBtn = (Button) findViewById(R.id.re_btn_agreement);
        agreementCk = (CheckBox) findViewById(R.id.re_agreement_ck);
        agreementLayout = findViewById(R.id.re_agreement_layout);
        mobileClearIv = (ImageView) findViewById(R.id.re_mobile_clear);
        passwordVisible = (ImageView) findViewById(R.id.password_visible);
        verificationCodeBtn = (Button) findViewById(R.id.re_verification_code_btn);
        verificationCodeEt = (EditText) findViewById(R.id.re_verification_code_edt);
        wrapLayout = (LinearLayout) findViewById(R.id.re_content);
        v1 = findViewById(R.id.re_v1);
        v2 = findViewById(R.id.re_v2);
    }

    @Override
    protected void ViewListen() {
        registerBtn.setOnClickListener(this);
        wechatBtn.setOnClickListener(this);
        sinaBtn.setOnClickListener(this);
        agreementLayout.setOnClickListener(this);
        agreementBtn.setOnClickListener(this);
        mobileClearIv.setOnClickListener(this);
        passwordVisible.setOnClickListener(this);//显示隐藏密码
        verificationCodeBtn.setOnClickListener(this);//获取验证码
        // A listener that does nothing makes the content area clickable, so taps on its empty
        // space are consumed there.
        wrapLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        mobileEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable textEditable) {
                // The clear icon shows only while the field has text; clearing the field through
                // re_mobile_clear fires this watcher and hides the icon again.
                if (mobileEt.getText().length() > 0) {
                    mobileClearIv.setVisibility(View.VISIBLE);

                } else {
                    mobileClearIv.setVisibility(View.GONE);
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
    }

    //获取验证码
    public final void requestSmsCode() {
        // Clearing first drops keys such as id or code from earlier requests; the code request
        // sends type 3 with the mobile saved by the code button.
        param.clear();
        param.put("type", "3");
        param.put("mobile", mobile);
        doAsync(new RegisterStartCallback(this), new RegisterRequest(this), new RegisterIdCheckHandler(this));
    }

    //根据验证码id获取验证码
    public final void requestCodeById(String id) {
        // Only the verification id is sent, taken from the id argument.
        param.clear();
        param.put("id", id);
        doAsync(new RegisterAltStartCallback(this), new RegisterAltRequest(this), new RegisterSendCodeHandler(this));
    }

    //注册
    public final void submitRegister() {
        // compassword repeats the password because this page has no confirmation field. Without
        // the verification flag, fixed vcode and additionparam values are sent; with it, the typed
        // code and verificationId are sent. Any exception while building the JSON is printed, and
        // then no request is started.
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("mobile", mobile);
            jsonObj.put("password", password);
            jsonObj.put("compassword", password);
            if (!verificationFlag) {
                jsonObj.put("vcode", "8301");
                jsonObj.put("additionparam", "123.dh2");
            } else {
                jsonObj.put("vcode", verificationCode);
                jsonObj.put("additionparam", verificationId);
            }
            // param is not cleared here, so keys already in it go out together with data; the
            // whole JSON travels as one string value.
            param.put("data", jsonObj.toString());
            doAsync(new RegisterViewInitCallback(this), new RegisterSubmitTask(this), new RegisterResultHandler(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.re_registerBtn:
                //注册
                if (verificationFlag) {//获取验证码注册的情况
                    mobile = mobileEt.getText().toString().trim();
                    password = passwordEt.getText().toString().trim();

                    // Only the length is checked: the trimmed text must have exactly 11
                    // characters, so a 10-character number is rejected but non-digit characters
                    // are not.
                    if (mobile.length() != 11) {
                        AppUtils.showCenterToast(context, "请输入手机号");
                        return;
                    }

                    if (password.length() == 0) {
                        AppUtils.showCenterToast(context, "请输入密码");
                        return;
                    }

                    // Same rule as the password page: 6 to 20 characters, inclusive.
                    if (password.length() < 6 || password.length() > 20) {
                        AppUtils.showCenterToast(context, "请输入6-20位密码");
                        return;
                    }

                    // One or more ASCII letters or digits only; any other character fails.
                    if (!password.matches("^[A-Za-z0-9]+$")) {
                        AppUtils.showCenterToast(context, "密码必须由字母或数字组成");
                        return;
                    }

                    // The agreement box must be ticked before anything is sent.
                    if (!agreementCk.isChecked()) {
                        AppUtils.showCenterToast(context, "您必须已满18周岁并同意法律声明");
                        return;
                    }
                    // An empty verificationId means no code request has supplied an id yet.
                    if (verificationId.length() == 0) {
                        AppUtils.showCenterToast(context, "请先获取短信验证码");
                        return;
                    }

                    verificationCode = verificationCodeEt.getText().toString().trim();
                    if (verificationCode.length() == 0) {
                        AppUtils.showCenterToast(context, "请输入验证码");
                        return;
                    }
                    // This path only sends id, code and mobile for checking; it does not call
                    // submitRegister itself.
                    param.clear();
                    param.put("id", verificationId);
                    param.put("code", verificationCode);
                    param.put("mobile", mobile);
                    //验证短信码
                    doAsync(new RegisterFocusInitCallback(this), new RegisterFetchTask(this), new ForgetPwdCheckHandler(this));
                } else {
                    // Same checks as the code path, minus the code; any exception is logged under
                    // the tag iws instead of escaping the click.
                    try {
                        mobile = mobileEt.getText().toString().trim();
                        password = passwordEt.getText().toString().trim();

                        if (mobile.length() != 11) {
                            AppUtils.showCenterToast(context, "请输入手机号");
                            return;
                        }

                        if (password.length() == 0) {
                            AppUtils.showCenterToast(context, "请输入密码");
                            return;
                        }

                        if (password.length() < 6 || password.length() > 20) {
                            AppUtils.showCenterToast(context, "请输入6-20位密码");
                            return;
                        }

                        if (!password.matches("^[A-Za-z0-9]+$")) {
                            AppUtils.showCenterToast(context, "密码必须由字母或数字组成");
                            return;
                        }

                        if (!agreementCk.isChecked()) {
                            AppUtils.showCenterToast(context, "您必须已满18周岁并同意法律声明");
                            return;
                        }
                        //提交注册
                        submitRegister();
                    } catch (Exception e) {
                        Log.e("iws", "Register e:" + e);
                    }
                }
                break;
            case R.id.re_wechat_login_btn:
                //微信登录
                ShareLogin.loginWithQQ(context);
                break;
            case R.id.re_sina_weibo_login_btn:
                //微博登录
                ShareLogin.loginWithSina(context);
                break;
            case R.id.re_agreement_layout:
                //查看用户协议
                Bundle bundle = new Bundle();
                // The agreement page URL goes through appendUrlParams and is then opened in
                // BrowserActivity.
                bundle.putString("url", AppUtils.appendUrlParams("http://m.lottery-app.example/help/detail.html?nid=2319"));
                AppUtils.startActivity(context, BrowserActivity.class, bundle);
                break;
            case R.id.re_btn_agreement:
                //支付宝登录
                new AlipayAuthHelper();
                // Starts the authorization through the static alipayAuth and then closes this
                // page.
                AlipayAuthHelper.alipayAuth(context);
                finish();
                break;
            case R.id.re_mobile_clear:
                //清空手机号输入
                mobileEt.setText("");
                break;
            case R.id.password_visible:
                //是否可见
                int varify = passwordEt.getInputType();
                // Toggles on the full input type: 0x90 (visible password) switches to
                // TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD (0x81), and any other value
                // switches to 0x90, so the first tap reveals the text.
                if (varify == (InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
                    passwordVisible.setImageResource(R.drawable.hidden);
                    passwordEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    passwordVisible.setImageResource(R.drawable.show);
                    passwordEt.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                break;
            case R.id.re_verification_code_btn:
                //获取验证码
                mobile = mobileEt.getText().toString().trim();
                // The mobile is kept in the field, where requestSmsCode later reads it; only its
                // length is checked before the request that asks whether the number exists.
                if (mobile.length() != 11) {
                    AppUtils.showCenterToast(context, "请输入手机号");
                    return;
                }
                //验证手机是否存在
                param.clear();
                param.put("mobile", mobile);
                doAsync(new RegisterPrepCallback(this), new RegisterLoadTask(this), new RegisterAccountCheckHandler(this));
                break;
        }
    }
}
