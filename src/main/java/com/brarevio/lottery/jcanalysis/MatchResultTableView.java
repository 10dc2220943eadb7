/*
 * Renders past match results as a canvas-drawn table, using the same layout scheme as the date
 * table. The constructor fixes the pixel column boundaries, the row height and the view height
 * from the record count and mode. onDraw draws from those fields. Columns run event, time, home
 * team, score, guest team and a last column. In mode 0 the score reads home:guest and the last
 * column gives the focus team's result as 胜, 平 or 负. Any other mode adds a title row with the
 * focus team's name, shows VS and counts days from the base date.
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

public final class MatchResultTableView extends View {

	private Context context;
	private String focusTeamName;
	private int focusTeamId;
	private String otherTeamName;
	private int otherTeamId;
	private int mode;
	private ArrayList<Record> records;
	/**
	 * Density multiplier from AppUtils applied to every dp size below.
	 */
	float scale = 1f;
	/**
	 * Given in dp, replaced by its pixel value in the constructor.
	 */
	int rowHeight = 32;
	int rowCount = 0;
	int width = 0;
	/**
	 * Pixel x positions of the column edges; text is centred between neighbouring edges.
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
	private SimpleDateFormat dateFormat = new SimpleDateFormat(
			"yyyy-MM-dd");
	/**
	 * Null after a failed parse, in which case the day-count column is drawn empty.
	 */
	private Date baseDate;

	public MatchResultTableView(Context context1,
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

		try {
			// Keeps only the text before the first space; if baseDateStr has no space,
			// substring(0, -1) throws before any layout is computed.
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
		// Three flexible columns share what remains after 50 dp and two 32 dp fixed columns. E.g.
		// width 720, scale 2: (720 - 100 - 64 - 64) / 3 = 164, edges 0, 100, 264, 428, 492, 656,
		// 720.
		int flexWith = (int) ((width - 50 * scale - 32 * scale - 32 * scale) / 3);
		colStart = 0;
		colEvent = colStart + (int) (50 * scale);
		colDate = colEvent + flexWith;
		colTeamA = colDate + flexWith;
		colScore = (int) (colTeamA + 32 * scale);
        colTeamB = colScore + flexWith;
        colEnd = width;
        
		// Layout height covers the header row and all records, plus one title row when mode is not
		// 0; onDraw fills exactly this many rows.
		if (mode == 0) {
			setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, (rowCount + 1) * rowHeight));
		} else {
			setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, (rowCount + 2) * rowHeight));
		}
	}

	private static int centerOf(float from, float to) {
		return (int) (from + (to - from) / 2);
	}

	/**
	 * Subtracts half the measured text width from the span's midpoint, so the result depends on
	 * the paint's text size.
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
			// Vertical centring of the text box: row centre minus half the font height, minus the
			// negative top. E.g. rowHeight 64, top -25, bottom 7: 32 - 16 + 25 = 41.
			text_y = centerOf(startY, startY + rowHeight)
					- ((fontMetrics.bottom-fontMetrics.top)/2)
					- fontMetrics.top;
			canvas.drawText(text, text_x, text_y, paint);

			text = "比赛时间";
			text_x = centerTextX(colEvent, colDate, text);
			canvas.drawText(text, text_x, text_y, paint);

			text = "主队";
			text_x = centerTextX(colDate, colTeamA, text);
			canvas.drawText(text, text_x, text_y, paint);

			text = "比分";
			text_x = centerTextX(colTeamA, colScore, text);
			canvas.drawText(text, text_x, text_y, paint);
			
			text = "客队";
			text_x = centerTextX(colScore, colTeamB, text);
			canvas.drawText(text, text_x, text_y, paint);

			text = "胜负";
			text_x = centerTextX(colTeamB, colEnd, text);
			canvas.drawText(text, text_x, text_y, paint);

			paint.setColor(0xffdadada);
			canvas.drawLine(0, startY + rowHeight - 1, width, startY + rowHeight - 1, paint);

			startY += rowHeight;
		} else {
			// Title row spanning the full width with the focus team's name, drawn before the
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

			text = "比赛时间";
			text_x = centerTextX(colEvent, colDate, text);
			canvas.drawText(text, text_x, text_y, paint);

			text = "主队";
			text_x = centerTextX(colDate, colTeamA, text);
			canvas.drawText(text, text_x, text_y, paint);

			text = "比分";
			text_x = centerTextX(colTeamA, colScore, text);
			canvas.drawText(text, text_x, text_y, paint);

			text = "客队";
			text_x = centerTextX(colScore, colTeamB, text);
			canvas.drawText(text, text_x, text_y, paint);

			text = "相隔";
			text_x = centerTextX(colTeamB, colEnd, text);
			canvas.drawText(text, text_x, text_y, paint);
			
			paint.setColor(0xffdadada);
			canvas.drawLine(0, startY + rowHeight - 1, width, startY	+ rowHeight - 1, paint);

			startY += rowHeight;
		}

		// Record rows start below the header rows; each ends with a divider at its last pixel
		// before startY moves on.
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

				// The record's name is replaced when its id matches a given team, and the other
				// team's name takes precedence if both match. The highlight depends on the focus
				// id alone.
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
				text_x = centerTextX(colDate, colTeamA, text);
				canvas.drawText(text, text_x, text_y, paint);

				// Back to the body color before the score, since the home cell may have switched
				// to the highlight.
				paint.setColor(0xff404141);
				text = r.HomeScore + ":" + r.GuestScore;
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
				text_x = centerTextX(colScore, colTeamB, text);
				canvas.drawText(text, text_x, text_y, paint);

            	paint.setColor(0xff404141);
            	if (focusTeamId == r.HomeTeamId) {
            		if (r.HomeScore > r.GuestScore) {
            			text = "胜";
            			paint.setColor(0xffd24c0a);
            		} else if (r.HomeScore == r.GuestScore) {
            			text = "平";
            			paint.setColor(0xff404141);
            		} else {
            			text = "负";
            			paint.setColor(0xff404141);
            		}
            	}
            	else {
            		// The focus team is taken to be the guest whenever it is not the home team,
            		// and the scores are compared from its side. E.g. guest 2, home 2 gives 平;
            		// guest 0, home 1 gives 负. Only a win is highlighted.
            		if (r.GuestScore > r.HomeScore) {
            			text = "胜";
            			paint.setColor(0xffd24c0a);
            		} else if (r.GuestScore == r.HomeScore) {
            			text = "平";
            			paint.setColor(0xff404141);
            		} else {
            			text = "负";
            			paint.setColor(0xff404141);
            		}
            	}
            	text_x = centerTextX(colTeamB, colEnd, text);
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
				text_x = centerTextX(colDate, colTeamA, text);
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
				text_x = centerTextX(colScore, colTeamB, text);
				canvas.drawText(text, text_x, text_y, paint);

				// days from the base date, counting the base date itself
				try {
					// The record's Time is parsed with the day format. The whole-day difference is
					// truncated and then raised by one, so a match on the base date itself reads
					// 1天 and one three days later reads 4天.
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
