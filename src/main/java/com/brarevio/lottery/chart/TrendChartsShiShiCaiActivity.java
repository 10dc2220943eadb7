/*
 * Builds trend charts for a five-digit draw lottery from a list of per-issue omission records. Tab
 * titles depend on the play type. Each refresh builds one of two charts. The draw-number tab gets
 * one text row per issue. A position tab gets omission cells per issue, sliced from each record's
 * value string. Both charts then fill the chart, the side issue column and the header.
 * refreshChart reads tabTitles and drawNumberLabel, which initColumnTitles sets, so titles must
 * exist before any refresh. sendBallChoose turns the selections held in selectedNumbers into a
 * '|'-separated string and broadcasts it.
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

/**
 * Fills the chart hooks of TrendChartsActivity and relies on its shared fields: omissionList,
 * issueLabels, selectedNumbers, cellNumbers, statisticsList and the view layout params.
 */
public class TrendChartsShiShiCaiActivity extends TrendChartsActivity {

	/**
	 * Title of the last tab, and also the marker for the draw-number tab: refreshChart compares
	 * tabTitles[rightPart] with it to choose which chart to build.
	 */
	private String drawNumberLabel = "开奖号码";

	/**
	 * Number of cell columns in the chart, reset on every refresh: 10 digit columns, or 8 for
	 * big/small/odd/even.
	 */
	private int columnCount = 0;

	@Override
	protected final void initColumnTitles() {
		// Five-star plays use the shorter label; later comparisons need this field and the last
		// tab title to be the same string.
		if (PlayCodeUtil.isFiveStarDirect(lotteryId)
				|| PlayCodeUtil.isFiveStarPass(lotteryId)) {
			drawNumberLabel = "开奖号";
		} else {
			drawNumberLabel = "开奖号码";
		}

		if (PlayCodeUtil.isFiveStarDirect(lotteryId) || PlayCodeUtil.isFiveStarPass(lotteryId)) {
			// One tab per digit position, then the draw-number tab; the index into this array is
			// the rightPart that refreshChart receives.
			tabTitles = new String[] { "万位", "千位", "百位", "十位", "个位", drawNumberLabel };
		} else if (PlayCodeUtil.isThreeStarDirect(lotteryId)) {
			tabTitles = new String[] { "百位", "十位", "个位", drawNumberLabel };
		} else if (PlayCodeUtil.isTwoStarDirect(lotteryId)) {
			tabTitles = new String[] { "十位", "个位", drawNumberLabel };
		} else {
			tabTitles = new String[] { "号码分布", drawNumberLabel };
		}
	}

	@Override
	protected final void refreshChart(final int rightPart) {
		// The selection rows are built only once; later refreshes, such as tab switches, keep what
		// the user already selected.
		if (isFirstLoad) {
			isFirstLoad = false;
			selectedNumbers.clear();
			cellNumbers.clear();
			String numbers = "0,1,2,3,4,5,6,7,8,9";
			if (PlayCodeUtil.isBigSmallOddEven(lotteryId)) {
				numbers = "大,小,单,双,大,小,单,双";
			}

			// Gives 10 columns for digits or 8 for the labels, which are two groups of four (tens,
			// then units).
			int columnNum = numbers.split(",").length;
			int rowNum = 0;
			// One ball row per digit position for direct plays, one row for the single-group
			// plays, and zero rows for any other play.
			if (PlayCodeUtil.isOneStar(lotteryId)) {
				rowNum = 1;
			} else if (PlayCodeUtil.isBigSmallOddEven(lotteryId)) {
				rowNum = 1;
			} else if (PlayCodeUtil.isTwoStarGroup6(lotteryId)) {
				rowNum = 1;
			} else if (PlayCodeUtil.isThreeStarGroup6(lotteryId)) {
				rowNum = 1;
			} else if (PlayCodeUtil.isThreeStarGroup3(lotteryId)) {
				rowNum = 1;
			} else if (PlayCodeUtil.isTwoStarDirect(lotteryId)) {
				rowNum = 2;
			} else if (PlayCodeUtil.isThreeStarDirect(lotteryId)) {
				rowNum = 3;
			} else if (PlayCodeUtil.isFiveStarPass(lotteryId)
					|| PlayCodeUtil.isFiveStarDirect(lotteryId)) {
				rowNum = 5;
			}

			for (int i = 0; i < rowNum; i++) {
				// 初始球区域
				selectedNumbers.add(createSelection(columnNum));
				// Each row gets its own label array, index-aligned with the selection array added
				// just above.
				cellNumbers.add(numbers.split(","));
			}
		}

		// 处理数据
		resetLayout();
		columnCount = 10;

		if (PlayCodeUtil.isBigSmallOddEven(lotteryId)) {
			columnCount = 8;
		}
		setColumnCount(columnCount);
		// Integer division drops the remainder. A 1080 screen with a 120 titleWidth and 10 columns
		// gives cells of 96.
		cellWidth = (AppUtils.getScreenWidth(context) - titleWidth)
				/ columnCount;
		// Header cells take the same width as chart cells so the digit titles line up with their
		// columns.
		titleParams.width = cellWidth;

		// 初始化Header
		if (drawNumberLabel.equals(tabTitles[rightPart])) {
			// The draw-number tab shows no column headers.
			addHeaders((String[]) null, null);
		} else if (PlayCodeUtil.isBigSmallOddEven(lotteryId)) {
			// Two headers of four cells each cover all 8 big/small/odd/even columns.
			addHeaders(new String[] { "十位号码走势", "个位号码走势" }, cellWidth * 4);
		} else {
			addHeaders(new String[] { "0", "1", "2", "3", "4", "5", "6", "7",
					"8", "9" }, titleParams);
		}

		// With no omission data nothing below runs, and the views keep the state left by
		// resetLayout.
		if (omissionList != null && omissionList.size() > 0) {
			issueLabels.clear();
			String playcode = lotteryId;
			ArrayList<ArrayList<ChartCell>> chartData = new ArrayList<ArrayList<ChartCell>>();
			// Holds the previous row's raw value string (entity.c) so each row can tell whether a
			// hit repeats; it is empty for the first row.
			String privious = "";
			if (drawNumberLabel.equals(tabTitles[rightPart])) {
				// 开奖号走势图
				for (int i = 0; i < omissionList.size(); i++) {
					OmissionModel entity = omissionList.get(i);
					ArrayList<ChartCell> rowData = new ArrayList<ChartCell>();

					// The draw-number row is a single left-aligned cell, as wide as the whole
					// chart, that shows the drawn code.
					ChartCell cell = new ChartCell(entity.code, textColor,
							columnCount * cellWidth, (byte) 0);
					cell.gravity = Gravity.LEFT;
					rowData.add(cell);
					chartData.add(rowData);
					// 添加期号
					issueLabels.add(IssueUtils.formatIssue(entity.issue, gameInfo.gameCode));
				}
			} else {
				// 根据位置选择小球背景
				if (rightPart == 1) {
					currentBallBg = ballBgPosition1;
				} else if (rightPart == 2) {
					currentBallBg = ballBgPosition2;
				} else {
					currentBallBg = ballBgDefault;
				}

				// 确定遗漏值的取值范围
				int valueStartBound;// 遗漏值开始位置
				int valueEndBound;// 遗漏值结束位置
				int startBound1;// 第二组遗漏值开始位置
				int endBound1;// 第二组遗漏值结束位置
				int startBound2;// 第三组遗漏值开始位置
				int endBound2;// 第三组遗漏值结束位置
				// The bounds are index ranges into entity.c passed to AppUtils.splitSubRange, and
				// each group is 10 values. A negative start bound marks a group as unused, which
				// the checks further down test with >= 0.
				if (PlayCodeUtil.isTwoStarGroup6(playcode)
						|| PlayCodeUtil.isBigSmallOddEven(playcode)) {
					valueStartBound = 30;
					valueEndBound = 39;
					startBound1 = 40;
					endBound1 = 49;
					startBound2 = -3;
					endBound2 = -1;
				} else if (PlayCodeUtil.isThreeStarGroup6(playcode)
						|| PlayCodeUtil.isThreeStarGroup3(playcode)) {
					valueStartBound = 20;
					valueEndBound = 29;
					startBound1 = 30;
					endBound1 = 39;
					startBound2 = 40;
					endBound2 = 49;
				} else {
					// 换算成五位中的第几位
					int position;
					if (PlayCodeUtil.isThreeStarDirect(playcode)) {
						// Maps the tab index onto digit positions 0 to 4 so that group position*10
						// to position*10+9 is read. With three-star direct, tab 1 gives position 3
						// and values 30 to 39. With one-star, tab 0 gives position 4 and values 40
						// to 49.
						position = rightPart + 2;
					} else if (PlayCodeUtil.isTwoStarDirect(playcode)) {
						position = rightPart + 3;
					} else if (PlayCodeUtil.isOneStar(playcode)) {
						position = rightPart + 4;
					} else {
						position = rightPart;
					}
					if (position >= 0 && position <= 4) {
						valueStartBound = position * 10;
						valueEndBound = position * 10 + 9;
					} else {
						// A position outside 0 to 4 gets -1 for both bounds.
						valueStartBound = -1;
						valueEndBound = -1;
					}
					startBound1 = -1;
					endBound1 = -1;
					startBound2 = -3;
					endBound2 = -1;
				}

				// Big/small/odd/even: every row turns the 10 tens values (30-39) and the 10 units
				// values (40-49) into 4 values each.
				if (PlayCodeUtil.isBigSmallOddEven(playcode)) {
					for (int i = 0; i < omissionList.size(); i++) {
						OmissionModel entity = omissionList.get(i);
						ArrayList<ChartCell> rowData = new ArrayList<ChartCell>();
						String[] omissions = AppUtils.splitSubRange(
								entity.c, valueStartBound, valueEndBound);
						// 拆分第二位omission
						String[] secondOmissions = AppUtils.splitSubRange(
								entity.c, startBound1, endBound1);
						// 拆分前一期omission
						String[] pastOmissions = null;
						if (TextUtil.isNotBlank(privious)) {
							pastOmissions = AppUtils.splitSubRange(
									privious, valueStartBound, valueEndBound);
						} else {
							// No previous row yet, so a same-length array of nulls stands in for
							// it.
							pastOmissions = new String[omissions.length];
						}
						// 拆分第二位前一期
						String[] pastSecondOmissions = null;
						if (TextUtil.isNotBlank(privious)) {
							pastSecondOmissions = AppUtils.splitSubRange(
									privious, startBound1, endBound1);
						} else {
							pastSecondOmissions = new String[secondOmissions.length];
						}
						// 获取大小单双遗漏值
						String firstSortedOmissions[] = TextUtil
								.sortNumbers(omissions[5], omissions[6],
										omissions[7], omissions[8],
										omissions[9]);
						// The first element that sortNumbers returns for digits 5 to 9 becomes the
						// big value. When that element is "0" the label replaces the number,
						// marking a hit this issue. Small uses digits 0-4, odd uses 1,3,5,7,9 and
						// even uses 0,2,4,6,8.
						String firstMaxOmission = firstSortedOmissions[0];
						firstMaxOmission = "0".equals(firstMaxOmission) ? "大"
								: firstMaxOmission;

						firstSortedOmissions = TextUtil.sortNumbers(
								omissions[0], omissions[1], omissions[2],
								omissions[3], omissions[4]);
						String firstMinOmission = firstSortedOmissions[0];
						firstMinOmission = "0".equals(firstMinOmission) ? "小"
								: firstMinOmission;

						firstSortedOmissions = TextUtil.sortNumbers(
								omissions[1], omissions[3], omissions[5],
								omissions[7], omissions[9]);
						String firstSingleOmission = firstSortedOmissions[0];
						firstSingleOmission = "0".equals(firstSingleOmission) ? "单"
								: firstSingleOmission;

						firstSortedOmissions = TextUtil.sortNumbers(
								omissions[0], omissions[2], omissions[4],
								omissions[6], omissions[8]);
						String firstDoubleOmission = firstSortedOmissions[0];
						firstDoubleOmission = "0".equals(firstDoubleOmission) ? "双"
								: firstDoubleOmission;

						// 计算第二位的大小单双
						firstSortedOmissions = TextUtil.sortNumbers(
								secondOmissions[5], secondOmissions[6],
								secondOmissions[7], secondOmissions[8],
								secondOmissions[9]);
						// The same four reductions, applied to the units group.
						String secondMaxOmission = firstSortedOmissions[0];
						secondMaxOmission = "0".equals(secondMaxOmission) ? "大"
								: secondMaxOmission;

						firstSortedOmissions = TextUtil.sortNumbers(
								secondOmissions[0], secondOmissions[1],
								secondOmissions[2], secondOmissions[3],
								secondOmissions[4]);
						String secondMinOmission = firstSortedOmissions[0];
						secondMinOmission = "0".equals(secondMinOmission) ? "小"
								: secondMinOmission;

						firstSortedOmissions = TextUtil.sortNumbers(
								secondOmissions[1], secondOmissions[3],
								secondOmissions[5], secondOmissions[7],
								secondOmissions[9]);
						String secondSingleOmission = firstSortedOmissions[0];
						secondSingleOmission = "0".equals(secondSingleOmission) ? "单"
								: secondSingleOmission;

						firstSortedOmissions = TextUtil.sortNumbers(
								secondOmissions[0], secondOmissions[2],
								secondOmissions[4], secondOmissions[6],
								secondOmissions[8]);
						String secondDoubleOmission = firstSortedOmissions[0];
						secondDoubleOmission = "0".equals(secondDoubleOmission) ? "双"
								: secondDoubleOmission;

						// 将大小单双放入omission[]
						omissions = new String[] { firstMaxOmission,
								firstMinOmission, firstSingleOmission,
								firstDoubleOmission, secondMaxOmission,
								secondMinOmission, secondSingleOmission,
								secondDoubleOmission };

						// 前一期第一位的大小单双
						String[] sortedOmissions = TextUtil.sortNumbers(
								pastOmissions[5], pastOmissions[6],
								pastOmissions[7], pastOmissions[8],
								pastOmissions[9]);
						// The previous row is reduced the same way but without labels, so a "0"
						// here means that category also hit on the issue before.
						String pastMaxValue = sortedOmissions[0];

						sortedOmissions = TextUtil.sortNumbers(
								pastOmissions[0], pastOmissions[1],
								pastOmissions[2], pastOmissions[3],
								pastOmissions[4]);
						String pastMinValue = sortedOmissions[0];

						sortedOmissions = TextUtil.sortNumbers(
								pastOmissions[1], pastOmissions[3],
								pastOmissions[5], pastOmissions[7],
								pastOmissions[9]);
						String pastSingleValue = sortedOmissions[0];

						sortedOmissions = TextUtil.sortNumbers(
								pastOmissions[0], pastOmissions[2],
								pastOmissions[4], pastOmissions[6],
								pastOmissions[8]);
						String pastDoubleValue = sortedOmissions[0];

						// 前一期第二位的大小单双
						sortedOmissions = TextUtil.sortNumbers(
								pastSecondOmissions[5], pastSecondOmissions[6],
								pastSecondOmissions[7], pastSecondOmissions[8],
								pastSecondOmissions[9]);
						String pastSecondMaxValue = sortedOmissions[0];

						sortedOmissions = TextUtil.sortNumbers(
								pastSecondOmissions[0], pastSecondOmissions[1],
								pastSecondOmissions[2], pastSecondOmissions[3],
								pastSecondOmissions[4]);
						String pastSecondMinValue = sortedOmissions[0];

						sortedOmissions = TextUtil.sortNumbers(
								pastSecondOmissions[1], pastSecondOmissions[3],
								pastSecondOmissions[5], pastSecondOmissions[7],
								pastSecondOmissions[9]);
						String pastSecondSingleValue = sortedOmissions[0];

						sortedOmissions = TextUtil.sortNumbers(
								pastSecondOmissions[0], pastSecondOmissions[2],
								pastSecondOmissions[4], pastSecondOmissions[6],
								pastSecondOmissions[8]);
						String pastSecondDoubleValue = sortedOmissions[0];

						// 历史遗漏
						String[] hisOmission = new String[] {
								pastMaxValue, pastMinValue,
								pastSingleValue, pastDoubleValue,
								pastSecondMaxValue, pastSecondMinValue,
								pastSecondSingleValue, pastSecondDoubleValue };

						// 创建chartcell
						for (int j = 0; j < omissions.length; j++) {
							String hisLatent = omissions[j];
							// A label means a hit: it is drawn as a ball, with repeatBallBg when
							// the previous issue also hit. Any other value is plain omission text.
							if (hisLatent.equals("大")
									|| hisLatent.equals("小")
									|| hisLatent.equals("单")
									|| hisLatent.equals("双")) {
								ChartCell cell = new ChartCell(
										hisLatent, hitBg, false,
										"0".equals(hisOmission[j]) ? repeatBallBg
												: currentBallBg, cellWidth, (byte) 0);
								rowData.add(cell);
							} else {
								ChartCell cell = new ChartCell(hisLatent,
										omissionTextColor, cellWidth);
								rowData.add(cell);
							}

							// 记录遗漏统计
							String currentLatent = hisLatent.replace(
									"大", "0").replace("小", "0")
									.replace("单", "0").replace("双",
											"0");
							String currentHisLatent = hisOmission[j];
							omissionList.size();
							recordOmission(currentLatent, currentHisLatent, j);
						}
						chartData.add(rowData);

						issueLabels.add(IssueUtils.formatIssue(entity.issue, gameInfo.gameCode));
						// 记录本期作为下一期数据的对比
						privious = entity.c;
					}
				} else {
					// True for one-star and direct plays. It is passed to every hit cell, and it
					// also turns off the framed repeat highlight below.
					boolean disableMostBorder = false;
					if (PlayCodeUtil.isOneStar(playcode)
							|| PlayCodeUtil.isTwoStarDirect(playcode)
							|| PlayCodeUtil.isThreeStarDirect(playcode)
							|| PlayCodeUtil.isFiveStarPass(playcode)
							|| PlayCodeUtil.isFiveStarDirect(playcode)) {
						disableMostBorder = true;
					}

					for (int i = 0; i < omissionList.size(); i++) {
						OmissionModel entity = omissionList.get(i);
						ArrayList<ChartCell> rowData = new ArrayList<ChartCell>();
						String[] omissions = AppUtils.splitSubRange(
								entity.c, valueStartBound, valueEndBound);
						// 拆分前一期omission
						String[] pastOmissions = null;
						if (TextUtil.isNotBlank(privious)) {
							pastOmissions = AppUtils.splitSubRange(privious,
									valueStartBound, valueEndBound);
						} else {
							pastOmissions = new String[omissions.length];
						}
						// Extra groups are appended to both arrays, so omissions[j] and
						// pastOmissions[j] stay index-aligned.
						if (startBound1 >= 0) {
							omissions = mergeArrays(new String[][] {
									omissions,
									AppUtils.splitSubRange(
											entity.c,
											startBound1,
											endBound1) });
							pastOmissions = mergeArrays(new String[][] {
									pastOmissions,
									TextUtil.isNotBlank(privious) ? AppUtils
											.splitSubRange(privious,
													startBound1,
													endBound1)
											: new String[omissions.length] });
						}
						if (startBound2 >= 0) {
							omissions = mergeArrays(new String[][] {
									omissions,
									AppUtils.splitSubRange(
											entity.c,
											startBound2,
											endBound2) });
							pastOmissions = mergeArrays(new String[][] {
									pastOmissions,
									TextUtil.isNotBlank(privious) ? AppUtils
											.splitSubRange(privious,
													startBound2,
													endBound2)
											: new String[omissions.length] });
						}
						// 后三位有相同号码时，记录该号码
						String[] splits = entity.code.split(",");
						int index = -1;
						if (splits[2].equals(splits[3])
								|| splits[2].equals(splits[4])) {
							index = Integer.valueOf(splits[2]);
						} else if (splits[3].equals(splits[4])) {
							index = Integer.valueOf(splits[3]);
						}

						for (int j = 0; j < omissions.length; j++) {

							ChartCell cell;
							// 第几位有红色框
							boolean isWinPosition = j == index;
							// An omission of "0" means digit j was drawn in this issue.
							if ("0".equals(omissions[j])) {// 出号
								if (isWinPosition && !disableMostBorder) {
									// For "1,2,7,7,7" all three trailing values match and bit
									// becomes 3; for "1,2,7,3,7" it stays 2.
									int bit = 2;// 三个号码相同时为3，否则为2
									if (splits[2].equals(splits[3])
											&& splits[2]
													.equals(splits[4])
											&& splits[3]
													.equals(splits[4])) {
										bit = 3;
									}
									// The column index is the digit, so the ball text is simply j.
									cell = new ChartCell(j + "", hitBg,
											false,
											"0".equals(pastOmissions[j]) ? repeatBallBg
													: currentBallBg,
											cellWidth, bit, -2900166);
								} else {
									cell = new ChartCell(j + "", hitBg,
											disableMostBorder,
											"0".equals(pastOmissions[j]) ? repeatBallBg
													: currentBallBg,
											cellWidth, (byte) 0);
								}
							} else {
								// A non-hit cell shows the omission count as text.
								cell = new ChartCell(
										String.valueOf(omissions[j]), omissionTextColor,
										cellWidth);
							}
							rowData.add(cell);
							String currentLatent = omissions[j];
							// 上次遗漏值
							String currentHisLatent = pastOmissions[j];

							// 记录遗漏统计
							omissionList.size();
							recordOmission(currentLatent, currentHisLatent, j);
						}
						chartData.add(rowData);
						issueLabels.add(IssueUtils.formatIssue(entity.issue, gameInfo.gameCode));
						// 记录本期作为下一期数据的对比
						privious = entity.c;
					}
				}

			}

			// Cleared on every refresh, so the draw-number tab and any tab with showAnalysis off
			// carry no statistics rows.
			statisticsList.clear();
			// Statistics are computed only on omission tabs and only when showAnalysis is set.
			if (showAnalysis && !drawNumberLabel.equals(tabTitles[rightPart])) {
				calcStatistics();
			}

			if (issueLabels != null && issueLabels.size() > 0) {
				// Labels follow omissionList order, so the suffix marks the issue of its last
				// entry.
				issueLabels.set(issueLabels.size() - 1, issueLabels.get(issueLabels.size() - 1) + "新");
			}

			// 未开奖期
			if (hasPendingIssue()) {
				// The pending row is labelled currentIssue - 1. If parsing fails, intValue stays 0
				// and formatIssue receives "-1".
				long intValue = 0;
				try {
					intValue = Long.parseLong(currentIssue);
				} catch (NumberFormatException e) {
					Log.e("iws", "dealOpeningTips parseint e:"
							+ e);
				}
				issueLabels.add(IssueUtils.formatIssue("" + (intValue - 1), gameInfo.gameCode));
			}

			int issueCount = issueLabels.size();
			// Statistics add four rows of height. For example, 30 issues, a pending row and
			// statistics give refreshHeight 35.
			int missingCount = statisticsList != null && statisticsList.size() > 0 ? 4 : 0;
			int refreshHeight = (missingCount + issueCount);
			boolean hasOpeningIssueItem = hasPendingIssue();
			// The width matches the header and cell grid, e.g. 10 columns of 96 give 960.
			chartParams.width = columnCount * cellWidth;
			chartParams.height = rowHeight * refreshHeight;
			chartView.setLayoutParams(chartParams);
			chartView.setData(chartData, statisticsList, null, createDrawConfig(false, showLine,
					hasOpeningIssueItem, showMissNumber));

			// 期号
			sideParams.width = titleWidth;
			// The side column has the same height as the chart so issue labels line up with the
			// rows.
			sideParams.height = refreshHeight * rowHeight;
			sideView.setLayoutParams(sideParams);
			sideView.setData(null, statisticsList, issueLabels, createDrawConfig(true, false,
					hasOpeningIssueItem, false));

			headerParams.width = columnCount * cellWidth;
			headerLayout.setLayoutParams(headerParams);

			// 隐藏数字名称
			if (drawNumberLabel.equals(tabTitles[rightPart])) {
				// For these plays the draw-number tab hides the legend and returns early, so
				// positionTitle and the ball area are not updated.
				if (PlayCodeUtil.isTwoStarDirect(lotteryId)
						|| PlayCodeUtil.isThreeStarDirect(lotteryId)
						|| PlayCodeUtil.isFiveStarDirect(lotteryId)
						|| PlayCodeUtil.isFiveStarPass(lotteryId)) {
					legendView.setVisibility(View.GONE);
					return;
				}
			}

			// The title follows the tab order set in initColumnTitles, e.g. three-star direct tab
			// 1 is the tens position.
			if (PlayCodeUtil.isOneStar(lotteryId)) {
				positionTitle.setText("个位");
			} else if (PlayCodeUtil.isTwoStarDirect(lotteryId)) {
				positionTitle.setText(rightPart == 0 ? "十位" : "个位");
			} else if (PlayCodeUtil.isThreeStarDirect(lotteryId)) {
				if (rightPart == 0) {
					positionTitle.setText("百位");
				} else if (rightPart == 1) {
					positionTitle.setText("十位");
				} else {
					positionTitle.setText("个位");
				}
			} else if ((PlayCodeUtil.isFiveStarDirect(lotteryId) || PlayCodeUtil
					.isFiveStarPass(lotteryId))) {
				if (rightPart == 0) {
					positionTitle.setText("万位");
				} else if (rightPart == 1) {
					positionTitle.setText("千位");
				} else if (rightPart == 2) {
					positionTitle.setText("百位");
				} else if (rightPart == 3) {
					positionTitle.setText("十位");
				} else {
					positionTitle.setText("个位");
				}

			} else {
				positionTitle.setText("选号");
			}

			// 填充右边的号码区域
			fillBallArea(rightPart, cellWidth, false);
		}
	}

	@Override
	protected final void sendBallChoose(String currentPlayCode) {
		String filterNumber = "";

		if (PlayCodeUtil.isBigSmallOddEven(currentPlayCode)) {
			if (selectedNumbers != null && selectedNumbers.size() > 0) {
				// 两个前缀
				String prifix = "";// 十位区域的
				String suffix = "";// 个位区域的
				// Only the first row is read; its 8 entries are tens big, small, odd, even, then
				// units in the same order.
				String[] selectedItem = selectedNumbers.get(0);
				for (int j = 0; j < selectedItem.length; j++) {
					if (TextUtil.isNotBlank(selectedItem[j])) {
						suffix += "," + selectedItem[j];
					}

					// After the fourth entry the tens selections close with "|" and collection
					// starts again for units.
					if (j == 3) {
						prifix = (TextUtil.isNotBlank(suffix) ? suffix.substring(1) : "") + "|";
						suffix = "";
					}
				}
				filterNumber = prifix
						+ (TextUtil.isNotBlank(suffix) ? suffix.substring(1) : "");

				// For [大, null, 单, null, null, 小, null, null] the loop gives "大,单|小", and the
				// replacements turn it into "00,02|01".
				filterNumber = filterNumber.replace("大", "00")
						.replace("小", "01").replace("单", "02").replace("双", "03");
			}
		} else {
			// Each row's non-blank entries are joined with commas and rows with "|". Rows [1,
			// null, 3] and [null] give "1,3|".
			for (int i = 0; i < selectedNumbers.size(); i++) {
				String[] selectedArr = selectedNumbers.get(i);
				String number = "";
				for (int j = 0; j < selectedArr.length; j++) {
					if (TextUtil.isNotBlank(selectedArr[j]))
						number += "," + selectedArr[j];
				}
				number = (TextUtil.isNotBlank(number) ? number.substring(1) : "")
						+ (i == selectedNumbers.size() - 1 ? "" : "|");
				filterNumber += number;
			}
		}

		// sendBroadcast with a receiver permission delivers only to receivers that hold that
		// permission.
		Intent intent = new Intent("com.brarevio.lottery.msg");
		intent.putExtra("action", "ballviewchoose");
		intent.putExtra("number", filterNumber);
		intent.putExtra("playcode", currentPlayCode);
		context.sendBroadcast(intent, "com.brarevio.lottery.permission.MSG");
	}

}
