/*
 * Runs a recharge screen where the user picks an amount, chooses or binds a bank card and submits
 * a payment through asynchronous requests. payMode records which page is showing: main, bind-card
 * or step four. onKeyDown uses payMode so that Back returns to the main page before it leaves the
 * screen. Payments take two shapes. submitDnaPay fills the shared param map from selectedBank or
 * from the bind-card fields, while the credit-card paths build their own map and add the type in
 * submitCreditPay. loadBankList fetches the bank cards and refreshBankList draws them from
 * bankAdapter, and a result code of 1 from a started activity reloads them.
 */
package com.brarevio.lottery.pay;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.brarevio.lottery.BaseActivity;
import com.brarevio.lottery.R;
import com.brarevio.lottery.adapter.BankCardAdapter;
import com.brarevio.lottery.adapter.BankListAdapter2;
import com.brarevio.lottery.adapter.StringArrayAdapter;
import com.brarevio.lottery.model.Bank2Model;
import com.brarevio.lottery.model.Bank3Model;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.PayBackUrlModel;
import com.brarevio.lottery.model.UserDetailInfoModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.MySpinnerButton;
import com.brarevio.lottery.view.RechargeMoreView;
import com.brarevio.lottery.view.TopView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 银联语音充值
 */
public class YinlianYuyinActivity extends BaseActivity {

    private TopView topView;

    /**
     * Its checked button decides, in submitDnaPay mode 3 and in payWithNewCreditCard, whether
     * isCre "0" is sent for a debit card.
     */
    RadioGroup rgPayMode;

    //输入金额
    EditText etAmount;
    private TextView tvFeeTip;
    /**
     * Holds the four amount tabs; selectTab loops over this array, so its length sets the range of
     * tab indexes.
     */
    private TextView[] tabViews = new TextView[4];

    LinearLayout layoutMain;
    private Button btnConfirm;
    private TextView tvBankTip;
    private ImageView ivBankLogo1;
    private ImageView ivBankLogo2;
    private RechargeMoreView rechargeMoreView;

    private LinearLayout layoutBankContainer;
    BankCardAdapter bankAdapter;

    int payIndex;
    LinearLayout layoutBankPicker;
    private TextView tvBankPicker;
    private String[] spinnerItems;
    StringArrayAdapter cityAdapter;
    String[] cityNames;
    BaseDataModel<UserDetailInfoModel> userDetailData = new BaseDataModel<UserDetailInfoModel>();
    /**
     * When true and a saved bank is selected, submitDnaPay also sends province, city and an empty
     * branch.
     */
    boolean needRegion = false;
    boolean isFastPayEnabled = false;
    boolean isRequesting = false;
    /**
     * submitDnaPay sends this field as money; that method does not read etAmount.
     */
    int amount = 0;
    /**
     * AppInit copies this from the "times" extra. A value of 0, which is also the default when the
     * extra is absent, hides the recharge-more view and keeps the plain title.
     */
    private int recordTimes = 0;

    /**
     * queryBankInfo sends this as bankno, and so does submitDnaPay in bind modes 2 and 3.
     */
    String bankNo = "";
    /** The card number as typed, with its spaces, shown on the bind page. */
    String lastCardNo = "";
    String bankName = "";
    /**
     * ViewInit fills this from the cached preference when it is empty, and submitDnaPay replaces
     * it with selectedBank.mobile.
     */
    String mobile = "";
    String province = "";
    String city = "";

    LinearLayout layoutNewCard;
    TextView tvCardTip;
    EditText etCardNumber;
    LinearLayout layoutBankCard;
    private LinearLayout layoutCvv;
    TextView tvExpiry;
    TextView tvNotice;

    BaseDataModel<PayBackUrlModel> payBackUrlData = new BaseDataModel<PayBackUrlModel>();

    LinearLayout layoutBindCard;
    LinearLayout layoutBankInfo;
    TextView tvMobileHint;
    TextView tvMobileLabel;
    View viewLine1;
    View viewLine2;
    MySpinnerButton spinnerProvince;
    MySpinnerButton spinnerCity;
    EditText etMobile;
    LinearLayout layoutFastPay;
    private TextView tvProtocol;
    MySpinnerButton spinnerBank;
    MySpinnerButton spinnerExpireMonth;
    MySpinnerButton spinnerExpireYear;
    private EditText etCvv2;
    TextView tvFeeNote;
    private Button btnFastPayOk;
    private CheckBox cbQuickPay;

    BaseDataModel<Bank2Model> bank2Data = new BaseDataModel<Bank2Model>();

    int payMode = 1;   //1.主界面  2、3.绑定银行卡界面  4.第四步界面
    /**
     * submitDnaPay sends this as bankcardid in bind modes 2 and 3.
     */
    int bankCardId = 0;

    LinearLayout layoutStep4;
    TextView tvStepValue;
    TextView tvStepLabel;
    TextView tvStepTitle;
    TextView tvStepHint;
    View viewDivider1;
    View viewDivider2;
    MySpinnerButton spinnerCardType;
    MySpinnerButton spinnerYear;
    private Button btnPayYinlian;
    private TextView tvAgreement;
    TextView tvPhoneHint;

    LinearLayout layoutQuickPay;
    CheckBox cbFastPay;
    LinearLayout layoutSmsCode;
    private Button btnSendSms;
    private Button btnVerify;

    // 各省份对应的城市列表资源
    int[] cityArrayIds = new int[]{R.array.city_beijing, R.array.city_tianjin, R.array.city_hebei, R.array.city_shanxi, R.array.city_neimenggu, R.array.city_liaoning, R.array.city_jilin, R.array.city_heilongjiang,
            R.array.city_shanghai, R.array.city_jiangsu, R.array.city_zhejiang, R.array.city_anhui, R.array.city_fujian, R.array.city_jiangxi, R.array.city_shandong, R.array.city_henan, R.array.city_hubei,
            R.array.city_hunan, R.array.city_guangdong, R.array.city_guangxi, R.array.city_hainan, R.array.city_chongqing, R.array.city_sichuan, R.array.city_guizhou, R.array.city_yunnan, R.array.city_xizang,
            R.array.city_shaanxi, R.array.city_gansu, R.array.city_qinghai, R.array.city_ningxia, R.array.city_xinjiang, R.array.city_taiwan, R.array.city_xianggang, R.array.city_aomen};

    BaseDataModel<ArrayList<Bank3Model>> bankListData = new BaseDataModel<ArrayList<Bank3Model>>();
    /**
     * Backs bankAdapter; refreshBankList draws one row for each item in this list.
     */
    ArrayList<Bank3Model> bankList = new ArrayList<Bank3Model>();
    /**
     * When non-null, this takes priority over payMode in submitDnaPay.
     */
    Bank3Model selectedBank;
    /**
     * onActivityResult sets this before reloading the list, and resetRefreshFlag clears it.
     */
    boolean needRefresh = false;

    /**
     * The request task is built from the activity alone, so param has to be complete before
     * doAsync. isFast 1 adds isfast, and any other value leaves it out.
     */
    void submitDnaPay(int isFast) {
        // queryBankInfo clears and refills this same map, so clearing first drops keys left by it
        // or by an earlier payment.
        param.clear();
        if (isFast == 1) {
            param.put("isfast", "1");
        }
        param.put("type", "dnapay2");
        param.put("money", String.valueOf(amount));
        // A selected saved bank wins even when payMode is 2 or 3, and mobile is then replaced by
        // the number stored with that bank.
        if (selectedBank != null) {
            param.put("bankId", String.valueOf(selectedBank.id));
            mobile = selectedBank.mobile;
            if (needRegion) {
                param.put("province", province);
                param.put("city", city);
                param.put("branch", "");
            }
        } else if (payMode == 2) {
            param.put("bankcardid", String.valueOf(bankCardId));
            param.put("bankno", bankNo);
            param.put("addnew", "true");
            param.put("mobile", mobile);
            param.put("province", province);
            param.put("city", city);
            param.put("branch", "");
        } else if (payMode == 3) {
            param.put("bankcardid", String.valueOf(bankCardId));
            param.put("bankno", bankNo);
            param.put("province", province);
            param.put("city", city);
            param.put("branch", "");
            param.put("addnew", "true");
            param.put("mobile", mobile);
            if (rgPayMode.getCheckedRadioButtonId() == R.id.rb_debit_card) {
                param.put("isCre", "0");
            }
        }
        doAsync(new YuyinProgressCallback(this), new YuyinRequestTask(this), new PayResultCallback(this));
    }

    /**
     * Sends an existing card's id under "cardId"; String.valueOf on a null cardId gives the text
     * "null".
     */
    void payWithCreditCard(String cardNo, String mobileNo, String address, String cardId, int money, int isFast) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("cardno", cardNo);
        map.put("mobile", mobileNo);
        map.put("address", address);
        map.put("money", String.valueOf(money));
        map.put("cardId", String.valueOf(cardId));
        if (isFast == 1) {
            map.put("isfast", "1");
        }
        submitCreditPay(map);
    }

    /**
     * The same map goes to both the request task and the pay callback, so the callback sees
     * exactly the keys that were sent, type included.
     */
    private void submitCreditPay(HashMap<String, String> map) {
        map.put("type", "yiliancreditcard");
        doAsync(new YinlianProgressCallback(this), new YinlianRequestTask(this, map), new CreditcardPayCallback(this, map));
    }

    /**
     * Unlike payWithCreditCard, the id goes under "bankcardid" together with addnew "true", and a
     * checked debit button adds isCre "0".
     */
    void payWithNewCreditCard(String cardNo, String mobileNo, String address, String cardId, int money, int isFast) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("cardno", cardNo);
        map.put("mobile", mobileNo);
        map.put("address", address);
        map.put("money", String.valueOf(money));
        map.put("bankcardid", String.valueOf(cardId));
        map.put("addnew", "true");
        if (rgPayMode.getCheckedRadioButtonId() == R.id.rb_debit_card) {
            map.put("isCre", "0");
        }
        if (isFast == 1) {
            map.put("isfast", "1");
        }
        submitCreditPay(map);
    }

    /**
     * Asks the user to check the typed card number; confirming looks the card up.
     */
    void showCheckDialog() {
        // The negative button has no listener, so it only closes the dialog and leaves the typed
        // number in place for editing.
        new AlertDialog.Builder(context).setTitle("请核对银行卡号").setMessage(lastCardNo)
                .setPositiveButton("确定", new CardCheckConfirmListener(this))
                .setNegativeButton("修改", null).show();
    }

    /**
     * Shows a loading line in the bank picker until refreshBankList fills it.
     */
    void showLoadingView() {
        // Clears any earlier card rows so that only the loading line shows.
        layoutBankContainer.removeAllViews();
        TextView loadingText = new TextView(context);
        loadingText.setText("正在加载银行卡...");
        layoutBankContainer.addView(loadingText);
    }

    void resetRefreshFlag() {
        needRefresh = false;
    }

    void queryBankInfo() {
        param.clear();
        // The map was cleared just before, so bankno is the only key sent.
        param.put("bankno", bankNo);
        doAsync(new ProgressStartCallback(this), new BankRequestTask(this), new BankInfoCallback(this));
    }

    @Override
    protected void AppInit() {
        setContentView(R.layout.activity_yinlian_yuyin);

        //获得上一页传递过来的参数
        Intent intent = getIntent();
        // Without an intent or extras, recordTimes keeps its value of 0.
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                recordTimes = bundle.getInt("times", 0);
            }
        }

    }

    @Override
    protected void DataInit() {
        topView.setTitle("银联语音充值");
        topView.resetLeftText();
        // The fee text is set once here and does not change when the entered amount changes.
        tvFeeTip.setText(Html.fromHtml("不足50元由服务商收取<font color=\"#e84c00\">1元</font>手续费，"));
        etAmount.setText("100");

        // The default amount of 100 and the first tab's highlight are set separately, so changing
        // one here does not change the other.
        selectTab(0);

        // A nonzero times value switches to the recharge-centre title and adds a records button to
        // the top bar.
        if (recordTimes == 0) {
            rechargeMoreView.setVisibility(View.GONE);
        } else {
            rechargeMoreView.setVisibility(View.VISIBLE);
            topView.setTitle("安全充值中心");
            topView.setSubmitButton("充值记录", new AccountDetailNavCallback(this));
        }

        doAsync(new NoOpTaskListener(this), new PayRequestTask2(this), new UserInfoCallback(this));

        //初始化适配器
        bankAdapter = new BankCardAdapter(context, bankList);

        //加载数据
        loadBankList();
    }

    @Override
    protected void Destroy() {
    }

    @Override
    protected void ViewInit() {
        topView = (TopView) findViewById(R.id.topView);
        tabViews[0] = (TextView) findViewById(R.id.tv_tab1);
        tabViews[1] = (TextView) findViewById(R.id.tv_tab2);
        tabViews[2] = (TextView) findViewById(R.id.tv_tab3);
        tabViews[3] = (TextView) findViewById(R.id.tv_tab4);
        etAmount = (EditText) findViewById(R.id.et_amount);
        tvFeeTip = (TextView) findViewById(R.id.tv_fee_tip);
        layoutMain = (LinearLayout) findViewById(R.id.m_layout_main);
        btnConfirm = (Button) findViewById(R.id.btn_confirm_submit);
        tvBankTip = (TextView) findViewById(R.id.tv_bank_tip);
        layoutNewCard = (LinearLayout) findViewById(R.id.m_layout_new_card);
        tvCardTip = (TextView) findViewById(R.id.tv_card_tip);
        etCardNumber = (EditText) findViewById(R.id.et_card_number);
        layoutBankCard = (LinearLayout) findViewById(R.id.m_layout_bankcard);
        layoutCvv = (LinearLayout) findViewById(R.id.m_layout_cvv2);
        tvExpiry = (TextView) findViewById(R.id.tv_expiry);
        tvNotice = (TextView) findViewById(R.id.tv_notice);
        layoutBindCard = (LinearLayout) findViewById(R.id.m_layout_bind_card);
        layoutBankInfo = (LinearLayout) findViewById(R.id.m_layout_bank_info);
        tvMobileHint = (TextView) findViewById(R.id.tv_mobile_hint);
        tvMobileLabel = (TextView) findViewById(R.id.tv_mobile_label);
        viewLine1 = findViewById(R.id.view_line1);
        viewLine2 = findViewById(R.id.view_line2);
        spinnerProvince = (MySpinnerButton) findViewById(R.id.spinner_province);
        spinnerCity = (MySpinnerButton) findViewById(R.id.spinner_city);
        etMobile = (EditText) findViewById(R.id.et_bind_mobile);
        layoutFastPay = (LinearLayout) findViewById(R.id.m_layout_bind_fastpay);
        tvProtocol = (TextView) findViewById(R.id.tv_protocol);
        spinnerBank = (MySpinnerButton) findViewById(R.id.spinner_bank);
        spinnerExpireMonth = (MySpinnerButton) findViewById(R.id.spinner_expire_month);
        spinnerExpireYear = (MySpinnerButton) findViewById(R.id.spinner_expire_year);
        etCvv2 = (EditText) findViewById(R.id.et_bind_cvv2);
        rgPayMode = (RadioGroup) findViewById(R.id.rg_paymode);
        tvFeeNote = (TextView) findViewById(R.id.tv_fee_note);
        btnFastPayOk = (Button) findViewById(R.id.btn_fastpay_ok);
        cbQuickPay = (CheckBox) findViewById(R.id.cb_quick_pay);
        cbQuickPay.setText(Html.fromHtml("开通快付功能,下次一键支付"));

        //读取缓存的手机号码
        if (mobile == null || mobile.length() == 0) {
            // mobile starts as the empty string, so unless it was set before ViewInit the cached
            // number is used.
            mobile = AppUtils.getPreference(context, "cache_mobilenum");
        }

        layoutStep4 = (LinearLayout) findViewById(R.id.m_layout_step4);
        tvStepValue = (TextView) findViewById(R.id.tv_step_value);
        tvStepLabel = (TextView) findViewById(R.id.tv_step_label);
        tvStepTitle = (TextView) findViewById(R.id.tv_step_title);
        tvStepHint = (TextView) findViewById(R.id.tv_step_hint);
        viewDivider2 = findViewById(R.id.step4_line2);
        viewDivider1 = findViewById(R.id.step4_line1);
        spinnerCardType = (MySpinnerButton) findViewById(R.id.spinner_card_type);
        spinnerYear = (MySpinnerButton) findViewById(R.id.spinner_year);
        // Several fields are bound to ids with different names, such as btnPayYinlian to
        // btn_confirm and tvAgreement to tv_toggle_details; the ids decide which views these
        // fields are.
        btnPayYinlian = (Button) findViewById(R.id.btn_confirm);
        tvAgreement = (TextView) findViewById(R.id.tv_toggle_details);
        tvPhoneHint = (TextView) findViewById(R.id.tv_details);
        layoutBankPicker = (LinearLayout) findViewById(R.id.m_layout_bank_picker);
        // The view with id listView is used as a plain LinearLayout, and refreshBankList fills it
        // with child views by hand.
        layoutBankContainer = (LinearLayout) findViewById(R.id.listView);
        tvBankPicker = (TextView) findViewById(R.id.tv_bank_picker);
        layoutQuickPay = (LinearLayout) findViewById(R.id.m_layout_quick_pay);
        cbFastPay = (CheckBox) findViewById(R.id.cb_fast_pay);
        cbFastPay.setText(Html.fromHtml("开通快付功能,下次一键支付"));
        ivBankLogo1 = (ImageView)findViewById(R.id.iv_bank_logo);
        ivBankLogo2 = (ImageView)findViewById(R.id.iv_bank_logo2);
        layoutSmsCode = (LinearLayout) findViewById(R.id.m_layout_sms_code);
        btnSendSms = (Button)findViewById(R.id.btn_send_sms);
        btnVerify = (Button)findViewById(R.id.btn_verify);
        rechargeMoreView = (RechargeMoreView) findViewById(R.id.rechargeMoreView);
    }

    @Override
    protected void ViewListen() {
        btnPayYinlian.setOnClickListener(new YinlianSubmitListener(this));
        btnSendSms.setOnClickListener(new YinlianQuickSubmitListener(this));
        btnVerify.setOnClickListener(new YinlianAltSubmitListener(this));
        ivBankLogo1.setOnClickListener(new CertifiedFastHelpListener(this));
        ivBankLogo2.setOnClickListener(new CertifiedFastHelpAltListener(this));
        tvAgreement.setOnClickListener(new ExpandToggleListener(this));
        layoutBankPicker.setOnClickListener(new NoOpClickListener(this));
        tvBankPicker.setOnClickListener(new IdentityClickListener(this));

        tabViews[0].setOnClickListener(new Amount100Listener(this));
        tabViews[1].setOnClickListener(new Amount500Listener(this));
        tabViews[2].setOnClickListener(new Amount1000Listener(this));
        tabViews[3].setOnClickListener(new Amount2000Listener(this));
        etAmount.addTextChangedListener(new AmountTextWatcher(this));
        tvBankTip.setOnClickListener(new HelpClickListener(this));
        etCardNumber.addTextChangedListener(new CardNumberTextWatcher(this));
        layoutCvv.setOnClickListener(new PanelToggleListener(this));
        btnConfirm.setOnClickListener(new RechargeSubmitListener(this));

        // This local variable, not the cityAdapter field, is what spinnerBank and its click
        // listener receive.
        BankListAdapter2 cityAdapter = new BankListAdapter2(context);
        cityAdapter.clearHighlight();
        spinnerBank.setItemAdapter(cityAdapter);
        spinnerBank.setItemClickListener(new ProvinceItemClickListener(this, cityAdapter));
        // One string array feeds three spinners, each through its own adapter instance, and each
        // click listener receives the adapter of its own spinner.
        spinnerItems = context.getResources().getStringArray(R.array.spinner_1);
        StringArrayAdapter provinceAdapter = new StringArrayAdapter(context, spinnerItems);
        provinceAdapter.clearHighlight();
        spinnerProvince.setItemAdapter(provinceAdapter);
        StringArrayAdapter monthAdapter = new StringArrayAdapter(context, spinnerItems);
        monthAdapter.clearHighlight();
        spinnerExpireMonth.setItemAdapter(monthAdapter);
        StringArrayAdapter cardTypeAdapter = new StringArrayAdapter(context, spinnerItems);
        cardTypeAdapter.clearHighlight();
        spinnerCardType.setItemAdapter(cardTypeAdapter);
        spinnerProvince.setItemClickListener(new RegionItemClickListener(this, provinceAdapter));
        spinnerExpireMonth.setItemClickListener(new CityItemClickListener(this, monthAdapter));
        spinnerCardType.setItemClickListener(new ProvinceClickListener(this, cardTypeAdapter));
        // The city spinner and both year spinners get click listeners but no adapter in this
        // method.
        spinnerCity.setItemClickListener(new CityClickListener(this));
        spinnerExpireYear.setItemClickListener(new DistrictClickListener(this));
        spinnerYear.setItemClickListener(new SubDistrictClickListener(this));
        btnFastPayOk.setOnClickListener(new PaySubmitClickListener(this));
    }

    /**
     * 刷新银行卡列表
     */
    public final void refreshBankList() {
        // Rebuilds every row each time and replaces the loading line or the previous rows; an
        // empty adapter leaves the container empty.
        layoutBankContainer.removeAllViews();
        for (int i = 0; i < bankAdapter.getCount(); i++) {
            // getView is called with no view to reuse and no parent, so each row is a fresh view
            // from the adapter.
            View v = bankAdapter.getView(i, null, null);
            layoutBankContainer.addView(v);
            // Each row gets its own listener instance that holds this activity.
            v.setOnClickListener(new BankCardClickListener(this));
        }
    }


    /**
     * 选择充值金额
     */
    public final void selectTab(int tabIndex) {
        // Highlights only the tab at tabIndex, so selectTab(2) highlights the third tab. An index
        // outside 0 to 3 leaves all four tabs unselected.
        for (int i = 0; i < tabViews.length; i++) {
            if (i != tabIndex) {
                tabViews[i].setBackgroundResource(R.drawable.tab_button);
                tabViews[i].setTextColor(0xff404141);
            } else {
                tabViews[i].setBackgroundResource(R.drawable.tab_btn_selected);
                tabViews[i].setTextColor(0xffd24c0a);
            }
        }
    }

    /**
     * 加载银行卡列表
     */
    public final void loadBankList() {
        doAsync(new PgViewStartCallback(this), new ConfigRequestTask(this), new BankCardListCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result code of exactly 1 reloads the card list; Activity.RESULT_OK is -1 and does
        // not match. needRefresh is set before the reload starts.
        if (resultCode == 1) {
            needRefresh = true;
            loadBankList();
        }

        // super runs for every result, after any reload has started.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 处理BACK
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first closes the bank picker, then takes a bind-card or step-four page back to
            // the main page. The default handling runs only on the main page or for other keys.
            if(layoutBankPicker.getVisibility() == View.VISIBLE)
            {
                layoutBankPicker.setVisibility(View.GONE);
                return true;
            }else if (payMode == 3) {
                payMode = 1;
                layoutMain.setVisibility(View.VISIBLE);
                layoutBindCard.setVisibility(View.GONE);
                return true;
            }else if (payMode == 2) {
                // Modes 2 and 3 both hide layoutBindCard, while mode 4 hides layoutStep4 instead.
                payMode = 1;
                layoutMain.setVisibility(View.VISIBLE);
                layoutBindCard.setVisibility(View.GONE);
                return true;
            }else if (payMode == 4) {
                payMode = 1;
                layoutMain.setVisibility(View.VISIBLE);
                layoutStep4.setVisibility(View.GONE);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
