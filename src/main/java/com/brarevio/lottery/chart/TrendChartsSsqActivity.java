/*
 * Draws a lottery trend chart in three tabs: a summary tab and one omission grid each for red
 * numbers 1–33 and blue numbers 1–16. refreshChart sizes the columns and writes the headers. It
 * then turns omissionList into rows of ChartCell through buildCellRows, which also fills
 * issueLabels, and sizes and feeds the chart and side views. sendBallChoose turns selectedNumbers
 * into a "red|blue" string and broadcasts it.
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

public class TrendChartsSsqActivity extends TrendChartsActivity {
	
	/**
	 * Column number range of the current ball tab, set in refreshChart. Both ball tabs start at 1,
	 * and buildCellRows uses start as the first number label.
	 */
	private int start = 0;
	private int end = 0;

	private String btn_title_all = "红球分布";
	private String btn_title_all_fill = "蓝球分布";
	private String btn_title_zh = "综合指数";

	/**
	 * Width of the summary tab's draw-number header; refreshChart sets it to three cell widths.
	 */
	private LinearLayout.LayoutParams zhParams;

	@Override
	protected final void initColumnTitles()
	{
		// This order fixes the tab indexes: 0 summary, 1 red, 2 blue. refreshChart and
		// buildCellRows compare tabTitles[index] against these titles.
		this.tabTitles = new String[] { this.btn_title_zh,
				this.btn_title_all, this.btn_title_all_fill };
		this.zhParams = new LinearLayout.LayoutParams(0, this.rowHeight);
	}
	
	/**
	 * Builds one row of cells per draw in sourceList and appends each formatted issue to
	 * issueLabels in the same order, so row i and label i belong to the same draw.
	 */
	private ArrayList<ArrayList<ChartCell>> buildCellRows(ArrayList<OmissionModel> sourceList, int index)
	{
		ArrayList<ArrayList<ChartCell>> cellRows = new ArrayList<ArrayList<ChartCell>>();
		boolean isBlue = this.btn_title_all_fill.equals(this.tabTitles[index]);
		if (this.btn_title_zh.equals(this.tabTitles[index])) {
			
			for (int i1 = 0; i1 < sourceList.size(); i1++)
			{
				OmissionModel omissionModel2 = sourceList.get(i1);
				ArrayList<ChartCell> cellList2 = new ArrayList<ChartCell>();
				// Both "+" and "|" mark the red/blue split, and only the part before it is
				// measured. Example "01,05,12,23,30,33+07": span 33 - 1 = 32, small:mid:big (≤11,
				// 12–22, ≥23) is 2:1:3, and odd:even is 4:2.
				String code = omissionModel2.code.replace("+", "#").replace("|", "#");
				String[] numArray = code.split("#")[0].split(",");
				int maxSpan = Integer.valueOf(numArray[0]);
				int minSpan = Integer.valueOf(numArray[0]);
				int smallCount = 0;
				int midCount = 0;
				int bigCount = 0;
				int oddCount = 0;
				int evenCount = 0;
				
				for (int j = 0; j < numArray.length; j++)
				{
					int curNum = Integer.valueOf(numArray[j]);
					if (curNum < minSpan)
					{
						minSpan = curNum;
					}
					
					if (curNum > maxSpan)
					{
						maxSpan = curNum;
					}
					
					if (curNum <= 11) {
						smallCount++;
					}
					else if ((curNum >= 12) && (curNum <= 22)) {
						midCount++;
					} else {
						bigCount++;
					}

					if ((curNum % 2) == 1) {
						oddCount++;
					} else {
						evenCount++;
					}
				}

				// This constructor flags the cell, so isFlagged returns true. Its value is three
				// cell widths, matching zhParams, and getDisplayText shows the commas as spaces.
				cellList2.add(new ChartCell(omissionModel2.code, this.textColor, this.cellWidth * 3, (byte) 0));
				cellList2.add(new ChartCell((maxSpan - minSpan) + "", this.textColor, this.cellWidth));
				cellList2.add(new ChartCell(smallCount + ":" + midCount + ":" + bigCount, this.textColor, this.cellWidth));
				cellList2.add(new ChartCell(oddCount + ":" + evenCount, this.textColor, this.cellWidth));
				cellRows.add(cellList2);
				issueLabels.add(IssueUtils.formatIssue(omissionModel2.issue, this.gameInfo.gameCode));
			}
		}
		else
		{   
			String lastNumber = "";
			// The blue tab draws hits with ballBgPosition1 and the red tab with ballBgDefault.
			this.currentBallBg = isBlue ? this.ballBgPosition1 : this.ballBgDefault;
			for (int i3 = 0; i3 < sourceList.size(); i3++) {
				ArrayList<ChartCell> cellList4 = new ArrayList<ChartCell>();
				OmissionModel omissionModel4 = sourceList.get(i3);
				// Red numbers occupy positions 0-32 of the omission data, blue numbers 33-48
				int k = 0;
				int maxSpan2 = 0;
				if (this.btn_title_all.equals(this.tabTitles[index]))
				{
					k = 0;
					maxSpan2 = 32;
				}
				else if (this.btn_title_all_fill.equals(this.tabTitles[index]))
				{
					k = 33;
					maxSpan2 = 48;
				}
				
				String[] arry2 = AppUtils.splitSubRange(omissionModel4.c, k, maxSpan2);
				String[] arry3 = null;
				
				if (TextUtil.isNotBlank(lastNumber)) {
					arry3 = AppUtils.splitSubRange(lastNumber, k, maxSpan2);
				} else {
					// On the first row every previous value is null, and "0".equals(null) is
					// false, so no cell gets repeatBallBg.
					arry3 = new String[arry2.length];
				}
				
				// i4 counts from start, so column j2 shows number j2 + 1, zero-padded below 10:
				// column 6 shows "07".
				int i4 = this.start;
				for (int j2 = 0; j2 < arry2.length; j2++)
				{					
					ChartCell cell = null;
					// An omission of "0" means the number was drawn, so the cell shows the padded
					// number. It uses repeatBallBg when the previous row also hit and currentBallBg
					// otherwise. Any other value is shown as the omission count.
					if ("0".equals(arry2[j2])) {
						cell = new ChartCell((i4 < 10 ? "0" : "") + i4, this.hitBg, isBlue, "0".equals(arry3[j2]) ? this.repeatBallBg : this.currentBallBg, this.cellWidth, (byte) 0);
					} else {
						cell = new ChartCell(arry2[j2] + "", this.omissionTextColor, this.cellWidth);
					}
					i4++;
					cellList4.add(cell);
					// recordOmission receives the current and previous value and the column index
					// for every column, hit or not.
					recordOmission(arry2[j2], arry3[j2], j2);
				}

				cellRows.add(cellList4);
				issueLabels.add(IssueUtils.formatIssue(omissionModel4.issue, this.gameInfo.gameCode));
				// The raw c string is kept rather than the split values, so the next row splits it
				// again with the same range.
				lastNumber = omissionModel4.c;
			}
		}
		
		return cellRows;
	}

	@Override
	protected final void refreshChart(int index)
	{
		// On first load, seeds the selections and label lists in red-then-blue order: 33 red
		// labels "01"–"33" and 16 blue labels "01"–"16".
		if (this.isFirstLoad) {
			this.isFirstLoad = false;
			selectedNumbers.clear();
			cellNumbers.clear();
			selectedNumbers.add(createSelection(33));
			selectedNumbers.add(createSelection(16));
			cellNumbers
					.add("01,02,03,04,05,06,07,08,09,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25,26,27,28,29,30,31,32,33"
							.split(","));
			cellNumbers.add("01,02,03,04,05,06,07,08,09,10,11,12,13,14,15,16"
					.split(","));
		}
		
		resetLayout();
		
		String[] arrayColumns = null;
		if (this.btn_title_zh.equals(this.tabTitles[index])) {
			arrayColumns = new String[] { "开奖号码", "跨度", "区间比", "奇偶比" };
		}
		else {
			start = 0;
			end = 0;
			if (this.btn_title_all.equals(this.tabTitles[index])) {
				this.start = 1;
				this.end = 33;
			}
			else if (this.btn_title_all_fill.equals(this.tabTitles[index])) {
				this.start = 1;
				this.end = 16;
			}
			
			// The red tab gives 33 - 1 + 1 = 33 header labels "1"–"33", and the blue tab gives 16.
			arrayColumns = new String[end - start + 1];
					
			for (int i = 0; i < arrayColumns.length; i++) {
				arrayColumns[i] = this.start + i + "";
			}
		}
		
		int showColCount = 0;
		// At most 11 columns share the screen width; a tab with more columns makes the chart wider
		// than the screen.
		if (arrayColumns.length > 11) {
			showColCount = 11;
		} else {
			showColCount = arrayColumns.length;
		}
		
		if (this.btn_title_zh.equals(this.tabTitles[index])) {
			int returned = AppUtils.getScreenWidth(this.context) - this.titleWidth;
			// The summary tab splits the width into showColCount + 2 cells because the draw-number
			// column takes three. With 960 px left after titleWidth, 960 / 6 = 160, so that column
			// is 480 px and the other three are 160 px each.
			this.cellWidth = (returned / (showColCount + 2));
			this.zhParams.width = (this.cellWidth * 3);
		} else {
			// With 960 px on the red tab, 960 / 11 = 87 px per column by integer division, and the
			// chart becomes 33 × 87 = 2871 px wide.
			this.cellWidth = ((AppUtils.getScreenWidth(this.context) - this.titleWidth) / showColCount);
		}

		this.titleParams.width = this.cellWidth;
		this.setColumnCount(arrayColumns.length);
		if (this.btn_title_zh.equals(this.tabTitles[index]))
		{
			this.addHeaders(new String[] { "开奖号码" }, this.zhParams);
			this.addHeaders(new String[] { "跨度", "区间比", "奇偶比" }, this.titleParams);
		} else {
			this.addHeaders(arrayColumns, this.titleParams);
		}
		
		if ((this.omissionList != null) && (this.omissionList.size() > 0)) {
			this.issueLabels.clear();
			ArrayList<OmissionModel> models = this.omissionList;
			String lastCodeStr = this.lastCode;
			ArrayList<ArrayList<ChartCell>> cellRows = buildCellRows(models, index);
			this.statisticsList.clear();
			if ((this.showAnalysis) && (!this.btn_title_zh.equals(this.tabTitles[index]))) {
				calcStatistics();
			}

			if ((this.issueLabels != null) && (this.issueLabels.size() > 0)) {
				// Appends "新" to the last issue label.
				this.issueLabels.set(
						this.issueLabels.size() - 1,
						String.valueOf(this.issueLabels.get(this.issueLabels.size() - 1)) + "新");
			}
			
			if (hasPendingIssue())
			{
				// If currentIssue does not parse, this stays 0 and the extra label is formatted
				// from "-1".
				long dealOpeningNumber = 0;
				try {
					dealOpeningNumber = Long.parseLong(this.currentIssue);
				}
				catch (NumberFormatException e) {
					Log.e("iws", "dealOpeningTips parseint e:" + e);
				}
				
				// Adds one label past the data rows: currentIssue "105" gives a label formatted
				// from "104".
				issueLabels.add(IssueUtils.formatIssue(dealOpeningNumber - 1 + "",this.gameInfo.gameCode));
			}

			int showRowCount = this.issueLabels.size();
			
			
			if ((this.statisticsList != null) && (this.statisticsList.size() > 0)) {
				// Four extra rows are reserved when statistics exist.
				showRowCount += 4;
			}
			
			boolean showTip = hasPendingIssue();
			if (this.btn_title_zh.equals(this.tabTitles[index])) {
				
				// The summary width is the six-cell span computed above, not arrayColumns.length
				// cells, because the first column is triple width.
				this.chartParams.width = ((showColCount + 2) * this.cellWidth);
				this.chartParams.height = (showRowCount * this.rowHeight);
				this.sideParams.width = this.titleWidth;
				this.sideParams.height = (showRowCount * this.rowHeight);
				this.chartView.setLayoutParams(this.chartParams);
				this.sideView.setLayoutParams(this.sideParams);
				this.chartView.setData(cellRows, null, null, createDrawConfig(false, false, showTip, true));
				this.sideView.setData(null, null, this.issueLabels, createDrawConfig(true, false, showTip, false));
			} else {
				this.chartParams.width = (arrayColumns.length * this.cellWidth);
				this.chartParams.height = (showRowCount * this.rowHeight);
				this.sideParams.width = this.titleWidth;
				this.sideParams.height = (showRowCount * this.rowHeight);
				this.chartView.setLayoutParams(this.chartParams);
				this.sideView.setLayoutParams(this.sideParams);
				this.chartView.setData(cellRows, this.statisticsList, null, createDrawConfig(false, this.showLine, showTip, this.showMissNumber));
				this.sideView.setData(null, this.statisticsList, this.issueLabels, createDrawConfig(true, false, showTip, false));
			}
			
			if (this.btn_title_zh.equals(this.tabTitles[index]))
			{
				this.legendView.setVisibility(View.GONE);
			}
			else {
				this.ballLayout.removeAllViews();
				this.ballLayoutParams.width = (arrayColumns.length * this.cellWidth);
				this.ballLayout.setLayoutParams(this.ballLayoutParams);
				// Index 1 (red) becomes 0 and index 2 (blue) becomes 1, matching the order of
				// selectedNumbers and cellNumbers.
				fillBallArea(index - 1, this.cellWidth, false);
			}
		}
	}

	@Override
	protected final void sendBallChoose(String playCode)
	{
		// Stays "" when selectedNumbers is null or holds fewer than two arrays, so an empty number
		// is broadcast.
		String oldMessage = "";
		if (this.selectedNumbers != null)
		{
			if (this.selectedNumbers.size() >= 2) {
				oldMessage = "";
				String[] redNumberArray = this.selectedNumbers.get(0);
				// Blank entries are skipped, and substring(1) later drops the leading comma. Red
				// {"03","","12"} with blue {"07"} gives "03,12|07"; with no red picks the result
				// is "|07".
				for (int i = 0; i < redNumberArray.length; i++)
				{
					if (TextUtil.isNotBlank(redNumberArray[i])) {
						oldMessage = oldMessage + "," + redNumberArray[i];
					}
				}
				
				String temp = "";
				if (TextUtil.isNotBlank(oldMessage)) {
					temp = temp + oldMessage.substring(1);
				}
				
				oldMessage = temp + "|";
				temp = "";
				
				String[] blueNumberArray = this.selectedNumbers.get(1);
				for (int i = 0; i < blueNumberArray.length; i++) {
					if (TextUtil.isNotBlank(blueNumberArray[i])) {
						temp = temp + "," + blueNumberArray[i];
					}
				}

				if (TextUtil.isNotBlank(temp)) {
					oldMessage = oldMessage + temp.substring(1);
				}
			}
		}
		
		String message = oldMessage;
		Intent intent = new Intent("com.brarevio.lottery.msg");
		intent.putExtra("action", "ballviewchoose");
		intent.putExtra("number", message);
		intent.putExtra("playcode", playCode);
		// The broadcast carries the action, number and playcode extras and reaches only receivers
		// holding the named permission.
		this.context.sendBroadcast(intent, "com.brarevio.lottery.permission.MSG");
	}
}
