/*
 * Runs the ball-picking screen for an eleven-ball game whose play codes all start with "sh115".
 * Every method branches on the current play code string to lay out the ball panels, limit picks,
 * count bets, generate random picks or turn the selection into bet list items. A code change
 * rebuilds the panels in onPlayCodeChanged. Ball clicks then pass through accept, and
 * onSelectionChanged (or refreshDanTuoBetCount for the dan-tuo codes) keeps betCount current,
 * which placeBet reads to write an entry into buyListItems. The omission, hot-cold, bonus, restore
 * and rebuy loaders decorate or refill the panels and list that the layout step built, and every
 * money figure in the file is two per bet.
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
import com.brarevio.lottery.model.PlayCodeModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.PlayCodeUtil;
import com.brarevio.lottery.uitl.TextUtil;
import com.brarevio.lottery.view.BallChooseFilter;
import com.brarevio.lottery.view.BallChooseView;
import com.brarevio.lottery.view.BuyChoosePartView;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Shares inherited state with its base activity. currentPlayCode selects the branch in each
 * method, betCount carries the count from the counting methods into placeBet, buyListItems holds
 * the pending bets and multipleValue sets how many random picks are made. onPlayCodeChanged passes
 * this instance to setChooseListener for every single-panel and positional layout, which ties
 * accept to those panels; the dan-tuo layouts get separate listener objects instead.
 */
public class BuySH11xuan5Activity extends BuyBaseActivity implements BallChooseFilter{
	
	//胆拖玩法：根据胆码和拖码的选号重新计算注数
	static void refreshDanTuoBetCount(BuySH11xuan5Activity activity) {
		// Panel 0 holds the dan picks and panel 1 the tuo picks, the order onPlayCodeChanged
		// builds for the -03 codes. The method is only meaningful while one of those two-panel
		// layouts is active, because it reads getItem(1) unconditionally.
		BallChooseView danBall = activity.getChoosePart().getItem(0).getBallChooseView();
		BallChooseView tuoBall = activity.getChoosePart().getItem(1).getBallChooseView();
		// pickCount is taken from the code: 02 and 11 give 2, 03 and 12 give 3, and 04 to 08 give
		// their own number. Any other code leaves it at 0, so the first argument to combinations
		// below becomes negative once a dan is picked.
		int pickCount = 0;
		String playCode = activity.currentPlayCode;
		if(playCode.equals("sh115-02-03") || playCode.equals("sh115-11-03")){
			pickCount = 2;
		}else if(playCode.equals("sh115-03-03") || playCode.equals("sh115-12-03")){
			pickCount = 3;
		}else if(playCode.equals("sh115-04-03")){
			pickCount = 4;
		}else if(playCode.equals("sh115-05-03")){
			pickCount = 5;
		}else if(playCode.equals("sh115-06-03")){
			pickCount = 6;
		}else if(playCode.equals("sh115-07-03")){
			pickCount = 7;
		}else if(playCode.equals("sh115-08-03")){
			pickCount = 8;
		}
		// The dan count is taken off pickCount, and the remainder goes to combinations together
		// with the tuo count. Example: sh115-04-03 with 1 dan and 5 tuo calls combinations(3, 5),
		// and sh115-11-03 with 1 dan and 4 tuo calls combinations(1, 4).
		activity.betCount = combinations(pickCount - danBall.getSelectedCount(), tuoBall.getSelectedCount());
		// The result is forced to 0 unless there is at least one dan and at least two tuo, which
		// matches the panel hints set in onPlayCodeChanged. Example: 1 dan and 1 tuo gives 0
		// whatever combinations returned, and 0 dan with 6 tuo also gives 0.
		if(danBall.getSelectedCount() == 0 || tuoBall.getSelectedCount() <= 1){
			activity.betCount = 0;
		}
		// The flag for updateBetCount is true when either panel has any pick, even if betCount was
		// just forced to 0, so a partial selection still counts as a selection.
		activity.updateBetCount((danBall.getSelectedCount() + tuoBall.getSelectedCount()) > 0);
		// Prize text gets the money at two per bet, the active code, the pick total over both
		// panels, and the dan count. Example: 2 dan and 3 tuo pass 5 and 2 as the last two
		// arguments.
		activity.updatePrizeText(activity.betCount * 2, activity.currentPlayCode, danBall.getSelectedCount() + tuoBall.getSelectedCount(), danBall.getSelectedCount());
	}
	
	/**
	 * The list shown in numberGrid comes only from the first group returned by getPlayCodeLists,
	 * and the code stored for this game decides which entry is selected first. Nothing here
	 * catches exceptions, so an empty group list or a playCodes list too short for the chosen
	 * index ends this method with an exception.
	 */
	@Override
	protected final void setupGame() {
		//获取玩法
		playCodes = new ArrayList<PlayCodeModel>();
		// Requires at least one group in the result; groups after index 0 are ignored for this
		// game.
		ArrayList<ArrayList<PlayCodeModel>> listGroup = PlayCodeUtil.getPlayCodeLists(game.gameCode, true);
		playCodes.addAll(listGroup.get(0));
		// The adapter is created only when there is more than one code to choose from. With a
		// single code, setAdapter is not called and the grid keeps whatever adapter it had, while
		// the column count below is set either way.
		if(playCodes.size()>1){
			playCodeAdapter = new PlayCodeAdapter(context, playCodes);
			numberGrid.setAdapter(playCodeAdapter);
		}
		numberGrid.setNumColumns(3);
		
		// An empty result takes the else branch below and selects entry 1. Any other value is
		// looked up in playCodes.
		String lastPlayCode = AppUtils.getGamePlayCode(context, game.gameCode);
		if(!lastPlayCode.equals("")) {
			// index starts at 0, so a stored code that is not in playCodes falls back to the first
			// entry. No stored code at all picks the second entry instead. Example: a stored
			// "sh115-05-01" at position 4 selects 4, and the loop stops at the first match if
			// codes repeat.
			int index = 0;
    		for (int i=0; i<playCodes.size(); i++) {
    			if(playCodes.get(i).playCode.equals(lastPlayCode)) {
    				index = i;
    				break;
    			}
    		}
    		selectPlayCode(index);
    	} else {
    		// Index 1 needs at least two entries in playCodes.
    		selectPlayCode(1);
    	}
		
		// These two views are made visible after the first selectPlayCode call, the same way
		// whichever code was chosen.
		infoIcon.setVisibility(View.VISIBLE);
		allOmissionTab.setVisibility(View.VISIBLE);
	}

	/**
	 * Colors the panels with hot-cold data for the active code. model.list is indexed by row: row
	 * 0 feeds the single panel of the 任选 codes and both panels of their dan-tuo forms, while rows
	 * 1, 2 and 3 feed the first, second and third positional panels. The 组选 codes such as
	 * sh115-11-01 have no branch, so nothing is colored for them, but the icon call below still
	 * runs.
	 */
	@Override
	protected final void onColdHotLoaded(ColdHotModel model) {
		try{
			ArrayList<ArrayList<Integer>> coldhotlist = model.list;
			if(currentPlayCode.equals("sh115-02-01") || currentPlayCode.equals("sh115-03-01")|| currentPlayCode.equals("sh115-04-01")|| 
					currentPlayCode.equals("sh115-05-01")|| currentPlayCode.equals("sh115-06-01")|| currentPlayCode.equals("sh115-07-01")|| currentPlayCode.equals("sh115-08-01")){
				// The 任选 branch passes 7 and 2 as the extra arguments to setColorData, while every
				// positional branch passes 2 and 0.
				getChoosePart().getItem(0).getBallChooseView().setColorData(coldhotlist.get(0), 7, 2);
			}else if(currentPlayCode.equals("sh115-01-01")){
				getChoosePart().getItem(0).getBallChooseView().setColorData(coldhotlist.get(1), 2, 0);
			}else if(currentPlayCode.equals("sh115-09-01")){
				// sh115-09-01 has two positional panels, each with its own row: panel 0 uses row 1
				// and panel 1 uses row 2, never row 0.
				getChoosePart().getItem(0).getBallChooseView().setColorData(coldhotlist.get(1), 2, 0);
				getChoosePart().getItem(1).getBallChooseView().setColorData(coldhotlist.get(2), 2, 0);
			}else if(currentPlayCode.equals("sh115-10-01")){
				getChoosePart().getItem(0).getBallChooseView().setColorData(coldhotlist.get(1), 2, 0);
				getChoosePart().getItem(1).getBallChooseView().setColorData(coldhotlist.get(2), 2, 0);
				// Panel 2 of sh115-10-01 reads row 3, so model.list needs at least four rows for
				// this code. With fewer rows, get throws, the catch logs it, and setIconVisibility
				// is skipped.
				getChoosePart().getItem(2).getBallChooseView().setColorData(coldhotlist.get(3), 2, 0);
			}else if(currentPlayCode.equals("sh115-02-03") || currentPlayCode.equals("sh115-03-03")|| currentPlayCode.equals("sh115-04-03")|| 
					currentPlayCode.equals("sh115-05-03")|| currentPlayCode.equals("sh115-06-03")|| currentPlayCode.equals("sh115-07-03")|| currentPlayCode.equals("sh115-08-03")) {
				// The dan and tuo panels both receive row 0 with the same arguments, since each
				// lists the same eleven balls.
				getChoosePart().getItem(0).getBallChooseView().setColorData(coldhotlist.get(0), 7, 2);
				getChoosePart().getItem(1).getBallChooseView().setColorData(coldhotlist.get(0), 7, 2);
			}
			
			// The omission loader passes 1 to this same method. Whichever loader ran last decides
			// the value.
			getChoosePart().setIconVisibility(2);
		}catch(Exception e){
			// A failure here, such as a null model or a missing row, is only logged, and any
			// panels colored before the failure keep their new colors.
			Log.e("iws", "showColdhot e:" + e);
		}
	}

	@Override
	protected final void onIssueLoaded(String issue) {
		// The issue argument is not read. The game reference is looked up again under the key
		// "sh115" in the application-wide map, replacing whatever game held before this call.
		game = CbbApplication.gameModels.get("sh115");
	}

	/**
	 * Appends a bonus mark to the summary of panel 0. Matching is by substring of currentPlayCode:
	 * an entry whose play were "sh115-02" would match both sh115-02-01 and sh115-02-03. Because of
	 * the break, only the first matching entry in list order is applied.
	 */
	@Override
	protected final void onBonusPlusLoaded(ArrayList<BonusPlusModel> list) {
		try{
			for(int i=0;i<list.size();i++) {
				if(currentPlayCode.contains(list.get(i).play)) {
					String currText = getChoosePart().getItem(0).getSummary();
					// A trailing 元 is cut before appending, so the mark sits right after the
					// number. Example: a summary "奖金6元" with bonus 3 becomes "奖金6" followed by a
					// colored "+3". A summary without 元 is kept whole.
					if(currText.endsWith("元")) {
						currText = currText.substring(0, currText.length() - 1);
					}
					currText += "<font color=\"#d24c0a\">+"+list.get(i).bonus+"</font>";
					getChoosePart().getItem(0).setSummaryHtml(currText);
					break;
				}
			}
			
		}catch(Exception e){
			// A null list or summary throws inside the try and is only logged, and the summary
			// keeps its earlier text.
			Log.e("iws", "playBonusPlus e:" + e);
		}
	}

	/**
	 * Generates multipleValue random picks. With chase false, each pick becomes its own one-bet
	 * item in the list. With chase true, the pick is placed on the ball panels instead. The
	 * dan-tuo codes only take part when chase is false, and they then produce plain single codes
	 * (-01), never dan-tuo tickets.
	 */
	@Override
	protected final void onChaseToggled(boolean chase) {
		try {
			// editIndex is -1 when no bet is being edited, the value the removal step at the end
			// tests for. Otherwise every generated item is inserted at that same index.
			int editIndex = findEditedBetIndex();
            ArrayList<Integer> ranList ;
            int j;
            boolean ifat ;
            // ranList, j, ifat and str23 are reused by every branch. str23 is reset for each pick,
            // so each item carries only its own numbers.
            String str23 = "";
            // Every branch has the same shape: draw distinct values, sort them, join them with
            // commas, then either add a one-bet item or mark the panel. With chase true, a -03
            // code matches no branch, so nothing is generated and the list refresh at the end is
            // skipped too.
            if(currentPlayCode.equals("sh115-02-01") || (currentPlayCode.equals("sh115-02-03") && !chase)) {
                for (int i = 0; i < multipleValue; i++) {
                	ranList = new ArrayList<Integer>();
                    // This loop uses rejection sampling. A draw equal to any value already in
                    // ranList is dropped and drawn again, so the loop exits only once the needed
                    // count of distinct values exists. It relies on randomIndex(11) being able to
                    // yield that many different values.
                    while (ranList.size()<2) {
                    	    ifat= false;
                    	    j =randomIndex(11);
                    	    for (int ra : ranList) {
							if(j==ra){
								ifat = true;
								break;
							}	
						}
                    	    if(false ==ifat){
                    	    	ranList.add(j);	
                    	    }
                    }
                    // Sorting makes the ticket text ascending regardless of draw order. Example:
                    // draws 9 then 3 are written in the order 3, 9, each passed through
                    // padTwoDigits.
                    Collections.sort(ranList);
                     str23 = "";
                    for (int k=0; k<ranList.size(); k++) {
                            str23 = str23 + AppUtils.padTwoDigits(ranList.get(k));
                            if (k != ranList.size() - 1) str23 += ",";
                    }
                    // The playCode is fixed to sh115-02-01 even when the active code is
                    // sh115-02-03, so picks made from the dan-tuo screen are stored as plain
                    // one-bet 任选2 items with money 2.
                    if (!chase) {
                                    BuyListItemModel item = new BuyListItemModel();
                                    item.redNum = str23;
                                    item.blueNum = "";
                                    item.playName = "任选2";
                                    item.playCode = "sh115-02-01";
                                    item.zhushu = 1;
                                    item.money = 2;
                                    // insertBetItem receives the same editIndex on every pass. The
                                    // index arithmetic in the removal step at the end depends on
                                    // this.
                                    insertBetItem(editIndex, item);
                    }else{
                            // In chase mode the loop still runs multipleValue times, and each pass
                            // calls selectNumbers on panel 0 again with a new pick. No item is
                            // added to buyListItems.
                            getChoosePart().getItem(0).getBallChooseView().selectNumbers(str23.split(","));
                    }
                }
            }else if(currentPlayCode.equals("sh115-03-01") || (currentPlayCode.equals("sh115-03-03") && !chase)) {
            	for (int i = 0; i < multipleValue; i++) {
                	ranList = new ArrayList<Integer>();
                    while (ranList.size()<3) {
                    	    ifat= false;
                    	    j =randomIndex(11);
                    	    for (int ra : ranList) {
							if(j==ra){
								ifat = true;
								break;
							}	
						}
                    	    if(false ==ifat){
                    	    	ranList.add(j);	
                    	    }
                    }
                    Collections.sort(ranList);
                     str23 = "";
                    for (int k=0; k<ranList.size(); k++) {
                            str23 = str23 + AppUtils.padTwoDigits(ranList.get(k));
                            if (k != ranList.size() - 1) str23 += ",";
                    }
                    if (!chase) {
                                    BuyListItemModel item = new BuyListItemModel();
                                    item.redNum = str23;
                                    item.blueNum = "";
                                    item.playName = "任选3";
                                    item.playCode = "sh115-03-01";
                                    item.zhushu = 1;
                                    item.money = 2;
                                    insertBetItem(editIndex, item);
                    }else{
                            getChoosePart().getItem(0).getBallChooseView().selectNumbers(str23.split(","));
                    }
                }
            }else if(currentPlayCode.equals("sh115-04-01") || (currentPlayCode.equals("sh115-04-03") && !chase)) {
            	for (int i = 0; i < multipleValue; i++) {
                	ranList = new ArrayList<Integer>();
                    while (ranList.size()<4) {
                    	    ifat= false;
                    	    j =randomIndex(11);
                    	    for (int ra : ranList) {
							if(j==ra){
								ifat = true;
								break;
							}	
						}
                    	    if(false ==ifat){
                    	    	ranList.add(j);	
                    	    }
                    }
                    Collections.sort(ranList);
                     str23 = "";
                    for (int k=0; k<ranList.size(); k++) {
                            str23 = str23 + AppUtils.padTwoDigits(ranList.get(k));
                            if (k != ranList.size() - 1) str23 += ",";
                    }
                    if (!chase) {
                                    BuyListItemModel item = new BuyListItemModel();
                                    item.redNum = str23;
                                    item.blueNum = "";
                                    item.playName = "任选4";
                                    item.playCode = "sh115-04-01";
                                    item.zhushu = 1;
                                    item.money = 2;
                                    insertBetItem(editIndex, item);
                    }else{
                            getChoosePart().getItem(0).getBallChooseView().selectNumbers(str23.split(","));
                    }
                }
            }else if(currentPlayCode.equals("sh115-05-01") || (currentPlayCode.equals("sh115-05-03") && !chase)) {
            	for (int i = 0; i < multipleValue; i++) {
                	ranList = new ArrayList<Integer>();
                    while (ranList.size()<5) {
                    	    ifat= false;
                    	    j =randomIndex(11);
                    	    for (int ra : ranList) {
							if(j==ra){
								ifat = true;
								break;
							}	
						}
                    	    if(false ==ifat){
                    	    	ranList.add(j);	
                    	    }
                    }
                    Collections.sort(ranList);
                     str23 = "";
                    for (int k=0; k<ranList.size(); k++) {
                            str23 = str23 + AppUtils.padTwoDigits(ranList.get(k));
                            if (k != ranList.size() - 1) str23 += ",";
                    }
                    if (!chase) {
                                    BuyListItemModel item = new BuyListItemModel();
                                    item.redNum = str23;
                                    item.blueNum = "";
                                    item.playName = "任选5";
                                    item.playCode = "sh115-05-01";
                                    item.zhushu = 1;
                                    item.money = 2;
                                    insertBetItem(editIndex, item);
                    }else{
                            getChoosePart().getItem(0).getBallChooseView().selectNumbers(str23.split(","));
                    }
                }
            }else if(currentPlayCode.equals("sh115-06-01") || (currentPlayCode.equals("sh115-06-03") && !chase)) {
            	for (int i = 0; i < multipleValue; i++) {
                	ranList = new ArrayList<Integer>();
                    while (ranList.size()<6) {
                    	    ifat= false;
                    	    j =randomIndex(11);
                    	    for (int ra : ranList) {
							if(j==ra){
								ifat = true;
								break;
							}	
						}
                    	    if(false ==ifat){
                    	    	ranList.add(j);	
                    	    }
                    }
                    Collections.sort(ranList);
                     str23 = "";
                    for (int k=0; k<ranList.size(); k++) {
                            str23 = str23 + AppUtils.padTwoDigits(ranList.get(k));
                            if (k != ranList.size() - 1) str23 += ",";
                    }
                    if (!chase) {
                                    BuyListItemModel item = new BuyListItemModel();
                                    item.redNum = str23;
                                    item.blueNum = "";
                                    item.playName = "任选6";
                                    item.playCode = "sh115-06-01";
                                    item.zhushu = 1;
                                    item.money = 2;
                                    insertBetItem(editIndex, item);
                    }else{
                            getChoosePart().getItem(0).getBallChooseView().selectNumbers(str23.split(","));
                    }
                }
            }else if(currentPlayCode.equals("sh115-07-01") || (currentPlayCode.equals("sh115-07-03") && !chase)) {
                for (int i = 0; i < multipleValue; i++) {
                	ranList = new ArrayList<Integer>();
                    while (ranList.size()<7) {
                    	    ifat= false;
                    	    j =randomIndex(11);
                    	    for (int ra : ranList) {
							if(j==ra){
								ifat = true;
								break;
							}	
						}
                    	    if(false ==ifat){
                    	    	ranList.add(j);	
                    	    }
                    }
                    Collections.sort(ranList);
                     str23 = "";
                    for (int k=0; k<ranList.size(); k++) {
                            str23 = str23 + AppUtils.padTwoDigits(ranList.get(k));
                            if (k != ranList.size() - 1) str23 += ",";
                    }
                    if (!chase) {
                                    BuyListItemModel item = new BuyListItemModel();
                                    item.redNum = str23;
                                    item.blueNum = "";
                                    item.playName = "任选7";
                                    item.playCode = "sh115-07-01";
                                    item.zhushu = 1;
                                    item.money = 2;
                                    insertBetItem(editIndex, item);
                    }else{
                            getChoosePart().getItem(0).getBallChooseView().selectNumbers(str23.split(","));
                    }
                }
            }else if(currentPlayCode.equals("sh115-08-01") || (currentPlayCode.equals("sh115-08-03") && !chase)) {
            	for (int i = 0; i < multipleValue; i++) {
                	ranList = new ArrayList<Integer>();
                    while (ranList.size()<8) {
                    	    ifat= false;
                    	    j =randomIndex(11);
                    	    for (int ra : ranList) {
							if(j==ra){
								ifat = true;
								break;
							}	
						}
                    	    if(false ==ifat){
                    	    	ranList.add(j);	
                    	    }
                    }
                    Collections.sort(ranList);
                     str23 = "";
                    for (int k=0; k<ranList.size(); k++) {
                            str23 = str23 + AppUtils.padTwoDigits(ranList.get(k));
                            if (k != ranList.size() - 1) str23 += ",";
                    }
                    if (!chase) {
                                    BuyListItemModel item = new BuyListItemModel();
                                    item.redNum = str23;
                                    item.blueNum = "";
                                    item.playName = "任选8";
                                    item.playCode = "sh115-08-01";
                                    item.zhushu = 1;
                                    item.money = 2;
                                    insertBetItem(editIndex, item);
                    }else{
                            getChoosePart().getItem(0).getBallChooseView().selectNumbers(str23.split(","));
                    }
                }
            }else if(currentPlayCode.equals("sh115-11-01") || (currentPlayCode.equals("sh115-11-03") && !chase)) {
            	for (int i = 0; i < multipleValue; i++) {
                	ranList = new ArrayList<Integer>();
                    while (ranList.size()<2) {
                    	    ifat= false;
                    	    j =randomIndex(11);
                    	    for (int ra : ranList) {
							if(j==ra){
								ifat = true;
								break;
							}	
						}
                    	    if(false ==ifat){
                    	    	ranList.add(j);	
                    	    }
                    }
                    Collections.sort(ranList);
                     str23 = "";
                    for (int k=0; k<ranList.size(); k++) {
                            str23 = str23 + AppUtils.padTwoDigits(ranList.get(k));
                            if (k != ranList.size() - 1) str23 += ",";
                    }
                    if (!chase) {
                                    BuyListItemModel item = new BuyListItemModel();
                                    item.redNum = str23;
                                    item.blueNum = "";
                                    item.playName = "前2组选";
                                    item.playCode = "sh115-11-01";
                                    item.zhushu = 1;
                                    item.money = 2;
                                    insertBetItem(editIndex, item);
                    }else{
                            getChoosePart().getItem(0).getBallChooseView().selectNumbers(str23.split(","));
                    }
                }
            }else if(currentPlayCode.equals("sh115-12-01") || (currentPlayCode.equals("sh115-12-03") && !chase)) {
            	for (int i = 0; i < multipleValue; i++) {
                	ranList = new ArrayList<Integer>();
                    while (ranList.size()<3) {
                    	    ifat= false;
                    	    j =randomIndex(11);
                    	    for (int ra : ranList) {
							if(j==ra){
								ifat = true;
								break;
							}	
						}
                    	    if(false ==ifat){
                    	    	ranList.add(j);	
                    	    }
                    }
                    Collections.sort(ranList);
                     str23 = "";
                    for (int k=0; k<ranList.size(); k++) {
                            str23 = str23 + AppUtils.padTwoDigits(ranList.get(k));
                            if (k != ranList.size() - 1) str23 += ",";
                    }
                    if (!chase) {
                                    BuyListItemModel item = new BuyListItemModel();
                                    item.redNum = str23;
                                    item.blueNum = "";
                                    item.playName = "前3组选";
                                    item.playCode = "sh115-12-01";
                                    item.zhushu = 1;
                                    item.money = 2;
                                    insertBetItem(editIndex, item);
                    }else{
                            getChoosePart().getItem(0).getBallChooseView().selectNumbers(str23.split(","));
                    }
                }
            }else if(currentPlayCode.equals("sh115-01-01")) {
            	 for (int i = 0; i < multipleValue; i++) {
                     j =randomIndex(11);
                     if (!chase) {
                             BuyListItemModel item = new BuyListItemModel();
                             item.redNum = AppUtils.padTwoDigits(j);
                             item.blueNum = "";
                             item.playName = "前1直选";
                             item.playCode = "sh115-01-01";
                             item.zhushu = 1;
                             item.money = 2;
                             insertBetItem(editIndex, item);
                     }else {
                             getChoosePart().getItem(0).getBallChooseView().selectNumbers(new String[]{j + ""});
                     }
             }
            }else if(currentPlayCode.equals("sh115-09-01")) {
            	for (int i = 0; i < multipleValue; i++) {
                	ranList = new ArrayList<Integer>();
                    while (ranList.size()<2) {
                    	    ifat= false;
                    	    j =randomIndex(11);
                    	    for (int ra : ranList) {
							if(j==ra){
								ifat = true;
								break;
							}	
						}
                    	    if(false ==ifat){
                    	    	ranList.add(j);	
                    	    }
                    }
                    str23 = "";
                    for (int k=0; k<ranList.size(); k++) {
                    		str23 = str23 + AppUtils.padTwoDigits(ranList.get(k));
                    		if (k != ranList.size() - 1) str23 += ",";
                    }
                    if (!chase) {
                                    BuyListItemModel item = new BuyListItemModel();
                                    item.redNum = str23;
                                    item.blueNum = "";
                                    item.playName = "前2直选";
                                    item.playCode = "sh115-09-01";
                                    item.zhushu = 1;
                                    item.money = 2;
                                    insertBetItem(editIndex, item);
                    }else {
                    	// In chase mode each drawn value goes to its own positional panel:
                    	// ranList.get(0) to panel 0 and get(1) to panel 1.
                    	BallChooseView one = getChoosePart().getItem(0).getBallChooseView();
                        BallChooseView two = getChoosePart().getItem(1).getBallChooseView();
                        one.selectNumbers(new String[]{ranList.get(0) + ""});
                        two.selectNumbers(new String[]{ranList.get(1) + ""});
                    }
                }
            }else if(currentPlayCode.equals("sh115-10-01")) {
            	for (int i = 0; i < multipleValue; i++) {
                	ranList = new ArrayList<Integer>();
                    while (ranList.size()<3) {
                    	    ifat= false;
                    	    j =randomIndex(11);
                    	    for (int ra : ranList) {
							if(j==ra){
								ifat = true;
								break;
							}	
						}
                    	    if(false ==ifat){
                    	    	ranList.add(j);	
                    	    }
                    }
                    str23 = "";
                    for (int k=0; k<ranList.size(); k++) {
                    		str23 = str23 + AppUtils.padTwoDigits(ranList.get(k));
                    		if (k != ranList.size() - 1) str23 += ",";
                    }
                    if (!chase) {
                                    BuyListItemModel item = new BuyListItemModel();
                                    item.redNum = str23;
                                    item.blueNum = "";
                                    item.playName = "前3直选";
                                    item.playCode = "sh115-10-01";
                                    item.zhushu = 1;
                                    item.money = 2;
                                    insertBetItem(editIndex, item);
                    }else {
                    	// Three panels receive the three draws in order, so no number repeats
                    	// across positions.
                    	BallChooseView one = getChoosePart().getItem(0).getBallChooseView();
                        BallChooseView two = getChoosePart().getItem(1).getBallChooseView();
                        BallChooseView three = getChoosePart().getItem(2).getBallChooseView();
                        one.selectNumbers(new String[]{ranList.get(0) + ""});
                        two.selectNumbers(new String[]{ranList.get(1) + ""});
                        three.selectNumbers(new String[]{ranList.get(2) + ""});
                    }
                }
            }
            
            if(!chase) {
            	// When a bet was being edited, the generated items went in at editIndex one after
            	// another. This relies on insertBetItem placing each item at editIndex, which
            	// pushes the edited entry down one slot per item, so it now sits at multipleValue +
            	// editIndex. Example: editIndex 2 with 5 generated bets removes index 7.
            	if (editIndex != -1) {
                    	buyListItems.remove(multipleValue + editIndex);
                }
                // refreshBetList runs only when items were added. In chase mode the panels were
                // changed directly and buyListItems was not touched.
                refreshBetList();
            }
            
        } catch (Exception e) {
                // An exception, for example a panel index the current layout lacks, is logged and
                // stops the remaining picks. Items already inserted stay in the list, and the
                // edited entry is not removed.
                Log.e("iws", "addAutoNum e:" + e);
        }
	}

	/**
	 * Returning false refuses the click and shows a toast. Positional codes refuse a number
	 * already picked in any position, and the single-panel 任选 and 组选 codes cap the dan count while
	 * the dan tool is active. Every refusal requires !clickItem.isSel, so deselecting a ball is
	 * always allowed.
	 */
	@Override
	public final boolean accept(BallChooseItemModel clickItem) {
		if(currentPlayCode.equals("sh115-09-01")){
			BallChooseView redball1 = getChoosePart().getItem(0).getBallChooseView();
			BallChooseView redball2 = getChoosePart().getItem(1).getBallChooseView();
			ArrayList<String> redChoose1 = redball1.getSelectedTexts();
			ArrayList<String> redChoose2 = redball2.getSelectedTexts();
			
			// Example for 前2直选: with 05 picked in position one, a click on 05 in position two is
			// refused until 05 is cleared from position one.
			if((!clickItem.isSel) && (redChoose1.contains(clickItem.textStr) || redChoose2.contains(clickItem.textStr))){
				AppUtils.showCenterToast(context, "不能选择重复号码");
				return false;
			}
		}else if(currentPlayCode.equals("sh115-10-01")){
			BallChooseView redball1 = getChoosePart().getItem(0).getBallChooseView();
			BallChooseView redball2 = getChoosePart().getItem(1).getBallChooseView();
			BallChooseView redball3 = getChoosePart().getItem(2).getBallChooseView();
			ArrayList<String> redChoose1 = redball1.getSelectedTexts();
			ArrayList<String> redChoose2 = redball2.getSelectedTexts();
			ArrayList<String> redChoose3 = redball3.getSelectedTexts();
			
			// The same rule over three positions: a number may appear in only one of the three
			// panels at a time.
			if((!clickItem.isSel) && (redChoose1.contains(clickItem.textStr) || redChoose2.contains(clickItem.textStr) || redChoose3.contains(clickItem.textStr))){
				AppUtils.showCenterToast(context, "不能选择重复号码");
				return false;
			}
		}else if(currentPlayCode.equals("sh115-02-01")){
			BallChooseView redball1 = getChoosePart().getItem(0).getBallChooseView();
			ArrayList<BallChooseItemModel> redList1 = redball1.getItems();
			
			// The last entry of getItems() is read as the dan tool, which onPlayCodeChanged adds
			// through addDanToolDefault for exactly these codes. The cap applies only when that
			// entry is flagged as a tool and as the dan tool, and its isDanToolSel flag is set.
			BallChooseItemModel redTool = redList1.get(redList1.size()-1);
			if(redTool.isTools && redTool.isDanTool && redTool.isDanToolSel){
				int danNum = 0;
				for(BallChooseItemModel item:redList1){
					if(item.isSel && item.isDan){
						danNum++;
					}
				}
				
				// 任选2 allows one dan: while the tool is active, any existing dan blocks a further
				// unselected click.
				if((danNum > 0) && (!clickItem.isSel) ){
					AppUtils.showCenterToast(context, "胆码最多只能选择1个");
					return false;
				}
			}
		}else if(currentPlayCode.equals("sh115-03-01")){
			BallChooseView redball1 = getChoosePart().getItem(0).getBallChooseView();
			ArrayList<BallChooseItemModel> redList1 = redball1.getItems();
			
			BallChooseItemModel redTool = redList1.get(redList1.size()-1);
			if(redTool.isTools && redTool.isDanTool && redTool.isDanToolSel){
				int danNum = 0;
				for(BallChooseItemModel item:redList1){
					if(item.isSel && item.isDan){
						danNum++;
					}
				}
				
				// 任选3 allows two dans: with two already set, a third unselected click is refused.
				if((danNum >= 2) && (!clickItem.isSel) ){
					AppUtils.showCenterToast(context, "胆码最多只能选择2个");
					return false;
				}
			}
		}else if(currentPlayCode.equals("sh115-04-01")){
			BallChooseView redball1 = getChoosePart().getItem(0).getBallChooseView();
			ArrayList<BallChooseItemModel> redList1 = redball1.getItems();
			
			BallChooseItemModel redTool = redList1.get(redList1.size()-1);
			if(redTool.isTools && redTool.isDanTool && redTool.isDanToolSel){
				int danNum = 0;
				for(BallChooseItemModel item:redList1){
					if(item.isSel && item.isDan){
						danNum++;
					}
				}
				
				// 任选4 allows three dans. The cap is one below the pick size, so
				// onSelectionChanged's first argument to combinations never drops below 1 through
				// this path.
				if((danNum >= 3) && (!clickItem.isSel) ){
					AppUtils.showCenterToast(context, "胆码最多只能选择3个");
					return false;
				}
			}	
		}else if(currentPlayCode.equals("sh115-05-01")){
			BallChooseView redball1 = getChoosePart().getItem(0).getBallChooseView();
			ArrayList<BallChooseItemModel> redList1 = redball1.getItems();
			
			BallChooseItemModel redTool = redList1.get(redList1.size()-1);
			if(redTool.isTools && redTool.isDanTool && redTool.isDanToolSel){
				int danNum = 0;
				for(BallChooseItemModel item:redList1){
					if(item.isSel && item.isDan){
						danNum++;
					}
				}
				
				// With four dans, onSelectionChanged passes combinations(1, tuo) for 任选5; a fifth
				// dan would bring that argument to 0, and this check refuses it.
				if((danNum >= 4) && (!clickItem.isSel) ){
					AppUtils.showCenterToast(context, "胆码最多只能选择4个");
					return false;
				}
			}	
		}else if(currentPlayCode.equals("sh115-06-01")){
			BallChooseView redball1 = getChoosePart().getItem(0).getBallChooseView();
			ArrayList<BallChooseItemModel> redList1 = redball1.getItems();
			
			BallChooseItemModel redTool = redList1.get(redList1.size()-1);
			if(redTool.isTools && redTool.isDanTool && redTool.isDanToolSel){
				int danNum = 0;
				for(BallChooseItemModel item:redList1){
					if(item.isSel && item.isDan){
						danNum++;
					}
				}
				
				// 任选6 caps dans at five, one below its six-number pick size.
				if((danNum >= 5) && (!clickItem.isSel) ){
					AppUtils.showCenterToast(context, "胆码最多只能选择5个");
					return false;
				}
			}	
		}else if(currentPlayCode.equals("sh115-07-01")){
			BallChooseView redball1 = getChoosePart().getItem(0).getBallChooseView();
			ArrayList<BallChooseItemModel> redList1 = redball1.getItems();
			
			BallChooseItemModel redTool = redList1.get(redList1.size()-1);
			if(redTool.isTools && redTool.isDanTool && redTool.isDanToolSel){
				int danNum = 0;
				for(BallChooseItemModel item:redList1){
					if(item.isSel && item.isDan){
						danNum++;
					}
				}
				
				// 任选7 caps dans at six, keeping the same one-below rule.
				if((danNum >= 6) && (!clickItem.isSel) ){
					AppUtils.showCenterToast(context, "胆码最多只能选择6个");
					return false;
				}
			}	
		}else if(currentPlayCode.equals("sh115-08-01")){
			BallChooseView redball1 = getChoosePart().getItem(0).getBallChooseView();
			ArrayList<BallChooseItemModel> redList1 = redball1.getItems();
			
			BallChooseItemModel redTool = redList1.get(redList1.size()-1);
			if(redTool.isTools && redTool.isDanTool && redTool.isDanToolSel){
				int danNum = 0;
				for(BallChooseItemModel item:redList1){
					if(item.isSel && item.isDan){
						danNum++;
					}
				}
				
				// 任选8 caps dans at seven, the largest cap in this method.
				if((danNum >= 7) && (!clickItem.isSel) ){
					AppUtils.showCenterToast(context, "胆码最多只能选择7个");
					return false;
				}
			}	
		}else if(currentPlayCode.equals("sh115-11-01")){
			BallChooseView redball1 = getChoosePart().getItem(0).getBallChooseView();
			ArrayList<BallChooseItemModel> redList1 = redball1.getItems();
			
			BallChooseItemModel redTool = redList1.get(redList1.size()-1);
			if(redTool.isTools && redTool.isDanTool && redTool.isDanToolSel){
				int danNum = 0;
				for(BallChooseItemModel item:redList1){
					if(item.isSel && item.isDan){
						danNum++;
					}
				}
				
				// 前2组选 uses the same single-dan cap as 任选2, since both count with a pick size of
				// 2.
				if((danNum > 0) && (!clickItem.isSel) ){
					AppUtils.showCenterToast(context, "胆码最多只能选择1个");
					return false;
				}
			}
		}else if(currentPlayCode.equals("sh115-12-01")){
			BallChooseView redball1 = getChoosePart().getItem(0).getBallChooseView();
			ArrayList<BallChooseItemModel> redList1 = redball1.getItems();
			
			BallChooseItemModel redTool = redList1.get(redList1.size()-1);
			if(redTool.isTools && redTool.isDanTool && redTool.isDanToolSel){
				int danNum = 0;
				for(BallChooseItemModel item:redList1){
					if(item.isSel && item.isDan){
						danNum++;
					}
				}
				
				// 前3组选 caps at two dans, like 任选3, matching its pick size of 3 in
				// onSelectionChanged.
				if((danNum >= 2) && (!clickItem.isSel) ){
					AppUtils.showCenterToast(context, "胆码最多只能选择2个");
					return false;
				}
			}
		}
		
		// Every other code, including sh115-01-01 and the -03 codes, accepts the click without
		// checks.
		return true;
	}

	@Override
	protected final void resetSelection() {
		try {
            // The count is zeroed and the display told there is no selection before the panels are
            // emptied. Both placeBet and onChartReady call this as their last step.
            betCount = 0;
            updateBetCount(false);
            getChoosePart().clearAll();
       } catch (Exception e) {
               Log.e("iws", "cleanChooseNum e:" + e);
       }
	}

	/**
	 * Rebuilds the choose panel for a code. A fresh BuyChoosePartView with one, two or three
	 * panels replaces chooseFrame's content, so earlier selections, colors and omission values are
	 * dropped. Single-panel and positional layouts use this activity as listener, while each
	 * dan-tuo layout gets two separate listener objects, one per panel.
	 */
	@Override
	protected final void onPlayCodeChanged(String playCode) {
		BuyChoosePartView parts = null;
		if(playCode.equals("sh115-02-01")){
			parts = new BuyChoosePartView(context, 1);
			// setBalls gets 11 balls. Its last argument is null for the 任选 panels and the position
			// labels 前一, 前二 or 前三 for the positional panels.
			parts.getItem(0).setBalls(11, false, 1, null);
			parts.getItem(0).setTexts("", "猜中2个号 奖金6");
			parts.getItem(0).getBallChooseView().setChooseListener(this);
		}else if(playCode.equals("sh115-03-01")){
			parts = new BuyChoosePartView(context, 1);
			parts.getItem(0).setBalls(11, false, 1, null);
			parts.getItem(0).setTexts("", "猜中3个号 奖金19");
			parts.getItem(0).getBallChooseView().setChooseListener(this);
		}else if(playCode.equals("sh115-04-01")){
			parts = new BuyChoosePartView(context, 1);
			parts.getItem(0).setBalls(11, false, 1, null);
			parts.getItem(0).setTexts("", "猜中4个号 奖金78");
			parts.getItem(0).getBallChooseView().setChooseListener(this);
		}else if(playCode.equals("sh115-05-01")){
			parts = new BuyChoosePartView(context, 1);
			parts.getItem(0).setBalls(11, false, 1, null);
			parts.getItem(0).setTexts("", "猜中5个号 奖金540");
			parts.getItem(0).getBallChooseView().setChooseListener(this);
		}else if(playCode.equals("sh115-06-01")){
			parts = new BuyChoosePartView(context, 1);
			parts.getItem(0).setBalls(11, false, 1, null);
			// From 任选6 on, the hint text changes from 猜中 to 至少选 while the panel setup stays the
			// same.
			parts.getItem(0).setTexts("", "至少选6个号 奖金90");
			parts.getItem(0).getBallChooseView().setChooseListener(this);
		}else if(playCode.equals("sh115-07-01")){
			parts = new BuyChoosePartView(context, 1);
			parts.getItem(0).setBalls(11, false, 1, null);
			parts.getItem(0).setTexts("", "至少选7个号 奖金26");
			parts.getItem(0).getBallChooseView().setChooseListener(this);
		}else if(playCode.equals("sh115-08-01")){
			parts = new BuyChoosePartView(context, 1);
			parts.getItem(0).setBalls(11, false, 1, null);
			parts.getItem(0).setTexts("", "至少选8个号 奖金9");
			parts.getItem(0).getBallChooseView().setChooseListener(this);
		}else if(playCode.equals("sh115-01-01")){
			// 前1直选 uses one labelled panel and gets the 全选 tool added further down.
			parts = new BuyChoosePartView(context, 1);
			parts.getItem(0).setBalls(11, false, 1, "前一");
			parts.getItem(0).setTexts("", "猜前一位 奖金13");
			parts.getItem(0).getBallChooseView().setChooseListener(this);
		}else if(playCode.equals("sh115-09-01")){
			// Two panels, one per position; only panel 0 carries the hint text, and panel 1 gets
			// empty texts.
			parts = new BuyChoosePartView(context, 2);
			parts.getItem(0).setBalls(11, false, 1 , "前一");
			parts.getItem(0).setTexts("", "猜前二位 奖金130");
			parts.getItem(0).getBallChooseView().setChooseListener(this);
			
			parts.getItem(1).setBalls(11, false, 1 , "前二");
			parts.getItem(1).setTexts("", "");
			parts.getItem(1).getBallChooseView().setChooseListener(this);
		}else if(playCode.equals("sh115-10-01")){
			parts = new BuyChoosePartView(context, 3);
			parts.getItem(0).setBalls(11, false, 1 , "前一");
			parts.getItem(0).setTexts("", "猜前三位 奖金1170");
			parts.getItem(0).getBallChooseView().setChooseListener(this);
			
			parts.getItem(1).setBalls(11, false, 1 , "前二");
			parts.getItem(1).setTexts("", "");
			parts.getItem(1).getBallChooseView().setChooseListener(this);
			
			parts.getItem(2).setBalls(11, false, 1 , "前三");
			parts.getItem(2).setTexts("", "");
			parts.getItem(2).getBallChooseView().setChooseListener(this);
		}else if(playCode.equals("sh115-11-01")){
			parts = new BuyChoosePartView(context, 1);
			// The 组选 codes call setBallOptions(11, true, false) instead of setBalls, here and in
			// their dan-tuo forms.
			parts.getItem(0).setBallOptions(11, true, false);
			parts.getItem(0).setTexts("", "猜前二位组合 奖金65");
			parts.getItem(0).getBallChooseView().setChooseListener(this);
		}else if(playCode.equals("sh115-12-01")){
			parts = new BuyChoosePartView(context, 1);
			parts.getItem(0).setBallOptions(11, true, false);
			parts.getItem(0).setTexts("", "猜前三位组合 奖金195");
			parts.getItem(0).getBallChooseView().setChooseListener(this);
		}else if(playCode.equals("sh115-02-03")){
			// In the dan-tuo layouts, panel 0 takes the dan picks and panel 1 the tuo picks, the
			// order refreshDanTuoBetCount, placeBet and onCurrentPlayLoaded read them in.
			parts = new BuyChoosePartView(context, 2);
			parts.getItem(0).setBalls(11, false, 1 ,null);
			parts.getItem(0).setTexts("胆码", "认为必出的号码 选1个");
			// Each dan-tuo panel gets its own listener object built with this activity; the rules
			// those objects apply are not in this class.
			parts.getItem(0).getBallChooseView().setChooseListener(new BuySH11xuan5Limit1Check(this));
			
			parts.getItem(1).setBalls(11, false, 1 ,null);
			parts.getItem(1).setTexts("拖码", "认为可能出的号码 至少选2个");
			parts.getItem(1).getBallChooseView().setChooseListener(new BuySH11xuan5DupCheckA(this));
		}else if(playCode.equals("sh115-03-03")){
			parts = new BuyChoosePartView(context, 2);
			parts.getItem(0).setBalls(11, false, 1 ,null);
			parts.getItem(0).setTexts("胆码", "认为必出的号码 选1-2个");
			parts.getItem(0).getBallChooseView().setChooseListener(new BuySH11xuan5Limit2Check(this));
			
			parts.getItem(1).setBalls(11, false, 1 ,null);
			parts.getItem(1).setTexts("拖码", "认为可能出的号码 至少选2个");
			parts.getItem(1).getBallChooseView().setChooseListener(new BuySH11xuan5DupCheckB(this));
		}else if(playCode.equals("sh115-04-03")){
			parts = new BuyChoosePartView(context, 2);
			parts.getItem(0).setBalls(11, false, 1 ,null);
			parts.getItem(0).setTexts("胆码", "认为必出的号码 选1-3个");
			parts.getItem(0).getBallChooseView().setChooseListener(new BuySH11xuan5Dan3Listener(this));
			
			parts.getItem(1).setBalls(11, false, 1 ,null);
			parts.getItem(1).setTexts("拖码", "认为可能出的号码 至少选2个");
			parts.getItem(1).getBallChooseView().setChooseListener(new BuySH11xuan5DragDupListener(this));
		}else if(playCode.equals("sh115-05-03")){
			parts = new BuyChoosePartView(context, 2);
			parts.getItem(0).setBalls(11, false, 1 ,null);
			parts.getItem(0).setTexts("胆码", "认为必出的号码 选1-4个");
			parts.getItem(0).getBallChooseView().setChooseListener(new BuySH11xuan5Dan4Listener(this));
			
			parts.getItem(1).setBalls(11, false, 1 ,null);
			parts.getItem(1).setTexts("拖码", "认为可能出的号码 至少选2个");
			parts.getItem(1).getBallChooseView().setChooseListener(new BuySH11xuan5DupOnlyListener(this));
		}else if(playCode.equals("sh115-06-03")){
			parts = new BuyChoosePartView(context, 2);
			parts.getItem(0).setBalls(11, false, 1 ,null);
			parts.getItem(0).setTexts("胆码", "认为必出的号码 选1-5个");
			parts.getItem(0).getBallChooseView().setChooseListener(new BuySH11xuan5Dan5Listener(this));
			
			parts.getItem(1).setBalls(11, false, 1 ,null);
			parts.getItem(1).setTexts("拖码", "认为可能出的号码 至少选2个");
			parts.getItem(1).getBallChooseView().setChooseListener(new BuySH11xuan5DupCheckD(this));
		}else if(playCode.equals("sh115-07-03")){
			parts = new BuyChoosePartView(context, 2);
			parts.getItem(0).setBalls(11, false, 1 ,null);
			parts.getItem(0).setTexts("胆码", "认为必出的号码 选1-6个");
			parts.getItem(0).getBallChooseView().setChooseListener(new BuySH11xuan5Limit6Check(this));
			
			parts.getItem(1).setBalls(11, false, 1 ,null);
			parts.getItem(1).setTexts("拖码", "认为可能出的号码 至少选2个");
			parts.getItem(1).getBallChooseView().setChooseListener(new BuySH11xuan5DupCheckE(this));
		}else if(playCode.equals("sh115-08-03")){
			parts = new BuyChoosePartView(context, 2);
			parts.getItem(0).setBalls(11, false, 1 ,null);
			parts.getItem(0).setTexts("胆码", "认为必出的号码 选1-7个");
			parts.getItem(0).getBallChooseView().setChooseListener(new BuySH11xuan5Limit7Check(this));
			
			parts.getItem(1).setBalls(11, false, 1 ,null);
			parts.getItem(1).setTexts("拖码", "认为可能出的号码 至少选2个");
			parts.getItem(1).getBallChooseView().setChooseListener(new BuySH11xuan5DupCheckC(this));
		}else if(playCode.equals("sh115-11-03")){
			// The 组选 dan-tuo codes use setBallOptions on both panels, like their single-panel
			// forms.
			parts = new BuyChoosePartView(context, 2);
			parts.getItem(0).setBallOptions(11, true, false);
			parts.getItem(0).setTexts("胆码", "认为必出的号码 选1个");
			parts.getItem(0).getBallChooseView().setChooseListener(new BuySH11xuan5Limit1CheckB(this));
			
			parts.getItem(1).setBallOptions(11, true, false);
			parts.getItem(1).setTexts("拖码", "认为可能出的号码 至少选2个");
			parts.getItem(1).getBallChooseView().setChooseListener(new BuySH11xuan5DupCheckF(this));
		}else if(playCode.equals("sh115-12-03")){
			parts = new BuyChoosePartView(context, 2);
			parts.getItem(0).setBallOptions(11, true, false);
			parts.getItem(0).setTexts("胆码", "认为必出的号码 选1-2个");
			parts.getItem(0).getBallChooseView().setChooseListener(new BuySH11xuan5Limit2CheckB(this));
			
			parts.getItem(1).setBallOptions(11, true, false);
			parts.getItem(1).setTexts("拖码", "认为可能出的号码 至少选2个");
			parts.getItem(1).getBallChooseView().setChooseListener(new BuySH11xuan5DupCheckG(this));
		}
		
		// The 设胆 dan tool is added only to the single-panel 任选 and 组选 codes, after the balls were
		// set. accept and the counting loops look for it as a tool entry at the end of getItems().
		if(playCode.equals("sh115-02-01") || playCode.equals("sh115-03-01")|| playCode.equals("sh115-04-01")|| 
				playCode.equals("sh115-05-01")|| playCode.equals("sh115-06-01")|| playCode.equals("sh115-07-01")|| 
				playCode.equals("sh115-08-01") || playCode.equals("sh115-11-01") || playCode.equals("sh115-12-01")){
			parts.getItem(0).getBallChooseView().addDanToolDefault("设胆");
		}
		// Only sh115-01-01 gets 全选. The positional codes get no tool.
		if(playCode.equals("sh115-01-01")){
			parts.getItem(0).getBallChooseView().addTool("全选");
		}
		// All nine -03 codes turn chase off, which matches onChaseToggled handling them only with
		// chase false. They also get a 全拖 tool on the tuo panel.
		if(playCode.equals("sh115-02-03") || playCode.equals("sh115-03-03") || playCode.equals("sh115-04-03")
				|| playCode.equals("sh115-05-03") || playCode.equals("sh115-06-03") || playCode.equals("sh115-07-03")
				 || playCode.equals("sh115-08-03") || playCode.equals("sh115-11-03") ||playCode.equals("sh115-12-03")){
			super.setChaseEnabled(false);
			parts.getItem(1).getBallChooseView().addTool("全拖");
		}else{
			// Every other code turns chase back on, so switching away from a dan-tuo code restores
			// it.
			super.setChaseEnabled(true);
		}
		// The old panels are removed first, so the new BuyChoosePartView is the only view this
		// method leaves in chooseFrame.
		chooseFrame.removeAllViews();
		chooseFrame.addView(parts);
	}

	/**
	 * Turns the panel selection into one bet list item for the current code, then closes and
	 * clears the panel. Each branch starts with a shortcut: with nothing picked, a non-empty list
	 * and no edit in progress, it only toggles the panel and returns. Validation failures return
	 * early with a toast, before the final toggle and reset, so the user's picks stay on screen.
	 */
	@Override
	protected final void placeBet() {
		try {
            // editIndex goes to setBetItem in every branch; -1 means no edit is in progress, as
            // the shortcut checks show.
            int editIndex = findEditedBetIndex();
            BuyChoosePartView parts = getChoosePart();
            
            if(currentPlayCode.equals("sh115-02-01")){
    			BallChooseView redball1 = parts.getItem(0).getBallChooseView();
    			ArrayList<String> zhiList = redball1.getSelectedTexts();
    			
    			// The shortcut fires only when nothing is selected. A partial selection falls
    			// through to the validation below even when the list is empty.
    			if (redball1.getSelectedCount()==0 && buyListItems.size() > 0 && editIndex == -1) {
    				toggleChoosePanel();
    		        return;
    		    }
    			
    			ArrayList<BallChooseItemModel> redList1 = redball1.getItems();
    			ArrayList<String> redDanList1 = new ArrayList<String>();
    			ArrayList<String> redTuoList1 = new ArrayList<String>();
    			boolean hasDan = false;
    			// Splits the selected balls into dan and tuo lists, skipping tool entries. hasDan
    			// decides which output format is written.
    			for(BallChooseItemModel item:redList1){
    				if(item.isTools || item.isDanTool){
    					continue;
    				}
    				
    				if(item.isSel){
    					if(item.isDan){
    						redDanList1.add(item.textStr);
    						hasDan = true;
    					}else{
    						redTuoList1.add(item.textStr);
    					}
    				}
    			}
    			
    			// Without dans, the selection is a plain ticket and needs at least two balls
    			// before anything is written.
    			if(!hasDan){
    				if(redball1.getSelectedCount() < 2){
    					AppUtils.showCenterToast(context, "选号个数必须大于2个");
    					return;
    				}
    				String zhiStr = "";
    		        for (int j = 0; j < zhiList.size(); j++) {
    		                zhiStr = zhiStr + zhiList.get(j);
    		                if (j != zhiList.size() - 1) zhiStr += ",";
    		        }
    				
    				BuyListItemModel item = new BuyListItemModel();
					item.redNum = zhiStr;
					item.blueNum = "";
					item.playName = "任选2";
					// betCount 1 keeps the single code sh115-02-01; any other count is recorded as
					// sh115-02-02 under the same name.
					if(betCount == 1){
					    item.playCode = "sh115-02-01";
					}else{
						item.playCode = "sh115-02-02";
					}
					item.zhushu = betCount;
					// Money is two per bet, so betCount 3 stores 6.
					item.money = betCount * 2;
					setBetItem(editIndex, item);
    			}else{
    				// The dan path relies on betCount alone, as computed by onSelectionChanged. A
    				// value of 0 or less refuses the bet and keeps the panel open.
    				if(betCount <= 0){
    					AppUtils.showCenterToast(context, "至少选择1注");
    					return;
    				}
    				String danStr = "";
    				for (int j = 0; j < redDanList1.size(); j++) {
			                danStr = danStr + redDanList1.get(j);
			                if (j != redDanList1.size() - 1) danStr += ",";
			        }
    				String tuoStr = "";
    				for (int j = 0; j < redTuoList1.size(); j++) {
    					tuoStr = tuoStr + redTuoList1.get(j);
			                if (j != redTuoList1.size() - 1) tuoStr += ",";
			        }
    				BuyListItemModel item = new BuyListItemModel();
	    			// Dan and tuo are joined with '@', the format onCurrentPlayLoaded splits when
	    			// restoring. Example: dan 01 with tuo 02 and 03 gives "01@02,03".
	    			item.redNum = danStr + "@" + tuoStr;
	    			item.blueNum = "";
	    			item.playName = "任选2胆拖";
	    			item.playCode = "sh115-02-03";
	    			// showNum holds display HTML with separate dan and tuo lines; redNum keeps the
	    			// plain numbers.
	    			item.showNum = "<font color=\"#d24c0a\">胆："+danStr+"</font><br/>  <font color=\"#d24c0a\">拖："+tuoStr+"</font>";
					item.zhushu = betCount;
					item.money = betCount * 2;
					// orderissueattach is set only on this dan path of the single-panel codes.
					item.orderissueattach = "胆拖样式1";
					setBetItem(editIndex, item);
    			}
    			
    			// refreshBetList runs after either path, so the list shows the new or replaced
    			// item before the panel closes.
    			refreshBetList();
    		}else if(currentPlayCode.equals("sh115-03-01")){
				BallChooseView redball1 = parts.getItem(0).getBallChooseView();
				ArrayList<String> zhiList = redball1.getSelectedTexts();
				
				if (redball1.getSelectedCount()==0 && buyListItems.size() > 0 && editIndex == -1) {
					toggleChoosePanel();
			        return;
			    }
				
				ArrayList<BallChooseItemModel> redList1 = redball1.getItems();
				ArrayList<String> redDanList1 = new ArrayList<String>();
				ArrayList<String> redTuoList1 = new ArrayList<String>();
				boolean hasDan = false;
				for(BallChooseItemModel item:redList1){
					if(item.isTools || item.isDanTool){
						continue;
					}
					
					if(item.isSel){
						if(item.isDan){
							redDanList1.add(item.textStr);
							hasDan = true;
						}else{
							redTuoList1.add(item.textStr);
						}
					}
				}
				
				if(!hasDan){
					if(redball1.getSelectedCount() < 3){
						AppUtils.showCenterToast(context, "选号个数必须大于3个");
						return;
					}
					String zhiStr = "";
			        for (int j = 0; j < zhiList.size(); j++) {
			                zhiStr = zhiStr + zhiList.get(j);
			                if (j != zhiList.size() - 1) zhiStr += ",";
			        }
					
					BuyListItemModel item = new BuyListItemModel();
					item.redNum = zhiStr;
					item.blueNum = "";
					item.playName = "任选3";
					if(betCount == 1){
					    item.playCode = "sh115-03-01";
					}else{
						item.playCode = "sh115-03-02";
					}
					item.zhushu = betCount;
					item.money = betCount * 2;
					setBetItem(editIndex, item);
				}else{
					if(betCount <= 0){
						AppUtils.showCenterToast(context, "至少选择1注");
						return;
					}
					String danStr = "";
					for (int j = 0; j < redDanList1.size(); j++) {
			                danStr = danStr + redDanList1.get(j);
			                if (j != redDanList1.size() - 1) danStr += ",";
			        }
					String tuoStr = "";
					for (int j = 0; j < redTuoList1.size(); j++) {
						tuoStr = tuoStr + redTuoList1.get(j);
			                if (j != redTuoList1.size() - 1) tuoStr += ",";
			        }
					BuyListItemModel item = new BuyListItemModel();
	    			item.redNum = danStr + "@" + tuoStr;
	    			item.blueNum = "";
	    			item.playName = "任选3胆拖";
	    			item.playCode = "sh115-03-03";
	    			item.showNum = "<font color=\"#d24c0a\">胆："+danStr+"</font><br/>  <font color=\"#d24c0a\">拖："+tuoStr+"</font>";
					item.zhushu = betCount;
					item.money = betCount * 2;
					item.orderissueattach = "胆拖样式1";
					setBetItem(editIndex, item);
				}
				
				refreshBetList();
			}else if(currentPlayCode.equals("sh115-04-01")){
				BallChooseView redball1 = parts.getItem(0).getBallChooseView();
				ArrayList<String> zhiList = redball1.getSelectedTexts();
				
				if (redball1.getSelectedCount()==0 && buyListItems.size() > 0 && editIndex == -1) {
					toggleChoosePanel();
			        return;
			    }
				
				ArrayList<BallChooseItemModel> redList1 = redball1.getItems();
				ArrayList<String> redDanList1 = new ArrayList<String>();
				ArrayList<String> redTuoList1 = new ArrayList<String>();
				boolean hasDan = false;
				for(BallChooseItemModel item:redList1){
					if(item.isTools || item.isDanTool){
						continue;
					}
					
					if(item.isSel){
						if(item.isDan){
							redDanList1.add(item.textStr);
							hasDan = true;
						}else{
							redTuoList1.add(item.textStr);
						}
					}
				}
				
				if(!hasDan){
					if(redball1.getSelectedCount() < 4){
						AppUtils.showCenterToast(context, "选号个数必须大于4个");
						return;
					}
					String zhiStr = "";
			        for (int j = 0; j < zhiList.size(); j++) {
			                zhiStr = zhiStr + zhiList.get(j);
			                if (j != zhiList.size() - 1) zhiStr += ",";
			        }
					
					BuyListItemModel item = new BuyListItemModel();
					item.redNum = zhiStr;
					item.blueNum = "";
					item.playName = "任选4";
					if(betCount == 1){
					    item.playCode = "sh115-04-01";
					}else{
						item.playCode = "sh115-04-02";
					}
					item.zhushu = betCount;
					item.money = betCount * 2;
					setBetItem(editIndex, item);
				}else{
					if(betCount <= 0){
						AppUtils.showCenterToast(context, "至少选择1注");
						return;
					}
					String danStr = "";
					for (int j = 0; j < redDanList1.size(); j++) {
			                danStr = danStr + redDanList1.get(j);
			                if (j != redDanList1.size() - 1) danStr += ",";
			        }
					String tuoStr = "";
					for (int j = 0; j < redTuoList1.size(); j++) {
						tuoStr = tuoStr + redTuoList1.get(j);
			                if (j != redTuoList1.size() - 1) tuoStr += ",";
			        }
					BuyListItemModel item = new BuyListItemModel();
	    			item.redNum = danStr + "@" + tuoStr;
	    			item.blueNum = "";
	    			item.playName = "任选4胆拖";
	    			item.playCode = "sh115-04-03";
	    			item.showNum = "<font color=\"#d24c0a\">胆："+danStr+"</font><br/>  <font color=\"#d24c0a\">拖："+tuoStr+"</font>";
					item.zhushu = betCount;
					item.money = betCount * 2;
					item.orderissueattach = "胆拖样式1";
					setBetItem(editIndex, item);
				}
				
				refreshBetList();
			}else if(currentPlayCode.equals("sh115-05-01")){
				BallChooseView redball1 = parts.getItem(0).getBallChooseView();
				ArrayList<String> zhiList = redball1.getSelectedTexts();
				
				if (redball1.getSelectedCount()==0 && buyListItems.size() > 0 && editIndex == -1) {
					toggleChoosePanel();
			        return;
			    }
				
				ArrayList<BallChooseItemModel> redList1 = redball1.getItems();
				ArrayList<String> redDanList1 = new ArrayList<String>();
				ArrayList<String> redTuoList1 = new ArrayList<String>();
				boolean hasDan = false;
				for(BallChooseItemModel item:redList1){
					if(item.isTools || item.isDanTool){
						continue;
					}
					
					if(item.isSel){
						if(item.isDan){
							redDanList1.add(item.textStr);
							hasDan = true;
						}else{
							redTuoList1.add(item.textStr);
						}
					}
				}
				
				if(!hasDan){
					if(redball1.getSelectedCount() < 5){
						AppUtils.showCenterToast(context, "选号个数必须大于5个");
						return;
					}
					String zhiStr = "";
			        for (int j = 0; j < zhiList.size(); j++) {
			                zhiStr = zhiStr + zhiList.get(j);
			                if (j != zhiList.size() - 1) zhiStr += ",";
			        }
					
					BuyListItemModel item = new BuyListItemModel();
					item.redNum = zhiStr;
					item.blueNum = "";
					item.playName = "任选5";
					if(betCount == 1){
					    item.playCode = "sh115-05-01";
					}else{
						item.playCode = "sh115-05-02";
					}
					item.zhushu = betCount;
					item.money = betCount * 2;
					setBetItem(editIndex, item);
				}else{
					if(betCount <= 0){
						AppUtils.showCenterToast(context, "至少选择1注");
						return;
					}
					String danStr = "";
					for (int j = 0; j < redDanList1.size(); j++) {
			                danStr = danStr + redDanList1.get(j);
			                if (j != redDanList1.size() - 1) danStr += ",";
			        }
					String tuoStr = "";
					for (int j = 0; j < redTuoList1.size(); j++) {
						tuoStr = tuoStr + redTuoList1.get(j);
			                if (j != redTuoList1.size() - 1) tuoStr += ",";
			        }
					BuyListItemModel item = new BuyListItemModel();
	    			item.redNum = danStr + "@" + tuoStr;
	    			item.blueNum = "";
	    			item.playName = "任选5胆拖";
	    			item.playCode = "sh115-05-03";
	    			item.showNum = "<font color=\"#d24c0a\">胆："+danStr+"</font><br/>  <font color=\"#d24c0a\">拖："+tuoStr+"</font>";
					item.zhushu = betCount;
					item.money = betCount * 2;
					item.orderissueattach = "胆拖样式1";
					setBetItem(editIndex, item);
				}
				
				refreshBetList();
			}else if(currentPlayCode.equals("sh115-06-01")){
				BallChooseView redball1 = parts.getItem(0).getBallChooseView();
				ArrayList<String> zhiList = redball1.getSelectedTexts();
				
				if (redball1.getSelectedCount()==0 && buyListItems.size() > 0 && editIndex == -1) {
					toggleChoosePanel();
			        return;
			    }
				
				ArrayList<BallChooseItemModel> redList1 = redball1.getItems();
				ArrayList<String> redDanList1 = new ArrayList<String>();
				ArrayList<String> redTuoList1 = new ArrayList<String>();
				boolean hasDan = false;
				for(BallChooseItemModel item:redList1){
					if(item.isTools || item.isDanTool){
						continue;
					}
					
					if(item.isSel){
						if(item.isDan){
							redDanList1.add(item.textStr);
							hasDan = true;
						}else{
							redTuoList1.add(item.textStr);
						}
					}
				}
				
				if(!hasDan){
					if(redball1.getSelectedCount() < 6){
						AppUtils.showCenterToast(context, "选号个数必须大于6个");
						return;
					}
					String zhiStr = "";
			        for (int j = 0; j < zhiList.size(); j++) {
			                zhiStr = zhiStr + zhiList.get(j);
			                if (j != zhiList.size() - 1) zhiStr += ",";
			        }
					
					BuyListItemModel item = new BuyListItemModel();
					item.redNum = zhiStr;
					item.blueNum = "";
					item.playName = "任选6";
					if(betCount == 1){
					    item.playCode = "sh115-06-01";
					}else{
						item.playCode = "sh115-06-02";
					}
					item.zhushu = betCount;
					item.money = betCount * 2;
					setBetItem(editIndex, item);
				}else{
					if(betCount <= 0){
						AppUtils.showCenterToast(context, "至少选择1注");
						return;
					}
					String danStr = "";
					for (int j = 0; j < redDanList1.size(); j++) {
			                danStr = danStr + redDanList1.get(j);
			                if (j != redDanList1.size() - 1) danStr += ",";
			        }
					String tuoStr = "";
					for (int j = 0; j < redTuoList1.size(); j++) {
						tuoStr = tuoStr + redTuoList1.get(j);
			                if (j != redTuoList1.size() - 1) tuoStr += ",";
			        }
					BuyListItemModel item = new BuyListItemModel();
	    			item.redNum = danStr + "@" + tuoStr;
	    			item.blueNum = "";
	    			item.playName = "任选6胆拖";
	    			item.playCode = "sh115-06-03";
	    			item.showNum = "<font color=\"#d24c0a\">胆："+danStr+"</font><br/>  <font color=\"#d24c0a\">拖："+tuoStr+"</font>";
					item.zhushu = betCount;
					item.money = betCount * 2;
					item.orderissueattach = "胆拖样式1";
					setBetItem(editIndex, item);
				}
				
				refreshBetList();
			}else if(currentPlayCode.equals("sh115-07-01")){
				BallChooseView redball1 = parts.getItem(0).getBallChooseView();
				ArrayList<String> zhiList = redball1.getSelectedTexts();
				
				if (redball1.getSelectedCount()==0 && buyListItems.size() > 0 && editIndex == -1) {
					toggleChoosePanel();
			        return;
			    }
				
				ArrayList<BallChooseItemModel> redList1 = redball1.getItems();
				ArrayList<String> redDanList1 = new ArrayList<String>();
				ArrayList<String> redTuoList1 = new ArrayList<String>();
				boolean hasDan = false;
				for(BallChooseItemModel item:redList1){
					if(item.isTools || item.isDanTool){
						continue;
					}
					
					if(item.isSel){
						if(item.isDan){
							redDanList1.add(item.textStr);
							hasDan = true;
						}else{
							redTuoList1.add(item.textStr);
						}
					}
				}
				
				if(!hasDan){
					if(redball1.getSelectedCount() < 7){
						AppUtils.showCenterToast(context, "选号个数必须大于7个");
						return;
					}
					String zhiStr = "";
			        for (int j = 0; j < zhiList.size(); j++) {
			                zhiStr = zhiStr + zhiList.get(j);
			                if (j != zhiList.size() - 1) zhiStr += ",";
			        }
					
					BuyListItemModel item = new BuyListItemModel();
					item.redNum = zhiStr;
					item.blueNum = "";
					item.playName = "任选7";
					if(betCount == 1){
					    item.playCode = "sh115-07-01";
					}else{
						item.playCode = "sh115-07-02";
					}
					item.zhushu = betCount;
					item.money = betCount * 2;
					setBetItem(editIndex, item);
				}else{
					if(betCount <= 0){
						AppUtils.showCenterToast(context, "至少选择1注");
						return;
					}
					String danStr = "";
					for (int j = 0; j < redDanList1.size(); j++) {
			                danStr = danStr + redDanList1.get(j);
			                if (j != redDanList1.size() - 1) danStr += ",";
			        }
					String tuoStr = "";
					for (int j = 0; j < redTuoList1.size(); j++) {
						tuoStr = tuoStr + redTuoList1.get(j);
			                if (j != redTuoList1.size() - 1) tuoStr += ",";
			        }
					BuyListItemModel item = new BuyListItemModel();
	    			item.redNum = danStr + "@" + tuoStr;
	    			item.blueNum = "";
	    			item.playName = "任选7胆拖";
	    			item.playCode = "sh115-07-03";
	    			item.showNum = "<font color=\"#d24c0a\">胆："+danStr+"</font><br/>  <font color=\"#d24c0a\">拖："+tuoStr+"</font>";
					item.zhushu = betCount;
					item.money = betCount * 2;
					item.orderissueattach = "胆拖样式1";
					setBetItem(editIndex, item);
				}
				
				refreshBetList();
			}else if(currentPlayCode.equals("sh115-08-01")){
				BallChooseView redball1 = parts.getItem(0).getBallChooseView();
				ArrayList<String> zhiList = redball1.getSelectedTexts();
				
				if (redball1.getSelectedCount()==0 && buyListItems.size() > 0 && editIndex == -1) {
					toggleChoosePanel();
			        return;
			    }
				
				ArrayList<BallChooseItemModel> redList1 = redball1.getItems();
				ArrayList<String> redDanList1 = new ArrayList<String>();
				ArrayList<String> redTuoList1 = new ArrayList<String>();
				boolean hasDan = false;
				for(BallChooseItemModel item:redList1){
					if(item.isTools || item.isDanTool){
						continue;
					}
					
					if(item.isSel){
						if(item.isDan){
							redDanList1.add(item.textStr);
							hasDan = true;
						}else{
							redTuoList1.add(item.textStr);
						}
					}
				}
				
				if(!hasDan){
					if(redball1.getSelectedCount() < 8){
						AppUtils.showCenterToast(context, "选号个数必须大于等于8个");
						return;
					}
					String zhiStr = "";
			        for (int j = 0; j < zhiList.size(); j++) {
			                zhiStr = zhiStr + zhiList.get(j);
			                if (j != zhiList.size() - 1) zhiStr += ",";
			        }
					
					BuyListItemModel item = new BuyListItemModel();
					item.redNum = zhiStr;
					item.blueNum = "";
					item.playName = "任选8";
					if(betCount == 1){
					    item.playCode = "sh115-08-01";
					}else{
						item.playCode = "sh115-08-02";
					}
					item.zhushu = betCount;
					item.money = betCount * 2;
					setBetItem(editIndex, item);
				}else{
					if(betCount <= 0){
						AppUtils.showCenterToast(context, "至少选择1注");
						return;
					}
					String danStr = "";
					for (int j = 0; j < redDanList1.size(); j++) {
			                danStr = danStr + redDanList1.get(j);
			                if (j != redDanList1.size() - 1) danStr += ",";
			        }
					String tuoStr = "";
					for (int j = 0; j < redTuoList1.size(); j++) {
						tuoStr = tuoStr + redTuoList1.get(j);
			                if (j != redTuoList1.size() - 1) tuoStr += ",";
			        }
					BuyListItemModel item = new BuyListItemModel();
	    			item.redNum = danStr + "@" + tuoStr;
	    			item.blueNum = "";
	    			item.playName = "任选8胆拖";
	    			item.playCode = "sh115-08-03";
	    			item.showNum = "<font color=\"#d24c0a\">胆："+danStr+"</font><br/>  <font color=\"#d24c0a\">拖："+tuoStr+"</font>";
					item.zhushu = betCount;
					item.money = betCount * 2;
					item.orderissueattach = "胆拖样式1";
					setBetItem(editIndex, item);
				}
				
				refreshBetList();
			}else if(currentPlayCode.equals("sh115-01-01")){
				BallChooseView redball1 = parts.getItem(0).getBallChooseView();
				ArrayList<String> zhiList = redball1.getSelectedTexts();
				
				if (redball1.getSelectedCount()==0 && buyListItems.size() > 0 && editIndex == -1) {
					toggleChoosePanel();
			        return;
			    }
				
				if(redball1.getSelectedCount() <= 0){
					AppUtils.showCenterToast(context, "选号个数必须大于1个");
					return;
				}
				
				String zhiStr = "";
		        for (int j = 0; j < zhiList.size(); j++) {
		                zhiStr = zhiStr + zhiList.get(j);
		                if (j != zhiList.size() - 1) zhiStr += ",";
		        }
				
				BuyListItemModel item = new BuyListItemModel();
				item.redNum = zhiStr;
				item.blueNum = "";
				item.playName = "前1直选";
				if(betCount == 1){
				    item.playCode = "sh115-01-01";
				}else{
					item.playCode = "sh115-01-02";
				}
				item.zhushu = betCount;
				item.money = betCount * 2;
				setBetItem(editIndex, item);
				
				refreshBetList();
			}else if(currentPlayCode.equals("sh115-11-01")){
				BallChooseView redball1 = parts.getItem(0).getBallChooseView();
				ArrayList<String> zhiList = redball1.getSelectedTexts();
				
				if (redball1.getSelectedCount()==0 && buyListItems.size() > 0 && editIndex == -1) {
					toggleChoosePanel();
			        return;
			    }
				
				ArrayList<BallChooseItemModel> redList1 = redball1.getItems();
				ArrayList<String> redDanList1 = new ArrayList<String>();
				ArrayList<String> redTuoList1 = new ArrayList<String>();
				boolean hasDan = false;
				for(BallChooseItemModel item:redList1){
					if(item.isTools || item.isDanTool){
						continue;
					}
					
					if(item.isSel){
						if(item.isDan){
							redDanList1.add(item.textStr);
							hasDan = true;
						}else{
							redTuoList1.add(item.textStr);
						}
					}
				}
				
				if(!hasDan){
					if(redball1.getSelectedCount() < 2){
						AppUtils.showCenterToast(context, "选号个数必须大于2个");
						return;
					}
					String zhiStr = "";
			        for (int j = 0; j < zhiList.size(); j++) {
			                zhiStr = zhiStr + zhiList.get(j);
			                if (j != zhiList.size() - 1) zhiStr += ",";
			        }
					
					BuyListItemModel item = new BuyListItemModel();
					item.redNum = zhiStr;
					item.blueNum = "";
					item.playName = "前2组选";
					if(betCount == 1){
					    item.playCode = "sh115-11-01";
					}else{
						item.playCode = "sh115-11-02";
					}
					item.zhushu = betCount;
					item.money = betCount * 2;
					setBetItem(editIndex, item);
				}else{
					if(betCount <= 0){
						AppUtils.showCenterToast(context, "至少选择1注");
						return;
					}
					String danStr = "";
					for (int j = 0; j < redDanList1.size(); j++) {
			                danStr = danStr + redDanList1.get(j);
			                if (j != redDanList1.size() - 1) danStr += ",";
			        }
					String tuoStr = "";
					for (int j = 0; j < redTuoList1.size(); j++) {
						tuoStr = tuoStr + redTuoList1.get(j);
			                if (j != redTuoList1.size() - 1) tuoStr += ",";
			        }
					BuyListItemModel item = new BuyListItemModel();
	    			item.redNum = danStr + "@" + tuoStr;
	    			item.blueNum = "";
	    			item.playName = "前2组选胆拖";
	    			item.playCode = "sh115-11-03";
	    			item.showNum = "<font color=\"#d24c0a\">胆："+danStr+"</font><br/>  <font color=\"#d24c0a\">拖："+tuoStr+"</font>";
					item.zhushu = betCount;
					item.money = betCount * 2;
					item.orderissueattach = "胆拖样式1";
					setBetItem(editIndex, item);
				}
				
				refreshBetList();
			}else if(currentPlayCode.equals("sh115-12-01")){
				BallChooseView redball1 = parts.getItem(0).getBallChooseView();
				ArrayList<String> zhiList = redball1.getSelectedTexts();
				
				if (redball1.getSelectedCount()==0 && buyListItems.size() > 0 && editIndex == -1) {
					toggleChoosePanel();
			        return;
			    }
				
				ArrayList<BallChooseItemModel> redList1 = redball1.getItems();
				ArrayList<String> redDanList1 = new ArrayList<String>();
				ArrayList<String> redTuoList1 = new ArrayList<String>();
				boolean hasDan = false;
				for(BallChooseItemModel item:redList1){
					if(item.isTools || item.isDanTool){
						continue;
					}
					
					if(item.isSel){
						if(item.isDan){
							redDanList1.add(item.textStr);
							hasDan = true;
						}else{
							redTuoList1.add(item.textStr);
						}
					}
				}
				
				if(!hasDan){
					if(redball1.getSelectedCount() < 3){
						AppUtils.showCenterToast(context, "选号个数必须大于3个");
						return;
					}
					String zhiStr = "";
			        for (int j = 0; j < zhiList.size(); j++) {
			                zhiStr = zhiStr + zhiList.get(j);
			                if (j != zhiList.size() - 1) zhiStr += ",";
			        }
					
					BuyListItemModel item = new BuyListItemModel();
					item.redNum = zhiStr;
					item.blueNum = "";
					item.playName = "前3组选";
					if(betCount == 1){
					    item.playCode = "sh115-12-01";
					}else{
						item.playCode = "sh115-12-02";
					}
					item.zhushu = betCount;
					item.money = betCount * 2;
					setBetItem(editIndex, item);
				}else{
					if(betCount <= 0){
						AppUtils.showCenterToast(context, "至少选择1注");
						return;
					}
					String danStr = "";
					for (int j = 0; j < redDanList1.size(); j++) {
			                danStr = danStr + redDanList1.get(j);
			                if (j != redDanList1.size() - 1) danStr += ",";
			        }
					String tuoStr = "";
					for (int j = 0; j < redTuoList1.size(); j++) {
						tuoStr = tuoStr + redTuoList1.get(j);
			                if (j != redTuoList1.size() - 1) tuoStr += ",";
			        }
					BuyListItemModel item = new BuyListItemModel();
	    			item.redNum = danStr + "@" + tuoStr;
	    			item.blueNum = "";
	    			item.playName = "前3组选胆拖";
	    			item.playCode = "sh115-12-03";
	    			item.showNum = "<font color=\"#d24c0a\">胆："+danStr+"</font><br/>  <font color=\"#d24c0a\">拖："+tuoStr+"</font>";
					item.zhushu = betCount;
					item.money = betCount * 2;
					item.orderissueattach = "胆拖样式1";
					setBetItem(editIndex, item);
				}
				
				refreshBetList();
			}else if(currentPlayCode.equals("sh115-09-01")){
				BallChooseView redball1 = parts.getItem(0).getBallChooseView();
				ArrayList<String> zhiList = redball1.getSelectedTexts();
				
				BallChooseView redball2 = parts.getItem(1).getBallChooseView();
				ArrayList<String> zhiList2 = redball2.getSelectedTexts();
				
				if (redball1.getSelectedCount()==0 && redball2.getSelectedCount()==0 && buyListItems.size() > 0 && editIndex == -1) {
					toggleChoosePanel();
			        return;
			    }
				
				if(redball1.getSelectedCount() <= 0){
					AppUtils.showCenterToast(context, "前一个数必须大于1个");
					return;
				}
				
				if(redball2.getSelectedCount() <= 0){
					AppUtils.showCenterToast(context, "前二个数必须大于1个");
					return;
				}
				
				// Within a position, balls are separated by spaces; positions are separated by a
				// comma. Example: position one {01, 02} and position two {03} give "01 02,03".
				// onSelectionChanged set betCount to 2 × 1 = 2, so the code is sh115-09-02 and the
				// money is 4.
				String zhiStr = "";
		        for (int j = 0; j < zhiList.size(); j++) {
		                zhiStr = zhiStr + zhiList.get(j);
		                if (j != zhiList.size() - 1) zhiStr += " ";
		        }
		        
                String zhiStr2 = "";
		        for (int j = 0; j < zhiList2.size(); j++) {
		                zhiStr2 = zhiStr2 + zhiList2.get(j);
		                if (j != zhiList2.size() - 1) zhiStr2 += " ";
		        }
				
				BuyListItemModel item = new BuyListItemModel();
				item.redNum = zhiStr + "," + zhiStr2;
				item.blueNum = "";
				item.playName = "前2直选";
				if(betCount == 1){
				    item.playCode = "sh115-09-01";
				}else{
					item.playCode = "sh115-09-02";
				}
				item.zhushu = betCount;
				item.money = betCount * 2;
				setBetItem(editIndex, item);
				
				refreshBetList();
			}else if(currentPlayCode.equals("sh115-10-01")){
				BallChooseView redball1 = parts.getItem(0).getBallChooseView();
				ArrayList<String> zhiList = redball1.getSelectedTexts();
				
				BallChooseView redball2 = parts.getItem(1).getBallChooseView();
				ArrayList<String> zhiList2 = redball2.getSelectedTexts();
				
				BallChooseView redball3 = parts.getItem(2).getBallChooseView();
				ArrayList<String> zhiList3 = redball3.getSelectedTexts();
				
				if (redball1.getSelectedCount()==0 && redball2.getSelectedCount()==0 && redball3.getSelectedCount()==0 && buyListItems.size() > 0 && editIndex == -1) {
					toggleChoosePanel();
			        return;
			    }
				
				if(redball1.getSelectedCount() <= 0){
					AppUtils.showCenterToast(context, "前一个数必须大于1个");
					return;
				}
				
				if(redball2.getSelectedCount() <= 0){
					AppUtils.showCenterToast(context, "前二个数必须大于1个");
					return;
				}
				
				if(redball3.getSelectedCount() <= 0){
					AppUtils.showCenterToast(context, "前三个数必须大于1个");
					return;
				}
				
				String zhiStr = "";
		        for (int j = 0; j < zhiList.size(); j++) {
		                zhiStr = zhiStr + zhiList.get(j);
		                if (j != zhiList.size() - 1) zhiStr += " ";
		        }
		        
                String zhiStr2 = "";
		        for (int j = 0; j < zhiList2.size(); j++) {
		                zhiStr2 = zhiStr2 + zhiList2.get(j);
		                if (j != zhiList2.size() - 1) zhiStr2 += " ";
		        }
		        
                String zhiStr3 = "";
		        for (int j = 0; j < zhiList3.size(); j++) {
		                zhiStr3 = zhiStr3 + zhiList3.get(j);
		                if (j != zhiList3.size() - 1) zhiStr3 += " ";
		        }
				
				BuyListItemModel item = new BuyListItemModel();
				item.redNum = zhiStr + "," + zhiStr2 + "," + zhiStr3;
				item.blueNum = "";
				item.playName = "前3直选";
				if(betCount == 1){
				    item.playCode = "sh115-10-01";
				}else{
					item.playCode = "sh115-10-02";
				}
				item.zhushu = betCount;
				item.money = betCount * 2;
				setBetItem(editIndex, item);
				
				refreshBetList();
			}else if(currentPlayCode.equals("sh115-02-03")){
				BallChooseView redball1 = parts.getItem(0).getBallChooseView();
				ArrayList<String> redDanList1 = redball1.getSelectedTexts();
				
				BallChooseView redball2 = parts.getItem(1).getBallChooseView();
				ArrayList<String> redTuoList1 = redball2.getSelectedTexts();
				
				if (redball1.getSelectedCount()==0 && redball2.getSelectedCount()==0 && buyListItems.size() > 0 && editIndex == -1) {
					toggleChoosePanel();
			        return;
			    }
				
				// onSelectionChanged has no branch for the -03 codes; in this file,
				// refreshDanTuoBetCount is the method that sets betCount for them.
				if(betCount <= 0){
					AppUtils.showCenterToast(context, "至少选择1注");
					return;
				}
				
				String danStr = "";
				for (int j = 0; j < redDanList1.size(); j++) {
		                danStr = danStr + redDanList1.get(j);
		                if (j != redDanList1.size() - 1) danStr += ",";
		        }
				String tuoStr = "";
				for (int j = 0; j < redTuoList1.size(); j++) {
					tuoStr = tuoStr + redTuoList1.get(j);
		                if (j != redTuoList1.size() - 1) tuoStr += ",";
		        }
				BuyListItemModel item = new BuyListItemModel();
    			// Uses the same "dan@tuo" format as the single-panel dan path. On restore, a
    			// two-panel layout sends each side to its own panel.
    			item.redNum = danStr + "@" + tuoStr;
    			item.blueNum = "";
    			item.playName = "任选2胆拖";
    			item.playCode = "sh115-02-03";
    			item.showNum = "<font color=\"#d24c0a\">胆："+danStr+"</font><br/>  <font color=\"#d24c0a\">拖："+tuoStr+"</font>";
				item.zhushu = betCount;
				item.money = betCount * 2;
				setBetItem(editIndex, item);
				
				refreshBetList();
			}else if(currentPlayCode.equals("sh115-03-03")){
				BallChooseView redball1 = parts.getItem(0).getBallChooseView();
				ArrayList<String> redDanList1 = redball1.getSelectedTexts();
				
				BallChooseView redball2 = parts.getItem(1).getBallChooseView();
				ArrayList<String> redTuoList1 = redball2.getSelectedTexts();
				
				if (redball1.getSelectedCount()==0 && redball2.getSelectedCount()==0 && buyListItems.size() > 0 && editIndex == -1) {
					toggleChoosePanel();
			        return;
			    }
				
				if(betCount <= 0){
					AppUtils.showCenterToast(context, "至少选择1注");
					return;
				}
				
				String danStr = "";
				for (int j = 0; j < redDanList1.size(); j++) {
		                danStr = danStr + redDanList1.get(j);
		                if (j != redDanList1.size() - 1) danStr += ",";
		        }
				String tuoStr = "";
				for (int j = 0; j < redTuoList1.size(); j++) {
					tuoStr = tuoStr + redTuoList1.get(j);
		                if (j != redTuoList1.size() - 1) tuoStr += ",";
		        }
				BuyListItemModel item = new BuyListItemModel();
    			item.redNum = danStr + "@" + tuoStr;
    			item.blueNum = "";
    			item.playName = "任选3胆拖";
    			item.playCode = "sh115-03-03";
    			item.showNum = "<font color=\"#d24c0a\">胆："+danStr+"</font><br/>  <font color=\"#d24c0a\">拖："+tuoStr+"</font>";
				item.zhushu = betCount;
				item.money = betCount * 2;
				setBetItem(editIndex, item);
				
				refreshBetList();
			}else if(currentPlayCode.equals("sh115-04-03")){
				BallChooseView redball1 = parts.getItem(0).getBallChooseView();
				ArrayList<String> redDanList1 = redball1.getSelectedTexts();
				
				BallChooseView redball2 = parts.getItem(1).getBallChooseView();
				ArrayList<String> redTuoList1 = redball2.getSelectedTexts();
				
				if (redball1.getSelectedCount()==0 && redball2.getSelectedCount()==0 && buyListItems.size() > 0 && editIndex == -1) {
					toggleChoosePanel();
			        return;
			    }
				
				if(betCount <= 0){
					AppUtils.showCenterToast(context, "至少选择1注");
					return;
				}
				
				String danStr = "";
				for (int j = 0; j < redDanList1.size(); j++) {
		                danStr = danStr + redDanList1.get(j);
		                if (j != redDanList1.size() - 1) danStr += ",";
		        }
				String tuoStr = "";
				for (int j = 0; j < redTuoList1.size(); j++) {
					tuoStr = tuoStr + redTuoList1.get(j);
		                if (j != redTuoList1.size() - 1) tuoStr += ",";
		        }
				BuyListItemModel item = new BuyListItemModel();
    			item.redNum = danStr + "@" + tuoStr;
    			item.blueNum = "";
    			item.playName = "任选4胆拖";
    			item.playCode = "sh115-04-03";
    			item.showNum = "<font color=\"#d24c0a\">胆："+danStr+"</font><br/>  <font color=\"#d24c0a\">拖："+tuoStr+"</font>";
				item.zhushu = betCount;
				item.money = betCount * 2;
				setBetItem(editIndex, item);
				
				refreshBetList();
			}else if(currentPlayCode.equals("sh115-05-03")){
				BallChooseView redball1 = parts.getItem(0).getBallChooseView();
				ArrayList<String> redDanList1 = redball1.getSelectedTexts();
				
				BallChooseView redball2 = parts.getItem(1).getBallChooseView();
				ArrayList<String> redTuoList1 = redball2.getSelectedTexts();
				
				if (redball1.getSelectedCount()==0 && redball2.getSelectedCount()==0 && buyListItems.size() > 0 && editIndex == -1) {
					toggleChoosePanel();
			        return;
			    }
				
				if(betCount <= 0){
					AppUtils.showCenterToast(context, "至少选择1注");
					return;
				}
				
				String danStr = "";
				for (int j = 0; j < redDanList1.size(); j++) {
		                danStr = danStr + redDanList1.get(j);
		                if (j != redDanList1.size() - 1) danStr += ",";
		        }
				String tuoStr = "";
				for (int j = 0; j < redTuoList1.size(); j++) {
					tuoStr = tuoStr + redTuoList1.get(j);
		                if (j != redTuoList1.size() - 1) tuoStr += ",";
		        }
				BuyListItemModel item = new BuyListItemModel();
    			item.redNum = danStr + "@" + tuoStr;
    			item.blueNum = "";
    			item.playName = "任选5胆拖";
    			item.playCode = "sh115-05-03";
    			item.showNum = "<font color=\"#d24c0a\">胆："+danStr+"</font><br/>  <font color=\"#d24c0a\">拖："+tuoStr+"</font>";
				item.zhushu = betCount;
				item.money = betCount * 2;
				setBetItem(editIndex, item);
				
				refreshBetList();
			}else if(currentPlayCode.equals("sh115-06-03")){
				BallChooseView redball1 = parts.getItem(0).getBallChooseView();
				ArrayList<String> redDanList1 = redball1.getSelectedTexts();
				
				BallChooseView redball2 = parts.getItem(1).getBallChooseView();
				ArrayList<String> redTuoList1 = redball2.getSelectedTexts();
				
				if (redball1.getSelectedCount()==0 && redball2.getSelectedCount()==0 && buyListItems.size() > 0 && editIndex == -1) {
					toggleChoosePanel();
			        return;
			    }
				
				if(betCount <= 0){
					AppUtils.showCenterToast(context, "至少选择1注");
					return;
				}
				
				String danStr = "";
				for (int j = 0; j < redDanList1.size(); j++) {
		                danStr = danStr + redDanList1.get(j);
		                if (j != redDanList1.size() - 1) danStr += ",";
		        }
				String tuoStr = "";
				for (int j = 0; j < redTuoList1.size(); j++) {
					tuoStr = tuoStr + redTuoList1.get(j);
		                if (j != redTuoList1.size() - 1) tuoStr += ",";
		        }
				BuyListItemModel item = new BuyListItemModel();
    			item.redNum = danStr + "@" + tuoStr;
    			item.blueNum = "";
    			item.playName = "任选6胆拖";
    			item.playCode = "sh115-06-03";
    			item.showNum = "<font color=\"#d24c0a\">胆："+danStr+"</font><br/>  <font color=\"#d24c0a\">拖："+tuoStr+"</font>";
				item.zhushu = betCount;
				item.money = betCount * 2;
				setBetItem(editIndex, item);
				
				refreshBetList();
			}else if(currentPlayCode.equals("sh115-07-03")){
				BallChooseView redball1 = parts.getItem(0).getBallChooseView();
				ArrayList<String> redDanList1 = redball1.getSelectedTexts();
				
				BallChooseView redball2 = parts.getItem(1).getBallChooseView();
				ArrayList<String> redTuoList1 = redball2.getSelectedTexts();
				
				if (redball1.getSelectedCount()==0 && redball2.getSelectedCount()==0 && buyListItems.size() > 0 && editIndex == -1) {
					toggleChoosePanel();
			        return;
			    }
				
				if(betCount <= 0){
					AppUtils.showCenterToast(context, "至少选择1注");
					return;
				}
				
				String danStr = "";
				for (int j = 0; j < redDanList1.size(); j++) {
		                danStr = danStr + redDanList1.get(j);
		                if (j != redDanList1.size() - 1) danStr += ",";
		        }
				String tuoStr = "";
				for (int j = 0; j < redTuoList1.size(); j++) {
					tuoStr = tuoStr + redTuoList1.get(j);
		                if (j != redTuoList1.size() - 1) tuoStr += ",";
		        }
				BuyListItemModel item = new BuyListItemModel();
    			item.redNum = danStr + "@" + tuoStr;
    			item.blueNum = "";
    			item.playName = "任选7胆拖";
    			item.playCode = "sh115-07-03";
    			item.showNum = "<font color=\"#d24c0a\">胆："+danStr+"</font><br/>  <font color=\"#d24c0a\">拖："+tuoStr+"</font>";
				item.zhushu = betCount;
				item.money = betCount * 2;
				setBetItem(editIndex, item);
				
				refreshBetList();
			}else if(currentPlayCode.equals("sh115-08-03")){
				BallChooseView redball1 = parts.getItem(0).getBallChooseView();
				ArrayList<String> redDanList1 = redball1.getSelectedTexts();
				
				BallChooseView redball2 = parts.getItem(1).getBallChooseView();
				ArrayList<String> redTuoList1 = redball2.getSelectedTexts();
				
				if (redball1.getSelectedCount()==0 && redball2.getSelectedCount()==0 && buyListItems.size() > 0 && editIndex == -1) {
					toggleChoosePanel();
			        return;
			    }
				
				if(betCount <= 0){
					AppUtils.showCenterToast(context, "至少选择1注");
					return;
				}
				
				String danStr = "";
				for (int j = 0; j < redDanList1.size(); j++) {
		                danStr = danStr + redDanList1.get(j);
		                if (j != redDanList1.size() - 1) danStr += ",";
		        }
				String tuoStr = "";
				for (int j = 0; j < redTuoList1.size(); j++) {
					tuoStr = tuoStr + redTuoList1.get(j);
		                if (j != redTuoList1.size() - 1) tuoStr += ",";
		        }
				BuyListItemModel item = new BuyListItemModel();
    			item.redNum = danStr + "@" + tuoStr;
    			item.blueNum = "";
    			item.playName = "任选8胆拖";
    			item.playCode = "sh115-08-03";
    			item.showNum = "<font color=\"#d24c0a\">胆："+danStr+"</font><br/>  <font color=\"#d24c0a\">拖："+tuoStr+"</font>";
				item.zhushu = betCount;
				item.money = betCount * 2;
				setBetItem(editIndex, item);
				
				refreshBetList();
			}else if(currentPlayCode.equals("sh115-11-03")){
				BallChooseView redball1 = parts.getItem(0).getBallChooseView();
				ArrayList<String> redDanList1 = redball1.getSelectedTexts();
				
				BallChooseView redball2 = parts.getItem(1).getBallChooseView();
				ArrayList<String> redTuoList1 = redball2.getSelectedTexts();
				
				if (redball1.getSelectedCount()==0 && redball2.getSelectedCount()==0 && buyListItems.size() > 0 && editIndex == -1) {
					toggleChoosePanel();
			        return;
			    }
				
				if(betCount <= 0){
					AppUtils.showCenterToast(context, "至少选择1注");
					return;
				}
				
				String danStr = "";
				for (int j = 0; j < redDanList1.size(); j++) {
		                danStr = danStr + redDanList1.get(j);
		                if (j != redDanList1.size() - 1) danStr += ",";
		        }
				String tuoStr = "";
				for (int j = 0; j < redTuoList1.size(); j++) {
					tuoStr = tuoStr + redTuoList1.get(j);
		                if (j != redTuoList1.size() - 1) tuoStr += ",";
		        }
				BuyListItemModel item = new BuyListItemModel();
    			item.redNum = danStr + "@" + tuoStr;
    			item.blueNum = "";
    			item.playName = "前2组选胆拖";
    			item.playCode = "sh115-11-03";
    			item.showNum = "<font color=\"#d24c0a\">胆："+danStr+"</font><br/>  <font color=\"#d24c0a\">拖："+tuoStr+"</font>";
				item.zhushu = betCount;
				item.money = betCount * 2;
				setBetItem(editIndex, item);
				
				refreshBetList();
			}else if(currentPlayCode.equals("sh115-12-03")){
				BallChooseView redball1 = parts.getItem(0).getBallChooseView();
				ArrayList<String> redDanList1 = redball1.getSelectedTexts();
				
				BallChooseView redball2 = parts.getItem(1).getBallChooseView();
				ArrayList<String> redTuoList1 = redball2.getSelectedTexts();
				
				if (redball1.getSelectedCount()==0 && redball2.getSelectedCount()==0 && buyListItems.size() > 0 && editIndex == -1) {
					toggleChoosePanel();
			        return;
			    }
				
				if(betCount <= 0){
					AppUtils.showCenterToast(context, "至少选择1注");
					return;
				}
				
				String danStr = "";
				for (int j = 0; j < redDanList1.size(); j++) {
		                danStr = danStr + redDanList1.get(j);
		                if (j != redDanList1.size() - 1) danStr += ",";
		        }
				String tuoStr = "";
				for (int j = 0; j < redTuoList1.size(); j++) {
					tuoStr = tuoStr + redTuoList1.get(j);
		                if (j != redTuoList1.size() - 1) tuoStr += ",";
		        }
				BuyListItemModel item = new BuyListItemModel();
    			item.redNum = danStr + "@" + tuoStr;
    			item.blueNum = "";
    			item.playName = "前3组选胆拖";
    			item.playCode = "sh115-12-03";
    			item.showNum = "<font color=\"#d24c0a\">胆："+danStr+"</font><br/>  <font color=\"#d24c0a\">拖："+tuoStr+"</font>";
				item.zhushu = betCount;
				item.money = betCount * 2;
				setBetItem(editIndex, item);
				
				refreshBetList();
			}
			
			// This is reached after a branch succeeds, or when no branch matches the code. It
			// closes the panel and clears both the selection and betCount.
			toggleChoosePanel();
			resetSelection();
		} catch (Exception e) {
			// An exception is logged and the panel stays as it was.
			Log.e("iws", "chooseDone e:" + e);
		}
	}

	/**
	 * Fills omission values on the panels from one string. Each branch cuts issue with
	 * splitSubRange using fixed bounds per panel: the 任选 codes and both dan-tuo panels use 55 to
	 * 65, while the positional panels use 0 to 10, 11 to 21 and 22 to 32 in panel order. The 组选
	 * codes have no branch and only get the icon call.
	 */
	@Override
	protected final void loadOmissionForIssue(String issue) {
		try{
			// Only an exactly empty string is replaced. Other input is cut as given, and slicing
			// errors end in the catch.
			if(issue.equals("")) {
				issue = AppUtils.buildDashSeparator(66);
			}
			
			if(currentPlayCode.equals("sh115-02-01") || currentPlayCode.equals("sh115-03-01")|| currentPlayCode.equals("sh115-04-01")|| 
					currentPlayCode.equals("sh115-05-01")|| currentPlayCode.equals("sh115-06-01")|| currentPlayCode.equals("sh115-07-01")|| currentPlayCode.equals("sh115-08-01")){
				// The second argument to setLostValues is 5 for these codes and 30 for the
				// positional ones.
				getChoosePart().getItem(0).getBallChooseView().setLostValues(AppUtils.splitSubRange(issue, 55, 65), 5);
			}else if(currentPlayCode.equals("sh115-01-01")){
				getChoosePart().getItem(0).getBallChooseView().setLostValues(AppUtils.splitSubRange(issue, 0, 10), 30);
			}else if(currentPlayCode.equals("sh115-09-01")){
				getChoosePart().getItem(0).getBallChooseView().setLostValues(AppUtils.splitSubRange(issue, 0, 10), 30);
				// Each later position moves the bounds up by eleven, from 0–10 to 11–21 and then
				// 22–32, so the slices never overlap.
				getChoosePart().getItem(1).getBallChooseView().setLostValues(AppUtils.splitSubRange(issue, 11, 21), 30);
			}else if(currentPlayCode.equals("sh115-10-01")){
				getChoosePart().getItem(0).getBallChooseView().setLostValues(AppUtils.splitSubRange(issue, 0, 10), 30);
				getChoosePart().getItem(1).getBallChooseView().setLostValues(AppUtils.splitSubRange(issue, 11, 21), 30);
				getChoosePart().getItem(2).getBallChooseView().setLostValues(AppUtils.splitSubRange(issue, 22, 32), 30);
			}else if(currentPlayCode.equals("sh115-02-03") || currentPlayCode.equals("sh115-03-03")|| currentPlayCode.equals("sh115-04-03")|| 
					currentPlayCode.equals("sh115-05-03")|| currentPlayCode.equals("sh115-06-03")|| currentPlayCode.equals("sh115-07-03")|| currentPlayCode.equals("sh115-08-03") ) {
				getChoosePart().getItem(0).getBallChooseView().setLostValues(AppUtils.splitSubRange(issue, 55, 65), 5);
				getChoosePart().getItem(1).getBallChooseView().setLostValues(AppUtils.splitSubRange(issue, 55, 65), 5);
			}
			
			// Passes 1 where onColdHotLoaded passes 2 to the same method.
			getChoosePart().setIconVisibility(1);
		}catch(Exception e){
			Log.e("iws", "showOmission e:" + e);
		}
	}
	
	/**
	 * Recomputes betCount from the current panels and refreshes the bet and prize display. The 任选
	 * and 组选 codes count selected dans and non-dans, skipping tools, and pass (pick size minus
	 * dans, non-dans) to combinations. The positional codes multiply the per-panel counts. The -03
	 * codes have no branch, so betCount is left as it was, but the prize text is still updated
	 * with it.
	 */
	@Override
	public final void onSelectionChanged() {
    	// redNum and danNum feed updatePrizeText and stay 0 for every code except 任选2 to 任选8.
    	int redNum = 0;
    	int danNum = 0;
    	if(currentPlayCode.equals("sh115-02-01")){
    		BallChooseView redball1 = getChoosePart().getItem(0).getBallChooseView();
			ArrayList<BallChooseItemModel> redList1 = redball1.getItems();
			
			int allTuoRedNum = 0;
			int allDanRedNum = 0;
			for(BallChooseItemModel item:redList1){
				// Skipping isTools entries also skips the 设胆 dan tool, since accept identifies
				// that tool by isTools and isDanTool both being set.
				if(item.isTools){
					continue;
				}
				
				if(item.isSel){
					if(item.isDan){
						allDanRedNum++;
					}else{
						allTuoRedNum++;
					}
				}
			}
			
			// Example: 任选2 with one dan and three other balls passes combinations(1, 3); with no
			// dan and four balls it passes combinations(2, 4).
			betCount = combinations(2-allDanRedNum, allTuoRedNum);
			redNum = redball1.getSelectedCount();
			danNum = allDanRedNum;
			updateBetCount(redball1.getSelectedCount() > 0);
		}else if(currentPlayCode.equals("sh115-03-01")){
			BallChooseView redball1 = getChoosePart().getItem(0).getBallChooseView();
			ArrayList<BallChooseItemModel> redList1 = redball1.getItems();
			
			int allTuoRedNum = 0;
			int allDanRedNum = 0;
			for(BallChooseItemModel item:redList1){
				if(item.isTools){
					continue;
				}
				
				if(item.isSel){
					if(item.isDan){
						allDanRedNum++;
					}else{
						allTuoRedNum++;
					}
				}
			}
			
			betCount = combinations(3-allDanRedNum, allTuoRedNum);
			redNum = redball1.getSelectedCount();
			danNum = allDanRedNum;
			updateBetCount(redball1.getSelectedCount() > 0);
		}else if(currentPlayCode.equals("sh115-04-01")){
			BallChooseView redball1 = getChoosePart().getItem(0).getBallChooseView();
			ArrayList<BallChooseItemModel> redList1 = redball1.getItems();
			
			int allTuoRedNum = 0;
			int allDanRedNum = 0;
			for(BallChooseItemModel item:redList1){
				if(item.isTools){
					continue;
				}
				
				if(item.isSel){
					if(item.isDan){
						allDanRedNum++;
					}else{
						allTuoRedNum++;
					}
				}
			}
			
			betCount = combinations(4-allDanRedNum, allTuoRedNum);
			redNum = redball1.getSelectedCount();
			danNum = allDanRedNum;
			updateBetCount(redball1.getSelectedCount() > 0);
		}else if(currentPlayCode.equals("sh115-05-01")){
			BallChooseView redball1 = getChoosePart().getItem(0).getBallChooseView();
			ArrayList<BallChooseItemModel> redList1 = redball1.getItems();
			
			int allTuoRedNum = 0;
			int allDanRedNum = 0;
			for(BallChooseItemModel item:redList1){
				if(item.isTools){
					continue;
				}
				
				if(item.isSel){
					if(item.isDan){
						allDanRedNum++;
					}else{
						allTuoRedNum++;
					}
				}
			}
			
			betCount = combinations(5-allDanRedNum, allTuoRedNum);
			redNum = redball1.getSelectedCount();
			danNum = allDanRedNum;
			updateBetCount(redball1.getSelectedCount() > 0);
		}else if(currentPlayCode.equals("sh115-06-01")){
			BallChooseView redball1 = getChoosePart().getItem(0).getBallChooseView();
			ArrayList<BallChooseItemModel> redList1 = redball1.getItems();
			
			int allTuoRedNum = 0;
			int allDanRedNum = 0;
			for(BallChooseItemModel item:redList1){
				if(item.isTools){
					continue;
				}
				
				if(item.isSel){
					if(item.isDan){
						allDanRedNum++;
					}else{
						allTuoRedNum++;
					}
				}
			}
			
			betCount = combinations(6-allDanRedNum, allTuoRedNum);
			redNum = redball1.getSelectedCount();
			danNum = allDanRedNum;
			updateBetCount(redball1.getSelectedCount() > 0);
		}else if(currentPlayCode.equals("sh115-07-01")){
			BallChooseView redball1 = getChoosePart().getItem(0).getBallChooseView();
			ArrayList<BallChooseItemModel> redList1 = redball1.getItems();
			
			int allTuoRedNum = 0;
			int allDanRedNum = 0;
			for(BallChooseItemModel item:redList1){
				if(item.isTools){
					continue;
				}
				
				if(item.isSel){
					if(item.isDan){
						allDanRedNum++;
					}else{
						allTuoRedNum++;
					}
				}
			}
			
			betCount = combinations(7-allDanRedNum, allTuoRedNum);
			redNum = redball1.getSelectedCount();
			danNum = allDanRedNum;
			updateBetCount(redball1.getSelectedCount() > 0);
		}else if(currentPlayCode.equals("sh115-08-01")){
			BallChooseView redball1 = getChoosePart().getItem(0).getBallChooseView();
			ArrayList<BallChooseItemModel> redList1 = redball1.getItems();
			
			int allTuoRedNum = 0;
			int allDanRedNum = 0;
			for(BallChooseItemModel item:redList1){
				if(item.isTools){
					continue;
				}
				
				if(item.isSel){
					if(item.isDan){
						allDanRedNum++;
					}else{
						allTuoRedNum++;
					}
				}
			}
			
			betCount = combinations(8-allDanRedNum, allTuoRedNum);
			redNum = redball1.getSelectedCount();
			danNum = allDanRedNum;
			updateBetCount(redball1.getSelectedCount() > 0);
		}else if(currentPlayCode.equals("sh115-01-01")){
			BallChooseView redball1 = getChoosePart().getItem(0).getBallChooseView();
			// 前1直选 has no dan tool, so every selected ball counts: combinations(1, n).
			betCount = combinations(1, redball1.getSelectedCount());
			updateBetCount(redball1.getSelectedCount() > 0);
		}else if(currentPlayCode.equals("sh115-11-01")){
			BallChooseView redball1 = getChoosePart().getItem(0).getBallChooseView();
			ArrayList<BallChooseItemModel> redList1 = redball1.getItems();
			
			int allTuoRedNum = 0;
			int allDanRedNum = 0;
			for(BallChooseItemModel item:redList1){
				if(item.isTools){
					continue;
				}
				
				if(item.isSel){
					if(item.isDan){
						allDanRedNum++;
					}else{
						allTuoRedNum++;
					}
				}
			}
			
			// 前2组选 counts like 任选2 but leaves redNum and danNum at 0 for the prize text.
			betCount = combinations(2-allDanRedNum, allTuoRedNum);
			updateBetCount(redball1.getSelectedCount() > 0);
		}else if(currentPlayCode.equals("sh115-12-01")){
			BallChooseView redball1 = getChoosePart().getItem(0).getBallChooseView();
			ArrayList<BallChooseItemModel> redList1 = redball1.getItems();
			
			int allTuoRedNum = 0;
			int allDanRedNum = 0;
			for(BallChooseItemModel item:redList1){
				if(item.isTools){
					continue;
				}
				
				if(item.isSel){
					if(item.isDan){
						allDanRedNum++;
					}else{
						allTuoRedNum++;
					}
				}
			}
			
			betCount = combinations(3-allDanRedNum, allTuoRedNum);
			updateBetCount(redball1.getSelectedCount() > 0);
		}else if(currentPlayCode.equals("sh115-09-01")){
			BallChooseView one = getChoosePart().getItem(0).getBallChooseView();
			BallChooseView two = getChoosePart().getItem(1).getBallChooseView();
			// The positional count is the product of the panels. Example: two balls in position
			// one and three in position two give 6 bets.
			betCount = one.getSelectedCount() * two.getSelectedCount();
			updateBetCount((one.getSelectedCount() + two.getSelectedCount()) > 0);
		}else if(currentPlayCode.equals("sh115-10-01")){
			BallChooseView one = getChoosePart().getItem(0).getBallChooseView();
			BallChooseView two = getChoosePart().getItem(1).getBallChooseView();
			BallChooseView three = getChoosePart().getItem(2).getBallChooseView();
			// Example for three positions: 2, 1 and 3 selected give 6 bets, and the prize call
			// gets money 12.
			betCount = one.getSelectedCount() * two.getSelectedCount() * three.getSelectedCount();
			updateBetCount((one.getSelectedCount() + two.getSelectedCount()+ three.getSelectedCount()) > 0);
		}
		
		// Money is betCount × 2 for every code, including the -03 codes that reach here with an
		// unchanged betCount.
		updatePrizeText(betCount*2, currentPlayCode, redNum, danNum);		
	}

	/**
	 * Restores a selection from text onto the current panels, after clearing every panel.
	 * Positional codes take one segment per panel, separated by '|'; other codes use "dan@tuo" or
	 * a plain comma list. When TextUtil.isBlank reports true, nothing is cleared or selected.
	 */
	@Override
	protected final void onCurrentPlayLoaded(String currentPlay) {
		try {
            if (!TextUtil.isBlank(currentPlay)) {
                for (int i=0; i<getChoosePart().getItemCount(); i++) {
                	getChoosePart().getItem(i).getBallChooseView().clearSelection();
                }
                
                if(currentPlayCode.equals("sh115-09-01") || currentPlayCode.equals("sh115-10-01")) {
                	// Segments map to panels by position. Example: "01,02|05" selects 01 and 02 in
                	// position one and 05 in position two.
                	String ch[]= currentPlay.split("\\|");   
                    if(ch!=null){
                    	Log.e("iws", String.valueOf(ch.length));
                        int count=ch.length;                       
                        for(int i=0;i<count;i++){ 
                        	// An empty segment is skipped but i still advances, so "|05" leaves
                        	// position one empty and puts 05 in position two.
                        	if(ch[i] == null || ch[i].equals("")) {
                        		continue;
                        	}
                        	String[] ch1= ch[i].split(",");
                        	if(ch1 == null || ch1.length == 0) {
                        		ch1 = new String[] { ch[i] };
                        	}
                            getChoosePart().getItem(i).getBallChooseView().selectNumbers(ch1);
                        }    
                    }
                } else {
	                // An '@' marks the dan-tuo format written by placeBet. Layouts with three
	                // panels do nothing in this branch.
	                if(currentPlay.indexOf("@") != -1) {
	                	String[] parts = currentPlay.split("@");
	                	if(getChoosePart().getItemCount()==1) {
	                		// With one panel (a 任选 or 组选 layout with the dan tool), both halves go
	                		// to setSelected, tuo part first. Example: "01@02,03" calls
	                		// setSelected with {02, 03} and {01}.
	                		getChoosePart().getItem(0).getBallChooseView().setSelected(parts[1].split(","),parts[0].split(","));
	                	}else if(getChoosePart().getItemCount()==2){
	                		// With two panels, the dan part goes to panel 0 and the tuo part to
	                		// panel 1, matching the dan-tuo layout.
	                		getChoosePart().getItem(0).getBallChooseView().selectNumbers(parts[0].split(","));
	                		getChoosePart().getItem(1).getBallChooseView().selectNumbers(parts[1].split(","));
	                	}
	                } else {
	                	// Without '@', the whole string is a comma list for panel 0.
	                	String[] ch = currentPlay.split(",");
	                	getChoosePart().getItem(0).getBallChooseView().selectNumbers(ch);
	                }
                }
            }
        }catch(Exception e){
            Log.e("iws", "numberChoose e:" + e);
        }
	}

	/**
	 * Copies buyList entries into buyListItems. Each item keeps its number text, code and bet
	 * count, and its money is bets × 2; the display name is picked from the code. The -01 and -02
	 * codes share a name, the -03 codes get the 胆拖 names, and a code outside the list leaves
	 * playName unset.
	 */
	@Override
	protected final void onChartReady() {
		try {
		for (int i=0; i<buyList.size(); i++) {
			BetDataInnerModel betData = buyList.get(i);
			BuyListItemModel item = new BuyListItemModel();
			item.redNum = betData.number;
			item.blueNum = "";
			item.playCode = betData.pc;
			item.zhushu = betData.bets;
			// Example: bets 5 stores zhushu 5 and money 10.
			item.money = betData.bets * 2;
			
            if (betData.pc.equals("sh115-02-01") || betData.pc.equals("sh115-02-02")){
            	item.playName = "任选2";
            } else if (betData.pc.equals("sh115-03-01") || betData.pc.equals("sh115-03-02")){
            	item.playName = "任选3";
            } else if (betData.pc.equals("sh115-04-01") || betData.pc.equals("sh115-04-02")){
            	item.playName = "任选4";
            } else if (betData.pc.equals("sh115-05-01") || betData.pc.equals("sh115-05-02")){
            	item.playName = "任选5";
            } else if (betData.pc.equals("sh115-06-01") || betData.pc.equals("sh115-06-02")){
            	item.playName = "任选6";
            } else if (betData.pc.equals("sh115-07-01") || betData.pc.equals("sh115-07-02")){
            	item.playName = "任选7";
            } else if (betData.pc.equals("sh115-08-01") || betData.pc.equals("sh115-08-02")){
            	item.playName = "任选8";
            } else if (betData.pc.equals("sh115-01-01") || betData.pc.equals("sh115-01-02")){
            	item.playName = "前1直选";
            } else if (betData.pc.equals("sh115-11-01") || betData.pc.equals("sh115-11-02")){
            	item.playName = "前2组选";
            } else if (betData.pc.equals("sh115-12-01") || betData.pc.equals("sh115-12-02")){
            	item.playName = "前3组选";
            } else if (betData.pc.equals("sh115-09-01") || betData.pc.equals("sh115-09-02")){
            	item.playName = "前2直选";
            } else if (betData.pc.equals("sh115-10-01") || betData.pc.equals("sh115-10-02")){
            	item.playName = "前3直选";
            } else if (betData.pc.equals("sh115-02-03")){
            	item.playName = "任选2胆拖";
            } else if (betData.pc.equals("sh115-03-03")){
            	item.playName = "任选3胆拖";
            } else if (betData.pc.equals("sh115-04-03")){
            	item.playName = "任选4胆拖";
            } else if (betData.pc.equals("sh115-05-03")){
            	item.playName = "任选5胆拖";
            } else if (betData.pc.equals("sh115-06-03")){
            	item.playName = "任选6胆拖";
            } else if (betData.pc.equals("sh115-07-03")){
            	item.playName = "任选7胆拖";
            } else if (betData.pc.equals("sh115-08-03")){
            	item.playName = "任选8胆拖";
            } else if (betData.pc.equals("sh115-11-03")){
            	item.playName = "前2组选胆拖";
            } else if (betData.pc.equals("sh115-12-03")){
            	item.playName = "前3组选胆拖";
            } 
            // Each item goes to the front of the list, so buyList [A, B, C] ends up as C, B, A at
            // the top of buyListItems.
            buyListItems.add(0, item);
		}
		// After all entries are in, the list is refreshed once, then the panel is toggled and the
		// selection cleared, as at the end of placeBet.
		refreshBetList();
		toggleChoosePanel();
		resetSelection();
		} catch (Exception e) {
            // An exception stops the copy partway through. Entries already added stay in
            // buyListItems, and the refresh is skipped.
            Log.e("iws", "rebuy e:" + e);
		}
	}
}
