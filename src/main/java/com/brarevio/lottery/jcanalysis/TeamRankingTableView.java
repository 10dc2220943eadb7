/*
 * Draws a standings table directly onto the canvas, one row per team model. Each row shows a rank
 * badge, name, played, won, drawn (standOff), lost, goals for/against and points. The constructor
 * fixes every measurement once: it scales row height and padding by density, lays the columns
 * across the full screen width and sizes the view to its row count. onDraw then walks the rows top
 * to bottom, first adding a season row when mode is non-zero, and shades the rows of the home and
 * guest teams.
 */
package com.brarevio.lottery.jcanalysis;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.brarevio.lottery.model.SclassTeamRakinglModel;
import com.brarevio.lottery.uitl.AppUtils;

import java.util.ArrayList;

/**
 * 球队积分榜视图
 *
 */
public final class TeamRankingTableView extends View
{
    private Context context;
    private ArrayList<SclassTeamRakinglModel.TeamRakinglModel> teamModels;
    /**
     * Rows whose teamid equals either id are shaded. onDraw reads these ids on every draw, so
     * changing them takes effect at the next redraw.
     */
    public int homeTeamId;
    public int guestTeamId;
    public int mode;//0:不显示赛季标题 其他:首行显示赛季标题

    public TeamRankingTableView(Context context, ArrayList<SclassTeamRakinglModel.TeamRakinglModel> teamModels, int homeTeamId, int guestTeamId, int mode)
    {
        super(context);
        this.context = context;
        this.teamModels = teamModels;
        this.homeTeamId = homeTeamId;
        this.guestTeamId = guestTeamId;
        this.mode = mode;
        density = AppUtils.getDensity(context);
        viewWidth = AppUtils.getScreenWidth(context);

        // Field initializers have already run at this point, so rowHeight and padding still hold
        // 40 and 5, and they become pixels here. With density 2 they become 80 and 10.
        rowHeight *= density;
        padding *= density;

        // The row count is taken once here, and both the view's height and the draw loop use it.
        itemCount = teamModels.size();

        paint = new Paint();
        paint.setTextSize(12 * density);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(1);
        fontMetrics = paint.getFontMetricsInt();

        // Rank takes 40 and name 84 density units, and the rest of the width is split into six
        // truncated columns. With density 2 on a 1080-pixel screen, colWidth is (1080-80-168)/6 =
        // 138. The column edges are then 0, 80, 248, 386, 524, 662, 800, 938 and 1080, so the
        // points column absorbs the remainder and gets 142 pixels.
        int colWidth = (int)((viewWidth - 40 * density - 84 * density) / 6);
        rankLeft = 0;
        nameLeft = rankLeft + (int)(40 * density);
        matchLeft = nameLeft + (int)(84 * density);
        winLeft = matchLeft + colWidth;
        drawLeft = winLeft + colWidth;
        loseLeft = drawLeft + colWidth;
        goalLeft = loseLeft + colWidth;
        pointsLeft = goalLeft + colWidth;
        tableRight = viewWidth;

        // -1 is MATCH_PARENT. The height is one row per team, plus one when mode is non-zero: 10
        // teams at 80 pixels give 800 or 880.
        if (mode == 0)
        {
            setLayoutParams(new ViewGroup.LayoutParams(-1, (itemCount + 0) * rowHeight));
        } else
        {
            setLayoutParams(new ViewGroup.LayoutParams(-1, (itemCount + 1) * rowHeight));
        }
    }

    Paint paint;
    Paint.FontMetricsInt fontMetrics;
    float density = 1.0F;
    int rowHeight = 40;
    int padding = 5;
    int itemCount = 0;
    int viewWidth = 0;
    int rankLeft = 0;
    int nameLeft = 0;
    int matchLeft = 0;
    int winLeft = 0;
    int drawLeft = 0;
    int loseLeft = 0;
    int goalLeft = 0;
    int pointsLeft = 0;
    int tableRight = 0;
    Rect cellRect = new Rect();

    private static int centerX(float l, float r)
    {
        return (int)((r - l) / 2f + l);
    }

    /**
     * This returns the left x that centers text between l and r. For 248 to 386 and text 20 pixels
     * wide, the result is 248 + 69 - 10 = 307.
     */
    private int centerTextX(float l, float r, String text)
    {
        return (int)((r - l) / 2f + l - paint.measureText(text) / 2f);
    }

    @Override
    protected final void onDraw(Canvas canvas)
    {
        canvas.drawColor(-1);
        paint.setColor(-2434342);
        canvas.drawLine(0.0F, 0.0F, viewWidth, 0.0F, paint);

        int offsetY = 0;
        if (mode != 0)
        {
            paint.setColor(-7763575);
            // Only the first model's season is read, and only the part after its last '|': "A|B"
            // gives "B", and a value with no '|' is used whole.
            String season = teamModels.get(0).season.substring(teamModels.get(0).season.lastIndexOf("|")+1);
            // The y value is a baseline that centers the text's top-to-bottom box in the row. For
            // row 0 of height 80, with top -26 and bottom 7, it is 40 - 33/2 + 26 = 40 - 16 + 26 =
            // 50.
            canvas.drawText(season, centerTextX(0, viewWidth, season), centerX(offsetY, offsetY+rowHeight) - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top, paint);
            paint.setColor(-2434342);
            canvas.drawLine(0, offsetY + rowHeight - 1, viewWidth, offsetY + rowHeight - 1, paint);
            offsetY += rowHeight;
        }

        for (int i = 0; i < itemCount; i++)
        {
            SclassTeamRakinglModel.TeamRakinglModel item = teamModels.get(i);

            // The highlight is drawn before the texts so that they stay on top of it.
            if (homeTeamId == item.teamid || guestTeamId == item.teamid)
            {
                paint.setColor(-68118);
                cellRect.left = rankLeft;
                cellRect.top = offsetY;
                cellRect.right = tableRight;
                cellRect.bottom = offsetY + rowHeight;
                canvas.drawRect(cellRect, paint);
            }

            paint.setColor(-7763575);
            String ranking = "";
            // A raking of 0 falls back to the 1-based list position.
            if (item.raking != 0)
                ranking = item.raking + "";
            else
                ranking = (i + 1) + "";

            int color = 0;
            boolean flag = false;
            try
            {
                // The color is cut from the first '#' up to the first ','. A missing marker, a ','
                // before the '#' or an unparsable color throws; the throw is caught and leaves
                // flag false, so no badge is drawn.
                String levelColor = item.levelcolor.substring(item.levelcolor.indexOf("#"), item.levelcolor.indexOf(","));
                color = Color.parseColor(levelColor);
                flag = true;
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

            if (flag)
            {
                paint.setColor(color);
                cellRect.left = rankLeft + padding;
                cellRect.top = offsetY + padding;
                cellRect.right = nameLeft - padding;
                cellRect.bottom = offsetY + rowHeight - padding;
                canvas.drawRect(cellRect, paint);
                paint.setColor(-1);
            }

            canvas.drawText(ranking, centerTextX(rankLeft, nameLeft, ranking), centerX(offsetY, offsetY + rowHeight) - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top, paint);
            paint.setColor(-12566207);
            String name = item.name.trim();
            canvas.drawText(name, centerTextX(nameLeft, matchLeft, name), centerX(offsetY, offsetY + rowHeight) - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top, paint);
            String matchCount = item.matchCount + "";
            canvas.drawText(matchCount, centerTextX(matchLeft, winLeft, matchCount), centerX(offsetY, offsetY + rowHeight) - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top, paint);
            String winCount = item.win + "";
            canvas.drawText(winCount, centerTextX(winLeft, drawLeft, winCount), centerX(offsetY, offsetY + rowHeight) - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top, paint);
            String drawCount = item.standOff + "";
            canvas.drawText(drawCount, centerTextX(drawLeft, loseLeft, drawCount), centerX(offsetY, offsetY + rowHeight) - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top, paint);
            String loseCount = item.lose + "";
            canvas.drawText(loseCount, centerTextX(loseLeft, goalLeft, loseCount), centerX(offsetY, offsetY + rowHeight) - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top, paint);
            String goals = item.addGoal + "/" + item.loseGoal;
            canvas.drawText(goals, centerTextX(goalLeft, pointsLeft, goals), centerX(offsetY, offsetY + rowHeight) - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top, paint);
            paint.setColor(-2995190);
            String points = item.matchPoint + "";
            canvas.drawText(points, centerTextX(pointsLeft, tableRight, points), centerX(offsetY, offsetY + rowHeight) - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top, paint);
            paint.setColor(-2434342);

            // Each row ends with a separator one pixel above its bottom, after which offsetY
            // advances by a full row.
            canvas.drawLine(0, offsetY + rowHeight - 1, viewWidth, offsetY + rowHeight - 1, paint);
            offsetY += rowHeight;
        }
    }
}
