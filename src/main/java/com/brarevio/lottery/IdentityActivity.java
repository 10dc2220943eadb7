/*
 * Runs one of three binding screens chosen by the integer type read from the intent extras, each
 * with its own title and layouts. AppInit reads the extras and a cached mobile number, ViewInit
 * uses type to show or hide the identity and bank card layouts and to set mode, and DataInit sets
 * the title and, for type 1 only, starts an async user info request. The static helpers validate
 * input and either open confirmation dialogs or query bank details through the param map.
 * ViewListen attaches the card number watcher, the submit listener and the radio group listener.
 */
package com.brarevio.lottery;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.brarevio.lottery.adapter.BankListAdapter2;
import com.brarevio.lottery.model.Bank2Model;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.UserDetailInfoModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.MessageDialog2;
import com.brarevio.lottery.view.MySpinnerButton;
import com.brarevio.lottery.view.TopView;

public class IdentityActivity extends BaseActivity {
    /**
     * Is 0 when the extra is missing, since Bundle.getInt returns 0 for an absent key; values
     * other than 0, 1 and 2 get no title and hide both the identity and bank card layouts.
     */
    int type;
    private TopView topView;
    private LinearLayout bindLayout;
    EditText nameEdit, idNumberEdit;
    private LinearLayout bankCardLayout;
    Button nextButton;
    LinearLayout bankInfoLayout, mobileLayout, phoneLayout;
    EditText inputEdit, mobileEdit, bindMobileEdit;
    MySpinnerButton bankSpinner;
    CheckBox cxkCheck, protocolCheck;
    RadioGroup bankTypeGroup;
    TextView bindNameText, bankNameText, cardTypeText, bankTipText;
    private TextView mobileLabel;
    BaseDataModel<Object> dataModel = new BaseDataModel<Object>();
    BaseDataModel<UserDetailInfoModel> userDataModel = new BaseDataModel<UserDetailInfoModel>();
    BaseDataModel<Bank2Model> bankDataModel = new BaseDataModel<Bank2Model>();
    String name = "";
    String idNumber = "";
    int flag = 0;
    String bankNo = "";
    String bankCode = "";
    /**
     * Starts at 1 and is set to 0 only for type 2 in ViewInit.
     */
    int mode = 1;
    String fromPage = "";
    boolean canOnlyCxk = false;
    String bindName = "";
    String cachedMobile = "";//最近一次输入的手机号
    int step = 0;

    // 校验姓名和身份证号后确认绑定
    static void checkIdentityAndBind(IdentityActivity activity) {
        // Trimmed values are stored before validation, so these fields hold the latest input even
        // when a toast is shown instead of the dialog; name is checked before ID number, and only
        // emptiness is tested.
        activity.name = activity.nameEdit.getText().toString().trim();
        activity.idNumber = activity.idNumberEdit.getText().toString().trim();
        if (activity.name.length() <= 0) {
            AppUtils.showCenterToast(activity.context, "请输入真实姓名");
        } else if (activity.idNumber.length() <= 0) {
            AppUtils.showCenterToast(activity.context, "请输入身份证号");
        } else {
            MessageDialog2.show(activity.context, "绑定", "资料一旦提交不能修改,确认绑定?",
                    new IdentityConfirmListener(activity)).show();
        }
    }

    static void queryBankInfo(IdentityActivity activity) {
        // Clearing the param map first keeps keys from earlier requests out of this one, which
        // carries only bankno.
        activity.param.clear();
        activity.param.put("bankno", activity.bankNo);
        activity.doAsync(new IdentityPreTask(activity), new IdentityRequest(activity), new IdentityBankCardHandler(activity));
    }

    static void bindMobile(IdentityActivity activity) {
        String mobile = activity.mobileEdit.getText().toString().trim();
        // Only length is checked: an empty number passes and reaches the dialog as an empty
        // string, while any other length than 11 after trimming, e.g. 10 characters, shows the
        // error.
        if (mobile.length() > 0 && mobile.length() != 11) {
            AppUtils.showCenterToast(activity.context, "手机号码有误");
        } else {
            MessageDialog2.show(activity.context, "绑定", "确认绑定?",
                    new BankCardBindClick(activity, mobile)).show();
        }
    }

    /**
     * Same rule as bindMobile, but reads bindMobileEdit and confirms through CardBindClick.
     */
    static void bindAccountMobile(IdentityActivity activity) {
        String mobile = activity.bindMobileEdit.getText().toString().trim();
        if (mobile.length() > 0 && mobile.length() != 11) {
            AppUtils.showCenterToast(activity.context, "手机号码有误");
        } else {
            MessageDialog2.show(activity.context, "绑定", "确认绑定?",
                    new CardBindClick(activity, mobile)).show();
        }
    }

    @Override
    protected void AppInit() {
        setContentView(R.layout.act_identity);

        Intent it = getIntent();
        if (it != null) {
            Bundle bundle = it.getExtras();
            if (bundle != null) {
                type = bundle.getInt("type");
                // getString and getBoolean give null and false for absent keys, which is why
                // bindName is null-checked in ViewInit.
                fromPage = bundle.getString("from");
                bindName = bundle.getString("bindName");
                canOnlyCxk = bundle.getBoolean("isCanOnlyCXK");
            }
        }

        // cachedMobile starts as an empty string, so on first creation it is always loaded from
        // the "cache_mobilenum" preference.
        if (cachedMobile == null || cachedMobile.length() == 0) {
            cachedMobile = AppUtils.getPreference(context, "cache_mobilenum");
        }
    }

    @Override
    protected void DataInit() {
        if (type == 0) {
            topView.setTitle("绑定身份证");
        } else if (type == 1) {
            topView.setTitle("添加银行卡");
        	// Only type 1 starts a request here, built from a start task, a task and a user info
        	// handler that each take this activity.
        	doAsync(new IdentityStart(this),new IdentityTask(this), new IdentityUserInfoHandler(this));
        } else if (type == 2) {
            topView.setTitle("绑定信息");
        }
        topView.resetLeftText();
    }

    @Override
    protected void Destroy() {
    }

    @Override
    protected void ViewInit() {
        topView = (TopView) findViewById(R.id.top);
        bindLayout = (LinearLayout) findViewById(R.id.bind_layout);
        nameEdit = (EditText) findViewById(R.id.name_edit);
        idNumberEdit = (EditText) findViewById(R.id.id_number_edit);
        bankCardLayout = (LinearLayout) findViewById(R.id.bank_card_layout);
        nextButton = (Button) findViewById(R.id.next_button);
        bankInfoLayout = (LinearLayout) findViewById(R.id.bank_info_layout);
        inputEdit = (EditText) findViewById(R.id.input_edit);
        bindNameText = (TextView) findViewById(R.id.bind_name_text);
        mobileLayout = (LinearLayout) findViewById(R.id.mobile_layout);
        bankNameText = (TextView) findViewById(R.id.bank_name_text);
        cardTypeText = (TextView) findViewById(R.id.card_type_text);
        mobileEdit = (EditText) findViewById(R.id.mobile_edit);
        cxkCheck = (CheckBox) findViewById(R.id.cxk_check);
        phoneLayout = (LinearLayout) findViewById(R.id.phone_layout);
        mobileLabel = (TextView) findViewById(R.id.mobile_label);
        bankSpinner = (MySpinnerButton) findViewById(R.id.bank_spinner);
        bindMobileEdit = (EditText) findViewById(R.id.bind_mobile_edit);
        bankTipText = (TextView) findViewById(R.id.bank_tip_text);
        protocolCheck = (CheckBox) findViewById(R.id.protocol_check);
        bankTypeGroup = (RadioGroup) findViewById(R.id.bank_type_radio_group);

        // The same adapter instance is given to both the spinner and its item click listener.
        BankListAdapter2 adapter2 = new BankListAdapter2(context);
        adapter2.clearHighlight();
        bankSpinner.setItemAdapter(adapter2);
        bankSpinner.setItemClickListener(new IdentityItemClickListener(this, adapter2));

        // Relies on AppInit having set type before the views are bound; types 0 and 2 show the
        // identity layout, and type 2 also relabels the button and sets mode to 0.
        if (type == 0 || type == 2) {
            bindLayout.setVisibility(View.VISIBLE);
            if (type == 2) {
                nextButton.setText("下一步");
                mode = 0;
            }
        } else {
            bindLayout.setVisibility(View.GONE);
        }

        // Type 1 shows the bank card layout with bank info visible and both mobile sections
        // hidden; bindName from the extras is shown only when non-empty.
        if (type == 1) {
            bankCardLayout.setVisibility(View.VISIBLE);
            if (bindName != null && !bindName.equals("")) {
                bindNameText.setText(bindName);
            }
            nextButton.setText("下一步");
            bankInfoLayout.setVisibility(View.VISIBLE);
            mobileLayout.setVisibility(View.GONE);
            phoneLayout.setVisibility(View.GONE);
        } else {
            bankCardLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void ViewListen() {
        inputEdit.addTextChangedListener(new CardNumberTextWatcher(this));
        nextButton.setOnClickListener(new IdentitySubmitListener(this));
        bankTypeGroup.setOnCheckedChangeListener(new IdentityRadioListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only delegates to the superclass; no request code is handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
