/*
 * Header view of the poker game screen: a countdown with progress bar, a status line and the three
 * cards of the last draw. setGameItem drives it. It first calls setCountdown for the time-based
 * state. While time remains, it then replaces the status with the issue deadline and fills the
 * cards from the game's last listed draw when that draw directly precedes the next issue. The
 * three card views are created once, then detached and re-added on every update. Taps on the click
 * area go to Klpk3IssueClickListener, which receives this view.
 */
package com.brarevio.lottery.buy.klpk3;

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

import java.util.ArrayList;
import java.util.List;

public class BuyKlpk3IssueView  extends LinearLayout {
	
	
	private Context context = null;
	private LayoutInflater inflater = null;
	
	private LinearLayout clickArea;
	private TextView issueLabel;
	private LinearLayout ballContainer;
	/**
	 * The same three card views are reused for every update.
	 */
	private List<Klpk3BallView> balls;
	private ImageView arrowIcon;
	
	private TextView statusText;
	private TextView countdownText;
	public ProgressBar progressBar;
	
	public BuyKlpk3IssueView(Context context) {
		super(context);
		this.context = context;

		initViews();
		initListeners();
	}
	
	public BuyKlpk3IssueView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;

		initViews();
		initListeners();
	}
	
	private void initViews() { 
		inflater = LayoutInflater.from(context);
		
		View v = inflater.inflate(R.layout.buy_klpk3_issue_layout, this);
		
		clickArea = (LinearLayout) v.findViewById(R.id.click_area);
		issueLabel = (TextView) v.findViewById(R.id.i_txt);
		ballContainer = (LinearLayout) v.findViewById(R.id.balls);
		arrowIcon = (ImageView) v.findViewById(R.id.arrow_icon);

		statusText = (TextView) v.findViewById(R.id.auto);
		countdownText = (TextView) v.findViewById(R.id.time_left);
		progressBar = (ProgressBar) v.findViewById(R.id.progress_bar);
		// Max and progress both start at 0; setCountdown later sets only the progress.
		progressBar.setMax(0);
		progressBar.setProgress(0);
		
		// Cards start blank and are not added here; the first setCountdown or setGameItem call
		// puts them into ballContainer.
		balls = new ArrayList<Klpk3BallView>();
		balls.add(new Klpk3BallView(context));
		balls.add(new Klpk3BallView(context));
		balls.add(new Klpk3BallView(context));
	
		for (Klpk3BallView view : balls)
		{
			view.bindBall(null, null);
		}
	}
	
	private void initListeners() {
		clickArea.setOnClickListener(new Klpk3IssueClickListener(this));
	}
	
	/**
	 * Package-visible; set by setListener.
	 */
	RefreshListener listener;
	
	/**
	 * Updates the countdown display and status text; state 4 shows the result-opening text.
	 */
	public void setCountdown(long _ticks, int _state) {
		// With no time left the waiting state and blank cards are shown whatever _state is.
		if (_ticks <= 0) {
			issueLabel.setText("等待开奖:");
			statusText.setText("期次获取中...");
			statusText.setTextColor(context.getResources().getColor(R.color.angel_blue));
			countdownText.setText("");
			progressBar.setProgress(0);
			// Cleared first because Android refuses to add a view that already has a parent.
			ballContainer.removeAllViews();
			for (Klpk3BallView ball : balls) {
				ball.bindBall(null, null);
				ballContainer.addView(ball);
			}		
		} else {
			// State 4 only counts while ticks remain.
			if (_state == 4) {
				statusText.setText(Html.fromHtml(context.getResources().getString(R.string.result_is_opening)));
				statusText.setTextColor(0xffddb255);
				countdownText.setText("");
			} else {
				countdownText.setText(TimeUtil.formatRemainTime(_ticks));
				statusText.setTextColor(context.getResources().getColor(
						R.color.angel_blue));
			}
			// The remaining ticks are used directly as the progress value.
			progressBar.setProgress((int) _ticks);		
		}
	}

	public void setListener(RefreshListener _listener) {
		this.listener = _listener;
	}
	
	public void setGameItem(CurrentGameItem _game) {
		// setCountdown runs first; the code below then overwrites its status text and cards.
		setCountdown(_game.ticks, _game.status);
		if (_game.ticks > 0) {
			if (_game.status != 4) { // the new issue's deadline, in place of "期次获取中..."
				statusText.setText("距" + IssueUtils.formatIssue(_game.issue, _game.name) + "截止:");
			}
			long nextIssueNum = 0L;
			long lastIssueNum = 0L;
			String lastIssueCode = "";
			
			if (_game.list != null && _game.list.size() > 0) {
				try {
					nextIssueNum = Long.parseLong(_game.issue);
					// The list's last element is taken as the most recent draw.
					lastIssueNum = Long.parseLong(_game.list.get(_game.list.size() - 1).issue);
					lastIssueCode = _game.list.get(_game.list.size() - 1).code;
				} catch (Exception e) {
					nextIssueNum = 0L;
					lastIssueCode = "";
				}
			}
			
			 // The last draw is shown only when it is the issue just before the next one, for
			 // example next 1001 after last 1000, or the next is the day's first ("…00" is no
			 // issue). A parse failure leaves 0 and shows the waiting state.
			 if (nextIssueNum != 0 && (nextIssueNum == lastIssueNum + 1
					 || IssueUtils.parseIssueNumber(String.valueOf(nextIssueNum - 1), _game.name) == 0)) {
				 issueLabel.setText(IssueUtils.formatIssue(lastIssueNum + "", _game.name)+":");
				 ballContainer.removeAllViews();
				 // In each comma-separated card, the first character becomes the second bindBall
				 // argument and the rest the first; for example, "x10" gives ("10", "x"). The code
				 // needs at least three non-empty parts.
				 String[] arr = lastIssueCode.split(",");
				 for (int i = 0; i < balls.size(); i++) {
					 Klpk3BallView ball = balls.get(i);
					 ball.bindBall(arr[i].substring(1), arr[i].substring(0, 1));
					 ballContainer.addView(ball);
				 }
			 } else {
				 // Otherwise the cards stay blank until the preceding draw is listed.
				 issueLabel.setText("等待开奖:");
				 ballContainer.removeAllViews();
					for (Klpk3BallView ball : balls) {
						ball.bindBall(null, null);
						ballContainer.addView(ball);
					}		 
			 }
		}
	}
}
