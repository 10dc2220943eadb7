/*
 * Builds one play-selection panel from a string array: config[0] is the play code, which sets the
 * grid columns and pick rules, and the rest fills the title, hint, grid items and an optional
 * select-all tile. numberList backs the grid through PokerCoinAdapter, and specialList holds the
 * select-all entry. Both carry isChoose flags, which the click listeners, randomPick,
 * setSelectedNums and clearSelection change before calling updateCounts. updateCounts recomputes
 * selectedCount and betCount and notifies the DismissListener callback. buildBetItems turns the
 * current flags into bet models, and updateResult writes per-item missing-value labels into the
 * same list.
 */
package com.brarevio.lottery.buy.klpk3;

import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.adapter.PokerCoinAdapter;
import com.brarevio.lottery.buy.BuyBaseActivity;
import com.brarevio.lottery.listener.DismissListener;
import com.brarevio.lottery.model.BuyListItemModel;
import com.brarevio.lottery.model.CoinViewModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.TextUtil;
import com.brarevio.lottery.view.NoScrollGridView;

import java.util.ArrayList;
import java.util.Iterator;

public final class Klpk3PlayView extends LinearLayout implements View.OnClickListener {
	protected Context context = null;
	protected LayoutInflater inflater = null;
	protected String playCode = "";
	/**
	 * Number of chosen grid items only, with specials left out; set by updateCounts.
	 */
	protected int selectedCount;
	protected DismissListener callback;
	/**
	 * After updateCounts this is the combinations result plus chosen specials; after buildBetItems
	 * it is the total of bets built. Its value depends on which of the two ran last.
	 */
	protected int betCount;
	private TextView titleView;
	private NoScrollGridView gridView;
	private TextView infoView;
	private LinearLayout centerLayout;
	private LinearLayout rightLayout;
	protected PokerCoinAdapter adapter;
	private RelativeLayout selectAllLayout;
	private TextView centerText;
	/**
	 * Positional config: 0 is the play code, 1 the title, 2 comma-separated items, 3 "1" to show
	 * select-all, 4 the select-all text, 5 the info text, 6 comma-separated per-item info.
	 * bindConfig reads indexes 1 to 6, so the array needs at least seven entries.
	 */
	protected String[] config;
	protected ArrayList<CoinViewModel> numberList;
	/**
	 * Holds the select-all entry when config[3] is "1"; Klpk3SelectAllListener toggles its flag,
	 * and a chosen entry counts as one extra bet.
	 */
	protected ArrayList<CoinViewModel> specialList;
	private TextView hintView;

	public Klpk3PlayView(Context context, String[] config) {
		super(context);
		this.context = context;
		this.numberList = new ArrayList();
		this.specialList = new ArrayList();
		this.config = config;
		this.inflater = LayoutInflater.from(this.context);
		View view = this.inflater.inflate(R.layout.play_view_klpk3, this);
		this.titleView = ((TextView) view.findViewById(R.id.play_title));
		this.infoView = ((TextView) view.findViewById(R.id.play_info));
		this.gridView = ((NoScrollGridView) view.findViewById(R.id.play_gridview));
		this.selectAllLayout = ((RelativeLayout) view.findViewById(R.id.select_all_layout));

		this.rightLayout = ((LinearLayout) view.findViewById(R.id.right_layout));
		this.centerLayout = ((LinearLayout) view.findViewById(R.id.center_layout));
		this.centerText = ((TextView) view.findViewById(R.id.center_text));
		this.hintView = ((TextView) view.findViewById(R.id.hint_text));
		
		// The column count is set before bindConfig attaches the adapter; play codes not named
		// here get five columns.
		this.playCode = this.config[0];
		if (("poker3-07-01".equals(this.playCode)) || ("poker3-08-01".equals(this.playCode))
				|| ("poker3-11-01".equals(this.playCode))) {
			this.gridView.setNumColumns(4);
		} else if (("poker3-12-01".equals(this.playCode)) || ("poker3-10-01".equals(this.playCode))
				|| ("poker3-09-01".equals(this.playCode))) {
			this.gridView.setNumColumns(3);
		} else {
			this.gridView.setNumColumns(5);
		}
		bindConfig();

		// Listeners are attached after bindConfig because the item listener uses adapter, which
		// bindConfig creates.
		this.gridView.setOnItemClickListener(new Klpk3ItemClickListener(this));
		this.selectAllLayout.setOnClickListener(new Klpk3SelectAllListener(this));
	}

	/**
	 * Maps a zero-based grid index to a two-digit code for poker3-12-01 bets; for example, index 2
	 * gives "07". Indexes outside 0 to 4 give an empty string.
	 */
	private static String indexToCode(int index) {
		String code = "";
		if (index == 0) {
			code = "11";
		} else if (index == 1) {
			code = "10";
		} else if (index == 2) {
			code = "07";
		} else if (index == 3) {
			code = "09";
		} else if (index == 4) {
			code = "08";
		}
		return code;
	}

	// Returns {numbers to choose, size of the number pool} for the play code
	private static int[] getPlayParams(String playCode) {
		// Each play-code family maps to a fixed pair; for example, poker3-04-02 fails four tests
		// and returns {4, 13}. An unknown code returns {1, 1}.
		if (!"poker3-01-01".equals(playCode) && !"poker3-01-02".equals(playCode)) {
			if (!"poker3-02-01".equals(playCode) && !"poker3-02-02".equals(playCode)
					&& !"poker3-02-03".equals(playCode)) {
				if (!"poker3-03-01".equals(playCode) && !"poker3-03-02".equals(playCode)
						&& !"poker3-03-03".equals(playCode)) {
					if (!"poker3-04-01".equals(playCode) && !"poker3-04-02".equals(playCode)
							&& !"poker3-04-03".equals(playCode)) {
						if (!"poker3-05-01".equals(playCode) && !"poker3-05-02".equals(playCode)
								&& !"poker3-05-03".equals(playCode)) {
							if (!"poker3-06-01".equals(playCode) && !"poker3-06-02".equals(playCode)
									&& !"poker3-06-03".equals(playCode)) {
								if (!"poker3-07-01".equals(playCode) && !"poker3-07-02".equals(playCode)) {
									if (!"poker3-08-01".equals(playCode) && !"poker3-08-02".equals(playCode)) {
										if (!"poker3-09-01".equals(playCode) && !"poker3-09-02".equals(playCode)) {
											if (!"poker3-10-01".equals(playCode) && !"poker3-10-02".equals(playCode)) {
												if (!"poker3-11-01".equals(playCode) && !"poker3-11-02".equals(playCode)) {
													if (!"poker3-12-01".equals(playCode)
															&& !"poker3-12-02".equals(playCode)) {
														return new int[] { 1, 1 };
													} else {
														return new int[] { 1, 5 };
													}
												} else {
													return new int[] { 1, 13 };
												}
											} else {
												return new int[] { 1, 13 };
											}
										} else {
											return new int[] { 1, 12 };
										}
									} else {
										return new int[] { 1, 4 };
									}
								} else {
									return new int[] { 1, 4 };
								}
							} else {
								return new int[] { 6, 13 };
							}
						} else {
							return new int[] { 5, 13 };
						}
					} else {
						return new int[] { 4, 13 };
					}
				} else {
					return new int[] { 3, 13 };
				}
			} else {
				return new int[] { 2, 13 };
			}
		} else {
			return new int[] { 1, 13 };
		}
	}

	private void bindConfig() {
		// An empty config binds nothing, so the title, grid items and adapter stay unset.
		if (!TextUtil.isNotEmptyArray(this.config)) {
			return;
		}
		String title = this.config[1];
		// Blank item or info strings become null, and the isNotEmptyArray checks below treat null
		// as no entries.
		String[] items = TextUtil.isBlank(this.config[2]) ? null : this.config[2].split(",");
		boolean hasSelectall = "1".equals(this.config[3]);
		String selectAllText = this.config[4];
		String info = this.config[5];
		String[] numberInfos = TextUtil.isBlank(this.config[6]) ? null : this.config[6].split(",");
		this.titleView.setText(title);
		this.hintView.setVisibility(View.GONE);
		// The select-all tile becomes a poker-sized button with its label centred. Its model goes
		// into specialList so that counting and bet building include it.
		if (hasSelectall) {
			CoinViewModel model = new CoinViewModel();
			model.num = selectAllText;
			this.specialList.add(model);
			this.infoView.setText(info);
			this.infoView.setVisibility(View.VISIBLE);

			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
					context.getResources().getDimensionPixelOffset(R.dimen.poker_ball_width),
					context.getResources().getDimensionPixelOffset(R.dimen.poker_ball_height));
			this.selectAllLayout.setLayoutParams(layoutParams);
			this.selectAllLayout.setBackgroundResource(R.drawable.n_poker);

			// -2 is WRAP_CONTENT; rule 13 is CENTER_IN_PARENT and rule 11 is ALIGN_PARENT_RIGHT.
			layoutParams = new RelativeLayout.LayoutParams(-2, -2);
			layoutParams.addRule(13);
			layoutParams.addRule(11);
			layoutParams.setMargins(0, 0, context.getResources().getDimensionPixelOffset(R.dimen.w_10), 0);
			this.rightLayout.setLayoutParams(layoutParams);

			layoutParams = new RelativeLayout.LayoutParams(-2, -2);
			layoutParams.addRule(13);
			this.centerLayout.setLayoutParams(layoutParams);
			this.centerLayout.setBackgroundResource(R.color.transparent);

			LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(-2, -2);
			textParams.gravity = Gravity.CENTER;
			this.centerText.setText(selectAllText);
			// Unit 2 is scaled pixels (sp).
			this.centerText.setTextSize(2, 16.0F);
			this.centerText.setLayoutParams(textParams);
			this.centerText.setGravity(Gravity.CENTER);
			this.centerText.setPadding(0, 0, context.getResources().getDimensionPixelOffset(R.dimen.w_10), 0);
			this.selectAllLayout.setVisibility(View.VISIBLE);
		} else {
			this.selectAllLayout.setVisibility(View.GONE);
		}
		// Adds one model per item in config order, so grid position i matches numberList index i.
		// Per-item info is read by the same index, so numberInfos must be at least as long as
		// items.
		if (TextUtil.isNotEmptyArray(items)) {
			for (int i = 0; i < items.length; i++) {
				CoinViewModel model = new CoinViewModel();
				model.num = items[i];
				if (TextUtil.isNotEmptyArray(numberInfos)) {
					model.info = numberInfos[i];
				}
				// data starts empty; updateResult fills it later.
				model.data = "";
				this.numberList.add(model);
			}
		}
		this.adapter = new PokerCoinAdapter(this.context, this.numberList, this.playCode);
		this.gridView.setAdapter(this.adapter);
		return;
	}

	// When isChance is true the random pick is applied to the grid and null is returned
	protected final BuyListItemModel randomPick(boolean isChance) {
		// Holds random picks in draw order, as zero-based indexes into numberList.
		ArrayList<Integer> list = new ArrayList<Integer>();
		int[] requirement = getPlayParams(this.playCode);
		// Draws repeat until requirement[0] distinct values are held, and the linear scan discards
		// repeats. The loop ends only if the drawn range offers that many distinct values.
		while (list.size() < requirement[0]) {
			int randomNumber = BuyBaseActivity.randomInt(requirement[1] - 1, true);
			boolean found = false;
			Iterator it = list.iterator();
			while (it.hasNext()) {
				if (randomNumber == ((Integer) it.next()).intValue()) {
					found = true;
					break;
				}
			}
			if (!found) {
				list.add(Integer.valueOf(randomNumber));
			}
		}
		// When applied to the grid, every flag is cleared first so that the result is exactly the
		// drawn set; then the grid is redrawn and recounted.
		if (isChance) {
			for (CoinViewModel model : this.numberList) {
				model.isChoose = false;
			}
			for (int index : list) {
				this.numberList.get(index).isChoose = true;
			}
			for (CoinViewModel model : this.specialList) {
				model.isChoose = false;
				setSelectAllBackground(false);
			}
			this.adapter.notifyDataSetChanged();
			updateCounts();
			return null;
		}
		BuyListItemModel betItem = new BuyListItemModel();
		String redNumbers = "";
		// The play codes listed here send draws as 1-based two-digit codes. poker3-12-01 maps only
		// the first draw through indexToCode, and any other code leaves redNum empty.
		if (!("poker3-01-01".equals(this.playCode)) && !("poker3-02-01".equals(this.playCode))
				&& !("poker3-03-01".equals(this.playCode))
				&& !("poker3-04-01".equals(this.playCode))
				&& !("poker3-05-01".equals(this.playCode))
				&& !("poker3-06-01".equals(this.playCode))
				&& !("poker3-11-01".equals(this.playCode))
				&& !("poker3-10-01".equals(this.playCode))
				&& !("poker3-07-01".equals(this.playCode))
				&& !("poker3-08-01".equals(this.playCode))
				&& !("poker3-09-01".equals(this.playCode))) {
			if ("poker3-12-01".equals(this.playCode)) {
				redNumbers = indexToCode(list.get(0).intValue());
			}
		} else {
			String mappedNumbers = "";
			for (int index : list) {
				// For example, draws 0, 9 and 12 become "01,10,13"; substring(1) drops the leading
				// comma.
				int displayIndex = index + 1;
				if (displayIndex < 10) {
					mappedNumbers = mappedNumbers + ",0" + displayIndex;
				} else {
					mappedNumbers = mappedNumbers + "," + displayIndex;
				}
			}
			redNumbers = mappedNumbers.substring(1);
		}
		betItem.redNum = redNumbers;
		betItem.blueNum = "";
		betItem.showNum = AppUtils.formatPokerNumbers(this.playCode, betItem.redNum);
		betItem.playName = BuyKlpk3Activity.kuai3SumPrize(this.playCode)[0];
		betItem.playCode = this.playCode;
		// A random pick is always a single bet costing 2.
		betItem.zhushu = 1;
		betItem.money = (1 * 2);
		return betItem;
	}

	/**
	 * Recomputes both counts from the flags: betCount is combinations(required, selected) plus one
	 * for each chosen special. Then the callback, if set, is told of the change.
	 */
	protected final void updateCounts() {
		this.betCount = 0;
		int required = getPlayParams(this.playCode)[0];
		int selected = 0;
		for (CoinViewModel model : this.numberList) {
			if (model.isChoose) {
				selected++;
			}
		}
		this.selectedCount = selected;
		this.betCount = BuyBaseActivity.combinations(required, selected);
		for (CoinViewModel model : this.specialList) {
			if (model.isChoose) {
				this.betCount += 1;
			}
		}
		if (this.callback != null) {
			this.callback.onSelectionChanged();
		}
	}

	public final void setCallback(DismissListener callback) {
		this.callback = callback;
	}

	/**
	 * Restores a selection from comma-separated codes; a blank string returns early and keeps the
	 * current flags.
	 */
	protected final void setSelectedNums(String codes) {
		if (TextUtil.isBlank(codes)) {
			return;
		}
		for (CoinViewModel model : this.numberList) {
			model.isChoose = false;
		}
		for (CoinViewModel model : this.specialList) {
			model.isChoose = false;
			setSelectAllBackground(false);
		}

		String[] parts = codes.split(",");
		int length = parts.length;
		for (int i = 0; i < length; i++) {
			String code = parts[i];
			// A code matches an item whose text, with semicolons removed, equals the code
			// formatted for this play. Only the first match is chosen, and codes with no match are
			// ignored.
			for (CoinViewModel model : this.numberList) {
				String formatted = model.num.replace(";", "");
				String rawCode = AppUtils.formatPokerNumbers(this.playCode, code);
				if (formatted.equals(rawCode)) {
					model.isChoose = true;
					break;
				}
			}
		}
		this.adapter.notifyDataSetChanged();
		updateCounts();
	}

	/**
	 * Every item is reset to "--" and unmarked first; values are filled in only when missingValues
	 * has exactly one entry per item.
	 */
	protected final void updateResult(String[] missingValues, int textThreshold, String message) {
		for (CoinViewModel model : this.numberList) {
			model.data = "--";
			model.isred = false;
		}
		if (missingValues != null && this.numberList.size() == missingValues.length) {
			for (int i = 0; i < this.numberList.size(); i++) {
				// Non-numeric entries such as "--" count as 0, so they are red only when
				// textThreshold is 0 or less.
				int missingValue = 0;
				try {
					missingValue = Integer.parseInt(missingValues[i]);
				} catch (NumberFormatException numberFormatException) {
				}
				boolean red = missingValue >= textThreshold;
				// For example, with threshold 10, "12" gets the fixed prefix and is marked red,
				// while "3" gets the prefix but stays unmarked.
				if (!missingValues[i].equals("--")) {
					this.numberList.get(i).data = ("漏" + missingValues[i]);
				} else {
					this.numberList.get(i).data = missingValues[i];
				}
				this.numberList.get(i).isred = red;
			}
			this.adapter.notifyDataSetChanged();
		}
		// A blank message shows "--" in the hint view.
		if (TextUtil.isBlank(message)) {
			this.hintView.setText("--");
			return;
		}
		this.hintView.setText(message);
	}

	/**
	 * Builds bet models from the current flags, or shows a toast and returns null when too few are
	 * chosen. betCount is rebuilt here as the total of the bets produced.
	 */
	protected final ArrayList<BuyListItemModel> buildBetItems() {
		ArrayList list = new ArrayList();
		this.betCount = 0;
		// A chosen select-all entry becomes its own single poker3-12-01 bet, using a fixed code
		// for each of five play codes; other play codes add nothing for it.
		for (CoinViewModel model : this.specialList) {
			if (model.isChoose) {
				String number = "";
				if ("poker3-07-01".equals(this.playCode)) {
					number = "07";
				} else if ("poker3-08-01".equals(this.playCode)) {
					number = "08";
				} else if ("poker3-09-01".equals(this.playCode)) {
					number = "09";
				} else if ("poker3-10-01".equals(this.playCode)) {
					number = "10";
				} else if ("poker3-11-01".equals(this.playCode)) {
					number = "11";
				}
				if (TextUtil.isNotBlank(number)) {
					BuyListItemModel betItem = new BuyListItemModel();
					betItem.redNum = number;
					betItem.blueNum = "";
					betItem.showNum = AppUtils.formatPokerNumbers("poker3-12-01", number);
					betItem.playName = BuyKlpk3Activity.kuai3SumPrize("poker3-12-01")[0];
					betItem.playCode = "poker3-12-01";
					betItem.zhushu = 1;
					betItem.money = (betItem.zhushu * 2);
					list.add(betItem);
					this.betCount += 1;
				}
			}
		}
		int required = getPlayParams(this.playCode)[0];
		String selectedCodes = "";
		String selectedNames = "";
		int selected = 0;
		if (("poker3-01-01".equals(this.playCode)) || ("poker3-02-01".equals(this.playCode))
				|| ("poker3-03-01".equals(this.playCode))
				|| ("poker3-04-01".equals(this.playCode))
				|| ("poker3-05-01".equals(this.playCode))
				|| ("poker3-06-01".equals(this.playCode))
				|| ("poker3-11-01".equals(this.playCode))
				|| ("poker3-10-01".equals(this.playCode))
				|| ("poker3-07-01".equals(this.playCode))
				|| ("poker3-08-01".equals(this.playCode))
				|| ("poker3-09-01".equals(this.playCode))) {
			// index is incremented before the check, so codes are 1-based: choosing the 3rd and
			// 11th items gives "03,11".
			int index = 0;
			for (CoinViewModel model : this.numberList) {
				index++;
				if (model.isChoose) {
					if (index < 10) {
						selectedCodes = selectedCodes + ",0" + index;
					} else {
						selectedCodes = selectedCodes + "," + index;
					}
					selectedNames = selectedNames + "," + model.num;
					selected++;
				}
			}
		} else if ("poker3-12-01".equals(this.playCode)) {
			// poker3-12-01 maps zero-based indexes through indexToCode; for example, choosing the
			// first and third items gives "11,07".
			int index = 0;
			for (CoinViewModel model : this.numberList) {
				if (model.isChoose) {
					selectedCodes = selectedCodes + "," + indexToCode(index);
					selectedNames = selectedNames + "," + model.num;
					selected++;
				}
				index++;
			}
		}
		// Specials count toward the minimum. With required 3, one chosen special and two numbers,
		// 1 + 2 is not below 3, so no toast is shown; no number bet is built either, and only the
		// special bet is returned.
		if (this.betCount + selected < required) {
			AppUtils.showCenterToast(this.context, "至少选择" + required + "个号码");
			return null;
		}
		if (selected >= required) {
			BuyListItemModel betItem = new BuyListItemModel();
			betItem.redNum = selectedCodes.substring(1);
			betItem.blueNum = "";
			if (TextUtil.isNotBlank(selectedNames)) {
				// The display text joins item texts with spaces after removing semicolons; only
				// poker3-12 codes are reformatted.
				String showNum = selectedNames.substring(1).replace(";", "").replace(",", " ");
				if (("poker3-12-01".equals(this.playCode))
						|| ("poker3-12-02".equals(this.playCode))) {
					showNum = AppUtils.formatPokerNumbers(this.playCode, showNum);
				}
				betItem.showNum = showNum;
			}
			String[] sumPlayInfo = BuyKlpk3Activity.kuai3SumPrize(this.playCode);
			betItem.playName = sumPlayInfo[0];
			// Choosing exactly the required count uses the second play code from kuai3SumPrize;
			// choosing more uses the third.
			if (selected == required) {
				betItem.playCode = sumPlayInfo[1];
			} else {
				betItem.playCode = sumPlayInfo[2];
			}
			// Each bet costs 2, so money is twice the bet count.
			betItem.zhushu = BuyBaseActivity.combinations(required, selected);
			betItem.money = (betItem.zhushu * 2);
			list.add(betItem);
			this.betCount += betItem.zhushu;
		}
		return list;
	}

	/**
	 * Appends extra to the title once, in a coloured font. A title that already contains "+" is
	 * left unchanged, so repeat calls do not stack.
	 */
	protected final void showExtra(String extra) {
		if (!this.titleView.getText().toString().contains("+")) {
			this.titleView.setText(Html.fromHtml(
					this.titleView.getText() + "<font color=\"#d3bf3a\">+" + extra + "</font>"));
		}
	}

	/**
	 * Switches the select-all tile between its chosen and normal drawables.
	 */
	protected final void setSelectAllBackground(boolean isChoose) {
		if (this.centerLayout != null) {
			if (isChoose) {
				this.selectAllLayout.setBackgroundResource(R.drawable.s_poker);
			} else {
				this.selectAllLayout.setBackgroundResource(R.drawable.n_poker);
			}
		}
	}

	/**
	 * Clears every flag, then redraws and recounts, which notifies the callback.
	 */
	protected final void clearSelection() {
		for (CoinViewModel model : this.numberList) {
			model.isChoose = false;
		}
		for (CoinViewModel model : this.specialList) {
			model.isChoose = false;
			setSelectAllBackground(false);
		}
		this.adapter.notifyDataSetChanged();
		updateCounts();
	}

	/**
	 * Counts chosen grid items and chosen specials together, unlike selectedCount, which leaves
	 * out specials.
	 */
	protected final int countChosen() {
		int chosenCount = 0;
		for (CoinViewModel model : this.numberList) {
			if (model.isChoose) {
				chosenCount++;
			}
		}
		for (CoinViewModel model : this.specialList) {
			if (model.isChoose) {
				chosenCount++;
			}
		}
		return chosenCount;
	}

	@Override
	public final void onClick(View view) {

	}

	/**
	 * Returns the value set by the most recent updateCounts or buildBetItems call.
	 */
	public final int getBetCount() {
		return this.betCount;
	}

	public final int getSelectedCount() {
		return this.selectedCount;
	}
}
