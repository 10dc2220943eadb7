/*
 * Draws a fixed three-row panel of duplicate numbers: a centered title row, then one row for each
 * of two comma-separated lists. The constructor scales sizes by screen density, loads colors and
 * fixes the view height. onDraw lays everything out with two private helpers, one that centers
 * text horizontally and one that finds a row's midpoint. Each non-empty list is shown as a count
 * label followed by filled circles on one line, each circle holding one number.
 */
package com.brarevio.lottery.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import com.brarevio.lottery.R;
import com.brarevio.lottery.uitl.AppUtils;

/**
 * 号码比对：分别显示与上期开奖号码、与试机号的重号
 * 
 */
public final class DuplicateNumberView extends View {
	Paint paint;
	float scale = 1.0F;
	int rowHeight = 30;
	int ballRadius = 11;
	int viewHeight = 3 * this.rowHeight;
	int padding = 10;
	int spare = 0;
	int width = 0;
	
	int textColor = 0;
	int lineColor = 0;
	int ballColor = 0;
	int altBallColor = 0;
	int backgroundColor = 0;
	
	String emptyText = "";
	String emptyTextAlt = "";
	/**
	 * When not null, it must hold at least two entries: index 0 feeds the second row and index 1
	 * the third. Each entry is a comma-separated string, and an empty string means no duplicates;
	 * when null, only the second row gets a message.
	 */
	String[] duplicateData;
	
	private Context context;
	Paint.FontMetricsInt fontMetrics;

	// 数据依次为：与上期开奖重号，与试机号重号（逗号分隔）
	public DuplicateNumberView(Context context, String[] data) {
		super(context);
		this.duplicateData = data;
		this.context = context;
		
		// 初始化一些常规界面数据
		this.scale = AppUtils.getDensity(context);
		this.width = AppUtils.getScreenWidth(context);
		// Sizes are declared in dp and converted to pixels here; at density 2.0, rowHeight becomes
		// 60 and ballRadius 22.
		this.rowHeight = ((int) (this.scale * this.rowHeight));
		this.ballRadius = ((int) (this.scale * this.ballRadius));
		
		paint = new Paint();
		paint.setTextSize(12.0F * this.scale);
		paint.setAntiAlias(true);
		paint.setStrokeWidth(1.0F);
		this.fontMetrics = this.paint.getFontMetricsInt();
		this.textColor = context.getResources().getColor(R.color.black);
		this.lineColor = context.getResources().getColor(R.color.view_line_color);
		this.ballColor = context.getResources().getColor(R.color.red);
		this.altBallColor = context.getResources().getColor(R.color.blue);
		this.backgroundColor = context.getResources().getColor(R.color.common_background_color);

		// Recomputed because the field initializer used the unscaled row height of 30; at density
		// 2.0 the view is 180 pixels tall.
		this.viewHeight = (3 * this.rowHeight);
		// -1 is MATCH_PARENT, so the view fills its parent's width while the height stays at
		// exactly three rows.
		setLayoutParams(new ViewGroup.LayoutParams(-1, this.viewHeight));// 宽高
	}

	private static int midpoint(float start, float end) {
		return (int) ((end - start) / 2.0F + start);
	}

	/**
	 * Returns the x at which text starts so that its measured width is centered between start and
	 * end; with start 0, end 1080 and a 96-pixel-wide text it gives 540 - 48 = 492.
	 */
	private int centerTextX(float start, float end, String text) {
		return (int) ((end - start) / 2.0F + start - this.paint.measureText(text) / 2.0F);
	}

	@Override
	protected final void onDraw(Canvas canvas) {
		canvas.drawColor(this.backgroundColor);

		this.paint.setColor(this.lineColor);
		canvas.drawLine(0.0F, 1 * this.rowHeight, this.width, 1 * this.rowHeight, this.paint);
		canvas.drawLine(0.0F, 2 * this.rowHeight, this.width, 2 * this.rowHeight, this.paint);
		canvas.drawLine(0.0F, 3 * this.rowHeight - 1, this.width, 3 * this.rowHeight - 1, this.paint);

		this.paint.setColor(this.textColor);
		// The baseline is the row midpoint, minus half the font box height, minus fontMetrics.top
		// (which is negative), so the text is centered vertically; with a 60-pixel row, top -25
		// and bottom 6 it gives 30 - 15 + 25 = 40.
		canvas.drawText("号码比对", centerTextX(0.0F, this.width, "号码比对"),
				midpoint(0, 0 + this.rowHeight) - (this.fontMetrics.bottom - this.fontMetrics.top) / 2 - this.fontMetrics.top, this.paint);

		
		int topPoint = 0 + this.rowHeight;

		if (this.duplicateData == null) {
			canvas.drawText("没有与上期开奖重号",
					this.padding,
					midpoint(topPoint, topPoint
							+ this.rowHeight)
							- (this.fontMetrics.bottom - this.fontMetrics.top) / 2 - this.fontMetrics.top, this.paint);
		} else {
			String[] trialDuplicate = null;      //与上期重号
			String[] annoDuplicate = null;       //与试机重号
			
			// Only non-empty entries are split; an empty entry leaves its array null, which
			// selects the no-duplicates message for that row.
			if(this.duplicateData[0].length() > 0){
				trialDuplicate = this.duplicateData[0].split(",");
			}
			
			if(this.duplicateData[1].length() > 0){
				annoDuplicate = this.duplicateData[1].split(",");
			}
			
			
			if (trialDuplicate == null) {
				this.paint.setColor(this.textColor);
				canvas.drawText("没有与上期开奖重号",
						this.padding,
						midpoint(topPoint,
								topPoint + this.rowHeight)
								- (this.fontMetrics.bottom - this.fontMetrics.top) / 2
								- this.fontMetrics.top, this.paint);
			} else {
				int rightX;

				this.paint.setColor(this.textColor);
				String str = "与上期开奖号码有" + trialDuplicate.length + "个重号： ";
				canvas.drawText(str, this.padding, midpoint(topPoint,
						topPoint + this.rowHeight)
						- (this.fontMetrics.bottom - this.fontMetrics.top) / 2 - this.fontMetrics.top, this.paint);
				rightX = (int) (this.padding + this.paint.measureText(str));

				for (String item : trialDuplicate) {
					this.paint.setColor(this.ballColor);
					// The circle center sits one radius plus a quarter of the padding past rightX;
					// with radius 22 and padding 10, the first ball centers 24 pixels after the
					// label.
					int i1 = rightX + this.ballRadius + this.padding / 4;
					canvas.drawCircle(i1, topPoint + this.rowHeight
							/ 2, this.ballRadius, this.paint);
					// The number is drawn in the background color over the filled circle, so it
					// looks cut out of the ball. Because of this, every later drawing step first
					// resets the paint color.
					this.paint.setColor(this.backgroundColor);
					canvas.drawText(
							item,
							centerTextX(i1 - this.ballRadius, i1 + this.ballRadius, item),
							midpoint(topPoint, topPoint + this.rowHeight)
									- (this.fontMetrics.bottom - this.fontMetrics.top) / 2
									- this.fontMetrics.top, this.paint);
					
					// Advances one diameter plus padding, 2*22 + 10 = 54 pixels per ball at radius
					// 22, and all balls stay on one line.
					rightX += 2 * this.ballRadius + this.padding;
				}
			}
			
			topPoint += this.rowHeight;
			
			if (annoDuplicate == null) {
				this.paint.setColor(this.textColor);
				canvas.drawText("没有与试机号重号",
						this.padding, midpoint(topPoint,
								topPoint + this.rowHeight)
								- (this.fontMetrics.bottom - this.fontMetrics.top) / 2 - this.fontMetrics.top, this.paint);
			} else {
				int leftX;

				this.paint.setColor(this.textColor);
				String str = "与试机号有" + annoDuplicate.length + "个重号： ";
				canvas.drawText(str, this.padding, midpoint(topPoint,
						topPoint + this.rowHeight)
						- (this.fontMetrics.bottom - this.fontMetrics.top) / 2 - this.fontMetrics.top, this.paint);
				leftX = (int) (this.padding + this.paint.measureText(str));

				for (String item : annoDuplicate) {
					this.paint.setColor(this.ballColor);
					int i1 = leftX + this.ballRadius + this.padding / 4;
					canvas.drawCircle(i1, topPoint + this.rowHeight / 2, this.ballRadius, this.paint);
					this.paint.setColor(this.backgroundColor);
					canvas.drawText(
							item,
							centerTextX(i1 - this.ballRadius, i1 + this.ballRadius, item),
							midpoint(
									topPoint,
									topPoint + this.rowHeight)
									- (this.fontMetrics.bottom - this.fontMetrics.top) / 2 - this.fontMetrics.top, this.paint);
					leftX += 2 * this.ballRadius + this.padding;
				}
			}

		}

	}

}
