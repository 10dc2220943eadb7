/*
 * Draws a fixed comparison table and a betting suggestion for the three outcome rows labelled 胜, 平
 * and 负. The setters store a model and call postInvalidate, and onDraw then reads that stored
 * state. When no model has been set, onDraw falls back to the list item given to the constructor.
 * voteType picks which Vote entry supplies the bet shares and which detail entry supplies the
 * odds. The constructor fixes every size from screen density and screen width, so it must finish
 * before any drawing happens.
 */
package com.brarevio.lottery.jcanalysis;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.brarevio.lottery.model.JcBetBriefingDataModel;
import com.brarevio.lottery.model.JcListItemNewModel;
import com.brarevio.lottery.model.SportteryDetailModel;
import com.brarevio.lottery.model.SportteryDetailModel.RQSPFSportteryDetailModel;
import com.brarevio.lottery.uitl.AppUtils;

import java.text.DecimalFormat;

/**
 * The first four rows of the view are the table: one header row and one row per outcome. The two
 * rows below the table hold the suggestion text.
 */
public final class JcBriefingChartView extends View {
    /**
     * Screen density from AppUtils. The constructor uses it to turn dotSize, rowHeight and padding
     * into pixels.
     */
    private float scale = 1f;//像素密度
    /**
     * The constructor replaces this with the screen width. All column positions are integer
     * fractions of it.
     */
    private int viewWidth = 480;//视图宽
    private int viewHeight = 1200;// 视图高
    /**
     * Starts as a density-independent size and holds pixels once the constructor has scaled it. It
     * is both the diameter of the bar end caps and the thickness of the bars.
     */
    private int dotSize = 10;// 点大小
    /**
     * Also in pixels after construction. The view height is six of these rows.
     */
    private int rowHeight = 32;// 每行高度
    private int padding = 5;
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");
    private JcBetBriefingDataModel briefingData;
    private SportteryDetailModel detailModel;// JC详情模型数据
    private Context context;// 上下文
    private Paint shapePaint = new Paint();
    private Paint textPaint = new Paint();
    private Paint.FontMetricsInt fontMetrics;
    /**
     * Value 0 reads Vote[0] and searches the detail list for the "Sporttrey320" entry. Any other
     * value reads Vote[1] and searches for "Sporttrey301".
     */
    private int voteType = 0;// 投注类型，决定取 Vote[0] 或 Vote[1]
    private JcListItemNewModel listItem;
    /**
     * Detail entry matched during the last onDraw, or null when no entry matched.
     */
    private RQSPFSportteryDetailModel rqspfModel;

    /**
     * 获取两个位置之间的中点（用于列的水平中心）
     *
     * @param startY 起始位置
     * @param endY   结束位置
     * @return 中点位置
     */
    private static int columnCenter(float startY, float endY) {
        // Midpoint truncated to int. For example, (216, 648) gives 432. With centered text
        // alignment this midpoint is the x of a cell's text.
        return (int) ((endY - startY) / 2f + startY);
    }

    /**
     * 获取其中一行在Y轴上的中心
     *
     * @param startY 行起始Y坐标
     * @param endY   行结束Y坐标
     */
    private static int rowCenter(float startY, float endY) {
        // Uses the same midpoint formula as columnCenter but works on y. Callers subtract half the
        // text height and the font top to turn the midpoint into a baseline.
        return (int) ((endY - startY) / 2f + startY);
    }

    /**
     * 设置简报数据并重绘
     */
    public final void setBriefingData(JcBetBriefingDataModel briefingData) {
        // A non-null value here takes precedence over the list item's briefingData in onDraw.
        // Setting null brings back the fallback.
        this.briefingData = briefingData;
        postInvalidate();
    }

    /**
     * When no usable vote split is found, onDraw ignores this model and draws "-" in the two
     * computed columns.
     */
    public final void setDetailModel(SportteryDetailModel detailModel) {
        this.detailModel = detailModel;
        postInvalidate();
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        // The whole view is repainted white first, because every frame redraws the grid and every
        // cell from scratch.
        canvas.drawColor(Color.WHITE);

        Rect clip = new Rect(0, 0 * rowHeight, viewWidth, 1 * rowHeight);

        int labelWidth = viewWidth;
        int labelHeight = rowHeight;
        int paddingHeight = rowHeight - fontMetrics.bottom + fontMetrics.top;

        // 绘制表格边线
        shapePaint.setColor(0xffDADADA);
        //行
        canvas.drawLine(0, 0 * rowHeight, viewWidth, 0 * rowHeight, shapePaint);
        // The horizontal lines sit at row boundaries 0 through 4. The vertical lines sit at w/5,
        // 3w/5 and 4w/5, giving columns of width 1, 2, 1 and 1 fifths. The division comes first,
        // so for a width of 1083 the lines fall at 216, 648 and 864.
        canvas.drawLine(0, 1 * rowHeight, viewWidth, 1 * rowHeight, shapePaint);
        canvas.drawLine(0, 2 * rowHeight, viewWidth, 2 * rowHeight, shapePaint);
        canvas.drawLine(0, 3 * rowHeight, viewWidth, 3 * rowHeight, shapePaint);
        canvas.drawLine(0, 4 * rowHeight, viewWidth, 4 * rowHeight, shapePaint);
        //列
        canvas.drawLine(viewWidth / 5 * 1, 0 * rowHeight, viewWidth / 5 * 1, 4 * rowHeight, shapePaint);
        canvas.drawLine(viewWidth / 5 * 3, 0 * rowHeight, viewWidth / 5 * 3, 4 * rowHeight, shapePaint);
        canvas.drawLine(viewWidth / 5 * 4, 0 * rowHeight, viewWidth / 5 * 4, 4 * rowHeight, shapePaint);

        // 绘制表头
        textPaint.setColor(0xff898989);
        // The baseline is the row center minus half the font box plus the negative top. For
        // example, a center of 16 with top -12 and bottom 3 gives 16 - 7 + 12 = 21.
        canvas.drawText("选项",
                columnCenter(0, viewWidth / 5 * 1),
                rowCenter(0 * rowHeight, 1 * rowHeight) - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top,
                textPaint);
        canvas.drawText("投注比例",
                columnCenter(viewWidth / 5 * 1, viewWidth / 5 * 3),
                rowCenter(0 * rowHeight, 1 * rowHeight) - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top,
                textPaint);
        canvas.drawText("竞彩概率",
                columnCenter(viewWidth / 5 * 3, viewWidth / 5 * 4),
                rowCenter(0 * rowHeight, 1 * rowHeight) - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top,
                textPaint);
        canvas.drawText("差异值",
                columnCenter(viewWidth / 5 * 4, viewWidth),
                rowCenter(0 * rowHeight, 1 * rowHeight) - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top,
                textPaint);

        // A null briefingData, a null list item, a short Vote array or a null Vote entry all throw
        // here. The exception is caught, and votes stays null.
        String[] votes = null;
        SportteryDetailModel model = detailModel;

        if (voteType == 0) {
            try {
                votes = (briefingData != null ? briefingData : listItem.briefingData).Vote[0].split(",");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                votes = (briefingData != null ? briefingData : listItem.briefingData).Vote[1].split(",");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // When fewer than three comma-separated shares are available, every row shows "0%". The
        // model is also dropped, so the odds columns fall back to "-".
        int[] votesInt = new int[3];
        if (votes == null || votes.length < 3) {
            votes = new String[3];
            for (int i = 0; i < votes.length; i++) {
                votesInt[i] = 0;
                votes[i] = "0%";
            }
            model = null;
        } else {
            // Each share has its percent sign removed before it is parsed. A share that fails to
            // parse counts as 0, so "45%" becomes 45 and "n/a" becomes 0.
            for (int i = 0; i < votes.length; i++) {
                try {
                    votesInt[i] = Integer.parseInt(votes[i].replace("%", ""));
                } catch (Exception e) {
                    votesInt[i] = 0;
                }
            }
        }

        // 绘制表身
        // 绘制胜平负
        textPaint.setColor(0xff404141);
        canvas.drawText("胜",
                columnCenter(0, viewWidth / 5 * 1),
                rowCenter(1 * rowHeight, 2 * rowHeight) - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top,
                textPaint);
        canvas.drawText("平",
                columnCenter(0, viewWidth / 5 * 1),
                rowCenter(2 * rowHeight, 3 * rowHeight) - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top,
                textPaint);

        canvas.drawText("负",
                columnCenter(0, viewWidth / 5 * 1),
                rowCenter(3 * rowHeight, 4 * rowHeight) - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top,
                textPaint);
        // Full-scale bar length is four twentieths of the width. For example, 1080 wide gives 216,
        // and a 45% share gives 216 × 45 / 100 = 97.2, truncated to 97.
        int maxRate = viewWidth / 20 * 4;
        int[] rates = {
                (int) (((float) maxRate * votesInt[0]) / 100f),
                (int) (((float) maxRate * votesInt[1]) / 100f),
                (int) (((float) maxRate * votesInt[2]) / 100f)};
        // The orange start cap is drawn first. The gray track then covers its right half, and the
        // orange fill and end cap repaint it. So a 0% row still shows one full orange dot where
        // the bar starts.
        shapePaint.setColor(0xffD15806);
        canvas.drawCircle(viewWidth / 20 * 5 + dotSize / 2,
                1 * rowHeight + rowHeight / 2,
                dotSize / 2, shapePaint);
        canvas.drawCircle(viewWidth / 20 * 5 + dotSize / 2,
                2 * rowHeight + rowHeight / 2,
                dotSize / 2, shapePaint);
        canvas.drawCircle(viewWidth / 20 * 5 + dotSize / 2,
                3 * rowHeight + rowHeight / 2,
                dotSize / 2, shapePaint);
        // The gray track runs between two caps centered at 5/20 and 9/20 of the width, inset by
        // half a dot. It sits vertically centered in the row with dotSize thickness.
        shapePaint.setColor(0xffEDEDED);
        canvas.drawRect(new Rect(viewWidth / 20 * 5 + dotSize / 2,
                        1 * rowHeight + (rowHeight - dotSize) / 2,
                        viewWidth / 20 * 9 - dotSize / 2,
                        2 * rowHeight - (rowHeight - dotSize) / 2),
                shapePaint);
        canvas.drawRect(new Rect(
                        viewWidth / 20 * 5 + dotSize / 2,
                        2 * rowHeight + (rowHeight - dotSize) / 2,
                        viewWidth / 20 * 9 - dotSize / 2,
                        3 * rowHeight - (rowHeight - dotSize) / 2),
                shapePaint);
        canvas.drawRect(new Rect(
                        viewWidth / 20 * 5 + dotSize / 2,
                        3 * rowHeight + (rowHeight - dotSize) / 2,
                        viewWidth / 20 * 9 - dotSize / 2,
                        4 * rowHeight - (rowHeight - dotSize) / 2),
                shapePaint);
        canvas.drawCircle(viewWidth / 20 * 9 - dotSize / 2,
                1 * rowHeight + rowHeight / 2,
                dotSize / 2, shapePaint);
        canvas.drawCircle(viewWidth / 20 * 9 - dotSize / 2,
                2 * rowHeight + rowHeight / 2,
                dotSize / 2, shapePaint);
        canvas.drawCircle(viewWidth / 20 * 9 - dotSize / 2,
                3 * rowHeight + rowHeight / 2,
                dotSize / 2, shapePaint);
        // The orange fill starts at the track's left edge and its length is rates[i]. It is drawn
        // after the track so that it stays on top.
        shapePaint.setColor(0xffD15806);
        canvas.drawRect(new Rect(
                        viewWidth / 20 * 5 + dotSize / 2,
                        1 * rowHeight + (rowHeight - dotSize) / 2,
                        viewWidth / 20 * 5 + dotSize / 2 + rates[0],
                        2 * rowHeight - (rowHeight - dotSize) / 2),
                shapePaint);
        canvas.drawRect(new Rect(
                        viewWidth / 20 * 5 + dotSize / 2,
                        2 * rowHeight + (rowHeight - dotSize) / 2,
                        viewWidth / 20 * 5 + dotSize / 2 + rates[1],
                        3 * rowHeight - (rowHeight - dotSize) / 2),
                shapePaint);
        canvas.drawRect(new Rect(
                        viewWidth / 20 * 5 + dotSize / 2,
                        3 * rowHeight + (rowHeight - dotSize) / 2,
                        viewWidth / 20 * 5 + dotSize / 2 + rates[2],
                        4 * rowHeight - (rowHeight - dotSize) / 2),
                shapePaint);
        // The end cap is centered on the fill's right edge, which rounds the end of the bar.
        canvas.drawCircle(viewWidth / 20 * 5 + dotSize / 2 + rates[0],
                1 * rowHeight + rowHeight / 2,
                dotSize / 2, shapePaint);
        canvas.drawCircle(viewWidth / 20 * 5 + dotSize / 2 + rates[1],
                2 * rowHeight + rowHeight / 2,
                dotSize / 2, shapePaint);
        canvas.drawCircle(viewWidth / 20 * 5 + dotSize / 2 + rates[2],
                3 * rowHeight + rowHeight / 2,
                dotSize / 2, shapePaint);

        textPaint.setColor(0xffD15806);
        // Shares are shown exactly as received, percent sign included, in the span from 9/20 to
        // 11/20 of the width.
        canvas.drawText(votes[0],
                columnCenter(viewWidth / 20 * 9, viewWidth / 20 * 11),
                rowCenter(1 * rowHeight, 2 * rowHeight) - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top,
                textPaint);
        canvas.drawText(votes[1],
                columnCenter(viewWidth / 20 * 9, viewWidth / 20 * 11),
                rowCenter(2 * rowHeight, 3 * rowHeight) - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top,
                textPaint);
        canvas.drawText(votes[2],
                columnCenter(viewWidth / 20 * 9, viewWidth / 20 * 11),
                rowCenter(3 * rowHeight, 4 * rowHeight) - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top,
                textPaint);

        textPaint.setColor(0xff404141);
        // The model is non-null only when a detail model was set and three shares were parsed.
        // Only then are the probability and difference columns and the ranked suggestion computed.
        if (model != null) {
            float[] odds = new float[3];
            int[] competeProbability = new int[3];
            int[] diffProbability = new int[3];

            try {
                // The field is reset before each search so that a match from an earlier draw is
                // never reused. With no match, it stays null, the odds read throws, and the catch
                // zeroes all values.
                rqspfModel = null;
                if (voteType == 0) {
                    for (RQSPFSportteryDetailModel item : model.list) {
                        if (item.gamename.equals("Sporttrey320")) {
                            rqspfModel = item;
                            break;
                        }
                    }
                } else {
                    for (RQSPFSportteryDetailModel item : model.list) {
                        if (item.gamename.equals("Sporttrey301")) {
                            rqspfModel = item;
                            break;
                        }
                    }
                }

                for (int i = 0; i < 3; i++) {
                    odds[i] = Float.parseFloat(rqspfModel.odds[i]);
                }

                // k rescales the inverse odds so they sum to about 100. For odds 2.00, 3.20 and
                // 3.50, the inverses sum to 1.0982, so k is 91.06 and the probabilities are 45, 28
                // and 26. Truncation can leave the total under 100.
                float k = 100f / ((float) 1 / odds[0] + (float) 1 / odds[1] + (float) 1 / odds[2]);
                competeProbability[0] = (int) (k / odds[0]);
                competeProbability[1] = (int) (k / odds[1]);
                competeProbability[2] = (int) (k / odds[2]);
                // The difference is the bet share minus the odds probability, in whole points.
                // Shares of 60, 25 and 15 against 45, 28 and 26 give 15, -3 and -11.
                diffProbability[0] = votesInt[0] - competeProbability[0];
                diffProbability[1] = votesInt[1] - competeProbability[1];
                diffProbability[2] = votesInt[2] - competeProbability[2];
            } catch (Exception e) {
                // A missing entry or unparsable odds turns every difference into 0. The suggestion
                // then falls into the "no suggestion" bracket.
                competeProbability[0] = 0;
                competeProbability[1] = 0;
                competeProbability[2] = 0;
                diffProbability[0] = 0;
                diffProbability[1] = 0;
                diffProbability[2] = 0;
            }
            textPaint.setColor(0xff404141);
            canvas.drawText(competeProbability[0] + "%",
                    columnCenter(viewWidth / 5 * 3, viewWidth / 5 * 4),
                    rowCenter(1 * rowHeight, 2 * rowHeight) - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top,
                    textPaint);
            canvas.drawText(competeProbability[1] + "%",
                    columnCenter(viewWidth / 5 * 3, viewWidth / 5 * 4),
                    rowCenter(2 * rowHeight, 3 * rowHeight) - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top,
                    textPaint);
            canvas.drawText(competeProbability[2] + "%",
                    columnCenter(viewWidth / 5 * 3, viewWidth / 5 * 4),
                    rowCenter(3 * rowHeight, 4 * rowHeight) - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top,
                    textPaint);
            textPaint.setColor(0xff404141);
            canvas.drawText(
                    diffProbability[0] + "%",
                    columnCenter(viewWidth / 5 * 4, viewWidth),
                    rowCenter(1 * rowHeight, 2 * rowHeight) - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top,
                    textPaint);
            canvas.drawText(
                    diffProbability[1] + "%",
                    columnCenter(viewWidth / 5 * 4, viewWidth),
                    rowCenter(2 * rowHeight, 3 * rowHeight) - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top,
                    textPaint);
            canvas.drawText(
                    diffProbability[2] + "%",
                    columnCenter(viewWidth / 5 * 4, viewWidth),
                    rowCenter(3 * rowHeight, 4 * rowHeight) - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top,
                    textPaint);

            //计算投注排名，并显示投注建议
            int rateMax = 0, rateMin = 0, rateMiddle = 0, diffMax = 0, diffMin = 0, diffMiddle = 0;
            // The comparisons are strict, so on a tie the earliest index wins. If all three shares
            // are equal, rateMax and rateMin are both 0.
            for (int i = 0; i < 3; i++) {
                if (votesInt[i] > votesInt[rateMax]) {
                    rateMax = i;
                }
                if (votesInt[i] < votesInt[rateMin]) {
                    rateMin = i;
                }
            }

            // This picks the index that is neither the maximum nor the minimum. When max and min
            // coincide, it ends as the last remaining index, 2.
            for (int i = 0; i < 3; i++) {
                if (i != rateMax && i != rateMin) {
                    rateMiddle = i;
                }
            }

            // The ranking uses absolute differences, so a large negative gap ranks as high as a
            // large positive one. Using the example above, 15, 3 and 11 give diffMax 0, diffMin 1
            // and diffMiddle 2.
            for (int i = 0; i < 3; i++) {
                if (Math.abs(diffProbability[i]) > Math.abs(diffProbability[diffMax])) {
                    diffMax = i;
                }
                if (Math.abs(diffProbability[i]) < Math.abs(diffProbability[diffMin])) {
                    diffMin = i;
                }
            }

            for (int i = 0; i < 3; i++) {
                if (i != diffMax && i != diffMin) {
                    diffMiddle = i;
                }
            }
            String[] selects = {"胜", "平", "负"};

            String vote = "";

            // Following the example, rateMax and diffMax are both 0, and 11 > 3, so the result is
            // first choice 胜, second choice 负. Because diffMin holds the smallest absolute value,
            // the middle value is never below it unless indices tie.
            if (rateMax == diffMax) {// 投注比例最高的选项与差异值最大的选项相同时，首选该选项，次选按差异值决定
                if (Math.abs(diffProbability[diffMiddle]) > Math.abs(diffProbability[diffMin])) {
                    vote = "首选" + selects[diffMax] + ",次选" + selects[diffMiddle];
                } else if (Math.abs(diffProbability[diffMiddle]) == Math.abs(diffProbability[diffMin])) {
                    vote = "首选" + selects[diffMax] + ",次选" + selects[rateMiddle];
                }
            } else {
                // When the most-bet outcome differs from the largest gap, the most-bet outcome
                // comes first and the largest-gap outcome second.
                vote = "首选" + selects[rateMax] + ",次选" + selects[diffMax];
            }
            String fix;
            // The largest absolute gap chooses the wording. At 0 there is no suggestion, from 1 to
            // 14 it is normal, from 15 to 20 it is an anomaly, and above 20 it is a large gap. The
            // example's 15 falls in the third bracket.
            if (Math.abs(diffProbability[diffMax]) <= 0) {
                fix = ",暂无投注建议";
            } else if (Math.abs(diffProbability[diffMax]) <= 14) {
                fix = ",属于正常范围," + vote;
            } else if (Math.abs(diffProbability[diffMax]) <= 20 && Math.abs(diffProbability[diffMax]) > 14) {
                fix = ",有异常,防冷门," + vote;
            } else {
                fix = ",差异较大,冷门可能爆出," + vote;
            }

            textPaint.setColor(0xff898989);
            // Text alignment is centered, so adding half the measured width to dotSize puts the
            // left edge at dotSize. The offsets of +rowHeight/4 here and -rowHeight/4 below pull
            // the two suggestion lines toward each other.
            canvas.drawText("投注建议：",
                    (int) (dotSize + textPaint.measureText("投注建议：") / 2),
                    rowCenter(4 * rowHeight, 5 * rowHeight) - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top + rowHeight / 4,
                    textPaint);

            textPaint.setColor(0xff898989);
            canvas.drawText(
                    "最大差异值为",
                    (int) (   dotSize + textPaint.measureText("最大差异值为") / 2),
                    rowCenter(5 * rowHeight, 6 * rowHeight) - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top - rowHeight / 4,
                    textPaint);
            textPaint.setColor(0xffD15806);
            // The x position is the left margin plus the prefix width plus half this piece. Each
            // segment therefore starts where the previous one ends, and the orange percent sits
            // inline between the gray texts.
            canvas.drawText(
                    Math.abs(diffProbability[diffMax]) + "%",
                    (int) (   dotSize + textPaint.measureText("最大差异值为") + textPaint.measureText(Math.abs(diffProbability[diffMax]) + "%") / 2),
                    rowCenter(5 * rowHeight, 6 * rowHeight) - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top - rowHeight / 4,
                    textPaint);
            textPaint.setColor(0xff898989);
            // The fix text is measured at the current paint size, so its own half width centers it
            // right after the percent segment.
            canvas.drawText(fix,
                    (int) (dotSize + textPaint.measureText("最大差异值为") + textPaint.measureText(Math.abs(diffProbability[diffMax]) + "%") + textPaint.measureText(fix) / 2),
                    rowCenter(5 * rowHeight, 6 * rowHeight) - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top - rowHeight / 4,
                    textPaint);

        } else {
            // With no usable data, both computed columns show "-" in every row, and the suggestion
            // line shows a fixed "no suggestion" text.
            textPaint.setColor(0xff404141);
            canvas.drawText("-",
                    columnCenter(viewWidth / 5 * 3, viewWidth / 5 * 4),
                    rowCenter(1 * rowHeight, 2 * rowHeight) - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top,
                    textPaint);
            canvas.drawText("-",
                    columnCenter(viewWidth / 5 * 3, viewWidth / 5 * 4),
                    rowCenter(2 * rowHeight, 3 * rowHeight) - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top,
                    textPaint);
            canvas.drawText("-",
                    columnCenter(viewWidth / 5 * 3, viewWidth / 5 * 4),
                    rowCenter(3 * rowHeight, 4 * rowHeight) - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top,
                    textPaint);
            textPaint.setColor(0xff404141);
            canvas.drawText("-",
                    columnCenter(viewWidth / 5 * 4, viewWidth),
                    rowCenter(1 * rowHeight, 2 * rowHeight) - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top,
                    textPaint);
            canvas.drawText("-",
                    columnCenter(viewWidth / 5 * 4, viewWidth),
                    rowCenter(2 * rowHeight, 3 * rowHeight) - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top,
                    textPaint);
            canvas.drawText("-",
                    columnCenter(viewWidth / 5 * 4, viewWidth),
                    rowCenter(3 * rowHeight, 4 * rowHeight) - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top,
                    textPaint);
            textPaint.setColor(0xff898989);
            canvas.drawText("投注建议：",
                    (int) (   dotSize + textPaint.measureText("投注建议：") / 2),
                    rowCenter(4 * rowHeight, 5 * rowHeight) - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top + rowHeight / 4,
                    textPaint);

            textPaint.setColor(0xff898989);
            canvas.drawText("暂无投注建议",
                    (int) (   dotSize + textPaint.measureText("暂无投注建议") / 2),
                    rowCenter(5 * rowHeight, 6 * rowHeight) - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top - rowHeight / 4,
                    textPaint);
        }
    }

    /**
     * The model is kept as the fallback source of briefingData for onDraw.
     */
    public JcBriefingChartView(Context context, JcListItemNewModel model, int voteType) {
        super(context);
        this.context = context;
        this.listItem = model;
        this.voteType = voteType;
        shapePaint.setAntiAlias(true);
        textPaint.setAntiAlias(true);
        // The text size is 12 density-independent units, so a density of 3 gives 36 pixels.
        // Centered alignment is what all the x positions in onDraw assume.
        textPaint.setTextSize(12 * AppUtils.getDensity(context));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(0xff404141);
        // Metrics are read only after the size is set. Reading them earlier would give the default
        // font's metrics and break every baseline in onDraw.
        fontMetrics = textPaint.getFontMetricsInt();
        // scale has to be assigned before the three multiplications below. Otherwise they would
        // use the initial value of 1.
        scale = AppUtils.getDensity(context);
        viewWidth = AppUtils.getScreenWidth(context);
        dotSize = (int) (dotSize * scale);
        rowHeight = (int) (rowHeight * scale);
        padding = (int) (padding * scale);
        // Height covers four table rows plus two suggestion rows. For example, a density of 3
        // gives a rowHeight of 96 and a height of 576, while the width matches the parent.
        viewHeight = 6 * rowHeight;
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, viewHeight));
    }
}
