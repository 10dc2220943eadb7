/*
 * Draws one block of a lottery trend chart onto a canvas, either the left header column or the
 * main grid of number cells. A caller hands over the row data and a JSON pack of flags and sizes
 * through setData, then onDraw reads that state to lay out fixed-height rows. In grid mode the
 * rows come first, then an optional tip row and optional statistics rows, then grid lines, and
 * last the circled hit numbers with an optional trend line joining them. Colours come from
 * resources and are picked again on every draw from the game code. The Paint objects and the
 * rowCount counter are shared mutable state that each drawing step changes and resets as it goes.
 */
package com.brarevio.lottery.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import com.brarevio.lottery.R;
import com.brarevio.lottery.chart.ChartCell;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.PlayCodeUtil;
import com.brarevio.lottery.uitl.TextUtil;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A custom View with two layouts chosen by the drawLeft flag from setData: a narrow column of row
 * labels, or the full table of cells. Nothing in the view requests a redraw after setData, so the
 * caller must invalidate the view for new data to appear.
 */
public class DrawTrendChartsView extends View {

    private Context context;
    private Paint linePaint;
    private Paint fillPaint;
    private Paint textPaint;
    private Paint gridPaint;
    private Paint rectPaint;

    /**
     * Cells whose numbers get a filled circle, filled in row order during a draw. They are kept
     * index-aligned with points, because both lists get one entry at the same time.
     */
    private ArrayList<ChartCell> pointItems = new ArrayList<ChartCell>();
    /**
     * Only ever cleared in onDraw; no drawing step reads it.
     */
    private ArrayList<ChartCell> tempItems = new ArrayList<ChartCell>();
    /**
     * Circle centres for the cells in pointItems, with the same index. The circles are painted
     * only after every grid line, so they sit above the lines.
     */
    private ArrayList<Point> points = new ArrayList<Point>();

    private String gameCode;
    private String playCode;

    /**
     * Running count of drawn rows. onDraw resets it from the data on each pass, then increments it
     * for each tip and statistics row, so the final horizontal-line loop covers every row.
     */
    private int rowCount = 0;
    /**
     * Width of the label column, used only when drawLeft is set; in grid mode the width comes from
     * the sum of cell widths instead.
     */
    private int width = 0;
    /**
     * Pixel height of every row; row i spans from i*height to (i+1)*height.
     */
    private int height;
    private boolean showLine;
    private boolean showMissNumber;
    private boolean showOpeningTips;
    private boolean showAnalysis;
    private boolean drawHeadLineSingle;
    private String openingTipString = "";
    private ArrayList<String> headCells = new ArrayList<String>();
    /**
     * One list of integers per statistics row, one value per column. A negative value is shown as
     * a placeholder instead of a number.
     */
    private ArrayList<ArrayList<Integer>> analysisCells = new ArrayList<ArrayList<Integer>>();
    private Paint.FontMetricsInt fontMetrics;

    /**
     * Table rows of cells. The widths from getValue in row 0 set the column layout for the row
     * backgrounds, the vertical lines and the statistics rows.
     */
    private ArrayList<ArrayList<ChartCell>> itemRows = new ArrayList<ArrayList<ChartCell>>();
    private int NumberRedColor = 0;
    private int greenColor = -7355617;
    private int NumberGrayColor = 0;
    private int NumberBlackColor = 0;
    private int NumberOrangeColor = 0;
    /**
     * Selects the layout in onDraw: true draws headCells as a label column, false draws itemRows
     * as the grid.
     */
    private boolean drawLeft = false;
    private int singleTextSize = 13;
    private int oddColor;
    private int evenColor;
    private int headTextColor;
    private int newColor;
    private int bubbleColor = -14394712;
    /**
     * Four suit images loaded once in init. They are indexed by the card's leading suit digit
     * minus one, so only digits 1 to 4 map to an image.
     */
    private Bitmap[] rBitmaps;
    private int backgroundColor;

    /**
     * Labels for the four statistics rows. In label-column mode they are drawn under the head
     * cells, one row each, in this order.
     */
    private String[] row_name = {"出现次数", "平均遗漏", "最大遗漏", "最大连出"};

    /**
     * Returns the point halfway from A to B, cut to an int toward zero; midpoint(10, 31) gives
     * 10.5 + 10 = 20.5, which becomes 20.
     */
    private static int midpoint(final float A, final float B) {
        return (int) (((B - A) / 2) + A);
    }

    /**
     * Same halfway rule as midpoint, used for a row's vertical centre; rows 40 to 80 give 60.
     */
    private static int centerBetween(final float top, final float bottom) {
        int centerY = (int) ((bottom - top) / 2 + top);
        return centerY;
    }

    public DrawTrendChartsView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public DrawTrendChartsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    /**
     * Sets rectPaint and textPaint for the statistics row at index. Indexes 0, 1 and 2 each get
     * their own pair of colours, and every other index gets the last pair. The text colour stays
     * set after the call and is used for all text drawn in that row.
     */
    private void setStatRowColors(int index) {
        int lastTextColor = -12566207;
        int lastRowColor;
        int textColor0;
        int textColor1;
        int textColor2;
        int rowColor0;
        int rowColor1;
        int rowColor2;
        // Regular games use alternating fixed row colours with one text colour. K3 and poker games
        // use evenColor for every row, with a separate text colour per index, so loadThemeColors
        // must have run first.
        if (!AppUtils.isK3Game(gameCode) && !AppUtils.isPoker3(gameCode)) {
            textColor1 = -12566207;
            textColor0 = -12566207;
            rowColor2 = -2035979;
            rowColor1 = -591108;
            rowColor0 = -2035979;
            lastRowColor = -591108;
            textColor2 = -12566207;
        } else {
            lastRowColor = evenColor;
            textColor0 = -2587148;
            textColor1 = -5579916;
            textColor2 = -21129;
            lastTextColor = -8923393;
            rowColor2 = lastRowColor;
            rowColor1 = lastRowColor;
            rowColor0 = lastRowColor;
        }

        // Only the first three statistics rows are told apart; a fourth row, or any later one,
        // falls through to the last colours.
        if (index == 0) {
            rectPaint.setColor(rowColor0);
            textPaint.setColor(textColor0);
        } else if (index == 1) {
            rectPaint.setColor(rowColor1);
            textPaint.setColor(textColor1);
        } else if (index == 2) {
            rectPaint.setColor(rowColor2);
            textPaint.setColor(textColor2);
        } else {
            rectPaint.setColor(lastRowColor);
            textPaint.setColor(lastTextColor);
        }
    }

    /**
     * Runs once from each constructor. It resolves the fixed colours, builds the five paints and
     * decodes the suit bitmaps. Sizes are multiplied by the screen density, so 13 units of text
     * becomes 26 pixels at density 2.
     */
    private void init() {
        NumberRedColor = context.getResources().getColor(R.color.num_red);
        NumberGrayColor = context.getResources().getColor(R.color.num_gray_text);
        NumberOrangeColor = context.getResources().getColor(R.color.num_orange);
        backgroundColor = context.getResources().getColor(R.color.num_white);
        NumberBlackColor = context.getResources().getColor(R.color.num_black_text);

        linePaint = new Paint();
        linePaint.setColor(context.getResources().getColor(R.color.num_chart_line));
        linePaint.setStyle(Style.STROKE);
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(1 * AppUtils.getDensity(context));

        fillPaint = new Paint();
        fillPaint.setColor(greenColor);
        fillPaint.setStyle(Style.FILL_AND_STROKE);
        fillPaint.setAntiAlias(true);
        fillPaint.setStrokeWidth(1 * AppUtils.getDensity(context));

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(NumberOrangeColor);
        textPaint.setTextSize(singleTextSize * AppUtils.getDensity(context));
        textPaint.setTextAlign(Align.CENTER);

        gridPaint = new Paint();
        gridPaint.setColor(context.getResources()
                .getColor(R.color.num_grid_line));
        gridPaint.setAntiAlias(true);
        gridPaint.setStrokeWidth(0.6f * AppUtils.getDensity(context));

        rectPaint = new Paint();
        rectPaint.setAntiAlias(true);
        rectPaint.setColor(context
                .getResources().getColor(R.color.num_chart_even));
        // The font metrics are read once at the default text size. Every baseline below is built
        // from these values, even after textPaint's size is changed.
        fontMetrics = textPaint.getFontMetricsInt();

        // Slot k holds the image for suit digit k+1. Card drawing uses Integer.valueOf(suit) - 1
        // as the index.
        rBitmaps = new Bitmap[4];
        rBitmaps[0] = BitmapFactory.decodeResource(getResources(),
                R.drawable.klpk3_suit_1);
        rBitmaps[1] = BitmapFactory.decodeResource(getResources(),
                R.drawable.klpk3_suit_2);
        rBitmaps[2] = BitmapFactory.decodeResource(getResources(),
                R.drawable.klpk3_suit_3);
        rBitmaps[3] = BitmapFactory.decodeResource(getResources(),
                R.drawable.klpk3_suit_4);
    }

    /**
     * Picks odd and even row colours, head text colour, new-marker colour and grid line colour
     * from the game code: K3, poker or any other game. onDraw calls this at the start of both
     * layouts because gameCode can change with each setData.
     */
    private void loadThemeColors() {
        if (AppUtils.isK3Game(gameCode)) {
            oddColor = context.getResources()
                    .getColor(R.color.num_k3_chart_odd);
            evenColor = context.getResources()
                    .getColor(R.color.num_k3_chart_even);
            headTextColor = context.getResources().getColor(R.color.num_k3_head_text);
            newColor = context.getResources().getColor(R.color.num_k3_new);
            gridPaint.setColor(context.getResources()
                    .getColor(R.color.num_k3_line));
        } else if (AppUtils.isPoker3(gameCode)) {
            oddColor = context.getResources()
                    .getColor(R.color.num_poker_chart_odd);
            evenColor = context.getResources()
                    .getColor(R.color.num_poker_chart_even);
            headTextColor = backgroundColor;
            newColor = context.getResources().getColor(R.color.num_poker_new);
            gridPaint.setColor(context.getResources()
                    .getColor(R.color.num_poker_line));
        } else {
            oddColor = context.getResources()
                    .getColor(R.color.num_chart_odd);
            evenColor = context.getResources()
                    .getColor(R.color.num_chart_even);
            headTextColor = NumberGrayColor;
            newColor = NumberRedColor;
            gridPaint.setColor(context.getResources()
                    .getColor(R.color.num_grid_line));
        }
    }

    /**
     * Empties the circle positions and asks for a redraw through postInvalidate, which can be
     * called from a non-UI thread. onDraw clears and rebuilds points on every pass anyway.
     */
    public final void clearPoints() {
        if (points != null) {
            points.clear();
        }
        postInvalidate();
    }

    /**
     * Stores the three lists by reference, with no copy, so later changes by the caller show up on
     * the next draw. The pack must hold every key read below.
     */
    public final void setData(ArrayList<ArrayList<ChartCell>> itemRows, ArrayList<ArrayList<Integer>> analysisCells,
                              ArrayList<String> headCells, JSONObject pack) {
        this.itemRows = itemRows;
        this.analysisCells = analysisCells;
        this.headCells = headCells;
        // The keys are read in order. If one is missing or has the wrong type, the rest are
        // skipped without notice, so earlier fields take the new values and later ones keep their
        // old values.
        try {
            drawLeft = pack.getBoolean("drawLeft");
            showLine = pack.getBoolean("showLine");
            showOpeningTips = pack.getBoolean("showOpeningTips");
            showMissNumber = pack.getBoolean("showMissNumber");
            showAnalysis = pack.getBoolean("showAnalysis");
            gameCode = pack.getString("gameCode");
            playCode = pack.getString("playCode");
            height = pack.getInt("height");
            width = pack.getInt("width");
            drawHeadLineSingle = pack.getBoolean("drawHeadLineSingle");
            openingTipString = pack.getString("openingTipString");
        } catch (JSONException ignored) {
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Pairs the restore at the end (an unpaired restore throws from API 23 on).
        canvas.save();
        // Paints the whole canvas white first, so nothing from an earlier frame shows under the
        // rows.
        canvas.drawColor(context.getResources()
                .getColor(R.color.num_white));

        // Both lists are refilled during this pass; without clearing them, circles from the last
        // draw would pile up.
        points.clear();
        this.pointItems.clear();
        // Label-column mode: each head cell gets one striped row across width. If showAnalysis is
        // set, the four labels from row_name follow, and then a grid line under each row.
        if (drawLeft) {
            loadThemeColors();
            if (headCells != null && headCells.size() > 0) {
                // rowCount starts at the number of head cells and grows by four below when
                // statistics labels are added.
                rowCount = headCells.size();
                textPaint.setColor(headTextColor);
                // With centre-aligned text, drawing at half the column width centres each label; a
                // width of 90 gives x = 45.
                final int logoX = midpoint(0, width);
                for (int i = 0; i < headCells.size(); i++) {
                    final int top = i * height;
                    final int bottom = (i + 1) * height;
                    final int centerY = centerBetween(top, bottom);
                    if (i % 2 != 0) {
                        rectPaint.setColor(oddColor);
                    } else {
                        rectPaint.setColor(evenColor);
                    }

                    canvas.drawRect(0, top, width, bottom, rectPaint);
                    // Converts the row's centre into a text baseline. With fontMetrics top -14,
                    // bottom 4 and centerY 20, the baseline is 20 - 9 + 14 = 25, which centres the
                    // glyph box on the row.
                    final int logoY = centerY
                            - (fontMetrics.bottom - fontMetrics.top) / 2
                            - fontMetrics.top;
                    /**
                     * 数字处理
                     */
                    if (headCells.get(i).contains("新")) {
                        // The marker character is removed and drawn on its own in newColor. The
                        // rest is shifted left by half the marker's width and the marker right by
                        // half the rest's width, so the pair is centred as one unit. With a rest
                        // 30 wide and a marker 14 wide, the rest spans logoX-22 to logoX+8 and the
                        // marker spans logoX+8 to logoX+22.
                        String cell = headCells.get(i).replace("新", "");
                        canvas.drawText(cell, logoX
                                - textPaint.measureText("新") / 2, logoY, textPaint);
                        textPaint.setColor(newColor);
                        canvas.drawText("新", textPaint
                                .measureText(cell) / 2 + logoX, logoY, textPaint);
                        textPaint.setColor(headTextColor);
                    } else {
                        canvas.drawText(headCells.get(i), logoX, logoY, textPaint);
                    }
                }
                // The statistics labels use a smaller 12-unit text and continue the row numbering
                // after the head cells. Their stripe parity follows rowCount-1, so the stripes
                // stay in step with the head rows above.
                if (showAnalysis) {
                    textPaint.setTextSize(12 * AppUtils.getDensity(context));
                    for (int row = 0; row < row_name.length; row++) {
                        rowCount++;
                        final int top = (rowCount - 1) * height;
                        final int bottom = rowCount * height;
                        final int centerY = centerBetween(top, bottom);
                        if ((rowCount - 1) % 2 != 0) {
                            rectPaint.setColor(oddColor);
                        } else {
                            rectPaint.setColor(evenColor);
                        }
                        if (!AppUtils.isPoker3(gameCode) && !AppUtils.isK3Game(gameCode)) {
                            // For regular games this replaces the stripe colour and text colour
                            // just chosen. K3 and poker games keep the stripe colour and the head
                            // text colour.
                            setStatRowColors(row);
                        }

                        canvas.drawRect(0, top, width, bottom, rectPaint);
                        final int logoY = centerY - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top;
                        canvas.drawText(row_name[row], logoX, logoY, textPaint);
                    }
                    // Puts the text size back for later draws. The text colour set by
                    // setStatRowColors is not reset here.
                    textPaint.setTextSize(singleTextSize * AppUtils.getDensity(context));
                }

                // Draws one line under each row, at heights height, 2*height, and so on up to
                // rowCount*height, so the last line closes the bottom of the last row.
                for (int i = 0; i < rowCount; i++) {
                    final int I = (i + 1) * height;
                    canvas.drawLine(0, I, width, I, gridPaint);
                }
            }

        } else {
            // Grid mode: draw each cell row, then the vertical column lines, the optional tip row,
            // the optional statistics rows, the horizontal lines, and last the trend line and
            // circles.
            this.pointItems.clear();
            tempItems.clear();
            loadThemeColors();
            if (itemRows != null && itemRows.size() > 0) {
                // Counts only the data rows here. The tip row and each statistics row add one
                // later, before the horizontal lines are drawn.
                rowCount = itemRows.size();
                float offset = 0;
                // The sum of the first row's cell widths, kept in offset, is the full table width.
                // Row backgrounds and horizontal lines stop there instead of at the view's width.
                final ArrayList<ChartCell> cell0 = itemRows.get(0);

                for (int i = 0; i < cell0.size(); i++) {
                    offset += cell0.get(i).getValue();
                }

                RectF rectF = new RectF();
                for (int i = 0; i < rowCount; i++) {
                    final ArrayList<ChartCell> row = itemRows.get(i);
                    final int top = i * height;
                    final int bottom = (i + 1) * height;
                    final int centerY = centerBetween(top, bottom);
                    if (i % 2 != 0) {
                        rectPaint.setColor(oddColor);
                    } else {
                        rectPaint.setColor(evenColor);
                    }
                    // Paints the row stripe first, because the cell texts, emphasis boxes and
                    // lines are all drawn on top of it.
                    canvas.drawRect(0, top, offset, bottom, rectPaint);
                    // midX is the current cell's left edge and startX its right edge once the cell
                    // width is added. For widths 40 and 60, the second cell runs from 40 to 100.
                    float midX = 0;
                    float startX = 0;
                    for (int j = 0; j < row.size(); j++) {
                        final ChartCell cell = row.get(j);
                        startX += cell.getValue();
                        int logoX;
                        // Left-aligned cells centre their text on a box 1.2 times the text width,
                        // starting at the left edge. A 50-wide text in a cell at 100 gives
                        // midpoint(100, 160) = 130, leaving 5 pixels of margin before the text.
                        if (cell.gravity == Gravity.LEFT) {
                            //左对齐
                            logoX = midpoint(midX, midX + (int) (1.2 * textPaint.measureText(cell.getDisplayText())));
                        } else {
                            // Other cells are centred between their left and right edges.
                            logoX = midpoint(midX, startX);
                        }


                        // Same baseline rule as in the label column; each branch below draws at
                        // logoY unless it works out its own baseline.
                        final int logoY = centerY
                                - (fontMetrics.bottom - fontMetrics.top) / 2
                                - fontMetrics.top;

                        // Highlighted cells draw nothing yet. Their centre and cell are saved
                        // together, and the circles come after the grid lines.
                        if (cell.isHighlighted()) {
                            /**
                             * 圆圈处理
                             */
                            final Point point = new Point(logoX, centerY);
                            points.add(point);
                            this.pointItems.add(cell);
                        } else if (cell.isEmphasized()) {
                            rectPaint.setColor(cell.getBackground());
                            canvas.drawRect(midX, top, startX, bottom,
                                    rectPaint);
                            textPaint.setColor(backgroundColor);
                            canvas.drawText(cell.getDisplayText(), logoX,
                                    logoY, textPaint);
                        } else if (cell.isFlagged()) {
                            /**
                             * 数字处理
                             */
                            // y used by the plain-text fallback when drawing fails
                            int fallbackY = logoY;
                            // Flagged cells are drawn by game type. Any exception thrown while
                            // drawing one, such as a bad split or a suit outside 1 to 4, is caught
                            // below and the cell falls back to plain text. Anything already drawn
                            // before the failure stays on the canvas.
                            try {
                                // Poker cells hold comma-separated cards, each a suit digit
                                // followed by a rank. Each card is a rounded white box with the
                                // rank near its top-left and the suit image in its lower right.
                                if (AppUtils.isPoker3(gameCode)) {
                                    final String[] c = cell.getText().split(
                                            ",");
                                    // w is the card height and h is its width, in a 4:3 ratio. At
                                    // density 2, w is 40 and h is 30.
                                    float w = (int) (20 * AppUtils.getDensity(context));
                                    float h = 3 * w / 4;
                                    rectF.top = centerY - w / 2;
                                    rectF.bottom = centerY + w / 2;
                                    rectPaint.setColor(backgroundColor);
                                    // The baseline that centres the rank text on a point one fifth
                                    // of the way down the card. With w = 40 that point is 8 pixels
                                    // below the card top.
                                    int newlogo = (int) (rectF.top + (rectF
                                            .bottom - rectF.top) / 5
                                            - (fontMetrics.bottom - fontMetrics.top)
                                            / 2 - fontMetrics.top);
                                    fallbackY = newlogo;

                                    for (int j1 = 0; j1 < c.length; j1++) {
                                        // Card centres sit at fractions (2*j1+1)/(2*n) of the
                                        // width (startX - midX) from the cell's left edge midX; a
                                        // 300-wide cell with three cards gives centres 50, 150 and
                                        // 250 past midX, each card h wide.
                                        rectF.left = midX + (startX - midX)
                                                * (j1 * 2 + 1)
                                                / (c.length * 2)
                                                - h / 2;
                                        rectF.right = midX + (startX - midX)
                                                * (j1 * 2 + 1)
                                                / (c.length * 2)
                                                + h / 2;
                                        rectF.top = centerY - w / 2;
                                        rectF.bottom = centerY + w / 2;
                                        // The suit is the first character of the card and the rank
                                        // is the rest.
                                        final String suit = c[j1].substring(0, 1);
                                        String suitName = AppUtils.toSuitName(suit);
                                        canvas.drawRoundRect(rectF, (float) 5,
                                                (float) 5, rectPaint);
                                        // The rank is centred a quarter of the way into the card;
                                        // a card from 100 to 130 puts it at x = 107.
                                        logoX = (int) (rectF.left + (rectF.right - rectF.left) / 4);
                                        // The two suit names compared here get gray rank text;
                                        // every other suit gets black.
                                        if ("黑桃".equals(suitName) || "梅花".equals(suitName)) {
                                            textPaint.setColor(NumberGrayColor);
                                        } else {
                                            textPaint.setColor(NumberBlackColor);
                                        }

                                        // The rank uses a 10-unit text size, and the size is set
                                        // back to singleTextSize right after, so the next card and
                                        // cell start with the normal size.
                                        textPaint.setTextSize(10
                                                * AppUtils
                                                .getDensity(context));
                                        String text3 = AppUtils.formatPokerNumbers("poker3-01-01", c[j1].substring(1));
                                        if (text3.length() > 1) {
                                            canvas.drawText(text3, logoX
                                                    + textPaint.measureText(text3) / 4, newlogo, textPaint);
                                        } else {
                                            canvas.drawText(text3, logoX, newlogo, textPaint);
                                        }

                                        textPaint.setTextSize(singleTextSize
                                                * AppUtils
                                                .getDensity(context));

                                        // Moves rectF into the suit image's box. With h = 30 and w
                                        // = 40, the box starts about 12.9 in from the card's left,
                                        // is 15 wide, starts 24 below the card top and is 15 tall.
                                        rectF.left += 3 * h / 7;
                                        rectF.right = rectF.left + h / 2;
                                        rectF.top += 3 * w / 5;
                                        rectF.bottom = rectF.top
                                                + 3 * w / 8;
                                        // A suit that is not a number, or not 1 to 4, throws here,
                                        // and the catch below draws the whole cell as plain text.
                                        final Bitmap bitmap = rBitmaps[Integer.valueOf(suit) - 1];
                                        canvas.drawBitmap(bitmap, null, rectF,
                                                rectPaint);
                                    }
                                } else {

                                    // For these two games the display text holds two groups split
                                    // by "+" or "|". They are drawn side by side in black and the
                                    // bubble colour, centred together the same way as the marker
                                    // pair in the label column. Text with no separator has no
                                    // second group, and the catch takes over.
                                    if ("ssq".equals(gameCode) || "ChaoJiDaLeTou".equals(gameCode)) {
                                        String[] strings = cell.getDisplayText().replace("+", "#").replace("|", "#").split("#");
                                        // The leading space keeps a gap between the two groups and
                                        // is counted in the centring widths.
                                        strings[1] = " " + strings[1];
                                        textPaint.setColor(NumberBlackColor);
                                        canvas.drawText(strings[0],
                                                logoX
                                                        - textPaint.measureText(strings[1]) / 2,
                                                logoY, textPaint);
                                        textPaint.setColor(bubbleColor);
                                        canvas.drawText(strings[1], textPaint
                                                .measureText(strings[0]) / 2
                                                + logoX, logoY, textPaint);
                                    } else if (AppUtils.isShishicaiGame(gameCode)) {
                                        // For this game a five-number result is split into a gray
                                        // leading part and a black trailing part. The play code
                                        // picks the split point: the first two, first three or
                                        // first four numbers are gray.
                                        String one = "";
                                        String two = "";
                                        // When the result does not have five numbers, all of it
                                        // goes in the gray part. A five-number result under any
                                        // other play code goes all in black.
                                        int countNum = cell.getText().split(",").length;
                                        if (countNum == 5) {
                                            if (PlayCodeUtil.isPrimary05(playCode) ||
                                                    PlayCodeUtil.isThreeStarGroup6(playCode) || PlayCodeUtil.isThreeStarGroup3(playCode)) {
                                                one = TextUtil.joinSplitRange(cell.getText(), 0, 1, ",") + ",";
                                                two = TextUtil.joinSplitRange(cell.getText(), 2, 4, ",");
                                            } else if (PlayCodeUtil.isTwoStarDirect(playCode) || PlayCodeUtil.isTwoStarGroup6(playCode)
                                                    || PlayCodeUtil.isBigSmallOddEven(playCode)) {
                                                one = TextUtil.joinSplitRange(cell.getText(), 0, 2, ",") + ",";
                                                two = TextUtil.joinSplitRange(cell.getText(), 3, 4, ",");
                                            } else if (PlayCodeUtil.isOneStar(playCode)) {
                                                one = TextUtil.joinSplitRange(cell.getText(), 0, 3, ",") + ",";
                                                two = TextUtil.joinSplitRange(cell.getText(), 4, 4, ",");
                                            } else {
                                                two = cell.getText();
                                            }

                                        } else {
                                            one = cell.getText();
                                        }
                                        // Commas become two spaces for display, and the widths
                                        // below are measured on these spaced strings.
                                        one = one.replace(",", "  ");
                                        two = two.replace(",", "  ");

                                        // Replaces the earlier x with a left-aligned position for
                                        // the joined text, using the same 1.2 width rule. Each
                                        // part is then shifted by half the other's width, so the
                                        // two read as one line.
                                        logoX = midpoint(midX, midX
                                                + (int) (1.2 * textPaint.measureText(one + two)));
                                        textPaint.setColor(NumberGrayColor);
                                        canvas.drawText(one,
                                                logoX
                                                        - textPaint.measureText(two) / 2,
                                                logoY, textPaint);
                                        textPaint.setColor(NumberBlackColor);
                                        canvas.drawText(two, textPaint
                                                .measureText(one) / 2
                                                + logoX, logoY, textPaint);
                                    } else if (AppUtils.is11xuan5Game(gameCode)) {
                                        logoX = cell.gravity == Gravity.LEFT ?
                                                midpoint(midX, midX + (int) (1.2 * textPaint.measureText(cell.getText().replace(",", "  "))))
                                                : midpoint(midX, startX);
                                        String one = "";
                                        String two = "";

                                        // Here the leading numbers are black and the rest gray.
                                        // The play code sets how many lead: one, two or three of
                                        // five. Results without five numbers are all gray, and
                                        // five numbers under any other play code are all black.
                                        int countNum = cell.getText().split(",").length;
                                        if (countNum == 5) {
                                            if (PlayCodeUtil.isPrimary01(playCode)) {
                                                two = TextUtil.joinSplitRange(cell.getText(), 0, 0, ",") + ",";
                                                one = TextUtil.joinSplitRange(cell.getText(), 1, 4, ",");
                                            } else if (PlayCodeUtil.isPrimary09(playCode) || PlayCodeUtil.isDan11(playCode)
                                                    || PlayCodeUtil.isPrimary11(playCode)) {
                                                two = TextUtil.joinSplitRange(cell.getText(), 0, 1, ",") + ",";
                                                one = TextUtil.joinSplitRange(cell.getText(), 2, 4, ",");
                                            } else if (PlayCodeUtil.isPrimary10(playCode) || PlayCodeUtil.isPrimary12(playCode)
                                                    || PlayCodeUtil.isDan12(playCode)) {
                                                two = TextUtil.joinSplitRange(cell.getText(), 0, 2, ",") + ",";
                                                one = TextUtil.joinSplitRange(cell.getText(), 3, 4, ",");
                                            } else {
                                                two = cell.getText();
                                            }
                                        } else {
                                            one = cell.getText();
                                        }
                                        one = one.replace(",", "  ");
                                        two = two.replace(",", "  ");

                                        logoX = midpoint(midX, midX
                                                + (int) (1.2 * textPaint.measureText(one + two)));
                                        // This logoX, set just above, is the one used; the value
                                        // given to logoX at the start of this branch is replaced
                                        // before any drawing.
                                        textPaint.setColor(NumberBlackColor);
                                        canvas.drawText(two,
                                                logoX
                                                        - textPaint.measureText(one) / 2,
                                                logoY, textPaint);
                                        textPaint.setColor(NumberGrayColor);
                                        canvas.drawText(one, textPaint
                                                .measureText(two) / 2
                                                + logoX, logoY, textPaint);
                                    } else if (AppUtils.isKlsf(gameCode)) {
                                        // The whole spaced number list is drawn in gray. The first
                                        // occurrence of "19" and of "20" is then drawn again in
                                        // black over its own place.
                                        final String text = cell.getText().replace(",", "  ");
                                        // The text starts 0.2 times its own width past the cell's
                                        // left edge. Since the text is centre-aligned, the drawing
                                        // x is that start plus half the width.
                                        final float logoX4 = (float) (midX + 0.2 * textPaint.measureText(text));
                                        logoX = midpoint(logoX4, textPaint.measureText(text) + logoX4);
                                        textPaint.setColor(NumberGrayColor);
                                        canvas.drawText(text, logoX, logoY,
                                                textPaint);
                                        // The x for "19" is the width of the text before it, added
                                        // to the start, plus half the width of "19". It lines up
                                        // with the gray glyphs it covers.
                                        if (cell.getText().contains("19")) {
                                            final String t = text.substring(0, text.indexOf("19"));
                                            textPaint.setColor(NumberBlackColor);
                                            canvas.drawText(
                                                    "19",
                                                    midpoint(
                                                            textPaint.measureText(t) + logoX4,
                                                            textPaint.measureText(t) + logoX4
                                                                    + textPaint.measureText("19")),
                                                    logoY, textPaint);
                                        }
                                        if (cell.getText().contains("20")) {
                                            final String t = text.substring(0, text.indexOf("20"));
                                            textPaint.setColor(NumberBlackColor);
                                            canvas.drawText(
                                                    "20",
                                                    midpoint(
                                                            textPaint.measureText(t) + logoX4,
                                                            textPaint.measureText(t) + logoX4
                                                                    + textPaint.measureText("20")),
                                                    logoY, textPaint);
                                        }
                                    } else {
                                        // Flagged cells of any other game draw their display text
                                        // in black at the position chosen above.
                                        textPaint.setColor(NumberBlackColor);
                                        canvas.drawText(cell.getDisplayText(),
                                                logoX, logoY, textPaint);
                                    }
                                }
                            } catch (Exception e) {
                                // fall back to the plain number text
                                textPaint.setColor(cell.getBackground());
                                // The fallback draws the raw numbers, with commas spaced out, in
                                // the cell's background colour. For poker cells fallbackY has
                                // already been moved to the card text baseline.
                                canvas.drawText(cell.getText().replace(",", "  "), logoX, fallbackY, textPaint);
                            }
                        } else if (showMissNumber) {

                            // Cells that are not circled, emphasized or flagged draw only when
                            // showMissNumber is set, in their own background colour; otherwise
                            // they show just the row stripe.
                            textPaint.setColor(cell.getBackground());
                            final String text = cell.getDisplayText();
                            canvas.drawText(text, logoX, logoY, textPaint);
                        }

                        // Moves the left edge to the next cell. Each cell's position depends on
                        // all the widths before it in the same row.
                        midX = midX + cell.getValue();

                    }
                }
                // The column lines span only the data rows, because rowCount has not yet grown for
                // the tip and statistics rows.
                final int tempH = rowCount * height;
                float tempY = 0;
                // Lines go between columns, using the first row's widths, and none after the last
                // column. Setting drawHeadLineSingle skips them all.
                if (!drawHeadLineSingle) {
                    for (int j = 0; j < cell0.size() - 1; j++) {
                        tempY = tempY + cell0.get(j).getValue();
                        canvas.drawLine(tempY, 0, tempY, tempH, gridPaint);
                    }
                }
                textPaint.setColor(headTextColor);
                // The tip row goes straight after the data rows and takes the next row slot, so
                // the statistics rows and the horizontal lines start below it.
                if (showOpeningTips) {
                    rowCount++;
                    final int top = (rowCount - 1) * height;
                    final int bottom = rowCount * height;
                    // centerX is half the first column's width; the text then starts at one eighth
                    // of that value.
                    final int centerX = midpoint(0, cell0.get(0).getValue());
                    final int centerY = centerBetween(top, bottom);
                    // rowCount already includes this row, so an even count means an odd row index,
                    // which gets oddColor; even-index rows get evenColor, as every other row.
                    rectPaint.setColor(rowCount % 2 == 0 ? oddColor : evenColor);
                    canvas.drawRect(0, top, offset, bottom, rectPaint);
                    final int Y = centerY
                            - (fontMetrics.bottom - fontMetrics.top) / 2
                            - fontMetrics.top;
                    final String text = TextUtil.isNotBlank(openingTipString) ? openingTipString : "开奖中......";
                    // With centre-aligned text, x = centerX/8 + half the text width makes the text
                    // begin at centerX/8. A first column 80 wide gives centerX 40, so the text
                    // starts at x = 5.
                    canvas.drawText(text, centerX / 8 + textPaint.measureText(text)
                            / 2F, Y, textPaint);
                }

                // Each statistics row takes the next row slot, and rowCount is increased after it
                // is drawn. Each row draws one value per column, centred between the column edges
                // from the first data row.
                if (showAnalysis && analysisCells != null
                        && analysisCells.size() > 0) {
                    for (int i = 0; i < analysisCells.size(); i++) {
                        // rowCount has not been increased yet for this row, so this is the top of
                        // the next free slot.
                        final int top = rowCount * height;
                        final int bottom = (rowCount + 1) * height;
                        final int centerY = centerBetween(top, bottom);
                        if (rowCount % 2 != 0) {
                            rectPaint.setColor(oddColor);
                        } else {
                            rectPaint.setColor(evenColor);
                        }

                        if (!AppUtils.isPoker3(gameCode) && !AppUtils.isK3Game(gameCode)) {
                            setStatRowColors(i);
                        }

                        canvas.drawRect(0,
                                top, offset, bottom,
                                rectPaint);
                        // A row cannot have more values than the first data row has cells;
                        // cell0.get(c) throws for an extra value, and nothing here catches it.
                        final ArrayList<Integer> analysisRow = analysisCells.get(i);
                        float midHe = 0;
                        float midX = 0;
                        for (int c = 0; c < analysisRow.size(); c++) {
                            midX = midX + cell0.get(c).getValue();
                            final int Y = centerY
                                    - (fontMetrics.bottom - fontMetrics.top)
                                    / 2 - fontMetrics.top;
                            // A negative value shows as "--" in place of the number.
                            final String logoText = analysisRow.get(c) >= 0 ? analysisRow.get(c).toString() : "--";
                            canvas.drawText(logoText,
                                    midpoint(midHe, midX), Y, textPaint);

                            midHe += cell0.get(c).getValue();
                        }
                        rowCount++;
                    }
                }

                // Vertical lines for the statistics block span only its rows. They are counted
                // back from the current rowCount and placed at the column edges, one fewer than
                // the first statistics row's value count.
                if (showAnalysis && analysisCells != null
                        && analysisCells.size() > 0) {
                    float widthSum1 = 0;
                    // rowCount now includes every statistics row, so subtracting their count gives
                    // the first one's slot.
                    final int top = (rowCount - analysisCells.size()) * height;
                    final int bottom = rowCount * height;
                    for (int c = 0; c < analysisCells.get(0).size() - 1; c++) {
                        widthSum1 += cell0.get(c).getValue();
                        canvas.drawLine(widthSum1, top, widthSum1, bottom, gridPaint);
                    }
                }

                // One line under every row drawn: data rows, then the tip row and statistics rows
                // if they were added.
                for (int i = 0; i < rowCount; i++) {
                    final int I = (i + 1) * height;
                    canvas.drawLine(0, I, offset, I, gridPaint);
                }
                // Circles and the trend line are drawn last so they cover the grid lines and
                // stripes.
                if (points != null && points.size() > 0) {
                    // The line uses the span colour of the first filled cell. Each later filled
                    // cell is joined to the point saved just before it in the list, whether or not
                    // that earlier cell was filled.
                    if (showLine && this.pointItems.size() > 0) {
                        boolean isFirst = true;
                        for (int i = 0; i < points.size(); i++) {
                            // Cells that are not filled are neither a start nor an end of a
                            // segment, but as the point before a filled cell they still start that
                            // cell's segment.
                            if (this.pointItems.get(i).isFilled()) {
                                if (isFirst) {// 第一次
                                    isFirst = false;
                                    linePaint.setColor(this.pointItems.get(i).getSpan());
                                } else {
                                    canvas.drawLine(points.get(i - 1).x, points
                                            .get(i - 1).y, points.get(i).x,
                                            points.get(i).y, linePaint);
                                }
                            }
                        }
                    }
                    textPaint.setColor(backgroundColor);
                    if (this.pointItems.size() > 0) {
                        // fontA, 4 density units, sets the small count badge: it is the badge
                        // radius, and the badge sits 2.5 fontA right of and 1.8 fontA above the
                        // circle centre.
                        float fontA = 2 * 2 * AppUtils.getDensity(context);
                        for (int i = 0; i < points.size(); i++) {
                            ChartCell tempItem = this.pointItems.get(i);
                            Point point = points.get(i);
                            // Baseline for the circle's number, one sixth of a row below the
                            // centre. With height 60 that is 10 pixels, which roughly centres the
                            // text in the circle.
                            final int textY = point.y + height / 6;
                            fillPaint.setColor(tempItem.getSpan());
                            // Circle radius is 10 density units, drawn in the cell's span colour,
                            // with the number in the view's background colour on top.
                            canvas.drawCircle(point.x, point.y, 2 * 5
                                    * AppUtils.getDensity(context), fillPaint);
                            canvas.drawText(tempItem.getDisplayText(), point.x, textY,
                                    textPaint);
                            // When the extra count is above 1, a small badge in the second colour
                            // shows the count in 8-unit gray text. The text colour and size are
                            // then set back so the next circle's number is drawn as normal.
                            if (tempItem.getExtra() > 1) {
                                fillPaint.setColor(tempItem.getExtra2());
                                canvas.drawCircle(point.x + 2.5f * fontA, point.y - 1.8f * fontA, fontA, fillPaint);
                                textPaint.setColor(NumberGrayColor);
                                textPaint.setTextSize(8
                                        * AppUtils
                                        .getDensity(context));
                                canvas.drawText(String.valueOf(tempItem.getExtra()),
                                        point.x + 2.5f * fontA, textY - 2.0f * fontA, textPaint);
                                textPaint.setColor(backgroundColor);
                                textPaint.setTextSize(singleTextSize
                                        * AppUtils
                                        .getDensity(context));
                            }
                        }
                    }
                }
            }

        }

        // Closes the save made at the start of onDraw.
        canvas.restore();
    }
}
