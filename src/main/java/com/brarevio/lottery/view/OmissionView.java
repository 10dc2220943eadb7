/*
 * Draws a fixed three-row omission table for three digit positions: a title row, a header row
 * labelled 百位, 十位 and 个位, and a data row. The constructor scales sizes by the screen density,
 * reads the colours and fixes the view height at three rows. onDraw then lays out a narrow label
 * column plus three columns across the screen width, and draws into each column a ball with the
 * Ball text, a "遗漏N期" count and a bar. The bars are sized against the largest of the three counts,
 * so each bar's length depends on the other two. The single Paint is shared, and its colour is set
 * again before each drawing step.
 */
package com.brarevio.lottery.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.brarevio.lottery.R;
import com.brarevio.lottery.model.OpenOmssionballsModel;
import com.brarevio.lottery.uitl.AppUtils;

import java.util.ArrayList;

/**
 * 百位、十位、个位遗漏
 */
public final class OmissionView extends View {
    /**
     * Density factor that multiplies the unscaled sizes; for example, 3.0 turns rowHeight 30 into
     * 90 px and the text size 12 into 36.
     */
    float scale = 1.0F; //显示大小
    int rowHeight = 30; // 每行的高度
    int ballRadius = 11; // 球体的半径
    int viewHeight = 90; // 布局的高度
    /**
     * Never multiplied by scale, so the ball's offset from the cell centre stays 10 px on every
     * density.
     */
    int padding = 10; // 文本的Padding
    int spare = 0;
    int screenWidth = 0;//屏幕大小

    int leftX = 0;//原点
    int col1X = 0;//第1条竖线
    int col2X = 0;//第2条竖线
    int col3X = 0;//第3条竖线
    int rightX = 0;//右边

    /**
     * onDraw reads indexes 0, 1 and 2 as hundreds, tens and units and parses each Count as an int,
     * so the list needs at least three entries.
     */
    ArrayList<OpenOmssionballsModel> omissions;
    int textColor = 0;//字体颜色
    int lineColor = 0;//横线，竖线，矩形颜色
    int ballColor = 0;//遗漏球体颜色
    int accentColor = 0;//文字强调色
    int bgColor = 0;// 背景色

    Paint paint; //画笔
    Paint.FontMetricsInt fontMetrics;//测量字体尺寸

    private Context context;

    /**
     * 构造函数，初始化画笔
     *
     * @param omissions 百位、十位、个位的遗漏数据
     */
    public OmissionView(Context context, ArrayList<OpenOmssionballsModel> omissions) {
        super(context);

        this.omissions = omissions;
        this.context = context;

        //设置值
        scale = AppUtils.getDensity(context);
        screenWidth = AppUtils.getScreenWidth(context);
        // Scaled in place, which relies on the field initialisers holding the unscaled values when
        // the constructor runs.
        rowHeight = (int) (rowHeight * scale);
        ballRadius = (int) (ballRadius * scale);

        //初始化画笔
        paint = new Paint();
        paint.setTextSize(12 * scale);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(1);
        // Read after setTextSize so the metrics match the drawn text; onDraw uses them to centre
        // every text line vertically in its row.
        fontMetrics = paint.getFontMetricsInt();

        //画笔重要属性
        textColor = context.getResources().getColor(R.color.gray_title);
        lineColor = context.getResources().getColor(R.color.gray_normal);
        ballColor = context.getResources().getColor(R.color.color_red);
        accentColor = context.getResources().getColor(R.color.color_blue);
        bgColor = context.getResources().getColor(R.color.transparent);

        //设置布局
        viewHeight = rowHeight * 3;
        // The width fills the parent and the height is exactly three rows, which matches the three
        // horizontal lines onDraw draws.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, viewHeight);
        setLayoutParams(layoutParams);
    }

    /**
     * Midpoint of a and b truncated to int; for example, centerOf(30, 60) is 45.
     */
    private static int centerOf(float a, float b) {
        return (int) ((b - a) / 2 + a);
    }

    /**
     * Returns the left x at which text, measured with the paint's current text size, sits centred
     * between a and b; for example, a 40-px string in 90..420 starts at 235.
     */
    private int textX(float a, float b, String text) {
        return (int) ((b - a) / 2 + a - paint.measureText(text) / 2);
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        canvas.drawColor(bgColor);

        // With no data only the background is drawn; a non-null list still needs three items, or
        // get() throws.
        if (omissions == null) return;

        // Columns are based on the screen width, not the view's measured width. For example, at
        // width 1080 and scale 3 the label column is 0..90, the three cells get 330 each, and the
        // lines fall at 90, 420 and 750.
        int width = (int) ((screenWidth - 30 * scale) / 3);

        //原点
        leftX = 0;
        col1X = (int) (30 * scale);
        col2X = col1X + width;
        col3X = col2X + width;
        rightX = screenWidth;

        //横线、竖线区
        paint.setColor(lineColor);
        canvas.drawLine(leftX, rowHeight * 1, rightX, rowHeight * 1, paint);//横线
        canvas.drawLine(leftX, rowHeight * 2, rightX, rowHeight * 2, paint);//横线
        // Drawn one pixel above the bottom so the line falls inside the three-row height rather
        // than on its outer edge.
        canvas.drawLine(leftX, rowHeight * 3 - 1, rightX, rowHeight * 3 - 1, paint);//横线

        canvas.drawLine(col1X, rowHeight, col1X, rowHeight * 3, paint);//竖线
        canvas.drawLine(col2X, rowHeight, col2X, rowHeight * 3, paint);//竖线
        canvas.drawLine(col3X, rowHeight, col3X, rowHeight * 3, paint);//竖线

        //标题文字区
        paint.setColor(textColor);
        // Vertical centring: start at the row centre, move up half the font box, then move down by
        // -top, because top is negative. For example, row 0..90 with top -38 and bottom 10 gives
        // 45 - 24 + 38 = 59 as the baseline.
        canvas.drawText("遗漏", textX(leftX, rightX, "遗漏"), centerOf(0, rowHeight) - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top, paint);

        int upper = rowHeight;

        //百十个位数据
        paint.setColor(accentColor);
        canvas.drawText("百位", textX(col1X, col2X, "百位"), centerOf(upper, upper + rowHeight) - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top, paint);

        paint.setColor(accentColor);
        canvas.drawText("十位", textX(col2X, col3X, "十位"), centerOf(upper, upper + rowHeight) - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top, paint);

        paint.setColor(accentColor);
        canvas.drawText("个位", textX(col3X, rightX, "个位"), centerOf(upper, upper + rowHeight) - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top, paint);

        upper = upper + rowHeight;

        //“遗漏”数据
        paint.setColor(textColor);
        canvas.drawText("遗漏", textX(leftX, col1X, "遗漏"), centerOf(upper, upper + rowHeight) - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top, paint);

        //解析遗漏数据
        OpenOmssionballsModel baiBalls = omissions.get(0);
        OpenOmssionballsModel shiBalls = omissions.get(1);
        OpenOmssionballsModel geBalls = omissions.get(2);

        // parseInt throws NumberFormatException when a Count is not a decimal integer, which stops
        // the rest of the draw.
        int baiCount = Integer.parseInt(baiBalls.Count);
        int shiCount = Integer.parseInt(shiBalls.Count);
        int geCount = Integer.parseInt(geBalls.Count);

        // Largest of the three counts, used as the common denominator for all three bars.
        int maxCount = 0;
        if (baiCount > maxCount) maxCount = baiCount;
        if (shiCount > maxCount) maxCount = shiCount;
        if (geCount > maxCount) maxCount = geCount;

        //百位球和计数
        paint.setColor(ballColor);
        // The ball centre sits one radius plus padding to the left of the cell centre, which
        // leaves the right half for the count text; for example, cell 90..420 with radius 33 gives
        // 255 - 33 - 10 = 212.
        int bai = col1X + ((col2X - col1X) / 2) - ballRadius - padding;
        canvas.drawCircle(bai, upper + rowHeight / 2, ballRadius, paint);//球

        paint.setColor(Color.WHITE);
        String baiString = baiBalls.Ball;
        canvas.drawText(baiString, textX(bai - ballRadius, bai + ballRadius, baiString), centerOf(upper, upper + rowHeight) - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top, paint);

        paint.setColor(textColor);
        // x is the cell centre and Paint aligns text left by default, so the count text starts in
        // the middle of the cell, to the right of the ball.
        canvas.drawText("遗漏" + baiBalls.Count + "期", col1X + ((col2X - col1X) / 2), centerOf(upper, upper + rowHeight) - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top, paint);

        //条形图
        Rect myRect = new Rect();
        myRect.left = col1X + ((col2X - col1X) / 2);
        // The bar is a 5-px strip between 10 and 5 px above the row bottom; these offsets are not
        // scaled.
        myRect.top = upper + rowHeight - 10;
        myRect.right = myRect.left + ((col2X - col1X) / 3);
        myRect.bottom = upper + rowHeight - 5;
        paint.setColor(lineColor);
        canvas.drawRect(myRect, paint);

        // Fill fraction against the largest count, capped at 1; for example, counts 4, 8 and 2
        // give 0.5, 1 and 0.25.
        float rate = ((float) baiCount / (float) maxCount);
        rate = rate >= 1 ? 1 : rate;

        myRect.left = col1X + ((col2X - col1X) / 2);
        myRect.top = upper + rowHeight - 10;
        // The track length is integer-divided before the multiply: 330 / 3 = 110, and 110 * 0.5 =
        // 55 px of fill.
        myRect.right = (int) (myRect.left + ((col2X - col1X) / 3 * rate));
        myRect.bottom = upper + rowHeight - 5;
        paint.setColor(ballColor);
        canvas.drawRect(myRect, paint);

        //十位球和计数
        paint.setColor(ballColor);
        // Same layout as the hundreds column, moved into the col2X..col3X cell.
        int shi = col2X + ((col3X - col2X) / 2) - ballRadius - padding;
        canvas.drawCircle(shi, upper + rowHeight / 2, ballRadius, paint);//球

        paint.setColor(Color.WHITE);
        String shiString = shiBalls.Ball;
        canvas.drawText(shiString, textX(shi - ballRadius, shi + ballRadius, shiString), centerOf(upper, upper + rowHeight) - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top, paint);

        paint.setColor(textColor);
        canvas.drawText("遗漏" + shiBalls.Count + "期", col2X + ((col3X - col2X) / 2), centerOf(upper, upper + rowHeight) - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top, paint);

        //条形图
        myRect.left = col2X + ((col3X - col2X) / 2);
        myRect.top = upper + rowHeight - 10;
        myRect.right = myRect.left + ((col3X - col2X) / 3);
        myRect.bottom = upper + rowHeight - 5;
        paint.setColor(lineColor);
        canvas.drawRect(myRect, paint);

        rate = ((float) shiCount / (float) maxCount);
        rate = rate >= 1 ? 1 : rate;

        myRect.left = col2X + ((col3X - col2X) / 2);
        myRect.top = upper + rowHeight - 10;
        myRect.right = (int) (myRect.left + ((col3X - col2X) / 3 * rate));
        myRect.bottom = upper + rowHeight - 5;
        paint.setColor(ballColor);
        canvas.drawRect(myRect, paint);

        //个位球和计数
        paint.setColor(ballColor);
        // The units cell runs to rightX, so any pixels lost by rounding width end up in this last
        // cell.
        int ge = col3X + ((rightX - col3X) / 2) - ballRadius - padding;
        canvas.drawCircle(ge, upper + rowHeight / 2, ballRadius, paint);//球

        //个位球文字
        paint.setColor(Color.WHITE);
        String geString = geBalls.Ball;
        canvas.drawText(geString, textX(ge - ballRadius, ge + ballRadius, geString), centerOf(upper, upper + rowHeight) - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top, paint);

        //计数
        paint.setColor(textColor);
        canvas.drawText("遗漏" + geBalls.Count + "期", col3X + ((rightX - col3X) / 2), centerOf(upper, upper + rowHeight) - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top, paint);

        //条形图
        myRect.left = col3X + ((rightX - col3X) / 2);
        myRect.top = upper + rowHeight - 10;
        myRect.right = myRect.left + ((rightX - col3X) / 3);
        myRect.bottom = upper + rowHeight - 5;
        paint.setColor(lineColor);
        canvas.drawRect(myRect, paint);

        rate = ((float) geCount / (float) maxCount);
        rate = rate >= 1 ? 1 : rate;

        myRect.left = col3X + ((rightX - col3X) / 2);
        myRect.top = upper + rowHeight - 10;
        myRect.right = (int) (myRect.left + ((rightX - col3X) / 3 * rate));
        myRect.bottom = upper + rowHeight - 5;
        paint.setColor(ballColor);
        canvas.drawRect(myRect, paint);
    }
}
