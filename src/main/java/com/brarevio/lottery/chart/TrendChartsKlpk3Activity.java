/*
 * Builds a two-tab trend chart for a three-card poker game from omissionList and fills the chart
 * and side views inherited from TrendChartsActivity. refreshChart sets the headers and cell widths
 * for the chosen tab and turns each record into one row of cells. It then passes the rows,
 * statistics and issue labels to chartView and sideView. On the distribution tab each row is
 * compared with the previous record, so records are read in list order.
 */
package com.brarevio.lottery.chart;

import android.util.Log;
import android.view.View;

import com.brarevio.lottery.R;
import com.brarevio.lottery.model.OmissionModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.IssueUtils;
import com.brarevio.lottery.uitl.TextUtil;

import java.util.ArrayList;

public class TrendChartsKlpk3Activity extends TrendChartsActivity {

	@Override
	protected final void initColumnTitles() {
		tabTitles = new String[] { "开奖号码", "号码分布" };
	}

	@Override
	protected final void refreshChart(int tabIndex) {
		if (isFirstLoad) {
			isFirstLoad = false;
		}
		resetLayout();
		if (tabIndex == 0) {
			// Tab 0 is a draw column 1.2 cells wide plus five pattern cells, so 6.2 cells fill the
			// space beside the titles. For example, a 1080 px screen with a 160 px titleWidth
			// gives 920 / 6.2 = 148 px cells and a 177 px draw column.
			cellWidth = (int) ((AppUtils.getScreenWidth(context) - titleWidth) / 6.2);
			titleParams.width = cellWidth;
			addHeaders(new String[] { "开奖号" }, (int) (1.2 * cellWidth));
			addHeaders(new String[] { "对子", "豹子", "同花", "顺子", "同花顺" }, titleParams);
			setColumnCount(0);
		} else {
			// Only eleven cells fit beside the titles, but thirteen rank columns are drawn, so the
			// chart is wider than the visible space.
			cellWidth = (AppUtils.getScreenWidth(context) - titleWidth) / 11;
			titleParams.width = cellWidth;
			addHeaders(new String[] { "A", "2", "3", "4", "5", "6", "7", "8", "9", "10", "J", "Q", "K" }, titleParams);
			setColumnCount(13);
		}
		if (omissionList != null && omissionList.size() > 0) {
			issueLabels.clear();
			ArrayList<OmissionModel> mds = omissionList;
			String pCode = lotteryId;
			ArrayList<ArrayList<ChartCell>> bodyData = new ArrayList<ArrayList<ChartCell>>();
			omissionTextColor = context.getResources().getColor(R.color.num_klpk3_normal);
			String lastCode = "";
			if (tabIndex == 0) {
				int redId = context.getResources().getColor(R.color.num_klpk3_red);
				for (int r = 0; r < mds.size(); r++) {
					ArrayList<ChartCell> row = new ArrayList<ChartCell>();
					OmissionModel model = mds.get(r);
					row.add(new ChartCell(model.code, omissionTextColor, (int) (1.2 * cellWidth), (byte) 0));
					// Positions 59 to 63 of the omission string hold one count per pattern header.
					// A count of 0 means the pattern hit this issue, so the cell shows the
					// pattern's name in red instead of the number.
					String[] cvl = AppUtils.splitSubRange(model.c, 59, 63);
					row.add(new ChartCell("0".equals(cvl[0]) ? "对子" : cvl[0], "0".equals(cvl[0]) ? redId : omissionTextColor, cellWidth));
					row.add(new ChartCell("0".equals(cvl[1]) ? "豹子" : cvl[1], "0".equals(cvl[1]) ? redId : omissionTextColor, cellWidth));
					row.add(new ChartCell("0".equals(cvl[2]) ? "同花" : cvl[2], "0".equals(cvl[2]) ? redId : omissionTextColor, cellWidth));
					row.add(new ChartCell("0".equals(cvl[3]) ? "顺子" : cvl[3], "0".equals(cvl[3]) ? redId : omissionTextColor, cellWidth));
					row.add(new ChartCell("0".equals(cvl[4]) ? "同花顺" : cvl[4], "0".equals(cvl[4]) ? redId : omissionTextColor, cellWidth));
					bodyData.add(row);
					issueLabels.add(IssueUtils.formatIssue(model.issue, gameInfo.gameCode));
				}
			} else {
				for (int r = 0; r < mds.size(); r++) {
					OmissionModel model = mds.get(r);
					// Each card loses its first character and keeps its two-digit rank, so x05
					// becomes 05, which Integer.valueOf below reads as 5.
					String[] codes = model.code.split(",");
					for (int f = 0; f < codes.length; f++) {
						codes[f] = codes[f].substring(1);
					}
					// Thirteen counts, one per rank from A to K. On the first row lastOrderCodes
					// is all nulls, so no hit there is drawn as a repeat.
					String[] orderCodes = AppUtils.splitSubRange(model.c, 0, 12);
					String[] lastOrderCodes = null;
					if (TextUtil.isNotBlank(lastCode)) {
						lastOrderCodes = AppUtils.splitSubRange(lastCode, 0, 12);
					} else {
						lastOrderCodes = new String[orderCodes.length];
					}
					// showIndex is the rank that appears at least twice in the draw, or -1 when
					// all three ranks differ. That rank's column gets a cell spanning 2 rows, or 3
					// rows when all three cards match.
					int showIndex = -1;
					if (codes[0].equals(codes[1]) || codes[0].equals(codes[2])) {
						showIndex = Integer.valueOf(codes[0]);
					} else if (codes[1].equals(codes[2])) {
						showIndex = Integer.valueOf(codes[1]);
					}
					ArrayList<ChartCell> row = new ArrayList<ChartCell>();
					for (int c = 0; c < orderCodes.length; c++) {
						if ("0".equals(orderCodes[c])) {
							int printVal = c + 1;
							// The column index becomes a two-digit rank before formatting, so c =
							// 0 gives 01 and c = 9 gives 10.
							String v = printVal > 9 ? String.valueOf(printVal) : "0" + printVal;
							v = AppUtils.formatPokerNumbers("poker3-01-01", v);
							if (c == showIndex - 1) {
								int rowspan = 2;
								if (codes[0].equals(codes[1]) && codes[0].equals(codes[2]) && codes[1].equals(codes[2])) {
									rowspan = 3;
								}
								// A rank that was also a hit in the previous record is drawn with
								// repeatBallBg; otherwise it gets currentBallBg.
								row.add(new ChartCell(v, hitBg, false, "0".equals(lastOrderCodes[c]) ? repeatBallBg : currentBallBg, cellWidth, rowspan, 0xffd3bf3a));
							} else {
								row.add(new ChartCell(v, hitBg, false, "0".equals(lastOrderCodes[c]) ? repeatBallBg : currentBallBg, cellWidth, (byte) 0));
							}
						} else {
							row.add(new ChartCell(String.valueOf(orderCodes[c]), omissionTextColor, cellWidth));
						}
						// Every column, hit or not, goes to recordOmission with its current and
						// previous count.
						recordOmission(orderCodes[c], lastOrderCodes[c], c);
					}
					bodyData.add(row);
					issueLabels.add(IssueUtils.formatIssue(model.issue, gameInfo.gameCode));
					// Kept so that the next record can check for repeats.
					lastCode = model.c;
				}
			}
			// Cleared on every refresh, so tab 0 never shows statistics left over from tab 1.
			statisticsList.clear();
			if (tabIndex == 1 && showAnalysis) {
				calcStatistics();
			}
			if (issueLabels != null && issueLabels.size() > 0) {
				// The newest issue label gets the 新 suffix.
				issueLabels.set(issueLabels.size() - 1, issueLabels.get(issueLabels.size() - 1) + "新");
			}
			// An unparsable currentIssue leaves i at 0, so the extra label is built from "-1".
			if (hasPendingIssue()) {
				long i = 0;
				try {
					i = Long.parseLong(currentIssue);
				} catch (NumberFormatException e) {
					Log.e("iws", "dealOpeningTips parseint e:" + e);
				}
				issueLabels.add(IssueUtils.formatIssue(String.valueOf(i - 1), gameInfo.gameCode));
			}
			// Rows are the issue labels plus four statistics rows when present. For example, 30
			// records with a pending issue and statistics give 35 rows of rowHeight.
			int cr = issueLabels.size();

			if (statisticsList != null && statisticsList.size() > 0) {
				cr += 4;
			}

			boolean hasNewOpening = hasPendingIssue();
			if (tabIndex == 0) {
				chartParams.width = (int) (6.2 * cellWidth);
			} else {
				chartParams.width = 13 * cellWidth;
			}
			chartParams.height = rowHeight * cr;
			chartView.setLayoutParams(chartParams);
			chartView.setData(bodyData, statisticsList, null, createDrawConfig(false, showLine, hasNewOpening, showMissNumber));

			sideParams.width = titleWidth;
			sideParams.height = cr * rowHeight;
			sideView.setLayoutParams(sideParams);
			sideView.setData(null, statisticsList, issueLabels, createDrawConfig(true, false, hasNewOpening, false));

			// This chart has no legend.
			legendView.setVisibility(View.GONE);
		}
	}

	@Override
	protected final void sendBallChoose(String code) {
	}

}
