/*
 * Builds the betting hall screen, backed by static lottery lists and server data. initViews
 * inflates the layout, fills the static allModels list with a fixed set of lottery codes and joins
 * them into gameListCodes. It then splits the models into a top group and three lottery-type
 * groups and binds four grid adapters to those same lists. A Timer runs BuyHallRefreshTask at once
 * and then every 180000 ms, and requestHallData sends gameListCodes with a first-request flag that
 * clearFirstRequest turns off. Static helpers take the view and fill its banners, notice bar, text
 * ads, recommended image, popup broadcast and latest-draw flipper from response data.
 */
package com.brarevio.lottery.view;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarevio.lottery.CbbApplication;
import com.brarevio.lottery.LotterySortActivity;
import com.brarevio.lottery.R;
import com.brarevio.lottery.adapter.BuyHallAdapter2;
import com.brarevio.lottery.adapter.ActivityImageAdapter;
import com.brarevio.lottery.callback.TaskRunner;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.BuyHallModel;
import com.brarevio.lottery.model.GameModel;
import com.brarevio.lottery.model.HallModel;
import com.brarevio.lottery.model.HuodongImgModel;
import com.brarevio.lottery.model.InfoPushSettingCache;
import com.brarevio.lottery.model.LotteryOpenNowModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.TextUtil;
import com.brarevio.lottery.uitl.TimeUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import net.tsz.afinal.FinalBitmap;

//投注大厅页面
public class BuyHallView extends LinearLayout {

	/**
	 * Used for preferences, broadcasts and image loading; openSortActivity casts it to Activity,
	 * so that method needs an Activity context.
	 */
	Context context = null;
	private LayoutInflater inflater = null;
	int pageIndex = 1;
	/**
	 * Set by showOpenNowList: -1 when there are no draws, 0 for a single draw, and 1 once a second
	 * draw is loaded and the flip animation has started.
	 */
	int animIndex = 0;
	/**
	 * Set true by initLotteryByType when any model has st == 1; onResume reads it to decide
	 * whether to play the bell.
	 */
	private boolean hasRunningGame = false;// 如果检测到有正在运行的游戏需要播放提示声音

	/**
	 * Both animations are loaded in initViews, where each gets a flip listener; showOpenNowList
	 * delays the out animation by 4000 ms.
	 */
	Animation flipperInAnim;// 翻页视图
	Animation flipperOutAnim;
	/**
	 * Kept so showBanners can tell whether a rotation thread is still alive and avoid starting a
	 * second one.
	 */
	Thread bannerThread = null;
	boolean autoRefresh = true;
	int sequence = 0;

	Gson gson = new GsonBuilder().disableHtmlEscaping().create();

	BaseDataModel<HallModel> hallData = new BaseDataModel<HallModel>(); // 大厅数据结构

	BaseDataModel<ArrayList<LotteryOpenNowModel>> openNowData = new BaseDataModel<ArrayList<LotteryOpenNowModel>>(); // 大厅最新开奖数据结构

	/**
	 * Static, so it is shared by every BuyHallView; initViews clears and refills it, which keeps a
	 * second construction from duplicating entries.
	 */
	public static ArrayList<BuyHallModel> allModels = new ArrayList<BuyHallModel>();// 投注大厅所有投注项数据

	/**
	 * Keyed by model.n and filled only in initLotteryByType's default-order branch, where it marks
	 * which models went into the top group.
	 */
	private HashMap<String, BuyHallModel> intopMap = new HashMap<String, BuyHallModel>();// 当前置顶游戏

	/**
	 * A sorted copy of allModels used by the default-order branch; clearing and refilling it there
	 * leaves allModels in its own order.
	 */
	public static ArrayList<BuyHallModel> sortedModels = new ArrayList<BuyHallModel>();// 大厅项排序

	private ArrayList<BuyHallModel> topLotteries = new ArrayList<BuyHallModel>();// 顶部投注项

	private ArrayList<BuyHallModel> type0Lotteries = new ArrayList<BuyHallModel>();

	private ArrayList<BuyHallModel> type2Lotteries = new ArrayList<BuyHallModel>();

	private ArrayList<BuyHallModel> type1Lotteries = new ArrayList<BuyHallModel>();

	ArrayList<HuodongImgModel> recommendAds = new ArrayList<HuodongImgModel>();// 推荐大图

	ArrayList<HuodongImgModel> textAds = new ArrayList<HuodongImgModel>();// 推荐文字

	List<LotteryOpenNowModel> openNowList = new ArrayList<LotteryOpenNowModel>();// 彩种最新开奖数据

	private Timer refreshTimer = null;// 自动刷新timer

	/**
	 * Each code is appended with a trailing comma, so the value reads like "ssq,xj115,...,poker3,"
	 * and is sent as is.
	 */
	private String gameListCodes = "";// 发送大厅数据请求所需要的彩种列表

	/**
	 * Sent as "1" on the first hall request and "0" after clearFirstRequest has run.
	 */
	boolean isFirstRequest = true;

	private InfoPushSettingCache pushSettings = null;// 通知设置，用于判断是否开通中奖通知等

	/**
	 * Both constructors call initViews, which builds the lists, binds adapters and starts the
	 * refresh timer, so creating the view begins network activity at once.
	 */
	public BuyHallView(Context context) {
		super(context);
		this.context = context;
		initViews();
	}

	public BuyHallView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
	}

	// 按位置分发活动数据：启动页、系统公告、文字链广告、推荐大图、弹窗广告
	static void applyHuodongList(BuyHallView view, ArrayList<HuodongImgModel> list) {
		// recommendAds and textAds replace the view's lists instead of being cleared, so a refresh
		// drops the earlier entries.
		ArrayList<HuodongImgModel> startPages = new ArrayList<HuodongImgModel>();
		ArrayList<HuodongImgModel> notices = new ArrayList<HuodongImgModel>();
		ArrayList<HuodongImgModel> chargeAds = new ArrayList<HuodongImgModel>();
		view.recommendAds = new ArrayList<HuodongImgModel>();
		view.textAds = new ArrayList<HuodongImgModel>();
		ArrayList<HuodongImgModel> popupAds = new ArrayList<HuodongImgModel>();
		for (HuodongImgModel model : list) {
			// Each model's position must be non-null, because equals is called on it; a position
			// matching no branch is ignored.
			if (model.position.equals("启动页")) {
				startPages.add(model);
			} else if (model.position.equals("系统公告")) {
				notices.add(model);
			} else if (model.position.equals("新用户充值")) {
				chargeAds.add(model);
				try {
					// Keeps the text from the last "充" onward; for t = "新人首充送5元" lastIndexOf gives
					// 3 and the offer becomes "充送5元". If t has no "充" the index is -1, substring
					// throws, and the empty catch leaves the previous value.
					CbbApplication.newUserChargeOffer = model.t.substring(model.t.lastIndexOf("充"));
				} catch (Exception e) {
				}
			} else if (model.position.equals("文字链广告")) {
				view.textAds.add(model);
			} else if (model.position.equals("安卓推荐")) {
				// Only the first "安卓推荐" entry is kept, so the list never holds more than one item.
				if (view.recommendAds.size() == 0) {
					view.recommendAds.add(model);
				}
			} else if (model.position.equals("实名验证")) {
				CbbApplication.realNameTip = model.t;
			} else if (model.position.equals("安卓弹窗")) {
				popupAds.add(model);
			} else if (model.position.equals("投注推荐")) {
				// A "投注推荐" entry replaces whatever is there; any later "安卓推荐" entry is then
				// skipped because the list is no longer empty.
				view.recommendAds.clear();
				view.recommendAds.add(model);
			}
		}
		// Popups are handled only when the cached mobile number or the cached password is empty.
		if (popupAds.size() > 0) {
			String mobile = AppUtils.getPreference(view.context, "cache_mobilenum");
			String password = AppUtils.getPreference(view.context, "cache_password");
			if (mobile.equals("") || password.equals("")) {
				// 格式：全部弹窗id:已弹出的id
				String shownIds = AppUtils.getPreference(view.context, "indexADs");
				if (shownIds != null && shownIds.length() != 0) {
					shownIds.split(":")[0].split(",");
					// The part after the colon lists the ids already popped; those go into
					// shownMap for lookup.
					String[] shownArray = shownIds.split(":")[1].split(",");
					Map<String, String> allMap = new HashMap<String, String>();
					Map<String, String> shownMap = new HashMap<String, String>();
					for (String id : shownArray) {
						shownMap.put(id, id);
					}
					String newShown = "";
					String allIdsText = "";
					HuodongImgModel popup = null;
					// Picks the first popup whose id is not yet in shownMap and marks it shown.
					// With a stored "3,5:3" and popups 3, 5, 7, ad 5 is chosen.
					for (HuodongImgModel ad : popupAds) {
						allIdsText = allIdsText + ad.id + ",";
						allMap.put("" + ad.id, "" + ad.id);
						if (popup == null && !shownMap.containsKey("" + ad.id)) {
							shownMap.put("" + ad.id, "" + ad.id);
							popup = ad;
						}
					}
					// When every popup has already been shown, nothing is broadcast and the stored
					// record stays unchanged.
					if (popup != null) {
						// The shown list is rebuilt only from ids in the current popup set, so ids
						// no longer offered drop out. HashMap order is unspecified, so the saved
						// id order can differ between runs.
						for (String key : allMap.keySet()) {
							allIdsText = allIdsText + allMap.get(key) + ",";
							if (shownMap.containsKey(allMap.get(key))) {
								newShown = newShown + allMap.get(key) + ",";
							}
						}
						// Each part has its trailing comma trimmed before the two are joined with
						// ":".
						String allPart = allIdsText.substring(0, allIdsText.length() - 1);
						String shownPart = newShown.substring(0, newShown.length() - 1);
						String saved = allPart + ":" + shownPart;
						AppUtils.putPreference(view.context, "indexADs", saved);
						Bundle bundle = new Bundle();
						bundle.putSerializable("AD", popup);
						// getLocationInWindow writes x into index 0 and y into index 1; the bundle
						// carries the anchor's window position and size along with the ad.
						int[] location = new int[4];
						view.adAnchor.getLocationInWindow(location);
						bundle.putInt("left", location[0]);
						bundle.putInt("top", location[1]);
						bundle.putInt("w", view.adAnchor.getWidth());
						bundle.putInt("h", view.adAnchor.getHeight());
						AppUtils.sendLocalBroadcast(view.context, "actionpushad", bundle);
					}
				} else {
					// With no stored record, the first popup is chosen and every id is saved;
					// popups 4 and 9 give the record "4,9:4".
					String allIdsText = "";
					HuodongImgModel popup = null;
					for (HuodongImgModel ad : popupAds) {
						allIdsText = allIdsText + ad.id + ",";
						if (popup == null) {
							popup = ad;
						}
					}
					String allPart = allIdsText.substring(0, allIdsText.length() - 1);
					String shownPart = "" + popup.id;
					String saved = allPart + ":" + shownPart;
					AppUtils.putPreference(view.context, "indexADs", saved);
					Bundle bundle = new Bundle();
					bundle.putSerializable("AD", popup);
					int[] location = new int[4];
					view.adAnchor.getLocationInWindow(location);
					bundle.putInt("left", location[0]);
					bundle.putInt("top", location[1]);
					bundle.putInt("w", view.adAnchor.getWidth());
					bundle.putInt("h", view.adAnchor.getHeight());
					AppUtils.sendLocalBroadcast(view.context, "actionpushad", bundle);
				}
			}
		}
		// The first start page, in HuodongStartTimeComparator order, whose end time (yyyy-MM-dd HH:mm) is
		// after currentDate and that has an image is broadcast. Its action name carries the image
		// value. currentDate must be set before this runs.
		Collections.sort(startPages, new HuodongStartTimeComparator(view));
		boolean startPageShown = false;
		for (int i = 0; i < startPages.size(); i++) {
			HuodongImgModel model = startPages.get(i);
			// The end time is parsed with the yyyy-MM-dd HH:mm pattern and must be strictly after
			// currentDate; an entry without an image is skipped even if it is still current.
			if (TimeUtil.parseDate(model.end, "yyyy-MM-dd HH:mm").after(view.currentDate) && model.img != null
					&& !model.img.equals("")) {
				Bundle bundle = new Bundle();
				bundle.putSerializable("Model", model);
				AppUtils.sendLocalBroadcast(view.context, "show_adpage_" + model.img, bundle);
				startPageShown = true;
				break;
			}
		}
		// When no start page qualifies, an empty model goes to "show_adpage_", so each call sends
		// exactly one start-page broadcast.
		if (!startPageShown) {
			Bundle bundle = new Bundle();
			bundle.putSerializable("Model", new HuodongImgModel());
			AppUtils.sendLocalBroadcast(view.context, "show_adpage_", bundle);
		}
		// Only the first notice's text is displayed, but its click listener receives the whole
		// list; this replaces the listener set in initViews.
		if (notices.size() > 0) {
			view.noticeLayout.setVisibility(View.VISIBLE);
			view.noticeText.setText(notices.get(0).t);
			view.noticeLayout.setOnClickListener(new HuodongFirstBannerClickListener(view, notices));
		}
		if (view.textAds != null && view.textAds.size() > 0) {
			// A new adapter is built on every call, so the grid always shows the latest textAds
			// list.
			view.textAdAdapter = new ActivityImageAdapter(view.context, view.textAds);
			view.bannerGrid.setAdapter(view.textAdAdapter);
			view.bannerGrid.setVisibility(View.VISIBLE);
		} else {
			view.bannerGrid.setVisibility(View.GONE);
		}
		// Only index 0 is displayed, and the parsing loop above keeps at most one recommended ad.
		if (view.recommendAds != null && view.recommendAds.size() > 0) {
			FinalBitmap bitmap = FinalBitmap.create(view.context);
			bitmap.b(R.drawable.avatar_loading);
			bitmap.a(R.drawable.avatar_loading);
			bitmap.display(view.adImage, view.recommendAds.get(0).img);
			view.adLayout.setVisibility(View.VISIBLE);
		} else {
			view.adLayout.setVisibility(View.GONE);
		}
	}

	// 显示最新开奖，多于一条时轮播
	static void showOpenNowList(BuyHallView view, List<LotteryOpenNowModel> list) {
		// Both rows are cleared and hidden before the new list is applied, so no row or animation
		// from an earlier list stays on screen.
		view.openNowList = list;
		view.flipperFirst.clearAnimation();
		view.flipperSecond.clearAnimation();
		view.flipperFirst.setVisibility(View.GONE);
		view.flipperSecond.setVisibility(View.GONE);
		view.flipperTextFirst.setText("");
		view.flipperTextSecond.setText("");
		view.animIndex = -1;
		if (list != null && list.size() > 0) {
			view.awardLayout.setVisibility(View.VISIBLE);
			view.animIndex = 0;
			// formatBonusHtml returns markup that Html.fromHtml renders as styled text; the first
			// draw always goes into the first row.
			view.flipperTextFirst.setText(Html.fromHtml(TextUtil.formatBonusHtml(view.openNowList.get(0))));
			if (list.size() > 1) {
				view.flipperTextSecond.setText(Html.fromHtml(TextUtil.formatBonusHtml(view.openNowList.get(1))));
				// With two or more draws, the out animation waits 4000 ms before playing, so the
				// first row stays still for four seconds. The in animation starts the cycle, and
				// animIndex 1 marks the draw now held by the second row.
				view.flipperOutAnim.setStartOffset(4000L);
				view.flipperFirst.startAnimation(view.flipperInAnim);
				view.animIndex = 1;
			}
			view.flipperFirst.setVisibility(View.VISIBLE);
		} else {
			view.awardLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Fills topLotteries and the three type lists from allModels. It uses a saved six-key top
	 * order when one exists, the default field order when none exists and savePosition is false,
	 * and otherwise the intop flags already on each GameModel. The lists are cleared and refilled
	 * in place because the adapters hold these same objects.
	 */
	private void initLotteryByType(boolean savePosition) {
		try {
			topLotteries.clear();
			type0Lotteries.clear();
			type2Lotteries.clear();
			type1Lotteries.clear();
			String topDb = "";
			// While the marker preference is empty, any saved top list is removed and the marker
			// is set to "true", so the removal happens only until the marker exists.
			if (AppUtils.getPreference(context, "cache_hometoplottery_sort")
					.equals("")) {
				AppUtils.removePreference(context, "cache_hometoplottery");
				AppUtils.putPreference(context,
						"cache_hometoplottery_sort", "true");
			}
			topDb = AppUtils
					.getPreference(context, "cache_hometoplottery");
			String[] topKeys = null;
			if (!topDb.equals("")) {
				topKeys = topDb.split(",");
			}

			// Exactly six saved keys are needed; any other count falls through to the other
			// branches.
			if (topKeys != null && topKeys.length == 6) {
				for (BuyHallModel model : allModels) {
					if (model.st == 1) {
						hasRunningGame = true;
					}
					GameModel gameModel = CbbApplication.gameModels
							.get(model.n);

					// A model with no entry in CbbApplication.gameModels is skipped and appears in
					// no group.
					if (gameModel == null) {
						continue;
					}
					if (topKeys != null && topKeys.length == 6) {
						// A match sets intop and stops the loop; each miss sets it false, so the
						// final value says whether any key matched. These flags stay on the shared
						// GameModel objects and are what the savePosition branch reads later.
						for (int i = 0; i < topKeys.length; i++) {
							if (model.n.equals(topKeys[i])) {
								gameModel.intop = true;
								break;
							} else {
								gameModel.intop = false;
							}
						}
					}

					if (gameModel.intop) {// 置顶彩种
						topLotteries.add(model);
					} else {
						// A lotteryType other than 0, 1 or 2 leaves a model that is not in the top
						// group out of every list.
						if (gameModel.lotteryType == 0) {
							type0Lotteries.add(model);
						} else if (gameModel.lotteryType == 1) {
							type1Lotteries.add(model);
						} else if (gameModel.lotteryType == 2) {
							type2Lotteries.add(model);
						}
					}
				}
				// The six top models are put in saved-key order only when all six keys matched;
				// otherwise the top group keeps allModels order.
				if (topKeys != null && topKeys.length == 6
						&& topLotteries.size() == 6) {
					List<String> list = Arrays.asList(topKeys);
					Collections.sort(topLotteries,
							new BuyHallListOrderComparator(this,list));
				}
			} else if (!savePosition) {
				// Copies allModels, sorts the copy with BuyHallOrderFieldComparator and takes the
				// first six as the top group. subList(0, 6) needs at least six models (initViews
				// adds 27); with fewer it throws and the catch below logs it.
				sortedModels.clear();
				sortedModels.addAll(allModels);
				Collections.sort(sortedModels,
						new BuyHallOrderFieldComparator(this));
				topLotteries.addAll(sortedModels.subList(0, 6));
				intopMap.clear();
				// This branch records the top group in intopMap and does not change
				// GameModel.intop.
				for (BuyHallModel model : topLotteries) {
					intopMap.put(model.n, model);
				}

				for (BuyHallModel model : allModels) {
					if (model.st == 1) {
						hasRunningGame = true;
					}
					GameModel gameModel = CbbApplication.gameModels.get(model.n);

					if (gameModel == null) {
						continue;
					}

					if (intopMap.containsKey(model.n)) {
						continue;
					}
					if (gameModel.lotteryType == 0) {
						type0Lotteries.add(model);
					} else if (gameModel.lotteryType == 1) {
						type1Lotteries.add(model);
					} else if (gameModel.lotteryType == 2) {
						type2Lotteries.add(model);
					}
				}

			} else {
				// Reached from initViews, which passes true, when there is no valid saved list;
				// grouping here follows the intop flags left on each GameModel.
				for (BuyHallModel model : allModels) {
					if (model.st == 1) {
						hasRunningGame = true;
					}
					GameModel gameModel = CbbApplication.gameModels
							.get(model.n);

					if (gameModel == null) {
						continue;
					}

					if (gameModel.intop) {// 置顶彩种
						topLotteries.add(model);
					} else {
						if (gameModel.lotteryType == 0) {
							type0Lotteries.add(model);
						} else if (gameModel.lotteryType == 1) {
							type1Lotteries.add(model);
						} else if (gameModel.lotteryType == 2) {
							type2Lotteries.add(model);
						}
					}
				}

			}

		} catch (Exception e) {
			// After an exception, the lists keep whatever was added before the failure.
			Log.e("iws", "InitLotteryByType e:" + e);
		}
	}

	// 切换轮播指示点
	static void selectIndicator(BuyHallView view, int index) {
		// Exactly one of the five dots gets the selected drawable; an index outside 0 to 4 leaves
		// every dot unchanged.
		if (index == 0) {
			view.indicator1.setBackgroundResource(R.drawable.banner_dot_selected);
			view.indicator2.setBackgroundResource(R.drawable.banner_dot_normal);
			view.indicator3.setBackgroundResource(R.drawable.banner_dot_normal);
			view.indicator4.setBackgroundResource(R.drawable.banner_dot_normal);
			view.indicator5.setBackgroundResource(R.drawable.banner_dot_normal);
		} else if (index == 1) {
			view.indicator1.setBackgroundResource(R.drawable.banner_dot_normal);
			view.indicator2.setBackgroundResource(R.drawable.banner_dot_selected);
			view.indicator3.setBackgroundResource(R.drawable.banner_dot_normal);
			view.indicator4.setBackgroundResource(R.drawable.banner_dot_normal);
			view.indicator5.setBackgroundResource(R.drawable.banner_dot_normal);
		} else if (index == 2) {
			view.indicator1.setBackgroundResource(R.drawable.banner_dot_normal);
			view.indicator2.setBackgroundResource(R.drawable.banner_dot_normal);
			view.indicator3.setBackgroundResource(R.drawable.banner_dot_selected);
			view.indicator4.setBackgroundResource(R.drawable.banner_dot_normal);
			view.indicator5.setBackgroundResource(R.drawable.banner_dot_normal);
		} else if (index == 3) {
			view.indicator1.setBackgroundResource(R.drawable.banner_dot_normal);
			view.indicator2.setBackgroundResource(R.drawable.banner_dot_normal);
			view.indicator3.setBackgroundResource(R.drawable.banner_dot_normal);
			view.indicator4.setBackgroundResource(R.drawable.banner_dot_selected);
			view.indicator5.setBackgroundResource(R.drawable.banner_dot_normal);
		} else if (index == 4) {
			view.indicator1.setBackgroundResource(R.drawable.banner_dot_normal);
			view.indicator2.setBackgroundResource(R.drawable.banner_dot_normal);
			view.indicator3.setBackgroundResource(R.drawable.banner_dot_normal);
			view.indicator4.setBackgroundResource(R.drawable.banner_dot_normal);
			view.indicator5.setBackgroundResource(R.drawable.banner_dot_selected);
		}
	}

	// 显示顶部轮播广告
	static void showBanners(BuyHallView view, ArrayList<HuodongImgModel> list) {
		// Banners are the entries with an empty position, which applyHuodongList does not handle.
		ArrayList<HuodongImgModel> banners = new ArrayList<HuodongImgModel>();
		for (HuodongImgModel model : list) {
			if (model.position.equals("")) {
				banners.add(model);
			}
		}
		if (banners.size() != 0) {
			view.bannerLayout.setVisibility(View.VISIBLE);
			// The auto-scroll thread starts only when there is more than one banner to rotate
			// through, and once: a refresh keeps the one already running.
			if (banners.size() > 1 && (view.bannerThread == null || !view.bannerThread.isAlive())) {
				view.bannerThread = new Thread(new BannerRotateRunnable(view, banners));
				view.bannerThread.start();
			}
			FinalBitmap bitmap = FinalBitmap.create(view.context);
			bitmap.b(R.drawable.avatar_loading);
			bitmap.a(R.drawable.avatar_loading);
			view.bannerScroll.removeAllViews(); // 刷新时换成本次返回的图片
			for (int i = 0; i < banners.size(); i++) {
				ImageView image = new ImageView(view.context);
				HuodongImgModel model = banners.get(i);
				image.setScaleType(ImageView.ScaleType.FIT_XY);
				// The image URL is stored as the view's tag only when it is non-null.
				if (model.img != null) {
					image.setTag(model.img);
				}
				bitmap.display(image, model.img);
				// url must be non-null; a banner whose url is empty gets no click listener.
				if (!model.url.equals("")) {
					image.setOnClickListener(new BannerEventClickListener(view, model));
				}
				view.bannerScroll.addView(image);
			}
			// Up to five dots are shown to match the banner count; banners beyond five get no dot.
			if (banners.size() > 0) {
				view.indicator1.setVisibility(View.VISIBLE);
			}
			if (banners.size() >= 2) {
				view.indicator2.setVisibility(View.VISIBLE);
			}
			if (banners.size() >= 3) {
				view.indicator3.setVisibility(View.VISIBLE);
			}
			if (banners.size() >= 4) {
				view.indicator4.setVisibility(View.VISIBLE);
			}
			if (banners.size() >= 5) {
				view.indicator5.setVisibility(View.VISIBLE);
			}
			// A new page listener is set on each call, replacing the one from the previous call.
			view.bannerScroll.setPageListener(new BuyHallPageChangeListener(view));
		} else {
			view.bannerLayout.setVisibility(View.GONE);
		}
	}

	static void stopAutoRefresh(BuyHallView view) {
		view.autoRefresh = false;
	}

	private SoundPool soundPool;

	ImageView newIconBadge;

	private void initViews() {
		// The pool plays at most two streams at once; onResume plays the bell loaded here by sound
		// id 1.
		soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
		soundPool.load(context, R.raw.openbell, 1);
		inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.buy_hall_layout_new, this);

		refreshView = (PullToRefreshView) findViewById(R.id.layout_refresh);
		scrollView = (VerticalScrollView) findViewById(R.id.buyhall_scroll);

		adLayout = (LinearLayout) findViewById(R.id.adLayout);
		adImage = (ImageView) findViewById(R.id.ad_image);
		ViewGroup.LayoutParams layoutParams = adImage.getLayoutParams();
		// Sizes the ad image to 112/480 of the screen width; a 720 px screen gives 720 * 112 / 480
		// = 168 px. A computed 0 keeps the layout's height.
		float height_temp = (AppUtils.getScreenWidth(context) * 112) / 480f;
		layoutParams.height = height_temp != 0 ? (int) height_temp
				: layoutParams.height;
		adImage.setLayoutParams(layoutParams);

		hallRecommended = (HallRecommendedView) findViewById(R.id.hall_recommended);
		topGrid = (NoScrollGridView) findViewById(R.id.topgrid);
		bannerGrid = (NoScrollGridView) findViewById(R.id.bannergrid);
		type0Grid = (NoScrollGridView) findViewById(R.id.type0grid);
		type2Grid = (NoScrollGridView) findViewById(R.id.type2grid);
		type1Grid = (NoScrollGridView) findViewById(R.id.type1grid);

		noticeLayout = (RelativeLayout) findViewById(R.id.noticeLayout);
		noticeClose = findViewById(R.id.noticeClose);
		noticeText = (TextView) findViewById(R.id.noticeText);

		awardLayout = (LinearLayout) findViewById(R.id.awardLayout);
		flipperFirst = (LinearLayout) findViewById(R.id.flipperFirst);
		flipperSecond = (LinearLayout) findViewById(R.id.flipperSecond);
		flipperTextFirst = (TextView) findViewById(R.id.flipperTextFirst);
		flipperTextSecond = (TextView) findViewById(R.id.flipperTextSecond);

		tabContainer = (LinearLayout) findViewById(R.id.tabContainer);
		tabOne = findViewById(R.id.tabOne);
		tabTwo = findViewById(R.id.tabTwo);
		tabThree = findViewById(R.id.tabThree);

		adAnchor = findViewById(R.id.adAnchor);

		newIconBadge = (ImageView) findViewById(R.id.newIconBadge);
		newIconBadge.setVisibility(View.GONE);
		// A stored "1" sends "newicon_hide"; any other value, including an empty one, sends
		// "newicon_show".
		if (AppUtils.getPreference(context, "fristinlotteryziliaoku").equals(
				"1")) {
			AppUtils.sendMsgBroadcast(context, "newicon_hide");
		} else {
			AppUtils.sendMsgBroadcast(context, "newicon_show");
		}

		bannerLayout = (RelativeLayout) findViewById(R.id.bannerLayout);
		ViewGroup.LayoutParams bannerLayoutParams = bannerLayout
				.getLayoutParams();
		// The banner area takes 190/480 of the screen width; a 720 px screen gives 285 px.
		float height_temp2 = (AppUtils.getScreenWidth(context) * 190) / 480f;
		bannerLayoutParams.height = height_temp2 != 0 ? (int) height_temp2
				: bannerLayoutParams.height;
		bannerLayout.setLayoutParams(bannerLayoutParams);

		bannerScroll = (ScrollLayout) findViewById(R.id.bannerScroll);
		sortButton = (ImageView) findViewById(R.id.sortButton);

		indicator1 = (ImageView) findViewById(R.id.indicator1);
		indicator2 = (ImageView) findViewById(R.id.indicator2);
		indicator3 = (ImageView) findViewById(R.id.indicator3);
		indicator4 = (ImageView) findViewById(R.id.indicator4);
		indicator5 = (ImageView) findViewById(R.id.indicator5);

		networkWrongView = (NetworkWrongView) findViewById(R.id.networkwrongview);

		// allModels is static, so it is cleared before seeding to avoid duplicate entries when
		// another instance is built.
		allModels.clear();

		BuyHallModel model1 = new BuyHallModel();
		model1.n = "ssq";
		model1.cn = "双色球";
		allModels.add(model1);
		gameListCodes += model1.n + ",";

		BuyHallModel model2 = new BuyHallModel();
		model2.n = "xj115";
		model2.cn = "彩运11选5";
		allModels.add(model2);
		gameListCodes += model2.n + ",";

		BuyHallModel model3 = new BuyHallModel();
		model3.n = "Sporttrey320";
		model3.cn = "竞彩足球";
		allModels.add(model3);
		gameListCodes += model3.n + ",";

		BuyHallModel model4 = new BuyHallModel();
		model4.n = "Sporttrey307";
		model4.cn = "竞彩篮球";
		allModels.add(model4);
		gameListCodes += model4.n + ",";

		BuyHallModel model5 = new BuyHallModel();
		model5.n = "024";
		model5.cn = "安徽快3";
		allModels.add(model5);
		gameListCodes += model5.n + ",";

		BuyHallModel model7 = new BuyHallModel();
		model7.n = "cqklsf";
		model7.cn = "重庆快乐十分";
		allModels.add(model7);
		gameListCodes += model7.n + ",";

		BuyHallModel model15 = new BuyHallModel();
		model15.n = "107";
		model15.cn = "山东11选5";
		allModels.add(model15);
		gameListCodes += model15.n + ",";

		BuyHallModel model16 = new BuyHallModel();
		model16.n = "sh115";
		model16.cn = "上海11选5";
		allModels.add(model16);
		gameListCodes += model16.n + ",";

		BuyHallModel model17 = new BuyHallModel();
		model17.n = "106";
		model17.cn = "江西11选5";
		allModels.add(model17);
		gameListCodes += model17.n + ",";

		BuyHallModel model18 = new BuyHallModel();
		model18.n = "bozhong31";
		model18.cn = "广东11选5";
		allModels.add(model18);
		gameListCodes += model18.n + ",";

		BuyHallModel model8 = new BuyHallModel();
		model8.n = "k3";
		model8.cn = "江苏快3";
		allModels.add(model8);
		gameListCodes += model8.n + ",";

		BuyHallModel model9 = new BuyHallModel();
		model9.n = "023";
		model9.cn = "吉林快3";
		allModels.add(model9);
		gameListCodes += model9.n + ",";

		BuyHallModel model10 = new BuyHallModel();
		model10.n = "022";
		model10.cn = "湖北快3";
		allModels.add(model10);
		gameListCodes += model10.n + ",";

		BuyHallModel model11 = new BuyHallModel();
		model11.n = "klsf";
		model11.cn = "广东快乐十分";
		allModels.add(model11);
		gameListCodes += model11.n + ",";

		BuyHallModel model12 = new BuyHallModel();
		model12.n = "018";
		model12.cn = "重庆时时彩";
		allModels.add(model12);
		gameListCodes += model12.n + ",";

		BuyHallModel model6 = new BuyHallModel();
		model6.n = "006";
		model6.cn = "江西时时彩";
		allModels.add(model6);
		gameListCodes += model6.n + ",";

		BuyHallModel model13 = new BuyHallModel();
		model13.n = "RQSPFu";
		model13.cn = "足球单场";
		allModels.add(model13);
		gameListCodes += model13.n + ",";

		BuyHallModel model14 = new BuyHallModel();
		model14.n = "ZuCai14";
		model14.cn = "胜负彩14场";
		allModels.add(model14);
		gameListCodes += model14.n + ",";

		BuyHallModel model19 = new BuyHallModel();
		model19.n = "ZuCai9";
		model19.cn = "胜负彩任九";
		allModels.add(model19);
		gameListCodes += model19.n + ",";

		// addYichangModel is static and cannot reach this instance's gameListCodes, so its code is
		// appended here by hand.
		addYichangModel();
		gameListCodes += "SporttreyYichangzhisheng,";

		BuyHallModel model20 = new BuyHallModel();
		model20.n = "ChaoJiDaLeTou";
		model20.cn = "超级大乐透";
		allModels.add(model20);
		gameListCodes += model20.n + ",";

		BuyHallModel model21 = new BuyHallModel();
		model21.n = "3d";
		model21.cn = "福彩3D";
		allModels.add(model21);
		gameListCodes += model21.n + ",";

		BuyHallModel model22 = new BuyHallModel();
		model22.n = "PaiLieSan";
		model22.cn = "排列三";
		allModels.add(model22);
		gameListCodes += model22.n + ",";

		BuyHallModel model23 = new BuyHallModel();
		model23.n = "PaiLieWu";
		model23.cn = "排列五";
		allModels.add(model23);
		gameListCodes += model23.n + ",";

		BuyHallModel model24 = new BuyHallModel();
		model24.n = "QiXingCai";
		model24.cn = "七星彩";
		allModels.add(model24);
		gameListCodes += model24.n + ",";

		BuyHallModel model25 = new BuyHallModel();
		model25.n = "307";
		model25.cn = "七乐彩";
		allModels.add(model25);
		gameListCodes += model25.n + ",";

		BuyHallModel model29 = new BuyHallModel();
		model29.n = "poker3";
		model29.cn = "快乐扑克3";
		allModels.add(model29);
		gameListCodes += model29.n + ",";

		// Grouping runs before the adapters are created; later refreshes change these same list
		// objects and only call notifyDataSetChanged.
		initLotteryByType(true);

		topAdapter = new BuyHallAdapter2(context, topLotteries);
		topGrid.setAdapter(topAdapter);

		type0Adapter = new BuyHallAdapter2(context, type0Lotteries);
		type0Grid.setAdapter(type0Adapter);

		type2Adapter = new BuyHallAdapter2(context, type2Lotteries);
		type2Grid.setAdapter(type2Adapter);

		type1Adapter = new BuyHallAdapter2(context, type1Lotteries);
		type1Grid.setAdapter(type1Adapter);

		// 设置自动刷新
		refreshTimer = new Timer();
		// The first run has no delay, and later runs follow every 180000 ms (three minutes).
		refreshTimer.schedule(new BuyHallRefreshTask(this), 0L,
				180000L);

		flipperInAnim = AnimationUtils
				.loadAnimation(context, R.anim.flipper_in);
		flipperOutAnim = AnimationUtils.loadAnimation(context,
				R.anim.flipper_out);

		flipperInAnim.setAnimationListener(new TextFlipAnimationListener(this));

		flipperOutAnim.setAnimationListener(new ViewFlipAnimationListener(
				this));

		awardLayout.setOnClickListener(new OpenAwardRankListener(this));

		// One listener is shared by all four lottery grids.
		BuyHallItemClickListener listener = new BuyHallItemClickListener(this);

		topGrid.setOnItemClickListener(listener);

		type0Grid.setOnItemClickListener(listener);

		type2Grid.setOnItemClickListener(listener);

		type1Grid.setOnItemClickListener(listener);

		bannerGrid.setOnItemClickListener(new HuodongGridItemClickListener(this));

		adLayout.setOnClickListener(new FirstHuodongClickListener(this));

		sortButton.setOnClickListener(new HideLayerClickListener(this));

		networkWrongView.setRetryListener(new RefreshClickListener(this));

		tabOne.setOnClickListener(new OpenNewGuyHelpListener(this));

		tabTwo.setOnClickListener(new OpenRecommendListener(this));

		tabThree.setOnClickListener(new OpenScoreLiveListener(this));

		adAnchor.setOnClickListener(new BuyHallHuodongClickListener(this));

		refreshView.setOnHeaderRefreshListener(new BuyHallRefreshListener(this));

		// When notices arrive, applyHuodongList replaces this listener with one that knows the
		// notice list.
		noticeLayout.setOnClickListener(new BuyHallEmptyClickListener(this));
		noticeClose.setOnClickListener(new BuyHallHideClickListener(this));
	}

	private BuyHallAdapter2 topAdapter;

	private BuyHallAdapter2 type0Adapter;

	private BuyHallAdapter2 type2Adapter;

	private BuyHallAdapter2 type1Adapter;

	ActivityImageAdapter textAdAdapter;

	HallRecommendedView hallRecommended;

	LinearLayout adLayout;// 大厅页第一个的活动

	ImageView indicator1;
	ImageView indicator2;
	ImageView indicator3;
	ImageView indicator4;
	ImageView indicator5;

	ImageView adImage;

	TextView flipperTextFirst;
	TextView flipperTextSecond;

	LinearLayout flipperFirst;
	LinearLayout flipperSecond;
	LinearLayout awardLayout;

	Date currentDate;

	private ImageView sortButton;

	private NoScrollGridView topGrid;

	NoScrollGridView bannerGrid;

	// 提示视图
	RelativeLayout noticeLayout;
	private View noticeClose;
	TextView noticeText;

	private LinearLayout tabContainer;
	private View tabOne;
	private View tabTwo;
	private View tabThree;

	// 其它视图
	private NoScrollGridView type0Grid;

	private NoScrollGridView type2Grid;

	private NoScrollGridView type1Grid;

	// 网络错误视图
	NetworkWrongView networkWrongView;

	RelativeLayout bannerLayout;
	ScrollLayout bannerScroll;
	View adAnchor;

	PullToRefreshView refreshView;

	private VerticalScrollView scrollView;

	// 请求大厅数据
	final synchronized void requestHallData() {
		// The gamelist value is the comma-terminated code string built in initViews; first is "1"
		// until clearFirstRequest runs, then "0".
		HashMap<String, String> request = new HashMap<String, String>();
		request.put("gamelist", gameListCodes);
		request.put("first", isFirstRequest ? "1" : "0");
		TaskRunner.execute(new BuyHallLoadCallback(this), new BuyHallDataTask(this, request),
				new BuyHallResponseCallback(this));
	}

	/**
	 * This is the only seeded model that also sets info; its code is added to gameListCodes by
	 * initViews, not here.
	 */
	static void addYichangModel() {
		BuyHallModel yichang = new BuyHallModel();
		yichang.n = "SporttreyYichangzhisheng";
		yichang.cn = "一场制胜";
		yichang.info = "猜中一场就有奖";
		allModels.add(yichang);
	}

	static void clearFirstRequest(BuyHallView view) {
		view.isFirstRequest = false;
	}

	/**
	 * Settings are re-read on each call through initCache. When lottery-award notices are off, the
	 * draw layout is hidden and no request is made; otherwise a request with "c" = "10" is sent.
	 */
	public final synchronized void loadAwardStatus() {
		// 开奖公告配置
		if (pushSettings == null) {
			pushSettings = new InfoPushSettingCache(context);
		}
		pushSettings.initCache();

		if (pushSettings.lotteryAward == false) {
			awardLayout.setVisibility(View.GONE);
		} else {
			// 显示最新开奖公告
			HashMap<String, String> urlMap = new HashMap<String, String>();
			urlMap.put("c", "10");

			TaskRunner.execute(new BuyHallEmptyCallback(this),
					new BuyHallRequestTask(this, urlMap), new BuyHallOpenJsonCallback(this));
		}
	}

	/**
	 * Re-classifies the shared allModels and then groups with savePosition false, so either the
	 * saved six-key order or the default field order is applied before the grids are notified.
	 */
	public final void refresh() {
		BuyHallHelper.classifyBuyHall(allModels);
		initLotteryByType(false);
		topAdapter.notifyDataSetChanged();
		type0Adapter.notifyDataSetChanged();
		type2Adapter.notifyDataSetChanged();
		type1Adapter.notifyDataSetChanged();
	}

	public final void openSortActivity() {
		// The list follows the order top, type0, type2, type1 and is passed as a serializable
		// extra under "lotterylist".
		ArrayList<BuyHallModel> sortList = new ArrayList<BuyHallModel>();
		sortList.addAll(topLotteries);
		sortList.addAll(type0Lotteries);
		sortList.addAll(type2Lotteries);
		sortList.addAll(type1Lotteries);
		Bundle bundle = new Bundle();
		bundle.putSerializable("lotterylist", sortList);
		AppUtils.startActivity(context, LotterySortActivity.class, bundle);
		((Activity) context).overridePendingTransition(
				R.anim.push_left_in,
				R.anim.push_left_out);
		MobclickAgent.onEvent(context, "mainPageSort");
	}

	public final void scrollToTop() {
		if (scrollView != null)
			scrollView.smoothScrollTo(0, 0);
	}

	/**
	 * Settings are re-read on each resume, so a changed voice option takes effect. While
	 * hasRunningGame is true, the bell plays on every resume.
	 */
	public final void onResume() {
		if (hasRunningGame) {
			this.pushSettings = new InfoPushSettingCache(context);
			this.pushSettings.initCache();
			if (pushSettings.voice) {
				soundPool.play(1, 1, 1, 0, 0, 1);
			}
		}

		if (topAdapter != null) {
			topAdapter.startAnimation();
		}
		if (type0Adapter != null) {
			type0Adapter.startAnimation();
		}
		if (type2Adapter != null) {
			type2Adapter.startAnimation();
		}
		if (type1Adapter != null) {
			type1Adapter.startAnimation();
		}
	}

	public final void requestRefresh() {
		// Sends message 3 to BuyHallHandler, which carries out the refresh.
		handler.sendEmptyMessage(3);
	}

	/**
	 * Field initializers run before the constructor body, so the handler exists before initViews
	 * starts the timer.
	 */
	Handler handler = new BuyHallHandler(this);
}
