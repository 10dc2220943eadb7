/*
 * Runs a LinearLayout panel for picking triple-number bets: six CoinViews labelled 111 to 666,
 * plus one toggle button for the any-triple choice. Every coin toggle and every button click leads
 * to refreshSelectionCount, which recounts the selection and notifies the registered
 * SelectionChangeListener. Heat and miss data arrive as lists indexed in the same order as the
 * coins. getBetList turns the current selection into at most two BuyListItemModel entries, while
 * pickOrBuildModel either expands one random coin or builds a single random triple bet.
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

public class BuyKuai3SanTongView  extends LinearLayout implements View.OnClickListener, ChuanGuanSelectionListener {
	private Context context = null;
	private LayoutInflater inflater = null;

	private Button anyTripleButton;
	/**
	 * The only record of the any-triple state; onClick and resetSelection keep the button style in
	 * step with it.
	 */
	private boolean anyTripleSelected = false;

	private TextView heatTipView;
	private TextView missTipView;

	/**
	 * Position i holds the coin for digit i + 1, so index 0 is 111 and index 5 is 666; the heat,
	 * miss and bet methods all rely on this order.
	 */
	private ArrayList<CoinView> coinViews = new ArrayList<CoinView>();
	
	private CoinView triple111View;
	private CoinView triple222View;
	private CoinView triple333View;
	private CoinView triple444View;
	private CoinView triple555View;
	private CoinView triple666View;

	private SelectionChangeListener selectionListener;
	/**
	 * Cached total of expanded coins plus one if any-triple is on, so it ranges from 0 to 7; it is
	 * only updated in refreshSelectionCount.
	 */
	private int selectedCount;

	public BuyKuai3SanTongView(Context context) {
		super(context);
		this.context = context;
		initViews();
	}

	public BuyKuai3SanTongView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
	}

	private void resetButtonStyle(Button button) {
		if (button != null) {
			button.setBackgroundResource(R.drawable.toggle_button_normal);
			button.setTextColor(getResources().getColor(R.color.num_toggle_text));
		}
	}

	private void initViews() {
		inflater = LayoutInflater.from(context);
		// Inflating with this view as the parent attaches the layout here, so root is this view
		// itself.
		View root = inflater.inflate(R.layout.view_buy_kuai3_san_tong, this);

		anyTripleButton = (Button) root.findViewById(R.id.btnAnyTriple);
		anyTripleButton.setOnClickListener(this);

		triple111View = (CoinView) root.findViewById(R.id.viewTriple111);
		triple222View = (CoinView) root.findViewById(R.id.viewTriple222);
		triple333View = (CoinView) root.findViewById(R.id.viewTriple333);
		triple444View = (CoinView) root.findViewById(R.id.viewTriple444);
		triple555View = (CoinView) root.findViewById(R.id.viewTriple555);
		triple666View = (CoinView) root.findViewById(R.id.viewTriple666);
		// The order of these adds fixes the index-to-digit mapping used everywhere else.
		coinViews.add(triple111View);
		coinViews.add(triple222View);
		coinViews.add(triple333View);
		coinViews.add(triple444View);
		coinViews.add(triple555View);
		coinViews.add(triple666View);
		triple111View.setValueText("111");
		triple222View.setValueText("222");
		triple333View.setValueText("333");
		triple444View.setValueText("444");
		triple555View.setValueText("555");
		triple666View.setValueText("666");

		heatTipView = (TextView) root.findViewById(R.id.txtHeatTips);
		missTipView = (TextView) root.findViewById(R.id.txtMissTips);

		// Registering this view means every coin toggle calls back into onSelectionChanged, which
		// recounts.
		for (CoinView view : coinViews) {
			if (view != null) {
				view.setListener(this);
			}
		}
	}

	/**
	 * Recounts from the views themselves rather than adjusting the old value, so the count stays
	 * correct however the coins were changed.
	 */
	private void refreshSelectionCount() {
		int count = 0;
		for (CoinView view : coinViews) {
			if (view != null && view.isExpanded()) {
				count++;
			}
		}
		if (anyTripleSelected) {
			count++;
		}
		selectedCount = count;
		if (selectionListener != null) {
			selectionListener.onSelectionChanged();
		}
	}

	public final int getSelectedCount() {
		return selectedCount;
	}

	public final void setSelectionListener(SelectionChangeListener listener) {
		this.selectionListener = listener;
	}

	public final void appendHeatTip(String app) {
		String heat = heatTipView.getText().toString();
		// Appends the suffix only once: if the text already contains "+", later calls do nothing.
		if (!heat.contains("+")) {
			heatTipView.setText(Html.fromHtml(heatTipView.getText()
					+ "<font color=\"#d24c0a\">+" + app + "</font>"));
		}
	}

	public final void setHeatNumbers(ArrayList<Integer> list) {
		// Input of any length other than six is ignored silently.
		if (list == null || coinViews.size() != list.size()) {
			return;
		}
		for (int i = 0; i < coinViews.size(); i++) {
			// A heat of 5 or more is marked as a peak; for example, 7 gives the hint "热7" with the
			// peak flag set.
			boolean isPeak = list.get(i) >= 5;
			coinViews.get(i).setHint("热" + list.get(i), isPeak);
		}
	}

	@Override
	public final void onSelectionChanged(boolean selected) {
		refreshSelectionCount();
	}

	public final void setMissNumbers(String[] list) {
		if (list == null || coinViews.size() != list.length) {
			return;
		}
		for (int i = 0; i < coinViews.size(); i++) {
			// An entry that fails to parse, such as "--", leaves miss at 0, so it is never a peak.
			int miss = 0;
			try {
				miss = Integer.parseInt(list[i]);
			} catch (NumberFormatException e) {
			}
			boolean isPeak = miss >= 300;
			// "--" is shown as is, while numbers get a prefix; for example, "320" becomes "漏320"
			// and is a peak because it is at least 300.
			if (!list[i].equals("--")) {
				coinViews.get(i).setHint("漏" + list[i], isPeak);
			} else {
				coinViews.get(i).setHint(list[i], isPeak);
			}
		}
	}

	public final BuyListItemModel pickOrBuildModel(boolean readOnlyPicker) {
		// index serves both as a coin position and, plus one, as the digit; for example, index 2
		// targets 333.
		int index = BuyBaseActivity.randomInt(5, true);
		// When true, only the coin at index is expanded, the rest are collapsed, and the method
		// returns null. When false, the views are left alone and a one-bet model costing 2 is
		// returned.
		if (readOnlyPicker) {
			for (int i = 0; i < coinViews.size(); i++) {
				if (i == index) {
					coinViews.get(i).setExpanded(true);
				} else {
					coinViews.get(i).setExpanded(false);
				}
			}
		} else {
			BuyListItemModel rtn = new BuyListItemModel();
			String showText = String.valueOf(index + 1);
			rtn.redNum = showText + "," + showText + "," + showText;
			rtn.showNum = showText + showText + showText;
			rtn.blueNum = "";
			rtn.playName = "三同号";
			rtn.playCode = "024-02-01";
			rtn.zhushu = 1;
			rtn.money = 2;
			return rtn;
		}
		return null;
	}

	public final void resetSelection() {
		resetButtonStyle(anyTripleButton);
		anyTripleSelected = false;

		for (int i = 0; i < coinViews.size(); i++) {
			coinViews.get(i).setExpandedAnimated(false, false);
		}
		// Recounting afterwards notifies the listener that the count is now 0.
		refreshSelectionCount();
	}

	public final void appendMissTip(String app) {
		String miss = missTipView.getText().toString();
		if (!miss.contains("+")) {
			missTipView.setText(Html.fromHtml(missTipView.getText()
					+ "<font color=\"#d24c0a\">+" + app + "</font>"));
		}
	}

	public final ArrayList<BuyListItemModel> getBetList() {
		String params = "";
		int count = 0;
		for (int i = 0; i < coinViews.size(); i++) {
			if (coinViews.get(i).isExpanded()) {
				String index = String.valueOf(i + 1);
				// Each selected triple adds "d,d,d&amp;". Selecting 111 and 333 gives
				// "1,1,1&amp;3,3,3&amp;", trimmed below to "1,1,1&amp;3,3,3" with showNum "111
				// 333", zhushu 2 and money 4.
				params += index + "," + index + "," + index + "&amp;";
				count++;
			}
		}

		// With nothing selected, the user gets a toast and the method returns null, so callers
		// must check for null.
		if (params.equals("") && !anyTripleSelected) {
			AppUtils.showCenterToast(context, "您未选择任何号码");
			return null;
		}

		ArrayList<BuyListItemModel> list = new ArrayList<BuyListItemModel>();
		if (!params.equals("")) {
			// drop the trailing "&amp;" separator
			String redNum = params.substring(0, params.length() - 5);
			BuyListItemModel item = new BuyListItemModel();
			item.redNum = redNum;
			item.showNum = redNum.replace("&amp;", " ").replace(",", "");
			item.blueNum = "";
			item.playName = "三同号";
			item.playCode = "024-02-01";
			item.zhushu = count;
			item.money = 2 * count;
			list.add(item);
		}

		// Any-triple becomes its own item with a separate play code: one bet at a cost of 2, added
		// after the specific-triple item.
		if (anyTripleSelected) {
			BuyListItemModel item = new BuyListItemModel();
			String redNum = "A,A,A";
			item.redNum = redNum;
			item.showNum = "三同号通选";
			item.blueNum = "";
			item.playName = "三同号通选";
			item.playCode = "024-03-01";
			item.zhushu = 1;
			item.money = 2;
			list.add(item);
		}

		return list;
	}

	@Override
	public void onClick(View v) {
		// Only the any-triple button is handled here, because coin toggles arrive through
		// onSelectionChanged instead.
		switch (v.getId()) {
		case R.id.btnAnyTriple:
			if (anyTripleSelected) {
				resetButtonStyle(anyTripleButton);
				anyTripleSelected = false;
			} else {
				Button button = anyTripleButton;
				if (button != null) {
					button.setBackgroundResource(R.drawable.toggle_button_selected);
					button.setTextColor(getResources().getColor(R.color.num_white));
				}
				anyTripleSelected = true;
			}
			refreshSelectionCount();
			break;
		default:
			break;
		}

	}
}
