/*
 * Builds the user-center screen. The header shows the avatar, name, balance, points, VIP progress
 * and security level, and three order-record lists sit below it as pages of a ScrollLayout,
 * switched by a TabView. initView inflates the layout, wires the clickable views to onClick, and
 * gives each list shared scroll, pull-down, pull-up and long-click listener objects that hold this
 * view. loadUserData hands a request, a response handler and a callback to TaskRunner, while
 * updateUserInfo redraws the header from userModel and static CbbApplication fields and remeasures
 * it so the pull-to-refresh offset matches its height. Delete mode shows a bottom bar as a
 * separate window, and that bar is removed before the view is detached.
 */
package com.brarevio.lottery.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarevio.lottery.AccountDeatilActivity;
import com.brarevio.lottery.BaseActivity;
import com.brarevio.lottery.CbbApplication;
import com.brarevio.lottery.FeedbackActivity;
import com.brarevio.lottery.IdentityActivity;
import com.brarevio.lottery.R;
import com.brarevio.lottery.ReturnChargeActivity;
import com.brarevio.lottery.SettingActivity;
import com.brarevio.lottery.UserInfoActivity;
import com.brarevio.lottery.callback.TaskRunner;
import com.brarevio.lottery.adapter.TypeAdapter;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.OrderDeleteIdsModel;
import com.brarevio.lottery.model.UserDetailInfoModel;
import com.brarevio.lottery.pay.AlipayFastActivity;
import com.brarevio.lottery.pay.YinlianYuyinActivity;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.TextUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import net.tsz.afinal.FinalBitmap;

/**
 * Implements OnClickListener itself so that one switch on the view id serves the header, the
 * settings icons and the menu rows.
 */
public class UserCenterNewView extends LinearLayout implements View.OnClickListener {

	Context context = null;
	private LayoutInflater inflater = null;
	private DeleteOrderBottomView deleteOrderView;
	private WindowManager wm;
	private WindowManager.LayoutParams wmParams;// 为添加到Window的View提供布局参数
	BaseDataModel<Object> emptyModel = new BaseDataModel<Object>();// 默认空数据
	RecordListViewForMainOrder allRecordList;
	RecordListViewForMainOrder unfinishedRecordList;
	RecordListViewForMainOrder lottedRecordList;
	ScrollLayout scrollLayout;
	TabView tabView;
	PullToRefreshViewForViewPaper pullToRefresh;
	/**
	 * ARGB colour ints; the leading 0xff makes both fully opaque.
	 */
	private int highlightColor = 0xffe84c00;
	private int normalColor = 0xff625e5b;
	private FinalBitmap imageLoader;
	String currentType = "all";
	/**
	 * currentPage picks which list toggleDeleteMode and updateUserInfo act on: 0 is all, 1 is
	 * lotted and 2 is unfinished, the order in which the lists are added to scrollLayout.
	 */
	int currentPage = 0;
	int currentIndex = 0;
	private RecordListLongClickListener recordListener;
	OrderDeleteIdsModel orderDeleteIds;
	boolean deleteMode = false;
	TypeAdapter typeAdapter;
	/**
	 * HTML escaping is disabled, so characters such as <, > and & are written literally instead of
	 * as unicode escapes.
	 */
	Gson gson = new GsonBuilder().disableHtmlEscaping().create();
	private TopView topView;
	View menuDivider;
	private RelativeLayout yinlianLayout, alipayLayout, bankLayout, layoutAa, layoutAb, layoutAc, layoutAd, layoutAe, layoutAf;
	private View dividerAg, dividerAh;
	private FilterPopupWindow menuPopup;
	LinearLayout menuLayout;

	private RelativeLayout.LayoutParams headerParams;
	private FrameLayout settingsContainer;
	private View settingsView;
	private LinearLayout balanceContainer, infoContainer, userInfoContainer;
	private CircleImageView avatarView;
	private TextView nameText, securityLevelText, tipText, chargeText, pointsText, moneyText, withdrawText;
	private RelativeLayout balanceLayout, accountDetailLayout, progressLayout;
	private ProgressBar progressBar;
	private ImageView vipIcon, redDot, headerImage;
	private TextView progressText;
	private LinearLayout headerLayout;
	ProgressDialog progressDialog;

	BaseDataModel<UserDetailInfoModel> userModel = new BaseDataModel<UserDetailInfoModel>();
	/**
	 * Starts at 0, so the first refreshIfStale call always loads.
	 */
	long lastRefreshTime = 0l;
	int userIconType = 0;
	String userIconUrl = "";
	/**
	 * One-shot flags: markPicUpdated sets picUpdated and updateUserPic clears it, while
	 * listRefreshed stops updateUserInfo from resetting the current list more than once until
	 * reloadAll clears it.
	 */
	boolean picUpdated = false;
	boolean listRefreshed = false;
	/**
	 * Recomputed by updateUserInfo; together they decide whether the withdraw click opens
	 * ReturnChargeActivity or the binding screen.
	 */
	private boolean hasIdentity = false;
	private boolean hasBank = false;
	/**
	 * Last measured header height; pullToRefresh gets a new offset only when a fresh measurement
	 * differs from it.
	 */
	private int listHeight = 0;

	public UserCenterNewView(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	public UserCenterNewView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	/**
	 * Runs from both constructors: it prepares the overlay window parameters, inflates the layout,
	 * attaches the three lists and their listeners, and finally measures the header to set the
	 * pull-to-refresh offset.
	 */
	private void initView() {
		inflater = LayoutInflater.from(context);
		headerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The string "window" is the value of Context.WINDOW_SERVICE.
		wm = (WindowManager) context.getSystemService("window");
		wmParams = new WindowManager.LayoutParams();
		// 设置window type
		wmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
		/*
		 * 如果设置为LayoutParams.FLAG_NOT_TOUCH_MODAL，则不会弹框的外面的地方默认区域除外 如果设置为LayoutParams.FLAG_NOT_FOCUSABLE，则弹框的外面是不阻塞的
		 */
		wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
		// The bar spans the full width at its natural height and is centred, and y shifts it from
		// that centred position by CbbApplication.windowOffsetY.
		wmParams.format = PixelFormat.RGBA_8888;
		wmParams.gravity = Gravity.CENTER;
		wmParams.width = WindowManager.LayoutParams.MATCH_PARENT;
		wmParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		wmParams.x = 0;
		wmParams.y = (CbbApplication.windowOffsetY);

		// Created once and reused: toggleDeleteMode adds and removes this same instance from the
		// window manager.
		deleteOrderView = new DeleteOrderBottomView(context);
		deleteOrderView.setListener(new DeleteOrderAction(this));
		inflater.inflate(R.layout.view_user_center_new, this);
		topView = (TopView) findViewById(R.id.topview);
		pullToRefresh = (PullToRefreshViewForViewPaper) findViewById(R.id.listlayout);
		topView.setTitle("我的彩票");
		settingsContainer = (FrameLayout) findViewById(R.id.settingsContainer);
		redDot = (ImageView) findViewById(R.id.doticon);
		settingsView = findViewById(R.id.settingsImageView);
		balanceContainer = (LinearLayout) findViewById(R.id.balanceContainer);

		infoContainer = (LinearLayout) findViewById(R.id.infoContainer);

		userInfoContainer = (LinearLayout) findViewById(R.id.userInfoContainer);
		avatarView = (CircleImageView) findViewById(R.id.avatarView);
		nameText = (TextView) findViewById(R.id.nameText);
		securityLevelText = (TextView) findViewById(R.id.securityLevelText);
		tipText = (TextView) findViewById(R.id.tipText);
		chargeText = (TextView) findViewById(R.id.chargeText);
		balanceLayout = (RelativeLayout) findViewById(R.id.balanceLayout);
		pointsText = (TextView) findViewById(R.id.pointsText);
		accountDetailLayout = (RelativeLayout) findViewById(R.id.accountDetailLayout);
		moneyText = (TextView) findViewById(R.id.moneyText);
		withdrawText = (TextView) findViewById(R.id.widthdrawText);

		headerImage = (ImageView) findViewById(R.id.headerImage);
		headerLayout = (LinearLayout) findViewById(R.id.headerLayout);
		progressLayout = (RelativeLayout) findViewById(R.id.progressLayout);
		progressBar = (ProgressBar) findViewById(R.id.vipProgressBar);
		vipIcon = (ImageView) findViewById(R.id.vipIconView);
		progressText = (TextView) findViewById(R.id.vipScore);

		scrollLayout = (ScrollLayout) findViewById(R.id.ScrollLayoutTest);
		// The string passed to each list is its record type, and the addView order below fixes
		// page indices 0, 1 and 2, which the tab labels and the tags set later follow.
		allRecordList = new RecordListViewForMainOrder(context, "all");
		lottedRecordList = new RecordListViewForMainOrder(context, "lotted");
		unfinishedRecordList = new RecordListViewForMainOrder(context, "unfinished");
		menuLayout = new LinearLayout(context);
		View.inflate(context, R.layout.view_user_center_menu, menuLayout);
		scrollLayout.addView(allRecordList);
		scrollLayout.addView(lottedRecordList);
		scrollLayout.addView(unfinishedRecordList);

		// Page changes in scrollLayout are reported to a TabSelectListener holding this view.
		scrollLayout.setPageListener(new TabSelectListener(this));

		tabView = (TabView) findViewById(R.id.post_tab);
		tabView.setNeedMenuPosition(0);
		String[] vols = new String[] { "全部记录", "中奖记录", "等待开奖 " };
		tabView.setData(vols);
		tabView.changeTheme("saishifenxi");
		tabView.setMyClickListener(new TabClickListener(this));
		// The menu rows live in menuLayout, a separately inflated view that is not part of this
		// layout, so they are looked up on menuLayout rather than on this.
		menuDivider = menuLayout.findViewById(R.id.menu_divider);
		yinlianLayout = (RelativeLayout) menuLayout.findViewById(R.id.layout_aa);
		alipayLayout = (RelativeLayout) menuLayout.findViewById(R.id.layout_ab);
		bankLayout = (RelativeLayout) menuLayout.findViewById(R.id.layout_ac);
		layoutAa = (RelativeLayout) menuLayout.findViewById(R.id.layout_ba);
		layoutAb = (RelativeLayout) menuLayout.findViewById(R.id.layout_bb);
		layoutAc = (RelativeLayout) menuLayout.findViewById(R.id.layout_bc);
		layoutAd = (RelativeLayout) menuLayout.findViewById(R.id.layout_bd);
		layoutAe = (RelativeLayout) menuLayout.findViewById(R.id.layout_be);
		layoutAf = (RelativeLayout) menuLayout.findViewById(R.id.layout_bf);
		dividerAg = menuLayout.findViewById(R.id.divider_bg);
		dividerAh = menuLayout.findViewById(R.id.divider_bh);
		// These rows start hidden, but their click listeners below are still attached.
		layoutAd.setVisibility(View.GONE);
		dividerAg.setVisibility(View.GONE);
		bankLayout.setVisibility(View.GONE);
		dividerAh.setVisibility(View.GONE);

		settingsContainer.setOnClickListener(this);
		settingsView.setOnClickListener(this);
		userInfoContainer.setOnClickListener(this);
		tipText.setOnClickListener(this);
		chargeText.setOnClickListener(this);
		balanceLayout.setOnClickListener(this);
		accountDetailLayout.setOnClickListener(this);
		withdrawText.setOnClickListener(this);
		yinlianLayout.setOnClickListener(this);
		alipayLayout.setOnClickListener(this);
		bankLayout.setOnClickListener(this);
		layoutAa.setOnClickListener(this);
		layoutAb.setOnClickListener(this);
		layoutAc.setOnClickListener(this);
		layoutAd.setOnClickListener(this);
		layoutAe.setOnClickListener(this);
		layoutAf.setOnClickListener(this);
		// Only the all-records list gets an item click listener, and all three lists share one
		// long-click listener instance.
		allRecordList.setItemClickListener(new OrderViewListener(this));
		recordListener = new RefreshListener(this);
		allRecordList.setItemLongClickListener(recordListener);
		lottedRecordList.setItemLongClickListener(recordListener);
		unfinishedRecordList.setItemLongClickListener(recordListener);

		// Each tag equals that list's page index in scrollLayout.
		allRecordList.setTag(0);
		lottedRecordList.setTag(1);
		unfinishedRecordList.setTag(2);
		menuLayout.setTag(0);

		ListScrollListener listScrollListener = new ListScrollListener(this);
		allRecordList.setListener(listScrollListener);
		lottedRecordList.setListener(listScrollListener);
		unfinishedRecordList.setListener(listScrollListener);

		PullDownListener pullDownListener = new PullDownListener(this);
		allRecordList.setFinishListener(pullDownListener);
		lottedRecordList.setFinishListener(pullDownListener);
		unfinishedRecordList.setFinishListener(pullDownListener);

		PullUpListener pullUpListener = new PullUpListener(this);
		allRecordList.setNoMoreListener(pullUpListener);
		lottedRecordList.setNoMoreListener(pullUpListener);
		unfinishedRecordList.setNoMoreListener(pullUpListener);

		// UNSPECIFIED with size 0 lets the header take its natural height without any parent
		// limit, and that height becomes the space pullToRefresh reserves above the lists.
		int w = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		int h = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		headerLayout.measure(w, h);
		int height = headerLayout.getMeasuredHeight();
		listHeight = height;
		pullToRefresh.setHeaderOffset(listHeight);
		pullToRefresh.setLongScrollDuration();
		pullToRefresh.setOnRefreshListener(new RefreshCompleteListener(this));

		pullToRefresh.setOnLoadMoreListener(new LoadMoreListener(this));

		imageLoader = FinalBitmap.create(context);
		imageLoader.b(R.drawable.user_avatar_default);
		imageLoader.a(R.drawable.user_avatar_default);

		// TypeAdapter is built here from the context.
		typeAdapter = new TypeAdapter(context);
	}

	/**
	 * Flips deleteMode and shows or removes the delete bar as its own window, then switches edit
	 * mode only on the list for currentPage; a page outside 0 to 2 leaves every list unchanged.
	 * Two calls in a row restore the starting state.
	 */
	final void toggleDeleteMode() {
		if (deleteMode) {
			deleteMode = false;
			if (deleteOrderView != null)
				wm.removeView(deleteOrderView);
		} else {
			deleteMode = true;
			if (deleteOrderView != null)
				wm.addView(deleteOrderView, wmParams);
		}
		if (currentPage == 0)
			allRecordList.setEditMode(deleteMode);
		else if (currentPage == 1)
			lottedRecordList.setEditMode(deleteMode);
		else if (currentPage == 2)
			unfinishedRecordList.setEditMode(deleteMode);
	}

	@Override
	protected void onDetachedFromWindow() {
		// Leaves delete mode first, so the delete bar window added through wm is removed along
		// with this view instead of staying on screen.
		if (deleteMode) {
			toggleDeleteMode();
		}
		super.onDetachedFromWindow();
	}

	// Loads more data into the visible list unless it is already loading
	static void loadMoreCurrentList(UserCenterNewView view) {
		// Takes the child at the current screen index; the instanceof check skips anything that is
		// not a record list.
		View child = view.scrollLayout.getChildAt(view.scrollLayout.getCurrentScreen());
		if (child instanceof RecordListViewForMainOrder && !((RecordListViewForMainOrder) child).isLoading()) {
			((RecordListViewForMainOrder) child).loadData(1);
		}
	}

	/**
	 * Static helpers that let listener classes holding this view set its one-shot flags.
	 */
	static void markListRefreshed(UserCenterNewView view) {
		view.listRefreshed = true;
	}

	static void markPicUpdated(UserCenterNewView view) {
		view.picUpdated = true;
	}

	/**
	 * Sends scrollLayout to the screen it already shows.
	 */
	public final void refreshCurrentList() {
		setCurrentPage(scrollLayout.getCurrentScreen());
	}

	public final void setCurrentPage(final int pageNum) {
		scrollLayout.setToScreen(pageNum);
	}

	/**
	 * Any earlier popup is dismissed and dropped first, so this view keeps at most one menu popup
	 * open; the new one is anchored below v.
	 */
	public final void showMenuPopup(final View v) {
		if (menuPopup != null) {
			menuPopup.dismiss();
			menuPopup = null;
		}

		menuPopup = new FilterPopupWindow(this, context);
		if (!menuPopup.isShowing()) {
			menuPopup.showAsDropDown(v);
		}
	}

	@Override
	public void onClick(View v) {
		// Most cases leave delete mode after starting another screen so the delete bar window does
		// not sit over it; the two payment rows are the exception.
		switch (v.getId()) {
		case R.id.settingsContainer: {
			AppUtils.startActivity(context, FeedbackActivity.class, null);
			if (deleteMode) {
				toggleDeleteMode();
			}
			// Opening feedback zeroes the unread count, and updateRedDot then hides the dot at
			// once.
			CbbApplication.unreadFeedbackCount = 0;
			updateRedDot();
			break;
		}
		case R.id.settingsImageView: {
			AppUtils.startActivity(context, SettingActivity.class, null);
			if (deleteMode) {
				toggleDeleteMode();
			}
			break;
		}
		case R.id.balanceLayout: {
			AppUtils.startIntentSafely(context, AppUtils.getIntentFromUrl(context, ApiUrls.pointsPageUrl));
			if (deleteMode) {
				toggleDeleteMode();
			}
			break;
		}
		case R.id.layout_aa: {
			AppUtils.startActivity(context, YinlianYuyinActivity.class, null);
			break;
		}
		case R.id.layout_ab: {
			AppUtils.startActivity(context, AlipayFastActivity.class, null);
			break;
		}
		case R.id.accountDetailLayout: {
			AppUtils.startActivity(context, AccountDeatilActivity.class, null);
			if (deleteMode) {
				toggleDeleteMode();
			}
			break;
		}
		case R.id.widthdrawText: {
			if (hasBank && hasIdentity) {
				AppUtils.startActivity(context, ReturnChargeActivity.class, null);
			} else {
				AppUtils.showCenterToast(context, "请先进行信息绑定再申请提款");
				// Picks the binding step for IdentityActivity: a bank only gives 0, identity only
				// gives 1, and neither gives 2. Having both never reaches this branch; for
				// example, hasIdentity false with hasBank true gives 0.
				int type = (hasIdentity == false && hasBank == true) ? 0 : (hasIdentity == true && hasBank == false) ? 1 : 2;
				Bundle bundle = new Bundle();
				bundle.putInt("type", type);
				bundle.putBoolean("isCanOnlyCXK", true);
				bundle.putString("from", ReturnChargeActivity.class.toString());
				AppUtils.startActivity(context, IdentityActivity.class, bundle);
			}
			if (deleteMode) {
				toggleDeleteMode();
			}
			break;
		}
		case R.id.userInfoContainer:
		case R.id.tipText: {
			// A non-blank activity url in jifenHuodongModel takes priority, and otherwise the
			// plain user-info screen opens.
			if (CbbApplication.jifenHuodongModel != null && CbbApplication.jifenHuodongModel.url != null && !CbbApplication.jifenHuodongModel.url.equals("")) {
				AppUtils.startIntentSafely(context, AppUtils.getIntentFromUrl(context, CbbApplication.jifenHuodongModel.url));
			} else {
				AppUtils.startActivity(context, UserInfoActivity.class, null);
			}
			if (deleteMode) {
				toggleDeleteMode();
			}
			break;
		}
		case R.id.chargeText: {
			// The cast requires the hosting context to be a BaseActivity.
			AppUtils.refreshUserAndOpenRecharge((BaseActivity) context);
			if (deleteMode) {
				toggleDeleteMode();
			}
			break;
		}
		}
	}

	/**
	 * Redraws the header from userIconType, userIconUrl, userModel and CbbApplication fields, and
	 * with needfresh it also resets the visible list once per listRefreshed cycle. An exception in
	 * the body is logged and swallowed, but the header image is still resized afterwards.
	 */
	public final void updateUserInfo(boolean needfresh) {
		try {
			// vipInfos[0] is read as the level and vipInfos[2] as a drawable resource; only levels
			// 1 to 8 show the icon.
			int[] vipInfos = AppUtils.getRedPacketLevel(userIconType);
			if (vipInfos[0] > 0 && vipInfos[0] <= 8) {
				vipIcon.setImageResource(vipInfos[2]);
				vipIcon.setVisibility(View.VISIBLE);
			} else {
				vipIcon.setVisibility(View.GONE);
			}
			// User Icon
			if (TextUtil.isBlank(userIconUrl)) {
				avatarView.setImageResource(R.drawable.user_avatar_default);
			} else {
				imageLoader.display(avatarView, userIconUrl);
			}
			// level becomes true when regist is missing or its igval is false, and the two
			// validate flags drive the security text and whether tipText appears.
			boolean level = false, bankValidate = false, identityValidate = false;
			// check user vol info and show progress ico
			if (CbbApplication.jifenHuodongModel != null) {
				progressLayout.setVisibility(View.VISIBLE);
				// Example: cur 30 and need 120 show the text 30 and a progress of 25, because the
				// float results are truncated by intValue.
				int cur = new Float(CbbApplication.jifenHuodongModel.cur).intValue();
				progressText.setText(cur + "");
				float percent = CbbApplication.jifenHuodongModel.cur / CbbApplication.jifenHuodongModel.need * 100.0F;
				progressBar.setProgress(new Float(percent).intValue());
				// Both flags are true here, so the tip below stays hidden. The withdraw click still
				// needs what is bound.
				identityValidate = true;
				bankValidate = true;
				if (userModel != null && userModel.model != null) {
					// Identity counts only with a non-empty card, and bank counts with at least
					// one entry in banks.
					hasIdentity = userModel.model.identity != null && !userModel.model.identity.card.equals("");
					hasBank = userModel.model.banks != null && userModel.model.banks.size() > 0;
				}
			} else {
				progressLayout.setVisibility(View.GONE);
				if (userModel != null && userModel.model != null) {
					if (userModel.model.regist == null || !userModel.model.regist.igval) {
						level = true;
					}
					if (userModel.model.identity == null || userModel.model.identity.card.equals("")) {
						hasIdentity = false;
						identityValidate = false;
					} else {
						hasIdentity = true;
						identityValidate = true;
					}
					if (userModel.model.banks == null || userModel.model.banks.size() <= 0) {
						hasBank = false;
						bankValidate = false;
					} else {
						hasBank = true;
						bankValidate = true;
					}

					// The level is high only when level and both bindings hold, low when neither
					// binding exists, and normal otherwise. Each span starts at index 4, after the
					// four leading characters, and colours the bracketed part up to the end.
					if (level == true && identityValidate == true && bankValidate == true) {
						securityLevelText.setText("安全级别高，请放心购彩");
					} else if (identityValidate == false && bankValidate == false) {
						SpannableStringBuilder secondSb = new SpannableStringBuilder("安全级别[低]");
						secondSb.setSpan(new ForegroundColorSpan(0xffe32000), 4, "安全级别[低]".length(),
								Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						securityLevelText.setText(secondSb);
					} else {
						SpannableStringBuilder secondSb = new SpannableStringBuilder("安全级别[一般]");
						secondSb.setSpan(new ForegroundColorSpan(0xfff3a600), 4, "安全级别[一般]".length(),
								Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						securityLevelText.setText(secondSb);
					}
				} else {
					// without user details the tip stays hidden
					identityValidate = true;
					bankValidate = true;
				}
			}
			chargeText.setVisibility(View.VISIBLE);
			moneyText.setText(CbbApplication.balance + "元");
			pointsText.setText(CbbApplication.points + "");
			// CbbApplication.userModel is a static field, separate from this view's userModel.
			nameText.setText(CbbApplication.userModel.name);
			// Only the list of the current page is reset, and listRefreshed blocks further resets
			// until reloadAll clears it.
			if (needfresh && !listRefreshed) {
				listRefreshed = true;
				if (currentPage == 0) {
					allRecordList.reset();
				} else if (currentPage == 1) {
					lottedRecordList.reset();
				} else if (currentPage == 2) {
					unfinishedRecordList.reset();
				}
			}
			// tipText shows only when realNameTip is non-empty and both identity and bank are
			// missing; in the progress branch both flags are forced true, so it stays hidden
			// there.
			if (CbbApplication.realNameTip != null && CbbApplication.realNameTip.length() > 0) {
				if (identityValidate == false && bankValidate == false) {
					tipText.setText(CbbApplication.realNameTip);
					tipText.setVisibility(View.VISIBLE);
				} else {
					tipText.setVisibility(View.GONE);
				}
			} else {
				tipText.setVisibility(View.GONE);
			}
			// Both branches remeasure the header the same way, because showing or hiding tipText
			// changes its height; pullToRefresh is updated only when the height differs from
			// listHeight.
			if (tipText.getVisibility() == View.VISIBLE) {
				int w = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
				int h = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
				headerLayout.measure(w, h);
				int height = headerLayout.getMeasuredHeight();
				if (listHeight != height) {
					listHeight = height;
					pullToRefresh.setHeaderOffset(listHeight);
				}
			} else {
				int w = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
				int h = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
				headerLayout.measure(w, h);
				int height = headerLayout.getMeasuredHeight();
				if (listHeight != height) {
					listHeight = height;
					pullToRefresh.setHeaderOffset(listHeight);
				}
			}
		} catch (Exception e) {
			Log.e("iws", "setUserInfo e:" + e);
		}
		// Runs even after an exception, so the header background image always takes the latest
		// measured header height.
		headerParams.height = (headerLayout.getMeasuredHeight());
		headerImage.setLayoutParams(headerParams);
	}

	/**
	 * Clearing listRefreshed first lets the updateUserInfo(true) call reset the current list
	 * again.
	 */
	public final void reloadAll() {
		listRefreshed = false;
		updateUserInfo(true);
	}

	public final void loadUserData(boolean needfresh) {
		// Each of the three task objects holds this view, and needfresh goes to both the callback
		// and the response handler.
		TaskRunner.execute(new RefreshCallback(this, needfresh), new UserInfoRequest(this), new UserInfoResponseHandler(this, needfresh));
	}

	/**
	 * Clears all three lists, not just the visible one.
	 */
	public final void refreshAllLists() {
		allRecordList.clearItems();
		lottedRecordList.clearItems();
		unfinishedRecordList.clearItems();
	}

	public final void refreshIfStale() {
		// 距上次刷新不足3分钟就不刷新了
		if (System.currentTimeMillis() - lastRefreshTime >= 1000 * 60 * 3) {
			loadUserData(false);
		}
	}

	public final void resetRefreshTime() {
		lastRefreshTime = 0;
	}

	public final void stopRefresh() {
		// Scrolls the inner content of pullToRefresh back to the top.
		pullToRefresh.scrollInnerToTop();
	}

	public final void updateRedDot() {
		if (CbbApplication.unreadFeedbackCount == 0) {
			// INVISIBLE keeps the dot's space in the layout, so the icon beside it does not shift.
			redDot.setVisibility(View.INVISIBLE);
		} else {
			redDot.setVisibility(View.VISIBLE);
		}
	}

	public final void updateUserPic() {
		// Reloads the avatar only after markPicUpdated, then clears the flag so that repeated
		// calls do nothing until the next mark.
		if (picUpdated) {
			if (TextUtil.isBlank(userIconUrl)) {
				avatarView.setImageResource(R.drawable.user_avatar_default);
			} else {
				imageLoader.display(avatarView, userIconUrl);
			}
			AppUtils.debugLog("displayuserpic");
			picUpdated = false;
		}
	}
}
