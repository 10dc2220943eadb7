/*
 * Presents the sum bet for three dice as sixteen selectable coins for sums 3 to 18, plus four
 * quick-pick buttons for big, small, even and odd. Coin order in coinViews is fixed so that
 * position i holds sum i+3, and the quick picks, bonus and hint setters, random pick and bet
 * collection all index by that position. Coins registered with setListener call back into
 * onSelectionChanged, which recounts selections, tells the outside listener and drops the
 * quick-pick highlights when a coin collapses. collectBets turns the expanded coins into one bet
 * model priced at 2 per sum, while createBetModel either expands one random coin or returns a
 * single-sum bet.
 */
package com.brarevio.lottery.buy;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.model.BuyListItemModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.ChuanGuanSelectionListener;
import com.brarevio.lottery.view.CoinView;

import java.util.ArrayList;

public class BuyKuai3HezhiView extends LinearLayout implements
		ChuanGuanSelectionListener, View.OnClickListener {

	private Context context = null;

	private LayoutInflater inflater = null;

	private CoinView sumBall3;//3
	private CoinView sumBall4;//4
	private CoinView sumBall5;//5
	private CoinView sumBall6;//6
	private CoinView sumBall7;//7
	private CoinView sumBall8;//8
	private CoinView sumBall9;//9
	private CoinView sumBall10;//10
	private CoinView sumBall11;//11
	private CoinView sumBall12;//12
	private CoinView sumBall13;//13
	private CoinView sumBall14;//14
	private CoinView sumBall15;//15
	private CoinView sumBall16;//16
	private CoinView sumBall17;//17
	private CoinView sumBall18;//18

	private Button bigButton;//大
	private Button smallButton;//小
	private Button evenButton;//偶
	private Button oddButton;//奇

	private ScrollView scrollView;
	
	private SelectionChangeListener listener;
	
	/**
	 * Quick-pick flags. onClick never leaves big and small both true, nor even and odd, so at most
	 * one flag of each pair is set.
	 */
	private boolean bigSelected = false;
	private boolean smallSelected = false;
	private boolean evenSelected = false;
	private boolean oddSelected = false;

	// 所有的号码框
	private ArrayList<CoinView> coinViews = new ArrayList<CoinView>();

	/**
	 * Number of expanded coins as of the last onSelectionChanged call. clearSelection and onClick
	 * do not update it themselves, so getSelectedCount returns only what the coin callbacks last
	 * reported.
	 */
	private int selectedCount;
	
	public BuyKuai3HezhiView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
	}
	
	public BuyKuai3HezhiView(Context context) {
		super(context);
		this.context = context;
		initViews();
	}
	
	/**
	 * Shows a quick-pick button as active with the button_2 background and red text; resetButton
	 * restores the normal look, and both skip a null button.
	 */
	private void highlightButton(Button button) {
		if(button != null) {
			button.setBackgroundResource(R.drawable.button_2);
			button.setTextColor(getResources().getColor(R.color.ss_textcolor_red));
		}
	}

	private void resetButton(Button button) {
		if(button != null) {
			button.setBackgroundResource(R.drawable.button_ss_normal);
			button.setTextColor(getResources().getColor(R.color.ss_textcolor));
		}
	}
	
	private void initViews() {
		this.inflater = LayoutInflater.from(this.context);
		// Inflating with this view as root attaches the layout's children directly to this
		// LinearLayout, so each findViewById below searches that tree.
		View dltView = this.inflater.inflate(R.layout.buy_kuai3_hezhi,	this);
		scrollView = (ScrollView) dltView.findViewById(R.id.ssq_scrollview);
		
		bigButton = (Button) dltView.findViewById(R.id.btn_big);
		smallButton = (Button) dltView.findViewById(R.id.btn_small);
		evenButton = (Button) dltView.findViewById(R.id.btn_even);
		oddButton = (Button) dltView.findViewById(R.id.btn_odd);
		
		bigButton.setOnClickListener(this);
		smallButton.setOnClickListener(this);
		evenButton.setOnClickListener(this);
		oddButton.setOnClickListener(this);

		sumBall3 = (CoinView) dltView.findViewById(R.id.num_3);
		sumBall4 = (CoinView) dltView.findViewById(R.id.num_4);
		sumBall5 = (CoinView) dltView.findViewById(R.id.num_5);
		sumBall6 = (CoinView) dltView.findViewById(R.id.num_6);
		sumBall7 = (CoinView) dltView.findViewById(R.id.sum_7);
		sumBall8 = (CoinView) dltView.findViewById(R.id.sum_8);
		sumBall9 = (CoinView) dltView.findViewById(R.id.sum_9);
		sumBall10 = (CoinView) dltView.findViewById(R.id.sum_10);
		sumBall11 = (CoinView) dltView.findViewById(R.id.sum_11);
		sumBall12 = (CoinView) dltView.findViewById(R.id.sum_12);
		sumBall13 = (CoinView) dltView.findViewById(R.id.sum_13);
		sumBall14 = (CoinView) dltView.findViewById(R.id.sum_14);
		sumBall15 = (CoinView) dltView.findViewById(R.id.sum_15);
		sumBall16 = (CoinView) dltView.findViewById(R.id.sum_16);
		sumBall17 = (CoinView) dltView.findViewById(R.id.sum_17);
		sumBall18 = (CoinView) dltView.findViewById(R.id.sum_18);
		
		// Insertion order defines the position-to-sum mapping used everywhere: position 0 is sum 3
		// and position 15 is sum 18, so sum 12 sits at position 9.
		coinViews.add(sumBall3);
		coinViews.add(sumBall4);
		coinViews.add(sumBall5);
		coinViews.add(sumBall6);
		coinViews.add(sumBall7);
		coinViews.add(sumBall8);
		coinViews.add(sumBall9);
		coinViews.add(sumBall10);
		coinViews.add(sumBall11);
		coinViews.add(sumBall12);
		coinViews.add(sumBall13);
		coinViews.add(sumBall14);
		coinViews.add(sumBall15);
		coinViews.add(sumBall16);
		coinViews.add(sumBall17);
		coinViews.add(sumBall18);

		// The first text is the coin's sum and the second its prize label; the labels mirror
		// around the middle, so sums 3 and 18 both show 240, and sums 10 and 11 both show 9.
		sumBall3.setTexts("3", "奖金240");
		sumBall4.setTexts("4", "奖金80");
		sumBall5.setTexts("5", "奖金40");
		sumBall6.setTexts("6", "奖金25");
		sumBall7.setTexts("7", "奖金16");
		sumBall8.setTexts("8", "奖金12");
		sumBall9.setTexts("9", "奖金10");
		sumBall10.setTexts("10", "奖金9");
		sumBall11.setTexts("11", "奖金9");
		sumBall12.setTexts("12", "奖金10");
		sumBall13.setTexts("13", "奖金12");
		sumBall14.setTexts("14", "奖金16");
		sumBall15.setTexts("15", "奖金25");
		sumBall16.setTexts("16", "奖金40");
		sumBall17.setTexts("17", "奖金80");
		sumBall18.setTexts("18", "奖金240");


		// Registering this view lets each coin report expand and collapse through
		// onSelectionChanged.
		for (CoinView coinView : this.coinViews) {
			if (coinView != null) {
				coinView.setListener(this);
			}
		}
	}

	/**
	 * 获取选中的号码个数
	 * 
	 * @return
	 */
	public final int getSelectedCount() {
		return selectedCount;
	}

	/**
	 * 设置根数或者注数改变监听器
	 * 
	 * @param listener
	 */
	public final void setListener(SelectionChangeListener listener) {
		this.listener = listener;
	}

	/**
	 * 添加奖金文本
	 * 
	 * @param item
	 */
	public final void addBonusText(String item) {
		// The string is split on '$' and piece k goes to position k, i.e. sum k+3; a piece equal
		// to "0" adds nothing. A coin whose sub-text already contains '+' is skipped, so repeated
		// calls append each bonus at most once. Example: "5$0" appends an orange "+5" to sum 3 and
		// leaves sum 4 alone.
		String[] bonus = item.split("\\$");
		for (int i = 0; i < bonus.length; i++) {
			if(!bonus[i].equals("0")) {
				if(coinViews.get(i).getSubText().contains("+")) {
					continue;
				} else {
					coinViews.get(i).setSubText(coinViews.get(i).getSubText() + "<font color=\"#d24c0a\">+" + bonus[i] + "</font>");
				}
			}
		}
	}
	 
	public final void setHotNumbers(ArrayList<Integer> item) {
		// Applies only when exactly one value per coin is given, in position order; any other size
		// is ignored. A value of 15 or more marks the hint hot, e.g. 15 at position 0 shows 热15
		// highlighted on sum 3.
		if (item == null || coinViews.size() != item.size()) {
			return;
		}

		for (int index = 0; index < coinViews.size(); index++) {

			boolean isHot = (item.get(index) >= 15);
			coinViews.get(index).setHint("热"+String.valueOf(item.get(index)), isHot);
		}
	}

	/**
	 * 根数或者注数改变回调
	 */
	@Override
	public final void onSelectionChanged(boolean isExpand) {
				
		// The count is rebuilt from scratch on each callback rather than adjusted, so it matches
		// the coins whatever changed them.
		this.selectedCount = 0;
		for (CoinView coinView : this.coinViews) {
			if (coinView != null && coinView.isExpanded()) {
				this.selectedCount++;
			}
		}
		
		if (listener != null) {
			listener.onSelectionChanged();
		}
		
		// When a coin reports a collapse while any quick-pick flag is set, all four buttons return
		// to the normal look and every flag is cleared, so the next button press starts with no
		// filter; an expand leaves the buttons unchanged.
		if (!isExpand && (bigSelected || evenSelected || smallSelected || oddSelected)) {
			resetButton(bigButton);
			resetButton(smallButton);
			resetButton(evenButton);
			resetButton(oddButton);
			bigSelected = false;
			smallSelected = false;
			evenSelected = false;
			oddSelected = false;
		}
	}

	/**
	 * 设置遗漏文本
	 * 
	 * @param missCounts
	 */
	public final void setMissCounts(String[] missCounts) {
		// Expects one entry per coin in position order; arrays of any other length are ignored.
		if (missCounts == null || coinViews.size() != missCounts.length) {
			return;
		}
		
		for (int i = 0; i < coinViews.size(); i++) {
			int num = 0;
			// Entries that are not integers, such as "--", count as 0 and so are never hot; 90 or
			// more is hot.
			try {
				num = Integer.parseInt(missCounts[i]);
			} catch (NumberFormatException e) {
			}
				
			boolean isHot = (num >= 90);
			
			// Every entry except "--" is shown with the 漏 prefix, e.g. "95" becomes 漏95 and is
			// highlighted.
			if (!(missCounts[i].equals("--"))) {
				coinViews.get(i).setHint("漏"+missCounts[i], isHot);
			} else {
				coinViews.get(i).setHint(missCounts[i], isHot);
			}
		}
	}

	/**
	 * 机选一注
	 * 
	 * @return
	 */
	public final BuyListItemModel createBetModel(boolean isRandom) {
		// The random value plus 2 is used as a sum. In random mode the coin at position index - 3
		// holds that sum, e.g. index 10 expands position 7, which is sum 10.
		int index = BuyBaseActivity.randomIndex(16) + 2;
		
		// Random mode only changes which coins are expanded, via setExpanded rather than
		// setExpandedAnimated, and returns null; otherwise the coins are untouched and a one-sum
		// bet for index is returned at a price of 2.
		if (isRandom) {
			for (int i = 0; i < coinViews.size(); i++) {
				if (i == index - 3) {
					coinViews.get(i).setExpanded(true);
				} else {
					coinViews.get(i).setExpanded(false);
				}
			}

			return null;
		}
		
		BuyListItemModel betModel = new BuyListItemModel();
		betModel.redNum = index+"";
		betModel.blueNum = "";
		betModel.playName = "和值";
		betModel.playCode = "024-01-01";
		betModel.zhushu = 1;
		betModel.money = 2;

		return betModel;
	}

	/**
	 * 清除选中号码
	 */
	public final void clearSelection() {
		// Only collapses the coins; selectedCount, the quick-pick flags and the button looks are
		// not touched here.
		for (int i = 0; i < coinViews.size(); i++) {
			coinViews.get(i).setExpandedAnimated(false, false);
		}
	}

	/**
	 * 收集选中号码
	 * 
	 * @return
	 */
	public final ArrayList<BuyListItemModel> collectBets() {
		String result = "";
		int count = 0;
		// Coins are read in position order, so sums come out ascending, each followed by a comma
		// that is trimmed below.
		for (int i = 0; i < coinViews.size(); i++) {
			if (coinViews.get(i).isExpanded()) {
				result += coinViews.get(i).getValueText() + ",";
				count++;
			}
		}

		// With nothing expanded the user sees a toast and the caller gets null rather than an
		// empty list.
		if(result.equals("")){
			AppUtils.showCenterToast(context, "请至少选择一个和值");
			return null;
		}

		ArrayList<BuyListItemModel> buyListItemModels = new ArrayList<BuyListItemModel>();
		if (!result.equals("")) {
			result = result.substring(0, result.length() - 1);

			BuyListItemModel betModel = new BuyListItemModel();
			betModel.redNum = result;
			betModel.blueNum = "";
			betModel.playName = "和值";
			// One sum uses code 024-01-01 and several use 024-01-02; each sum is one bet at 2.
			// Example: sums 4 and 11 give "4,11", zhushu 2 and money 4.
			if(count == 1) {
				betModel.playCode = "024-01-01";
			} else {
				betModel.playCode = "024-01-02";
			}
			betModel.zhushu = count;
			betModel.money = count * 2;

			buyListItemModels.add(betModel);
		}
		return buyListItemModels;
	}

	@Override
	public void onClick(View view) {
		// A press toggles its button; turning it on also turns off the opposite one, so pressing
		// small while big is on leaves only small set.
		switch (view.getId()) {
		case R.id.btn_big:
			if(bigSelected) {
				bigSelected = false;
			} else {
				bigSelected = true;
				smallSelected = false;
			}
			break;
		case R.id.btn_small:
			if(smallSelected) {
				smallSelected = false;
			} else {
				smallSelected = true;
				bigSelected = false;
			}
			break;
		case R.id.btn_even:
			if(evenSelected) {
				evenSelected = false;
			} else {
				evenSelected = true;
				oddSelected = false;
			}
			break;
		case R.id.btn_odd:
			if(oddSelected) {
				oddSelected = false;
			} else {
				oddSelected = true;
				evenSelected = false;
			}
			break;
		default:
			break;
		}
		
		// All four buttons are repainted from the flags, since one press can change two of them.
		if (bigSelected) {
			highlightButton(bigButton);
		} else {
			resetButton(bigButton);
		}
		if (smallSelected) {
			highlightButton(smallButton);
		} else {
			resetButton(smallButton);
		}
		if (evenSelected) {
			highlightButton(evenButton);
		} else {
			resetButton(evenButton);
		}
		if (oddSelected) {
			highlightButton(oddButton);
		} else {
			resetButton(oddButton);
		}
		
		// Each branch sets every coin explicitly, replacing any manual selection. With a single
		// flag active the filter covers that half or that parity, e.g. big alone expands sums 11
		// to 18.
		try {
			// Big means positions 8 to 15 (sums 11 to 18). Small means positions 0 to 7 (sums 3 to
			// 10). Odd positions hold the even sums.
			if (bigSelected && !evenSelected && !oddSelected) {
				for (int i = 0; i < coinViews.size(); i++) {
					CoinView coinView = coinViews.get(i);
					if (i >= 8 ) {
						coinView.setExpandedAnimated(true, true);
					} else {
						coinView.setExpandedAnimated(false, true);
					}
				}
			} else if (smallSelected && !evenSelected && !oddSelected) {
				for (int i = 0; i < coinViews.size(); i++) {
					CoinView coinView = coinViews.get(i);
					if (i < 8) {
						coinView.setExpandedAnimated(true, true);
					} else {
						coinView.setExpandedAnimated(false, true);
					}
				}
			}else if (evenSelected && !bigSelected && !smallSelected) {
				for (int i = 0; i < coinViews.size(); i++) {
					CoinView coinView = coinViews.get(i);
					if (i % 2 != 0) {
						coinView.setExpandedAnimated(true, true);
					} else {
						coinView.setExpandedAnimated(false, true);
					}
				}
			}
			else if (oddSelected && !bigSelected && !smallSelected) {
				for (int i = 0; i < coinViews.size(); i++) {
					CoinView coinView = coinViews.get(i);
					if (i % 2 == 0) {
						coinView.setExpandedAnimated(true, true);
					} else {
						coinView.setExpandedAnimated(false, true);
					}
				}
			} 
			//以上为选中一个按钮的情况下
			//大偶
			else if (bigSelected && evenSelected) {
				// Big and even: positions 9, 11, 13 and 15, i.e. sums 12, 14, 16 and 18.
				for (int i = 0; i < coinViews.size(); i++) {
					CoinView coinView = coinViews.get(i);
					if (i>=8 && i % 2 != 0) {
						coinView.setExpandedAnimated(true, true);
					} else {
						coinView.setExpandedAnimated(false, true);
					}
				}
			}
			//大奇
			else if (bigSelected && oddSelected) {
				// Big and odd: positions 8, 10, 12 and 14, i.e. sums 11, 13, 15 and 17.
				for (int i = 0; i < coinViews.size(); i++) {
					CoinView coinView = coinViews.get(i);
					if (i >= 8 && i % 2 == 0) {
						coinView.setExpandedAnimated(true, true);
					} else {
						coinView.setExpandedAnimated(false, true);
					}
				}
			}
			//小偶
			else if (smallSelected && evenSelected) {
				// Small and even: positions 1, 3, 5 and 7, i.e. sums 4, 6, 8 and 10.
				for (int i = 0; i < coinViews.size(); i++) {
					CoinView coinView = coinViews.get(i);
					if (i < 8 && i % 2 != 0) {
						coinView.setExpandedAnimated(true, true);
					} else {
						coinView.setExpandedAnimated(false, true);
					}
				}
			}
			//小奇
			else if (smallSelected && oddSelected) {
				// Small and odd: positions 0, 2, 4 and 6, i.e. sums 3, 5, 7 and 9.
				for (int i = 0; i < coinViews.size(); i++) {
					CoinView coinView = coinViews.get(i);
					if (i < 8 && i % 2 == 0) {
						coinView.setExpandedAnimated(true, true);
					} else {
						coinView.setExpandedAnimated(false, true);
					}
				}
			}
			
			else if (bigSelected || smallSelected || smallSelected || oddSelected){
			}
			else {
				// Reached when all four flags are off, for example after pressing the only active
				// button a second time; every coin is then collapsed.
				for (int i = 0; i < coinViews.size(); i++) {
					CoinView coinView = coinViews.get(i);
					coinView.setExpandedAnimated(false, true);
				}
			}
		} catch(Exception e) {
			// An exception while updating coins is logged and swallowed, so the buttons keep the
			// look already applied above.
			Log.e("iws", "buyKuai3Hezhi e:" + e);
		}
	}
}
