/*
 * Draws a dark chart of recent omission values as a line through the recent points, with
 * horizontal lines for the historical average and the past maximum and their labels on the right.
 * setData copies the recent list, appends the current omission and drops the first entry, so the
 * last point is the current value. onDraw scales every value against the largest of current,
 * average and past maximum, putting that value at the top of a 100dp plot and zero on the
 * baseline. When there is no recent data, it shows a centred empty-state text instead.
 */
package com.brarevio.lottery.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.brarevio.lottery.model.AllOmissionModel;
import com.brarevio.lottery.model.AllOmissionRecentModel;
import com.brarevio.lottery.uitl.AppUtils;

import java.util.ArrayList;

public class DrawOmissionRecentChartView extends View{
	private Paint dashedPaint, ringPaint, dotPaint, valueLinePaint,gridPaint, avgLinePaint,
			maxLinePaint, emptyTextPaint, valueTextPaint, avgTextPaint,
			currentTextPaint, maxTextPaint;
	private Path linePath;
	private float viewWidth = 0, viewHeight = 0;
	private Paint.FontMetricsInt fontMetrics;
	private Context context;
	
	private int textHeight;
	/**
	 * Width of the average label measured on a four-digit sample; it is reserved at the right when
	 * spacing the points.
	 */
	private int avgTextWidth;

	private ArrayList<AllOmissionRecentModel> recentList;
	private int maxValue, recentMax;
	
	public DrawOmissionRecentChartView(Context context)
	{
		super(context);
		this.context = context;
		initPaints();
		
	}
	
	public DrawOmissionRecentChartView(Context context, AttributeSet attributes) {
		super(context, attributes);
		this.context = context;
		initPaints();
	}
	
	private void initPaints() {
		linePath = new Path();
		linePath.setFillType(Path.FillType.EVEN_ODD);
		
		dotPaint = new Paint();
		dotPaint.setAntiAlias(true);
		dotPaint.setColor(0xffed912d);
		
		ringPaint = new Paint();
		ringPaint.setColor(0xffed912d);
		ringPaint.setStrokeWidth(AppUtils.dpToPx(getContext(), 1F));
		ringPaint.setAntiAlias(true);
		ringPaint.setStyle(Paint.Style.STROKE);
		
		dashedPaint = new Paint();
		dashedPaint.setColor(0xffed912d);
		dashedPaint.setStrokeWidth(AppUtils.dpToPx(getContext(), 1F));
		dashedPaint.setAntiAlias(true);
		dashedPaint.setStyle(Paint.Style.STROKE);
		
		valueLinePaint = new Paint();
		valueLinePaint.setColor(0xffed912d);
		valueLinePaint.setAntiAlias(true);
		valueLinePaint.setStrokeWidth(AppUtils.dpToPx(getContext(), 1F));
		valueLinePaint.setStyle(Paint.Style.FILL);
		
		gridPaint = new Paint();
		gridPaint.setColor(0xff424447);
		gridPaint.setAntiAlias(true);
		gridPaint.setStrokeWidth(AppUtils.dpToPx(getContext(), 1F));
		gridPaint.setStyle(Paint.Style.FILL);
		
		avgLinePaint = new Paint();
		avgLinePaint.setColor(0xff04ad98);
		avgLinePaint.setAntiAlias(true);
		avgLinePaint.setStrokeWidth(AppUtils.dpToPx(getContext(), 1F));
		avgLinePaint.setStyle(Paint.Style.FILL);
		
		maxLinePaint = new Paint();
		maxLinePaint.setColor(0xffef634d);
		maxLinePaint.setAntiAlias(true);
		maxLinePaint.setStrokeWidth(AppUtils.dpToPx(getContext(), 1F));
		maxLinePaint.setStyle(Paint.Style.FILL);
		
		emptyTextPaint = new Paint();
		emptyTextPaint.setAntiAlias(true);
		emptyTextPaint.setColor(0xffbbbbbb);
		emptyTextPaint.setTextSize(AppUtils.dpToPx(getContext(), 12F));
		
		valueTextPaint = new Paint();
		valueTextPaint.setAntiAlias(true);
		valueTextPaint.setColor(0xffed912d);
		valueTextPaint.setTextSize(AppUtils.dpToPx(getContext(), 12F));
		
		avgTextPaint = new Paint();
		avgTextPaint.setAntiAlias(true);
		avgTextPaint.setColor(0xff04ad98);
		avgTextPaint.setTextSize(AppUtils.dpToPx(getContext(), 12F));
		
		maxTextPaint = new Paint();
		maxTextPaint.setAntiAlias(true);
		maxTextPaint.setColor(0xffef634d);
		maxTextPaint.setTextSize(AppUtils.dpToPx(getContext(), 12F));
		
		currentTextPaint = new Paint();
		currentTextPaint.setAntiAlias(true);
		currentTextPaint.setColor(0xffed912d);
		currentTextPaint.setTextSize(AppUtils.dpToPx(getContext(), 12F));
		
		// Dashes of 6 px with 6 px gaps make the leader path and the ring around the last point
		// dashed.
		dashedPaint.setPathEffect(new DashPathEffect(new float[] { 6, 6, 6, 6 }, 1));
		ringPaint.setPathEffect(new DashPathEffect(new float[]{6, 6, 6, 6}, 1));
		
		fontMetrics = avgTextPaint.getFontMetricsInt();
		textHeight = fontMetrics.descent - fontMetrics.ascent;
		avgTextWidth = (int) avgTextPaint.measureText("历史平均 0000");
	}

	private static int midX(float x1, float x2) {
		return (int) (x1 + (x2 - x1) / 2F);
	}

	private static int midY(float y1, float y2) {
		return (int) (y1 + (y2 - y1) / 2F);
	}
	
	private AllOmissionModel omissionModel;
	public final void setData(AllOmissionModel model)
	{
		omissionModel = model;
		// Cleared first, so a missing or empty recent10 makes onDraw show the empty-state text.
		recentList = null;
		if(model.recent10 != null && model.recent10.size() > 0)
		{
			recentList = new ArrayList<AllOmissionRecentModel>();
			recentList.addAll(model.recent10);
			// The current omission is appended and the first entry removed, so the list keeps its
			// size; for example, ten values become the last nine plus curo.
			AllOmissionRecentModel tmpModel = new AllOmissionRecentModel();
			tmpModel.val = model.curo;
			recentList.add(tmpModel);
			recentList.remove(0);
		}
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		float boundary = 0F;
		canvas.drawColor(0xff32353a);
		linePath.reset();
		float density = 0;
		density = AppUtils.getDensity(context);
		float chartHeight = 100 * density;

		viewWidth = this.getWidth();
		viewHeight = this.getHeight();

		if (recentList != null && recentList.size() > 0) {
			
			recentMax = 0;
			// The loop stops before the last entry, so recentMax covers only past values, not the
			// appended current one.
			for(int i=0; i<recentList.size() - 1; i++) {
				recentMax = recentList.get(i).val>recentMax ? recentList.get(i).val : recentMax;
			}
			// maxValue is the largest of current, average and past maximum, so every line fits
			// below the top of the plot.
			maxValue = omissionModel.curo>omissionModel.avgo ? omissionModel.curo : omissionModel.avgo;
			maxValue = maxValue>recentMax ? maxValue : recentMax;
			// 每单位遗漏值对应的高度
			float interval = chartHeight / maxValue;
			int halfTexHeight = textHeight / 2;
			// Nine gaps span the points, leaving 30 px on each side plus the label width,
			// truncated to whole px. Example: width 1080 and label width 240 give (1080 - 240 -
			// 60) / 9 = 86.
			float intervalX = (int) ((viewWidth - avgTextWidth - 2*30)/9);
			
			// Labels start 20 px right of the last point's x, which is 30 + 9 * intervalX; that is
			// 824 in the example.
			float leftDescribsBegin = 20 + (30 + 9 * intervalX);
			// 绘制基准线
			canvas.drawLine(0, chartHeight + halfTexHeight, viewWidth,
					chartHeight + halfTexHeight, gridPaint);
			//绘制历史平均
			float avgLineY = interval * (maxValue - omissionModel.avgo);
			// Reference lines end 15 px past the last point's x.
			canvas.drawLine(0, avgLineY + halfTexHeight, 9*intervalX+15*3,
					avgLineY + halfTexHeight, avgLinePaint);
			//绘制描述（此处先画线在画描述，保证线在描述之下）
			canvas.drawText("历史平均 " + omissionModel.avgo, leftDescribsBegin,
					avgLineY + halfTexHeight + AppUtils.dpToPx(context, 4), avgTextPaint);
			//绘制最大遗漏
			float maxLineY = interval * (maxValue - recentMax);
			canvas.drawLine(0, maxLineY + halfTexHeight, 9*intervalX+15*3,
					maxLineY + halfTexHeight, maxLinePaint);
			canvas.drawText("十次最大 " + recentMax, leftDescribsBegin,
					maxLineY + halfTexHeight + AppUtils.dpToPx(context, 4), maxTextPaint);

			float recentLineY = 0;
			// Each pass draws point i's value at 124dp, the segment to point i+1, and a dot at
			// point i. The last point gets no value text here; the current-omission label on the
			// right shows it.
			for (int i = 0; i < recentList.size() - 1; i++) {
					float lineBeginx = intervalX * i + 30,
							lineBeginy = (maxValue - recentList.get(i).val)
									* interval + halfTexHeight,
							lineEndx = intervalX * (i + 1) + 30,
							lineEndy = (maxValue - recentList.get(i + 1).val)
									* interval + halfTexHeight;
					// Ends as the y of the last point; with a single entry the loop does not run
					// and it stays 0.
					recentLineY = lineEndy;
					canvas.drawText(String.valueOf(recentList.get(i).val),
							20 + intervalX * i, AppUtils.dpToPx(context, 124), valueTextPaint);
					canvas.drawLine(lineBeginx,
							lineBeginy,
							lineEndx,
							lineEndy,
							valueLinePaint);
					canvas.drawCircle(lineBeginx, lineBeginy,
							AppUtils.dpToPx(context, 2), dotPaint);
			}
			//在交汇点画空心圆
			canvas.drawCircle((intervalX * (recentList.size() - 1)) + 30,
					recentLineY,
					AppUtils.dpToPx(context, 2), dotPaint);
			canvas.drawCircle((intervalX * (recentList.size() - 1)) + 30,
					recentLineY,
					AppUtils.dpToPx(context, 4), ringPaint);
			// The dashed leader runs from just below the last point down to 120dp and then across
			// to the label column, linking the point to the current-omission label on the
			// value-text row.
			linePath.moveTo(intervalX * (recentList.size() - 1) + 30, recentLineY + 10);
			linePath.lineTo(intervalX * (9) + 40, AppUtils.dpToPx(context, 120));
			linePath.lineTo(leftDescribsBegin, AppUtils.dpToPx(context, 120));
			canvas.drawPath(linePath, dashedPaint);
			canvas.drawText("当前遗漏 " + recentList.get(recentList.size() - 1).val, leftDescribsBegin, AppUtils.dpToPx(context, 124), currentTextPaint);
		} else {
			canvas.drawText("暂无数据",
								midX(boundary, viewWidth - boundary) 
								, midY(boundary,  viewHeight - boundary)
							, emptyTextPaint);
		}
	}
}
