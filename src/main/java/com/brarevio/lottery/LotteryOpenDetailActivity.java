/*
 * Shows the draw result for one game and issue. AppInit reads the game code, issue and game name
 * from the intent extras before ViewInit and DataInit use them. ViewInit decides whether the
 * betting bar is shown and labels its button. DataInit puts type and issue into the inherited
 * param map and starts the async load. Rendering the response is left to the objects passed to
 * doAsync and to the handler field, each built around this activity so it can reach the
 * package-visible views and dataModel.
 */
package com.brarevio.lottery;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.OpenDetailListModel;
import com.brarevio.lottery.view.BallOpenView;
import com.brarevio.lottery.view.NoScrollListView;
import com.brarevio.lottery.view.TopView;

public class LotteryOpenDetailActivity extends BaseActivity {
	private TopView topView;
	TextView titleText, issueText, prizeText, resultText, statusText,
			timeText;
	ImageView leftArrow,rightArrow;
	LinearLayout detailLayout1,detailLayout2,detailLayout3;
	BallOpenView ballOpenView;
	NoScrollListView detailList, rankList;
	ScrollView scrollView;
	private LinearLayout bettingLayout;
	private Button betButton;

	/**
	 * These empty defaults stay in place when the intent or its extras are missing.
	 */
	String gameCode = "";
	private String issue = "", gameName = "";

	BaseDataModel<OpenDetailListModel> dataModel = new BaseDataModel<OpenDetailListModel>();

	Handler handler = new OpenDetailHandler(this);

	@Override
	protected void AppInit() {
		setContentView(R.layout.lottery_open_detail);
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
		titleText = (TextView) findViewById(R.id.text);
		issueText = (TextView) findViewById(R.id.detail_issue_text);
		prizeText = (TextView) findViewById(R.id.detail_prize_text);
		resultText = (TextView) findViewById(R.id.detail_result_text);
		
		ballOpenView = (BallOpenView) findViewById(R.id.ball_open_layout);

		detailList = (NoScrollListView) findViewById(R.id.list_view);
		scrollView = (ScrollView) findViewById(R.id.scroll_view);
		bettingLayout = (LinearLayout) findViewById(R.id.betting_layout);
		detailLayout1 = (LinearLayout) findViewById(R.id.detail_layout_1);
		leftArrow = (ImageView) findViewById(R.id.left_arrow);
		rightArrow = (ImageView) findViewById(R.id.right_arrow);
		statusText = (TextView) findViewById(R.id.detail_status_text);
		timeText = (TextView) findViewById(R.id.local_time_text);
		rankList = (NoScrollListView) findViewById(R.id.rank_list);

		detailLayout3 = (LinearLayout) findViewById(R.id.detail_layout_3);
		detailLayout2 = (LinearLayout) findViewById(R.id.detail_layout_2);

		// 足彩14场、9场以外显示投注栏
		if (!gameCode.equals("ZuCai14") && !gameCode.equals("ZuCai9")) {
			// For ZuCai14 and ZuCai9 the betting bar keeps the visibility set in the layout; every
			// other code makes it visible. The check needs gameCode, so AppInit must have run
			// first.
			bettingLayout.setVisibility(View.VISIBLE);
		}
		betButton = (Button) findViewById(R.id.bet_button);
		// The label is the game name followed by 投注; a gameName of X gives X投注.
		betButton.setText(new StringBuilder().append(gameName).append("投注").toString());
	}

	@Override
	protected void DataInit() {
		topView.setTitle(gameName);
		topView.resetLeftText();
		
		//请求参数
		param.put("type", gameCode);
		param.put("issue", issue);
		
		// The request starts asynchronously, so DataInit returns before any result arrives.
		doAsync(new OpenDetailLoadingTask(this),new OpenDetailQueryTask(this), new OpenDetailResponseHandler(this));
	}

	@Override
	protected void ViewListen() {
		betButton.setOnClickListener(new OpenDetailBuyClickListener(this));
	}
	@Override
	protected void Destroy() {
		
	}

}
