/*
 * Builds trend charts for a game with a 35-number front zone and a 12-number back zone, and
 * broadcasts the user's picks. There are three tabs. The composite tab shows each issue's draw
 * code, span, zone ratio and odd/even ratio, computed from model.code. The front and back tabs
 * show omission cells taken from two slices of model.c. refreshChart sets the zone bounds and
 * column widths, adds headers, and delegates rows to buildRows, which also fills issueLabels and
 * records omissions. It then sizes and feeds chartView and sideView and refills the picker for the
 * zone tabs. sendBallChoose serializes the two selections as "front|back".
 */
package com.brarevio.lottery.chart;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.brarevio.lottery.model.OmissionModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.IssueUtils;
import com.brarevio.lottery.uitl.TextUtil;

import java.util.ArrayList;

public class TrendChartsDaletouActivity extends TrendChartsActivity {
    /**
     * First and last ball number of the current zone tab. refreshChart sets them before buildRows
     * reads startIndex to label hit cells; the composite tab leaves both at 0.
     */
    private int startIndex = 0;
    private int endIndex = 0;

    private String frontZone = "前区";
    private String backZone = "后区";
    private String compositeIndex = "综合指数";
    private LinearLayout.LayoutParams numberParams;

    @Override
    protected final void initColumnTitles() {
        tabTitles = new String[]{compositeIndex, frontZone, backZone};
        // Width is set in refreshChart on the composite tab, where it makes the draw-number title
        // three cells wide.
        numberParams = new LinearLayout.LayoutParams(0, rowHeight);
    }

    @Override
    protected final void refreshChart(int index) {
        //初始化一次
        if (isFirstLoad) {
            isFirstLoad = false;
            selectedNumbers.clear();
            cellNumbers.clear();
            // Selection 0 is the front zone (35 balls) and selection 1 the back zone (12), which
            // is the order sendBallChoose relies on.
            selectedNumbers.add(createSelection(35));
            selectedNumbers.add(createSelection(12));
            cellNumbers.add("01,02,03,04,05,06,07,08,09,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25,26,27,28,29,30,31,32,33,34,35".split(","));
            cellNumbers.add("01,02,03,04,05,06,07,08,09,10,11,12".split(","));
        }
        resetLayout();

        String[] titles;
        if (compositeIndex.equals(tabTitles[index])) {
            titles = new String[]{"开奖号码", "跨度", "区间比", "奇偶比"};
        } else {
            startIndex = 0;
            endIndex = 0;
            if (frontZone.equals(tabTitles[index])) {
                startIndex = 1;
                endIndex = 35;
            } else if (backZone.equals(tabTitles[index])) {
                startIndex = 1;
                endIndex = 12;
            }
            titles = new String[endIndex - startIndex + 1];
            for (int i = 0; i < titles.length; i++) {
                titles[i] = String.valueOf(startIndex + i);
            }
        }
        int tCount;
        // At most 11 columns fit across the screen, so the 35-column front zone scrolls, e.g.
        // 900/11 gives 81 px per column.
        if (titles.length > 11) {
            tCount = 11;
        } else {
            tCount = titles.length;
        }
        //设置标题每列宽度
        if (compositeIndex.equals(tabTitles[index])) {
            //如果是综合指数，则核心的第一列特殊，占3列
            cellWidth = (AppUtils.getScreenWidth(context) - titleWidth) / (tCount + 2);
            numberParams.width = cellWidth * 3;
        } else {
            cellWidth = (AppUtils.getScreenWidth(context) - titleWidth) / tCount;
        }
        titleParams.width = cellWidth;

        setColumnCount(titles.length);

        if (compositeIndex.equals(tabTitles[index])) {
            // The wide draw-number header goes first, then three normal headers, matching the
            // 3+1+1+1 cell widths built in buildRows.
            addHeaders(new String[]{"开奖号码"}, numberParams);
            addHeaders(new String[]{"跨度", "区间比", "奇偶比"}, titleParams);
        } else {
            addHeaders(titles, titleParams);
        }

        // Empty omission data leaves only the new headers, with no rows handed to the views.
        if (omissionList == null || omissionList.size() <= 0)
            return;

        issueLabels.clear();

        ArrayList<OmissionModel> models = omissionList;
        String lotteryId = TrendChartsDaletouActivity.this.lotteryId;
        //结果集
        ArrayList<ArrayList<ChartCell>> resultList = buildRows(models, index);

        statisticsList.clear();

        if (showAnalysis && !compositeIndex.equals(tabTitles[index])) {
            calcStatistics();
        }

        //设置最后一行为新
        if (issueLabels != null && issueLabels.size() > 0) {
            issueLabels.set(issueLabels.size() - 1, issueLabels.get(issueLabels.size() - 1) + "新");
        }
        if (hasPendingIssue()) {
            long issueNumber = 0L;
            try {
                issueNumber = Long.parseLong(currentIssue);
            } catch (NumberFormatException e) {
                Log.e("iws", "dealOpeningTips parseint e:" + e);
            }
            issueLabels.add(IssueUtils.formatIssue(String.valueOf(issueNumber - 1L), gameInfo.gameCode));
        }

        int rowCount = issueLabels.size();
        if (statisticsList != null && statisticsList.size() > 0) {
            rowCount += 4;
        }

        if (compositeIndex.equals(tabTitles[index])) {
            // The +2 accounts for the draw-number column being three cells wide, giving six cells
            // in total.
            ballLayoutParams.width = cellWidth * (titles.length + 2);
            chartParams.width = cellWidth * (titles.length + 2);
        } else {
            ballLayoutParams.width = cellWidth * (titles.length);
            chartParams.width = cellWidth * (titles.length);
        }

        //实际高度 = 单元格高度 * (期数 + [1*补齐行] + 图例行)
        chartParams.height = rowHeight * rowCount;

        //左侧列的高度和右侧一致
        sideParams.width = titleWidth;
        sideParams.height = rowCount * rowHeight;

        chartView.setLayoutParams(chartParams);
        sideView.setLayoutParams(sideParams);

        // Unlike the 3D chart, the pending-row dots appear on every tab here.
        boolean showDottes = hasPendingIssue();

        if (compositeIndex.equals(tabTitles[index])) {
            // The composite tab passes no legend, even though statisticsList was cleared above.
            chartView.setData(resultList, null, null, createDrawConfig(false, false, showDottes, true));
            sideView.setData(null, null, issueLabels, createDrawConfig(true, false, showDottes, false));
        } else {
            chartView.setData(resultList, statisticsList, null, createDrawConfig(false, showLine, showDottes, showMissNumber));
            sideView.setData(null, statisticsList, issueLabels, createDrawConfig(true, false, showDottes, false));
        }

        if (compositeIndex.equals(tabTitles[index])) {
            legendView.setVisibility(View.GONE);
        } else {
            // Tab 1 fills picker selection 0 and tab 2 fills selection 1, through index - 1.
            ballLayout.removeAllViews();

            ballLayoutParams.width = titles.length * cellWidth;
            ballLayout.setLayoutParams(ballLayoutParams);

            fillBallArea(index - 1, cellWidth, false);
        }
    }

    private ArrayList<ArrayList<ChartCell>> buildRows(ArrayList<OmissionModel> models, int index) {
        //结果集
        ArrayList<ArrayList<ChartCell>> resultList = new ArrayList<ArrayList<ChartCell>>();
        //遗漏走势图 对照原始数据的最后一个
        String last = "";
        if (compositeIndex.equals(tabTitles[index])) {
            int size = models.size();
            for (int i = 0; i < size; i++) {

                OmissionModel model = models.get(i);
                ArrayList<ChartCell> list = new ArrayList<ChartCell>();
                // For example "01,05,12,23,30+03,09" keeps "01,05,12,23,30", which gives span
                // 30-1=29, zones 3:1:1 and odd/even 3:2.
                String s = model.code;
                /*
                其中有写带+有些带|
                因此只取+号的值、但有可能只有一个+号、所以要用"|"处理
                 */
                s = s.replace("+", "#").replace("|", "#");
                s = s.split("#")[0];
                String[] son = s.split(",");
                //跨度
                int min = Integer.valueOf(son[0]);
                int max = Integer.valueOf(son[0]);
                //区间比
                int low = 0; //前
                int mid = 0; //中
                int big = 0; //后
                //奇偶比
                int a1 = 0; //奇
                int a2 = 0;//偶
                for (String aSon : son) {
                    int tmp = Integer.valueOf(aSon);
                    if (tmp < min) {
                        min = tmp;
                    }
                    if (tmp > max) {
                        max = tmp;
                    }

                    // Numbers 1–12 count as low and 13–24 as mid. Everything else falls into big
                    // through the subtraction after the loop.
                    if (tmp <= 12) {
                        low += 1;
                    } else if (tmp >= 13 && tmp <= 24) {
                        mid += 1;
                    }

                    if (tmp % 2 == 1) {
                        a1 += 1;
                    }

                }
                a2 = son.length - a1;
                big = son.length - low - mid;


                ChartCell cell;

                //开奖号码
                cell = new ChartCell(model.code, textColor, cellWidth * 3, (byte) 0);
                list.add(cell);
                //跨度
                cell = new ChartCell(String.valueOf(max - min), textColor, cellWidth);
                list.add(cell);
                //区间比
                cell = new ChartCell(low + ":" + mid + ":" + big, textColor, cellWidth);
                list.add(cell);
                //奇偶比
                cell = new ChartCell(a1 + ":" + a2, textColor, cellWidth);
                list.add(cell);
                resultList.add(list);
                issueLabels.add(IssueUtils.formatIssue(model.issue, gameInfo.gameCode));
            }
            return resultList;
        }
        // currentBallBg is a shared field and keeps this value after the method returns.
        currentBallBg = backZone.equals(tabTitles[index]) ? ballBgPosition1 : ballBgDefault;
        for (int i = 0; i < models.size(); i++) {


            ArrayList<ChartCell> list = new ArrayList<ChartCell>();
            OmissionModel model = models.get(i);
            String code = model.c;
            int start = 0;
            int stop = 0;

            // The front zone uses entries 0–34 of model.c and the back zone uses 35–46, one per
            // ball.
            if (frontZone.equals(tabTitles[index])) {
                start = 0;
                stop = 34;
            } else if (backZone.equals(tabTitles[index])) {
                start = 35;
                stop = 46;
            }
            String[] codes = AppUtils.splitSubRange(code, start, stop);

            String[] lastCodes;
            if (TextUtil.isNotBlank(last)) {
                lastCodes = AppUtils.splitSubRange(last, start, stop);
            } else {
                //第一期没有上一期数据
                lastCodes = new String[codes.length];
            }
            // Hit cells show the ball number zero-padded to two digits, e.g. 7 becomes "07",
            // matching the picker's cellNumbers.
            int zhou = startIndex;

            for (int j = 0; j < codes.length; j++) {
                String val = codes[j];

                ChartCell cell;
                if ("0".equals(val)) {
                    // The background is repeatBallBg when the ball was also hit in the row above,
                    // otherwise the zone's currentBallBg.
                    cell = new ChartCell((zhou < 10 ? "0" : "") + zhou, hitBg, false, "0".equals(lastCodes[j]) ? repeatBallBg : currentBallBg, cellWidth, (byte) 0);
                } else {
                    cell = new ChartCell(String.valueOf(val), omissionTextColor, cellWidth);
                }
                zhou++;
                list.add(cell);
                recordOmission(codes[j], lastCodes[j], j);

            }

            resultList.add(list);
            issueLabels.add(IssueUtils.formatIssue(model.issue, gameInfo.gameCode));
            last = model.c;
        }
        return resultList;
    }

    @Override
    protected final void sendBallChoose(String playcode) {

        String seletedString = "";
        // Needs both zone selections. With fewer than two, an empty number string is still
        // broadcast. For example front ["01","","05"] and back ["03"] give "01,05|03".
        if (selectedNumbers != null && selectedNumbers.size() >= 2) {
            String[] selectedVal_0 = selectedNumbers.get(0);
            String numberStr_0 = "";
            for (int j = 0; j < selectedVal_0.length; j++) {
                String val = selectedVal_0[j];
                if (TextUtil.isNotBlank(val)) {
                    numberStr_0 += "," + val;
                }
            }
            numberStr_0 = TextUtil.isNotBlank(numberStr_0) ? numberStr_0.substring(1) : "";
            seletedString += numberStr_0 + "|";

            String numberStr_1 = "";
            String[] selectedVal_1 = selectedNumbers.get(1);
            for (int j = 0; j < selectedVal_1.length; j++) {
                String val = selectedVal_1[j];
                if (TextUtil.isNotBlank(val)) {
                    numberStr_1 += "," + val;
                }
            }
            numberStr_1 = TextUtil.isNotBlank(numberStr_1) ? numberStr_1.substring(1) : "";
            seletedString += numberStr_1;
        }

        Intent intent = new Intent("com.brarevio.lottery.msg");
        intent.putExtra("action", "ballviewchoose");
        intent.putExtra("number", seletedString);
        intent.putExtra("playcode", playcode);
        context.sendBroadcast(intent, "com.brarevio.lottery.permission.MSG");
    }

}
