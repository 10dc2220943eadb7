/*
 * Shows a randomly picked entry, six distinct numbers from 1 to 33 plus one from 1 to 16, as
 * animated balls, together with a BuyListItemModel for the buy and browse listeners. A one-second
 * Timer runs HallRefreshTimerTask from construction until the view leaves the window, and is
 * recreated on reattach. checkLoading counts countdownSeconds down on each tick, and requestData
 * asks TaskRunner for current game data at most once per five seconds. pickCount gates randomPick,
 * and animHandler receives one delayed message per ball.
 */
package com.brarevio.lottery.view;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.callback.TaskRunner;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.BuyListItemModel;
import com.brarevio.lottery.model.CurrentGameData;
import com.brarevio.lottery.uitl.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Random;
import java.util.Timer;

public class HallRecommendedSsqView extends RelativeLayout {
	Context context = null;
	private LayoutInflater inflater = null;
    private LinearLayout ballContainer;
    LinearLayout numberContainer;
    private TextView followButton;

    private TextView chaseButton;
    private RelativeLayout.LayoutParams ballParams;
    private Resources resources;
    private boolean hasNumbers = false;
    
    private String redBalls[] = null;
	private String blueBalls[] = null;
	private TextView ballText = null;
	/**
	 * randomPick runs only while this is 6 and sets it to 0, so a new pick waits until it is set
	 * back to 6. The starting value lets the constructor's pick through.
	 */
	public int pickCount = 6;
	public  Handler animHandler = new RecommendedSsqRefreshHandler(this);
	private Timer timer = null;

	protected BaseDataModel<CurrentGameData> dataModel = new BaseDataModel<CurrentGameData>();
    boolean loading = false;
    /**
     * Time of the last accepted request; requestData drops calls made within 5000 ms of it.
     */
    private long lastRequestTime = 0;
    String issueNo = "";
    String gameCode = "";
    long countdownSeconds = 0;//倒计时
	protected BuyListItemModel buyItem;
	TextView titleText;
	TextView dateText;
    private View refreshButton;
	Handler timerHandler = new RecommendedSsqTimerHandler(this);
	
    protected static Random random = new Random();
	
	public static void clearStatic() {
		
	}
	
	/**
	 * nextInt gives 0 to size-1 and 0 is moved to size, so results cover 1 to size evenly; with
	 * size 33, a draw of 0 becomes 33.
	 */
	private static int randomBall(int size) {
		int ball = random.nextInt(size);
		if (ball == 0) {
			ball = size;
		}
		return ball;
	}
	
	
	/**
	 * Adds one white text ball per number to numberContainer, tagged 0 to 5 for reds and 6 onward
	 * for blues. It then starts an endless spin on every child and posts message i after 1100 +
	 * 200*i ms, e.g. 1100 ms for the first ball and 2300 ms for the seventh. The container must be
	 * empty beforehand, or old children would be animated too.
	 */
	private void showBalls(String redBallStrs[], String blueBallStrs[])
	{
		redBalls = redBallStrs;
		blueBalls = blueBallStrs;
		int redBallsCount = 0;
		int blueBallsCount = 0;
		if (redBalls != null) {
			redBallsCount = redBalls.length;
		}
		
		if (blueBalls != null) {
			blueBallsCount = blueBalls.length;
		}
		int playIndex = 0;

		if (redBalls != null)
		{

			for (int i = 0; i < redBalls.length; ++i)
			{
				ballText = new TextView(this.context);
				ballText.setText(redBalls[i]);
				ballText.setGravity(Gravity.CENTER);
				ballText.setLayoutParams(ballParams);
				ballText.setTextSize(18);
				ballText.setTextColor(resources.getColor(R.color.white));
				
				ballText.setTag(Integer.valueOf(playIndex));//设置索引
				
				playIndex++;
				numberContainer.addView(ballText);
			}
		}

		if (blueBalls != null)
		{
			for (int i = 0; i < blueBalls.length; ++i)
			{
				ballText = new TextView(this.context);
				ballText.setText(blueBalls[i]);
				ballText.setGravity(Gravity.CENTER);
				ballText.setLayoutParams(ballParams);
				ballText.setTextSize(18);
				ballText.setTextColor(resources.getColor(R.color.white));
				
				ballText.setTag(Integer.valueOf(redBallsCount + i));//设置索引
				
				playIndex++;
				
				numberContainer.addView(ballText);
			}
		}
						
		for (int i = 0; i < numberContainer.getChildCount(); ++i)
		{
			Animation animation = AnimationUtils.loadAnimation(this.context, R.anim.roate_animation);
			animation.setRepeatCount(Animation.INFINITE);
			
			View view = numberContainer.getChildAt(i);
			if (view != null)
			{
				view.startAnimation(animation);
				animHandler.sendEmptyMessageDelayed(i, 1100 + i * (200));
			}
		}
		
	}
	
    public HallRecommendedSsqView(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	public HallRecommendedSsqView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}
  
  private void initView() {	  
	// The 32 dp ball size in pixels, e.g. 64 px at density 2.
	int ballSize = (int) (32 * AppUtils
				.getDensity(this.context));

	ballParams = new RelativeLayout.LayoutParams(ballSize,
				ballSize);
	resources = this.context.getResources();

	 inflater = LayoutInflater.from(context);
	 View view = inflater.inflate(R.layout.hall_recommended_ssq_view, this);

	 titleText = (TextView)view.findViewById(R.id.title_text);
	 dateText = (TextView)view.findViewById(R.id.date_text);
	 refreshButton = view.findViewById(R.id.refresh_button);
	 ballContainer = (LinearLayout)view.findViewById(R.id.ball_container);
	 numberContainer = (LinearLayout)view.findViewById(R.id.number_container);
	 followButton = (TextView)view.findViewById(R.id.follow_button);
	 chaseButton = (TextView)view.findViewById(R.id.chase_button);
	 	
	refreshButton.setOnClickListener(new RecommendedClickListener(this));

	chaseButton.setOnClickListener(new HallSsqBuyClickListener(this));
	randomPick();
	followButton.setText("追号套餐 ");
	
	followButton.setOnClickListener(new HallSsqBrowserClickListener(this));

	requestData();
	//启动定时器，每秒触发一次
	timer = new Timer();
	// Period of 1000 ms with no initial delay; onAttachedToWindow skips its own start while this
	// timer exists.
	timer.schedule(new HallRefreshTimerTask(this), 0, 1000);
  }

  @Override
  protected void onAttachedToWindow() {
	super.onAttachedToWindow();
	// Creates a timer only after detach has cancelled the old one, so the first attach doesn't
	// start a second timer.
	if (timer == null) {
		timer = new Timer();
		timer.schedule(new HallRefreshTimerTask(this), 0, 1000);
	}
  }

  @Override
  protected void onDetachedFromWindow() {
	// Cancelling and nulling lets the next attach start a fresh timer, since a cancelled
	// java.util.Timer can't schedule again.
	if (timer != null) {
		timer.cancel();
		timer = null;
	}
	super.onDetachedFromWindow();
  }
  
  
  private void showEmptyBalls() {
	  // Clearing first keeps repeated picks from stacking placeholders; the loops then add six red
	  // images and one blue.
	  ballContainer.removeAllViews();
		for (int i = 0; i < 6; ++i)
		{
			ImageView ivImageView = new ImageView(context);
			ivImageView.setLayoutParams(ballParams);
			ivImageView.setBackgroundResource(R.drawable.icon_hall_ssq_red_ball);
			ballContainer.addView(ivImageView);
		}
		
		for (int i = 0; i < 1; ++i)
		{
			ImageView ivImageView = new ImageView(context);
			ivImageView.setLayoutParams(ballParams);
			ivImageView.setBackgroundResource(R.drawable.icon_hall_ssq_blue_ball);

			ballContainer.addView(ivImageView);
		}
  }
  
	// 倒计时走一秒，截止后需要重新获取奖期
	static boolean checkLoading(HallRecommendedSsqView view) {
		// Stops at 0 instead of going negative. It returns true once zero is reached: e.g. 2 gives
		// false, then true on the next tick, and true on every later tick.
		if (view.countdownSeconds > 0) {
			view.countdownSeconds--;
		}
		return view.countdownSeconds <= 0;
	}

	// 请求数据
	final void requestData() {
		// The timestamp is stored before the task runs, so a failed request still blocks retries
		// for 5000 ms.
		if (System.currentTimeMillis() - lastRequestTime < 5000)
            return;
		lastRequestTime = System.currentTimeMillis();
		loading = false;
		
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("type", "ssq");
		TaskRunner.execute( new HallSsqEmptyCallback(this), 
				new HallSsqRequestTask(this, params), 
				new HallSsqCurrentGameCallback(this));
		
	}

	public final void randomPick() {
		if (pickCount != 6)
        {
            return;
        }
		
		pickCount = 0;
		ArrayList<Integer> redList = new ArrayList<Integer>();
		int blueNumber = 0;
		String redText = "";
		String blueText = "";
		// Draws until six distinct values are kept; a repeat is discarded and drawn again.
		while (redList.size() < 6) {
			int ball = randomBall(33);
			boolean found = false;
			for (int i = 0; i < redList.size(); i++) {
				if (ball == redList.get(i)) {
					found = true;
					break;
				}
			}
			if (found == false) {
				redList.add(ball);
			}
		}
		blueNumber = randomBall(16);

		// Sorts ascending so the comma-joined redNum and the balls both read in order.
		Collections.sort(redList);
		String redStr[] = new String[redList.size()];
		for (int i = 0; i < redList.size(); i++) {
			redStr[i] = AppUtils.padTwoDigits(redList.get(i));
			redText += redStr[i];
			if (i != redList.size()-1) {
				redText += ",";
			}
		}
		String blueStr[] = new String[1];
		blueStr[0] = AppUtils.padTwoDigits(blueNumber);
		blueText = blueStr[0];
		
		// playName, playCode, zhushu 1 and money 2 are the same for every pick; only redNum and
		// blueNum change.
		buyItem = new BuyListItemModel();
		buyItem.redNum = redText;
		buyItem.blueNum = blueText;
		buyItem.playName = "普通";
		buyItem.playCode = "001-00-01";
        buyItem.zhushu = 1;
        buyItem.money = 2;
        
        showEmptyBalls();
        hasNumbers = true;
        redBalls = null;
        blueBalls = null;
        ballText = null;
	    // Old number balls are removed so that the child loop in showBalls animates only the new
	    // seven.
	    numberContainer.removeAllViews();
	    
	    showBalls(redStr, blueStr);	
	}
}
