/*
 * Draws a two-part recent-form chart for one match: first for the home side, then for the guest
 * side, each with a header of team name and win/draw/loss totals, a three-band grid (win, draw,
 * loss) and a polyline through one point per past match. The constructor fixes every size from
 * screen density and width, decodes the icons once and sets a fixed height. setBriefing stores the
 * history data and asks for a redraw, and draw lays everything out in ten rows of rowHeight. Until
 * briefing is set, or when a side's history list is empty, that side shows only its empty grid and
 * a header with the match item's team name and zero counts.
 */
package com.brarevio.lottery.jcanalysis;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.brarevio.lottery.R;
import com.brarevio.lottery.model.JcBetBriefingDataModel;
import com.brarevio.lottery.model.JcListItemNewModel;
import com.brarevio.lottery.uitl.AppUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Vertical layout is ten rows of rowHeight: row 0 home header, rows 1–3 home grid, row 4 home axis
 * labels, row 5 guest header, rows 6–8 guest grid, row 9 guest axis labels.
 */
public final class BriefingChartView extends View {
    private Paint linePaint = new Paint();
    private Paint textPaint = new Paint();
    private Context context;
    private JcBetBriefingDataModel briefing;
    private JcListItemNewModel matchItem;
    /**
     * Screen density factor that turns the dp sizes below into pixels; the value 1 only holds
     * until the constructor runs.
     */
    private float scale = 1;
    /**
     * Replaced in the constructor by the full screen width, so the grid is sized to the screen and
     * not to the view's measured width.
     */
    private int viewWidth = 480;
    private int viewHeight = 1200;
    /**
     * Given in dp here and converted to pixels in the constructor, so it must be scaled exactly
     * once.
     */
    private int iconMargin = 10;
    private int rowHeight = 32;
    /**
     * Read once in the constructor after the text size is set; every text baseline in draw is
     * derived from it, so changing textPaint's size later would misplace the labels.
     */
    private Paint.FontMetricsInt fontMetrics;
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");

    /**
     * All five icons are decoded once in the constructor and reused on every draw, and draw reads
     * their sizes without a null check.
     */
    Bitmap homeLogo = null;
    Bitmap guestLogo = null;
    Bitmap winIcon = null;
    Bitmap drawIcon = null;
    Bitmap loseIcon = null;

    public BriefingChartView(Context context, JcListItemNewModel matchItem) {
        super(context);
        this.context = context;
        this.matchItem = matchItem;
        linePaint.setAntiAlias(true);
        textPaint.setAntiAlias(true);
        // Text size of 12 dp, converted to pixels with the same density that is stored in scale
        // below.
        textPaint.setTextSize(AppUtils.getDensity(context) * 12);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(0xff404141);
        // Must come after setTextSize, because the metrics depend on the current text size.
        fontMetrics = textPaint.getFontMetricsInt();

        scale = AppUtils.getDensity(context);
        viewWidth = AppUtils.getScreenWidth(context);
        // Example: at density 1.5 the margin becomes (int) 15.0 = 15 px and rowHeight becomes
        // (int) 48.0 = 48 px.
        iconMargin = (int) (iconMargin * scale);
        rowHeight = (int) (32 * scale);

        Resources res = context.getResources();
        homeLogo = BitmapFactory.decodeResource(res, R.drawable.icon_jc_l);
        guestLogo = BitmapFactory.decodeResource(res, R.drawable.icon_jc_k);
        winIcon = BitmapFactory.decodeResource(res, R.drawable.icon_jc_yh);
        drawIcon = BitmapFactory.decodeResource(res, R.drawable.icon_jc_zh);
        loseIcon = BitmapFactory.decodeResource(res, R.drawable.icon_jc_kh);

        // Ten rows cover both team sections (five rows each), so the height matches the rows draw
        // actually paints.
        viewHeight = rowHeight * 10;
        // Width fills the parent while the height is the fixed pixel value above; the view does
        // not measure itself any other way.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, viewHeight);
        setLayoutParams(params);
    }

    /**
     * Midpoint truncated to int, e.g. centerX(12, 60) = (48 / 2 + 12) = 36; centerY works the same
     * way on the vertical axis.
     */
    private static int centerX(float left, float right) {
        return (int) ((right - left) / 2 + left);
    }

    private static int centerY(float top, float bottom) {
        return (int) ((bottom - top) / 2 + top);
    }

    /**
     * Uses postInvalidate instead of invalidate, so the new data may be handed in from a thread
     * other than the UI thread; the chart is rebuilt entirely from this field on the next draw.
     */
    public final void setBriefing(JcBetBriefingDataModel briefing) {
        this.briefing = briefing;
        postInvalidate();
    }

    /**
     * Paints the whole chart straight from the fields on every call and keeps no state between
     * calls except the paint colours and style it leaves behind, which is why each section sets
     * its own colours first.
     */
    @Override
    public final void draw(Canvas canvas) {
        Rect rect = new Rect();

        int offsetLeft = 0;
        int offsetTop = 0;

        int left = offsetLeft;
        int top = offsetTop;
        int right = offsetLeft + viewWidth;
        int bottom = offsetTop + rowHeight;

        int vWidth = right - left;
        int vHeight = bottom - top;

        // One row height is kept back from the screen width for the label column on the left.
        int tWidth = vWidth - rowHeight;
        int tHeight = vHeight * 3;
        // Cell size is a tenth of the usable width, capped at rowHeight so the grid fits its
        // three-row band. Example: density 1.5 and width 480 give rowHeight 48, tWidth 432 and a
        // cell of 43; density 2 and width 1080 give 101, capped to 64.
        int tLineWidth = (int) (tWidth / 10.0f);
        if (tLineWidth > rowHeight) tLineWidth = rowHeight;

        // Centres the three-cell-high grid inside rows 1–3. With rowHeight 48 and cell 43: 48 +
        // (int) ((144 - 129) / 2.0) = 48 + 7 = 55.
        int homeTop = rowHeight * 1 + (int) ((tHeight - tLineWidth * 3) / 2.0f);

        linePaint.setColor(0xffdadada);
        // Grid origin x is rowHeight / 4 + rowHeight (60 px when rowHeight is 48), which leaves
        // room for the 胜/平/负 labels; these four lines bound the three bands and span nine cells.
        canvas.drawLine(rowHeight / 4 + rowHeight, homeTop, rowHeight / 4 + rowHeight + tLineWidth * 9, homeTop, linePaint);
        canvas.drawLine(rowHeight / 4 + rowHeight, homeTop + tLineWidth, rowHeight / 4 + rowHeight + tLineWidth * 9, homeTop + tLineWidth, linePaint);
        canvas.drawLine(rowHeight / 4 + rowHeight, homeTop + tLineWidth * 2, rowHeight / 4 + rowHeight + tLineWidth * 9, homeTop + tLineWidth * 2, linePaint);
        canvas.drawLine(rowHeight / 4 + rowHeight, homeTop + tLineWidth * 3, rowHeight / 4 + rowHeight + tLineWidth * 9, homeTop + tLineWidth * 3, linePaint);
        // Left border, followed by one vertical line per column offset from 1 to 11 cells.
        canvas.drawLine(rowHeight / 4 + rowHeight, homeTop, rowHeight / 4 + rowHeight, homeTop + tLineWidth * 3, linePaint);

        canvas.drawLine(rowHeight / 4 + rowHeight + tLineWidth * 1, homeTop, rowHeight / 4 + rowHeight + tLineWidth * 1, homeTop + tLineWidth * 3, linePaint);
        canvas.drawLine(rowHeight / 4 + rowHeight + tLineWidth * 2, homeTop, rowHeight / 4 + rowHeight + tLineWidth * 2, homeTop + tLineWidth * 3, linePaint);
        canvas.drawLine(rowHeight / 4 + rowHeight + tLineWidth * 3, homeTop, rowHeight / 4 + rowHeight + tLineWidth * 3, homeTop + tLineWidth * 3, linePaint);
        canvas.drawLine(rowHeight / 4 + rowHeight + tLineWidth * 4, homeTop, rowHeight / 4 + rowHeight + tLineWidth * 4, homeTop + tLineWidth * 3, linePaint);
        canvas.drawLine(rowHeight / 4 + rowHeight + tLineWidth * 5, homeTop, rowHeight / 4 + rowHeight + tLineWidth * 5, homeTop + tLineWidth * 3, linePaint);
        canvas.drawLine(rowHeight / 4 + rowHeight + tLineWidth * 6, homeTop, rowHeight / 4 + rowHeight + tLineWidth * 6, homeTop + tLineWidth * 3, linePaint);
        canvas.drawLine(rowHeight / 4 + rowHeight + tLineWidth * 7, homeTop, rowHeight / 4 + rowHeight + tLineWidth * 7, homeTop + tLineWidth * 3, linePaint);
        canvas.drawLine(rowHeight / 4 + rowHeight + tLineWidth * 8, homeTop, rowHeight / 4 + rowHeight + tLineWidth * 8, homeTop + tLineWidth * 3, linePaint);
        canvas.drawLine(rowHeight / 4 + rowHeight + tLineWidth * 9, homeTop, rowHeight / 4 + rowHeight + tLineWidth * 9, homeTop + tLineWidth * 3, linePaint);
        canvas.drawLine(rowHeight / 4 + rowHeight + tLineWidth * 10, homeTop, rowHeight / 4 + rowHeight + tLineWidth * 10, homeTop + tLineWidth * 3, linePaint);
        canvas.drawLine(rowHeight / 4 + rowHeight + tLineWidth * 11, homeTop, rowHeight / 4 + rowHeight + tLineWidth * 11, homeTop + tLineWidth * 3, linePaint);

        // Each band's left edge is redrawn in that band's colour (orange win, green draw, blue
        // loss), and the same three colours are used for the band labels.
        linePaint.setColor(0xffd15806);
        canvas.drawLine(rowHeight / 4 + rowHeight, homeTop, rowHeight / 4 + rowHeight, homeTop + tLineWidth, linePaint);

        linePaint.setColor(0xff429a12);
        canvas.drawLine(rowHeight / 4 + rowHeight, homeTop + tLineWidth * 1, rowHeight / 4 + rowHeight, homeTop + tLineWidth * 2, linePaint);
        // Green midline of the draw band, at the same height as the draw points plotted later.
        canvas.drawLine(rowHeight / 4 + rowHeight, homeTop + tLineWidth * 1 + tLineWidth / 2, rowHeight / 4 + rowHeight + tLineWidth * 9, homeTop + tLineWidth * 1 + tLineWidth / 2, linePaint);

        linePaint.setColor(0xff0a6dd2);
        canvas.drawLine(rowHeight / 4 + rowHeight, homeTop + tLineWidth * 2, rowHeight / 4 + rowHeight, homeTop + tLineWidth * 3, linePaint);

        int homeWinX = centerX(rowHeight / 4 + 0, rowHeight / 4 + rowHeight);
        // Baseline that centres the glyph box vertically: fontMetrics.top is negative, so with top
        // -15 and bottom 4 the baseline is center - 19 / 2 + 15 = center + 6.
        int homeWinY = centerY(homeTop, homeTop + tLineWidth) - ((fontMetrics.bottom - fontMetrics.top) / 2) - fontMetrics.top;
        textPaint.setColor(0xffd15806);
        canvas.drawText("胜", homeWinX, homeWinY, textPaint);

        int homeDrawX = centerX(rowHeight / 4 + 0, rowHeight / 4 + rowHeight);
        int homeDrawY = centerY(homeTop + tLineWidth, homeTop + tLineWidth * 2) - ((fontMetrics.bottom - fontMetrics.top) / 2) - fontMetrics.top;
        textPaint.setColor(0xff429a12);
        canvas.drawText("平", homeDrawX, homeDrawY, textPaint);

        int homeLoseX = centerX(rowHeight / 4 + 0, rowHeight / 4 + rowHeight);
        int homeLoseY = centerY(homeTop + tLineWidth * 2, homeTop + tLineWidth * 3) - ((fontMetrics.bottom - fontMetrics.top) / 2) - fontMetrics.top;
        textPaint.setColor(0xff0a6dd2);
        canvas.drawText("负", homeLoseX, homeLoseY, textPaint);

        textPaint.setColor(0xff404141);
        // Fallback header name taken from the match item, used when there is no history to chart.
        String homeStatus = matchItem.host.trim();
        int totalWin = 0, totalDraw = 0, totalLose = 0;

        // The totals stay 0 and no line is drawn unless history exists for this side; the same
        // guard is repeated for the guest side.
        if (briefing != null && briefing.History != null && briefing.History.HomeTeam.size() > 0) {
            ArrayList<Integer> winList = new ArrayList<Integer>();
            ArrayList<Integer> drawList = new ArrayList<Integer>();
            ArrayList<Integer> loseList = new ArrayList<Integer>();
            // result per match from the charted team's side: 3 = win, 1 = draw, 0 = loss
            ArrayList<Integer> resultList = new ArrayList<Integer>();
            for (int i = 0; i < briefing.History.HomeTeam.size(); i++) {
                JcBetBriefingDataModel.Record record = briefing.History.HomeTeam.get(i);
                // A record counts from the charted team's side: if the team played at home, a
                // higher HomeScore is a win; otherwise it played away, so a 2–1 record becomes a
                // loss (code 0).
                if (briefing.HomeTeamId == record.HomeTeamId) {
                    if (record.HomeScore > record.GuestScore) {
                        winList.add(i);
                        resultList.add(3);
                    } else if (record.HomeScore == record.GuestScore) {
                        drawList.add(i);
                        resultList.add(1);
                    } else {
                        loseList.add(i);
                        resultList.add(0);
                    }
                } else {
                    if (record.HomeScore > record.GuestScore) {
                        loseList.add(i);
                        resultList.add(0);
                    } else if (record.HomeScore == record.GuestScore) {
                        drawList.add(i);
                        resultList.add(1);
                    } else {
                        winList.add(i);
                        resultList.add(3);
                    }
                }
            }

            // The three lists hold match indices, so their sizes are the counts shown in the
            // header, and the indices become x positions when the dots and icons are drawn.
            totalWin = winList.size();
            totalDraw = drawList.size();
            totalLose = loseList.size();

            // The name from the briefing data replaces the match item's name once history exists.
            homeStatus = briefing.HomeTeamName.trim();

            linePaint.setColor(0xffd15806);
            Path path = new Path();
            linePaint.setStyle(Paint.Style.STROKE);

            // One point per match, x = origin + i cells, so match i sits on vertical line i; the
            // first point starts the path with moveTo and each later point joins it with lineTo.
            for (int i = 0; i < resultList.size(); i++) {
                if (resultList.get(i) == 3) {
                    if (i == 0) {
                        // Integer y offsets within each band: win at two thirds of the win band,
                        // draw at the band's centre, loss a third into the loss band. With homeTop
                        // 55 and cell 43 these are 83, 119 and 155.
                        path.moveTo(rowHeight / 4 + rowHeight + tLineWidth * i, homeTop + tLineWidth * 2 / 3);
                    } else {
                        path.lineTo(rowHeight / 4 + rowHeight + tLineWidth * i, homeTop + tLineWidth * 2 / 3);
                    }
                } else if (resultList.get(i) == 1) {
                    if (i == 0) {
                        path.moveTo(rowHeight / 4 + rowHeight + tLineWidth * i, homeTop + tLineWidth + tLineWidth / 2);
                    } else {
                        path.lineTo(rowHeight / 4 + rowHeight + tLineWidth * i, homeTop + tLineWidth + tLineWidth / 2);
                    }
                } else {
                    if (i == 0) {
                        path.moveTo(rowHeight / 4 + rowHeight + tLineWidth * i, homeTop + tLineWidth * 2 + tLineWidth / 3);
                    } else {
                        path.lineTo(rowHeight / 4 + rowHeight + tLineWidth * i, homeTop + tLineWidth * 2 + tLineWidth / 3);
                    }
                }
            }

            canvas.drawPath(path, linePaint);

            // Dots use the same orange colour as the line, with a 2 dp radius, filled after the
            // style switches from STROKE to FILL.
            float r = 2 * scale;
            linePaint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < winList.size(); i++) {
                canvas.drawCircle(rowHeight / 4 + rowHeight + winList.get(i) * tLineWidth,
                        homeTop + tLineWidth * 2 / 3, r, linePaint);
                // Win and draw icons sit centred above their point, with the bitmap's bottom edge
                // on the point's y.
                canvas.drawBitmap(winIcon, rowHeight / 4 + rowHeight + winList.get(i) * tLineWidth - winIcon.getWidth() / 2,
                        homeTop + tLineWidth * 2 / 3 - winIcon.getHeight(), null);
            }

            for (int i = 0; i < drawList.size(); i++) {
                canvas.drawCircle(rowHeight / 4 + rowHeight + drawList.get(i) * tLineWidth,
                        homeTop + tLineWidth + tLineWidth / 2, r, linePaint);
                canvas.drawBitmap(drawIcon, rowHeight / 4 + rowHeight + drawList.get(i) * tLineWidth - drawIcon.getWidth() / 2,
                        homeTop + tLineWidth + tLineWidth / 2 - drawIcon.getHeight(), null);
            }

            for (int i = 0; i < loseList.size(); i++) {
                canvas.drawCircle(rowHeight / 4 + rowHeight + loseList.get(i) * tLineWidth,
                        homeTop + tLineWidth * 2 + tLineWidth / 3, r, linePaint);
                // The loss icon is drawn with its top edge on the point's y, so it hangs below the
                // point instead of above it.
                canvas.drawBitmap(loseIcon, rowHeight / 4 + rowHeight + loseList.get(i) * tLineWidth - loseIcon.getWidth() / 2,
                        homeTop + tLineWidth * 2 + tLineWidth / 3, null);
            }
        }

        // Home logo centred vertically in row 0, at the scaled left margin.
        canvas.drawBitmap(homeLogo, iconMargin, rowHeight * 0 + (rowHeight / 2) - homeLogo.getHeight() / 2, null);
        // Header text such as a team name followed by 10 matches, 5 wins, 3 draws and 2 losses;
        // the count is the sum of the three totals, i.e. the number of history records.
        String homeNumStatus = homeStatus + "近" + (totalWin + totalDraw + totalLose) + "场比赛：" + totalWin + "胜" + totalDraw + "平" + totalLose + "负";
        // textPaint is centre-aligned, so the x is shifted right by half the text width; this puts
        // the text's left edge just after the logo.
        canvas.drawText(homeNumStatus, (int) (iconMargin + homeLogo.getWidth() + textPaint.measureText(homeNumStatus) / 2.0f), centerY(rowHeight * 0, rowHeight * 1) - ((fontMetrics.bottom - fontMetrics.top) / 2) - fontMetrics.top, textPaint);

        textPaint.setColor(0xff898989);
        // Grey axis labels in row 4, under the first cell and under the ninth cell of the home
        // grid.
        canvas.drawText("最近", centerX(rowHeight / 4 + rowHeight, rowHeight / 4 + rowHeight * 2), centerY(rowHeight * 4, rowHeight * 5) - ((fontMetrics.bottom - fontMetrics.top) / 2) - fontMetrics.top, textPaint);
        canvas.drawText("最远", centerX(rowHeight / 4 + rowHeight + tLineWidth * 8, rowHeight / 4 + rowHeight + tLineWidth * 9), centerY(rowHeight * 4, rowHeight * 5) - ((fontMetrics.bottom - fontMetrics.top) / 2) - fontMetrics.top, textPaint);

        textPaint.setColor(0xff404141);
        // From here the guest section repeats the home section's steps, shifted down five rows;
        // only the team list, the team id and the row offsets differ.
        offsetTop = rowHeight * 6;


        top = offsetTop;
        bottom = offsetTop + rowHeight;

        vHeight = bottom - top;
        tHeight = vHeight * 3;

        // Same centring as homeTop but within rows 6–8, so with rowHeight 48 and cell 43 it is 288
        // + 7 = 295.
        int guestTop = rowHeight * 6 + (int) ((tHeight - tLineWidth * 3) / 2.0f);

        linePaint.setColor(0xffdadada);
        canvas.drawLine(rowHeight / 4 + rowHeight, guestTop, rowHeight / 4 + rowHeight + tLineWidth * 9, guestTop, linePaint);
        canvas.drawLine(rowHeight / 4 + rowHeight, guestTop + tLineWidth, rowHeight / 4 + rowHeight + tLineWidth * 9, guestTop + tLineWidth, linePaint);
        canvas.drawLine(rowHeight / 4 + rowHeight, guestTop + tLineWidth * 2, rowHeight / 4 + rowHeight + tLineWidth * 9, guestTop + tLineWidth * 2, linePaint);
        canvas.drawLine(rowHeight / 4 + rowHeight, guestTop + tLineWidth * 3, rowHeight / 4 + rowHeight + tLineWidth * 9, guestTop + tLineWidth * 3, linePaint);
        canvas.drawLine(rowHeight / 4 + rowHeight, guestTop, rowHeight / 4 + rowHeight, guestTop + tLineWidth * 3, linePaint);

        canvas.drawLine(rowHeight / 4 + rowHeight + tLineWidth * 1, guestTop, rowHeight / 4 + rowHeight + tLineWidth * 1, guestTop + tLineWidth * 3, linePaint);
        canvas.drawLine(rowHeight / 4 + rowHeight + tLineWidth * 2, guestTop, rowHeight / 4 + rowHeight + tLineWidth * 2, guestTop + tLineWidth * 3, linePaint);
        canvas.drawLine(rowHeight / 4 + rowHeight + tLineWidth * 3, guestTop, rowHeight / 4 + rowHeight + tLineWidth * 3, guestTop + tLineWidth * 3, linePaint);
        canvas.drawLine(rowHeight / 4 + rowHeight + tLineWidth * 4, guestTop, rowHeight / 4 + rowHeight + tLineWidth * 4, guestTop + tLineWidth * 3, linePaint);
        canvas.drawLine(rowHeight / 4 + rowHeight + tLineWidth * 5, guestTop, rowHeight / 4 + rowHeight + tLineWidth * 5, guestTop + tLineWidth * 3, linePaint);
        canvas.drawLine(rowHeight / 4 + rowHeight + tLineWidth * 6, guestTop, rowHeight / 4 + rowHeight + tLineWidth * 6, guestTop + tLineWidth * 3, linePaint);
        canvas.drawLine(rowHeight / 4 + rowHeight + tLineWidth * 7, guestTop, rowHeight / 4 + rowHeight + tLineWidth * 7, guestTop + tLineWidth * 3, linePaint);
        canvas.drawLine(rowHeight / 4 + rowHeight + tLineWidth * 8, guestTop, rowHeight / 4 + rowHeight + tLineWidth * 8, guestTop + tLineWidth * 3, linePaint);
        canvas.drawLine(rowHeight / 4 + rowHeight + tLineWidth * 9, guestTop, rowHeight / 4 + rowHeight + tLineWidth * 9, guestTop + tLineWidth * 3, linePaint);
        canvas.drawLine(rowHeight / 4 + rowHeight + tLineWidth * 10, guestTop, rowHeight / 4 + rowHeight + tLineWidth * 10, guestTop + tLineWidth * 3, linePaint);
        canvas.drawLine(rowHeight / 4 + rowHeight + tLineWidth * 11, guestTop, rowHeight / 4 + rowHeight + tLineWidth * 11, guestTop + tLineWidth * 3, linePaint);

        linePaint.setColor(0xffd15806);
        canvas.drawLine(rowHeight / 4 + rowHeight, guestTop, rowHeight / 4 + rowHeight, guestTop + tLineWidth, linePaint);

        linePaint.setColor(0xff429a12);
        canvas.drawLine(rowHeight / 4 + rowHeight, guestTop + tLineWidth * 1, rowHeight / 4 + rowHeight, guestTop + tLineWidth * 2, linePaint);
        canvas.drawLine(rowHeight / 4 + rowHeight, guestTop + tLineWidth * 1 + tLineWidth / 2, rowHeight / 4 + rowHeight + tLineWidth * 9, guestTop + tLineWidth * 1 + tLineWidth / 2, linePaint);

        linePaint.setColor(0xff0a6dd2);
        canvas.drawLine(rowHeight / 4 + rowHeight, guestTop + tLineWidth * 2, rowHeight / 4 + rowHeight, guestTop + tLineWidth * 3, linePaint);

        int guestWinX = centerX(rowHeight / 4 + 0, rowHeight / 4 + rowHeight);
        int guestWinY = centerY(guestTop, guestTop + tLineWidth) - ((fontMetrics.bottom - fontMetrics.top) / 2) - fontMetrics.top;
        textPaint.setColor(0xffd15806);
        canvas.drawText("胜", guestWinX, guestWinY, textPaint);

        int guestDrawX = centerX(rowHeight / 4 + 0, rowHeight / 4 + rowHeight);
        int guestDrawY = centerY(guestTop + tLineWidth, guestTop + tLineWidth * 2) - ((fontMetrics.bottom - fontMetrics.top) / 2) - fontMetrics.top;
        textPaint.setColor(0xff429a12);
        canvas.drawText("平", guestDrawX, guestDrawY, textPaint);

        int guestLoseX = centerX(rowHeight / 4 + 0, rowHeight / 4 + rowHeight);
        int guestLoseY = centerY(guestTop + tLineWidth * 2, guestTop + tLineWidth * 3) - ((fontMetrics.bottom - fontMetrics.top) / 2) - fontMetrics.top;
        textPaint.setColor(0xff0a6dd2);
        canvas.drawText("负", guestLoseX, guestLoseY, textPaint);

        textPaint.setColor(0xff404141);
        String guestStatus = matchItem.guest.trim();
        // Totals are reset so the home counts do not carry over into the guest header.
        totalWin = 0;
        totalDraw = 0;
        totalLose = 0;

        if (briefing != null && briefing.History != null && briefing.History.GuestTeam.size() > 0) {
            ArrayList<Integer> winList = new ArrayList<Integer>();
            ArrayList<Integer> drawList = new ArrayList<Integer>();
            ArrayList<Integer> loseList = new ArrayList<Integer>();
            ArrayList<Integer> resultList = new ArrayList<Integer>();
            for (int i = 0; i < briefing.History.GuestTeam.size(); i++) {
                JcBetBriefingDataModel.Record record = briefing.History.GuestTeam.get(i);
                // The guest team's own id decides which side of each record it played on, exactly
                // as HomeTeamId does for the home list.
                if (briefing.GuestTeamId == record.HomeTeamId) {
                    if (record.HomeScore > record.GuestScore) {
                        winList.add(i);
                        resultList.add(3);
                    } else if (record.HomeScore == record.GuestScore) {
                        drawList.add(i);
                        resultList.add(1);
                    } else {
                        loseList.add(i);
                        resultList.add(0);
                    }
                } else {
                    if (record.HomeScore > record.GuestScore) {
                        loseList.add(i);
                        resultList.add(0);
                    } else if (record.HomeScore == record.GuestScore) {
                        drawList.add(i);
                        resultList.add(1);
                    } else {
                        winList.add(i);
                        resultList.add(3);
                    }
                }
            }

            totalWin = winList.size();
            totalDraw = drawList.size();
            totalLose = loseList.size();

            guestStatus = briefing.GuestTeamName.trim();

            linePaint.setColor(0xffd15806);
            Path path = new Path();
            linePaint.setStyle(Paint.Style.STROKE);

            for (int i = 0; i < resultList.size(); i++) {
                if (resultList.get(i) == 3) {
                    if (i == 0) {
                        path.moveTo(rowHeight / 4 + rowHeight + tLineWidth * i, guestTop + tLineWidth * 2 / 3);
                    } else {
                        path.lineTo(rowHeight / 4 + rowHeight + tLineWidth * i, guestTop + tLineWidth * 2 / 3);
                    }
                } else if (resultList.get(i) == 1) {
                    if (i == 0) {
                        path.moveTo(rowHeight / 4 + rowHeight + tLineWidth * i, guestTop + tLineWidth + tLineWidth / 2);
                    } else {
                        path.lineTo(rowHeight / 4 + rowHeight + tLineWidth * i, guestTop + tLineWidth + tLineWidth / 2);
                    }
                } else {
                    if (i == 0) {
                        path.moveTo(rowHeight / 4 + rowHeight + tLineWidth * i, guestTop + tLineWidth * 2 + tLineWidth / 3);
                    } else {
                        path.lineTo(rowHeight / 4 + rowHeight + tLineWidth * i, guestTop + tLineWidth * 2 + tLineWidth / 3);
                    }
                }
            }

            canvas.drawPath(path, linePaint);

            float r = 2 * scale;
            linePaint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < winList.size(); i++) {
                canvas.drawCircle(rowHeight / 4 + rowHeight + winList.get(i) * tLineWidth,
                        guestTop + tLineWidth * 2 / 3, r, linePaint);
                canvas.drawBitmap(winIcon, rowHeight / 4 + rowHeight + winList.get(i) * tLineWidth - winIcon.getWidth() / 2,
                        guestTop + tLineWidth * 2 / 3 - winIcon.getHeight(), null);
            }

            for (int i = 0; i < drawList.size(); i++) {
                canvas.drawCircle(rowHeight / 4 + rowHeight + drawList.get(i) * tLineWidth,
                        guestTop + tLineWidth + tLineWidth / 2, r, linePaint);
                canvas.drawBitmap(drawIcon, rowHeight / 4 + rowHeight + drawList.get(i) * tLineWidth - drawIcon.getWidth() / 2,
                        guestTop + tLineWidth + tLineWidth / 2 - drawIcon.getHeight(), null);
            }

            for (int i = 0; i < loseList.size(); i++) {
                canvas.drawCircle(rowHeight / 4 + rowHeight + loseList.get(i) * tLineWidth,
                        guestTop + tLineWidth * 2 + tLineWidth / 3, r, linePaint);
                canvas.drawBitmap(loseIcon, rowHeight / 4 + rowHeight + loseList.get(i) * tLineWidth - loseIcon.getWidth() / 2,
                        guestTop + tLineWidth * 2 + tLineWidth / 3, null);
            }
        }

        // Guest logo centred in row 5, the row just above the guest grid.
        canvas.drawBitmap(guestLogo, iconMargin, rowHeight * 5 + (rowHeight / 2) - guestLogo.getHeight() / 2, null);
        String guestNumStatus = guestStatus + "近" + (totalWin + totalDraw + totalLose) + "场比赛：" + totalWin + "胜" + totalDraw + "平" + totalLose + "负";
        canvas.drawText(guestNumStatus, (int) (iconMargin + guestLogo.getWidth() + textPaint.measureText(guestNumStatus) / 2.0f), centerY(rowHeight * 5, rowHeight * 6) - ((fontMetrics.bottom - fontMetrics.top) / 2) - fontMetrics.top, textPaint);

        textPaint.setColor(0xff898989);
        // Axis labels for the guest grid go in row 9, the last row within viewHeight.
        canvas.drawText("最近", centerX(rowHeight / 4 + rowHeight, rowHeight / 4 + rowHeight * 2), centerY(rowHeight * 9, rowHeight * 10) - ((fontMetrics.bottom - fontMetrics.top) / 2) - fontMetrics.top, textPaint);
        canvas.drawText("最远", centerX(rowHeight / 4 + rowHeight + tLineWidth * 8, rowHeight / 4 + rowHeight + tLineWidth * 9), centerY(rowHeight * 9, rowHeight * 10) - ((fontMetrics.bottom - fontMetrics.top) / 2) - fontMetrics.top, textPaint);

        // Restores the default text colour, which the next draw pass also uses for its first
        // header.
        textPaint.setColor(0xff404141);
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        // Fills the view white first, then paints the chart through the same draw method.
        canvas.drawColor(0xffffffff);
        draw(canvas);
    }
}
