/*
 * Drives the bet-picking screen for a three-digit lottery with three play modes: 002-01-01 ("直选",
 * one panel per digit position), 002-02-01 ("组三") and 002-03-01 ("组六"), the last two using one
 * shared panel. Selecting a mode rebuilds the ball panels, and each ball tap calls
 * onSelectionChanged, which recomputes betCount and the displayed cost. placeBet checks the
 * selection, turns it into a BuyListItemModel, stores it through setBetItem and clears the panels,
 * while onChaseToggled either adds random single bets or fills the panels with random picks. The
 * loaders for hot/cold, omission, bonus and current-play data only decorate or preset the panels
 * of the active mode, and every step reads the shared currentPlayCode and betCount fields.
 */
package com.brarevio.lottery.buy;

import android.util.Log;
import android.view.View;

import com.brarevio.lottery.CbbApplication;
import com.brarevio.lottery.adapter.PlayCodeAdapter;
import com.brarevio.lottery.model.BallChooseItemModel;
import com.brarevio.lottery.model.BetDataInnerModel;
import com.brarevio.lottery.model.BonusPlusModel;
import com.brarevio.lottery.model.BuyListItemModel;
import com.brarevio.lottery.model.ColdHotModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.PlayCodeUtil;
import com.brarevio.lottery.uitl.TextUtil;
import com.brarevio.lottery.view.BallChooseFilter;
import com.brarevio.lottery.view.BallChooseView;
import com.brarevio.lottery.view.BuyChoosePartView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

/**
 * Acts as the ball filter for its own panels, and as the listener that each panel reports
 * selection changes to.
 */
public class Buy3DActivity extends BuyBaseActivity implements BallChooseFilter {
    /**
     * Loads the play modes of this game and selects the first one.
     */
    @Override
    protected final void setupGame()
    {
        // Only the first list returned for the game code becomes the set of modes, and the mode
        // list is shown only when there is more than one mode to choose from.
        playCodes = new ArrayList<>();
        playCodes.addAll((Collection) PlayCodeUtil.get3dPlayLists(game.gameCode).get(0));

        if (playCodes.size() > 1) {
            playCodeAdapter = new PlayCodeAdapter(context, playCodes);
            numberGrid.setAdapter(playCodeAdapter);
        }

        // Mode 0 is selected only after playCodes is filled, because selecting a mode builds the
        // panels for it.
        selectPlayCode(0);

        infoIcon.setVisibility(View.VISIBLE);
    }
    @Override
    protected final void onColdHotLoaded(ColdHotModel coldhot) {
        try {
            ArrayList<ArrayList<Integer>> lists = coldhot.list;
            // Missed-draw data is shown only in the direct mode, where lists 0, 1 and 2 go to the
            // three position panels in order. Null data clears all three panels, and a list with
            // fewer than three entries throws, which is caught and logged.
            if(currentPlayCode.equals("002-01-01")){
                if(lists != null) {
                    getChoosePart().getItem(0).getBallChooseView().setLostData(lists.get(0),15);
                    getChoosePart().getItem(1).getBallChooseView().setLostData(lists.get(1),15);
                    getChoosePart().getItem(2).getBallChooseView().setLostData(lists.get(2),15);
                }else{
                    getChoosePart().getItem(0).getBallChooseView().setLostData(null,0);
                    getChoosePart().getItem(1).getBallChooseView().setLostData(null,0);
                    getChoosePart().getItem(2).getBallChooseView().setLostData(null,0);
                }
            }
        }catch (Exception e) {
            Log.e("iws", "showColdhot e:"+e);
        }
    }
    @Override
    protected final void onIssueLoaded(String newIssue) {
        // The issue string is not used; the game model is reloaded from the application-wide map
        // under the "3d" key.
        game = CbbApplication.gameModels.get("3d");
    }
    @Override
    protected final void onBonusPlusLoaded(ArrayList<BonusPlusModel> plus) {
        try
        {
            // Only the first bonus entry whose play string appears inside currentPlayCode is
            // applied, because the loop breaks after it. A trailing "元" is stripped from the first
            // panel's summary and the bonus is appended as orange HTML, for example "…1040元"
            // becomes "…1040<font…>+X</font>".
            for(int i = 0; i < plus.size(); i ++){
                if(currentPlayCode.contains(plus.get(i).play)) {
                    String right = getChoosePart().getItem(0).getSummary();
                    if(right.endsWith("元")){
                        right = right.substring(0, right.length() -1);
                    }
                    right += "<font color=\"#d24c0a\">+" + plus.get(i).bonus + "</font>";
                    getChoosePart().getItem(0).setSummaryHtml(right);
                    break;
                }
            }
        }catch (Exception e) {
            Log.e("iws", "playBonusPlus e:"+e);
        }
    }
    @Override
    protected final void onChaseToggled(boolean isChecked) {
        try {
            // Reads the index of the bet being edited (-1 when none) before any random items are
            // inserted, because the removal further down depends on where that bet was before the
            // insertions.
            int currentIndex = findEditedBetIndex();
            if(currentPlayCode.equals("002-01-01")) {

                // Each of the multipleValue passes draws three independent digits. When chase is
                // off, each pass adds a one-bet direct item costing 2, such as "4,0,7". When chase
                // is on, each pass selects its digits in the three position panels instead.
                for (int i = 0; i < multipleValue; i++) {
                    int bai = randomInt(9, true);
                    int shi = randomInt(9, true);
                    int ge = randomInt(9, true);
                    if (!isChecked) {
                        BuyListItemModel buy = new BuyListItemModel();
                        buy.redNum = bai + "," + shi + "," + ge;
                        buy.blueNum = "";
                        buy.playName = "直选";
                        buy.playCode = "002-01-01";
                        buy.zhushu = 1;
                        buy.money = buy.zhushu * 2;
                        insertBetItem(currentIndex, buy);
                    }else{
                        BallChooseView baiView = getChoosePart().getItem(0).getBallChooseView();
                        BallChooseView shiView = getChoosePart().getItem(1).getBallChooseView();
                        BallChooseView geView = getChoosePart().getItem(2).getBallChooseView();

                        baiView.selectNumbers(new String[]{bai + ""});
                        shiView.selectNumbers(new String[]{shi + ""});
                        geView.selectNumbers(new String[]{ge + ""});
                    }
                }

            }else if(currentPlayCode.equals("002-02-01")) {
                for(int i = 0; i < multipleValue; i ++){
                    ArrayList<Integer> nums = new ArrayList<Integer>();
                    // Draws digits until two distinct ones are found, because a duplicate draw is
                    // thrown away rather than added.
                    while(nums.size() < 2) {
                        int num = randomInt(9, true);
                        boolean isSame = false;
                        for(int n = 0; n < nums.size(); n++) {
                            if(num == nums.get(n)) {
                                isSame = true;
                                break;
                            }
                        }
                        if(!isSame) {
                            nums.add(num);
                        }
                    }
                    Collections.sort(nums);
                    String all = "";
                    for(int s = 0; s < nums.size(); s ++){
                        all += nums.get(s);
                        if(s != nums.size() -1){
                            all += ",";
                        }
                    }

                    if(!isChecked) {
                        // The smaller digit is repeated at the front to form a three-number entry,
                        // for example sorted digits 3 and 7 give "3,3,7".
                        all = nums.get(0) + "," + all;

                        BuyListItemModel buy = new BuyListItemModel();
                        buy.redNum = all;
                        buy.blueNum = "";
                        buy.playName = "组三";
                        buy.playCode = "002-02-01";
                        buy.zhushu = 1;
                        buy.money = buy.zhushu * 2;
                        insertBetItem(currentIndex, buy);
                    }else{
                        // With chase on, the two distinct digits, without the repeat, are selected
                        // in the single panel.
                        getChoosePart().getItem(0).getBallChooseView().selectNumbers(all.split(","));
                    }
                }
            }
            else if(currentPlayCode.equals("002-03-01")) {
                for(int i = 0; i < multipleValue; i ++){
                    ArrayList<Integer> nums = new ArrayList<Integer>();
                    // Same draw as the 组三 case, but it collects three distinct digits, so an entry
                    // such as "1,4,8" is always strictly ascending after the sort.
                    while(nums.size() < 3) {
                        int num = randomInt(9, true);
                        boolean isSame = false;
                        for(int n = 0; n < nums.size(); n++) {
                            if(num == nums.get(n)) {
                                isSame = true;
                                break;
                            }
                        }
                        if(!isSame) {
                            nums.add(num);
                        }
                    }
                    Collections.sort(nums);
                    String all = "";
                    for(int s = 0; s < nums.size(); s ++){
                        all += nums.get(s);
                        if(s != nums.size() -1){
                            all += ",";
                        }
                    }

                    if(!isChecked) {
                        BuyListItemModel buy = new BuyListItemModel();
                        buy.redNum = all;
                        buy.blueNum = "";
                        buy.playName = "组六";
                        buy.playCode = "002-03-01";
                        buy.zhushu = 1;
                        buy.money = buy.zhushu * 2;
                        insertBetItem(currentIndex, buy);
                    }else{
                        getChoosePart().getItem(0).getBallChooseView().selectNumbers(all.split(","));
                    }
                }
            }
            // The list is rebuilt only when random bets were inserted, and exceptions in this
            // method are swallowed without logging.
            if(!isChecked) {

                if(currentIndex != -1) {
                    // The bet being edited is removed at currentIndex + multipleValue, the position it
                    // is expected to hold once the multipleValue random items are inserted ahead of
                    // it.
                    buyListItems.remove(currentIndex + multipleValue);
                }

                refreshBetList();
            }
        }catch (Exception e) {
        }
    }
    @Override
    public final boolean accept(BallChooseItemModel item) {
        // Every ball passes the filter, so no ball is hidden or disabled in any mode.
        return true;
    }
    @Override
    protected final void resetSelection() {
        try {
            // The count is zeroed and the display updated before the panels are cleared, so the
            // shown bet count and price are already empty when the panels reset.
            betCount = 0;
            updateBetCount(false);

            getChoosePart().clearAll();
        }catch(Exception e) {
            Log.e("iws", "cleanChooseNum e:" + e);
        }
    }
    @Override
    protected final void onPlayCodeChanged(String playCode) {
        // Builds a fresh set of panels for the new mode: three digit positions for direct, or one
        // shared panel for the group modes. Each panel registers this activity as its listener, so
        // every tap reaches onSelectionChanged.
        BuyChoosePartView chooseView = null;

        if(playCode.equals("002-01-01")){
            chooseView = new BuyChoosePartView(context,3);
            chooseView.getItem(0).setBallOptions(9, true, true);
            chooseView.getItem(0).setSummaryHtml("每位至少选1个 猜中奖金1040");
            chooseView.getItem(0).setTexts("百位", "");
            chooseView.getItem(0).getBallChooseView().setChooseListener(this);
            chooseView.getItem(1).setBallOptions(9, true, true);
            chooseView.getItem(1).setTexts("十位", "");
            chooseView.getItem(1).getBallChooseView().setChooseListener(this);
            chooseView.getItem(2).setBallOptions(9, true, true);
            chooseView.getItem(2).setTexts("个位", "");
            chooseView.getItem(2).getBallChooseView().setChooseListener(this);
        }
        else if(playCode.equals("002-02-01")){
            chooseView = new BuyChoosePartView(context,1);
            chooseView.getItem(0).setBallOptions(9, true, true);
            chooseView.getItem(0).setTexts("", "至少选择2个 猜中奖金346");
            chooseView.getItem(0).getBallChooseView().setChooseListener(this);
        }
        else if(playCode.equals("002-03-01")) {
            chooseView = new BuyChoosePartView(context,1);
            chooseView.getItem(0).setBallOptions(9, true, true);
            chooseView.getItem(0).setTexts("", "至少选择3个 猜中奖金173");
            chooseView.getItem(0).getBallChooseView().setChooseListener(this);
        }
        // The old panels are discarded, so any selection made under the previous mode is lost.
        chooseFrame.removeAllViews();
        chooseFrame.addView(chooseView);

        setChaseEnabled(true);
    }
    @Override
    protected final void placeBet() {
        try {
            // Index of the bet being edited, or -1 when the new bet should be added rather than
            // replace an existing one.
            int currentIndex = findEditedBetIndex();
            String all, all2, all3;
            all = "";
            all2 = "";
            all3 = "";

            BuyChoosePartView chooseView = getChoosePart();

            if(currentPlayCode.equals("002-01-01")){
                BallChooseView viewBai   = chooseView.getItem(0).getBallChooseView();
                ArrayList<String> nums_bai = viewBai.getSelectedTexts();
                BallChooseView viewShi   = chooseView.getItem(1).getBallChooseView();
                ArrayList<String> nums_shi = viewShi.getSelectedTexts();
                BallChooseView viewGe   = chooseView.getItem(2).getBallChooseView();
                ArrayList<String> nums_ge = viewGe.getSelectedTexts();

                // Pressing confirm with nothing picked while bets already exist and none is being
                // edited only toggles the panel, instead of showing a validation message.
                if( viewBai.getSelectedCount() == 0 && viewShi.getSelectedCount() == 0 && viewGe.getSelectedCount() == 0 &&
                    buyListItems.size() > 0 && currentIndex == -1) {
                    toggleChoosePanel();
                    return;
                }

                // Each position needs at least one ball; a failed check returns before anything is
                // stored or cleared.
                if(viewBai.getSelectedCount() <= 0 ){
                    AppUtils.showCenterToast(context, "百位个数必须大于1个");
                    return ;
                }
                if(viewShi.getSelectedCount() <= 0 ){
                    AppUtils.showCenterToast(context, "十位个数必须大于1个");
                    return ;
                }
                if(viewGe.getSelectedCount() <= 0 ){
                    AppUtils.showCenterToast(context, "个位个数必须大于1个");
                    return ;
                }
                // Numbers inside one position are joined by spaces and positions are joined by
                // commas. For example, 1 and 5 in the first position, 3 in the second and 0 and 2
                // in the third give "1 5,3,0 2".
                for(int i = 0; i < nums_bai.size(); i ++){
                    all += nums_bai.get(i);
                    if(i != nums_bai.size() -1){
                        all += " ";
                    }
                }
                for(int i = 0; i < nums_shi.size(); i ++){
                    all2 += nums_shi.get(i);
                    if(i != nums_shi.size() -1){
                        all2 += " ";
                    }
                }
                for(int i = 0; i < nums_ge.size(); i ++){
                    all3 += nums_ge.get(i);
                    if(i != nums_ge.size() -1){
                        all3 += " ";
                    }
                }

                BuyListItemModel buy = new BuyListItemModel();
                buy.redNum = all + "," + all2 + "," + all3;
                buy.blueNum = "";
                buy.playName = "直选";
                // One bet keeps the single code ending in -01, and several bets switch to the -02
                // code. With the example above, betCount is 2×1×2 = 4, so the code becomes
                // 002-01-02 and the price is 4 × 2 = 8.
                if(betCount == 1) {
                    buy.playCode = "002-01-01";
                }
                else {
                    buy.playCode = "002-01-02";
                }
                buy.zhushu = betCount;
                buy.money = buy.zhushu * 2;

                // The bet is stored at currentIndex, which replaces the edited bet when there is
                // one.
                setBetItem(currentIndex, buy);

                refreshBetList();
            }else if(currentPlayCode.equals("002-02-01")){
                BallChooseView viewShi   = chooseView.getItem(0).getBallChooseView();
                ArrayList<String> nums_shi = viewShi.getSelectedTexts();

                if(viewShi.getSelectedCount() == 0 && buyListItems.size() > 0 && currentIndex == -1) {
                    toggleChoosePanel();
                    return;
                }

                // 组三 needs at least two numbers; the picks are stored comma-joined without the
                // repeated digit that random entries carry.
                if(viewShi.getSelectedCount() < 2 ){
                    AppUtils.showCenterToast(context, "选号个数必须大于两个");
                    return ;
                }

                for(int i = 0; i < nums_shi.size(); i ++){
                    all += nums_shi.get(i);
                    if(i != nums_shi.size() -1){
                        all += ",";
                    }
                }

                BuyListItemModel buy = new BuyListItemModel();
                buy.redNum = all;
                buy.blueNum = "";
                buy.playName = "组三";
                if(betCount == 1) {
                    buy.playCode = "002-02-01";
                }
                else {
                    buy.playCode = "002-02-02";
                }
                buy.zhushu = betCount;
                buy.money = buy.zhushu * 2;

                setBetItem(currentIndex, buy);

                refreshBetList();
            }else if(currentPlayCode.equals("002-03-01")) {
                BallChooseView viewShi   = chooseView.getItem(0).getBallChooseView();
                ArrayList<String> nums_shi = viewShi.getSelectedTexts();

                if(viewShi.getSelectedCount() == 0 && buyListItems.size() > 0 && currentIndex == -1) {
                    toggleChoosePanel();
                    return;
                }

                // 组六 needs at least three numbers, with the same comma-joined format and the same
                // -01/-02 code choice.
                if(viewShi.getSelectedCount() < 3 ){
                    AppUtils.showCenterToast(context, "选号个数必须大于3个");
                    return ;
                }

                for(int i = 0; i < nums_shi.size(); i ++){
                    all += nums_shi.get(i);
                    if(i != nums_shi.size() -1){
                        all += ",";
                    }
                }

                BuyListItemModel buy = new BuyListItemModel();
                buy.redNum = all;
                buy.blueNum = "";
                buy.playName = "组六";
                if(betCount == 1) {
                    buy.playCode = "002-03-01";
                }
                else {
                    buy.playCode = "002-03-02";
                }
                buy.zhushu = betCount;
                buy.money = buy.zhushu * 2;

                setBetItem(currentIndex, buy);

                refreshBetList();
            }

            // Runs after every branch that did not return early, including when currentPlayCode
            // matches none of the three modes.
            toggleChoosePanel();
            resetSelection();
        }catch (Exception e) {
            Log.e("iws", "chooseDone e:"+e);
        }
    }
    @Override
    protected final void loadOmissionForIssue(String issue) {
        try
        {
            // An empty issue string is replaced with a separator 40 long before it is sliced,
            // while a null issue is passed on so that the panels get cleared.
            if(issue != null && issue.equals(""))
            {
                issue = AppUtils.buildDashSeparator(40);
            }

            // Like hot/cold data, omission values are shown only in direct mode, and the three
            // slices of the issue string go to the three position panels in order.
            if (currentPlayCode.equals("002-01-01"))
            {
                if(issue != null)
                {
                    getChoosePart().getItem(0).getBallChooseView().setLostValues(AppUtils.splitSubRange(issue,0,9),20);
                    getChoosePart().getItem(1).getBallChooseView().setLostValues(AppUtils.splitSubRange(issue,10,19),20);
                    getChoosePart().getItem(2).getBallChooseView().setLostValues(AppUtils.splitSubRange(issue,20,29),20);
                }
                else
                {
                    getChoosePart().getItem(0).getBallChooseView().setLostValues((String[]) null,0);
                    getChoosePart().getItem(1).getBallChooseView().setLostValues((String[]) null,0);
                    getChoosePart().getItem(2).getBallChooseView().setLostValues((String[]) null,0);
                }
            }
        }catch(Exception e)
        {
            Log.e("iws", "showOmission e:" + e);
        }
    }
    @Override
    public final void onSelectionChanged() {
        if(currentPlayCode.equals("002-01-01")){
            BallChooseView baiView = getChoosePart().getItem(0).getBallChooseView();
            BallChooseView shiView = getChoosePart().getItem(1).getBallChooseView();
            BallChooseView geView = getChoosePart().getItem(2).getBallChooseView();

            // Direct-mode bet count is the product of the three position counts, for example 2×1×3
            // = 6. Leaving any position empty makes it 0, while the "has selection" flag is still
            // true if any ball is picked.
            betCount = baiView.getSelectedCount() *
                       shiView.getSelectedCount() *
                       geView.getSelectedCount();
            updateBetCount(baiView.getSelectedCount() + shiView.getSelectedCount() + geView.getSelectedCount() > 0);
        }
        else if(currentPlayCode.equals("002-02-01")){
            BallChooseView view = getChoosePart().getItem(0).getBallChooseView();
            // 组三 uses twice the value combinations returns for 2 and the selected count.
            betCount = combinations(2, view.getSelectedCount()) * 2;
            updateBetCount(view.getSelectedCount() > 0);
        }
        else if(currentPlayCode.equals("002-03-01")){
            BallChooseView view = getChoosePart().getItem(0).getBallChooseView();
            // 组六 uses the value combinations returns for 3 and the selected count, without
            // doubling.
            betCount = combinations(3, view.getSelectedCount());
            updateBetCount(view.getSelectedCount() > 0);
        }
        // The price passed along is 2 per bet, the same unit used for money in every stored bet.
        showPrizeForPlay(betCount * 2, currentPlayCode);
    }
    @Override
    protected final void onCurrentPlayLoaded(String number) {
        try
        {
            if(!TextUtil.isBlank(number))
            {
                // All panels are cleared first, so the loaded number replaces any current
                // selection rather than adding to it.
                for(int i = 0; i < getChoosePart().getItemCount(); i++)
                {
                    getChoosePart().getItem(i).getBallChooseView().clearSelection();
                }

                if("002-01-01".equals(currentPlayCode))
                {
                    //分割
                    String[] chooseNums = number.split("\\|");
                    if(chooseNums != null)
                    {
                        for (int j = 0; j < chooseNums.length; j++) {
                            if(chooseNums[j] != null && !chooseNums[j].equals("")) {
                                String[] strArr = chooseNums[j].split(",");
                                if(strArr == null || strArr.length == 0) {
                                    strArr = new String[1];
                                    strArr[0] = chooseNums[j];
                                }
                                getChoosePart().getItem(j).getBallChooseView().selectNumbers(strArr);
                            }
                        }
                    }
                }
                else
                {
                    // The group modes use one comma-separated list for the single panel.
                    String[] strArr = number.split(",");
                    if(strArr == null || strArr.length == 0) {
                        strArr = new String[1];
                        strArr[0] = number;
                    }
                    getChoosePart().getItem(0).getBallChooseView().selectNumbers(strArr);
                }
            }
        }catch(Exception e)
        {
            Log.e("iws", "numberChoose e:" + e);
        }
    }
    @Override
    protected final void onChartReady() {
        try
        {
            // Each saved entry becomes a list item priced at 2 per bet, and both the -01 and -02
            // codes of a mode map to that mode's name.
            for (int i = 0; i < buyList.size(); i++)
            {
                BetDataInnerModel item = buyList.get(i);
                BuyListItemModel buy = new BuyListItemModel();
                buy.redNum = item.number;
                buy.blueNum = "";
                buy.playCode = item.pc;
                buy.zhushu = item.bets;
                buy.money = item.bets * 2;

                if(item.pc.equals("002-01-01") || item.pc.equals("002-01-02")){
                    buy.playName = "直选";
                }
                else if(item.pc.equals("002-02-01") || item.pc.equals("002-02-02")){
                    buy.playName = "组三";
                }
                else if(item.pc.equals("002-03-01") || item.pc.equals("002-03-02")){
                    buy.playName = "组六";
                }
                // Inserting at the front reverses the saved order, so the last entry in buyList
                // ends up first in the bet list.
                buyListItems.add(0, buy);
            }
            // Rebuilding the list and resetting the panels comes after the whole loop, so a
            // failure partway through, which is caught and logged, leaves the items added so far
            // without a refresh.
            refreshBetList();
            toggleChoosePanel();
            resetSelection();
        }catch(Exception e){
            Log.e("iws", "rebuy e:" + e);
        }
    }
}
