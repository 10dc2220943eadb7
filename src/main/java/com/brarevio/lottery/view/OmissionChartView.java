/*
 * Custom view that draws a four-row omission table for two ball groups, sized from screen width
 * and density. The constructor scales sizes, loads colors and labels, and fixes the height at four
 * rows. onDraw paints the grid, title and column headers. It then fills each group's cell in the
 * third and fourth rows with a ball, its count text and a bar, reading entries 0 to 3 of items in
 * a fixed order.
 */
package com.brarevio.lottery.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.brarevio.lottery.R;
import com.brarevio.lottery.model.OpenOmssionballsModel;
import com.brarevio.lottery.uitl.AppUtils;

import java.util.ArrayList;

public final class OmissionChartView extends View {
	/**
	 * Display density; the dp sizes below are multiplied by it in the constructor.
	 */
	float scale = 1;
	/**
	 * rowHeight and ballRadius start in dp and become pixels in the constructor. ballGap and the
	 * bar offsets in onDraw stay raw pixels.
	 */
	int rowHeight = 30;
	int ballRadius = 11;
	/**
	 * Replaced in the constructor by four row heights.
	 */
	int viewHeight = 90;
	int ballGap = 10;
	int pageIndex = 0;
	int viewWidth = 0;
	/**
	 * Column edges, recomputed on every draw as three equal columns of the screen width.
	 */
	int col0X = 0;
	int col1X = 0;
	int col2X = 0;
	int col3X = 0;
	int missColor = 0;
	int lineColor = 0;
	int redColor = 0;
	int blueColor = 0;
	int backgroundColor = 0;
	/**
	 * 0 selects one pair of group labels; any other value selects the other pair.
	 */
	int mode;
	String redLabel = "";
	String blueLabel = "";
	Paint paint;
	Paint.FontMetricsInt fontMetrics;
	/**
	 * Read by onDraw. When non-null it needs at least four entries, because indices 0 to 3 are
	 * fetched directly.
	 */
	ArrayList<OpenOmssionballsModel> items;
	private Context context;

	public OmissionChartView(Context context, ArrayList<OpenOmssionballsModel> items2, int mode) {
		super(context);
		this.items = items2;
		this.mode = mode;
		this.context = context;
		scale = AppUtils.getDensity(context);
		// Columns use the full screen width, not the measured width, so the layout assumes the
		// view spans the screen.
		viewWidth = AppUtils.getScreenWidth(context);
		// The compound assignment truncates to int: at density 2.75, 30 dp becomes 82 px (82.5
		// truncated).
		rowHeight *= scale;
		ballRadius *= scale;
		paint = new Paint();
		paint.setTextSize(12 * scale);
		paint.setAntiAlias(true);
		paint.setStrokeWidth(1);
		// Metrics are captured once, after the text size is set, and drive every vertical text
		// centering in onDraw.
		fontMetrics = paint.getFontMetricsInt();

		missColor = context.getResources().getColor(R.color.bet_point_normal);
		lineColor = context.getResources().getColor(R.color.ssq_chart_line);
		redColor = context.getResources().getColor(R.color.ssq_red);
		blueColor = context.getResources().getColor(R.color.ssq_blue);
		backgroundColor = context.getResources().getColor(R.color.bgColor);
		if (this.mode == 0) {
			redLabel = "红球";
			blueLabel = "蓝球";
		}
		else {
			redLabel = "前区";
			blueLabel = "后区";
		}
		viewHeight = rowHeight * 4;

		// Width fills the parent; height is fixed at exactly four rows.
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, viewHeight);
		setLayoutParams(layoutParams);
	}

	/**
	 * Integer center of two coordinates; 0 and 82 give 41.
	 */
	private static int midpoint(float f, float g) {
		return (int) ((g - f) / 2 + f);
	}

	/**
	 * Left x that centers text between f and g: the midpoint minus half the measured width. For
	 * 360..720 and text 60 px wide, 540 - 30 = 510.
	 */
	private int centerTextX(float f, float g, String text) {
		return (int) ((g - f) / 2 + f - paint.measureText(text) / 2);
	}

	@Override
	protected final void onDraw(Canvas canvas) {
		// The background is painted even when items is null, which leaves a blank view.
		canvas.drawColor(backgroundColor);
		if (items != null) {
			int width = viewWidth;
			col0X = 0;
			// Three equal columns: a width of 1080 gives edges 0, 360, 720 and 1080.
			col1X = width / 3 + col0X;
			col2X = width / 3 + col1X;
			col3X = width;

			paint.setColor(lineColor);

			canvas.drawLine(col0X, rowHeight * 1, col3X, rowHeight * 1, paint);
			canvas.drawLine(col0X, rowHeight * 2, col3X, rowHeight * 2, paint);
			canvas.drawLine(col0X, rowHeight * 3, col3X, rowHeight * 3, paint);
			// The bottom line sits one pixel up because a line at four full rows would fall just
			// past the view's height.
			canvas.drawLine(col0X, rowHeight * 4 - 1, col3X, rowHeight * 4 - 1, paint);

			// Vertical dividers start at the first row boundary, so the top title row spans the
			// whole width.
			canvas.drawLine(col1X, rowHeight, col1X, rowHeight * 4, paint);
			canvas.drawLine(col2X, rowHeight, col2X, rowHeight * 4, paint);

			int rowTop = 0;
			String labelText;

			paint.setColor(missColor);
			labelText = "遗漏";
			// Baseline = row center - text height / 2 - top. For row 0..82 with top -28 and bottom
			// 8: 41 - 18 + 28 = 51, so the glyph box runs 23..59 around 41.
			canvas.drawText(labelText, centerTextX(col0X, col3X, labelText), midpoint(rowTop, rowTop + rowHeight) - (this.fontMetrics.bottom - this.fontMetrics.top) / 2 - this.fontMetrics.top, paint);
			rowTop += rowHeight;

			// Second row holds the two group headers; the left column stays empty.
			paint.setColor(redColor);
			labelText = this.redLabel;
			canvas.drawText(labelText, centerTextX(col1X, col2X, labelText), midpoint(rowTop, rowTop + rowHeight) - (this.fontMetrics.bottom - this.fontMetrics.top) / 2 - this.fontMetrics.top, paint);

			paint.setColor(blueColor);
			labelText = this.blueLabel;
			canvas.drawText(labelText, centerTextX(col2X, col3X, labelText), midpoint(rowTop, rowTop + rowHeight) - (this.fontMetrics.bottom - this.fontMetrics.top) / 2 - this.fontMetrics.top, paint);

			rowTop += rowHeight;

			// Left-column labels for the third and fourth rows. The fourth uses rowTop + rowHeight
			// because rowTop still points at the third row.
			paint.setColor(missColor);
			labelText = "最大遗漏出号";
			canvas.drawText(labelText, centerTextX(col0X, col1X, labelText), midpoint(rowTop, rowTop + rowHeight) - (this.fontMetrics.bottom - this.fontMetrics.top) / 2 - this.fontMetrics.top, paint);
			paint.setColor(missColor);
			labelText = "最大遗漏号";
			canvas.drawText(labelText, centerTextX(col0X, col1X, labelText), midpoint(rowTop + rowHeight, rowTop + rowHeight * 2) - (this.fontMetrics.bottom - this.fontMetrics.top) / 2 - this.fontMetrics.top, paint);

			OpenOmssionballsModel omissionRedFirst = items.get(0);
			OpenOmssionballsModel omissionBlueFirst = items.get(1);
			OpenOmssionballsModel omissionRedMax = items.get(2);
			OpenOmssionballsModel omissionBlueMax = items.get(3);
			paint.setColor(redColor);
			// The ball sits left of the column center by radius plus gap, leaving the center for
			// the count text. With columns 360..720, radius 30 and gap 10, cx = 500 and the circle
			// spans 470..530.
			int cx = col1X + (col2X - col1X) / 2 - ballRadius - ballGap;
			canvas.drawCircle(cx, rowHeight / 2 + rowTop,ballRadius, paint);
			paint.setColor(backgroundColor);
			// The ball number is drawn in the background color, centered across the circle's
			// width.
			labelText = omissionRedFirst.Ball;
			canvas.drawText(labelText, centerTextX(cx - ballRadius, cx + ballRadius, labelText), midpoint(rowTop, rowTop + rowHeight) - (this.fontMetrics.bottom - this.fontMetrics.top) / 2 - this.fontMetrics.top, paint);
			paint.setColor(missColor);
			labelText = "遗漏" + omissionRedFirst.Count + "期";
			canvas.drawText(labelText, col1X + (col2X - col1X) / 2, midpoint(rowTop, rowTop + rowHeight) - (this.fontMetrics.bottom - this.fontMetrics.top) / 2 - this.fontMetrics.top, paint);
			// Bar track: a strip starting at the column center, a third of the column wide, from
			// 10 to 5 px above the row bottom. It is drawn in line color, then overdrawn by the
			// fill. The same Rect is reused for every bar, so all four edges are reset each time.
			Rect rect = new Rect();
			rect.left = col1X + (col2X - col1X) / 2;
			rect.top = rowTop + rowHeight - 10;
			rect.right = rect.left + (col2X - col1X) / 3;
			rect.bottom = rowTop + rowHeight - 5;
			paint.setColor(lineColor);
			canvas.drawRect(rect, paint);
			// Fill ratio is this row's count over the fourth-row count, capped at 1. Counts 5 and
			// 20 give 0.25, so a 120 px track fills 30 px.
			float ratio = (float)Integer.parseInt(omissionRedFirst.Count) / Integer.parseInt(omissionRedMax.Count);
			if (ratio >= 1) {
				ratio = 1;
			}
			rect.left = col1X + (col2X - col1X) / 2;
			rect.top = rowTop + rowHeight - 10;
			// The column third is an integer division done before scaling by ratio: a 360 px
			// column gives 120, then 120 * ratio.
			rect.right = (int)(rect.left + (col2X - col1X) / 3 * ratio);
			rect.bottom = rowTop + rowHeight - 5;
			paint.setColor(redColor);
			canvas.drawRect(rect, paint);

			// Same cell layout for the blue group in the third column.
			paint.setColor(blueColor);
			cx = col2X + (col3X - col2X) / 2 - ballRadius - ballGap;
			canvas.drawCircle(cx, rowHeight / 2 + rowTop,ballRadius, paint);
			paint.setColor(backgroundColor);
			labelText = omissionBlueFirst.Ball;
			canvas.drawText(labelText, centerTextX(cx - ballRadius, cx + ballRadius, labelText), midpoint(rowTop, rowTop + rowHeight) - (this.fontMetrics.bottom - this.fontMetrics.top) / 2 - this.fontMetrics.top, paint);
			paint.setColor(missColor);
			labelText = "遗漏" + omissionBlueFirst.Count + "期";
			canvas.drawText(labelText, col2X + (col3X - col2X) / 2, midpoint(rowTop, rowTop + rowHeight) - (this.fontMetrics.bottom - this.fontMetrics.top) / 2 - this.fontMetrics.top, paint);
			rect.left = col2X + (col3X - col2X) / 2;
			rect.top = rowTop + rowHeight - 10;
			rect.right = rect.left + (col3X - col2X) / 3;
			rect.bottom = rowTop + rowHeight - 5;
			paint.setColor(lineColor);
			canvas.drawRect(rect, paint);
			ratio = (float)Integer.parseInt(omissionBlueFirst.Count) / Integer.parseInt(omissionBlueMax.Count);
			if (ratio >= 1) {
				ratio = 1;
			}
			rect.left = col2X + (col3X - col2X) / 2;
			rect.top = rowTop + rowHeight - 10;
			rect.right = (int)(rect.left + (col3X - col2X) / 3 * ratio);
			rect.bottom = rowTop + rowHeight - 5; 
			paint.setColor(blueColor);
			canvas.drawRect(rect, paint);
			// The fourth row repeats the layout with entries 2 and 3.
			rowTop += rowHeight;

			paint.setColor(redColor);
			cx = col1X + (col2X - col1X) / 2 - ballRadius - ballGap;
			canvas.drawCircle(cx, rowHeight / 2 + rowTop,
					ballRadius, paint);
			paint.setColor(backgroundColor);
			labelText = omissionRedMax.Ball;
			canvas.drawText(labelText, centerTextX(cx - ballRadius, cx + ballRadius, labelText), midpoint(rowTop, rowTop + rowHeight) - (this.fontMetrics.bottom - this.fontMetrics.top) / 2 - this.fontMetrics.top, paint);
			paint.setColor(missColor);
			labelText = "遗漏" + omissionRedMax.Count + "期";
			canvas.drawText(labelText, col1X + (col2X - col1X) / 2, midpoint(rowTop, rowTop + rowHeight) - (this.fontMetrics.bottom - this.fontMetrics.top) / 2 - this.fontMetrics.top, paint);
			rect.left = col1X + (col2X - col1X) / 2;
			rect.top = rowTop + rowHeight - 10;
			rect.right = rect.left + (col2X - col1X) / 3;
			rect.bottom = rowTop + rowHeight - 5;
			paint.setColor(lineColor);
			canvas.drawRect(rect, paint);
			// Here the ratio is inverted: fourth-row count over third-row count, capped at 1.
			// Counts 20 and 5 give 4, capped to 1, so a fourth-row count at least as large as the
			// third's fills the whole bar.
			ratio = (float)Integer.parseInt(omissionRedMax.Count) / Integer.parseInt(omissionRedFirst.Count);
			if (ratio >= 1) {
				ratio = 1;
			}
			rect.left = col1X + (col2X - col1X) / 2;
			rect.top = rowTop + rowHeight - 10;
			rect.right = (int)(rect.left + (col2X - col1X) / 3 * ratio);
			rect.bottom = rowTop + rowHeight - 5;
			paint.setColor(redColor);
			canvas.drawRect(rect, paint);

			paint.setColor(blueColor);
			cx = col2X + (col3X - col2X) / 2 - ballRadius - ballGap;
			canvas.drawCircle(cx, rowHeight / 2 + rowTop,
					ballRadius, paint);
			paint.setColor(backgroundColor);
			labelText = omissionBlueMax.Ball;
			canvas.drawText(labelText, centerTextX(cx - ballRadius, cx + ballRadius, labelText), midpoint(rowTop, rowTop + rowHeight) - (this.fontMetrics.bottom - this.fontMetrics.top) / 2 - this.fontMetrics.top, paint);
			paint.setColor(missColor);
			labelText = "遗漏" + omissionBlueMax.Count + "期";
			canvas.drawText(labelText, col2X + (col3X - col2X) / 2, midpoint(rowTop, rowTop + rowHeight) - (this.fontMetrics.bottom - this.fontMetrics.top) / 2 - this.fontMetrics.top, paint);
			rect.left = col2X + (col3X - col2X) / 2;
			rect.top = rowTop + rowHeight - 10;
			rect.right = rect.left + (col3X - col2X) / 3;
			rect.bottom = rowTop + rowHeight - 5;
			paint.setColor(lineColor);
			canvas.drawRect(rect, paint);
			ratio = (float)Integer.parseInt(omissionBlueMax.Count) / Integer.parseInt(omissionBlueFirst.Count);
			if (ratio >= 1) {
				ratio = 1;
			}
			rect.left = col2X + (col3X - col2X) / 2;
			rect.top = rowTop + rowHeight - 10;
			rect.right = (int)(rect.left + (col3X - col2X) / 3 * ratio);
			rect.bottom = rowTop + rowHeight - 5;
			paint.setColor(blueColor);
			canvas.drawRect(rect, paint);
		}
	}
}
