/*
 * Screen base for choosing lottery numbers, collecting them into a bet list and paying for them;
 * game-specific subclasses fill it in through the abstract hooks such as setupGame,
 * onPlayCodeChanged, resetSelection and placeBet. Setup runs through the overrides AppInit,
 * ViewInit, ViewListen and DataInit: they read the intent's game code and saved list, bind views
 * and listeners, and schedule BuyBaseTimerTask every 1000 ms, while tickCountdown lowers countdown
 * and reports when the issue should be refreshed. toggleChoosePanel swaps between the number
 * chooser and the bet list, whose totals refreshAward recomputes from buyListItems, the multiple
 * selector and the chase view. Below the issue bar, chartMode and chartType choose between
 * omission, cold-hot and, for 11x5 games, the trend chart drawn by drawChart11x5. Orders leave
 * through showBetConfirmDialog, startHemai or submitBets, which turn list items into BetPostModel
 * records.
 */
package com.brarevio.lottery.buy;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.BaseActivity;
import com.brarevio.lottery.BrowserActivity;
import com.brarevio.lottery.BuyRecordListActivity;
import com.brarevio.lottery.CbbApplication;
import com.brarevio.lottery.HemaiStartActivity;
import com.brarevio.lottery.LoginActivity;
import com.brarevio.lottery.adapter.BuyListAdapter;
import com.brarevio.lottery.adapter.OpenResultAdapter;
import com.brarevio.lottery.adapter.PlayCodeAdapter;
import com.brarevio.lottery.buy.klpk3.BuyKlpk3IssueView;
import com.brarevio.lottery.buy.kuai3.BuyKuai3IssueView;
import com.brarevio.lottery.chart.ChartCell;
import com.brarevio.lottery.chart.TrendChartsAllOmissionActivity;
import com.brarevio.lottery.listener.RefreshListener;
import com.brarevio.lottery.model.AllOmissionListModel;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.BetDataInnerModel;
import com.brarevio.lottery.model.BetPostModel;
import com.brarevio.lottery.model.BetResultModel;
import com.brarevio.lottery.model.BonusPlusModel;
import com.brarevio.lottery.model.BuyListItemModel;
import com.brarevio.lottery.model.ColdHotModel;
import com.brarevio.lottery.model.CurrentGameData;
import com.brarevio.lottery.model.GameModel;
import com.brarevio.lottery.model.LotteryOpenModel;
import com.brarevio.lottery.model.OmissionList;
import com.brarevio.lottery.model.OmissionModel;
import com.brarevio.lottery.model.PlayCodeModel;
import com.brarevio.lottery.model.PoallModel;
import com.brarevio.lottery.model.SmartZhuiqiModel;
import com.brarevio.lottery.model.WinningStatisticModel;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.BonusCalculator;
import com.brarevio.lottery.uitl.IssueUtils;
import com.brarevio.lottery.uitl.PlayCodeUtil;
import com.brarevio.lottery.uitl.PoallModelFactory;
import com.brarevio.lottery.uitl.ShakeDetector;
import com.brarevio.lottery.uitl.TextUtil;
import com.brarevio.lottery.uitl.TimeUtil;
import com.brarevio.lottery.view.BuyChoosePartView;
import com.brarevio.lottery.view.DrawTrendChartsView;
import com.brarevio.lottery.view.MessageDialog2;
import com.brarevio.lottery.view.NumberSelectView;
import com.brarevio.lottery.view.OpeningTipsView;
import com.brarevio.lottery.view.TabView;
import com.brarevio.lottery.view.TopView;
import com.brarevio.lottery.view.VerticalChangeView;
import com.brarevio.lottery.view.XListView;
import com.brarevio.lottery.view.ZhuihaoView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Random;
import java.util.Timer;

import net.simonvt.menudrawer.MenuDrawer;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BuyBaseActivity extends BaseActivity implements View.OnClickListener, RefreshListener {
	/**
	 * Static, so one value is shared by every instance; when it is non-zero, showBetConfirmDialog
	 * charges this amount instead of totalAmount for one confirmation and then sets it back to 0.
	 */
	public static int pendingAmount = 0;// 金额
	/**
	 * Shared generator behind randomInt and randomIndex.
	 */
	protected static Random random = new Random();
	/**
	 * Static chart choice read by loadChartData: 0 loads omission with no issue code, 1 loads
	 * omission for the newest row, 2 shows cold-hot data. DataInit seeds it from the saved
	 * preference, the omission and cold-hot tabs change and save it, and Destroy resets it to 0.
	 */
	public static int chartMode = 0; // 1遗漏 2冷热

	/* ========== 选号区 ========== */
	protected GridView numberGrid;
	protected VerticalChangeView changeView;
	protected TextView awardText;
	protected RelativeLayout tabsLayout;
	protected LinearLayout omissionTab;
	protected TextView omissionTabText;
	protected ImageView omissionTabIcon;
	protected LinearLayout coldHotTab;
	protected TextView coldHotTabText;
	protected ImageView coldHotTabIcon;
	protected LinearLayout allOmissionTab;
	protected TextView allOmissionTabText;
	protected ImageView allOmissionTabIcon;
	protected LinearLayout recordTab;
	protected TextView recordTabText;
	protected ImageView recordTabIcon;
	protected LinearLayout chartTab;
	protected TextView chartTabText;
	protected ImageView chartTabIcon;
	protected LinearLayout introTab;
	protected TextView introTabText;
	protected ImageView introTabIcon;
	protected LinearLayout rankTab;
	protected TextView rankTabText;
	protected ImageView rankTabIcon;
	protected GameModel game;
	protected BuyListAdapter buyListAdapter;
	protected ShakeDetector shakeListener;
	protected ArrayList<BetDataInnerModel> buyList;
	/**
	 * Colours read in AppInit; onStateChanged uses randomTextColor for the 机选 label and
	 * clearTextColor for the 清空 label.
	 */
	public int randomTextColor;
	public int clearTextColor;
	/**
	 * Count picker read into multipleValue by the multiple_ok_button handler; ViewInit and that
	 * handler both set it back to 5.
	 */
	protected NumberSelectView chaseCountSelect;

	/* ========== 投注列表 ========== */
	protected RelativeLayout betListLayout;
	protected TopView betListTopBar;
	protected Button zhuihaoButton;
	protected LinearLayout betListBottomBar;
	protected TextView amountText;
	protected TextView summaryText;
	protected Button confirmButton;
	protected XListView listView;
	protected LinearLayout clearLayout;
	protected LinearLayout quickBetLayout;
	protected NumberSelectView multipleCountSelect;
	protected TextView accountText;
	protected CheckBox chaseCheckBox;
	/**
	 * Chase panel; refreshAward takes its issue count, and submitBets takes its per-issue multiple
	 * list and its stop checkbox.
	 */
	protected ZhuihaoView chaseView;
	/**
	 * Only one of these two issue views is created, in ViewInit, depending on whether the game is
	 * K3 or poker3; tickCountdown feeds it the countdown.
	 */
	protected BuyKuai3IssueView kuai3IssueView;
	protected BuyKlpk3IssueView klpk3IssueView;
	protected LinearLayout chartEntryLayout;

	/* ========== 动画 ========== */
	protected Animation betListInAnim;
	protected Animation betListOutAnim;
	protected Animation choosePanelInAnim;
	protected Animation choosePanelOutAnim;

	protected ArrayList<PlayCodeModel> playCodes;
	protected PlayCodeAdapter playCodeAdapter;
	private LinearLayout titleHolder;
	/**
	 * Second issue title and countdown labels, kept in step with issueText and countdownText by
	 * tickCountdown.
	 */
	TextView issueTitleText;
	TextView issueCountdownText;
	/**
	 * Tip image shown the first time the bet list opens and hidden later through message 4 on
	 * messageHandler.
	 */
	ImageView chaseTipImage;
	private Animation playPanelInAnim;
	private Animation playPanelOutAnim;
	private Animation tabsInAnim;
	private Animation tabsOutAnim;
	private Animation listItemAnim;
	private Animation guideExitAnim;
	private LayoutAnimationController listAnimController;
	private Animation guideEnterAnim;
	/**
	 * Drawer that holds the draw or omission list; dealOpeningTips and drawChart11x5 set its menu
	 * size to match that list's height.
	 */
	MenuDrawer menuDrawer;
	/**
	 * Footer row of omissionListView that shows the issue currently being drawn; dealOpeningTips
	 * shows or hides it.
	 */
	OpeningTipsView openingTipsView;
	private View headerDivider;
	/**
	 * Overlay image toggled by the chart_tab and overlay_image clicks; Destroy recycles its
	 * bitmap.
	 */
	ImageView overlayImage;
	private RelativeLayout guideLayout;
	private LinearLayout guidePanel;
	private Button chaseToggleButton;
	private Button multipleOkButton;
	private TextView footerHintText;
	private TextView footerClearText;

	/* ========== 11选5趋势图 ========== */
	LinearLayout trendLayout;
	/**
	 * The views and params in this group are bound only for 11x5 games in ViewInit, so they stay
	 * null for every other game.
	 */
	private DrawTrendChartsView trendChartView;
	private TabView chartTabView;
	/**
	 * Widths are the screen width from ViewInit; drawChart11x5 sets both heights from the row
	 * count.
	 */
	private LinearLayout.LayoutParams chartParams;
	private LinearLayout.LayoutParams trendParams;
	LinearLayout chartContainer;
	private TextView chartTitleText;
	ProgressBar smallProgress;
	ProgressBar mainProgress;

	/* ========== 框架 ========== */
	protected RelativeLayout rootLayout;
	protected RelativeLayout choosePanel;
	protected TopView topBar;
	protected FrameLayout chooseFrame;
	protected ScrollView scrollView;
	protected RelativeLayout contentLayout;
	protected RelativeLayout issueLayout;
	protected ListView omissionListView;
	protected LinearLayout issueBar;
	protected ImageView menuIcon;
	protected TextView issueText;
	protected TextView countdownText;
	protected ImageView infoIcon;
	protected LinearLayout randomClearLayout;
	protected ImageView randomIcon;
	protected TextView randomText;
	protected TextView countBadge;
	protected TextView betCountText;
	protected TextView priceText;
	protected Button payButton;
	protected RelativeLayout playPanel;
	protected LinearLayout pickerLayout;

	/**
	 * Registered in AppInit for the app's message action, limited by the app's permission, and
	 * unregistered in Destroy.
	 */
	private UpdateReceiver updateReceiver = null;
	/**
	 * Game code from the intent extra "gamecode", handed to onIssueLoaded in AppInit.
	 */
	protected String gameCodeArg = "";
	/**
	 * Code of the selected play; selectPlayCode skips a position whose code already equals it, and
	 * the chart, prize and chase paths key on it.
	 */
	protected String currentPlayCode = "";
	/**
	 * Bets in the current selection not yet added to the list; updateBetCount prices them at 2
	 * yuan each.
	 */
	protected int betCount = 0;
	/**
	 * True while the number chooser shows; handleBack switches panels instead of leaving when it
	 * is false.
	 */
	protected boolean atRoot = true;
	/**
	 * Tab text colours and the selected-tab background; applyGameTheme replaces all three for the
	 * kuai3 and klpk3 themes, and the tab clicks in onClick use whatever is set.
	 */
	private int selectedColor = -1553408;
	private int normalColor = -10330533;
	private int tabBackgroundRes = R.drawable.buy_tab_bg;
	/**
	 * Value handed to onChaseToggled: the multiple_ok_button handler copies it from
	 * chaseCountSelect and quick_bet_layout sets it to 2, and both put it back to 1 after the
	 * call.
	 */
	protected int multipleValue = 1;
	/**
	 * Bet list in display order; new items go to index 0 through setBetItem or insertBetItem with
	 * -1, and BuyListAdapter shows this same list object.
	 */
	protected ArrayList<BuyListItemModel> buyListItems = new ArrayList<BuyListItemModel>();
	/**
	 * Totals rebuilt by refreshAward; totalAmount already includes multiple, chase issues and the
	 * append surcharge.
	 */
	protected int totalBetCount = 0;
	protected int totalAmount = 0;
	/**
	 * Amount shown in the confirmation dialog, chosen in showBetConfirmDialog from pendingAmount
	 * or totalAmount.
	 */
	int payAmount = 0;//金额
	/**
	 * Both are reset to 1 by refreshAward and reread from multipleCountSelect and chaseView only
	 * when the list holds bets; showBetConfirmDialog refuses a 0 in either.
	 */
	protected int multiple = 1;
	protected int chaseIssues = 1;
	/**
	 * When true, amounts rise by half using integer division, and the play codes 113-00-01 to
	 * 113-00-03 are sent as 113-01-01 to 113-01-03.
	 */
	protected boolean appendMode = false;
	protected BaseDataModel<ArrayList<BetResultModel>> betResult = new BaseDataModel<ArrayList<BetResultModel>>();
	protected BaseDataModel<CurrentGameData> currentGame = new BaseDataModel<CurrentGameData>();
	/**
	 * Issue number the bets go to, sent as issue and startissue in the order records.
	 */
	public String currentIssue = "";
	/**
	 * When this is non-empty and differs from currentIssue, showBetConfirmDialog warns that the
	 * older issue has expired.
	 */
	String lastIssue = "";
	/**
	 * Time left for the current issue, lowered by 1 on each tickCountdown call; zero or less means
	 * the issue is still loading, which blocks paying and confirming.
	 */
	public long countdown = 0L;
	/**
	 * Created in DataInit with a 1000 ms period and cancelled in Destroy.
	 */
	private Timer timer = null;
	boolean loading = false;
	/**
	 * Time of the last request sent by refreshIssue, used to drop calls within 5000 ms of it.
	 */
	private long lastRefreshTime = 0L;
	/**
	 * Set by requestItemAnimation and consumed by the next refreshAward, which flags item 0 to
	 * animate.
	 */
	boolean pendingAnimation = false;
	public boolean menuOpen = false;
	protected BaseDataModel<OmissionList> omissionData = new BaseDataModel<OmissionList>();
	/**
	 * Set just before DataInit starts BuyBaseOmissionThread and cleared in Destroy.
	 */
	boolean chartRunning = false;
	/**
	 * Omission string of the newest row, stored by loadChartData in mode 1 and cleared by
	 * tickCountdown when the countdown runs out.
	 */
	String lastOmissionCode = "";
	/**
	 * Counter for the periodic refresh in tickCountdown; it counts 1 to 11 and then resets.
	 */
	int refreshTick = 0;
	// 冷热
	protected BaseDataModel<ColdHotModel> coldHotData = new BaseDataModel<ColdHotModel>();
	// 全部遗漏
	protected int pageSize = 2;
	/**
	 * All-omission data, requested from selectPlayCode for the high-frequency game families.
	 */
	protected BaseDataModel<AllOmissionListModel> allOmissionData = new BaseDataModel<AllOmissionListModel>();
	ArrayList<WinningStatisticModel> winningStatistics = new ArrayList<WinningStatisticModel>();
	public Vibrator vibrator = null;
	int extraCount = 0;
	Date startDate = null;
	/**
	 * Chooses the countdown formatter in tickCountdown: true uses the remains value of the current
	 * game entity, false the plain remaining-time format.
	 */
	boolean useRemains = false;
	/**
	 * Tab index of the 11x5 trend chart; loadChartSetting chooses it and selectPlayCode passes it
	 * to drawChart11x5.
	 */
	int chartType = 0;
	int lastScrollY = 0;
	// Cleared (and counted) by the pull-to-add handler.
	boolean firstAutoAddPending = false;
	// Restored by the pay-success dialog (BetRetryListener).
	int currentMode = 0;
	int defaultMode = 0;
	/**
	 * chaseEnabled is set by setChaseEnabled and chaseSelected by onStateChanged; together they
	 * decide what a random_clear_layout click does.
	 */
	public boolean chaseEnabled = false;
	public boolean chaseSelected = false;
	/**
	 * Cleared while the bet list or a screen opened from here is in front, and set again by
	 * toggleChoosePanel and onResume.
	 */
	public boolean timerEnabled = true;
	/**
	 * Set to true by toggleChoosePanel; nothing here sets it back.
	 */
	protected boolean panelShown = false;
	/**
	 * Receives message 4 six seconds after toggleChoosePanel shows the chase tip image.
	 */
	Handler messageHandler = new BuyMessageHandler(this);

	final void showBetConfirmDialog() {
		boolean expired = false;
		// Checks run in this order: closed game, not logged in (empty token), issue not
		// loaded yet, zero multiple, zero chase count. Only the first one that fails is reported.
		if (game.st == 4) {
			MessageDialog2.showWithTitle(context, (String) null, context.getResources().getString(R.string.game_paused_tip), "确定",
					new NeutralDialogListener(this), "", (DialogInterface.OnClickListener) null).show();
		} else if (CbbApplication.token.equals("")) {
			AppUtils.startActivity(context, LoginActivity.class, null);
			AppUtils.showCenterToast(context, "你还没有登录 ，请先登录");
		} else if (countdown <= 0L) {
			MessageDialog2.showWithTitle(context, "请稍等", "正在努力为您加载期次,请稍等..", "确定",
					new IgnoreDialogListener(this), "", (DialogInterface.OnClickListener) null).show();
		} else if (multiple == 0) {
			AppUtils.showCenterToast(context, "倍数最小为1");
		} else if (chaseIssues == 0) {
			AppUtils.showCenterToast(context, "追期数最小为1");
		} else {
			// pendingAmount is consumed here: it is copied once and zeroed, so the next
			// confirmation falls back to totalAmount.
			if (pendingAmount != 0) {
				payAmount = pendingAmount;
				pendingAmount = 0;
			} else {
				payAmount = totalAmount;
			}
			String message;
			// The "html" prefix on message goes to MessageDialog2. An expired older issue replaces
			// the order summary with a warning naming both issues, and expired tells the dialog
			// about it.
			if (!currentIssue.equals(lastIssue) && !lastIssue.equals("")) {
				message = "html<font color=\"#d24c0a\">" + IssueUtils.parseIssueNumber(lastIssue, game.gameCode)
						+ "已过期，当前投注为" + IssueUtils.parseIssueNumber(currentIssue, game.gameCode) + "期</font>";
				expired = true;
			} else {
				if (game != null) {
					message = "html" + game.gameName + "<br/>";
				} else {
					message = "html";
				}
				// Produces text such as "3注 2倍 5期" followed by the issue and the payable amount.
				message += totalBetCount + "注 " + multiple + "倍 " + chaseIssues + "期<br/>";
				// 期次
				message += "期次:" + currentIssue + "期<br/>";
				// 金额
				message += "支付金额:<font color=\"#d24c0a\">" + payAmount + "</font><br/>";
			}
			MessageDialog2.showWithCountdown(context, "", message, new ResetDialogClickListener(this), "确认订单", expired).show();
		}
	}

	/**
	 * Static wrapper that rewrites the account balance label through onSelectionChanged.
	 */
	static void refreshAccountText(BuyBaseActivity activity) {
		activity.onSelectionChanged();
	}

	/**
	 * Gathers every possible prize of every list item into one list and returns {lowest, highest}.
	 * The eight sum plays of the four K3 game codes use kuai3LowerAward and the poker3-12 plays
	 * use klpk3LowerAward, each adding one value; other plays add the bonus plus odds or, when
	 * BonusCalculator.calcBonusValues returns an array, every value of that array instead.
	 */
	private int[] calcAwardRange() {
		ArrayList<Integer> item = new ArrayList<Integer>();
		for (int i = 0; i < buyListItems.size(); i++) {
			String playcode = buyListItems.get(i).playCode;
			int bonusPlaces;
			int[] prize;
			if (playcode.equals("024-01-01") || playcode.equals("024-01-02")
					|| playcode.equals("023-01-01") || playcode.equals("023-01-02")
					|| playcode.equals("022-01-01") || playcode.equals("022-01-02")
					|| playcode.equals("k3-01-01") || playcode.equals("k3-01-02")) {
				bonusPlaces = kuai3LowerAward(buyListItems.get(i));
				prize = null;
			} else if (playcode.equals("poker3-12-01") || playcode.equals("poker3-12-02")) {
				bonusPlaces = klpk3LowerAward(buyListItems.get(i));
				prize = null;
			} else {
				int bonusPlus = currentGame != null && currentGame.model != null && currentGame.model.entity != null ? BonusCalculator.getBonusForPlay(currentGame.model.entity.bonusPlus, buyListItems.get(i).playCode) : 0;
				String bonusCode = buyListItems.get(i).playCode;
				int bonusCount = buyListItems.get(i).money;
				bonusPlaces = bonusPlus + BonusCalculator.getOddsByPlay(bonusCode);
				prize = null;
				// 计算奖金
				try {
					// A redNum such as "01,02@03,04,05" passes 3, the count after the @, and 2,
					// the count before it; without an @ the call gets the comma count and 0. Any
					// exception leaves prize null, so the plain bonus is added instead.
					prize = BonusCalculator.calcBonusValues(buyListItems.get(i).playCode, buyListItems.get(i).zhushu,
							bonusPlaces, buyListItems.get(i).redNum.contains("@") ? buyListItems.get(i).redNum.split("@")[1].split(",").length :
							buyListItems.get(i).redNum.split(",").length, buyListItems.get(i).redNum.contains("@") ?
							buyListItems.get(i).redNum.split("@")[0].split(",").length : 0);
				} catch (Exception e) {}
			}
			if (prize != null) {
				for (int value : prize) {
					item.add(value);
				}
			} else {
				item.add(bonusPlaces);
			}
			// Sorting on every pass keeps the list ordered, so after the loop the first and last
			// entries are the lowest and highest prize.
			Collections.sort(item);
		}
		Log.e("iws", "loweraward:" + item.get(0) + "-heightaward:" + item.get(item.size() - 1));
		return item.size() > 0 ? new int[] {item.get(0), item.get(item.size() - 1)} : null;
	}

	/**
	 * Shows the chart only when both the currentGame draw list and the omission list hold rows;
	 * otherwise the chartContainer placeholder shows. 11x5 games switch trendLayout, and every
	 * other game switches omissionListView.
	 */
	final void refreshChartVisibility() {
		if (currentGame.model != null && currentGame.model.entity != null && currentGame.model.entity.list != null
				&& currentGame.model.entity.list.size() > 0 && omissionData.model != null && omissionData.model.list != null
				&& omissionData.model.list.size() > 0) {
			chartContainer.setVisibility(View.GONE);
			if (AppUtils.is11xuan5Game(game.gameCode)) {
				trendLayout.setVisibility(View.VISIBLE);
			} else {
				omissionListView.setVisibility(View.VISIBLE);
			}
		} else {
			chartContainer.setVisibility(View.VISIBLE);
			if (AppUtils.is11xuan5Game(game.gameCode)) {
				trendLayout.setVisibility(View.GONE);
			} else {
				omissionListView.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Empties the list, recomputes totals and refreshes the adapter through refreshBetList, then
	 * resets the multiple selector to 1.
	 */
	static void clearBetList(BuyBaseActivity activity) {
		if (activity.buyListItems != null) {
			activity.buyListItems.clear();
		}
		activity.refreshBetList();
		activity.multipleCountSelect.setValue(1);
	}

	/**
	 * Returns C(n, k) as n·(n−1)…(n−k+1) / k!. For example, combinations(2, 5) gives the product
	 * 5·4 = 20 and k! = 2, so 10. A 0 in either argument returns 0; when k > n the factors stop
	 * once n reaches 0, so combinations(3, 2) gives 2 / 6 = 0.
	 */
	public static int combinations(int k, int n) {
		if ((k == 0) || (n == 0)) {
			return 0;
		}
		int j = 1;
		for (int i = 1; i <= k; i++) {
			j *= i;
		}
		long l = 1L;
		for (int i = 0; i < k; i++) {
			if (n > 0) {
				l *= n;
				n--;
			}
		}
		return (int) (l / j);
	}

	/**
	 * With fromZero, returns a value in 0..bound. Otherwise it draws from 0..bound−1 and replaces
	 * a 0 with bound itself, so randomInt(5, false) yields 1..5 and never 0.
	 */
	public static int randomInt(int bound, boolean fromZero) {
		if (!fromZero) {
			int i = random.nextInt(bound);
			if (i != 0)
				bound = i;
		} else {
			bound = random.nextInt(bound + 1);
		}
		return bound;
	}

	/**
	 * Splits redNum on commas and keeps the smallest kuai3SumPrize value, and a later value
	 * replaces a 0 result. For example, "3,10" gives 240 and then 9, so the method returns 9. Any
	 * exception is logged and returns 0.
	 */
	private static int kuai3LowerAward(BuyListItemModel item) {
		try {
			String[] prizes = item.redNum.split(",");
			int bonusPlaces = 0;
			if (prizes == null || prizes.length == 0) {
				bonusPlaces = kuai3SumPrize(item.redNum);
			} else {
				for (int k = 0; k < prizes.length; k++) {
					int lowerCalc = kuai3SumPrize(prizes[k]);
					if (lowerCalc < bonusPlaces || bonusPlaces == 0) {
						bonusPlaces = lowerCalc;
					}
				}
			}
			return bonusPlaces;
		} catch (Exception e) {
			Log.e("iws", "getKuai3LowerAward e:" + e);
		}
		return 0;
	}

	/**
	 * Options for DrawTrendChartsView.setData: the row height and column width in pixels, the
	 * current game and play, and whether to draw the opening-tips row with its text.
	 */
	private JSONObject buildChartParams(int everyHeight, int width, boolean waitFlag, String openTips) {
		JSONObject param = new JSONObject();
		try {
			param.put("drawLeft", false);
			param.put("showLine", true);
			param.put("showOpeningTips", waitFlag);
			param.put("showMissNumber", true);
			param.put("showAnalysis", false);
			param.put("gameCode", game.gameCode);
			param.put("playCode", currentPlayCode);
			param.put("height", everyHeight);
			param.put("width", width);
			param.put("drawHeadLineSingle", false);
			param.put("openingTipString", openTips);
		} catch (JSONException e) {}
		return param;
	}

	/**
	 * 编辑投注列表中的一项：切回对应玩法并还原号码
	 */
	static void editBetItem(BuyBaseActivity activity, int index) {
		// pos is used only as the loop index of the single-form search below and is then
		// overwritten with found.
		int pos = 0;
		// The edit starts from the bet list, so this switches back to the number chooser first.
		activity.toggleChoosePanel();
		// Clearing every edit flag before setting this one leaves exactly one marked item, which
		// findEditedBetIndex then returns.
		activity.clearEditFlags();
		BuyListItemModel item = activity.buyListItems.get(index);
		item.isEdit = true;
		String playCode = item.playCode;
		String numbers;
		if (!"ssq".equals(activity.game.gameCode) && !"ChaoJiDaLeTou".equals(activity.game.gameCode)) {
			// Positional plays store positions separated by "," and numbers within a position by
			// spaces. onCurrentPlayLoaded expects "|" between positions and "," between numbers, so
			// "01 02,03" becomes "01,02|03". Other plays join red and blue with "|" when blue is
			// present.
			if (PlayCodeUtil.isPrimary09(playCode) || PlayCodeUtil.isPrimary10(playCode)
					|| PlayCodeUtil.isPositionalPlay(playCode) || PlayCodeUtil.isPositionalGroupPlay(playCode)
					|| PlayCodeUtil.isFiveStarPlay(playCode) || PlayCodeUtil.isThreeStarDirect(playCode)
					|| PlayCodeUtil.isBigSmallOddEven(playCode) || PlayCodeUtil.isTwoStarDirect(playCode)
					|| PlayCodeUtil.isFourStarPlay(playCode)
					|| "002-01-01".equals(playCode) || "002-01-02".equals(playCode)
					|| PlayCodeUtil.isPickTwoStraight(playCode) || PlayCodeUtil.isPickThreeStraight(playCode)) {
				// 按位号码：位间用|分隔
				numbers = item.redNum.replace(",", "|").replace(" ", ",");
			} else {
				numbers = item.redNum + (TextUtil.isNotBlank(item.blueNum) ? "|" + item.blueNum : "");
			}
		} else {
			numbers = item.redNum + (TextUtil.isNotBlank(item.blueNum) ? "|" + item.blueNum : "");
		}
		// K3 sum plays are edited on their game's "-03-01" play; a K3 code other than the four
		// listed gets an empty play code, which matches no entry.
		if (AppUtils.isK3Game(activity.game.gameCode) && PlayCodeUtil.isSumPlay(playCode)) {
			String gameCode = activity.game.gameCode;
			if ("024".equals(gameCode)) {
				playCode = "024-03-01";
			} else if ("022".equals(gameCode)) {
				playCode = "022-03-01";
			} else if ("023".equals(gameCode)) {
				playCode = "023-03-01";
			} else if ("k3".equals(gameCode)) {
				playCode = "k3-03-01";
			} else {
				playCode = "";
			}
		}
		int found = -1;
		for (int i = 0; i < activity.playCodes.size(); i++) {
			if (activity.playCodes.get(i).playCode.equals(playCode)) {
				found = i;
				break;
			}
		}
		// Falls back to the single form when the play is missing from playCodes or the item was
		// saved with the "胆拖样式1" attachment.
		if (found == -1 || "胆拖样式1".equals(item.orderissueattach)) {
			// 找不到时改用对应的单式玩法
			String itemPlayCode = item.playCode;
			String singleCode;
			if (itemPlayCode.startsWith("31-")) {
				if (itemPlayCode.equals("31-02-P-03")) {
					singleCode = "31-02-S-03";
				} else if (itemPlayCode.equals("31-03-P-03")) {
					singleCode = "31-03-S-03";
				} else {
					// For "31-" codes, "-M-" or "-D-" becomes "-S-", e.g. "31-05-D-01" becomes
					// "31-05-S-01".
					singleCode = itemPlayCode.replace("-M-", "-S-").replace("-D-", "-S-");
				}
			} else {
				// Other codes swap their last character for "1", e.g. "001-02-03" becomes
				// "001-02-01".
				singleCode = itemPlayCode.substring(0, itemPlayCode.length() - 1) + "1";
			}
			// The first play whose code matches is selected and filled with the numbers, and the
			// method returns there.
			for (; pos < activity.playCodes.size(); pos++) {
				if (activity.playCodes.get(pos).playCode.equals(singleCode)) {
					activity.selectPlayCode(pos);
					activity.onCurrentPlayLoaded(numbers);
					return;
				}
			}
		}
		// Reached when the play code was found or no single form matched. found may still be -1;
		// selectPlayCode ignores a negative position, so only onCurrentPlayLoaded runs, on the
		// current play.
		pos = found;
		activity.selectPlayCode(pos);
		activity.onCurrentPlayLoaded(numbers);
	}

	/**
	 * 每秒倒计时，返回是否需要刷新期号
	 */
	static boolean tickCountdown(BuyBaseActivity activity) {
		// Runs once per timer tick; the return value tells the caller to request a new issue.
		activity.countdown -= 1L;
		boolean refresh = activity.countdown <= 0L;
		// When time runs out, every issue label shows the loading text until a new issue arrives,
		// and the stored omission code is dropped.
		if (activity.countdown <= 0L) {
			activity.countdownText.setText("");
			activity.issueText.setText("期次获取中...");
			activity.issueCountdownText.setText("");
			activity.issueTitleText.setText("期次获取中...");
			activity.chaseView.setHeaderInfo("期次获取中...", "", null);
			activity.lastOmissionCode = "";
		} else if (activity.countdown > 0L && activity.game.st != 4) {
			String time;
			if (activity.useRemains) {
				time = TimeUtil.formatCountdownHtml(activity.countdown, activity.currentGame.model.entity.remains);
			} else {
				time = TimeUtil.formatRemainTime(activity.countdown);
			}
			activity.countdownText.setText(Html.fromHtml(time));
			activity.issueCountdownText.setText(Html.fromHtml(time));
			activity.chaseView.setHeaderInfo(null, time, null);
		}
		// All three progress bars show the remaining countdown, clamped at 0 and cast to int.
		activity.mainProgress.setProgress(activity.countdown <= 0L ? 0 : (int) activity.countdown);
		activity.smallProgress.setProgress(activity.countdown <= 0L ? 0 : (int) activity.countdown);
		activity.chaseView.progressBar.setProgress(activity.countdown <= 0L ? 0 : (int) activity.countdown);
		// K3 and poker3 games show their countdown in their own issue view and hide the small bar.
		if (AppUtils.isK3Game(activity.game.gameCode)) {
			activity.smallProgress.setVisibility(View.GONE);
			activity.kuai3IssueView.updateCountdown(activity.countdown, activity.game.st);
		} else if (AppUtils.isPoker3(activity.game.gameCode)) {
			activity.smallProgress.setVisibility(View.GONE);
			activity.klpk3IssueView.setCountdown(activity.countdown, activity.game.st);
		} else {
			activity.smallProgress.setVisibility(View.VISIBLE);
		}
		// For is11xuan5Game, isShishicaiGame, isK3Game, isKlsf and isPoker3 games, a refresh
		// is also requested on every 11th tick while the countdown still runs. refreshTick counts
		// 1 to 11 and then resets. Ticks that already refresh because the countdown ended do not
		// advance it.
		if ((AppUtils.is11xuan5Game(activity.game.gameCode) || AppUtils.isShishicaiGame(activity.game.gameCode)
				|| AppUtils.isK3Game(activity.game.gameCode) || AppUtils.isKlsf(activity.game.gameCode)
				|| AppUtils.isPoker3(activity.game.gameCode)) && !refresh) {
			activity.refreshTick++;
			if (activity.refreshTick > 10) {
				activity.refreshTick = 0;
				refresh = true;
			}
		}
		return refresh;
	}

	/**
	 * Same smallest-value rule as kuai3LowerAward, but each comma-separated item is valued by
	 * klpk3Prize.
	 */
	private static int klpk3LowerAward(BuyListItemModel item) {
		try {
			String[] prizes = item.redNum.split(",");
			int bonusPlaces = 0;
			if (prizes == null || prizes.length == 0) {
				bonusPlaces = klpk3Prize(item.redNum);
			} else {
				for (int k = 0; k < prizes.length; k++) {
					int lowerCalc = klpk3Prize(prizes[k]);
					if (lowerCalc < bonusPlaces || bonusPlaces == 0) {
						bonusPlaces = lowerCalc;
					}
				}
			}
			return bonusPlaces;
		} catch (Exception e) {
			Log.e("iws", "getKlpk3LowerAward e:" + e);
		}
		return 0;
	}

	/**
	 * Shorthand for randomInt(bound, false), which gives 1..bound.
	 */
	public static int randomIndex(int bound) {
		return randomInt(bound, false);
	}

	// 显示账户
	private void onSelectionChanged() {
		// Writes CbbApplication.balance into the account label; accountText is null until ViewInit
		// binds it, and the check covers that case.
		if (accountText != null) {
			accountText.setText(Html.fromHtml("账户 <font color=\"#d24c0a\">" + CbbApplication.balance + "</font>"));
		}
	}

	static void reloadChartData(BuyBaseActivity activity) {
		activity.loadChartData();
	}

	/**
	 * Records whether the chooser has a selection. With chase enabled and nothing selected, the
	 * random/clear button offers 机选 with its icon; otherwise it offers 清空 without the icon.
	 */
	private void onStateChanged(boolean aZ) {
		this.chaseSelected = aZ;
		if (chaseEnabled && !aZ) {
			randomIcon.setVisibility(View.VISIBLE);
			randomText.setText("机选");
			randomText.setTextColor(randomTextColor);
		} else {
			randomIcon.setVisibility(View.GONE);
			randomText.setText("清空");
			randomText.setTextColor(clearTextColor);
		}
	}

	/**
	 * Maps a sum string to a fixed value. Sums that add up to 21 in pairs share a value (3 and 18
	 * give 240, 10 and 11 give 9), and any other string gives 0.
	 */
	private static int kuai3SumPrize(String item) {
		if (item.equals("3") || item.equals("18")) {
			return 240;
		} else if (item.equals("4") || item.equals("17")) {
			return 80;
		} else if (item.equals("5") || item.equals("16")) {
			return 40;
		} else if (item.equals("6") || item.equals("15")) {
			return 25;
		} else if (item.equals("7") || item.equals("14")) {
			return 16;
		} else if (item.equals("8") || item.equals("13")) {
			return 12;
		} else if (item.equals("9") || item.equals("12")) {
			return 10;
		} else if (item.equals("10") || item.equals("11")) {
			return 9;
		} else {
			return 0;
		}
	}

	/**
	 * Maps the two-digit strings 07 to 11 to fixed values; anything else, including "7" without
	 * its leading zero, gives 0.
	 */
	private static int klpk3Prize(String item) {
		if (item.equals("07")) {
			return 22;
		} else if (item.equals("08")) {
			return 535;
		} else if (item.equals("09")) {
			return 33;
		} else if (item.equals("10")) {
			return 500;
		} else if (item.equals("11")) {
			return 7;
		} else {
			return 0;
		}
	}

	/**
	 * True for the "-09-01" play of the four K3 game codes 024, 023, k3 and 022.
	 */
	private static boolean isSpecialPlayCode(String playCode) {
		return "024-09-01".equals(playCode) ||
				"023-09-01".equals(playCode) ||
				"k3-09-01".equals(playCode) ||
				"022-09-01".equals(playCode);
	}

	/**
	 * 快3特殊玩法对应的彩种与玩法，返回 {彩种, 玩法}
	 */
	private String[] getPlayCodeForGame(String gameCode) {
		String playCode = "";
		String newGame = "";
		// Maps only when currentPlayCode is one of those plays, e.g. gameCode 023 gives {"023",
		// "023-01-01"}; otherwise both strings stay empty.
		if (AppUtils.isK3Game(gameCode) && isSpecialPlayCode(currentPlayCode)) {
			if ("024".equals(gameCode)) {
				playCode = "024-01-01";
				newGame = "024";
			} else if ("022".equals(gameCode)) {
				playCode = "022-01-01";
				newGame = "022";
			} else if ("023".equals(gameCode)) {
				playCode = "023-01-01";
				newGame = "023";
			} else if ("k3".equals(gameCode)) {
				playCode = "k3-01-01";
				newGame = "k3";
			}
		}
		return new String[]{newGame, playCode};
	}

	/**
	 * Marks that the next refreshAward should flag list item 0, where new bets are inserted, to
	 * animate once.
	 */
	static void requestItemAnimation(BuyBaseActivity activity) {
		activity.pendingAnimation = true;
	}

	/**
	 * Asks for the latest 10 issues of the game; OmissionResponseCallback handles the reply.
	 */
	private void loadIssueList() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("gameName", game.gameCode);
		params.put("issueAmount", "10");
		doAsync(new BuyBaseEmptyCallbackB(this), new BuyDataLoader(this, params), new OmissionResponseCallback(this));
	}

	/**
	 * Chooses by the static chartMode; a value other than 0, 1 or 2 does nothing.
	 */
	private void loadChartData() {
		if (chartMode == 0) {
			loadOmissionForIssue(null);
		} else if (chartMode == 1) {
			if (omissionData.model != null && omissionData.model.list != null) {
				// The last row is the newest one, as drawChart11x5 appends new rows at the end, so
				// its omission string identifies the latest issue.
				lastOmissionCode = omissionData.model.list.get(omissionData.model.list.size() - 1).c;
				loadOmissionForIssue(lastOmissionCode);
			}
		} else if (chartMode == 2) {
			// Cached cold-hot data is reused without a request; otherwise it is fetched with lrp
			// 10 for 11x5 games and 50 for the others.
			if (coldHotData.model != null && coldHotData.model.list != null) {
				onColdHotLoaded(coldHotData.model);
			} else {
				HashMap<String, String> params = new HashMap<String, String>();
				params.put("gameName", game.gameCode);
				if (AppUtils.is11xuan5Game(game.gameCode)) {
					params.put("lrp", "10");
				} else {
					// 冷热
					params.put("lrp", "50");
				}
				doAsync(new EmptyStringCallback(this), new ParamsDataSupplier(this, params), new ColdHotResponseHandler(this));
			}
		}
	}

	/**
	 * These five games never show the opening tips (needsOpeningTips) and get the special chase
	 * tip image in toggleChoosePanel.
	 */
	private boolean isSpecialGame() {
		return (game.gameCode.equals("ssq") || game.gameCode.equals("ChaoJiDaLeTou") || game.gameCode.equals("3d") ||
				game.gameCode.equals("PaiLieSan") || game.gameCode.equals("PaiLieWu"));
	}

	/**
	 * A non-blank saved type means the 开奖号码 tab was drawn last, so chartType becomes that tab's
	 * index in drawChart11x5's labels: 2 for Primary09, 3 for Primary10, and 1 for Primary01 and
	 * the rest, where it is the second of two labels. A blank value selects tab 0.
	 */
	private void loadChartSetting() {
		if (TextUtil.isNotBlank(AppUtils.getPreference(context, "cache_chartsetting_buy_11xuan5_type"))) {
			if (PlayCodeUtil.isPrimary01(currentPlayCode)) {
				chartType = 1;
			} else if (PlayCodeUtil.isPrimary09(currentPlayCode)) {
				chartType = 2;
			} else if (PlayCodeUtil.isPrimary10(currentPlayCode)) {
				chartType = 3;
			} else {
				chartType = 1;
			}
		} else {
			chartType = 0;
		}
	}

	/**
	 * 根据是否显示开奖中提示调整开奖列表高度
	 */
	static void dealOpeningTips(BuyBaseActivity activity) {
		// 11x5 games size their chart in drawChart11x5 instead, so this method leaves them alone.
		if (!AppUtils.is11xuan5Game(activity.game.gameCode)) {
			if (activity.needsOpeningTips()) {
				long issue = 0L;
				try {
					// A currentIssue that does not parse leaves issue at 0, so the tip then shows
					// -1.
					issue = Long.parseLong(activity.currentIssue);
				} catch (NumberFormatException e) {
					Log.e("iws", "dealOpeningTips parseint e:" + e);
				}
				int height;
				if (AppUtils.isK3Game(activity.game.gameCode)) {
					// K3 games hide the tips row even here but still take their own list height.
					activity.openingTipsView.setTipsVisible(false);
					height = activity.context.getResources().getDimensionPixelOffset(R.dimen.omission_list_height_k3);
				} else if (AppUtils.isPoker3(activity.game.gameCode)) {
					height = activity.context.getResources().getDimensionPixelOffset(R.dimen.omission_list_height_poker);
				} else {
					activity.openingTipsView.setTipsVisible(true);
					if (AppUtils.usesPlainIssue(activity.game.gameCode)) {
						// The message names the issue before the current one, e.g. a current issue
						// of 1234 shows "1233期  ".
						activity.openingTipsView.setMessage((issue - 1L) + "期  ");
					} else {
						activity.openingTipsView.setMessage(IssueUtils.formatIssue(String.valueOf(issue - 1L), activity.game.gameCode));
					}
					height = activity.context.getResources().getDimensionPixelOffset(R.dimen.omission_list_height_tips);
				}
				// The same LayoutParams object is given to the list and the placeholder container,
				// and the drawer gets the same size, so all three stay the same height.
				ViewGroup.LayoutParams layoutParams = activity.omissionListView.getLayoutParams();
				layoutParams.height = height;
				activity.omissionListView.setLayoutParams(layoutParams);
				activity.menuDrawer.setMenuSize(height);
				activity.chartContainer.setLayoutParams(layoutParams);
			} else {
				activity.openingTipsView.setTipsVisible(false);
				ViewGroup.LayoutParams layoutParams = activity.omissionListView.getLayoutParams();
				int height;
				if (AppUtils.isK3Game(activity.game.gameCode)) {
					height = activity.context.getResources().getDimensionPixelOffset(R.dimen.omission_list_height_k3);
				} else if (AppUtils.isPoker3(activity.game.gameCode)) {
					height = activity.context.getResources().getDimensionPixelOffset(R.dimen.omission_list_height_poker);
				} else {
					height = activity.context.getResources().getDimensionPixelOffset(R.dimen.omission_list_height);
				}
				layoutParams.height = height;
				activity.omissionListView.setLayoutParams(layoutParams);
				activity.menuDrawer.setMenuSize(height);
				activity.chartContainer.setLayoutParams(layoutParams);
			}
		}
	}

	/**
	 * 【开奖中...】提示是否显示
	 */
	final boolean needsOpeningTips() {
		// Paused games and the isSpecialGame games never show the tips.
		if (game.st == 4) {
			return false;
		} else if (isSpecialGame()) {
			return false;
		}
		long issue = 0;
		long lastIssue = 0;
		try {
			issue = Long.parseLong(currentIssue);
			lastIssue = Long.parseLong(currentGame.model.entity.list.get(currentGame.model.entity.list.size() - 1).issue);
		} catch (Exception e) {
			Log.e("iws", "NeedOpeningTips parseint e:" + e);
		}
		// 当前期次为最近开奖期次+1, or the year's or day's first issue (the one before it, "…000", is none)
		if (issue == lastIssue + 1 || IssueUtils.parseIssueNumber(String.valueOf(issue - 1), game.gameCode) == 0) {
			return false;
		}
		// Game 018 compares the last three digits and every other game the last two. When the last
		// draw is the final issue of its period, its number equals getIssueCount and the tips are
		// hidden; for example, lastIssue 12345678 gives 78 under % 100.
		if (game.gameCode.equals("018")) {
			if (lastIssue % 1000 == IssueUtils.getIssueCount(game.gameCode)) {
				return false;
			}
		} else {
			if (lastIssue % 100 == IssueUtils.getIssueCount(game.gameCode)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Shows or hides the guide overlay. Showing fades guidePanel in with an animation loaded on
	 * first use; hiding removes both views at once.
	 */
	private void toggleGuide() {
		if (guideLayout.getVisibility() == View.VISIBLE) {
			guidePanel.setVisibility(View.GONE);
			guideLayout.setVisibility(View.GONE);
		} else {
			if (guideEnterAnim == null) {
				guideEnterAnim = AnimationUtils.loadAnimation(context, R.anim.fade_in);
			}
			guideLayout.setVisibility(View.VISIBLE);
			guidePanel.startAnimation(guideEnterAnim);
			guidePanel.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Recomputes the totals from buyListItems as bets × 2 yuan × multiple × chase issues, e.g. 3
	 * bets at 2× over 5 issues gives 60 yuan, and append mode adds half, 60 + 30 = 90. With no
	 * bets both labels clear and multiple and chaseIssues stay 1.
	 */
	public final void refreshAward() {
		if (pendingAnimation) {
			pendingAnimation = false;
			buyListItems.get(0).showAnimation = true;
		}
		totalBetCount = 0;
		totalAmount = 0;
		multiple = 1;
		chaseIssues = 1;
		for (int i = 0; i < buyListItems.size(); i++) {
			BuyListItemModel data = buyListItems.get(i);
			totalBetCount += data.zhushu;
		}
		// The selectors are read only when bets exist, so an empty list reports 1× over 1 issue.
		if (totalBetCount > 0) {
			multiple = multipleCountSelect.getValue();
			chaseIssues = chaseView.getCount();
			// 注数、倍数、期数
			String summary = totalBetCount + "注" + multiple + "倍" + chaseIssues + "期";
			totalAmount = totalBetCount * 2 * multiple * chaseIssues; // 计算价格
			String amountValue = totalAmount + "元";
			if (appendMode) {
				//追加模式需要1.5倍
				amountValue = "追加 共" + (totalAmount + totalAmount / 2) + "元";
				totalAmount = totalAmount + totalAmount / 2;
			}
			summaryText.setText(summary);
			amountText.setText(amountValue);
			// The chase panel gets the final amount, surcharge included.
			chaseView.setTotalAmount(totalAmount);
		} else {
			summaryText.setText("");
			amountText.setText("");
		}
	}

	/**
	 * Static wrapper that reloads the issue list.
	 */
	static void reloadIssueList(BuyBaseActivity activity) {
		activity.loadIssueList();
	}

	/**
	 * 点击系统返回键/左上返回键后响应
	 */
	final void handleBack() {
		// Inside the bet list, back returns to the chooser; at the chooser it leaves right away if
		// the list is empty, and otherwise asks first because leaving drops the list.
		if (!atRoot) {
			toggleChoosePanel();
		} else {
			if (buyListItems.size() == 0) {
				finish();
			} else {
				MessageDialog2.show(context, "提示", "返回大厅将清空选项", new FinishDialogClickListener(this)).show();
			}
		}
	}

	/**
	 * Opens the all-omission chart screen with the current game and play for K3, 11x5, poker3 and
	 * KLSF games; other games do nothing. timerEnabled is cleared while that screen is in front,
	 * and onResume sets it again.
	 */
	private void openTrendCharts() {
		if (AppUtils.isK3Game(game.gameCode) || AppUtils.is11xuan5Game(game.gameCode) ||
				AppUtils.isPoker3(game.gameCode) || AppUtils.isKlsf(game.gameCode)) {
			String link = ApiUrls.allMissingPageUrl;
			timerEnabled = false;
			Bundle bundleCharts = new Bundle();
			bundleCharts.putString("gamecode", game.gameCode);
			bundleCharts.putString("playcode", currentPlayCode);
			AppUtils.startActivity(context, TrendChartsAllOmissionActivity.class, bundleCharts);
		}
	}

	/**
	 * A failed receiver registration is swallowed, and the rest of the setup still runs.
	 */
	@Override
	protected void AppInit() {
		setContentView(R.layout.activity_buy_number_base);
		if (updateReceiver == null) {
			try {
				updateReceiver = new UpdateReceiver(this);
				IntentFilter filter = new IntentFilter();
				filter.addAction("com.brarevio.lottery.msg");
				this.registerReceiver(updateReceiver, filter, "com.brarevio.lottery.permission.MSG", null);
			} catch (Exception e) {
			}
		}
		// The intent may carry a serialized bet list under "buylist" and the game code under
		// "gamecode"; DataInit reverses and restores that list.
		Intent intent = getIntent();
		if (intent != null) {
			Bundle bundle = intent.getExtras();
			if (bundle != null) {
				buyList = (ArrayList<BetDataInnerModel>) bundle.getSerializable("buylist");
				gameCodeArg = bundle.getString("gamecode");
			}
		}
		// The subclass gets the game code here; game is read at the end of this method, when an
		// 11x5 game restores its chart tab.
		onIssueLoaded(gameCodeArg);
		betListInAnim = AnimationUtils.loadAnimation(context, R.anim.slide_in_from_right);
		betListOutAnim = AnimationUtils.loadAnimation(context, R.anim.slide_out_to_right);
		choosePanelInAnim = AnimationUtils.loadAnimation(context, R.anim.slide_in_from_left);
		choosePanelOutAnim = AnimationUtils.loadAnimation(context, R.anim.slide_out_to_left);
		playPanelInAnim = AnimationUtils.loadAnimation(context, R.anim.slide_down_in);
		playPanelOutAnim = AnimationUtils.loadAnimation(context, R.anim.slide_up_out);
		tabsInAnim = AnimationUtils.loadAnimation(context, R.anim.scale_in_from_top);
		tabsOutAnim = AnimationUtils.loadAnimation(context, R.anim.scale_out_to_top);
		listItemAnim = AnimationUtils.loadAnimation(context, R.anim.list_item_fade_in);
		listAnimController = new LayoutAnimationController(listItemAnim);
		guideExitAnim = AnimationUtils.loadAnimation(context, R.anim.fade_out_slow);
		// The slow fade-out carries a listener that hides its view when the fade ends.
		guideExitAnim.setAnimationListener(new HideViewAnimationListener(this));
		shakeListener = new ShakeDetector(this);
		vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		randomTextColor = getResources().getColor(R.color.num_red);
		clearTextColor = getResources().getColor(R.color.num_normal_text);
		if (AppUtils.is11xuan5Game(game.gameCode)) {
			loadChartSetting();
		}
	}

	/**
	 * Runs the game setup after the chase view is configured, then starts the timer, chooses the
	 * chart mode, and starts loading draw or omission data.
	 */
	@Override
	protected void DataInit() {
		// The chase view is set up before the game, whose re-buy (BuySsqActivity) totals the list with it.
		chaseView = (ZhuihaoView) findViewById(R.id.chase_view);
		// High-frequency games use chase mode 2 and the others mode 1.
		if (game.isGaoPin) {
			chaseView.setMode(2, game.gameCode);
		} else {
			chaseView.setMode(1, game.gameCode);
		}
		chaseView.nsvIssues.setSelectListener(new BetItemDeletedListener(this));
		chaseView.setExtraClickListener(new CloseConfirmClickListener(this));
		chaseView.setSubmitListener(new ButtonClickListener(this));
		chaseView.etIssueCount.addTextChangedListener(new MultipleTextWatcher(this));
		// The subclass sets up the game here, before the timer starts and before game.gameName
		// titles the bet list.
		setupGame();

		// 每秒计时
		timer = new Timer();
		// No initial delay, then a tick every 1000 ms until Destroy cancels it.
		timer.schedule(new BuyBaseTimerTask(this), 0L, 1000L);

		betListTopBar.setTitle(game.gameName);
		if (!game.isGaoPin) {
			// Group buying (合买) is offered only for games that are not high-frequency.
			betListTopBar.setSubmitButton("发起合买", new BuyBaseNextIssueListener(this));
		}

		// The last mode chosen on the tabs; the branches below fall back when it is -1 and force 0
		// for some games.
		chartMode = AppUtils.getLastOmissionMode(context);
		if (!game.gameCode.equals("ssq") && !game.gameCode.equals("ChaoJiDaLeTou") && !game.gameCode.equals("3d")) {
			if (AppUtils.isK3Game(game.gameCode)) {
				// A saved mode of -1 becomes 1 for the isK3Game, isPoker3, isKlsf,
				// is11xuan5Game and isShishicaiGame games, and 0 for ssq, ChaoJiDaLeTou and
				// 3d. PaiLieSan, PaiLieWu and all other games always start at 0.
				chartMode = chartMode == -1 ? 1 : chartMode;
				chartTab.setVisibility(View.VISIBLE);
				rankTab.setVisibility(View.VISIBLE);
				introTabIcon.setVisibility(View.VISIBLE);
			} else if (AppUtils.isPoker3(game.gameCode)) {
				chartMode = chartMode == -1 ? 1 : chartMode;
			} else if (AppUtils.isKlsf(game.gameCode)) {
				chartMode = chartMode == -1 ? 1 : chartMode;
				omissionTab.setVisibility(View.GONE);
				coldHotTab.setVisibility(View.GONE);
				rankTab.setVisibility(View.VISIBLE);
				introTabIcon.setVisibility(View.VISIBLE);
			} else if (AppUtils.is11xuan5Game(game.gameCode)) {
				chartMode = chartMode == -1 ? 1 : chartMode;
				omissionTab.setVisibility(View.GONE);
				coldHotTab.setVisibility(View.GONE);
				chartTab.setVisibility(View.VISIBLE);
				rankTab.setVisibility(View.VISIBLE);
				introTabIcon.setVisibility(View.VISIBLE);
			} else if (AppUtils.isShishicaiGame(game.gameCode)) {
				chartMode = chartMode == -1 ? 1 : chartMode;
				omissionTab.setVisibility(View.GONE);
				coldHotTab.setVisibility(View.GONE);
				rankTab.setVisibility(View.VISIBLE);
				introTabIcon.setVisibility(View.VISIBLE);
			} else if (!game.gameCode.equals("PaiLieSan") && !game.gameCode.equals("PaiLieWu")) {
				chartMode = 0;
				omissionTab.setVisibility(View.GONE);
				coldHotTab.setVisibility(View.GONE);
			} else {
				chartMode = 0;
				coldHotTab.setVisibility(View.GONE);
				rankTab.setVisibility(View.VISIBLE);
				introTabIcon.setVisibility(View.VISIBLE);
			}
		} else {
			chartMode = chartMode == -1 ? 0 : chartMode;
			rankTab.setVisibility(View.VISIBLE);
			introTabIcon.setVisibility(View.VISIBLE);
		}

		// Highlights the tab that matches the resulting mode; mode 0 highlights nothing.
		if (chartMode == 1) {
			omissionTabText.setTextColor(selectedColor);
			omissionTab.setBackgroundResource(tabBackgroundRes);
		} else if (chartMode == 2) {
			coldHotTabText.setTextColor(selectedColor);
			coldHotTab.setBackgroundResource(tabBackgroundRes);
		}

		if (!AppUtils.is11xuan5Game(game.gameCode) && !AppUtils.isShishicaiGame(game.gameCode)
				&& !AppUtils.isK3Game(game.gameCode) && !AppUtils.isPoker3(game.gameCode)
				&& !AppUtils.isKlsf(game.gameCode)) {
			// The remaining games load the issue list here (its draws show once it has come); the
			// others in the list above use the background thread instead.
			loadIssueList();
		} else {
			chartRunning = true;
			new Thread(new BuyBaseOmissionThread(this)).start();
		}
		// The list arrives in the reverse of the display order, so it is reversed before
		// onChartReady handles it.
		if (buyList != null && buyList.size() > 0) {
			Collections.reverse(buyList);
			onChartReady();
		}

		// 显示账户
		onSelectionChanged();
		// The arrow hint keeps playing until togglePlayPanel opens the play panel for the first
		// time and saves the flag.
		if (!AppUtils.getPreference(context, "cache_fristplaycodepnl").equals("1")) {
			topBar.startArrowAnimation();
		}
	}

	/**
	 * One try covers every step, so an exception skips the steps after it and is only logged.
	 */
	@Override
	protected void Destroy() {
		try {
			if (updateReceiver != null) {
				unregisterReceiver(updateReceiver);
			}
			timer.cancel();
			timer = null;
			// Clearing this flag undoes the one DataInit set before starting the omission thread.
			chartRunning = false;
			shakeListener.stop();
			// The static mode is reset so that the next screen's DataInit starts from the saved
			// preference.
			chartMode = 0;
			if (overlayImage != null && overlayImage.getDrawable() != null) {
				// The bitmap is detached from the view before it is recycled, so the view never
				// draws a recycled bitmap.
				Bitmap bitmap = ((BitmapDrawable) overlayImage.getDrawable()).getBitmap();
				overlayImage.setImageDrawable(null);
				if (bitmap != null) {
					bitmap.recycle();
				}
			}
			System.gc();
		} catch (Exception e) {
			Log.e("iws", "BuyBaseActivity Destroy e:" + e);
		}
	}

	/**
	 * Binds every view; the game-specific parts depend on game already being set.
	 */
	@Override
	protected void ViewInit() {
		rootLayout = (RelativeLayout) findViewById(R.id.buy_root_layout);
		issueLayout = (RelativeLayout) findViewById(R.id.issue_layout);
		menuDrawer = (MenuDrawer) findViewById(R.id.menu_drawer);
		menuDrawer.setTouchMode(2);
		// The drawer opens by default until the "hasshowfiveopen" preference reads "1".
		if (!AppUtils.getPreference(context, "hasshowfiveopen").equals("1")) {
			setMenuOpen(true);
		}
		topBar = (TopView) findViewById(R.id.buy_top_bar);
		topBar.resetLeftText();
		contentLayout = (RelativeLayout) findViewById(R.id.buy_content_layout);
		chooseFrame = (FrameLayout) findViewById(R.id.choose_frame);
		scrollView = (ScrollView) findViewById(R.id.buy_scroll_view);
		choosePanel = (RelativeLayout) findViewById(R.id.choose_panel);
		omissionListView = (ListView) findViewById(R.id.omission_list_view);
		// The opening-tips row is a list footer and starts hidden; dealOpeningTips decides when it
		// shows.
		openingTipsView = new OpeningTipsView(context);
		omissionListView.addFooterView(openingTipsView);
		openingTipsView.setTipsVisible(false);
		issueBar = (LinearLayout) findViewById(R.id.issue_bar);
		menuIcon = (ImageView) findViewById(R.id.menu_icon);
		issueText = (TextView) findViewById(R.id.issue_text);
		countdownText = (TextView) findViewById(R.id.countdown_text);
		infoIcon = (ImageView) findViewById(R.id.info_icon);
		randomClearLayout = (LinearLayout) findViewById(R.id.random_clear_layout);
		randomIcon = (ImageView) findViewById(R.id.random_icon);
		randomText = (TextView) findViewById(R.id.random_text);
		countBadge = (TextView) findViewById(R.id.count_badge);
		betCountText = (TextView) findViewById(R.id.bet_count_text);
		priceText = (TextView) findViewById(R.id.price_text);
		payButton = (Button) findViewById(R.id.pay_button);
		playPanel = (RelativeLayout) findViewById(R.id.play_panel);
		pickerLayout = (LinearLayout) findViewById(R.id.picker_layout);
		numberGrid = (GridView) findViewById(R.id.number_grid);
		changeView = (VerticalChangeView) findViewById(R.id.change_view);
		awardText = (TextView) findViewById(R.id.award_text);
		headerDivider = findViewById(R.id.header_divider);
		tabsLayout = (RelativeLayout) findViewById(R.id.tabs_layout);
		omissionTab = (LinearLayout) findViewById(R.id.omission_tab);
		omissionTabText = (TextView) findViewById(R.id.omission_tab_text);
		omissionTabIcon = (ImageView) findViewById(R.id.omission_tab_icon);
		coldHotTab = (LinearLayout) findViewById(R.id.cold_hot_tab);
		coldHotTabText = (TextView) findViewById(R.id.cold_hot_tab_text);
		coldHotTabIcon = (ImageView) findViewById(R.id.cold_hot_tab_icon);
		allOmissionTab = (LinearLayout) findViewById(R.id.all_omission_tab);
		allOmissionTabText = (TextView) findViewById(R.id.all_omission_tab_text);
		allOmissionTabIcon = (ImageView) findViewById(R.id.all_omission_tab_icon);
		recordTab = (LinearLayout) findViewById(R.id.record_tab);
		recordTabText = (TextView) findViewById(R.id.record_tab_text);
		recordTabIcon = (ImageView) findViewById(R.id.record_tab_icon);
		introTab = (LinearLayout) findViewById(R.id.intro_tab);
		introTabText = (TextView) findViewById(R.id.intro_tab_text);
		introTabIcon = (ImageView) findViewById(R.id.intro_tab_icon);
		chartTab = (LinearLayout) findViewById(R.id.chart_tab);
		chartTabText = (TextView) findViewById(R.id.chart_tab_text);
		chartTabIcon = (ImageView) findViewById(R.id.chart_tab_icon);
		overlayImage = (ImageView) findViewById(R.id.overlay_image);
		rankTab = (LinearLayout) findViewById(R.id.rank_tab);
		rankTabText = (TextView) findViewById(R.id.rank_tab_text);
		rankTabIcon = (ImageView) findViewById(R.id.rank_tab_icon);
		guideLayout = (RelativeLayout) findViewById(R.id.guide_layout);
		guidePanel = (LinearLayout) findViewById(R.id.guide_panel);
		// The chase count picker starts at 5; the multiple_ok_button handler puts it back there
		// after each use.
		chaseCountSelect = (NumberSelectView) findViewById(R.id.chase_count_select);
		chaseCountSelect.setUnitType(0);
		chaseCountSelect.setValue(5);
		chaseCountSelect.resizeViews();
		chaseToggleButton = (Button) findViewById(R.id.chase_toggle_button);
		multipleOkButton = (Button) findViewById(R.id.multiple_ok_button);
		betListLayout = (RelativeLayout) findViewById(R.id.bet_list_layout);
		betListTopBar = (TopView) findViewById(R.id.bet_list_top_bar);
		betListTopBar.setLeftText("添加");
		betListTopBar.setBackListener(new ReloadActionListener(this));
		zhuihaoButton = (Button) findViewById(R.id.zhuihao_button);
		betListBottomBar = (LinearLayout) findViewById(R.id.bet_list_bottom_bar);
		amountText = (TextView) findViewById(R.id.amount_text);
		summaryText = (TextView) findViewById(R.id.buy_summary_text);
		confirmButton = (Button) findViewById(R.id.buy_confirm_button);
		listView = (XListView) findViewById(R.id.buy_list_view);
		chartEntryLayout = (LinearLayout) findViewById(R.id.chart_entry_layout);
		smallProgress = (ProgressBar) findViewById(R.id.small_progress);
		mainProgress = (ProgressBar) findViewById(R.id.main_progress);
		titleHolder = (LinearLayout) findViewById(R.id.title_holder);
		issueTitleText = (TextView) findViewById(R.id.issue_title_text);
		issueCountdownText = (TextView) findViewById(R.id.issue_countdown_text);
		// 快3/快乐扑克3 不显示小进度
		if (AppUtils.isPoker3(game.gameCode) || AppUtils.isK3Game(game.gameCode)) {
			smallProgress.setVisibility(View.GONE);
		}

		// The footer holds the help text and a clear link, both wired in ViewListen.
		RelativeLayout footerLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.buy_list_footer, null);
		footerHintText = (TextView) footerLayout.findViewById(R.id.footer_hint_text);
		footerClearText = (TextView) footerLayout.findViewById(R.id.footer_clear_text);
		listView.addFooterView(footerLayout);
		listView.showRefreshHeader();
		listView.setHeaderStrings();
		listView.requestHeaderReset();

		// K3 and poker3 games get their own issue view inside issueLayout, created only if it does
		// not exist yet.
		if (AppUtils.isK3Game(game.gameCode)) {
			if (kuai3IssueView == null) {
				kuai3IssueView = new BuyKuai3IssueView(context);
				kuai3IssueView.setCallback(this);
			}
			issueLayout.addView(kuai3IssueView);
		} else if (AppUtils.isPoker3(game.gameCode)) {
			if (klpk3IssueView == null) {
				klpk3IssueView = new BuyKlpk3IssueView(context);
				klpk3IssueView.setListener(this);
			}
			issueLayout.addView(klpk3IssueView);
		}
		clearLayout = (LinearLayout) findViewById(R.id.clear_layout);
		quickBetLayout = (LinearLayout) findViewById(R.id.quick_bet_layout);
		multipleCountSelect = (NumberSelectView) findViewById(R.id.multiple_count_select);
		accountText = (TextView) findViewById(R.id.buy_account_text);
		chaseCheckBox = (CheckBox) findViewById(R.id.chase_check_box);
		multipleCountSelect.setUnitType(1);
		multipleCountSelect.setSelectListener(new ItemRefreshListener(this));
		// 投注列表适配器
		buyListAdapter = new BuyListAdapter(context, buyListItems);
		listView.setAdapter(buyListAdapter);
		buyListAdapter.setListener(new BetAdapterListener(this));

		chaseTipImage = (ImageView) findViewById(R.id.chase_tip_image);

		// 11x5趋势图
		if (AppUtils.is11xuan5Game(game.gameCode)) {
			trendParams = new LinearLayout.LayoutParams(AppUtils.getScreenWidth(context), 0);
			chartParams = new LinearLayout.LayoutParams(AppUtils.getScreenWidth(context), 0);
			trendLayout = (LinearLayout) findViewById(R.id.trend_layout);
			trendChartView = (DrawTrendChartsView) findViewById(R.id.trend_chart_view);
			chartTabView = (TabView) findViewById(R.id.chart_tab_view);
			chartTabView.changeTheme("trendchart");
			trendLayout.setVisibility(View.VISIBLE);
			omissionListView.setVisibility(View.GONE);
		}

		chartContainer = (LinearLayout) findViewById(R.id.chart_container);
		chartTitleText = (TextView) findViewById(R.id.common_title_text);
	}

	/**
	 * Most views send clicks to onClick; the rest get their own listener objects. chartTabView
	 * exists only for 11x5 games, hence the null check.
	 */
	@Override
	protected void ViewListen() {
		betListTopBar.setOnClickListener(this);
		playPanel.setOnClickListener(this);
		issueBar.setOnClickListener(this);
		menuIcon.setOnClickListener(this);
		tabsLayout.setOnClickListener(this);
		omissionTab.setOnClickListener(this);
		coldHotTab.setOnClickListener(this);
		allOmissionTab.setOnClickListener(this);
		recordTab.setOnClickListener(this);
		introTab.setOnClickListener(this);
		rankTab.setOnClickListener(this);
		payButton.setOnClickListener(this); // 去支付
		randomClearLayout.setOnClickListener(this);
		zhuihaoButton.setOnClickListener(this);
		clearLayout.setOnClickListener(this);
		footerClearText.setOnClickListener(this);
		quickBetLayout.setOnClickListener(this);
		infoIcon.setOnClickListener(this);
		confirmButton.setOnClickListener(this); // 确认
		guideLayout.setOnClickListener(this);
		chaseToggleButton.setOnClickListener(this);
		multipleOkButton.setOnClickListener(this);
		changeView.setOnClickListener(this);
		chartTab.setOnClickListener(this);
		overlayImage.setOnClickListener(this);

		topBar.setBackListener(new RetryCallback(this));
		topBar.setToggleListener(new RefreshCallback(this));
		topBar.startArrowAnimation();
		topBar.setHeaderListener(new LoadMoreCallback(this));

		numberGrid.setOnItemClickListener(new ItemClickHandler(this));
		scrollView.setOnTouchListener(new ScrollTopTouchListener(this));
		// 摇一摇
		shakeListener.setOnShakeListener(new BuyBaseVibrateCallback(this));
		chaseCheckBox.setOnCheckedChangeListener(new BuyBaseCheckedChangeListener(this));
		omissionListView.setOnItemClickListener(new BuyBaseItemClickListener(this));

		footerHintText.setOnClickListener(new BuyBaseHelpClickListener(this));
		chartEntryLayout.setOnClickListener(new ContrastClickListener(this));

		if (chartTabView != null) {
			chartTabView.setMyClickListener(new ChartTabClickListener(this));
		}

		listView.setRefreshListener(new BuyBaseRefreshCallback(this));
	}

	/**
	 * 设置游戏，子类抽象方法
	 */
	protected abstract void setupGame();

	/**
	 * 绘制11选5底部趋势图
	 */
	protected final void drawChart11x5(int selectPos) {
		// Builds the 11x5 trend table: a header row, then one row per omission record for the tab
		// at selectPos, and sizes the chart from the row count. It does nothing unless both the
		// draw list and the omission list hold rows, and any exception is logged.
		try {
			if (currentGame.model != null && currentGame.model.entity != null &&
					currentGame.model.entity.list != null && currentGame.model.entity.list.size() > 0
					&& omissionData.model != null && omissionData.model.list != null && omissionData.model.list.size() > 0) {
				ArrayList<ArrayList<ChartCell>> data = new ArrayList<ArrayList<ChartCell>>();
				ArrayList<OmissionModel> omissionList = omissionData.model.list;
				new ArrayList<Object>();
				// play is normalized before the position checks; some later checks use
				// currentPlayCode directly.
				String play = PlayCodeUtil.normalizeDanCode(game.gameCode, currentPlayCode);
				String prevCode = "";

				boolean showOpening = false;
				int highlightColor = context.getResources().getColor(R.color.num_white);
				int rowTextColor = context.getResources().getColor(R.color.num_gray_text);
				int cellTextColor = context.getResources().getColor(R.color.num_orange);

				chartTabView.emptyData();
				chartTabView.setVisibility(View.GONE);
				// The last label is 开奖号码; Primary01, Primary09 and Primary10 plays also get one
				// position tab each and show the draw markers.
				String[] secondTabLabels;
				if (PlayCodeUtil.isPrimary01(play)) {
					secondTabLabels = new String[] { "第一位", "开奖号码" };
					showOpening = true;
				} else if (PlayCodeUtil.isPrimary09(currentPlayCode)) {
					secondTabLabels = new String[] { "第一位", "第二位", "开奖号码" };
					showOpening = true;
				} else if (PlayCodeUtil.isPrimary10(currentPlayCode)) {
					showOpening = true;
					secondTabLabels = new String[] { "第一位", "第二位", "第三位", "开奖号码" };
				} else {
					secondTabLabels = new String[] { "号码分布", "开奖号码" };
				}
				if (!TextUtil.isEmptyArray(secondTabLabels)) {
					chartTabView.setData(secondTabLabels);
					chartTabView.setSelected(selectPos);
					chartTabView.setVisibility(View.VISIBLE);
				}

				LotteryOpenModel lastModel1 = currentGame.model.entity.list.get(currentGame.model.entity.list.size() - 1);
				OmissionModel lastModel2 = omissionData.model.list.get(omissionData.model.list.size() - 1);
				boolean used = false;
				for (OmissionModel item : omissionData.model.list) {
					if (lastModel1.issue.equals(item.issue)) {
						used = true;
						break;
					}
				}

				// 遗漏数据未包含最新一期时，按开奖号码补一条
				if (!used && !lastModel1.issue.equals(lastModel2.issue)) {
					// Builds a 66-entry c string: three blocks of 11 for positions 1 to 3, with 0
					// where that position drew the number, two blocks of all "-", and a last block
					// (indices 55 to 65) with 0 for every number the draw contains.
					OmissionModel omissionModel = new OmissionModel();
					omissionModel.issue = lastModel1.issue;
					omissionModel.code = lastModel1.code;
					String[] arr = lastModel1.code.split(",");
					String openWan = arr.length > 0 ? arr[0] : "-";
					String openQian = arr.length > 1 ? arr[1] : "-";
					String openBai = arr.length > 2 ? arr[2] : "-";
					String codeStr = "";
					String ge = "";
					String bai = "";
					String wan = "";
					String qian = "";
					for (int i = 0; i < 11; i++) {
						String code = (i < 9) ? "0" + (i + 1) : "" + (i + 1);
						if (openWan.equals(code)) {
							wan += "0,";
						} else {
							wan += "-,";
						}
						if (openQian.equals(code)) {
							qian += "0,";
						} else {
							qian += "-,";
						}
						if (openBai.equals(code)) {
							bai += "0,";
						} else {
							bai += "-,";
						}
						if (lastModel1.code.contains(code)) {
							ge += "0,";
						} else {
							ge += "-,";
						}
						codeStr += "-,";
					}
					omissionModel.c = wan + qian + bai + codeStr + codeStr + ge;
					// Drops the trailing comma left by the loop.
					omissionModel.c = omissionModel.c.substring(0, omissionModel.c.length() - 1);
					// Removing the oldest row keeps the row count unchanged after the new row is
					// added.
					omissionData.model.list.remove(0);
					omissionData.model.list.add(omissionModel);
				}

				int marginLeft = 50;
				int iw_value = (int) (marginLeft * AppUtils.getDensity(context));
				// For example, a 1080 px width at density 3 leaves 1080 − 150 = 930, giving 84 px
				// per number column on the 11 number columns, or a single 930 px column on the
				// 开奖号码 tab.
				int cellWidth = (chartParams.width - iw_value) / ("开奖号码".equals(secondTabLabels[selectPos]) ? 1 : 11);
				if (!"开奖号码".equals(secondTabLabels[selectPos])) {
					ArrayList<ChartCell> tds = new ArrayList<ChartCell>();
					tds.add(new ChartCell("期次", rowTextColor, iw_value));
					for (int i = 1; i <= 11; i++) {
						tds.add(new ChartCell(i <= 9 ? "0" + i : "" + i, rowTextColor, cellWidth));
					}
					data.add(tds);
				} else {
					ArrayList<ChartCell> tds = new ArrayList<ChartCell>();
					tds.add(new ChartCell("期次", rowTextColor, iw_value));
					tds.add(new ChartCell("", rowTextColor, cellWidth));
					data.add(tds);
				}
				// The 开奖号码 tab saves "1" and the other tabs save a blank value, which
				// loadChartSetting reads to pick the tab next time.
				if ("开奖号码".equals(secondTabLabels[selectPos])) {
					AppUtils.putPreference(context, "cache_chartsetting_buy_11xuan5_type", "1");
					for (int i = 0; i < omissionList.size(); i++) {
						ArrayList<ChartCell> tds = new ArrayList<ChartCell>();
						OmissionModel model = omissionList.get(i);
						tds.add(new ChartCell(IssueUtils.formatIssue(model.issue, game.gameCode), rowTextColor, iw_value));
						ChartCell openCell = new ChartCell(model.code, cellTextColor, cellWidth, (byte) 0);
						openCell.gravity = Gravity.LEFT;
						tds.add(openCell);
						data.add(tds);
					}
				} else {
					AppUtils.putPreference(context, "cache_chartsetting_buy_11xuan5_type", "");
					for (int i = 0; i < omissionList.size(); i++) {
						OmissionModel model = omissionList.get(i);
						ArrayList<ChartCell> tds = new ArrayList<ChartCell>();
						String[] missArr;
						String[] missPrevArr;
						// Primary11 merges the first two position blocks and keeps the smaller
						// omission for each number; 999999 stands for a value that did not parse
						// and is shown as "-".
						if (PlayCodeUtil.isPrimary11(play)) {
							missArr = new String[11];
							missPrevArr = new String[11];
							String[] firstMissArr = AppUtils.splitSubRange(model.c, 0, 10);
							String[] secondMissArr = AppUtils.splitSubRange(model.c, 11, 21);
							String[] firstMissPrevArr = TextUtil.isBlank(prevCode) ? new String[11] : AppUtils.splitSubRange(prevCode, 0, 10);
							String[] secondMissPrevArr = TextUtil.isBlank(prevCode) ? new String[11] : AppUtils.splitSubRange(prevCode, 11, 21);
							for (int j = 0; j < firstMissArr.length; j++) {
								int first = 0;
								int second = 0;
								int firstPrev = 0;
								int secondPrev = 999999;
								try {
									first = Integer.valueOf(firstMissArr[j]);
								} catch (Exception e) {
									first = 999999;
								}
								try {
									second = Integer.valueOf(secondMissArr[j]);
								} catch (Exception e) {
									second = 999999;
								}
								try {
									firstPrev = Integer.valueOf(firstMissPrevArr[j]);
								} catch (Exception e) {
									firstPrev = 999999;
								}
								try {
									secondPrev = Integer.valueOf(secondMissPrevArr[j]);
								} catch (Exception e) {}
								first = first < second ? first : second;
								firstPrev = firstPrev < secondPrev ? firstPrev : secondPrev;
								missArr[j] = (first == 999999) ? "-" : String.valueOf(first);
								missPrevArr[j] = (firstPrev == 999999) ? "-" : String.valueOf(firstPrev);
							}
						} else if (PlayCodeUtil.isPrimary12(play)) {
							missArr = new String[11];
							missPrevArr = new String[11];
							String[] firstMissArr = AppUtils.splitSubRange(model.c, 0, 10);
							String[] secondMissArr = AppUtils.splitSubRange(model.c, 11, 21);
							String[] thirdMissArr = AppUtils.splitSubRange(model.c, 22, 32);
							String[] firstMissPrevArr = TextUtil.isBlank(prevCode) ? new String[11] : AppUtils.splitSubRange(prevCode, 0, 10);
							String[] secondMissPrevArr = TextUtil.isBlank(prevCode) ? new String[11] : AppUtils.splitSubRange(prevCode, 11, 21);
							String[] thirdMissPrevArr = TextUtil.isBlank(prevCode) ? new String[11] : AppUtils.splitSubRange(prevCode, 22, 32);
							for (int j = 0; j < firstMissArr.length; j++) {
								int first = 0;
								int second = 0;
								int third = 0;
								int firstPrev = 0;
								int secondPrev = 0;
								int thirdPrev = 999999;
								try {
									first = Integer.valueOf(firstMissArr[j]);
								} catch (Exception e) {
									first = 999999;
								}
								try {
									second = Integer.valueOf(secondMissArr[j]);
								} catch (Exception e) {
									second = 999999;
								}
								try {
									third = Integer.valueOf(thirdMissArr[j]);
								} catch (Exception e) {
									third = 999999;
								}
								try {
									firstPrev = Integer.valueOf(firstMissPrevArr[j]);
								} catch (Exception e) {
									firstPrev = 999999;
								}
								try {
									secondPrev = Integer.valueOf(secondMissPrevArr[j]);
								} catch (Exception e) {
									secondPrev = 999999;
								}
								try {
									thirdPrev = Integer.valueOf(thirdMissPrevArr[j]);
								} catch (Exception e) {}
								if ((first <= second) && (first <= third)) {
									first = first;
								} else if ((second <= first) && (second <= third)) {
									first = second;
								} else {
									first = third;
								}
								if ((firstPrev <= secondPrev) && (firstPrev <= thirdPrev)) {
									secondPrev = firstPrev;
								} else if ((secondPrev > firstPrev) || (secondPrev > thirdPrev)) {
									secondPrev = thirdPrev;
								}
								missArr[j] = (first == 999999) ? "-" : String.valueOf(first);
								missPrevArr[j] = (secondPrev == 999999) ? "-" : String.valueOf(secondPrev);
							}
						} else {
							// Other plays read one 11-entry block: the position block of the
							// chosen tab, or the final contained-number block from 55 to 65.
							int startIndex;
							int endIndex;
							if (PlayCodeUtil.isPrimary01(play) ||
									PlayCodeUtil.isPrimary09(play) && selectPos == 0 ||
									PlayCodeUtil.isPrimary10(play) && selectPos == 0) {
								startIndex = 0;
								endIndex = 10;
							} else if (PlayCodeUtil.isPrimary09(play) && selectPos == 1
									|| PlayCodeUtil.isPrimary10(play) && selectPos == 1) {
								startIndex = 11;
								endIndex = 21;
							} else if (PlayCodeUtil.isPrimary10(play) && selectPos == 2) {
								startIndex = 22;
								endIndex = 32;
							} else {
								startIndex = 55;
								endIndex = 65;
							}
							missArr = AppUtils.splitSubRange(model.c, startIndex, endIndex);
							missPrevArr = TextUtil.isNotBlank(prevCode) ? AppUtils.splitSubRange(prevCode, startIndex, endIndex) : new String[missArr.length];
						}
						tds.add(new ChartCell(IssueUtils.formatIssue(model.issue, game.gameCode), rowTextColor, iw_value));

						// An omission of "0" means the number was drawn in that issue. It shows
						// the number itself, with a different text colour when the previous row
						// also drew it.
						for (int j = 0; j < missArr.length; j++) {
							if ("0".equals(missArr[j])) {
								// 连续两期开出用不同颜色
								int textColor = "0".equals(missPrevArr[j]) ? -7355617 : -1548288;
								tds.add(new ChartCell(String.valueOf(j + 1), highlightColor, showOpening, textColor, cellWidth, (byte) 0));
							} else {
								tds.add(new ChartCell(String.valueOf(missArr[j]), cellTextColor, cellWidth));
							}
						}
						data.add(tds);
						// Each row's omission string becomes the "previous" data for the next
						// row's colour check.
						prevCode = model.c;
					}
				}
				String openTips;
				// The tips text names the issue before the current one, followed by 开奖中....
				if (needsOpeningTips()) {
					long issue;
					try {
						issue = Long.parseLong(currentIssue);
					} catch (NumberFormatException e) {
						Log.e("iws", "dealOpeningTips parseint e:" + e);
						issue = 0L;
					}
					openTips = IssueUtils.formatIssue(String.valueOf(issue - 1L), game.gameCode) + "  开奖中...";
				} else {
					openTips = "";
				}
				// Rows are 27 dp tall plus half a pixel per row, e.g. at density 3 with 11 rows:
				// 11 × 81 + 5 = 896 px; the tab strip adds 30 dp (90 px) more to the outer layout.
				int everyHeight = (int) (27.0F * AppUtils.getDensity(context));
				int rows = (needsOpeningTips() ? 1 : 0) + data.size();
				chartParams.height = rows * everyHeight + rows / 2;
				if (chartTabView.getVisibility() == View.VISIBLE) {
					float height = rows * everyHeight + 30.0F * AppUtils.getDensity(context);
					trendParams.height = (int) (rows / 2 + height);
				} else {
					trendParams.height = rows / 2 + rows * everyHeight;
				}
				menuDrawer.setMenuSize(trendParams.height - 1);
				trendChartView.setLayoutParams(chartParams);
				trendLayout.setLayoutParams(trendParams);
				chartContainer.setLayoutParams(trendParams);
				// Column width is passed as the width divided by 12.
				trendChartView.setData(data, null, null, buildChartParams(everyHeight, chartParams.width / 12, needsOpeningTips(), openTips));
				return;
			}
		} catch (Exception e) {
			Log.e("iws", "chartOf11xuan5 e:" + e);
		}
	}

	/**
	 * Index -1 inserts at the top, where refreshAward's animation flag looks; any other index
	 * replaces the item at that position.
	 */
	public final void setBetItem(int index, BuyListItemModel betItemModel) {
		if (index == -1) {
			buyListItems.add(0, betItemModel);
		} else {
			buyListItems.set(index, betItemModel);
		}
	}

	/**
	 * Shows the prize label for a play without the special ranges.
	 */
	protected final void showPrizeForPlay(int betCount, String playCode) {
		updatePrizeText(betCount, playCode, 0, 0);
	}

	/**
	 * 显示奖金/盈利
	 */
	protected final void updatePrizeText(int betCount, String playCode, int specialMin, int specialMax) {
		// Bonus is the server's extra bonus for the play, when the current game data holds one,
		// plus the play's base odds.
		int bonus = (currentGame != null && currentGame.model != null && currentGame.model.entity != null ? BonusCalculator.getBonusForPlay(currentGame.model.entity.bonusPlus, playCode) : 0) + BonusCalculator.getOddsByPlay(playCode);
		int[] prize = BonusCalculator.calcBonusValues(playCode, this.betCount, bonus, specialMin, specialMax);
		if (prize != null) {
			// A range shows as "奖金 min-max" and a single value as "奖金 value".
			String prizeLabel = (prize[0] != prize[1]) ? "奖金 " + prize[0] + "-" + prize[1] : "奖金 " + prize[0];
			awardText.setText(prizeLabel);
			awardText.setVisibility(View.VISIBLE);
		} else if (bonus > 0 && betCount > 0) {
			int profit = bonus - betCount;
			String profitLabel = "奖金" + bonus + " " + (profit >= 0 ? "盈利" : "亏损") + Math.abs(profit);
			awardText.setText(profitLabel);
			awardText.setVisibility(View.VISIBLE);
		} else {
			awardText.setText("");
			awardText.setVisibility(View.GONE);
		}
	}

	/**
	 * Called by loadChartData with the cached model when cold-hot data is already loaded.
	 */
	protected abstract void onColdHotLoaded(ColdHotModel model);

	/**
	 * Called from AppInit with the game code taken from the intent.
	 */
	protected abstract void onIssueLoaded(String issue);

	/**
	 * Called from selectPlayCode when the current game carries extra bonus entries.
	 */
	protected abstract void onBonusPlusLoaded(ArrayList<BonusPlusModel> list);

	/**
	 * Called with multipleValue already set; true comes from the random/clear button on the
	 * special K3 plays.
	 */
	protected abstract void onChaseToggled(boolean showPanel);

	/**
	 * 重置号码，子类抽象方法
	 */
	protected abstract void resetSelection();

	/**
	 * 切换玩法
	 */
	protected final void selectPlayCode(int pos) {
		// Ignores a null list, an out-of-range or negative position, and a code that is already
		// selected.
		if (playCodes != null && pos >= 0 && playCodes.size() > pos
				&& (!TextUtil.isNotBlank(currentPlayCode) || !currentPlayCode.equals(playCodes.get(pos).playCode))) {
			chartType = 0;
			scrollView.scrollTo(0, 0);
			// The two chase-package codes open a web page instead of a play and close this screen.
			if (!playCodes.get(pos).playCode.equals("zhuihaotaocan_ssq") && !playCodes.get(pos).playCode.equals("zhuihaotaocan_dlt")) {
				resetSelection();
				currentPlayCode = playCodes.get(pos).playCode;
				if (playCodes.size() > 1) {
					topBar.showDetail(playCodes.get(pos).playName);
				} else {
					topBar.setTitle(game.gameName);
				}
				// The subclass is told about the new play before the charts and the prize are
				// redrawn.
				onPlayCodeChanged(playCodes.get(pos).playCode);
				// 加载走势
				if (AppUtils.is11xuan5Game(game.gameCode)) {
					loadChartSetting();
					drawChart11x5(chartType);
				}
				// The K3 09 plays hide the chart entry; the high-frequency families otherwise
				// request all-omission data, and nothing is requested when PoallModelFactory has
				// no model for the play.
				if (AppUtils.isK3Game(game.gameCode) && PlayCodeUtil.isPlayCode09(currentPlayCode)) {
					changeView.setVisibility(View.GONE);
				} else if (AppUtils.is11xuan5Game(game.gameCode) || AppUtils.isK3Game(game.gameCode)
						|| AppUtils.isPoker3(game.gameCode) || AppUtils.isKlsf(game.gameCode)) {
					// 加载全部遗漏
					String newPlaycode = currentPlayCode;
					String newGame = game.gameCode;
					if (AppUtils.isK3Game(newGame) && isSpecialPlayCode(newPlaycode)) {
						String[] strs = getPlayCodeForGame(newGame);
						newGame = strs[0];
						newPlaycode = strs[1];
					}
					HashMap<String, String> params2 = new HashMap<String, String>();
					PoallModel model = PoallModelFactory.createPoallModel(newPlaycode);
					if (model != null) {
						params2.put("gameName", newGame);
						params2.put("pc", String.valueOf(model.pc));
						params2.put("po", String.valueOf(model.list[0]));
						params2.put("size", String.valueOf(pageSize));
						doAsync(new NoopStartCallback(this), new ParamRequestTask(this, params2), new AllOmissionResponseHandler(this));
					}
				}
				// 加载遗漏
				loadChartData();
				// Games other than 11x5, poker3 and K3 show the draw results for the new play in
				// omissionListView.
				if (!AppUtils.is11xuan5Game(game.gameCode) && !AppUtils.isPoker3(game.gameCode) && !AppUtils.isK3Game(game.gameCode)
						&& currentGame != null && currentGame.model != null
						&& currentGame.model.entity != null
						&& currentGame.model.entity.list != null
						&& currentGame.model.entity.list.size() > 0) {
					OpenResultAdapter resultAdapter = new OpenResultAdapter(context, currentGame.model.entity.list);
					resultAdapter.setPlayType(currentPlayCode);
					resultAdapter.setGameCode(game.gameCode);
					omissionListView.setAdapter(resultAdapter);
				}
				refreshChartVisibility();
				if (playCodes.size() > 1) {
					playCodeAdapter.setSelectedPosition(pos);
				}
				if (currentGame != null && currentGame.model != null && currentGame.model.entity != null
						&& currentGame.model.entity.bonusPlus != null && currentGame.model.entity.bonusPlus.size() > 0) {
					onBonusPlusLoaded(currentGame.model.entity.bonusPlus);
				}
				betCountText.setText("");
				priceText.setText("");
				awardText.setText("");
				awardText.setVisibility(View.GONE);
				// Remembers the play so the game can reopen on it.
				AppUtils.saveGamePlayCode(context, game.gameCode, currentPlayCode);
			} else {
				String link = AppUtils.appendUrlParams(playCodes.get(pos).playCode.equals("zhuihaotaocan_ssq")
						? ApiUrls.ssqPageUrl
						: playCodes.get(pos).playCode.equals("zhuihaotaocan_dlt") ? ApiUrls.dltPageUrl : "");
				Bundle bundle = new Bundle();
				bundle.putString("url", link);
				AppUtils.startActivity(context, BrowserActivity.class, bundle);
				finish();
			}
		}
	}

	/**
	 * Index -1 inserts at the top; any other index inserts there and shifts the later items down.
	 */
	public final void insertBetItem(int index, BuyListItemModel betItemModel) {
		if (index == -1) {
			buyListItems.add(0, betItemModel);
		} else {
			buyListItems.add(index, betItemModel);
		}
	}

	/**
	 * 选择的玩法，子类抽象方法
	 */
	protected abstract void onPlayCodeChanged(String playCode);

	/**
	 * Changing the chase setting also resets the selection state, so the button goes back to 机选 or
	 * 清空.
	 */
	public final void setChaseEnabled(boolean aY) {
		this.chaseEnabled = aY;
		onStateChanged(false);
	}

	/**
	 * Called by the pay button after the login and countdown checks.
	 */
	protected abstract void placeBet();

	/**
	 * Called from loadChartData with null in mode 0 or the newest omission string in mode 1.
	 */
	protected abstract void loadOmissionForIssue(String code);

	/**
	 * Prices the current selection at 2 yuan per bet, e.g. 5 bets show "共5注 " and "10元", then
	 * passes whether anything is selected on to onStateChanged.
	 */
	public final void updateBetCount(boolean aZ) {
		if (betCount > 0) {
			betCountText.setText("共" + betCount + "注 ");
			priceText.setText((betCount * 2) + "元");
		} else {
			betCountText.setText("");
			priceText.setText("");
		}
		onStateChanged(aZ);
	}

	/**
	 * 按号码还原选号，子类抽象方法
	 */
	protected abstract void onCurrentPlayLoaded(String numbers);

	/**
	 * Keeps menuOpen in step with the drawer so the toggles in onRefresh and onClick flip the
	 * right way.
	 */
	public final void setMenuOpen(boolean aN) {
		if (aN) {
			menuDrawer.openMenu();
		} else {
			menuDrawer.closeMenu();
		}
		menuOpen = aN;
	}

	/**
	 * Called from DataInit when the intent carried a non-empty bet list.
	 */
	protected abstract void onChartReady();

	/**
	 * Only "kuai3" and "klpk3" change anything; for them the tab colours and the selected
	 * background are replaced, and later tab clicks use the new values.
	 */
	public final void applyGameTheme(String gameCode) {
		if ("kuai3".equals(gameCode)) {
			rootLayout.setBackgroundResource(R.drawable.buy_root_bg_k3);
			scrollView.setBackgroundResource(R.drawable.buy_root_bg_k3);
			topBar.setTheme(gameCode);
			pickerLayout.setBackgroundResource(R.drawable.buy_picker_bg_k3);
			contentLayout.setBackgroundResource(R.drawable.buy_content_bg_k3);
			randomClearLayout.setBackgroundResource(R.drawable.buy_random_clear_bg_dark);
			randomText.setTextColor(context.getResources().getColor(R.color.num_k3_button_text));
			payButton.setBackgroundResource(R.drawable.buy_pay_button_dark);
			payButton.setTextColor(context.getResources().getColor(R.color.num_gray_text));
			changeView.setBackgroundResource(R.drawable.buy_root_bg_k3);
			changeView.setColors(context.getResources().getColor(R.color.num_k3_head_text), "#d3bf3a");
			infoIcon.setImageResource(R.drawable.buy_info_icon_k3);
			betCountText.setTextColor(context.getResources().getColor(R.color.num_white));
			priceText.setTextColor(context.getResources().getColor(R.color.num_white));
			countBadge.setBackgroundResource(R.drawable.buy_count_badge);
			headerDivider.setBackgroundResource(R.color.num_k3_line);
			selectedColor = -5185078;
			normalColor = -5185078;
			tabBackgroundRes = R.drawable.buy_tab_bg_k3;
			int color = context.getResources().getColor(R.color.num_k3_head_text);
			tabsLayout.getChildAt(0).setBackgroundResource(R.drawable.buy_tab_first_bg_k3);
			omissionTabText.setTextColor(color);
			omissionTabIcon.setImageResource(R.color.num_k3_tab_icon);
			coldHotTabText.setTextColor(color);
			coldHotTabIcon.setImageResource(R.color.num_k3_tab_icon);
			allOmissionTabText.setTextColor(color);
			allOmissionTabIcon.setImageResource(R.color.num_k3_tab_icon);
			recordTabText.setTextColor(color);
			recordTabIcon.setImageResource(R.color.num_k3_tab_icon);
			introTabText.setTextColor(color);
			introTabIcon.setImageResource(R.color.num_k3_tab_icon);
			chartTabText.setTextColor(color);
			chartTabIcon.setImageResource(R.color.num_k3_tab_icon);
			rankTabText.setTextColor(color);
			rankTabIcon.setImageResource(R.color.num_k3_tab_icon);
			chartContainer.setBackgroundResource(R.drawable.buy_root_bg_k3);
			chartTitleText.setTextColor(color);
		} else if ("klpk3".equals(gameCode)) {
			rootLayout.setBackgroundResource(R.drawable.buy_root_bg_poker);
			scrollView.setBackgroundResource(R.drawable.buy_root_bg_poker);
			topBar.setTheme(gameCode);
			pickerLayout.setBackgroundResource(R.drawable.buy_picker_bg_poker);
			contentLayout.setBackgroundResource(R.drawable.buy_content_bg_poker);
			randomClearLayout.setBackgroundResource(R.drawable.buy_random_clear_bg_dark);
			randomText.setTextColor(context.getResources().getColor(R.color.num_k3_button_text));
			payButton.setBackgroundResource(R.drawable.buy_pay_button_dark);
			payButton.setTextColor(context.getResources().getColor(R.color.num_k3_button_text));
			infoIcon.setImageResource(R.drawable.buy_info_icon_poker);
			betCountText.setTextColor(context.getResources().getColor(R.color.num_poker_text));
			priceText.setTextColor(context.getResources().getColor(R.color.num_poker_text));
			countBadge.setBackgroundResource(R.drawable.buy_count_badge);
			headerDivider.setBackgroundResource(R.color.num_poker_line);
			selectedColor = -1644826;
			normalColor = -1644826;
			tabBackgroundRes = R.drawable.buy_tab_bg_poker;
			int color = context.getResources().getColor(R.color.num_poker_text);
			tabsLayout.getChildAt(0).setBackgroundResource(R.drawable.buy_tab_first_bg_poker);
			omissionTabText.setTextColor(color);
			omissionTabIcon.setImageResource(R.color.num_poker_tab_icon);
			coldHotTabText.setTextColor(color);
			coldHotTabIcon.setImageResource(R.color.num_poker_tab_icon);
			allOmissionTabText.setTextColor(color);
			allOmissionTabIcon.setImageResource(R.color.num_poker_tab_icon);
			recordTabText.setTextColor(color);
			recordTabIcon.setImageResource(R.color.num_poker_tab_icon);
			introTabText.setTextColor(color);
			introTabIcon.setImageResource(R.color.num_poker_tab_icon);
			rankTabText.setTextColor(color);
			rankTabIcon.setImageResource(R.color.num_poker_tab_icon);
			chartContainer.setBackgroundResource(R.drawable.buy_root_bg_poker);
			chartTitleText.setTextColor(color);
		}
	}

	/**
	 * 刷新期号，5秒内不重复请求
	 */
	public final void refreshIssue() {
		// For example, calls at 0 s and 3 s send a single request; a call at 6 s sends another.
		if (System.currentTimeMillis() - lastRefreshTime < 5000L) {
			return;
		}
		lastRefreshTime = System.currentTimeMillis();
		loading = false;
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("type", game.gameCode);
		doAsync(new BuyBaseEmptyCallback(this), new BuyBaseRequestTask(this, params), new BuyBaseCurrentGameCallback(this));
	}

	/**
	 * Returns the 11x5 tab index chartType, not the static chartMode.
	 */
	protected final int getChartMode() {
		return chartType;
	}

	/**
	 * 在选号区与投注列表之间切换
	 */
	public final void toggleChoosePanel() {
		// Stops any pull-to-refresh before the panels swap.
		panelShown = true;
		listView.stopRefresh();
		// Going to the bet list: moves this game to the front of the game order, shows the chase
		// tip once, and pauses the timer flag.
		if (choosePanel.getVisibility() == View.VISIBLE) {
			listView.requestHeaderReset();
			choosePanel.startAnimation(choosePanelOutAnim);
			betListLayout.startAnimation(betListInAnim);
			choosePanel.setVisibility(View.GONE);
			betListLayout.setVisibility(View.VISIBLE);
			atRoot = false;
			AppUtils.moveGameToFront(context, game.gameCode);
			// The tip shows only until the preference is saved, and message 4 follows six seconds
			// later.
			if (!AppUtils.getPreference(context, "hasshowzhuihaotips").equals("1")) {
				if (isSpecialGame()) {
					chaseTipImage.setImageResource(R.drawable.chase_tip_special);
				} else {
					chaseTipImage.setImageResource(R.drawable.chase_tip_common);
				}
				chaseTipImage.setVisibility(View.VISIBLE);
				messageHandler.sendEmptyMessageDelayed(4, 6000L);
				AppUtils.putPreference(context, "hasshowzhuihaotips", "1");
			}
			if (AppUtils.isK3Game(game.gameCode) || AppUtils.isPoker3(game.gameCode)) {
				rootLayout.setBackgroundColor(context.getResources().getColor(R.color.num_k3_root_bg));
			}
			timerEnabled = false;
		} else {
			// Back at the chooser: the timer flag resumes and the badge shows the list size, with
			// "···" above 99.
			timerEnabled = true;
			choosePanel.startAnimation(choosePanelInAnim);
			betListLayout.startAnimation(betListOutAnim);
			choosePanel.setVisibility(View.VISIBLE);
			betListLayout.setVisibility(View.GONE);
			atRoot = true;
			if (AppUtils.isK3Game(game.gameCode)) {
				rootLayout.setBackgroundResource(R.drawable.buy_root_bg_k3);
			} else if (AppUtils.isPoker3(game.gameCode)) {
				rootLayout.setBackgroundResource(R.drawable.buy_root_bg_poker);
			}
			if (buyListItems != null && buyListItems.size() > 0) {
				countBadge.setVisibility(View.VISIBLE);
				if (buyListItems.size() > 99) {
					countBadge.setText("···");
				} else {
					countBadge.setText(String.valueOf(buyListItems.size()));
				}
			} else {
				countBadge.setVisibility(View.GONE);
				countBadge.setText(String.valueOf(buyListItems.size()));
			}
		}
	}

	/**
	 * The first time the panel opens, the arrow hint stops and the preference is saved so DataInit
	 * skips the hint later.
	 */
	public final void togglePlayPanel() {
		if (playPanel.getVisibility() == View.VISIBLE) {
			playPanel.startAnimation(playPanelOutAnim);
			playPanel.setVisibility(View.GONE);
			if (AppUtils.isK3Game(game.gameCode) || AppUtils.isPoker3(game.gameCode)) {
				topBar.setToggleBackground(R.color.num_k3_green);
			}
		} else {
			playPanel.startAnimation(playPanelInAnim);
			playPanel.setVisibility(View.VISIBLE);
			if (AppUtils.isK3Game(game.gameCode)) {
				topBar.setToggleBackground(R.drawable.top_bar_bg_k3);
			} else if (AppUtils.isPoker3(game.gameCode)) {
				topBar.setToggleBackground(R.drawable.top_bar_bg_poker);
			}
			if (!AppUtils.getPreference(context, "cache_fristplaycodepnl").equals("1")) {
				topBar.stopAnimation();
				AppUtils.putPreference(context, "cache_fristplaycodepnl", "1");
			}
		}
	}

	public final void toggleTabsPanel() {
		if (tabsLayout.getVisibility() == View.VISIBLE) {
			tabsLayout.startAnimation(tabsOutAnim);
			tabsLayout.setVisibility(View.GONE);
		} else {
			tabsLayout.startAnimation(tabsInAnim);
			tabsLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Assumes the first child of chooseFrame is the subclass's BuyChoosePartView.
	 */
	protected final BuyChoosePartView getChoosePart() {
		return (BuyChoosePartView) chooseFrame.getChildAt(0);
	}

	/**
	 * Recomputes the totals before the adapter redraws, so the footer and the list agree.
	 */
	protected final void refreshBetList() {
		refreshAward();
		if (buyListAdapter != null) {
			buyListAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Checks run in order: paused game, empty list, more than one chase issue, then login; only
	 * the first one that fails is reported.
	 */
	protected final void startHemai() {
		if (game.st == 4) {
			MessageDialog2.showWithTitle(context, (String) null, context.getResources().getString(R.string.game_paused_tip), "确定",
					new DialogDismissListener(this), "", (DialogInterface.OnClickListener) null).show();
		} else if (buyListItems.size() <= 0) {
			AppUtils.showCenterToast(context, "请至少选择1注号码");
		} else if (chaseIssues > 1) {
			AppUtils.showCenterToast(context, "追期不能发合买");
		} else {
			// An empty CbbApplication.token is treated as not logged in, here and in the
			// other login checks.
			if (!CbbApplication.token.equals("")) {
				ArrayList<BetPostModel> betList = new ArrayList<BetPostModel>();
				for (int i = 0; i < buyListItems.size(); i++) {
					BetPostModel betModel = new BetPostModel();
					BuyListItemModel item = buyListItems.get(i);
					betModel.issueamount = 1;
					betModel.name = game.gameCode;
					betModel.issue = currentIssue;
					if (appendMode) {
						if (item.playCode.equals("113-00-01")) {
							betModel.playcode = "113-01-01";
						} else if (item.playCode.equals("113-00-02")) {
							betModel.playcode = "113-01-02";
						} else if (item.playCode.equals("113-00-03")) {
							betModel.playcode = "113-01-03";
						} else {
							betModel.playcode = item.playCode;
						}
						// Append mode adds half: 2 yuan at 3× gives 6 + 3 = 9.
						betModel.price = item.money * multiple + (item.money * multiple) / 2;
					} else {
						betModel.playcode = item.playCode;
						betModel.price = item.money * multiple;
					}
					betModel.multiples = multiple;
					String redhao = item.redNum;
					// Blue numbers, when present, follow the red ones after a "#".
					if (!item.blueNum.equals("")) {
						redhao += "#" + item.blueNum;
					}
					betModel.numberselection = redhao;
					betList.add(betModel);
				}
				// Stored on CbbApplication before the group-buy screen opens.
				CbbApplication.screenToFinish = this;
				Bundle bundle = new Bundle();
				bundle.putSerializable("betlist", betList);
				AppUtils.startActivity(context, HemaiStartActivity.class, bundle);
				return;
			}
			AppUtils.startActivity(context, LoginActivity.class, null);
			AppUtils.showCenterToast(context, "你还没有登录 ，请先登录");
		}
	}

	/**
	 * Turns each list item into a BetPostModel and sends them all in one request; an empty list
	 * only shows a toast.
	 */
	protected final void submitBets() {
		if (buyListItems.size() > 0) {
			boolean stopWin = chaseView.isChaseChecked();
			ArrayList<BetPostModel> betList = new ArrayList<BetPostModel>();
			String orderCode = "";
			for (int i = 0; i < buyListItems.size(); i++) {
				BetPostModel betModel = new BetPostModel();
				BuyListItemModel item = buyListItems.get(i);
				betModel.issueamount = 1;
				betModel.name = game.gameCode;
				betModel.issue = currentIssue;
				if (appendMode) {
					if ("113-00-01".equals(item.playCode)) {
						betModel.playcode = "113-01-01";
					} else if ("113-00-02".equals(item.playCode)) {
						betModel.playcode = "113-01-02";
					} else if ("113-00-03".equals(item.playCode)) {
						betModel.playcode = "113-01-03";
					}
					// The price covers every chase issue, e.g. 2 yuan × 3× over 4 issues = 24,
					// plus half in append mode, 36.
					betModel.price = chaseIssues * item.money * multiple + chaseIssues * item.money * multiple / 2;
				} else {
					betModel.playcode = item.playCode;
					betModel.price = chaseIssues * item.money * multiple;
				}
				betModel.multiples = multiple;
				String redhao = item.redNum;
				if (!item.blueNum.equals("")) {
					redhao += "#" + item.blueNum;
				}
				// These two plays convert their numbers with AppUtils.toDigitCode before sending.
				if ("018-23-01".equals(item.playCode) || "006-23-01".equals(item.playCode)) {
					redhao = AppUtils.toDigitCode(redhao);
				}
				betModel.numberselection = redhao;
				if (chaseIssues > 1) {
					betModel.issueinfo = new SmartZhuiqiModel();
					betModel.issueinfo.mode = "manual";
					String content = "";
					ArrayList<Integer> repeatTimesListCopy = chaseView.getBeishuList();
					// Per-issue multiples from the chase panel replace the price with their sum ×
					// money, e.g. "1,2,4" at 2 yuan gives 14 (21 in append mode); without them
					// every issue repeats the multiple, e.g. "2,2,2".
					if (repeatTimesListCopy != null && repeatTimesListCopy.size() > 0) {
						int repeatAmount = 0;
						for (int k = 0; k < repeatTimesListCopy.size(); k++) {
							content += repeatTimesListCopy.get(k);
							if (k != repeatTimesListCopy.size() - 1) {
								content += ",";
							}
							repeatAmount += repeatTimesListCopy.get(k) * item.money;
						}
						betModel.price = appendMode ? repeatAmount + repeatAmount / 2 : repeatAmount;
					} else {
						content = "";
						for (int k = 0; k < chaseIssues; k++) { // 每期倍数相同
							content += "" + multiple;
							if (k != chaseIssues - 1) {
								content += ",";
							}
						}
					}
					betModel.issueinfo.content = content;
					betModel.issueinfo.amount = chaseIssues;
					betModel.issueinfo.stop = Boolean.toString(stopWin);
					betModel.issueinfo.startissue = currentIssue;
				}
				// orderCode holds the attachment only while every item carries the same non-blank
				// value; one mismatch or blank makes it null, and then orderattach is not sent.
				if (TextUtil.isNotBlank(item.orderissueattach)) {
					betModel.orderissueattach = item.orderissueattach;
					if (orderCode != null) {
						if (orderCode.equals("") || orderCode.equals(item.orderissueattach)) {
							orderCode = item.orderissueattach;
						} else {
							orderCode = null;
						}
					}
				} else {
					orderCode = null;
				}
				betList.add(betModel);
			}
			param.put("data", gson.toJson(betList));
			AppUtils.debugLog("p:" + gson.toJson(betList));
			if (orderCode != null) {
				param.put("orderattach", orderCode);
				AppUtils.debugLog("orderattach:" + orderCode);
			}
			doAsync(new ProgressStartCallback(this), new DefaultRequestTask(this), new BetResponseHandler(this));
			return;
		}
		AppUtils.showCenterToast(context, "请至少选择1注号码");
	}

	@Override
	public final void onRefresh() {
		setMenuOpen(!menuOpen);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.issue_bar:
			case R.id.menu_icon:
				setMenuOpen(!menuOpen);
				break;
			case R.id.buy_confirm_button:
				showBetConfirmDialog();
				break;
			case R.id.play_panel:
				togglePlayPanel();
				break;
			case R.id.random_clear_layout:
				// With chase enabled: a selection is cleared, the special K3 plays open the chase
				// flow, and anything else toggles the guide; without chase the button only clears.
				if (chaseEnabled) {
					if (chaseSelected) {
						resetSelection();
						break;
					}
					if (isSpecialPlayCode(currentPlayCode)) {
						setMenuOpen(false);
						onChaseToggled(true);
						break;
					}
					toggleGuide();
					break;
				}
				resetSelection();
				break;
			case R.id.pay_button:
				if (CbbApplication.token.equals("")) {
					AppUtils.startActivity(context, LoginActivity.class, null);
					AppUtils.showCenterToast(context, "你还没有登录 ，请先登录");
					break;
				}
				if (countdown <= 0L) {
					MessageDialog2.showWithTitle(context, "请稍等", "正在努力为您加载期次,请稍等..", "确定",
							new CancelDialogListener(this), "", (DialogInterface.OnClickListener) null).show();
					break;
				}
				placeBet();
				break;
			case R.id.tabs_layout:
				toggleTabsPanel();
				break;
			// The record tab needs a login; the login screen opens instead when the token is
			// empty.
			case R.id.record_tab: {
				toggleTabsPanel();
				if (CbbApplication.token.equals("")) {
					AppUtils.startActivity(context, LoginActivity.class, null);
					AppUtils.showCenterToast(context, "你还没有登录 ，请先登录");
					break;
				}
				Bundle bundle = new Bundle();
				bundle.putString("gc", game.gameCode);
				AppUtils.startActivity(context, BuyRecordListActivity.class, bundle);
				break;
			}
			case R.id.chart_tab:
				toggleTabsPanel();
				// 继续执行下一分支：切换说明图
			case R.id.overlay_image:
				if (overlayImage.getVisibility() == View.VISIBLE) {
					Animation animation = AnimationUtils.loadAnimation(context, R.anim.fade_out);
					animation.setAnimationListener(new HideImageAnimationListener(this));
					overlayImage.startAnimation(animation);
				} else {
					Animation animation = AnimationUtils.loadAnimation(context, R.anim.slide_in_from_bottom);
					animation.setAnimationListener(new GuideImageAnimationListener(this));
					overlayImage.startAnimation(animation);
					overlayImage.setVisibility(View.VISIBLE);
				}
				break;
			case R.id.intro_tab: {
				toggleTabsPanel();
				Bundle bundle = new Bundle();
				bundle.putString("url", AppUtils.appendUrlParams(ApiUrls.newsBaseUrl + "intro/" + game.gameCode + ".html"));
				AppUtils.startActivity(context, BrowserActivity.class, bundle);
				break;
			}
			case R.id.info_icon: {
				String playCode = currentPlayCode;
				String gameCode = game.gameCode;
				timerEnabled = false;
				// A game with its own chart class opens it directly; otherwise the web chart
				// opens, with 018-07-01 and 006-07-01 shown as their "-02" plays and the special
				// K3 plays mapped by getPlayCodeForGame.
				if (game.chartCls != null) {
					Bundle bundle = new Bundle();
					bundle.putString("gamecode", gameCode);
					bundle.putString("playcode", playCode);
					AppUtils.startActivity(context, game.chartCls, bundle);
					break;
				}
				if (currentPlayCode.equals("018-07-01")) {
					playCode = "018-07-02";
				} else if (currentPlayCode.equals("006-07-01")) {
					playCode = "006-07-02";
				} else if (isSpecialPlayCode(playCode)) {
					String[] strs = getPlayCodeForGame(gameCode);
					gameCode = strs[0];
					playCode = strs[1];
				}
				String link = AppUtils.appendUrlParams(ApiUrls.chartPageUrl + "?n=" + gameCode + "&playcode=" + playCode + "&switchplay=1");
				Bundle bundle = new Bundle();
				bundle.putString("url", link);
				bundle.putString("type", "type_notopview");
				bundle.putBoolean("nanim", true);
				AppUtils.startActivity(context, BrowserActivity.class, bundle);
				overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.stay);
				break;
			}
			case R.id.change_view:
				openTrendCharts();
				break;
			case R.id.omission_tab: {
				toggleTabsPanel();
				// For the listed games a second tap on the active tab turns the chart mode off
				// (0); other games stay in the chosen mode. The choice is saved for DataInit.
				if (chartMode == 1 && ("ssq".equals(game.gameCode) || "ChaoJiDaLeTou".equals(game.gameCode)
						|| "3d".equals(game.gameCode) || "PaiLieSan".equals(game.gameCode)
						|| "PaiLieWu".equals(game.gameCode) || "307".equals(game.gameCode)
						|| "QiXingCai".equals(game.gameCode))) {
					chartMode = 0;
					omissionTabText.setTextColor(normalColor);
					omissionTab.setBackgroundResource(R.color.num_k3_green);
				} else {
					chartMode = 1;
					omissionTabText.setTextColor(selectedColor);
					omissionTab.setBackgroundResource(tabBackgroundRes);
					coldHotTabText.setTextColor(normalColor);
					coldHotTab.setBackgroundResource(R.color.num_k3_green);
				}
				loadChartData();
				AppUtils.putPreference(context, "cache_omission_or_coldhod_for_last", String.valueOf(chartMode));
				break;
			}
			case R.id.cold_hot_tab: {
				toggleTabsPanel();
				if (chartMode == 2 && ("ssq".equals(game.gameCode) || "ChaoJiDaLeTou".equals(game.gameCode)
						|| "3d".equals(game.gameCode) || "PaiLieSan".equals(game.gameCode)
						|| "PaiLieWu".equals(game.gameCode) || "307".equals(game.gameCode)
						|| "QiXingCai".equals(game.gameCode))) {
					chartMode = 0;
					coldHotTabText.setTextColor(normalColor);
					coldHotTab.setBackgroundResource(R.color.num_k3_green);
				} else {
					omissionTabText.setTextColor(normalColor);
					omissionTab.setBackgroundResource(R.color.num_k3_green);
					coldHotTabText.setTextColor(selectedColor);
					coldHotTab.setBackgroundResource(tabBackgroundRes);
					chartMode = 2;
				}
				loadChartData();
				AppUtils.putPreference(context, "cache_omission_or_coldhod_for_last", String.valueOf(chartMode));
				break;
			}
			case R.id.all_omission_tab:
				toggleTabsPanel();
				openTrendCharts();
				break;
			case R.id.rank_tab: {
				toggleTabsPanel();
				Bundle bundle = new Bundle();
				// Each game family maps to a fixed list page id; a game outside these families
				// keeps an empty id.
				String url = "";
				if ("ssq".equals(game.gameCode)) {
					url = "30_1";
				} else if ("ChaoJiDaLeTou".equals(game.gameCode)) {
					url = "31_1";
				} else if ("3d".equals(game.gameCode)) {
					url = "28_1";
				} else if (!"PaiLieSan".equals(game.gameCode) && !"PaiLieWu".equals(game.gameCode)) {
					if (AppUtils.is11xuan5Game(game.gameCode)) {
						url = "29_1";
					} else if (AppUtils.isK3Game(game.gameCode)) {
						url = "44_1";
					} else if (AppUtils.isShishicaiGame(game.gameCode)) {
						url = "68_1";
					} else if (AppUtils.isKlsf(game.gameCode)) {
						url = "67_1";
					}
				} else {
					url = "32_1";
				}
				bundle.putString("url", AppUtils.appendUrlParams(ApiUrls.newsBaseUrl + "list_" + url + ".html"));
				AppUtils.startActivity(context, BrowserActivity.class, bundle);
				break;
			}
			case R.id.chase_toggle_button:
				toggleGuide();
				break;
			// The chase flow runs only when the picked count is positive; the picker and
			// multipleValue are reset afterwards either way.
			case R.id.multiple_ok_button:
				toggleGuide();
				multipleValue = chaseCountSelect.getValue();
				if (multipleValue > 0) {
					toggleChoosePanel();
					onChaseToggled(false);
				}
				multipleValue = 1;
				chaseCountSelect.setValue(5);
				break;
			// Quick bet runs the chase flow with multipleValue 2 for this one call.
			case R.id.quick_bet_layout:
				multipleValue = 2;
				onChaseToggled(false);
				multipleValue = 1;
				break;
			case R.id.clear_layout:
			case R.id.footer_clear_text:
				clearBetList(this);
				break;
			// The chase panel opens with the prize range from calcAwardRange and the current total
			// and multiple; with an empty list a toast asks for numbers first.
			case R.id.zhuihao_button:
				if (buyListItems != null && buyListItems.size() > 0) {
					chaseView.setVisibility(View.VISIBLE);
					chaseView.setPrizeLevels(calcAwardRange());
					chaseView.setFollowBuyInfo(totalAmount, multiple);
					refreshBetList();
					break;
				}
				AppUtils.showCenterToast(context, "请先选择号码");
				break;
			default:
				break;
		}
	}

	/**
	 * The back key goes to handleBack and is consumed; other keys return false.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			handleBack();
			return true;
		}
		return false;
	}

	/**
	 * Coming back re-enables the timer flag, refreshes the balance and clears the trend chart's
	 * points; errors from the chart are ignored.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		timerEnabled = true;
		onSelectionChanged();
		try {
			if (trendChartView != null) {
				trendChartView.clearPoints();
			}
		} catch (Exception e) {}
	}

	/**
	 * Returns the first item marked by editBetItem, or -1 when none is being edited.
	 */
	public final int findEditedBetIndex() {
		for (int i = 0; i < buyListItems.size(); i++) {
			if (buyListItems.get(i).isEdit) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Clears every edit mark so the next edit or new bet starts unmarked.
	 */
	public final void clearEditFlags() {
		for (int i = 0; i < buyListItems.size(); i++) {
			if (buyListItems.get(i).isEdit) {
				buyListItems.get(i).isEdit = false;
			}
		}
	}
}
