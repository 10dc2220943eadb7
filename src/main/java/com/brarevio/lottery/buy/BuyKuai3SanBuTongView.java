/*
 * Presents the three-different-numbers dice bet as six coins for the values 1 to 6, plus a button
 * that adds a separate all-consecutive bet. Coins call back into onSelectionChanged, and that
 * callback, clearSelection and the button all go through refreshCount, which recomputes comboCount
 * from the expanded coins and the button flag and notifies the outside listener. collectBets turns
 * this state into up to two bet models, one for the chosen numbers and one for the all-consecutive
 * option, each bet priced at 2. createBetModel draws three distinct numbers and either expands
 * them on the coins or returns them as a single bet.
 */
package com.brarevio.lottery.buy;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.model.BuyListItemModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.ChuanGuanSelectionListener;
import com.brarevio.lottery.view.CoinView;

import java.util.ArrayList;
import java.util.Collections;

public class BuyKuai3SanBuTongView extends LinearLayout implements
		ChuanGuanSelectionListener,View.OnClickListener {

	private Context context = null;

	private LayoutInflater inflater = null;

	private CoinView numBall1;
	private CoinView numBall2;
	private CoinView numBall3;
	private CoinView numBall4;
	private CoinView numBall5;
	private CoinView numBall6;
	
	private Button allSelectButton;		//三连号通选
	
	private TextView bonusText;			//三不同号奖金
	private TextView bonusTextAlt;		//三连号奖金
	
	private SelectionChangeListener listener;
	/**
	 * Whether the all-consecutive option is on; it adds one bet to comboCount and a fixed A,B,C
	 * model in collectBets.
	 */
	private boolean allSelected = false;

	// 所有的号码框
	private ArrayList<CoinView> numBalls = new ArrayList<CoinView>();

	/**
	 * Bet count last computed by refreshCount: the combinations(3, n) result for n expanded coins,
	 * plus one when allSelected is set.
	 */
	private int comboCount;

	public BuyKuai3SanBuTongView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
	}

	public BuyKuai3SanBuTongView(Context context) {
		super(context);
		this.context = context;
		initViews();
	}

	/**
	 * Applies the normal background and text color, which is how the all-select button is shown as
	 * off.
	 */
	private void highlightButton(Button button) {
		if(button != null) {
			button.setBackgroundResource(R.drawable.button_ss_normal);
			button.setTextColor(getResources().getColor(R.color.ss_textcolor));
		}
	}
	
	private void initViews() {
		this.inflater = LayoutInflater.from(this.context);
		View dltView = this.inflater.inflate(R.layout.buy_kuai3_san_butong,	this);
		
		//三连号通选
		allSelectButton = (Button) dltView.findViewById(R.id.all_select_all);
		allSelectButton.setOnClickListener(this);
		
		//普通号码
		numBall1 = (CoinView) dltView.findViewById(R.id.num_1);
		numBall2 = (CoinView) dltView.findViewById(R.id.num_2);
		numBall3 = (CoinView) dltView.findViewById(R.id.num_3);
		numBall4 = (CoinView) dltView.findViewById(R.id.num_4);
		numBall5 = (CoinView) dltView.findViewById(R.id.num_5);
		numBall6 = (CoinView) dltView.findViewById(R.id.num_6);
		
		//添加号码到list中
		numBalls.add(numBall1);
		numBalls.add(numBall2);
		numBalls.add(numBall3);
		numBalls.add(numBall4);
		numBalls.add(numBall5);
		numBalls.add(numBall6);
		
		// Value texts run 1 to 6 in list order, so list position i holds number i+1, a mapping
		// createBetModel relies on.
		numBall1.setValueText("1");
		numBall2.setValueText("2");
		numBall3.setValueText("3");
		numBall4.setValueText("4");
		numBall5.setValueText("5");
		numBall6.setValueText("6");

		for (CoinView coinView : this.numBalls) {
			if (coinView != null) {
				coinView.setListener(this);
			}
		}
		
		//奖金文本
		bonusText = (TextView) dltView.findViewById(R.id.quiniela_match1_hint_text);
		bonusTextAlt = (TextView) dltView.findViewById(R.id.quiniela_match2_hint_text);
	}
	
	/**
	 * 刷新注数和根数
	 */
	private void refreshCount() {
		this.comboCount = 0;
		// 统计选中小球个数
		int selectedCount = 0;
		for (CoinView coinView : this.numBalls) {
			if (coinView != null && coinView.isExpanded()) {
				selectedCount++;
			}
		}
		
		// The arguments are 3 and the number of expanded coins; the all-consecutive option then
		// counts as one extra bet on top.
		this.comboCount = BuyBaseActivity.combinations(3,selectedCount);
		if (allSelected) {
			this.comboCount++;
		}
		
		if (listener != null) {
			listener.onSelectionChanged();
		}
	}
	
	/**
	 * 获取注数
	 * 
	 * @return
	 */
	public final int getComboCount() {
		return comboCount;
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
		// The '+' check makes this append happen at most once; the added amount is rendered in
		// orange through Html.fromHtml.
		if(bonusText.getText().toString().contains("+")) {
			return;
		}
		bonusText.setText(Html.fromHtml(bonusText.getText() + "<font color=\"#d24c0a\">+" + item + "</font>"));
	}

	/**
	 * 设置热号
	 * 
	 * @param item
	 */
	public final void setHotNumbers(ArrayList<Integer> item) {
		if (item == null || numBalls.size() != item.size()) {
			return;
		}

		for (int index = 0; index < numBalls.size(); index++) {

			// Needs exactly six values in coin order; a value of 60 or more marks the hint hot.
			boolean isHot = (item.get(index) >= 60);
			numBalls.get(index).setHint("热"+String.valueOf(item.get(index)), isHot);
		}
	}

	/**
	 * 根数或者注数改变回调
	 */
	@Override
	public final void onSelectionChanged(boolean isExpand) {
		refreshCount();
	}

	/**
	 * 设置遗漏文本
	 * 
	 * @param missCounts
	 */
	public final void setMissCounts(String[] missCounts) {
		if (missCounts == null || numBalls.size() != missCounts.length) {
			return;
		}
		
		for (int i = 0; i < numBalls.size(); i++) {
			int num = 0;
			try {
				num = Integer.parseInt(missCounts[i]);
			} catch (NumberFormatException e) {
			}
				
			// Non-integer entries such as "--" parse as 0 and are never hot; 5 or more is hot, and
			// every entry except "--" gets the 漏 prefix.
			boolean isHot = (num >= 5);
			
			if (!(missCounts[i].equals("--"))) {
				numBalls.get(i).setHint("漏"+missCounts[i], isHot);
			} else {
				numBalls.get(i).setHint(missCounts[i], isHot);
			}
		}
	}

	/**
	 * 机选一注
	 * 
	 * @return
	 */
	public final BuyListItemModel createBetModel(boolean isRandom) {
		ArrayList<Integer> balls = new ArrayList<Integer>();
		// Values from randomInt are kept as list positions; duplicates are discarded and the loop
		// repeats until three distinct values are held.
		while (balls.size() < 3) {
			//随机一个号码下标，不重复时加入
    		int randomNum = BuyBaseActivity.randomInt(5, true);
    		boolean exsit = false;
    		for(int i = 0;i < balls.size();i++) {
    			if(randomNum == balls.get(i)) {
    				exsit = true;
    				break;
    			}
    		}
    		
    		if(!exsit) {
    			balls.add(randomNum);
    		}
		}
		
		// Sorting and adding 1 turns positions into ascending numbers, e.g. drawn positions 4, 0
		// and 2 become "1,3,5".
		Collections.sort(balls);
		String result = "";
		for(int i = 0;i < balls.size();i++) {
			result += (balls.get(i)+1);
			if(i != balls.size() -1) {
				result += ",";
			}
		}

		if (isRandom) {
			for (int i = 0; i < numBalls.size(); i++) {
				// Random mode expands the coins at the drawn positions, collapses the rest and
				// returns null instead of a model.
				if (balls.contains(i)) {
					numBalls.get(i).setExpanded(true);
				} else {
					numBalls.get(i).setExpanded(false);
				}
			}

			return null;
		}
		
		
		BuyListItemModel betModel = new BuyListItemModel();
		betModel.redNum = result;
		betModel.blueNum = "";
		betModel.playName = "三不同号";
		betModel.playCode = "024-05-01";
		betModel.zhushu = 1;
		betModel.money = 2;

		return betModel;
	}

	/**
	 * 5.清除选中号码
	 */
	public final void clearSelection() {
		// Turns the all-consecutive option off and collapses every coin, then refreshCount
		// recomputes the count and tells the listener.
		highlightButton(allSelectButton);
		allSelected = false;
		for (int i = 0; i < numBalls.size(); i++) {
			numBalls.get(i).setExpandedAnimated(false, false);
		}
		refreshCount();
	}

	/**
	 * 添加奖金文本
	 * @param item
	 */
	public final void addBonusTextAlt(String item) {
		// The same once-only append as addBonusText, applied to the consecutive-number bonus text.
		if(bonusTextAlt.getText().toString().contains("+")) {
			return;
		}
		bonusTextAlt.setText(Html.fromHtml(bonusTextAlt.getText() + "<font color=\"#d24c0a\">+" + item + "</font>"));
	}

	/**
	 * 收集选中号码
	 * 
	 * @return
	 */
	public final ArrayList<BuyListItemModel> collectBets() {
		String result = "";
		int count = 0;
		for (int i = 0; i < numBalls.size(); i++) {
			if (numBalls.get(i).isExpanded()) {
				result += numBalls.get(i).getValueText() + ",";
				count++;
			}
		}
		
		//判断选中号码是否合法
		if(count < 3) {
			if(count > 0) {
				AppUtils.showCenterToast(context, "至少选择3个号码");
				return null;
			} else if(!allSelected) {
				AppUtils.showCenterToast(context, "您未选择任何号码");
				return null;
			}
		}

		ArrayList<BuyListItemModel> buyListItemModels = new ArrayList<BuyListItemModel>();
		if (!result.equals("")) {
			result = result.substring(0, result.length() - 1);

			BuyListItemModel betModel = new BuyListItemModel();
			betModel.redNum = result;
			betModel.blueNum = "";
			betModel.playName = "三不同号";
			// A combination result of 1 uses code 024-05-01, any other 024-05-02; money is 2 per
			// bet.
			int comboCount = BuyBaseActivity.combinations(3,count);
			if(comboCount == 1) {
				betModel.playCode = "024-05-01";
			} else {
				betModel.playCode = "024-05-02";
			}
			betModel.zhushu = comboCount;
			betModel.money = comboCount * 2;

			buyListItemModels.add(betModel);
		}
		
		//选中三连号通选时添加该注
		if (allSelected) {
			// This model has the fixed text A,B,C and counts as one bet at 2, so with 1, 2 and 3
			// also chosen the list holds two models.
			BuyListItemModel betModel = new BuyListItemModel();
			betModel.redNum = "A,B,C";
			betModel.showNum = "三连号通选";
			betModel.blueNum = "";
			betModel.playName = "三连号通选";
			betModel.playCode = "024-04-01";
			betModel.zhushu = 1;
			betModel.money = 2;
			buyListItemModels.add(betModel);
		}
		
		return buyListItemModels;
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.all_select_all:
			// Toggling switches between the normal style and button_2 with red text, then
			// refreshCount adds or drops the extra bet and notifies the listener.
			if (allSelected) {
				highlightButton(allSelectButton);
				allSelected = false;
			} else {
				if(allSelectButton != null) {
					allSelectButton.setBackgroundResource(R.drawable.button_2);
					allSelectButton.setTextColor(getResources().getColor(R.color.ss_textcolor_red));
				}
				allSelected = true;
			}
			refreshCount();
			break;

		default:
			break;
		}
	}
}
