/*
 * Drives the betting screen of a number-pick game whose play codes all begin with "107". It builds
 * the ball chooser for the selected code, vets and counts taps, and turns selections into
 * BuyListItemModel rows. Control arrives through overridden BuyBaseActivity callbacks:
 * onPlayCodeChanged lays out chooser rows, accept and onSelectionChanged react to taps, placeBet
 * and onChaseToggled add rows to buyListItems, and the load callbacks paint omission, hot/cold and
 * bonus data onto the rows. All of them share inherited state (currentPlayCode, betCount,
 * buyListItems and the chooser from getChoosePart()), and every method branches on the same code
 * strings.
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
 * The activity passes itself to setChooseListener for the plain and positional rows it builds, and
 * as a BallChooseFilter its accept method decides which taps on those rows go through; the dan-tuo
 * rows get separate listener objects instead.
 */
public class BuySD11xuan5Activity extends BuyBaseActivity implements BallChooseFilter{

	// 胆拖玩法：按胆码个数和拖码个数重新计算注数
	static void updateDanTuoBetCount(BuySD11xuan5Activity activity) {
		// maxCount is how many numbers one bet uses. It starts at 2, which the chain below keeps
		// for 107-02-03 and 107-11-03. 107-03-03 to 107-08-03 take their middle digits (3 to 8),
		// 107-12-03 takes 3, and any other code gets 0.
		int maxCount = 2;
		BallChooseView danView = activity.getChoosePart().getItem(0).getBallChooseView();
		BallChooseView tuoView = activity.getChoosePart().getItem(1).getBallChooseView();
		if (!activity.currentPlayCode.equals("107-02-03")) {
			if (activity.currentPlayCode.equals("107-03-03")) {
				maxCount = 3;
			} else if (activity.currentPlayCode.equals("107-04-03")) {
				maxCount = 4;
			} else if (activity.currentPlayCode.equals("107-05-03")) {
				maxCount = 5;
			} else if (activity.currentPlayCode.equals("107-06-03")) {
				maxCount = 6;
			} else if (activity.currentPlayCode.equals("107-07-03")) {
				maxCount = 7;
			} else if (activity.currentPlayCode.equals("107-08-03")) {
				maxCount = 8;
			} else if (!activity.currentPlayCode.equals("107-11-03")) {
				maxCount = activity.currentPlayCode.equals("107-12-03") ? 3 : 0;
			}
		}
		// The first argument is how many numbers are still needed once the dan are fixed, the
		// second is the size of the tuo pool. For 107-04-03 with 2 dan and 5 tuo the call is
		// combinations(2, 5); for 107-12-03 with 1 dan and 3 tuo it is combinations(2, 3).
		activity.betCount = combinations(maxCount - danView.getSelectedCount(), tuoView.getSelectedCount());
		// This overrides the result whenever there is no dan or fewer than two tuo, so a
		// half-filled selection shows zero bets whatever combinations returned. For example, 1 dan
		// with 1 tuo gives betCount 0.
		if (danView.getSelectedCount() == 0 || tuoView.getSelectedCount() <= 1) {
			activity.betCount = 0;
		}
		// Passes true as soon as either row holds a ball, so the count display reacts even while
		// betCount is still 0.
		activity.updateBetCount(danView.getSelectedCount() + tuoView.getSelectedCount() > 0);
		// Money is betCount times 2. The prize text also receives the total picked and the dan
		// count: 3 bets from 2 dan and 4 tuo pass 6, the code, 6 and 2.
		activity.updatePrizeText(activity.betCount * 2, activity.currentPlayCode,
				danView.getSelectedCount() + tuoView.getSelectedCount(), danView.getSelectedCount());
	}

	@Override
	protected final void setupGame() {
		playCodes = new ArrayList<PlayCodeModel>();
		// Only element 0 of the returned list of lists is copied; any further lists are not used
		// here.
		ArrayList<ArrayList<PlayCodeModel>> lists = PlayCodeUtil.getPlayCodeLists(game.gameCode, true);
		playCodes.addAll(lists.get(0));

		// The picker adapter is attached only when there are at least two codes to choose from.
		if (playCodes.size() > 1) {
			playCodeAdapter = new PlayCodeAdapter(context, playCodes);
			numberGrid.setAdapter(playCodeAdapter);
		}

		numberGrid.setNumColumns(3);

		// Restore last played type, falling back to the first item when not found
		String savedPlayCode = AppUtils.getGamePlayCode(context, game.gameCode);
		// When a saved code is present, the scan stops at its first match. A saved code that is
		// not in playCodes leaves index at 0, so the first entry is selected instead.
		if (!savedPlayCode.equals("")) {
			int index = 0;
			for (int i = 0; i < playCodes.size(); i++) {
				if (playCodes.get(i).playCode.equals(savedPlayCode)) {
					index = i;
					break;
				}
			}
			selectPlayCode(index);
		} else {
			// Without a saved code the second entry is chosen, not the first, so playCodes needs
			// at least two entries on this path.
			selectPlayCode(1); // Default to second item (index 1)
		}

		// The info icon and the all-omission tab are shown for this game whichever code was
		// selected.
		infoIcon.setVisibility(View.VISIBLE);
		allOmissionTab.setVisibility(View.VISIBLE);
	}

	@Override
	protected final void onColdHotLoaded(ColdHotModel coldhotModel) {
		try {
			ArrayList<ArrayList<Integer>> list = coldhotModel.list;
			if (currentPlayCode.equals("107-02-01") || currentPlayCode.equals("107-03-01")
					|| currentPlayCode.equals("107-04-01") || currentPlayCode.equals("107-05-01")
					|| currentPlayCode.equals("107-06-01") || currentPlayCode.equals("107-07-01")
					|| currentPlayCode.equals("107-08-01")) {
				// The any-pick rows pass 7 and 2 with data row 0, while the positional branches
				// below pass 2 and 0 with their own rows.
				getChoosePart().getItem(0).getBallChooseView().setColorData(list.get(0), 7, 2);

			} else if (currentPlayCode.equals("107-01-01")) {
				getChoosePart().getItem(0).getBallChooseView().setColorData(list.get(1), 2, 0);

			} else if (currentPlayCode.equals("107-09-01")) {
				// Positional codes pair chooser row i with data row i + 1, so 107-09-01 needs list
				// to hold at least three rows and 107-10-01 at least four.
				getChoosePart().getItem(0).getBallChooseView().setColorData(list.get(1), 2, 0);
				getChoosePart().getItem(1).getBallChooseView().setColorData(list.get(2), 2, 0);

			} else if (currentPlayCode.equals("107-10-01")) {
				getChoosePart().getItem(0).getBallChooseView().setColorData(list.get(1), 2, 0);
				getChoosePart().getItem(1).getBallChooseView().setColorData(list.get(2), 2, 0);
				getChoosePart().getItem(2).getBallChooseView().setColorData(list.get(3), 2, 0);

			} else if (currentPlayCode.equals("107-02-03") || currentPlayCode.equals("107-03-03")
					|| currentPlayCode.equals("107-04-03") || currentPlayCode.equals("107-05-03")
					|| currentPlayCode.equals("107-06-03") || currentPlayCode.equals("107-07-03")
					|| currentPlayCode.equals("107-08-03")) {
				getChoosePart().getItem(0).getBallChooseView().setColorData(list.get(0), 7, 2);
				// The dan and tuo rows get the same data row 0, since both are built with the same
				// setBalls arguments.
				getChoosePart().getItem(1).getBallChooseView().setColorData(list.get(0), 7, 2);
			}

			// Reached only if every call above succeeded. An exception, for example from list
			// being shorter than the branch expects, skips this call and is only logged under the
			// "iws" tag.
			getChoosePart().setIconVisibility(2);
		} catch (Exception e) {
			Log.e("iws", "showColdhot e:" + e);
		}
	}

	@Override
	protected final void onIssueLoaded(String issue) {
		game = CbbApplication.gameModels.get("107");
	}

	@Override
	protected final void onBonusPlusLoaded(ArrayList<BonusPlusModel> bonusPlusPlayList) {
		// Scans the bonus list for the first entry whose play value occurs inside currentPlayCode
		// and decorates row 0's summary with it. The test is substring containment, not equality,
		// and the break means later matching entries are ignored. Any failure is only logged.
		try {
			for (int i = 0; i < bonusPlusPlayList.size(); i++) {
				if (currentPlayCode.contains(bonusPlusPlayList.get(i).play)) {
					String text = getChoosePart().getItem(0).getSummary();
					// A trailing 元 is cut before the bonus is appended, so a summary ending in
					// "540元" becomes "540" followed by the coloured "+bonus" part.
					if (text.endsWith("元")) {
						text = text.substring(0, text.length() - 1);
					}
					text = text + "<font color=\"#d24c0a\">+" + bonusPlusPlayList.get(i).bonus + "</font>";
					// The result contains a font tag, so it goes through setSummaryHtml and not a
					// plain-text setter.
					getChoosePart().getItem(0).setSummaryHtml(text);
					break;
				}
			}
		} catch (Exception e) {
			Log.e("iws", "playBonusPlus e:" + e);
		}
	}

	@Override
	protected final void onChaseToggled(boolean isChase) {
		try {
			// Read once, before any insert, so every generated row is placed relative to the row
			// that was being edited when the toggle fired. As the removal at the end shows, -1
			// means no row is being edited.
			int editedIndex = findEditedBetIndex();

			// When isChase is false, multipleValue random single bets are added to the pending list.
			// When true, the drawn numbers are selected in the chooser instead.
			if (currentPlayCode.equals("107-02-01")||currentPlayCode.equals("107-02-03") && !isChase){
				// One pass per requested bet: with multipleValue 3, three rows are produced, each
				// from its own fresh draw.
				for (int x = 0; x < multipleValue; x++) {
					ArrayList<Integer> array = new ArrayList<Integer>();
					// Rejection loop: a value already in array is dropped and another one is
					// drawn. With draws 4, 4, 9, the second 4 is discarded and array ends as [4,
					// 9].
					while(array.size()<2){
						int value = randomIndex(11);
						boolean flag = false;
						for(int i=0;i<array.size();i++){
							if(value==array.get(i)){
								flag = true;
								break;
							}
						}
						if(!flag){
							array.add(value);
						}
					}
					// Sorting gives the unordered pick a fixed order, so a draw of [9, 4] becomes
					// [4, 9] before formatting.
					Collections.sort(array);

					// Each value goes through AppUtils.padTwoDigits, with a comma between values
					// and none after the last. The same string feeds redNum, or is split on commas
					// for selectNumbers.
					String num = "";
					for (int i = 0; i < array.size(); i++) {
						num += AppUtils.padTwoDigits(array.get(i));
						if (i != array.size() - 1) {
							num += ",";
						}
					}

					// isChase does not change inside the loop, so every pass takes the same side
					// of this test.
					if (!isChase){
						BuyListItemModel buyListItemModel = new BuyListItemModel();
						buyListItemModel.redNum = num;
						buyListItemModel.blueNum = "";
						buyListItemModel.playName = "任选2";
						// The row is recorded under the plain single-bet code even when the branch
						// was entered through 107-02-03.
						buyListItemModel.playCode = "107-02-01";
						buyListItemModel.zhushu = 1;
						// One bet costs 2, so each generated row carries zhushu 1 and money 2.
						buyListItemModel.money = 1 * 2;
						// Every pass hands insertBetItem the same editedIndex, and the removal
						// after the branches depends on how these inserts shift the edited row.
						insertBetItem(editedIndex, buyListItemModel);
					}else {
						// In chase mode each pass selects its numbers on row 0. With multipleValue
						// above 1, the view receives several selectNumbers calls in a row.
						getChoosePart().getItem(0).getBallChooseView().selectNumbers(num.split(","));
					}
				}
			}

			else if (currentPlayCode.equals("107-03-01") || currentPlayCode.equals("107-03-03") && !isChase){
				// Same procedure with a pick size of three: draws 7, 2, 7, 5 keep [7, 2, 5], which
				// sort to [2, 5, 7]. The row is recorded as 107-03-01.
				for (int x = 0; x < multipleValue; x++) {
					ArrayList<Integer> array = new ArrayList<Integer>();
					while(array.size()<3){
						int value = randomIndex(11);
						boolean flag = false;
						for(int i=0;i<array.size();i++){
							if(value==array.get(i)){
								flag = true;
								break;
							}
						}
						if(!flag){
							array.add(value);
						}
					}
					Collections.sort(array);

					String num = "";
					for (int i = 0; i < array.size(); i++) {
						num += AppUtils.padTwoDigits(array.get(i));
						if (i != array.size() - 1) {
							num += ",";
						}
					}

					if (!isChase){
						BuyListItemModel buyListItemModel = new BuyListItemModel();
						buyListItemModel.redNum = num;
						buyListItemModel.blueNum = "";
						buyListItemModel.playName = "任选3";
						buyListItemModel.playCode = "107-03-01";
						buyListItemModel.zhushu = 1;
						buyListItemModel.money = 1 * 2;
						insertBetItem(editedIndex, buyListItemModel);
					}else {
						getChoosePart().getItem(0).getBallChooseView().selectNumbers(num.split(","));
					}
				}
			}

			else if (currentPlayCode.equals("107-04-01") || currentPlayCode.equals("107-04-03") && !isChase){
				// Four distinct values: draws 3, 8, 1, 8, 6 keep [3, 8, 1, 6] and sort to [1, 3,
				// 6, 8]. The row is recorded as 107-04-01 with playName 任选4.
				for (int x = 0; x < multipleValue; x++) {
					ArrayList<Integer> array = new ArrayList<Integer>();
					while(array.size()<4){
						int value = randomIndex(11);
						boolean flag = false;
						for(int i=0;i<array.size();i++){
							if(value==array.get(i)){
								flag = true;
								break;
							}
						}
						if(!flag){
							array.add(value);
						}
					}
					Collections.sort(array);

					String num = "";
					for (int i = 0; i < array.size(); i++) {
						num += AppUtils.padTwoDigits(array.get(i));
						if (i != array.size() - 1) {
							num += ",";
						}
					}

					if (!isChase){
						BuyListItemModel buyListItemModel = new BuyListItemModel();
						buyListItemModel.redNum = num;
						buyListItemModel.blueNum = "";
						buyListItemModel.playName = "任选4";
						buyListItemModel.playCode = "107-04-01";
						buyListItemModel.zhushu = 1;
						buyListItemModel.money = 1 * 2;
						insertBetItem(editedIndex, buyListItemModel);
					}else {
						getChoosePart().getItem(0).getBallChooseView().selectNumbers(num.split(","));
					}
				}
			}

			else if (currentPlayCode.equals("107-05-01") || currentPlayCode.equals("107-05-03") && !isChase){
				// Five distinct values per pass. The row is always recorded as 107-05-01, even
				// when the branch was entered through 107-05-03.
				for (int x = 0; x < multipleValue; x++) {
					ArrayList<Integer> array = new ArrayList<Integer>();
					while(array.size()<5){
						int value = randomIndex(11);
						boolean flag = false;
						for(int i=0;i<array.size();i++){
							if(value==array.get(i)){
								flag = true;
								break;
							}
						}
						if(!flag){
							array.add(value);
						}
					}
					Collections.sort(array);

					String num = "";
					for (int i = 0; i < array.size(); i++) {
						num += AppUtils.padTwoDigits(array.get(i));
						if (i != array.size() - 1) {
							num += ",";
						}
					}

					if (!isChase){
						BuyListItemModel buyListItemModel = new BuyListItemModel();
						buyListItemModel.redNum = num;
						buyListItemModel.blueNum = "";
						buyListItemModel.playName = "任选5";
						buyListItemModel.playCode = "107-05-01";
						buyListItemModel.zhushu = 1;
						buyListItemModel.money = 1 * 2;
						insertBetItem(editedIndex, buyListItemModel);
					}else {
						getChoosePart().getItem(0).getBallChooseView().selectNumbers(num.split(","));
					}
				}
			}

			else if (currentPlayCode.equals("107-06-01") || currentPlayCode.equals("107-06-03") && !isChase){
				// Six distinct values. The larger the pick size, the more repeated draws the
				// rejection loop tends to discard before array is full.
				for (int x = 0; x < multipleValue; x++) {
					ArrayList<Integer> array = new ArrayList<Integer>();
					while(array.size()<6){
						int value = randomIndex(11);
						boolean flag = false;
						for(int i=0;i<array.size();i++){
							if(value==array.get(i)){
								flag = true;
								break;
							}
						}
						if(!flag){
							array.add(value);
						}
					}
					Collections.sort(array);

					String num = "";
					for (int i = 0; i < array.size(); i++) {
						num += AppUtils.padTwoDigits(array.get(i));
						if (i != array.size() - 1) {
							num += ",";
						}
					}

					if (!isChase){
						BuyListItemModel buyListItemModel = new BuyListItemModel();
						buyListItemModel.redNum = num;
						buyListItemModel.blueNum = "";
						buyListItemModel.playName = "任选6";
						buyListItemModel.playCode = "107-06-01";
						buyListItemModel.zhushu = 1;
						buyListItemModel.money = 1 * 2;
						insertBetItem(editedIndex, buyListItemModel);
					}else {
						getChoosePart().getItem(0).getBallChooseView().selectNumbers(num.split(","));
					}
				}
			}

			else if (currentPlayCode.equals("107-07-01") || currentPlayCode.equals("107-07-03") && !isChase){
				// Seven distinct values per pass, recorded as 107-07-01 with playName 任选7.
				for (int x = 0; x < multipleValue; x++) {
					ArrayList<Integer> array = new ArrayList<Integer>();
					while(array.size()<7){
						int value = randomIndex(11);
						boolean flag = false;
						for(int i=0;i<array.size();i++){
							if(value==array.get(i)){
								flag = true;
								break;
							}
						}
						if(!flag){
							array.add(value);
						}
					}
					Collections.sort(array);

					String num = "";
					for (int i = 0; i < array.size(); i++) {
						num += AppUtils.padTwoDigits(array.get(i));
						if (i != array.size() - 1) {
							num += ",";
						}
					}

					if (!isChase){
						BuyListItemModel buyListItemModel = new BuyListItemModel();
						buyListItemModel.redNum = num;
						buyListItemModel.blueNum = "";
						buyListItemModel.playName = "任选7";
						buyListItemModel.playCode = "107-07-01";
						buyListItemModel.zhushu = 1;
						buyListItemModel.money = 1 * 2;
						insertBetItem(editedIndex, buyListItemModel);
					}else {
						getChoosePart().getItem(0).getBallChooseView().selectNumbers(num.split(","));
					}
				}
			}

			else if (currentPlayCode.equals("107-08-01") || currentPlayCode.equals("107-08-03") && !isChase){
				// Eight distinct values per pass, recorded as 107-08-01 with playName 任选8.
				for (int x = 0; x < multipleValue; x++) {
					ArrayList<Integer> array = new ArrayList<Integer>();
					while(array.size()<8){
						int value = randomIndex(11);
						boolean flag = false;
						for(int i=0;i<array.size();i++){
							if(value==array.get(i)){
								flag = true;
								break;
							}
						}
						if(!flag){
							array.add(value);
						}
					}
					Collections.sort(array);

					String num = "";
					for (int i = 0; i < array.size(); i++) {
						num += AppUtils.padTwoDigits(array.get(i));
						if (i != array.size() - 1) {
							num += ",";
						}
					}

					if (!isChase){
						BuyListItemModel buyListItemModel = new BuyListItemModel();
						buyListItemModel.redNum = num;
						buyListItemModel.blueNum = "";
						buyListItemModel.playName = "任选8";
						buyListItemModel.playCode = "107-08-01";
						buyListItemModel.zhushu = 1;
						buyListItemModel.money = 1 * 2;
						insertBetItem(editedIndex, buyListItemModel);
					}else {
						getChoosePart().getItem(0).getBallChooseView().selectNumbers(num.split(","));
					}
				}
			}

			else if (currentPlayCode.equals("107-11-01") || currentPlayCode.equals("107-11-03") && !isChase){
				// Two distinct values sorted like 任选2, but recorded as 前2组选 under 107-11-01. The
				// sort makes [5, 2] and [2, 5] produce the same string.
				for (int x = 0; x < multipleValue; x++) {
					ArrayList<Integer> array = new ArrayList<Integer>();
					while(array.size()<2){
						int value = randomIndex(11);
						boolean flag = false;
						for(int i=0;i<array.size();i++){
							if(value==array.get(i)){
								flag = true;
								break;
							}
						}
						if(!flag){
							array.add(value);
						}
					}
					Collections.sort(array);

					String num = "";
					for (int i = 0; i < array.size(); i++) {
						num += AppUtils.padTwoDigits(array.get(i));
						if (i != array.size() - 1) {
							num += ",";
						}
					}

					if (!isChase){
						BuyListItemModel buyListItemModel = new BuyListItemModel();
						buyListItemModel.redNum = num;
						buyListItemModel.blueNum = "";
						buyListItemModel.playName = "前2组选";
						buyListItemModel.playCode = "107-11-01";
						buyListItemModel.zhushu = 1;
						buyListItemModel.money = 1 * 2;
						insertBetItem(editedIndex, buyListItemModel);
					}else {
						getChoosePart().getItem(0).getBallChooseView().selectNumbers(num.split(","));
					}
				}
			}

			else if (currentPlayCode.equals("107-12-01") || currentPlayCode.equals("107-12-03") && !isChase){
				// Three distinct sorted values recorded as 前3组选 under 107-12-01. The branch also
				// serves 107-12-03.
				for (int x = 0; x < multipleValue; x++) {
					ArrayList<Integer> array = new ArrayList<Integer>();
					while(array.size()<3){
						int value = randomIndex(11);
						boolean flag = false;
						for(int i=0;i<array.size();i++){
							if(value==array.get(i)){
								flag = true;
								break;
							}
						}
						if(!flag){
							array.add(value);
						}
					}
					Collections.sort(array);

					String num = "";
					for (int i = 0; i < array.size(); i++) {
						num += AppUtils.padTwoDigits(array.get(i));
						if (i != array.size() - 1) {
							num += ",";
						}
					}

					if (!isChase){
						BuyListItemModel buyListItemModel = new BuyListItemModel();
						buyListItemModel.redNum = num;
						buyListItemModel.blueNum = "";
						buyListItemModel.playName = "前3组选";
						buyListItemModel.playCode = "107-12-01";
						buyListItemModel.zhushu = 1;
						buyListItemModel.money = 1 * 2;
						insertBetItem(editedIndex, buyListItemModel);
					}else {
						getChoosePart().getItem(0).getBallChooseView().selectNumbers(num.split(","));
					}
				}
			}

			else if (currentPlayCode.equals("107-01-01")) {
				// One value per pass, so no duplicate check is needed inside a pass. Separate
				// passes can draw the same value and then yield identical rows.
				for (int i = 0; i < multipleValue; i++) {
					int value = randomIndex(11);
					if (!isChase){
						BuyListItemModel buyListItemModel = new BuyListItemModel();
						// redNum holds the single formatted value, with no separator.
						buyListItemModel.redNum = AppUtils.padTwoDigits(value);
						buyListItemModel.blueNum = "";
						buyListItemModel.playName = "前1直选";
						buyListItemModel.playCode = "107-01-01";
						buyListItemModel.zhushu = 1;
						buyListItemModel.money = 1 * 2;
						insertBetItem(editedIndex, buyListItemModel);
					}else {
						// A new one-element array is built on every pass and handed to row 0.
						getChoosePart().getItem(0).getBallChooseView().selectNumbers( new String[]{""+value});
					}
				}
			}

			else if (currentPlayCode.equals("107-09-01")) {
				// Two distinct values, not sorted: array element 0 belongs to the first position
				// and element 1 to the second, so sorting would change the bet.
				for (int x = 0; x < multipleValue; x++) {
					ArrayList<Integer> array = new ArrayList<Integer>();
					while(array.size()<2){
						int value = randomIndex(11);
						boolean flag = false;
						for(int i=0;i<array.size();i++){
							if(value==array.get(i)){
								flag = true;
								break;
							}
						}
						if(!flag){
							array.add(value);
						}
					}

					// Positions are separated by commas here. A draw of [8, 3] keeps 8 first and 3
					// second in the string.
					String num = "";
					for (int i = 0; i < array.size(); i++) {
						num += AppUtils.padTwoDigits(array.get(i));
						if (i != array.size() - 1) {
							num += ",";
						}
					}

					if (!isChase){
						BuyListItemModel buyListItemModel = new BuyListItemModel();
						buyListItemModel.redNum = num;
						buyListItemModel.blueNum = "";
						buyListItemModel.playName = "前2直选";
						buyListItemModel.playCode = "107-09-01";
						buyListItemModel.zhushu = 1;
						buyListItemModel.money = 1 * 2;
						insertBetItem(editedIndex, buyListItemModel);
					}else {
						BallChooseView pos1,pos2;
						pos1 = getChoosePart().getItem(0).getBallChooseView();
						pos2 = getChoosePart().getItem(1).getBallChooseView();
						// The first drawn value goes to row 0 and the second to row 1, matching
						// the order in which onPlayCodeChanged builds the two positional rows.
						pos1.selectNumbers(new String[]{"" + array.get(0)});
						pos2.selectNumbers(new String[]{ "" + array.get(1)});
					}
				}
			}

			else if (currentPlayCode.equals("107-10-01")) {
				// Three distinct unsorted values, one per position. Keeping them distinct matches
				// the duplicate rule accept applies to manual picks in these rows.
				for (int x = 0; x < multipleValue; x++) {
					ArrayList<Integer> array = new ArrayList<Integer>();
					while(array.size()<3){
						int value = randomIndex(11);
						boolean flag = false;
						for(int i=0;i<array.size();i++){
							if(value==array.get(i)){
								flag = true;
								break;
							}
						}
						if(!flag){
							array.add(value);
						}
					}

					String num = "";
					for (int i = 0; i < array.size(); i++) {
						num += AppUtils.padTwoDigits(array.get(i));
						if (i != array.size() - 1) {
							num += ",";
						}
					}

					if (!isChase){
						BuyListItemModel buyListItemModel = new BuyListItemModel();
						buyListItemModel.redNum = num;
						buyListItemModel.blueNum = "";
						buyListItemModel.playName = "前3直选";
						buyListItemModel.playCode = "107-10-01";
						buyListItemModel.zhushu = 1;
						buyListItemModel.money = 1 * 2;
						insertBetItem(editedIndex, buyListItemModel);
					}else {
						BallChooseView pos1,pos2,pos3;
						pos1 = getChoosePart().getItem(0).getBallChooseView();
						pos2 = getChoosePart().getItem(1).getBallChooseView();
						pos3 = getChoosePart().getItem(2).getBallChooseView();
						// Row 0 gets the first value, row 1 the second and row 2 the third,
						// following the row order built for 107-10-01.
						pos1.selectNumbers(new String[]{"" + array.get(0)});
						pos2.selectNumbers(new String[]{"" + array.get(1)});
						pos3.selectNumbers(new String[]{"" + array.get(2)});
					}
				}
			}


			// Only the list-building mode touches buyListItems; in chase mode the selections above
			// are all that happens.
			if (!isChase){
				//移除正在编辑的那条原记录
				if(editedIndex!=-1){
					// The edited record is removed only after the new bets are inserted, at
					// multipleValue + editedIndex. That offset holds only if each insert above lands
					// ahead of the record and shifts it down by one.
					buyListItems.remove(multipleValue+editedIndex);
				}
				// Runs after the optional removal, so the list shows the inserted rows and no
				// longer shows the edited one.
				refreshBetList();
			}
		} catch (Exception e) {
			// A failure partway through the loop is only logged, and rows inserted before it stay
			// in the list.
			Log.e("iws", "addAutoNum e:" + e);
		}


	}

	@Override
	public final boolean accept(BallChooseItemModel item) {

		// Positional codes forbid the same number in two positions. A tap on an unselected ball is
		// refused if its text is already selected in either row.
		if (currentPlayCode.equals("107-09-01")) {
			BallChooseView pos1,pos2;
			pos1 = getChoosePart().getItem(0).getBallChooseView();
			pos2 = getChoosePart().getItem(1).getBallChooseView();
			ArrayList<String> red = pos1.getSelectedTexts();
			ArrayList<String> blue = pos2.getSelectedTexts();
			if(!item.isSel){
				if(red.contains(item.textStr)||blue.contains(item.textStr)){
					AppUtils.showCenterToast(context,"不能选择重复号码");
					return false;
				}
			}
		}

		else if (currentPlayCode.equals("107-10-01")) {
			BallChooseView pos1,pos2,pos3;
			pos1 = getChoosePart().getItem(0).getBallChooseView();
			pos2 = getChoosePart().getItem(1).getBallChooseView();
			pos3 = getChoosePart().getItem(2).getBallChooseView();
			ArrayList<String> red = pos1.getSelectedTexts();
			ArrayList<String> blue = pos2.getSelectedTexts();
			ArrayList<String> green = pos3.getSelectedTexts();
			if(!item.isSel){
				if(red.contains(item.textStr)||blue.contains(item.textStr)||green.contains(item.textStr)){
					AppUtils.showCenterToast(context,"不能选择重复号码");
					return false;
				}
			}
		}


		else if (currentPlayCode.equals("107-02-01")) {
			// The dan toggle is expected to be the last item of row 0. The cap applies only while
			// that item is a tool flagged as the dan tool and switched on (isDanToolSel).
			ArrayList<BallChooseItemModel> modelList = getChoosePart().getItem(0).getBallChooseView().getItems();
			BallChooseItemModel lastItem = modelList.get(modelList.size()-1);
			if(lastItem.isTools&&lastItem.isDanTool&&lastItem.isDanToolSel){
				int danCount = 0;
				for (BallChooseItemModel model: modelList) {
					if(model.isSel && model.isDan){
						danCount++;
					}
				}

				// 任选2 allows one dan. Once one selected item is marked dan and the toggle is on,
				// any further unselected ball is refused.
				if(danCount>0&&!item.isSel){
					AppUtils.showCenterToast(context,"胆码最多只能选择1个");
					return false;
				}
			}
		}

		else if (currentPlayCode.equals("107-03-01")) {
			ArrayList<BallChooseItemModel> modelList = getChoosePart().getItem(0).getBallChooseView().getItems();
			BallChooseItemModel lastItem = modelList.get(modelList.size()-1);
			if(lastItem.isTools&&lastItem.isDanTool&&lastItem.isDanToolSel){
				int danCount = 0;
				for (BallChooseItemModel model: modelList) {
					if(model.isSel && model.isDan){
						danCount++;
					}
				}

				// 任选3 allows two dan, one fewer than its pick size. With two dan selected, a tap
				// on any unselected ball returns false while the toggle is on.
				if(danCount>=2&&!item.isSel){
					AppUtils.showCenterToast(context,"胆码最多只能选择2个");
					return false;
				}
			}
		}

		else if (currentPlayCode.equals("107-04-01")) {
			ArrayList<BallChooseItemModel> modelList = getChoosePart().getItem(0).getBallChooseView().getItems();
			BallChooseItemModel lastItem = modelList.get(modelList.size()-1);
			if(lastItem.isTools&&lastItem.isDanTool&&lastItem.isDanToolSel){
				int danCount = 0;
				for (BallChooseItemModel model: modelList) {
					if(model.isSel && model.isDan){
						danCount++;
					}
				}

				// 任选4 stops at three dan, so a fourth marked number would leave nothing for the
				// pick to vary.
				if(danCount>=3&&!item.isSel){
					AppUtils.showCenterToast(context,"胆码最多只能选择3个");
					return false;
				}
			}
		}

		else if (currentPlayCode.equals("107-05-01")) {
			ArrayList<BallChooseItemModel> modelList = getChoosePart().getItem(0).getBallChooseView().getItems();
			BallChooseItemModel lastItem = modelList.get(modelList.size()-1);
			if(lastItem.isTools&&lastItem.isDanTool&&lastItem.isDanToolSel){
				int danCount = 0;
				for (BallChooseItemModel model: modelList) {
					if(model.isSel && model.isDan){
						danCount++;
					}
				}

				// 任选5 allows four dan. With four dan held and the toggle on, the next unselected
				// ball triggers the toast.
				if(danCount>=4&&!item.isSel){
					AppUtils.showCenterToast(context,"胆码最多只能选择4个");
					return false;
				}
			}
		}

		else if (currentPlayCode.equals("107-06-01")) {
			ArrayList<BallChooseItemModel> modelList = getChoosePart().getItem(0).getBallChooseView().getItems();
			BallChooseItemModel lastItem = modelList.get(modelList.size()-1);
			if(lastItem.isTools&&lastItem.isDanTool&&lastItem.isDanToolSel){
				int danCount = 0;
				for (BallChooseItemModel model: modelList) {
					if(model.isSel && model.isDan){
						danCount++;
					}
				}

				// 任选6 allows five dan. The cap counts only items that are both selected and
				// flagged isDan.
				if(danCount>=5&&!item.isSel){
					AppUtils.showCenterToast(context,"胆码最多只能选择5个");
					return false;
				}
			}
		}

		else if (currentPlayCode.equals("107-07-01")) {
			ArrayList<BallChooseItemModel> modelList = getChoosePart().getItem(0).getBallChooseView().getItems();
			BallChooseItemModel lastItem = modelList.get(modelList.size()-1);
			if(lastItem.isTools&&lastItem.isDanTool&&lastItem.isDanToolSel){
				int danCount = 0;
				for (BallChooseItemModel model: modelList) {
					if(model.isSel && model.isDan){
						danCount++;
					}
				}

				// 任选7 allows six dan, again one fewer than the seven numbers a bet uses.
				if(danCount>=6&&!item.isSel){
					AppUtils.showCenterToast(context,"胆码最多只能选择6个");
					return false;
				}
			}
		}

		else if (currentPlayCode.equals("107-08-01")) {
			ArrayList<BallChooseItemModel> modelList = getChoosePart().getItem(0).getBallChooseView().getItems();
			BallChooseItemModel lastItem = modelList.get(modelList.size()-1);
			if(lastItem.isTools&&lastItem.isDanTool&&lastItem.isDanToolSel){
				int danCount = 0;
				for (BallChooseItemModel model: modelList) {
					if(model.isSel && model.isDan){
						danCount++;
					}
				}

				// 任选8 allows seven dan. Tool items count only if they are selected and flagged
				// isDan.
				if(danCount>=7&&!item.isSel){
					AppUtils.showCenterToast(context,"胆码最多只能选择7个");
					return false;
				}
			}
		}

		else if (currentPlayCode.equals("107-11-01")) {
			ArrayList<BallChooseItemModel> modelList = getChoosePart().getItem(0).getBallChooseView().getItems();
			BallChooseItemModel lastItem = modelList.get(modelList.size()-1);
			if(lastItem.isTools&&lastItem.isDanTool&&lastItem.isDanToolSel){
				int danCount = 0;
				for (BallChooseItemModel model: modelList) {
					if(model.isSel && model.isDan){
						danCount++;
					}
				}

				// 前2组选 shares the one-dan cap of 任选2, since both picks use two numbers.
				if(danCount>0&&!item.isSel){
					AppUtils.showCenterToast(context,"胆码最多只能选择1个");
					return false;
				}
			}
		}

		else if (currentPlayCode.equals("107-12-01")) {
			ArrayList<BallChooseItemModel> modelList = getChoosePart().getItem(0).getBallChooseView().getItems();
			BallChooseItemModel lastItem = modelList.get(modelList.size()-1);
			if(lastItem.isTools&&lastItem.isDanTool&&lastItem.isDanToolSel){
				int danCount = 0;
				for (BallChooseItemModel model: modelList) {
					if(model.isSel && model.isDan){
						danCount++;
					}
				}

				// 前3组选 allows two dan, the same cap as 任选3, since both use three numbers.
				if(danCount>=2&&!item.isSel){
					AppUtils.showCenterToast(context,"胆码最多只能选择2个");
					return false;
				}
			}
		}

		// Reached for deselections, for taps within the limits, and for every code not listed
		// above.
		return true;
	}

	@Override
	protected final void resetSelection() {
		try {

			betCount = 0;
			updateBetCount(false);
			getChoosePart().clearAll();

		} catch (Exception e) {
			Log.e("iws", "cleanChooseNum e:" + e);
		}
	}

	@Override
	protected final void onPlayCodeChanged(String playCode) {
		BuyChoosePartView builder = null;
		if (playCode.equals("107-02-01")) {
			builder = new BuyChoosePartView(context, 1);
			// The plain rows register this activity as their listener, so its accept and
			// onSelectionChanged see their taps.
			builder.getItem(0).setBalls(11, false, 1, null);
			builder.getItem(0).setTexts("", "猜中2个号 奖金6");
			builder.getItem(0).getBallChooseView().setChooseListener(this);
		} else if (playCode.equals("107-03-01")) {
			builder = new BuyChoosePartView(context, 1);
			builder.getItem(0).setBalls(11, false, 1, null);
			builder.getItem(0).setTexts("", "猜中3个号 奖金19");
			builder.getItem(0).getBallChooseView().setChooseListener(this);

		} else if (playCode.equals("107-04-01")) {
			builder = new BuyChoosePartView(context, 1);
			builder.getItem(0).setBalls(11, false, 1, null);
			builder.getItem(0).setTexts("", "猜中4个号 奖金78");
			builder.getItem(0).getBallChooseView().setChooseListener(this);

		} else if (playCode.equals("107-05-01")) {
			builder = new BuyChoosePartView(context, 1);
			builder.getItem(0).setBalls(11, false, 1, null);
			builder.getItem(0).setTexts("", "猜中5个号 奖金540");
			builder.getItem(0).getBallChooseView().setChooseListener(this);

		} else if (playCode.equals("107-06-01")) {
			builder = new BuyChoosePartView(context, 1);
			builder.getItem(0).setBalls(11, false, 1, null);
			// From 任选6 upward the hint asks for at least that many numbers, which matches the
			// minimum placeBet enforces when no dan is set.
			builder.getItem(0).setTexts("", "至少选6个号 奖金90");
			builder.getItem(0).getBallChooseView().setChooseListener(this);

		} else if (playCode.equals("107-07-01")) {
			builder = new BuyChoosePartView(context, 1);
			builder.getItem(0).setBalls(11, false, 1, null);
			builder.getItem(0).setTexts("", "至少选7个号 奖金26");
			builder.getItem(0).getBallChooseView().setChooseListener(this);

		} else if (playCode.equals("107-08-01")) {
			builder = new BuyChoosePartView(context, 1);
			builder.getItem(0).setBalls(11, false, 1, null);
			builder.getItem(0).setTexts("", "至少选8个号 奖金9");
			builder.getItem(0).getBallChooseView().setChooseListener(this);

		} else if (playCode.equals("107-01-01")) {
			builder = new BuyChoosePartView(context, 1);
			// The last setBalls argument is a row label: 前1直选 labels its only row, while the
			// any-pick rows pass null.
			builder.getItem(0).setBalls(11, false, 1, "前一");
			builder.getItem(0).setTexts("", "猜前一位 奖金13");
			builder.getItem(0).getBallChooseView().setChooseListener(this);

		} else if (playCode.equals("107-09-01")) {
			// One row per position, with the prize text only on row 0; row 1 gets empty texts.
			builder = new BuyChoosePartView(context, 2);
			builder.getItem(0).setBalls(11, false, 1, "前一");
			builder.getItem(0).setTexts("", "猜前二位 奖金130");
			builder.getItem(0).getBallChooseView().setChooseListener(this);

			builder.getItem(1).setBalls(11, false, 1, "前二");
			builder.getItem(1).setTexts("", "");
			builder.getItem(1).getBallChooseView().setChooseListener(this);

		} else if (playCode.equals("107-10-01")) {
			// Three positional rows labelled in order, which onChaseToggled, placeBet and
			// onCurrentPlayLoaded address as rows 0, 1 and 2.
			builder = new BuyChoosePartView(context, 3);
			builder.getItem(0).setBalls(11, false, 1, "前一");
			builder.getItem(0).setTexts("", "猜前三位 奖金1170");
			builder.getItem(0).getBallChooseView().setChooseListener(this);

			builder.getItem(1).setBalls(11, false, 1, "前二");
			builder.getItem(1).setTexts("", "");
			builder.getItem(1).getBallChooseView().setChooseListener(this);

			builder.getItem(2).setBalls(11, false, 1, "前三");
			builder.getItem(2).setTexts("", "");
			builder.getItem(2).getBallChooseView().setChooseListener(this);

		} else if (playCode.equals("107-11-01")) {
			builder = new BuyChoosePartView(context, 1);
			// Group codes use setBallOptions here instead of setBalls.
			builder.getItem(0).setBallOptions(11, true, false);
			builder.getItem(0).setTexts("", "猜前二位组合 奖金65");
			builder.getItem(0).getBallChooseView().setChooseListener(this);

		} else if (playCode.equals("107-12-01")) {
			builder = new BuyChoosePartView(context, 1);
			builder.getItem(0).setBallOptions(11, true, false);
			builder.getItem(0).setTexts("", "猜前三位组合 奖金195");
			builder.getItem(0).getBallChooseView().setChooseListener(this);

		}

		// 任2胆拖
		else if (playCode.equals("107-02-03")) {
			// Row 0 is the dan row and row 1 the tuo row. placeBet, loadOmissionForIssue and
			// onCurrentPlayLoaded all read them in that order.
			builder = new BuyChoosePartView(context, 2);
			builder.getItem(0).setBalls(11, false, 1, null);
			builder.getItem(0).setTexts("胆码", "认为必出的号码 选1个");
			// Each dan-tuo row gets its own listener object built with this activity, taking the
			// place of the activity as that row's listener.
			builder.getItem(0).getBallChooseView().setChooseListener(new Sd11xuan5DanLimit1Listener(this));

			builder.getItem(1).setBalls(11, false, 1, null);
			builder.getItem(1).setTexts("拖码", "认为可能出的号码 至少选2个");
			builder.getItem(1).getBallChooseView().setChooseListener(new Sd11xuan5DanCheckEListener(this));
		}
		//任3胆拖
		else if (playCode.equals("107-03-03")) {
			// The dan hint allows one or two numbers, below the pick size of three that
			// updateDanTuoBetCount uses for 107-03-03.
			builder = new BuyChoosePartView(context, 2);
			builder.getItem(0).setBalls(11, false, 1, null);
			builder.getItem(0).setTexts("胆码", "认为必出的号码 选1-2个");
			builder.getItem(0).getBallChooseView().setChooseListener(new Sd11xuan5DanLimit2AltListener(this));

			builder.getItem(1).setBalls(11, false, 1, null);
			builder.getItem(1).setTexts("拖码", "认为可能出的号码 至少选2个");
			builder.getItem(1).getBallChooseView().setChooseListener(new Sd11xuan5DanCheckFListener(this));
		}
		//任4胆拖
		else if (playCode.equals("107-04-03")) {
			// The dan range of one to three sits below the pick size of four used for 107-04-03.
			builder = new BuyChoosePartView(context, 2);
			builder.getItem(0).setBalls(11, false, 1, null);
			builder.getItem(0).setTexts("胆码", "认为必出的号码 选1-3个");
			builder.getItem(0).getBallChooseView().setChooseListener(new Sd11xuan5DanLimit3Listener(this));

			builder.getItem(1).setBalls(11, false, 1, null);
			builder.getItem(1).setTexts("拖码", "认为可能出的号码 至少选2个");
			builder.getItem(1).getBallChooseView().setChooseListener(new BuySD11xuan5DupCheckA(this));
		}
		//任5胆拖
		else if (playCode.equals("107-05-03")) {
			// The dan range of one to four sits below the pick size of five used for 107-05-03.
			builder = new BuyChoosePartView(context, 2);
			builder.getItem(0).setBalls(11, false, 1, null);
			builder.getItem(0).setTexts("胆码", "认为必出的号码 选1-4个");
			builder.getItem(0).getBallChooseView().setChooseListener(new BuySD11xuan5Limit4Check(this));

			builder.getItem(1).setBalls(11, false, 1, null);
			builder.getItem(1).setTexts("拖码", "认为可能出的号码 至少选2个");
			builder.getItem(1).getBallChooseView().setChooseListener(new BuySD11xuan5DupCheckB(this));

		}
		//任6胆拖
		else if (playCode.equals("107-06-03")) {
			// The dan range of one to five sits below the pick size of six used for 107-06-03.
			builder = new BuyChoosePartView(context, 2);
			builder.getItem(0).setBalls(11, false, 1, null);
			builder.getItem(0).setTexts("胆码", "认为必出的号码 选1-5个");
			builder.getItem(0).getBallChooseView().setChooseListener(new BuySD11xuan5Limit5Check(this));

			builder.getItem(1).setBalls(11, false, 1, null);
			builder.getItem(1).setTexts("拖码", "认为可能出的号码 至少选2个");
			builder.getItem(1).getBallChooseView().setChooseListener(new Sd11xuan5DanCheckListener(this));
		}
		//任7胆拖
		else if (playCode.equals("107-07-03")) {
			// The dan range of one to six sits below the pick size of seven used for 107-07-03.
			builder = new BuyChoosePartView(context, 2);
			builder.getItem(0).setBalls(11, false, 1, null);
			builder.getItem(0).setTexts("胆码", "认为必出的号码 选1-6个");
			builder.getItem(0).getBallChooseView().setChooseListener(new Sd11xuan5DanLimit6Listener(this));

			builder.getItem(1).setBalls(11, false, 1, null);
			builder.getItem(1).setTexts("拖码", "认为可能出的号码 至少选2个");
			builder.getItem(1).getBallChooseView().setChooseListener(new Sd11xuan5DanCheckAltListener(this));
		}
		//任8胆拖
		else if (playCode.equals("107-08-03")) {
			// The dan range of one to seven sits below the pick size of eight used for 107-08-03.
			builder = new BuyChoosePartView(context, 2);
			builder.getItem(0).setBalls(11, false, 1, null);
			builder.getItem(0).setTexts("胆码", "认为必出的号码 选1-7个");
			builder.getItem(0).getBallChooseView().setChooseListener(new Sd11xuan5DanLimit7Listener(this));

			builder.getItem(1).setBalls(11, false, 1, null);
			builder.getItem(1).setTexts("拖码", "认为可能出的号码 至少选2个");
			builder.getItem(1).getBallChooseView().setChooseListener(new Sd11xuan5DanCheckBAltListener(this));
		}
		//前2组选胆拖
		else if (playCode.equals("107-11-03")) {
			// Group dan-tuo rows use setBallOptions like the group singles. A single dan leaves
			// one tuo to vary within the two-number pick.
			builder = new BuyChoosePartView(context, 2);
			builder.getItem(0).setBallOptions(11, true, false);
			builder.getItem(0).setTexts("胆码", "认为必出的号码 选1个");
			builder.getItem(0).getBallChooseView().setChooseListener(new Sd11xuan5DanLimit1AltListener(this));

			builder.getItem(1).setBallOptions(11, true, false);
			builder.getItem(1).setTexts("拖码", "认为可能出的号码 至少选2个");
			builder.getItem(1).getBallChooseView().setChooseListener(new Sd11xuan5DanCheckCListener(this));

		}
		//前3组选胆拖
		else if (playCode.equals("107-12-03")) {
			// One or two dan for the three-number group pick, which updateDanTuoBetCount counts
			// with maxCount 3.
			builder = new BuyChoosePartView(context, 2);
			builder.getItem(0).setBallOptions(11, true, false);
			builder.getItem(0).setTexts("胆码", "认为必出的号码 选1-2个");
			builder.getItem(0).getBallChooseView().setChooseListener(new Sd11xuan5DanLimit2Listener(this));

			builder.getItem(1).setBallOptions(11, true, false);
			builder.getItem(1).setTexts("拖码", "认为可能出的号码 至少选2个");
			builder.getItem(1).getBallChooseView().setChooseListener(new Sd11xuan5DanCheckDListener(this));

		}

		//设置多胆
		if (playCode.equals("107-02-01") || playCode.equals("107-03-01") || playCode.equals("107-04-01")||
				playCode.equals("107-05-01") || playCode.equals("107-06-01") || playCode.equals("107-07-01")||
				playCode.equals("107-08-01") || playCode.equals("107-11-01") || playCode.equals("107-12-01")) {
			// The dan toggle goes onto every single-row code except 107-01-01. accept looks for it
			// as the last item of row 0, so it is added after setBalls or setBallOptions.
			builder.getItem(0).getBallChooseView().addDanToolDefault("设胆");
		}

		if (playCode.equals("107-01-01")) {
			// 107-01-01 gets a 全选 tool instead of a dan toggle.
			builder.getItem(0).getBallChooseView().addTool("全选");
		}
		// Chase is switched off for the dan-tuo codes and on for all others, and only the tuo row
		// of a dan-tuo code gets the 全拖 tool.
		if (playCode.equals("107-02-03") || playCode.equals("107-03-03")|| playCode.equals("107-04-03")||
				playCode.equals("107-05-03") || playCode.equals("107-06-03")|| playCode.equals("107-07-03")||
				playCode.equals("107-08-03") || playCode.equals("107-11-03")|| playCode.equals("107-12-03")) {
			super.setChaseEnabled(false);
			builder.getItem(1).getBallChooseView().addTool("全拖");
		}else {
			super.setChaseEnabled(true);
		}

		// The frame holds one chooser at a time, so the old one is removed before this builder is
		// added.
		chooseFrame.removeAllViews();
		chooseFrame.addView(builder);
	}

	@Override
	protected final void placeBet() {
		try {
			BuyChoosePartView builder = getChoosePart();
			// -1 means no row is being edited. Both the early panel switch and setBetItem use this
			// value.
			int editedIndex = findEditedBetIndex();

			if (currentPlayCode.equals("107-02-01")) {
				BallChooseView pos1;
				pos1 = builder.getItem(0).getBallChooseView();
				ArrayList<String> red = pos1.getSelectedTexts();

				// Pressing confirm with nothing picked, while the list has rows and nothing is
				// being edited, only switches panels. With an empty list the checks below run and
				// show a toast instead.
				if (pos1.getSelectedCount() == 0 && buyListItems.size() > 0 && editedIndex == -1) {
					toggleChoosePanel();
					return;
				} //任选二




				// Splits row 0's selected balls into dan and tuo, skipping tool items such as the
				// dan toggle. A single dan turns the result into a dan-tuo bet.
				ArrayList<BallChooseItemModel> items = pos1.getItems();
				ArrayList<String> dan = new ArrayList<String>();
				ArrayList<String> tuo = new ArrayList<String>();
				boolean isDanEmpty = true;
				for (BallChooseItemModel model : items) {
					if(model.isTools||model.isDanTool){
						continue;
					}
					if(!model.isSel){
						continue;
					}
					if(model.isDan){
						dan.add(model.textStr);
						isDanEmpty = false;
					}else{
						tuo.add(model.textStr);
					}
				}

				// Without dan this is a plain pick and needs at least two balls; one ball gives
				// the toast and returns.
				if (isDanEmpty) {
					if (pos1.getSelectedCount() < 2) {
						AppUtils.showCenterToast(context, "选号个数必须大于2个");
						return;
					}

					//没有拖码胆码，走普通流程
					String num = "";
					// num is built from getSelectedTexts, joined by commas, not from the dan and
					// tuo lists.
					for (int i = 0; i < red.size(); i++) {
						num += red.get(i);
						if (i != red.size() - 1) {
							num += ",";
						}
					}

					BuyListItemModel buyListItemModel = new BuyListItemModel();
					buyListItemModel.redNum = num;
					buyListItemModel.blueNum = "";
					buyListItemModel.playName = "任选2";

					// One bet keeps the -01 code and any other count gives -02. betCount comes
					// from onSelectionChanged: three balls without dan there give combinations(2,
					// 3).
					if (betCount == 1) {
						buyListItemModel.playCode = "107-02-01";
					} else {
						buyListItemModel.playCode = "107-02-02";
					}

					buyListItemModel.zhushu = betCount;
					// Two per bet, so betCount 3 gives money 6.
					buyListItemModel.money = betCount * 2;
					setBetItem(editedIndex,buyListItemModel);
				} else {
					// A dan bet needs a positive betCount. With one dan and no tuo,
					// onSelectionChanged passes combinations(1, 0), and a zero result stops here
					// with a toast.
					if (betCount <= 0) {
						AppUtils.showCenterToast(context, "至少选择1注");
						return;
					}

					//胆码拖码投注
					String danNums = "";
					for (int i = 0; i < dan.size(); i++) {
						danNums += dan.get(i);
						if(i!=dan.size()-1){
							danNums += ",";
						}
					}

					String tuoNums = "";
					for (int i = 0; i < tuo.size(); i++) {
						tuoNums += tuo.get(i);
						if(i!=tuo.size()-1){
							tuoNums += ",";
						}
					}

					BuyListItemModel buyListItemModel = new BuyListItemModel();
					// Dan and tuo share one field separated by "@": dan 03 and tuo 05, 07 give
					// "03@05,07". onCurrentPlayLoaded splits on the same "@" when restoring.
					buyListItemModel.redNum = danNums + "@" + tuoNums;
					buyListItemModel.blueNum = "";
					buyListItemModel.playName = "任选2胆拖";
					buyListItemModel.playCode = "107-02-03";
					// showNum is HTML with a dan line and a tuo line in the same colour as the
					// bonus text.
					buyListItemModel.showNum = "<font color=\"#d24c0a\">胆：" + danNums + "</font><br/>"
							+ "  <font color=\"#d24c0a\">拖：" + tuoNums + "</font>";

					buyListItemModel.zhushu = betCount;
					buyListItemModel.money = betCount * 2;
					// orderissueattach is set in the branches where dan come from the single-row
					// chooser.
					buyListItemModel.orderissueattach = "胆拖样式1";
					setBetItem(editedIndex,buyListItemModel);
				}

				// Runs for both plain and dan results; the shared panel toggle and reset follow
				// after the if-chain.
				refreshBetList();
			}

			else if (currentPlayCode.equals("107-03-01")) {
				BallChooseView pos1;
				pos1 = builder.getItem(0).getBallChooseView();
				ArrayList<String> red = pos1.getSelectedTexts();

				if (pos1.getSelectedCount() == 0 && buyListItems.size() > 0 && editedIndex == -1) {
					toggleChoosePanel();
					return;
				} //任选三

				ArrayList<BallChooseItemModel> items = pos1.getItems();
				ArrayList<String> dan = new ArrayList<String>();
				ArrayList<String> tuo = new ArrayList<String>();
				boolean isDanEmpty = true;
				for (BallChooseItemModel model : items) {
					if(model.isTools||model.isDanTool){
						continue;
					}
					if(!model.isSel){
						continue;
					}
					if(model.isDan){
						dan.add(model.textStr);
						isDanEmpty = false;
					}else{
						tuo.add(model.textStr);
					}
				}

				// Plain 任选3 needs at least three balls. Four balls without dan give
				// combinations(3, 4) in onSelectionChanged, and any count other than one turns the
				// code into 107-03-02.
				if (isDanEmpty) {
					if (pos1.getSelectedCount() < 3) {
						AppUtils.showCenterToast(context, "选号个数必须大于3个");
						return;
					}

					String num = "";
					for (int i = 0; i < red.size(); i++) {
						num += red.get(i);
						if (i != red.size() - 1) {
							num += ",";
						}
					}

					BuyListItemModel buyListItemModel = new BuyListItemModel();
					buyListItemModel.redNum = num;
					buyListItemModel.blueNum = "";
					buyListItemModel.playName = "任选3";

					if (betCount == 1) {
						buyListItemModel.playCode = "107-03-01";
					} else {
						buyListItemModel.playCode = "107-03-02";
					}

					buyListItemModel.zhushu = betCount;
					buyListItemModel.money = betCount * 2;
					setBetItem(editedIndex,buyListItemModel);
				} else {
					if (betCount <= 0) {
						AppUtils.showCenterToast(context, "至少选择1注");
						return;
					}

					String danNums = "";
					for (int i = 0; i < dan.size(); i++) {
						danNums += dan.get(i);
						if(i!=dan.size()-1){
							danNums += ",";
						}
					}

					String tuoNums = "";
					for (int i = 0; i < tuo.size(); i++) {
						tuoNums += tuo.get(i);
						if(i!=tuo.size()-1){
							tuoNums += ",";
						}
					}

					BuyListItemModel buyListItemModel = new BuyListItemModel();
					// With dan 02, 04 and tuo 07, 09, 10, redNum is "02,04@07,09,10" under code
					// 107-03-03.
					buyListItemModel.redNum = danNums + "@" + tuoNums;
					buyListItemModel.blueNum = "";
					buyListItemModel.playName = "任选3胆拖";
					buyListItemModel.playCode = "107-03-03";
					buyListItemModel.showNum = "<font color=\"#d24c0a\">胆：" + danNums + "</font><br/>"
							+ "  <font color=\"#d24c0a\">拖：" + tuoNums + "</font>";

					buyListItemModel.zhushu = betCount;
					buyListItemModel.money = betCount * 2;
					buyListItemModel.orderissueattach = "胆拖样式1";
					setBetItem(editedIndex,buyListItemModel);
				}

				refreshBetList();
			}

			else if (currentPlayCode.equals("107-04-01")) {
				BallChooseView pos1;
				pos1 = builder.getItem(0).getBallChooseView();
				ArrayList<String> red = pos1.getSelectedTexts();

				if (pos1.getSelectedCount() == 0 && buyListItems.size() > 0 && editedIndex == -1) {
					toggleChoosePanel();
					return;
				} //任选四

				ArrayList<BallChooseItemModel> items = pos1.getItems();
				ArrayList<String> dan = new ArrayList<String>();
				ArrayList<String> tuo = new ArrayList<String>();
				boolean isDanEmpty = true;
				for (BallChooseItemModel model : items) {
					if(model.isTools||model.isDanTool){
						continue;
					}
					if(!model.isSel){
						continue;
					}
					if(model.isDan){
						dan.add(model.textStr);
						isDanEmpty = false;
					}else{
						tuo.add(model.textStr);
					}
				}

				// Plain 任选4 needs four balls. Five balls give combinations(4, 5), and the row's
				// money is that count times two.
				if (isDanEmpty) {
					if (pos1.getSelectedCount() < 4) {
						AppUtils.showCenterToast(context, "选号个数必须大于4个");
						return;
					}

					String num = "";
					for (int i = 0; i < red.size(); i++) {
						num += red.get(i);
						if (i != red.size() - 1) {
							num += ",";
						}
					}

					BuyListItemModel buyListItemModel = new BuyListItemModel();
					buyListItemModel.redNum = num;
					buyListItemModel.blueNum = "";
					buyListItemModel.playName = "任选4";

					if (betCount == 1) {
						buyListItemModel.playCode = "107-04-01";
					} else {
						buyListItemModel.playCode = "107-04-02";
					}

					buyListItemModel.zhushu = betCount;
					buyListItemModel.money = betCount * 2;
					setBetItem(editedIndex,buyListItemModel);
				} else {
					if (betCount <= 0) {
						AppUtils.showCenterToast(context, "至少选择1注");
						return;
					}

					String danNums = "";
					for (int i = 0; i < dan.size(); i++) {
						danNums += dan.get(i);
						if(i!=dan.size()-1){
							danNums += ",";
						}
					}

					String tuoNums = "";
					for (int i = 0; i < tuo.size(); i++) {
						tuoNums += tuo.get(i);
						if(i!=tuo.size()-1){
							tuoNums += ",";
						}
					}

					BuyListItemModel buyListItemModel = new BuyListItemModel();
					// With one dan and four tuo, onSelectionChanged passed combinations(3, 4) for
					// 107-04-03.
					buyListItemModel.redNum = danNums + "@" + tuoNums;
					buyListItemModel.blueNum = "";
					buyListItemModel.playName = "任选4胆拖";
					buyListItemModel.playCode = "107-04-03";
					buyListItemModel.showNum = "<font color=\"#d24c0a\">胆：" + danNums + "</font><br/>"
							+ "  <font color=\"#d24c0a\">拖：" + tuoNums + "</font>";

					buyListItemModel.zhushu = betCount;
					buyListItemModel.money = betCount * 2;
					buyListItemModel.orderissueattach = "胆拖样式1";
					setBetItem(editedIndex,buyListItemModel);
				}

				refreshBetList();
			}

			else if (currentPlayCode.equals("107-05-01")) {
				BallChooseView pos1;
				pos1 = builder.getItem(0).getBallChooseView();
				ArrayList<String> red = pos1.getSelectedTexts();

				if (pos1.getSelectedCount() == 0 && buyListItems.size() > 0 && editedIndex == -1) {
					toggleChoosePanel();
					return;
				} //任选五

				ArrayList<BallChooseItemModel> items = pos1.getItems();
				ArrayList<String> dan = new ArrayList<String>();
				ArrayList<String> tuo = new ArrayList<String>();
				boolean isDanEmpty = true;
				for (BallChooseItemModel model : items) {
					if(model.isTools||model.isDanTool){
						continue;
					}
					if(!model.isSel){
						continue;
					}
					if(model.isDan){
						dan.add(model.textStr);
						isDanEmpty = false;
					}else{
						tuo.add(model.textStr);
					}
				}

				// Plain 任选5 needs five balls; six give combinations(5, 6) in onSelectionChanged.
				if (isDanEmpty) {
					if (pos1.getSelectedCount() < 5) {
						AppUtils.showCenterToast(context, "选号个数必须大于5个");
						return;
					}

					String num = "";
					for (int i = 0; i < red.size(); i++) {
						num += red.get(i);
						if (i != red.size() - 1) {
							num += ",";
						}
					}

					BuyListItemModel buyListItemModel = new BuyListItemModel();
					buyListItemModel.redNum = num;
					buyListItemModel.blueNum = "";
					buyListItemModel.playName = "任选5";

					if (betCount == 1) {
						buyListItemModel.playCode = "107-05-01";
					} else {
						buyListItemModel.playCode = "107-05-02";
					}

					buyListItemModel.zhushu = betCount;
					buyListItemModel.money = betCount * 2;
					setBetItem(editedIndex,buyListItemModel);
				} else {
					if (betCount <= 0) {
						AppUtils.showCenterToast(context, "至少选择1注");
						return;
					}

					String danNums = "";
					for (int i = 0; i < dan.size(); i++) {
						danNums += dan.get(i);
						if(i!=dan.size()-1){
							danNums += ",";
						}
					}

					String tuoNums = "";
					for (int i = 0; i < tuo.size(); i++) {
						tuoNums += tuo.get(i);
						if(i!=tuo.size()-1){
							tuoNums += ",";
						}
					}

					BuyListItemModel buyListItemModel = new BuyListItemModel();
					// A 任选5 dan bet with two dan and four tuo was counted as combinations(3, 4).
					buyListItemModel.redNum = danNums + "@" + tuoNums;
					buyListItemModel.blueNum = "";
					buyListItemModel.playName = "任选5胆拖";
					buyListItemModel.playCode = "107-05-03";
					buyListItemModel.showNum = "<font color=\"#d24c0a\">胆：" + danNums + "</font><br/>"
							+ "  <font color=\"#d24c0a\">拖：" + tuoNums + "</font>";

					buyListItemModel.zhushu = betCount;
					buyListItemModel.money = betCount * 2;
					buyListItemModel.orderissueattach = "胆拖样式1";
					setBetItem(editedIndex,buyListItemModel);
				}

				refreshBetList();
			}

			else if (currentPlayCode.equals("107-06-01")) {
				BallChooseView pos1;
				pos1 = builder.getItem(0).getBallChooseView();
				ArrayList<String> red = pos1.getSelectedTexts();

				if (pos1.getSelectedCount() == 0 && buyListItems.size() > 0 && editedIndex == -1) {
					toggleChoosePanel();
					return;
				} //任选六

				ArrayList<BallChooseItemModel> items = pos1.getItems();
				ArrayList<String> dan = new ArrayList<String>();
				ArrayList<String> tuo = new ArrayList<String>();
				boolean isDanEmpty = true;
				for (BallChooseItemModel model : items) {
					if(model.isTools||model.isDanTool){
						continue;
					}
					if(!model.isSel){
						continue;
					}
					if(model.isDan){
						dan.add(model.textStr);
						isDanEmpty = false;
					}else{
						tuo.add(model.textStr);
					}
				}

				// Plain 任选6 needs six balls, the minimum its hint names; seven give
				// combinations(6, 7).
				if (isDanEmpty) {
					if (pos1.getSelectedCount() < 6) {
						AppUtils.showCenterToast(context, "选号个数必须大于6个");
						return;
					}

					String num = "";
					for (int i = 0; i < red.size(); i++) {
						num += red.get(i);
						if (i != red.size() - 1) {
							num += ",";
						}
					}

					BuyListItemModel buyListItemModel = new BuyListItemModel();
					buyListItemModel.redNum = num;
					buyListItemModel.blueNum = "";
					buyListItemModel.playName = "任选6";

					if (betCount == 1) {
						buyListItemModel.playCode = "107-06-01";
					} else {
						buyListItemModel.playCode = "107-06-02";
					}

					buyListItemModel.zhushu = betCount;
					buyListItemModel.money = betCount * 2;
					setBetItem(editedIndex,buyListItemModel);
				} else {
					if (betCount <= 0) {
						AppUtils.showCenterToast(context, "至少选择1注");
						return;
					}

					String danNums = "";
					for (int i = 0; i < dan.size(); i++) {
						danNums += dan.get(i);
						if(i!=dan.size()-1){
							danNums += ",";
						}
					}

					String tuoNums = "";
					for (int i = 0; i < tuo.size(); i++) {
						tuoNums += tuo.get(i);
						if(i!=tuo.size()-1){
							tuoNums += ",";
						}
					}

					BuyListItemModel buyListItemModel = new BuyListItemModel();
					// A 任选6 dan bet with three dan and four tuo was counted as combinations(3, 4).
					buyListItemModel.redNum = danNums + "@" + tuoNums;
					buyListItemModel.blueNum = "";
					buyListItemModel.playName = "任选6胆拖";
					buyListItemModel.playCode = "107-06-03";
					buyListItemModel.showNum = "<font color=\"#d24c0a\">胆：" + danNums + "</font><br/>"
							+ "  <font color=\"#d24c0a\">拖：" + tuoNums + "</font>";

					buyListItemModel.zhushu = betCount;
					buyListItemModel.money = betCount * 2;
					buyListItemModel.orderissueattach = "胆拖样式1";
					setBetItem(editedIndex,buyListItemModel);
				}

				refreshBetList();
			}

			else if (currentPlayCode.equals("107-07-01")) {
				BallChooseView pos1;
				pos1 = builder.getItem(0).getBallChooseView();
				ArrayList<String> red = pos1.getSelectedTexts();

				if (pos1.getSelectedCount() == 0 && buyListItems.size() > 0 && editedIndex == -1) {
					toggleChoosePanel();
					return;
				} //任选七

				ArrayList<BallChooseItemModel> items = pos1.getItems();
				ArrayList<String> dan = new ArrayList<String>();
				ArrayList<String> tuo = new ArrayList<String>();
				boolean isDanEmpty = true;
				for (BallChooseItemModel model : items) {
					if(model.isTools||model.isDanTool){
						continue;
					}
					if(!model.isSel){
						continue;
					}
					if(model.isDan){
						dan.add(model.textStr);
						isDanEmpty = false;
					}else{
						tuo.add(model.textStr);
					}
				}

				// Plain 任选7 needs seven balls; eight give combinations(7, 8).
				if (isDanEmpty) {
					if (pos1.getSelectedCount() < 7) {
						AppUtils.showCenterToast(context, "选号个数必须大于7个");
						return;
					}

					String num = "";
					for (int i = 0; i < red.size(); i++) {
						num += red.get(i);
						if (i != red.size() - 1) {
							num += ",";
						}
					}

					BuyListItemModel buyListItemModel = new BuyListItemModel();
					buyListItemModel.redNum = num;
					buyListItemModel.blueNum = "";
					buyListItemModel.playName = "任选7";

					if (betCount == 1) {
						buyListItemModel.playCode = "107-07-01";
					} else {
						buyListItemModel.playCode = "107-07-02";
					}

					buyListItemModel.zhushu = betCount;
					buyListItemModel.money = betCount * 2;
					setBetItem(editedIndex,buyListItemModel);
				} else {
					if (betCount <= 0) {
						AppUtils.showCenterToast(context, "至少选择1注");
						return;
					}

					String danNums = "";
					for (int i = 0; i < dan.size(); i++) {
						danNums += dan.get(i);
						if(i!=dan.size()-1){
							danNums += ",";
						}
					}

					String tuoNums = "";
					for (int i = 0; i < tuo.size(); i++) {
						tuoNums += tuo.get(i);
						if(i!=tuo.size()-1){
							tuoNums += ",";
						}
					}

					BuyListItemModel buyListItemModel = new BuyListItemModel();
					// A 任选7 dan bet with five dan and three tuo was counted as combinations(2, 3).
					buyListItemModel.redNum = danNums + "@" + tuoNums;
					buyListItemModel.blueNum = "";
					buyListItemModel.playName = "任选7胆拖";
					buyListItemModel.playCode = "107-07-03";
					buyListItemModel.showNum = "<font color=\"#d24c0a\">胆：" + danNums + "</font><br/>"
							+ "  <font color=\"#d24c0a\">拖：" + tuoNums + "</font>";

					buyListItemModel.zhushu = betCount;
					buyListItemModel.money = betCount * 2;
					buyListItemModel.orderissueattach = "胆拖样式1";
					setBetItem(editedIndex,buyListItemModel);
				}

				refreshBetList();
			}

			else if (currentPlayCode.equals("107-08-01")) {
				BallChooseView pos1;
				pos1 = builder.getItem(0).getBallChooseView();
				ArrayList<String> red = pos1.getSelectedTexts();

				if (pos1.getSelectedCount() == 0 && buyListItems.size() > 0 && editedIndex == -1) {
					toggleChoosePanel();
					return;
				} //任选八

				ArrayList<BallChooseItemModel> items = pos1.getItems();
				ArrayList<String> dan = new ArrayList<String>();
				ArrayList<String> tuo = new ArrayList<String>();
				boolean isDanEmpty = true;
				for (BallChooseItemModel model : items) {
					if(model.isTools||model.isDanTool){
						continue;
					}
					if(!model.isSel){
						continue;
					}
					if(model.isDan){
						dan.add(model.textStr);
						isDanEmpty = false;
					}else{
						tuo.add(model.textStr);
					}
				}

				// Plain 任选8 needs eight balls; nine give combinations(8, 9).
				if (isDanEmpty) {
					if (pos1.getSelectedCount() < 8) {
						AppUtils.showCenterToast(context, "选号个数必须大于等于8个");
						return;
					}

					String num = "";
					for (int i = 0; i < red.size(); i++) {
						num += red.get(i);
						if (i != red.size() - 1) {
							num += ",";
						}
					}

					BuyListItemModel buyListItemModel = new BuyListItemModel();
					buyListItemModel.redNum = num;
					buyListItemModel.blueNum = "";
					buyListItemModel.playName = "任选8";

					if (betCount == 1) {
						buyListItemModel.playCode = "107-08-01";
					} else {
						buyListItemModel.playCode = "107-08-02";
					}

					buyListItemModel.zhushu = betCount;
					buyListItemModel.money = betCount * 2;
					setBetItem(editedIndex,buyListItemModel);
				} else {
					if (betCount <= 0) {
						AppUtils.showCenterToast(context, "至少选择1注");
						return;
					}

					String danNums = "";
					for (int i = 0; i < dan.size(); i++) {
						danNums += dan.get(i);
						if(i!=dan.size()-1){
							danNums += ",";
						}
					}

					String tuoNums = "";
					for (int i = 0; i < tuo.size(); i++) {
						tuoNums += tuo.get(i);
						if(i!=tuo.size()-1){
							tuoNums += ",";
						}
					}

					BuyListItemModel buyListItemModel = new BuyListItemModel();
					// A 任选8 dan bet with six dan and four tuo was counted as combinations(2, 4).
					buyListItemModel.redNum = danNums + "@" + tuoNums;
					buyListItemModel.blueNum = "";
					buyListItemModel.playName = "任选8胆拖";
					buyListItemModel.playCode = "107-08-03";
					buyListItemModel.showNum = "<font color=\"#d24c0a\">胆：" + danNums + "</font><br/>"
							+ "  <font color=\"#d24c0a\">拖：" + tuoNums + "</font>";

					buyListItemModel.zhushu = betCount;
					buyListItemModel.money = betCount * 2;
					buyListItemModel.orderissueattach = "胆拖样式1";
					setBetItem(editedIndex,buyListItemModel);
				}

				refreshBetList();
			}

			else if (currentPlayCode.equals("107-01-01")) {
				BallChooseView pos1;
				pos1 = builder.getItem(0).getBallChooseView();
				ArrayList<String> red = pos1.getSelectedTexts();

				if (pos1.getSelectedCount() == 0 && buyListItems.size() > 0 && editedIndex == -1) {
					toggleChoosePanel();
					return;
				} //前1直选

				// Any single ball is enough. betCount is combinations(1, n) from
				// onSelectionChanged, and with more than one bet the code becomes 107-01-02.
				if (pos1.getSelectedCount() <= 0) {
					AppUtils.showCenterToast(context, "选号个数必须大于1个");
					return;
				}

				String num = "";
				for (int i = 0; i < red.size(); i++) {
					num += red.get(i);
					if (i != red.size() - 1) {
						num += ",";
					}
				}

				BuyListItemModel buyListItemModel = new BuyListItemModel();
				buyListItemModel.redNum = num;
				buyListItemModel.blueNum = "";
				buyListItemModel.playName = "前1直选";

				if (betCount == 1) {
					buyListItemModel.playCode = "107-01-01";
				} else {
					buyListItemModel.playCode = "107-01-02";
				}

				buyListItemModel.zhushu = betCount;
				buyListItemModel.money = betCount * 2;
				setBetItem(editedIndex,buyListItemModel);

				refreshBetList();
			}

			else if (currentPlayCode.equals("107-11-01")) {
				BallChooseView pos1;
				pos1 = builder.getItem(0).getBallChooseView();
				ArrayList<String> red = pos1.getSelectedTexts();

				if (pos1.getSelectedCount() == 0 && buyListItems.size() > 0 && editedIndex == -1) {
					toggleChoosePanel();
					return;
				} //前2组选

				ArrayList<BallChooseItemModel> items = pos1.getItems();
				ArrayList<String> dan = new ArrayList<String>();
				ArrayList<String> tuo = new ArrayList<String>();
				boolean isDanEmpty = true;
				for (BallChooseItemModel model : items) {
					if(model.isTools||model.isDanTool){
						continue;
					}
					if(!model.isSel){
						continue;
					}
					if(model.isDan){
						dan.add(model.textStr);
						isDanEmpty = false;
					}else{
						tuo.add(model.textStr);
					}
				}

				// Plain 前2组选 needs two balls; three balls give combinations(2, 3), stored under
				// 107-11-02 when the count is not one.
				if (isDanEmpty) {
					if (pos1.getSelectedCount() < 2) {
						AppUtils.showCenterToast(context, "选号个数必须大于2个");
						return;
					}

					String num = "";
					for (int i = 0; i < red.size(); i++) {
						num += red.get(i);
						if (i != red.size() - 1) {
							num += ",";
						}
					}

					BuyListItemModel buyListItemModel = new BuyListItemModel();
					buyListItemModel.redNum = num;
					buyListItemModel.blueNum = "";
					buyListItemModel.playName = "前2组选";

					if (betCount == 1) {
						buyListItemModel.playCode = "107-11-01";
					} else {
						buyListItemModel.playCode = "107-11-02";
					}

					buyListItemModel.zhushu = betCount;
					buyListItemModel.money = betCount * 2;
					setBetItem(editedIndex,buyListItemModel);
				} else {
					if (betCount <= 0) {
						AppUtils.showCenterToast(context, "至少选择1注");
						return;
					}

					String danNums = "";
					for (int i = 0; i < dan.size(); i++) {
						danNums += dan.get(i);
						if(i!=dan.size()-1){
							danNums += ",";
						}
					}

					String tuoNums = "";
					for (int i = 0; i < tuo.size(); i++) {
						tuoNums += tuo.get(i);
						if(i!=tuo.size()-1){
							tuoNums += ",";
						}
					}

					BuyListItemModel buyListItemModel = new BuyListItemModel();
					// A group dan bet stores "dan@tuo" under 107-11-03, the same layout as the
					// any-pick dan bets.
					buyListItemModel.redNum = danNums + "@" + tuoNums;
					buyListItemModel.blueNum = "";
					buyListItemModel.playName = "前2组选胆拖";
					buyListItemModel.playCode = "107-11-03";
					buyListItemModel.showNum = "<font color=\"#d24c0a\">胆：" + danNums + "</font><br/>"
							+ "  <font color=\"#d24c0a\">拖：" + tuoNums + "</font>";

					buyListItemModel.zhushu = betCount;
					buyListItemModel.money = betCount * 2;
					buyListItemModel.orderissueattach = "胆拖样式1";
					setBetItem(editedIndex,buyListItemModel);
				}

				refreshBetList();
			}

			else if (currentPlayCode.equals("107-12-01")) {
				BallChooseView pos1;
				pos1 = builder.getItem(0).getBallChooseView();
				ArrayList<String> red = pos1.getSelectedTexts();

				if (pos1.getSelectedCount() == 0 && buyListItems.size() > 0 && editedIndex == -1) {
					toggleChoosePanel();
					return;
				} //前3组选

				ArrayList<BallChooseItemModel> items = pos1.getItems();
				ArrayList<String> dan = new ArrayList<String>();
				ArrayList<String> tuo = new ArrayList<String>();
				boolean isDanEmpty = true;
				for (BallChooseItemModel model : items) {
					if(model.isTools||model.isDanTool){
						continue;
					}
					if(!model.isSel){
						continue;
					}
					if(model.isDan){
						dan.add(model.textStr);
						isDanEmpty = false;
					}else{
						tuo.add(model.textStr);
					}
				}

				// Plain 前3组选 needs three balls; four give combinations(3, 4).
				if (isDanEmpty) {
					if (pos1.getSelectedCount() < 3) {
						AppUtils.showCenterToast(context, "选号个数必须大于3个");
						return;
					}

					String num = "";
					for (int i = 0; i < red.size(); i++) {
						num += red.get(i);
						if (i != red.size() - 1) {
							num += ",";
						}
					}

					BuyListItemModel buyListItemModel = new BuyListItemModel();
					buyListItemModel.redNum = num;
					buyListItemModel.blueNum = "";
					buyListItemModel.playName = "前3组选";

					if (betCount == 1) {
						buyListItemModel.playCode = "107-12-01";
					} else {
						buyListItemModel.playCode = "107-12-02";
					}

					buyListItemModel.zhushu = betCount;
					buyListItemModel.money = betCount * 2;
					setBetItem(editedIndex,buyListItemModel);
				} else {
					if (betCount <= 0) {
						AppUtils.showCenterToast(context, "至少选择1注");
						return;
					}

					String danNums = "";
					for (int i = 0; i < dan.size(); i++) {
						danNums += dan.get(i);
						if(i!=dan.size()-1){
							danNums += ",";
						}
					}

					String tuoNums = "";
					for (int i = 0; i < tuo.size(); i++) {
						tuoNums += tuo.get(i);
						if(i!=tuo.size()-1){
							tuoNums += ",";
						}
					}

					BuyListItemModel buyListItemModel = new BuyListItemModel();
					// A 前3组选 dan bet with one dan and three tuo was counted as combinations(2, 3).
					buyListItemModel.redNum = danNums + "@" + tuoNums;
					buyListItemModel.blueNum = "";
					buyListItemModel.playName = "前3组选胆拖";
					buyListItemModel.playCode = "107-12-03";
					buyListItemModel.showNum = "<font color=\"#d24c0a\">胆：" + danNums + "</font><br/>"
							+ "  <font color=\"#d24c0a\">拖：" + tuoNums + "</font>";

					buyListItemModel.zhushu = betCount;
					buyListItemModel.money = betCount * 2;
					buyListItemModel.orderissueattach = "胆拖样式1";
					setBetItem(editedIndex,buyListItemModel);
				}

				refreshBetList();
			}

			else if (currentPlayCode.equals("107-09-01")) {
				// Both positions need at least one ball. The early panel switch applies only when
				// both rows are empty.
				BallChooseView pos1,pos2;
				pos1 = builder.getItem(0).getBallChooseView();
				ArrayList<String> red = pos1.getSelectedTexts();
				pos2 = builder.getItem(1).getBallChooseView();
				ArrayList<String> blue = pos2.getSelectedTexts();

				if (pos1.getSelectedCount() == 0 && pos2.getSelectedCount() == 0 && buyListItems.size() > 0
						&& editedIndex == -1) {
					toggleChoosePanel();
					return;
				}

				if (pos1.getSelectedCount() <= 0) {
					AppUtils.showCenterToast(context, "前一个数必须大于1个");
					return;
				}

				if (pos2.getSelectedCount() <= 0) {
					AppUtils.showCenterToast(context, "前二个数必须大于1个");
					return;
				}

				// Within a position, balls are joined by spaces; the positions are joined by a
				// comma. 01 and 03 in the first row with 05 in the second give "01 03,05".
				String num1 = "";
				for (int i = 0; i < red.size(); i++) {
					num1 += red.get(i);
					if (i != red.size() - 1) {
						num1 += " ";
					}
				}
				String num2 = "";
				for (int i = 0; i < blue.size(); i++) {
					num2 += blue.get(i);
					if (i != blue.size() - 1) {
						num2 += " ";
					}
				}

				BuyListItemModel buyListItemModel = new BuyListItemModel();
				buyListItemModel.redNum = num1+","+num2;
				buyListItemModel.blueNum = "";
				buyListItemModel.playName = "前2直选";
				// betCount is the product of the row counts, so 2 × 1 gives two bets and code
				// 107-09-02.
				if (betCount == 1) {
					buyListItemModel.playCode = "107-09-01";
				} else {
					buyListItemModel.playCode = "107-09-02";
				}
				buyListItemModel.zhushu = betCount;
				buyListItemModel.money = betCount * 2;
				setBetItem(editedIndex,buyListItemModel);

				refreshBetList();
			}

			else if (currentPlayCode.equals("107-10-01")) {
				// Each of the three positions needs at least one ball, and the toast names the
				// first empty one.
				BallChooseView pos1, pos2, pos3;
				pos1 = builder.getItem(0).getBallChooseView();
				ArrayList<String> red = pos1.getSelectedTexts();
				pos2 = builder.getItem(1).getBallChooseView();
				ArrayList<String> blue = pos2.getSelectedTexts();
				pos3 = builder.getItem(2).getBallChooseView();
				ArrayList<String> green = pos3.getSelectedTexts();

				if (pos1.getSelectedCount() == 0 && pos2.getSelectedCount() == 0 && pos3.getSelectedCount() == 0
						&& buyListItems.size() > 0 && editedIndex == -1) {
					toggleChoosePanel();
					return;
				}

				if (pos1.getSelectedCount() <= 0) {
					AppUtils.showCenterToast(context, "前一个数必须大于1个");
					return;
				}

				if (pos2.getSelectedCount() <= 0) {
					AppUtils.showCenterToast(context, "前二个数必须大于1个");
					return;
				}

				if (pos3.getSelectedCount() <= 0) {
					AppUtils.showCenterToast(context, "前三个数必须大于1个");
					return;
				}

				String num1 = "";
				for (int i = 0; i < red.size(); i++) {
					num1 += red.get(i);
					if (i != red.size() - 1) {
						num1 += " ";
					}
				}
				String num2 = "";
				for (int i = 0; i < blue.size(); i++) {
					num2 += blue.get(i);
					if (i != blue.size() - 1) {
						num2 += " ";
					}
				}
				String num3 = "";
				for (int i = 0; i < green.size(); i++) {
					num3 += green.get(i);
					if (i != green.size() - 1) {
						num3 += " ";
					}
				}

				BuyListItemModel buyListItemModel = new BuyListItemModel();
				// Three positions joined by commas: one, two and one balls give a string such as
				// "01,02 04,06".
				buyListItemModel.redNum = num1+","+num2+","+num3;
				buyListItemModel.blueNum = "";
				buyListItemModel.playName = "前3直选";

				// 2 × 3 × 1 selected balls give six bets, money 12 and code 107-10-02.
				if (betCount == 1) {
					buyListItemModel.playCode = "107-10-01";
				} else {
					buyListItemModel.playCode = "107-10-02";
				}
				buyListItemModel.zhushu = betCount;
				buyListItemModel.money = betCount * 2;
				setBetItem(editedIndex,buyListItemModel);

				refreshBetList();
			}

			// 任2胆拖
			else if (currentPlayCode.equals("107-02-03")) {
				// Dan and tuo come straight from the two rows' selected texts. Apart from a
				// positive betCount, no minimum is checked here; updateDanTuoBetCount is the shown
				// method that sets that count from these two rows.
				BallChooseView pos1, pos2;
				pos1 = builder.getItem(0).getBallChooseView();
				ArrayList<String> dan = pos1.getSelectedTexts();
				pos2 = builder.getItem(1).getBallChooseView();
				ArrayList<String> tuo = pos2.getSelectedTexts();

				if (pos1.getSelectedCount() == 0 && pos2.getSelectedCount() == 0 && buyListItems.size() > 0
						&& editedIndex == -1) {
					toggleChoosePanel();
					return;
				}
				if (betCount <= 0) {
					AppUtils.showCenterToast(context, "至少选择1注");
					return;
				}

				String danNums = "";
				for (int i = 0; i < dan.size(); i++) {
					danNums += dan.get(i);
					if(i!=dan.size()-1){
						danNums += ",";
					}
				}

				String tuoNums = "";
				for (int i = 0; i < tuo.size(); i++) {
					tuoNums += tuo.get(i);
					if(i!=tuo.size()-1){
						tuoNums += ",";
					}
				}

				BuyListItemModel buyListItemModel = new BuyListItemModel();
				// Same "dan@tuo" layout as the single-row dan bets, so both forms restore the same
				// way in onCurrentPlayLoaded.
				buyListItemModel.redNum = danNums + "@" + tuoNums;
				buyListItemModel.blueNum = "";
				buyListItemModel.playName = "任选2胆拖";
				buyListItemModel.playCode = "107-02-03";
				buyListItemModel.showNum = "<font color=\"#d24c0a\">胆：" + danNums + "</font><br/>"
						+ "  <font color=\"#d24c0a\">拖：" + tuoNums + "</font>";

				buyListItemModel.zhushu = betCount;
				buyListItemModel.money = betCount * 2;
				setBetItem(editedIndex,buyListItemModel);

				refreshBetList();
			}

			// 任3胆拖
			else if (currentPlayCode.equals("107-03-03")) {
				// For 107-03-03, two dan and four tuo give combinations(1, 4) in
				// updateDanTuoBetCount.
				BallChooseView pos1, pos2;
				pos1 = builder.getItem(0).getBallChooseView();
				ArrayList<String> dan = pos1.getSelectedTexts();
				pos2 = builder.getItem(1).getBallChooseView();
				ArrayList<String> tuo = pos2.getSelectedTexts();

				if (pos1.getSelectedCount() == 0 && pos2.getSelectedCount() == 0 && buyListItems.size() > 0
						&& editedIndex == -1) {
					toggleChoosePanel();
					return;
				}
				if (betCount <= 0) {
					AppUtils.showCenterToast(context, "至少选择1注");
					return;
				}

				String danNums = "";
				for (int i = 0; i < dan.size(); i++) {
					danNums += dan.get(i);
					if(i!=dan.size()-1){
						danNums += ",";
					}
				}

				String tuoNums = "";
				for (int i = 0; i < tuo.size(); i++) {
					tuoNums += tuo.get(i);
					if(i!=tuo.size()-1){
						tuoNums += ",";
					}
				}

				BuyListItemModel buyListItemModel = new BuyListItemModel();
				buyListItemModel.redNum = danNums + "@" + tuoNums;
				buyListItemModel.blueNum = "";
				buyListItemModel.playName = "任选3胆拖";
				buyListItemModel.playCode = "107-03-03";
				buyListItemModel.showNum = "<font color=\"#d24c0a\">胆：" + danNums + "</font><br/>"
						+ "  <font color=\"#d24c0a\">拖：" + tuoNums + "</font>";

				buyListItemModel.zhushu = betCount;
				buyListItemModel.money = betCount * 2;
				setBetItem(editedIndex,buyListItemModel);

				refreshBetList();
			}

			// 任4胆拖
			else if (currentPlayCode.equals("107-04-03")) {
				// For 107-04-03, three dan and three tuo give combinations(1, 3).
				BallChooseView pos1, pos2;
				pos1 = builder.getItem(0).getBallChooseView();
				ArrayList<String> dan = pos1.getSelectedTexts();
				pos2 = builder.getItem(1).getBallChooseView();
				ArrayList<String> tuo = pos2.getSelectedTexts();

				if (pos1.getSelectedCount() == 0 && pos2.getSelectedCount() == 0 && buyListItems.size() > 0
						&& editedIndex == -1) {
					toggleChoosePanel();
					return;
				}
				if (betCount <= 0) {
					AppUtils.showCenterToast(context, "至少选择1注");
					return;
				}

				String danNums = "";
				for (int i = 0; i < dan.size(); i++) {
					danNums += dan.get(i);
					if(i!=dan.size()-1){
						danNums += ",";
					}
				}

				String tuoNums = "";
				for (int i = 0; i < tuo.size(); i++) {
					tuoNums += tuo.get(i);
					if(i!=tuo.size()-1){
						tuoNums += ",";
					}
				}

				BuyListItemModel buyListItemModel = new BuyListItemModel();
				buyListItemModel.redNum = danNums + "@" + tuoNums;
				buyListItemModel.blueNum = "";
				buyListItemModel.playName = "任选4胆拖";
				buyListItemModel.playCode = "107-04-03";
				buyListItemModel.showNum = "<font color=\"#d24c0a\">胆：" + danNums + "</font><br/>"
						+ "  <font color=\"#d24c0a\">拖：" + tuoNums + "</font>";

				buyListItemModel.zhushu = betCount;
				buyListItemModel.money = betCount * 2;
				setBetItem(editedIndex,buyListItemModel);

				refreshBetList();
			}

			// 任5胆拖
			else if (currentPlayCode.equals("107-05-03")) {
				// For 107-05-03, two dan and five tuo give combinations(3, 5).
				BallChooseView pos1, pos2;
				pos1 = builder.getItem(0).getBallChooseView();
				ArrayList<String> dan = pos1.getSelectedTexts();
				pos2 = builder.getItem(1).getBallChooseView();
				ArrayList<String> tuo = pos2.getSelectedTexts();

				if (pos1.getSelectedCount() == 0 && pos2.getSelectedCount() == 0 && buyListItems.size() > 0
						&& editedIndex == -1) {
					toggleChoosePanel();
					return;
				}
				if (betCount <= 0) {
					AppUtils.showCenterToast(context, "至少选择1注");
					return;
				}

				String danNums = "";
				for (int i = 0; i < dan.size(); i++) {
					danNums += dan.get(i);
					if(i!=dan.size()-1){
						danNums += ",";
					}
				}

				String tuoNums = "";
				for (int i = 0; i < tuo.size(); i++) {
					tuoNums += tuo.get(i);
					if(i!=tuo.size()-1){
						tuoNums += ",";
					}
				}

				BuyListItemModel buyListItemModel = new BuyListItemModel();
				buyListItemModel.redNum = danNums + "@" + tuoNums;
				buyListItemModel.blueNum = "";
				buyListItemModel.playName = "任选5胆拖";
				buyListItemModel.playCode = "107-05-03";
				buyListItemModel.showNum = "<font color=\"#d24c0a\">胆：" + danNums + "</font><br/>"
						+ "  <font color=\"#d24c0a\">拖：" + tuoNums + "</font>";

				buyListItemModel.zhushu = betCount;
				buyListItemModel.money = betCount * 2;
				setBetItem(editedIndex,buyListItemModel);

				refreshBetList();
			}

			// 任6胆拖
			else if (currentPlayCode.equals("107-06-03")) {
				// For 107-06-03, one dan and six tuo give combinations(5, 6).
				BallChooseView pos1, pos2;
				pos1 = builder.getItem(0).getBallChooseView();
				ArrayList<String> dan = pos1.getSelectedTexts();
				pos2 = builder.getItem(1).getBallChooseView();
				ArrayList<String> tuo = pos2.getSelectedTexts();

				if (pos1.getSelectedCount() == 0 && pos2.getSelectedCount() == 0 && buyListItems.size() > 0
						&& editedIndex == -1) {
					toggleChoosePanel();
					return;
				}
				if (betCount <= 0) {
					AppUtils.showCenterToast(context, "至少选择1注");
					return;
				}

				String danNums = "";
				for (int i = 0; i < dan.size(); i++) {
					danNums += dan.get(i);
					if(i!=dan.size()-1){
						danNums += ",";
					}
				}

				String tuoNums = "";
				for (int i = 0; i < tuo.size(); i++) {
					tuoNums += tuo.get(i);
					if(i!=tuo.size()-1){
						tuoNums += ",";
					}
				}

				BuyListItemModel buyListItemModel = new BuyListItemModel();
				buyListItemModel.redNum = danNums + "@" + tuoNums;
				buyListItemModel.blueNum = "";
				buyListItemModel.playName = "任选6胆拖";
				buyListItemModel.playCode = "107-06-03";
				buyListItemModel.showNum = "<font color=\"#d24c0a\">胆：" + danNums + "</font><br/>"
						+ "  <font color=\"#d24c0a\">拖：" + tuoNums + "</font>";

				buyListItemModel.zhushu = betCount;
				buyListItemModel.money = betCount * 2;
				setBetItem(editedIndex,buyListItemModel);

				refreshBetList();
			}

			// 任7胆拖
			else if (currentPlayCode.equals("107-07-03")) {
				// For 107-07-03, four dan and four tuo give combinations(3, 4).
				BallChooseView pos1, pos2;
				pos1 = builder.getItem(0).getBallChooseView();
				ArrayList<String> dan = pos1.getSelectedTexts();
				pos2 = builder.getItem(1).getBallChooseView();
				ArrayList<String> tuo = pos2.getSelectedTexts();

				if (pos1.getSelectedCount() == 0 && pos2.getSelectedCount() == 0 && buyListItems.size() > 0
						&& editedIndex == -1) {
					toggleChoosePanel();
					return;
				}
				if (betCount <= 0) {
					AppUtils.showCenterToast(context, "至少选择1注");
					return;
				}

				String danNums = "";
				for (int i = 0; i < dan.size(); i++) {
					danNums += dan.get(i);
					if(i!=dan.size()-1){
						danNums += ",";
					}
				}

				String tuoNums = "";
				for (int i = 0; i < tuo.size(); i++) {
					tuoNums += tuo.get(i);
					if(i!=tuo.size()-1){
						tuoNums += ",";
					}
				}

				BuyListItemModel buyListItemModel = new BuyListItemModel();
				buyListItemModel.redNum = danNums + "@" + tuoNums;
				buyListItemModel.blueNum = "";
				buyListItemModel.playName = "任选7胆拖";
				buyListItemModel.playCode = "107-07-03";
				buyListItemModel.showNum = "<font color=\"#d24c0a\">胆：" + danNums + "</font><br/>"
						+ "  <font color=\"#d24c0a\">拖：" + tuoNums + "</font>";

				buyListItemModel.zhushu = betCount;
				buyListItemModel.money = betCount * 2;
				setBetItem(editedIndex,buyListItemModel);

				refreshBetList();
			}

			// 任8胆拖
			else if (currentPlayCode.equals("107-08-03")) {
				// For 107-08-03, five dan and six tuo give combinations(3, 6).
				BallChooseView pos1, pos2;
				pos1 = builder.getItem(0).getBallChooseView();
				ArrayList<String> dan = pos1.getSelectedTexts();
				pos2 = builder.getItem(1).getBallChooseView();
				ArrayList<String> tuo = pos2.getSelectedTexts();

				if (pos1.getSelectedCount() == 0 && pos2.getSelectedCount() == 0 && buyListItems.size() > 0
						&& editedIndex == -1) {
					toggleChoosePanel();
					return;
				}
				if (betCount <= 0) {
					AppUtils.showCenterToast(context, "至少选择1注");
					return;
				}

				String danNums = "";
				for (int i = 0; i < dan.size(); i++) {
					danNums += dan.get(i);
					if(i!=dan.size()-1){
						danNums += ",";
					}
				}

				String tuoNums = "";
				for (int i = 0; i < tuo.size(); i++) {
					tuoNums += tuo.get(i);
					if(i!=tuo.size()-1){
						tuoNums += ",";
					}
				}

				BuyListItemModel buyListItemModel = new BuyListItemModel();
				buyListItemModel.redNum = danNums + "@" + tuoNums;
				buyListItemModel.blueNum = "";
				buyListItemModel.playName = "任选8胆拖";
				buyListItemModel.playCode = "107-08-03";
				buyListItemModel.showNum = "<font color=\"#d24c0a\">胆：" + danNums + "</font><br/>"
						+ "  <font color=\"#d24c0a\">拖：" + tuoNums + "</font>";
				buyListItemModel.zhushu = betCount;
				buyListItemModel.money = betCount * 2;
				setBetItem(editedIndex,buyListItemModel);

				refreshBetList();
			}

			// 前2组选胆拖
			else if (currentPlayCode.equals("107-11-03")) {
				// 107-11-03 keeps maxCount 2 in updateDanTuoBetCount, so one dan and three tuo
				// give combinations(1, 3).
				BallChooseView pos1, pos2;
				pos1 = builder.getItem(0).getBallChooseView();
				ArrayList<String> dan = pos1.getSelectedTexts();
				pos2 = builder.getItem(1).getBallChooseView();
				ArrayList<String> tuo = pos2.getSelectedTexts();

				if (pos1.getSelectedCount() == 0 && pos2.getSelectedCount() == 0 && buyListItems.size() > 0
						&& editedIndex == -1) {
					toggleChoosePanel();
					return;
				}
				if (betCount <= 0) {
					AppUtils.showCenterToast(context, "至少选择1注");
					return;
				}

				String danNums = "";
				for (int i = 0; i < dan.size(); i++) {
					danNums += dan.get(i);
					if(i!=dan.size()-1){
						danNums += ",";
					}
				}

				String tuoNums = "";
				for (int i = 0; i < tuo.size(); i++) {
					tuoNums += tuo.get(i);
					if(i!=tuo.size()-1){
						tuoNums += ",";
					}
				}

				BuyListItemModel buyListItemModel = new BuyListItemModel();
				buyListItemModel.redNum = danNums + "@" + tuoNums;
				buyListItemModel.blueNum = "";
				buyListItemModel.playName = "前2组选胆拖";
				buyListItemModel.playCode = "107-11-03";
				buyListItemModel.showNum = "<font color=\"#d24c0a\">胆：" + danNums + "</font><br/>"
						+ "  <font color=\"#d24c0a\">拖：" + tuoNums + "</font>";

				buyListItemModel.zhushu = betCount;
				buyListItemModel.money = betCount * 2;
				setBetItem(editedIndex,buyListItemModel);

				refreshBetList();
			}

			// 前3组选胆拖
			else if (currentPlayCode.equals("107-12-03")) {
				// 107-12-03 uses maxCount 3, so one dan and four tuo give combinations(2, 4).
				BallChooseView pos1, pos2;
				pos1 = builder.getItem(0).getBallChooseView();
				ArrayList<String> dan = pos1.getSelectedTexts();
				pos2 = builder.getItem(1).getBallChooseView();
				ArrayList<String> tuo = pos2.getSelectedTexts();

				if (pos1.getSelectedCount() == 0 && pos2.getSelectedCount() == 0 && buyListItems.size() > 0
						&& editedIndex == -1) {
					toggleChoosePanel();
					return;
				}
				if (betCount <= 0) {
					AppUtils.showCenterToast(context, "至少选择1注");
					return;
				}


				String danNums = "";
				for (int i = 0; i < dan.size(); i++) {
					danNums += dan.get(i);
					if(i!=dan.size()-1){
						danNums += ",";
					}
				}

				String tuoNums = "";
				for (int i = 0; i < tuo.size(); i++) {
					tuoNums += tuo.get(i);
					if(i!=tuo.size()-1){
						tuoNums += ",";
					}
				}

				BuyListItemModel buyListItemModel = new BuyListItemModel();
				buyListItemModel.redNum = danNums + "@" + tuoNums;
				buyListItemModel.blueNum = "";
				buyListItemModel.playName = "前3组选胆拖";
				buyListItemModel.playCode = "107-12-03";
				buyListItemModel.showNum = "<font color=\"#d24c0a\">胆：" + danNums + "</font><br/>"
						+ "  <font color=\"#d24c0a\">拖：" + tuoNums + "</font>";

				buyListItemModel.zhushu = betCount;
				buyListItemModel.money = betCount * 2;
				setBetItem(editedIndex,buyListItemModel);

				refreshBetList();
			}

			// Reached when a branch runs to its end, and also when currentPlayCode matches no
			// branch. In that case the panel is toggled and the selection cleared without adding a
			// row.
			toggleChoosePanel();
			resetSelection();
		} catch (Exception e) {
			Log.e("iws", "chooseDone e:" + e);
		}
	}

	@Override
	protected final void loadOmissionForIssue(String issue) {
		try {
			String omission = issue;
			// Without an issue string, AppUtils.buildDashSeparator(66) supplies the text to slice,
			// so the same index ranges still apply.
			if (omission.equals("")) {
				omission = AppUtils.buildDashSeparator(66);
			}

			if (currentPlayCode.equals("107-02-01") || currentPlayCode.equals("107-03-01")
					|| currentPlayCode.equals("107-04-01") || currentPlayCode.equals("107-05-01")
					|| currentPlayCode.equals("107-06-01") || currentPlayCode.equals("107-07-01")
					|| currentPlayCode.equals("107-08-01")) {
				// The second argument is 5 for any-pick rows and 30 for positional rows; this
				// method only passes it on.
				getChoosePart().getItem(0).getBallChooseView().setLostValues(AppUtils.splitSubRange(omission, 55, 65),5);

			} else if (currentPlayCode.equals("107-01-01")) {
				getChoosePart().getItem(0).getBallChooseView().setLostValues(AppUtils.splitSubRange(omission, 0, 10),30);

			} else if (currentPlayCode.equals("107-09-01")) {
				getChoosePart().getItem(0).getBallChooseView().setLostValues(AppUtils.splitSubRange(omission, 0, 10),30);
				// Positional row i takes the slice that starts 11 × i into the string: 0, 11 and
				// 22.
				getChoosePart().getItem(1).getBallChooseView().setLostValues(AppUtils.splitSubRange(omission,11, 21),30);

			} else if (currentPlayCode.equals("107-10-01")) {
				getChoosePart().getItem(0).getBallChooseView().setLostValues(AppUtils.splitSubRange(omission, 0, 10),30);
				getChoosePart().getItem(1).getBallChooseView().setLostValues(AppUtils.splitSubRange(omission, 11, 21),30);
				getChoosePart().getItem(2).getBallChooseView().setLostValues(AppUtils.splitSubRange(omission, 22, 32),30);

			}
			//任选胆拖：胆码和拖码用同一段遗漏
			else if (currentPlayCode.equals("107-02-03") || currentPlayCode.equals("107-03-03")
					|| currentPlayCode.equals("107-04-03") || currentPlayCode.equals("107-05-03")
					|| currentPlayCode.equals("107-06-03") || currentPlayCode.equals("107-07-03")
					|| currentPlayCode.equals("107-08-03")) {
				getChoosePart().getItem(0).getBallChooseView().setLostValues(AppUtils.splitSubRange(omission, 55, 65),5);
				getChoosePart().getItem(1).getBallChooseView().setLostValues(AppUtils.splitSubRange(omission, 55, 65),5);
			}

			// Passes 1 here, where onColdHotLoaded passes 2 after colouring the balls.
			getChoosePart().setIconVisibility(1);
		} catch (Exception e) {
			Log.e("iws", "showOmission e:" + e);
		}
	}

	@Override
	public final void onSelectionChanged() {
		// Only the 任选 branches fill these two; 前1, group and positional codes pass 0 for both to
		// updatePrizeText.
		int selectedCount = 0;
		int danCount = 0;
		if (currentPlayCode.equals("107-02-01")) {
			//任选二普通单复式
			BallChooseView sballView = getChoosePart().getItem(0).getBallChooseView();
			int isDanTotal = 0;
			int normalTotal = 0;
			ArrayList<BallChooseItemModel> items = sballView.getItems();
			for (BallChooseItemModel model : items) {

				// Tool items are skipped so they are not counted as picks; every other selected
				// item counts as either dan or normal.
				if(model.isTools){
					continue;
				}

				if(!model.isSel){
					continue;
				}

				if(model.isDan){
					isDanTotal++;
				}else {
					normalTotal++;
				}
			}

			// Dan reduce how many numbers still need choosing: 1 dan with 4 normal balls calls
			// combinations(1, 4), and no dan with 5 balls calls combinations(2, 5).
			betCount = combinations(2 - isDanTotal,normalTotal);
			selectedCount = sballView.getSelectedCount();
			danCount = isDanTotal;
			// True as soon as any ball is selected, even while the count is too low for a bet.
			updateBetCount(sballView.getSelectedCount() > 0);
		}

		else if (currentPlayCode.equals("107-03-01")) {
			//任选三普通单复式
			BallChooseView sballView = getChoosePart().getItem(0).getBallChooseView();
			int isDanTotal = 0;
			int normalTotal = 0;
			ArrayList<BallChooseItemModel> items = sballView.getItems();
			for (BallChooseItemModel model : items) {

				if(model.isTools){
					continue;
				}

				if(!model.isSel){
					continue;
				}

				if(model.isDan){
					isDanTotal++;
				}else {
					normalTotal++;
				}
			}

			// 任选3 with 1 dan and 4 normal balls calls combinations(2, 4).
			betCount = combinations(3 - isDanTotal,normalTotal);
			selectedCount = sballView.getSelectedCount();
			danCount = isDanTotal;
			updateBetCount(sballView.getSelectedCount() > 0);
		}

		else if (currentPlayCode.equals("107-04-01")) {
			//任选四普通单复式
			BallChooseView sballView = getChoosePart().getItem(0).getBallChooseView();
			int isDanTotal = 0;
			int normalTotal = 0;
			ArrayList<BallChooseItemModel> items = sballView.getItems();
			for (BallChooseItemModel model : items) {

				if(model.isTools){
					continue;
				}

				if(!model.isSel){
					continue;
				}

				if(model.isDan){
					isDanTotal++;
				}else {
					normalTotal++;
				}
			}

			// 任选4 with 2 dan and 3 normal balls calls combinations(2, 3).
			betCount = combinations(4 - isDanTotal,normalTotal);
			selectedCount = sballView.getSelectedCount();
			danCount = isDanTotal;
			updateBetCount(sballView.getSelectedCount() > 0);
		}

		else if (currentPlayCode.equals("107-05-01")) {
			//任选五普通单复式
			BallChooseView sballView = getChoosePart().getItem(0).getBallChooseView();
			int isDanTotal = 0;
			int normalTotal = 0;
			ArrayList<BallChooseItemModel> items = sballView.getItems();
			for (BallChooseItemModel model : items) {

				if(model.isTools){
					continue;
				}

				if(!model.isSel){
					continue;
				}

				if(model.isDan){
					isDanTotal++;
				}else {
					normalTotal++;
				}
			}

			// 任选5 with no dan and 6 balls calls combinations(5, 6).
			betCount = combinations(5 - isDanTotal,normalTotal);
			selectedCount = sballView.getSelectedCount();
			danCount = isDanTotal;
			updateBetCount(sballView.getSelectedCount() > 0);
		}

		else if (currentPlayCode.equals("107-06-01")) {
			//任选六普通单复式
			BallChooseView sballView = getChoosePart().getItem(0).getBallChooseView();
			int isDanTotal = 0;
			int normalTotal = 0;
			ArrayList<BallChooseItemModel> items = sballView.getItems();
			for (BallChooseItemModel model : items) {

				if(model.isTools){
					continue;
				}

				if(!model.isSel){
					continue;
				}

				if(model.isDan){
					isDanTotal++;
				}else {
					normalTotal++;
				}
			}

			// 任选6 with 3 dan and 4 normal balls calls combinations(3, 4).
			betCount = combinations(6 - isDanTotal,normalTotal);
			selectedCount = sballView.getSelectedCount();
			danCount = isDanTotal;
			updateBetCount(sballView.getSelectedCount() > 0);
		}

		else if (currentPlayCode.equals("107-07-01")) {
			//任选七普通单复式
			BallChooseView sballView = getChoosePart().getItem(0).getBallChooseView();
			int isDanTotal = 0;
			int normalTotal = 0;
			ArrayList<BallChooseItemModel> items = sballView.getItems();
			for (BallChooseItemModel model : items) {

				if(model.isTools){
					continue;
				}

				if(!model.isSel){
					continue;
				}

				if(model.isDan){
					isDanTotal++;
				}else {
					normalTotal++;
				}
			}

			// 任选7 with 1 dan and 7 normal balls calls combinations(6, 7).
			betCount = combinations(7 - isDanTotal,normalTotal);
			selectedCount = sballView.getSelectedCount();
			danCount = isDanTotal;
			updateBetCount(sballView.getSelectedCount() > 0);
		}

		else if (currentPlayCode.equals("107-08-01")) {
			//任选八普通单复式
			BallChooseView sballView = getChoosePart().getItem(0).getBallChooseView();
			int isDanTotal = 0;
			int normalTotal = 0;
			ArrayList<BallChooseItemModel> items = sballView.getItems();
			for (BallChooseItemModel model : items) {

				if(model.isTools){
					continue;
				}

				if(!model.isSel){
					continue;
				}

				if(model.isDan){
					isDanTotal++;
				}else {
					normalTotal++;
				}
			}

			// 任选8 with 9 balls and no dan calls combinations(8, 9).
			betCount = combinations(8 - isDanTotal,normalTotal);
			selectedCount = sballView.getSelectedCount();
			danCount = isDanTotal;
			updateBetCount(sballView.getSelectedCount() > 0);
		}

		else if (currentPlayCode.equals("107-01-01")) {
			BallChooseView sballView = getChoosePart().getItem(0).getBallChooseView();
			// 前1直选 with four balls calls combinations(1, 4). No dan split is needed because this
			// row has no dan toggle.
			betCount = combinations(1,sballView.getSelectedCount());
			updateBetCount(sballView.getSelectedCount() > 0);
		}

		else if (currentPlayCode.equals("107-11-01")) {
			//前2组选普通单复式
			BallChooseView sballView = getChoosePart().getItem(0).getBallChooseView();
			int isDanTotal = 0;
			int normalTotal = 0;
			ArrayList<BallChooseItemModel> items = sballView.getItems();
			for (BallChooseItemModel model : items) {

				if(model.isTools){
					continue;
				}

				if(!model.isSel){
					continue;
				}

				if(model.isDan){
					isDanTotal++;
				}else {
					normalTotal++;
				}
			}

			// 1 dan with 3 normal balls calls combinations(1, 3). Unlike the 任选 branches,
			// selectedCount and danCount stay 0 here.
			betCount = combinations(2 - isDanTotal,normalTotal);
			updateBetCount(sballView.getSelectedCount() > 0);
		}

		else if (currentPlayCode.equals("107-12-01")) {
			//前3组选普通单复式
			BallChooseView sballView = getChoosePart().getItem(0).getBallChooseView();
			int isDanTotal = 0;
			int normalTotal = 0;
			ArrayList<BallChooseItemModel> items = sballView.getItems();
			for (BallChooseItemModel model : items) {

				if(model.isTools){
					continue;
				}

				if(!model.isSel){
					continue;
				}

				if(model.isDan){
					isDanTotal++;
				}else {
					normalTotal++;
				}
			}

			// Four balls without dan call combinations(3, 4); selectedCount and danCount again
			// stay 0.
			betCount = combinations(3 - isDanTotal,normalTotal);
			updateBetCount(sballView.getSelectedCount() > 0);
		}

		else if (currentPlayCode.equals("107-09-01")) {
			BallChooseView pos1, pos2;
			pos1 = getChoosePart().getItem(0).getBallChooseView();
			pos2 = getChoosePart().getItem(1).getBallChooseView();

			// Positional bets multiply the row counts. 3 balls in the first row and 2 in the
			// second give 6 bets, and an empty row makes the product 0.
			betCount = pos1.getSelectedCount()*pos2.getSelectedCount();
			updateBetCount(pos1.getSelectedCount() + pos2.getSelectedCount() > 0);
		}

		else if (currentPlayCode.equals("107-10-01")) {
			BallChooseView pos1, pos2, pos3;
			pos1 = getChoosePart().getItem(0).getBallChooseView();
			pos2 = getChoosePart().getItem(1).getBallChooseView();
			pos3 = getChoosePart().getItem(2).getBallChooseView();

			// Three rows multiply the same way: 2 × 2 × 3 balls give 12 bets, money 24.
			betCount = pos1.getSelectedCount()*pos2.getSelectedCount()*pos3.getSelectedCount();
			updateBetCount(pos1.getSelectedCount() + pos2.getSelectedCount() + pos3.getSelectedCount() > 0);
		}


		// Called for every code, including codes that have no branch above.
		updatePrizeText(betCount*2, currentPlayCode, selectedCount, danCount);
	}

	@Override
	protected final void onCurrentPlayLoaded(String numberStr) {
		try {
			if (!TextUtil.isBlank(numberStr)) {
				//清空当前选择
				for (int i = 0; i < getChoosePart().getItemCount(); i++) {
					getChoosePart().getItem(i).getBallChooseView().clearSelection();
				}

				//前二 前三直选
				if (currentPlayCode.equals("107-09-01") ||currentPlayCode.equals("107-10-01")) {
					// split takes a regular expression, so the bar is escaped. "01,02|05" puts 01
					// and 02 in row 0 and 05 in row 1. Part i goes to row i, so the string may
					// hold no more parts than the code has rows.
					String[] tmpRed = numberStr.split("\\|");
					if (tmpRed != null) {
						Log.e("iws", tmpRed.length + "");
						for (int i = 0; i < tmpRed.length; i++) {
							// Empty parts are skipped, leaving that row cleared: "|05" selects
							// only 05 in row 1.
							if (tmpRed[i] != null && !tmpRed[i].equals("")) {
								String[] tmpRRed = tmpRed[i].split(",");
								if (tmpRRed == null || tmpRRed.length == 0) {
									tmpRRed = new String[]{tmpRed[i]};
								}
								getChoosePart().getItem(i).getBallChooseView().selectNumbers(tmpRRed);
							}
						}
					}
					return;
				}

				//胆拖
				else if (numberStr.indexOf("@") != -1) {
					// tmpNums[0] is the dan part and tmpNums[1] the tuo part, matching the redNum
					// layout placeBet writes. A string with nothing after "@" has no element 1.
					String[] tmpNums = numberStr.split("@");
					if (getChoosePart().getItemCount() == 1) {
						// For a one-row chooser (the 任选 and group codes with the dan toggle), the
						// tuo array is passed first and the dan array second to setSelected.
						getChoosePart().getItem(0).getBallChooseView().setSelected(
								tmpNums[1].split(","), tmpNums[0].split(","));
					}else if (getChoosePart().getItemCount() == 2) {
						// Two-row dan-tuo choosers get dan in row 0 and tuo in row 1, the same
						// order as onPlayCodeChanged builds them.
						getChoosePart().getItem(0).getBallChooseView().selectNumbers(tmpNums[0].split(","));
						getChoosePart().getItem(1).getBallChooseView().selectNumbers(tmpNums[1].split(","));
					}
					return;
				}

				//普通
				else {
					// A plain string fills row 0 only, split on commas.
					String[] redInitial = numberStr.split(",");
					getChoosePart().getItem(0).getBallChooseView().selectNumbers(redInitial);
					return;
				}
			}
		} catch (Exception e) {
			Log.e("iws", "numberChoose e:" + e);
		}
	}

	@Override
	protected final void onChartReady() {
		try {

			for (int i = 0; i < buyList.size(); i++) {
				BetDataInnerModel b = buyList.get(i);

				BuyListItemModel buyListItemModel = new BuyListItemModel();
				buyListItemModel.redNum = b.number;
				buyListItemModel.blueNum = "";
				buyListItemModel.playCode = b.pc;
				buyListItemModel.zhushu = b.bets;
				// Money is derived from bets, two per bet: an entry with 5 bets gets money 10.
				buyListItemModel.money = b.bets * 2;

				// The -01 and -02 codes of a play share one name. A code not listed in this chain
				// leaves playName unset.
				if (b.pc.equals("107-02-01")|| b.pc.equals("107-02-02")) {
					buyListItemModel.playName = "任选2";
				}

				else if (b.pc.equals("107-03-01")|| b.pc.equals("107-03-02")) {
					buyListItemModel.playName = "任选3";
				}

				else if (b.pc.equals("107-04-01")|| b.pc.equals("107-04-02")) {
					buyListItemModel.playName = "任选4";
				}

				else if (b.pc.equals("107-05-01")|| b.pc.equals("107-05-02")) {
					buyListItemModel.playName = "任选5";
				}

				else if (b.pc.equals("107-06-01")|| b.pc.equals("107-06-02")) {
					buyListItemModel.playName = "任选6";
				}

				else if (b.pc.equals("107-07-01")|| b.pc.equals("107-07-02")) {
					buyListItemModel.playName = "任选7";
				}

				else if (b.pc.equals("107-08-01")|| b.pc.equals("107-08-02")) {
					buyListItemModel.playName = "任选8";
				}

				else if (b.pc.equals("107-01-01")|| b.pc.equals("107-01-02")) {
					buyListItemModel.playName = "前1直选";
				}

				else if (b.pc.equals("107-11-01")|| b.pc.equals("107-11-02")) {
					buyListItemModel.playName = "前2组选";
				}

				else if (b.pc.equals("107-12-01")|| b.pc.equals("107-12-02")) {
					buyListItemModel.playName = "前3组选";
				}

				else if (b.pc.equals("107-09-01")|| b.pc.equals("107-09-02")) {
					buyListItemModel.playName = "前2直选";
				}

				else if (b.pc.equals("107-10-01")|| b.pc.equals("107-10-02")) {
					buyListItemModel.playName = "前3直选";
				}

					//胆拖
				else if (b.pc.equals("107-02-03")) {
					// Dan-tuo codes have a single "-03" code each and get their own names,
					// separate from the plain plays.
					buyListItemModel.playName = "任选2胆拖";
				}

				else if (b.pc.equals("107-03-03")) {
					buyListItemModel.playName = "任选3胆拖";
				}

				else if (b.pc.equals("107-04-03")) {
					buyListItemModel.playName = "任选4胆拖";
				}

				else if (b.pc.equals("107-05-03")) {
					buyListItemModel.playName = "任选5胆拖";
				}

				else if (b.pc.equals("107-06-03")) {
					buyListItemModel.playName = "任选6胆拖";
				}

				else if (b.pc.equals("107-07-03")) {
					buyListItemModel.playName = "任选7胆拖";
				}

				else if (b.pc.equals("107-08-03")) {
					buyListItemModel.playName = "任选8胆拖";
				}

				else if (b.pc.equals("107-11-03")) {
					buyListItemModel.playName = "前2组选胆拖";
				}

				else if (b.pc.equals("107-12-03")) {
					buyListItemModel.playName = "前3组选胆拖";
				}

				// Inserting at index 0 reverses the order: buyList [A, B, C] ends as C, B, A at
				// the front of buyListItems, ahead of any rows already there.
				buyListItems.add(0, buyListItemModel);



			}

			// Refresh, panel toggle and reset run once after the loop, in the same order placeBet
			// uses at its end.
			refreshBetList();
			toggleChoosePanel();
			resetSelection();
		} catch (Exception e) {
			Log.e("iws", "rebuy e:" + e);
		}
	}


}
