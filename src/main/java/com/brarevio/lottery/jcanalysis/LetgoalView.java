/*
 * Draws a two-row odds table for one LetgoalInfo. The row labelled 初 holds the opening up odds,
 * handicap and down odds, and the row labelled 即 holds the current values. A current odds cell
 * gets an arrow and a different colour when it differs from its opening value. setInfo stores the
 * record and schedules a redraw. Each onDraw recomputes the column edges from the current width
 * and centres every string in its cell, using the Paint and font metrics built once in init.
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
public class LetgoalView extends View {
    private Context context;
    private LetgoalModel.LetgoalInfo info;
    Paint p;
    Paint.FontMetricsInt fm;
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


    public LetgoalView(Context context) {
        super(context);
        init(context);
    }

    public LetgoalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Returns the vertical midpoint of a band. Callers then subtract half the font height and
     * fm.top to turn that midpoint into a text baseline.
     */
    private static int centerY(float top, float bottom) {
        return (int) ((bottom - top) / 2 + top);
    }

    /**
     * Returns the x at which the text is centred between left and right, measured with the current
     * Paint. For a 100 px gap starting at 0 and 40 px of text, it returns 30.
     */
    private int centerX(float left, float right, String text) {
        return (int) ((right - left) / 2 + left - p.measureText(text) / 2);
    }

    /**
     * Scales the 32-unit row height and the 12-unit text size by display density, and baseSize
     * keeps only the int part. fm is read after the text size is set, so it matches that size.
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
     * A null info makes onDraw paint nothing. postInvalidate lets this be called from a non-UI
     * thread.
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
        // After a 32-unit label column, the rest of the width is split into 13 units: 4 for up
        // odds, 5 for the handicap, and 4 plus any rounding remainder for down odds. At width 1080
        // and density 3, midWidth is 75, so the edges are 0, 96, 396, 771 and 1080.
        int midWidth = (int) ((width - 32 * scale) / 13);

        l0 = 0;
        l1 = (int) (l0 + 32 * scale);
        l2 = l1 + 4 * midWidth;
        l3 = l2 + 5 * midWidth;
        l4 = width;

        // Resets the colour, because the last cell of the previous draw may have left the rise or
        // fall colour on p.
        p.setColor(0xFF404141);
        int x = centerX(l0, l1, "初");
        int rowHeight = baseSize;
        // Centres the font's top-to-bottom box in the row. With fm.top -32 and fm.bottom 8, the
        // baseline lands 12 px below the row midpoint.
        int y = centerY(0, rowHeight) - (fm.bottom - fm.top) / 2 - fm.top;
        canvas.drawText("初", x, y, p);

        String text = info.FirstUpOdds + "";
        x = centerX(l1, l2, text);
        canvas.drawText(text, x, y, p);

        // Passes the handicap in hundredths, cast to int, so 0.25 becomes 25.
        text = OddsChangeAdapter.getHandicapText((int) (info.FirstGoal * 100));
        x = centerX(l2, l3, text);
        canvas.drawText(text, x, y, p);

        text = info.FirstDownOdds + "";
        x = centerX(l3, l4, text);
        canvas.drawText(text, x, y, p);

        // The second row starts one baseSize below the first.
        int offset = rowHeight;

        x = centerX(l0, l1, "即");
        rowHeight = baseSize;
        y = centerY(offset, offset + rowHeight) - (fm.bottom - fm.top) / 2 - fm.top;
        canvas.drawText("即", x, y, p);

        // A rise over the opening value gets an up arrow and one colour, a fall gets a down arrow
        // and another, and no change gets the default colour.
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

        // The up-odds branch may have left p coloured, so the handicap cell restores the default.
        p.setColor(0xFF404141);
        text = OddsChangeAdapter.getHandicapText((int) (info.Goal * 100));
        x = centerX(l2, l3, text);
        canvas.drawText(text, x, y, p);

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
