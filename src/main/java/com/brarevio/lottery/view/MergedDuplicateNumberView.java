/*
 * Draws a two-row panel: a centered title, then a single row that combines both comma-separated
 * duplicate lists under one total count. The constructor scales sizes by density and fixes the
 * height. onDraw splits the lists and sums their lengths for the label. It then draws the first
 * list's numbers as balls in ballColor and continues on the same line with the second list in
 * altBallColor.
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
 * 比对号码布局 将 与上期，与试机号整合起来
 * 
 */
public final class MergedDuplicateNumberView extends View {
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
	 * When not null, it needs at least two comma-separated entries; an empty string counts as no
	 * numbers for that list.
	 */
	String[] duplicateData;
	
	private Context context;
	Paint.FontMetricsInt fontMetrics;

	// 数据依次为：与上期开奖重号，与试机号重号（逗号分隔）
	public MergedDuplicateNumberView(Context context, String[] data) {
		super(context);
		this.duplicateData = data;
		this.context = context;
		
		// 初始化一些常规界面数据
		this.scale = AppUtils.getDensity(context);
		this.width = AppUtils.getScreenWidth(context);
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

		// There are two rows here, the title and the combined numbers; at density 2.0 the height
		// is 120 pixels.
		this.viewHeight = (2 * this.rowHeight);
		setLayoutParams(new ViewGroup.LayoutParams(-1, this.viewHeight));// 宽高
	}

	private static int midpoint(float start, float end) {
		return (int) ((end - start) / 2.0F + start);
	}

	private int centerTextX(float start, float end, String text) {
		return (int) ((end - start) / 2.0F + start - this.paint.measureText(text) / 2.0F);
	}

	@Override
	protected final void onDraw(Canvas canvas) {
		canvas.drawColor(this.backgroundColor);

		this.paint.setColor(this.lineColor);
		canvas.drawLine(0.0F, 1 * this.rowHeight, this.width, 1 * this.rowHeight, this.paint);
		// The bottom line is drawn one pixel up so it falls inside the 2*rowHeight height.
		canvas.drawLine(0.0F, 2 * this.rowHeight - 1, this.width, 2 * this.rowHeight - 1, this.paint);

		this.paint.setColor(this.textColor);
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
			
			// Holds the sum of both list lengths; with "3,5" and "7", count becomes 3 and the
			// label shows 3.
			int count = 0;
			if(this.duplicateData[0].length() > 0){
				trialDuplicate = this.duplicateData[0].split(",");
				count += trialDuplicate.length;
			}
			
			if(this.duplicateData[1].length() > 0){
				annoDuplicate = this.duplicateData[1].split(",");
				count += annoDuplicate.length;
			}
			
			String str;
			// No ball has been drawn yet, so the paint still holds the text color set above for
			// either label.
			if(count == 0){   //都没有重号
				str = "没有与上期开奖重号";
				canvas.drawText(str,
						this.padding,
						midpoint(topPoint, topPoint
								+ this.rowHeight)
								- (this.fontMetrics.bottom - this.fontMetrics.top) / 2 - this.fontMetrics.top, this.paint);
			}else{
				str = "与上期开奖号码有" + count + "个重号： ";
				canvas.drawText(str, this.padding, midpoint(topPoint,
						topPoint + this.rowHeight)
						- (this.fontMetrics.bottom - this.fontMetrics.top) / 2 - this.fontMetrics.top, this.paint);
			}
			
			// Computed from whichever label was drawn; the balls of both lists follow this one
			// running x position.
			int rightX = (int) (this.padding + this.paint.measureText(str));
			if (trialDuplicate != null) {
				for (String item : trialDuplicate) {
					this.paint.setColor(this.ballColor);
					// The center is one radius plus padding/4 past rightX, and rightX then grows
					// by 2*radius + padding; at radius 22 and padding 10 that is 24 and 54 pixels.
					int i1 = rightX + this.ballRadius + this.padding / 4;
					canvas.drawCircle(i1, topPoint + this.rowHeight
							/ 2, this.ballRadius, this.paint);
					// Background-colored text over the ball makes the number look cut out; the
					// ball color is set again on the next iteration.
					this.paint.setColor(this.backgroundColor);
					canvas.drawText(
							item,
							centerTextX(i1 - this.ballRadius, i1 + this.ballRadius, item),
							midpoint(topPoint, topPoint + this.rowHeight)
									- (this.fontMetrics.bottom - this.fontMetrics.top) / 2
									- this.fontMetrics.top, this.paint);
					
					rightX += 2 * this.ballRadius + this.padding;
				}
			}
			
			
			if (annoDuplicate != null) {
				for (String item : annoDuplicate) {
					// The second list continues from where the first ended, told apart only by
					// this alternate color.
					this.paint.setColor(this.altBallColor);
					int i1 = rightX + this.ballRadius + this.padding / 4;
					canvas.drawCircle(i1, topPoint + this.rowHeight
							/ 2, this.ballRadius, this.paint);
					this.paint.setColor(this.backgroundColor);
					canvas.drawText(
							item,
							centerTextX(i1 - this.ballRadius, i1 + this.ballRadius, item),
							midpoint(topPoint, topPoint + this.rowHeight)
									- (this.fontMetrics.bottom - this.fontMetrics.top) / 2
									- this.fontMetrics.top, this.paint);
					
					rightX += 2 * this.ballRadius + this.padding;
				}
				
			}			

		}

	}

}
