/*
 * Draws the same two-row opening/current odds table as LetgoalView, but with a mode that can
 * mirror the layout. In mode 2 the left column shows the down odds, the middle column the negated
 * handicap and the right column the up odds. Any other mode keeps up odds, handicap and down odds
 * in that order. The handicap is printed as its raw number, and the current handicap also gets an
 * arrow and colour when it moved. setMode only stores the value, so it takes effect on the next
 * draw, such as the one setInfo schedules.
 */
package com.brarevio.lottery.jcanalysis;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.brarevio.lottery.model.LetgoalModel;
import com.brarevio.lottery.uitl.AppUtils;

import java.text.DecimalFormat;

/**
 * Letgoal的控制
 */
public class LetgoalViewJl extends View {
    private Context context;
    private LetgoalModel.LetgoalInfo info;
    Paint p;
    Paint.FontMetricsInt fm;
    /**
     * Stays 0 until setMode is called. Only the value 2 changes the layout in onDraw.
     */
    private int mode = 0;
    private DecimalFormat format = new DecimalFormat("0.00");
    float scale = 1;
    int baseSize = 32;
    int pad = 0;
    int width = 0;
    int l0 = 0;
    int l1 = 0;
    int l2 = 0;
    int l3 = 0;
    int l4 = 0;

    public LetgoalViewJl(Context context) {
        super(context);
        init(context);
    }

    public LetgoalViewJl(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Returns the midpoint between top and bottom. onDraw adjusts it by the font metrics to get a
     * baseline.
     */
    private static int centerY(float top, float bottom) {
        return (int) ((bottom - top) / 2 + top);
    }

    /**
     * Returns the left x that centres the text between the bounds, using the width the current
     * Paint measures.
     */
    private int centerX(float left, float right, String text) {
        return (int) ((right - left) / 2 + left - p.measureText(text) / 2);
    }

    /**
     * Converts the row height and text size to pixels by density, with baseSize truncated to int.
     * The font metrics are taken after the size is set.
     */
    private void init(Context context) {
        this.context = context;
        scale = AppUtils.getDensity(context);
        baseSize *= scale;
        p = new Paint();
        p.setTextSize(12 * scale);
        p.setAntiAlias(true);
        p.setStrokeWidth(1f);
        fm = p.getFontMetricsInt();
    }

    /**
     * Does not invalidate, so the new mode appears only when the view is next drawn.
     */
    public final void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Null clears the table on the following draw.
     */
    public final void setInfo(LetgoalModel.LetgoalInfo info) {
        this.info = info;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.TRANSPARENT);

        if (info == null) return;

        width = getWidth();
        // Uses the same 4/5/4 unit split as LetgoalView. At width 720 and density 2, midWidth is
        // (720 - 64) / 13 = 50, giving edges at 0, 64, 264, 514 and 720.
        int midWidth = (int) ((width - 32 * scale) / 13);

        l0 = 0;
        l1 = (int) (l0 + 32 * scale);
        l2 = l1 + 4 * midWidth;
        l3 = l2 + 5 * midWidth;
        l4 = width;

        // Mode 2 swaps the outer odds columns and flips the sign of both handicap cells.
        if (mode == 2) {
            // Restores the default colour, which the previous draw's last cell may have changed.
            p.setColor(0xFF404141);
            int x = centerX(l0, l1, "初");
            int rowHeight = baseSize; //第一行
            // Places the baseline so the font's full box is centred in the first band, from 0 to
            // baseSize.
            int y = centerY(0, rowHeight) - (fm.bottom - fm.top) / 2 - fm.top;
            canvas.drawText("初", x, y, p);

            String text = info.FirstDownOdds + "";
            x = centerX(l1, l2, text);
            canvas.drawText(text, x, y, p);

            // Negation flips the sign, so an opening handicap of 0.5 is shown as -0.5.
            text = -info.FirstGoal + "";
            x = centerX(l2, l3, text);
            canvas.drawText(text, x, y, p);

            text = info.FirstUpOdds + "";
            x = centerX(l3, l4, text);
            canvas.drawText(text, x, y, p);

            int offset = rowHeight;

            x = centerX(l0, l1, "即");
            rowHeight = baseSize;
            // The second row occupies the band from baseSize to twice baseSize.
            y = centerY(offset, offset + rowHeight) - (fm.bottom - fm.top) / 2 - fm.top;
            canvas.drawText("即", x, y, p);

            // The down odds sit in the left column in this mode, so they are compared and drawn
            // there.
            if (info.DownOdds > info.FirstDownOdds) {
                text = info.DownOdds + "↑";
                p.setColor(0xFFD24C0A);
            } else if (info.DownOdds < info.FirstDownOdds) {
                text = info.DownOdds + "↓";
                p.setColor(0xFF429A12);
            } else {
                text = info.DownOdds + "";
                p.setColor(0xFF404141);
            }
            x = centerX(l1, l2, text);
            canvas.drawText(text, x, y, p);

            // Compares the negated values so the arrow follows the number shown. A move from 0.5
            // to 0.75 displays -0.75 with a down arrow.
            if ((-info.Goal) > (-info.FirstGoal)) {
                text = -info.Goal + "↑";
                p.setColor(0xFFD24C0A);
            } else if ((-info.Goal) < (-info.FirstGoal)) {
                text = -info.Goal + "↓";
                p.setColor(0xFF429A12);
            } else {
                text = -info.Goal + "";
                p.setColor(0xFF404141);
            }
            x = centerX(l2, l3, text);
            canvas.drawText(text, x, y, p);

            if (info.UpOdds > info.FirstUpOdds) {
                text = info.UpOdds + "↑";
                p.setColor(0xFFD24C0A);
            } else if (info.UpOdds < info.FirstUpOdds) {
                text = info.UpOdds + "↓";
                p.setColor(0xFF429A12);
            } else {
                text = info.UpOdds + "";
                p.setColor(0xFF404141);
            }
            x = centerX(l3, l4, text);
            canvas.drawText(text, x, y, p);
        } else {
            p.setColor(0xFF404141);
            int x = centerX(l0, l1, "初");
            int rowHeight = baseSize; //第一行
            int y = centerY(0, rowHeight) - (fm.bottom - fm.top) / 2 - fm.top;
            canvas.drawText("初", x, y, p);

            String text = info.FirstUpOdds + "";
            x = centerX(l1, l2, text);
            canvas.drawText(text, x, y, p);

            // The default order prints the opening handicap as-is, without negation.
            text = info.FirstGoal + "";
            x = centerX(l2, l3, text);
            canvas.drawText(text, x, y, p);

            text = info.FirstDownOdds + "";
            x = centerX(l3, l4, text);
            canvas.drawText(text, x, y, p);

            int offset = rowHeight;

            x = centerX(l0, l1, "即");
            rowHeight = baseSize;
            y = centerY(offset, offset + rowHeight) - (fm.bottom - fm.top) / 2 - fm.top;
            canvas.drawText("即", x, y, p);

            if (info.UpOdds > info.FirstUpOdds) {
                text = info.UpOdds + "↑";
                p.setColor(0xFFD24C0A);
            } else if (info.UpOdds < info.FirstUpOdds) {
                text = info.UpOdds + "↓";
                p.setColor(0xFF429A12);
            } else {
                text = info.UpOdds + "";
                p.setColor(0xFF404141);
            }
            x = centerX(l1, l2, text);
            canvas.drawText(text, x, y, p);

            // The current handicap gets the same rise, fall or unchanged treatment as the odds.
            if (info.Goal > info.FirstGoal) {
                text = info.Goal + "↑";
                p.setColor(0xFFD24C0A);
            } else if (info.Goal < info.FirstGoal) {
                text = info.Goal + "↓";
                p.setColor(0xFF429A12);
            } else {
                text = info.Goal + "";
                p.setColor(0xFF404141);
            }
            x = centerX(l2, l3, text);
            canvas.drawText(text, x, y, p);

            // The right column compares the current and opening down odds, with the colour chosen
            // by the same rule as the other cells.
            if (info.DownOdds > info.FirstDownOdds) {
                text = info.DownOdds + "↑";
                p.setColor(0xFFD24C0A);
            } else if (info.DownOdds < info.FirstDownOdds) {
                text = info.DownOdds + "↓";
                p.setColor(0xFF429A12);
            } else {
                text = info.DownOdds + "";
                p.setColor(0xFF404141);
            }
            x = centerX(l3, l4, text);
            canvas.drawText(text, x, y, p);
        }

    }
}
