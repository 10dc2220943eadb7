/*
 * Drives the number-picking screen for a game whose play codes all start with "106", turning board
 * picks into entries in buyListItems. onPlayCodeChanged builds one, two or three boards for the
 * chosen code and wires their listeners. Picks then update the shared betCount through
 * onSelectionChanged or updateDanTuoBetCount, while accept refuses taps that break a mode's
 * limits. placeBet checks the boards against betCount, writes one BuyListItemModel through
 * setBetItem and clears the boards; onChaseToggled adds random one-bet entries or marks random
 * picks. Cold/hot rows, omission text, bonus text and stored numbers are painted onto the current
 * boards, and each of these branches on currentPlayCode to decide how many boards to touch.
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
 * Play codes follow a pattern the code relies on throughout: a -01 suffix is the single form of a
 * mode, -02 is filed instead whenever betCount is not 1, and -03 marks entries whose numbers carry
 * an @ between dan and tuo parts. The class serves as the BallChooseFilter for its single-mode
 * boards through accept.
 */
public class BuyJX11xuan5Activity extends BuyBaseActivity implements BallChooseFilter{
	// 胆拖玩法的注数计算，由胆码/拖码的选号监听调用
	void updateDanTuoBetCount(){
		// needCount is how many numbers one bet of the current dan-tuo code needs: 2 to 8 for
		// 106-02-03 through 106-08-03, 2 for 106-11-03 and 3 for 106-12-03. It stays 0 for any
		// code not listed here.
		int needCount = 0;
		// Board 0 holds the dan picks and board 1 the tuo picks, the order in which
		// onPlayCodeChanged builds the two boards for every -03 code.
		BallChooseView danView = getChoosePart().getItem(0).getBallChooseView();
		BallChooseView tuoView = getChoosePart().getItem(1).getBallChooseView();
		if (currentPlayCode.equals("106-02-03"))
		{
			needCount = 2;
		}
		else if (currentPlayCode.equals("106-03-03"))
		{
			needCount = 3;
		}
		else if (currentPlayCode.equals("106-04-03"))
		{
			needCount = 4;
		}
		else if (currentPlayCode.equals("106-05-03"))
		{
			needCount = 5;
		}
		else if (currentPlayCode.equals("106-06-03"))
		{
			needCount = 6;
		}
		else if (currentPlayCode.equals("106-07-03"))
		{
			needCount = 7;
		}
		else if (currentPlayCode.equals("106-08-03"))
		{
			needCount = 8;
		}
		else if (currentPlayCode.equals("106-11-03"))
		{
			needCount = 2;
		}
		else if (currentPlayCode.equals("106-12-03"))
		{
			needCount = 3;
		}
		// Each dan fills one of the needed slots, so combinations receives the slots still open
		// first and the tuo pool size second. Example: 106-04-03 with 2 dan and 3 tuo calls
		// combinations(2, 3); 106-06-03 with 1 dan and 6 tuo calls combinations(5, 6).
		betCount = combinations(needCount - danView.getSelectedCount(), tuoView.getSelectedCount());
		// Overrides whatever combinations returned: with no dan, or with fewer than 2 tuo, the
		// pick is worth 0 bets. Example: 1 dan and 1 tuo gives 0. A betCount of 0 is what makes
		// placeBet show its "至少选择1注" toast for the two-board -03 codes.
		if (danView.getSelectedCount() == 0 || tuoView.getSelectedCount() <= 1)
		{
			betCount = 0;
		}
		// The flag passed is true as soon as either board has any pick, even when betCount was
		// forced to 0 just above.
		updateBetCount(danView.getSelectedCount() + tuoView.getSelectedCount() > 0);
		// Money goes out as betCount * 2 together with the total picks of both boards and the dan
		// count; betCount 3 with 1 dan and 3 tuo passes 6, the code, 4 and 1.
		updatePrizeText(betCount * 2, currentPlayCode, danView.getSelectedCount() + tuoView.getSelectedCount(), danView.getSelectedCount());
	}

	/**
	 * Fills playCodes for this game and restores the last play code saved for it. The grid adapter
	 * is only created when there is more than one code to offer, yet the grid is set to 3 columns
	 * in both cases.
	 */
	@Override
	protected final void setupGame(){
		// A new list on each call, so calling setupGame again does not stack codes from an earlier
		// call.
		playCodes = new ArrayList<PlayCodeModel>();
		ArrayList<ArrayList<PlayCodeModel>> list = PlayCodeUtil.getPlayCodeLists(game.gameCode, true);
		// Only the first of the lists getPlayCodeLists returns is used; if that outer list is
		// empty, get(0) throws and setupGame stops here.
		playCodes.addAll(list.get(0));
		
		if (playCodes.size() > 1)
		{
			playCodeAdapter = new PlayCodeAdapter(context, playCodes);
			numberGrid.setAdapter(playCodeAdapter);
		}
		// Column count is applied whether or not an adapter was attached above.
		numberGrid.setNumColumns(3);
		
		String playCode = AppUtils.getGamePlayCode(context, game.gameCode);
		
		// A saved code that is not in playCodes leaves index at 0, so the first entry is selected;
		// the loop stops at the first match, so a code listed twice resolves to its earlier
		// position.
		if (!playCode.equals(""))
		{
			int index = 0;
			for (int i = 0; i < playCodes.size(); i++)
			{
				if (playCodes.get(i).playCode.equals(playCode))
				{
					index = i;
					break;
				}
			}
			selectPlayCode(index);
		}
		else
		{
			// With no saved code the second entry, index 1, is selected rather than the first, so
			// playCodes is expected to hold at least two entries here.
			selectPlayCode(1);
		}
		
		// The info icon and the all-omission tab are shown for this game whatever code ends up
		// selected.
		infoIcon.setVisibility(View.VISIBLE);
		allOmissionTab.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Hands rows of coldHotModel.list to the boards of the current code. The any-of-N codes read
	 * row 0, 106-01-01 reads row 1, and the positional codes read rows 1, 2 and 3 for boards 0, 1
	 * and 2. The two numeric arguments after each row are passed through to setColorData
	 * unchanged, and they differ between the any-of-N boards and the positional boards.
	 */
	@Override
	protected final void onColdHotLoaded(ColdHotModel coldHotModel){
		try
		{
			ArrayList<ArrayList<Integer>> coldHotList = coldHotModel.list;
			
			if (currentPlayCode.equals("106-02-01") || currentPlayCode.equals("106-03-01") || currentPlayCode.equals("106-04-01") || currentPlayCode.equals("106-05-01") || currentPlayCode.equals("106-06-01") || currentPlayCode.equals("106-07-01") || currentPlayCode.equals("106-08-01"))
			{
				// Every single any-of-N board uses row 0 with the same arguments, whatever number
				// of picks the mode needs.
				getChoosePart().getItem(0).getBallChooseView().setColorData(coldHotList.get(0), 7, 2);
			}
			else if (currentPlayCode.equals("106-01-01"))
			{
				// 106-01-01 has one board but reads row 1, the same row that board 0 receives for
				// 106-09-01 and 106-10-01.
				getChoosePart().getItem(0).getBallChooseView().setColorData(coldHotList.get(1), 2, 0);
			}
			else if (currentPlayCode.equals("106-09-01"))
			{
				// Board 0 reads row 1 and board 1 reads row 2, so row index is board index plus
				// one for the positional codes.
				getChoosePart().getItem(0).getBallChooseView().setColorData(coldHotList.get(1), 2, 0);
				getChoosePart().getItem(1).getBallChooseView().setColorData(coldHotList.get(2), 2, 0);
			}
			else if (currentPlayCode.equals("106-10-01"))
			{
				// Three boards consume rows 1 to 3; a list with fewer rows throws
				// IndexOutOfBoundsException after the earlier boards were already coloured, and
				// the catch below only logs it.
				getChoosePart().getItem(0).getBallChooseView().setColorData(coldHotList.get(1), 2, 0);
				getChoosePart().getItem(1).getBallChooseView().setColorData(coldHotList.get(2), 2, 0);
				getChoosePart().getItem(2).getBallChooseView().setColorData(coldHotList.get(3), 2, 0);
			}
			else if (currentPlayCode.equals("106-02-03") || currentPlayCode.equals("106-03-03") || currentPlayCode.equals("106-04-03") || currentPlayCode.equals("106-05-03") || currentPlayCode.equals("106-06-03") || currentPlayCode.equals("106-07-03") || currentPlayCode.equals("106-08-03"))
			{
				// Dan and tuo boards both get row 0, so both boards show the same colouring.
				getChoosePart().getItem(0).getBallChooseView().setColorData(coldHotList.get(0), 7, 2);
				getChoosePart().getItem(1).getBallChooseView().setColorData(coldHotList.get(0), 7, 2);
			}
			// Reached for every code, including 106-11-01, 106-12-01, 106-11-03 and 106-12-03,
			// which match no branch and get no colouring; it is skipped only when a call above
			// throws.
			getChoosePart().setIconVisibility(2);
		}
		catch (Exception e)
		{
			// Any failure, such as a missing row or a board index the current part lacks, ends
			// here and is only logged; the tag and message are the same as in
			// loadOmissionForIssue, so the log line alone does not say which of the two failed.
			Log.e("iws", "showOmission e:" + e);
		}
	}
	
	/**
	 * Replaces game with the entry stored under "106" in CbbApplication.gameModels each time an
	 * issue arrives.
	 */
	@Override
	protected final void onIssueLoaded(String issue){
		game = CbbApplication.gameModels.get("106");
	}

	/**
	 * Appends a coloured bonus marker to the summary of board 0 for the first entry in
	 * bonusplusList whose play value occurs inside currentPlayCode.
	 */
	@Override
	protected final void onBonusPlusLoaded(ArrayList<BonusPlusModel> bonusplusList){
		try{
			for (int i = 0; i < bonusplusList.size(); i++){
				// The match is a substring test, so a play value that is only part of the code,
				// such as a leading part shared by the -01 and -03 codes of a mode, matches as
				// well.
				if (currentPlayCode.contains(bonusplusList.get(i).play))
				{
					String tempStr = getChoosePart().getItem(0).getSummary();
					if (tempStr.endsWith("元"))
					{
						// A trailing 元 is cut before the marker is added, so a summary "x元"
						// becomes "x" followed by the coloured "+bonus".
						tempStr = tempStr.substring(0, tempStr.length() - 1);
					}
					// The summary now contains a font tag, which is why it goes back through
					// setSummaryHtml below.
					tempStr += "<font color=\"#d24c0a\">+" + bonusplusList.get(i).bonus + "</font>";
					getChoosePart().getItem(0).setSummaryHtml(tempStr);
					break;
				}
			}
		} catch (Exception e){
			// A null list or a failing getter lands here and is only logged; the summary is left
			// as it was if the failure came before setSummaryHtml.
			Log.e("iws", "playBonusPlus e:" + e);
		}
	}
	
	/**
	 * Draws multipleValue random picks for the current mode. When not chasing, each draw becomes its
	 * own entry with 1 bet and money 2. When chasing, the draws are marked on the boards instead
	 * and the bet list is left alone.
	 */
	@Override
	protected final void onChaseToggled(boolean isChase){
		// Draws repeat per play code with the same shape: pick distinct values with
		// randomIndex(11), order them, join them as text, then either insert an entry or mark the
		// board.
		try{
			// Read once before anything is added, so every insertBetItem call below receives the
			// same index even though the list grows between calls; -1 means no entry is being
			// edited.
			int editIndex = findEditedBetIndex();

			// A -03 code enters the matching branch only while isChase is false, and its draws are
			// then filed as plain single bets under the -01 code and name. With isChase true no
			// branch matches a -03 code and nothing is drawn; onPlayCodeChanged also disables
			// chasing for every -03 code.
			if (currentPlayCode.equals("106-02-01") || (currentPlayCode.equals("106-02-03") && !isChase)){
				// One pass per unit of multipleValue: with multipleValue 3 and isChase false,
				// three separate entries of 1 bet each are inserted.
				for (int n = 0; n < multipleValue; n++){
					ArrayList<Integer> list = new ArrayList<Integer>();
					// Rejection sampling: a value already in list is dropped and the loop draws
					// again until 2 distinct values are held, so the number of randomIndex calls
					// varies from run to run.
					while (list.size() < 2){
						int num = randomIndex(11);
						boolean haveNum = false;
						for (int i = 0; i < list.size(); i++){
							if (num == list.get(i)){
								haveNum = true;
								break;
							}
						}
						if (!haveNum){
							list.add(num);
						}
					}
					// Sorted so the text lists values in ascending order; the positional codes
					// further down leave this out because there the order is the board order.
					Collections.sort(list);

					// 设置选择
					String betNum = "";
					// Each value goes through AppUtils.padTwoDigits and the results are
					// comma-joined with no trailing comma; a sorted [3, 7] becomes padTwoDigits(3)
					// + "," + padTwoDigits(7).
					for (int i = 0; i < list.size(); i++){
						betNum += AppUtils.padTwoDigits(list.get(i));
						if (i != list.size() - 1){
							betNum += ",";
						}
					}

					if (!isChase)
					{
						BuyListItemModel rm = new BuyListItemModel();
						rm.redNum = betNum;
						rm.blueNum = "";
						// Name and code are fixed for the mode, so a draw started from 106-02-03
						// is still filed as 任选2 under 106-02-01.
						rm.playName = "任选2";
						rm.playCode = "106-02-01";
						rm.zhushu = 1;
						// A drawn pick counts as exactly one bet at two per bet, so every random
						// entry carries money 2.
						rm.money = rm.zhushu * 2;

						// Each pass inserts with the same editIndex; the removal of the edited
						// entry waits until all passes are done.
						insertBetItem(editIndex, rm);
					}
					else
					{
						// With multipleValue above 1, selectNumbers is called once per pass on the
						// same board, each time with a fresh draw.
						getChoosePart().getItem(0).getBallChooseView().selectNumbers(betNum.split(","));
					}
				}
			}
			else if (currentPlayCode.equals("106-03-01") || (currentPlayCode.equals("106-03-03") && !isChase))
			{
				// Same procedure as the 任选2 branch with 3 distinct values per draw, filed as 任选3
				// under 106-03-01.
				for (int n = 0; n < multipleValue; n++){
					ArrayList<Integer> list = new ArrayList<Integer>();
					while (list.size() < 3){
						int num = randomIndex(11);
						boolean haveNum = false;
						for (int i = 0; i < list.size(); i++){
							if (num == list.get(i)){
								haveNum = true;
								break;
							}
						}
						if (!haveNum){
							list.add(num);
						}
					}
					Collections.sort(list);

					// 设置选择
					String betNum = "";
					for (int i = 0; i < list.size(); i++){
						betNum += AppUtils.padTwoDigits(list.get(i));
						if (i != list.size() - 1){
							betNum += ",";
						}
					}

					if (!isChase)
					{
						BuyListItemModel rm = new BuyListItemModel();
						rm.redNum = betNum;
						rm.blueNum = "";
						rm.playName = "任选3";
						rm.playCode = "106-03-01";
						rm.zhushu = 1;
						rm.money = rm.zhushu * 2;

						insertBetItem(editIndex, rm);
					}
					else
					{
						getChoosePart().getItem(0).getBallChooseView().selectNumbers(betNum.split(","));
					}
				}
			}
			else if (currentPlayCode.equals("106-04-01") || (currentPlayCode.equals("106-04-03") && !isChase))
			{
				// Same procedure with 4 distinct values per draw, filed as 任选4 under 106-04-01.
				for (int n = 0; n < multipleValue; n++){
					ArrayList<Integer> list = new ArrayList<Integer>();
					while (list.size() < 4){
							int num = randomIndex(11);
						boolean haveNum = false;
						for (int i = 0; i < list.size(); i++){
							if (num == list.get(i)){
								haveNum = true;
								break;
							}
						}
						if (!haveNum){
							list.add(num);
						}
					}
					Collections.sort(list);

					// 设置选择
					String betNum = "";
					for (int i = 0; i < list.size(); i++){
						betNum += AppUtils.padTwoDigits(list.get(i));
						if (i != list.size() - 1){
							betNum += ",";
						}
					}

					if (!isChase)
					{
						BuyListItemModel rm = new BuyListItemModel();
						rm.redNum = betNum;
						rm.blueNum = "";
						rm.playName = "任选4";
						rm.playCode = "106-04-01";
						rm.zhushu = 1;
						rm.money = rm.zhushu * 2;

						insertBetItem(editIndex, rm);
					}
					else
					{
						getChoosePart().getItem(0).getBallChooseView().selectNumbers(betNum.split(","));
					}
				}
			}
			else if (currentPlayCode.equals("106-05-01") || (currentPlayCode.equals("106-05-03") && !isChase))
			{
				// Same procedure with 5 distinct values per draw, filed as 任选5 under 106-05-01.
				for (int n = 0; n < multipleValue; n++){
					ArrayList<Integer> list = new ArrayList<Integer>();
					while (list.size() < 5){
						int num = randomIndex(11);
						boolean haveNum = false;
						for (int i = 0; i < list.size(); i++){
							if (num == list.get(i)){
								haveNum = true;
								break;
							}
						}
						if (!haveNum){
							list.add(num);
						}
					}
					Collections.sort(list);

					// 设置选择
					String betNum = "";
					for (int i = 0; i < list.size(); i++){
						betNum += AppUtils.padTwoDigits(list.get(i));
						if (i != list.size() - 1){
							betNum += ",";
						}
					}

					if (!isChase)
					{
						BuyListItemModel rm = new BuyListItemModel();
						rm.redNum = betNum;
						rm.blueNum = "";
						rm.playName = "任选5";
						rm.playCode = "106-05-01";
						rm.zhushu = 1;
						rm.money = rm.zhushu * 2;

						insertBetItem(editIndex, rm);
					}
					else
					{
						getChoosePart().getItem(0).getBallChooseView().selectNumbers(betNum.split(","));
					}
				}
			}
			else if (currentPlayCode.equals("106-06-01") || (currentPlayCode.equals("106-06-03") && !isChase))
			{
				// Same procedure with 6 distinct values per draw, filed as 任选6 under 106-06-01.
				for (int n = 0; n < multipleValue; n++){
					ArrayList<Integer> list = new ArrayList<Integer>();
					while (list.size() < 6){
						int num = randomIndex(11);
						boolean haveNum = false;
						for (int i = 0; i < list.size(); i++){
							if (num == list.get(i)){
								haveNum = true;
								break;
							}
						}
						if (!haveNum){
							list.add(num);
						}
					}
					Collections.sort(list);

					// 设置选择
					String betNum = "";
					for (int i = 0; i < list.size(); i++){
						betNum += AppUtils.padTwoDigits(list.get(i));
						if (i != list.size() - 1){
							betNum += ",";
						}
					}

					if (!isChase)
					{
						BuyListItemModel rm = new BuyListItemModel();
						rm.redNum = betNum;
						rm.blueNum = "";
						rm.playName = "任选6";
						rm.playCode = "106-06-01";
						rm.zhushu = 1;
						rm.money = rm.zhushu * 2;

						insertBetItem(editIndex, rm);
					}
					else
					{
						getChoosePart().getItem(0).getBallChooseView().selectNumbers(betNum.split(","));
					}
				}
			}
			else if (currentPlayCode.equals("106-07-01") || (currentPlayCode.equals("106-07-03") && !isChase))
			{
				// Same procedure with 7 distinct values per draw, filed as 任选7 under 106-07-01.
				for (int n = 0; n < multipleValue; n++){
					ArrayList<Integer> list = new ArrayList<Integer>();
					while (list.size() < 7){
						int num = randomIndex(11);
						boolean haveNum = false;
						for (int i = 0; i < list.size(); i++){
							if (num == list.get(i)){
								haveNum = true;
								break;
							}
						}
						if (!haveNum){
							list.add(num);
						}
					}
					Collections.sort(list);

					// 设置选择
					String betNum = "";
					for (int i = 0; i < list.size(); i++){
						betNum += AppUtils.padTwoDigits(list.get(i));
						if (i != list.size() - 1){
							betNum += ",";
						}
					}

					if (!isChase)
					{
						BuyListItemModel rm = new BuyListItemModel();
						rm.redNum = betNum;
						rm.blueNum = "";
						rm.playName = "任选7";
						rm.playCode = "106-07-01";
						rm.zhushu = 1;
						rm.money = rm.zhushu * 2;

						insertBetItem(editIndex, rm);
					}
					else
					{
						getChoosePart().getItem(0).getBallChooseView().selectNumbers(betNum.split(","));
					}
				}
			}
			else if (currentPlayCode.equals("106-08-01") || (currentPlayCode.equals("106-08-03") && !isChase))
			{
				// Same procedure with 8 distinct values per draw, filed as 任选8 under 106-08-01.
				for (int n = 0; n < multipleValue; n++){
					ArrayList<Integer> list = new ArrayList<Integer>();
					// Each accepted value leaves fewer values that pass the duplicate check, so
					// the later values of an 8-value draw take more tries on average.
					while (list.size() < 8){
						int num = randomIndex(11);
						boolean haveNum = false;
						for (int i = 0; i < list.size(); i++){
							if (num == list.get(i)){
								haveNum = true;
								break;
							}
						}
						if (!haveNum){
							list.add(num);
						}
					}
					Collections.sort(list);

					// 设置选择
					String betNum = "";
					for (int i = 0; i < list.size(); i++){
						betNum += AppUtils.padTwoDigits(list.get(i));
						if (i != list.size() - 1){
							betNum += ",";
						}
					}

					if (!isChase)
					{
						BuyListItemModel rm = new BuyListItemModel();
						rm.redNum = betNum;
						rm.blueNum = "";
						rm.playName = "任选8";
						rm.playCode = "106-08-01";
						rm.zhushu = 1;
						rm.money = rm.zhushu * 2;

						insertBetItem(editIndex, rm);
					}
					else
					{
						getChoosePart().getItem(0).getBallChooseView().selectNumbers(betNum.split(","));
					}
				}
			}
			else if (currentPlayCode.equals("106-11-01") || (currentPlayCode.equals("106-11-03") && !isChase))
			{
				// Draws 2 values like 任选2 but files them as 前2组选 under 106-11-01.
				for (int n = 0; n < multipleValue; n++){
					ArrayList<Integer> list = new ArrayList<Integer>();
					while (list.size() < 2){
						int num = randomIndex(11);
						boolean haveNum = false;
						for (int i = 0; i < list.size(); i++){
							if (num == list.get(i)){
								haveNum = true;
								break;
							}
						}
						if (!haveNum){
							list.add(num);
						}
					}
					Collections.sort(list);

					// 设置选择
					String betNum = "";
					for (int i = 0; i < list.size(); i++){
						betNum += AppUtils.padTwoDigits(list.get(i));
						if (i != list.size() - 1){
							betNum += ",";
						}
					}

					if (!isChase)
					{
						BuyListItemModel rm = new BuyListItemModel();
						rm.redNum = betNum;
						rm.blueNum = "";
						rm.playName = "前2组选";
						rm.playCode = "106-11-01";
						rm.zhushu = 1;
						rm.money = rm.zhushu * 2;

						insertBetItem(editIndex, rm);
					}
					else
					{
						getChoosePart().getItem(0).getBallChooseView().selectNumbers(betNum.split(","));
					}
				}
			}
			else if (currentPlayCode.equals("106-12-01") || (currentPlayCode.equals("106-12-03") && !isChase))
			{
				// Draws 3 values like 任选3 but files them as 前3组选 under 106-12-01.
				for (int n = 0; n < multipleValue; n++){
					ArrayList<Integer> list = new ArrayList<Integer>();
					while (list.size() < 3){
						int num = randomIndex(11);
						boolean haveNum = false;
						for (int i = 0; i < list.size(); i++){
							if (num == list.get(i)){
								haveNum = true;
								break;
							}
						}
						if (!haveNum){
							list.add(num);
						}
					}
					Collections.sort(list);

					// 设置选择
					String betNum = "";
					for (int i = 0; i < list.size(); i++){
						betNum += AppUtils.padTwoDigits(list.get(i));
						if (i != list.size() - 1){
							betNum += ",";
						}
					}

					if (!isChase)
					{
						BuyListItemModel rm = new BuyListItemModel();
						rm.redNum = betNum;
						rm.blueNum = "";
						rm.playName = "前3组选";
						rm.playCode = "106-12-01";
						rm.zhushu = 1;
						rm.money = rm.zhushu * 2;

						insertBetItem(editIndex, rm);
					}
					else
					{
						getChoosePart().getItem(0).getBallChooseView().selectNumbers(betNum.split(","));
					}
				}
			}
			else if (currentPlayCode.equals("106-01-01"))
			{
				// One value per pass with no duplicate check, since a single value has nothing to
				// collide with.
				for (int n = 0; n < multipleValue; n++){
					// 设置选择
					int i = randomIndex(11);
					if (!isChase)
					{
						BuyListItemModel rm = new BuyListItemModel();
						rm.redNum = AppUtils.padTwoDigits(i);
						rm.blueNum = "";
						rm.playName = "前1直选";
						rm.playCode = "106-01-01";
						rm.zhushu = 1;
						rm.money = rm.zhushu * 2;

						insertBetItem(editIndex, rm);
					}
					else
					{
						getChoosePart().getItem(0).getBallChooseView().selectNumbers(new String[] { i + "" });
					}
				}
			}
			else if (currentPlayCode.equals("106-09-01"))
			{
				// The two distinct values stay unsorted: the first belongs to board 0 and the
				// second to board 1, and their distinctness matches the rule accept enforces
				// across these boards.
				for (int n = 0; n < multipleValue; n++){
					ArrayList<Integer> list = new ArrayList<Integer>();
					while (list.size() < 2){
						int num = randomIndex(11);
						boolean haveNum = false;
						for (int i = 0; i < list.size(); i++){
							if (num == list.get(i)){
								haveNum = true;
								break;
							}
						}
						if (!haveNum){
							list.add(num);
						}
					}

					// 设置选择
					String betNum = "";
					for (int i = 0; i < list.size(); i++){
						betNum += AppUtils.padTwoDigits(list.get(i));
						if (i != list.size() - 1){
							betNum += ",";
						}
					}

					if (!isChase)
					{
						BuyListItemModel rm = new BuyListItemModel();
						rm.redNum = betNum;
						rm.blueNum = "";
						rm.playName = "前2直选";
						rm.playCode = "106-09-01";
						rm.zhushu = 1;
						rm.money = rm.zhushu * 2;

						insertBetItem(editIndex, rm);
					}
					else
					{
						BallChooseView ballChooseView1 = getChoosePart().getItem(0).getBallChooseView();
						BallChooseView ballChooseView2 = getChoosePart().getItem(1).getBallChooseView();
						// Each board receives exactly one value, in draw order.
						ballChooseView1.selectNumbers(new String[] { list.get(0) + "" });
						ballChooseView2.selectNumbers(new String[] { list.get(1) + "" });
					}
				}
			}
			else if (currentPlayCode.equals("106-10-01"))
			{
				// Three distinct unsorted values, one per board in draw order: a draw [9, 2, 5] is
				// joined as 9, 2, 5 for the list entry, or marks 9 on board 0, 2 on board 1 and 5
				// on board 2 when chasing.
				for (int n = 0; n < multipleValue; n++){
					ArrayList<Integer> list = new ArrayList<Integer>();
					while (list.size() < 3){
						int num = randomIndex(11);
						boolean haveNum = false;
						for (int i = 0; i < list.size(); i++){
							if (num == list.get(i)){
								haveNum = true;
								break;
							}
						}
						if (!haveNum){
							list.add(num);
						}
					}

					// 设置选择
					String betNum = "";
					for (int i = 0; i < list.size(); i++){
						betNum += AppUtils.padTwoDigits(list.get(i));
						if (i != list.size() - 1){
							betNum += ",";
						}
					}
					if (!isChase)
					{
						BuyListItemModel rm = new BuyListItemModel();
						rm.redNum = betNum;
						rm.blueNum = "";
						rm.playName = "前3直选";
						rm.playCode = "106-10-01";
						rm.zhushu = 1;
						rm.money = rm.zhushu * 2;

						insertBetItem(editIndex, rm);
					}
					else
					{
						// Three boards are fetched on each pass, so the current part must have
						// been built with three boards by onPlayCodeChanged.
						BallChooseView ballChooseView1 = getChoosePart().getItem(0).getBallChooseView();
						BallChooseView ballChooseView2 = getChoosePart().getItem(1).getBallChooseView();
						BallChooseView ballChooseView3 = getChoosePart().getItem(2).getBallChooseView();
						ballChooseView1.selectNumbers(new String[] { list.get(0) + "" });
						ballChooseView2.selectNumbers(new String[] { list.get(1) + "" });
						ballChooseView3.selectNumbers(new String[] { list.get(2) + "" });
					}
				}
			}

			// Only the list path touches buyListItems and refreshes it.
			if (!isChase){
				if (editIndex != -1)
				{
					// The edited entry is removed at editIndex shifted by multipleValue, the number of
					// entries just added. That index only points at the edited bet if every
					// addAutoBet call placed its entry in front of it.
					buyListItems.remove(multipleValue + editIndex);
				}
				// refreshBetList runs once after all passes and the removal, not once per inserted
				// entry.
				refreshBetList();
			}
		} catch (Exception e){
			// On an exception, entries already added stay in buyListItems and refreshBetList is
			// skipped.
			Log.e("iws", "addAutoNum e:" + e);
		}
	}

	/**
	 * Vetoes a tap before it changes a board: returning false leaves the ball as it was and shows
	 * a centred toast. Every refusal below also requires !item.isSel, so taking a pick back off is
	 * always allowed.
	 */
	@Override
	public final boolean accept(BallChooseItemModel item){
		// For the positional codes a number may be picked on only one board at a time: tapping 05
		// on board 1 while 05 is already picked on board 0 is refused.
		if (currentPlayCode.equals("106-09-01"))
		{
			BallChooseView ballChooseView1 = getChoosePart().getItem(0).getBallChooseView();
			BallChooseView ballChooseView2 = getChoosePart().getItem(1).getBallChooseView();

			ArrayList<String> selList1 = ballChooseView1.getSelectedTexts();
			ArrayList<String> selList2 = ballChooseView2.getSelectedTexts();

			// The tapped item's own board is searched too, but the item is not yet selected there,
			// so only other boards can cause the refusal.
			if (!item.isSel && (selList1.contains(item.textStr) || selList2.contains(item.textStr)))
			{
				AppUtils.showCenterToast(context, "不能选择重复号码");
				return false;
			}
		}
		else if (currentPlayCode.equals("106-10-01"))
		{
			// Same rule spread over three boards for 106-10-01.
			BallChooseView ballChooseView1 = getChoosePart().getItem(0).getBallChooseView();
			BallChooseView ballChooseView2 = getChoosePart().getItem(1).getBallChooseView();
			BallChooseView ballChooseView3 = getChoosePart().getItem(2).getBallChooseView();

			ArrayList<String> selList1 = ballChooseView1.getSelectedTexts();
			ArrayList<String> selList2 = ballChooseView2.getSelectedTexts();
			ArrayList<String> selList3 = ballChooseView3.getSelectedTexts();

			if (!item.isSel && (selList1.contains(item.textStr) || selList2.contains(item.textStr) || selList3.contains(item.textStr)))
			{
				AppUtils.showCenterToast(context, "不能选择重复号码");
				return false;
			}
		}
		else if (currentPlayCode.equals("106-02-01"))
		{
			// For the single any-of-N boards, the dan limit applies only while the last item of
			// board 0 is a tool in dan-setting mode (isTools, isDanTool and isDanToolSel);
			// otherwise every tap passes.
			BallChooseView ballChooseView = null;
			ballChooseView = getChoosePart().getItem(0).getBallChooseView();
			ArrayList<BallChooseItemModel> list = null;
			list = ballChooseView.getItems();
			
			// Requires board 0 to have items: on an empty list get(size - 1) throws, and accept
			// has no catch of its own.
			BallChooseItemModel tools = list.get(list.size() - 1);
			if (tools.isTools)
			{
				if (tools.isDanTool && tools.isDanToolSel)
				{
					int danCount = 0;
					// Counts selected balls marked dan; the tool item is part of the loop and
					// counts only if its own isSel and isDan are both set.
					for (BallChooseItemModel b : list)
					{
						if (b.isSel && b.isDan)
						{
							danCount++;
						}
					}
					// 任选2 allows at most 1 dan, so any dan already set blocks another pick while
					// dan mode is on.
					if (danCount > 0 && !item.isSel)
					{
						AppUtils.showCenterToast(context, "胆码最多只能选择1个");
						return false;
					}
				}
			}
		}
		else if (currentPlayCode.equals("106-03-01"))
		{
			// 任选3 caps dans at 2. Across these branches the cap is one less than the numbers a bet
			// needs, leaving at least one slot to be filled from tuo picks.
			BallChooseView ballChooseView = null;
			ballChooseView = getChoosePart().getItem(0).getBallChooseView();
			ArrayList<BallChooseItemModel> list = null;
			list = ballChooseView.getItems();
			
			BallChooseItemModel tools = list.get(list.size() - 1);
			if (tools.isTools)
			{
				if (tools.isDanTool && tools.isDanToolSel)
				{
					int danCount = 0;
					for (BallChooseItemModel b : list)
					{
						if (b.isSel && b.isDan)
						{
							danCount++;
						}
					}
					// With 2 dans already set the next pick is refused; with 1 it passes.
					if (danCount >= 2 && !item.isSel)
					{
						AppUtils.showCenterToast(context, "胆码最多只能选择2个");
						return false;
					}
				}
			}
		}
		else if (currentPlayCode.equals("106-04-01"))
		{
			// 任选4 caps dans at 3.
			BallChooseView ballChooseView = null;
			ballChooseView = getChoosePart().getItem(0).getBallChooseView();
			ArrayList<BallChooseItemModel> list = null;
			list = ballChooseView.getItems();
			
			BallChooseItemModel tools = list.get(list.size() - 1);
			if (tools.isTools)
			{
				if (tools.isDanTool && tools.isDanToolSel)
				{
					int danCount = 0;
					for (BallChooseItemModel b : list)
					{
						if (b.isSel && b.isDan)
						{
							danCount++;
						}
					}
					if (danCount >= 3 && !item.isSel)
					{
						AppUtils.showCenterToast(context, "胆码最多只能选择3个");
						return false;
					}
				}
			}
		}
		else if (currentPlayCode.equals("106-05-01"))
		{
			// 任选5 caps dans at 4.
			BallChooseView ballChooseView = null;
			ballChooseView = getChoosePart().getItem(0).getBallChooseView();
			ArrayList<BallChooseItemModel> list = null;
			list = ballChooseView.getItems();
			
			BallChooseItemModel tools = list.get(list.size() - 1);
			if (tools.isTools)
			{
				if (tools.isDanTool && tools.isDanToolSel)
				{
					int danCount = 0;
					for (BallChooseItemModel b : list)
					{
						if (b.isSel && b.isDan)
						{
							danCount++;
						}
					}
					if (danCount >= 4 && !item.isSel)
					{
						AppUtils.showCenterToast(context, "胆码最多只能选择4个");
						return false;
					}
				}
			}
		}
		else if (currentPlayCode.equals("106-06-01"))
		{
			// 任选6 caps dans at 5.
			BallChooseView ballChooseView = null;
			ballChooseView = getChoosePart().getItem(0).getBallChooseView();
			ArrayList<BallChooseItemModel> list = null;
			list = ballChooseView.getItems();
			
			BallChooseItemModel tools = list.get(list.size() - 1);
			if (tools.isTools)
			{
				if (tools.isDanTool && tools.isDanToolSel)
				{
					int danCount = 0;
					for (BallChooseItemModel b : list)
					{
						if (b.isSel && b.isDan)
						{
							danCount++;
						}
					}
					if (danCount >= 5 && !item.isSel)
					{
						AppUtils.showCenterToast(context, "胆码最多只能选择5个");
						return false;
					}
				}
			}
		}
		else if (currentPlayCode.equals("106-07-01"))
		{
			// 任选7 caps dans at 6.
			BallChooseView ballChooseView = null;
			ballChooseView = getChoosePart().getItem(0).getBallChooseView();
			ArrayList<BallChooseItemModel> list = null;
			list = ballChooseView.getItems();
			
			BallChooseItemModel tools = list.get(list.size() - 1);
			if (tools.isTools)
			{
				if (tools.isDanTool && tools.isDanToolSel)
				{
					int danCount = 0;
					for (BallChooseItemModel b : list)
					{
						if (b.isSel && b.isDan)
						{
							danCount++;
						}
					}
					if (danCount >= 6 && !item.isSel)
					{
						AppUtils.showCenterToast(context, "胆码最多只能选择6个");
						return false;
					}
				}
			}
		}
		else if (currentPlayCode.equals("106-08-01"))
		{
			// 任选8 caps dans at 7.
			BallChooseView ballChooseView = null;
			ballChooseView = getChoosePart().getItem(0).getBallChooseView();
			ArrayList<BallChooseItemModel> list = null;
			list = ballChooseView.getItems();
			
			BallChooseItemModel tools = list.get(list.size() - 1);
			if (tools.isTools)
			{
				if (tools.isDanTool && tools.isDanToolSel)
				{
					int danCount = 0;
					for (BallChooseItemModel b : list)
					{
						if (b.isSel && b.isDan)
						{
							danCount++;
						}
					}
					if (danCount >= 7 && !item.isSel)
					{
						AppUtils.showCenterToast(context, "胆码最多只能选择7个");
						return false;
					}
				}
			}
		}
		else if (currentPlayCode.equals("106-11-01"))
		{
			// 前2组选 caps dans at 1, the same rule as 任选2.
			BallChooseView ballChooseView = null;
			ballChooseView = getChoosePart().getItem(0).getBallChooseView();
			ArrayList<BallChooseItemModel> list = null;
			list = ballChooseView.getItems();
			
			BallChooseItemModel tools = list.get(list.size() - 1);
			if (tools.isTools)
			{
				if (tools.isDanTool && tools.isDanToolSel)
				{
					int danCount = 0;
					for (BallChooseItemModel b : list)
					{
						if (b.isSel && b.isDan)
						{
							danCount++;
						}
					}
					if (danCount > 0 && !item.isSel)
					{
						AppUtils.showCenterToast(context, "胆码最多只能选择1个");
						return false;
					}
				}
			}
		}
		else if (currentPlayCode.equals("106-12-01"))
		{
			// 前3组选 caps dans at 2, the same rule as 任选3.
			BallChooseView ballChooseView = null;
			ballChooseView = getChoosePart().getItem(0).getBallChooseView();
			ArrayList<BallChooseItemModel> list = null;
			list = ballChooseView.getItems();
			
			BallChooseItemModel tools = list.get(list.size() - 1);
			if (tools.isTools)
			{
				if (tools.isDanTool && tools.isDanToolSel)
				{
					int danCount = 0;
					for (BallChooseItemModel b : list)
					{
						if (b.isSel && b.isDan)
						{
							danCount++;
						}
					}
					if (danCount >= 2 && !item.isSel)
					{
						AppUtils.showCenterToast(context, "胆码最多只能选择2个");
						return false;
					}
				}
			}
		}
		// Codes with no rule above, such as 106-01-01 and every -03 code, accept every tap.
		return true;
	}

	/**
	 * Zeroes betCount before updateBetCount(false) so no stale count remains once the boards are
	 * cleared, then clears every board of the current part. placeBet and onChartReady both end
	 * with this call.
	 */
	@Override
	protected final void resetSelection(){
		try{
			betCount = 0;
			updateBetCount(false);
			getChoosePart().clearAll();
		} catch (Exception e){
			Log.e("iws", "cleanChooseNum e:" + e);
		}
	}

	/**
	 * Builds a fresh BuyChoosePartView for playCode and swaps it into chooseFrame. The board count
	 * it is created with (1, 2 or 3) is what every other method here assumes when it calls
	 * getItem. Single-mode boards get this activity as listener, while each dan-tuo board gets its
	 * own listener object built around it.
	 */
	@Override
	protected final void onPlayCodeChanged(String playCode){
		// Precondition: playCode must be one of the codes handled below, otherwise bcpv stays null
		// and the tool calls further down throw.
		BuyChoosePartView bcpv = null;
		// Any-of-N single boards: one board, no label, this activity as listener; the dan tool is
		// added after the branches.
		if (playCode.equals("106-02-01"))
		{
			bcpv = new BuyChoosePartView(context, 1);
			bcpv.getItem(0).setBalls(11, false, 1,null);
			// The first text is empty for single-mode boards, while the dan-tuo boards put 胆码 or
			// 拖码 there.
			bcpv.getItem(0).setTexts("", "猜中2个号 奖金6");
			bcpv.getItem(0).getBallChooseView().setChooseListener(this);
		}
		else if (playCode.equals("106-03-01"))
		{
			bcpv = new BuyChoosePartView(context, 1);
			bcpv.getItem(0).setBalls(11, false, 1,null);
			bcpv.getItem(0).setTexts("", "猜中3个号 奖金19");
			bcpv.getItem(0).getBallChooseView().setChooseListener(this);
		}
		else if (playCode.equals("106-04-01"))
		{
			bcpv = new BuyChoosePartView(context, 1);
			bcpv.getItem(0).setBalls(11, false, 1,null);
			bcpv.getItem(0).setTexts("", "猜中4个号 奖金78");
			bcpv.getItem(0).getBallChooseView().setChooseListener(this);
		}
		else if (playCode.equals("106-05-01"))
		{
			bcpv = new BuyChoosePartView(context, 1);
			bcpv.getItem(0).setBalls(11, false, 1,null);
			bcpv.getItem(0).setTexts("", "猜中5个号 奖金540");
			bcpv.getItem(0).getBallChooseView().setChooseListener(this);
		}
		else if (playCode.equals("106-06-01"))
		{
			bcpv = new BuyChoosePartView(context, 1);
			bcpv.getItem(0).setBalls(11, false, 1,null);
			bcpv.getItem(0).setTexts("", "至少选6个号 奖金90");
			bcpv.getItem(0).getBallChooseView().setChooseListener(this);
		}
		else if (playCode.equals("106-07-01"))
		{
			bcpv = new BuyChoosePartView(context, 1);
			bcpv.getItem(0).setBalls(11, false, 1,null);
			bcpv.getItem(0).setTexts("", "至少选7个号 奖金26");
			bcpv.getItem(0).getBallChooseView().setChooseListener(this);
		}
		else if (playCode.equals("106-08-01"))
		{
			bcpv = new BuyChoosePartView(context, 1);
			bcpv.getItem(0).setBalls(11, false, 1,null);
			bcpv.getItem(0).setTexts("", "至少选8个号 奖金9");
			bcpv.getItem(0).getBallChooseView().setChooseListener(this);
		}
		else if (playCode.equals("106-01-01"))
		{
			bcpv = new BuyChoosePartView(context, 1);
			// 106-01-01 passes the label 前一, the same label as board 0 of the positional codes.
			bcpv.getItem(0).setBalls(11, false, 1,"前一");
			bcpv.getItem(0).setTexts("", "猜前一位 奖金13");
			bcpv.getItem(0).getBallChooseView().setChooseListener(this);
		}
		else if (playCode.equals("106-09-01"))
		{
			// Two boards labelled 前一 and 前二; only board 0 carries the prize text, which is also
			// the board whose summary onBonusPlusLoaded edits.
			bcpv = new BuyChoosePartView(context, 2);
			bcpv.getItem(0).setBalls(11, false, 1,"前一");
			bcpv.getItem(0).setTexts("", "猜前二位 奖金130");
			bcpv.getItem(0).getBallChooseView().setChooseListener(this);

			bcpv.getItem(1).setBalls(11, false, 1,"前二");
			bcpv.getItem(1).setTexts("", "");
			bcpv.getItem(1).getBallChooseView().setChooseListener(this);
		}
		else if (playCode.equals("106-10-01"))
		{
			// Three boards labelled 前一, 前二 and 前三, with the prize text on board 0 only.
			bcpv = new BuyChoosePartView(context, 3);
			bcpv.getItem(0).setBalls(11, false, 1,"前一");
			bcpv.getItem(0).setTexts("", "猜前三位 奖金1170");
			bcpv.getItem(0).getBallChooseView().setChooseListener(this);

			bcpv.getItem(1).setBalls(11, false, 1, "前二");
			bcpv.getItem(1).setTexts("", "");
			bcpv.getItem(1).getBallChooseView().setChooseListener(this);

			bcpv.getItem(2).setBalls(11, false, 1, "前三");
			bcpv.getItem(2).setTexts("", "");
			bcpv.getItem(2).getBallChooseView().setChooseListener(this);
		}
		else if (playCode.equals("106-11-01"))
		{
			bcpv = new BuyChoosePartView(context, 1);
			// The group codes use setBallOptions instead of setBalls for their single board.
			bcpv.getItem(0).setBallOptions(11,true, false);
			bcpv.getItem(0).setTexts("", "猜前二位组合 奖金65");
			bcpv.getItem(0).getBallChooseView().setChooseListener(this);
		}
		else if (playCode.equals("106-12-01"))
		{
			bcpv = new BuyChoosePartView(context, 1);
			bcpv.getItem(0).setBallOptions(11,true, false);
			bcpv.getItem(0).setTexts("", "猜前三位组合 奖金195");
			bcpv.getItem(0).getBallChooseView().setChooseListener(this);
		}
		else if (playCode.equals("106-02-03"))
		{
			// Dan-tuo codes: board 0 is the dan board and board 1 the tuo board, each with a
			// listener class of its own built around this activity; updateDanTuoBetCount reads
			// them in that order.
			bcpv = new BuyChoosePartView(context, 2);
			bcpv.getItem(0).setBalls(11, false, 1,null);
			bcpv.getItem(0).setTexts("胆码", "认为必出的号码 选1个");
			bcpv.getItem(0).getBallChooseView().setChooseListener(new BuyJx11Xuan5MaxOneListener(this));

			bcpv.getItem(1).setBalls(11, false, 1,null);
			bcpv.getItem(1).setTexts("拖码", "认为可能出的号码 至少选2个");
			bcpv.getItem(1).getBallChooseView().setChooseListener(new BuyJx11Xuan5NoDuplicateListener6(this));
		}
		else if (playCode.equals("106-03-03"))
		{
			bcpv = new BuyChoosePartView(context, 2);
			bcpv.getItem(0).setBalls(11, false, 1,null);
			bcpv.getItem(0).setTexts("胆码", "认为必出的号码 选1-2个");
			bcpv.getItem(0).getBallChooseView().setChooseListener(new BuyJx11Xuan5MaxTwoListener2(this));

			bcpv.getItem(1).setBalls(11, false, 1,null);
			bcpv.getItem(1).setTexts("拖码", "认为可能出的号码 至少选2个");
			bcpv.getItem(1).getBallChooseView().setChooseListener(new BuyJx11Xuan5NoDuplicateListener7(this));
		}
		else if (playCode.equals("106-04-03"))
		{
			bcpv = new BuyChoosePartView(context, 2);
			bcpv.getItem(0).setBalls(11, false, 1,null);
			bcpv.getItem(0).setTexts("胆码", "认为必出的号码 选1-3个");
			bcpv.getItem(0).getBallChooseView().setChooseListener(new BuyJx11Xuan5MaxThreeListener(this));

			bcpv.getItem(1).setBalls(11, false, 1,null);
			bcpv.getItem(1).setTexts("拖码", "认为可能出的号码 至少选2个");
			bcpv.getItem(1).getBallChooseView().setChooseListener(new BuyJx11Xuan5NoDuplicateListener8(this));
		}
		else if (playCode.equals("106-05-03"))
		{
			bcpv = new BuyChoosePartView(context, 2);
			bcpv.getItem(0).setBalls(11, false, 1,null);
			bcpv.getItem(0).setTexts("胆码", "认为必出的号码 选1-4个");
			bcpv.getItem(0).getBallChooseView().setChooseListener(new Jx11Xuan4ChooseListener(this));

			bcpv.getItem(1).setBalls(11, false, 1,null);
			bcpv.getItem(1).setTexts("拖码", "认为可能出的号码 至少选2个");
			bcpv.getItem(1).getBallChooseView().setChooseListener(new Jx11DuplicateChooseListener(this));
		}
		else if (playCode.equals("106-06-03"))
		{
			bcpv = new BuyChoosePartView(context, 2);
			bcpv.getItem(0).setBalls(11, false, 1,null);
			bcpv.getItem(0).setTexts("胆码", "认为必出的号码 选1-5个");
			bcpv.getItem(0).getBallChooseView().setChooseListener(new Jx11Xuan5ChooseListener(this));

			bcpv.getItem(1).setBalls(11, false, 1,null);
			bcpv.getItem(1).setTexts("拖码", "认为可能出的号码 至少选2个");
			bcpv.getItem(1).getBallChooseView().setChooseListener(new BuyJx11Xuan5NoDuplicateListener1(this));
		}
		else if (playCode.equals("106-07-03"))
		{
			bcpv = new BuyChoosePartView(context, 2);
			bcpv.getItem(0).setBalls(11, false, 1,null);
			bcpv.getItem(0).setTexts("胆码", "认为必出的号码 选1-6个");
			bcpv.getItem(0).getBallChooseView().setChooseListener(new BuyJx11Xuan5MaxSixListener(this));

			bcpv.getItem(1).setBalls(11, false, 1,null);
			bcpv.getItem(1).setTexts("拖码", "认为可能出的号码 至少选2个");
			bcpv.getItem(1).getBallChooseView().setChooseListener(new BuyJx11Xuan5NoDuplicateListener2(this));
		}
		else if (playCode.equals("106-08-03"))
		{
			bcpv = new BuyChoosePartView(context, 2);
			bcpv.getItem(0).setBalls(11, false, 1, null);
			bcpv.getItem(0).setTexts("胆码", "认为必出的号码 选1-7个");
			bcpv.getItem(0).getBallChooseView().setChooseListener(new BuyJx11Xuan5MaxSevenListener(this));

			bcpv.getItem(1).setBalls(11, false, 1,null);
			bcpv.getItem(1).setTexts("拖码", "认为可能出的号码 至少选2个");
			bcpv.getItem(1).getBallChooseView().setChooseListener(new BuyJx11Xuan5NoDuplicateListener3(this));
		}
		else if (playCode.equals("106-11-03"))
		{
			bcpv = new BuyChoosePartView(context, 2);
			// 106-11-03 and 106-12-03 build both boards with setBallOptions, like their single
			// forms 106-11-01 and 106-12-01.
			bcpv.getItem(0).setBallOptions(11, true, false);
			bcpv.getItem(0).setTexts("胆码", "认为必出的号码 选1个");
			bcpv.getItem(0).getBallChooseView().setChooseListener(new BuyJx11Xuan5MaxOneListener2(this));

			bcpv.getItem(1).setBallOptions(11,true, false);
			bcpv.getItem(1).setTexts("拖码", "认为可能出的号码 至少选2个");
			bcpv.getItem(1).getBallChooseView().setChooseListener(new BuyJx11Xuan5NoDuplicateListener4(this));
		}
		else if (playCode.equals("106-12-03"))
		{
			bcpv = new BuyChoosePartView(context, 2);
			bcpv.getItem(0).setBallOptions(11, true, false);
			bcpv.getItem(0).setTexts("胆码", "认为必出的号码 选1-2个");
			bcpv.getItem(0).getBallChooseView().setChooseListener(new BuyJx11Xuan5MaxTwoListener(this));

			bcpv.getItem(1).setBallOptions(11,true, false);
			bcpv.getItem(1).setTexts("拖码", "认为可能出的号码 至少选2个");
			bcpv.getItem(1).getBallChooseView().setChooseListener(new BuyJx11Xuan5NoDuplicateListener5(this));
		}

		// addDanToolDefault runs after the board's balls are set; accept looks for the dan tool
		// through the last item of board 0, and onSelectionChanged and placeBet skip tool items
		// when counting.
		if (playCode.equals("106-02-01") || playCode.equals("106-03-01") || playCode.equals("106-04-01") || playCode.equals("106-05-01") || playCode.equals("106-06-01") || playCode.equals("106-07-01") || playCode.equals("106-08-01") || playCode.equals("106-11-01") || playCode.equals("106-12-01"))
		{
			bcpv.getItem(0).getBallChooseView().addDanToolDefault("设胆");
		}

		// 106-01-01 gets a 全选 tool and no dan tool, so it has no dan mode and accept places no
		// limit on it.
		if (playCode.equals("106-01-01"))
		{
			bcpv.getItem(0).getBallChooseView().addTool("全选");
		}

		// Every -03 code disables chasing and gives the tuo board a 全拖 tool; every other code
		// enables chasing, so switching codes always sets the flag again.
		if (playCode.equals("106-02-03") || playCode.equals("106-03-03") || playCode.equals("106-04-03") || playCode.equals("106-05-03") || playCode.equals("106-06-03") || playCode.equals("106-07-03") || playCode.equals("106-08-03") || playCode.equals("106-11-03") || playCode.equals("106-12-03"))
		{
			super.setChaseEnabled(false);
			bcpv.getItem(1).getBallChooseView().addTool("全拖");
		}
		else
		{
			super.setChaseEnabled(true);
		}
		// The old part is removed before the new one is added, so chooseFrame holds one part at a
		// time and getChoosePart users see the new layout.
		chooseFrame.removeAllViews();
		chooseFrame.addView(bcpv);
	}
	
	/**
	 * Turns the current boards into one bet-list entry through setBetItem(editIndex, ...), then
	 * refreshes the list, toggles the panel and clears the boards. A failed check shows a toast
	 * and returns early, which skips the closing toggleChoosePanel and resetSelection, so the
	 * picks stay on the boards for correction.
	 */
	@Override
	protected final void placeBet(){
		try{
			BuyChoosePartView bcpv = getChoosePart();
			// -1 when no entry is being edited; every branch passes this same index to setBetItem.
			int editIndex = findEditedBetIndex();
			if (currentPlayCode.equals("106-02-01"))
			{
				BallChooseView ballChooseView = null;
				ballChooseView = bcpv.getItem(0).getBallChooseView();
				ArrayList<String> selList = ballChooseView.getSelectedTexts();

				// Nothing picked, entries already listed and no edit in progress: only
				// toggleChoosePanel is called and no entry is made. With an empty bet list the
				// method goes on to the count checks and shows their toast instead.
				if (ballChooseView.getSelectedCount() == 0 && buyListItems.size() > 0 && editIndex == -1)
				{
					toggleChoosePanel();
					return;
				}
				
				ArrayList<BallChooseItemModel> list = null;
				list = ballChooseView.getItems();

				ArrayList<String> danList = new ArrayList<String>();
				ArrayList<String> tuoList = new ArrayList<String>();
				boolean didnt = false;
				// Splits the picks of board 0 into dan and tuo lists; didnt becomes true once a
				// pick is marked dan and selects the dan-tuo path.
				for (BallChooseItemModel b : list)
				{
					// Both tool kinds are skipped, so the 设胆 tool never ends up in either list.
					if (b.isTools || b.isDanTool)
					{
						// ignore
					}
					else
					{
						if (b.isSel)
						{
							if (b.isDan)
							{
								danList.add(b.textStr);
								didnt = true;
							}
							else
							{
								tuoList.add(b.textStr);
							}
						}
					}
				}
				
				if (didnt)
				{
					// betCount comes from onSelectionChanged, where dans fill slots; 0 here
					// refuses the entry.
					if (betCount <= 0)
					{
						AppUtils.showCenterToast(context, "至少选择1注");
						return;
					}
					
					// Builds "dan@tuo" text: dans 03 and tuos 05, 08 give "03@05,08".
					String numbers = "";
					for (int i = 0; i < danList.size(); i++)
					{
						numbers += danList.get(i);
						if (i != danList.size() - 1)
						{
							numbers += ",";
						}
					}
					// danList is not empty on this path, since didnt is set only when a dan is
					// added, so the text always starts with at least one dan before the @.
					numbers += "@";
					for (int i = 0; i < tuoList.size(); i++)
					{
						numbers += tuoList.get(i);
						if (i != tuoList.size() - 1)
						{
							numbers += ",";
						}
					}
					
					BuyListItemModel rm = new BuyListItemModel();
					rm.redNum = numbers;
					rm.blueNum = "";
					rm.playName = "任选2胆拖";
					rm.playCode = "106-02-03";	
					// split with limit -1 keeps a trailing empty part, so index 1 exists even with
					// no tuo picked: "03@" splits into ["03", ""] rather than ["03"].
					rm.showNum = "<font color=\"#d24c0a\">胆：" + numbers.split("@", -1)[0] + "</font>"
							+ "<br/>  <font color=\"#d24c0a\">拖：" + numbers.split("@", -1)[1] + "</font>";
					rm.zhushu = betCount;
					rm.money = rm.zhushu * 2;
					rm.orderissueattach = "胆拖样式1";
					setBetItem(editIndex, rm);
				}
				else
				{
					// Without dan picks 任选2 needs at least 2 numbers; fewer shows a toast and
					// returns before any entry is made.
					if (ballChooseView.getSelectedCount() < 2)
					{
						AppUtils.showCenterToast(context, "选号个数必须大于2个");
						return;
					}
					
					String numbers = "";
					// selList was read from getSelectedTexts before the dan split, so on this
					// plain path it holds every picked ball.
					for (int i = 0; i < selList.size(); i++)
					{
						numbers += selList.get(i);
						if (i != selList.size() - 1)
						{
							numbers += ",";
						}
					}

					BuyListItemModel rm = new BuyListItemModel();
					rm.redNum = numbers;
					rm.blueNum = "";
					rm.playName = "任选2";
					// A betCount of 1 files the single code 106-02-01; any other count files
					// 106-02-02. Example: 3 picks with betCount 3 give 106-02-02 and money 6.
					if (betCount == 1)
					{
						rm.playCode = "106-02-01";
					}
					else
					{
						rm.playCode = "106-02-02";
					}
					rm.zhushu = betCount;
					rm.money = rm.zhushu * 2;
					setBetItem(editIndex, rm);
				}
				// Runs for both the dan and the plain path once setBetItem has been called.
				refreshBetList();
			}
			else if (currentPlayCode.equals("106-03-01"))
			{
				// Same flow as the 任选2 branch: 3 is the plain minimum, dan entries use 106-03-03,
				// and plain entries use 106-03-01 or 106-03-02 by betCount.
				BallChooseView ballChooseView = null;
				ballChooseView = bcpv.getItem(0).getBallChooseView();
				ArrayList<String> selList = ballChooseView.getSelectedTexts();

				if (ballChooseView.getSelectedCount() == 0 && buyListItems.size() > 0 && editIndex == -1)
				{
					toggleChoosePanel();
					return;
				}
				
				ArrayList<BallChooseItemModel> list = null;
				list = ballChooseView.getItems();

				ArrayList<String> danList = new ArrayList<String>();
				ArrayList<String> tuoList = new ArrayList<String>();
				boolean didnt = false;
				for (BallChooseItemModel b : list)
				{
					if (b.isTools || b.isDanTool)
					{
						// ignore
					}
					else
					{
						if (b.isSel)
						{
							if (b.isDan)
							{
								danList.add(b.textStr);
								didnt = true;
							}
							else
							{
								tuoList.add(b.textStr);
							}
						}
					}
				}
				
				if (didnt)
				{
					if (betCount <= 0)
					{
						AppUtils.showCenterToast(context, "至少选择1注");
						return;
					}
					
					String numbers = "";
					for (int i = 0; i < danList.size(); i++)
					{
						numbers += danList.get(i);
						if (i != danList.size() - 1)
						{
							numbers += ",";
						}
					}
					numbers += "@";
					for (int i = 0; i < tuoList.size(); i++)
					{
						numbers += tuoList.get(i);
						if (i != tuoList.size() - 1)
						{
							numbers += ",";
						}
					}
					
					BuyListItemModel rm = new BuyListItemModel();
					rm.redNum = numbers;
					rm.blueNum = "";
					rm.playName = "任选3胆拖";
					rm.playCode = "106-03-03";	
					rm.showNum = "<font color=\"#d24c0a\">胆：" + numbers.split("@", -1)[0] + "</font>"
							+ "<br/>  <font color=\"#d24c0a\">拖：" + numbers.split("@", -1)[1] + "</font>";
					rm.zhushu = betCount;
					rm.money = rm.zhushu * 2;
					rm.orderissueattach = "胆拖样式1";
					setBetItem(editIndex, rm);
				}
				else
				{
					// Fewer than 3 plain picks stop here with a toast.
					if (ballChooseView.getSelectedCount() < 3)
					{
						AppUtils.showCenterToast(context, "选号个数必须大于3个");
						return;
					}
					
					String numbers = "";
					for (int i = 0; i < selList.size(); i++)
					{
						numbers += selList.get(i);
						if (i != selList.size() - 1)
						{
							numbers += ",";
						}
					}

					BuyListItemModel rm = new BuyListItemModel();
					rm.redNum = numbers;
					rm.blueNum = "";
					rm.playName = "任选3";
					if (betCount == 1)
					{
						rm.playCode = "106-03-01";
					}
					else
					{
						rm.playCode = "106-03-02";
					}
					rm.zhushu = betCount;
					rm.money = rm.zhushu * 2;
					setBetItem(editIndex, rm);	
				}
				refreshBetList();
			}
			else if (currentPlayCode.equals("106-04-01"))
			{
				// Same flow for 任选4: plain minimum 4, codes 106-04-01, 106-04-02 and 106-04-03.
				BallChooseView ballChooseView = null;
				ballChooseView = bcpv.getItem(0).getBallChooseView();
				ArrayList<String> selList = ballChooseView.getSelectedTexts();

				if (ballChooseView.getSelectedCount() == 0 && buyListItems.size() > 0 && editIndex == -1)
				{
					toggleChoosePanel();
					return;
				}
				
				ArrayList<BallChooseItemModel> list = null;
				list = ballChooseView.getItems();

				ArrayList<String> danList = new ArrayList<String>();
				ArrayList<String> tuoList = new ArrayList<String>();
				boolean didnt = false;
				for (BallChooseItemModel b : list)
				{
					if (b.isTools || b.isDanTool)
					{
						// ignore
					}
					else
					{
						if (b.isSel)
						{
							if (b.isDan)
							{
								danList.add(b.textStr);
								didnt = true;
							}
							else
							{
								tuoList.add(b.textStr);
							}
						}
					}
				}
				
				if (didnt)
				{
					if (betCount <= 0)
					{
						AppUtils.showCenterToast(context, "至少选择1注");
						return;
					}
					
					String numbers = "";
					for (int i = 0; i < danList.size(); i++)
					{
						numbers += danList.get(i);
						if (i != danList.size() - 1)
						{
							numbers += ",";
						}
					}
					numbers += "@";
					for (int i = 0; i < tuoList.size(); i++)
					{
						numbers += tuoList.get(i);
						if (i != tuoList.size() - 1)
						{
							numbers += ",";
						}
					}
					
					BuyListItemModel rm = new BuyListItemModel();
					rm.redNum = numbers;
					rm.blueNum = "";
					rm.playName = "任选4胆拖";
					rm.playCode = "106-04-03";
					rm.showNum = "<font color=\"#d24c0a\">胆：" + numbers.split("@", -1)[0] + "</font>"
							+ "<br/>  <font color=\"#d24c0a\">拖：" + numbers.split("@", -1)[1] + "</font>";
					rm.zhushu = betCount;
					rm.money = rm.zhushu * 2;
					rm.orderissueattach = "胆拖样式1";
					setBetItem(editIndex, rm);
				}
				else
				{
					if (ballChooseView.getSelectedCount() < 4)
					{
						AppUtils.showCenterToast(context, "选号个数必须大于4个");
						return;
					}
					
					String numbers = "";
					for (int i = 0; i < selList.size(); i++)
					{
						numbers += selList.get(i);
						if (i != selList.size() - 1)
						{
							numbers += ",";
						}
					}

					BuyListItemModel rm = new BuyListItemModel();
					rm.redNum = numbers;
					rm.blueNum = "";
					rm.playName = "任选4";
					if (betCount == 1)
					{
						rm.playCode = "106-04-01";
					}
					else
					{
						rm.playCode = "106-04-02";	
					}
					rm.zhushu = betCount;
					rm.money = rm.zhushu * 2;
					setBetItem(editIndex, rm);
				}
				refreshBetList();
			}
			else if (currentPlayCode.equals("106-05-01"))
			{
				// Same flow for 任选5: plain minimum 5, codes 106-05-01, 106-05-02 and 106-05-03.
				BallChooseView ballChooseView = null;
				ballChooseView = bcpv.getItem(0).getBallChooseView();
				ArrayList<String> selList = ballChooseView.getSelectedTexts();

				if (ballChooseView.getSelectedCount() == 0 && buyListItems.size() > 0 && editIndex == -1)
				{
					toggleChoosePanel();
					return;
				}
				
				ArrayList<BallChooseItemModel> list = null;
				list = ballChooseView.getItems();

				ArrayList<String> danList = new ArrayList<String>();
				ArrayList<String> tuoList = new ArrayList<String>();
				boolean didnt = false;
				for (BallChooseItemModel b : list)
				{
					if (b.isTools || b.isDanTool)
					{
						// ignore
					}
					else
					{
						if (b.isSel)
						{
							if (b.isDan)
							{
								danList.add(b.textStr);
								didnt = true;
							}
							else
							{
								tuoList.add(b.textStr);
							}
						}
					}
				}
				
				if (didnt)
				{
					if (betCount <= 0)
					{
						AppUtils.showCenterToast(context, "至少选择1注");
						return;
					}
					
					String numbers = "";
					for (int i = 0; i < danList.size(); i++)
					{
						numbers += danList.get(i);
						if (i != danList.size() - 1)
						{
							numbers += ",";
						}
					}
					numbers += "@";
					for (int i = 0; i < tuoList.size(); i++)
					{
						numbers += tuoList.get(i);
						if (i != tuoList.size() - 1)
						{
							numbers += ",";
						}
					}
					
					BuyListItemModel rm = new BuyListItemModel();
					rm.redNum = numbers;
					rm.blueNum = "";
					rm.playName = "任选5胆拖";
					rm.playCode = "106-05-03";	
					rm.showNum = "<font color=\"#d24c0a\">胆：" + numbers.split("@", -1)[0] + "</font>"
							+ "<br/>  <font color=\"#d24c0a\">拖：" + numbers.split("@", -1)[1] + "</font>";
					rm.zhushu = betCount;
					rm.money = rm.zhushu * 2;
					rm.orderissueattach = "胆拖样式1";
					setBetItem(editIndex, rm);
				}
				else
				{
					if (ballChooseView.getSelectedCount() < 5)
					{
						AppUtils.showCenterToast(context, "选号个数必须大于5个");
						return;
					}
					
					String numbers = "";
					for (int i = 0; i < selList.size(); i++)
					{
						numbers += selList.get(i);
						if (i != selList.size() - 1)
						{
							numbers += ",";
						}
					}

					BuyListItemModel rm = new BuyListItemModel();
					rm.redNum = numbers;
					rm.blueNum = "";
					rm.playName = "任选5";
					if (betCount == 1)
					{
						rm.playCode = "106-05-01";
					}
					else
					{
						rm.playCode = "106-05-02";
					}
					rm.zhushu = betCount;
					rm.money = rm.zhushu * 2;
					setBetItem(editIndex, rm);
				}
				refreshBetList();
				
			}
			else if (currentPlayCode.equals("106-06-01"))
			{
				// Same flow for 任选6: plain minimum 6, codes 106-06-01, 106-06-02 and 106-06-03.
				BallChooseView ballChooseView = null;
				ballChooseView = bcpv.getItem(0).getBallChooseView();
				ArrayList<String> selList = ballChooseView.getSelectedTexts();

				if (ballChooseView.getSelectedCount() == 0 && buyListItems.size() > 0 && editIndex == -1)
				{
					toggleChoosePanel();
					return;
				}
				
				ArrayList<BallChooseItemModel> list = null;
				list = ballChooseView.getItems();

				ArrayList<String> danList = new ArrayList<String>();
				ArrayList<String> tuoList = new ArrayList<String>();
				boolean didnt = false;
				for (BallChooseItemModel b : list)
				{
					if (b.isTools || b.isDanTool)
					{
						// ignore
					}
					else
					{
						if (b.isSel)
						{
							if (b.isDan)
							{
								danList.add(b.textStr);
								didnt = true;
							}
							else
							{
								tuoList.add(b.textStr);
							}
						}
					}
				}
				
				if (didnt)
				{
					if (betCount <= 0)
					{
						AppUtils.showCenterToast(context, "至少选择1注");
						return;
					}
					
					String numbers = "";
					for (int i = 0; i < danList.size(); i++)
					{
						numbers += danList.get(i);
						if (i != danList.size() - 1)
						{
							numbers += ",";
						}
					}
					numbers += "@";
					for (int i = 0; i < tuoList.size(); i++)
					{
						numbers += tuoList.get(i);
						if (i != tuoList.size() - 1)
						{
							numbers += ",";
						}
					}
					
					BuyListItemModel rm = new BuyListItemModel();
					rm.redNum = numbers;
					rm.blueNum = "";
					rm.playName = "任选6胆拖";
					rm.playCode = "106-06-03";
					rm.showNum = "<font color=\"#d24c0a\">胆：" + numbers.split("@", -1)[0] + "</font>"
							+ "<br/>  <font color=\"#d24c0a\">拖：" + numbers.split("@", -1)[1] + "</font>";
					rm.zhushu = betCount;
					rm.money = rm.zhushu * 2;
					rm.orderissueattach = "胆拖样式1";
					setBetItem(editIndex, rm);
				}
				else
				{
					if (ballChooseView.getSelectedCount() < 6)
					{
						AppUtils.showCenterToast(context, "选号个数必须大于6个");
						return;
					}
					
					String numbers = "";
					for (int i = 0; i < selList.size(); i++)
					{
						numbers += selList.get(i);
						if (i != selList.size() - 1)
						{
							numbers += ",";
						}
					}
					
					BuyListItemModel rm = new BuyListItemModel();
					rm.redNum = numbers;
					rm.blueNum = "";
					rm.playName = "任选6";
					if (betCount == 1)
					{
						rm.playCode = "106-06-01";
					}
					else
					{
						rm.playCode = "106-06-02";
					}
					rm.zhushu = betCount;
					rm.money = rm.zhushu * 2;
					setBetItem(editIndex, rm);
				}
				refreshBetList();
			}
			else if (currentPlayCode.equals("106-07-01"))
			{
				// Same flow for 任选7: plain minimum 7, codes 106-07-01, 106-07-02 and 106-07-03.
				BallChooseView ballChooseView = null;
				ballChooseView = bcpv.getItem(0).getBallChooseView();
				ArrayList<String> selList = ballChooseView.getSelectedTexts();

				if (ballChooseView.getSelectedCount() == 0 && buyListItems.size() > 0 && editIndex == -1)
				{
					toggleChoosePanel();
					return;
				}
				
				ArrayList<BallChooseItemModel> list = null;
				list = ballChooseView.getItems();

				ArrayList<String> danList = new ArrayList<String>();
				ArrayList<String> tuoList = new ArrayList<String>();
				boolean didnt = false;
				for (BallChooseItemModel b : list)
				{
					if (b.isTools || b.isDanTool)
					{
						// ignore
					}
					else
					{
						if (b.isSel)
						{
							if (b.isDan)
							{
								danList.add(b.textStr);
								didnt = true;
							}
							else
							{
								tuoList.add(b.textStr);
							}
						}
					}
				}
				
				if (didnt)
				{
					if (betCount <= 0)
					{
						AppUtils.showCenterToast(context, "至少选择1注");
						return;
					}
					
					String numbers = "";
					for (int i = 0; i < danList.size(); i++)
					{
						numbers += danList.get(i);
						if (i != danList.size() - 1)
						{
							numbers += ",";
						}
					}
					numbers += "@";
					for (int i = 0; i < tuoList.size(); i++)
					{
						numbers += tuoList.get(i);
						if (i != tuoList.size() - 1)
						{
							numbers += ",";
						}
					}
					
					BuyListItemModel rm = new BuyListItemModel();
					rm.redNum = numbers;
					rm.blueNum = "";
					rm.playName = "任选7胆拖";
					rm.playCode = "106-07-03";
					rm.showNum = "<font color=\"#d24c0a\">胆：" + numbers.split("@", -1)[0] + "</font>"
							+ "<br/>  <font color=\"#d24c0a\">拖：" + numbers.split("@", -1)[1] + "</font>";
					rm.zhushu = betCount;
					rm.money = rm.zhushu * 2;
					rm.orderissueattach = "胆拖样式1";
					setBetItem(editIndex, rm);
				}
				else
				{
					if (ballChooseView.getSelectedCount() < 7)
					{
						AppUtils.showCenterToast(context, "选号个数必须大于7个");
						return;
					}
					
					String numbers = "";
					for (int i = 0; i < selList.size(); i++)
					{
						numbers += selList.get(i);
						if (i != selList.size() - 1)
						{
							numbers += ",";
						}
					}

					BuyListItemModel rm = new BuyListItemModel();
					rm.redNum = numbers;
					rm.blueNum = "";
					rm.playName = "任选7";
					if (betCount == 1)
					{
						rm.playCode = "106-07-01";
					}
					else
					{
						rm.playCode = "106-07-02";
					}
					rm.zhushu = betCount;
					rm.money = rm.zhushu * 2;
					setBetItem(editIndex, rm);
				}
				refreshBetList();
			}
			else if (currentPlayCode.equals("106-08-01"))
			{
				// Same flow for 任选8: plain minimum 8, codes 106-08-01, 106-08-02 and 106-08-03.
				BallChooseView ballChooseView = null;
				ballChooseView = bcpv.getItem(0).getBallChooseView();
				ArrayList<String> selList = ballChooseView.getSelectedTexts();

				if (ballChooseView.getSelectedCount() == 0 && buyListItems.size() > 0 && editIndex == -1)
				{
					toggleChoosePanel();
					return;
				}
				
				ArrayList<BallChooseItemModel> list = null;
				list = ballChooseView.getItems();

				ArrayList<String> danList = new ArrayList<String>();
				ArrayList<String> tuoList = new ArrayList<String>();
				boolean didnt = false;
				for (BallChooseItemModel b : list)
				{
					if (b.isTools || b.isDanTool)
					{
						// ignore
					}
					else
					{
						if (b.isSel)
						{
							if (b.isDan)
							{
								danList.add(b.textStr);
								didnt = true;
							}
							else
							{
								tuoList.add(b.textStr);
							}
						}
					}
				}
				
				if (didnt)
				{
					if (betCount <= 0)
					{
						AppUtils.showCenterToast(context, "至少选择1注");
						return;
					}
					
					String numbers = "";
					for (int i = 0; i < danList.size(); i++)
					{
						numbers += danList.get(i);
						if (i != danList.size() - 1)
						{
							numbers += ",";
						}
					}
					numbers += "@";
					for (int i = 0; i < tuoList.size(); i++)
					{
						numbers += tuoList.get(i);
						if (i != tuoList.size() - 1)
						{
							numbers += ",";
						}
					}
					
					BuyListItemModel rm = new BuyListItemModel();
					rm.redNum = numbers;
					rm.blueNum = "";
					rm.playName = "任选8胆拖";
					rm.playCode = "106-08-03";
					rm.showNum = "<font color=\"#d24c0a\">胆：" + numbers.split("@", -1)[0] + "</font>"
							+ "<br/>  <font color=\"#d24c0a\">拖：" + numbers.split("@", -1)[1] + "</font>";
					rm.zhushu = betCount;
					rm.money = rm.zhushu * 2;
					rm.orderissueattach = "胆拖样式1";
					setBetItem(editIndex, rm);
				}
				else
				{
					// Exactly 8 plain picks is the smallest accepted selection for 任选8.
					if (ballChooseView.getSelectedCount() < 8)
					{
						AppUtils.showCenterToast(context, "选号个数必须大于等于8个");
						return;
					}
					
					String numbers = "";
					for (int i = 0; i < selList.size(); i++)
					{
						numbers += selList.get(i);
						if (i != selList.size() - 1)
						{
							numbers += ",";
						}
					}
					
					BuyListItemModel rm = new BuyListItemModel();
					rm.redNum = numbers;
					rm.blueNum = "";
					rm.playName = "任选8";
					if (betCount == 1)
					{
						rm.playCode = "106-08-01";
					}
					else
					{
						rm.playCode = "106-08-02";
					}
					rm.zhushu = betCount;
					rm.money = rm.zhushu * 2;
					setBetItem(editIndex, rm);
				}
				refreshBetList();
			}
			else if (currentPlayCode.equals("106-01-01"))
			{
				// 106-01-01 has no dan path: at least one pick is needed, and betCount 1 files
				// 106-01-01 while more picks file 106-01-02.
				BallChooseView ballChooseView = null;
				ballChooseView = bcpv.getItem(0).getBallChooseView();
				ArrayList<String> selList = ballChooseView.getSelectedTexts();

				if (ballChooseView.getSelectedCount() == 0 && buyListItems.size() > 0 && editIndex == -1)
				{
					toggleChoosePanel();
					return;
				}
				
				// 检查选号个数
				if (ballChooseView.getSelectedCount() <=0 )
				{
					// The earlier empty check only toggles when entries exist, so with an empty
					// bet list an empty board reaches this toast.
					AppUtils.showCenterToast(context, "选号个数必须大于1个");
					return;
				}
				
				String numbers = "";
				for (int i = 0; i < selList.size(); i++)
				{
					numbers += selList.get(i);
					if (i != selList.size() - 1)
					{
						numbers += ",";
					}
				}
				
				BuyListItemModel rm = new BuyListItemModel();
				rm.redNum = numbers;
				rm.blueNum = "";
				rm.playName = "前1直选";
				// Each pick is one bet here, so 4 picks give betCount 4, code 106-01-02 and money
				// 8.
				if (betCount == 1)
				{
					rm.playCode = "106-01-01";
				}
				else
				{
					rm.playCode = "106-01-02";
				}
				rm.zhushu = betCount;
				rm.money = rm.zhushu * 2;
				setBetItem(editIndex, rm);
				refreshBetList();
			}
			else if (currentPlayCode.equals("106-11-01"))
			{
				// Same flow as 任选2 for 前2组选: plain minimum 2, codes 106-11-01, 106-11-02 and
				// 106-11-03.
				BallChooseView ballChooseView = null;
				ballChooseView = bcpv.getItem(0).getBallChooseView();
				ArrayList<String> selList = ballChooseView.getSelectedTexts();

				if (ballChooseView.getSelectedCount() == 0 && buyListItems.size() > 0 && editIndex == -1)
				{
					toggleChoosePanel();
					return;
				}
				
				ArrayList<BallChooseItemModel> list = null;
				list = ballChooseView.getItems();

				ArrayList<String> danList = new ArrayList<String>();
				ArrayList<String> tuoList = new ArrayList<String>();
				boolean didnt = false;
				for (BallChooseItemModel b : list)
				{
					if (b.isTools || b.isDanTool)
					{
						// ignore
					}
					else
					{
						if (b.isSel)
						{
							if (b.isDan)
							{
								danList.add(b.textStr);
								didnt = true;
							}
							else
							{
								tuoList.add(b.textStr);
							}
						}
					}
				}
				
				if (didnt)
				{
					if (betCount <= 0)
					{
						AppUtils.showCenterToast(context, "至少选择1注");
						return;
					}
					
					String numbers = "";
					for (int i = 0; i < danList.size(); i++)
					{
						numbers += danList.get(i);
						if (i != danList.size() - 1)
						{
							numbers += ",";
						}
					}
					numbers += "@";
					for (int i = 0; i < tuoList.size(); i++)
					{
						numbers += tuoList.get(i);
						if (i != tuoList.size() - 1)
						{
							numbers += ",";
						}
					}
					
					BuyListItemModel rm = new BuyListItemModel();
					rm.redNum = numbers;
					rm.blueNum = "";
					rm.playName = "前2组选胆拖";
					rm.playCode = "106-11-03";		
					rm.showNum = "<font color=\"#d24c0a\">胆：" + numbers.split("@", -1)[0] + "</font>"
							+ "<br/>  <font color=\"#d24c0a\">拖：" + numbers.split("@", -1)[1] + "</font>";
					rm.zhushu = betCount;
					rm.money = rm.zhushu * 2;
					rm.orderissueattach = "胆拖样式1";
					setBetItem(editIndex, rm);
				}
				else
				{
					if (ballChooseView.getSelectedCount() < 2)
					{
						AppUtils.showCenterToast(context, "选号个数必须大于2个");
						return;
					}

					String numbers = "";
					for (int i = 0; i < selList.size(); i++)
					{
						numbers += selList.get(i);
						if (i != selList.size() - 1)
						{
							numbers += ",";
						}
					}
					
					BuyListItemModel rm = new BuyListItemModel();
					rm.redNum = numbers;
					rm.blueNum = "";
					rm.playName = "前2组选";
					if (betCount == 1)
					{
						rm.playCode = "106-11-01";
					}
					else
					{
						rm.playCode = "106-11-02";
					}
					rm.zhushu = betCount;
					rm.money = rm.zhushu * 2;
					setBetItem(editIndex, rm);
				}
				refreshBetList();
			}
			else if (currentPlayCode.equals("106-12-01"))
			{
				// Same flow as 任选3 for 前3组选: plain minimum 3, codes 106-12-01, 106-12-02 and
				// 106-12-03.
				BallChooseView ballChooseView = null;
				ballChooseView = bcpv.getItem(0).getBallChooseView();
				ArrayList<String> selList = ballChooseView.getSelectedTexts();

				if (ballChooseView.getSelectedCount() == 0 && buyListItems.size() > 0 && editIndex == -1)
				{
					toggleChoosePanel();
					return;
				}
				
				ArrayList<BallChooseItemModel> list = null;
				list = ballChooseView.getItems();

				ArrayList<String> danList = new ArrayList<String>();
				ArrayList<String> tuoList = new ArrayList<String>();
				boolean didnt = false;
				for (BallChooseItemModel b : list)
				{
					if (b.isTools || b.isDanTool)
					{
						// ignore
					}
					else
					{
						if (b.isSel)
						{
							if (b.isDan)
							{
								danList.add(b.textStr);
								didnt = true;
							}
							else
							{
								tuoList.add(b.textStr);
							}
						}
					}
				}
				
				if (didnt)
				{
					if (betCount <= 0)
					{
						AppUtils.showCenterToast(context, "至少选择1注");
						return;
					}
					
					String numbers = "";
					for (int i = 0; i < danList.size(); i++)
					{
						numbers += danList.get(i);
						if (i != danList.size() - 1)
						{
							numbers += ",";
						}
					}
					numbers += "@";
					for (int i = 0; i < tuoList.size(); i++)
					{
						numbers += tuoList.get(i);
						if (i != tuoList.size() - 1)
						{
							numbers += ",";
						}
					}
					
					BuyListItemModel rm = new BuyListItemModel();
					rm.redNum = numbers;
					rm.blueNum = "";
					rm.playName = "前3组选胆拖";
					rm.playCode = "106-12-03";	
					rm.showNum = "<font color=\"#d24c0a\">胆：" + numbers.split("@", -1)[0] + "</font>"
							+ "<br/>  <font color=\"#d24c0a\">拖：" + numbers.split("@", -1)[1] + "</font>";
					rm.zhushu = betCount;
					rm.money = rm.zhushu * 2;
					rm.orderissueattach = "胆拖样式1";
					setBetItem(editIndex, rm);
				}
				else
				{
					if (ballChooseView.getSelectedCount() < 3)
					{
						AppUtils.showCenterToast(context, "选号个数必须大于3个");
						return;
					}
					
					String numbers = "";
					for (int i = 0; i < selList.size(); i++)
					{
						numbers += selList.get(i);
						if (i != selList.size() - 1)
						{
							numbers += ",";
						}
					}

					BuyListItemModel rm = new BuyListItemModel();
					rm.redNum = numbers;
					rm.blueNum = "";
					rm.playName = "前3组选";
					if (betCount == 1)
					{
						rm.playCode = "106-12-01";
					}
					else
					{
						rm.playCode = "106-12-02";	
					}
					rm.zhushu = betCount;
					rm.money = rm.zhushu * 2;
					setBetItem(editIndex, rm);
				}
				refreshBetList();
			}
			else if (currentPlayCode.equals("106-09-01"))
			{
				// Positional code: each board needs at least one pick, and betCount is the product
				// of the boards' pick counts from onSelectionChanged.
				BallChooseView ballChooseView1 = bcpv.getItem(0).getBallChooseView();
				ArrayList<String> selList1 = ballChooseView1.getSelectedTexts();
				BallChooseView ballChooseView2 = bcpv.getItem(1).getBallChooseView();
				ArrayList<String> selList2 = ballChooseView2.getSelectedTexts();

				// All boards must be empty for placeBet to only toggle the panel; a pick on either
				// board leads to the per-board checks.
				if (ballChooseView1.getSelectedCount() == 0 && ballChooseView2.getSelectedCount() == 0 && buyListItems.size() > 0 && editIndex == -1)
				{
					toggleChoosePanel();
					return;
				}
				
				// 检查选号个数
				if (ballChooseView1.getSelectedCount() <=0 )
				{
					// A board with no picks shows a toast naming its position and stops before any
					// entry is made.
					AppUtils.showCenterToast(context, "前一个数必须大于1个");
					return;
				}
				if (ballChooseView2.getSelectedCount() <=0 )
				{
					AppUtils.showCenterToast(context, "前二个数必须大于1个");
					return;
				}
				
				// Picks within a board are space-joined and boards are comma-separated: board 0
				// {01, 02} and board 1 {03} give "01 02,03", betCount 2, code 106-09-02 and money
				// 4.
				String numbers = "";
				for (int i = 0; i < selList1.size(); i++)
				{
					numbers += selList1.get(i);
					if (i != selList1.size() - 1)
					{
						numbers += " ";
					}
				}
				// The comma marks the board boundary, so a comma never appears inside one board's
				// part.
				numbers += ",";
				for (int i = 0; i < selList2.size(); i++)
				{
					numbers += selList2.get(i);
					if (i != selList2.size() - 1)
					{
						numbers += " ";
					}
				}
				
				BuyListItemModel rm = new BuyListItemModel();
				rm.redNum = numbers;
				rm.blueNum = "";
				rm.playName = "前2直选";
				if (betCount == 1)
				{
					rm.playCode = "106-09-01";
				}
				else
				{
					rm.playCode = "106-09-02";
				}
				rm.zhushu = betCount;
				rm.money = rm.zhushu * 2;
				setBetItem(editIndex, rm);
				refreshBetList();
			}
			else if (currentPlayCode.equals("106-10-01"))
			{
				// Three positional boards with the same format: {01}, {02} and {03, 04} give
				// "01,02,03 04" with betCount 2 and code 106-10-02.
				BallChooseView ballChooseView1 = bcpv.getItem(0).getBallChooseView();
				ArrayList<String> selList1 = ballChooseView1.getSelectedTexts();
				BallChooseView ballChooseView2 = bcpv.getItem(1).getBallChooseView();
				ArrayList<String> selList2 = ballChooseView2.getSelectedTexts();
				BallChooseView ballChooseView3 = bcpv.getItem(2).getBallChooseView();
				ArrayList<String> selList3 = ballChooseView3.getSelectedTexts();

				if (ballChooseView1.getSelectedCount() == 0 && ballChooseView2.getSelectedCount() == 0 && ballChooseView3.getSelectedCount() == 0 && buyListItems.size() > 0 && editIndex == -1)
				{
					toggleChoosePanel();
					return;
				}
				
				// 检查选号个数
				if (ballChooseView1.getSelectedCount() <=0 )
				{
					AppUtils.showCenterToast(context, "前一个数必须大于1个");
					return;
				}
				if (ballChooseView2.getSelectedCount() <=0 )
				{
					AppUtils.showCenterToast(context, "前二个数必须大于1个");
					return;
				}
				if (ballChooseView3.getSelectedCount() <=0 )
				{
					AppUtils.showCenterToast(context, "前三个数必须大于1个");
					return;
				}
				
				String numbers = "";
				for (int i = 0; i < selList1.size(); i++)
				{
					numbers += selList1.get(i);
					if (i != selList1.size() - 1)
					{
						numbers += " ";
					}
				}
				// One comma per board boundary, so three boards always yield exactly two commas.
				numbers += ",";
				for (int i = 0; i < selList2.size(); i++)
				{
					numbers += selList2.get(i);
					if (i != selList2.size() - 1)
					{
						numbers += " ";
					}
				}
				numbers += ",";
				for (int i = 0; i < selList3.size(); i++)
				{
					numbers += selList3.get(i);
					if (i != selList3.size() - 1)
					{
						numbers += " ";
					}
				}
				
				BuyListItemModel rm = new BuyListItemModel();
				rm.redNum = numbers;
				rm.blueNum = "";
				rm.playName = "前3直选";
				if (betCount == 1)
				{
					rm.playCode = "106-10-01";
				}
				else
				{
					rm.playCode = "106-10-02";
				}
				rm.zhushu = betCount;
				rm.money = rm.zhushu * 2;
				setBetItem(editIndex, rm);
				refreshBetList();
			}
			else if (currentPlayCode.equals("106-02-03"))
			{
				// Two-board dan-tuo: the only count check is betCount > 0, which
				// updateDanTuoBetCount has already forced to 0 when the dan board is empty or the
				// tuo board has fewer than 2 picks.
				BallChooseView ballChooseView1 = bcpv.getItem(0).getBallChooseView();
				ArrayList<String> selList1 = ballChooseView1.getSelectedTexts();
				BallChooseView ballChooseView2 = bcpv.getItem(1).getBallChooseView();
				ArrayList<String> selList2 = ballChooseView2.getSelectedTexts();

				if (ballChooseView1.getSelectedCount() == 0 && ballChooseView2.getSelectedCount() == 0 && buyListItems.size() > 0 && editIndex == -1)
				{
					toggleChoosePanel();
					return;
				}

				// A non-empty board with betCount 0, such as 1 dan and 1 tuo, stops here with a
				// toast.
				if (betCount <= 0)
				{
					AppUtils.showCenterToast(context, "至少选择1注");
					return;
				}
				
				// Dan board texts go before the @ and tuo board texts after it, each comma-joined;
				// the entry keeps the -03 code whatever betCount is.
				String numbers = "";
				for (int i = 0; i < selList1.size(); i++)
				{
					numbers += selList1.get(i);
					if (i != selList1.size() - 1)
					{
						numbers += ",";
					}
				}
				numbers += "@";
				for (int i = 0; i < selList2.size(); i++)
				{
					numbers += selList2.get(i);
					if (i != selList2.size() - 1)
					{
						numbers += ",";
					}
				}
				
				BuyListItemModel rm = new BuyListItemModel();
				rm.redNum = numbers;
				rm.blueNum = "";
				rm.playName = "任选2胆拖";
				rm.playCode = "106-02-03";		
				// Limit -1 again keeps index 1 present when the tuo part is empty.
				rm.showNum = "<font color=\"#d24c0a\">胆：" + numbers.split("@", -1)[0] + "</font>"
						+ "<br/>  <font color=\"#d24c0a\">拖：" + numbers.split("@", -1)[1] + "</font>";
				rm.zhushu = betCount;
				rm.money = rm.zhushu * 2;
				setBetItem(editIndex, rm);
				refreshBetList();
			}
			else if (currentPlayCode.equals("106-03-03"))
			{
				// Same as 106-02-03, filed as 任选3胆拖 under 106-03-03.
				BallChooseView ballChooseView1 = bcpv.getItem(0).getBallChooseView();
				ArrayList<String> selList1 = ballChooseView1.getSelectedTexts();
				BallChooseView ballChooseView2 = bcpv.getItem(1).getBallChooseView();
				ArrayList<String> selList2 = ballChooseView2.getSelectedTexts();

				if (ballChooseView1.getSelectedCount() == 0 && ballChooseView2.getSelectedCount() == 0 && buyListItems.size() > 0 && editIndex == -1)
				{
					toggleChoosePanel();
					return;
				}

				if (betCount <= 0)
				{
					AppUtils.showCenterToast(context, "至少选择1注");
					return;
				}
				
				String numbers = "";
				for (int i = 0; i < selList1.size(); i++)
				{
					numbers += selList1.get(i);
					if (i != selList1.size() - 1)
					{
						numbers += ",";
					}
				}
				numbers += "@";
				for (int i = 0; i < selList2.size(); i++)
				{
					numbers += selList2.get(i);
					if (i != selList2.size() - 1)
					{
						numbers += ",";
					}
				}
				
				BuyListItemModel rm = new BuyListItemModel();
				rm.redNum = numbers;
				rm.blueNum = "";
				rm.playName = "任选3胆拖";
				rm.playCode = "106-03-03";		
				rm.showNum = "<font color=\"#d24c0a\">胆：" + numbers.split("@", -1)[0] + "</font>"
						+ "<br/>  <font color=\"#d24c0a\">拖：" + numbers.split("@", -1)[1] + "</font>";
				rm.zhushu = betCount;
				rm.money = rm.zhushu * 2;
				setBetItem(editIndex, rm);
				refreshBetList();
			}
			else if (currentPlayCode.equals("106-04-03"))
			{
				// Same as 106-02-03, filed as 任选4胆拖 under 106-04-03.
				BallChooseView ballChooseView1 = bcpv.getItem(0).getBallChooseView();
				ArrayList<String> selList1 = ballChooseView1.getSelectedTexts();
				BallChooseView ballChooseView2 = bcpv.getItem(1).getBallChooseView();
				ArrayList<String> selList2 = ballChooseView2.getSelectedTexts();

				if (ballChooseView1.getSelectedCount() == 0 && ballChooseView2.getSelectedCount() == 0 && buyListItems.size() > 0 && editIndex == -1)
				{
					toggleChoosePanel();
					return;
				}

				if (betCount <= 0)
				{
					AppUtils.showCenterToast(context, "至少选择1注");
					return;
				}
				
				String numbers = "";
				for (int i = 0; i < selList1.size(); i++)
				{
					numbers += selList1.get(i);
					if (i != selList1.size() - 1)
					{
						numbers += ",";
					}
				}
				numbers += "@";
				for (int i = 0; i < selList2.size(); i++)
				{
					numbers += selList2.get(i);
					if (i != selList2.size() - 1)
					{
						numbers += ",";
					}
				}

				BuyListItemModel rm = new BuyListItemModel();
				rm.redNum = numbers;
				rm.blueNum = "";
				rm.playName = "任选4胆拖";
				rm.playCode = "106-04-03";	
				rm.showNum = "<font color=\"#d24c0a\">胆：" + numbers.split("@", -1)[0] + "</font>"
						+ "<br/>  <font color=\"#d24c0a\">拖：" + numbers.split("@", -1)[1] + "</font>";
				rm.zhushu = betCount;
				rm.money = rm.zhushu * 2;
				setBetItem(editIndex, rm);
				refreshBetList();
			}
			else if (currentPlayCode.equals("106-05-03"))
			{
				// Same as 106-02-03, filed as 任选5胆拖 under 106-05-03.
				BallChooseView ballChooseView1 = bcpv.getItem(0).getBallChooseView();
				ArrayList<String> selList1 = ballChooseView1.getSelectedTexts();
				BallChooseView ballChooseView2 = bcpv.getItem(1).getBallChooseView();
				ArrayList<String> selList2 = ballChooseView2.getSelectedTexts();

				if (ballChooseView1.getSelectedCount() == 0 && ballChooseView2.getSelectedCount() == 0 && buyListItems.size() > 0 && editIndex == -1)
				{
					toggleChoosePanel();
					return;
				}

				if (betCount <= 0)
				{
					AppUtils.showCenterToast(context, "至少选择1注");
					return;
				}
				
				String numbers = "";
				for (int i = 0; i < selList1.size(); i++)
				{
					numbers += selList1.get(i);
					if (i != selList1.size() - 1)
					{
						numbers += ",";
					}
				}
				numbers += "@";
				for (int i = 0; i < selList2.size(); i++)
				{
					numbers += selList2.get(i);
					if (i != selList2.size() - 1)
					{
						numbers += ",";
					}
				}
				
				BuyListItemModel rm = new BuyListItemModel();
				rm.redNum = numbers;
				rm.blueNum = "";
				rm.playName = "任选5胆拖";
				rm.playCode = "106-05-03";		
				rm.showNum = "<font color=\"#d24c0a\">胆：" + numbers.split("@", -1)[0] + "</font>"
						+ "<br/>  <font color=\"#d24c0a\">拖：" + numbers.split("@", -1)[1] + "</font>";
				rm.zhushu = betCount;
				rm.money = rm.zhushu * 2;
				setBetItem(editIndex, rm);
				refreshBetList();
			}
			else if (currentPlayCode.equals("106-06-03"))
			{
				// Same as 106-02-03, filed as 任选6胆拖 under 106-06-03.
				BallChooseView ballChooseView1 = bcpv.getItem(0).getBallChooseView();
				ArrayList<String> selList1 = ballChooseView1.getSelectedTexts();
				BallChooseView ballChooseView2 = bcpv.getItem(1).getBallChooseView();
				ArrayList<String> selList2 = ballChooseView2.getSelectedTexts();

				if (ballChooseView1.getSelectedCount() == 0 && ballChooseView2.getSelectedCount() == 0 && buyListItems.size() > 0 && editIndex == -1)
				{
					toggleChoosePanel();
					return;
				}

				if (betCount <= 0)
				{
					AppUtils.showCenterToast(context, "至少选择1注");
					return;
				}
				
				String numbers = "";
				for (int i = 0; i < selList1.size(); i++)
				{
					numbers += selList1.get(i);
					if (i != selList1.size() - 1)
					{
						numbers += ",";
					}
				}
				numbers += "@";
				for (int i = 0; i < selList2.size(); i++)
				{
					numbers += selList2.get(i);
					if (i != selList2.size() - 1)
					{
						numbers += ",";
					}
				}

				BuyListItemModel rm = new BuyListItemModel();
				rm.redNum = numbers;
				rm.blueNum = "";
				rm.playName = "任选6胆拖";
				rm.playCode = "106-06-03";	
				rm.showNum = "<font color=\"#d24c0a\">胆：" + numbers.split("@", -1)[0] + "</font>"
						+ "<br/>  <font color=\"#d24c0a\">拖：" + numbers.split("@", -1)[1] + "</font>";
				rm.zhushu = betCount;
				rm.money = rm.zhushu * 2;
				setBetItem(editIndex, rm);
				refreshBetList();
			}
			else if (currentPlayCode.equals("106-07-03"))
			{
				// Same as 106-02-03, filed as 任选7胆拖 under 106-07-03.
				BallChooseView ballChooseView1 = bcpv.getItem(0).getBallChooseView();
				ArrayList<String> selList1 = ballChooseView1.getSelectedTexts();
				BallChooseView ballChooseView2 = bcpv.getItem(1).getBallChooseView();
				ArrayList<String> selList2 = ballChooseView2.getSelectedTexts();

				if (ballChooseView1.getSelectedCount() == 0 && ballChooseView2.getSelectedCount() == 0 && buyListItems.size() > 0 && editIndex == -1)
				{
					toggleChoosePanel();
					return;
				}

				if (betCount <= 0)
				{
					AppUtils.showCenterToast(context, "至少选择1注");
					return;
				}
				
				String numbers = "";
				for (int i = 0; i < selList1.size(); i++)
				{
					numbers += selList1.get(i);
					if (i != selList1.size() - 1)
					{
						numbers += ",";
					}
				}
				numbers += "@";
				for (int i = 0; i < selList2.size(); i++)
				{
					numbers += selList2.get(i);
					if (i != selList2.size() - 1)
					{
						numbers += ",";
					}
				}

				BuyListItemModel rm = new BuyListItemModel();
				rm.redNum = numbers;
				rm.blueNum = "";
				rm.playName = "任选7胆拖";
				rm.playCode = "106-07-03";	
				rm.showNum = "<font color=\"#d24c0a\">胆：" + numbers.split("@", -1)[0] + "</font>"
						+ "<br/>  <font color=\"#d24c0a\">拖：" + numbers.split("@", -1)[1] + "</font>";
				rm.zhushu = betCount;
				rm.money = rm.zhushu * 2;
				setBetItem(editIndex, rm);
				refreshBetList();
			}
			else if (currentPlayCode.equals("106-08-03"))
			{
				// Same as 106-02-03, filed as 任选8胆拖 under 106-08-03.
				BallChooseView ballChooseView1 = bcpv.getItem(0).getBallChooseView();
				ArrayList<String> selList1 = ballChooseView1.getSelectedTexts();
				BallChooseView ballChooseView2 = bcpv.getItem(1).getBallChooseView();
				ArrayList<String> selList2 = ballChooseView2.getSelectedTexts();

				if (ballChooseView1.getSelectedCount() == 0 && ballChooseView2.getSelectedCount() == 0 && buyListItems.size() > 0 && editIndex == -1)
				{
					toggleChoosePanel();
					return;
				}

				if (betCount <= 0)
				{
					AppUtils.showCenterToast(context, "至少选择1注");
					return;
				}
				
				String numbers = "";
				for (int i = 0; i < selList1.size(); i++)
				{
					numbers += selList1.get(i);
					if (i != selList1.size() - 1)
					{
						numbers += ",";
					}
				}
				numbers += "@";
				for (int i = 0; i < selList2.size(); i++)
				{
					numbers += selList2.get(i);
					if (i != selList2.size() - 1)
					{
						numbers += ",";
					}
				}

				BuyListItemModel rm = new BuyListItemModel();
				rm.redNum = numbers;
				rm.blueNum = "";
				rm.playName = "任选8胆拖";
				rm.playCode = "106-08-03";	
				rm.showNum = "<font color=\"#d24c0a\">胆：" + numbers.split("@", -1)[0] + "</font>"
						+ "<br/>  <font color=\"#d24c0a\">拖：" + numbers.split("@", -1)[1] + "</font>";
				rm.zhushu = betCount;
				rm.money = rm.zhushu * 2;
				setBetItem(editIndex, rm);
				refreshBetList();
			}
			else if (currentPlayCode.equals("106-11-03"))
			{
				// Same as 106-02-03, filed as 前2组选胆拖 under 106-11-03.
				BallChooseView ballChooseView1 = bcpv.getItem(0).getBallChooseView();
				ArrayList<String> selList1 = ballChooseView1.getSelectedTexts();
				BallChooseView ballChooseView2 = bcpv.getItem(1).getBallChooseView();
				ArrayList<String> selList2 = ballChooseView2.getSelectedTexts();

				if (ballChooseView1.getSelectedCount() == 0 && ballChooseView2.getSelectedCount() == 0 && buyListItems.size() > 0 && editIndex == -1)
				{
					toggleChoosePanel();
					return;
				}

				if (betCount <= 0)
				{
					AppUtils.showCenterToast(context, "至少选择1注");
					return;
				}
				
				String numbers = "";
				for (int i = 0; i < selList1.size(); i++)
				{
					numbers += selList1.get(i);
					if (i != selList1.size() - 1)
					{
						numbers += ",";
					}
				}
				numbers += "@";
				for (int i = 0; i < selList2.size(); i++)
				{
					numbers += selList2.get(i);
					if (i != selList2.size() - 1)
					{
						numbers += ",";
					}
				}

				BuyListItemModel rm = new BuyListItemModel();
				rm.redNum = numbers;
				rm.blueNum = "";
				rm.playName = "前2组选胆拖";
				rm.playCode = "106-11-03";	
				rm.showNum = "<font color=\"#d24c0a\">胆：" + numbers.split("@", -1)[0] + "</font>"
						+ "<br/>  <font color=\"#d24c0a\">拖：" + numbers.split("@", -1)[1] + "</font>";
				rm.zhushu = betCount;
				rm.money = rm.zhushu * 2;
				setBetItem(editIndex, rm);
				refreshBetList();
			}
			else if (currentPlayCode.equals("106-12-03"))
			{
				// Same as 106-02-03, filed as 前3组选胆拖 under 106-12-03.
				BallChooseView ballChooseView1 = bcpv.getItem(0).getBallChooseView();
				ArrayList<String> selList1 = ballChooseView1.getSelectedTexts();
				BallChooseView ballChooseView2 = bcpv.getItem(1).getBallChooseView();
				ArrayList<String> selList2 = ballChooseView2.getSelectedTexts();

				if (ballChooseView1.getSelectedCount() == 0 && ballChooseView2.getSelectedCount() == 0 && buyListItems.size() > 0 && editIndex == -1)
				{
					toggleChoosePanel();
					return;
				}

				if (betCount <= 0)
				{
					AppUtils.showCenterToast(context, "至少选择1注");
					return;
				}
				
				String numbers = "";
				for (int i = 0; i < selList1.size(); i++)
				{
					numbers += selList1.get(i);
					if (i != selList1.size() - 1)
					{
						numbers += ",";
					}
				}
				numbers += "@";
				for (int i = 0; i < selList2.size(); i++)
				{
					numbers += selList2.get(i);
					if (i != selList2.size() - 1)
					{
						numbers += ",";
					}
				}

				BuyListItemModel rm = new BuyListItemModel();
				rm.redNum = numbers;
				rm.blueNum = "";
				rm.playName = "前3组选胆拖";
				rm.playCode = "106-12-03";	
				rm.showNum = "<font color=\"#d24c0a\">胆：" + numbers.split("@", -1)[0] + "</font>"
						+ "<br/>  <font color=\"#d24c0a\">拖：" + numbers.split("@", -1)[1] + "</font>";
				rm.zhushu = betCount;
				rm.money = rm.zhushu * 2;
				setBetItem(editIndex, rm);
				refreshBetList();
			}
			// Reached after any branch that did not return early, and also when currentPlayCode
			// matched no branch; the panel is toggled before the boards are cleared.
			toggleChoosePanel();
			resetSelection();
		}
		catch (Exception e)
		{
			// Any exception, such as a board index the current part lacks, is only logged, and the
			// boards keep their picks because resetSelection is skipped.
			Log.e("iws", "chooseDone e:" + e);
		}
	}
	
	/**
	 * Cuts the issue string into fixed sub-ranges with AppUtils.splitSubRange and hands each to
	 * setLostValues on a board. Which range goes to which board mirrors the row choice in
	 * onColdHotLoaded, and the second setLostValues argument differs between the any-of-N boards
	 * and the positional boards and is passed through unchanged.
	 */
	@Override
	protected final void loadOmissionForIssue(String issue){
		try
		{
			// An empty issue is replaced by the result of buildDashSeparator(66), so the sub-range
			// calls below still get text to cut.
			if (issue.equals(""))
			{
				issue = AppUtils.buildDashSeparator(66);
			}
			if (currentPlayCode.equals("106-02-01") || currentPlayCode.equals("106-03-01") || currentPlayCode.equals("106-04-01") || currentPlayCode.equals("106-05-01") || currentPlayCode.equals("106-06-01") || currentPlayCode.equals("106-07-01") || currentPlayCode.equals("106-08-01"))
			{
				// Any-of-N single boards read the range 55 to 65.
				getChoosePart().getItem(0).getBallChooseView().setLostValues(AppUtils.splitSubRange(issue,55, 65), 5);
			}
			else if (currentPlayCode.equals("106-01-01"))
			{
				// 106-01-01 reads the range 0 to 10, the same range as board 0 of the positional
				// codes.
				getChoosePart().getItem(0).getBallChooseView().setLostValues(AppUtils.splitSubRange(issue,0, 10), 30);
			}
			else if (currentPlayCode.equals("106-09-01"))
			{
				getChoosePart().getItem(0).getBallChooseView().setLostValues(AppUtils.splitSubRange(issue,0, 10), 30);
				// Board 1 reads 11 to 21; consecutive positional boards start 11 apart, at 0, 11
				// and 22.
				getChoosePart().getItem(1).getBallChooseView().setLostValues(AppUtils.splitSubRange(issue,11, 21), 30);
			}
			else if (currentPlayCode.equals("106-10-01"))
			{
				getChoosePart().getItem(0).getBallChooseView().setLostValues(AppUtils.splitSubRange(issue,0, 10), 30);
				getChoosePart().getItem(1).getBallChooseView().setLostValues(AppUtils.splitSubRange(issue,11, 21), 30);
				getChoosePart().getItem(2).getBallChooseView().setLostValues(AppUtils.splitSubRange(issue,22, 32), 30);
			}
			else if (currentPlayCode.equals("106-02-03") || currentPlayCode.equals("106-03-03") || currentPlayCode.equals("106-04-03") || currentPlayCode.equals("106-05-03") || currentPlayCode.equals("106-06-03") || currentPlayCode.equals("106-07-03") || currentPlayCode.equals("106-08-03"))
			{
				// Dan and tuo boards both receive the 55 to 65 range, so both show the same
				// values.
				getChoosePart().getItem(0).getBallChooseView().setLostValues(AppUtils.splitSubRange(issue,55, 65), 5);
				getChoosePart().getItem(1).getBallChooseView().setLostValues(AppUtils.splitSubRange(issue,55, 65), 5);
			}
			// Set for every code after the branches, with 1 where onColdHotLoaded uses 2; as
			// there, the group codes match no branch and only reach this call.
			getChoosePart().setIconVisibility(1);
		}
		catch (Exception e)
		{
			// Same tag and message as the catch in onColdHotLoaded.
			Log.e("iws", "showOmission e:" + e);
		}
	}
	
	/**
	 * Recomputes betCount from the boards of the current single-mode code and passes betCount * 2
	 * to updatePrizeText. The -03 codes match no branch, so for them betCount is passed on as
	 * updateDanTuoBetCount last set it.
	 */
	@Override
	public final void onSelectionChanged(){
		// selectCount and danCount are set only by the 任选2 to 任选8 branches; for every other code
		// they reach updatePrizeText as 0.
		int selectCount = 0;
		int danCount = 0;
		if (currentPlayCode.equals("106-02-01"))
		{
			BallChooseView ballChooseView = getChoosePart().getItem(0).getBallChooseView();
			ArrayList<BallChooseItemModel> list = null;
			list = ballChooseView.getItems();
			int tuoCount = 0;
			// Only isTools items are skipped here; each selected ball counts as dan or tuo by its
			// isDan flag.
			for (BallChooseItemModel b : list)
			{
				if (b.isTools)
				{
					// ignore
				}
				else
				{
					if (b.isSel)
					{
						if (b.isDan)
						{
							danCount++;
						}
						else
						{
							tuoCount++;
						}
					}
				}
			}
			// Dans fill needed slots, so 2 - danCount slots are chosen from the tuo picks: 1 dan
			// and 4 tuo call combinations(1, 4). Outside dan mode every pick counts as tuo and the
			// call is combinations(2, picks).
			betCount = combinations(2 - danCount, tuoCount);
			selectCount = ballChooseView.getSelectedCount();
			updateBetCount(ballChooseView.getSelectedCount() > 0);
		}
		else if (currentPlayCode.equals("106-03-01"))
		{
			BallChooseView ballChooseView = getChoosePart().getItem(0).getBallChooseView();
			ArrayList<BallChooseItemModel> list = null;
			list = ballChooseView.getItems();
			int tuoCount = 0;
			for (BallChooseItemModel b : list)
			{
				if (b.isTools)
				{
					// ignore
				}
				else
				{
					if (b.isSel)
					{
						if (b.isDan)
						{
							danCount++;
						}
						else
						{
							tuoCount++;
						}
					}
				}
			}
			// 3 slots for 任选3: 5 plain picks call combinations(3, 5), and 2 dans with 3 tuo call
			// combinations(1, 3).
			betCount = combinations(3 - danCount, tuoCount);
			selectCount = ballChooseView.getSelectedCount();
			updateBetCount(ballChooseView.getSelectedCount() > 0);
		}
		else if (currentPlayCode.equals("106-04-01"))
		{
			BallChooseView ballChooseView = getChoosePart().getItem(0).getBallChooseView();
			ArrayList<BallChooseItemModel> list = null;
			list = ballChooseView.getItems();
			int tuoCount = 0;
			for (BallChooseItemModel b : list)
			{
				if (b.isTools)
				{
					// ignore
				}
				else
				{
					if (b.isSel)
					{
						if (b.isDan)
						{
							danCount++;
						}
						else
						{
							tuoCount++;
						}
					}
				}
			}
			// 4 slots for 任选4.
			betCount = combinations(4 - danCount, tuoCount);
			selectCount = ballChooseView.getSelectedCount();
			updateBetCount(ballChooseView.getSelectedCount() > 0);
		}
		else if (currentPlayCode.equals("106-05-01"))
		{
			BallChooseView ballChooseView = getChoosePart().getItem(0).getBallChooseView();
			ArrayList<BallChooseItemModel> list = null;
			list = ballChooseView.getItems();
			int tuoCount = 0;
			for (BallChooseItemModel b : list)
			{
				if (b.isTools)
				{
					// ignore
				}
				else
				{
					if (b.isSel)
					{
						if (b.isDan)
						{
							danCount++;
						}
						else
						{
							tuoCount++;
						}
					}
				}
			}
			// 5 slots for 任选5.
			betCount = combinations(5 - danCount, tuoCount);
			selectCount = ballChooseView.getSelectedCount();
			updateBetCount(ballChooseView.getSelectedCount() > 0);
		}
		else if (currentPlayCode.equals("106-06-01"))
		{
			BallChooseView ballChooseView = getChoosePart().getItem(0).getBallChooseView();
			ArrayList<BallChooseItemModel> list = null;
			list = ballChooseView.getItems();
			int tuoCount = 0;
			for (BallChooseItemModel b : list)
			{
				if (b.isTools)
				{
					// ignore
				}
				else
				{
					if (b.isSel)
					{
						if (b.isDan)
						{
							danCount++;
						}
						else
						{
							tuoCount++;
						}
					}
				}
			}
			// 6 slots for 任选6.
			betCount = combinations(6 - danCount, tuoCount);
			selectCount = ballChooseView.getSelectedCount();
			updateBetCount(ballChooseView.getSelectedCount() > 0);
		}
		else if (currentPlayCode.equals("106-07-01"))
		{
			BallChooseView ballChooseView = getChoosePart().getItem(0).getBallChooseView();
			ArrayList<BallChooseItemModel> list = null;
			list = ballChooseView.getItems();
			int tuoCount = 0;
			for (BallChooseItemModel b : list)
			{
				if (b.isTools)
				{
					// ignore
				}
				else
				{
					if (b.isSel)
					{
						if (b.isDan)
						{
							danCount++;
						}
						else
						{
							tuoCount++;
						}
					}
				}
			}
			// 7 slots for 任选7.
			betCount = combinations(7 - danCount, tuoCount);
			selectCount = ballChooseView.getSelectedCount();
			updateBetCount(ballChooseView.getSelectedCount() > 0);
		}
		else if (currentPlayCode.equals("106-08-01"))
		{
			BallChooseView ballChooseView = getChoosePart().getItem(0).getBallChooseView();
			ArrayList<BallChooseItemModel> list = null;
			list = ballChooseView.getItems();
			int tuoCount = 0;
			for (BallChooseItemModel b : list)
			{
				if (b.isTools)
				{
					// ignore
				}
				else
				{
					if (b.isSel)
					{
						if (b.isDan)
						{
							danCount++;
						}
						else
						{
							tuoCount++;
						}
					}
				}
			}
			// 8 slots for 任选8: 9 plain picks call combinations(8, 9).
			betCount = combinations(8 - danCount, tuoCount);
			selectCount = ballChooseView.getSelectedCount();
			updateBetCount(ballChooseView.getSelectedCount() > 0);
		}
		else if (currentPlayCode.equals("106-01-01"))
		{
			BallChooseView ballChooseView = getChoosePart().getItem(0).getBallChooseView();
			// Each pick of 106-01-01 is its own bet, requested as combinations(1, count).
			betCount = combinations(1, ballChooseView.getSelectedCount());
			updateBetCount(ballChooseView.getSelectedCount() > 0);
		}
		else if (currentPlayCode.equals("106-11-01"))
		{
			BallChooseView ballChooseView = getChoosePart().getItem(0).getBallChooseView();
			ArrayList<BallChooseItemModel> list = null;
			list = ballChooseView.getItems();
			// The group codes count into danCount2, so the outer danCount stays 0 for them and
			// selectCount is never set.
			int danCount2 = 0;
			int tuoCount = 0;
			for (BallChooseItemModel b : list)
			{
				if (b.isTools)
				{
					// ignore
				}
				else
				{
					if (b.isSel)
					{
						if (b.isDan)
						{
							danCount2++;
						}
						else
						{
							tuoCount++;
						}
					}
				}
			}
			// 2 slots for 前2组选 with the same dan rule as 任选2.
			betCount = combinations(2 - danCount2, tuoCount);
			updateBetCount(ballChooseView.getSelectedCount() > 0);
		}
		else if (currentPlayCode.equals("106-12-01"))
		{
			BallChooseView ballChooseView = getChoosePart().getItem(0).getBallChooseView();
			ArrayList<BallChooseItemModel> list = null;
			list = ballChooseView.getItems();
			int danCount2 = 0;
			int tuoCount = 0;
			for (BallChooseItemModel b : list)
			{
				if (b.isTools)
				{
					// ignore
				}
				else
				{
					if (b.isSel)
					{
						if (b.isDan)
						{
							danCount2++;
						}
						else
						{
							tuoCount++;
						}
					}
				}
			}
			// 3 slots for 前3组选 with the same dan rule as 任选3.
			betCount = combinations(3 - danCount2, tuoCount);
			updateBetCount(ballChooseView.getSelectedCount() > 0);
		}
		else if (currentPlayCode.equals("106-09-01"))
		{
			BallChooseView ballChooseView1 = getChoosePart().getItem(0).getBallChooseView();
			BallChooseView ballChooseView2 = getChoosePart().getItem(1).getBallChooseView();			
			// Positional codes multiply per-board counts: 2 picks on board 0 and 3 on board 1 give
			// 6 bets, and an empty board gives 0.
			betCount = ballChooseView1.getSelectedCount() * ballChooseView2.getSelectedCount();
			updateBetCount((ballChooseView1.getSelectedCount() + ballChooseView2.getSelectedCount()) > 0);
		}
		else if (currentPlayCode.equals("106-10-01"))
		{
			BallChooseView ballChooseView1 = getChoosePart().getItem(0).getBallChooseView();
			BallChooseView ballChooseView2 = getChoosePart().getItem(1).getBallChooseView();
			BallChooseView ballChooseView3 = getChoosePart().getItem(2).getBallChooseView();
						
			// Three boards with 2, 3 and 1 picks give 6 bets, passed on as money 12.
			betCount = ballChooseView1.getSelectedCount() * ballChooseView2.getSelectedCount() * ballChooseView3.getSelectedCount();
			updateBetCount((ballChooseView1.getSelectedCount() + ballChooseView2.getSelectedCount() + ballChooseView3.getSelectedCount()) > 0);
		}
		// Called for every code, including ones that matched no branch above.
		updatePrizeText(betCount * 2, currentPlayCode, selectCount, danCount);
	}
	
	/**
	 * Restores picks from a stored number string onto the boards of the current code, in the
	 * formats placeBet writes.
	 */
	@Override
	protected final void onCurrentPlayLoaded(String numbers){
		try
		{
			// A blank string leaves the boards exactly as they were, without clearing them.
			if (!TextUtil.isBlank(numbers))
			{
				for (int i = 0; i < getChoosePart().getItemCount(); i++)
				{
					// Every board is cleared first, so earlier picks never mix with the restored
					// ones.
					getChoosePart().getItem(i).getBallChooseView().clearSelection();
				}
				
				// Positional codes separate boards with |, one segment per board in order, each
				// comma-split: "01,02|03" marks 01 and 02 on board 0 and 03 on board 1.
				if (currentPlayCode.equals("106-09-01") || currentPlayCode.equals("106-10-01"))
				{
					// The bar is escaped because split takes a regular expression, and an
					// unescaped | would match the empty string between every character.
					String[] numberList = numbers.split("\\|");
					if (numberList != null)
					{
						Log.e("iws", "" + numberList.length);
						for (int i = 0; i < numberList.length; i++)
						{
							// An empty segment leaves its board cleared.
							if (numberList[i] != null && !numberList[i].equals(""))
							{
								String[] strs = numberList[i].split(",");
								if (strs == null || strs.length == 0)
								{
									strs = new String[]{numberList[i]};
								}
								// More segments than boards make getItem fail for the extra index;
								// the exception is caught below after the earlier boards were
								// filled.
								getChoosePart().getItem(i).getBallChooseView().selectNumbers(strs);
							}
						}
					}
				}
				else
				{
					// Text with an @ is dan-tuo: the part before it holds dans and the part after
					// it tuos.
					if (numbers.indexOf("@")!= -1){
						String[] tempList = numbers.split("@");
						if (getChoosePart().getItemCount() == 1)
						{
							// A one-board code receives both lists through setSelected, tuo list
							// first and dan list second: "03@05,07" calls setSelected([05, 07],
							// [03]).
							getChoosePart().getItem(0).getBallChooseView().setSelected(tempList[1].split(","), tempList[0].split(","));
						}
						else if (getChoosePart().getItemCount() == 2){
							// A two-board layout gets the dans on board 0 and the tuos on board 1.
							getChoosePart().getItem(0).getBallChooseView().selectNumbers(tempList[0].split(","));
							getChoosePart().getItem(1).getBallChooseView().selectNumbers(tempList[1].split(","));
						}
						// Returns for any @ text, so the plain comma path below never sees it;
						// with three boards neither branch applies and nothing is selected.
						return;
					}
					// Plain text is comma-split onto board 0 only.
					String[] temp = numbers.split(",");
					getChoosePart().getItem(0).getBallChooseView().selectNumbers(temp);
				}
			}
		} catch (Exception e){
			Log.e("iws", "numberChoose e:" + e);
		}
	}

	/**
	 * Turns each BetDataInnerModel in buyList into a bet-list entry named by its play code, then
	 * refreshes the list, toggles the panel and clears the boards, the same closing steps as
	 * placeBet.
	 */
	@Override
	protected final void onChartReady(){
		try{
			for (int i = 0; i < buyList.size(); i++)
			{
				BetDataInnerModel bdim = buyList.get(i);
				BuyListItemModel rm = new BuyListItemModel();
				rm.redNum = bdim.number;
				rm.blueNum = "";
				rm.playCode = bdim.pc;
				rm.zhushu = bdim.bets;
				// Money is recomputed as two per bet from bets rather than copied, so 5 bets give
				// money 10.
				rm.money = rm.zhushu * 2;

				// The -01 and -02 form of a mode map to the same name, and each -03 code gets its
				// dan-tuo name. A code outside these cases leaves playName as the new
				// BuyListItemModel holds it.
				if (bdim.pc.equals("106-02-01") || bdim.pc.equals("106-02-02"))
				{
					rm.playName = "任选2";
				}
				else if (bdim.pc.equals("106-03-01") || bdim.pc.equals("106-03-02"))
				{
					rm.playName = "任选3";
				}
				else if (bdim.pc.equals("106-04-01") || bdim.pc.equals("106-04-02"))
				{
					rm.playName = "任选4";
				}
				else if (bdim.pc.equals("106-05-01") || bdim.pc.equals("106-05-02"))
				{
					rm.playName = "任选5";
				}
				else if (bdim.pc.equals("106-06-01") || bdim.pc.equals("106-06-02"))
				{
					rm.playName = "任选6";
				}
				else if (bdim.pc.equals("106-07-01") || bdim.pc.equals("106-07-02"))
				{
					rm.playName = "任选7";
				}
				else if (bdim.pc.equals("106-08-01") || bdim.pc.equals("106-08-02"))
				{
					rm.playName = "任选8";
				}
				else if (bdim.pc.equals("106-01-01") || bdim.pc.equals("106-01-02"))
				{
					rm.playName = "前1直选";
				}
				else if (bdim.pc.equals("106-11-01") || bdim.pc.equals("106-11-02"))
				{
					rm.playName = "前2组选";
				}
				else if (bdim.pc.equals("106-12-01") || bdim.pc.equals("106-12-02"))
				{
					rm.playName = "前3组选";
				}
				else if (bdim.pc.equals("106-09-01") || bdim.pc.equals("106-09-02"))
				{
					rm.playName = "前2直选";
				}
				else if (bdim.pc.equals("106-10-01") || bdim.pc.equals("106-10-02"))
				{
					rm.playName = "前3直选";
				}
				else if (bdim.pc.equals("106-02-03"))
				{
					rm.playName = "任选2胆拖";
				}
				else if (bdim.pc.equals("106-03-03"))
				{
					rm.playName = "任选3胆拖";
				}
				else if (bdim.pc.equals("106-04-03"))
				{
					rm.playName = "任选4胆拖";
				}
				else if (bdim.pc.equals("106-05-03"))
				{
					rm.playName = "任选5胆拖";
				}
				else if (bdim.pc.equals("106-06-03"))
				{
					rm.playName = "任选6胆拖";
				}
				else if (bdim.pc.equals("106-07-03"))
				{
					rm.playName = "任选7胆拖";
				}
				else if (bdim.pc.equals("106-08-03"))
				{
					rm.playName = "任选8胆拖";
				}
				else if (bdim.pc.equals("106-11-03"))
				{
					rm.playName = "前2组选胆拖";
				}
				else if (bdim.pc.equals("106-12-03"))
				{
					rm.playName = "前3组选胆拖";
				}
				// Each entry is inserted at index 0, so buyList order is reversed: [A, B, C] ends
				// up as C, B, A ahead of any entries already listed.
				buyListItems.add(0, rm);
			}
			refreshBetList();
			toggleChoosePanel();
			resetSelection();
		}
		catch (Exception e)
		{
			// A failure part-way leaves the entries added so far in buyListItems, without
			// refreshBetList having run.
			Log.e("iws", "rebuy e:" + e);
		}
	}
}
