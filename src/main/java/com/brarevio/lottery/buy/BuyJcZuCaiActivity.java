/*
 * Drives the betting screen for the 14-match and pick-nine football pools, chosen by the
 * "gamecode" extra. The four init overrides read the game code, inflate and wire the views, set up
 * the header and request the current issue through loadMatches. showIssueData rebuilds the issue
 * picker and the match rows from that response, carries earlier picks over by row position, and
 * then calls loadOdds for the listed schedule ids. refreshTotals turns the adapter's pick
 * statistics into selectedCount, multiples and price. The buy dialog, joint-buy and submit paths
 * all read those three fields.
 */
package com.brarevio.lottery.buy;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarevio.lottery.CbbApplication;
import com.brarevio.lottery.HemaiStartActivity;
import com.brarevio.lottery.LoginActivity;
import com.brarevio.lottery.R;
import com.brarevio.lottery.WanfaActivity;
import com.brarevio.lottery.adapter.BetSelectionAdapter;
import com.brarevio.lottery.adapter.PlayCodeAdapter;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.BetPostModel;
import com.brarevio.lottery.model.BetResultModel;
import com.brarevio.lottery.model.CurrentGameItem;
import com.brarevio.lottery.model.CurrentZuCaiData;
import com.brarevio.lottery.model.JcListItemModel;
import com.brarevio.lottery.model.PlayCodeModel;
import com.brarevio.lottery.model.ZuCaiMatchDataModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.MessageDialog2;
import com.brarevio.lottery.view.NumberSelectView;
import com.brarevio.lottery.view.PullToRefreshView;
import com.brarevio.lottery.view.TopView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 胜负彩（14场/任九）投注页
 */
public class BuyJcZuCaiActivity extends BuyZucaiBaseActivity implements View.OnClickListener {

	TopView topView;
	private RelativeLayout containerLayout;

	BetSelectionAdapter matchAdapter;

	TextView countText;
	private CheckBox danCheckBox;
	private ImageView ruleIcon;

	protected RelativeLayout playCodeLayout;
	protected GridView playCodeGrid;
	protected ArrayList<PlayCodeModel> playCodes;
	protected PlayCodeAdapter playCodeAdapter;
	private Animation showAnim;
	private Animation hideAnim;

	private RelativeLayout bottomBar;
	NumberSelectView numberSelectView;
	private Button clearButton;
	private TextView totalMoneyText;
	private TextView hintText;
	TextView balanceText;
	private Button buyButton;

	private RelativeLayout sideLayout;
	private ListView matchListView;

	PullToRefreshView refreshView;

	/**
	 * Defaults to the 14-match game and is replaced by the "gamecode" extra in initPlayData. It
	 * also picks the title, hint texts and play codes.
	 */
	String gameCode = "ZuCai14";
	String title = "";

	String issueNumber = "";

	protected boolean autoLoad = true;

	BaseDataModel<CurrentZuCaiData> zuCaiData = new BaseDataModel<CurrentZuCaiData>();

	ArrayList<JcListItemModel> listItems = new ArrayList<JcListItemModel>();
	/**
	 * Snapshot of the previous rows, keyed by row position rather than schedule id, so that
	 * showIssueData can copy picks onto the rebuilt rows.
	 */
	HashMap<Integer, JcListItemModel> savedItems = new HashMap<Integer, JcListItemModel>();
	ArrayList<CurrentGameItem> gameItems;

	/**
	 * Bet multiple. It stays 1 whenever no bet is counted, because refreshTotals only reads the
	 * number picker when selectedCount is above zero.
	 */
	int multiples = 1;
	int selectedCount = 0;
	/**
	 * Order total in yuan, kept as bets × 2 × multiples by refreshTotals.
	 */
	int price = 0;

	/**
	 * Set from matchAdapter.getBetStatistics(). Index 1 is read as the number of picked matches
	 * and index 2 as the number of bets. It stays null until refreshTotals first runs.
	 */
	int[] selectionCounts = null;

	BaseDataModel<ArrayList<BetResultModel>> resultData = new BaseDataModel<ArrayList<BetResultModel>>();

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.rlPlayCodeLayout:
			toggleBar();
			break;

		case R.id.ivRuleIcon:
			Bundle bundle = new Bundle();
			bundle.putString("gamecode", gameCode);
			AppUtils.startActivity(context, WanfaActivity.class, bundle);
			break;

		case R.id.btnClear:
			MessageDialog2.show(context, "提示", "确认清除已选比赛?",
					new CancelDialogListener2(this)).show();
			break;
		// The checks run in a fixed order: login, then at least one bet, then a known issue, then
		// a nonzero multiple. Each failure shows a toast and returns, so the confirm dialog only
		// appears once all four pass, and it quotes the current price.
		case R.id.btnBuy:
			AppUtils.moveGameToFront(context, gameCode);
			if (CbbApplication.token.equals("")) {
				AppUtils.startActivity(context, LoginActivity.class, null);
				AppUtils.showCenterToast(context, "你还没有登录 ，请先登录");
				return;
			}
			if (selectedCount <= 0) {
				if (gameCode.equals("ZuCai14")) {
					AppUtils.showCenterToast(context, "请选择满14场比赛");
				} else if (gameCode.equals("ZuCai9")) {
					AppUtils.showCenterToast(context, "请选择满9场比赛");
				}
				return;
			}
			if (issueNumber.equals("")) {
				AppUtils.showCenterToast(context, "未能获取当期数据");
				return;
			}
			if (multiples == 0) {
				AppUtils.showCenterToast(context, "倍数最小为1");
				return;
			}
			MessageDialog2.show(context, "确认",
					"订单总额" + price + "元,确认提交订单?",
					new RefreshDialogListener2(this)).show();
			break;
		}
	}

	@Override
	protected final void initPlayData() {
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			// When extras exist, the code is taken from them; otherwise the ZuCai14 default stays.
			// Any code other than the two known ones leaves title empty.
			gameCode = bundle.getString("gamecode");
		}
		if (gameCode.equals("ZuCai14")) {
			title = "胜负彩14场";
		} else if (gameCode.equals("ZuCai9")) {
			title = "胜负彩任九";
		}

		showAnim = AnimationUtils.loadAnimation(context, R.anim.slide_drop_down);
		hideAnim = AnimationUtils.loadAnimation(context, R.anim.slide_drop_up);
	}

	@Override
	protected final void initChooseViews() {
		View view = LayoutInflater.from(context)
				.inflate(R.layout.buy_jc_zucai, null);
		frameLayout.addView(view);

		// 头部视图
		topView = (TopView) view.findViewById(R.id.topView);

		containerLayout = (RelativeLayout) view
				.findViewById(R.id.rlContainerLayout);

		playCodeLayout = (RelativeLayout) view
				.findViewById(R.id.rlPlayCodeLayout);
		playCodeGrid = (GridView) view.findViewById(R.id.gvPlayCodeGrid);

		sideLayout = (RelativeLayout) view.findViewById(R.id.rlSideLayout);

		countText = (TextView) view.findViewById(R.id.tvCountText);
		danCheckBox = (CheckBox) view.findViewById(R.id.cbDanCheckBox);
		ruleIcon = (ImageView) view.findViewById(R.id.ivRuleIcon);

		bottomBar = (RelativeLayout) view.findViewById(R.id.rlBottomBar);
		numberSelectView = (NumberSelectView) view
				.findViewById(R.id.nsvNumberSelect);
		clearButton = (Button) view.findViewById(R.id.btnClear);
		totalMoneyText = (TextView) view.findViewById(R.id.tvTotalMoneyText);
		hintText = (TextView) view.findViewById(R.id.tvHintText);
		balanceText = (TextView) view.findViewById(R.id.tvBalanceText);
		buyButton = (Button) view.findViewById(R.id.btnBuy);

		matchListView = (ListView) view.findViewById(R.id.lvMatchListView);
		// The adapter is built from listItems, and the rest of this class only clears and refills
		// that list and never reassigns it.
		matchAdapter = new BetSelectionAdapter(context, listItems, gameCode);
		matchListView.setAdapter(matchAdapter);

		if (gameCode.equals("ZuCai14")) {
			hintText.setText("请选择14场");
		} else if (gameCode.equals("ZuCai9")) {
			hintText.setText("请选择9-14场");
		}

		// Looked up on the activity rather than on the inflated view, after that view has been
		// added to frameLayout.
		refreshView = (PullToRefreshView) findViewById(R.id.main_pull_refresh_view);

	}

	@Override
	protected final void initBetData() {
		ruleIcon.setOnClickListener(this);
		playCodeLayout.setOnClickListener(this);
		clearButton.setOnClickListener(this);
		buyButton.setOnClickListener(this);

		// Multiples are capped at 99999 by the picker; price is computed from whatever value it
		// returns.
		numberSelectView.setUnitType(1);
		numberSelectView.setMaxValue(99999);
		numberSelectView.setSelectListener(new ZuCaiPartClickListener(this));

		matchAdapter.setSelectionListener(new ListReloadCallback(this));
		danCheckBox.setOnCheckedChangeListener(new SelectAllCheckedListener(this));

		// 下拉列表设置刷新监听
		refreshView.setOnHeaderRefreshListener(new RetryCallback2(this));

	}

	@Override
	protected final void initOmissionData() {
		topView.setDefaultBackground();
		topView.resetLeftText();
		topView.setTitle(title);
		topView.setSubmitButton("发起合买", new BetClickListener(this));
		topView.setBackListener(new ReloadListener(this));
		// An empty secondType sends only the game type, so the first load asks for the default
		// current issue.
		loadMatches("");
		balanceText.setText(CbbApplication.balance + "");
	}

	// 根据当期数据重建期号列表和比赛列表，并保留原有的选择
	final void showIssueData(CurrentZuCaiData data) {
		// Current rows are copied into savedItems before listItems is cleared, because the loop
		// further down restores picks from that copy.
		gameItems = new ArrayList<CurrentGameItem>();
		savedItems.clear();
		if (listItems != null && listItems.size() > 0) {
			for (int index = 0; index < listItems.size(); index++) {
				JcListItemModel item = listItems.get(index);
				savedItems.put(index, item);
			}
		}
		listItems.clear();
		if (data.entityList != null) {
			gameItems.addAll(data.entityList);
		}
		// The issue picker is built only when the response lists more than one issue. For example,
		// title "胜负彩14场" with issue "15001" shows "14场 001期"; this needs issueNumber to have at
		// least three characters.
		if (gameItems.size() > 1) {
			topView.showDetail(title.replace("胜负彩", "") + " "
					+ issueNumber.substring(issueNumber.length() - 3) + "期");
			topView.setToggleListener(new ZuCaiRefreshListener(this));
			playCodes = new ArrayList<PlayCodeModel>();
			// Stays 0 when no listed issue equals issueNumber, so the first issue is then
			// highlighted.
			int selectedIndex = 0;
			for (int index = 0; index < gameItems.size(); index++) {
				PlayCodeModel playCode = new PlayCodeModel();
				playCode.playCode = gameItems.get(index).issue;
				playCode.playName = String.valueOf(gameItems.get(index).issue) + "期";
				playCodes.add(playCode);
				if (gameItems.get(index).issue.equals(issueNumber)) {
					selectedIndex = index;
				}
			}
			playCodeAdapter = new PlayCodeAdapter(context, playCodes);
			playCodeGrid.setAdapter(playCodeAdapter);
			playCodeAdapter.setSelectedPosition(selectedIndex);
			playCodeGrid.setOnItemClickListener(new PlayCodeClickListener(this));
		} else {
			topView.setTitle(title);
		}
		if (data.dataList != null) {
			for (int i = 0; i < data.dataList.size(); i++) {
				try {
					ZuCaiMatchDataModel match = data.dataList.get(i);
					// Odds arrive as "win,draw,lose". For example, "1.50,3.20,5.00" gives labels
					// "胜 1.50", "平 3.20" and "负 5.00". It also gives lowbet 1, because win is
					// strictly the lowest. If any two odds tie for the lowest, none of the
					// branches sets lowbet.
					String[] odds = match.odds.split(",");
					JcListItemModel item = new JcListItemModel();
					// Two-digit row numbers: i = 0 gives "01", i = 8 gives "09", i = 9 gives "10".
					item.infoStr1 = i < 9 ? "0" + (i + 1) : "" + (i + 1);
					item.infoStr2 = match.LeagueName;
					item.infoStr3 = match.MatchTime;
					item.hostStr1 = match.HomeTeamName;
					item.hostStr2 = "胜 " + odds[0];
					item.vsStr1 = "VS";
					item.vsStr2 = "平 " + odds[1];
					item.guestStr1 = match.GuestTeamName;
					item.guestStr2 = "负 " + odds[2];
					float winOdds = Float.parseFloat(odds[0]);
					float drawOdds = Float.parseFloat(odds[1]);
					float loseOdds = Float.parseFloat(odds[2]);
					// 标记赔率最低的一项
					if (winOdds < drawOdds && winOdds < loseOdds) {
						item.lowbet = 1;
					} else if (drawOdds < winOdds && drawOdds < loseOdds) {
						item.lowbet = 2;
					} else if (loseOdds < winOdds && loseOdds < drawOdds) {
						item.lowbet = 3;
					}
					item.scheduleId = String.valueOf(match.ScheduleId);
					item.briefingShowType = 1;
					// Picks and the dan flag are copied by position. Row i keeps row i's old
					// choices even if a different match now sits at that position.
					if (savedItems.containsKey(i)) {
						JcListItemModel saved = savedItems.get(i);
						item.hostSelected = saved.hostSelected;
						item.vsSelected = saved.vsSelected;
						item.guestSelected = saved.guestSelected;
						item.isdan = saved.isdan;
					}
					listItems.add(item);
				} catch (Exception e) {
					AppUtils.debugLog("getJcItemData e:" + e);
				}
			}
		}
		loadOdds();
	}

	final void loadMatches(final String secondType) {
		param.put("type", gameCode);
		// secondtype is added only for a non-empty value, such as an issue chosen from the picker.
		if (!secondType.equals("")) {
			param.put("secondtype", secondType);
		}
		doAsync(new ConditionalProgressCallback(BuyJcZuCaiActivity.this),
				new CurrentIssueRequestTask(BuyJcZuCaiActivity.this),
				new CurrentIssueHandler(BuyJcZuCaiActivity.this));
	}

	/**
	 * Zeroes every total and sets the picker back to 1 before clearing the adapter. refreshTotals
	 * then recomputes from the now-empty selection and restores the hint text.
	 */
	final void resetSelection() {
		multiples = 1;
		selectedCount = 0;
		price = 0;
		selectionCounts = null;
		numberSelectView.setValue(1);
		matchAdapter.clearSelections();
		refreshTotals();
	}

	final void refreshTotals() {
		selectionCounts = matchAdapter.getBetStatistics();

		multiples = 1;
		price = 0;
		// Bet count, for example 4 bets at multiple 3 give a price of 4 × 2 × 3 = 24 yuan.
		selectedCount = selectionCounts[2];

		if (selectedCount > 0) {
			multiples = numberSelectView.getValue();
			price = selectedCount * 2 * multiples;
			totalMoneyText.setText(price + "元");
			hintText.setText(selectedCount + "注" + multiples + "倍");
		} else {
			if (gameCode.equals("ZuCai14")) {
				hintText.setText("请选择14场");
			} else if (gameCode.equals("ZuCai9")) {
				hintText.setText("请选择9-14场");
			}
			// With no complete bet, the total text shows how many matches are picked so far
			// instead of a price.
			totalMoneyText.setText("已选择" + selectionCounts[1] + "场");
		}
	}

	final void loadOdds() {
		// 若缺少比赛数据，则不发送请求
		if (listItems.size() == 0) {
			return;
		}

		// 将比赛ID合并后发送请求
		String scheduleIds = "";
		for (int i = 0; i < listItems.size(); i++) {
			scheduleIds += listItems.get(i).scheduleId + ",";
		}
		// Removes the last comma, for example "101,102," becomes "101,102".
		scheduleIds = scheduleIds.substring(0, scheduleIds.length() - 1);
		// param is cleared first, so the type and secondtype keys from loadMatches are not sent
		// with this request.
		param.clear();
		param.put("scheduleIds", scheduleIds);
		doAsync(new NoOpPreExecuteCallback(BuyJcZuCaiActivity.this),
				new ConfigDataRequestTask(BuyJcZuCaiActivity.this),
				new ScoreUpdateHandler(BuyJcZuCaiActivity.this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed and routed to handleBack; every other key returns false without
		// reaching the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			handleBack();
			return true;
		}
		return false;
	}

	final void handleBack() {
		// The dialog is shown only when refreshTotals has run and at least one match is picked;
		// otherwise the screen closes at once.
		if (selectionCounts != null && selectionCounts[1] != 0) {
			MessageDialog2.show(context, "提示", "返回购彩大厅将清空已选比赛",
					new FinishDialogListener2(this))
					.show();
		} else {
			finish();
		}
	}

	protected final void startJointBuy() {
		ArrayList<BetPostModel> list = new ArrayList<BetPostModel>();
		BetPostModel model = new BetPostModel();
		model.issueamount = 1;
		model.name = gameCode;
		model.issue = issueNumber;
		model.multiples = multiples;
		String numberSelection = matchAdapter.buildBetCode();
		model.numberselection = numberSelection;

		// The play code depends on the game and the bet count. ZuCai14 uses 02 for several bets
		// and 01 for one. ZuCai9 uses 03 first whenever the bet code contains "@", then 02 or 01
		// by count.
		if (gameCode.equals("ZuCai14")) {
			if (selectedCount > 1) {
				model.playcode = "117-00-02";
			} else {
				model.playcode = "117-00-01";
			}
		} else if (gameCode.equals("ZuCai9")) {
			if (numberSelection.contains("@")) {
				model.playcode = "118-00-03";
			} else if (selectedCount > 1) {
				model.playcode = "118-00-02";
			} else {
				model.playcode = "118-00-01";
			}
		}
		model.price = price;
		list.add(model);

		// This activity is stored in CbbApplication.screenToFinish before the joint-buy screen
		// opens with the bet list.
		CbbApplication.screenToFinish = this;

		Bundle bun = new Bundle();
		// The single-entry list travels to HemaiStartActivity as a Serializable under "betlist".
		bun.putSerializable("betlist", list);

		AppUtils.startActivity(context, HemaiStartActivity.class, bun);
	}

	protected final void submitBet() {
		ArrayList<BetPostModel> list = new ArrayList<BetPostModel>();
		BetPostModel model = new BetPostModel();
		model.issueamount = 1;
		model.name = gameCode;
		model.issue = issueNumber;
		model.multiples = multiples;
		// Builds the same single BetPostModel as startJointBuy, with the same play-code rules.
		// Here it is posted as JSON under "data" instead of being handed to another screen.
		String numberSelection = matchAdapter.buildBetCode();
		model.numberselection = numberSelection;
		Log.e("iws", numberSelection);

		if (gameCode.equals("ZuCai14")) {
			if (selectedCount > 1) {
				model.playcode = "117-00-02";
			} else {
				model.playcode = "117-00-01";
			}
		} else if (gameCode.equals("ZuCai9")) {
			if (numberSelection.contains("@")) {
				model.playcode = "118-00-03";
			} else if (selectedCount > 1) {
				model.playcode = "118-00-02";
			} else {
				model.playcode = "118-00-01";
			}
		}
		model.price = price;
		list.add(model);
		param.put("data", gson.toJson(list));
		Log.e("iws", "p:" + gson.toJson(list));
		doAsync(new ShowProgressCallback(BuyJcZuCaiActivity.this),
				new IssueDataRequestTask(BuyJcZuCaiActivity.this),
				new BetResultHandler(BuyJcZuCaiActivity.this));
	}

	public final void toggleBar() {
		// The animation is started before the visibility change. Showing and hiding both switch
		// between VISIBLE and GONE.
		if (playCodeLayout.getVisibility() == View.VISIBLE) {
			playCodeLayout.startAnimation(hideAnim);
			playCodeLayout.setVisibility(View.GONE);
		} else {
			playCodeLayout.startAnimation(showAnim);
			playCodeLayout.setVisibility(View.VISIBLE);
		}

	}

}
