/*
 * Runs the app's main screen: five tab pages stacked in a scroller that does not swipe and
 * switched by a bottom bar, plus a splash overlay, a pop-up ad overlay and routing of push
 * payloads to other screens. The setup hooks register two broadcast receivers, load the splash
 * animations, start ShareSDK and the push manager, build the pages and wire the tab clicks.
 * Destroy unregisters the receivers and ends the process. The nested UpdateReceiver turns the
 * "action" extra of app broadcasts into calls on selectTab, page refreshes, showAd, confirmExit
 * and handlePushPayload, so other screens drive this one by broadcasting. showAd has to run before
 * dismissAd, because it looks up the overlay views and records the coordinates that dismissAd
 * animates.
 */
package com.brarevio.lottery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.sharesdk.framework.ShareSDK;

import com.brarevio.lottery.jcanalysis.JingjicaiAnalysisActivity;
import com.brarevio.lottery.jcanalysis.JingjicaiAnalysisJLActivity;
import com.brarevio.lottery.leauge.LeagueMatchActivity;
import com.brarevio.lottery.model.GameModel;
import com.brarevio.lottery.model.HuodongImgModel;
import com.brarevio.lottery.model.JcListItemNewModel;
import com.brarevio.lottery.model.PushModel;
import com.brarevio.lottery.pay.RechargeActivity;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.AsyncImageLoader;
import com.brarevio.lottery.uitl.ConnecetionChangeReceiver;
import com.brarevio.lottery.view.BuyHallView;
import com.brarevio.lottery.view.FindView;
import com.brarevio.lottery.view.HemaiListNewView;
import com.brarevio.lottery.view.HomeBottomView;
import com.brarevio.lottery.view.LotteryOpenView;
import com.brarevio.lottery.view.ScrollLayoutNoTouch;
import com.brarevio.lottery.view.UserCenterNewView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.igexin.sdk.PushManager;
import com.umeng.analytics.MobclickAgent;

public class MainActivity extends BaseActivity implements View.OnClickListener{
	ImageView linkImage;
	/**
	 * Holds the five pages in the order they are added in ViewInit, and selectTab's index is the
	 * screen index passed to snapToScreen.
	 */
	private ScrollLayoutNoTouch pageScroller;
	HomeBottomView bottomView;
	private LinearLayout buyHallTab,lotteryOpenTab,userCenterTab,findTab, hemaiTab;
	BuyHallView buyHallView;
	private LotteryOpenView lotteryOpenView;
	UserCenterNewView userCenterView;
	FindView findView;
	private HemaiListNewView hemaiListView;
	

	/**
	 * Both receivers are created only once, guarded by a null check, and are unregistered in
	 * Destroy whenever the field is non-null.
	 */
	private UpdateReceiver updateReceiver = null;
	private ConnecetionChangeReceiver connectionReceiver = null;

	/**
	 * Written only by selectTab and read by onResume, which refreshes the user picture only while
	 * tab 2 is showing.
	 */
	public int currentTab=0;

	/**
	 * overlayView, adContainer, adImage and adSkipView stay null until showAd looks them up, which
	 * is why onKeyDown checks overlayView for null.
	 */
	public View overlayView;
	public FrameLayout adContainer;
	public ImageView adImage;
	public View adSkipView;
	/**
	 * startX, startY, itemWidth and itemHeight are the screen position and size of the item the ad
	 * came from. showAd stores them and dismissAd uses them to aim the shrink animation back at
	 * that item.
	 */
	public int startX;
	int startY;
	int itemWidth;
	int itemHeight;
	/**
	 * Set by the receiver's show_adpage action and read when linkImage is clicked; a null model or
	 * an empty url makes that click do nothing.
	 */
	HuodongImgModel adModel;
	String adPageId="";

	View splashView;
	Animation enterAnim, exitAnim;
	private ImageView splashImage;
	private WindowManager windowManager;

	@Override
	protected void AppInit() {
		setContentView(R.layout.activity_main); 

		CbbApplication.mainActivityContext = this;

		//注册广播
		if (updateReceiver == null) {
			try {
				updateReceiver = new UpdateReceiver(this);
				IntentFilter filter = new IntentFilter();
				filter.addAction("com.brarevio.lottery.msg");
				// Passing a permission means the system delivers only broadcasts whose sender
				// holds that permission. Any failure while registering is swallowed.
				registerReceiver(updateReceiver, filter, "com.brarevio.lottery.permission.MSG", null);
			} catch (Exception e) {
			}
		}
		if (connectionReceiver == null) {
			try {
				connectionReceiver = new ConnecetionChangeReceiver();
				IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
				registerReceiver(connectionReceiver, filter);
			} catch (Exception e) {
			}
		}

		//闪屏动画
		enterAnim = AnimationUtils.loadAnimation(context, R.anim.splash_enter);
		exitAnim = AnimationUtils.loadAnimation(context, R.anim.splash_exit);
		// The exit animation's listener is a separate class that receives this activity, so
		// whatever runs after the splash leaves is handled there.
		exitAnim.setAnimationListener(new MainSplashAnimationListener(this));
		enterAnim.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationEnd(Animation animation) {
				// The splash stays on screen for two seconds after its enter animation ends; the
				// handler then receives message 3.
				handler.sendEmptyMessageDelayed(3, 2000);
			}
			@Override
			public void onAnimationRepeat(Animation animation) {}
			@Override
			public void onAnimationStart(Animation animation) {}
		});

		//shareSDK
		ShareSDK.initSDK(this);
		
		//个推
		PushManager.getInstance().initialize(this.getApplicationContext());
		
		new Thread() {
			@Override
			public void run() {
			}
		}.start();
	}

	@Override
	protected void DataInit() {
		splashView = findViewById(R.id.splashView);
		splashImage = (ImageView) findViewById(R.id.splashImage);
		ViewGroup.LayoutParams params = splashImage.getLayoutParams();
		params.width = AppUtils.getScreenWidth(this);
		// Keeps the splash image at a 960:280 ratio across the full screen width, for example a
		// 1080 px wide screen gives 1080*280/960 = 315 px of height.
		params.height = (int) (params.width*280f/960f);
		splashImage.setLayoutParams(params);
		
		splashImage.setOnClickListener(this);
		
		// For the channel id checked here, the splash is hidden and message 0 is sent at once.
		// Every other channel shows the splash and sends message 2 after four seconds.
		if (CbbApplication.channelId.equals("786")) {
			splashView.setVisibility(View.GONE);
			handler.sendEmptyMessage(0);
		}else {
			splashView.setVisibility(View.VISIBLE);
			splashImage.setVisibility(View.VISIBLE);
			handler.sendEmptyMessageDelayed(2, 4000);
		}
	}
	
	@Override
	protected void Destroy() {
		ShareSDK.stopSDK(this);
		if (updateReceiver != null) {
			unregisterReceiver(updateReceiver);
		}
		if (connectionReceiver != null) {
			unregisterReceiver(connectionReceiver);
		}
		// Kills this process right after unregistering, so nothing after Destroy keeps running;
		// System.exit is the second way of ending it.
		android.os.Process.killProcess(android.os.Process.myPid());
		System.exit(0);
	}

	@Override
	protected void ViewInit() {
		linkImage = (ImageView)findViewById(R.id.linkImage);
		
		pageScroller = (ScrollLayoutNoTouch) findViewById(R.id.scroller);
		// Swiping is switched off, so pages change only through snapToScreen calls made by
		// selectTab.
		pageScroller.disableScroll();
		bottomView = (HomeBottomView) findViewById(R.id.bottomView);
		buyHallTab = (LinearLayout) findViewById(R.id.buyHallTab);
		lotteryOpenTab = (LinearLayout)findViewById(R.id.lotteryOpenTab);
		userCenterTab = (LinearLayout)findViewById(R.id.userCenterTab);
		findTab = (LinearLayout)findViewById(R.id.findTab);
		hemaiTab = (LinearLayout)findViewById(R.id.hemaiTab);

		buyHallView = new BuyHallView(context);
		buyHallView.scrollToTop();
		lotteryOpenView = new LotteryOpenView(context);
		userCenterView =new UserCenterNewView(context);
		findView = new FindView(context);
		hemaiListView = new HemaiListNewView(context);

		pageScroller.addView(buyHallView);
		pageScroller.addView(lotteryOpenView);
		pageScroller.addView(userCenterView);
		pageScroller.addView(findView);
		pageScroller.addView(hemaiListView);

		Button btnWorldCup =(Button) findViewById(R.id.btnWorldCup);
		Button btnKj =(Button) findViewById(R.id.btnKj);
		btnWorldCup.setOnClickListener(new MainWorldCupClickListener(this));
		
		btnKj.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CbbApplication.mainActivityContext = context;
			}
		});

		// The startup push payload is handled here, after the pages exist, because several push
		// actions call selectTab, which needs pageScroller and the views.
		getIntent();
		//处理启动时收到的推送
		handlePushPayload(this, CbbApplication.pushPayload);
	}
	
	@Override
	protected void ViewListen() {
		buyHallTab.setOnClickListener(this);
		lotteryOpenTab.setOnClickListener(this);
		userCenterTab.setOnClickListener(this);
		findTab.setOnClickListener(this);
		hemaiTab.setOnClickListener(this);
		linkImage.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		switch (id) {
		case R.id.linkImage:
			try{
				if (adModel != null && adModel.url != null && !adModel.url.equals("")) {
					Intent intent = AppUtils.getIntentFromUrl(context,  adModel.url);
					AppUtils.startIntentSafely(context, intent);
				}
			}catch(Exception e){
				AppUtils.debugLog("linkGridView click e:"+e);
			}
			break;
		case R.id.buyHallTab://购彩大厅
			selectTab(0);
			break;
		case R.id.lotteryOpenTab://开奖
			selectTab(1);
			break;
		case R.id.userCenterTab://个人中心
			selectTab(2);
			break;
		case R.id.findTab://发现
			//隐藏资料库
			AppUtils.putPreference(context,"fristinlotteryziliaoku","1");
			AppUtils.sendMsgBroadcast(context, "newicon_hide");
			selectTab(3);
			break;
		case R.id.hemaiTab://合买
			selectTab(4);
			break;
		}
	}

	/**
	 * Each branch refreshes its page as needed, snaps the scroller and logs an analytics event.
	 * The shared tail then sets currentTab and highlights the bottom bar. An index outside 0 to 4
	 * moves no page but still updates currentTab and the bar.
	 */
	final void selectTab(int index){
		
		if (index == 0) {
			pageScroller.snapToScreen(0);
			MobclickAgent.onEvent(context, "lotteryHall");
			
		} else if (index == 1) {
			lotteryOpenView.refreshIfExpired();
			pageScroller.snapToScreen(1);
			MobclickAgent.onEvent(context, "openHall");
			
		} else if (index == 2) {
			//如果没有登陆
			if (CbbApplication.token.equals("")) {
				AppUtils.startActivity(context, LoginActivity.class, null);
				return;
			}
			userCenterView.refreshIfStale();
			userCenterView.stopRefresh();
			
			pageScroller.snapToScreen(2);
			MobclickAgent.onEvent(context, "myAccount");
			//更新红点
			userCenterView.updateRedDot();
			
		} else if (index == 3) {
			findView.refresh();
			pageScroller.snapToScreen(3);
			MobclickAgent.onEvent(context, "more");
		}else if (index == 4) {
			hemaiListView.refreshIfExpired();
			pageScroller.snapToScreen(4);
			MobclickAgent.onEvent(context, "hemai");
		}

		//顶部
		if (index != 0) {
			buyHallView.scrollToTop();
		}

		currentTab=index;
		bottomView.selectTab(index);
	}

	final void confirmExit(){
		// For the channel id checked here, the app finishes without asking. Every other channel
		// shows a confirmation dialog whose listener class decides what confirming does.
		if (CbbApplication.channelId.equals("786")) {
			finish();
		}else {
			final com.brarevio.lottery.view.MessageDialog2 dlg=com.brarevio.lottery.view.MessageDialog2.show(context, "退出", "您确认要退出彩88?",new MainExitDialogListener(this));
			dlg.show();
		}
	}
	
	public final void dismissAd(){
		adSkipView.setVisibility(View.GONE);
		// Clears the dim backdrop straight away, so only the ad image animates out.
		overlayView.setBackgroundColor(0x00ffffff);
		// The translation target is the origin item's center measured from the ad image's top-left
		// corner. For example startX 100, image left 75 and itemWidth 200 give x = 100-75+100 =
		// 125; startY 400, image top 300 and itemHeight 80 give y = 400-300-60 = 40.
		int x  = startX - adImage.getLeft() + itemWidth/2;
		int y  = startY - adImage.getTop() - itemHeight*3/4;
		// Scaling 1 to 0 with the default pivot shrinks toward the image's top-left corner, while
		// the translation carries that corner to the target. The two run together for 500 ms.
		ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0, 1.0f, 0);
		TranslateAnimation translateAnimation = new TranslateAnimation(0, x, 0, y);
		AnimationSet animationSet = new AnimationSet(true);
		animationSet.addAnimation(scaleAnimation);
		animationSet.addAnimation(translateAnimation);
		animationSet.setDuration(500);
		// Fill-after keeps the image at its shrunken end state once the animation finishes; the
		// listener handles whatever follows.
		animationSet.setFillAfter(true);
		animationSet.setAnimationListener(new MainFadeAnimationListener(this));
		adImage.startAnimation(animationSet);
	}

	public final void handlePushPayload(Context context,String str) {		
		Log.d("GetuiSdkDemo", "payload = " + str);
		if (str != null) {
			//将之前的推送信息置为空，避免重复显示
			CbbApplication.pushPayload=null;
			//解析推送信息
			String json = new String(str);
			Gson gson = new GsonBuilder().disableHtmlEscaping().create();
			PushModel model = null;
			try {
				model = gson.fromJson(json, PushModel.class);
			} catch (Exception e) {
				// A payload that Gson cannot parse is dropped silently.
				return ;
			}

			// action001 chooses the target. An unrecognised value does nothing, and the
			// lotteryopen and buy actions also do nothing when gameCode is not in
			// CbbApplication.gameModels.
			if (model.action001.equals("feedback")) {
				if(!CbbApplication.feedbackScreenActive){
					Intent intent = new Intent(context,FeedbackActivity.class);
					AppUtils.startIntentSafely(context, intent);
				}else{
					Bundle bundle = new Bundle();
					bundle.putString("title", "" + model.title);
					bundle.putString("content", "" + model.content);
					AppUtils.sendLocalBroadcast(context, "actionpushinfofeedback", bundle);
				}
			} else if (model.action001.equals("recharge")) {
				Intent intent = new Intent(context,RechargeActivity.class);
				AppUtils.startIntentSafely(context, intent);
			} else if (model.action001.equals("usercenter")) {
				selectTab(2);
			} else if (model.action001.equals("buyhall")) {
				selectTab(0);
			} else if (model.action001.equals("hemaihall")) {
				selectTab(4);
			} else if (model.action001.equals("huodong")) {
				Intent intent = new Intent(context,HuodongActivity.class);
				AppUtils.startIntentSafely(context, intent);
			} else if (model.action001.equals("ziliaoku")) {
				Intent intent = new Intent(context, LeagueMatchActivity.class);
				AppUtils.startIntentSafely(context, intent);
			}  else if (model.action001.equals("lotteryopen")) {
				GameModel gameModel = CbbApplication.gameModels.get(model.gameCode);
				if(gameModel != null){
					Intent intent = new Intent(context,LotteryOpenHistoryActivity.class);
					Bundle bundle = new Bundle();
					bundle.putString("gamecode", gameModel.gameCode);
					bundle.putString("gamename", gameModel.gameName);
					intent.putExtras(bundle);
					AppUtils.startIntentSafely(context, intent);
				}
			} else if (model.action001.equals("zhuiqidetail")) {
				Intent intent = new Intent(context,ZhuiqiDetailActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("id", ""+model.orderId);
				bundle.putBoolean("isUnpay", model.isUnpay);
				intent.putExtras(bundle);
				AppUtils.startIntentSafely(context, intent);
			} else if (model.action001.equals("hemaidetail")) {
				Intent intent = new Intent(context,HemaiDetailActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("id", ""+model.orderId);
				intent.putExtras(bundle);
				AppUtils.startIntentSafely(context, intent);
			} else if (model.action001.equals("buy")) {
				GameModel gameModel = CbbApplication.gameModels.get(model.gameCode);
				if(gameModel != null){
					Intent intent = new Intent(context,gameModel.cls);
					// Only these game codes get their gamecode passed as an extra; the other game
					// screens are started with no extras.
					if(gameModel.gameCode.equals("ZuCai9")
							||AppUtils.isK3Game(gameModel.gameCode)
							||AppUtils.isPoker3(gameModel.gameCode)){
						Bundle bundle = new Bundle();
						bundle.putString("gamecode", gameModel.gameCode);
						intent.putExtras(bundle);
					}
					AppUtils.startIntentSafely(context, intent);
				}
			} else if (model.action001.equals("browser")) {
				Intent intent = new Intent(context,BrowserActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("url", model.url);
				intent.putExtras(bundle);
				AppUtils.startIntentSafely(context, intent);
			} else if (model.action001.equals("analysis")) {
				Bundle bundle = new Bundle();
				bundle.putString("scheduleId", "" + model.scheduleId);
				bundle.putString("title", "赛事分析");
				JcListItemNewModel listModel = new JcListItemNewModel();
				listModel.host = model.host;
				listModel.guest = model.guest;
				bundle.putSerializable("gameModel", listModel);

				// Both analysis screens receive the same bundle; isJz picks the screen and its
				// starting tabIndex, 4 or 5.
				if (model.isJz) {
					Intent intent = new Intent(context,JingjicaiAnalysisActivity.class);
					bundle.putInt("tabIndex", 4);
					intent.putExtras(bundle);
					AppUtils.startIntentSafely(context, intent);
				}else {
					Intent intent = new Intent(context,JingjicaiAnalysisJLActivity.class);
					bundle.putInt("tabIndex", 5);
					intent.putExtras(bundle);
					AppUtils.startIntentSafely(context, intent);
				}
			}
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isBack = false;
		// Back closes a visible ad first and otherwise asks whether to exit. It is always
		// consumed, while any other key returns false without calling the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (overlayView!=null && overlayView.getVisibility() == View.VISIBLE) {
				MainActivity.this.dismissAd();
			}else {
				MainActivity.this.confirmExit();
			}
			isBack = true;
		} 

		return isBack;
	}

	/**
	 * Records the origin item's geometry for dismissAd, sizes the ad, sets the click behaviour for
	 * the backdrop, skip button and image, and then shows the overlay. It looks the views up again
	 * on every call.
	 */
	public final void showAd(HuodongImgModel model,int x, int y, int w,int h) {
		startX = x;
		startY = y;
		itemWidth = w;
		itemHeight = h;
		overlayView = findViewById(R.id.overlayView);
		adContainer = (FrameLayout) findViewById(R.id.linkContainer);
		adImage = (ImageView) findViewById(R.id.adImage);
		adSkipView = findViewById(R.id.skipView);

		ViewGroup.LayoutParams params = adContainer.getLayoutParams();
		// The container is the screen width minus 50 dp, at a 400:360 ratio. For example a 1080 px
		// screen at density 3 gives 1080-150 = 930 px wide and 930*360/400 = 837 px tall.
		params.width = (int) (AppUtils.getScreenWidth(context) - 50f * AppUtils.getDensity(context));
		params.height = (int)(params.width * 360f/400f);
		adContainer.setLayoutParams(params);

		ViewGroup.LayoutParams params2 = adImage.getLayoutParams();
		params2.width = params.width;
		params2.height = params.height;
		adImage.setLayoutParams(params2);

		overlayView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MainActivity.this.dismissAd();
			}
		});

		adSkipView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Skipping starts the splash exit animation and dismisses the ad, while clicking
				// the backdrop only dismisses it.
				splashView.startAnimation(exitAnim);
				MainActivity.this.dismissAd();
			}
		});
		
		final HuodongImgModel clickModel = model;
		adImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A click on the image starts the splash exit animation and opens the link when
				// there is one, but it does not dismiss the ad overlay.
				splashView.startAnimation(exitAnim);
				if (clickModel.url == null || clickModel.url.equals("")) {
					return;
				}
				
				Intent intent = AppUtils.getIntentFromUrl(context, clickModel.url);
				AppUtils.startIntentSafely(context, intent);
			}
		});
		
		// The image address is stored as the view's tag before the view is passed to the shared
		// loader.
		adImage.setTag(model.img);
		AsyncImageLoader.getInstance().display(adImage);
		overlayView.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Created as a field initializer, so the handler exists before any lifecycle hook posts
	 * messages 0, 2 or 3 to it.
	 */
	Handler handler = new MainHandler(this);

	public final void showFloatingIcon() {
		windowManager = (WindowManager) CbbApplication.appContext.getSystemService(Context.WINDOW_SERVICE);
		final WindowManager.LayoutParams params = new WindowManager.LayoutParams();

		// A system alert window is placed above other apps. The flags let touches pass through it
		// and keep it from taking focus or key input.
		params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
		params.format = PixelFormat.RGBA_8888;
		params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
		params.gravity = Gravity.CENTER;
		params.width = WindowManager.LayoutParams.WRAP_CONTENT;
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;

		ImageView view = new ImageView(context);
		view.setImageResource(R.drawable.floaticon1);

		params.x = CbbApplication.screenWidth - view.getWidth();

		windowManager.addView(view, params);
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Every resume asks the buy hall to refresh and reload its award status; the null check
		// covers a resume that comes before ViewInit has built the pages.
		if (buyHallView != null) {
			buyHallView.requestRefresh();
			buyHallView.loadAwardStatus();
		}
		
		if (currentTab == 2 && userCenterView != null) {
			userCenterView.updateUserPic();
		}
		
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {}

	/**
	 * 接受消息
	 */
	public static class UpdateReceiver extends BroadcastReceiver {
		
		/**
		 * Holds the activity passed in by AppInit, and every action below acts on that activity's
		 * views and fields.
		 */
		final MainActivity activity;
		public UpdateReceiver(MainActivity mainActivity) {
			activity = mainActivity;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			// Broadcasts with no intent or no action extra are ignored. Any exception thrown while
			// handling an action is caught at the end and logged, so one bad broadcast does not
			// stop the receiver.
			if (intent == null) {
				return;
			}
			try {
				String action = intent.getStringExtra("action");
				if (action == null) {
					return;
				}

				if (action.equals("update_userinfo")) {
					activity.userCenterView.reloadAll();

				} else if (action.equals("update_userinfo_spe")) {// 用户中心刷新用户信息
					activity.userCenterView.updateUserInfo(false);
				} else if (action.equals("update_usermoney")) {// 用户中心刷新用户数据
					activity.userCenterView.loadUserData(true);

				} else if (action.equals("update_justmoney")) {
					activity.userCenterView.loadUserData(false);

				} else if (action.equals("usercenter_initrecordstatus")) {// 用户中心红蓝状态重新刷新
					activity.userCenterView.refreshAllLists();

				} else if (action.equals("exitapp")) {// 退出
					activity.confirmExit();
				} else if (action.equals("into_usercenter")) {
					activity.userCenterView.resetRefreshTime();
					
					//如果账户有信息，刷新
					if (!CbbApplication.token.equals("")) {
						activity.userCenterView.refreshCurrentList();
					}
					
					activity.selectTab(2);
				}else if(action.equals("newicon_show")){
					activity.bottomView.setBadgeVisible(true);
				}else if(action.equals("newicon_hide")){
					activity.bottomView.setBadgeVisible(false);
				}else if (action.equals("into_buyhall")) {
					activity.selectTab(0);
				} else if (action.equals("into_hemaihall")) {
					activity.selectTab(4);
				} else if (action.equals("into_findhall")) {
					activity.selectTab(3);
				}  else if (action.contains("show_adpage")) {
					activity.adPageId = action.replace("show_adpage_", "");
					
					Bundle bundle = intent.getExtras();
					// The ad model comes from the "Model" extra; a broadcast without extras throws
					// here and ends in the catch below.
					activity.adModel = (HuodongImgModel) bundle.getSerializable("Model");
					//配置广告
					activity.handler.sendEmptyMessage(0);
				} 
				else if(action.equals("actionrefreshlottery")){
					activity.buyHallView.refresh();
				}
				else if(action.equals("actionsort")){
					activity.buyHallView.openSortActivity();
				}
				else if(action.equals("actionpushad")){
					Bundle bundle = intent.getExtras();
					// The ad model and the origin item's left, top, width and height arrive as
					// extras and go straight to showAd; a missing int extra reads as 0.
					HuodongImgModel adModel = (HuodongImgModel) bundle.getSerializable("AD");
					int x = bundle.getInt("left");
					int y = bundle.getInt("top");
					int w = bundle.getInt("w");
					int h = bundle.getInt("h");
					activity.showAd(adModel, x, y, w, h);
				}else if(action.equals("actionpushinfounread")){
					activity.userCenterView.updateRedDot();
				}else if(action.equals("actionpushinfofromgetui")){
					Log.v("GetuiSdkDemo", "Global.ACTION_PUSH_INFO_FROM_GETUI");
					 // Handles whatever payload the push service last stored in CbbApplication,
					 // and handlePushPayload clears that payload again.
					 activity.handlePushPayload(activity.context, CbbApplication.pushPayload);
				}else if ("actionpushlotteryaward".equals(action)) {
					activity.buyHallView.loadAwardStatus();
				}
			} catch (Exception e) {
				Log.d("iws", "接受广播错误:" + e);
			}
		}
	}
}
