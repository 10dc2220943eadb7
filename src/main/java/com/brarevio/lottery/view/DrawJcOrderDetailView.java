/*
 * Draws a purchased sports-betting order as one or more tables on a canvas. Each table has a play
 * label row, a column-title row, and one row per match showing its plays, selections with odds,
 * and results. setData turns each inner model's bet entries into per-match groups through
 * groupByMatch, which also counts how many 22dp line units each play and each match needs. onDraw
 * lays the rows out top to bottom from those counts, using column edges measured in initPaints and
 * stretched in onSizeChanged. Horizontal dividers are collected while drawing and stroked at the
 * end, and the first frame after setData sets the view's height to the drawn total.
 */
package com.brarevio.lottery.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.brarevio.lottery.R;
import com.brarevio.lottery.model.BetDataForJcContentModel;
import com.brarevio.lottery.model.BetDataInnerForJcModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.TextUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

//竞彩我的购买详情数据展示
public class DrawJcOrderDetailView extends View {
	// 彩种
	private String lotteryType;
	// 表格线集合
	private ArrayList<String> drawLines = new ArrayList<String>();
	// 玩法
	private ArrayList<String> playLabels = new ArrayList<String>();
	// 数据源
	private ArrayList<ArrayList<BetDataForJcContentModel>> matchGroups = new ArrayList<ArrayList<BetDataForJcContentModel>>();

	private Paint gridPaint, titlePaint, textPaint, highlightPaint,rowBackgroundPaint;

	private Paint iconPaint;

	private RectF iconRect;

	private Bitmap iconBitmap;

	/**
	 * Height of one text line, from the title paint's ascent to descent; it is the vertical step
	 * between stacked texts in every column.
	 */
	private int lineHeight;

	/**
	 * Set to minus half of lineHeight, halved as an int. Subtracting it from a row's midpoint
	 * moves the baseline down half a line, which centres the text vertically.
	 */
	private float baselineOffset;

	/** 界面总宽度 */
	private float totalWidth;

	/** 场次宽度 */
	private float weekColumnWidth;

	/** 赛事宽度 */
	private float teamColumnWidth;

	/** 玩法宽度 */
	private float playColumnWidth;

	/** 除去场次、赛事、开奖的空余宽度 */
	private float spareWidth;

	/** 开奖结果 */
	private float resultColumnWidth;

	/** 场次栏起始坐标 0 - weekColumnWidth~weekColumnEnd */
	private float weekColumnEnd;

	/** 赛事栏起始坐标 weekColumnEnd - teamColumnWidth~teamColumnEnd */
	private float teamColumnEnd;

	/** 玩法起始坐标 teamColumnEnd - playColumnWidth~playColumnEnd */
	private float playColumnEnd;

	/** 投注起始坐标 playColumnEnd - spareWidth~betColumnEnd */
	private float betColumnEnd;

	private Context context;

	public DrawJcOrderDetailView(Context context) {
		super(context);
		this.context = context;
		initPaints();
	}

	public DrawJcOrderDetailView(Context context, AttributeSet attributes) {
		super(context, attributes);
		this.context = context;
		initPaints();
	}

	/**
	 * Midpoint of two x values, truncated to int; for example, midX(0, 101) gives 50. With
	 * centre-aligned paints, this centres text in a column.
	 */
	private static int midX(float x1, float x2) {
		return (int) (x1 + (x2 - x1) / 2F);
	}

	/**
	 * 匹配当前场次赛事是否存在
	 */
	private static BetDataForJcContentModel findMatchModel(
			ArrayList<BetDataForJcContentModel> data, String home, String away) {
		// Linear search on exact equals of both team names, so two entries count as one match only
		// when both names match; the first hit wins.
		for (int j = 0; j < data.size(); j++) {
			if (data.get(j).HomeTeamName.equals(home)
					&& data.get(j).GuestTeamName.equals(away)) {
				return data.get(j);
			}
		}
		return null;
	}

	/**
	 * 按赛事进行分组
	 */
	private ArrayList<BetDataForJcContentModel> groupByMatch(
			ArrayList<BetDataForJcContentModel> datas) {
		// Holds the first entry of each distinct match, in input order; later entries for the same
		// match are folded into it instead of being added.
		ArrayList<BetDataForJcContentModel> _datas = new ArrayList<BetDataForJcContentModel>();
		for (int i = 0; i < datas.size(); i++) {
			BetDataForJcContentModel model = datas.get(i), find = findMatchModel(
					_datas, model.HomeTeamName, model.GuestTeamName);

			// Key is normalised so the startsWith checks below can run; this writes back into the
			// caller's model.
			datas.get(i).Key = TextUtil.isBlank(datas.get(i).Key) ? ""
					: datas.get(i).Key;
			// The label comes from the Key's play prefix or, failing that, from the lottery type.
			// The first matching branch wins, and if no branch matches, the label stays empty.
			String label = new String();

			if (datas.get(i).Key.startsWith("CBF|")
					|| "Sporttrey302".equals(lotteryType)
					||"RQBIFEN".equals(lotteryType)) {
				label = "比分";
			} else if (datas.get(i).Key.startsWith("JQS|")
					|| "Sporttrey303".equals(lotteryType)
					|| "Sporttrey305_dg2".equals(lotteryType)) {
				label = "总进球";
			} else if (datas.get(i).Key.startsWith("SF|")
					|| "Sporttrey307".equals(lotteryType)) {
				label = "胜负";
			} else if (datas.get(i).Key.startsWith("RFSF|")
					|| "Sporttrey306".equals(lotteryType)) {
				label = "让分胜负";
			} else if (datas.get(i).Key.startsWith("SFC|")
					|| "Sporttrey308".equals(lotteryType)) {
				label = "胜分差";
			} else if (datas.get(i).Key.startsWith("DXF|")
					|| "Sporttrey309".equals(lotteryType)) {
				label = "大小分";
			} else if (datas.get(i).Key.startsWith("SPF|")
					|| "RQSPFu".equals(lotteryType)
					|| "Sporttrey320".equals(lotteryType)) {
				label = "胜" + "平" + "负";
			} else if (datas.get(i).Key.startsWith("RQSPF|")
					|| "Sporttrey301".equals(lotteryType)) {
				label = "让球胜平负";
			} else if (datas.get(i).Key.startsWith("BQ|")
					|| "Sporttrey304".equals(lotteryType)) {
				label = "半全场";
			}

			// 如果子玩法选号是多条选号，形成多条，构造空余条
			int line = 1;
			// A play can span one line per selection only when the category is not 1; for category
			// 1 it keeps a single line.
			if (AppUtils.getGameCategory(lotteryType) !=1
					&& TextUtil.isNotEmptyArray(datas.get(i).BetNumber
							.split(","))) {

				String[] betnumbers = datas.get(i).BetNumber.split(",");

				if (TextUtil.isNotBlank(datas.get(i).Sp)
						&& !datas.get(i).Sp.equals("-")) {
					String[] sparr = datas.get(i).Sp.split(",");

					// 赔率与选号数量一致时按选号分行
					if (sparr.length == betnumbers.length) {
						line = betnumbers.length;
					}

				} else {
					// Without usable odds, the array is built at the selection count, so this
					// check passes and line equals the selection count.
					String[] sparr = new String[betnumbers.length];
					if (sparr.length == betnumbers.length) {
						line = betnumbers.length;
					}
				}
			}

			// Doubled so each line has room for two stacked texts, the selection and its
			// "(sp:...)" odds, as onDraw draws them; the example above becomes 4.
			line = line * 2;

			// Each play becomes a placeholder carrying the label in Key and its own line count.
			// onDraw reads these from the match's tmpModel list and sizes each play's band by its
			// share of the match total.
			BetDataForJcContentModel spaceHolder = new BetDataForJcContentModel();
			spaceHolder.ResultNumber = datas.get(i).ResultNumber;
			spaceHolder.BetNumber = datas.get(i).BetNumber;
			spaceHolder.Key = label;
			spaceHolder.Concede = datas.get(i).Concede;
			spaceHolder.Sp = datas.get(i).Sp;
			spaceHolder.tmpLineCount = line;

			// A new match keeps its own entry as the row and adds the placeholder to it, while a
			// repeat match only adds to the first entry's list and total. Both paths write into
			// the input models, so the counts build on whatever tmpLineCount those models already
			// held.
			if (find == null) {
				datas.get(i).tmpModel.add(spaceHolder);
				datas.get(i).tmpLineCount += line;
				_datas.add(datas.get(i));
			} else {
				find.tmpModel.add(spaceHolder);
				find.tmpLineCount += line;
			}
		}
		return _datas;
	}

	private void initPaints() {
		gridPaint = new Paint();
		gridPaint.setColor(context.getResources().getColor(R.color.jc_gray1));
		gridPaint.setStrokeWidth(AppUtils.dpToPx(getContext(), 0.5F));
		gridPaint.setAntiAlias(true);
		gridPaint.setStyle(Paint.Style.STROKE);

		titlePaint = new Paint();
		titlePaint.setAntiAlias(true);
		titlePaint.setColor(context.getResources().getColor(R.color.black));
		titlePaint.setTextSize(AppUtils.dpToPx(getContext(), 15.0F));
		titlePaint.setTextAlign(Paint.Align.CENTER);

		textPaint = new Paint();
		textPaint.setAntiAlias(true);
		textPaint.setColor(context.getResources().getColor(R.color.black1));
		textPaint.setTextSize(AppUtils.dpToPx(getContext(), 13.0F));
		textPaint.setTextAlign(Paint.Align.CENTER);

		highlightPaint = new Paint();
		highlightPaint.setAntiAlias(true);
		highlightPaint.setColor(context.getResources().getColor(R.color.red));
		highlightPaint.setTextSize(AppUtils.dpToPx(getContext(), 13.0F));
		highlightPaint.setTextAlign(Paint.Align.CENTER);

		rowBackgroundPaint = new Paint();
		rowBackgroundPaint.setAntiAlias(true);
		rowBackgroundPaint.setColor(context.getResources().getColor(
				R.color.jc_gray4));

		iconPaint = new Paint();
		iconPaint.setAntiAlias(true);
		iconPaint.setColor(context.getResources().getColor(R.color.gray3));

		iconRect = new RectF();
		iconBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.danguanjun);

		Paint.FontMetricsInt fontMetrics = titlePaint.getFontMetricsInt();
		lineHeight = (fontMetrics.descent - fontMetrics.ascent);

		// Widths start from the screen width; onSizeChanged fits them to the view's own width.
		totalWidth = AppUtils.getScreenWidth(context);
		baselineOffset = -lineHeight / 2;
		// Fixed column widths come from sample strings measured with the 13dp paint, so each
		// column fits text of that length; the bet column takes whatever width is left.
		weekColumnWidth = textPaint.measureText("周周一002");
		teamColumnWidth = textPaint.measureText("哈尔姆哈");
		playColumnWidth = textPaint.measureText("让球胜平负");
		resultColumnWidth = textPaint.measureText("未开出");

		// Edges are cumulative right edges of the first four columns, and the result column runs
		// from betColumnEnd to totalWidth. Example: widths 100, 80, 110 and 60 on a 1080 px screen
		// give spare 730 and edges 100, 180, 290, 1020.
		spareWidth = totalWidth - weekColumnWidth - teamColumnWidth
				- playColumnWidth - resultColumnWidth;
		weekColumnEnd = weekColumnWidth;
		teamColumnEnd = weekColumnEnd + teamColumnWidth;
		playColumnEnd = teamColumnEnd + playColumnWidth;
		betColumnEnd = playColumnEnd + spareWidth;

		this.setBackgroundColor(16777215);
	}

	/** The columns fit the view's own width (its parent may pad it), the bet column taking the change. */
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		totalWidth = w;
		// Only the spare width and the bet column's right edge change; the three left edges keep
		// their measured values, and the result column keeps its width at the right.
		spareWidth = totalWidth - weekColumnWidth - teamColumnWidth - playColumnWidth - resultColumnWidth;
		betColumnEnd = playColumnEnd + spareWidth;
	}

	/**
	 * Same as midX for y values; rows pass their top and bottom to get the vertical centre.
	 */
	private static int midY(float y1, float y2) {
		return (int) (y1 + (y2 - y1) / 2F);
	}

	/**
	 * Cleared by setData and set by the first onDraw that lays out a non-empty table, so the
	 * height is applied once per data set rather than on every redraw.
	 */
	private boolean layoutDone = false;

	public final void setData(ArrayList<BetDataInnerForJcModel> list,
			String lotteryType) {
		try {
			layoutDone = false;
			this.lotteryType = lotteryType;
			playLabels.clear();
			matchGroups.clear();

			// One inner model gives a label with bet count and multiplier; several give one label
			// each with only the multiplier. playLabels and matchGroups stay index-aligned, which
			// onDraw relies on.
			if (list != null && list.size() == 1) {
				BetDataInnerForJcModel i = list.get(0);
				playLabels.add(i.playcode + " " + i.bets + "注" + i.mul + "倍");
				matchGroups.add(groupByMatch(list.get(0).number));
			} else if (list != null && list.size() > 0) {
				for (BetDataInnerForJcModel i : list) {
					playLabels.add(i.playcode + " 投" + i.mul + "倍");
					matchGroups.add(groupByMatch(i.number));
				}
			}
		} catch (Exception e) {
			// The exception is logged and swallowed, leaving the lists as far as they were built.
			Log.e("iws", "DrawJcOrder addAllView e: " + e);
		}

	}

	@Override
	protected void onDraw(Canvas canvas) {
		try {
			int bkColor = 16777215;

			canvas.drawColor(bkColor);

			// Rebuilt on every draw; each entry is "xStart,xEnd,yStart,yEnd" for one horizontal
			// divider.
			drawLines.clear();

			// The play row and the title row are each 30dp, and each line unit of a match row is
			// 22dp; playTop serves as an x inset for the play label.
			float playColumnHeight = (float) (AppUtils.dpToPx(context, (float) 30));
			float columnWidth = (float) (AppUtils.dpToPx(context, (float) 22));
			float playTop = (float) (AppUtils.dpToPx(context, (float) 17));

			float tmpTop = 0;
			for (int i = 0; i < matchGroups.size(); i++) {
				float playColumnBottom = tmpTop + playColumnHeight;
				float playBaseline = midY(tmpTop, playColumnBottom)
						- baselineOffset;

				// The title paint is centre-aligned, so this x is the label's centre: halfway
				// between the 17dp inset and the label width as measured with the smaller text
				// paint.
				float playLeft = midX(playTop, this.textPaint.measureText(playLabels
								.get(i)));

				// 画玩法栏
				String playStr = playLabels.get(i);
				canvas.drawText(playStr, playLeft, playBaseline, titlePaint);
				drawLines.add("0," + totalWidth + "," + playColumnBottom + ","
						+ playColumnBottom); // 玩法栏下分割线

				tmpTop = playColumnBottom;

				// 画标题栏
				float tabBottom = playColumnBottom + playColumnHeight;
				float labelBaseline = midY(tmpTop, tabBottom) - baselineOffset;
				// The title row is filled across the full width before its texts are drawn over
				// it.
				canvas.drawRect(0, playColumnBottom, totalWidth, tabBottom,
						rowBackgroundPaint);
				canvas.drawText("场次", midX(0, weekColumnEnd), labelBaseline,
						textPaint);
				canvas.drawText("赛事", midX(weekColumnEnd, teamColumnEnd),
						labelBaseline, textPaint);
				canvas.drawText("玩法", midX(teamColumnEnd, playColumnEnd),
						labelBaseline, textPaint);
				canvas.drawText("投注", midX(playColumnEnd, betColumnEnd),
						labelBaseline, textPaint);
				canvas.drawText("彩果", midX(betColumnEnd, totalWidth),
						labelBaseline, textPaint);
				drawLines.add("0," + totalWidth + "," + tabBottom + ","
						+ tabBottom); // 标题栏下分割线

				tmpTop = tabBottom;

				for (int j = 0; j < matchGroups.get(i).size(); j++) {
					BetDataForJcContentModel model = matchGroups.get(i).get(j);

					// A match row is tmpLineCount units tall, but never less than 4 units, so its
					// three stacked texts fit. Example: three single-selection plays give 6 units,
					// or 132dp; one play gives 2 units, raised to 4, or 88dp.
					float height = (model.tmpLineCount > 4 ? model.tmpLineCount
							: 4) * columnWidth;

					float matchBottom = tmpTop + height;
					// With a match time, the session column shows three lines. MatchTime needs at
					// least 16 characters, or substring throws and the catch below ends this
					// frame's drawing.
					if (TextUtil.isNotBlank(matchGroups.get(i).get(j).MatchTime)) {
						String weekstr = TextUtil
								.isBlank(matchGroups.get(i).get(j).Week) ? matchGroups
								.get(i).get(j).Seq : matchGroups.get(i).get(j).Week
								+ matchGroups.get(i).get(j).Seq;

						// 场次、日期、时间分行展示
						canvas.drawText(weekstr, midX(0, weekColumnEnd),
								midY(tmpTop, matchBottom) - lineHeight,
								textPaint);
						canvas.drawText(
								matchGroups.get(i).get(j).MatchTime
										.substring(5, 10), midX(0,
										weekColumnEnd), midY(tmpTop,
										matchBottom), textPaint);
						canvas.drawText(
								matchGroups.get(i).get(j).MatchTime
										.substring(11, 16), midX(0,
										weekColumnEnd), midY(tmpTop,
										matchBottom)
										+ lineHeight, textPaint);

						// The dan badge is 20dp wide and 10dp tall, centred in the column and
						// placed just below the third text line's baseline.
						if (model.IsDan) {
							iconRect.left = midX(0, weekColumnEnd)
									- AppUtils.dpToPx(context, 10);
							iconRect.right = midX(0, weekColumnEnd)
									+ AppUtils.dpToPx(context, 10);
							iconRect.top = midY(tmpTop, matchBottom)
									+ (1F / 3F * 4F) * lineHeight;
							iconRect.bottom = iconRect.top
									+ AppUtils.dpToPx(context, 10);

							canvas.drawBitmap(iconBitmap, null, iconRect,
									iconPaint);
						}

					} else {
						String weekstr = TextUtil
								.isBlank(matchGroups.get(i).get(j).Week) ? matchGroups
								.get(i).get(j).Seq : matchGroups.get(i).get(j).Week
								+ matchGroups.get(i).get(j).Seq;
						canvas.drawText(weekstr, midX(0, weekColumnEnd),
								midY(tmpTop, matchBottom), textPaint);

						// Only one line is drawn here, so the badge sits one line below the
						// centre.
						if (model.IsDan) {
							iconRect.left = midX(0, weekColumnEnd)
									- AppUtils.dpToPx(context, 10);
							iconRect.right = midX(0, weekColumnEnd)
									+ AppUtils.dpToPx(context, 10);
							iconRect.top = midY(tmpTop, matchBottom)
									+ lineHeight;
							iconRect.bottom = iconRect.top
									+ AppUtils.dpToPx(context, 10);

							canvas.drawBitmap(iconBitmap, null, iconRect,
									iconPaint);
						}

					}

					// 该分组客队在前
					if (AppUtils.getGameCategory(lotteryType) == 4) {
						canvas.drawText(model.GuestTeamName,
								midX(weekColumnEnd, teamColumnEnd), midY(
										tmpTop, matchBottom)
										- lineHeight, textPaint);
						canvas.drawText("VS", midX(weekColumnEnd, teamColumnEnd),
								midY(tmpTop, matchBottom), textPaint);
						canvas.drawText(model.HomeTeamName, midX(weekColumnEnd,
								teamColumnEnd), midY(tmpTop, matchBottom)
								+ lineHeight, textPaint);
					} else {
						canvas.drawText(model.HomeTeamName,
								midX(weekColumnEnd, teamColumnEnd), midY(
										tmpTop, matchBottom)
										- lineHeight, textPaint);
						canvas.drawText("VS", midX(weekColumnEnd, teamColumnEnd),
								midY(tmpTop, matchBottom), textPaint);
						canvas.drawText(model.GuestTeamName, midX(weekColumnEnd,
								teamColumnEnd), midY(tmpTop, matchBottom)
								+ lineHeight, textPaint);
					}

					// Each play takes a band starting at the running tmpTop, sized by its share of
					// the match's units. Example: a play of 2 units in a 6-unit, 132dp row gets a
					// 44dp band.
					for (int k = 0; k < model.tmpModel.size(); k++) {
						BetDataForJcContentModel tmpModel = model.tmpModel
								.get(k);
						float maxY = (tmpModel.tmpLineCount / (float) model.tmpLineCount)
								* height;
						float tmpMatchBottom = tmpTop + maxY;
						float tmpY = midY(tmpTop, tmpMatchBottom)
								- baselineOffset;

						// A concede of 0, 0.0, -- or blank shows the label alone, centred. Any
						// other value stacks the label and "(concede)" half a line above and below
						// the centre.
						if (tmpModel.Concede.equals("0")
								|| tmpModel.Concede.equals("0.0")
								|| tmpModel.Concede.equals("--")
								|| TextUtil.isBlank(tmpModel.Concede)) {

							canvas.drawText(tmpModel.Key, midX(teamColumnEnd,
									playColumnEnd), tmpY,
									textPaint);

						} else {

							canvas.drawText(tmpModel.Key, midX(teamColumnEnd,
									playColumnEnd), tmpY - lineHeight / 2,
									textPaint);

							canvas.drawText("(" + tmpModel.Concede + ")",
									midX(teamColumnEnd, playColumnEnd), tmpY
											+ lineHeight / 2, textPaint);
						}

						// 投注
						String[] betnumbers = tmpModel.BetNumber.split(",");
						// sparr defaults to the selection count, so without usable odds the
						// per-selection layout below is taken.
						String[] sparr = new String[betnumbers.length];
						if (TextUtil.isNotEmptyArray(betnumbers)) {
							if (TextUtil.isNotBlank(tmpModel.Sp)
									&& !tmpModel.Sp.equals("-")) {
								sparr = tmpModel.Sp.split(",");
							}

							// 不是多行
							if (sparr.length != betnumbers.length) {
								// Odds and selections differ in count, so the whole BetNumber and
								// Sp strings are shown as two lines; both turn red when BetNumber
								// contains ResultNumber.
								canvas.drawText(
										tmpModel.BetNumber,
										midX(playColumnEnd, betColumnEnd),
										tmpY - lineHeight / 2,
										tmpModel.BetNumber
												.contains(tmpModel.ResultNumber) ? highlightPaint
												: textPaint);
								canvas.drawText(
										"(sp:" + tmpModel.Sp + ")",
										midX(playColumnEnd, betColumnEnd),
										tmpY + lineHeight / 2,
										tmpModel.BetNumber
												.contains(tmpModel.ResultNumber) ? highlightPaint
												: textPaint);

							} else {
								// Selections split the band into equal slots, each with its number
								// above and its odds below the slot centre; an odds entry that is
								// not blank is shown, otherwise "-".
								float _tmpTop = tmpTop;
								for (int n = 0; n < betnumbers.length; n++) {
									// Each selection slot is maxY divided by the selection count.
									// Example: maxY 88 for 2 selections gives 44 per slot.
									float _maxY = maxY / (float) betnumbers.length;

									_tmpTop = _tmpTop + _maxY;
									float _tmpY = midY(_tmpTop - _maxY,
											_tmpTop)
											- baselineOffset;
									canvas.drawText(
											betnumbers[n],
											midX(playColumnEnd, betColumnEnd),
											_tmpY - lineHeight / 2,
											betnumbers[n]
													.contains(tmpModel.ResultNumber) ? highlightPaint
													: textPaint);
									canvas.drawText(
											"(sp:"
													+ (TextUtil
															.isNotBlank(sparr[n]) ? sparr[n]
															: "-") + ")",
											midX(playColumnEnd, betColumnEnd),
											_tmpY + lineHeight / 2,
											betnumbers[n]
													.contains(tmpModel.ResultNumber) ? highlightPaint
													: textPaint);

									// 不是最后一行，画横向分割线
									if (n != betnumbers.length - 1) {
										drawLines.add(playColumnEnd + ","
												+ betColumnEnd + "," + _tmpTop
												+ "," + _tmpTop);// 投注单选不是最后一行分割线
									}
								}
							}
						}

						// 彩果显示
						canvas.drawText(tmpModel.ResultNumber,
								midX(betColumnEnd, totalWidth), tmpY,
								textPaint);

						// 不是最后一个tmpModel,画横向分割线
						if (k != model.tmpModel.size() - 1) {
							// This divider starts at the play column, so plays of one match are
							// separated while the session and team cells stay merged.
							drawLines.add(teamColumnEnd + "," + totalWidth + ","+ tmpMatchBottom + "," + tmpMatchBottom);
						}

						tmpTop = tmpMatchBottom;
					}

					// A match whose bands total under 4 units leaves space below the last band;
					// resetting to matchBottom keeps the next row aligned to the row height.
					tmpTop = matchBottom;

					drawLines.add("0," + totalWidth + "," + matchBottom + ","
							+ matchBottom);
				}

				// Vertical column dividers are drawn per table from the title row's top down to
				// the end of its last match, so they do not cross the play row.
				canvas.drawLine(weekColumnEnd, playColumnBottom, weekColumnEnd,
						tmpTop, gridPaint);
				canvas.drawLine(teamColumnEnd, playColumnBottom, teamColumnEnd,
						tmpTop, gridPaint);
				canvas.drawLine(playColumnEnd, playColumnBottom, playColumnEnd,
						tmpTop, gridPaint);
				canvas.drawLine(betColumnEnd, playColumnBottom, betColumnEnd,
						tmpTop, gridPaint);
			}

			// Stored dividers are drawn after all text and fills; the fields are reordered from
			// xStart,xEnd,yStart,yEnd into drawLine's x1,y1,x2,y2.
			for (int i = 0; i < drawLines.size(); i++) {
				String[] tmpPlace = drawLines.get(i).split(",");
				canvas.drawLine(Float.valueOf(tmpPlace[0]),
						Float.valueOf(tmpPlace[2]),
						Float.valueOf(tmpPlace[1]),
						Float.valueOf(tmpPlace[3]), gridPaint);

			}

			// On the first frame with content, the height becomes the drawn total rounded up plus
			// 1dp, which makes the parent lay the view out again. Example: tmpTop 412.3 px at
			// density 3 gives 413 + 3 = 416.
			if (!layoutDone && tmpTop > 0) {
				layoutDone = true;
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						BigDecimal.valueOf(tmpTop)
								.setScale(0, RoundingMode.UP).intValue()
								+ AppUtils.dpToPx(context, 1.0F));
				this.setLayoutParams(params);
			}
		} catch (Exception e) {
			// Drawing stops where the failure occurred, and super.onDraw still runs afterwards.
			Log.e("iws", "DrawJcOrder onDraw e: " + e);
		}

		super.onDraw(canvas);
	}
}
