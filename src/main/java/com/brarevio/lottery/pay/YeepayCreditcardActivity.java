/*
 * Runs a credit-card recharge screen with three panels: new-card entry, the bound-card list and
 * bound-card payment. For types 1 to 3, showPanel makes one panel visible and hides the other two.
 * DataInit asks for the bound cards with a request of type "yeepay", and the response handler is
 * built with this activity. Each pay path builds its own parameter map: the new card sends number,
 * mobile, expiry, CVV2 and amount, and a bound card sends its id and amount. submitPayment then
 * tags the map with type "yeepaycreditcard" and sends it asynchronously. onClick sends nothing
 * itself; it checks the input and opens a confirmation dialog whose listener receives the entered
 * values.
 */
package com.brarevio.lottery.pay;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarevio.lottery.BaseActivity;
import com.brarevio.lottery.R;
import com.brarevio.lottery.adapter.MemberCreditCardAdapter;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.MemberCreditCardModel;
import com.brarevio.lottery.model.PayBackUrlModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.MessageDialog2;
import com.brarevio.lottery.view.NoScrollListView;
import com.brarevio.lottery.view.TopView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 易宝支付 信用卡一键充值
 */
public class YeepayCreditcardActivity extends BaseActivity implements View.OnClickListener {

    private TopView topView;

    private LinearLayout layoutCardInput;
    private EditText etCardNumber;
    private EditText etMobile;
    private EditText etExpiry;
    private EditText etCvv2;
    private EditText etAmount;
    private Button btnSubmit;

    private LinearLayout layoutCardList;
    NoScrollListView cardListView;
    private TextView tvNewCard;

    private LinearLayout layoutFastPay;
    TextView tvTip1;
    TextView tvTip2;
    private EditText etFastAmount;
    private Button btnFastPay;

    private TextView tvToggleDetails;
    private TextView tvDetails;

    MemberCreditCardAdapter cardAdapter;
    int selectedIndex;
    //数据存储
    BaseDataModel<ArrayList<MemberCreditCardModel>> cardListData = new BaseDataModel<ArrayList<MemberCreditCardModel>>();
    BaseDataModel<PayBackUrlModel> payBackUrlData = new BaseDataModel<PayBackUrlModel>();

    @Override
    protected void AppInit() {
        setContentView(R.layout.activity_yeepay);
    }

    @Override
    protected void DataInit() {
        // Needs ViewInit to have bound topView already, or this line throws.
        topView.setTitle("信用卡一键充值");
        topView.resetLeftText();

        //请求易宝 已绑定的卡
        HashMap<String, String> params = new HashMap<String, String>();
        // The card lookup uses type "yeepay", while payments are sent with "yeepaycreditcard"
        // added in submitPayment.
        params.put("type", "yeepay");
        doAsync(new YeepayCreditcardShowProgressCallback(this), new YeepayCreditcardInfoRequest(YeepayCreditcardActivity.this, params), new YeepayCreditcardInfoResponseHandler(YeepayCreditcardActivity.this));
    }

    @Override
    protected void ViewInit() {
        topView = (TopView) findViewById(R.id.topView);

        layoutCardInput = (LinearLayout) findViewById(R.id.m_layout_card_input);
        etCardNumber = (EditText) findViewById(R.id.et_card_number);
        etMobile = (EditText) findViewById(R.id.et_mobile);
        etExpiry = (EditText) findViewById(R.id.et_expiry);
        etCvv2 = (EditText) findViewById(R.id.et_cvv2);
        etAmount = (EditText) findViewById(R.id.et_amount);
        btnSubmit = (Button) findViewById(R.id.btn_submit);

        layoutCardList = (LinearLayout) findViewById(R.id.m_layout_card_list);
        cardListView = (NoScrollListView) findViewById(R.id.listView);
        tvNewCard = (TextView) findViewById(R.id.tv_new_card);

        layoutFastPay = (LinearLayout) findViewById(R.id.m_layout_fastpay);
        tvTip1 = (TextView) findViewById(R.id.tv_tip1);
        tvTip2 = (TextView) findViewById(R.id.tv_tip2);
        etFastAmount = (EditText) findViewById(R.id.et_fastpay_amount);
        btnFastPay = (Button) findViewById(R.id.btn_fastpay);

        tvToggleDetails = (TextView) findViewById(R.id.tv_toggle_details);
        tvDetails = (TextView) findViewById(R.id.tv_details);
    }

    @Override
    protected void ViewListen() {
        btnSubmit.setOnClickListener(this);
        tvNewCard.setOnClickListener(this);
        btnFastPay.setOnClickListener(this);
        cardListView.setOnItemClickListener(new YeepayCardItemClickListener(this));
        tvToggleDetails.setOnClickListener(this);
    }

    @Override
    protected void Destroy() {
    }

    /**
     * 1: 输入新卡  2: 已绑定卡列表  3: 已绑定卡充值
     */
    void showPanel(int type) {
        // Any type other than 1, 2 or 3 leaves every panel's visibility unchanged.
        if (type == 1) {
            layoutCardInput.setVisibility(View.VISIBLE);
            layoutCardList.setVisibility(View.GONE);
            layoutFastPay.setVisibility(View.GONE);
        } else if (type == 2) {
            layoutCardInput.setVisibility(View.GONE);
            layoutCardList.setVisibility(View.VISIBLE);
            layoutFastPay.setVisibility(View.GONE);
        } else if (type == 3) {
            layoutCardInput.setVisibility(View.GONE);
            layoutCardList.setVisibility(View.GONE);
            layoutFastPay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends the card id and amount as decimal strings, for example cardId 7 and money 50 become
     * "7" and "50"; the request type is added later by submitPayment.
     */
    void payWithBoundCard(int cardId, int money) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("cardId", String.valueOf(cardId));
        params.put("money", String.valueOf(money));
        submitPayment(params);
    }

    /**
     * The strings are put into the map exactly as given, with no trimming or format check in this
     * method.
     */
    void payWithNewCard(String cardNo, String mobile, String thru, String cvv2, int money) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("cardno", cardNo);
        params.put("mobile", mobile);
        params.put("thru", thru);
        params.put("cvv2", cvv2);
        params.put("money", String.valueOf(money));
        submitPayment(params);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit: //输入新卡确认支付
                final String cardNo = etCardNumber.getText().toString();
                final String mobile = etMobile.getText().toString();
                final String expiry = etExpiry.getText().toString();
                final String cvv2 = etCvv2.getText().toString();
                // Starts at 0 so that empty text, letters or a decimal such as "2.5" make parseInt
                // throw, the catch ignore it, and the minimum check below reject it.
                int amount = 0;
                try{
                    amount = Integer.parseInt(etAmount.getText().toString());
                }catch (Exception ex){ }

                // New-card payments need at least 3. The amount is checked before any card field,
                // so an empty form reports the amount first.
                if(amount < 3){
                    AppUtils.showCenterToast(context, "充值金额不能小于3元");
                    return;
                }
                if(cardNo == null || cardNo.equals("")){
                    AppUtils.showCenterToast(context, "卡号不能为空");
                    return;
                }
                if(mobile == null || mobile.equals("")){
                    AppUtils.showCenterToast(context, "手机号不能为空");
                    return;
                }
                if(expiry == null || expiry.equals("")){
                    AppUtils.showCenterToast(context, "有效期不能为空");
                    return;
                }
                if(cvv2 == null || cvv2.equals("")){
                    AppUtils.showCenterToast(context, "CVV2不能为空");
                    return;
                }

                // The listener receives these strings and the amount as they are at this moment.
                final MessageDialog2 dialog = MessageDialog2.show(context, "确认",
                        "充值金额" + amount + "元，确认提交订单?",
                        new YeepayCreditcardConfirmDialogListener(this, cardNo, mobile, expiry, cvv2, amount));
                dialog.show();
                break;
            case R.id.tv_new_card: //添加新卡
                showPanel(1);
                break;
            case R.id.btn_fastpay: //已绑定卡充值
                int amount2 = 0;
                try{
                    amount2 = Integer.parseInt(etFastAmount.getText().toString());
                }catch (Exception ex){ }

                // Bound-card payments accept 2 or more, unlike the new-card minimum of 3. Input of
                // "1" or "abc" both end at this toast.
                if(amount2 < 2){
                    AppUtils.showCenterToast(context, "充值金额不能小于2元");
                    return;
                }

                final MessageDialog2 dialog2 = MessageDialog2.show(context, "确认",
                        "充值金额" + amount2 + "元，确认提交订单?",
                        new YeepayCreditcardRetryDialogListener(this, amount2));
                dialog2.show();
                break;
            case R.id.tv_toggle_details:
                // Only VISIBLE counts as shown, so a view that is INVISIBLE is made VISIBLE rather
                // than hidden.
                if (tvDetails.getVisibility() == View.VISIBLE) {
                    tvDetails.setVisibility(View.GONE);
                } else {
                    tvDetails.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    private void submitPayment(HashMap<String, String> params) {
        // Changes the caller's map and replaces any "type" entry already in it.
        params.put("type", "yeepaycreditcard");
        doAsync(new YeepayCreditcardHideProgressCallback(this), new YeepayCreditcardPayRequest(YeepayCreditcardActivity.this, params), new YeepayCreditcardPayResponseHandler(this));
    }
}
