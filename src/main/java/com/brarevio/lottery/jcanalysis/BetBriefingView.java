/*
 * Draws a table of past match records straight onto a canvas: one header row, then two rows per
 * record. The constructor reads the screen density and width, scales the row height and text size,
 * and splits the width into column edges. It also sets a layout height that fits every record.
 * onDraw then walks the records in order, centering each text between two column edges with the
 * one shared paint, whose colour it switches per cell. When odds are present, it also picks a
 * result mark for the right-hand column by comparing the goal difference with the record's
 * handicap for the team given by teamId.
 */
package com.brarevio.lottery.jcanalysis;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.FontMetricsInt;
import android.view.View;
import android.view.ViewGroup;

import com.brarevio.lottery.model.JcBetBriefingDataModel.Record;
import com.brarevio.lottery.uitl.AppUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

public final class BetBriefingView extends View {
    /**
     * Left edges of the columns in pixels, set once in the constructor; each cell is centered
     * between one edge and the next, and rightX closes the last column at the screen width.
     */
    int leagueX = 0, homeX = 0, scoreX = 0, guestX = 0, handicapX = 0, rightX = 0;

    Paint paint;
    FontMetricsInt fontMetrics;
    private int flag;
    private ArrayList<Record> records;
    private Context context;
    /**
     * A record team matching this id shows teamName instead of its own name, and its home or away
     * side decides the result mark.
     */
    private int teamId;
    private String teamName;
    /**
     * A match on this id shows altTeamName; it is checked after teamId, so it wins when both ids
     * are equal.
     */
    private int altTeamId;
    private String altTeamName;
    /**
     * Holds density-independent units until the constructor multiplies it by the density, after
     * which it holds pixels.
     */
    int rowHeight = 24;

    float scale = 1.0f;
    /**
     * Formats odds with exactly two decimals, so 1.9 is shown as 1.90.
     */
    private DecimalFormat oddsFormat = new DecimalFormat("0.00");
    int width = 0;
    /**
     * Read once in the constructor; both the layout height and the draw loop use this count.
     */
    int recordCount = 0;

    public BetBriefingView(Context context, String teamName, int teamId,
            String altTeamName, int altTeamId, ArrayList<Record> records) {
        super(context);
        this.context = context;
        this.teamName = teamName;
        this.teamId = teamId;
        this.altTeamName = altTeamName;
        this.altTeamId = altTeamId;
        this.flag = 0;
        this.records = records;

        // Pixel sizes follow density: at density 2.0 the 24-unit row becomes 48 px and the 12-unit
        // text becomes 24 px.
        scale = AppUtils.getDensity(context);
        width = AppUtils.getScreenWidth(context);
        rowHeight = (int)(rowHeight * scale);

        recordCount = records.size();

        paint = new Paint();
        paint.setTextSize(12 * scale);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(1);
        // Metrics are read after the text size is set, because they depend on it; onDraw uses them
        // to center text vertically.
        fontMetrics = paint.getFontMetricsInt();

        // Each column step is a quarter of the width less 16 units of margin per side; at 1080 px
        // and density 3.0 this is (1080 - 96) / 4 = 246 px.
        int itemWidth = (int)((width - 16 * 2 * scale) / 4);
        leagueX = 0;
        homeX = leagueX + itemWidth;
        scoreX = homeX + itemWidth;
        guestX = scoreX + itemWidth;
        handicapX = guestX + itemWidth;
        rightX = width;
        // Height is one header row plus two rows per record, e.g. 48 + 48 * 2 * 3 = 336 px for
        // three records at density 2.0.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                rowHeight + rowHeight * 2 * recordCount));
    }

    /**
     * Returns the point halfway between i and j, truncated to an int.
     */
    private static int midpoint(float i, float j) {
        return (int)((j - i) / 2 + i);
    }

    /**
     * Returns the x where the text must start to be centered between i and j at the paint's
     * current size; for i = 0, j = 246 and text 40 px wide, this is 123 - 20 = 103.
     */
    private int centerTextX(float i, float j, String text) {
        return (int)((j - i) / 2 + i - paint.measureText(text) / 2);
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        canvas.drawColor(Color.TRANSPARENT);

        paint.setColor(0xffdadada);
        canvas.drawLine(0, 0, width, 0, paint);

        // 画主题文字
        paint.setColor(0xff898989);
        int textX = centerTextX(leagueX, homeX, "赛事");
        // Midpoint minus half the font box height gives the box top, and subtracting the negative
        // top moves down to the baseline; for a 48 px row with top -26 and bottom 7 this is 24 -
        // 16 + 26 = 34.
        int baseY = midpoint(0, 0 + rowHeight) - (fontMetrics.bottom - fontMetrics.top)
                / 2 - fontMetrics.top;
        canvas.drawText("赛事", textX, baseY, paint);
        canvas.drawText("主队", centerTextX(homeX, scoreX, "主队"), baseY, paint);
        textX = centerTextX(scoreX, guestX, "比分");
        canvas.drawText("比分", textX, baseY, paint);
        textX = centerTextX(guestX, handicapX, "客队");
        canvas.drawText("客队", textX, baseY, paint);
        textX = centerTextX(handicapX, rightX, "盘路");
        canvas.drawText("盘路", textX, baseY, paint);
        paint.setColor(0xffdadada);

        // y tracks the top of the next row to draw; it starts just below the header.
        int y = 0 + rowHeight;

        canvas.drawLine(0, y, width, y, paint);

        Record record;
        for (int index = 0; index < recordCount; index++) {
            record = records.get(index);

            paint.setColor(0xff404141);
            String txt = record.SclassName.trim();
            textX = centerTextX(leagueX, homeX, txt);
            String txt2 = "";
            baseY = midpoint(y, y + rowHeight) - (fontMetrics.bottom - fontMetrics.top)
                    / 2 - fontMetrics.top;
            canvas.drawText(txt, textX, baseY, paint);

            // 主队
            txt = record.HomeTeam.trim();
            // A team matching teamId or altTeamId shows the caller's name instead of the record's
            // own.
            if (record.HomeTeamId == teamId) {
                txt = teamName;
            }
            if (record.HomeTeamId == altTeamId) {
                txt = altTeamName;
            }

            canvas.drawText(txt, centerTextX(homeX, scoreX, txt), baseY, paint);
            // 比分
            txt = new StringBuilder().append(record.HomeScore).append(":")
                    .append(record.GuestScore).toString();

            // The full-time score ends at the center of the score column and the half-time score
            // in parentheses starts there, so "2:1" and "(1:0)" sit side by side around that
            // center.
            textX = (int)(scoreX + ((guestX - scoreX) / 2) - 0 - paint.measureText(txt));
            canvas.drawText(txt, textX, baseY, paint);
            txt2 = "(" + record.HomeHalfScore + ":" + record.GuestHalfScore + ")";

            paint.setColor(0xff898989);
            canvas.drawText(txt2, scoreX + ((guestX - scoreX) / 2) + 0, baseY, paint);
            // 客队
            paint.setColor(0xff404141);
            txt = record.GuestTeam.trim();
            if (record.GuestTeamId == teamId) {
                txt = teamName;
            }
            if (record.GuestTeamId == altTeamId) {
                txt = altTeamName;
            }
            canvas.drawText(txt, centerTextX(guestX, handicapX, txt), baseY, paint);

            // Move to the record's second row, which holds the time, the odds and the handicap.
            y = y + this.rowHeight;

            txt = record.Time.trim();
            textX = centerTextX(leagueX, homeX, txt);
            baseY = midpoint(y, y + rowHeight) - (fontMetrics.bottom - fontMetrics.top)
                    / 2 - fontMetrics.top;
            canvas.drawText(txt, textX, baseY, paint);
            // 主胜
            if (record.HomeWin != 0 && record.GuestWin != 0) {
                txt = oddsFormat.format(record.HomeWin);
                textX = centerTextX(homeX, scoreX, txt);
                canvas.drawText(txt, textX, baseY, paint);
                // 让球
                int goal = (int)(record.Goal * 100);
                txt = OddsChangeAdapter.getHandicapText(goal);
                textX = centerTextX(scoreX, guestX, txt);
                canvas.drawText(txt, textX, baseY, paint);
                // 客胜
                txt = oddsFormat.format(record.GuestWin);
                textX = centerTextX(guestX, handicapX, txt);
                canvas.drawText(txt, textX, baseY, paint);
                // 分析
                if (record.HomeTeamId == teamId) {
                    if (record.HomeScore - record.GuestScore > record.Goal) {
                        txt = "赢";
                        paint.setColor(0xffd24c0a);
                    } else if (record.HomeScore - record.GuestScore == record.Goal) {
                        txt = "走";
                        paint.setColor(0xff429a12);
                    } else {
                        txt = "输";
                        paint.setColor(0xff0a6dd2);
                    }
                }
                // For the away side the same comparison is read the other way round, so a home
                // margin above the handicap is 输 for teamId.
                if (record.GuestTeamId == teamId) {
                    if (record.HomeScore - record.GuestScore > record.Goal) {
                        txt = "输";
                        paint.setColor(0xff0a6dd2);
                    } else if (record.HomeScore - record.GuestScore == record.Goal) {
                        txt = "走";
                        paint.setColor(0xff429a12);
                    } else {
                        txt = "赢";
                        paint.setColor(0xffd24c0a);
                    }
                }
            } else {
                txt = "-";

                textX = centerTextX(homeX, scoreX, txt);
                canvas.drawText(txt, textX, baseY, paint);
                // 让球
                textX = centerTextX(scoreX, guestX, txt);
                canvas.drawText(txt, textX, baseY, paint);
                // 客胜
                textX = centerTextX(guestX, handicapX, txt);
                canvas.drawText(txt, textX, baseY, paint);
                textX = centerTextX(handicapX, rightX, txt);
                baseY = midpoint(y - rowHeight, y + rowHeight) - (fontMetrics.bottom - fontMetrics.top)/2 - fontMetrics.top;
            }

            // midpoint(y - rowHeight, y + rowHeight) equals y, so the mark is centered on the line
            // between the record's two rows.
            baseY = midpoint(y - rowHeight, y + rowHeight)
                    - (fontMetrics.bottom - fontMetrics.top)
                    / 2 - fontMetrics.top;
            // 分析
            textX = centerTextX(handicapX, rightX, txt);
            canvas.drawText(txt, textX, baseY, paint);
            paint.setColor(0xffdadada);
            y = y + rowHeight;
            // The divider is drawn one pixel above the next row's top, so it lies on this record's
            // last pixel row.
            canvas.drawLine(0, y - 1, width, y - 1, paint);
        }

    }
}
