/*
 * Fills a match briefing panel with head-to-head results, team records, odds, rankings and vote
 * rows taken from a model. setData serves the older JcListItemModel with one fixed layout.
 * setDataWithType chooses a path from AppUtils.getGameCategory(type): category 4 takes one path
 * and any other value takes the other. Within each path the exact type string picks which Vote
 * entries, concede value and extra rows are shown. Visibility set in one branch stays until a
 * later call changes it, because only oddsValue2 is reset at the start. Every failure is caught
 * and logged, so a partly filled panel is possible.
 */
package com.brarevio.lottery.view;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.model.JcListItemModel;
import com.brarevio.lottery.model.JcListItemNewModel;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.AppUtils;

import java.text.DecimalFormat;

public class JcBetBriefingData extends LinearLayout {
	Context context = null;
	private LayoutInflater inflater = null;
	private TextView matchSummaryView;
	private TextView homeRecordView;
	private TextView guestRecordView;
	private TextView handicapLabel;
	private TextView oddsValue1;
	private TextView oddsValue2;
	private TextView oddsValue3;
	private LinearLayout rankLayout;
	private LinearLayout oddsRow;
	private LinearLayout extraRow;
	private LinearLayout voteRow;
	private TextView homeRankView;
	private TextView guestRankView;
	private TextView detailView;
	private TextView voteView1, voteView2, voteView3, extraVoteView1,
			extraVoteView2, extraVoteView3;
	private TextView descriptionView;
	private View backgroundView;
	/**
	 * Formats odds to two decimals, e.g. 1.5 becomes "1.50" and 3 becomes "3.00".
	 */
	private DecimalFormat decimalFormat = new DecimalFormat("0.00");
	private TextView concedeView, extraConcedeView;
	private View extraTop, extraBottom;
	/**
	 * Set at the end of each category path of setDataWithType to a page URL constant from ApiUrls.
	 */
	private String oddsTypeTag = "";

	/**
	 * setDataWithType installs the analysis listener here, while setData installs a detail
	 * listener on detailView instead.
	 */
	private View clickArea;

	public JcBetBriefingData(Context context) {
		super(context);

		this.context = context;
		initViews();
	}

	public JcBetBriefingData(Context context, AttributeSet attrs) {
		super(context, attrs);

		this.context = context;
		initViews();
	}

	private void initViews() {
		this.inflater = LayoutInflater.from(this.context);
		View layout = this.inflater.inflate(R.layout.inc_jc_briefing_data, this);
		clickArea = layout.findViewById(R.id.onclickarea);
		matchSummaryView = (TextView) layout
				.findViewById(R.id.tv_briefingMatchSum);
		homeRecordView = (TextView) layout
				.findViewById(R.id.tv_briefingHomeRecord);
		guestRecordView = (TextView) layout
				.findViewById(R.id.tv_briefingGuestRecord);
		handicapLabel = (TextView) layout
				.findViewById(R.id.tv_briefingHandicapLabel);
		oddsValue1 = (TextView) layout.findViewById(R.id.tv_briefingOddsVal1);
		oddsValue2 = (TextView) layout.findViewById(R.id.tv_briefingOddsVal2);
		oddsValue3 = (TextView) layout.findViewById(R.id.tv_briefingOddsVal3);
		rankLayout = (LinearLayout) layout.findViewById(R.id.ll_briefingRank);
		homeRankView = (TextView) layout
				.findViewById(R.id.tv_briefingHomeRank);
		guestRankView = (TextView) layout
				.findViewById(R.id.tv_briefingGuestRank);
		backgroundView = layout.findViewById(R.id.vv_openBackground);
		detailView = (TextView) layout.findViewById(R.id.tv_jc_showdetail);
		descriptionView = (TextView) layout
				.findViewById(R.id.tv_matchDescription);
		oddsRow = (LinearLayout) layout.findViewById(R.id.ll_jcoddsrow);
		voteRow = (LinearLayout) layout.findViewById(R.id.ll_voterow);
		extraRow = (LinearLayout) layout.findViewById(R.id.ll_extrarow);
		extraTop = layout.findViewById(R.id.vv_extrarowtop);
		extraBottom = layout.findViewById(R.id.vv_extrarowbottom);
		concedeView = (TextView) layout.findViewById(R.id.tv_jcconcede);
		voteView1 = (TextView) layout.findViewById(R.id.tv_vote0);
		voteView2 = (TextView) layout.findViewById(R.id.tv_vote1);
		voteView3 = (TextView) layout.findViewById(R.id.tv_vote2);
		extraConcedeView = (TextView) layout
				.findViewById(R.id.tv_extraconcede);
		extraVoteView1 = (TextView) layout.findViewById(R.id.tv_extravote0);
		extraVoteView2 = (TextView) layout.findViewById(R.id.tv_extravote1);
		extraVoteView3 = (TextView) layout.findViewById(R.id.tv_extravote2);

	}

	/**
	 * Blanks the summary, record, odds and rank texts and hides the rank row. The handicap label,
	 * vote rows, description and click listeners are left as they are.
	 */
	public final void clearViews() {
		matchSummaryView.setText("");
		homeRecordView.setText("");
		guestRecordView.setText("");
		oddsValue1.setText("");
		oddsValue2.setText("");
		oddsValue3.setText("");
		rankLayout.setVisibility(View.GONE);
		homeRankView.setText("");
		guestRankView.setText("");
	}

	/**
	 * A null briefingData, Standard or result-count object throws; the exception is only logged,
	 * leaving any views already filled. Html.fromHtml turns the font tags into coloured counts,
	 * e.g. MatchCount 6 with 3/1/2 reads "近6场交战 host 3胜1平2负".
	 */
	public final void setData(JcListItemModel model) {
		try {
			String phrase = "近" + model.briefingData.MatchCount + "场交战 "
					+ model.hostStr1.replace(" ", "").replace(" ", "")
					.replace("　", "")// 日文的空格
					.replace("　", "")// 日文的空格
					+ " <font color=\"#fffbae\">"
					+ model.briefingData.ConfrointationResultCount.win
					+ "</font>胜"
					+ "<font color=\"#fffbae\">"
					+ model.briefingData.ConfrointationResultCount.standoff
					+ "</font>平"
					+ "<font color=\"#fffbae\">"
					+ model.briefingData.ConfrointationResultCount.lose
					+ "</font>负";
			matchSummaryView.setText(Html.fromHtml(phrase));

			homeRecordView
					.setText(model.briefingData.HomeTeamResultCount.win + "胜"
							+ model.briefingData.HomeTeamResultCount.standoff
							+ "平" + model.briefingData.HomeTeamResultCount.lose
							+ "负");

			guestRecordView.setText(model.briefingData.GuestTeamResultCount.win
					+ "胜"
					+ model.briefingData.GuestTeamResultCount.standoff + "平"
					+ model.briefingData.GuestTeamResultCount.lose + "负");

			oddsValue1.setText(decimalFormat
					.format(model.briefingData.Standard.Win));
			oddsValue2.setText(decimalFormat
					.format(model.briefingData.Standard.Standoff));
			oddsValue3.setText(decimalFormat
					.format(model.briefingData.Standard.Lose));

			// A null Rank hides the row. If Rank is present but Home_order is null, trim throws
			// after the row has been made visible.
			if (model.briefingData.Rank != null) {
				rankLayout.setVisibility(View.VISIBLE);

				homeRankView.setText("" + model.briefingData.Rank.Home_order.trim());
				guestRankView.setText("" + model.briefingData.Rank.Guest_order.trim());
			} else {
				rankLayout.setVisibility(View.GONE);
			}

			// A new listener carrying this model replaces the previous one on every call.
			detailView
					.setOnClickListener(new JcBriefingDetailClickListener(
							this, model));

		} catch (Exception e) {
			Log.e("iws", "JcBetBriefingData2 e:" + e);
		}
	}

	public final void setDataWithType(JcListItemNewModel model, String type) {
		try {
			// Reset here because the last branch of category 4 hides this view and no other path
			// shows it again.
			oddsValue2.setVisibility(View.VISIBLE);
			// Only the value 4 takes this path; every other category falls through to the else
			// path.
			int gameGroupIndex = AppUtils.getGameCategory(type);
			if (gameGroupIndex == 4)// 篮球
			{
				String phrase = "近" + model.briefingData.MatchCount + "场交战 "
						+ model.host.replace(" ", "").replace(" ", "")
						.replace("　", "")// 日文的空格
						.replace("　", "")// 日文的空格
						+ " <font color=\"#d24c0a\">"
						+ model.briefingData.ConfrointationResultCount.win
						+ "胜</font>"
						+ "<font color=\"#0a6dd2\">"
						+ model.briefingData.ConfrointationResultCount.lose
						+ "负</font>";
				matchSummaryView.setText(Html.fromHtml(phrase));

				guestRecordView
						.setText(model.briefingData.HomeTeamResultCount.win
								+ "胜"
								+ model.briefingData.HomeTeamResultCount.lose
								+ "负");

				homeRecordView
						.setText(model.briefingData.GuestTeamResultCount.win
								+ "胜"
								+ model.briefingData.GuestTeamResultCount.lose
								+ "负");
				// type.equals requires a non-null type here; a null one throws into the outer
				// catch.
				if (type.equals("Sporttrey306")) {
					handicapLabel.setText("让分亚盘");
					// When Letgoal is null, oddsValue2 is not written, so it keeps the text from
					// the previous call.
					if (model.briefingData.Letgoal != null) {
						oddsValue1.setText(decimalFormat
								.format(model.briefingData.Letgoal.Lose));
						// Goal is concatenated as plain text rather than run through
						// decimalFormat, so it is not forced to two decimals.
						oddsValue2.setText(""
								+ model.briefingData.Letgoal.Goal);
						oddsValue3.setText(decimalFormat
								.format(model.briefingData.Letgoal.Win));
					} else {
						oddsValue1.setText("暂无赔率");
						oddsValue3.setText("暂无赔率");
					}
				} else if (type.equals("Sporttrey309"))
				{
					handicapLabel.setText("总分盘");
					if (model.briefingData.TotalScore != null) {
						oddsValue1.setText(decimalFormat
								.format(model.briefingData.TotalScore.Lose));
						oddsValue2.setText(model.briefingData.TotalScore.Goal
								+ "");
						oddsValue3.setText(decimalFormat
								.format(model.briefingData.TotalScore.Win));
					} else {
						oddsValue1.setText("暂无赔率");
						oddsValue3.setText("暂无赔率");
					}
				} else
				{
					// Any other category-4 type shows Standard's Lose in the first slot and Win in
					// the third, with the middle slot hidden.
					handicapLabel.setText("平均欧赔");
					// oddsValue2 is hidden here and shown again at the start of the next call.
					oddsValue2.setVisibility(View.GONE);
					if (model.briefingData.Standard != null) {
						oddsValue1.setText(decimalFormat
								.format(model.briefingData.Standard.Lose));
						oddsValue3.setText(decimalFormat
								.format(model.briefingData.Standard.Win));
					} else {
						oddsValue1.setText("暂无赔率");
						oddsValue3.setText("暂无赔率");
					}
				}

				if (model.briefingData.Rank != null) {
					rankLayout.setVisibility(View.VISIBLE);

					// 主队排名
					String homeRank = "";
					String guestRank = "";
					// The home rank label takes its prefix and order from the guest fields, and
					// the guest label from the home fields. If neither keyword matches, the prefix
					// stays "", e.g. "东部" and order 3 give "[东]3". A null location name throws
					// into the outer catch, which skips the vote rows and the click listener.
					if (model.briefingData.GuestTeamLocationName.contains("东部")) {
						homeRank = "[东]";
					} else if (model.briefingData.GuestTeamLocationName
							.contains("西部")) {
						homeRank = "[西]";
					}
					// 客队排名
					if (model.briefingData.HomeTeamLocationName.contains("东部")) {
						guestRank = "[东]";
					} else if (model.briefingData.HomeTeamLocationName
							.contains("西部")) {
						guestRank = "[西]";
					}

					homeRank += model.briefingData.Rank.GuestTeamOrder;
					guestRank += model.briefingData.Rank.HomeTeamOrder;

					homeRankView.setText(homeRank.trim());
					guestRankView.setText(guestRank.trim());
				} else {
					rankLayout.setVisibility(View.GONE);
				}
				// The vote index depends on type: 307 uses Vote[0], 306 Vote[1], 309 Vote[2], 310
				// Vote[0] and Vote[1], and 310_dg Vote[1] and Vote[2]. Each entry is split on
				// commas, e.g. "45,55" gives two parts. Too few parts throw inside the inner try.
				if ("Sporttrey307".equals(type)) {
					try {
						oddsRow.setVisibility(View.GONE);
						voteRow.setVisibility(View.VISIBLE);
						String[] votes = model.briefingData.Vote[0].split(",");
						concedeView.setVisibility(View.GONE);
						concedeView.setText(model.Concede + "");
						voteView1.setText(votes[0]);
						voteView2.setText(votes[1]);
						voteView3.setVisibility(View.GONE);
					} catch (Exception e) {
						e.printStackTrace();
					}

					// This is set outside the inner try, so the background changes even when the
					// votes fail to parse.
					backgroundView.setBackgroundColor(0xff424242);
				} else if ("Sporttrey306".equals(type)) {
					try {
						oddsRow.setVisibility(View.GONE);
						voteRow.setVisibility(View.VISIBLE);
						String[] votes = model.briefingData.Vote[1].split(",");
						concedeView.setVisibility(View.GONE);
						concedeView.setText(model.Concede + "");
						voteView1.setText(votes[0]);
						voteView2.setText(votes[1]);
						voteView3.setVisibility(View.GONE);
					} catch (Exception e) {
						e.printStackTrace();
					}

					backgroundView.setBackgroundColor(0xff424242);
				} else if ("Sporttrey309".equals(type)) {
					try {
						oddsRow.setVisibility(View.GONE);
						voteRow.setVisibility(View.VISIBLE);
						String[] votes = model.briefingData.Vote[2].split(",");
						concedeView.setVisibility(View.GONE);
						// The 309 branch shows the third entry of oddList rather than Concede.
						concedeView.setText(model.oddList.get(2) + "");
						voteView1.setText(votes[0]);
						voteView2.setText(votes[1]);
						voteView3.setVisibility(View.GONE);
					} catch (Exception e) {
						e.printStackTrace();
					}

					backgroundView.setBackgroundColor(0xff424242);
				} else if ("Sporttrey310".equals(type)) {
					try {
						oddsRow.setVisibility(View.GONE);
						voteRow.setVisibility(View.VISIBLE);
						extraRow.setVisibility(View.VISIBLE);
						extraTop.setVisibility(View.VISIBLE);
						extraBottom.setVisibility(View.VISIBLE);
						String[] votes = model.briefingData.Vote[0].split(",");
						String[] extraVotes = model.briefingData.Vote[1]
								.split(",");

						concedeView.setText("0");
						extraConcedeView.setText(model.Concede + "");
						// The length check means a vote string without exactly two parts leaves
						// the earlier text in place instead of throwing.
						if (votes.length == 2) {
							voteView1.setText(votes[0]);
							voteView2.setText(votes[1]);
						}
						voteView3.setVisibility(View.GONE);

						if (extraVotes.length == 2) {
							extraVoteView1.setText(extraVotes[0]);
							extraVoteView2.setText(extraVotes[1]);
						}
						extraVoteView3.setVisibility(View.GONE);
					} catch (Exception e) {
						e.printStackTrace();
					}

					backgroundView.setBackgroundColor(0xff424242);
				} else if ("Sporttrey310_dg".equals(type)) {
					try {
						oddsRow.setVisibility(View.GONE);
						voteRow.setVisibility(View.VISIBLE);
						extraRow.setVisibility(View.VISIBLE);
						extraTop.setVisibility(View.VISIBLE);
						extraBottom.setVisibility(View.VISIBLE);

						String[] votes = model.briefingData.Vote[1].split(",");
						String[] extraVotes = model.briefingData.Vote[2]
								.split(",");

						concedeView.setText(model.Concede + "");
						// The extra concede text is written only when oddList3 has exactly three
						// entries; otherwise it keeps its previous text.
						if (model.oddList3 != null && model.oddList3.size() == 3) {
							extraConcedeView
									.setText(model.oddList3.get(2) + "");
						}
						if (votes.length == 2) {
							voteView1.setText(votes[0]);
							voteView2.setText(votes[1]);
						}
						voteView3.setVisibility(View.GONE);

						if (extraVotes.length == 2) {
							extraVoteView1.setText(extraVotes[0]);
							extraVoteView2.setText(extraVotes[1]);
						}
						extraVoteView3.setVisibility(View.GONE);
					} catch (Exception e) {
						e.printStackTrace();
					}

					backgroundView.setBackgroundColor(0xff424242);
				}

				oddsTypeTag = ApiUrls.basketballDataPageUrl;
			} else// 足球
			{
				// Standard is read here without a null check, unlike the category-4 default
				// branch. A null value throws into the outer catch, skipping ranks, votes and the
				// click listener.
				String phrase = "近" + model.briefingData.MatchCount + "场交战 "
						+ model.host.replace(" ", "").replace(" ", "")
						.replace("　", "")// 日文的空格
						.replace("　", "")// 日文的空格
						+ " <font color=\"#d24c0a\">"
						+ model.briefingData.ConfrointationResultCount.win
						+ "胜</font><font color=\"#429a12\">"
						+ model.briefingData.ConfrointationResultCount.standoff
						+ "平</font>"
						+ "<font color=\"#0a6dd2\">"
						+ model.briefingData.ConfrointationResultCount.lose
						+ "负</font>";
				matchSummaryView.setText(Html.fromHtml(phrase));

				homeRecordView
						.setText(model.briefingData.HomeTeamResultCount.win
								+ "胜"
								+ model.briefingData.HomeTeamResultCount.standoff
								+ "平"
								+ model.briefingData.HomeTeamResultCount.lose
								+ "负");

				guestRecordView
						.setText(model.briefingData.GuestTeamResultCount.win
								+ "胜"
								+ model.briefingData.GuestTeamResultCount.standoff
								+ "平"
								+ model.briefingData.GuestTeamResultCount.lose
								+ "负");
				oddsValue1.setText(decimalFormat
						.format(model.briefingData.Standard.Win));
				oddsValue2.setText(decimalFormat
						.format(model.briefingData.Standard.Standoff));
				oddsValue3.setText(decimalFormat
						.format(model.briefingData.Standard.Lose));

				if (model.briefingData.Rank != null) {
					rankLayout.setVisibility(View.VISIBLE);

					homeRankView.setText("" + model.briefingData.Rank.Home_order.trim());
					guestRankView.setText("" + model.briefingData.Rank.Guest_order.trim());
				} else {
					rankLayout.setVisibility(View.GONE);
				}

				// 320 reads Vote[0] and 301 reads Vote[1], each indexing three parts without a
				// length check. The grouped types below read Vote[0] and Vote[1], guarded by
				// length 3.
				if ("Sporttrey320".equals(type)) {
					try {
						oddsRow.setVisibility(View.VISIBLE);
						voteRow.setVisibility(View.VISIBLE);
						String[] votes = model.briefingData.Vote[0].split(",");
						concedeView.setVisibility(View.GONE);
						concedeView.setText("");
						voteView1.setText(votes[0]);
						voteView2.setText(votes[1]);
						voteView3.setText(votes[2]);
					} catch (Exception e) {
						e.printStackTrace();
					}

					backgroundView.setBackgroundColor(0xff424242);
				} else if ("Sporttrey301".equals(type)) {
					try {
						oddsRow.setVisibility(View.VISIBLE);
						voteRow.setVisibility(View.VISIBLE);
						String[] votes = model.briefingData.Vote[1].split(",");
						concedeView.setVisibility(View.GONE);
						concedeView.setText(model.Concede + "");
						voteView1.setText(votes[0]);
						voteView2.setText(votes[1]);
						voteView3.setText(votes[2]);
					} catch (Exception e) {
						e.printStackTrace();
					}

					backgroundView.setBackgroundColor(0xff424242);
				} else if ("Sporttrey305".equals(type)
						|| "SporttreyErxuanyi".equals(type)
						|| "Sporttrey305_dg".equals(type)
						|| "Sporttrey_dg".equals(type)) {
					try {
						oddsRow.setVisibility(View.VISIBLE);
						voteRow.setVisibility(View.VISIBLE);
						extraRow.setVisibility(View.VISIBLE);
						extraTop.setVisibility(View.VISIBLE);
						extraBottom.setVisibility(View.VISIBLE);
						String[] votes = model.briefingData.Vote[0].split(",");
						String[] extraVotes = model.briefingData.Vote[1]
								.split(",");

						concedeView.setText("0");
						// The int cast drops any fractional part before display, while the other
						// branches show model.Concede as it is.
						extraConcedeView.setText((int) model.Concede + "");
						if (votes.length == 3) {
							voteView1.setText(votes[0]);
							voteView2.setText(votes[1]);
							voteView3.setText(votes[2]);
						}
						if (extraVotes.length == 3) {
							extraVoteView1.setText(extraVotes[0]);
							extraVoteView2.setText(extraVotes[1]);
							extraVoteView3.setText(extraVotes[2]);
						}

						// Unlike the other branches, the background is set inside the try, so a
						// failed vote parse leaves the background unchanged.
						backgroundView.setBackgroundColor(0xff424242);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				oddsTypeTag = ApiUrls.sportteryDataPageUrl;
			}

			// Installed last, so any exception earlier in this method leaves the listener from a
			// previous call, if any.
			clickArea.setOnClickListener(new JcBriefingAnalysisClickListener(
					this, model, type));

		} catch (Exception e) {
			Log.e("iws", "JcBetBriefingData e:" + e);
		}
	}

	/**
	 * A null or empty text hides the description; any other text is shown and makes the view
	 * visible.
	 */
	public final void setDescription(String desc) {
		if (desc == null || desc.equals("")) {
			descriptionView.setVisibility(View.GONE);
		} else {
			descriptionView.setText(desc);
			descriptionView.setVisibility(View.VISIBLE);
		}
	}
}
