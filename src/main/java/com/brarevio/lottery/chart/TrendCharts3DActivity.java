/*
 * Builds the trend-chart screens for a three-digit draw game and turns the user's ball picks into
 * a broadcast. initColumnTitles fills tabTitles, and refreshChart compares the selected tab's
 * title text to pick one of three row builders: draw details for the first tab, per-position
 * omission slices for lottery id "002-01-01", or a digit-distribution slice for any other id. Each
 * refresh resets the layout, adds headers, builds rows of ChartCell alongside issueLabels, sizes
 * the chart, side column and ball area, and passes the rows to chartView and sideView. The picker
 * state (selectedNumbers, cellNumbers, ballItems) is built only while isFirstLoad is set, and
 * sendBallChoose later serializes selectedNumbers.
 */
package com.brarevio.lottery.chart;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.brarevio.lottery.model.OmissionModel;
import com.brarevio.lottery.model.ProxyModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.IssueUtils;
import com.brarevio.lottery.uitl.TextUtil;

import java.util.ArrayList;

public class TrendCharts3DActivity extends TrendChartsActivity {
    //	开奖号码分析（组3、组6号码分布、试机号码分析）
    String lotteryNumberTitle = "开奖号码";

    @Override
    protected final void initColumnTitles() {

        // Tab order matters: refreshChart treats index 0 as the draw-number tab and index - 1 as the
        // digit position.
        if ("002-01-01".equals(lotteryId)) {
            tabTitles = new String[]{lotteryNumberTitle, "百位", "十位", "个位"};
        } else {
            tabTitles = new String[]{lotteryNumberTitle, "号码分布"};
        }
    }

    @Override
    protected final void refreshChart(int index) {
        //初始化一次
        if (isFirstLoad) {
            // Clearing isFirstLoad first means the picker state below is built once, not on every
            // tab switch.
            isFirstLoad = false;
            selectedNumbers.clear();
            cellNumbers.clear();
            // One picker row of digits 0–9 per draw position: three rows for "002-01-01",
            // otherwise a single row.
            int count = 1;
            if ("002-01-01".equals(lotteryId)) {
                count = 3;
            }
            for (int i = 0; i < count; i++) {
                selectedNumbers.add(createSelection(10));
                cellNumbers.add("0,1,2,3,4,5,6,7,8,9".split(","));
                ballItems.add(new BallItem[10]);
            }

            //下面是图表半部分的高度设置
            ballLayoutParams.height = (int) (count * 35 * AppUtils.getDensity(context));
        }
        resetLayout();

        String[] titles;
        // Digit tabs get ten columns, 0 to 9. The draw tab gets six: BaseCode with its group-3 and
        // group-6 flags, then SpecialCode with its own two flags.
        if (!lotteryNumberTitle.equals(tabTitles[index])) {
            titles = new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
        } else {
            titles = new String[]{"开奖号", "组三", "组六", "试机号", "组三", "组六"};
        }

        //设置标题每列宽度
        cellWidth = (AppUtils.getScreenWidth(context) - titleWidth) / titles.length;
        titleParams.width = cellWidth;

        addHeaders(titles, titleParams);

        setColumnCount(titles.length);

        //开奖号码页使用开奖详情
        if (lotteryNumberTitle.equals(tabTitles[index])) {
            // Returning here leaves the new headers in place but does not hand chartView any new
            // rows.
            if (details == null || details.size() <= 0)
                return;
        }
        //遗漏走势图
        else {
            if (omissionList == null || omissionList.size() <= 0)
                return;
        }

        // Cleared on every refresh so each built row keeps exactly one matching issue label.
        issueLabels.clear();

        ArrayList<OmissionModel> models = omissionList;
        ArrayList<ProxyModel.DetailsListItemModel> models2 = details;
        String lotteryId = TrendCharts3DActivity.this.lotteryId;
        //结果集
        ArrayList<ArrayList<ChartCell>> resultList = new ArrayList<ArrayList<ChartCell>>();
        if (lotteryNumberTitle.equals(tabTitles[index])) {
            String s = "组三";
            String l = "组六";
            for (int mi = 0; mi < models2.size(); mi++) {
                ProxyModel.DetailsListItemModel model = models2.get(mi);

                String[] baseCodes = new String[3];
                int isZ3;
                // isZ3 is 1 when any two digits match ("112", and also "111"), 0 when all three
                // differ ("123"), and -1 when BaseCode is blank or not exactly three characters.
                if (TextUtil.isNotBlank(model.BaseCode) && model.BaseCode.length() == 3) {
                    baseCodes[0] = model.BaseCode.substring(0, 1);
                    baseCodes[1] = model.BaseCode.substring(1, 2);
                    baseCodes[2] = model.BaseCode.substring(2);
                    if (baseCodes[0].equals(baseCodes[1]) || baseCodes[0].equals(baseCodes[2]) || baseCodes[1].equals(baseCodes[2])) {
                        isZ3 = 1;
                    } else {
                        isZ3 = 0;
                    }
                } else {
                    isZ3 = -1;
                }
                int isZ4;
                // The same test applied to SpecialCode split on commas, e.g. "4,4,7" gives 1 and
                // "4,5,7" gives 0. With a flag of -1 both flag cells stay empty and unhighlighted.
                if (TextUtil.isNotBlank(model.SpecialCode) && model.SpecialCode.split(",").length == 3) {
                    String[] specialCodes = model.SpecialCode.split(",");
                    if (specialCodes[0].equals(specialCodes[1]) || specialCodes[0].equals(specialCodes[2]) || specialCodes[1].equals(specialCodes[2])) {
                        isZ4 = 1;
                    } else {
                        isZ4 = 0;
                    }
                } else {
                    isZ4 = -1;
                }

                ArrayList<ChartCell> list = new ArrayList<ChartCell>();


                list.add(new ChartCell(TextUtil.joinWithSeparator(baseCodes, ","), textColor, cellWidth));

                // Only the flag that matches is filled and highlighted. The negative numbers are
                // colour ints passed through to ChartCell unchanged.
                list.add(new ChartCell(isZ3 == 1 ? s : "", hitBg, isZ3 == 1, -13850165, cellWidth));
                list.add(new ChartCell(isZ3 == 0 ? l : "", hitBg, isZ3 == 0, -6308295, cellWidth));

                list.add(new ChartCell(model.SpecialCode, textColor, cellWidth));

                list.add(new ChartCell(isZ4 == 1 ? s : "", hitBg, isZ4 == 1, -13850165, cellWidth));
                list.add(new ChartCell(isZ4 == 0 ? l : "", hitBg, isZ4 == 0, -6308295, cellWidth));

                resultList.add(list);

                issueLabels.add(IssueUtils.formatIssue(model.IssueNumber, gameInfo.gameCode));
            }
        } else if ("002-01-01".equals(lotteryId)) {
            // Tab 1 maps to position 0. Each position owns ten consecutive entries of model.c:
            // 0–9, 10–19 and 20–29.
            int column = index - 1;
            int start = 0;
            int stop = 0;
            if (column == 0) {
                start = 0;
                stop = 9;
            } else if (column == 1) {
                start = 10;
                stop = 19;
            } else if (column == 2) {
                start = 20;
                stop = 29;
            }

            int size = models.size();
            //遗漏走势图 对照原始数据的最后一个
            String last = "";
            for (int i = 0; i < size; i++) {
                OmissionModel model = models.get(i);
                String code = model.c;
                String[] codes = AppUtils.splitSubRange(code, start, stop);

                String[] lastCodes;
                if (TextUtil.isNotBlank(last)) {
                    lastCodes = AppUtils.splitSubRange(last, start, stop);
                } else {
                    //第一期没有上一期数据
                    lastCodes = new String[codes.length];
                }

                ArrayList<ChartCell> list = new ArrayList<ChartCell>();
                for (int j = 0; j < codes.length; j++) {
                    String val = codes[j];

                    ChartCell cell;
                    if ("0".equals(val)) {
                        // A "0" value is drawn as the digit itself. Its background is
                        // repeatBallBg when the cell above is also "0", otherwise
                        // currentBallBg. On the first row lastCodes holds nulls, so
                        // currentBallBg is used.
                        cell = new ChartCell(j + "", hitBg, true, "0".equals(lastCodes[j]) ? repeatBallBg : currentBallBg, cellWidth, (byte) 0);
                    } else {
                        cell = new ChartCell(String.valueOf(val), omissionTextColor, cellWidth);
                    }
                    list.add(cell);

                    // Called for every cell, hit or not, with the current value, the value above
                    // it, and the column.
                    recordOmission(codes[j], lastCodes[j], j);
                }

                resultList.add(list);
                issueLabels.add(IssueUtils.formatIssue(model.issue, gameInfo.gameCode));
                last = model.c;
            }
        }
        //号码分布
        else {
            String last = "";
            for (int i = 0; i < models.size(); i++) {
                OmissionModel model = models.get(i);
                // model.code must split into at least three parts, because indices 0 to 2 are read
                // below. For example "3,5,3" gives repeated 3, "2,7,7" gives 7, and "1,2,3" gives
                // -1.
                String[] drawnNumbers = model.code.split(",");
                // The distribution tab reads entries 30–39 of model.c, one per digit 0–9.
                String[] codes = AppUtils.splitSubRange(model.c, 30, 39);

                String[] lastCodes;
                if (TextUtil.isNotBlank(last)) {
                    lastCodes = AppUtils.splitSubRange(last, 30, 39);
                } else {
                    //第一期没有上一期数据
                    lastCodes = new String[codes.length];
                }

                //开奖号码中重复的数字，没有重复则为-1
                int repeated = !drawnNumbers[0].equals(drawnNumbers[1]) && !drawnNumbers[0].equals(drawnNumbers[2])
                        ? drawnNumbers[1].equals(drawnNumbers[2]) ? Integer.valueOf(drawnNumbers[1]) : -1
                        : Integer.valueOf(drawnNumbers[0]);

                ArrayList<ChartCell> list = new ArrayList<ChartCell>();
                for (int j = 0; j < codes.length; j++) {
                    ChartCell cell;
                    if ("0".equals(codes[j])) {
                        // The repeated digit's cell also carries how often it was drawn: "3,3,3"
                        // gives 3 and "3,5,3" gives 2.
                        if (j == repeated) {
                            int repeatCount = drawnNumbers[0].equals(drawnNumbers[1]) && drawnNumbers[0].equals(drawnNumbers[2])
                                    && drawnNumbers[1].equals(drawnNumbers[2]) ? 3 : 2;
                            cell = new ChartCell(j + "", hitBg, false, "0".equals(lastCodes[j]) ? repeatBallBg : currentBallBg, cellWidth, repeatCount, -12766);
                        } else {
                            cell = new ChartCell(j + "", hitBg, false, "0".equals(lastCodes[j]) ? repeatBallBg : currentBallBg, cellWidth, (byte) 0);
                        }
                    } else {
                        cell = new ChartCell(String.valueOf(codes[j]), omissionTextColor, cellWidth);
                    }
                    list.add(cell);

                    recordOmission(codes[j], lastCodes[j], j);
                }

                resultList.add(list);
                issueLabels.add(IssueUtils.formatIssue(model.issue, gameInfo.gameCode));
                last = model.c;
            }
        }
        // Statistics are rebuilt only for omission tabs with showAnalysis set, so the draw tab
        // always ends up with an empty list.
        statisticsList.clear();

        if (!lotteryNumberTitle.equals(tabTitles[index]) && showAnalysis) {
            calcStatistics();
        }

        //设置最后一行为新
        if (issueLabels != null && issueLabels.size() > 0) {
            // The last label gets the "新" suffix; any pending-issue row is appended after this.
            issueLabels.set(issueLabels.size() - 1, issueLabels.get(issueLabels.size() - 1) + "新");
        }
        // A pending draw adds one more label, built from currentIssue minus one, e.g. "1050" gives
        // "1049" before formatIssue.
        if (hasPendingIssue()) {
            long issueNumber = 0L;
            try {
                // If currentIssue does not parse, issueNumber stays 0 and the row is labelled from
                // "-1".
                issueNumber = Long.parseLong(currentIssue);
            } catch (NumberFormatException e) {
                Log.e("iws", "dealOpeningTips parseint e:" + e);
            }
            issueLabels.add(IssueUtils.formatIssue(String.valueOf(issueNumber - 1L), gameInfo.gameCode));
        }

        // Issue rows plus four extra rows whenever statistics exist, e.g. 30 issues, a pending row
        // and statistics give 35 rows.
        int rowCount = issueLabels.size();
        if (statisticsList != null && statisticsList.size() > 0) {
            rowCount += 4;
        }

        int colCount = titles.length;
        ballLayoutParams.width = cellWidth * colCount;
        chartParams.width = cellWidth * colCount;

        //实际高度 = 单元格高度 * (期数 + [1*补齐行] + 图例行)
        chartParams.height = rowHeight * rowCount;

        //左侧列的高度和右侧一致
        sideParams.width = titleWidth;
        sideParams.height = rowCount * rowHeight;

        chartView.setLayoutParams(chartParams);
        sideView.setLayoutParams(sideParams);

        // The dotted pending row is drawn only on omission tabs, never on the draw tab.
        boolean showDottes = hasPendingIssue() && !lotteryNumberTitle.equals(tabTitles[index]);
        // The connecting line is only possible for "002-01-01", and then only when showLine is
        // set.
        chartView.setData(resultList, statisticsList, null, createDrawConfig(false, "002-01-01".equals(lotteryId) && showLine, showDottes, showMissNumber));
        sideView.setData(null, statisticsList, issueLabels, createDrawConfig(true, false, showDottes, false));

        legendView.setVisibility(View.VISIBLE);

        ballLayout.setLayoutParams(ballLayoutParams);

        // The chart width split into ten, one slot per digit ball, e.g. 900 px gives 90 px each.
        int cellsToShow = (AppUtils.getScreenWidth(context) - titleWidth) / 10;
        fillBallArea(0, cellsToShow, false);
        // Picker rows 1 and 2 exist only for "002-01-01", matching the three selections created on
        // first load.
        if ("002-01-01".equals(lotteryId)) {
            fillBallArea(1, cellsToShow, false);
            fillBallArea(2, cellsToShow, false);
        }

    }


    @Override
    protected final void sendBallChoose(String playcode) {


        String seletedString = "";
        // Within a row, non-blank values are joined with commas, and rows are joined with "|". For
        // example rows ["1","","3"], ["5"] and [] give "1,3|5|".
        for (int i = 0; i < selectedNumbers.size(); i++) {
            String[] selectedVal = selectedNumbers.get(i);
            String numberStr = "";
            for (int j = 0; j < selectedVal.length; j++) {
                String val = selectedVal[j];
                if (TextUtil.isNotBlank(val)) {
                    numberStr += "," + val;
                }
            }
            numberStr = TextUtil.isNotBlank(numberStr) ? numberStr.substring(1) : "";
            seletedString += numberStr + (i == selectedNumbers.size() - 1 ? "" : "|");
        }

        Intent intent = new Intent("com.brarevio.lottery.msg");
        intent.putExtra("action", "ballviewchoose");
        intent.putExtra("number", seletedString);
        intent.putExtra("playcode", playcode);
        // Sent with a permission string, so only receivers that hold that permission get the pick.
        context.sendBroadcast(intent, "com.brarevio.lottery.permission.MSG");
    }

}
