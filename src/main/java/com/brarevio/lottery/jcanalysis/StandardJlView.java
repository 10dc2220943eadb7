/*
 * Draws a two-row odds table directly onto the canvas for one StandardInfo. The first row, marked
 * 初, holds the first odds and the second, marked 即, holds the current odds. Each row has a narrow
 * label column and two equal columns for the lose and win values. A current value gets an up or
 * down arrow and its own colour when it differs from the first value at two-decimal precision.
 * setInfo stores the entry and requests a redraw, and nothing is drawn while it is null.
 */
package com.brarevio.lottery.jcanalysis;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.FontMetricsInt;
import android.util.AttributeSet;
import android.view.View;

import com.brarevio.lottery.model.StandardModel.StandardInfo;
import com.brarevio.lottery.uitl.AppUtils;

import java.text.DecimalFormat;

public class StandardJlView extends View {
	Paint textPaint;
	int colLeft = 0;
	int colRight = 0;
	int colSplit = 0;
	int viewRight = 0;
	/**
	 * Given in dp and converted to pixels once in initialize. The two drawn rows need a view
	 * height of at least twice this value.
	 */
	int rowHeight = 32;
	float scale = 1;
	int padding = 0;
	FontMetricsInt fontMetrics;
	int viewWidth = 0;
	private Context context;
	private StandardInfo info;
	private DecimalFormat twoDecimalFormat = new DecimalFormat("0.00");
	private DecimalFormat oneDecimalFormat = new DecimalFormat("0.0");

	public StandardJlView(Context context) {
		super(context);
		initialize(context);
	}

	public StandardJlView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize(context);
	}

	/**
	 * Integer midpoint of two coordinates, truncated toward zero. For example, 0 and 64 give 32.
	 */
	private static int midpoint(float a, float b) {
		return (int) ((b - a) / 2 + a);
	}

	/**
	 * X at which text must start so its measured width is centred between the two edges. For
	 * example, edges 32 and 184 with text 40 wide give 108 - 20 = 88.
	 */
	private int centeredTextX(float colLeft, float colRight, String show) {
		return (int) ((colRight - colLeft) / 2 + colLeft - textPaint
				.measureText(show) / 2);
	}

	private void initialize(Context context) {
		this.context = context;
		scale = AppUtils.getDensity(context);
		// Scaling happens only here, so initialize must run once per instance, as both
		// constructors ensure.
		rowHeight = (int) (rowHeight * scale);
		textPaint = new Paint();
		textPaint.setTextSize(12 * scale);
		textPaint.setAntiAlias(true);
		textPaint.setStrokeWidth(1);

		fontMetrics = textPaint.getFontMetricsInt();
	}

	public final void setInfo(StandardInfo info) {
		this.info = info;
		// postInvalidate schedules the redraw and may be called from a thread other than the UI
		// thread.
		this.postInvalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawColor(Color.TRANSPARENT);

		if (info != null) {
			viewWidth = getWidth();
			// Layout example with width 336 and scale 2: halfWidth is 152, the label column is 0
			// to 32, lose is 32 to 184, and win is 184 to 336.
			int halfWidth = (int) ((viewWidth - 16 * scale) / 2);

			colLeft = 0;
			colRight = (int) (colLeft + 16 * scale);
			colSplit = halfWidth + colRight;
			viewRight = viewWidth;

			// The paint keeps the last colour set, so each frame starts from the neutral colour
			// before drawing the first row.
			textPaint.setColor(0xff404141);

			int top = 0;
			int bottom = top + rowHeight;
			int middle = midpoint(top, bottom);
			// Puts the baseline so the font's full height, from top to bottom metric, is centred
			// on the row midpoint. Subtracting the negative top moves the baseline down.
			int textY = middle - (fontMetrics.bottom - fontMetrics.top) / 2
					- fontMetrics.top;
			canvas.drawText("初",
					centeredTextX(colLeft, colRight, "初"), textY, textPaint);
			canvas.drawText(twoDecimalFormat.format(info.FirstLose),
					centeredTextX(colRight, colSplit,
							twoDecimalFormat.format(info.FirstLose)), textY,
					textPaint);
			canvas.drawText(twoDecimalFormat.format(info.FirstWin),
					centeredTextX(colSplit, viewRight,
							twoDecimalFormat.format(info.FirstWin)), textY,
					textPaint);

			top = bottom;
			bottom = top + rowHeight;
			middle = midpoint(top, bottom);
			textY = middle - (fontMetrics.bottom - fontMetrics.top) / 2
					- fontMetrics.top;
			canvas.drawText("即", centeredTextX(colLeft, colRight, "即"), textY,
					textPaint);
			String loseText = "";
			// Compares at hundredths by truncation, so Lose 1.856 against FirstLose 1.85 gives 185
			// vs 185, showing no arrow and the neutral colour. Each branch sets its own colour
			// because the paint carries it into the next drawText.
			if ((int) (info.Lose * 100) > (int) (info.FirstLose * 100)) {
				loseText = twoDecimalFormat.format(info.Lose) + "" + "↑";
				textPaint.setColor(0xffd24c0a);
			} else if ((int) (info.Lose * 100) < (int) (info.FirstLose * 100)) {
				loseText = twoDecimalFormat.format(info.Lose) + "" + "↓";
				textPaint.setColor(0xff429a12);
			} else {
				loseText = twoDecimalFormat.format(info.Lose) + "";
				textPaint.setColor(0xff404141);
			}
			canvas.drawText(loseText,
					centeredTextX(colRight, colSplit, loseText), textY,
					textPaint);

			String winText = "";
			if ((int) (info.Win * 100) > (int) (info.FirstWin * 100)) {
				winText = twoDecimalFormat.format(info.Win) + "" + "↑";
				textPaint.setColor(0xffd24c0a);
			} else if ((int) (info.Win * 100) < (int) (info.FirstWin * 100)) {
				winText = twoDecimalFormat.format(info.Win) + "" + "↓";
				textPaint.setColor(0xff429a12);
			} else {
				winText = twoDecimalFormat.format(info.Win) + "";
				textPaint.setColor(0xff404141);
			}
			canvas.drawText(winText,
					centeredTextX(colSplit, viewRight, winText), textY,
					textPaint);

		}
	}
}
