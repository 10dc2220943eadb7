/*
 * Draws one province's prize table as a fixed grid: a province name cell on the left, a sales row,
 * a two-row band naming six prize levels with stacked characters, and a row of six values. All
 * figures come from model.data split on '|': field 0 is the sales amount and fields 1 to 6 fill
 * the six value cells. When mode is 0, the constructor adds one row to the height and onDraw first
 * draws a 省份/详情 header, then pushes every later row down one row through upper. Column positions
 * are rebuilt on each draw from the screen width, and the single Paint gets its colour set before
 * each step.
 */
package com.brarevio.lottery.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import com.brarevio.lottery.R;
import com.brarevio.lottery.model.OpenProvincelistModel;
import com.brarevio.lottery.uitl.AppUtils;

public final class ProvinceListView extends View {
    float scale = 1.0F; //显示大小
    int rowHeight = 30; // 每行的高度
    int viewHeight = 90; // 布局的高度
    /**
     * Not scaled, so the sales label starts 10 px right of the first vertical line on every
     * density.
     */
    int textPadding = 10; // 文本的Padding
    int gap = 0;
    int screenWidth = 0;//屏幕宽度

    int originX = 0;//原点
    int col1X = 0;//第1条竖线
    int col2X = 0;//第2条竖线
    int col3X = 0;//第3条竖线
    int col4X = 0;//第4条竖线
    int col5X = 0;//第5条竖线
    int col6X = 0;//第6条竖线
    int rightX = 0;//右边

    int textColor = 0;//字体颜色
    int lineColor = 0;//横线，竖线颜色
    int accentColor = 0;//强调的颜色
    Paint paint; //画笔
    Paint.FontMetricsInt fontMetrics;//测量字体的尺寸

    /**
     * onDraw reads province and a '|'-separated data string with at least seven fields, indexes 0
     * to 6.
     */
    OpenProvincelistModel model;//省份数据
    private Context context;
    /**
     * Any value other than 0 gives the four-row layout without a header.
     */
    int mode;// 为0时绘制标题行

    public ProvinceListView(Context context, OpenProvincelistModel model, int mode) {
        super(context);

        this.model = model;
        this.mode = mode;
        this.context = context;

        //初始化值
        scale = AppUtils.getDensity(context);
        screenWidth = AppUtils.getScreenWidth(context);
        // Only the row height is scaled here; the column offsets are multiplied by scale later, in
        // onDraw.
        rowHeight = (int) (rowHeight * scale);

        //初始化画笔
        paint = new Paint();

        paint.setTextSize(12 * scale);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(1);
        fontMetrics = paint.getFontMetricsInt();

        //画笔重要属性
        textColor = context.getResources().getColor(R.color.gray_title);
        lineColor = context.getResources().getColor(R.color.gray_normal);
        accentColor = context.getResources().getColor(R.color.color_blue);

        //设置布局
        if (this.mode == 0) {
            // The fifth row holds the header, which matches the one-row shift of upper in onDraw
            // for mode 0.
            viewHeight = rowHeight * 5;
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, viewHeight);
            setLayoutParams(layoutParams);
        } else {
            viewHeight = rowHeight * 4;
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, viewHeight);
            setLayoutParams(layoutParams);
        }
    }

    /**
     * Integer midpoint; for example, centerOf(90, 180) is 135.
     */
    private static int centerOf(float a, float b) {
        return (int) ((b - a) / 2 + a);
    }

    /**
     * Left x that centres text between a and b, using the paint's current text size.
     */
    private int textX(float a, float b, String text) {
        return (int) ((b - a) / 2 + a - paint.measureText(text) / 2);
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        // The view is cleared to white before the null check, so a view without a model still
        // shows a white area.
        canvas.drawColor(Color.WHITE);

        if (model == null) return;

        // Regex split on a literal '|'. With fewer than seven fields, the reads below throw
        // ArrayIndexOutOfBoundsException.
        String[] sizeArray = model.data.split("\\|");
        int height = rowHeight;
        int upper = 0;
        originX = 0;
        // Fixed offsets of 60, 30, 30 and 40 scaled units, with the rest of the width split into
        // three. For example, width 1080 at scale 3 gives lines at 180, 270, 360 and 480, then cha
        // 200, so the last two lines fall at 680 and 880.
        col1X = (int) (originX + 60 * scale);
        col2X = (int) (col1X + 30 * scale);
        col3X = (int) (col2X + 30 * scale);
        col4X = (int) (col3X + 40 * scale);
        // Integer division gives any remainder to the last cell, between col6X and rightX.
        int cha = (screenWidth - col4X) / 3;
        col5X = cha + col4X;
        col6X = cha + col5X;
        rightX = screenWidth - 0;



        //竖线区
        paint.setColor(lineColor);
        // Runs the full view height, including the header in mode 0, so it separates the province
        // column from the details in every row.
        canvas.drawLine(col1X, 0, col1X, viewHeight, paint);//竖线1

        // 模式0有标题行
        if (this.mode == 0) {
            //标题

            //横线区
            paint.setColor(lineColor);
            // Top border, drawn only when the header row exists.
            canvas.drawLine(originX, 0, rightX, 0, paint);//横线1

            //标题文字区
            paint.setColor(textColor);
            canvas.drawText("省份", textX(originX, col1X, "省份"), centerOf(0, height) - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top, paint);
            paint.setColor(textColor);
            canvas.drawText("详情", textX(originX, rightX, "详情"), centerOf(0, height) - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top, paint);

            // From here on, every row position adds upper, so in mode 0 the body starts one row
            // lower.
            upper = rowHeight;
        }

        //横线区
        paint.setColor(lineColor);
        canvas.drawLine(originX, rowHeight * 0 + upper, rightX, rowHeight * 0 + upper, paint);//横线0
        canvas.drawLine(col1X, rowHeight * 1 + upper, rightX, rowHeight * 1 + upper, paint);//横线1
        canvas.drawLine(col1X, rowHeight * 3 + upper, rightX, rowHeight * 3 + upper, paint);//横线3
        canvas.drawLine(originX, rowHeight * 4 + upper, rightX, rowHeight * 4 + upper, paint);//横线4

        //第1条竖线数据
        paint.setColor(textColor);
        String provinceCol1 = model.province;
        // Centred between upper and the view bottom, that is, across the whole body below any
        // header.
        canvas.drawText(provinceCol1, textX(originX, col1X, provinceCol1), centerOf(upper, viewHeight) - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top, paint);

        String xiaoliang = "销量: ";
        canvas.drawText(xiaoliang, col1X + textPadding, centerOf(upper, upper + rowHeight) - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top, paint);
        paint.setColor(accentColor);
        // Placed right after the measured width of the label, using the same text size, then drawn
        // in the accent colour with '元' appended.
        canvas.drawText(sizeArray[0] + "元", col1X + textPadding + (int) (paint.measureText(xiaoliang)), centerOf(upper, upper + rowHeight) - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top, paint);


        // upper now marks the top of the two-row prize band; the vertical lines below start here
        // so they leave the sales row undivided.
        upper = upper + rowHeight;

        //竖线区（注意：画竖线时高度少一格）
        paint.setColor(lineColor);
        canvas.drawLine(col2X, upper, col2X, viewHeight, paint);//竖线2
        canvas.drawLine(col3X, upper, col3X, viewHeight, paint);//竖线3
        canvas.drawLine(col4X, upper, col4X, viewHeight, paint);//竖线4
        canvas.drawLine(col5X, upper, col5X, viewHeight, paint);//竖线5
        canvas.drawLine(col6X, upper, col6X, viewHeight, paint);//竖线6

        //位置区数据
        String one = "一";
        String deng = "等";
        String jiang = "奖";
        paint.setColor(textColor);
        // The two-row band is cut into thirds so each prize label reads top to bottom: the level
        // character, then 等, then 奖. With rowHeight 90, the thirds are 0..60, 60..120 and 120..180
        // below upper.
        canvas.drawText(one, textX(col1X, col2X, one), centerOf(upper, rowHeight * 2 / 3 + upper) - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top, paint);
        canvas.drawText("二", textX(col2X, col3X, "二"), centerOf(upper, rowHeight * 2 / 3 + upper) - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top, paint);
        canvas.drawText("三", textX(col3X, col4X, "三"), centerOf(upper, rowHeight * 2 / 3 + upper) - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top, paint);
        canvas.drawText("四", textX(col4X, col5X, "四"), centerOf(upper, rowHeight * 2 / 3 + upper) - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top, paint);
        canvas.drawText("五", textX(col5X, col6X, "五"), centerOf(upper, rowHeight * 2 / 3 + upper) - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top, paint);
        canvas.drawText("六", textX(col6X, rightX, "六"), centerOf(upper, rowHeight * 2 / 3 + upper) - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top, paint);

        paint.setColor(textColor);
        // rowHeight * 2 * 2 / 3 is evaluated left to right as (rowHeight * 4) / 3, for example 120
        // for 90, which is the boundary between the middle and bottom thirds.
        canvas.drawText(deng, textX(col1X, col2X, deng), centerOf(upper + rowHeight * 2 / 3, upper + rowHeight * 2 * 2 / 3) - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top, paint);
        canvas.drawText(deng, textX(col2X, col3X, deng), centerOf(upper + rowHeight * 2 / 3, upper + rowHeight * 2 * 2 / 3) - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top, paint);
        canvas.drawText(deng, textX(col3X, col4X, deng), centerOf(upper + rowHeight * 2 / 3, upper + rowHeight * 2 * 2 / 3) - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top, paint);
        canvas.drawText(deng, textX(col4X, col5X, deng), centerOf(upper + rowHeight * 2 / 3, upper + rowHeight * 2 * 2 / 3) - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top, paint);
        canvas.drawText(deng, textX(col5X, col6X, deng), centerOf(upper + rowHeight * 2 / 3, upper + rowHeight * 2 * 2 / 3) - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top, paint);
        canvas.drawText(deng, textX(col6X, rightX, deng), centerOf(upper + rowHeight * 2 / 3, upper + rowHeight * 2 * 2 / 3) - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top, paint);

        paint.setColor(textColor);
        canvas.drawText(jiang, textX(col1X, col2X, jiang), centerOf(upper + rowHeight * 2 * 2 / 3, upper + rowHeight * 2) - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top, paint);
        canvas.drawText(jiang, textX(col2X, col3X, jiang), centerOf(upper + rowHeight * 2 * 2 / 3, upper + rowHeight * 2) - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top, paint);
        canvas.drawText(jiang, textX(col3X, col4X, jiang), centerOf(upper + rowHeight * 2 * 2 / 3, upper + rowHeight * 2) - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top, paint);
        canvas.drawText(jiang, textX(col4X, col5X, jiang), centerOf(upper + rowHeight * 2 * 2 / 3, upper + rowHeight * 2) - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top, paint);
        canvas.drawText(jiang, textX(col5X, col6X, jiang), centerOf(upper + rowHeight * 2 * 2 / 3, upper + rowHeight * 2) - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top, paint);
        canvas.drawText(jiang, textX(col6X, rightX, jiang), centerOf(upper + rowHeight * 2 * 2 / 3, upper + rowHeight * 2) - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top, paint);

        //数字区
        paint.setColor(textColor);
        String one1 = sizeArray[1];
        // The value row lies between upper plus two rows and upper plus three rows, the last row
        // of the body; field i goes under prize level i.
        canvas.drawText(one1, textX(col1X, col2X, one1), centerOf(upper + rowHeight * 2, upper + rowHeight * 3) - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top, paint);

        String two = sizeArray[2];
        canvas.drawText(two, textX(col2X, col3X, two), centerOf(upper + rowHeight * 2, upper + rowHeight * 3) - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top, paint);

        String three = sizeArray[3];
        canvas.drawText(three, textX(col3X, col4X, three), centerOf(upper + rowHeight * 2, upper + rowHeight * 3) - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top, paint);

        String four = sizeArray[4];
        canvas.drawText(four, textX(col4X, col5X, four), centerOf(upper + rowHeight * 2, upper + rowHeight * 3) - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top, paint);

        String five = sizeArray[5];
        canvas.drawText(five, textX(col5X, col6X, five), centerOf(upper + rowHeight * 2, upper + rowHeight * 3) - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top, paint);

        String six = sizeArray[6];
        canvas.drawText(six, textX(col6X, rightX, six), centerOf(upper + rowHeight * 2, upper + rowHeight * 3) - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top, paint);

    }
}
