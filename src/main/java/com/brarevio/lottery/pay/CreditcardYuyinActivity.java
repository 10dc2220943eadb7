/*
 * Runs the credit-card voice top-up screen. It first checks that the user has passed identity
 * verification, then pre-fills the amount and any stored identity details and requests the user's
 * saved cards. The screen switches between three panels through showPanel: the card form, the card
 * list and the result. Submitting checks the amount, card number, mobile and address, then asks
 * for confirmation. The static submitOrder and loadBankInfo helpers build request maps and run
 * them through doAsync with callback classes that receive this activity. DataInit relies on
 * ViewInit having bound the views first.
 */
package com.brarevio.lottery.pay;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarevio.lottery.BaseActivity;
import com.brarevio.lottery.CbbApplication;
import com.brarevio.lottery.IdentityActivity;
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
 *信用卡语音充值
 */
public class CreditcardYuyinActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Four preset amount buttons. DataInit draws the first as selected to match the default amount
	 * of 100, and each button has its own click listener class.
	 */
	TextView amountOption1, amountOption2, amountOption3, amountOption4;
	EditText amountInput;
	EditText cardNoInput,mobileInput, addressInput, idCardInput, nameInput;
	/**
	 * Set back to 0 when the return button brings the card form back.
	 */
	int payMode;
	/**
	 * Must be assigned before the delete toggle is tapped, because onClick calls setShowCard on it
	 * with no null check.
	 */
	MemberCreditCardAdapter cardAdapter;
	
	/**
	 * Holders for response data. They are only created here, and their package access lets other
	 * classes in this package reach them.
	 */
	BaseDataModel<ArrayList<MemberCreditCardModel>> cardListData = new BaseDataModel<ArrayList<MemberCreditCardModel>>();	
	BaseDataModel<PayBackUrlModel> payUrlData = new BaseDataModel<PayBackUrlModel>();
	
	/**
	 * Opaque ARGB background given to identity fields that were filled in from the stored user
	 * profile.
	 */
	int highlightColor = 0xffe8e8e8;
	
	@Override
	protected void AppInit() {
		// An identity value of 0 sends the user to IdentityActivity with type 0 and finishes this
		// screen. finish() does not leave the method, so the layout below is still set.
		if ( CbbApplication.userModel.identity == 0) {
			AppUtils.showCenterToast(context, "第一次操作请先进行实名认证");
			Bundle bundle = new Bundle();
			bundle.putInt("type", 0);
			AppUtils.startActivity(context, IdentityActivity.class,bundle);
			this.finish();
		}
		setContentView(R.layout.creditcard_yuyin_activity);
	}

	@Override
	protected void DataInit() {
		topView.setTitle("信用卡语音充值");
		topView.resetLeftText();
		
		// The default amount of 100 goes with the first option drawn as selected and the other
		// three drawn plain. Keep these in step if the default changes.
		amountInput.setText("100");
		amountOption1.setBackgroundResource(R.drawable.pay_amount_select);
		amountOption2.setBackgroundResource(R.drawable.pay_amount);
		amountOption3.setBackgroundResource(R.drawable.pay_amount);
		amountOption4.setBackgroundResource(R.drawable.pay_amount);
		amountOption1.setTextColor(0xffd24c0a);
		amountOption2.setTextColor(0xff898989);
		amountOption3.setTextColor(0xff898989);
		amountOption4.setTextColor(0xff898989);
		
		// Html.fromHtml renders the font tag, so the fee amount shows in the accent color.
		feeNote.setText(Html.fromHtml("不足50元由服务商收取<font color=\"#e84c00\">1元</font>手续费，最低充值3元"));
		
		//获取身份证和真实姓名
		try{
			// Each identity field is filled and shaded only when its stored value is non-null and
			// non-empty. Any exception, such as a missing user model, is swallowed and leaves the
			// fields as they were.
			if(null != CbbApplication.userModel.idenCard && !CbbApplication.userModel.idenCard.equals("")){
				idCardInput.setText(CbbApplication.userModel.idenCard);
				idCardInput.setBackgroundColor(this.highlightColor);
			}
			
			if(null != CbbApplication.userModel.idenName && !CbbApplication.userModel.idenName.equals("")){
				nameInput.setText(CbbApplication.userModel.idenName);
				nameInput.setBackgroundColor(this.highlightColor);
			}
		}catch(Exception e){
		}
		
		//取卡列表
		HashMap<String, String> hashMap = new HashMap<String, String>();
        // Requests the saved card list with type yilian. The wait-view initializer, the request
        // and the response callback each receive this activity.
        hashMap.put("type", "yilian");
        doAsync(new CreditcardWaitViewInitializerTwo(this), new CreditcardYuyinInfoRequest(this,hashMap), new CreditcardListResponseCallback(this));
	}

	@Override
	protected void Destroy() {
		
	}

	@Override
	protected void ViewInit() {
		topView = (TopView) findViewById(R.id.topView);//标题
		
		//支付卡片
		cardPanel = (LinearLayout)findViewById(R.id.card_panel);
		cardNoInput = (EditText) findViewById(R.id.card_no_input);
		mobileInput = (EditText) findViewById(R.id.mobile_input);
		idCardInput = (EditText) findViewById(R.id.idCard_input);
		nameInput = (EditText) findViewById(R.id.name_input);
		addressInput = (EditText) findViewById(R.id.address_input);
		
		amountOption1 = (TextView) findViewById(R.id.amount_option1);
		amountOption2 = (TextView) findViewById(R.id.amount_option2);
		amountOption3 = (TextView) findViewById(R.id.amount_option3);
		amountOption4 = (TextView) findViewById(R.id.amount_option4);
		moreOptionText = (TextView) findViewById(R.id.more_option_text);
		
		amountInput = (EditText) findViewById(R.id.amount_input);
		feeNote = (TextView) findViewById(R.id.fee_note);
		submitButton = (Button) findViewById(R.id.card_submit_button);
		
		//银行卡列表
		bankPanel = (LinearLayout) findViewById(R.id.bank_panel);
		deleteToggle = (TextView) findViewById(R.id.delete_toggle);
		cardList = (NoScrollListView) findViewById(R.id.card_list);
		returnButton = (Button) findViewById(R.id.return_button);
		
		resultPanel = (LinearLayout) findViewById(R.id.result_panel);
		resultTitle = (TextView) findViewById(R.id.result_title);
		resultMessage = (TextView) findViewById(R.id.result_message);
		inputField = (EditText) findViewById(R.id.input_field);
		confirmButton = (Button) findViewById(R.id.confirm_button);
		
		//底部
		recordLink = (TextView) findViewById(R.id.record_link);
		protocolLink = (TextView) findViewById(R.id.protocol_link);
	}

	@Override
	protected void ViewListen() {
		// The submit, return, confirm and delete-toggle clicks are routed to onClick below. Card
		// rows, the record link, the amount buttons and the help text use their own listener
		// classes.
		submitButton.setOnClickListener(this);
		returnButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		deleteToggle.setOnClickListener(this);
		cardList.setOnItemClickListener(new CreditcardItemClickListener(this));
		
		recordLink.setOnClickListener(new CreditcardPanelToggleListener(this));
		amountOption1.setOnClickListener(new CreditcardAmount100Listener(this));
		amountOption2.setOnClickListener(new CreditcardAmount500Listener(this));
		amountOption3.setOnClickListener(new CreditcardAmount1000Listener(this));
		amountOption4.setOnClickListener(new CreditcardAmount2000Listener(this));
		
		moreOptionText.setOnClickListener(new CreditcardHelpClickListener(this));
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.return_button:
			// Going back to the card form also resets payMode to 0.
			this.showPanel(1);
			this.payMode = 0;
			break;
		case R.id.card_submit_button:
			String cardNo = cardNoInput.getText().toString();
			String mobile = mobileInput.getText().toString();
			String address = addressInput.getText().toString();
			
			// A blank or non-numeric amount fails to parse and leaves 0. For example, "abc" or
			// "2.5" is rejected by the minimum check below just as "2" is.
			int amount = 0;
			
			try {
				amount = Integer.parseInt(amountInput.getText().toString());
			} catch (Exception e) {
			}
			
			if (amount < 3) {
				AppUtils.showCenterToast(context, "充值金额不能小于3元");
				return;
			}
			
			// The checks run in this order: amount, card number, mobile, address. Only the first
			// failure shows a toast, and the method then returns.
			if (cardNo == null || cardNo.equals("")) {
				AppUtils.showCenterToast(context, "卡号不能为空");
				return;
			} else if (mobile == null || mobile.equals("")) {
				AppUtils.showCenterToast(context, "手机号不能为空");
				return;
			} else if (address == null || address.equals("")) {
				AppUtils.showCenterToast(context, "开卡地址不能为空");
				return;
			} 
			
			// The values read above are handed to the confirm listener as they stand now, so edits
			// made while the dialog is open are not included.
			MessageDialog2.show(context, "确认", "充值金额" + amount + "元，确认提交订单?",
					new CreditcardPaySubmitListener(this,cardNo,mobile,address,
							amount)).show();
			break;
		case R.id.delete_toggle:
			// Flips deleteMode, swaps the label between 删除 and 取消删除, and passes the new mode to
			// cardAdapter.setShowCard.
			if (deleteMode) {
				deleteMode = false;
				deleteToggle.setText("删除");
				cardAdapter.setShowCard(false);
			} else {
				deleteMode = true;
				deleteToggle.setText("取消删除");
				cardAdapter.setShowCard(true);
			}
			break;
		}
	}
	
	/**
	 * 切换界面
	 */
	final void showPanel(int id) {
		// 1 shows the card form, 2 the card list and 3 the result panel. Any other id leaves every
		// panel's visibility unchanged.
		if (id == 1) {
			cardPanel.setVisibility(View.VISIBLE);
			bankPanel.setVisibility(View.GONE);
			resultPanel.setVisibility(View.GONE);
		} else if (id == 2) {
			cardPanel.setVisibility(View.GONE);
			bankPanel.setVisibility(View.VISIBLE);
			resultPanel.setVisibility(View.GONE);
		} else if (id == 3) {
			cardPanel.setVisibility(View.GONE);
			bankPanel.setVisibility(View.GONE);
			resultPanel.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * 提交信用卡充值订单，cardId为0时不带卡编号
	 */
	static void submitOrder(CreditcardYuyinActivity activity, String cardNo, String mobile, String address, int cardId, int amount) {
		// Builds the order map. money is the amount as text, so 300 becomes "300"; cardId is added
		// only when it is non-zero; and type is always yiliancreditcard.
		HashMap<String, String> hashMap = new HashMap<String, String>();
		hashMap.put("cardno", cardNo);
		hashMap.put("mobile", mobile);
		hashMap.put("address", address);
		hashMap.put("money", amount + "");
		if (cardId != 0) {
			hashMap.put("cardId", cardId + "");
		}
		hashMap.put("type", "yiliancreditcard");
		// Works through the given activity, so a caller outside the instance needs only the
		// activity reference.
		activity.doAsync(new CreditcardPgViewInitializer(activity), new CreditcardParamRequestTask(activity, hashMap), new CreditcardYuyinResponseCallback(activity));
	}
	
	/**
	 * 按编号删除信用卡（CreditCardDelete）
	 */
	static void loadBankInfo(CreditcardYuyinActivity activity, int bankId) {
		// Clears the shared param map first, so keys from an earlier request are not sent. The
		// bank id is also handed to the delete callback.
		activity.param.clear();
		activity.param.put("bankid", bankId + "");
		activity.doAsync(new CreditcardWaitViewInitializer(activity), new CreditcardInfoRequestTask(activity), new CreditcardDeleteResponseCallback(activity, bankId));
	}
	
	
	private TopView topView;
	private LinearLayout cardPanel;
	private TextView feeNote;
	private Button submitButton;
	private LinearLayout bankPanel;
	private TextView deleteToggle;
	NoScrollListView cardList;
	private Button returnButton;
	private LinearLayout resultPanel;
	private TextView resultTitle;
	private TextView resultMessage;
	private EditText inputField;
	private Button confirmButton;
	private TextView recordLink;
	TextView protocolLink;
	/**
	 * Starts false, so the first tap on the toggle enters delete mode.
	 */
	boolean deleteMode = false;
	private TextView moreOptionText;

}
