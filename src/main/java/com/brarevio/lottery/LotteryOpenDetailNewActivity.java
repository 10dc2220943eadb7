/*
 * Newer draw detail screen for one game and issue, with up to four collapsible rows below the draw
 * summary. AppInit takes the game code, issue and name from the intent extras. ViewInit gathers
 * each row's layout, arrow, header, content and divider into four parallel arrays, collapses every
 * row, and then hides rows or text fields depending on the game code. DataInit puts type and issue
 * into the inherited param map and starts the async load through helpers built around this
 * activity. The activity itself handles row taps, switching each row's content between shown and
 * hidden.
 */
package com.brarevio.lottery;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.OpenDetailListModel;
import com.brarevio.lottery.view.BallOpenView;
import com.brarevio.lottery.view.TopView;

public class LotteryOpenDetailNewActivity extends BaseActivity implements View.OnClickListener {
    private TopView topView;
    TextView titleText, issueText, prizeText, saleText;
    TextView fieldText;
    BallOpenView ballOpenView;
    TextView bonusText;
    ScrollView scrollView;
    private LinearLayout bettingLayout;
    private Button betButton;

    /**
     * The five row arrays are parallel: index i refers to the same row in each, from first to
     * fourth. The setup loop walks all four by rowLayouts.length.
     */
    private RelativeLayout rowLayouts[] = new RelativeLayout[4];
    ImageView rowArrows[] = new ImageView[4];
    private View rowHeaders[] = new View[4];
    LinearLayout rowContents[] = new LinearLayout[4];
    View rowDividers[] = new View[4];

    String gameCode = "";
    private String issue = "", gameName = "";

    BaseDataModel<OpenDetailListModel> dataModel = new BaseDataModel<OpenDetailListModel>();

    Handler handler = new OpenDetailNewHandler(this);

    @Override
    protected void AppInit() {
        setContentView(R.layout.lottery_open_detail_new);
        Intent intent = this.getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                gameCode = extras.getString("gamecode");
                issue = extras.getString("issue");
                gameName = extras.getString("gamename");
            }
        }
    }

    @Override
    protected void ViewInit() {
        topView = (TopView) findViewById(R.id.top_view);
        rowLayouts[0] = (RelativeLayout) findViewById(R.id.first_row_layout);
        rowLayouts[1] = (RelativeLayout) findViewById(R.id.second_row_layout);
        rowLayouts[2] = (RelativeLayout) findViewById(R.id.third_row_layout);
        rowLayouts[3] = (RelativeLayout) findViewById(R.id.fourth_row_layout);
        rowArrows[0] = (ImageView) findViewById(R.id.first_arrow);
        rowArrows[1] = (ImageView) findViewById(R.id.second_arrow);
        rowArrows[2] = (ImageView) findViewById(R.id.third_arrow);
        rowArrows[3] = (ImageView) findViewById(R.id.fourth_arrow);
        rowHeaders[0] = findViewById(R.id.first_header);
        rowHeaders[1] = findViewById(R.id.second_header);
        rowHeaders[2] = findViewById(R.id.third_header);
        rowHeaders[3] = findViewById(R.id.fourth_header);
        rowContents[0] = (LinearLayout) findViewById(R.id.first_row_content_layout);
        rowContents[1] = (LinearLayout) findViewById(R.id.second_row_content_layout);
        rowContents[2] = (LinearLayout) findViewById(R.id.third_row_content_layout);
        rowContents[3] = (LinearLayout) findViewById(R.id.fourth_row_content_layout);
        rowDividers[0] = findViewById(R.id.first_row_divider);
        rowDividers[1] = findViewById(R.id.second_row_divider);
        rowDividers[2] = findViewById(R.id.third_row_divider);
        rowDividers[3] = findViewById(R.id.fourth_row_divider);

        titleText = (TextView) findViewById(R.id.text);
        issueText = (TextView) findViewById(R.id.detail_issue_text);
        prizeText = (TextView) findViewById(R.id.detail_prize_text);
        saleText = (TextView) findViewById(R.id.detail_result_text);
        fieldText = (TextView) findViewById(R.id.field_text);
        bonusText = (TextView) findViewById(R.id.bonus_text);

        ballOpenView = (BallOpenView) findViewById(R.id.ball_open_layout);

        scrollView = (ScrollView) findViewById(R.id.scroll_view);
        bettingLayout = (LinearLayout) findViewById(R.id.betting_layout);

        // 足彩14场、9场以外显示投注栏
        if (!gameCode.equals("ZuCai14") && !gameCode.equals("ZuCai9")) {
            // For ZuCai14 and ZuCai9 the betting bar keeps the visibility set in the layout; every
            // other game code shows it.
            bettingLayout.setVisibility(View.VISIBLE);
        }
        betButton = (Button) findViewById(R.id.bet_button);
        betButton.setText(new StringBuilder().append(gameName).append("投注").toString());

        // 初始界面
        for (int i = 0; i < rowLayouts.length; i++) {
            // Every row starts with its content collapsed, a down arrow, and this activity as its
            // click listener. The loop changes only content visibility, so the game-specific
            // hiding of row layouts below is not undone by it.
            rowLayouts[i].setOnClickListener(this);
            rowContents[i].setVisibility(View.GONE);
            rowArrows[i].setImageResource(R.drawable.arrow_down);
        }

        // 预设情况
        if (gameCode.equals("ChaoJiDaLeTou")) {
            // ChaoJiDaLeTou keeps three rows; only the fourth row and its content are hidden.
            rowLayouts[3].setVisibility(View.GONE);
            rowContents[3].setVisibility(View.GONE);
        }
        if (gameCode.equals("PaiLieSan") || gameCode.equals("PaiLieWu") || gameCode.equals("307")
                || gameCode.equals("QiXingCai")) {
            // PaiLieSan, PaiLieWu, 307 and QiXingCai keep only the first row. Rows two to four are
            // set GONE with their contents, and a GONE view receives no taps, so those rows'
            // onClick branches cannot fire for these games.
            rowLayouts[1].setVisibility(View.GONE);
            rowContents[1].setVisibility(View.GONE);
            rowLayouts[2].setVisibility(View.GONE);
            rowContents[2].setVisibility(View.GONE);
            rowLayouts[3].setVisibility(View.GONE);
            rowContents[3].setVisibility(View.GONE);
        }
        if (gameCode.equals("3d")) {
            // For 3d all four rows stay, but the sale and field texts are hidden.
            saleText.setVisibility(View.GONE);
            fieldText.setVisibility(View.GONE);
        }
    }

    @Override
    protected void DataInit() {
        topView.setTitle(gameName);
        topView.resetLeftText();

        // 请求参数
        param.put("type", gameCode);
        param.put("issue", issue);

        // Starts the load asynchronously; DataInit returns before the response handler runs.
        doAsync(new OpenDetailNewLoadingCallback(this), new OpenDetailNewRequest(this),
                new OpenDetailNewResponseHandler(this));
    }

    @Override
    protected void ViewListen() {
        betButton.setOnClickListener(new OpenDetailNewBuyClickListener(this));
    }

    // 点击行
    @Override
    public void onClick(View v) {
        // Each case toggles one row by checking its content's visibility. Content that is VISIBLE
        // is collapsed and the arrow becomes arrow_up; any other state is expanded, the header is
        // shown and the arrow becomes arrow_down. Starting from the initial state, the first tap
        // expands a row and leaves its arrow at arrow_down, and the second tap collapses it and
        // switches to arrow_up.
        switch (v.getId()) {
            case R.id.first_row_layout:
                if (rowContents[0].getVisibility() == View.VISIBLE) {
                    rowContents[0].setVisibility(View.GONE);
                    rowArrows[0].setImageResource(R.drawable.arrow_up);
                } else {
                    rowContents[0].setVisibility(View.VISIBLE);
                    // The header is only ever made visible here; collapsing a row does not hide it
                    // again.
                    rowHeaders[0].setVisibility(View.VISIBLE);
                    rowArrows[0].setImageResource(R.drawable.arrow_down);
                }
                break;
            case R.id.second_row_layout:
                if (rowContents[1].getVisibility() == View.VISIBLE) {
                    rowContents[1].setVisibility(View.GONE);
                    rowArrows[1].setImageResource(R.drawable.arrow_up);
                } else {
                    rowContents[1].setVisibility(View.VISIBLE);
                    rowHeaders[1].setVisibility(View.VISIBLE);
                    rowArrows[1].setImageResource(R.drawable.arrow_down);
                }
                break;
            case R.id.third_row_layout:
                if (rowContents[2].getVisibility() == View.VISIBLE) {
                    rowContents[2].setVisibility(View.GONE);
                    rowArrows[2].setImageResource(R.drawable.arrow_up);
                } else {
                    rowContents[2].setVisibility(View.VISIBLE);
                    rowHeaders[2].setVisibility(View.VISIBLE);
                    rowArrows[2].setImageResource(R.drawable.arrow_down);
                }
                break;
            case R.id.fourth_row_layout:
                if (rowContents[3].getVisibility() == View.VISIBLE) {
                    rowContents[3].setVisibility(View.GONE);
                    rowArrows[3].setImageResource(R.drawable.arrow_up);
                } else {
                    rowContents[3].setVisibility(View.VISIBLE);
                    rowHeaders[3].setVisibility(View.VISIBLE);
                    rowArrows[3].setImageResource(R.drawable.arrow_down);
                }
                break;
            // Other ids do nothing. Only the four row layouts register this activity as their
            // listener.
            default:

                break;
        }
    }

    @Override
    protected void Destroy() {

    }

}
