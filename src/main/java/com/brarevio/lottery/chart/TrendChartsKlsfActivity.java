/*
 * Builds a trend chart and a ball selector for a twenty-number game, choosing the columns from the
 * play code in lotteryId. initColumnTitles names the two tabs; the second tab always lists raw
 * draw codes. On the first call, refreshChart creates one to three selector rows, then rebuilds
 * the headers. buildRows fills issueLabels as a side effect while making the cell rows, and
 * refreshChart then adds the 新 suffix and any pending issue to those labels. sendBallChoose
 * broadcasts the selected numbers as a string, so the selector rows made on first load decide its
 * format.
 */
package com.brarevio.lottery.chart;

import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import com.brarevio.lottery.model.OmissionModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.IssueUtils;
import com.brarevio.lottery.uitl.PlayCodeUtil;
import com.brarevio.lottery.uitl.TextUtil;

import java.util.ArrayList;

public class TrendChartsKlsfActivity extends TrendChartsActivity {
	/**
	 * Tab title used to pick the plain draw-code layout. initColumnTitles always places it second,
	 * so tabIndex 1 selects it.
	 */
	private String openCodeTab = "开奖号码";

	/**
	 * Returns one cell list per record and appends each record's formatted issue to issueLabels in
	 * the same order. Callers must clear issueLabels first.
	 */
	private ArrayList<ArrayList<ChartCell>> buildRows(ArrayList<OmissionModel> omissionList, String pCode, int tabIndex)
	{
		ArrayList<ArrayList<ChartCell>> bodyData = new ArrayList<ArrayList<ChartCell>>();
		// Draw-code tab: a single left-aligned cell holding the whole code string, as wide as the
		// area beside the titles.
		if(openCodeTab.equals(tabTitles[tabIndex])){
			for(int r = 0;r < omissionList.size();r++) {
				OmissionModel model = omissionList.get(r);
				ArrayList<ChartCell> row = new ArrayList<ChartCell>();
				ChartCell openCell = new ChartCell(model.code,textColor,cellWidth,(byte) 0);
				openCell.gravity = Gravity.LEFT;
				row.add(openCell);
				bodyData.add(row);
				issueLabels.add(IssueUtils.formatIssue(model.issue, gameInfo.gameCode));
			}
			return bodyData;
		}
		String lastCode = "";
		// Pick-one plays read counts 0 to 19 of the omission string, one per number from 01 to 20.
		if ( PlayCodeUtil.isPickOneNumber(pCode)||PlayCodeUtil.isPickOneRed(pCode)) {
			for (int r = 0; r < omissionList.size(); r++) {
				ArrayList<ChartCell> row = new ArrayList<ChartCell>();
				OmissionModel model = omissionList.get(r);
				String[] orderCodes = AppUtils.splitSubRange(model.c, 0, 19);
				String[] lastOrderCodes = null;
				if (TextUtil.isNotBlank(lastCode)) {
					lastOrderCodes = AppUtils.splitSubRange(lastCode, 0, 19);
				} else {
					// No previous record on the first row, so every entry is null and no hit is
					// drawn as a repeat.
					lastOrderCodes = new String[orderCodes.length];
				}
				for (int c = 0; c < orderCodes.length; c++) {
					if ("0".equals(orderCodes[c])) {
						int printVal = c + 1;
						String v = printVal < 10 ? ("0" + printVal) : (printVal + "");
						row.add(new ChartCell(v, hitBg, true, "0".equals(lastOrderCodes[c]) ? repeatBallBg : currentBallBg, cellWidth, (byte) 0));
					} else {
						row.add(new ChartCell(String.valueOf(orderCodes[c]), omissionTextColor, cellWidth));
					}
					recordOmission(orderCodes[c], lastOrderCodes[c], c);
				}
				bodyData.add(row);
				lastCode = model.c;
				issueLabels.add(IssueUtils.formatIssue(model.issue, gameInfo.gameCode));
			}
		} else if(PlayCodeUtil.isPickThreeGroup(pCode)||PlayCodeUtil.isPickThreeStraight(pCode)){
			for (int r = 0; r < omissionList.size(); r++) {
				ArrayList<ChartCell> row = new ArrayList<ChartCell>();
				OmissionModel model = omissionList.get(r);
				String[] firstNumbers = new String[20];
				String[] secondNumbers = new String[20];
				String[] firstHistory = AppUtils.splitSubRange(model.c, 0, 19);
				String[] secondHistory = AppUtils.splitSubRange(model.c, 20, 39);
				String[] thirdHistory = AppUtils.splitSubRange(model.c, 40, 59);
				String[] lastFirstHistory = null;
				String[] lastSecondHistory = null;
				String[] lastThirdHistory = null;
				if (TextUtil.isNotBlank(lastCode)) {
					lastFirstHistory = AppUtils.splitSubRange(lastCode, 0, 19);
					lastSecondHistory = AppUtils.splitSubRange(lastCode, 20, 39);
					lastThirdHistory = AppUtils.splitSubRange(lastCode, 40, 59);
				} else {
					lastFirstHistory = new String[firstHistory.length];
					lastSecondHistory = new String[secondHistory.length];
					lastThirdHistory = new String[thirdHistory.length];
				}

				// 999999 marks a missing or unparsable value
				for (int c = 0; c < firstHistory.length; c++) {
					int firstHistoryInt = 999999;
					try {
						firstHistoryInt = Integer.valueOf(firstHistory[c]);
					} catch (Exception e) {
					}
					int secondHistoryInt = 999999;
					try {
						secondHistoryInt = Integer.valueOf(secondHistory[c]);
					} catch (Exception e) {
					}
					int thirdHistoryInt = 999999;
					try {
						thirdHistoryInt = Integer.valueOf(thirdHistory[c]);
					} catch (Exception e) {
					}

					int lastFirstHistoryInt = 999999;
					try {
						lastFirstHistoryInt = Integer.valueOf(lastFirstHistory[c]);
					} catch (Exception e) {
					}
					int lastSecondHistoryInt = 999999;
					try {
						lastSecondHistoryInt = Integer.valueOf(lastSecondHistory[c]);
					} catch (Exception e) {
					}
					int lastThirdHistoryInt = 999999;
					try {
						lastThirdHistoryInt = Integer.valueOf(lastThirdHistory[c]);
					} catch (Exception e) {
					}

					// Together with the check at firstHistoryInt >= thirdHistoryInt, this keeps
					// the minimum. For example, counts 3, 0 and 7 give 0, so number 01 shows as a
					// hit. If all three are missing the value stays 999999 and prints as -.
					if (firstHistoryInt >= secondHistoryInt) {
						firstHistoryInt = secondHistoryInt;
					}
					if (lastFirstHistoryInt >= lastSecondHistoryInt) {
						lastFirstHistoryInt = lastSecondHistoryInt;
					}
					if (firstHistoryInt >= thirdHistoryInt) {
						firstHistoryInt = thirdHistoryInt;
					}
					if (lastFirstHistoryInt >= lastThirdHistoryInt) {
						lastFirstHistoryInt = lastThirdHistoryInt;
					}

					firstNumbers[c] = firstHistoryInt == 999999 ? "-" : (firstHistoryInt + "");
					secondNumbers[c] = lastFirstHistoryInt == 999999 ? "-" : (lastFirstHistoryInt + "");
				}
				// Same cell rules as the pick-one branch, applied to the reduced counts.
				for (int c = 0; c < firstNumbers.length; c++) {
					if ("0".equals(firstNumbers[c])) {
						int printVal = c + 1;
						String v = printVal < 10 ? ("0" + printVal) : (printVal + "");
						row.add(new ChartCell(v, hitBg, false, "0".equals(secondNumbers[c]) ? repeatBallBg : currentBallBg, cellWidth, (byte) 0));
					} else {
						row.add(new ChartCell(String.valueOf(firstNumbers[c]), omissionTextColor, cellWidth));
					}
					recordOmission(firstNumbers[c], secondNumbers[c], c);
				}
				bodyData.add(row);
				lastCode = model.c;
				issueLabels.add(IssueUtils.formatIssue(model.issue, gameInfo.gameCode));
			}
		} else {
			// All other plays read positions 160 to 179 of the omission string. Each row then gets
			// two extra "-" cells after the twenty number columns.
			for (int r = 0; r < omissionList.size(); r++) {
				ArrayList<ChartCell> row = new ArrayList<ChartCell>();
				OmissionModel model = omissionList.get(r);
				String[] orderCodes = AppUtils.splitSubRange(model.c, 160, 179);
				String[] lastOrderCodes = null;
				if (TextUtil.isNotBlank(lastCode)) {
					lastOrderCodes = AppUtils.splitSubRange(lastCode, 160, 179);
				} else {
					lastOrderCodes = new String[orderCodes.length];
				}
				for (int c = 0; c < orderCodes.length; c++) {
					if ("0".equals(orderCodes[c])) {
						int printVal = c + 1;
						String v = printVal < 10 ? ("0" + printVal) : (printVal + "");
						row.add(new ChartCell(v, hitBg, false, "0".equals(lastOrderCodes[c]) ? repeatBallBg : currentBallBg, cellWidth, (byte) 0));
					} else {
						row.add(new ChartCell(String.valueOf(orderCodes[c]), omissionTextColor, cellWidth));
					}
					recordOmission(orderCodes[c], lastOrderCodes[c], c);
				}
				row.add(new ChartCell("-", omissionTextColor, cellWidth));
				row.add(new ChartCell("-", omissionTextColor, cellWidth));
				bodyData.add(row);
				lastCode = model.c;
				issueLabels.add(IssueUtils.formatIssue(model.issue, gameInfo.gameCode));
			}
		}
		return bodyData;
	}

	/**
	 * Pick-one plays label the first tab 前一 and every other play labels it 号码分布. The draw-code tab
	 * is always second.
	 */
	@Override
	protected final void initColumnTitles() {
		if(PlayCodeUtil.isPickOneNumber(lotteryId)||PlayCodeUtil.isPickOneRed(lotteryId)) {
			tabTitles = new String[]{"前一", openCodeTab};
		} else {
			tabTitles = new String[]{"号码分布", openCodeTab};
		}
	}

	@Override
	protected final void sendBallChoose(String lotteryId) {
		String codeStr = "";
		for (int i = 0; i < selectedNumbers.size(); i++) {
			String[] items = selectedNumbers.get(i);
			String rawPlayCode = "";
			for (int j = 0; j < items.length; j++) {
				if (TextUtil.isNotBlank(items[j])) {
					rawPlayCode += "," + items[j];
				}
			}
			codeStr += (TextUtil.isNotBlank(rawPlayCode) ? rawPlayCode.substring(1) : "") + (i == selectedNumbers.size() - 1 ? "" : "|");
		}
		Intent intent = new Intent("com.brarevio.lottery.msg");
		intent.putExtra("action", "ballviewchoose");
		intent.putExtra("number", codeStr);
		intent.putExtra("playcode", lotteryId);
		// Only receivers holding this permission get the broadcast.
		context.sendBroadcast(intent, "com.brarevio.lottery.permission.MSG");
	}

	@Override
	protected final void refreshChart(int tabIndex) {
		// Selector state is built only on the first call, so switching tabs keeps the user's
		// selection.
		if (isFirstLoad) {
			isFirstLoad = false;
			selectedNumbers.clear();
			cellNumbers.clear();
			ballItems.clear();
			positionTitle.setText("");
			// Straight pick-two and pick-three plays get one selector row per position, and every
			// other play gets a single row.
			int ballType = 1;
			if(PlayCodeUtil.isPickTwoStraight(lotteryId)) {
				ballType = 2;
			} else if(PlayCodeUtil.isPickThreeStraight(lotteryId)) {
				ballType = 3;
			}
			// Builds "01,02,...,20". The leading comma is removed before the list is split into
			// each row's labels.
			String nums = "";
			for (int k = 1; k <= 20; k++) {
				nums = nums + "," + (k < 10 ? ("0" + k) : k);
			}
			nums = nums.substring(1);
			for (int i = 0; i < ballType; i++) {
				selectedNumbers.add(createSelection(20));
				cellNumbers.add(nums.split(","));
				ballItems.add(new BallItem[20]);
			}
			// Marks selectedNumbers in the first selector row with "-1". Head-eighteen marks selectedNumbers 0 to 17,
			// and eighteen marks selectedNumbers 18 and 19.
			if(PlayCodeUtil.isPickOneRed(lotteryId)) {
				for (int k = 0; k < 18; k++) {
					selectedNumbers.get(0)[k] = "-1";
				}
			} else if (PlayCodeUtil.isPickOneNumber(lotteryId)) {
				selectedNumbers.get(0)[18] = "-1";
				selectedNumbers.get(0)[19] = "-1";
			}

			// Each selector row is 35 dp tall, so a pick-three straight layout is 105 dp times the
			// screen density.
			ballLayoutParams.height = (int) (ballType * 35 * AppUtils.getDensity(context));
		}

		resetLayout();
		String[] headers = null;
		if(openCodeTab.equals(tabTitles[tabIndex])) {
			headers = new String[]{};
		} else {
			headers = new String[20];
			for (int i = 0; i < 20; i++) {
				headers[i] = (i + 1 < 10 ? ("0") : "") + (i + 1);
			}
		}
		// The draw-code tab uses the whole width beside the titles for its single column. The
		// number tab divides that width into 11 cells, so its 20 columns extend past the visible
		// space.
		cellWidth = (AppUtils.getScreenWidth(context) - titleWidth) / (openCodeTab.equals(tabTitles[tabIndex]) ? 1 : 11);
		titleParams.width = cellWidth;
		// The column count comes from the header array, which is 0 for the draw-code tab and 20
		// otherwise.
		setColumnCount(headers.length);
		addHeaders(headers, titleParams);
		if (omissionList != null && omissionList.size() > 0) {
			issueLabels.clear();
			// Fills issueLabels as it builds the rows, which is why the labels are cleared just
			// before this call.
			ArrayList<ArrayList<ChartCell>> bodyData = buildRows(omissionList,lotteryId,tabIndex);
			statisticsList.clear();

			// Statistics apply only to the number columns. They are never computed for the
			// draw-code tab.
			if(showAnalysis) {
				if(!openCodeTab.equals(tabTitles[tabIndex])) {
					calcStatistics();
				}
			}

			if (issueLabels != null && issueLabels.size() > 0) {
				issueLabels.set(issueLabels.size() - 1, issueLabels.get(issueLabels.size() - 1) + "新");
			}

			if (hasPendingIssue()) {
				long i = 0;
				try {
					i = Long.parseLong(currentIssue);
				} catch (NumberFormatException e) {
					Log.e("iws", "dealOpeningTips parseint e:" + e);
				}
				issueLabels.add(IssueUtils.formatIssue(String.valueOf(i - 1), gameInfo.gameCode));
			}
			// Row count is the issue labels, including any pending issue, plus four statistics
			// rows when present. For example, 30 records plus a pending issue and statistics give
			// 35 rows.
			int cr = issueLabels.size();
			boolean hasNewOpening = hasPendingIssue();

			if (statisticsList != null && statisticsList.size() > 0) {
				cr += 4;
			}

			// One full-width column for the draw-code tab, otherwise 20 cells.
			chartParams.width = (openCodeTab.equals(tabTitles[tabIndex])?1:headers.length) * cellWidth;
			chartParams.height = rowHeight * cr;

			sideParams.width = titleWidth;
			sideParams.height = rowHeight * cr;

			chartView.setLayoutParams(chartParams);
			sideView.setLayoutParams(sideParams);
			chartView.setData(bodyData, statisticsList, null, createDrawConfig(false, showLine, hasNewOpening, true));
			sideView.setData(null, statisticsList, issueLabels, createDrawConfig(true, false, hasNewOpening, false));
			legendView.setVisibility(View.VISIBLE);
			ballLayout.setLayoutParams(ballLayoutParams);
			// The ball cells always use the 11-per-screen width, whichever tab is shown, so the
			// balls line up with the number columns.
			fillBallArea(0, (AppUtils.getScreenWidth(context) - titleWidth) / 11, true);

			// The extra ball rows match those created on first load: one more for pick-two
			// straight and two more for pick-three straight.
			if (PlayCodeUtil.isPickTwoStraight(lotteryId)) {
				fillBallArea(1, (AppUtils.getScreenWidth(context) - titleWidth) / 11, true);
			} else if(PlayCodeUtil.isPickThreeStraight(lotteryId)) {
				fillBallArea(1, (AppUtils.getScreenWidth(context) - titleWidth) / 11, true);
				fillBallArea(2, (AppUtils.getScreenWidth(context) - titleWidth) / 11, true);
			}
		}
	}
}
