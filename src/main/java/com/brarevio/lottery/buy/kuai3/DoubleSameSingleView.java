/*
 * Lets the player pick two-same-one-different combinations such as 112 from a grid of thirty, with
 * a grid of six heads (11 to 66) acting as shortcuts. The two grids share state through
 * coinModels, pairItems and their two adapters, which HeadItemClickListener,
 * ComboItemClickListener and ComboSelectCallback change directly before calling updateBetCount.
 * Only combinations count as bets: updateBetCount and collectBets read pairItems alone, and
 * collectBets writes "a,a,b" groups joined by "&amp;", the same form selectCoins reads back.
 * applyHotData and applyOmission label the combinations with hit or miss counts.
 */
package com.brarevio.lottery.buy.kuai3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.adapter.CoinAdapter;
import com.brarevio.lottery.buy.BuyBaseActivity;
import com.brarevio.lottery.model.AllOmissionModel;
import com.brarevio.lottery.model.BuyListItemModel;
import com.brarevio.lottery.model.CoinViewModel;
import com.brarevio.lottery.model.ColdHotModel;
import com.brarevio.lottery.model.GameModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.TextUtil;
import com.brarevio.lottery.view.NoScrollGridView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 二同号单选
 * 
 */
public final class DoubleSameSingleView extends BaseKuai3View {

	public DoubleSameSingleView(Context context, GameModel gameModel) {
		super(context, gameModel);
	}

	/**
	 * 获取当前彩种的两个玩法分类代码
	 * @return 长度为2的字符串数组，未知彩种时为空串
	 */
	private String[] getPlayCodes(){
		if("024".equals(gameModel.gameCode)){
			return new String[]{"024-06-01", "024-06-02"};
		}else if("022".equals(gameModel.gameCode)){
			return new String[]{"022-06-01", "022-06-02"};
		}else if("023".equals(gameModel.gameCode)){
			return new String[]{"023-06-01", "023-06-02"};
		}else if("k3".equals(gameModel.gameCode)){
			return new String[]{"k3-06-01", "k3-06-02"};
		}
		return new String[]{"", ""};
	}
	
	@Override
	protected void initView() {
		// pairItems is created only here, so it must exist before the loops below, the listeners
		// or any data method use it.
		this.pairItems = new ArrayList<CoinViewModel>();
		
		inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.buy_kuai3_doublesame_single_view,
				this);
		summaryText = (TextView) view.findViewById(R.id.summary);
		gridView = (NoScrollGridView) view.findViewById(R.id.grid_view);
		pairGrid = (NoScrollGridView) view.findViewById(R.id.grid_view_pair);
		String[] heads = { "11", "22", "33", "44", "55", "66" };
		// 组合号码数据
		String[] pairs = { "112", "113", "114", "115", "116", "221", "223", "224", "225", "226",
				"331", "332", "334", "335", "336", "441", "442", "443", "445", "446",
				"551", "552", "553", "554", "556", "661", "662", "663", "664", "665"};

		// Heads carry no betNum; the thirty combinations list every a,a,b with a and b different
		// digits 1 to 6, pair digit first.
		for (String head : heads) {
			CoinViewModel coinModel = new CoinViewModel();
			coinModel.num = head;
			coinModel.info = "";
			coinModel.data = "";
			coinModels.add(coinModel);
		}

		for (String s : pairs) {
			CoinViewModel coinModel = new CoinViewModel();
			coinModel.num = s;
			coinModel.info = "";
			coinModel.data = "";
			pairItems.add(coinModel);
		}

		adapter = new CoinAdapter(context, coinModels);
		pairAdapter = new CoinAdapter(context, pairItems);
		gridView.setAdapter(adapter);
		pairGrid.setAdapter(pairAdapter);
	}

	/**
	 * 应用界面上的热数据
	 * @param result
	 */
	protected void applyHotData(ColdHotModel result){
		//组合球
		for (CoinViewModel coinModel : pairItems) {
			coinModel.data = "热0";
			coinModel.isred = false;
		}
		
		// Only list2's second list is read; with fewer than two lists every combination stays at
		// "热0".
		ArrayList<ArrayList<HashMap<String, Object>>> listNormal = result.list2;
		if(listNormal != null && listNormal.size() > 1){
			ArrayList<HashMap<String, Object>> list = listNormal.get(1);//获取对子列表
			if(list != null){
				for (CoinViewModel coinModel : pairItems) {
					for (HashMap<String, Object> model : list) {
						// Each entry needs "n" with at least three characters and "c" that
						// BigDecimal can parse; the entry's digits may come in any order.
						String redNum = model.get("n").toString();
						String tmpStr1 = redNum.substring(0,1);
						String tmpStr2 = redNum.substring(1,2);
						String tmpStr3 = redNum.substring(2);
						// k 为对子号，v 为单号
						String k = "";
						String v = "";
						// The digits are reduced to a pair digit k and a single digit v, so "121"
						// gives k "1" and v "2".
						if(tmpStr1.equals(tmpStr2) || tmpStr1.equals(tmpStr3)){
							k = tmpStr1;
						}else {
							k = tmpStr2;
						}
						if(tmpStr1.equals(tmpStr2)){
							v = tmpStr3;
						}else if(tmpStr1.equals(tmpStr3)){
							v = tmpStr2;
						}else {
							v = tmpStr1;
						}
						
						// The combination's num is reduced the same way; "112" gives k1 "1" and v1
						// "2", matching "121" above.
						String tmpKey1 = coinModel.num.substring(0,1);
						String tmpKey2 = coinModel.num.substring(1,2);
						String tmpKey3 = coinModel.num.substring(2);
						String k1 = "";
						String v1 = "";
						if(tmpKey1.equals(tmpKey2) || tmpKey1.equals(tmpKey3)){
							k1 = tmpKey1;
						}else {
							k1 = tmpKey2;
						}
						if(tmpKey1.equals(tmpKey2)){
							v1 = tmpKey3;
						}else if(tmpKey1.equals(tmpKey3)){
							v1 = tmpKey2;
						}else {
							v1 = tmpKey1;
						}
						
						if(k.equals(k1) && v.equals(v1)){
							// intValue drops any fraction, so "2.7" gives 2; counts of 2 or more
							// are marked red, and break keeps the first matching entry.
							BigDecimal bigDecimal = new BigDecimal(model.get("c").toString());
							int hard = bigDecimal.intValue();

							coinModel.data = "热" + hard;
							coinModel.isred = hard >= 2;
							break;
						}
					}
				}
			}
		}
		
		// Heads get no hot labels, so only the combination grid is redrawn.
		pairAdapter.notifyDataSetChanged();
	}

	@Override
	protected void selectCoins(String selectString) {
		// A blank string leaves the current checks untouched; anything else first clears every
		// check.
		if(TextUtil.isBlank(selectString)){
			return;
		}
		for (CoinViewModel coinModel : coinModels) {
			coinModel.isChoose = false;
		}
		for (CoinViewModel coinModel : pairItems) {
			coinModel.isChoose = false;
		}
		if(TextUtil.isNotBlank(selectString)){
			// Splits on the literal "&amp;" and removes commas, so "1,1,2&amp;2,2,3" checks 112
			// and 223; pieces naming no combination are ignored, and no head is checked.
			String[] arr = selectString.split("&amp;");
			for (String string : arr) {
				string = string.replace(",", "");
				for (CoinViewModel coinModel : pairItems) {
					if(coinModel.num.equals(string)){
						coinModel.isChoose = true;
						break;
					}
				}
			}
		}
		adapter.notifyDataSetChanged();
		pairAdapter.notifyDataSetChanged();
		updateBetCount(false);
	}
	
	/**
	 * Heads are blanked and combinations reset to "--"; each combination whose num equals an
	 * entry's c then shows "漏" plus its curo, red when curo is 200 or more.
	 */
	protected void applyOmission(ArrayList<AllOmissionModel> omList){
		//清除旧数据
		for (CoinViewModel coinModel : coinModels) {
			coinModel.data = "";
			coinModel.isred = false;
		}
		
		for (CoinViewModel coinModel : pairItems) {
			coinModel.data = "--";
			coinModel.isred = false;
		}
		
		// With a null list the labels are reset but no adapter is notified here.
		if (omList != null) {
			//组合
			for (CoinViewModel coinModel : pairItems) {
				for (AllOmissionModel omModel : omList) {
					if (coinModel.num.equals(omModel.c)) {
						coinModel.data = "漏" + omModel.curo;
						coinModel.isred = omModel.curo >= 200;
						break;
					}
				}
			}
			pairAdapter.notifyDataSetChanged();//需要通知相应的adapter数据已经改变了，才会主动调用刷新
			
		}
	}

	@Override
	protected void updateBetCount(boolean centerAlign) {
		betCount = 0;
		// Heads are ignored, so checking one head counts as the five combinations it checked.
		for (CoinViewModel coinModel : pairItems) {
			if (coinModel.isChoose) {
				betCount++;
			}
		}
		if(callback != null){
			callback.onSelectionChanged();
		}
		
	}

	protected BuyListItemModel createRandomBet(boolean needAnimation) {
		ArrayList<Integer> dicelist = new ArrayList<Integer>();
        // Draws until two different values are held, retrying on a repeat; the first becomes the
        // pair digit and the second the single digit.
        while (dicelist.size() < 2) {
            int rannum = BuyBaseActivity.randomInt(5, true) + 1;
            boolean flag = true;
            for (Integer integer : dicelist) {
                if (rannum == integer) {//exist
                    flag = false;
                    break;
                }
            }
            if (flag) {
                dicelist.add(rannum);//save it
            }
        }
		String redNum = dicelist.get(0) + "," + dicelist.get(0) + ","
				+ dicelist.get(1);//The digit is duplicated: $a,$a,$b. eg. 1,1,2
		String showNum = dicelist.get(0) + "" + dicelist.get(0) + ""
				+ dicelist.get(1);
		
		BuyListItemModel model = null;
		if(needAnimation){
			int[] dice = new int[]{dicelist.get(0), dicelist.get(0), dicelist.get(1)};
			// With animation null is returned, and ComboSelectCallback later checks the
			// combination equal to showNum, e.g. "335" for draws 3 then 5.
			diceView.startRoll(dice, new ComboSelectCallback(this, showNum));
		}else {
			model = new BuyListItemModel();
			model.redNum = redNum;
			model.showNum = showNum;
			model.blueNum = "";

			model.playName = "二同号单选";
			model.playCode = getPlayCodes()[0];
			model.zhushu = 1;
			model.money = model.zhushu * 2;
		}
		return model;
	}

	@Override
	protected void setListeners() {
		// Each grid has its own listener because heads and combinations are selected by different
		// rules.
		gridView.setOnItemClickListener(new HeadItemClickListener(this));
		pairGrid.setOnItemClickListener(new ComboItemClickListener(this));
	}

	/**
	 * Clears both grids and recounts, leaving betCount at 0.
	 */
	@Override
	protected void clearSelection() {
		for (CoinViewModel coinModel : coinModels) {
			coinModel.isChoose = false;
		}
		for (CoinViewModel coinModel : pairItems) {
			coinModel.isChoose = false;
		}
		adapter.notifyDataSetChanged();
		pairAdapter.notifyDataSetChanged();
		updateBetCount(false);
	}

	protected ArrayList<BuyListItemModel> collectBets() {
		betCount = 0;
		String numbers = "";
		for (CoinViewModel coinModel : pairItems) {
			if (coinModel.isChoose) {
				String num = coinModel.num;
				// "112" becomes "1,1,2&amp;", keeping the doubled digit first.
				numbers += num.substring(0, 1) + "," + num.substring(1, 2) + ","
						+ num.substring(2)+ "&amp;";//落球的顺序是$a,$a,$b
				betCount++;
			}
		}

		ArrayList<BuyListItemModel> dataList = null;
		// With nothing checked it shows a toast and returns null.
		if (betCount == 0) {
			AppUtils.showCenterToast(context, "您未选择任何号码");
		} else {
			dataList = new ArrayList<BuyListItemModel>();
			if(TextUtil.isNotBlank(numbers)){
				// The separator "&amp;" is five characters, so this strips the trailing one. For
				// "112" and "223": redNum "1,1,2&amp;2,2,3", showNum "112 223".
				String redNum = numbers.substring(0, numbers.length() - 5);//Get rid of the last one &amp;
				BuyListItemModel model = new BuyListItemModel();
				model.redNum = redNum;
				model.showNum = redNum.replace("&amp;", " ").replace(",", "");
				model.blueNum = "";

				model.playName = "二同号单选";
				// Always the first play code, whatever the count; each combination is one bet
				// costing 2, so three cost 6.
				model.playCode = getPlayCodes()[0];
				model.zhushu = betCount;
				model.money = model.zhushu * 2;
				dataList.add(model);
			}
		}
		return dataList;
	}

	/**
	 * Grid for the thirty combinations, set up in initView and wired in setListeners.
	 */
	private NoScrollGridView pairGrid;
	/**
	 * Package-visible so the listeners and callback can refresh it after changing pairItems.
	 */
	CoinAdapter pairAdapter;

	/**
	 * Combination models in the order of the pairs array; ComboItemClickListener indexes it by
	 * grid position.
	 */
	ArrayList<CoinViewModel> pairItems;
}
