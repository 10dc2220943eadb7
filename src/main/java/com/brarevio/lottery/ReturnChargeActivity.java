/*
 * Lets a logged-in user withdraw money to a bank card. DataInit sends users without a token to the
 * login page. Otherwise it starts three separate requests, for the account details, the bank card
 * list and the drawable balance. The spinner and button listeners built in ViewListen receive this
 * activity. Its package-visible fields, such as selected, bankType, province, city, dis, pwd,
 * money, cpfee and requestType, hold the values the requests below send. A withdrawal runs through
 * submitBankSetting, which saves card details, sets the default card or goes straight to
 * verifyPayPassword, and submitWithdraw sends the amount together with psid.
 */
package com.brarevio.lottery;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarevio.lottery.adapter.BankLogoAdapter;
import com.brarevio.lottery.adapter.StringArrayAdapter;
import com.brarevio.lottery.model.Bank3Model;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.UserDetailInfoModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.MySpinnerButton;
import com.brarevio.lottery.view.TopView;

import java.util.ArrayList;

/**
 * 申请提款
 */
public class ReturnChargeActivity extends BaseActivity implements View.OnClickListener {
    TopView topView;
    //可提款金额
    TextView availableBalanceTv;
    //提款金额
    EditText withdrawChargeEt;
    //手续费
    EditText serviceChargeEt;
    //提款按钮
    private Button btn;
    //内容布局
    private LinearLayout contentLayout;
    //开户银行图片
    ImageView bankCodeIv;
    //开户银行名称
    TextView bankNameTv;
    //开户银行账号
    TextView bankNumTv;
    //开户银行选择
    MySpinnerButton bankSpinner;
    //省选择
    MySpinnerButton proSpinner;
    //市选择
    MySpinnerButton citySpinner;
    //支行选择
    MySpinnerButton disSpinner;
    //省或市布局
    View proCityLayout;
    //市布局
    View cityLayout;
    //县布局
    View disLayout;
    private TextView tvTikuan;

    BaseDataModel<UserDetailInfoModel> userDatas = new BaseDataModel<>();
    BaseDataModel<ArrayList<Bank3Model>> userBankListDatas = new BaseDataModel<>();
    ArrayList<Bank3Model> bankList = new ArrayList<>();
    //开户银行是默认银行
    boolean bankMode = true;
    //判断数据是否正在加载
    boolean isLoading = true;
    //开户银行spinner
    BankLogoAdapter bankSpinnerAdapter;
    //选择的银行model
    Bank3Model selected;
    /**
     * Filled in ViewListen with the province names of R.array.ahfactrylocale, which also back the
     * province spinner.
     */
    String[] bankNames;
    String[] cityNames;
    //市列表
    StringArrayAdapter cityArrayAdapter;
    //支行列表
    StringArrayAdapter disArrayAdapter;
    float maxchange;
    //为1时提交银行卡信息
    int requestType;

    /**
     * Thirty-four city string-array resources, one per region.
     */
    final int[] recordIds = new int[]{
            R.array.city_beijing, R.array.city_tianjin, R.array.city_hebei, R.array.city_shanxi, R.array.city_neimenggu, R.array.city_liaoning, R.array.city_jilin, R.array.city_heilongjiang,
            R.array.city_shanghai, R.array.city_jiangsu, R.array.city_zhejiang, R.array.city_anhui, R.array.city_fujian, R.array.city_jiangxi, R.array.city_shandong, R.array.city_henan,
            R.array.city_hubei, R.array.city_hunan, R.array.city_guangdong, R.array.city_guangxi, R.array.city_hainan, R.array.city_chongqing, R.array.city_sichuan, R.array.city_guizhou,
            R.array.city_yunnan, R.array.city_xizang, R.array.city_shaanxi, R.array.city_gansu, R.array.city_qinghai, R.array.city_ningxia, R.array.city_xinjiang, R.array.city_taiwan,
            R.array.city_xianggang, R.array.city_aomen,
    };
    //提款金额
    float money = 0;
    //是否包含手续费
    int cpfee = 0;
    //银行id
    String bankType = "";
    //所选择的银行卡id
    String bankId = "";
    //省
    String province = "";
    //市
    String city = "";
    //支行
    String dis = "";
    //提款密码
    String pwd = "";
    //验证id
    String psid = "";

    BaseDataModel<Object> responseData = new BaseDataModel<>();

    @Override
    protected void AppInit() {
        setContentView(R.layout.returncharge_layout);
    }

    @Override
    protected void Destroy() {
    }

    /**
     * An empty token means not logged in: the user is sent to login and this page closes without
     * starting any request.
     */
    @Override
    protected void DataInit() {
        //根据是否登录，设置初始页面
        if (CbbApplication.token.equals("")) {
            //没有登录,去登录
            AppUtils.startActivity(context, LoginActivity.class, null);
            AppUtils.showCenterToast(context, "你还没有登录 ，请先登录");
            finish();
        } else {
            //更改title
            topView.setTitle("申请提款");
            topView.resetLeftText();
            //导航到提款记录
            topView.setSubmitButton("提款记录", new ReturnChargeDetailRedirect(this));
            // Account details, the bank card list and the drawable balance are requested one after
            // the other, without waiting for the first to finish.
            doAsync(new ReturnChargeInitCallback(this), new ReturnChargeLoadTask(this), new PersonalInfoHandler(this));
            loadDefaultBank();
            refresh();
        }
    }

    @Override
    protected void ViewInit() {
        topView = (TopView) findViewById(R.id.topview);
        availableBalanceTv = (TextView) findViewById(R.id.returncharge_money);
        withdrawChargeEt = (EditText) findViewById(R.id.returncharge_money_edt);
        serviceChargeEt = (EditText) findViewById(R.id.returncharge_count);
        btn = (Button) findViewById(R.id.submit_btn);
        tvTikuan = (TextView) findViewById(R.id.returncharge_detail);
        contentLayout = (LinearLayout) findViewById(R.id.returncharge_content);
        bankCodeIv = (ImageView) findViewById(R.id.returncharge_iv_bank_code);
        bankNameTv = (TextView) findViewById(R.id.returncharge_bank_name);
        bankNumTv = (TextView) findViewById(R.id.returncharge_bank_num);
        bankSpinner = (MySpinnerButton) findViewById(R.id.returncharge_bank_spinner);
        proSpinner = (MySpinnerButton) findViewById(R.id.returncharge_province_spinner);
        citySpinner = (MySpinnerButton) findViewById(R.id.returncharge_city_spinner);
        disSpinner = (MySpinnerButton) findViewById(R.id.returncharge_distinct_spinner);
        proCityLayout = findViewById(R.id.returncharge_year_layout);
        cityLayout = findViewById(R.id.returncharge_month_layout);
        disLayout = findViewById(R.id.returncharge_day_layout);
    }

    @Override
    protected void ViewListen() {
        //点击内容，结束输入
        contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the soft keyboard only when the input method is active and some view holds
                // focus, since the window token comes from that view.
                InputMethodManager manager = (InputMethodManager) ReturnChargeActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (manager != null) {
                    if (manager.isActive() && getCurrentFocus() != null) {
                        manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
            }
        });
        //填充银行spinner数据
        bankSpinner.setItemAdapter(bankSpinnerAdapter);
        //选择银行
        bankSpinner.setItemClickListener(new ReturnChargeBankItemClickListener(this));

        //省份数组
        bankNames = context.getResources().getStringArray(R.array.ahfactrylocale);
        //设置省
        StringArrayAdapter proArrayAdapter = new StringArrayAdapter(context, bankNames);
        proArrayAdapter.clearHighlight();

        proSpinner.setItemAdapter(proArrayAdapter);
        proSpinner.setItemClickListener(new ProvinceSelectListener(this, proArrayAdapter));
        //选择市
        citySpinner.setItemClickListener(new CitySelectListener(this));
        //选择县，支行
        disSpinner.setItemClickListener(new DistrictSelectListener(this));
        //点击提款按钮
        btn.setOnClickListener(new WithdrawClickListener(this));

        //跳转到帮助界面
        tvTikuan.setOnClickListener(new HelpLinkClickListener(this));
    }

    //加载银行卡列表
    public final void loadDefaultBank() {
        // Requests the user's bank card list; DataInit calls it together with the other two
        // start-up requests.
        doAsync(new ReturnChargeEmptyStartCallback(this), new ReturnChargeBankListRequest(this), new BankCardListHandler(this));
    }

    //提交银行卡信息或设为默认银行卡，已是默认时直接验证提款密码
    final void submitBankSetting() {
        // There are three cases. requestType 1 sends the chosen bank, province, city and branch.
        // Otherwise a selected card that is not the default is made the default by its bankType,
        // and a card that is already the default goes straight to password verification. selected
        // must be non-null whenever requestType is not 1.
        if (requestType == 1) {
            param.clear();
            param.put("bankid", bankType);
            param.put("province", province);
            param.put("city", city);
            param.put("branch", dis);
            doAsync(new ReturnChargeProgressCallback(this), new ReturnChargeParamRequest(this), new ForgetPwdCheckHandler2(this));
        } else if (!selected.isdefault) {
            param.clear();
            // String.valueOf on a String returns the same text, so this matches the bankid sent in
            // the first case.
            param.put("bankid", String.valueOf(bankType));
            doAsync(new ReturnChargePreCallback(this), new ReturnChargeSubmitRequest(this), new SetDefaultBankHandler(this));
        } else {
            verifyPayPassword();
        }
    }

    //提交提款申请
    final void submitWithdraw() {
        // Clears param so only cmd 2, money, cdscInclude and psid are sent. money goes out as
        // float text, so 100 becomes 100.0 and 99.5 stays 99.5; cpfee goes out as its int text.
        param.clear();
        param.put("cmd", "2");
        param.put("money", String.valueOf(money));
        param.put("cdscInclude", String.valueOf(cpfee));
        param.put("psid", String.valueOf(psid));
        doAsync(new ReturnChargeProgressOnlyCallback(this), new ReturnChargeFetchTask(this), new WithdrawResultHandler(this));
    }

    /**
     * Reloads the drawable balance; DataInit calls it once on start.
     */
    final void refresh() {
        doAsync(new ReturnChargeNoopCallback(this), new ReturnChargeUserInfoRequest(this), new DrawableAccountHandler(this));
    }

    //验证提款密码是否正确
    final void verifyPayPassword() {
        // psid is emptied before the check, so no id from an earlier check remains while the new
        // one runs; pwd must already hold the entered password.
        psid = "";
        param.clear();
        param.put("pwd", pwd);
        doAsync(new ShowProgressCallback(this), new ReturnChargeRequestTask(this), new ReturnChargeResultHandler(this));
    }

    //提交银行卡所在省市
    public final void submitBankInfo() {
        param.clear();
        // This request sends the card id bankId, not the bank type that submitBankSetting uses.
        param.put("bankcardid", bankId);
        param.put("province", province);
        param.put("city", city);
        // province and city are the values held in this activity's fields; the reply goes to
        // AdressListHandler.
        doAsync(new ReturnChargeShowProgressCallback(this), new AdressListRequest(this), new AdressListHandler(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onClick(View v) {

    }
}
