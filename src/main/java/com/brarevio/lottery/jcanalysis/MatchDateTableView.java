/*
 * Draws a table of match records straight onto a canvas, sized to the screen width, without child
 * views. The constructor does all the layout work once. It parses the base date, turns dp sizes
 * into pixels, computes the column boundaries and sets a layout height from the row count. onDraw
 * then only reads those fields. With mode 0 it draws a header row and one row per record, with the
 * score and the focus team's winning or losing margin. Any other mode adds a title row with the
 * focus team's name and shows VS and a day count from the base date instead.
 */
package com.brarevio.lottery.jcanalysis;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.FontMetricsInt;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import com.brarevio.lottery.model.JcBetBriefingDataModel.Record;
import com.brarevio.lottery.uitl.AppUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public final class MatchDateTableView extends View {

	private Context context;
	private String focusTeamName;
	private int focusTeamId;
	private String otherTeamName;
	private int otherTeamId;
	private int mode;
	private ArrayList<Record> records;
	/**
	 * Screen density from AppUtils; every dp size in the constructor is multiplied by it.
	 */
	float scale = 1f;
	/**
	 * Holds 32 dp until the constructor overwrites it with the pixel value, so it is scaled
	 * exactly once.
	 */
	int rowHeight = 32;
	int rowCount = 0;
	int width = 0;
	/**
	 * Column boundaries in pixels, left to right; each cell's text is centred between two adjacent
	 * boundaries.
	 */
	int colStart = 0;
	int colEvent = 0;
	int colDate = 0;
	int colTeamA = 0;
	int colScore = 0;
	int colTeamB = 0;
	int colEnd = 0;
	Paint paint;
	FontMetricsInt fontMetrics;
	/**
	 * Day-level format used both for the base date and for each record's Time in the day-count
	 * column.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat(
			"yyyy-MM-dd");
	/**
	 * Stays null when the base date fails to parse, which leaves the day-count cells empty.
	 */
	private Date baseDate;

	public MatchDateTableView(Context context1,
			String focusTeamName, int focusTeamId, String otherTeamName,
			int otherTeamId, int mode, String baseDateStr, ArrayList<Record> records) {
		super(context1);
		this.context = context1;
		this.focusTeamName = focusTeamName;
		this.focusTeamId = focusTeamId;
		this.otherTeamName = otherTeamName;
		this.otherTeamId = otherTeamId;
		this.mode = mode;
		this.records = records;

		// Only the part before the first space is parsed, so baseDateStr must contain a space;
		// without one indexOf gives -1 and substring throws.
		try {
			baseDate = dateFormat.parse(baseDateStr.substring(0,
					baseDateStr.indexOf(" ")));
		} catch (ParseException e) {
			e.printStackTrace();
		}

		scale = AppUtils.getDensity(context);
		width = AppUtils.getScreenWidth(context);
		rowHeight = (int)(rowHeight * scale);
		rowCount = records.size();
		paint = new Paint();
		paint.setTextSize(12 * scale);
		paint.setAntiAlias(true);
		paint.setStrokeWidth(1);
		fontMetrics = paint.getFontMetricsInt();
		// Width left after the 50 dp event column and two 32 dp columns, split three ways. E.g.
		// width 1080, scale 3: (1080 - 150 - 96 - 96) / 3 = 246, giving boundaries 0, 150, 396,
		// 642, 738, 984, 1080; the last column takes the remaining 96 px.
		int flexWith = (int) ((width - 50 * scale - 32 * scale - 32 * scale) / 3);
		colStart = 0;
		colEvent = colStart + (int) (50 * scale);
		colDate = colEvent + flexWith;
		colTeamA = colDate + flexWith;
		colScore = (int) (colTeamA + 32 * scale);
        colTeamB = colScore + flexWith;
        colEnd = width;
        
		// This height must match what onDraw paints: one header row plus the records in mode 0,
		// and an extra title row otherwise.
		if (mode == 0) {
			setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, (rowCount + 1) * rowHeight));
		} else {
			setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, (rowCount + 2) * rowHeight));
		}
	}

	/**
	 * Midpoint of a span, truncated to int; used for the vertical middle of a row.
	 */
	private static int centerOf(float from, float to) {
		return (int) (from + (to - from) / 2);
	}

	/**
	 * Left x that centres the text in the span at the paint's current text size.
	 */
	private int centerTextX(float from, float to, String text) {
		return (int) (from + (to - from) / 2 - paint.measureText(text) / 2);
	}

	@Override
	protected final void onDraw(Canvas canvas) {
		canvas.drawColor(Color.TRANSPARENT);

		int startY = 0;
		int text_x = 0;
		int text_y = 0;
		String text = "";
		paint.setColor(0xffdadada);
		canvas.drawLine(0, startY, width, startY, paint);

		if (mode == 0) {
			paint.setColor(0xff898989);
			text = "赛事";
			text_x = centerTextX(colStart, colEvent, text);
			// Baseline that centres the font's top-to-bottom box in the row; top is negative, so
			// subtracting it moves down. E.g. rowHeight 96, top -38, bottom 10: 48 - 24 + 38 = 62.
			text_y = centerOf(startY, startY + rowHeight)
					- ((fontMetrics.bottom-fontMetrics.top)/2)
					- fontMetrics.top;
			canvas.drawText(text, text_x, text_y, paint);

			text = "比赛日期";
			text_x = centerTextX(colEvent, colDate, text);
			canvas.drawText(text, text_x, text_y, paint);

			text = "客队";
			text_x = centerTextX(colDate, colTeamA, text);
			canvas.drawText(text, text_x, text_y, paint);

			text = "比分";
			text_x = centerTextX(colTeamA, colScore, text);
			canvas.drawText(text, text_x, text_y, paint);
			
			text = "主队";
			text_x = centerTextX(colScore, colTeamB, text);
			canvas.drawText(text, text_x, text_y, paint);

			text = "胜负";
			text_x = centerTextX(colTeamB, colEnd, text);
			canvas.drawText(text, text_x, text_y, paint);

			paint.setColor(0xffdadada);
			canvas.drawLine(0, startY + rowHeight - 1, width, startY + rowHeight - 1, paint);

			startY += rowHeight;
		} else {
			// Non-zero modes put the focus team's name alone in a full-width title row above the
			// column headers.
			paint.setColor(0xff898989);

			text = focusTeamName;
			text_x = centerTextX(0, width, text);
			text_y = centerOf(startY, startY + rowHeight)
					- ((fontMetrics.bottom-fontMetrics.top)/2)
					- fontMetrics.top;
			canvas.drawText(text, text_x, text_y, paint);

			paint.setColor(0xffdadada);
			canvas.drawLine(0, startY + rowHeight - 1, width, startY + rowHeight - 1, paint);

			startY += rowHeight;
			paint.setColor(0xff898989);
			text = "赛事";
			text_x = centerTextX(colStart, colEvent, text);
			text_y = centerOf(startY, startY + rowHeight)
					- ((fontMetrics.bottom-fontMetrics.top)/2)
					- fontMetrics.top;
			canvas.drawText(text, text_x, text_y, paint);

			text = "比赛日期";
			text_x = centerTextX(colEvent, colDate, text);
			canvas.drawText(text, text_x, text_y, paint);

			text = "客队";
			text_x = centerTextX(colDate, colTeamA, text);
			canvas.drawText(text, text_x, text_y, paint);

			text = "比分";
			text_x = centerTextX(colTeamA, colScore, text);
			canvas.drawText(text, text_x, text_y, paint);

			text = "主队";
			text_x = centerTextX(colScore, colTeamB, text);
			canvas.drawText(text, text_x, text_y, paint);

			text = "相隔";
			text_x = centerTextX(colTeamB, colEnd, text);
			canvas.drawText(text, text_x, text_y, paint);
			
			paint.setColor(0xffdadada);
			canvas.drawLine(0, startY + rowHeight - 1, width, startY	+ rowHeight - 1, paint);

			startY += rowHeight;
		}

		// Each record row ends with a divider one pixel above the next row's top, and startY
		// advances by rowHeight, matching the height set in the constructor.
		if (mode == 0) {
			for (int i = 0; i < rowCount; i++) {
				Record r = records.get(i);
				paint.setColor(0xff404141);
				text = r.SclassName.trim();
				text_x = centerTextX(colStart, colEvent, text);
				text_y = centerOf(startY, startY + rowHeight)
						- ((fontMetrics.bottom-fontMetrics.top)/2)
						- fontMetrics.top;
				canvas.drawText(text, text_x, text_y, paint);

				text = r.Time.trim();
				text_x = centerTextX(colEvent, colDate, text);
				canvas.drawText(text, text_x, text_y, paint);

				// Known ids show the names passed in rather than the record's own. When an id
				// matches both, the other team's name wins because it is checked last. Only the
				// focus id turns on the highlight color.
				text = r.HomeTeam.trim();
				if (r.HomeTeamId == focusTeamId) {
					text = focusTeamName;
				}
				if (r.HomeTeamId == otherTeamId) {
					text = otherTeamName;
				}
				if (focusTeamId == r.HomeTeamId) {
					paint.setColor(0xffd24c0a);
				}
				text_x = centerTextX(colScore, colTeamB, text);
				canvas.drawText(text, text_x, text_y, paint);

				// Resets the color, because the home-team cell may have left the highlight on.
				paint.setColor(0xff404141);
				text = r.GuestScore + ":" + r.HomeScore;
				text_x = centerTextX(colTeamA, colScore, text);
				canvas.drawText(text, text_x, text_y, paint);

				text = r.GuestTeam.trim();
				if (r.GuestTeamId == focusTeamId) {
					text = focusTeamName;
				}
				if (r.GuestTeamId == otherTeamId) {
					text = otherTeamName;
				}
				if (focusTeamId == r.GuestTeamId) {
					paint.setColor(0xffd24c0a);
				}
				text_x = centerTextX(colDate, colTeamA, text);
				canvas.drawText(text, text_x, text_y, paint);

            	// When the focus team is not at home, it is treated as the guest. A tie falls to
            	// the losing branch and reads 输0分. E.g. focus at home, home 3, guest 1 gives 赢2分
            	// in the highlight color.
            	paint.setColor(0xff404141);
            	if (focusTeamId == r.HomeTeamId) {
            		if (r.HomeScore > r.GuestScore) {
            			text = "赢" + (r.HomeScore - r.GuestScore) + "分";
            			paint.setColor(0xffd24c0a);
            		} else {
            			text = "输" + (r.GuestScore - r.HomeScore) + "分";
            			paint.setColor(0xff404141);
            		}
            	}
            	else {
            		if (r.GuestScore > r.HomeScore) {
            			text = "赢" + (r.GuestScore - r.HomeScore) + "分";
            			paint.setColor(0xffd24c0a);
            		} else {
            			text = "输" + (r.HomeScore - r.GuestScore) + "分";
            			paint.setColor(0xff404141);
            		}
            	}
            	// Centres the text but keeps it inside the right edge: for text wider than the
            	// column, colEnd minus its width is the smaller value and is used.
            	text_x = Math.min(centerTextX(colTeamB, colEnd, text), colEnd - (int) paint.measureText(text));
            	canvas.drawText(text, text_x, text_y, paint);

				paint.setColor(0xffdadada);
				canvas.drawLine(0, startY + rowHeight - 1, width, startY + rowHeight - 1, paint);

				startY += rowHeight;
			}
		} else {
			for (int i = 0; i < rowCount; i++) {
				Record r = records.get(i);
				paint.setColor(0xff404141);
				text = r.SclassName.trim();
				text_x = centerTextX(colStart, colEvent, text);
				text_y = centerOf(startY, startY + rowHeight)
						- ((fontMetrics.bottom-fontMetrics.top)/2)
						- fontMetrics.top;
				canvas.drawText(text, text_x, text_y, paint);

				text = r.Time.trim();
				text_x = centerTextX(colEvent, colDate, text);
				canvas.drawText(text, text_x, text_y, paint);

				text = r.HomeTeam.trim();
				if (r.HomeTeamId == focusTeamId) {
					text = focusTeamName;
				}
				if (r.HomeTeamId == otherTeamId) {
					text = otherTeamName;
				}
				if (focusTeamId == r.HomeTeamId) {
					paint.setColor(0xffd24c0a);
				}
				text_x = centerTextX(colScore, colTeamB, text);
				canvas.drawText(text, text_x, text_y, paint);

				paint.setColor(0xff404141);
				text = "VS";
				text_x = centerTextX(colTeamA, colScore, text);
				canvas.drawText(text, text_x, text_y, paint);

				text = r.GuestTeam.trim();
				if (r.GuestTeamId == focusTeamId) {
					text = focusTeamName;
				}
				if (r.GuestTeamId == otherTeamId) {
					text = otherTeamName;
				}
				if (focusTeamId == r.GuestTeamId) {
					paint.setColor(0xffd24c0a);
				}
				text_x = centerTextX(colDate, colTeamA, text);
				canvas.drawText(text, text_x, text_y, paint);

				// days from the base date, counting the base date itself
				try {
					// Uses the same day format as the base date. E.g. a record four days after the
					// base date gives 4 * 86,400,000 ms / 86,400,000 = 4, plus 1, so 5天. Earlier
					// dates give negative differences, truncated toward zero.
					Date cmpDate = dateFormat.parse(r.Time.trim());
					if (baseDate != null) {
						long division = cmpDate.getTime() - baseDate.getTime();
						long days = division / (1000 * 60 * 60 * 24) + 1;
						text = days + "天";
					} else {
						text = "";
					}
				} catch (ParseException e1) {
					e1.printStackTrace();
				}
				paint.setColor(0xff404141);
				text_x = centerTextX(colTeamB, colEnd, text);
				canvas.drawText(text, text_x, text_y, paint);

				paint.setColor(0xffdadada);
				canvas.drawLine(0, startY + rowHeight - 1, width, startY + rowHeight - 1, paint);

				startY += rowHeight;
			}
		}
	}
}
