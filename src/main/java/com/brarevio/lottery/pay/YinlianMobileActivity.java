/*
 * Shows an amount field with a submit button and a details toggle, and hands both clicks to
 * separate listener classes that receive this activity. When a started activity returns,
 * onActivityResult decodes the "xml" byte array from the returned extras as UTF-8 and logs it.
 */
package com.brarevio.lottery.pay;

import android.content.Intent;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.brarevio.lottery.BaseActivity;
import com.brarevio.lottery.R;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.PayBackUrlModel;
import com.brarevio.lottery.view.TopView;

/**
 * 银联手机支付
 */
public class YinlianMobileActivity extends BaseActivity {

    private TopView topView;
    EditText etAmount;
    private Button btnSubmit;
    private TextView tvToggle;

    TextView tvHint;

    int payCount = 0;
    //数据存储
    BaseDataModel<PayBackUrlModel> payBackUrlData = new BaseDataModel<PayBackUrlModel>();

    @Override
    protected void AppInit() {
        setContentView(R.layout.activity_yinlian_mobile);
    }

    @Override
    protected void DataInit() {
        topView.setTitle("银联手机支付");
        topView.resetLeftText();
    }

    @Override
    protected void ViewInit() {
        topView = (TopView) findViewById(R.id.topView);
        etAmount = (EditText) findViewById(R.id.et_amount);
        btnSubmit = (Button) findViewById(R.id.btn_confirm);
        tvToggle = (TextView)findViewById(R.id.tv_toggle_details);
        tvHint = (TextView)findViewById(R.id.tv_details);
    }

    @Override
    protected void ViewListen() {
        btnSubmit.setOnClickListener(new YinlianMobileSubmitClickListener(this));
        tvToggle.setOnClickListener(new ToggleVisibilityListener(this));
    }

    @Override
    protected void Destroy() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // requestCode and resultCode are not checked; any returned intent is decoded.
        if (intent != null) {
            // A missing "xml" array makes the String constructor below throw, and the catch logs
            // that error in place of a result.
            byte[] datas = intent.getExtras().getByteArray("xml");
            String result = null;
            try {
                result = new String(datas, "utf-8");
                // The decoded text is only logged; this class does not store it or act on it.
                Log.e("iws", "银联手机支付返回:" + result);
            } catch (Exception e) {
                Log.e("iws", "银联支付返回错误" + e);
            }
        } else {
            Log.d("iws", "银联手机支付返回 is null");
        }
    }
}
