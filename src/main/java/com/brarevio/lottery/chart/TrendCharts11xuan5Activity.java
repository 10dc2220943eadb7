/*
 * Builds and draws the trend-chart tables for a game whose balls run from 01 to 11. refreshChart
 * runs for the chosen tab. On first load it creates one 11-ball selection row per position, then
 * picks column titles and widths. It next calls buildOmissionRows to turn omissionList into cell
 * rows while filling issueLabels, and optionally runs calcStatistics. Finally it sizes chartView
 * and sideView, hands them the rows and labels, and fills the ball area. initColumnTitles sets
 * tabTitles, which refreshChart reads to spot the draw-number tab, and sendBallChoose broadcasts
 * the balls picked in the selection rows.
 */
package com.brarevio.lottery.chart;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.brarevio.lottery.R;
import com.brarevio.lottery.model.OmissionModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.IssueUtils;
import com.brarevio.lottery.uitl.PlayCodeUtil;
import com.brarevio.lottery.uitl.TextUtil;

import java.util.ArrayList;

public class TrendCharts11xuan5Activity extends TrendChartsActivity {

    /**
     * Every tab layout built by initColumnTitles ends with this title, and refreshChart compares
     * the current tab's title against it to draw that tab without column headers.
     */
    String  openNumberLabel = "开奖号码";//走势图标题列

    //构建遗漏
    private ArrayList<ArrayList<ChartCell>> buildOmissionRows(ArrayList<OmissionModel> ceils, String playCode, int typeIdx) {
        // Rows come back in the same order as ceils, one per issue, and every branch appends
        // exactly one formatted label to issueLabels per row, so refreshChart must clear
        // issueLabels before calling this and the two lists stay the same length.
        ArrayList<ArrayList<ChartCell>> rows = new ArrayList<ArrayList<ChartCell>>();
        // True only on position tabs of the 01, 09 and 10 codes; it is passed into every hit cell
        // built in the position layout.
        boolean bShowFirst = false;
        String secondTitle = "";
        // The chain maps play code and tab index to a label that picks one of four layouts:
        // shapeLabel gives the raw draw text, an empty string gives the statistics columns,
        // numberLabel gives the first-number attribute columns, and any position label gives
        // per-ball omission. A play code matching no test keeps the empty title and gets the
        // statistics layout.
        if (PlayCodeUtil.isPrimaryPlayCode(playCode) || PlayCodeUtil.isPrimary11(playCode) || PlayCodeUtil.isPrimary12(playCode)) {
            // For these codes tab 0 is the first position, tab 1 the statistics layout and any
            // higher index the draw text.
            if (typeIdx == 0) {
                secondTitle = firstPosLabel;
            } else if (typeIdx == 1) {
                secondTitle = "";
            } else {
                secondTitle = shapeLabel;
            }

        } else if (PlayCodeUtil.isPrimary01(playCode)) {//三个tab
            // The 01 code uses tab 1 for odd/even, prime/composite and remainder columns instead
            // of the statistics layout.
            if (typeIdx == 0) {
                secondTitle = firstPosLabel;
                bShowFirst = true;
            } else if (typeIdx == 1) {
                secondTitle = numberLabel;
            } else {
                secondTitle = shapeLabel;
            }
        } else if (PlayCodeUtil.isPrimary09(playCode)) {
            // Two position tabs, each drawn from its own slice of the omission string, then the
            // draw text.
            if (typeIdx == 0) {
                secondTitle = firstPosLabel;
                bShowFirst = true;
            } else if (typeIdx == 1) {
                secondTitle = secondPosLabel;
                bShowFirst = true;
            } else {
                secondTitle = shapeLabel;
            }
        } else if (PlayCodeUtil.isPrimary10(playCode)) {
            // Three position tabs; index 3 or higher falls to the draw text.
            if (typeIdx == 0) {
                secondTitle = firstPosLabel;
                bShowFirst = true;
            } else if (typeIdx == 1) {
                secondTitle = secondPosLabel;
                bShowFirst = true;
            } else if (typeIdx == 2) {
                secondTitle = thirdPosLabel;
                bShowFirst = true;
            } else {
                secondTitle = shapeLabel;
            }
        }

        // Draw-text layout: one cell per issue, eleven cell widths wide, which spans the whole
        // chart because refreshChart divides the width by eleven titles on this tab. It returns
        // early and never touches the omission statistics.
        if (shapeLabel.equals(secondTitle)) {
            for (int i = 0; i < ceils.size(); i++) {
                OmissionModel ceil = ceils.get(i);
                ArrayList<ChartCell> columns = new ArrayList<ChartCell>();
                ChartCell cell = new ChartCell(ceil.code, textColor, cellWidth * 11, (byte) 0);
                cell.gravity = 3;
                columns.add(cell);
                rows.add(columns);

                issueLabels.add(IssueUtils.formatIssue(ceil.issue, gameInfo.gameCode));
            }
            return rows;
        } else if ("".equals(secondTitle)) {//跨度、大小比、奇偶比、质合比、重号
            for (int i = 0; i < ceils.size(); i++) {
                OmissionModel ceil = ceils.get(i);
                ArrayList<ChartCell> columns = new ArrayList<ChartCell>();
                String[] ss = ceil.code.split(",");

                // kuadu starts at the first number and ends as the maximum; the span shown later
                // is maximum minus minimum.
                int kuadu = Integer.valueOf(ss[0]);
                int min = Integer.valueOf(ss[0]);

                int danshu = 0;
                int da = 0;
                int zhi = 0;
                int chong = 0;

                for (String s : ss) {
                    int temp = Integer.valueOf(s);

                    min = temp<min ? temp:min;
                    kuadu = temp>kuadu ? temp:kuadu;

                    // Numbers 6 and above count as big, 1 to 5 as small.
                    if (temp >= 6) {
                        da++;
                    }

                    if (temp % 2 != 0) {
                        danshu++;
                    }

                    // The prime group here is 1, 2, 3, 5, 7 and 11; 1 is included, so only 4, 6,
                    // 8, 9 and 10 count as composite.
                    if (temp == 1 || temp == 2 || temp == 3 || temp == 5 || temp == 7 || temp == 11) {
                        zhi++;
                    }

                    // The first issue has no predecessor, so its repeat count stays 0. Matching
                    // compares split text, so "01" and "1" would not match, and a value present
                    // twice in the previous code counts twice.
                    if (i!=0) {
                        String[] chongNums = ceils.get(i - 1).code.split(",");
                        for (int j = 0; j < chongNums.length; j++) {
                            if (s.equals(chongNums[j])) {
                                chong++;
                            }
                        }
                    }
                }

                // Example: code 01,03,06,08,11 gives span 11-1=10, big 3 (6, 8, 11) shown as 3:2,
                // odd 3 (1, 3, 11) as 3:2 and prime 3 (1, 3, 11) as 3:2. The second half of each
                // ratio is 5 minus the count, so the ratios assume five numbers per code.
                columns.add(new ChartCell(String.valueOf(kuadu-min), textColor, cellWidth));
                columns.add(new ChartCell(da + ":" + (5 - da), textColor, cellWidth));
                columns.add(new ChartCell(danshu + ":" + (5 - danshu), textColor, cellWidth));
                columns.add(new ChartCell(zhi + ":" + (5 - zhi), textColor, cellWidth));
                columns.add(new ChartCell(String.valueOf(chong), textColor, cellWidth));
                rows.add(columns);

                issueLabels.add(IssueUtils.formatIssue(ceil.issue, gameInfo.gameCode));
            }
        }else if (numberLabel.equals(secondTitle)) {
            // Number-attribute layout: only the first number of each code is classified, and in
            // each pair or triple exactly one cell is marked as hit.
            for (int i = 0; i < ceils.size(); i++) {
                OmissionModel ceil = ceils.get(i);
                ArrayList<ChartCell> columns = new ArrayList<ChartCell>();
                String[] codes = ceil.code.split(",");
                // Example: 7 is odd, is in the prime group, and 7 % 3 = 1, so the odd, prime and
                // "1路" cells get hitBg.
                Integer num = Integer.valueOf(codes[0]);
                boolean m = num % 2 != 0 ? true : false;
                boolean n = (num == 1 || num == 2 || num == 3 || num == 5 || num == 7 || num == 11) ? true : false;

                // Each group uses its own colour resource: assist_fg_3 for odd/even, assist_fg_4
                // for prime/composite, assist_fg_5 for the remainders.
                columns.add(new ChartCell("奇", m ? hitBg : omissionTextColor, m, context.getResources().getColor(R.color.assist_fg_3), cellWidth));
                columns.add(new ChartCell("偶", !m ? hitBg : omissionTextColor, !m, context.getResources().getColor(R.color.assist_fg_3), cellWidth));
                columns.add(new ChartCell("质", n ? hitBg : omissionTextColor, n, context.getResources().getColor(R.color.assist_fg_4), cellWidth));
                columns.add(new ChartCell("合", !n ? hitBg : omissionTextColor, !n, context.getResources().getColor(R.color.assist_fg_4), cellWidth));
                columns.add(new ChartCell("0路", (num % 3 == 0) ? hitBg : omissionTextColor, (num % 3 == 0), context.getResources().getColor(R.color.assist_fg_5), cellWidth));
                columns.add(new ChartCell("1路", (num % 3 == 1) ? hitBg : omissionTextColor, (num % 3 == 1), context.getResources().getColor(R.color.assist_fg_5), cellWidth));
                columns.add(new ChartCell("2路", (num % 3 == 2) ? hitBg : omissionTextColor, (num % 3 == 2), context.getResources().getColor(R.color.assist_fg_5), cellWidth));
                rows.add(columns);

                issueLabels.add(IssueUtils.formatIssue(ceil.issue, gameInfo.gameCode));
            }
        } else {
            // thirdPosLabel picks ballBgPosition2, a title that secondPosLabel ends with picks
            // ballBgPosition1, and anything else picks ballBgDefault. The result becomes the hit-cell
            // colour for the position tabs.
            currentBallBg = thirdPosLabel.equals(secondTitle) ? ballBgPosition2 : secondPosLabel.endsWith(secondTitle) ? ballBgPosition1 : ballBgDefault;


            // Holds the previous issue's omission string c; it is blank for the first issue, so
            // every previous value on that row reads as missing.
            String lastPreCode = "";
            for (int i = 0; i < ceils.size(); i++) {
                ArrayList<ChartCell> columns = new ArrayList<ChartCell>();
                OmissionModel ceil = ceils.get(i);

                String[] ceils1 = null;
                String[] preflectCeils1 = null;
                //两段遗漏取最小值
                if (PlayCodeUtil.isPrimary11(playCode)) {
                    ceils1 = new String[11];
                    preflectCeils1 = new String[11];

                    String[] ceils11 = AppUtils.splitSubRange(ceil.c, 0, 10);
                    String[] ceils12 = AppUtils.splitSubRange(ceil.c, 11, 21);
                    //上期计算
                    String[] preflectCeils11 = (TextUtil.isBlank(lastPreCode) ? new String[11] : AppUtils.splitSubRange(lastPreCode, 0, 10));
                    String[] preflectCeils12 = (TextUtil.isBlank(lastPreCode) ? new String[11] : AppUtils.splitSubRange(lastPreCode, 11, 21));

                    for (int j = 0; j < ceils11.length; j++) {
                        // 999999 marks a missing entry: Integer.valueOf throws on null or
                        // non-numeric text, and the empty catch keeps the marker. On the first
                        // issue the previous arrays hold only nulls, so every previous value
                        // becomes "-".
                        int val1 = 999999;
                        int val2 = 999999;

                        try {
                            val1 = Integer.valueOf(ceils11[j]);
                        } catch (Exception e1) {

                        }

                        try {
                            val2 = Integer.valueOf(ceils12[j]);
                        } catch (Exception e1) {

                        }

                        int preflectVal1 = 999999;
                        int preflectVal2 = 999999;
                        try {
                            preflectVal1 = Integer.valueOf(preflectCeils11[j]);
                        } catch (Exception e1) {

                        }

                        try {
                            preflectVal2 = Integer.valueOf(preflectCeils12[j]);
                        } catch (Exception e1) {

                        }

                        // Example: if ball j reads 4 in one segment and 0 in the other, the cell
                        // gets 0 and counts as hit; if both are markers the cell shows "-".
                        val1 = val1 < val2 ? val1 : val2;
                        preflectVal1 = preflectVal1 < preflectVal2 ? preflectVal1 : preflectVal2;

                        ceils1[j] = val1 == 999999 ? "-" : String.valueOf(val1);
                        preflectCeils1[j] = preflectVal1 == 999999 ? "-" : String.valueOf(preflectVal1);
                    }
                }

                //三段遗漏取最小值
                else if (PlayCodeUtil.isPrimary12(playCode)) {
                    // Same as the 11 code but with a third segment at 22–32; the smallest of three
                    // values wins.
                    ceils1 = new String[11];
                    preflectCeils1 = new String[11];

                    String[] ceils11 = AppUtils.splitSubRange(ceil.c, 0, 10);
                    String[] ceils12 = AppUtils.splitSubRange(ceil.c, 11, 21);
                    String[] ceils13 = AppUtils.splitSubRange(ceil.c, 22, 32);
                    //上期计算
                    String[] preflectCeils11 = (TextUtil.isBlank(lastPreCode) ? new String[11] : AppUtils.splitSubRange(lastPreCode, 0, 10));
                    String[] preflectCeils12 = (TextUtil.isBlank(lastPreCode) ? new String[11] : AppUtils.splitSubRange(lastPreCode, 11, 21));
                    String[] preflectCeils13 = (TextUtil.isBlank(lastPreCode) ? new String[11] : AppUtils.splitSubRange(lastPreCode, 22, 32));

                    for (int j = 0; j < ceils11.length; j++) {
                        int val1 = 999999;
                        int val2 = 999999;
                        int val3 = 999999;

                        try {
                            val1 = Integer.valueOf(ceils11[j]);
                        } catch (Exception e1) {
                        }

                        try {
                            val2 = Integer.valueOf(ceils12[j]);
                        } catch (Exception e1) {
                        }

                        try {
                            val3 = Integer.valueOf(ceils13[j]);
                        } catch (Exception e1) {
                        }

                        int preflectVal1 = 999999;
                        int preflectVal2 = 999999;
                        int preflectVal3 = 999999;
                        try {
                            preflectVal1 = Integer.valueOf(preflectCeils11[j]);
                        } catch (Exception e1) {

                        }

                        try {
                            preflectVal2 = Integer.valueOf(preflectCeils12[j]);
                        } catch (Exception e1) {

                        }

                        try {
                            preflectVal3 = Integer.valueOf(preflectCeils13[j]);
                        } catch (Exception e1) {

                        }

                        val1 = Math.min(val1, Math.min(val2, val3));
                        preflectVal1 = Math.min(preflectVal1, Math.min(preflectVal2, preflectVal3));

                        ceils1[j] = val1 == 999999 ? "-" : String.valueOf(val1);
                        preflectCeils1[j] = preflectVal1 == 999999 ? "-" : String.valueOf(preflectVal1);
                    }
                } else {
                    //当前遗漏
                    ceils1 = null;
                    preflectCeils1 = null;
                    // Each position tab reads its own slice of c: 0–10 for the first position,
                    // 11–21 for the second, 22–32 for the third. Any other case, such as tab 0 of
                    // the primary code, reads 55–65.
                    int iStart = 999999;
                    int iEnd = 999999;
                    //各自计算开始位置
                    if (PlayCodeUtil.isPrimary01(playCode) || (PlayCodeUtil.isPrimary09(playCode) && typeIdx == 0) || (PlayCodeUtil.isPrimary10(playCode) && typeIdx == 0)) {
                        iStart = 0;
                        iEnd = 10;
                    } else if ((PlayCodeUtil.isPrimary09(playCode) && typeIdx == 1) || (PlayCodeUtil.isPrimary10(playCode) && typeIdx == 1)) {

                        iStart = 11;
                        iEnd = 21;
                    } else if (PlayCodeUtil.isPrimary10(playCode) && typeIdx == 2) {
                        iStart =22;
                        iEnd = 32;
                    } else {
                        iStart = 55;
                        iEnd = 65;
                    }
                    // With no previous issue, the previous array is nulls of the same length, so
                    // no cell gets repeatBallBg and recordOmission receives null as the previous
                    // value.
                    ceils1 = AppUtils.splitSubRange(ceil.c, iStart, iEnd);
                    //上期计算
                    preflectCeils1 = TextUtil.isNotBlank(lastPreCode) ? AppUtils.splitSubRange(lastPreCode, iStart, iEnd) : new String[ceils1.length];
                }

                // One cell per omission entry, matching the 11 ball titles refreshChart sets on
                // these tabs; recordOmission is called for every ball while rows are built, before
                // refreshChart runs calcStatistics.
                for (int j = 0; j < ceils1.length; j++) {
                    if ("0".equals(ceils1[j])) {
                        // An omission of "0" means the ball was hit. The cell shows the
                        // zero-padded ball number: j=0 gives "01" and j=10 gives "11". It uses
                        // repeatBallBg when the previous issue also hit that ball.
                        columns.add(new ChartCell((j + 1 < 10 ? "0" : "") + (j + 1), hitBg, bShowFirst, "0".equals(preflectCeils1[j]) ? repeatBallBg : currentBallBg, cellWidth, (byte) 0));
                    } else {
                        // A cell that is not a hit shows the omission count as text, or "-" for a
                        // missing entry in the 11 and 12 codes.
                        columns.add(new ChartCell(String.valueOf(ceils1[j]), omissionTextColor, cellWidth));
                    }

                    //统计遗漏
                    recordOmission(ceils1[j], preflectCeils1[j], j);
                }
                // lastPreCode is replaced only after the whole row is built, so every comparison
                // in this row used the previous issue's values.
                rows.add(columns);

                //保存本期遗漏供下一期比较
                lastPreCode = ceil.c;

                issueLabels.add(IssueUtils.formatIssue(ceil.issue, gameInfo.gameCode));
            }
        }


        // The statistics, number and position layouts all reach this return; the draw-text layout
        // has already returned.
        return rows;
    }


    //生成走势tab对应标题
    @Override
    protected final void initColumnTitles() {
        // The tab order must follow the typeIdx mapping in buildOmissionRows. The 09 code has two
        // position tabs and the 10 code three, and the draw-number tab is always last.
        if (PlayCodeUtil.isPrimary01(lotteryId)) {
            tabTitles = new String[]{"第一位","形态分布",openNumberLabel};
        } else if (PlayCodeUtil.isPrimary09(lotteryId)) {
            tabTitles = new String[]{"第一位","第二位",openNumberLabel};
        }else if (PlayCodeUtil.isPrimary10(lotteryId)) {
            tabTitles = new String[]{"第一位","第二位","第三位",openNumberLabel};
        } else {
            tabTitles = new String[]{"号码分布","形态分布",openNumberLabel};
        }
    }

    //刷新走势图
    @Override
    protected final void refreshChart(int typeIdx) {
        // Runs once. It makes one selection row per position (1, 2 or 3), each with 11 balls
        // labelled 01 to 11, and gives each row 35 dp of height; for example, 3 rows at density 2
        // give 210 px.
        if (isFirstLoad) {
            isFirstLoad = false;

            int list_count = 1;
            if (PlayCodeUtil.isPrimary09(lotteryId)) {
                list_count = 2;
            } else if (PlayCodeUtil.isPrimary10(lotteryId)) {
                list_count = 3;
            }

            // Clearing first keeps exactly list_count entries, which the fillBallArea indices
            // below depend on.
            selectedNumbers.clear();
            cellNumbers.clear();
            ballItems.clear();

            for (int i = 0; i < list_count; i++) {
                selectedNumbers.add(createSelection(11));
                cellNumbers.add("01,02,03,04,05,06,07,08,09,10,11".split(","));
                ballItems.add(new BallItem[11]);
            }
            ballLayoutParams.height = (int) (list_count * 35 * AppUtils.getDensity(context));
        }

        resetLayout();

        String[] titles;
        // Title sets mirror the layouts in buildOmissionRows: 7 attribute columns, 5 statistics
        // columns, or 11 ball columns for position and draw-text tabs.
        if (PlayCodeUtil.isPrimary01(lotteryId) && typeIdx == 1) {
            titles = new String[]{"奇", "偶", "质", "合", "0路", "1路", "2路"};
        } else if (typeIdx == 1&&(PlayCodeUtil.isPrimaryPlayCode(lotteryId) || PlayCodeUtil.isPrimary11(lotteryId)||PlayCodeUtil.isPrimary12(lotteryId))) {
            titles =new String[]{"跨度", "大小比", "奇偶比", "质合比","重号"};
        } else {
            titles = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11"};
        }

        int columnCount = titles.length;
        // Splits the width right of the side column evenly. With a 1080 px screen and a 200 px
        // side column, 880/5 = 176, 880/7 = 125 (the remainder is dropped) and 880/11 = 80. It
        // must be set before buildOmissionRows, which reads cellWidth for every cell.
        cellWidth = (AppUtils.getScreenWidth(context) - titleWidth) / columnCount;
        titleParams.width = cellWidth;

        setColumnCount(titles.length);

        //开奖号码tab不显示列标题
        if (openNumberLabel.equals(tabTitles[typeIdx])) {
            addHeaders(null, null);
        } else {
            addHeaders(titles, titleParams);
        }

        //刷新遗漏
        if (omissionList != null && omissionList.size() > 0) {

            // Cleared here because buildOmissionRows appends one label per issue.
            issueLabels.clear();

            ArrayList<ArrayList<ChartCell>> rows = buildOmissionRows(omissionList, lotteryId, typeIdx);

            // Statistics are only recalculated on position tabs with showAnalysis on; on other
            // tabs the list stays empty and no statistics rows are counted.
            statisticsList.clear();
            if (showAnalysis) {
                if ((PlayCodeUtil.isPrimaryPlayCode(lotteryId) || PlayCodeUtil.isPrimary01(lotteryId) || PlayCodeUtil.isPrimary11(lotteryId) || PlayCodeUtil.isPrimary12(lotteryId)) && typeIdx == 0) {
                    calcStatistics();
                } else if (PlayCodeUtil.isPrimary09(lotteryId) && (typeIdx == 0 || typeIdx == 1)) {
                    calcStatistics();
                } else if (PlayCodeUtil.isPrimary10(lotteryId) && (typeIdx == 0 || typeIdx == 1 || typeIdx == 2)) {
                    calcStatistics();
                }
            }

            if (issueLabels != null && issueLabels.size() > 0) {
                // The last label belongs to the last row built and gets 新 appended.
                issueLabels.set(issueLabels.size() - 1, issueLabels.get(issueLabels.size() - 1) + "新");
            }

            // While an issue is pending, one extra label is built from currentIssue minus one; a
            // non-numeric currentIssue is only logged and leaves timestr at 0.
            if (hasPendingIssue()) {
                long timestr = 0;
                try {
                    timestr = Long.parseLong(currentIssue);
                } catch (NumberFormatException e) {
                    Log.e("iws", "dealOpeningTips parseint e:" + e);
                }

                issueLabels.add(IssueUtils.formatIssue(String.valueOf(timestr - 1), gameInfo.gameCode));
            }

            // Height covers one row per label, including the pending one, plus 4 statistics rows
            // when statistics exist; for example, 30 issues with statistics give 34 rows of
            // rowHeight.
            int noticeRows = issueLabels.size();
            int investRows = statisticsList != null && statisticsList.size() > 0 ? 4 : 0;
            int rowCount = noticeRows + investRows;

            ballLayoutParams.width = (titles.length) * cellWidth;
            chartParams.width = (titles.length) * cellWidth;
            chartParams.height = rowHeight * rowCount;
            sideParams.width = titleWidth;
            sideParams.height = rowCount * rowHeight;
            //设置表格大小
            chartView.setLayoutParams(chartParams);
            sideView.setLayoutParams(sideParams);
            // The same opening flag goes to both the chart and the side column so their extra row
            // lines up.
            boolean opening = hasPendingIssue();
            // && binds tighter than ||. For any-pick, group and one-position play, tab 1 therefore
            // draws without bet rows and with simple mode on; every other case passes statisticsList.
            if (!PlayCodeUtil.isPrimaryPlayCode(lotteryId) && !PlayCodeUtil.isPrimary11(lotteryId) && !PlayCodeUtil.isPrimary12(lotteryId)
                    && !PlayCodeUtil.isPrimary01(lotteryId) || typeIdx != 1) {
                chartView.setData(rows, statisticsList, null, createDrawConfig(false, showLine, opening, showMissNumber));
                sideView.setData(null, statisticsList, issueLabels, createDrawConfig(true, false, opening, false));
            } else {
                //统计tab不显示投注栏
                chartView.setData(rows, null, null, createDrawConfig(false, showLine, opening, true));
                sideView.setData(null, null, issueLabels, createDrawConfig(true, false, opening, false));
            }

            //刷新走势图
            legendView.setVisibility(View.VISIBLE);
            // The ball area's width follows the current tab's column count, but each ball is sized
            // for 11 columns on every tab. Positions 1 and 2 are only filled for the codes that
            // created that many selection rows on first load.
            ballLayout.setLayoutParams(ballLayoutParams);

            //第一位
            fillBallArea(0, (AppUtils.getScreenWidth(context) - titleWidth) / 11, true);
            //第二位，第三位
            if (PlayCodeUtil.isPrimary09(lotteryId)) {
                fillBallArea(1, (AppUtils.getScreenWidth(context) - titleWidth) / 11, true);
            } else if (PlayCodeUtil.isPrimary10(lotteryId)) {
                fillBallArea(1, (AppUtils.getScreenWidth(context) - titleWidth) / 11, true);
                fillBallArea(2, (AppUtils.getScreenWidth(context) - titleWidth) / 11, true);
            }
        }
    }

    @Override
    protected final void sendBallChoose(String playCode){
        // Builds one comma-separated group per selection row and joins groups with "|", keeping an
        // empty group for a row with nothing picked; for example, rows {01, null, 03} and {all
        // blank} give "01,03|".
        String k2 = "";
        //遍历所有选号结果
        for (int j = 0; j < selectedNumbers.size(); j++) {
            String number1 = "";
            String[] b = selectedNumbers.get(j);
            //单里面选了多个号码
            for (int k = 0; k < b.length; k++) {
                if (TextUtil.isNotBlank(b[k])) {
                    number1 += "," + b[k];
                }
            }

            //去掉第一个逗号
            k2 += (TextUtil.isNotBlank(number1) ? number1.substring(1) : "") + (j == selectedNumbers.size() - 1 ? "" : "|");
        }

        //通知选中号码
        Intent serviceintent = new Intent("com.brarevio.lottery.msg");
        // Receivers get the joined string under "number" together with the play code;
        // sendBroadcast with a permission argument only reaches receivers that hold it.
        serviceintent.putExtra("action", "ballviewchoose");
        serviceintent.putExtra("number", k2);
        serviceintent.putExtra("playcode", playCode);
        context.sendBroadcast(serviceintent, "com.brarevio.lottery.permission.MSG");
    }



}
