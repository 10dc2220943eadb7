/*
 * Shows an omission table for one game and play code, lets the user pick numbers and search their
 * omission, and broadcasts chosen numbers to other screens. AppInit reads gamecode and playcode
 * from the intent and registers a receiver. ViewInit builds the header, adapters and play-code
 * list, then calls applyTheme and selectPlayCode. selectPlayCode resets paging, requests data
 * through loadOmissionData and sets up the choose area and tabs. refreshOmissionList turns
 * omissionData into the visible rows, ten at a time when paging applies. searchOmission checks the
 * pick count before requesting. ViewInit depends on the gameModel and playCode that AppInit sets.
 */
package com.brarevio.lottery.chart;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarevio.lottery.BaseActivity;
import com.brarevio.lottery.CbbApplication;
import com.brarevio.lottery.R;
import com.brarevio.lottery.adapter.OmissionAdapter;
import com.brarevio.lottery.adapter.PlayCodeAdapter;
import com.brarevio.lottery.adapter.PokerCoinAdapter;
import com.brarevio.lottery.model.AllOmissionListModel;
import com.brarevio.lottery.model.AllOmissionModel;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.CoinViewModel;
import com.brarevio.lottery.model.CurrentGameData;
import com.brarevio.lottery.model.GameModel;
import com.brarevio.lottery.model.PlayCodeModel;
import com.brarevio.lottery.model.PoallModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.PlayCodeUtil;
import com.brarevio.lottery.uitl.PoallModelFactory;
import com.brarevio.lottery.uitl.TextUtil;
import com.brarevio.lottery.uitl.TimeUtil;
import com.brarevio.lottery.view.BuyChoosePartView;
import com.brarevio.lottery.view.LoadMoreView;
import com.brarevio.lottery.view.NoScrollGridView;
import com.brarevio.lottery.view.TabView;
import com.brarevio.lottery.view.TopView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Timer;

/**
 * Omission list for one game and play code. It has a play-code popup, four two-way sort buttons,
 * tabs, a choose area, and a countdown. Chosen numbers go out as a "com.brarevio.lottery.msg"
 * broadcast.
 */
public class TrendChartsAllOmissionActivity extends BaseActivity implements
		OnClickListener {

	// UI控件
	private RelativeLayout rootLayout;
	private TopView topView;
	private LinearLayout headerLayout;
	TextView statusText;
	TextView countdownText;
	private TabView tabView;
	private FrameLayout chooseContainer;
	private TextView submitText;
	private LinearLayout filterLayout;
	private TextView headerText;
	private TextView sortBtn1;
	private TextView sortBtn2;
	private TextView sortBtn3;
	private TextView sortBtn4;
	private ListView omissionListView;
	private RelativeLayout popupLayout;
	private LinearLayout chartLayout;
	private GridView playCodeGrid;
	LoadMoreView loadMoreView;
	private NoScrollGridView coinGrid;
	private LinearLayout chooseLayout;
	/**
	 * Seven arrow or divider images; index 0 is shown and hidden together with the choose area in
	 * selectPlayCode, and applyTheme gives all of them the theme background.
	 */
	private ImageView[] arrowImages;

	/**
	 * Registered once in AppInit and unregistered in Destroy.
	 */
	private UpdateReceiver updateReceiver = null;
	/**
	 * Built lazily in selectPlayCode the first time an 11xuan5 or Klsf code needs the choose area,
	 * then reused; later play-code changes only clear and re-show its items.
	 */
	BuyChoosePartView chooseView = null;

	/**
	 * Neutral, up and down sort arrows, created with bounds in applyTheme; refreshOmissionList
	 * puts one on each sort button by the current orderBy.
	 */
	private Drawable arrowDrawable = null;
	private Drawable arrowUpDrawable = null;
	private Drawable arrowDownDrawable = null;

	GameModel gameModel;
	/**
	 * Play code last chosen in the popup; selectPlayCode compares against it to skip reloading the
	 * same code.
	 */
	private String selectedPlayCode = "";
	/**
	 * Current play code sent in every request and tested by most branches; normalized in AppInit
	 * and replaced in selectPlayCode.
	 */
	String playCode;
	/**
	 * Sort order code: buttons 1 to 4 own the pairs "1"/"2", "3"/"4", "5"/"6" and "7"/"8" (odd
	 * shows the up arrow, even the down arrow); blank means no order, which
	 * refreshOmissionList("new") turns into "1".
	 */
	String orderBy = "1";
	/**
	 * Tab labels for the current play code; partIndex indexes it, and null or empty hides the tab
	 * view.
	 */
	String tabItems[];

	/**
	 * Index of the selected tab; picks the "po" entry of the PoallModel list, the tab label in
	 * sendChosenNumbers and the required pick count in searchOmission.
	 */
	int partIndex = 0;
	/**
	 * Remaining seconds of the current draw; updateCountdown decrements it by one per call.
	 */
	long countdownSeconds = 0;
	private Timer timer = null;
	boolean loadingFlag = false;
	boolean refreshFlag = false;
	/** True while the screen is shown (between onResume and onPause); RefreshHandler polls only then. */
	boolean isVisibilityScreen = false;
	/**
	 * Time of the last current-game request in milliseconds, used to throttle
	 * refreshCurrentGameData to one request per 5 seconds.
	 */
	long lastRequestTime = 0;

	/**
	 * Adapter over omissionList; also the source of the row codes the user selected.
	 */
	OmissionAdapter omissionAdapter;
	private PlayCodeAdapter playCodeAdapter;

	/**
	 * Slide animations played when the play-code popup opens and closes.
	 */
	private Animation showAnim;
	private Animation hideAnim;

	BaseDataModel<CurrentGameData> gameDataModel = new BaseDataModel<CurrentGameData>();
	/**
	 * Full result of the last omission load; refreshOmissionList reads model.list and sorts it in
	 * place.
	 */
	BaseDataModel<AllOmissionListModel> omissionData = new BaseDataModel<AllOmissionListModel>();
	BaseDataModel<AllOmissionListModel> searchResultData = new BaseDataModel<AllOmissionListModel>();
	/**
	 * Backing list of omissionAdapter; refreshOmissionList clears and refills it in place so the
	 * adapter sees the new rows.
	 */
	ArrayList<AllOmissionModel> omissionList = new ArrayList<AllOmissionModel>();
	/**
	 * Rows shown ahead of the paged rows in visibleModels; cleared on every play-code change.
	 */
	ArrayList<AllOmissionModel> loadedModels = new ArrayList<AllOmissionModel>();

	/**
	 * Codes of rows the user selected, copied from the adapter in searchOmission;
	 * refreshOmissionList marks matching rows, and any sort button press clears it.
	 */
	ArrayList<String> selectedCodes = new ArrayList<String>();
	ArrayList<AllOmissionModel> cachedModels = new ArrayList<AllOmissionModel>();
	// 现在显示数量
	int displayCount = 0;

	/**
	 * Grid adapter over coinViewModels, the thirteen poker cards; only poker3 games create it.
	 */
	PokerCoinAdapter coinAdapter;
	ArrayList<CoinViewModel> coinViewModels;

	// 个数分区
	private int partCount = -1;
	/**
	 * How many of the rightmost choose parts are shown and checked; -1 or 0 hides the choose area.
	 */
	private int selectedPartCount = -1;
	boolean hasExtraPart = false;

	// 顶部背景有区别的字段
	private int backgroundRes;
	/**
	 * Theme resources chosen in applyTheme by game family.
	 */
	private int textColorRes;
	private int countdownColorRes;
	private int arrowBackgroundRes;
	private ArrayList<PlayCodeModel> playCodeList;
	/**
	 * Holds loadedModels followed by the first displayCount rows of the full list.
	 */
	private ArrayList<AllOmissionModel> visibleModels = new ArrayList<AllOmissionModel>();// 显示数据的缓存列表

	/**
	 * Handler bound to this activity; RefreshHandler is built with the activity itself.
	 */
	Handler handler = new RefreshHandler(this);

	// ======================================================================
	// 操作方法
	// ========================================================================

	final void toggleChoosePanel() {
		// Toggles the play-code popup with the slide animations; for K3 and poker3 games the top
		// bar toggle background follows the open or closed state.
		if (popupLayout.getVisibility() == View.VISIBLE) {
			popupLayout.startAnimation(hideAnim);
			popupLayout.setVisibility(View.GONE);
			if (AppUtils.isK3Game(gameModel.gameCode)
					|| AppUtils.isPoker3(gameModel.gameCode)) {
				topView.setToggleBackground(R.color.num_k3_green);
			}
		} else {
			popupLayout.startAnimation(showAnim);
			popupLayout.setVisibility(View.VISIBLE);

			if (AppUtils.isK3Game(gameModel.gameCode)) {
				topView.setToggleBackground(R.drawable.top_bar_bg_k3);
			} else if (AppUtils.isPoker3(gameModel.gameCode)) {
				topView.setToggleBackground(R.drawable.top_bar_bg_poker);
			}

			// On the first ever opening, the top view animation is stopped and a preference flag
			// is stored, so later openings skip this step.
			if (!AppUtils.getPreference(context,
					"cache_fristplaycodepnl").equals("1")) {
				topView.stopAnimation();
				AppUtils.putPreference(context,
						"cache_fristplaycodepnl", "1");
			}
		}
	}

	/**
	 * Applies the play code at position: resets order and paging, starts a fresh load, then
	 * rebuilds the choose area and tabs for that code; ViewInit calls it once, and the popup grid
	 * calls it on each pick.
	 */
	void selectPlayCode(int position) {
		if (playCodeList != null && playCodeList.size() > 0
				&& playCodeList.size() >= position) {
			// 仍然选择当前类型
			if (TextUtil.isNotBlank(selectedPlayCode)
					&& selectedPlayCode.equals(playCodeList.get(position).playCode)) {
				// Picking the code already shown returns early, so no reload and no reset of
				// choose area or tabs happens.
				return;
			}

			// Codes matching isPlayCode09 are never shown here; ViewInit also removes them from
			// the K3 list.
			if (PlayCodeUtil.isPlayCode09(playCodeList.get(position).playCode)) {
				return;
			}
			selectedPlayCode = playCodeList.get(position).playCode;
			playCode = playCodeList.get(position).playCode;
			topView.showDetail(playCodeList.get(position).playName);
		} else {
			topView.setTitle(gameModel.gameName);
		}

		if (playCodeList.size() > 1) {
			playCodeAdapter.setSelectedPosition(position);
		}

		// Clearing orderBy sends the first request without an order; displayCount 0 and the empty
		// loadedModels start paging from scratch.
		orderBy = "";
		partIndex = 0;
		displayCount = 0;
		loadedModels.clear();
		loadOmissionData(playCode);

		// 选号区
		boolean isPoker3PlayCode = false;
		// Only poker3 codes 01 to 06 use the card grid for picking; initCoinList(true) clears
		// cards chosen under the previous code.
		if (AppUtils.isPoker3(gameModel.gameCode)) {
			if (PlayCodeUtil.isPoker3Play01(playCode)
					|| PlayCodeUtil.isPoker3Play02(playCode)
					|| PlayCodeUtil.isPoker3Play03(playCode)
					|| PlayCodeUtil.isPoker3Play04(playCode)
					|| PlayCodeUtil.isPoker3Play05(playCode)
					|| PlayCodeUtil.isPoker3Play06(playCode)) {
				isPoker3PlayCode = true;
			}

			if (isPoker3PlayCode) {
				initCoinList(true);
				chooseLayout.setVisibility(View.VISIBLE);
				submitText.setVisibility(View.VISIBLE);
				arrowImages[0].setVisibility(View.VISIBLE);
			} else {
				chooseLayout.setVisibility(View.GONE);
				arrowImages[0].setVisibility(View.GONE);
				submitText.setVisibility(View.GONE);
			}
		} else if (AppUtils.is11xuan5Game(gameModel.gameCode)
				|| AppUtils.isKlsf(gameModel.gameCode)) {
			// 重置
			int itemType = -1;
			partCount = -1;
			selectedPartCount = -1;
			hasExtraPart = false;

			if (AppUtils.is11xuan5Game(gameModel.gameCode)) {
				partCount = 3;
				itemType = 11;
				if (PlayCodeUtil.isPrimaryPlayCode(playCode)
						|| PlayCodeUtil.isPrimary11(playCode)
						|| PlayCodeUtil.isPrimary12(playCode)) {
					selectedPartCount = 1;
				} else if (PlayCodeUtil.isPrimary09(playCode)) {
					selectedPartCount = 2;
					hasExtraPart = true;
				} else if (PlayCodeUtil.isPrimary10(playCode)) {
					selectedPartCount = 3;
					hasExtraPart = true;
				}
			} else if (AppUtils.isKlsf(gameModel.gameCode)) {
				itemType = 20;
				partCount = 3;
				if (PlayCodeUtil.isPickTwoGroup(playCode)
						|| PlayCodeUtil.isPickThreeGroup(playCode)
						|| PlayCodeUtil.isPickAnyTwo(playCode)
						|| PlayCodeUtil.isPickAnyThree(playCode)
						|| PlayCodeUtil.isPickAnyFour(playCode)
						|| PlayCodeUtil.isPickAnyFive(playCode)) {
					selectedPartCount = 1;
				} else if (PlayCodeUtil.isPickTwoStraight(playCode)) {
					selectedPartCount = 2;
					hasExtraPart = true;
				} else if (PlayCodeUtil.isPickThreeStraight(playCode)) {
					selectedPartCount = 3;
					hasExtraPart = true;
				}
			}

			if (selectedPartCount > 0) {
				chooseLayout.setVisibility(View.VISIBLE);
				arrowImages[0].setVisibility(View.VISIBLE);

				// 个数选号区
				if (chooseView == null || chooseView.getItemCount() <= 0) {
					chooseView = new BuyChoosePartView(context, partCount);
					for (int i = 0; i < partCount; i++) {
						chooseView.getItem(i).setBalls(itemType, false, 3, null);
						chooseView.getItem(i).setTexts("", "");
						if (i == partCount - 1) {
							chooseView.getItem(i).getBallChooseView().setOtherButton("查遗漏");
						}
						chooseView.getItem(i).getBallChooseView().setChooseListener(new BallChooseFilterListener(this, i));
					}
				}

				// 显示的Item从右边起显示
				for (int i = partCount - 1; i >= 0; i--) {
					chooseView.getItem(i).getBallChooseView().clearSelection();
					chooseView.getItem(i).setTexts("", "");

					chooseView.getItem(i).setIconVisibility(
							(i != partCount - 1) && i >= partCount - selectedPartCount ? View.VISIBLE : View.GONE);
					chooseView.getItem(i).setVisibility(
							i >= partCount - selectedPartCount ? View.VISIBLE
									: View.GONE);
				}

				// The container receives chooseView only once; later calls reuse the attached
				// view.
				if (chooseContainer.getChildCount() <= 0) {
					chooseContainer.addView(chooseView);
				}
			} else {
				chooseLayout.setVisibility(View.GONE);
				arrowImages[0].setVisibility(View.GONE);
			}
		}

		// Tab区
		tabView.emptyData();
		tabItems = null;
		if (AppUtils.is11xuan5Game(gameModel.gameCode)) {
			if (PlayCodeUtil.isPrimary02(playCode)) {
				tabItems = new String[] { "二码", "三码", "四码" };
			} else if (PlayCodeUtil.isPrimary03(playCode)) {
				tabItems = new String[] { "三码", "四码", "五码" };
			} else if (PlayCodeUtil.isPrimary04(playCode)) {
				tabItems = new String[] { "四码", "五码", "六码", "七码" };
			} else if (PlayCodeUtil.isPrimary05(playCode)) {
				tabItems = new String[] { "五码", "六码", "七码", "八码", "九码" };
			} else if (PlayCodeUtil.isPrimary06(playCode)) {
				tabItems = new String[] { "六码", "七码", "八码", "九码" };
			} else if (PlayCodeUtil.isPrimary07(playCode)) {
				tabItems = new String[] { "七码", "八码", "九码" };
			}
		} else if (AppUtils.isK3Game(gameModel.gameCode)) {
			// 快三
			if (PlayCodeUtil.isSumPlay(playCode)) {
				tabItems = new String[] { "和值", "和尾", "和值段" };
			} else if (PlayCodeUtil.isPlayCode08(playCode)) {
				tabItems = new String[] { "二码", "三码" };
			} else if (PlayCodeUtil.isPlayCode05(playCode)) {
				tabItems = new String[] { "三码", "四码", "五码" };
			} else if (PlayCodeUtil.isPlayCode07(playCode)) {
				tabItems = new String[] { "复选", "二码复式" };
			}
		} else if (!AppUtils.isKlsf(gameModel.gameCode)
				&& AppUtils.isPoker3(gameModel.gameCode)) {
			if (PlayCodeUtil.isPoker3Play01(playCode)) {
				tabItems = new String[] { "一码", "二码", "三码" };
			} else if (PlayCodeUtil.isPoker3Play02(playCode)) {
				tabItems = new String[] { "二码", "三码", "四码" };
			} else if (PlayCodeUtil.isPoker3Play03(playCode)) {
				tabItems = new String[] { "三码", "四码", "五码" };
			} else if (PlayCodeUtil.isPoker3Play04(playCode)) {
				tabItems = new String[] { "四码", "五码", "六码" };
			} else if (PlayCodeUtil.isPoker3Play05(playCode)) {
				tabItems = new String[] { "五码", "六码", "七码" };
			} else if (PlayCodeUtil.isPoker3Play06(playCode)) {
				tabItems = new String[] { "六码", "七码", "八码" };
			}
		}

		// Selecting tab 0 matches partIndex, which was reset to 0 above.
		if (TextUtil.isEmptyArray(tabItems)) {
			tabView.setVisibility(View.GONE);
		} else {
			tabView.setVisibility(View.VISIBLE);
			tabView.setData(tabItems);
			tabView.setSelected(0);
		}
	}

	// 将已选中的号码拼接后通过广播发送出去
	void sendChosenNumbers(String chosenPlayCode) {
		// With no selected rows nothing is broadcast.
		ArrayList<String> list = omissionAdapter.getSelectedCodes();
		if (list.size() > 0) {
			String number = "";
			String playCodes = "";
			String separator = ",";
			if (AppUtils.isK3Game(gameModel.gameCode)) {
				if (PlayCodeUtil.isSumPlay(playCode)) {
					// 和值 sends the values as they are; for example "3","4" become "3,4".
					if ("和值".equals(tabItems[partIndex])) {
						for (int i = 0; i < list.size(); i++) {
							number = number + "," + list.get(i);
						}
						separator = ",";
					} else if ("和尾".equals(tabItems[partIndex])) {
						number = "";
						for (int i = 0; i < list.size(); i++) {
							Integer value = Integer.valueOf(list.get(i));
							if (value.intValue() == 0 || value.intValue() == 1
									|| value.intValue() == 2) {
								number = number + ",1" + value;
							} else if (value.intValue() == 9) {
								number = number + "," + value;
							} else {
								number = number + "," + value + ",1" + value;
							}
						}
						separator = ",";
					} else if ("和值段".equals(tabItems[partIndex])) {
						number = "";
						for (int i = 0; i < list.size(); i++) {
							String[] range = list.get(i).split("-");
							for (int value = Integer.valueOf(range[0]); value <= Integer
									.valueOf(range[1]).intValue(); value++) {
								number = number + "," + value;
							}
						}
						separator = ",";
					} else {
						number = "";
					}
				} else if (PlayCodeUtil.isPlayCode08(playCode)
						|| PlayCodeUtil.isPlayCode05(playCode)) {
					number = "";
					playCodes = "";
					for (int i = 0; i < list.size(); i++) {
						String item = number + "|";
						playCodes = playCodes + "|" + playCode;
						for (char ch : list.get(i).toCharArray()) {
							item = item + ch + ",";
						}
						number = item.substring(0, item.length() - 1);
					}
					separator = ",";
				} else if (PlayCodeUtil.isPlayCode02(playCode)
						|| PlayCodeUtil.isPlayCode06(playCode)) {
					number = "";
					for (int i = 0; i < list.size(); i++) {
						String item = list.get(i);
						number = number + "|" + item.substring(0, 1) + ","
								+ item.substring(1, 2) + "," + item.substring(2);
						playCodes = playCodes + "|" + playCode;
					}
					separator = "|";
				} else if (PlayCodeUtil.isPlayCode07(playCode)) {
					separator = "|";
					if ("复选".equals(tabItems[partIndex])) {
						for (int i = 0; i < list.size(); i++) {
							number = number + "|" + list.get(i).substring(0, 1);
							playCodes = playCodes + "|" + playCode;
						}
						separator = "|";
					} else if ("二码复式".equals(tabItems[partIndex])) {
						for (int i = 0; i < list.size(); i++) {
							String item = number + "|";
							playCodes = playCodes + "|" + playCode;
							for (char ch : list.get(i).toCharArray()) {
								item = item + ch + ",";
							}
							number = item.substring(0, item.length() - 1);
						}
						separator = "|";
					} else {
						number = "";
					}
				} else if (PlayCodeUtil.isPlayCode03(playCode)
						|| PlayCodeUtil.isPlayCode04(playCode)) {
					playCodes = "";
					number = "";
					for (int i = 0; i < list.size(); i++) {
						// Entries containing "111" send "A,A,A" under the current playCode.
						// Entries containing "123" send "A,B,C" under the first code from
						// getDefaultPlayCodes. Entries matching neither add nothing.
						if (list.get(i).contains("111")) {
							number = number + "|A,A,A";
							playCodes = playCodes + "|" + playCode;
						} else if (list.get(i).contains("123")) {
							number = number + "|A,B,C";
							playCodes = playCodes + "|"
									+ PlayCodeUtil.getDefaultPlayCodes(gameModel.gameCode)[0];
						}
					}
					separator = "|";
				} else {
					number = "";
				}
			} else if (AppUtils.isPoker3(gameModel.gameCode)) {
				// Play09 entries send only their part before the first comma; other poker codes
				// send two-digit values, so "7" adds ",07" and "12" adds ",12".
				if (PlayCodeUtil.isPoker3Play09(playCode)) {
					for (int i = 0; i < list.size(); i++) {
						number = number + "," + list.get(i).split(",")[0];
					}
					separator = ",";
				} else {
					number = "";
					for (int i = 0; i < list.size(); i++) {
						Integer value = Integer.valueOf(list.get(i));
						number = value.intValue() < 10 ? number + ",0" + value
								: number + "," + value;
					}
					separator = ",";
				}
			} else if (AppUtils.is11xuan5Game(gameModel.gameCode)
					|| AppUtils.isKlsf(gameModel.gameCode)) {
				// Each chosen entry is paired with chosenPlayCode, so number and playCodes stay
				// aligned item by item.
				for (int i = 0; i < list.size(); i++) {
					number = number + "|" + list.get(i);
					playCodes = playCodes + "|" + chosenPlayCode;
				}
				separator = "|";
			} else {
				number = "";
			}

			// Drops the leading separator; when no per-entry codes were built, the single current
			// playCode is sent instead.
			if (TextUtil.isNotBlank(number)) {
				number = number.substring(separator.length());
				playCodes = TextUtil.isNotBlank(playCodes) ? playCodes
						.substring(separator.length()) : playCode;
			}

			// The broadcast needs the permission, and this activity's own receiver reacts only to
			// "actionSearchForAllOmission", so this "actionallomission" message is not handled
			// here.
			Intent intent = new Intent("com.brarevio.lottery.msg");
			intent.putExtra("action", "actionallomission");
			intent.putExtra("number", number);
			intent.putExtra("playcode", playCodes);
			context.sendBroadcast(intent, "com.brarevio.lottery.permission.MSG");
		}
	}

	/**
	 * Rebuilds the shown rows from omissionData.model.list. "new" with a blank orderBy sets
	 * orderBy to "1" and shows the first page, "nextPage" adds up to ten rows, and any other
	 * argument keeps displayCount. Nothing happens while the list is null.
	 */
	void refreshOmissionList(String orderbyStr) {
		if (omissionData.model.list != null) {
			boolean hasSort = false;
			// hasSort is true only for "new" while no order is set, so a "new" call with an order
			// already chosen keeps the current page size.
			if ("new".equals(orderbyStr) && TextUtil.isBlank(orderBy)) {
				hasSort = true;
			}
			orderBy = hasSort ? "1" : orderBy;

			// Each button shows up for its odd code, down for its even code and the neutral arrow
			// otherwise; for example orderBy "4" gives button 2 the down arrow and the rest the
			// neutral one.
			if ("1".equals(orderBy)) {
				sortBtn1.setCompoundDrawables(null, null, arrowUpDrawable, null);
			} else if ("2".equals(orderBy)) {
				sortBtn1.setCompoundDrawables(null, null, arrowDownDrawable,
						null);
			} else {
				sortBtn1.setCompoundDrawables(null, null, arrowDrawable, null);
			}

			if ("3".equals(orderBy)) {
				sortBtn2.setCompoundDrawables(null, null, arrowUpDrawable, null);
			} else if ("4".equals(orderBy)) {
				sortBtn2.setCompoundDrawables(null, null, arrowDownDrawable,
						null);
			} else {
				sortBtn2.setCompoundDrawables(null, null, arrowDrawable, null);
			}

			if ("5".equals(orderBy)) {
				sortBtn3.setCompoundDrawables(null, null, arrowUpDrawable, null);
			} else if ("6".equals(orderBy)) {
				sortBtn3.setCompoundDrawables(null, null, arrowDownDrawable,
						null);
			} else {
				sortBtn3.setCompoundDrawables(null, null, arrowDrawable, null);
			}

			if ("7".equals(orderBy)) {
				sortBtn4.setCompoundDrawables(null, null, arrowUpDrawable, null);
			} else if ("8".equals(orderBy)) {
				sortBtn4.setCompoundDrawables(null, null, arrowDownDrawable,
						null);
			} else {
				sortBtn4.setCompoundDrawables(null, null, arrowDrawable, null);
			}

			sortBtn1.setCompoundDrawablePadding(AppUtils.dpToPx(context, 2.0F));
			sortBtn2.setCompoundDrawablePadding(AppUtils.dpToPx(context, 2.0F));
			sortBtn3.setCompoundDrawablePadding(AppUtils.dpToPx(context, 2.0F));
			sortBtn4.setCompoundDrawablePadding(AppUtils.dpToPx(context, 2.0F));

			// The footer stays hidden until it is known that more rows remain.
			loadMoreView.toggleVisible(false);

			// When the list is not paged (isSortable false) every row is shown, otherwise at most
			// 10; a 37-row list shows 10 and a 6-row list shows 6.
			if (hasSort) {
				if (!isSortable()) {
					// 不分页时显示全部
					displayCount = omissionData.model.list.size();
				} else {
					displayCount = omissionData.model.list.size() > 10 ? 10
							: omissionData.model.list.size();
				}
			} else if ("nextPage".equals(orderbyStr)) {
				// Adds the smaller of ten and the rows left; with 37 rows and displayCount 30, 7
				// remain and displayCount becomes 37.
				displayCount += omissionData.model.list.size() - displayCount < 10 ? (omissionData.model.list
						.size() - displayCount) : 10;
			}

			// Sorting happens after the page size is set, so a new order keeps the same number of
			// rows but may change which rows they are.
			if (TextUtil.isNotBlank(orderBy)) {
				Collections.sort(omissionData.model.list,
						new ModelComparator(this));
			}

			// 状态选号行顶置：设置codeSelectModel
			for (AllOmissionModel m : omissionData.model.list) {
				// Both flags are reset on every pass, so rows no longer in selectedCodes lose
				// their mark and every expanded chart is closed.
				m.codeSelectedModel = false;
				m.showChart = false;
				for (String p : selectedCodes) {
					if (m.c.equals(p)) {
						m.codeSelectedModel = true;
						break;
					}
				}
			}

			visibleModels.clear();
			if (loadedModels != null && loadedModels.size() > 0) {
				visibleModels.addAll(loadedModels);
			}
			// Requires displayCount not to exceed the list size, or get(i) throws.
			for (int i = 0; i < displayCount; i++) {
				visibleModels.add(omissionData.model.list.get(i));
			}

			// 扑克额外处理
			if (AppUtils.isPoker3(gameModel.gameCode)) {
				// Play09 rows are formatted with the fixed code "poker3-01-01"; every other poker
				// code uses the current playCode.
				if (PlayCodeUtil.isPoker3Play09(playCode)) {
					for (AllOmissionModel m : visibleModels) {
						m.setDisplayStr(AppUtils.formatPokerNumbers(
								"poker3-01-01", m.c));
					}

				} else {
					for (AllOmissionModel m : visibleModels) {
						m.setDisplayStr(AppUtils.formatPokerNumbers(playCode,
								m.c));
					}
				}
			}

			// The footer is added at most once and removed when every row is shown; when it is
			// shown it is reset to the not-loading state.
			if (visibleModels.size() < omissionData.model.list.size()) {
				if (omissionListView.getFooterViewsCount() <= 0) {
					omissionListView.addFooterView(loadMoreView);
				}
				loadMoreView.toggleVisible(true);
				loadMoreView.setLoading(false);
			} else {
				if (omissionListView.getFooterViewsCount() > 0) {
					omissionListView.removeFooterView(loadMoreView);
				}
			}

			// On a first-page load the first paged row, placed after loadedModels, opens its chart
			// when it has recent10 data and isFirstShowAll allows it, and the preference is then
			// stored.
			if (hasSort) {
				int firstIndex = loadedModels != null ? loadedModels.size() : 0;
				if (visibleModels.size() > firstIndex
						&& visibleModels.get(firstIndex).recent10 != null // 有走势
						&& AppUtils.isFirstShowAll(context))
				{
					visibleModels.get(firstIndex).showChart = true;
					AppUtils.putPreference(context, "cache_first_auto_show_all_omission_chart", "1");
				}
			}

			// 获取最大的 当前遗漏  最大的 平均遗漏
			int maxCurrent = -1;
			// maxCurrent starts at -1 and maxAcg at "0.00", so an empty list passes -1 and "0.00";
			// a percent that fails to parse is skipped, so "1.25", "abc" and "3.50" give "3.50".
			String maxAcg = "0.00";
			for (AllOmissionModel model : omissionData.model.list) {
				if (model.curo > maxCurrent) {
					maxCurrent = model.curo;
				}

				try {
					if (TextUtil.isNotBlank(model.percent)
							&& Float.parseFloat(model.percent) > Float
							.parseFloat(maxAcg)) {
						maxAcg = model.percent;
					}
				} catch (Exception e) {
				}
			}

			omissionAdapter.setSelection(maxCurrent, maxAcg);
			omissionList.clear();
			omissionList.addAll(visibleModels);
			omissionAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * reset true clears every card's isChoose and refreshes the grid, which needs the list and
	 * coinAdapter that ViewInit built. reset false builds the 13 cards, pairing labels A..K with
	 * bet numbers 01..13 by index, so "J" bets "11".
	 */
	void initCoinList(boolean reset) {
		if (reset) {
			for (CoinViewModel m : coinViewModels) {
				m.isChoose = false;
			}
			coinAdapter.notifyDataSetChanged();
			return;
		}

		coinViewModels = new ArrayList<CoinViewModel>();

		String num[] = new String[] { "A", "2", "3", "4", "5", "6", "7", "8",
				"9", "10", "J", "Q", "K" };
		String betNum[] = new String[] { "01", "02", "03", "04", "05", "06",
				"07", "08", "09", "10", "11", "12", "13" };

		for (int i = 0; i < num.length; i++) {
			CoinViewModel m = new CoinViewModel();
			m.num = num[i];
			m.data = "";
			m.betNum = betNum[i];
			coinViewModels.add(m);
		}
	}

	// 倒计时减一并刷新显示，返回 true 表示倒计时已结束
	private boolean updateCountdown() {
		boolean finished = true;
		countdownSeconds -= 1;
		if (gameModel.st == 4) {
			if (countdownSeconds > 0) {
				finished = false;
			}
			if (!AppUtils.isPoker3(gameModel.gameCode)
					&& !AppUtils.isK3Game(gameModel.gameCode)) {
				statusText.setText(Html.fromHtml("<font color=\"#d24c0a\">"
						+ context.getResources().getString(R.string.status_paused) + "</font>"));
			} else {
				statusText.setText(Html.fromHtml(context.getResources()
						.getString(R.string.status_paused)));
			}
			countdownText.setText("");
		} else if (countdownSeconds <= 0) {
			if (TextUtil.isNotBlank(countdownText.getText().toString())) {
				countdownText.setText("已截止");
			}
		} else {
			countdownText.setText(Html.fromHtml(TimeUtil
					.formatRemainTime(countdownSeconds).replace("小时", ":")
					.replace("分", ":").replace("秒", "")));
			finished = false;
		}
		return finished;
	}

	/**
	 * Sends one omission request for playCode with the current tab, order and a page size of 50;
	 * when PoallModelFactory returns null for the code, no request is made.
	 */
	final void loadOmissionData(String playCode) {
		HashMap<String, String> hash = new HashMap<String, String>();
		PoallModel poallModel = PoallModelFactory.createPoallModel(playCode);
		if (poallModel == null) {
			return;
		}
		hash.put("gameName", gameModel.gameCode);
		hash.put("pc", poallModel.pc + "");
		// For K3 play07, the second tab (二码复式) reads list index 2 instead of 1; every other case
		// reads list[partIndex].
		if (AppUtils.isK3Game(gameModel.gameCode)
				&& PlayCodeUtil.isPlayCode07(playCode) && partIndex == 1) {
			hash.put("po", poallModel.list[partIndex + 1] + "");
		} else {
			hash.put("po", poallModel.list[partIndex] + "");
		}
		hash.put("size", "50");
		hash.put("orderby", orderBy);

		// The response callback gets the play code that was requested, not the field, which can
		// change before the reply arrives.
		doAsync(new LoadingStartCallback(this), new AllOmissionDataRequest(
				this, hash), new AllOmissionResponseCallback(this, playCode));
	}

	// 至少间隔5秒才重新请求当前期信息
	void refreshCurrentGameData() {
		// The timestamp is taken before the request, so calls at 0 ms and 3000 ms send one request
		// and a call at 5000 ms sends another.
		if (System.currentTimeMillis() - lastRequestTime >= 5000) {
			lastRequestTime = System.currentTimeMillis();
			loadingFlag = true;
			HashMap<String, String> hash = new HashMap<String, String>();
			hash.put("type", gameModel.gameCode);
			doAsync(new RequestStartCallback(this), new ChartDataRequest(this,
					hash), new CurrentGameResponseCallback(this));
		}
	}

	/**
	 * Checks that the user picked exactly the number of balls or cards the current code and tab
	 * need, copies the adapter's selected rows into selectedCodes, requests omission data for the
	 * picked numbers joined with commas, and clears the ball picks. A wrong count shows a toast
	 * and sends nothing.
	 */
	final void searchOmission() {
		ArrayList<String> num = new ArrayList<String>();
		int selectCount = -1;
		// 选号区选中判断
		if (AppUtils.isPoker3(gameModel.gameCode)) {
			if (PlayCodeUtil.isPoker3Play01(playCode) && partIndex == 0) {

				selectCount = 1;
			} else if ((PlayCodeUtil.isPoker3Play01(playCode) && partIndex == 1)
					|| (PlayCodeUtil.isPoker3Play02(playCode) && partIndex == 0)) {
				selectCount = 2;
			} else if ((PlayCodeUtil.isPoker3Play01(playCode) && partIndex == 2)
					|| (PlayCodeUtil.isPoker3Play02(playCode) && partIndex == 1)
					|| (PlayCodeUtil.isPoker3Play03(playCode) && partIndex == 0)) {
				selectCount = 3;
			} else if ((PlayCodeUtil.isPoker3Play02(playCode) && partIndex == 2)
					|| (PlayCodeUtil.isPoker3Play03(playCode) && partIndex == 1)
					|| (PlayCodeUtil.isPoker3Play04(playCode) && partIndex == 0)) {
				selectCount = 4;
			} else if ((PlayCodeUtil.isPoker3Play03(playCode) && partIndex == 2)
					|| (PlayCodeUtil.isPoker3Play04(playCode) && partIndex == 1)
					|| (PlayCodeUtil.isPoker3Play05(playCode) && partIndex == 0)) {
				selectCount = 5;
			} else if ((PlayCodeUtil.isPoker3Play04(playCode) && partIndex == 2)
					|| (PlayCodeUtil.isPoker3Play05(playCode) && partIndex == 1)
					|| (PlayCodeUtil.isPoker3Play06(playCode) && partIndex == 0)) {
				selectCount = 6;
			} else if ((PlayCodeUtil.isPoker3Play05(playCode) && partIndex == 2)
					|| (PlayCodeUtil.isPoker3Play06(playCode) && partIndex == 1)) {
				selectCount = 7;
			} else if ((PlayCodeUtil.isPoker3Play06(playCode) && partIndex == 2)) {
				selectCount = 8;
			}

			if (selectCount <= 0) {
				return;
			}

			int selectedLength = 0;
			for (CoinViewModel m : coinViewModels) {
				if (m.isChoose) {
					selectedLength++;
					num.add(m.betNum);
				}
			}

			if (selectedLength != selectCount) {
				AppUtils.showCenterToast(context, "需选" + selectCount + "个号码");
				return;
			}

		} else if ((AppUtils.is11xuan5Game(gameModel.gameCode)
				|| AppUtils.isKlsf(gameModel.gameCode)) && chooseView != null) {
			// Two-position codes need exactly one ball in each of the two rightmost parts;
			// three-position codes need one in each of the three.
			if (PlayCodeUtil.isPickTwoStraight(playCode)
					|| PlayCodeUtil.isPrimary09(playCode)) {
				// 后两位各需选1个号码
				if (chooseView.getItem(partCount - 1).getBallChooseView().getSelectedTexts().size() != 1
						|| chooseView.getItem(partCount - 2).getBallChooseView().getSelectedTexts().size() != 1) {
					AppUtils.showCenterToast(context, "每位需选1个号码");
					return;
				}
			} else if (PlayCodeUtil.isPickThreeStraight(playCode)
					|| PlayCodeUtil.isPrimary10(playCode)) {
				// 三位各需选1个号码
				if (chooseView.getItem(partCount - 1).getBallChooseView().getSelectedTexts().size() != 1
						|| chooseView.getItem(partCount - 2).getBallChooseView().getSelectedTexts().size() != 1
						|| chooseView.getItem(partCount - 3).getBallChooseView().getSelectedTexts().size() != 1) {
					AppUtils.showCenterToast(context, "每位需选1个号码");
					return;
				}
			} else {
				// 只有一位选号，需选够指定个数
				int selected = 0;
				// For Primary02 to Primary07 the count is the code number plus partIndex, matching
				// the tab labels; for example Primary04 on tab 1 (五码) needs 5, Primary08 always 8,
				// Primary11 2 and Primary12 3.
				if (PlayCodeUtil.isPickTwoGroup(playCode)
						|| PlayCodeUtil.isPickAnyTwo(playCode)
						|| (PlayCodeUtil.isPrimary02(playCode) && partIndex == 0)
						|| PlayCodeUtil.isPrimary11(playCode)) {
					selected = 2;
				} else if (PlayCodeUtil.isPickThreeGroup(playCode)
						|| PlayCodeUtil.isPickAnyThree(playCode)
						|| (PlayCodeUtil.isPrimary02(playCode) && partIndex == 1)
						|| (PlayCodeUtil.isPrimary03(playCode) && partIndex == 0)
						|| PlayCodeUtil.isPrimary12(playCode)) {
					selected = 3;
				} else if (PlayCodeUtil.isPickAnyFour(playCode)
						|| (PlayCodeUtil.isPrimary02(playCode) && partIndex == 2)
						|| (PlayCodeUtil.isPrimary03(playCode) && partIndex == 1)
						|| (PlayCodeUtil.isPrimary04(playCode) && partIndex == 0)) {
					selected = 4;
				} else if (PlayCodeUtil.isPickAnyFive(playCode)
						|| (PlayCodeUtil.isPrimary03(playCode) && partIndex == 2)
						|| (PlayCodeUtil.isPrimary04(playCode) && partIndex == 1)
						|| (PlayCodeUtil.isPrimary05(playCode) && partIndex == 0)) {
					selected = 5;
				} else if ((PlayCodeUtil.isPrimary04(playCode) && partIndex == 2)
						|| (PlayCodeUtil.isPrimary05(playCode) && partIndex == 1)
						|| (PlayCodeUtil.isPrimary06(playCode) && partIndex == 0)) {
					selected = 6;
				} else if ((PlayCodeUtil.isPrimary04(playCode) && partIndex == 3)
						|| (PlayCodeUtil.isPrimary05(playCode) && partIndex == 2)
						|| (PlayCodeUtil.isPrimary06(playCode) && partIndex == 1)
						|| (PlayCodeUtil.isPrimary07(playCode) && partIndex == 0)) {
					selected = 7;
				} else if ((PlayCodeUtil.isPrimary05(playCode) && partIndex == 3)
						|| (PlayCodeUtil.isPrimary06(playCode) && partIndex == 2)
						|| (PlayCodeUtil.isPrimary07(playCode) && partIndex == 1)
						|| PlayCodeUtil.isPrimary08(playCode)) {
					selected = 8;
				} else if ((PlayCodeUtil.isPrimary05(playCode) && partIndex == 4)
						|| (PlayCodeUtil.isPrimary06(playCode) && partIndex == 3)
						|| (PlayCodeUtil.isPrimary07(playCode) && partIndex == 2)) {
					selected = 9;
				}

				// A code or tab outside this table returns without a toast or request.
				if (selected <= 0) {
					return;
				}

				// Single-set codes keep their balls in the rightmost part only.
				if (chooseView.getItem(partCount - 1).getBallChooseView().getSelectedTexts().size() != selected) {
					AppUtils.showCenterToast(context, "需选" + selected + "个号码");
					return;
				}
			}

			// 所有需要选择的号码的List
			for (int i = partCount - selectedPartCount; i < partCount; i++) {
				num.addAll(chooseView.getItem(i).getBallChooseView().getSelectedTexts());
			}
		}

		selectedCodes.clear();
		selectedCodes.addAll(omissionAdapter.getSelectedCodes());

		// An empty pick list (games with no choose area) sends no request and keeps the ball
		// picks.
		if (num.size() > 0) {
			// For example picks "01", "05" and "09" give text "01,05,09".
			String c = TextUtil.joinWithSeparator(
					num.toArray(new String[num.size()]), ",");

			HashMap<String, String> hash = new HashMap<String, String>();
			PoallModel poallModel = PoallModelFactory.createPoallModel(playCode);
			if (poallModel != null) {
				hash.put("gameName", gameModel.gameCode);
				hash.put("pc", poallModel.pc + "");
				// Unlike loadOmissionData, this always uses list[partIndex] with no K3 play07
				// adjustment.
				hash.put("po", poallModel.list[partIndex] + "");
				hash.put("text", c);

				searchResultData = null;
				doAsync(new ProgressStartCallback(this),
						new OmissionDataRequest(this, hash), new AllOmissionResponseHandler(this));
			}

			// Ball picks are cleared once numbers were collected, even if no request was built;
			// poker card picks are not touched here.
			if (chooseView != null) {
				for (int i = 0; i < chooseView.getItemCount(); i++) {
					chooseView.getItem(i).getBallChooseView().clearSelection();
				}
			}
		}
	}

	/**
	 * 是否由服务端排序并分页，否则在本地排序且显示全部
	 */
	private boolean isSortable() {
		boolean result = false;

		if (!AppUtils.isK3Game(gameModel.gameCode)
				&& !(AppUtils.is11xuan5Game(gameModel.gameCode) && PlayCodeUtil
						.isPrimary01(playCode))) {
			if (AppUtils.isKlsf(gameModel.gameCode)) {
				if (PlayCodeUtil.isPickOneRed(playCode)
						|| PlayCodeUtil.isPickOneNumber(playCode)) {
					return result;
				}
			} else if (AppUtils.isPoker3(gameModel.gameCode)) {
				if ("poker3-12-01".equals(playCode)
						|| "poker3-12-02".equals(playCode)) {
					return result;
				} else if ("poker3-11-01".equals(playCode)
						|| "poker3-11-02".equals(playCode)) {
					return result;
				} else if ("poker3-10-01".equals(playCode)
						|| "poker3-10-02".equals(playCode)
						|| PlayCodeUtil.isPoker3Play09(playCode)) {
					return result;
				} else if ("poker3-07-01".equals(playCode)
						|| "poker3-07-02".equals(playCode)) {
					return result;
				} else if ("poker3-08-01".equals(playCode)
						|| "poker3-08-02".equals(playCode)) {
					return result;
				}
			}

			result = true;
		}

		return result;
	}

	/**
	 * Picks colors and sort arrows for poker3, K3 or the default look and applies them to the
	 * header, list and top view. setCompoundDrawables draws with each drawable's bounds, so every
	 * arrow gets 6 by 12 dp scaled by density; a density of 2 gives 12 by 24 px. ViewInit runs it
	 * before the first selectPlayCode.
	 */
	private void applyTheme() {
		if (AppUtils.isPoker3(gameModel.gameCode)) {
			backgroundRes = R.color.num_poker_chart_odd;
			textColorRes = R.color.num_poker_text;
			countdownColorRes = R.color.num_poker_new;
			arrowBackgroundRes = R.color.num_poker_line;

			arrowDrawable = context.getResources().getDrawable(
					R.drawable.omission_sort_arrow_poker);
			arrowDrawable.setBounds(0, 0, (int) (6 * AppUtils.getDensity(context)), (int) (12 * AppUtils.getDensity(context)));

			arrowUpDrawable = context.getResources().getDrawable(
					R.drawable.omission_sort_arrow_up_poker);
			arrowUpDrawable.setBounds(0, 0, (int) (6 * AppUtils.getDensity(context)), (int) (12 * AppUtils.getDensity(context)));

			arrowDownDrawable = context.getResources().getDrawable(
					R.drawable.omission_sort_arrow_down_poker);
			arrowDownDrawable.setBounds(0, 0, (int) (6 * AppUtils.getDensity(context)), (int) (12 * AppUtils.getDensity(context)));
		} else if (AppUtils.isK3Game(gameModel.gameCode)) {
			backgroundRes = R.color.num_k3_chart_odd;
			textColorRes = R.color.num_k3_head_text;
			countdownColorRes = R.color.num_k3_new;
			arrowBackgroundRes = R.color.num_k3_line;

			arrowDrawable = context.getResources().getDrawable(
					R.drawable.omission_sort_arrow_k3);
			arrowDrawable.setBounds(0, 0, (int) (6 * AppUtils.getDensity(context)), (int) (12 * AppUtils.getDensity(context)));

			arrowUpDrawable = context.getResources().getDrawable(
					R.drawable.omission_sort_arrow_up_k3);
			arrowUpDrawable.setBounds(0, 0, (int) (6 * AppUtils.getDensity(context)), (int) (12 * AppUtils.getDensity(context)));

			arrowDownDrawable = context.getResources().getDrawable(
					R.drawable.omission_sort_arrow_down_k3);
			arrowDownDrawable.setBounds(0, 0, (int) (6 * AppUtils.getDensity(context)), (int) (12 * AppUtils.getDensity(context)));
		} else {
			// 默认样式
			backgroundRes = R.color.num_omission_bg;
			textColorRes = R.color.num_gray_text;
			countdownColorRes = R.color.num_black_text;
			arrowBackgroundRes = R.color.num_grid_line;

			arrowDrawable = context.getResources().getDrawable(
					R.drawable.omission_sort_arrow);
			arrowDrawable.setBounds(0, 0, (int) (6 * AppUtils.getDensity(context)), (int) (12 * AppUtils.getDensity(context)));

			arrowUpDrawable = context.getResources().getDrawable(
					R.drawable.omission_sort_arrow_up);
			arrowUpDrawable.setBounds(0, 0, (int) (6 * AppUtils.getDensity(context)), (int) (12 * AppUtils.getDensity(context)));

			arrowDownDrawable = context.getResources().getDrawable(
					R.drawable.omission_sort_arrow_down);
			arrowDownDrawable.setBounds(0, 0, (int) (6 * AppUtils.getDensity(context)), (int) (12 * AppUtils.getDensity(context)));
		}

		rootLayout.setBackgroundResource(backgroundRes);
		filterLayout.setBackgroundResource(backgroundRes);
		omissionListView.setBackgroundResource(backgroundRes);
		statusText.setTextColor(context.getResources().getColor(textColorRes));
		countdownText.setTextColor(context.getResources().getColor(
				countdownColorRes));

		sortBtn1.setTextColor(context.getResources().getColor(textColorRes));
		sortBtn2.setTextColor(context.getResources().getColor(textColorRes));
		sortBtn3.setTextColor(context.getResources().getColor(textColorRes));
		sortBtn4.setTextColor(context.getResources().getColor(textColorRes));
		headerText.setTextColor(context.getResources().getColor(textColorRes));

		// Covers all seven entries of arrowImages, so ViewInit must fill each one before this
		// runs.
		for (ImageView arrowView : arrowImages) {
			arrowView.setBackgroundResource(arrowBackgroundRes);
		}

		if (AppUtils.isK3Game(gameModel.gameCode)) {
			topView.setTheme("chartKuai3");
			tabView.changeTheme4AllOmission("chartKuai3");
			chartLayout.setBackgroundResource(R.drawable.buy_picker_bg_k3);
			headerLayout.setBackgroundResource(R.drawable.omission_header_bg_poker);
		} else if (AppUtils.isPoker3(gameModel.gameCode)) {
			topView.setTheme("chartKlpk3");
			tabView.changeTheme4AllOmission("chartKlpk3");
			chartLayout.setBackgroundResource(R.drawable.buy_picker_bg_poker);
			headerLayout.setBackgroundResource(R.drawable.omission_header_bg_k3);
			loadMoreView.setTheme("chartKlpk3");
		} else {
			topView.setTheme("trendchart");
			tabView.changeTheme4AllOmission("trendchart");
		}

		topView.setLeftButton("", context.getResources().getDrawable(
				R.drawable.trend_back_arrow_light));
	}

	// ===================================================================

	@Override
	protected void AppInit() {
		// The receiver is registered with the permission, so only senders holding it reach
		// searchOmission; a failure to register is swallowed.
		setContentView(R.layout.activity_trend_charts_all_omission);

		// 注册Receiver
		if (updateReceiver == null) {
			try {
				updateReceiver = new UpdateReceiver(this);
				// 创建一个intentFilter对象
				IntentFilter filter = new IntentFilter();
				// 给filter添加动作
				filter.addAction("com.brarevio.lottery.msg");
				// 使用registReceiver方法注册我们自定义的广播接收者
				registerReceiver(updateReceiver, filter, "com.brarevio.lottery.permission.MSG", null);
			} catch (Exception e) {
			}
		}

		// gameModel comes from the application's game map by gamecode; code below dereferences it
		// without a check, so the intent must carry a known gamecode.
		Intent i = getIntent(); 
		if (i != null) {
			Bundle bundle = i.getExtras();
			if (bundle != null) {
				gameModel = CbbApplication.gameModels.get(bundle.getString("gamecode"));
				playCode = bundle.getString("playcode");
			}
		}

		// ViewInit matches the list against this normalized code when choosing the default
		// position.
		playCode = PlayCodeUtil.normalizeDanCode(gameModel.gameCode, playCode);
		showAnim = AnimationUtils.loadAnimation(context, R.anim.slide_down_in);
		hideAnim = AnimationUtils.loadAnimation(context, R.anim.slide_up_out);
	}

	@Override
	protected void onResume() {
		super.onResume();
		isVisibilityScreen = true;
	}

	@Override
	protected void onPause() {
		isVisibilityScreen = false;
		super.onPause();
	}

	@Override
	protected void DataInit() {
		// RefreshTask runs immediately and then every 1000 ms on the timer thread until Destroy
		// cancels the timer.
		timer = new Timer();
		timer.schedule(new RefreshTask(this), 0, 1000);
	}

	@Override
	protected void Destroy() {
		// Unregisters the receiver and stops the timer; any exception is logged rather than
		// rethrown.
		try {
			if (updateReceiver != null) {
				unregisterReceiver(updateReceiver);
			}
			if (timer != null) {
				timer.cancel();
				timer = null;
			}
			System.gc();
		} catch (Exception e) {
			Log.e("iws", "TrendChartsAllOmissionActivity Destroy e:" + e);
		}
	}

	@Override
	protected void ViewInit() {
		// The header layout is inflated on its own and added to the ListView as a header, so most
		// controls are looked up on headerView and scroll with the list; the top bar, list and
		// popup come from the activity layout.
		rootLayout = (RelativeLayout) findViewById(R.id.trendchart_omission_rootLayout);
		View headerView = LayoutInflater.from(context).inflate(
				R.layout.trend_all_omission_header, null, false);
		topView = (TopView) findViewById(R.id.trendchart_top);
		headerLayout = (LinearLayout) headerView.findViewById(R.id.trendchart_omission_header_layout);
		statusText = (TextView) headerView.findViewById(R.id.trendchart_omission_status_text);
		countdownText = (TextView) headerView.findViewById(R.id.trendchart_omission_countdown_text);
		tabView = (TabView) headerView.findViewById(R.id.trendchart_omission_tabview);

		chooseLayout = (LinearLayout) headerView.findViewById(R.id.trendchart_omission_choose_layout);
		chooseContainer = (FrameLayout) headerView.findViewById(R.id.trendchart_omission_choose_view);
		submitText = (TextView) headerView.findViewById(R.id.trendchart_omission_submit_text);
		filterLayout = (LinearLayout) headerView.findViewById(R.id.trendchart_omission_filter_layout);
		headerText = (TextView) headerView.findViewById(R.id.trendchart_omission_header_text);

		sortBtn1 = (TextView) headerView.findViewById(R.id.trendchart_omission_sort_btn1);
		sortBtn2 = (TextView) headerView.findViewById(R.id.trendchart_omission_sort_btn2);
		sortBtn3 = (TextView) headerView.findViewById(R.id.trendchart_omission_sort_btn3);
		sortBtn4 = (TextView) headerView.findViewById(R.id.trendchart_omission_sort_btn4);

		coinGrid = (NoScrollGridView) headerView.findViewById(R.id.trendchart_omission_coin_grid);
		omissionListView = (ListView) findViewById(R.id.trendchart_omission_listview);
		popupLayout = (RelativeLayout) findViewById(R.id.trendchart_playcode_popup);
		chartLayout = (LinearLayout) findViewById(R.id.trendchart_playcode_chart);
		playCodeGrid = (GridView) findViewById(R.id.trendchart_playcode_grid);

		arrowImages = new ImageView[7];
		arrowImages[0] = (ImageView) headerView.findViewById(R.id.arrow_icon1);
		arrowImages[1] = (ImageView) headerView.findViewById(R.id.arrow_icon2);
		arrowImages[2] = (ImageView) headerView.findViewById(R.id.sort);
		arrowImages[3] = (ImageView) headerView.findViewById(R.id.zs);
		arrowImages[4] = (ImageView) headerView.findViewById(R.id.js);
		arrowImages[5] = (ImageView) headerView.findViewById(R.id.jx);
		arrowImages[6] = (ImageView) findViewById(R.id.tsggj_slide_menu_right_arrow);

		// The choose area starts hidden; 11xuan5 and Klsf show it here, and selectPlayCode then
		// shows or hides it per code, while only poker3 shows the card grid.
		chooseLayout.setVisibility(View.GONE);

		coinGrid.setVisibility(View.GONE);
		if (AppUtils.isPoker3(gameModel.gameCode)) {
			coinGrid.setVisibility(View.VISIBLE);
		} else if (AppUtils.is11xuan5Game(gameModel.gameCode)
				|| AppUtils.isKlsf(gameModel.gameCode)) {
			chooseLayout.setVisibility(View.VISIBLE);
		}

		// initCoinList(false) must run first because the adapter takes coinViewModels.
		if (AppUtils.isPoker3(gameModel.gameCode)) {
			initCoinList(false);
			coinAdapter = new PokerCoinAdapter(context, coinViewModels,
					playCode);
			coinGrid.setAdapter(coinAdapter);
		}
		// The header goes in before setAdapter, which older Android versions require for ListView
		// headers.
		omissionListView.addHeaderView(headerView);
		loadMoreView = new LoadMoreView(context);
		omissionAdapter = new OmissionAdapter(context, omissionList,
				gameModel.gameCode);
		omissionListView.setAdapter(omissionAdapter);

		String gameType = AppUtils.isPoker3(gameModel.gameCode) ? "klpk3"
				: (AppUtils.isK3Game(gameModel.gameCode) ? "kuai3" : "");
		playCodeList = new ArrayList<PlayCodeModel>();
		ArrayList<ArrayList<PlayCodeModel>> allPlayCodeList = null;
		// 彩票类型(PlayCode)

		String gameCode = gameModel.gameCode;
		// Only the first group of each family's play lists is used; games outside these families
		// get two empty groups, so the popup list is empty.
		if (AppUtils.is11xuan5Game(gameCode)) {
			allPlayCodeList = PlayCodeUtil.getPlayCodeLists(gameCode, false);
		} else if (AppUtils.isK3Game(gameCode)) {
			allPlayCodeList = PlayCodeUtil.getDrawPlayLists(gameCode);
		} else if (AppUtils.isPoker3(gameCode)) {
			allPlayCodeList = PlayCodeUtil.getPoker3PlayLists(gameCode);
		} else if (AppUtils.isShishicaiGame(gameCode)) {
			allPlayCodeList = PlayCodeUtil.getStarPlayLists(gameCode, false);
		} else if (AppUtils.isKlsf(gameCode)) {
			allPlayCodeList = PlayCodeUtil.getPickPlayLists(gameCode, false);
		} else if ("3d".equals(gameCode)) {
			allPlayCodeList = PlayCodeUtil.get3dPlayLists(gameCode);
		} else {
			allPlayCodeList = new ArrayList<ArrayList<PlayCodeModel>>();
			allPlayCodeList.add(new ArrayList<PlayCodeModel>());
			allPlayCodeList.add(new ArrayList<PlayCodeModel>());
		}
		playCodeList = allPlayCodeList.get(0);

		// K3 play09 codes are removed so they never appear in the popup.
		if (AppUtils.isK3Game(gameModel.gameCode)) {
			// 去掉不在此页显示的玩法
			Iterator<PlayCodeModel> iterator = playCodeList.iterator();
			while (iterator.hasNext()) {
				if (PlayCodeUtil.isPlayCode09(iterator.next().playCode)) {
					iterator.remove();
				}
			}
		}
		playCodeAdapter = new PlayCodeAdapter(context, playCodeList, gameType,
				false);
		playCodeGrid.setAdapter(playCodeAdapter);

		// 默认选择
		int selectPosition = 0;
		for (int i = 0; i < playCodeList.size(); i++) {
			if (playCodeList.get(i).playCode.equals(playCode)) {
				selectPosition = i;
				break;
			}
		}

		if (PlayCodeUtil.isPlayCode09(playCodeList.get(selectPosition).playCode)) {
			selectPosition = 0;
		}

		// The theme is applied before the first play code so the arrows and colors exist when the
		// list is first drawn.
		applyTheme();
		selectPlayCode(selectPosition);
	}

	@Override
	protected void ViewListen() {
		// Helper listeners receive the activity; sort buttons, submit text and popup background go
		// through onClick below.
		topView.setBackListener(new LegendTipCallback(this));
		topView.setToggleListener(new OmissionRefreshListener(this));
		topView.setSubmitButton("完成", new OmissionCloseListener(this));
		playCodeGrid.setOnItemClickListener(new OmissionItemClickListener(this));
		tabView.setMyClickListener(new OmissionTagClickListener(this));

		sortBtn1.setOnClickListener(this);
		sortBtn2.setOnClickListener(this);
		sortBtn3.setOnClickListener(this);
		sortBtn4.setOnClickListener(this);
		submitText.setOnClickListener(this);
		popupLayout.setOnClickListener(this);
		loadMoreView.setOnClickListener(new OmissionNextPageListener(this));

		if (AppUtils.isPoker3(gameModel.gameCode)) {
			coinGrid.setOnItemClickListener(new CoinToggleListener(this));
		}
	}

	@Override
	public void onClick(View view) {
		// Sort buttons flip between their own two codes; from any other order a button starts at
		// its odd code, so with orderBy "3", pressing button 1 gives "1" and pressing it again
		// gives "2". Paged lists reload from the server with the new order, and others sort
		// locally with "sorted", which keeps the current row count.
		switch (view.getId()) {
		case R.id.trendchart_playcode_popup:
			toggleChoosePanel();
			break;
		case R.id.trendchart_omission_submit_text:
			searchOmission();
			break;
		case R.id.trendchart_omission_sort_btn1:
		case R.id.trendchart_omission_sort_btn2:
		case R.id.trendchart_omission_sort_btn3:
		case R.id.trendchart_omission_sort_btn4: {
			selectedCodes.clear();

			if (view.getId() == R.id.trendchart_omission_sort_btn1) {
				orderBy = "1".equals(orderBy) ? "2" : "1";
			} else if (view.getId() == R.id.trendchart_omission_sort_btn2) {
				orderBy = "3".equals(orderBy) ? "4" : "3";
			} else if (view.getId() == R.id.trendchart_omission_sort_btn3) {
				orderBy = "5".equals(orderBy) ? "6" : "5";
			} else if (view.getId() == R.id.trendchart_omission_sort_btn4) {
				orderBy = "7".equals(orderBy) ? "8" : "7";
			}

			if (isSortable()) {
				loadOmissionData(playCode);
			} else {
				// 本地排序
				refreshOmissionList("sorted");
			}
		}
			break;
		}
	}

	/**
	 * Static receiver that keeps a reference to the activity and runs searchOmission when a search
	 * broadcast arrives.
	 */
	public static class UpdateReceiver extends BroadcastReceiver {
		final TrendChartsAllOmissionActivity activity;

		public UpdateReceiver(TrendChartsAllOmissionActivity activity) {
			super();
			this.activity = activity;
		}

		@Override
		public void onReceive(final Context context, Intent intent) {
			try {
				if (intent != null) {
					// Other actions on this channel, including the one sendChosenNumbers sends,
					// are ignored, and exceptions are swallowed.
					String action = intent.getStringExtra("action");
					if (action != null
							&& "actionSearchForAllOmission"
									.equals(action)) {
						activity.searchOmission();
					}
				}
			} catch (Exception ex) {
			}
		}
	}
}
