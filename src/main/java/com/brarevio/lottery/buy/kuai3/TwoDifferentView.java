/*
 * Two-different-numbers panel: six coins for faces 1 to 6, where picking at least two builds one
 * bet line. updateBetCount turns the chosen count into betCount through
 * BuyBaseActivity.combinations(2, n). getSelectedBets packages the picks into a list item.
 * buildRandomBet either returns a random one-line bet or plays a dice roll whose
 * TwoDifferentCallback applies the pick to the grid.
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
import java.util.Collections;
import java.util.Iterator;

public final class TwoDifferentView extends BaseKuai3View {

	public TwoDifferentView(final Context context, final GameModel gamemodel) {
		super(context, gamemodel);
	}

	/**
	 * Known game codes yield their "-08-01" and "-08-02" play codes, and any other code yields two
	 * empty strings. The first code is used for a bet with one combination, the second otherwise.
	 */
	private String[] getPlayCodes() {
		if ("024".equals(gameModel.gameCode)) {
			return new String[] { "024-08-01", "024-08-02" };
		} else if ("022".equals(gameModel.gameCode)) {
			return new String[] { "022-08-01", "022-08-02" };
		} else if ("023".equals(gameModel.gameCode)) {
			return new String[] { "023-08-01", "023-08-02" };
		} else if ("k3".equals(gameModel.gameCode)) {
			return new String[] { "k3-08-01", "k3-08-02" };
		}
		return new String[] { "", "" };
	}

	@Override
	protected final void initView() {
		inflater = LayoutInflater.from(this.context);
		final View inflate = this.inflater.inflate(
				R.layout.buy_kuai3_two_diff_view_layout, this);
		this.summaryText = (TextView) inflate
				.findViewById(R.id.kuai3_diff_summary);
		this.gridView = (NoScrollGridView) inflate
				.findViewById(R.id.lottery_gridview);
		int i = 0;
		// num and betNum hold the same face string, so selectCoins can match bet codes such as
		// "1,3" against them.
		final String[] array = { "1", "2", "3", "4", "5", "6" };
		while (i < array.length) {
			final CoinViewModel coinViewModel = new CoinViewModel();
			coinViewModel.num = array[i];
			coinViewModel.info = "";
			coinViewModel.data = "";
			coinViewModel.betNum = array[i];
			this.coinModels.add(coinViewModel);
			++i;
		}
		this.adapter = new CoinAdapter(this.context, this.coinModels);
		this.gridView.setAdapter(this.adapter);
	}

	@Override
	protected final void updateBetCount(final boolean b) {
		this.betCount = 0;
		int n = 0;
		for (final CoinViewModel coinViewModel : this.coinModels) {
			if (coinViewModel.isChoose) {
				++n;
			}
		}
		// The callback is notified after betCount is stored, so listeners read the new count.
		this.betCount = BuyBaseActivity.combinations(2, n);
		if (this.callback != null) {
			this.callback.onSelectionChanged();
		}
	}

	/**
	 * With b true, the roll is animated and null is returned; TwoDifferentCallback applies the
	 * selection later, so diceView must have been set through setDiceView. With b false, one bet
	 * line of a single combination costing 2 is returned.
	 */
	protected final BuyListItemModel buildRandomBet(final boolean b) {
		final ArrayList<Integer> list = new ArrayList<Integer>();
		// draw until two distinct numbers are picked
		while (list.size() < 2) {
			// A repeated number is discarded and drawn again, so the loop ends only with two
			// different values.
			final int n = BuyBaseActivity.randomInt(5, true) + 1;
			final Iterator<Integer> iterator2 = list.iterator();
			boolean b2 = false;
			while (iterator2.hasNext()) {
				if (iterator2.next() == n) {
					b2 = true;
					break;
				}
			}
			if (!b2) {
				list.add(n);
			}
		}
		// Sorting puts the bet string in ascending order: draws of 5 then 2 give "2,5".
		Collections.sort(list);
		final String string = list.get(0) + "," + list.get(1);
		final int[] array = { (int) list.get(0), (int) list.get(1) };
		if (b) {
			this.diceView.startRoll(array,
					new TwoDifferentCallback(this, string));
			return null;
		}
		final BuyListItemModel buyListItemModel = new BuyListItemModel();
		buyListItemModel.redNum = string;
		buyListItemModel.blueNum = "";
		buyListItemModel.playName = "二不同号";
		buyListItemModel.playCode = this.getPlayCodes()[0];
		buyListItemModel.zhushu = 1;
		buyListItemModel.money = 1 * 2;
		return buyListItemModel;
	}

	public final int countChosen() {
		int n = 0;
		final Iterator<CoinViewModel> iterator = this.coinModels.iterator();
		while (iterator.hasNext()) {
			if (iterator.next().isChoose) {
				++n;
			}
		}
		return n;
	}

	protected final ArrayList<BuyListItemModel> getSelectedBets() {
		String s = "";
		int n = 0;
		for (int i = 0; i < this.coinModels.size(); ++i) {
			if (this.coinModels.get(i).isChoose) {
				s = s + this.coinModels.get(i).num + ",";
				++n;
			}
		}
		ArrayList<BuyListItemModel> list;
		// Fewer than two picks shows a toast and returns null, so callers must handle null.
		if (n < 2) {
			AppUtils.showCenterToast(this.context, "至少选择两个号码");
			list = null;
		} else {
			list = new ArrayList<BuyListItemModel>();

			if (!s.equals("")) {
				// Drops the trailing comma: picks 1, 3, 4 give "1,3,4," then "1,3,4", shown as "1
				// 3 4".
				s = s.substring(0, s.length() - 1);
				final BuyListItemModel buyListItemModel = new BuyListItemModel();
				buyListItemModel.redNum = s;
				buyListItemModel.blueNum = "";
				buyListItemModel.playName = "二不同号";
				buyListItemModel.showNum = s.replace(",", " ");
				final int combinations = BuyBaseActivity.combinations(2, n);
				if (combinations == 1) {
					buyListItemModel.playCode = this.getPlayCodes()[0];
				} else {
					buyListItemModel.playCode = this.getPlayCodes()[1];
				}
				buyListItemModel.zhushu = combinations;
				// Each combination costs 2, so money is twice the combination count.
				buyListItemModel.money = combinations * 2;
				list.add(buyListItemModel);
			}
		}
		return list;
	}
}
