/*
 * Android betting screen for picking teams in a champion market. It loads the current champion
 * data asynchronously, shows the teams in a grid bound to the champions list, and recalculates the
 * selection summary in updateSummary. It submits a single JSON-encoded bet after a confirmation
 * dialog. The champions, selectedChampions, multiple, selectedCount, totalPrice, issue and
 * playType fields are shared between the summary, the validation in onClick and submitBet.
 * ViewInit has to bind the views before updateSummary, resetSelection or togglePanel touch them.
 */
package com.brarevio.lottery.buy;

import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarevio.lottery.BaseActivity;
import com.brarevio.lottery.CbbApplication;
import com.brarevio.lottery.LoginActivity;
import com.brarevio.lottery.R;
import com.brarevio.lottery.adapter.BetChampionAdapter;
import com.brarevio.lottery.adapter.PlayCodeAdapter;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.BetChampionModel;
import com.brarevio.lottery.model.BetPostModel;
import com.brarevio.lottery.model.BetResultModel;
import com.brarevio.lottery.model.CurrentChampionData;
import com.brarevio.lottery.model.PlayCodeModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.MessageDialog2;
import com.brarevio.lottery.view.NumberSelectView;
import com.brarevio.lottery.view.TopView;

import java.util.ArrayList;

public class BuyChampionActivity extends BaseActivity implements
		View.OnClickListener {

	// Top
	TopView topView;

	// Layout
	private RelativeLayout numberPanel;
	private RelativeLayout contentLayout;
	private RelativeLayout bettingLayout;


	private Animation showAnimation;
	private Animation hideAnimation;
	

	// No content layout
	TextView hintText;// 没有赛事

	// Bottom
	private RelativeLayout bottomBar;
	TextView accountText;// User info
	NumberSelectView multipleSelect;// Multiple
	private Button clearButton;
	private TextView totalText;// Coin
	private TextView countText;// Bet
	private Button submitButton;// Purchase

	GridView championGrid;// Game Selection
	BetChampionAdapter championAdapter;

	GridView playCodeGrid;// Play Type
	ArrayList<PlayCodeModel> playCodes;
	PlayCodeAdapter playCodeAdapter;
	
	/**
	 * Starts on the same code as play-code position 0, which ViewInit marks as selected.
	 */
	String playType = "guanjun2";//World Cup 
	/**
	 * Stays empty until loaded data fills it, and the purchase button refuses to submit while it
	 * is empty.
	 */
	String issue = "";

	BaseDataModel<CurrentChampionData> championData = new BaseDataModel<CurrentChampionData>();
	ArrayList<BetChampionModel> champions = new ArrayList<BetChampionModel>();
	int multiple = 1;// Current Multiple 
	int selectedCount = 0;// Selected Bet
	int totalPrice = 0;// Total Coins
	ArrayList<BetChampionModel> selectedChampions = new ArrayList<BetChampionModel>();
	BaseDataModel<ArrayList<BetResultModel>> resultData = new BaseDataModel<ArrayList<BetResultModel>>();
	
	/**
	 * Rebuilds selectedChampions from the isSelected flags, then prices each bet at 2 coins times
	 * the multiple. For example, 3 teams at multiple 4 give 2*3*4 = 24, shown as "24元" and "3注4倍".
	 */
	final void updateSummary() {
		if (champions != null) {
			selectedChampions.clear();
			for (int i = 0; i < champions.size(); i++) {
				if (champions.get(i).isSelected) {
					selectedChampions.add(champions.get(i));
				}
			}
		}
		
		//Count bet = 2 coins * multiple *count of bet
		multiple = 1;
		totalPrice = 0;
		selectedCount = selectedChampions.size();
		if (selectedCount > 0) {
			multiple = multipleSelect.getValue();
			totalPrice = 2 * selectedCount *multiple;

			// 更新底部信息显示
			totalText.setText(selectedCount * 2  * multiple + "元");
			countText.setText(selectedCount + "注" + multiple + "倍");
		} else {
			totalText.setText("选择至少一项");
			countText.setText("");
		}
	}

	/**
	 * 获取已经选择的球队ID（编号）
	 */
	private String getSelectedSeqs() {
		if (selectedChampions != null) {
			String seqs = "";
			for (int i = 0; i < selectedChampions.size(); i++) {
				seqs += selectedChampions.get(i).seq;
				if (i != selectedChampions.size() - 1) {
					seqs += ",";
				}
			}
			return seqs;
		} else {
			return "";
		}
	}
	
	/**
	 * Leaves at once when nothing is selected; otherwise it asks for confirmation first, because
	 * leaving discards the chosen teams.
	 */
	final void handleBack() {
		if (selectedChampions == null
				|| selectedChampions.size() == 0) {
			finish();
		} else {
			MessageDialog2.show(context, "提示",
					"返回购彩大厅将清空已选球队",
					new ChampionFinishListener(this)).show();
		}
	}

	// Clears all selected teams and resets the multiple and summary
	final void resetSelection() {
		// Clears every isSelected flag and refreshes the adapter so the grid redraws.
		// updateSummary then recomputes from the cleared flags, which also puts the
		// empty-selection prompt into the bottom bar.
		if (champions != null && selectedChampions != null) {
			multiple = 1;
			selectedCount = 0;
			totalPrice = 0;
			multipleSelect.setValue(1);
			selectedChampions.clear();
			for (int i = 0; i < champions.size(); i++) {
				champions.get(i).isSelected = false;
			}
			championAdapter.notifyDataSetChanged();
			updateSummary();
		}
	}

	@Override
	protected void AppInit() {
		setContentView(R.layout.buy_champion_layout);
		showAnimation = AnimationUtils.loadAnimation(context, R.anim.push_up_in);
		hideAnimation = AnimationUtils.loadAnimation(context, R.anim.push_up_out);
	}

	@Override
	protected void DataInit() {

		// param is shared with submitBet, so clearing it here drops any earlier "data" entry
		// before the load request uses "type".
		param.clear();
		param.put("type", playType);

		doAsync(new ChampionLoadingStarter(this), new ChampionCurrentDataTask(this), new ChampionCurrentDataHandler(this));
		// The balance is read once, at load time, and is not refreshed by the code below.
		accountText.setText(Html.fromHtml("账户 "
				+ "<font color=\"#d24c0a\">" + CbbApplication.balance
				+ "</font>"));
	}

	@Override
	protected void Destroy() {

	}

	@Override
	protected void ViewInit() {
		topView = (TopView) findViewById(R.id.buy_champion_top);
		topView.setDefaultBackground();
		topView.resetLeftText();
		
		bettingLayout = (RelativeLayout) findViewById(R.id.buy_champion_main_content);
		contentLayout = (RelativeLayout) findViewById(R.id.buy_champion_content);
		hintText = (TextView) findViewById(R.id.buy_champion_text_nogame);
		bottomBar = (RelativeLayout) findViewById(R.id.layout_source_buttombar);
		accountText = (TextView) findViewById(R.id.buy_champion_text_total);
		multipleSelect = (NumberSelectView) findViewById(R.id.buy_number_layout);
		clearButton = (Button) findViewById(R.id.buy_champion_button_reset);
		totalText = (TextView) findViewById(R.id.buy_champion_total_money);
		countText = (TextView) findViewById(R.id.buy_champion_total_count);
		submitButton = (Button) findViewById(R.id.buy_champion_button_purchase);
		
		championGrid = (GridView) findViewById(R.id.buy_champion_gridview);
		championAdapter = new BetChampionAdapter(context, champions);
		championGrid.setAdapter(championAdapter);
		
		numberPanel = (RelativeLayout) findViewById(R.id.buy_champion_right);
		
		playCodeGrid = (GridView) findViewById(R.id.buy_champion_playcode);
		// Exactly two play codes are offered, and the grid uses two columns so they sit side by
		// side.
		playCodes = new ArrayList<PlayCodeModel>();
		PlayCodeModel playCode = new PlayCodeModel();
		playCode.playCode = "guanjun2";
		playCode.playName = "世界杯冠军";
		playCodes.add(playCode);
		PlayCodeModel playCode2 = new PlayCodeModel();
		playCode2.playCode = "guanjun3";
		playCode2.playName = "世界杯冠亚军";
		playCodes.add(playCode2);
		playCodeAdapter = new PlayCodeAdapter(context, playCodes);
		playCodeGrid.setAdapter(playCodeAdapter);
		playCodeGrid.setNumColumns(2);
		playCodeAdapter.setSelectedPosition(0);
		
	}

	@Override
	protected void ViewListen() {
		topView.setActionListener(new WanfaClickListener(this));
		topView.setBackListener(new ChampionRefreshListener(this));
		topView.setToggleListener(new ChampionLoadListener(this));
		clearButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		multipleSelect.setUnitType(1);
		multipleSelect.setSelectListener(new ChampionGridClickListener(this));
		championGrid.setOnItemClickListener(new ChampionBallItemClickListener(this));
		playCodeGrid.setOnItemClickListener(new ChampionPlayCodeClickListener(this));

	}

	public final void togglePanel() {

		// The animation starts before the visibility flips, so the hide animation plays while the
		// panel becomes GONE.
		if (numberPanel.getVisibility() == View.VISIBLE) {
			numberPanel.startAnimation(hideAnimation);
			numberPanel.setVisibility(View.GONE);
		} else {
			numberPanel.startAnimation(showAnimation);
			numberPanel.setVisibility(View.VISIBLE);
		}
	}

	// Submit
	protected final void submitBet() {
		
		// Bet Data
		ArrayList<BetPostModel> bet = new ArrayList<BetPostModel>();
		// Sends one bet entry that uses playType as both name and playcode. It takes multiple and
		// totalPrice as the last updateSummary left them, so the stored summary must match the
		// current selection.
		BetPostModel betModel = new BetPostModel();
		betModel.issueamount = 1;
		betModel.name = playType;
		betModel.issue = issue;
		betModel.playcode = playType;
		betModel.multiples = multiple;
		betModel.numberselection = getSelectedSeqs();
		betModel.price = totalPrice;
		bet.add(betModel);
				
		// "data" is added without clearing param, so the "type" entry set in DataInit is sent
		// along with it.
		param.put("data", gson.toJson(bet));
		Log.e("iws", "p:" + gson.toJson(bet));
		doAsync(new ChampionProgressShower(this), new ChampionRequestTask(this), new ChampionBetResponseHandler(this));
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		switch (id) {
		case R.id.buy_champion_button_purchase:// Bet
			// Runs on every purchase tap, before any of the checks below.
			AppUtils.moveGameToFront(context, playType);
			// The checks run in order: login, then at least one team, then a known issue, then a
			// non-zero multiple. Only when all pass does the confirmation dialog open, with the
			// total in coins.
			if (CbbApplication.token.equals("")) {
				AppUtils.startActivity(context, LoginActivity.class,null);
				AppUtils.showCenterToast(context, "你还没有登录 ，请先登录");
			} else if (selectedCount <= 0) {
				AppUtils.showCenterToast(context, "至少选择一项");
			} else if(issue.equals("")) {
				AppUtils.showCenterToast(context, "未能获取当期数据");
			} else if (multiple == 0) {
				AppUtils.showCenterToast(context, "倍数最小为1");
			} else {// Confirm Bet
				String msg;
				msg = "订单总额" + totalPrice + "元,确认提交订单?";
				MessageDialog2.show(context, "确认", msg,
						new ChampionDialogOkListener(this)).show();
			}
			break;
		// Clearing always asks for confirmation, even when nothing is selected.
		case R.id.buy_champion_button_reset:// Clear
			MessageDialog2.show(context, "提示", "确认清除已选球队?",
					new ChampionResetDialogListener(this)).show();
			break;

		}// switch
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the back key so handleBack decides whether to finish; every
		// other key returns false.
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			handleBack();
			return true;
		}
		else{
			return false;
		}
	}
}
