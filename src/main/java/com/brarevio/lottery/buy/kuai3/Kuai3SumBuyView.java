/*
 * Builds the sum play screen: a grid of sixteen entries for sums 3 to 18, each with its prize
 * label, plus big, small, odd and even buttons that preselect groups of sums. Button taps set the
 * grid from the four flags and call updateBetCount(true) so the flags survive. A call with false,
 * such as from the dice callback, unchecks the buttons. All chosen sums form one bet whose count
 * is the number of sums, and a random pick rolls three dice and selects their total.
 */
package com.brarevio.lottery.buy.kuai3;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.brarevio.lottery.R;
import com.brarevio.lottery.adapter.CoinAdapter;
import com.brarevio.lottery.buy.BuyBaseActivity;
import com.brarevio.lottery.model.BuyListItemModel;
import com.brarevio.lottery.model.CoinViewModel;
import com.brarevio.lottery.model.GameModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.NoScrollGridView;

import java.util.ArrayList;

public final class Kuai3SumBuyView extends BaseKuai3View {
	private Button btnBig, btnSmall, btnOdd, btnEven;
	/**
	 * Big and small are never true together, and neither are odd and even, because onClick clears
	 * the opposite flag when one is set.
	 */
	private boolean bigChecked = false, smallChecked = false,
			evenChecked = false, oddChecked = false;

	public Kuai3SumBuyView(Context context, GameModel gameModel) {
		super(context, gameModel);
	}

	@Override
	protected final void initView() {
		inflater = LayoutInflater.from(context);
		View root = inflater.inflate(R.layout.kuai3sum_buy_layout, this);
		btnBig = (Button) root.findViewById(R.id.btn_big);
		btnSmall = (Button) root.findViewById(R.id.btn_small);
		btnOdd = (Button) root.findViewById(R.id.btn_odd);
		btnEven = (Button) root.findViewById(R.id.btn_even);
		gridView = (NoScrollGridView) root.findViewById(R.id.grid_choose_coin);
		// Grid index i holds sum i + 3. So the big/small split at index 8 falls between sums 10
		// and 11, and even indices hold odd sums.
		String[][] nums = { { "3", "奖金240" }, { "4", "奖金80" },
				{ "5", "奖金40" }, { "6", "奖金25" }, { "7", "奖金16" },
				{ "8", "奖金12" }, { "9", "奖金10" }, { "10", "奖金9" },
				{ "11", "奖金9" }, { "12", "奖金10" }, { "13", "奖金12" },
				{ "14", "奖金16" }, { "15", "奖金25" }, { "16", "奖金40" },
				{ "17", "奖金80" }, { "18", "奖金240" } };
		for (int i = 0; i < nums.length; i++) {
			CoinViewModel cbm = new CoinViewModel();
			cbm.num = nums[i][0];
			cbm.info = nums[i][1];
			cbm.data = "";
			cbm.betNum = nums[i][0];
			coinModels.add(cbm);
		}
		adapter = new CoinAdapter(context, coinModels);
		gridView.setAdapter(adapter);
	}

	@Override
	protected final void setListeners() {
		// Runs the base setup first, then adds the four buttons, which share this view's onClick.
		super.setListeners();
		btnBig.setOnClickListener(this);
		btnSmall.setOnClickListener(this);
		btnOdd.setOnClickListener(this);
		btnEven.setOnClickListener(this);
	}

	@Override
	protected final void updateBetCount(boolean isRandom) {
		betCount = 0;
		for (CoinViewModel coin : coinModels) {
			if (coin.isChoose) {
				betCount++;
			}
		}
		if (callback != null) {
			callback.onSelectionChanged();
		}
		if (!isRandom && (bigChecked || evenChecked || smallChecked || oddChecked)) {
			setButtonNormal(btnBig);
			setButtonNormal(btnSmall);
			setButtonNormal(btnEven);
			setButtonNormal(btnOdd);
			bigChecked = false;
			smallChecked = false;
			evenChecked = false;
			oddChecked = false;
		}
	}

	/**
	 * Rolls three values and adds them up. With random set, it starts the dice animation, whose
	 * callback selects that sum in the grid, and returns null. Otherwise it returns one single-sum
	 * bet of one unit costing 2 with the first play code.
	 */
	public final BuyListItemModel createBetItem(boolean random) {
		BuyListItemModel item = null;
		int a = BuyBaseActivity.randomInt(5, true) + 1;
		int b = BuyBaseActivity.randomInt(5, true) + 1;
		int c = BuyBaseActivity.randomInt(5, true) + 1;
		int sum = a + b + c;
		if (random) {
			diceView.startRoll(new int[] { a, b, c }, new SumSelectCallback(this, sum));
		} else {
			item = new BuyListItemModel();
			item.redNum = sum + "";
			item.blueNum = "";
			item.playName = "和值";
			item.playCode = getPlayCodes()[0];
			item.zhushu = 1;
			item.money = 2 * item.zhushu;
		}
		return item;
	}

	private String[] getPlayCodes() {
		if ("024".equals(gameModel.gameCode)) {
			return new String[] { "024-01-01", "024-01-02" };
		} else if ("022".equals(gameModel.gameCode)) {
			return new String[] { "022-01-01", "022-01-02" };
		} else if ("023".equals(gameModel.gameCode)) {
			return new String[] { "023-01-01", "023-01-02" };
		} else if ("k3".equals(gameModel.gameCode)) {
			return new String[] { "k3-01-01", "k3-01-02" };
		}
		return new String[] { "", "" };
	}

	/**
	 * Joins the chosen sums in grid order: 3 and 11 give redNum "3,11" and showNum "3 11", with
	 * zhushu 2 and money 4. One sum uses play code index 0, and two or more use index 1. With
	 * nothing chosen, it shows a toast and returns null.
	 */
	public final ArrayList<BuyListItemModel> getSelectedBets() {
		String num = "";
		int zhushu = 0;
		for (int i = 0; i < this.coinModels.size(); i++) {
			if (coinModels.get(i).isChoose) {
				num += coinModels.get(i).num + ",";
				zhushu++;
			}
		}
		ArrayList<BuyListItemModel> models = null;
		if (num.equals("")) {
			AppUtils.showCenterToast(context, "请至少选择一个和值");
		} else {
			models = new ArrayList<BuyListItemModel>();
			if (!num.equals("")) {
				// Drops the trailing comma the loop leaves.
				num = num.substring(0, num.length() - 1);
				BuyListItemModel item = new BuyListItemModel();
				item.redNum = num;
				item.blueNum = "";
				item.playName = "和值";
				item.showNum = num.replace(",", " ");
				if (zhushu == 1) {
					item.playCode = getPlayCodes()[0];
				} else {
					item.playCode = getPlayCodes()[1];
				}
				item.zhushu = zhushu;
				item.money = 2 * item.zhushu;
				models.add(item);
			}
		}
		return models;
	}

	@Override
	public final void onClick(View v) {
		// Base handling runs first. The switch reacts only to the four quick-pick buttons, and
		// setting one side clears its opposite.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_big:
			bigChecked = !bigChecked;
			if (bigChecked)
				smallChecked = false;
			break;
		case R.id.btn_small:
			smallChecked = !smallChecked;
			if (smallChecked)
				bigChecked = false;
			break;
		case R.id.btn_even:
			evenChecked = !evenChecked;
			if (evenChecked)
				oddChecked = false;
			break;
		case R.id.btn_odd:
			oddChecked = !oddChecked;
			if (oddChecked)
				evenChecked = false;
			break;
		}
		if (bigChecked) {
			setButtonSelected(btnBig);
		} else {
			setButtonNormal(btnBig);
		}
		if (smallChecked) {
			setButtonSelected(btnSmall);
		} else {
			setButtonNormal(btnSmall);
		}
		if (evenChecked) {
			setButtonSelected(btnEven);
		} else {
			setButtonNormal(btnEven);
		}
		if (oddChecked) {
			setButtonSelected(btnOdd);
		} else {
			setButtonNormal(btnOdd);
		}
		// The first matching rule wins and rewrites every entry. A size alone selects its eight
		// sums, and so does a parity alone. A size with a parity selects the four sums in both:
		// big and odd select indices 8, 10, 12 and 14, which are sums 11, 13, 15 and 17.
		try {
			if (bigChecked && !evenChecked && !oddChecked) {
				for (int i = 0; i < coinModels.size(); i++) {
					if (i >= 8) {
						coinModels.get(i).isChoose = true;
					} else {
						coinModels.get(i).isChoose = false;
					}
				}
				// True keeps the flags just set; false would clear them at once.
				updateBetCount(true);
				this.adapter.notifyDataSetChanged();
				return;
			}

			if (smallChecked && !evenChecked && !oddChecked) {
				for (int i = 0; i < coinModels.size(); i++) {
					if (i < 8) {
						coinModels.get(i).isChoose = true;
					} else {
						coinModels.get(i).isChoose = false;
					}
				}
				updateBetCount(true);
				this.adapter.notifyDataSetChanged();
				return;
			}

			if (oddChecked && !bigChecked && !smallChecked) {
				for (int i = 0; i < coinModels.size(); i++) {
					if (i % 2 == 0) {
						coinModels.get(i).isChoose = true;
					} else {
						coinModels.get(i).isChoose = false;
					}
				}
				updateBetCount(true);
				this.adapter.notifyDataSetChanged();
				return;
			}

			if (evenChecked && !bigChecked && !smallChecked) {
				for (int i = 0; i < coinModels.size(); i++) {
					if (i % 2 != 0) {
						coinModels.get(i).isChoose = true;
					} else {
						coinModels.get(i).isChoose = false;
					}
				}
				updateBetCount(true);
				this.adapter.notifyDataSetChanged();
				return;
			}

			if (bigChecked && oddChecked) {
				for (int i = 0; i < coinModels.size(); i++) {
					if (i >= 8 && i % 2 == 0) {
						coinModels.get(i).isChoose = true;
					} else {
						coinModels.get(i).isChoose = false;
					}
				}
				updateBetCount(true);
				this.adapter.notifyDataSetChanged();
				return;
			}
			if (bigChecked && evenChecked) {
				for (int i = 0; i < coinModels.size(); i++) {
					if (i >= 8 && i % 2 != 0) {
						coinModels.get(i).isChoose = true;
					} else {
						coinModels.get(i).isChoose = false;
					}
				}
				updateBetCount(true);
				this.adapter.notifyDataSetChanged();
				return;
			}
			if (smallChecked && oddChecked) {
				for (int i = 0; i < coinModels.size(); i++) {
					if (i < 8 && i % 2 == 0) {
						coinModels.get(i).isChoose = true;
					} else {
						coinModels.get(i).isChoose = false;
					}
				}
				updateBetCount(true);
				this.adapter.notifyDataSetChanged();
				return;
			}

			if (smallChecked && evenChecked) {
				for (int i = 0; i < coinModels.size(); i++) {
					if (i < 8 && i % 2 != 0) {
						coinModels.get(i).isChoose = true;
					} else {
						coinModels.get(i).isChoose = false;
					}
				}
				updateBetCount(true);
				this.adapter.notifyDataSetChanged();
				return;
			}

			// Reached when no button is checked, for example after unchecking the last one, and
			// clears the whole grid.
			if (!bigChecked && !smallChecked && !smallChecked && !evenChecked) {
				for (int i = 0; i < coinModels.size(); i++) {
					coinModels.get(i).isChoose = false;
				}
				updateBetCount(true);
				this.adapter.notifyDataSetChanged();
				return;
			}
		} catch (Exception e) {
			Log.e("iws", "buyKuai3Hezhi e:" + e);
		}
	}
}
