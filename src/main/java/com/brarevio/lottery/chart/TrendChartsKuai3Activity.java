/*
 * Builds the trend chart for a three-dice game in two views: a face-distribution grid with sum,
 * 三不同 and 二同号 columns, and a sum grid for totals 3 to 18. refreshChart sets the headers and sizes
 * from the screen width. It then calls buildRows on omissionList, which turns each draw into a row
 * of ChartCell objects while filling issueLabels and feeding recordOmission. The rows, statistics
 * and labels go to chartView and sideView. buildRows must run after cellWidth is set, because
 * every cell takes that width, and after issueLabels is cleared, because it appends one label per
 * draw.
 */
package com.brarevio.lottery.chart;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.brarevio.lottery.R;
import com.brarevio.lottery.model.OmissionModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.IssueUtils;
import com.brarevio.lottery.uitl.TextUtil;

import java.util.ArrayList;

public class TrendChartsKuai3Activity extends TrendChartsActivity {

    /**
     * Returns one list of cells per draw, in models order; any mode other than 0 or 1 yields an
     * empty list. A "0" omission value marks a hit. Each hit is compared with the previous row's
     * value so that a hit repeated from the draw before gets repeatBallBg instead of
     * currentBallBg.
     */
    private ArrayList<ArrayList<ChartCell>> buildRows(ArrayList<OmissionModel> models, int mode) {
        ArrayList<ArrayList<ChartCell>> rows = new ArrayList<>();
        String prevCode = "";
        omissionTextColor = context.getResources().getColor(R.color.chart_highlight);
        if (mode == 0) {
            // Run counters carried across rows. sameNum counts consecutive draws with a repeated
            // die and is shown under 三不同; sameCount counts consecutive all-different draws and is
            // shown under 二同号. Each one resets when the other case occurs.
            int sameNum = 0;
            int sameCount = 0;
            String prevSum = "";
            for (int row = 0; row < models.size(); row++) {
                OmissionModel model = models.get(row);
                String[] dice = model.code.split(",");
                String[] cur = AppUtils.splitSubRange(model.c, 16, 21);
                // On the first row prev holds only nulls, so "0".equals(prev[col]) is false: the
                // background is currentBallBg, and markChange receives null as the old value.
                String[] prev = TextUtil.isNotBlank(prevSum) ? AppUtils.splitSubRange(prevSum, 16, 21) : new String[cur.length];

                // value of the repeated die, or -1 when all three dice differ
                int pairStart = dice[0].equals(dice[1]) || dice[0].equals(dice[2]) ? Integer.valueOf(dice[0]) :
                        dice[1].equals(dice[2]) ? Integer.valueOf(dice[1]) : -1;

                ArrayList<ChartCell> cells = new ArrayList<>();
                for (int col = 0; col < cur.length; col++) {
                    ChartCell cell;
                    if ("0".equals(cur[col])) {
                        // Example: dice 2,5,5 give pairStart 5, so column 4 (face 5) gets the pair
                        // styling. With all dice different, pairStart is -1 and no column matches.
                        if (col == pairStart - 1) {
                            // A triple such as 4,4,4 passes 3 and a plain pair passes 2, along
                            // with a fixed colour argument.
                            int gravity = dice[0].equals(dice[1]) && dice[0].equals(dice[2]) && dice[1].equals(dice[2]) ? 3 : 2;
                            cell = new ChartCell(String.valueOf(col + 1), hitBg, true,
                                    "0".equals(prev[col]) ? repeatBallBg : currentBallBg, cellWidth, gravity, 0xffd3bf3a);
                        } else {
                            cell = new ChartCell(String.valueOf(col + 1), hitBg, true,
                                    "0".equals(prev[col]) ? repeatBallBg : currentBallBg, cellWidth, (byte) 0);
                        }
                    } else {
                        // A miss cell shows the omission count itself.
                        cell = new ChartCell(String.valueOf(cur[col]), omissionTextColor, cellWidth);
                    }
                    cells.add(cell);
                    recordOmission(cur[col], prev[col], col);
                }

                // Sum of the three faces, e.g. 1,1,3 gives 5. The cell sits at index cur.length,
                // between the face columns and the two pattern columns.
                cells.add(new ChartCell(String.valueOf(Integer.valueOf(dice[0]) + Integer.valueOf(dice[1]) + Integer.valueOf(dice[2])), omissionTextColor, cellWidth));

                // Only the first row writes -1 at the sum column's index in the four gap lists;
                // the sum column gets no recordOmission call here.
                if (row == 0) {
                    gapA.set(cur.length, -1);
                    gapB.set(cur.length, -1);
                    gapD.set(cur.length, -1);
                    gapC.set(cur.length, -1);
                }

                // Triples also fail this test, so they fall into the 二同号 branch together with
                // pairs. Omission indices cur.length+1 and cur.length+2 address the 三不同 and 二同号
                // columns, just past the sum.
                if (!dice[0].equals(dice[1]) && !dice[0].equals(dice[2]) && !dice[1].equals(dice[2])) {
                    recordOmission("0", String.valueOf(sameNum), cur.length + 1);
                    // The previous value is sameCount before the increment and the current value
                    // is sameCount+1, which matches the number the cell shows after the increment.
                    recordOmission(String.valueOf(sameCount + 1), String.valueOf(sameCount), cur.length + 2);
                    sameCount++;
                    cells.add(new ChartCell("三不同", hitBg, true, context.getResources().getColor(R.color.chart_fg_secondary), cellWidth * 2));
                    cells.add(new ChartCell(sameCount + "", omissionTextColor, cellWidth * 2));
                    sameNum = 0;
                } else {
                    recordOmission(String.valueOf(sameNum + 1), String.valueOf(sameNum), cur.length + 1);
                    recordOmission("0", String.valueOf(sameCount), cur.length + 2);
                    sameNum++;
                    cells.add(new ChartCell(String.valueOf(sameNum), omissionTextColor, cellWidth * 2));
                    cells.add(new ChartCell("二同号", hitBg, true, context.getResources().getColor(R.color.chart_fg_accent), cellWidth * 2));
                    sameCount = 0;
                }

                rows.add(cells);
                issueLabels.add(IssueUtils.formatIssue(model.issue, gameInfo.gameCode));
                // Saved so the next row can compare its omission values against this draw.
                prevSum = model.c;
            }
        } else if (mode == 1) {
            for (int row = 0; row < models.size(); row++) {
                OmissionModel model = models.get(row);
                String[] cur = AppUtils.splitSubRange(model.c, 0, 15);
                String[] prev = TextUtil.isNotBlank(prevCode) ? AppUtils.splitSubRange(prevCode, 0, 15) : new String[cur.length];
                ArrayList<ChartCell> cells = new ArrayList<>();
                for (int col = 0; col < cur.length; col++) {
                    // In the sum view column col stands for total col+3, so a hit in column 0 is
                    // labelled 3.
                    cells.add("0".equals(cur[col]) ? new ChartCell(String.valueOf(col + 3), hitBg, true,
                            "0".equals(prev[col]) ? repeatBallBg : currentBallBg, cellWidth, (byte) 0) :
                            new ChartCell(String.valueOf(cur[col]), omissionTextColor, cellWidth));
                    recordOmission(cur[col], prev[col], col);
                }
                rows.add(cells);
                issueLabels.add(IssueUtils.formatIssue(model.issue, gameInfo.gameCode));
                prevCode = model.c;
            }
        }
        return rows;
    }

    @Override
    protected final void initColumnTitles() {
        tabTitles = new String[]{"号码分布", "和值"};
    }

    @Override
    protected final void refreshChart(final int type) {
        if (isFirstLoad) {
            isFirstLoad = false;
        }
        resetLayout();
        String[] headers;
        if (type == 0) {
            headers = new String[]{"1", "2", "3", "4", "5", "6", "和值", "三不同", "二同号"};
        } else {
            headers = new String[16];
            for (int i = 0; i < headers.length; i++) {
                headers[i] = String.valueOf(3 + i);
            }
        }

        // Eleven cell widths fill the space beside the title column. Type 0 uses 7 single and 2
        // double cells, 7+4 = 11. Example: a 1080 px screen with titleWidth 200 gives 880/11 = 80,
        // using integer division.
        cellWidth = (AppUtils.getScreenWidth(context) - titleWidth) / 11;
        titleParams.width = cellWidth;
        setColumnCount(headers.length);
        if (type == 0) {
            addHeaders(new String[]{headers[0], headers[1], headers[2], headers[3], headers[4], headers[5], headers[6]}, titleParams);
            addHeaders(new String[]{headers[7], headers[8]}, cellWidth * 2);
        } else {
            addHeaders(headers, titleParams);
        }

        // With no data nothing is built, and only the headers added above remain.
        if (omissionList != null && omissionList.size() > 0) {
            issueLabels.clear();
            ArrayList<ArrayList<ChartCell>> rows = buildRows(omissionList, type);
            statisticsList.clear();
            if (showAnalysis) {
                calcStatistics();
            }
            if (issueLabels != null && issueLabels.size() > 0) {
                // Appends 新 to the last label, which belongs to the newest drawn issue.
                issueLabels.set(issueLabels.size() - 1, issueLabels.get(issueLabels.size() - 1) + "新");
            }
            // When a draw is pending, one more label is added for currentIssue minus one. An
            // unparsable issue falls back to 0, which gives the label for -1.
            if (hasPendingIssue()) {
                long issue;
                try {
                    issue = Long.parseLong(currentIssue);
                } catch (NumberFormatException e) {
                    Log.e("iws", "dealOpeningTips parseint e:" + e);
                    issue = 0;
                }
                issueLabels.add(IssueUtils.formatIssue((issue - 1) + "", gameInfo.gameCode));
            }
            // four extra rows are reserved when highlight rows are present
            int rowCount = issueLabels.size() + (statisticsList != null && statisticsList.size() > 0 ? 4 : 0);
            if (type == 0) {
                // Type 0 has 9 headers, but the last two are double width, hence headers.length +
                // 2 = 11 cells.
                headerParams.width = cellWidth * (headers.length + 2);
                chartParams.width = cellWidth * (headers.length + 2);
            } else {
                headerParams.width = cellWidth * headers.length;
                chartParams.width = cellWidth * headers.length;
            }
            // The chart and side views share one height so that their rows line up.
            chartParams.height = rowCount * rowHeight;
            sideParams.width = titleWidth;
            sideParams.height = rowCount * rowHeight;
            chartView.setLayoutParams(chartParams);
            sideView.setLayoutParams(sideParams);
            boolean hasOpen = hasPendingIssue();
            // The trend line is requested only for the sum view. The side view gets no rows, only
            // labels and statistics.
            chartView.setData(rows, statisticsList, null, createDrawConfig(false, type == 1 && showLine, hasOpen, showMissNumber));
            sideView.setData(null, statisticsList, issueLabels, createDrawConfig(true, false, hasOpen, false));

            legendView.setVisibility(View.GONE);
        }

    }

    @Override
    protected final void sendBallChoose(String lastCode) {
        // The broadcast reaches only receivers holding the named permission. number is sent empty,
        // and only lastCode is passed as the play code.
        Intent intent = new Intent("com.brarevio.lottery.msg");
        intent.putExtra("action", "ballviewchoose");
        intent.putExtra("number", "");
        intent.putExtra("playcode", lastCode);
        context.sendBroadcast(intent, "com.brarevio.lottery.permission.MSG");
    }

}
