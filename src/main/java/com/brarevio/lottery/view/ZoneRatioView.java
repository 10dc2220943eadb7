/*
 * Shows how a set of numbers splits across three zones and between odd and even, as two charts of
 * adjoining bars. The constructor stores data and mode, then init scales sizes, reads colours,
 * parses the part before '#' into drawnNumbers and the part after into extraNumbers, and fixes the
 * height at five rows. onDraw counts drawnNumbers into zones whose bounds depend on mode, and by
 * parity. It then draws a title row, three coloured bars with counts and zone labels, an odd/even
 * title, and two bars. Each bar's width is proportional to its count plus one.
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
import com.brarevio.lottery.uitl.AppUtils;

public final class ZoneRatioView extends View {
    float scale = 1.0F; //显示大小
    int rowHeight = 30; // 每行的高度
    int radius = 11;
    int viewHeight = 90; // 布局的高度
    int padding = 10; // 文本的Padding
    int spare = 0;

    int screenWidth = 0;// 屏幕宽度

    int headerColor = 0;//标题颜色
    int color2 = 0;//颜色2
    int color1 = 0;//颜色1
    int color3 = 0;//颜色3
    int bgColor = 0;//背景颜色
    int textColor = 0;//字体颜色
    int lineColor = 0;//横线，竖线颜色

    String label1 = "";
    String label2 = "";

    Paint paint; //画笔
    Paint.FontMetricsInt fontMetrics;//测量字体的尺寸
    /**
     * Parsed from the comma list before '#'; onDraw counts only these numbers.
     */
    int[] drawnNumbers; // 已经开出的号码
    int[] extraNumbers;// #后面的数字

    /**
     * Needs a '#' with comma-separated integers on both sides; otherwise init throws while
     * indexing or parsing.
     */
    String data;//数据，以#分隔两部分，每部分以逗号分隔

    private Context context;

    // 模式0号码范围为1-33，其他为1-35
    int mode;

    public ZoneRatioView(Context context, String data, int mode) {
        super(context);

        this.data = data;
        this.mode = mode;
        // init parses data and reads mode-independent settings, so data has to be assigned before
        // this call.
        init(context);
    }

    /**
     * Integer midpoint of a and b; for example, centerOf(30, 60) is 45.
     */
    private static int centerOf(float a, float b) {
        return (int) ((b - a) / 2 + a);
    }

    /**
     * Left x that centres text between a and b at the paint's current text size.
     */
    private int textX(float a, float b, String text) {
        return (int) ((b - a) / 2 + a - paint.measureText(text) / 2);
    }

    private void init(Context context) {
        //初始化值
        this.context = context;
        scale = AppUtils.getDensity(context);
        screenWidth = AppUtils.getScreenWidth(context);
        rowHeight = (int) (rowHeight * scale);
        radius = (int) (radius * scale);

        //初始化画笔
        paint = new Paint();
        paint.setTextSize(12 * scale);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(1);
        fontMetrics = paint.getFontMetricsInt();

        //画笔重要属性
        headerColor = context.getResources().getColor(R.color.gray_title);
        color2 = context.getResources().getColor(R.color.color_red_2);
        color1 = context.getResources().getColor(R.color.color_red);
        color3 = context.getResources().getColor(R.color.color_red_3);
        bgColor = context.getResources().getColor(R.color.transparent);
        textColor = context.getResources().getColor(R.color.gray_subtitle);
        lineColor = context.getResources().getColor(R.color.gray_normal);

        //装载数据
        String[] itemDivision = data.split("#");
        // split drops trailing empty strings, but an empty field in the middle, as in "1,,3",
        // reaches parseInt and throws NumberFormatException.
        String[] ballDivision = itemDivision[0].split(",");
        // When nothing follows '#', split returns a single element, so this index throws
        // ArrayIndexOutOfBoundsException.
        String[] extraDivision = itemDivision[1].split(",");

        drawnNumbers = new int[ballDivision.length];
        for (int i = 0; i < ballDivision.length; i++) {
            drawnNumbers[i] = Integer.parseInt(ballDivision[i]);
        }

        extraNumbers = new int[extraDivision.length];
        for (int i = 0; i < extraDivision.length; i++) {
            extraNumbers[i] = Integer.parseInt(extraDivision[i]);
        }

        // Five rows: zone title, zone bars, zone labels, odd/even title and odd/even bars; the
        // lines at rows 3 and 5 separate the two charts.
        viewHeight = rowHeight * 5;
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, viewHeight);
        setLayoutParams(layoutParams);
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        canvas.drawColor(bgColor);

        //画横线
        paint.setColor(lineColor);
        canvas.drawLine(0, rowHeight * 3, screenWidth, rowHeight * 3, paint);
        // Drawn one pixel above the bottom so the line stays inside the five-row height.
        canvas.drawLine(0, rowHeight * 5 - 1, screenWidth, rowHeight * 5 - 1, paint);

        // These locals hide the label1 and label2 fields, so the labels drawn are the ones set in
        // the mode branch below.
        String label1 = "";
        String label2 = "";
        String label3 = "";
        int count1 = 0;
        int count2 = 0;
        int count3 = 0;
        int odd = 0;
        int even = 0;

        if (mode == 0) {
            //号码范围1-33

            //设置各区标题文字
            label1 = "1区:1-11号";
            label2 = "2区:12-22号";
            label3 = "3区:23-33号";

            //统计各区个数和奇偶个数
            for (int i : drawnNumbers) {
                // Numbers up to 11 go to zone 1 and 12 to 22 to zone 2; anything larger, even
                // above 33, goes to zone 3, and numbers below 1 fall into zone 1.
                if (i <= 11) {
                    count1 += 1;
                } else if (i > 11 && i <= 22) {
                    count2 += 1;
                } else {
                    count3 += 1;
                }
                // Any non-zero remainder counts as odd, so negative odd values are counted as odd
                // too.
                if ((i % 2) != 0) {
                    odd += 1;
                } else {
                    even += 1;
                }
            }
        } else {
            //号码范围1-35

            //设置各区标题文字
            label1 = "1区:1-12号";
            label2 = "2区:13-24号";
            label3 = "3区:25-35号";

            //统计各区个数和奇偶个数
            for (int i : drawnNumbers) {
                // Same scheme with bounds 12 and 24; numbers above 24 all go to zone 3.
                if (i <= 12) {
                    count1 += 1;
                } else if (i > 12 && i <= 24) {
                    count2 += 1;
                } else {
                    count3 += 1;
                }
                if ((i % 2) != 0) {
                    odd += 1;
                } else {
                    even += 1;
                }
            }
        }

        //标题文字区
        paint.setColor(headerColor);
        canvas.drawText("三区出号比：" + count1 + ":" + count2 + ":" + count3, padding, centerOf(0, rowHeight) - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top, paint);

        //三区比
        int height = rowHeight;
        int upper = rowHeight;
        // Adding one gives an empty zone a visible bar; for example, counts 0:3:3 give weights 1,
        // 4 and 4, so zone 1 takes one ninth of the width.
        int weight1 = count1 + 1;
        int weight2 = count2 + 1;
        int weight3 = count3 + 1;

        int col1L = padding;
        // Bar edges are cumulative fractions of the width inside the paddings, so the three bars
        // adjoin. For example, width 1080, padding 10 and weights 1, 4, 4 give col1R = 10 + 117 =
        // 127 and col2L = 10 + 588 = 598.
        int col1R = padding + ((int) ((screenWidth - padding * 2) * ((float) weight1 / (float) (weight1 + weight2 + weight3))));
        int col2L = padding + (int) (((float) (weight1 + weight2) / (float) (weight1 + weight2 + weight3)) * (screenWidth - padding * 2));
        int col2R = screenWidth - padding;

        //绘制第1个矩形
        Rect myRect = new Rect();
        myRect.left = col1L;
        myRect.right = col1R;
        myRect.top = upper;
        // Bars end 5 px above the row bottom, leaving a gap before the label row; the offset is
        // not scaled.
        myRect.bottom = upper + height - 5;
        paint.setColor(color1);
        canvas.drawRect(myRect, paint);

        paint.setColor(Color.WHITE);
        String text1 = count1 + "";
        // The count is drawn in white, centred both ways on its own bar.
        canvas.drawText(text1, textX(col1L, col1R, text1), centerOf(upper, upper + height) - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top, paint);

        paint.setColor(textColor);
        canvas.drawText(label1, textX(col1L, col1R, label1), centerOf(upper + height, upper + height * 2) - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top, paint);

        //绘制第2个矩形
        myRect.left = col1R;
        myRect.right = col2L;
        myRect.top = upper;
        myRect.bottom = upper + height - 5;
        paint.setColor(color2);
        canvas.drawRect(myRect, paint);

        paint.setColor(Color.WHITE);
        String text2 = count2 + "";
        canvas.drawText(text2, textX(col1R, col2L, text2), centerOf(upper, upper + height) - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top, paint);

        paint.setColor(textColor);
        canvas.drawText(label2, textX(col1R, col2L, label2), centerOf(upper + height, upper + height * 2) - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top, paint);

        //绘制第3个矩形
        myRect.left = col2L;
        myRect.right = col2R;
        myRect.top = upper;
        myRect.bottom = upper + height - 5;
        paint.setColor(color3);
        canvas.drawRect(myRect, paint);

        paint.setColor(Color.WHITE);
        String text3 = count3 + "";
        canvas.drawText(text3, textX(col2L, col2R, text3), centerOf(upper, upper + height) - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top, paint);

        paint.setColor(textColor);
        canvas.drawText(label3, textX(col2L, col2R, label3), centerOf(upper + height, upper + height * 2) - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top, paint);

        //奇偶比
        upper = upper + height * 2;
        col1L = padding;

        // Odd and even each get plus one as well, and col1R and col2L use the same expression, so
        // the two bars meet; for example, 4 odd and 2 even give the odd bar 5/8 of the width.
        col1R = padding + ((int) ((screenWidth - padding * 2) * ((float) (odd + 1) / (float) (odd + 1 + even + 1))));
        col2L = padding + ((int) ((screenWidth - padding * 2) * ((float) (odd + 1) / (float) (odd + 1 + even + 1))));
        col2R = screenWidth - padding;

        //奇偶标题
        paint.setColor(headerColor);
        canvas.drawText("奇偶比：" + odd + ":" + even, padding, centerOf(upper, upper + height) - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top, paint);

        //绘制第1个矩形
        upper = upper + height;
        // upper moves down to row 4 for the bars, below the odd/even title in row 3.
        myRect.left = col1L;
        myRect.right = col1R;
        myRect.top = upper;
        myRect.bottom = upper + height - 5;
        paint.setColor(color1);
        canvas.drawRect(myRect, paint);

        paint.setColor(Color.WHITE);
        String textOdd = odd + "";
        canvas.drawText(textOdd, textX(col1L, col1R, textOdd), centerOf(upper, upper + height) - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top, paint);

        //绘制第2个矩形
        myRect.left = col2L;
        myRect.right = col2R;
        myRect.top = upper;
        myRect.bottom = upper + height - 5;
        paint.setColor(color3);
        canvas.drawRect(myRect, paint);

        paint.setColor(Color.WHITE);
        String textEven = even + "";
        canvas.drawText(textEven, textX(col2L, col2R, textEven), centerOf(upper, upper + height) - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top, paint);
    }
}
