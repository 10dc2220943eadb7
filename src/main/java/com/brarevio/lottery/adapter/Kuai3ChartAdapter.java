/*
 * Turns a list of draw results, each holding three comma-separated codes from 1 to 6, into chart
 * rows for a list view. The constructor calls parseRecords once. It builds one Kuai3ChartModel per
 * draw, holding the formatted issue, the codes, a count per code value, their sum and two running
 * streak counters. getView then binds those finished values into recycled row views through
 * Kuai3ChartViewHolder. Rows are fixed at construction, since nothing here parses again.
 */
package com.brarevio.lottery.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.model.Kuai3ChartModel;
import com.brarevio.lottery.model.LotteryOpenModel;
import com.brarevio.lottery.uitl.IssueUtils;
import com.brarevio.lottery.uitl.TextUtil;

import java.util.ArrayList;

public final class Kuai3ChartAdapter extends BaseAdapter {
    /**
     * Built by parseRecords. Row i holds the parsed form of draw i from the constructor's list, so
     * the streak lookups at i - 1 read the previous draw.
     */
    private ArrayList<Kuai3ChartModel> models;

    private Context context;
    private LayoutInflater inflater;

    /**
     * Passed to IssueUtils.formatIssue for every issue, so it must be set before parseRecords
     * runs, which the constructor's order ensures.
     */
    private String dateFormat = "";
    /**
     * Row backgrounds, chosen by position parity in getView: even positions get evenColor and odd
     * positions get oddColor.
     */
    private int oddColor = 0xFF085833;
    private int evenColor = 0xFF085833;
    /**
     * Text colours for the two streak labels: countColor when a number is shown, zeroColor when
     * the fixed label text is shown instead.
     */
    private int countColor = 0xFFB0E1CA;
    private int zeroColor = 0xFFB0E1CA;

    public Kuai3ChartAdapter(Context context, ArrayList<LotteryOpenModel> list, String dateFormat) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.dateFormat = dateFormat;
        // Parsing happens only here, so getView only reads finished models.
        parseRecords(list);
    }

    /**
     * Maps a code string "1" to "6" to its ball drawable. Any other value, including null, gives
     * 0.
     */
    private static int getBallImage(String ball) {
        int resId = 0;
        if ("1".equals(ball)) {
            resId = R.drawable.ssqball1;
        } else if ("2".equals(ball)) {
            resId = R.drawable.ssqball2;
        } else if ("3".equals(ball)) {
            resId = R.drawable.ssqball3;
        } else if ("4".equals(ball)) {
            resId = R.drawable.ssqball4;
        } else if ("5".equals(ball)) {
            resId = R.drawable.ssqball5;
        } else if ("6".equals(ball)) {
            resId = R.drawable.ssqball6;
        }

        return resId;
    }

    private void parseRecords(ArrayList<LotteryOpenModel> response) {
        // A new list each call, so models reflects only this input. If the loop throws, it keeps
        // the models added before the failure.
        models = new ArrayList<Kuai3ChartModel>();
        try {

            // Each pass adds one model unless an exception ends the loop, so models index i always
            // matches response index i, which models.get(i - 1) below relies on.
            for (int i = 0; i < response.size(); i++) {
                Kuai3ChartModel model = new Kuai3ChartModel();
                model.issue = IssueUtils.formatIssue(response.get(i).issue, dateFormat);

                // A code string that does not split into exactly three parts still yields a model,
                // but its code, counts, sum and streaks stay as Kuai3ChartModel sets them on
                // creation.
                String code[] = response.get(i).code.split(",");
                if (code != null && code.length == 3) {

                    model.code = code;

                    // 开奖号码统计
                    for (int j = 0; j < code.length; j++) {
                        // Counts how often each value appears in this draw. For 2,2,5 this gives
                        // code2 = 2 and code5 = 1, and values outside 1 to 6 are not counted. The
                        // sum below comes from parseInt of each part, so 1,2,3 gives 6.
                        if (code[j].equals("1")) {
                            model.code1++;
                        } else if (code[j].equals("2")) {
                            model.code2++;
                        } else if (code[j].equals("3")) {
                            model.code3++;
                        } else if (code[j].equals("4")) {
                            model.code4++;
                        } else if (code[j].equals("5")) {
                            model.code5++;
                        } else if (code[j].equals("6")) {
                            model.code6++;
                        }
                    }

                    // 和值
                    model.sum = Integer.parseInt(code[0]) + Integer.parseInt(code[1]) + Integer.parseInt(code[2]);

                    // 二不同 三不同计算
                    if (code[0].equals(code[1]) && code[1].equals(code[2])) {
                        // 三同号
                        model.erbutong = i == 0 ? 1
                                : models.get(i - 1).erbutong + 1;
                        // All three codes equal: both counters grow by one from the previous row,
                        // and the first row starts each at 1. For 4,4,4 after a row with erbutong
                        // 2 and sanbutong 0, this gives erbutong 3 and sanbutong 1.
                        model.sanbutong = i == 0 ? 1
                                : models.get(i - 1).sanbutong + 1;
                    } else if (!code[0].equals(code[1]) && !code[1].equals(code[2])
                            && !code[0].equals(code[2])) {
                        // 三不同
                        model.erbutong = i == 0 ? 1
                                : models.get(i - 1).erbutong + 1;
                        // All three different: erbutong continues from the previous row while
                        // sanbutong resets to 0. For 1,2,3 after erbutong 3, erbutong becomes 4.
                        model.sanbutong = 0;
                    } else {
                        // 二同号
                        model.sanbutong = i == 0 ? 1
                                : models.get(i - 1).sanbutong + 1;
                        // Exactly two equal: sanbutong continues and erbutong resets to 0. For
                        // 2,2,5 after sanbutong 1, sanbutong becomes 2.
                        model.erbutong = 0;
                    }
                }

                // Reached only after the sum is computed, so a non-numeric code makes parseInt
                // throw before this add, and the catch then ends the whole loop.
                models.add(model);
            }

        } catch (Exception e) {

            // Any failure, such as a null list, a null code string or a non-numeric code, is only
            // logged. The adapter then shows whatever rows were parsed before it.
            Log.e("iws", "chartkuai3adapter parsedata e:" + e);
        }

    }

    public int getCount() {
        return models.size();
    }

    public Object getItem(int position) {
        return models.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        Kuai3ChartViewHolder holder;
        // Views are inflated and looked up only for a new row. Recycled rows reuse the holder
        // stored in their tag.
        if (convertView == null) {
            holder = new Kuai3ChartViewHolder(this);
            convertView = inflater.inflate(R.layout.dg_ks_chart_item, null);
            holder.firstRowMarker = (LinearLayout) convertView
                    .findViewById(R.id.firstRowMarker);
            holder.rowLayout = (LinearLayout) convertView
                    .findViewById(R.id.rowLayout);
            holder.issueText = (TextView) convertView
                    .findViewById(R.id.issueNumTextView);
            holder.sumText = (TextView) convertView
                    .findViewById(R.id.openSumTextView);
            holder.ballOne = (ImageView) convertView.findViewById(R.id.ball1);
            holder.ballTwo = (ImageView) convertView.findViewById(R.id.ball2);
            holder.ballThree = (ImageView) convertView.findViewById(R.id.ball3);
            holder.codeText = (TextView) convertView.findViewById(R.id.boll);
            holder.threeDiffBg = (FrameLayout) convertView
                    .findViewById(R.id.threeDiffLabelFrameLayout);
            holder.threeDiffText = (TextView) convertView
                    .findViewById(R.id.threeDiffTextView);
            holder.twoSameBg = (FrameLayout) convertView
                    .findViewById(R.id.twoSameLabelFrameLayout);
            holder.twoSameText = (TextView) convertView
                    .findViewById(R.id.twoSameTextView);
            convertView.setTag(holder);
        } else {
            holder = (Kuai3ChartViewHolder) convertView.getTag();
        }

        Kuai3ChartModel m = models.get(position);
        // The marker shows only on row 0. Both branches set visibility so a recycled view does not
        // keep an earlier state.
        if (position == 0) {
            holder.firstRowMarker.setVisibility(View.VISIBLE);
        } else {
            holder.firstRowMarker.setVisibility(View.GONE);
        }

        if (position % 2 == 0) {
            holder.rowLayout.setBackgroundColor(evenColor);
        } else {
            holder.rowLayout.setBackgroundColor(oddColor);
        }

        holder.issueText.setText(m.issue);
        holder.sumText.setText(m.sum + "");
        // Indexes 0 to 2 are read here, and parseRecords assigns code only for three-part codes.
        // Binding is skipped when TextUtil.isNotEmptyArray rejects m.code.
        if (TextUtil.isNotEmptyArray(m.code)) {
            holder.ballOne.setImageResource(getBallImage(m.code[0]));
            holder.ballTwo.setImageResource(getBallImage(m.code[1]));
            holder.ballThree.setImageResource(getBallImage(m.code[2]));
            // Shows the three codes joined with no separator, for example "225".
            holder.codeText.setText(m.code[0] + "" + m.code[1] + "" + m.code[2]);
        }
        // A zero streak shows the fixed label in zeroColor on the two-same background. Any other
        // value shows the count in countColor on green.
        if(m.erbutong == 0) {
            holder.twoSameText.setText("二同号");
            holder.twoSameText.setTextColor(zeroColor);
            holder.twoSameBg.setBackgroundResource(R.color.num_k3_two_same_bg);
        }
        else
        {
            holder.twoSameText.setText(m.erbutong + "");
            holder.twoSameText.setTextColor(countColor);
            holder.twoSameBg.setBackgroundResource(R.color.num_k3_green);
        }
        // Same rule for sanbutong: zero shows the label on the three-different background, and
        // otherwise the count appears on green.
        if (m.sanbutong == 0) {
            holder.threeDiffText.setText("三不同");
            holder.threeDiffText.setTextColor(zeroColor);
            holder.threeDiffBg.setBackgroundResource(R.color.num_k3_three_diff_bg);
        }
        else
        {
            holder.threeDiffText.setText(m.sanbutong + "");
            holder.threeDiffText.setTextColor(countColor);
            holder.threeDiffBg.setBackgroundResource(R.color.num_k3_green);
        }


        return convertView;
    }
}
