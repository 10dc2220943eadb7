/*
 * Shows six double-digit choices, 11* to 66*, in one grid and turns the checked ones into a single
 * bet item. updateBetCount counts checked items and notifies the callback, and collectBets turns
 * the same checks into one BuyListItemModel priced at 2 per choice. createRandomBet either builds
 * a one-choice item at once or starts a dice roll whose MultiSelectCallback later checks the
 * rolled choice and recounts.
 */
package com.brarevio.lottery.buy.kuai3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.adapter.CoinAdapter;
import com.brarevio.lottery.buy.BuyBaseActivity;
import com.brarevio.lottery.model.BuyListItemModel;
import com.brarevio.lottery.model.CoinViewModel;
import com.brarevio.lottery.model.GameModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.NoScrollGridView;

import java.util.ArrayList;

/**
 * 二同号复选
 * 
 * 
 */
public final class DoubleSameMultiView extends BaseKuai3View {

	public DoubleSameMultiView(Context context, GameModel gameModel) {
		super(context, gameModel);
	}
	
	/**
	 * 获取当前彩种的两个玩法分类代码
	 * @return 长度为2的字符串数组，未知彩种时为空串
	 */
	private String[] getPlayCodes(){
		if("024".equals(gameModel.gameCode)){
			return new String[]{"024-07-01", "024-07-02"};
		}else if("022".equals(gameModel.gameCode)){
			return new String[]{"022-07-01", "022-07-02"};
		}else if("023".equals(gameModel.gameCode)){
			return new String[]{"023-07-01", "023-07-02"};
		}else if("k3".equals(gameModel.gameCode)){
			return new String[]{"k3-07-01", "k3-07-02"};
		}
		return new String[]{"", ""};
	}

	@Override
	protected void initView() {
		inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.buy_kuai3_doublesame_multi_view,
				this);
		summaryText = (TextView) view.findViewById(R.id.summary);
		gridView = (NoScrollGridView) view.findViewById(R.id.grid_view);
		// Each row is num, info and betNum; betNum repeats the digit 1 to 6 that the row's
		// position also gives.
		String[][] titleData = new String[][] { { "11*", "", "1" },
												{ "22*", "", "2" },
												{ "33*", "", "3" },
												{ "44*", "", "4" },
												{ "55*", "", "5" },
												{ "66*", "", "6" }};

		for (String[] strings : titleData) {
			CoinViewModel coinModel = new CoinViewModel();
			coinModel.num = strings[0];
			coinModel.info = strings[1];
			coinModel.data = "";
			coinModel.betNum = strings[2];
			coinModels.add(coinModel);
		}

		adapter = new CoinAdapter(context, coinModels);
		gridView.setAdapter(adapter);
	}

	@Override
	protected void updateBetCount(boolean centerAlign) {
		betCount = 0;
		for (int i = 0; i < coinModels.size(); i++) {
			CoinViewModel coinModel = coinModels.get(i);
			if (coinModel.isChoose) {
				betCount++;
			}
		}
		if(callback != null){
			callback.onSelectionChanged();
		}
	}

	protected BuyListItemModel createRandomBet(boolean needAnimation) {
		int redNum = BuyBaseActivity.randomInt(5, true) + 1;
		String redNumStr = String.valueOf(redNum);
		String showNum = redNumStr + redNumStr + "* ";//在列表中显示的,格式：11* 

		BuyListItemModel model = null;
		// With animation it returns null and the selection happens later in MultiSelectCallback;
		// without it, a one-choice item costing 2 is returned and nothing on screen changes.
		if(needAnimation){
			int[] dice = new int[]{redNum, redNum};
			diceView.startRoll(dice, new MultiSelectCallback(this, redNumStr));
		}else {
			model = new BuyListItemModel();
			model.redNum = redNumStr;
			model.showNum = showNum;
			model.blueNum = "";

			model.playName = "二同号复选";
			model.playCode = getPlayCodes()[0];
			model.zhushu = 1;
			model.money = model.zhushu*2;
		}
		return model;
	}

	protected ArrayList<BuyListItemModel> collectBets() {
		betCount = 0;
		String numbers = "";
		for (int i = 0; i < coinModels.size(); i++) {
			CoinViewModel coinModel = coinModels.get(i);
			if (coinModel.isChoose) {
				// The digit comes from the position, not from num: checking the first and third
				// items gives "1,3,".
				numbers += (i + 1) + ",";
				betCount++;
			}
		}

		ArrayList<BuyListItemModel> dataList = null;
		// With nothing checked it shows a toast and returns null, not an empty list.
		if (betCount == 0) {
			AppUtils.showCenterToast(context, "您未选择任何号码");
		} else {
			dataList = new ArrayList<BuyListItemModel>();
			if (betCount > 0) {
				// Dropping the trailing comma gives "1,3", and the loop below builds showNum "11*
				// 33* ".
				String redNum = numbers.substring(0, numbers.length() - 1);
				String[] arr = redNum.split(",");
				String showNum = "";
				for (int i = 0; i < arr.length; i++) {
					showNum += arr[i] + arr[i] + "* ";
				}
				BuyListItemModel model = new BuyListItemModel();
				model.redNum = redNum;
				model.showNum = showNum;
				model.blueNum = "";
				model.playName = "二同号复选";
				// One choice uses the first play code and several use the second; zhushu is the
				// count, so three choices cost 6.
				if(betCount == 1){
					model.playCode = getPlayCodes()[0];
				}else {
					model.playCode = getPlayCodes()[1];
				}
				model.zhushu = betCount;
				model.money = model.zhushu*2;
				dataList.add(model);
			}
		}
		return dataList;
	}
}
