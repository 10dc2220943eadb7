/*
 * Collects the settings for a purchase built from a list of BetPostModel entries passed in the
 * intent under "betlist". AppInit reads that list, ViewInit binds the views, DataInit fills both
 * spinners, sums the entry prices into postData and derives the share count and minimum self
 * purchase, and ViewListen wires clicks and text watchers. DataInit relies on ViewInit having
 * bound the views and on AppInit having read betList. updatePurchaseTip parses the two amount
 * fields into selfPurchase and floors, onClick checks those values before a confirmation dialog,
 * and submitHemai copies postData and the form values into the param map and starts the async
 * request.
 */
package com.brarevio.lottery;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.BetPostModel;
import com.brarevio.lottery.model.GameModel;
import com.brarevio.lottery.model.HemaiPostDataModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.MessageDialog2;
import com.brarevio.lottery.view.TopView;

import java.util.ArrayList;

public class HemaiStartActivity extends BaseActivity implements View.OnClickListener {
	private TopView topView;

	private TextView totalText;
	private TextView shareCountText;
	TextView tipText, accountText;
	private Button submitButton;
	private RelativeLayout guaranteeLayout;
	private RelativeLayout shieldLayout;
	private RelativeLayout deductLayout;
	Spinner shieldSpinner, deductSpinner;
	EditText selfPurchaseEdit, floorsEdit, infoEdit;

	private ImageView commissionHelpIcon,guaranteeHelpIcon;

	private TextView guaranteeHelpText,commissionHelpText;

	private ArrayList<BetPostModel> betList;
	private int totalPrice;
	int totalShares;
	int selfPurchase;
	int floors; // 保底金额
	int minPurchase; // 最小认购份数
	/**
	 * Divides totalPrice into shares and multiplies both amounts in the tip total; DataInit sets
	 * it to 1, so one share equals one unit of totalPrice.
	 */
	int reset = 1;
	BaseDataModel<Object> dataModel = new BaseDataModel<Object>();

	/**
	 * Stays null when betList is missing or empty, and onClick then refuses to go further.
	 */
	HemaiPostDataModel postData;

	// 根据自购、保底输入更新提示
	static void updatePurchaseTip(HemaiStartActivity activity) {
		// Empty or non-numeric text, or a number beyond int range, makes parseInt throw, so the
		// amount falls back to 0 instead of failing.
		try {
			activity.selfPurchase = Integer.parseInt(activity.selfPurchaseEdit.getText().toString());
		} catch (Exception ex) {
			activity.selfPurchase = 0;
		}
		try {
			activity.floors = Integer.parseInt(activity.floorsEdit.getText().toString());
		} catch (Exception ex) {
			activity.floors = 0;
		}
		// Checks run in this order and only the first failing rule is shown. Example with
		// totalShares 25 and minPurchase 3: input 2 shows the minimum message, 26 the maximum
		// message, and 20 with a guarantee of 6 the sum message.
		if (activity.selfPurchase < activity.minPurchase) {
			activity.tipText.setText(Html.fromHtml("<font color=\"#d24c0a\">最少认购" + activity.minPurchase
					+ "元</font> "));
		} else if (activity.selfPurchase > activity.totalShares) {
			activity.tipText.setText(Html.fromHtml("<font color=\"#d24c0a\">最多认购" + activity.totalShares
					+ "元</font> "));
		} else if (activity.selfPurchase + activity.floors > activity.totalShares) {
			activity.tipText.setText(Html.fromHtml("<font color=\"#d24c0a\">认购+保底超过总额</font> "));
		} else {
			// With reset at 1 this is the plain sum, e.g. self purchase 3 and guarantee 2 show 5.
			int total = activity.reset * activity.selfPurchase + activity.reset * activity.floors;
			activity.tipText.setText(Html.fromHtml("共<font color=\"#d24c0a\">" + total + "</font>元"));
		}
	}

	// 组装参数并提交合买
	static void submitHemai(HemaiStartActivity activity) {
		int shieldType = 0;
		// Serializing postData with gson sends the bet list, game name, issue, price, per-bet
		// price and bet count set in DataInit.
		activity.param.put("data", activity.gson.toJson(activity.postData));
		activity.param.put("reset", activity.reset + "");
		activity.param.put("selfpurchase", activity.selfPurchase + "");
		activity.param.put("floors", activity.floors + "");
		// Spinner items run from "0%" to "8%"; stripping the sign sends the bare number, e.g. "5%"
		// becomes "5".
		activity.param.put("deduct", activity.deductSpinner.getSelectedItem().toString().replace("%", ""));
		String shield = activity.shieldSpinner.getSelectedItem().toString();
		// Maps the label by exact match against the three strings set up in DataInit: the first
		// gives 0, the second 1, the third 2, and any other text keeps 0, so these strings must
		// stay the same as the adapter's.
		if (!shield.equals("完全公开")) {
			if (shield.equals("跟单可见")) {
				shieldType = 1;
			} else if (shield.equals("截止后公开")) {
				shieldType = 2;
			}
		}
		activity.param.put("shiledType", shieldType + "");
		activity.param.put("info", activity.infoEdit.getText().toString());
		Log.e("iws", "p:" + activity.gson.toJson(activity.postData));
		activity.doAsync(new HemaiStartPreTask(activity), new HemaiStartRequest(activity), new HemaiStartResultHandler(activity));
	}

	@Override
	protected void AppInit() {
		setContentView(R.layout.act_hemaistart);
		Intent it = getIntent();
		if (it != null) {
			Bundle bundle = it.getExtras();
			if (bundle != null) {
				// getSerializable returns null for an absent key, which leaves betList null and
				// postData unbuilt in DataInit.
				Object obj = bundle.getSerializable("betlist");
				if (obj != null) {
					betList = (ArrayList<BetPostModel>) obj;
				}
			}
		}
	}

	@Override
	protected void DataInit() {
		topView.setTitle("发起合买");
		topView.resetLeftText();

		String[] shield_values = { "完全公开", "跟单可见", "截止后公开" };
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, shield_values);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		shieldSpinner.setAdapter(adapter);

		String[] deduct_values = new String[] { "0%", "1%", "2%", "3%", "4%", "5%", "6%", "7%", "8%" };
		ArrayAdapter<String> adapter_deduct = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, deduct_values);
		adapter_deduct.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		deductSpinner.setAdapter(adapter_deduct);

		// Game name, issue and per-bet price come from the first entry only, while totalPrice adds
		// up the price of every entry.
		if (betList != null && betList.size() > 0) {
			try {
				postData = new HemaiPostDataModel();
				for (int i = 0; i < betList.size(); i++) {
					BetPostModel m = betList.get(i);
					totalPrice += m.price;
					if (i == 0) {
						postData.gamename = m.name;
						postData.issue = m.issue;
						// Play codes "113-01-01" and "113-01-02" price a bet at 3 and any other
						// code at 2; a null playcode throws and is only logged by the catch below.
						if(m.playcode.equals("113-01-01") || m.playcode.equals( "113-01-02"))
						{
							postData.betmoney = 3;
						}
						else{
							postData.betmoney = 2;
						}
					}
				}
				postData.price = totalPrice;
				// Integer division: price 12 with betmoney 3 gives 4 bets, price 13 with betmoney
				// 2 gives 6, dropping the remainder.
				postData.bets = postData.price / postData.betmoney;
				postData.list = betList;
				
				// The title is replaced only when the game name is found in the application's game
				// map; otherwise the default set above stays.
				GameModel gameModel =  CbbApplication.gameModels.get(postData.gamename);
				if(gameModel!=null)
				{
					topView.setTitle(gameModel.gameName+"合买");
				}

			} catch (Exception ex) {
				Log.e("iws", "hemaiStart postmodel init e:" + ex);
			}
		}
		try {
			totalText.setText("方案总额:" + totalPrice + "元");
			reset = 1;
			// With reset forced to 1 the share count equals totalPrice, e.g. 25 gives 25 shares.
			totalShares = totalPrice / reset;
			shareCountText.setText("合买份数:" + totalShares + "份");

			// Ceiling of one tenth of the shares: 25 shares give 25/10 = 2 plus 1 for the
			// remainder 5, so 3; 30 give exactly 3; 0 shares give 0.
			minPurchase = totalShares / 10 + (totalShares % 10 > 0 ? 1 : 0);
			selfPurchaseEdit.setHint("最少认购" + minPurchase + "元");
			// Prefilling with the minimum lets the default amount pass the lower-bound check.
			selfPurchaseEdit.setText(minPurchase + "");
			floorsEdit.setText("");// 清空保底
		} catch (Exception ex) {
			Log.e("iws", "hemaiStart updateShow e:" + ex);
		}

		accountText.setText(Html.fromHtml("账户 <font color=\"#d24c0a\">"+CbbApplication.balance+"</font>"));
	}

	@Override
	protected void ViewInit() {
		topView = (TopView) findViewById(R.id.top);
		totalText = (TextView) findViewById(R.id.total_text);
		shareCountText = (TextView) findViewById(R.id.share_count_text);
		tipText = (TextView) findViewById(R.id.tip_text);
		submitButton = (Button) findViewById(R.id.submit_button);

		guaranteeLayout = (RelativeLayout) findViewById(R.id.guarantee_layout);
		shieldLayout = (RelativeLayout) findViewById(R.id.shield_layout);
		shieldSpinner = (Spinner) findViewById(R.id.shield_spinner);

		deductLayout = (RelativeLayout) findViewById(R.id.deduct_layout);
		deductSpinner = (Spinner) findViewById(R.id.deduct_spinner);

		selfPurchaseEdit = (EditText) findViewById(R.id.self_purchase_edit);
		floorsEdit = (EditText) findViewById(R.id.floors_edit);
		infoEdit = (EditText) findViewById(R.id.info_edit);
		accountText = (TextView) findViewById(R.id.account_text);

		commissionHelpIcon = (ImageView) findViewById(R.id.commission_help_icon);
		guaranteeHelpIcon = (ImageView) findViewById(R.id.guarantee_help_icon);
		commissionHelpText = (TextView) findViewById(R.id.commission_help_text);
		guaranteeHelpText = (TextView) findViewById(R.id.guarantee_help_text);
	}

	@Override
	protected void Destroy() {
	}

	@Override
	protected void ViewListen() {
		submitButton.setOnClickListener(this);
		commissionHelpIcon.setOnClickListener(this);
		guaranteeHelpIcon.setOnClickListener(this);
		commissionHelpText.setOnClickListener(this);
		guaranteeHelpText.setOnClickListener(this);

		// 自购、保底填充框
		selfPurchaseEdit.addTextChangedListener(new HemaiStartInputWatcher(this));
		floorsEdit.addTextChangedListener(new HemaiStartInputWatcherAlt(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.submit_button:
			// Repeats the tip checks in the same order using selfPurchase and floors as last
			// stored; only updatePurchaseTip assigns them in this code, so they reflect the last
			// parse of the two fields.
			if (postData == null) {
				AppUtils.showCenterToast(context, "数据有误");
			} else if (selfPurchase < minPurchase) {
				AppUtils.showCenterToast(context, "最少认购" + minPurchase + "元");
			} else if (selfPurchase > totalShares) {
				AppUtils.showCenterToast(context, "最多认购" + totalShares + "元");
			} else if ((selfPurchase + floors) > totalShares) {
				AppUtils.showCenterToast(context, "认购金额+保底金额不能大于总金额");
			} else {
				// Passing every check only opens a confirmation dialog; nothing is submitted from
				// here.
				MessageDialog2.show(context, "确认", "确认发起合买?", new HemaiStartConfirmClick(this))
						.show();
			}
			break;
		// Icon and text of each help topic share one case, so tapping either opens the same dialog
		// with one confirm button and an empty second button label.
		case R.id.guarantee_help_text:
		case R.id.guarantee_help_icon:
				MessageDialog2
						.showWithTitle(
								context,
								"什么是保底",
								"指发起人承诺合买截止后，如果方案还没有满员，发起人再投入先前承诺的金额以最大限度让方案成交。保底时，系统将暂时冻结保底资金，在合买截止时如果方案还未满员的话，系统将会用冻结的保底资金去认购方案。如果在合买截止前方案已经满员，系统会解冻保底资金。",
								"确定", new HemaiStartDismissListener(this), "",
								(DialogInterface.OnClickListener) null).show();
			break;
		case R.id.commission_help_text:
		case R.id.commission_help_icon:
				MessageDialog2
						.showWithTitle(
								context,
								"什么是提成",
								"指合买方案发起人对方案设置的提成比例，提成比例设定为0%-8%之间，如果方案中奖又有盈利(税后奖金-合买方案总金额>0)，您就可以获得的税后奖金提成.提成金额=税后奖金×提成比例，方案不盈利将没有提成。\n\n"+
								"例如：合买方案总金额为10000元，税后奖金为20000元，盈利金额为（20000-10000）元，提成比例为8%，最后您的提成金额是（20000-10000）*8%=800元。",
								"确定", new HemaiStartCancelListener(this), "",
								(DialogInterface.OnClickListener) null).show();
			break;
		default:
			break;
		}
	}

}
