/*
 * Login screen: it fills the phone and password fields from cached preferences, checks them when
 * login is tapped, and hands the request to asynchronous helpers. The lifecycle hooks divide the
 * work. AppInit sets the layout, ViewInit looks up every widget, DataInit fills the widgets and
 * ViewListen wires the listeners, so each later hook relies on the widgets ViewInit found. A
 * single onClick switch on the view id handles password visibility, the QQ and Sina logins,
 * registration, password recovery and exit. The login branch writes the trimmed credentials into
 * the inherited param map and then calls doAsync with loading, query and result objects built
 * around this activity.
 */
package com.brarevio.lottery;

import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.UserModel;
import com.brarevio.lottery.uitl.AlipayAuthHelper;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.ShareLogin;
import com.brarevio.lottery.view.TopView;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

    private TopView topView;
    private EditText mobileEditText;

    LinearLayout mobileLayout;
    private EditText passwordEditText;

    CheckBox rememberCheckBox;

    private TextView forgotPasswordText;
    /**
     * ViewInit binds serviceButton to the log_qq_button id and faqButton to the log_sina_button
     * id, so their clicks reach the QQ and Sina login branches in onClick.
     */
    private Button loginButton, registerButton, serviceButton, faqButton, exitButton;
    ImageView clearMobileImage;
    private ImageView passwordToggleImage;

    private LinearLayout rootLayout;

    /**
     * userName and password are reassigned on every login tap, even a tap that then fails the
     * empty-input checks.
     */
    String userName = "";

    String password = "";

    String pendingText = "";

    BaseDataModel<UserModel> userData = new BaseDataModel<UserModel>();

    @Override
    protected void AppInit() {
        setContentView(R.layout.login_main);
    }

    @Override
    protected void ViewInit() {
        topView = (TopView) findViewById(R.id.top_view);
        mobileEditText = (EditText) findViewById(R.id.mobile_edit_text);
        mobileLayout = (LinearLayout) findViewById(R.id.mobile_layout);
        passwordEditText = (EditText) findViewById(R.id.password_edit_text);
        rememberCheckBox = (CheckBox) findViewById(R.id.login_check);
        forgotPasswordText = (TextView) findViewById(R.id.forgot_password_text);
        loginButton = (Button) findViewById(R.id.login_button);
        registerButton = (Button) findViewById(R.id.register_button);
        serviceButton = (Button) findViewById(R.id.log_qq_button);
        faqButton = (Button) findViewById(R.id.log_sina_button);
        exitButton = (Button) findViewById(R.id.log_exit_button);
        clearMobileImage = (ImageView) findViewById(R.id.clear_mobileedittext);
        passwordToggleImage = (ImageView) findViewById(R.id.img_password_toggle);
        rootLayout = (LinearLayout) findViewById(R.id.root_layout);
    }

    @Override
    protected void DataInit() {
        topView.setTitle(" 登录");
        topView.showTitleDrawable();
        topView.resetLeftText();
        topView.setTheme("setting");
        topView.setHeaderListener(new LoginSettingsAction(this));

        // 设置输入手机号码缓存
        mobileEditText.setText(AppUtils.getPreference(context, "cache_mobilenum"));
        // 设置输入密码缓存
        passwordEditText.setText(AppUtils.getPreference(context, "cache_password"));
        // The new-user offer is appended to the register label only when the static value is
        // neither null nor empty; an offer X gives the label 新用户注册(X).
        if (CbbApplication.newUserChargeOffer != null && !CbbApplication.newUserChargeOffer.equals("")) {
            registerButton.setText("新用户注册(" + CbbApplication.newUserChargeOffer + ")");
        }
    }

    @Override
    protected void ViewListen() {
        // 点击登录按钮
        loginButton.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        forgotPasswordText.setOnClickListener(this);
        serviceButton.setOnClickListener(this);
        faqButton.setOnClickListener(this);
        exitButton.setOnClickListener(this);
        clearMobileImage.setOnClickListener(this);
        passwordToggleImage.setOnClickListener(this);
        // Taps on the root layout and text changes in the phone field go to separate helper
        // objects that receive this activity, not to onClick.
        rootLayout.setOnClickListener(new RootClickListener(this));
        mobileEditText.addTextChangedListener(new LoginTextWatcher(this));
    }

    @Override
    protected void Destroy() {

    }

    @Override
    public void onClick(View v) {
        // Dispatches on the view id. The login checks use break to leave the switch early, so
        // nothing is sent when a field is empty.
        switch (v.getId()) {
            case R.id.clear_mobileedittext:
                mobileEditText.setText("");
                break;

            case R.id.img_password_toggle:
                // The whole input type is compared with the visible-password variation alone,
                // which is exactly the value the else branch sets. Any other type, such as the
                // masked TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD, counts as hidden and is
                // switched to visible.
                if (passwordEditText.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                    passwordToggleImage.setImageResource(R.drawable.password_eye_off);
                    passwordEditText
                            .setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    passwordToggleImage.setImageResource(R.drawable.password_eye_on);
                    passwordEditText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                break;
            case R.id.login_button:
                // An exception thrown while reading the fields, hiding the keyboard or starting
                // the async work is logged under the tag iws, and the tap then has no further
                // effect.
                try {
                    // 获取用户名和密码
                    userName = mobileEditText.getText().toString().trim();
                    password = passwordEditText.getText().toString().trim();
                    // 判断是否输入了手机号码
                    if (userName.length() == 0) {
                        AppUtils.showCenterToast(context, "请输入手机号");
                        break;
                    }

                    // 判断是否输入了登录密码
                    if (password.length() == 0) {
                        AppUtils.showCenterToast(context, "请输入密码");
                        break;
                    }

                    // 隐藏输入法面板
                    View focusView = this.getCurrentFocus();
                    // getCurrentFocus can return null. Falling back to one of the two fields still
                    // gives a window token for hiding the keyboard.
                    if (focusView == null) {
                        if (mobileEditText.hasFocus()) {
                            focusView = mobileEditText;
                        } else {
                            focusView = passwordEditText;
                        }
                    }
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                            focusView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    // param is cleared first so that keys left from an earlier request are not
                    // sent along with user and password.
                    param.clear();
                    param.put("user", userName);
                    param.put("password", password);

                    // The request runs asynchronously, so onClick returns at once and the outcome
                    // is handled by LoginResultHandler rather than here.
                    doAsync(new LoginLoadingTask(this), new LoginQueryTask(this), new LoginResultHandler(this));
                } catch (Exception e) {
                    Log.e("iws", "Login e"+ e);
                }
                break;

            case R.id.register_button:
                AppUtils.startActivity(context, RegisterActivity.class, null);
                // The login screen finishes after starting registration, so going back from there
                // does not return here. The recovery and exit branches do the same.
                this.finish();
                break;

            // 选择提交的为忘记密码，即重置密码
            case R.id.forgot_password_text:
                Bundle bundle = new Bundle();
                // The phone text is passed untrimmed under the key phone.
                bundle.putString("phone", mobileEditText.getText().toString());
                AppUtils.startActivity(context, GetBackPasswordActivity.class, bundle);
                this.finish();
                break;

            case R.id.log_sina_button:
                ShareLogin.loginWithSina(context);
                break;
            case R.id.log_qq_button:
                ShareLogin.loginWithQQ(context);
                break;

            case R.id.log_exit_button:
                // Exit starts an Alipay authorization through the helper and then closes this
                // screen.
                AlipayAuthHelper ali = new AlipayAuthHelper();
                ali.alipayAuth(context);
                this.finish();
                break;

            default:
                break;
        }
    }

}
