/*
 * Draws a two-row odds table for one StandardInfo: a narrow label column, then four equal columns
 * holding the Win, Standoff and Lose values and a percentage derived from all three. The first
 * row, labelled "初", holds the initial values and the second, labelled "即", the current ones.
 * setData stores the data and a mode and schedules a redraw. onDraw then rebuilds the column
 * bounds from the view width, derives implied probabilities from the odds and draws both rows for
 * the chosen mode. A second-row cell gets a red up arrow or a green down arrow when it differs
 * from the first-row cell above it.
 */
package com.brarevio.lottery.jcanalysis;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.brarevio.lottery.model.StandardModel.StandardInfo;
import com.brarevio.lottery.uitl.AppUtils;

import java.text.DecimalFormat;

public class StandardView extends View {

    /**
     * Text colours: a second-row cell is red when its value rose above the first-row value, green
     * when it fell, and normal otherwise; the last column always uses the normal colour.
     */
    private static final int FONT_NORMAL_COLOR = 0xFF404141;
    private static final int FONT_RED_COLOR = 0xFFD24C0A;
    private static final int FONT_GREEN_COLOR = 0xFF429A12;

	private int mode;//0:数据1:概率2:乘赔概率
	private Context context;
	/**
	 * Odds and mode-2 products are shown with two decimals, so 2.5 becomes "2.50"; percentages use
	 * the one-decimal format below, so 0.46153 × 100 becomes "46.2".
	 */
	private DecimalFormat twoDecimalFormat = new DecimalFormat("0.00");
	private DecimalFormat oneDecimalFormat = new DecimalFormat("0.0");
    /**
     * Measured once in initPaint after the text size is set; onDraw reuses it for every baseline,
     * so changing the paint's text size later would leave these metrics stale.
     */
    Paint.FontMetricsInt fontMetrics;
    Paint paint;
    float scale = 1f;
    /**
     * Starts as 32 density-independent units and is turned into pixels in initPaint; each of the
     * two rows is this tall.
     */
    int rowHeight = 32;
    int colOffset = 0;
    int viewWidth = 0;
    /**
     * Column boundaries in pixels, rebuilt at the start of every onDraw from the current width;
     * each column spans from its start to the next start.
     */
    int col0Start = 0;
    int col1Start = 0;
    int col2Start = 0;
    int col3Start = 0;
    int col4Start = 0;
    int col5Start = 0;
	
	
	
	/**
	 * currentInfo supplies every drawn value; previousInfo is read only in mode 2, where its odds
	 * provide the probabilities.
	 */
	private StandardInfo currentInfo,previousInfo;
	
	public StandardView(Context context) {
		super(context);
		initPaint(context);
	}

    public StandardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint(context);
    }

    /**
     * Integer middle of a span, truncated toward zero: midpoint(32, 64) is 48 and midpoint(0, 33)
     * is 16.
     */
    private static int midpoint(float top, float bottom) {
        return (int) (top + (bottom - top) / 2);
    }

    /**
     * Left x that centres txt between left and right at the paint's current text size; left 48,
     * right 306 and a 100-pixel-wide text give 48 + 129 - 50 = 127. Text wider than the column
     * starts left of it and overlaps the neighbouring column.
     */
    private int centerTextX(float left, float right, String txt) {
        float offset = (right - left) / 2;
        return (int) (left + offset - paint.measureText(txt) / 2);
    }
    /**
     * Shared setup for both constructors; it must run before onDraw, which relies on paint,
     * fontMetrics, scale and the scaled rowHeight.
     */
    private void initPaint(Context context) {
        this.context = context;

        scale = AppUtils.getDensity(context);
        // The compound assignment multiplies by the density and truncates back to int, so a
        // density of 1.5 gives 48 pixels; running this twice would scale twice.
        rowHeight *= scale;

        paint = new Paint();
        // Text size is 12 units scaled by the same density, so text and row height grow together.
        paint.setTextSize(12 * scale);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(1);

        fontMetrics = paint.getFontMetricsInt();
    }
	
	/**
	 * Stores the values and the mode, and asks for a redraw; postInvalidate may be called off the
	 * UI thread, and the drawing happens later in onDraw. For mode 2, previousData has to be
	 * non-null because onDraw reads it there.
	 */
	public final void setData(StandardInfo data,StandardInfo previousData,int mode){
		this.currentInfo = data;
		this.mode = mode;
		this.previousInfo = previousData;
		
		postInvalidate();
	}
	
	@Override
    protected void onDraw(Canvas canvas) {
		canvas.drawColor(Color.TRANSPARENT);
		// With no data nothing is drawn, so passing null to setData empties the view on its next
		// draw.
		if(currentInfo == null)
		{
			return;
		}
				
		viewWidth = getWidth();
		// One fixed label column of 16 scaled units, then four equal columns from the rest. With
		// width 1080 and density 3, the label column spans 0 to 48 and colWidth is (1080 - 48) / 4
		// = 258, so the columns start at 48, 306, 564 and 822, and the last one ends at the view
		// width.
		int colWidth = (int) ((viewWidth - 16 * scale) / 4);
		
		col0Start = 0;
        col1Start = (int) (col0Start + 16 * scale);
        col2Start = col1Start + colWidth;
        col3Start = col2Start + colWidth;
        col4Start = col3Start + colWidth;
        col5Start = viewWidth;
        
        
        //初赔概率
        float per1     =  1.0f / (1f + currentInfo.FirstWin/ currentInfo.FirstStandoff  +  currentInfo.FirstWin / currentInfo.FirstLose)  ;
    	// Together with per1, each value is one outcome's share of the normalised implied
    	// probabilities: for odds W, S and L of Win, Standoff and Lose, (1/W) / (1/W + 1/S + 1/L)
    	// rewrites as 1 / (1 + W/S + W/L). With 2, 3 and 4 this gives per1 ≈ 0.4615, per2 ≈ 0.3077
    	// and per3 ≈ 0.2308, which sum to 1.
    	float per2     =  1.0f / (1f + currentInfo.FirstStandoff/ currentInfo.FirstWin  +  currentInfo.FirstStandoff / currentInfo.FirstLose)  ;
    	float per3     =  1.0f / (1f + currentInfo.FirstLose / currentInfo.FirstWin  +   currentInfo.FirstLose /  currentInfo.FirstStandoff) ;
    	
    	// W × per1 equals 1 / (1/W + 1/S + 1/L), the same value whichever outcome is used; with
    	// odds 2, 3 and 4 it is about 0.923, shown as "92.3%".
    	float fristRateFinal = currentInfo.FirstWin * per1;
    	
    	String  firstRate = oneDecimalFormat.format(fristRateFinal*100)  + "%";   
    	
    	//即赔概率
    	float per4  =   1.0f /  ( 1f + currentInfo.Win / currentInfo.Standoff  + currentInfo.Win/ currentInfo.Lose  );
    	// per4 to per6 apply the same formulas as the first row to the current Win, Standoff and
    	// Lose values.
    	float per5  =   1.0f / (1f + currentInfo.Standoff / currentInfo.Win  + currentInfo.Standoff / currentInfo.Lose  );
    	float per6  =   1.0f / (1f + currentInfo.Lose / currentInfo.Win  + currentInfo.Lose / currentInfo.Standoff );
    	
    	// Second-row percentage, computed like the first-row one but from the current odds.
    	float rateFinal = currentInfo.Win * per4;
    	
    	String  rate = oneDecimalFormat.format(rateFinal*100)+"%";   	
		
		// A mode other than 0, 1 or 2 draws nothing, although the values above are still computed.
		if(mode == 0)
		{
			 paint.setColor(FONT_NORMAL_COLOR);
			 String txt = "初";         
		        int x = centerTextX(col0Start, col1Start,  txt);
		        // Baseline that centres the font box in the row: from the row middle go up half
		        // the box height, then subtract top, which is negative (above the baseline), to
		        // move down to the baseline.
		        int y = midpoint(0, 0 + rowHeight) - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top;
		        canvas.drawText(txt, x, y, paint);
		        
		        txt = twoDecimalFormat.format(currentInfo.FirstWin);
		        x = centerTextX(col1Start, col2Start,  txt);
		        canvas.drawText(txt, x, y, paint);

		        txt = twoDecimalFormat.format(currentInfo.FirstStandoff);
		        x = centerTextX(col2Start, col3Start, txt);
		        canvas.drawText(txt, x, y, paint);

		        txt = twoDecimalFormat.format(currentInfo.FirstLose);
		        x = centerTextX(col3Start, col4Start, txt);
		        canvas.drawText(txt, x, y, paint);

		        txt = firstRate;
		        x = centerTextX(col4Start, col5Start,  txt);
		        canvas.drawText(txt, x, y, paint);
		        
		        //======分割线
		        int top = 0 + rowHeight;
		        // The second row occupies the band from rowHeight to twice rowHeight.
		        int bottom = top + rowHeight;
		        
		        txt = "即";
		        x = centerTextX(col0Start, col1Start,  txt);
		        y = midpoint(top, bottom) - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top;
		        canvas.drawText(txt, x, y, paint);
		        
		        txt = twoDecimalFormat.format(currentInfo.Win);
		        // The colour chosen here stays set for the next cell, so every branch, the equal
		        // case included, sets a colour explicitly.
		        if(currentInfo.Win>currentInfo.FirstWin)
		        {
		        	txt = txt + "↑";
		        	paint.setColor(FONT_RED_COLOR);
		        }
		        else if(currentInfo.Win<currentInfo.FirstWin)
		        {
		        	txt = txt + "↓";
		        	paint.setColor(FONT_GREEN_COLOR);
		        }
		        else
		        {
		        	paint.setColor(FONT_NORMAL_COLOR);
		        }
		        x = centerTextX(col1Start, col2Start, txt);
		        canvas.drawText(txt, x, y, paint);

		        txt = twoDecimalFormat.format(currentInfo.Standoff);
		        if(currentInfo.Standoff>currentInfo.FirstStandoff)
		        {
		        	txt = txt + "↑";
		        	paint.setColor(FONT_RED_COLOR);
		        }
		        else if(currentInfo.Standoff<currentInfo.FirstStandoff)
		        {
		        	txt = txt + "↓";
		        	paint.setColor(FONT_GREEN_COLOR);
		        }
		        else
		        {
		        	paint.setColor(FONT_NORMAL_COLOR);
		        }
		        x = centerTextX(col2Start, col3Start, txt);
		        canvas.drawText(txt, x, y, paint);
		        
		        txt = twoDecimalFormat.format(currentInfo.Lose);
		        if(currentInfo.Lose>currentInfo.FirstLose)
		        {
		        	txt = txt + "↑";
		        	paint.setColor(FONT_RED_COLOR);
		        }
		        else if(currentInfo.Lose<currentInfo.FirstLose)
		        {
		        	txt = txt + "↓";
		        	paint.setColor(FONT_GREEN_COLOR);
		        }
		        else
		        {
		        	paint.setColor(FONT_NORMAL_COLOR);
		        }
		        x = centerTextX(col3Start, col4Start, txt);
		        canvas.drawText(txt, x, y, paint);
		        
		        // Reset needed because the previous cell may have left the paint red or green.
		        paint.setColor(FONT_NORMAL_COLOR);
		        txt = rate;
		        x = centerTextX(col4Start, col5Start, txt);
		        canvas.drawText(txt, x, y, paint);
		}
		else if(mode == 1)
		{
	        // Mode 1 fills both rows with percentages from the probability formulas instead of raw
	        // odds; the last column keeps the same percentages as mode 0.
	        paint.setColor(FONT_NORMAL_COLOR);
	        String txt = "初";           
	        int x = centerTextX(col0Start, col1Start, txt);
	        int y = midpoint(0, 0 + rowHeight) - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top;
	        canvas.drawText(txt, x, y, paint);
	        
	        txt = oneDecimalFormat.format(per1*100) + "%";
	        x = centerTextX(col1Start, col2Start, txt);
	        canvas.drawText(txt, x, y, paint);

	        txt = oneDecimalFormat.format(per2*100) + "%";
	        x = centerTextX(col2Start, col3Start, txt);
	        canvas.drawText(txt, x, y, paint);

	        txt = oneDecimalFormat.format(per3*100) + "%";
	        x = centerTextX(col3Start, col4Start, txt);
	        canvas.drawText(txt, x, y, paint);

	        txt = firstRate;
	        x = centerTextX(col4Start, col5Start, txt);
	        canvas.drawText(txt, x, y, paint);
	        
	        int top = 0 + rowHeight;
	        int bottom = top + rowHeight;
	        
	        txt = "即";
	        x = centerTextX(col0Start, col1Start, txt);
	        y = midpoint(top, bottom) - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top;
	        canvas.drawText(txt, x, y, paint);
	        
	        txt = oneDecimalFormat.format(per4*100) + "%";
	        // Compares the current probability with the initial one for the same outcome; per4
	        // above per1 means that outcome's implied chance rose.
	        if(per4>per1)
	        {
	        	txt = oneDecimalFormat.format(per4*100)+  "%↑";
	        	paint.setColor(FONT_RED_COLOR);
	        }
	        else if(per4<per1)
	        {
	        	txt = oneDecimalFormat.format(per4*100)+  "%↓";
	        	paint.setColor(FONT_GREEN_COLOR);
	        }
	        else
	        {
	        	paint.setColor(FONT_NORMAL_COLOR);
	        }
	        x = centerTextX(col1Start, col2Start, txt);
	        canvas.drawText(txt, x, y, paint);

	        txt = oneDecimalFormat.format(per5*100) + "%";
	        if(per5>per2)
	        {
	        	txt = oneDecimalFormat.format(per5*100) +  "%↑";
	        	paint.setColor(FONT_RED_COLOR);
	        }
	        else if(per5 < per2)
	        {
	        	txt = oneDecimalFormat.format(per5*100)+  "%↓";
	        	paint.setColor(FONT_GREEN_COLOR);
	        }
	        else
	        {
	        	paint.setColor(FONT_NORMAL_COLOR);
	        }
	        x = centerTextX(col2Start, col3Start, txt);
	        canvas.drawText(txt, x, y, paint);
	        
	        txt = oneDecimalFormat.format(per6*100) + "%";
	        if(per6> per3)
	        {
	        	txt = oneDecimalFormat.format(per6*100) +  "%↑";
	        	paint.setColor(FONT_RED_COLOR);
	        }
	        else if(per6 < per3)
	        {
	        	txt = oneDecimalFormat.format(per6*100)+  "%↓";
	        	paint.setColor(FONT_GREEN_COLOR);
	        }
	        else
	        {
	        	paint.setColor(FONT_NORMAL_COLOR);
	        }
	        x = centerTextX(col3Start, col4Start, txt);
	        canvas.drawText(txt, x, y, paint);
	        
	        paint.setColor(FONT_NORMAL_COLOR);
	        txt = rate;
	        x = centerTextX(col4Start, col5Start, txt);
	        canvas.drawText(txt, x, y, paint);
		}
		else if(mode == 2)
		{
			 // Mode 2 derives its probabilities from previousInfo's odds, using the same formulas
			 // as per1 to per6.
			 float o1     =  1.0f / (1f + previousInfo.FirstWin/previousInfo.FirstStandoff  +  previousInfo.FirstWin/previousInfo.FirstLose)  ;
		    	float o2     =  1.0f / (1f + previousInfo.FirstStandoff/previousInfo.FirstWin  +  previousInfo.FirstStandoff/previousInfo.FirstLose)  ;
		    	float o3     =  1.0f / (1f + previousInfo.FirstLose/previousInfo.FirstWin  +   previousInfo.FirstLose/previousInfo.FirstStandoff) ;
		    	
		    	float o4  =   1.0f /  ( 1f + previousInfo.Win/previousInfo.Standoff  + previousInfo.Win/previousInfo.Lose  );
		    	float o5  =   1.0f / (1f + previousInfo.Standoff/previousInfo.Win  + previousInfo.Standoff/previousInfo.Lose  );
		    	float o6  =   1.0f / (1f + previousInfo.Lose /previousInfo.Win  + previousInfo.Lose /previousInfo.Standoff );
			
			// Each probability is replaced by currentInfo's odds for the same outcome times that
			// probability. With previous initial odds 2, 3 and 4 and a current FirstWin of 2.2, o1
			// = 2.2 × 0.4615 ≈ 1.015. The arrows below compare these products.
			o1 = currentInfo.FirstWin * o1;
			o2 = currentInfo.FirstStandoff * o2;
			o3 = currentInfo.FirstLose * o3;
			o4 = currentInfo.Win * o4;
			o5 = currentInfo.Standoff * o5;
			o6 = currentInfo.Lose * o6;
			
	        paint.setColor(FONT_NORMAL_COLOR);
	        String txt = "初";           
	        int x = centerTextX(col0Start, col1Start, txt);
	        int y = midpoint(0, 0 + rowHeight) - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top;
	        canvas.drawText(txt, x, y, paint);
	        
	        txt = twoDecimalFormat.format(o1);
	        x = centerTextX(col1Start, col2Start,  txt);
	        canvas.drawText(txt, x, y, paint);

	        txt = twoDecimalFormat.format(o2);
	        x = centerTextX(col2Start, col3Start,  txt);
	        canvas.drawText(txt, x, y, paint);

	        txt = twoDecimalFormat.format(o3);
	        x = centerTextX(col3Start, col4Start, txt);
	        canvas.drawText(txt, x, y, paint);

	        // In every mode the last column shows currentInfo's percentages, not values from
	        // previousInfo.
	        txt = firstRate;
	        x = centerTextX(col4Start, col5Start, txt);
	        canvas.drawText(txt, x, y, paint);
	        
	        int top = 0 + rowHeight;
	        int bottom = top + rowHeight;
	        
	        txt = "即";
	        x = centerTextX(col0Start, col1Start, txt);
	        y = midpoint(top, bottom) - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top;
	        canvas.drawText(txt, x, y, paint);
	        
	        txt = twoDecimalFormat.format(o4);
	        if(o4>o1)
	        {
	        	txt = txt + "↑";
	        	paint.setColor(FONT_RED_COLOR);
	        }
	        else if(o4<o1)
	        {
	        	txt = txt + "↓";
	        	paint.setColor(FONT_GREEN_COLOR);
	        }
	        else
	        {
	        	paint.setColor(FONT_NORMAL_COLOR);
	        }
	        x = centerTextX(col1Start, col2Start, txt);
	        canvas.drawText(txt, x, y, paint);

	        txt = twoDecimalFormat.format(o5);
	        if(o5>o2)
	        {
	        	txt = txt + "↑";
	        	paint.setColor(FONT_RED_COLOR);
	        }
	        else if(o5<o2)
	        {
	        	txt = txt + "↓";
	        	paint.setColor(FONT_GREEN_COLOR);
	        }
	        else
	        {
	        	paint.setColor(FONT_NORMAL_COLOR);
	        }
	        x = centerTextX(col2Start, col3Start, txt);
	        canvas.drawText(txt, x, y, paint);
	        
	        txt = twoDecimalFormat.format(o6);
	        if(o6 > o3 )
	        {
	        	txt = txt + "↑";
	        	paint.setColor(FONT_RED_COLOR);
	        }
	        else if(o6 < o3 )
	        {
	        	txt = txt + "↓";
	        	paint.setColor(FONT_GREEN_COLOR);
	        }
	        else
	        {
	        	paint.setColor(FONT_NORMAL_COLOR);
	        }
	        x = centerTextX(col3Start, col4Start, txt);
	        canvas.drawText(txt, x, y, paint);
	        
	        paint.setColor(FONT_NORMAL_COLOR);
	        txt = rate;
	        x = centerTextX(col4Start, col5Start, txt);
	        canvas.drawText(txt, x, y, paint);
		}
		
	}

}
