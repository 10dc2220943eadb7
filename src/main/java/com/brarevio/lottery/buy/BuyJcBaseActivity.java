/*
 * Base screen for the match-betting activities. It loads the current issue's matches, filters them
 * by gameCode into matchItems and a league list, lets the user pick outcomes and pass options, and
 * then submits the bet, starts a joint buy or opens bonus optimization. Subclasses supply the
 * per-game parts through the abstract hooks, and AppInit calls initOther before it reads gameCode
 * to look up gameModel. Each change to the picks goes through refreshChuanSelection, which
 * rebuilds selectionResult, redraws the pass options in chuanGuanView and starts a BuyJcCalcTask
 * to recompute the amounts. validateAndConfirm copies the picked matches into selectedItems and
 * opens the selection panel, whose buttons read betCount, multiple, payAmount and playCode.
 */
package com.brarevio.lottery.buy;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brarevio.lottery.BaseActivity;
import com.brarevio.lottery.BrowserActivity;
import com.brarevio.lottery.BuyRecordListActivity;
import com.brarevio.lottery.CbbApplication;
import com.brarevio.lottery.HemaiStartActivity;
import com.brarevio.lottery.LoginActivity;
import com.brarevio.lottery.LotteryOpenHistoryActivity;
import com.brarevio.lottery.LotteryOpenJcBdHistoryActivity;
import com.brarevio.lottery.LotteryOpenJcJzJlHistoryActivity;
import com.brarevio.lottery.OptimizeActivity;
import com.brarevio.lottery.R;
import com.brarevio.lottery.WanfaActivity;
import com.brarevio.lottery.adapter.ChartLayoutState;
import com.brarevio.lottery.adapter.JcBetConfirmAdapter;
import com.brarevio.lottery.adapter.LeagueAdapter;
import com.brarevio.lottery.adapter.PlayCodeAdapter;
import com.brarevio.lottery.jcanalysis.JcBifenzhiboActivity;
import com.brarevio.lottery.listener.ChuanGuanListener;
import com.brarevio.lottery.uitl.CombinationUtil;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.BetPostModel;
import com.brarevio.lottery.model.BetResultModel;
import com.brarevio.lottery.model.CurrentGameData;
import com.brarevio.lottery.model.CurrentGameJcData;
import com.brarevio.lottery.model.GameModel;
import com.brarevio.lottery.model.JcChuanModel;
import com.brarevio.lottery.model.JcDataItem;
import com.brarevio.lottery.model.JcDataList;
import com.brarevio.lottery.model.JcListItemNewModel;
import com.brarevio.lottery.model.LeagueModel;
import com.brarevio.lottery.model.PlayCodeModel;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.DateUtils;
import com.brarevio.lottery.uitl.TextUtil;
import com.brarevio.lottery.uitl.betcode.BetFormatter;
import com.brarevio.lottery.uitl.betcode.BonusCalculator;
import com.brarevio.lottery.view.ChuanGuanView;
import com.brarevio.lottery.view.JcBet12opt;
import com.brarevio.lottery.view.JcBet25opt;
import com.brarevio.lottery.view.JcBet2opt;
import com.brarevio.lottery.view.JcBet35opt;
import com.brarevio.lottery.view.JcBet7opt;
import com.brarevio.lottery.view.JcBet8opt;
import com.brarevio.lottery.view.JcBet9opt;
import com.brarevio.lottery.view.MessageDialog2;
import com.brarevio.lottery.view.NoScrollListView;
import com.brarevio.lottery.view.NumberSelectView;
import com.brarevio.lottery.view.PullToRefreshView;
import com.brarevio.lottery.view.TopView;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Subclasses implement the hooks. initOther runs inside AppInit, createSelectionResult summarizes
 * the picks, resetChoiceState and clearCurrentChoices clear them, collapseSelectionView runs on
 * back from the selection panel, and handleNumberCodes receives the league filter result.
 */
public abstract class BuyJcBaseActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Looked up in CbbApplication.gameModels by gameCode in AppInit. Its code and name go to the
	 * history screen, and its name heads the confirm-order text, where a null model is skipped.
	 */
	protected GameModel gameModel;
	
    protected RelativeLayout playCodePanel;
    protected LinearLayout playCodeContainer;
    protected GridView playCodeGrid;
    protected PlayCodeAdapter playCodeAdapter;
    protected ArrayList<PlayCodeModel> playCodes;
    
    protected GridView settingsGrid;
    
    protected TopView addTopView;
    
    public PullToRefreshView refreshView;
    protected ListView playListView;
    protected LeagueAdapter leagueAdapter;
    
    protected TextView selectedCountText;
    protected TextView selectedMatchText;
    protected TextView playTypeText;
    protected Button clearAllButton;
    protected Button filterButton;
    
    protected Button selectAllButton;
    protected Button selectNoneButton;
    protected Button invertButton;
    protected LinearLayout playCodeBar;
    protected RelativeLayout selectionPanel;
    protected Button cancelPlayButton;
    protected Button confirmPlayButton;
    
    protected LinearLayout bifenzhiboButton;
    protected TextView bifenzhiboText;
    protected ImageView bifenzhiboIcon;
    protected LinearLayout historyButton;
    protected TextView historyText;
    protected ImageView historyIcon;
    protected LinearLayout recordButton;
    protected TextView recordText;
    protected ImageView recordIcon;
    protected LinearLayout browserButton;
    
    protected RelativeLayout toolPanel;
    
    ImageView sideArrowImage;
    
    protected TextView wanfaText;
    protected ImageView wanfaIcon;
    protected LinearLayout wanfaButton;
    protected LinearLayout sideMenuButton;
    
    /**
     * Distinct league names seen by applyGameData, in first-seen order. The list is handed to
     * leagueAdapter in ViewInit and is never reassigned.
     */
    protected ArrayList<LeagueModel> leagues = new ArrayList<LeagueModel>();
    /**
     * Rebuilt at the start of applyGameData from the previous leagues, keyed by league name, so
     * the existing LeagueModel objects can be found by name while new data is processed.
     */
    protected HashMap<String, LeagueModel> leagueMap = new HashMap<String, LeagueModel>();
    
    protected TopView topView;
    
    protected TextView rateText;
    protected TextView subOddsText;
    protected ImageView oddsIcon;
    protected TextView mainOddsText;
    protected TextView oddsValueText;
    
    protected RelativeLayout mainPanel; 
    protected JcBet2opt bet2OptionA;
    protected JcBet2opt bet2OptionB;
    protected JcBet2opt bet2OptionC;
    protected JcBet9opt bet9Option;
    protected JcBet7opt bet7Option;
    protected JcBet35opt bet35Option;
    protected JcBet8opt bet8Option;
    protected JcBet25opt bet25Option;
    protected JcBet12opt bet12Option;
    
    protected String gameCode = "";
    protected BaseDataModel<CurrentGameData> currentGameData = new BaseDataModel<CurrentGameData>();
    
    private LinearLayout sideMenuPanel;
    /**
     * Matches of the current issue after per-game filtering, rebuilt by applyGameData. The choice
     * arrays on each item hold the user's picks, and validateAndConfirm copies every item with a
     * pick into selectedItems.
     */
    protected ArrayList<JcListItemNewModel> matchItems = new ArrayList<JcListItemNewModel>();
    /**
     * Snapshot of the previous matchItems keyed by issue, taken just before applyGameData clears
     * the list. When two items share an issue, the later one replaces the earlier one.
     */
    protected HashMap<String, JcListItemNewModel> issueItemMap = new HashMap<String, JcListItemNewModel>();
    
    /**
     * Returns true at the first set flag, checking chooseItemList and then lists 1 to 5 in that
     * order. All six arrays must be non-null, and an item whose arrays are empty or all false
     * counts as unpicked. filterChosenItems and validateAndConfirm use it to decide which matches
     * form the bet.
     */
    public static boolean hasAnyChoice(JcListItemNewModel item) {
        boolean hasSelection = false;
        for (int i = 0; i < item.chooseItemList.length; i++) {
            if (item.chooseItemList[i]) {
                hasSelection = true;
                break;
            }
        }

        if (!hasSelection) {
            for (int i = 0; i < item.chooseItemList1.length; i++) {
                if (item.chooseItemList1[i]) {
                    hasSelection = true;
                    break;
                }
            }
        }

        if (!hasSelection) {
            for (int i = 0; i < item.chooseItemList2.length; i++) {
                if (item.chooseItemList2[i]) {
                    hasSelection = true;
                    break;
                }
            }
        }

        if (!hasSelection) {
            for (int i = 0; i < item.chooseItemList3.length; i++) {
                if (item.chooseItemList3[i]) {
                    hasSelection = true;
                    break;
                }
            }
        }

        if (!hasSelection) {
            for (int i = 0; i < item.chooseItemList4.length; i++) {
                if (item.chooseItemList4[i]) {
                    hasSelection = true;
                    break;
                }
            }
        }

        if (!hasSelection) {
            for (int i = 0; i < item.chooseItemList5.length; i++) {
                if (item.chooseItemList5[i]) {
                    hasSelection = true;
                    break;
                }
            }
        }
        return hasSelection;
    }
    
    /**
     * Linear scan of leagues by exact, case-sensitive name. applyGameData trims the name before
     * the call, so names that differ only in surrounding spaces do not add a second league.
     */
    private boolean containsLeague(String leagueName) {
        boolean found = false;
        for (int i = 0; i < leagues.size(); i++) {
            if (leagues.get(i).leagueName.equals(leagueName)) {
                found = true;
                break;
            }
        }
        return found;
    }
    
    /**
     * Builds the comma-separated pass-type codes sent to BonusCalculator and OptimizeActivity from
     * chuanList. Mode 0 takes the first selectArr entry of every selected option, and any other
     * mode takes every entry of the first option. An entry of 1 becomes 100 and any other entry n
     * becomes n - 2, so selectArr [1, 3, 4] in mode 1 gives "100,1,2".
     */
    private String buildSelectCodes(int mode) {
        String result = "";
        if (mode == 0) {
            for (JcChuanModel selection : chuanList) {
                if (selection.selectArr[0] == 1) {
                    result = result + 100 + ",";
                } else {
                    result = result + (selection.selectArr[0] - 2) + ",";
                }
            }
        } else {
            JcChuanModel selection = chuanList.get(0);
            for (int i = 0; i < selection.selectArr.length; i++) {
                if (selection.selectArr[i] == 1) {
                    result = result + 100 + ",";
                } else {
                    result = result + (selection.selectArr[i] - 2) + ",";
                }
            }
        }

        // Drops the trailing comma: "1," has length 2, so the result is "1". An empty result stays
        // empty.
        if (result.length() > 1) {
            result = result.substring(0, result.length() - 1);
        }
        return result;
    }
    
    /**
     * 返回列表中有选项的比赛
     */
    static ArrayList filterChosenItems(ArrayList list) {
        // Collects, in list order, the elements that have at least one pick. Each element is cast
        // to JcListItemNewModel, so any other type throws ClassCastException. An empty list gives
        // an empty result.
        ArrayList chosen = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            JcListItemNewModel item = (JcListItemNewModel) list.get(i);
            if (hasAnyChoice(item)) {
                chosen.add(item);
            }
        }
        return chosen;
    }
    
    /**
     * Requests live-score data for the listed matches. It joins every scheduleId into a comma list
     * and, for game categories 2 and 3 only, sends that list as the sole parameter with
     * LiveScoreCallback handling the reply. applyGameData calls it after each rebuild.
     */
    private void loadScheduleOdds() {
        if (matchItems.size() == 0) {
            return;
        }
        String matchIds = "";
        for (int i = 0; i < matchItems.size(); i++) {
            matchIds = matchIds + matchItems.get(i).scheduleId + ",";
        }
        // Cutting the last character relies on the early return above: with at least one id the
        // string ends in a comma, so ids 11 and 12 give "11,12".
        matchIds = matchIds.substring(0, matchIds.length() - 1);
        if (AppUtils.getGameCategory(gameCode) != 2 && AppUtils.getGameCategory(gameCode) != 3) {
            return;
        }
        // param is the activity's request map that submitOrder also writes to. It is cleared here
        // so that only scheduleIds goes with this request.
        param.clear();
        param.put("scheduleIds", matchIds);
        doAsync(new NoOpStartCallback(this), new ScheduleListRequestTask(this), new LiveScoreCallback(this));
    }
    
    /**
     * Matches with at least one pick, refilled by validateAndConfirm from matchItems. The
     * bet-confirm list, the end-time label, computePrizeRange and the optimization screen read it,
     * and resetSelection empties it.
     */
    protected ArrayList<JcListItemNewModel> selectedItems = new ArrayList<JcListItemNewModel>();
    
    protected NoScrollListView selectedListView;
    protected JcBetConfirmAdapter betConfirmAdapter;
    
    /**
     * When true, applyGameData keeps only matches whose handicap text is "1" or "-1" and that have
     * oddList2.
     */
    protected boolean filterHandicap = false;
    
    /**
     * Pass options currently selected in chuanGuanView, reread by refreshChuanSelection.
     * estimateBonusRange uses each selectArr entry as a combination size, and buildSelectCodes
     * turns the entries into codes.
     */
    protected ArrayList<JcChuanModel> chuanList;
    protected ChuanGuanView chuanGuanView;
    protected FrameLayout chuanGuanPanel;
    protected TextView moreChuanText; 
    
    protected RelativeLayout tipPanel;
    protected TextView homeTeamText;
    protected TextView guestTeamText;
    protected NumberSelectView numberSelectView;
    protected RelativeLayout confirmPanel;
    
    protected TextView selectHintText;
    protected Button confirmButton; //确认按钮
    
    protected ImageView arrowIcon;
    protected LinearLayout detailPanel;
    protected ScrollView chuanGuanScrollView;
    
	protected TextView optimizeText;
    
    private TextView helpText;
    private TextView clearChoiceText;
    
    protected String currentIssue = "";
    /**
     * Sale state of the current issue. The value 4 makes validateAndConfirm and the confirm button
     * show the jc_end_soon dialog instead of continuing.
     */
    protected int saleStatus = 0;
    /**
     * Bet count for the current selection. A value of 0 or less makes the confirm and optimization
     * buttons show a toast asking for more matches, and optimization refuses more than 100 bets.
     */
    protected int betCount = 0;
    protected String saleStatusText = "";
    
    /**
     * Set the first time the selection panel opens, so that toggleMainPanel's unconditional pick
     * of the last pass option happens once. resetSelection does not clear it.
     */
    protected boolean hasChuanLoaded = false;
    protected View endTimeBar;
    protected TextView endTimeText;
    protected TextView summaryText;
    protected TextView amountText;
    protected TextView bonusText;
    
    protected Button detailCancelButton;
    protected Button detailResetButton;

	/**
	 * Filled from the Issueid extra of the starting intent in AppInit. It is null when the extras
	 * exist but lack that key.
	 */
	public String extraIssueId = "";

	/**
	 * The match edited in the detail panel. The detail cancel button writes the choices taken from
	 * backupItem back onto it.
	 */
	protected JcListItemNewModel originalItem;
	/**
	 * Source of the choices that the detail cancel button restores onto originalItem.
	 */
	protected JcListItemNewModel backupItem;
    
    protected ChuanGuanListener selectionListener;
    
    public AlphaAnimation fadeInAnim;
    protected Animation mainEnterAnim;
    protected Animation optionEnterAnim;
    protected Animation mainExitAnim;
    protected Animation optionExitAnim;
    private Animation menuSlideInAnim;
    private Animation menuSlideOutAnim;
    
    String playCode = ""; //过关方式代码
    
    /**
     * The amount calculation started by refreshChuanSelection. An unfinished run is cancelled
     * before a new one starts and again in Destroy.
     */
    private BuyJcCalcTask calcTask;
    /** Bonus range text that BuyJcCalcTask computes and shows under the amount. */
    String lastSelection = "";
    
    /**
     * Result of the subclass's createSelectionResult. rowHeight is shown as the selected match
     * count, maxColumns and columnCount go to chuanGuanView, and series holds per-match odds,
     * split by visible in estimateBonusRange. It is null until a result exists and after
     * resetSelection.
     */
    protected ChartLayoutState selectionResult = null;
    protected int multiple = 1; //倍数
    /**
     * Amount to pay. It is sent as price in both the order and the joint-buy post and shown in the
     * confirm dialog, and resetSelection sets it to 0.
     */
    protected int payAmount = 0;
    BaseDataModel<ArrayList<BetResultModel>> betResultData = new BaseDataModel<ArrayList<BetResultModel>>();

    /**
     * True while mainPanel is shown. toggleMainPanel flips it, and handleBackAction uses it to
     * decide whether back returns to the list or leaves the screen.
     */
    protected boolean isMainShown = true;
    /**
     * Two fixed decimals with no forced integer digit, so 21.6 prints as "21.60" and 0.5 as ".50".
     */
    private DecimalFormat moneyFormat = new DecimalFormat("#.00");

    protected boolean isFirstLoad = true;
    public boolean isDataLoading = false;

    /**
     * Receives message 5, which toggleMainPanel posts 6000 ms after it shows the optimization tip
     * bubble.
     */
    Handler tipHandler = new HideProgressHandler(this);
    ImageView tipBubbleImage;

    /**
     * Sets the layout, lets the subclass initialize through initOther, then loads the animations
     * and the Issueid extra and stores the play code for the game category. gameModel is looked up
     * only after initOther, so gameCode must be set by then or the lookup uses the empty default.
     */
    @Override
    protected void AppInit() {
    	
        setContentView(R.layout.activity_buy_base);
        
        this.initOther();
        
        gameModel = CbbApplication.gameModels.get(gameCode);
        optionEnterAnim = AnimationUtils.loadAnimation(context, R.anim.option_enter);
        optionExitAnim = AnimationUtils.loadAnimation(context, R.anim.option_exit);
        mainExitAnim = AnimationUtils.loadAnimation(context, R.anim.main_exit);
        // Only mainExitAnim and containerHideAnim get end listeners here, so the work tied to the
        // end of those transitions runs in AnimationEndListener and BuyJcHideViewAnimListener.
        mainExitAnim.setAnimationListener(new AnimationEndListener(this));
        
        mainEnterAnim = AnimationUtils.loadAnimation(context, R.anim.main_enter);
        containerEnterAnim = AnimationUtils.loadAnimation(context, R.anim.container_enter);
        containerHideAnim = AnimationUtils.loadAnimation(context, R.anim.container_exit);
        containerHideAnim.setAnimationListener(new BuyJcHideViewAnimListener(this));
        
        menuSlideInAnim = AnimationUtils.loadAnimation(context, R.anim.container_enter2);
        menuSlideOutAnim = AnimationUtils.loadAnimation(context, R.anim.container_exit2);
        
        // A 200 ms fade-in from alpha 0 to 1.
        fadeInAnim = new AlphaAnimation(0.0F, 1.0F);
        fadeInAnim.setDuration(200L);
     
        // A missing intent or missing extras leave extraIssueId at its empty default.
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
            	extraIssueId = bundle.getString("Issueid");
            }
        }
        
        // Categories 3, 4 and 2 store gameCode under "JZ", "JL" and "BD", and any other category
        // stores nothing. toggleMainPanel repeats this mapping each time the selection panel
        // opens.
        if (AppUtils.getGameCategory(gameCode) == 3) {
            AppUtils.saveGamePlayCode(context,"JZ", gameCode);
        }else if(AppUtils.getGameCategory(gameCode) == 4){
			AppUtils.saveGamePlayCode(context,"JL", gameCode);
		}else if(AppUtils.getGameCategory(gameCode) == 2){
			AppUtils.saveGamePlayCode(context,"BD", gameCode);
		}
    }

    protected abstract void initOther();
    
    /**
     * Passes gameCode to chuanGuanView, lets the subclass set up the odds views, starts loading
     * the issue data and shows the balance. The top-view arrow animation starts until
     * togglePlayCodePanel stores "1" under cache_fristplaycodepnl, which happens the first time
     * the play-code panel is opened.
     */
    @Override
    protected void DataInit() {
    	
        chuanGuanView.setPlayType(gameCode);
        
        this.initOddsView();
        
        this.loadIssueData();
        
        // The balance comes from CbbApplication.balance, wrapped in a fixed-colour font tag and
        // rendered with Html.fromHtml.
        this.summaryText.setText(Html.fromHtml("<font color=\"#404141\">" + CbbApplication.balance + "</font>"));

        String firstStartStr = AppUtils.getPreference(this.context, "cache_fristplaycodepnl");
        if (!firstStartStr.equals("1")) {
        	this.topView.startArrowAnimation();
        }
    }

    abstract protected void initOddsView();
    
    protected abstract void resetChoiceState();
    /**
     * Returns to an empty bet. The subclass clears its choices, then selectedItems,
     * selectionResult, multiple, betCount and payAmount are reset and the multiple input shows 1.
     * The final refreshChuanSelection(false) asks for a new selection result and, if one comes
     * back, redraws the pass options and recalculates.
     */
    final void resetSelection() {
    	this.resetChoiceState();
    	
        this.selectedItems.clear();
        
        this.selectionResult = null;
        
        this.multiple = 1;
        this.betCount = 0;
        this.payAmount = 0;
        
        this.numberSelectView.setValue(1);
        refreshChuanSelection(false);
    }
    
    /**
     * 根据赔率估算奖金范围
     */
    final String estimateBonusRange() {
        // Estimates the bonus locally from selectionResult's odds. Visible series multiply into
        // every prize. For each pass size, every combination of the other series' highest odds is
        // multiplied and the products are summed for the maximum, while the minimum multiplies
        // their lowest odds. Example: visible [1.5, 2.0], others [1.8] and [2.2, 3.0], selectArr
        // [3], category not 2: max 2.0 × (1.8 × 3.0 × 2.0) = 21.6, min 2.0 × 1.8 × 2.2 × 1.5 =
        // 11.88, giving "奖金 11.88~21.60" at multiple 1.
        String result;
        if (this.chuanList != null && this.chuanList.size() != 0 && this.selectionResult != null) {
            try {
                ArrayList danMaxOdds = new ArrayList<>();
                ArrayList otherMaxOdds = new ArrayList<>();
                ArrayList danMinOdds = new ArrayList<>();
                ArrayList otherMinOdds = new ArrayList<>();
                int danCount = 0;
                for (int i = 0; i < this.selectionResult.series.size(); i++) {
                    ArrayList odds = this.selectionResult.series.get(i).values;
                    // Sorting reorders the series' own values list in place, so index 0 holds the
                    // lowest odd and the last index the highest. An empty series throws here and
                    // ends in the catch below.
                    Collections.sort(odds);
                    // Visible series count toward danCount and multiply into every prize. The rest
                    // form the pool that the combinations are drawn from.
                    if (this.selectionResult.series.get(i).visible) {
                        danMaxOdds.add((Float) odds.get(odds.size() - 1));
                        danMinOdds.add((Float) odds.get(0));
                        danCount++;
                    } else {
                        otherMaxOdds.add((Float) odds.get(odds.size() - 1));
                        otherMinOdds.add((Float) odds.get(0));
                    }
                }
                float danMaxProduct = 1.0F;
                for (int i = 0; i < danMaxOdds.size(); i++) {
                    danMaxProduct *= (Float) danMaxOdds.get(i);
                }
                float danMinProduct = 1.0F;
                for (int i = 0; i < danMinOdds.size(); i++) {
                    danMinProduct *= (Float) danMinOdds.get(i);
                }
                ArrayList prizes = new ArrayList<>();
                int minPass = 0;
                for (int i = 0; i < this.chuanList.size(); i++) {
                    JcChuanModel chuan = this.chuanList.get(i);
                    for (int j = 0; j < chuan.selectArr.length; j++) {
                        // Each combination takes selectArr[j] - danCount entries from the pool,
                        // because danMaxProduct already covers the visible series in each prize.
                        // With the pool [1.8, 3.0] and size 2, the only combination is {1.8, 3.0}.
                        for (Iterator iterator = CombinationUtil.combine(otherMaxOdds, chuan.selectArr[j] - danCount).iterator(); iterator.hasNext();) {
                            List combination = (List) iterator.next();
                            float product = 1.0F;
                            for (int k = 0; k < combination.size(); k++) {
                                product *= (Float) combination.get(k);
                            }
                            prizes.add(Float.valueOf(product * danMaxProduct));
                        }
                        // Keeps the smallest pass size across all options. The minPass != 0 test
                        // lets the first size replace the starting 0, so sizes 3 then 2 leave 2.
                        minPass = minPass <= chuan.selectArr[j] && minPass != 0 ? minPass : chuan.selectArr[j];
                    }
                }
                // Per-unit factor of 1.3 for game category 2 and 2.0 for any other category. Both
                // ends of the range are scaled by it.
                float unitFactor;
                if (AppUtils.getGameCategory(gameCode) == 2) {
                    unitFactor = 1.3F;
                } else {
                    unitFactor = 2.0F;
                }
                float prizeSum = 0.0F;
                for (int i = 0; i < prizes.size(); i++) {
                    prizeSum += (Float) prizes.get(i);
                }
                float maxPrize = unitFactor * prizeSum;
                // The minimum multiplies the lowest odds of the pool: after an ascending sort, the
                // first minPass - danCount entries are used, or fewer if the pool is shorter.
                Collections.sort(otherMinOdds);
                float minProduct = 1.0F;
                for (int i = 0; i < otherMinOdds.size() && i < minPass - danCount; i++) {
                    minProduct *= (Float) otherMinOdds.get(i);
                }
                float minPrize = unitFactor * minProduct * danMinProduct;
                
                //奖金上限随所选场数不同
                float cappedPrize;
                // Caps the single-unit maximum by rowHeight: 2 or 3 matches at 200000, 4 or 5 at
                // 500000, any other count at 1000000. For example, rowHeight 3 with 250000 becomes
                // 200000, while 150000 stays as is. The minimum is never capped.
                if ((this.selectionResult.rowHeight == 2 || this.selectionResult.rowHeight == 3) && maxPrize >= 200000.0F) {
                    cappedPrize = 200000.0F;
                } else if ((this.selectionResult.rowHeight == 4 || this.selectionResult.rowHeight == 5) && maxPrize >= 500000.0F) {
                    cappedPrize = 500000.0F;
                } else if (maxPrize >= 1E06F) {
                    cappedPrize = 1E06F;
                } else {
                    cappedPrize = maxPrize;
                }
                // Both ends are scaled by multiple after capping, so a capped 200000 at multiple 5
                // gives 1000000.
                float maxTotal = cappedPrize * this.multiple;
                float minTotal = minPrize * this.multiple;
                // A single amount is shown when both ends are equal; otherwise the text is
                // "min~max".
                return minTotal == maxTotal ? "奖金 " + this.moneyFormat.format(maxTotal)
                        : "奖金 " + this.moneyFormat.format(minTotal) + "~" + this.moneyFormat.format(maxTotal);
            } catch (Exception e) {
                // Any failure, such as an empty series or a value that is not a Float in the raw
                // lists, is logged and yields an empty string for the caller.
                Log.e("iws", "竞彩奖金计算异常e:" + e);
                result = "";
            }
        } else {
            result = "";
        }
        return result;
    }
    
    /**
     * Cancels a running amount calculation, detaches the side-arrow image's drawable before
     * recycling its bitmap so the view no longer draws it, then requests garbage collection. The
     * drawable must be a BitmapDrawable or the cast throws.
     */
    @Override
    protected void Destroy() {
        if (this.calcTask != null && this.calcTask.getStatus() != AsyncTask.Status.FINISHED) {
        	this.calcTask.cancel(true);
        }

        if (sideArrowImage != null && sideArrowImage.getDrawable() != null) {
            Bitmap bitmap = ((BitmapDrawable) this.sideArrowImage.getDrawable()).getBitmap();
        	this.sideArrowImage.setImageDrawable(null);
            if (bitmap != null) {
                bitmap.recycle();
            }
        }
        
        System.gc();
    }

    /**
     * Binds every view by id and labels the team columns. It also attaches leagueAdapter to
     * leagues and betConfirmAdapter to selectedItems; neither list is ever reassigned, and
     * applyGameData and validateAndConfirm change them in place.
     */
    @Override
    protected void ViewInit() {
    	this.homeTeamText = (TextView)this.findViewById(R.id.home_team_label);
    	this.guestTeamText = (TextView)this.findViewById(R.id.guest_team_label);
    	this.mainPanel = (RelativeLayout)this.findViewById(R.id.re_buy);
    	
    	this.topView = (TopView)this.findViewById(R.id.top_view);
    	this.topView.setDefaultBackground();
    	this.topView.resetLeftText();
         
        this.sideMenuPanel = (LinearLayout)this.findViewById(R.id.ll_missport_menu);
    	
    	// Game category 4 shows the guest label first and the home label second; every other
    	// category shows home, then guest.
    	if (AppUtils.getGameCategory(gameCode) == 4) {
    		this.homeTeamText.setText("客队");
    		this.guestTeamText.setText("主队");
    	}
    	else {
    		this.homeTeamText.setText("主队");
    		this.guestTeamText.setText("客队");
    	}
    	
    	this.refreshView = (PullToRefreshView)this.findViewById(R.id.refresh_view);
    	
    	this.playListView = (ListView)this.findViewById(R.id.select_play_listview);
    	
    	this.selectedCountText = (TextView)this.findViewById(R.id.selected_count_label);
    	this.clearAllButton = (Button)this.findViewById(R.id.clear_all_btn);
    	this.playTypeText = (TextView)this.findViewById(R.id.play_code_label);
    	this.selectedMatchText = (TextView)this.findViewById(R.id.selected_match_label);
    	this.filterButton = (Button)this.findViewById(R.id.stop_filter_btn);
    	this.playCodePanel = (RelativeLayout)findViewById(R.id.play_code_panel);
    	this.playCodeContainer = (LinearLayout)findViewById(R.id.play_code_container_ll);
    	
    	this.playCodeGrid = (GridView)findViewById(R.id.play_code_list);
        this.playCodeBar = (LinearLayout)findViewById(R.id.play_code_bar);
        this.selectAllButton = (Button)findViewById(R.id.select_all_btn);
        this.selectNoneButton = (Button)findViewById(R.id.select_none_btn);
        this.invertButton = (Button)findViewById(R.id.invert_select_btn);
        this.confirmPlayButton = (Button)findViewById(R.id.confirm_btn3);
        this.cancelPlayButton = (Button)findViewById(R.id.cancel_btn3);
        this.settingsGrid = (GridView)findViewById(R.id.league_grid2);
        
        this.detailPanel = (LinearLayout)findViewById(R.id.base_dynamic_panel);
        this.confirmPanel = (RelativeLayout)findViewById(R.id.confirm_panel);
        this.detailCancelButton = (Button)findViewById(R.id.jc_bet_detail_cancel_btn);
        this.detailResetButton = (Button)findViewById(R.id.jc_bet_detail_reset_btn);
        
        this.rateText = (TextView)findViewById(R.id.rate_label);
        this.subOddsText = (TextView)findViewById(R.id.sub_odds_label);
        this.mainOddsText = (TextView)findViewById(R.id.main_odds_label);
        this.oddsIcon = (ImageView)findViewById(R.id.icon_odds_label);
        this.arrowIcon = (ImageView)findViewById(R.id.arrow_label);
        this.oddsValueText = (TextView)findViewById(R.id.odds_label);
        
        this.bet7Option = (JcBet7opt)findViewById(R.id.jc_bet_7m);
        this.bet35Option = (JcBet35opt)findViewById(R.id.jc_bet_35m1);
        this.bet25Option = (JcBet25opt)findViewById(R.id.jc_bet_25m);
        this.bet8Option = (JcBet8opt)findViewById(R.id.jc_bet_8m1);
        this.bet12Option = (JcBet12opt)this.findViewById(R.id.jc_bet_12m);
        
        this.bet2OptionA = (JcBet2opt)this.findViewById(R.id.jc_bet_2m_50a);
        this.bet2OptionB = (JcBet2opt)this.findViewById(R.id.jc_bet_2m_50b);
        this.bet2OptionC = (JcBet2opt)this.findViewById(R.id.jc_bet_2m_50c);
        this.bet9Option = (JcBet9opt)findViewById(R.id.jc_bet_9m);
        this.selectHintText = (TextView)findViewById(R.id.tuohuan_bet_text);
        
        this.selectionPanel = (RelativeLayout)findViewById(R.id.selection_panel);
        
        this.addTopView = (TopView)this.findViewById(R.id.top_panel_add);
        this.addTopView.setDefaultBackground();
        this.addTopView.setLeftText("添加");
        this.numberSelectView = (NumberSelectView)findViewById(R.id.number_select_view);
    	this.summaryText = (TextView)findViewById(R.id.summary_label);
    	this.amountText = (TextView)findViewById(R.id.amount_label);
    	this.bonusText = (TextView)findViewById(R.id.bonus_label);
    	this.confirmButton = (Button)findViewById(R.id.confirm_btn);
    	this.selectedListView = (NoScrollListView)findViewById(R.id.exampal_list);
    	this.helpText = (TextView)findViewById(R.id.tv_help);
    	
    	this.chuanGuanScrollView = (ScrollView)findViewById(R.id.chuan_guan_scroll_view);
    	this.chuanGuanPanel = (FrameLayout)findViewById(R.id.more_chuan_curtain);
    	this.chuanGuanView = (ChuanGuanView)findViewById(R.id.dynamic_buy_panel);
    	this.moreChuanText = (TextView)findViewById(R.id.more_chuan_label);
    	this.optimizeText = (TextView)findViewById(R.id.tv_optimization);
    	
    	this.endTimeBar = findViewById(R.id.ll_end_time);
    	this.endTimeText = (TextView)findViewById(R.id.tv_end_time);
    	
    	this.tipPanel = (RelativeLayout)findViewById(R.id.tip_panel);
    	
    	this.toolPanel = (RelativeLayout)findViewById(R.id.rel_tools);
    	this.bifenzhiboButton = (LinearLayout)findViewById(R.id.linear_bifenzhibo);
    	this.bifenzhiboText = (TextView)findViewById(R.id.tv_bifenzhibo);
    	this.bifenzhiboIcon = (ImageView)findViewById(R.id.img_bifenzhibo);
    	
    	this.historyButton = (LinearLayout)findViewById(R.id.linear_lishizhanji);
    	this.historyText = (TextView)findViewById(R.id.tv_lishizhanji);
    	this.historyIcon = (ImageView)findViewById(R.id.img_lishizhanji);
    	
    	this.recordButton = (LinearLayout)findViewById(R.id.linear_touzhujilu);
    	this.recordText = (TextView)findViewById(R.id.tv_touzhujilu);
    	this.recordIcon = (ImageView)findViewById(R.id.img_touzhujilu);
    	
        this.browserButton = (LinearLayout)findViewById(R.id.linear_zcinfo);
        this.wanfaButton = (LinearLayout)findViewById(R.id.linear_wanfa);
        this.wanfaText = (TextView)findViewById(R.id.tv_wanfa);
    	this.wanfaIcon = (ImageView)findViewById(R.id.img_wanfa);
        
        this.sideMenuButton = (LinearLayout)findViewById(R.id.linear_mission);
        this.sideArrowImage = (ImageView)findViewById(R.id.iv_missport_arrow);
        this.clearChoiceText = (TextView)findViewById(R.id.tv_clear_text);
        
        this.leagueAdapter = new LeagueAdapter(this.context, this.leagues);
        this.settingsGrid.setAdapter(leagueAdapter);
        
        this.betConfirmAdapter = new JcBetConfirmAdapter(context, selectedItems, gameCode);
        this.selectedListView.setAdapter(betConfirmAdapter);
        
        this.tipBubbleImage = (ImageView)this.findViewById(R.id.iv_tip);
        
        // Pulling down the match list calls BuyJcRefreshCallback. Closing the selection panel
        // later calls onHeaderRefreshComplete on this view.
        this.refreshView.setOnHeaderRefreshListener(new BuyJcRefreshCallback(this));
    }

    /**
     * Sends all button and panel clicks to onClick, limits the multiple input to 99999 with its
     * buttons hidden and its input widened, and connects the top bars and the pass-option view to
     * their callbacks. selectionListener is kept in a field because the detail reset button calls
     * it directly with a null model.
     */
    @Override
    protected void ViewListen() {
    	this.clearAllButton.setOnClickListener(this);
    	this.filterButton.setOnClickListener(this);
    	this.confirmButton.setOnClickListener(this);
    	this.playCodeBar.setOnClickListener(this);
    	
    	this.selectAllButton.setOnClickListener(this);
    	this.selectNoneButton.setOnClickListener(this);
    	this.invertButton.setOnClickListener(this);
    	this.confirmPlayButton.setOnClickListener(this);
    	this.cancelPlayButton.setOnClickListener(this);
    	this.playCodePanel.setOnClickListener(this);
    	
    	this.detailPanel.setOnClickListener(this);
    	this.detailCancelButton.setOnClickListener(this);
    	this.detailResetButton.setOnClickListener(this);
    	
    	this.chuanGuanPanel.setOnClickListener(this);
    	this.moreChuanText.setOnClickListener(this);
    	this.optimizeText.setOnClickListener(this);
    	
    	this.toolPanel.setOnClickListener(this);
    	this.bifenzhiboButton.setOnClickListener(this);
    	this.historyButton.setOnClickListener(this);
    	this.recordButton.setOnClickListener(this);
    	this.browserButton.setOnClickListener(this);
    	this.wanfaButton.setOnClickListener(this);
    	this.sideMenuButton.setOnClickListener(this);
    	this.sideArrowImage.setOnClickListener(this);
    	this.clearChoiceText.setOnClickListener(this);
    	
    	this.numberSelectView.setUnitType(1);
    	this.numberSelectView.setMaxValue(99999);
    	this.numberSelectView.hideButtons();
    	this.numberSelectView.widenInput();
    	this.numberSelectView.setSelectListener(new BuyJcItemCallback(this));
    	
    	this.topView.setHeaderListener(new BuyJcPanelCallback(this));
    	this.topView.setBackListener(new BuyJcWorkCallback(this));
    	this.addTopView.setBackListener(new BuyJcSaveCallback(this));
        this.addTopView.setSubmitButton("发起合买", new BuyJcSubmitCallback(this));
    	// Category 4 gets no menu listener on the top view.
    	if (AppUtils.getGameCategory(gameCode) != 4) {
    		this.topView.setMenuListener(new PanelRefreshCallback(this));
    	}
        
        this.selectionListener = new JcItemBasicListener(this);
        this.betConfirmAdapter.setListener(new JcDanItemListener(this));
        this.chuanGuanView.setListener(selectionListener);
        this.helpText.setOnClickListener(new HelpClickListener(this));
    }
    
    public final void setNumberSelection(int value) {
        this.numberSelectView.setValue(value);
    }

    /**
     * 根据当期数据生成比赛列表
     * @param data
     */
    public final void applyGameData(CurrentGameJcData data) {
        // Rebuilds matchItems from the server data. The old items and leagues are first indexed
        // into issueItemMap and leagueMap. Then each JcDataItem is filtered by gameCode, turned
        // into a new JcListItemNewModel and appended (or, for Sporttrey_dg, inserted by date
        // block), and its league is registered. Finally the optional handicap filter runs and live
        // scores are requested.
        this.issueItemMap.clear();
        if (this.matchItems != null && this.matchItems.size() > 0) {
            for (JcListItemNewModel item : this.matchItems) {
            	this.issueItemMap.put(item.issue, item);
            }
        }

        this.leagueMap.clear();
        if (this.leagues != null && this.leagues.size() > 0) {
            for (LeagueModel league : this.leagues) {
            	leagueMap.put(league.leagueName, league);
            }
        }

        this.matchItems.clear();
        
        for (int i = 0; i < data.list.size(); i++) {
            JcDataList dataList = data.list.get(i);
            for (int j = 0; j < dataList.value.size(); j++) {
                JcDataItem dataItem = dataList.value.get(j);
                
                boolean isValid1 = true;
                boolean isValid2 = true;
                
                // In the single-game variants, an odds list whose first entry is "unsale" marks
                // that market as closed, and the matching Odds field is set to null.
                // Sporttrey305_dg2 keeps a match only when list 4 exists, is non-empty and is not
                // marked.
                if ("Sporttrey305_dg2".equals(gameCode)) {
                    if (dataItem.danguanodds4 != null
                            && dataItem.danguanodds4.size() > 0
                            && !"unsale".equals(dataItem.danguanodds4.get(0))) {
                    } else {
                        dataItem.Odds4 = null;
                        continue;
                    }
                } else if ("Sporttrey304_dg".equals(gameCode)) {
                    if (dataItem.danguanodds5 != null
                            && dataItem.danguanodds5.size() > 0
                            && !"unsale".equals(dataItem.danguanodds5.get(0))) {
                    } else {
                        dataItem.Odds5 = null;
                        continue;
                    }
                } else if ("Sporttrey305_dg".equals(gameCode)) {
                    if ((dataItem.danguanodds1 != null && dataItem.danguanodds1.size() > 0)
                            || (dataItem.danguanodds2 != null && dataItem.danguanodds2.size() > 0)) {
                        if (dataItem.danguanodds2 != null && dataItem.danguanodds2.size() > 0 && "unsale".equals(dataItem.danguanodds2.get(0))) {
                            isValid2 = false;
                            dataItem.Odds2 = null;
                        }
                        if (dataItem.danguanodds1 != null && dataItem.danguanodds1.size() > 0 && "unsale".equals(dataItem.danguanodds1.get(0))) {
                            isValid1 = false;
                            dataItem.Odds1 = null;
                        }
                    } else {
                        dataItem.Odds1 = null;
                        dataItem.Odds2 = null;
                        continue;
                    }

                    if (!isValid2 && !isValid1) {
                        continue;
                    }
                } else if ("Sporttrey_dg".equals(gameCode)) {
                    boolean hasOnSale;
                    if (dataItem.danguanodds2 != null && dataItem.danguanodds2.size() > 0 && "unsale".equals(dataItem.danguanodds2.get(0))) {
                        hasOnSale = false;
                        isValid1 = false;
                        dataItem.Odds2 = null;
                    } else {
                        isValid1 = true;
                        hasOnSale = true;
                    }
                    if (dataItem.danguanodds1 != null && dataItem.danguanodds1.size() > 0 && "unsale".equals(dataItem.danguanodds1.get(0))) {
                        isValid2 = false;
                        dataItem.Odds1 = null;
                    } else {
                        hasOnSale = true;
                        isValid2 = true;
                    }
                    
                    if (dataItem.danguanodds3 != null && dataItem.danguanodds3.size() > 0 && "unsale".equals(dataItem.danguanodds3.get(0))) {
                        dataItem.Odds3 = null;
                    } else {
                        hasOnSale = true;
                    }
                    
                    if (dataItem.danguanodds4 != null && dataItem.danguanodds4.size() > 0 && "unsale".equals(dataItem.danguanodds4.get(0))) {
                        dataItem.Odds4 = null;
                    } else {
                        hasOnSale = true;
                    }
                    
                    if (dataItem.danguanodds5 != null && dataItem.danguanodds5.size() > 0 && "unsale".equals(dataItem.danguanodds5.get(0))) {
                        dataItem.Odds5 = null;
                    } else {
                        hasOnSale = true;
                    }
                    
                    if (!hasOnSale) {
                        continue;
                    }
                } else if ("Sporttrey310_dg".equals(gameCode)) {
                    boolean hasCoda1 = (dataItem.danguanodds1 != null && dataItem.danguanodds1.size() > 0);
                    boolean hasCoda2 = (dataItem.danguanodds3 != null && dataItem.danguanodds3.size() > 0);
                    if (hasCoda1 || hasCoda2) {
                    	
                    } else {
                        dataItem.Odds1 = null;
                        dataItem.Odds3 = null;
                        continue;
                    }
                    
                    boolean hasValidOdds = false;
                    // A missing or empty list 1 or 3 counts as not on sale, a missing or empty
                    // list 2 or 4 as on sale. The match is kept only when list 1 or list 3 is on
                    // sale; lists 2 and 4 only lose their odds.
                    if (!hasCoda1 || "unsale".equals(dataItem.danguanodds1.get(0))) {
                        dataItem.Odds1 = null;
                        hasValidOdds = false;
                    } else {
                    	hasValidOdds = true;
                    }

                    if (!hasCoda2 || "unsale".equals(dataItem.danguanodds3.get(0))) {
                        dataItem.Odds3 = null;
                    } else {
                    	hasValidOdds = true;
                    }
                    
                    if (dataItem.danguanodds2 != null && dataItem.danguanodds2.size() > 0 && "unsale".equals(dataItem.danguanodds2.get(0))) {
                        dataItem.Odds2 = null;
                    }

                    if (dataItem.danguanodds4 != null && dataItem.danguanodds4.size() > 0 && "unsale".equals(dataItem.danguanodds4.get(0))) {
                        dataItem.Odds4 = null;
                    }

                    if (!hasValidOdds) {
                        continue;
                    }
                }
                
                // Each surviving dataItem becomes a fresh model. Odds fields nulled above arrive
                // as null oddList1 to oddList5.
                JcListItemNewModel item = new JcListItemNewModel();
                item.id = dataItem.Seq;
                
                // In categories 3 and 4 the short label is the last three characters of Issue, so
                // "A1234" gives "234". A shorter Issue, or any other category, uses Seq instead.
                if (AppUtils.getGameCategory(gameCode) == 3 || AppUtils.getGameCategory(gameCode) == 4) {
                    if (dataItem.Issue.length() > 3)
                        item.idenStr = dataItem.Issue.substring(dataItem.Issue.length() - 3);
                    else
                        item.idenStr = String.valueOf(dataItem.Seq);
                } else {
                    item.idenStr = String.valueOf(dataItem.Seq);
                }
                
                // Categories 2, 3 and 4 get briefingShowType 1; other categories keep the model's
                // default.
                if (AppUtils.getGameCategory(gameCode) == 2 || AppUtils.getGameCategory(gameCode) == 3 ||AppUtils.getGameCategory(gameCode) == 4) {
                    item.briefingShowType = 1;
                }
                
                item.scheduleId = dataItem.ScheduleId;
                item.issue = dataItem.Issue;
                item.leagueStr = dataItem.LeagueName.trim();
                // EndTime must have the form yyyy-MM-ddTHH:mm:ss. Characters 5 to 15 give "MM-dd
                // HH:mm" for the list, while the full value with a space in place of T is kept for
                // updateEndTimeText, which parses it with "yyyy-MM-dd HH:mm:ss". A shorter string
                // throws here.
                item.matchTime = dataItem.EndTime.substring(5, 16).replace("T", " ");
                item.EndTime = dataItem.EndTime.replace("T", " ");
                item.host = dataItem.HomeTeamName;

                // For Sporttrey305_dg, a closed list 1 forces the handicap to "0". Otherwise an
                // integral handicap prints without decimals, so -1.0 gives "-1" and 0.5 stays
                // "0.5".
                if ("Sporttrey305_dg".equals(gameCode) && !isValid1) {
                    item.pankouStr = "0";
                } else {
                	//如果让球是整数
                    if (dataItem.Concede -  (int)(dataItem.Concede) == 0) {
                    	item.pankouStr = String.valueOf((int) dataItem.Concede);
                    } else {
                        item.pankouStr = String.valueOf(dataItem.Concede);
                    }
                }

                item.guest = dataItem.GuestTeamName;
                item.oddList = dataItem.Odds;
                item.oddList1 = dataItem.Odds1;
                item.oddList2 = dataItem.Odds2;
                item.oddList3 = dataItem.Odds3;
                item.oddList4 = dataItem.Odds4;
                item.oddList5 = dataItem.Odds5; 
                item.dateStr = dataList.date;
                item.IssueShort = dataItem.IssueShort;
                item.Concede = dataItem.Concede;
                item.Seq = dataItem.Seq;
                // Counts the matches of the date group as the server sent them, including those
                // skipped by the filters above.
                item.dateMatchCount = dataList.value.size();
                // Identifier of the form Issue/Seq:, so Issue "X" with Seq 3 gives "X/3:".
                item.gameIden = dataItem.Issue + "/" + dataItem.Seq + ":";
                // Every code except Sporttrey_dg keeps the server order. For Sporttrey_dg, the
                // first item and any item with both flags false are appended. Any other item goes
                // after the last same-date item that still has list-1 or list-2 odds, or after the
                // previous date block, so within one date those items come before the ones without
                // odds.
                if (!"Sporttrey_dg".equals(gameCode)) {
                    this.matchItems.add(item);
                } else {
                    if (this.matchItems.size() == 0) {
                        this.matchItems.add(item);
                    } else if (!(isValid1 || isValid2)) {
                    	this.matchItems.add(item);
                    } else {
                        //从后往前找插入位置
                        for (int k = this.matchItems.size() - 1; k >= -1; k--) {
                            if (k == -1) {
                                this.matchItems.add(0, item);
                                
                                break;
                            }
                            
                            //日期不同时插在该比赛之后
                            if (!this.matchItems.get(k).dateStr.equals(item.dateStr)) {
                                this.matchItems.add(k + 1, item);
                                break;
                            } 
                            //同一日期时插在有 oddList1 或 oddList2 的比赛之后
                            else if (this.matchItems.get(k).oddList1 != null
                                    || this.matchItems.get(k).oddList2 != null) {
                            	this.matchItems.add(k + 1, item);
                                break;
                            }
                        }
                    }
                }

                // A league is added the first time its trimmed name appears. leagues is not
                // cleared in this method, so names from earlier loads stay in the list.
                if (!this.containsLeague(item.leagueStr)) {
                    LeagueModel league = new LeagueModel();
                    league.leagueName = item.leagueStr;
                    leagues.add(league);
                }
            }
        }

        //只保留让球为 1 或 -1 且有 oddList2 的比赛
        if (this.filterHandicap && this.matchItems != null) {
            for (int i = 0; i < this.matchItems.size(); i++) {
                JcListItemNewModel item = this.matchItems.get(i);
                
                if ((item.pankouStr.equals("1") || item.pankouStr.equals("-1"))
                        && item.oddList2 != null) {
                } else {
                    this.matchItems.remove(item);
                    // Removal shifts the rest of the list left, so the index steps back to check
                    // the element that moved into this slot.
                    i--;
                }
            }
        }
        
        // Runs after filtering, so live scores are requested only for the matches that remain in
        // the list.
        loadScheduleOdds();
    }
    
    protected abstract void initPlaySelector();
    
    /**
     * Called with the league names chosen in the filter bar when it is confirmed.
     */
    protected abstract void handleNumberCodes(ArrayList<String> leagueNames);
    
    /**
     * 选中某个球后的处理
     * @param autoSelect
     */
    protected final void refreshChuanSelection(boolean autoSelect) {
    	// Recalculation after any pick. createSelectionResult summarizes the picks, the pass
    	// options are rebuilt from that summary, chuanList is reread, and a new BuyJcCalcTask
    	// recomputes the amounts with the current multiple. A null summary returns at once and
    	// leaves selectionResult null, which later checks treat as no matches.
    	this.selectionResult = this.createSelectionResult();
    	
        if (this.selectionResult == null) {
            return;
        }

        //取消所有胆
        if (this.selectionResult.maxColumns >= this.selectionResult.columnCount) {
            // Once the dan count (maxColumns) reaches the pass limit (columnCount), every dan flag
            // is cleared before the pass options are redrawn.
            for (int i = 0; i < selectedItems.size(); i++) {
                selectedItems.get(i).isdan = false;
            }
        }

        // setData receives the match count together with maxColumns and columnCount, so the pass
        // options offered follow the current selection.
        this.selectedMatchText.setText("已选择" + this.selectionResult.rowHeight + "场");
        this.chuanGuanView.setData(this.selectionResult.rowHeight,
                this.selectionResult.maxColumns, this.selectionResult.columnCount);
        
        // With autoSelect, two matches get the last pass option only when none is selected yet,
        // while a single match always gets it.
        if (autoSelect) {
            if (this.selectionResult.rowHeight == 2) {
                if (this.chuanGuanView.getSelectedModels() == null || this.chuanGuanView.getSelectedModels().size() == 0) {
                    this.chuanGuanView.selectLastItem();
                }
            } else if (this.selectionResult.rowHeight == 1) {
                this.chuanGuanView.selectLastItem();
            }
        }
        
        this.chuanList = this.chuanGuanView.getSelectedModels();
        
        // The label is rewritten only while the extra-options panel is collapsed. While it is
        // open, the label keeps the collapse text set by the more_chuan_label click.
        if (chuanGuanPanel.getVisibility() == View.GONE) {
            if (this.chuanGuanView.hasSelectedExtra()) {
                this.moreChuanText.setText(this.chuanGuanView.getSelectedNames());
            } else {
                this.moreChuanText.setText("更多过关");
            }
        }
        
        //如果上一次的计算任务还没有结束，先取消
        if (this.calcTask != null && this.calcTask.getStatus() != AsyncTask.Status.FINISHED) {
        	this.calcTask.cancel(true);
        }
        // multiple is read from the input before the task starts, so the task sees the value
        // current at this refresh.
        this.multiple = this.numberSelectView.getValue();
        //重新计算金额
        this.calcTask = new BuyJcCalcTask(this);
        this.calcTask.execute();
    }
    
	/**
	 * May return null, in which case refreshChuanSelection stops before touching the views.
	 */
	protected abstract ChartLayoutState createSelectionResult();

	protected abstract void clearCurrentChoices();
	
	protected abstract void collapseSelectionView();

	/**
	 * 切换主界面和选择界面
	 */
	public final void toggleMainPanel() {
		// Switches between the match list (mainPanel) and the selection panel. Opening the panel
		// makes sure a pass option is chosen, stores the play code, shows the earliest end time
		// and, for categories 3 and 4, can show the optimization tip once. Closing it collapses
		// the extra pass options and resets the pull-to-refresh view.
		if (this.mainPanel.getVisibility() == View.VISIBLE) {
			this.mainPanel.setVisibility(View.GONE);
			this.selectionPanel.setVisibility(View.VISIBLE);
			
			this.mainPanel.startAnimation(this.mainEnterAnim);
			this.selectionPanel.startAnimation(this.optionEnterAnim);
			isMainShown = false;
			
			// The first opening always selects the last pass option and recalculates. Later
			// openings do so only when no option is selected.
			if (!hasChuanLoaded) {
				this.chuanGuanView.selectLastItem();
				this.refreshChuanSelection(false);
				hasChuanLoaded = true;
			}
			
			if (this.chuanGuanView.getSelectedModels() == null || this.chuanGuanView.getSelectedModels().size() == 0) {
				this.chuanGuanView.selectLastItem();
				this.refreshChuanSelection(false);
			}
			
			// moveGameToFront is called for gameCode on each opening. The category branches repeat
			// AppInit's mapping and also show the end-time bar.
			AppUtils.moveGameToFront(context, gameCode);
			if (AppUtils.getGameCategory(gameCode) == 3) {
				AppUtils.saveGamePlayCode(context,"JZ", gameCode);
				this.endTimeBar.setVisibility(View.VISIBLE);
				this.updateEndTimeText();
			} else if (AppUtils.getGameCategory(gameCode) == 4) {
				AppUtils.saveGamePlayCode(context,"JL", gameCode);
				this.endTimeBar.setVisibility(View.VISIBLE);
				this.updateEndTimeText();
			} else if (AppUtils.getGameCategory(gameCode) == 2) {
				AppUtils.saveGamePlayCode(context,"BD", gameCode);
				this.endTimeBar.setVisibility(View.VISIBLE);
				this.updateEndTimeText();
			}
			
			// The bubble appears only until the hasshowtipsoptimize preference holds "1". The
			// preference is set as soon as the bubble shows, and message 5 goes to tipHandler 6000
			// ms later.
			String hasTipOptimize = AppUtils.getPreference(this.context, "hasshowtipsoptimize");
			if (!hasTipOptimize.equals("1")) {
				if (AppUtils.getGameCategory(gameCode) == 3 || AppUtils.getGameCategory(gameCode) == 4) {
					this.tipBubbleImage.setVisibility(View.VISIBLE);
					tipHandler.sendEmptyMessageDelayed(5, 6000L);
					AppUtils.putPreference(this.context, "hasshowtipsoptimize", "1");
				}
			}
			else {
				this.tipBubbleImage.setVisibility(View.GONE);
			}
		} 
		else {
			this.mainPanel.setVisibility(View.VISIBLE);
			this.selectionPanel.setVisibility(View.GONE);
			
			this.mainPanel.startAnimation(this.mainExitAnim);
			this.selectionPanel.startAnimation(this.optionExitAnim);
			isMainShown = true;
			// Closing also collapses the extra pass options, scrolls the refresh view to y -300
			// and ends any header refresh in progress.
			this.collapseChuanPanel();
			refreshView.scrollTo(0, -300);
			refreshView.onHeaderRefreshComplete();
		}
	}
	
	private void hideDetailPanel() {
		this.detailPanel.setVisibility(View.GONE);
	}
	
	/**
	 * Hides the extra pass options, puts the selected names or the default label back on
	 * moreChuanText, and returns the scroll view to wrap_content below detail_panel. This undoes
	 * the fixed height that the more_chuan_label click sets when there are five or more extra
	 * options.
	 */
	private void collapseChuanPanel() {

        this.chuanGuanPanel.setVisibility(View.GONE);
        if (this.chuanGuanView.hasSelectedExtra()) {
            this.moreChuanText.setText(this.chuanGuanView.getSelectedNames());
        } else {
            this.moreChuanText.setText("更多过关");
        }
        this.chuanGuanView.setExtraVisible(false);
        
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.BELOW, R.id.detail_panel);
        this.chuanGuanScrollView.setLayoutParams(params);
	}
	
	/**
	 * The side-arrow image's visibility serves as the open/closed state. When it is visible, the
	 * exit animation runs with BuyJcHideArrowAnimListener; otherwise the image is made visible at
	 * once and the enter animation runs with BuyJcGuideAnimListener.
	 */
	private void toggleSideMenu() {
		if (sideArrowImage.getVisibility() == View.VISIBLE) {
			Animation hideAnim = AnimationUtils.loadAnimation(context, R.anim.bi_exit);
			hideAnim.setAnimationListener(new BuyJcHideArrowAnimListener(this));
			this.sideArrowImage.startAnimation(hideAnim);
		} else {
			Animation showAnim = AnimationUtils.loadAnimation(context, R.anim.bi_enter);
			showAnim.setAnimationListener(new BuyJcGuideAnimListener(this));
			this.sideArrowImage.startAnimation(showAnim);
			this.sideArrowImage.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * 加载该彩种的当期数据
	 */
	protected final void loadIssueData() {
		HashMap<String, Object> defParam = new HashMap<String, Object>();
		
		// SporttreyErxuanyi, Sporttrey305_dg2, Sporttrey305_dg, Sporttrey304_dg and Sporttrey_dg
		// all request type Sporttrey305, and Sporttrey310_dg requests Sporttrey310. Every other
		// code requests its own data.
		if ("SporttreyErxuanyi".equals(gameCode) ||
				"Sporttrey305_dg2".equals(gameCode) ||
				"Sporttrey305_dg".equals(gameCode) ||
				"Sporttrey304_dg".equals(gameCode) ||
				"Sporttrey_dg".equals(gameCode)
		) {
			defParam.put("type", "Sporttrey305");
		}
		else if ("Sporttrey310_dg".equals(gameCode)) {
			defParam.put("type", "Sporttrey310");
		}
		else {
			defParam.put("type", gameCode);
		}
		
		// Uses its own parameter map rather than the shared param, and hands the response to
		// GameDataCallback.
		doAsync(new ConditionalLoadingCallback(this), new ParamsRequestTask(this, defParam), new GameDataCallback(this));
	}
	
	/**
     * 更新截止时间
     */
    public final void updateEndTimeText() {
    	// Shows the earliest EndTime among the selected matches (the bet can't be placed once one of
    	// them has stopped selling). Every EndTime must parse as
    	// "yyyy-MM-dd HH:mm:ss"; a parse failure is only printed and the label keeps its previous
    	// text.
    	if (this.selectedItems == null || this.selectedItems.size() <= 0) {
    		this.endTimeText.setText("截止时间：-");	
    		return;
    	}
    	
        try {
        	SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        	Date endDate = null;
        	Date selectedDate;
        	
        	// Keeps the earliest parsed time. The first match seeds endDate, so a single match
        	// shows its own end time.
        	for (JcListItemNewModel match:this.selectedItems) {
        		selectedDate = sdf.parse(match.EndTime);
        		if (endDate == null) {
        			endDate = selectedDate;
        		}
        		else if (selectedDate.before(endDate)) {
        			endDate = selectedDate;
        		}
        	}
        	
        	this.endTimeText.setText("截止时间：" + sdf.format(endDate));
        	
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
    
    /**
     * 计算最小和最大的奖金
     */
    public final String computePrizeRange() {
        // Builds the bonus range with BonusCalculator for Sporttrey305 and Sporttrey310. The
        // maximum comes from one combined code string and the minimum from four split strings,
        // both using the same dan list and pass-type codes. The output has the same form as
        // estimateBonusRange. chuanList must be set, since its size picks the buildSelectCodes
        // mode.
        StringBuilder prizeTextBuilder = new StringBuilder();

        String maxBetCode = "";
        new BetFormatter();
        String[] betCodes;
        
        if ("Sporttrey305".equals(gameCode)) {
        	
        	// The maximum case puts every pick of every selected match into one string from
        	// BetFormatter.encodeMixed.
        	maxBetCode = BetFormatter.encodeMixed(this.selectedItems);
        	
            String spfCode1 = "";
            String otherCode = "";
            String spfCode2 = "";
            String spfCode0 = "";
            // Groups the three-outcome picks of lists 2 and 1 into spfCode0, spfCode1 and spfCode2
            // as "prefix.id-odd," entries, with prefix 320 for list 2 and 301 for list 1. The
            // indexes map differently: list-2 index 1 and list-1 index 0 both go to spfCode1, and
            // list-1 index 1 goes to spfCode0. Lists 4, 3 and 5 go into otherCode.
            for (JcListItemNewModel item : this.selectedItems) {
                String matchId = "" + item.id;

                if (item.chooseItemList2[0]) {
                    spfCode0 += "320." + matchId + "-" + item.oddList2.get(0) + ",";
                }
                if (item.chooseItemList2[2]) {
                    spfCode2 += "320." + matchId + "-" + item.oddList2.get(2) + ",";
                }
                if (item.chooseItemList2[1]) {
                    spfCode1 += "320." + matchId + "-" + item.oddList2.get(1) + ",";
                }

                if (item.chooseItemList1[0]) {
                    spfCode1 += "301." + matchId + "-" + item.oddList1.get(0) + ",";
                }
                if (item.chooseItemList1[2]) {
                    spfCode2 += "301." + matchId + "-" + item.oddList1.get(2) + ",";
                }
                if (item.chooseItemList1[1]) {
                    spfCode0 += "301." + matchId + "-" + item.oddList1.get(1) + ",";
                }

                // Each pick in lists 4, 3 and 5 (8, 31 and 9 positions) becomes "3-odd". The odds
                // list must have an entry at every picked index.
                String list4Code = "";
                if (item.chooseItemList4[0]) {
                    list4Code += "3-" + item.oddList4.get(0) + ",";
                }
                if (item.chooseItemList4[1]) {
                    list4Code += "3-" + item.oddList4.get(1) + ",";
                }
                if (item.chooseItemList4[2]) {
                    list4Code += "3-" + item.oddList4.get(2) + ",";
                }
                if (item.chooseItemList4[3]) {
                    list4Code += "3-" + item.oddList4.get(3) + ",";
                }
                if (item.chooseItemList4[4]) {
                    list4Code += "3-" + item.oddList4.get(4) + ",";
                }
                if (item.chooseItemList4[5]) {
                    list4Code += "3-" + item.oddList4.get(5) + ",";
                }
                if (item.chooseItemList4[6]) {
                    list4Code += "3-" + item.oddList4.get(6) + ",";
                }
                if (item.chooseItemList4[7]) {
                    list4Code += "3-" + item.oddList4.get(7) + ",";
                }
                
                String list5Code = "";
                if (item.chooseItemList5[0]) {
                	list5Code += "3-" + item.oddList5.get(0) + ",";
                }
                if (item.chooseItemList5[1]) {
                	list5Code += "3-" + item.oddList5.get(1) + ",";
                }
                if (item.chooseItemList5[2]) {
                	list5Code += "3-" + item.oddList5.get(2) + ",";
                }
                if (item.chooseItemList5[3]) {
                	list5Code += "3-" + item.oddList5.get(3) + ",";
                }
                if (item.chooseItemList5[4]) {
                	list5Code += "3-" + item.oddList5.get(4) + ",";
                }
                if (item.chooseItemList5[5]) {
                	list5Code += "3-" + item.oddList5.get(5) + ",";
                }
                if (item.chooseItemList5[6]) {
                	list5Code += "3-" + item.oddList5.get(6) + ",";
                }
                if (item.chooseItemList5[7]) {
                	list5Code += "3-" + item.oddList5.get(7) + ",";
                }
                if (item.chooseItemList5[8]) {
                	list5Code += "3-" + item.oddList5.get(8) + ",";
                }

                String list3Code = "";
                if (item.chooseItemList3[0]) {
                    list3Code += "3-" + item.oddList3.get(0) + ",";
                }
                if (item.chooseItemList3[1]) {
                    list3Code += "3-" + item.oddList3.get(1) + ",";
                }
                if (item.chooseItemList3[2]) {
                    list3Code += "3-" + item.oddList3.get(2) + ",";
                }
                if (item.chooseItemList3[3]) {
                    list3Code += "3-" + item.oddList3.get(3) + ",";
                }
                if (item.chooseItemList3[4]) {
                    list3Code += "3-" + item.oddList3.get(4) + ",";
                }
                if (item.chooseItemList3[5]) {
                    list3Code += "3-" + item.oddList3.get(5) + ",";
                }
                if (item.chooseItemList3[6]) {
                    list3Code += "3-" + item.oddList3.get(6) + ",";
                }
                if (item.chooseItemList3[7]) {
                    list3Code += "3-" + item.oddList3.get(7) + ",";
                }
                if (item.chooseItemList3[8]) {
                    list3Code += "3-" + item.oddList3.get(8) + ",";
                }
                if (item.chooseItemList3[9]) {
                    list3Code += "3-" + item.oddList3.get(9) + ",";
                }
                if (item.chooseItemList3[10]) {
                    list3Code += "3-" + item.oddList3.get(10) + ",";
                }
                if (item.chooseItemList3[11]) {
                    list3Code += "3-" + item.oddList3.get(11) + ",";
                }
                if (item.chooseItemList3[12]) {
                    list3Code += "3-" + item.oddList3.get(12) + ",";
                }
                if (item.chooseItemList3[13]) {
                    list3Code += "3-" + item.oddList3.get(13) + ",";
                }
                if (item.chooseItemList3[14]) {
                    list3Code += "3-" + item.oddList3.get(14) + ",";
                }
                if (item.chooseItemList3[15]) {
                    list3Code += "3-" + item.oddList3.get(15) + ",";
                }
                if (item.chooseItemList3[16]) {
                    list3Code += "3-" + item.oddList3.get(16) + ",";
                }
                if (item.chooseItemList3[17]) {
                    list3Code += "3-" + item.oddList3.get(17) + ",";
                }
                if (item.chooseItemList3[18]) {
                    list3Code += "3-" + item.oddList3.get(18) + ",";
                }
                if (item.chooseItemList3[19]) {
                    list3Code += "3-" + item.oddList3.get(19) + ",";
                }
                if (item.chooseItemList3[20]) {
                    list3Code += "3-" + item.oddList3.get(20) + ",";
                }
                if (item.chooseItemList3[21]) {
                    list3Code += "3-" + item.oddList3.get(21) + ",";
                }
                if (item.chooseItemList3[22]) {
                    list3Code += "3-" + item.oddList3.get(22) + ",";
                }
                if (item.chooseItemList3[23]) {
                    list3Code += "3-" + item.oddList3.get(23) + ",";
                }
                if (item.chooseItemList3[24]) {
                    list3Code += "3-" + item.oddList3.get(24) + ",";
                }
                if (item.chooseItemList3[25]) {
                    list3Code += "3-" + item.oddList3.get(25) + ",";
                }
                if (item.chooseItemList3[26]) {
                    list3Code += "3-" + item.oddList3.get(26) + ",";
                }
                if (item.chooseItemList3[27]) {
                    list3Code += "3-" + item.oddList3.get(27) + ",";
                }
                if (item.chooseItemList3[28]) {
                    list3Code += "3-" + item.oddList3.get(28) + ",";
                }
                if (item.chooseItemList3[29]) {
                    list3Code += "3-" + item.oddList3.get(29) + ",";
                }
                if (item.chooseItemList3[30]) {
                    list3Code += "3-" + item.oddList3.get(30) + ",";
                }
                
                if (list4Code.length() > 1) {
                    list4Code = list4Code.substring(0, list4Code.length() - 1);
                }
                if (list3Code.length() > 1) {
                    list3Code = list3Code.substring(0, list3Code.length() - 1);
                }
                if (list5Code.length() > 1) {
                	list5Code = list5Code.substring(0, list5Code.length() - 1);
                }
                
                // Non-empty groups are added as "303.id:...|" for list 4, "304.id:...|" for list 3
                // and "302.id:...|" for list 5. For example, match id 7 with list-4 odds 3.1 and
                // 4.5 picked gives "303.7:3-3.1,3-4.5|".
                if (list4Code.length() > 0) {
                    otherCode = otherCode + "303." + matchId + ":" + list4Code + "|";
                }
                if (list3Code.length() > 0) {
                    otherCode = otherCode + "304." + matchId + ":" + list3Code + "|";
                }
                if (list5Code.length() > 0) {
                    otherCode = otherCode + "302." + matchId + ":" + list5Code + "|";
                }
            }
            
            //去除末尾多余的 "," 和 "|"
            if (otherCode.length() > 1) {
            	otherCode = otherCode.substring(0, otherCode.length() - 1);
            }
            if (spfCode1.length() > 1) {
                spfCode1 = spfCode1.substring(0, spfCode1.length() - 1);
            }
            if (spfCode0.length() > 1) {
                spfCode0 = spfCode0.substring(0, spfCode0.length() - 1);
            }
            if (spfCode2.length() > 1) {
            	spfCode2 = spfCode2.substring(0, spfCode2.length() - 1);
            }
            // BonusCalculator receives these as its four code arguments in this order.
            betCodes = new String[]{spfCode0, spfCode1, spfCode2, otherCode};
        } 
        else if ("Sporttrey310".equals(gameCode)) {
            // Sporttrey310 builds the maximum code with encodeSingle and the four minimum codes
            // with splitSelections. Any other game code leaves betCodes null.
            maxBetCode = BetFormatter.encodeSingle(this.selectedItems);
            betCodes = BetFormatter.splitSelections(this.selectedItems);
        }
        else {
            betCodes = null;
        }
        
        Log.v("maxStr", maxBetCode);
        
        // Ids of the matches marked isdan, joined by commas such as "3,8", or empty when none is
        // marked.
        String selectedDanString = "";
        for (JcListItemNewModel item : this.selectedItems) {
            String scheduleId = "" + item.id;
            if (item.isdan) {
                selectedDanString += item.id + ",";
            }
        }
        if (selectedDanString.length() > 1) {
            selectedDanString = selectedDanString.substring(0, selectedDanString.length() - 1);
        }

        String typeStr = "";
        if (this.chuanList.size() > 1) {
        	typeStr = this.buildSelectCodes(0);
        } else {
        	typeStr = this.buildSelectCodes(1);
        }

        // The final boolean picks the maximum (true) or the minimum (false) calculation. Both use
        // the current multiple.
        float maxBonus = BonusCalculator.calculateBonus(this.multiple, maxBetCode, "", "", "", selectedDanString, typeStr, true);
        float minBonus = BonusCalculator.calculateBonus(this.multiple, betCodes[0], betCodes[1], betCodes[2], betCodes[3], selectedDanString, typeStr, false);
        if (minBonus == maxBonus) {
            prizeTextBuilder.append("奖金 ").append(this.moneyFormat.format(maxBonus));
        } else {
            prizeTextBuilder.append("奖金 ").append(this.moneyFormat.format(minBonus))
                    .append("~")
                    .append(this.moneyFormat.format(maxBonus));
        }

        return prizeTextBuilder.toString();
    }
    
    /**
     * 发起合买
     */
    protected final void startJointBuy() {
        // Packs the current selection into one BetPostModel and opens the joint-buy start screen
        // with it, without posting anything itself. The game name uses the same variant mapping as
        // submitOrder, except that SporttreyErxuanyi gets no order attachment here.
        ArrayList<BetPostModel> betList = new ArrayList<BetPostModel>();
        BetPostModel betItem = new BetPostModel();
        betItem.issueamount = 1;

        if ("SporttreyErxuanyi".equals(gameCode) ||
        	"Sporttrey305_dg".equals(gameCode) ||
        	"Sporttrey_dg".equals(gameCode)) {
            betItem.name = "Sporttrey305";
        } else if ("Sporttrey305_dg2".equals(gameCode)) {
            betItem.name = "Sporttrey303";
        } else if ("Sporttrey304_dg".equals(gameCode)) {
            betItem.name = "Sporttrey304";
        } else if ("Sporttrey310_dg".equals(gameCode)) {
            betItem.name = "Sporttrey310";
        } else {
            betItem.name = gameCode;
        }
        
        betItem.issue = currentIssue;
        betItem.playcode = playCode;
        betItem.multiples = multiple;
        betItem.numberselection = this.betConfirmAdapter.GetJcBetStr();
        betItem.price = payAmount;
        betList.add(betItem);

        // screenToFinish is set before starting the joint-buy screen.
        CbbApplication.screenToFinish = this;
        // The list goes to the next screen as a Serializable extra under "betlist".
        Bundle bundle = new Bundle();
        bundle.putSerializable("betlist", betList);
        AppUtils.startActivity(context, HemaiStartActivity.class, bundle);
    }
    
    protected final void submitOrder() {
    	//提交的数据为 BetPostModel 列表的 JSON
        ArrayList<BetPostModel> betList = new ArrayList<BetPostModel>();
        BetPostModel betItem = new BetPostModel();
        betItem.issueamount = 1;

        if ("SporttreyErxuanyi".equals(gameCode)) {
            betItem.name = "Sporttrey305";
            betItem.orderissueattach = "2选1";
            param.put("orderattach", "2选1");
        } else if ("Sporttrey305_dg".equals(gameCode)) {
            betItem.name = "Sporttrey305";
        } else if ("Sporttrey305_dg2".equals(gameCode)) {
            betItem.name = "Sporttrey303";
        } else if ("Sporttrey304_dg".equals(gameCode)) {
            betItem.name = "Sporttrey304";
        } else if ("Sporttrey_dg".equals(gameCode)) {
            betItem.name = "Sporttrey305";
        } else if ("Sporttrey310_dg".equals(gameCode)) {
            betItem.name = "Sporttrey310";
        } else {
            betItem.name = gameCode;
        }
        
        betItem.issue = currentIssue;
        betItem.playcode = playCode;
        betItem.multiples = multiple;
        betItem.numberselection = this.betConfirmAdapter.GetJcBetStr();
        AppUtils.debugLog(betItem.numberselection);
        betItem.price = payAmount;
        
        betList.add(betItem);
        
        // The bet list is serialized with gson into the single data parameter.
        param.put("data", gson.toJson(betList));
        AppUtils.debugLog("p:" + gson.toJson(betList));
        doAsync(new LoadingStartCallback(this), new QueryParamsRequestTask(this), new BetResultCallback(this));
    }

    public final void validateAndConfirm() {
    	
    	// Game-code families that decide which bet views write chooseStr below. The mixed family
    	// uses four views, and the second family uses only the JcBet8opt text.
    	boolean isMixGameCode = "Sporttrey305".equals(gameCode) || "Sporttrey305_dg".equals(gameCode) ||
    			"Sporttrey304_dg".equals(gameCode) || "Sporttrey_dg".equals(gameCode);
    	
    	boolean isHhGameCode = "Sporttrey303".equals(gameCode) || "Sporttrey305_dg2".equals(gameCode);
    	
        // token must be non-null. An empty value is treated as not logged in, whereas the
        // record button tests it with TextUtil.isBlank.
        if (CbbApplication.token.equals("")) {
            AppUtils.startActivity(context, LoginActivity.class, null);
            AppUtils.showCenterToast(context, "你还没有登录 ，请先登录");
        } 
        else {
            // saleStatus 4 stops the flow with a dialog whose button goes to FinishDialogListener.
            if (saleStatus == 4) {
                MessageDialog2.showWithTitle(context, (String) null, context.getResources().getString(R.string.jc_end_soon), "确定", new FinishDialogListener(this), "", (DialogInterface.OnClickListener) null).show();
            } 
            else {
            	
            	//把有选项的比赛同步到 selectedItems
                boolean validSelection = true;
                // selectedItems is rebuilt from scratch, so unpicked matches drop out and the
                // order follows matchItems.
                this.selectedItems.clear();
                for (int i = 0; i < this.matchItems.size(); i++) {
                    JcListItemNewModel item = this.matchItems.get(i);
                    if (hasAnyChoice(item)) {
                    	this.selectedItems.add(item);
                    }
                }
                
                //生成选项文字
                if (isMixGameCode) {
                    for (int i = 0; i < this.selectedItems.size(); i++) {
                        JcListItemNewModel item = this.selectedItems.get(i);
                        // chooseStr is emptied before the bet views write into it, so each confirm
                        // builds the text from an empty string.
                        item.chooseStr = "";
                        JcBet7opt.appendChooseText(item);
                        JcBet35opt.appendChooseStr(item);
                        JcBet8opt.appendChooseText(item);
                        JcBet9opt.appendChooseStr5(item);
                    }
                } else if (isHhGameCode) {
                    for (int i = 0; i < this.selectedItems.size(); i++) {
                        JcListItemNewModel item = this.selectedItems.get(i);
                        item.chooseStr = "";
                        JcBet8opt.appendChooseText(item);
                    }
                } else if (gameCode.equals("Sporttrey310") || gameCode.equals("Sporttrey310_dg")) {
                    for (int i = 0; i < this.selectedItems.size(); i++) {
                        JcListItemNewModel item = this.selectedItems.get(i);
                        item.chooseStr = "";
                        JcBet2opt.appendChooseText(item, 2);
                        JcBet2opt.appendChooseText(item, 1);
                        JcBet12opt.appendChooseOptions(item);
                        JcBet2opt.appendChooseText(item, 3);
                    }
                } else if ("Sporttrey304".equals(gameCode)) {
                    for (int i = 0; i < this.selectedItems.size(); i++) {
                        JcListItemNewModel item = this.selectedItems.get(i);
                        item.chooseStr = "";
                        JcBet9opt.appendChooseStr(item);
                    }
                } else if ("Sporttrey304_dg".equals(gameCode)) {
                    for (int i = 0; i < this.selectedItems.size(); i++) {
                        JcListItemNewModel item = this.selectedItems.get(i);
                        item.chooseStr = "";
                        JcBet9opt.appendChooseStr5(item);
                    }
                }
                
                // The adapter is notified first so the confirm list shows the new selectedItems.
                // refreshChuanSelection must run before the checks below, because they read the
                // selectionResult it builds.
                this.betConfirmAdapter.notifyDataSetChanged();
                this.refreshChuanSelection(false);
                
                //验证至少选中几场
                if (AppUtils.getGameCategory(gameCode) == 2) {
                    if (selectionResult == null || selectionResult.rowHeight <= 0) {
                        AppUtils.showCenterToast(this.context, "请至少选择1场比赛");
                        validSelection = false;
                    } 
                    else if (selectionResult.rowHeight > 15) {
                        AppUtils.showCenterToast(this.context, "最多可选择15场比赛");
                        validSelection = false;
                    }
                } else if (AppUtils.getGameCategory(gameCode) == 3 || AppUtils.getGameCategory(gameCode) == 4) {
                    if (gameCode.equals("Sporttrey302")
                            || gameCode.equals("Sporttrey308")
                            || "Sporttrey305_dg".equals(gameCode)
                            || "Sporttrey305_dg2".equals(gameCode)
                            || "Sporttrey304_dg".equals(gameCode)
                            || "Sporttrey_dg".equals(gameCode)
                            || "Sporttrey310_dg".equals(gameCode)) {
                        if (selectionResult == null || selectionResult.rowHeight <= 0) {
                            AppUtils.showCenterToast(this.context, "请至少选择1场比赛");
                            validSelection = false;
                        } 
                        else if (selectionResult.rowHeight > 15) {
                            AppUtils.showCenterToast(this.context, "最多可选择15场比赛");
                            validSelection = false;
                        }
                    } 
                    else {
                        if (selectionResult == null || selectionResult.rowHeight < 2) {
                            AppUtils.showCenterToast(this.context, "请至少选择两场比赛");
                            validSelection = false;
                        } 
                        else if (selectionResult.rowHeight > 15) {
                            AppUtils.showCenterToast(this.context, "最多可选择15场比赛");
                            validSelection = false;
                        }
                    }
                }
                if (!validSelection) {
                    return;
                }

                //切换主界面和选择界面
                this.toggleMainPanel();
            }
        }
    }
    
    /**
     * Handles the return from OptimizeActivity (request 10001). Result 100 closes this screen,
     * result 101 clears the bet and returns to the match list, and any other result changes
     * nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10001) {
            if (resultCode == 100) {
                finish();
            } else if (resultCode == 101) {
                this.resetSelection();
                this.toggleMainPanel();
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            // Cancel closes the league filter bar and has leagueAdapter restore its earlier
            // selection.
            case R.id.cancel_btn3:
                this.playCodeBar.setVisibility(View.GONE);
                this.leagueAdapter.restoreSelection();
                break;

            // Confirm hands the chosen league names to the subclass, then recalculates the bet and
            // closes the bar.
            case R.id.confirm_btn3:
                this.handleNumberCodes(this.leagueAdapter.getSelectedLeagueNames());
                this.refreshChuanSelection(false);
                this.playCodeBar.setVisibility(View.GONE);
                break;

            case R.id.select_all_btn:
                this.leagueAdapter.selectAll(true);
                break;

            case R.id.select_none_btn:
                this.leagueAdapter.selectAll(false);
                break;

            case R.id.invert_select_btn:
                this.leagueAdapter.selectDefaultLeagues();
                break;

            case R.id.play_code_panel:

                this.togglePlayCodePanel();
                break;

            // Clearing asks for confirmation first, and RefreshDialogListener handles the answer.
            case R.id.clear_all_btn:
                MessageDialog2.show(context, "提示", "确认清除已选比赛?", new RefreshDialogListener(this)).show();
                break;

            case R.id.stop_filter_btn:
                this.validateAndConfirm();
                break;

            case R.id.rel_tools:
                this.toggleToolPanel();
                break;

            case R.id.linear_bifenzhibo: {
                this.toggleToolPanel();
                Bundle bundleA = new Bundle();
                // The live-score screen gets isJz false only for game category 4.
                bundleA.putBoolean("isJz", (AppUtils.getGameCategory(gameCode) == 4) ? false : true);
                AppUtils.startActivity(context, JcBifenzhiboActivity.class, bundleA);
            }
            break;

            case R.id.more_chuan_label: {
                // Applies the same minimum match counts as validateAndConfirm before the extra
                // pass options may open. The upper limit of 15 is not checked here.
                if (AppUtils.getGameCategory(gameCode) == 2) {
                    if (this.selectionResult == null || this.selectionResult.rowHeight <= 0) {
                        AppUtils.showCenterToast(this.context, "请至少选择1场比赛");
                        return;
                    }
                } else if (AppUtils.getGameCategory(gameCode) == 3
                        || AppUtils.getGameCategory(gameCode) == 4) {
                    if (gameCode.equals("Sporttrey302")
                            || gameCode.equals("Sporttrey308")
                            || "Sporttrey305_dg".equals(gameCode)
                            || "Sporttrey305_dg2".equals(gameCode)
                            || "Sporttrey304_dg".equals(gameCode)
                            || "Sporttrey_dg".equals(gameCode)
                            || "Sporttrey310_dg".equals(gameCode)) {
                        if (this.selectionResult == null || this.selectionResult.rowHeight <= 0) {
                            AppUtils.showCenterToast(this.context, "请至少选择1场比赛");
                            return;
                        }
                    } else {
                        if (this.selectionResult == null || this.selectionResult.rowHeight < 2) {
                            AppUtils.showCenterToast(this.context, "请至少选择两场比赛");
                            return;
                        }
                    }
                }

                if (this.chuanGuanPanel.getVisibility() == View.VISIBLE) {
                	this.collapseChuanPanel();
                }
                else {
                	this.moreChuanText.setText("收起");
                	this.chuanGuanPanel.setVisibility(View.VISIBLE);
                	this.chuanGuanView.setExtraVisible(true);
                	
                    //过关选项较多时限制滚动区域高度
                    int count = this.chuanGuanView.getExtraCount();
                    // Five or more extra options get the fixed scroll_view_height so the list
                    // scrolls, while fewer use wrap_content. Both stay below detail_panel.
                    if (count >= 5) {
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                                this.context.getResources().getDimensionPixelOffset(R.dimen.scroll_view_height));
                        params.addRule(RelativeLayout.BELOW, R.id.detail_panel);
                        this.chuanGuanScrollView.setLayoutParams(params);
                    } else {
                    	RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        params.addRule(RelativeLayout.BELOW, R.id.detail_panel);
                        this.chuanGuanScrollView.setLayoutParams(params);
                    }
                }
            }
            break;

            case R.id.linear_lishizhanji: {
                this.toggleToolPanel();
                Bundle bundleC = new Bundle();
                bundleC.putString("gamecode", gameModel.gameCode);
                bundleC.putString("gamename", gameModel.gameName);
                // The history screen gets the current time formatted by DateUtils as endTime,
                // together with gameModel's code and name, so gameModel must be non-null here.
                String currTime = DateUtils.format(new Date());
                bundleC.putString("endTime", currTime);

                // Categories 3 and 4 share one history screen, category 2 has its own, and any
                // other category uses the generic one.
                if (AppUtils.getGameCategory(gameCode) == 3
                        || AppUtils.getGameCategory(gameCode) == 4) {
                    AppUtils.startActivity(context, LotteryOpenJcJzJlHistoryActivity.class,
                            bundleC);
                } else if (AppUtils.getGameCategory(gameCode) == 2) {
                    AppUtils.startActivity(context, LotteryOpenJcBdHistoryActivity.class,
                            bundleC);
                } else {
                    AppUtils.startActivity(context, LotteryOpenHistoryActivity.class,
                            bundleC);
                }
            }
            break;

            case R.id.linear_touzhujilu: {
                this.toggleToolPanel();
                
                if (TextUtil.isBlank(CbbApplication.token)) {
                    AppUtils.startActivity(context, LoginActivity.class, null);
                    AppUtils.showCenterToast(context, "你还没有登录 ，请先登录");
                } 
                else {
                	Bundle bundleA = new Bundle();
                	bundleA.putString("gc", gameCode);
                	
                	AppUtils.startActivity(context, BuyRecordListActivity.class, bundleA);
                }
            }
            break;

            case R.id.linear_zcinfo: {
                this.toggleToolPanel();
                Bundle bundleB = new Bundle();
                
                // Category 4 opens newsList27Url and every other category opens newsList19Url,
                // each passed through appendUrlParams.
                if (AppUtils.getGameCategory(gameCode) == 4) {
                    bundleB.putString("url",
                            AppUtils.appendUrlParams(ApiUrls.newsList27Url));
                } else {
                    bundleB.putString("url",
                            AppUtils.appendUrlParams(ApiUrls.newsList19Url));
                }
                AppUtils.startActivity(context, BrowserActivity.class, bundleB);
            }
            break;
            case R.id.linear_wanfa: {
                this.toggleToolPanel();
                Bundle bundleA = new Bundle();
             
                bundleA.putString("gamecode", gameCode);
                AppUtils.startActivity(context, WanfaActivity.class, bundleA);
            }
            break;
            case R.id.linear_mission:
                this.toggleToolPanel();
                this.toggleSideMenu();
                break;

            case R.id.iv_missport_arrow:
                this.toggleSideMenu();
                break;

            case R.id.tv_clear_text:
                MessageDialog2.show(context, "提示", "确认清除已选比赛?", new BuyJcDialogResetListener(this)).show();
                break;

            case R.id.tv_optimization:
                // Optimization checks run in order: a pass option, a positive betCount, a loaded
                // issue, a non-zero multiple and at most 100 bets. The first failure shows a toast
                // and stops.
                playCode = this.chuanGuanView.getSelectedPlayCodes();
                if (playCode.equals("")) {
                    AppUtils.showCenterToast(context, "请选择过关方式");
                    return;
                }

                if (betCount <= 0) {
                    String amountStr = this.amountText.getText().toString();
                    // An amount label that still contains 计算中 means the calculation has not
                    // finished, so the toast asks the user to wait instead of reporting a short
                    // selection.
                    if (amountStr.contains("计算中")) {
                        AppUtils.showCenterToast(context, "等待计算金额");
                        return;
                    }

                    if (AppUtils.getGameCategory(gameCode) == 2) {
                        AppUtils.showCenterToast(context, "请至少选择1场比赛");
                    } 
                    else if (AppUtils.getGameCategory(gameCode) == 3
                            || AppUtils.getGameCategory(gameCode) == 4) {
                        if (gameCode.equals("Sporttrey302")
                                || gameCode.equals("Sporttrey308")
                                || "Sporttrey305_dg".equals(gameCode)
                                || "Sporttrey305_dg2".equals(gameCode)
                                || "Sporttrey304_dg".equals(gameCode)
                                || "Sporttrey_dg".equals(gameCode)
                                || "Sporttrey310_dg".equals(gameCode)) {
                            AppUtils.showCenterToast(context, "请至少选择1场比赛");
                        } 
                        else {
                            AppUtils.showCenterToast(context, "请至少选择2场比赛");
                        }
                    }
                    return;
                }

                if (currentIssue.equals("")) {
                    AppUtils.showCenterToast(context, "未能获取当期数据");
                    return;
                }

                if ((this.multiple == 0)) {
                    AppUtils.showCenterToast(context, "倍数最小为1");
                    return;
                }

                if (betCount == 0) {
                    AppUtils.showCenterToast(context, "请至少选择一注");
                    return;
                }

                if (betCount > 100) {
                    AppUtils.showCenterToast(context, "奖金优化暂不支持大于100注");
                    return;
                }

                //过关方式
                String typeStr = "";
                // Same mode choice as computePrizeRange: with several selected options, each sends
                // its first size; a single option sends all of its sizes.
                if (this.chuanList.size() > 1) {
                	typeStr = this.buildSelectCodes(0);
                } else {
                	typeStr = this.buildSelectCodes(1);
                }
                
                Bundle bundleB = new Bundle();
                bundleB.putString("gameCode", gameCode);
                bundleB.putString("codeMap", typeStr);
                bundleB.putString("issue", currentIssue);
                bundleB.putInt("beishu", this.multiple);
                // selectedItems goes as a Serializable extra, and the result returns to
                // onActivityResult under request 10001.
                bundleB.putSerializable("selectedList", selectedItems);
                
                Intent intent = new Intent();
                intent.setClass(this, OptimizeActivity.class);
                intent.putExtras(bundleB);
                startActivityForResult(intent, 10001);
                break;

            case R.id.confirm_btn: {
            	
                // Repeats the sale, pass-option, bet-count, issue and multiple checks. It then
                // shows an HTML summary with the game name, bet count, multiple, pass names,
                // amount and a note chosen by game, and confirming goes to
                // BuyJcDialogRefreshListener.
                if (saleStatus == 4) {
                    MessageDialog2.showWithTitle(context, (String) null, context.getResources().getString(R.string.jc_end_soon), "确定", new FinishDialogListener(this), "", (DialogInterface.OnClickListener) null).show();
                    return;
                }

                playCode = this.chuanGuanView.getSelectedPlayCodes();
                if (playCode.equals("")) {
                    AppUtils.showCenterToast(context, "请选择过关方式");
                    return;
                }

                if (betCount <= 0) {
                    String amountStr = this.amountText.getText().toString();
                    if (amountStr.contains("计算中")) {
                        AppUtils.showCenterToast(context, "等待计算金额");
                        return;
                    }

                    if (AppUtils.getGameCategory(gameCode) == 2) {
                        AppUtils.showCenterToast(context, "请至少选择1场比赛");
                    } else if (AppUtils.getGameCategory(gameCode) == 3
                            || AppUtils.getGameCategory(gameCode) == 4) {
                        if (gameCode.equals("Sporttrey302")
                                || gameCode.equals("Sporttrey308")
                                || "Sporttrey305_dg".equals(gameCode)
                                || "Sporttrey305_dg2".equals(gameCode)
                                || "Sporttrey304_dg".equals(gameCode)
                                || "Sporttrey_dg".equals(gameCode)
                                || "Sporttrey310_dg".equals(gameCode)) {
                            AppUtils.showCenterToast(context, "请至少选择1场比赛");
                        } else {
                            AppUtils.showCenterToast(context, "请至少选择2场比赛");
                        }
                    }
                } 
                else if (currentIssue.equals("")) {
                    AppUtils.showCenterToast(context, "未能获取当期数据");
                } 
                else {
                	if (multiple == 0) {
                		AppUtils.showCenterToast(context, "倍数最小为1");	
                	}
                	else {
                        String htmlStr = "html";
                        if (gameModel != null) {
                            htmlStr += gameModel.gameName + "<br/>";
                        }
                        
                        htmlStr += betCount + "注 " + multiple + "倍<br/>";
                        htmlStr += "过关:" + this.chuanGuanView.getSelectedNames() + "<br/>";
                        htmlStr += "支付金额:<font color=\"#d24c0a\">" + payAmount + "</font><br/>";
                        
                        if (AppUtils.getGameCategory(gameCode) == 2) {
                            htmlStr += "<font color=\"#d24c0a\" >SP值仅供参考,以最终体彩中心公布为准</font>";
                        } else if (gameCode.equals("Sporttrey306")) {
                            htmlStr += "<font color=\"#d24c0a\" >让分和投注SP以最终出票为准</font>";
                        } else if (gameCode.equals("Sporttrey309")) {
                            htmlStr += "<font color=\"#d24c0a\" >预设总分和投注SP以最终出票为准</font>";
                        } else if (gameCode.equals("Sporttrey310")) {
                            htmlStr += "<font color=\"#d24c0a\" >让分/总分和投注SP以最终出票为准</font>";
                        } else {
                            htmlStr += "<font color=\"#d24c0a\" >投注SP以方案最终出票时刻的SP为准</font>";
                        }
                        
                        MessageDialog2.showWithNeutral(this.context, "", htmlStr, new BuyJcDialogRefreshListener(this), "确认订单").show();
                    }
                }
            }
            break;

            case R.id.jc_bet_detail_cancel_btn:
                this.hideDetailPanel();
                try {
                    // Undo for the detail panel: originalItem's choice arrays and hhtzChoose are
                    // replaced with those from backupItem.copy(). If either item is null or copy
                    // fails, the error is only logged and the edited choices stay.
                    JcListItemNewModel selection = ((JcListItemNewModel) this.backupItem.copy());
                    this.originalItem.chooseItemList = selection.chooseItemList;
                    this.originalItem.chooseItemList1 = selection.chooseItemList1;
                    this.originalItem.chooseItemList2 = selection.chooseItemList2;
                    this.originalItem.chooseItemList3 = selection.chooseItemList3;
                    this.originalItem.chooseItemList4 = selection.chooseItemList4;
                    this.originalItem.chooseItemList5 = selection.chooseItemList5;
                    this.originalItem.hhtzChoose = selection.hhtzChoose;
                } catch (Exception e) {
                    Log.e("iws", "cCancelBtn e:" + e);
                }
                break;

            case R.id.jc_bet_detail_reset_btn:
                this.hideDetailPanel();
                // Reset clears the subclass's current choices, then notifies selectionListener
                // with a null model so it reacts as it does after any change.
                clearCurrentChoices();

                if (this.selectionListener != null) {
                	this.selectionListener.onModelChanged(null);
                }

                break;

            case R.id.more_chuan_curtain:
                this.collapseChuanPanel();
                break;

            default:
                break;
        }
    }

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consumes every back press. An open detail panel is closed first; otherwise
		// handleBackAction decides. Other keys return false without calling the superclass.
		boolean handled = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
        	if (this.detailPanel.getVisibility() == View.VISIBLE) {
        		this.hideDetailPanel();
        	} else {
        		this.handleBackAction();
        	}
        	
            handled = true;
        }
        
        return handled;
	}
	
    final void handleBackAction() {
        // Back from the selection panel lets the subclass collapse its view and returns to the
        // list. From the list, a non-empty selectedItems brings up a confirmation dialog handled
        // by FinishDialogListener, and otherwise the activity finishes. selectedItems is filled
        // only in validateAndConfirm, so picks that were never confirmed do not bring up the
        // dialog.
        if (!this.isMainShown) {
            this.collapseSelectionView();
            this.toggleMainPanel();
        } else if (this.selectedItems != null && this.selectedItems.size() != 0) {
            MessageDialog2.show(context, "提示", "返回大厅将清空选项", new FinishDialogListener(this)).show();
        } else {
            finish();
        }
    }
    
    public final void toggleToolPanel() {
        // The tool panel's visibility serves as its state. Showing it sets it visible before the
        // slide-in animation starts.
        if (this.toolPanel.getVisibility() == View.VISIBLE) {
            hideToolPanel();
        } else {
        	this.toolPanel.setVisibility(View.VISIBLE);
        	this.toolPanel.startAnimation(this.menuSlideInAnim);
        }
    }

    public final void hideToolPanel() {
    	// Starts the slide-out and hides the panel at once; hiding does not wait for the animation
    	// to end.
    	this.toolPanel.startAnimation(this.menuSlideOutAnim);
    	this.toolPanel.setVisibility(View.GONE);
    }
    
    /**
     * Loaded in AppInit. containerHideAnim has BuyJcHideViewAnimListener attached there.
     */
    private Animation containerEnterAnim;
    Animation containerHideAnim;

    public final void togglePlayCodePanel() {
        // Closes the tool panel first so it does not stay open under the play-code panel. Hiding
        // only starts containerHideAnim and does not change visibility here, while showing sets
        // playCodePanel visible.
        if (this.toolPanel.getVisibility() == View.VISIBLE) {
            hideToolPanel();
        }
        
        //可见性切换
        if (this.playCodePanel.getVisibility() == View.VISIBLE) {
        	this.playCodeContainer.startAnimation(this.containerHideAnim);
        } 
        else {
        	this.playCodeContainer.startAnimation(this.containerEnterAnim);
        	this.playCodePanel.setVisibility(View.VISIBLE);
        	
            // The first opening stops the top-view arrow animation and stores "1" under
            // cache_fristplaycodepnl, which DataInit checks before starting that animation.
            String firstStartStr = AppUtils.getPreference(this.context, "cache_fristplaycodepnl");
            if (!firstStartStr.equals("1")) {
            	this.topView.stopAnimation();
            	AppUtils.putPreference(this.context, "cache_fristplaycodepnl", "1");
            }
        }
    }
    
    public final void initPlayCodeList() {
    	// Fills the two-column play-code grid from a fixed table of eight code/name pairs, marks
    	// the entry equal to gameCode as selected and gives that index to BuyJcTabSwitchListener.
    	String[][] gameList = new String[][] {
                {"Sporttrey320", "胜平负"},
                {"Sporttrey301", "让球胜平负"},
                {"Sporttrey302", "比分"},
                {"Sporttrey303", "总进球"},
                {"Sporttrey304", "半全场"},
                {"Sporttrey305", "混合投注"},
                {"SporttreyErxuanyi", "2选1"},
                {"Sporttrey_dg", "单关"}
        };
    	
    	this.playCodes = new ArrayList<PlayCodeModel>();
        PlayCodeModel model;
        if (gameList.length > 0) {
        	model = new PlayCodeModel();
        	
        	for (String[] game:gameList) {
        		model = new PlayCodeModel();
            	model.playCode = game[0];
            	model.playName = game[1];
            	this.playCodes.add(model);
            }
        }
        
        // Stays -1 when gameCode is not in the table, so no entry is marked and the listener
        // receives -1.
        int index = -1;
        for (int i = 0; i < this.playCodes.size(); i++) {
            if (this.playCodes.get(i).playCode.equals(gameCode)) {
            	index = i;
                break;
            }
        }
        
        this.playCodeAdapter = new PlayCodeAdapter(this.context, this.playCodes);
        this.playCodeGrid.setAdapter(this.playCodeAdapter);
        this.playCodeGrid.setNumColumns(2);
        this.playCodeAdapter.setSelectedPosition(index);
        this.playCodeGrid.setOnItemClickListener(new BuyJcTabSwitchListener(this, index));
    }
    
	public final void hideOptimizeButton() {
		this.optimizeText.setVisibility(View.GONE);
	}
}
