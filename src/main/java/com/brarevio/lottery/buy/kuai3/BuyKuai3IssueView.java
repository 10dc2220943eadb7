/*
 * Header strip for the kuai3 buy screen. It shows the current issue's countdown and a progress
 * bar, plus either the last draw's three dice with their issue label or a waiting icon and text.
 * bindGameItem is the entry point: it runs updateCountdown with the item's ticks and status. When
 * time remains, it then rewrites the status line and uses the issue numbers to decide whether the
 * last result belongs to the issue just before the current one. showResult switches between the
 * dice group and the waiting group and swaps the toggle icon. The show_more_info_ll layout gets
 * its click handling from IssueViewClickListener.
 */
package com.brarevio.lottery.buy.kuai3;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.listener.RefreshListener;
import com.brarevio.lottery.model.CurrentGameItem;
import com.brarevio.lottery.uitl.IssueUtils;
import com.brarevio.lottery.uitl.TimeUtil;

public class BuyKuai3IssueView extends LinearLayout{

    private Context context = null;
    private LayoutInflater inflater = null;
    private TextView waitingText = null;
    private ImageView waitingIcon = null;
    private ImageView dice1Image = null;
    private ImageView dice2Image = null;
    private ImageView dice3Image = null;
    private TextView sumText = null;

    private TextView statusText = null;
    private TextView countdownText = null;

    /**
     * Public so other code can set its maximum. initViews sets both max and progress to 0, and
     * updateCountdown writes the remaining seconds as progress.
     */
    public ProgressBar progressBar = null;

    private LinearLayout clickLayout = null;
    private ImageView toggleImage = null;

    public BuyKuai3IssueView(Context context) {
        super(context);
        this.context = context;
        initViews();
        setListeners();
    }

    public BuyKuai3IssueView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
        setListeners();
    }

    private void initViews() {
        inflater = LayoutInflater.from(context);

        // Inflated with this view as root, so findViewById on this finds the child views below.
        View view = inflater.inflate(R.layout.buy_kuai3_issue_view_layout, this);
        waitingIcon = (ImageView) this.findViewById(R.id.kuai3_icon_image);
        waitingText = (TextView) this.findViewById(R.id.waiting_text);
        dice1Image = (ImageView) this.findViewById(R.id.kuai3_num1_image);
        dice2Image = (ImageView) this.findViewById(R.id.kuai3_num2_image);
        dice3Image = (ImageView) this.findViewById(R.id.kuai3_num3_image);
        sumText = (TextView) this.findViewById(R.id.kuai3_sum_textview);

        statusText = (TextView) this.findViewById(R.id.status_textview);
        countdownText = (TextView) this.findViewById(R.id.cd_time_textview);
        progressBar = (ProgressBar) this.findViewById(R.id.progressbar);

        toggleImage = (ImageView) this.findViewById(R.id.switch_image);

        clickLayout = (LinearLayout) this.findViewById(R.id.show_more_info_ll);

        progressBar.setMax(0);
        progressBar.setProgress(0);
    }

    /**
     * Maps a face string "1" to "6" to its drawable; any other string, including one with spaces,
     * returns 0.
     */
    private static int getDiceResource(String num) {
        int imgRes = 0;
        if ("1".equals(num)) {
            imgRes = R.drawable.sicbo_nums_1;
        } else if ("2".equals(num)) {
            imgRes = R.drawable.sicbo_nums_2;
        } else if ("3".equals(num)) {
            imgRes = R.drawable.sicbo_nums_3;
        } else if ("4".equals(num)) {
            imgRes = R.drawable.sicbo_nums_4;
        } else if ("5".equals(num)) {
            imgRes = R.drawable.sicbo_nums_5;
        } else if ("6".equals(num)) {
            imgRes = R.drawable.sicbo_nums_6;
        }
        return imgRes;
    }

    /**
     * true shows the three dice and the sum text and hides the waiting icon and text. false does
     * the reverse and also makes the toggle image visible.
     */
    private void showResult(boolean flag) {
        if (flag) {
            toggleImage.setImageResource(R.drawable.close_more_ico);
            waitingIcon.setVisibility(View.GONE);
            waitingText.setVisibility(View.GONE);

            dice1Image.setVisibility(View.VISIBLE);
            dice2Image.setVisibility(View.VISIBLE);
            dice3Image.setVisibility(View.VISIBLE);
            sumText.setVisibility(View.VISIBLE);
        } else {
            toggleImage.setImageResource(R.drawable.show_more_ico);
            dice1Image.setVisibility(View.GONE);
            dice2Image.setVisibility(View.GONE);
            dice3Image.setVisibility(View.GONE);
            sumText.setVisibility(View.GONE);

            toggleImage.setImageResource(R.drawable.show_more_ico);
            waitingIcon.setVisibility(View.VISIBLE);
            waitingText.setVisibility(View.VISIBLE);
            toggleImage.setVisibility(View.VISIBLE);
        }
    }

    private void setListeners() {
        clickLayout.setOnClickListener(new IssueViewClickListener(this));
    }

    /**
     * With no time left, the two fixed waiting strings are shown, the countdown is cleared,
     * progress drops to 0 and the dice group is shown. Otherwise, state 4 replaces the status with
     * the status_pausebuy string, in the same color as the "+" spans, and shows no countdown. Any
     * other state shows TimeUtil's formatted remaining time and only resets the status color;
     * bindGameItem supplies that status text. In both cases progress follows remainSeconds, cast
     * to int.
     */
    public final void updateCountdown(long remainSeconds, int state) {
        if (remainSeconds <= 0L) {
            this.waitingText.setText("等待开奖");
            statusText.setText("期次获取中...");
            statusText.setTextColor(context.getResources().getColor(R.color.text_dark));
            countdownText.setText("");
            progressBar.setProgress(0);
            showResult(true);

        } else {
            if (state == 4) {
                statusText.setText(Html.fromHtml(context.getResources().getString(
                        R.string.status_pausebuy)));
                statusText.setTextColor(0xffd3bf3a);
                countdownText.setText("");
            } else {
                countdownText.setText(TimeUtil.formatRemainTime(remainSeconds));
                statusText.setTextColor(context.getResources().getColor(R.color.text_dark));
            }
            progressBar.setProgress((int) remainSeconds);
        }
    }

    public final void bindGameItem(final CurrentGameItem item, final String gameCode) {

        // Runs first so that the zero-ticks case is fully handled there; everything below applies
        // only when time remains.
        updateCountdown(item.ticks, item.status);
        if (item.ticks > 0L)
        {
            if (item.status != 4) { // the new issue's deadline, in place of "期次获取中..."
                statusText.setText("距" + IssueUtils.formatIssue(item.issue, gameCode) + "截止:");
            }
            // Both values stay 0 if the list is empty or parsing fails. A failure after the first
            // parse leaves currentIssue set and lastIssue at 0. As an example, current issue 1001
            // with last issue 1000 passes the test below.
            long currentIssue = 0L;
            long lastIssue = 0L;
            String result = "";
            if (item.list != null && item.list.size() > 0) {

                try {
                    currentIssue = Long.parseLong(item.issue);
                    lastIssue = Long.parseLong(item.list.get(item.list.size() - 1).issue);
                    result = item.list.get(item.list.size() - 1).code;

                } catch (Exception e) {

                }

            }
            // the last drawn issue directly precedes the current one (or the current one is the
            // day's first, "…00" being no issue), so its result can be shown
            if (currentIssue != 0 && (currentIssue == 1 + lastIssue
                    || IssueUtils.parseIssueNumber(String.valueOf(currentIssue - 1), gameCode) == 0)) {
                this.waitingIcon.setVisibility(View.GONE);
                this.waitingText.setVisibility(View.GONE);
                // The result must split into exactly three faces. Otherwise the waiting views stay
                // hidden and the dice are not updated. For last issue 1000, the sum text reads
                // the formatted "1000" followed by ":".
                String[] number = result.split(",");
                if (number.length == 3) {
                    sumText.setText(IssueUtils.formatIssue(String.valueOf(lastIssue),
                                    gameCode)
                                    + ":");
                    dice1Image.setImageResource(getDiceResource(number[0]));
                    dice2Image.setImageResource(getDiceResource(number[1]));
                    dice3Image.setImageResource(getDiceResource(number[2]));
                    showResult(true);
                }
            } else {
                // Any other case, including an unparsed current issue, shows the waiting text and
                // hides the dice.
                this.waitingText.setText("等待开奖");
                showResult(false);
            }
        }
    }

    /**
     * Refresh listener set through setCallback; being package-private, classes in this package can
     * reach it.
     */
    RefreshListener callback = null;

    public final void setCallback(RefreshListener callback) {
        this.callback = callback;
    }

}
