/*
 * Runs the buy screen for a three-digit game with direct, group-three, group-six and sum plays, on
 * top of BuyBaseActivity. setupGame registers the plays and selects the first one.
 * onPlayCodeChanged then builds the ball panel for the chosen code and registers this activity as
 * its listener, so onSelectionChanged keeps betCount current. placeBet and onChaseToggled turn the
 * manual or random picks into BuyListItemModel rows in buyListItems. onChartReady and
 * onCurrentPlayLoaded restore earlier bets or numbers into the list or the panels.
 * currentPlayCode, betCount, buyListItems and multipleValue are fields these methods share, and
 * none of them is declared here.
 */
package com.brarevio.lottery.buy;

import android.util.Log;

import com.brarevio.lottery.CbbApplication;
import com.brarevio.lottery.adapter.PlayCodeAdapter;
import com.brarevio.lottery.model.BallChooseItemModel;
import com.brarevio.lottery.model.BetDataInnerModel;
import com.brarevio.lottery.model.BonusPlusModel;
import com.brarevio.lottery.model.BuyListItemModel;
import com.brarevio.lottery.model.ColdHotModel;
import com.brarevio.lottery.model.PlayCodeModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.PlayCodeUtil;
import com.brarevio.lottery.uitl.TextUtil;
import com.brarevio.lottery.view.BallChooseFilter;
import com.brarevio.lottery.view.BallChooseView;
import com.brarevio.lottery.view.BuyChoosePartView;

import java.util.ArrayList;
import java.util.Collections;

public class BuyPaiLie3Activity extends BuyBaseActivity implements BallChooseFilter
{
	@Override
	protected final void setupGame()
	{
		// List order sets the play indexes, so selectPlayCode(0) below starts on the direct play,
		// 108-01-01.
		playCodes = new ArrayList<PlayCodeModel>();
		PlayCodeModel playCodeZhiXuan = new PlayCodeModel();
		playCodeZhiXuan.playCode = "108-01-01";
		playCodeZhiXuan.playName = "直选";
		playCodes.add(playCodeZhiXuan);
		PlayCodeModel playCodeZuSan = new PlayCodeModel();
		playCodeZuSan.playCode = "108-03-01";
		playCodeZuSan.playName = "组三";
		playCodes.add(playCodeZuSan);
		PlayCodeModel playCodeZuLiu = new PlayCodeModel();
		playCodeZuLiu.playCode = "108-04-01";
		playCodeZuLiu.playName = "组六";
		playCodes.add(playCodeZuLiu);
		// The play chooser gets an adapter only when there is more than one play; with the three
		// added here, it always does.
		if(playCodes.size() > 1)
		{
			playCodeAdapter = new PlayCodeAdapter(context, playCodes);
			numberGrid.setAdapter(playCodeAdapter);
		}
		selectPlayCode(0);
	}

	@Override
	protected final void onColdHotLoaded(ColdHotModel coldHotModel)
	{
	}

	@Override
	protected final void onIssueLoaded(String currentNumber)
	{
		// The game model is looked up by key only when the issue has loaded, not during setup.
		game = CbbApplication.gameModels.get("PaiLieSan");
	}

	@Override
	protected final void onBonusPlusLoaded(ArrayList<BonusPlusModel> infoList)
	{
		// Appends the bonus for the first entry whose play string occurs inside currentPlayCode,
		// then stops. Any failure, such as an empty choose part, is only logged.
		try
		{
			for(int i = 0; i < infoList.size(); i++)
			{
				if(currentPlayCode.contains(infoList.get(i).play))
				{
					String hwName = getChoosePart().getItem(0).getSummary();
					// A trailing 元 is dropped, so the colored +bonus follows the amount directly,
					// as in "…1040" followed by "+bonus".
					if(hwName.endsWith("元"))
					{
						hwName = hwName.substring(0, hwName.length() - 1);
					}
					hwName = hwName
							+ "<font color=\"#d24c0a\">+"
							+infoList.get(i).bonus
							+ "</font>";
					getChoosePart().getItem(0).setSummaryHtml(hwName);
					break;
				}
			}
		}
		catch (Exception e)
		{
			Log.e("iws", "playBonusPlus e:"+e);
		}
	}

	@Override
	protected final void onChaseToggled(boolean useChoosePart)
	{
		try
		{
			// The index of the bet being edited, or -1 when none is being edited. New random bets
			// are inserted at this position.
			int index = findEditedBetIndex();
			if(currentPlayCode.equals("108-01-01"))
			{
				// Runs once per unit of multipleValue. In list mode each pass adds one single bet
				// costing 2; in panel mode each pass calls selectNumbers on the same panels again.
				for (int i = 0; i < multipleValue; i++)
				{
					int bai = randomInt(9, true);
					int shi = randomInt(9, true);
					int ge = randomInt(9, true);
					if(!useChoosePart)
					{
						BuyListItemModel model = new BuyListItemModel();
						model.redNum = bai + "," + shi + "," + ge;
						model.blueNum = "";
						model.playName = "直选";
						model.playCode = "108-01-01";
						model.zhushu = 1;
						model.money = 2;
						insertBetItem(index, model);
					}
					else
					{
						BallChooseView bcv1 = getChoosePart().getItem(0).getBallChooseView();
						BallChooseView bcv2 = getChoosePart().getItem(1).getBallChooseView();
						BallChooseView bcv3 = getChoosePart().getItem(2).getBallChooseView();
						bcv1.selectNumbers(new String[] {bai + ""});
						bcv2.selectNumbers(new String[] {shi + ""});
						bcv3.selectNumbers(new String[] {ge + ""});
					}
				}
			}
			else if(currentPlayCode.equals("108-03-01"))
			{
				for (int i = 0; i < multipleValue; i++)
				{
					ArrayList<Integer> numberList = new ArrayList<Integer>();
					// Draws until it holds two distinct values and discards any repeated draw. The
					// loop can only end if randomInt yields at least two different numbers.
					while (true)
					{
						if (numberList.size() < 2)
						{
							int ranomNumber = randomInt(9, true);
							boolean isContain = false;
							for (int j = 0; j < numberList.size(); j++)
							{
								if (ranomNumber == numberList.get(j))
								{
									isContain = true;
									break;
								}
							}
							if (!isContain)
							{
								numberList.add(ranomNumber);
							}
						}
						else
						{
							break;
						}
					}

					Collections.sort(numberList);
					String redNum = "";
					for (int j = 0; j < numberList.size(); j++)
					{
						redNum += numberList.get(j);
						if (j != numberList.size() - 1)
						{
							redNum += ",";
						}
					}
					if (!useChoosePart)
					{
						// In list mode the smaller number is written twice, so the pair [3,7]
						// becomes "3,3,7", a three-digit ticket with one doubled digit. In panel
						// mode only the two distinct balls are selected.
						redNum = numberList.get(0) + "," + redNum;
						BuyListItemModel model = new BuyListItemModel();
						model.redNum = redNum;
						model.blueNum = "";
						model.playName = "组三";
						model.playCode = "108-03-01";
						model.zhushu = 1;
						model.money = 2;
						insertBetItem(index, model);
					}
					else
					{
						BallChooseView bcv1 = getChoosePart().getItem(0).getBallChooseView();
						bcv1.selectNumbers(redNum.split(","));
					}
				}
			}
			else if(currentPlayCode.equals("108-04-01"))
			{
				for (int i = 0; i < multipleValue; i++)
				{
					ArrayList<Integer> numberList = new ArrayList<Integer>();
					while (true)
					{
						// The same distinct-draw loop as above, but collecting three values, so
						// sorting [8,2,5] gives the bet "2,5,8".
						if (numberList.size() < 3)
						{
							int ranomNumber = randomInt(9, true);
							boolean isContain = false;
							for (int j = 0; j < numberList.size(); j++)
							{
								if (ranomNumber == numberList.get(j))
								{
									isContain = true;
									break;
								}
							}
							if (!isContain)
							{
								numberList.add(ranomNumber);
							}
						}
						else
						{
							break;
						}
					}

					Collections.sort(numberList);
					String redNum = "";
					for (int j = 0; j < numberList.size(); j++)
					{
						redNum += numberList.get(j);
						if (j != numberList.size() - 1)
						{
							redNum += ",";
						}
					}
					if(!useChoosePart)
					{
						BuyListItemModel model = new BuyListItemModel();
						model.redNum = redNum;
						model.blueNum = "";
						model.playName = "组六";
						model.playCode = "108-04-01";
						model.zhushu = 1;
						model.money = 2;
						insertBetItem(index, model);
					}
					else
					{
						BallChooseView bcv1 = getChoosePart().getItem(0).getBallChooseView();
						bcv1.selectNumbers(redNum.split(","));
					}
				}
			}

			// This test is a separate if, not part of the else-if chain. The sum value is
			// zero-padded to two digits in list mode but selected unpadded in the panel.
			if (currentPlayCode.equals("108-01-04"))
			{
				for (int i = 0; i < multipleValue; i++)
				{
					int ranomNumber = randomInt(27, true);
					if(!useChoosePart)
					{
						BuyListItemModel model = new BuyListItemModel();
						model.redNum = AppUtils.padTwoDigits(ranomNumber);
						model.blueNum = "";
						model.playName = "和值";
						model.playCode = "108-01-04";
						model.zhushu = 1;
						model.money = 2;
						insertBetItem(index, model);
					}
					else
					{
						BallChooseView bcv1 = getChoosePart().getItem(0).getBallChooseView();
						bcv1.selectNumbers(new String[] {ranomNumber + ""});
					}

				}
			}
			// Only list mode changes buyListItems, so only then is the list refreshed. Example:
			// with index 2 and multipleValue 3, the three inserts leave the edited bet at position
			// 5, and that is where it is removed.
			if(!useChoosePart)
			{
				// the edited bet has moved behind the inserted random bets
				if(index != -1) buyListItems.remove(multipleValue+index);
				refreshBetList();
			}
		}
		catch (Exception e)
		{
		}
	}

	/**
	 * Every ball item is accepted, so no selection is filtered out.
	 */
	@Override
	public final boolean accept(BallChooseItemModel ballChooseItemModel)
	{
		return true;
	}

	@Override
	protected final void resetSelection()
	{
		try
		{
			// betCount is zeroed before updateBetCount(false) so the displayed total is reset
			// before the panels are cleared.
			betCount = 0;
			updateBetCount(false);
			getChoosePart().clearAll();
		}
		catch (Exception e)
		{
			Log.e("iws", "cleanChooseNum e:"+e);
		}
	}

	/**
	 * The parameter holds a play code, not a display name. The direct play gets three rows
	 * (hundreds, tens, units); every other play gets one row. Each row reports to this activity,
	 * so onSelectionChanged runs whenever a ball changes.
	 */
	@Override
	protected final void onPlayCodeChanged(String playName) {
		BuyChoosePartView bp = null;
		if (playName.equals("108-01-01"))
		{
			bp = new BuyChoosePartView(context, 3);
			bp.getItem(0).setBallOptions(9, true, true);
			bp.getItem(0).setSummaryHtml("每位至少选1个 猜中奖金1040");
			bp.getItem(0).setTexts("百位", "");
			bp.getItem(0).getBallChooseView().setChooseListener(this);
			bp.getItem(1).setBallOptions(9, true, true);
			bp.getItem(1).setTexts("十位", "");
			bp.getItem(1).getBallChooseView().setChooseListener(this);
			bp.getItem(2).setBallOptions(9, true, true);
			bp.getItem(2).setTexts("个位", "");
			bp.getItem(2).getBallChooseView().setChooseListener(this);
		}
		else if(playName.equals("108-03-01"))
		{
			bp = new BuyChoosePartView(context, 1);
			bp.getItem(0).setBallOptions(9, true, true);
			bp.getItem(0).setTexts("", "至少选择2个 猜中奖金346");
			bp.getItem(0).getBallChooseView().setChooseListener(this);
		}
		else if(playName.equals("108-04-01"))
		{
			bp = new BuyChoosePartView(context, 1);
			bp.getItem(0).setBallOptions(9, true, true);
			bp.getItem(0).setTexts("", "至少选择3个 猜中奖金173");
			bp.getItem(0).getBallChooseView().setChooseListener(this);
		}
		else if(playName.equals("108-01-04"))
		{
			bp = new BuyChoosePartView(context, 1);
			bp.getItem(0).setBallOptions(27, true, true);
			bp.getItem(0).setTexts("和值", "至少选择1个号码");
			bp.getItem(0).getBallChooseView().setChooseListener(this);
		}
		// Removing the old views first leaves only the new play's panel in chooseFrame.
		chooseFrame.removeAllViews();
		chooseFrame.addView(bp);
		setChaseEnabled(true);
	}

	/**
	 * The bet is written with setBetItem at findEditedBetIndex(), the same index onChaseToggled
	 * uses. A validation failure returns early and skips the closing toggleChoosePanel and
	 * resetSelection, so the player's picks stay in place to be corrected.
	 */
	@Override
	protected final void placeBet()
	{
		try
		{
			int index = findEditedBetIndex();
			BuyChoosePartView bcp = getChoosePart();
			if (currentPlayCode.equals("108-01-01"))
			{
				BallChooseView bcv1 = bcp.getItem(0).getBallChooseView();
				ArrayList<String> bcv1RedNum = bcv1.getSelectedTexts();
				BallChooseView bcv2 = bcp.getItem(1).getBallChooseView();
				ArrayList<String> bcv2RedNum = bcv2.getSelectedTexts();
				BallChooseView bcv3 = bcp.getItem(2).getBallChooseView();
				ArrayList<String> bcv3RedNum = bcv3.getSelectedTexts();
				// When nothing is selected, the list already has bets and no bet is being edited,
				// the button only switches panels and records nothing. Each play branch below has
				// the same check.
				if (bcv1.getSelectedCount() == 0 && bcv2.getSelectedCount() == 0 && bcv3.getSelectedCount() == 0 && buyListItems.size() > 0 && index == -1)
				{
					toggleChoosePanel();
					return;
				}
				if (bcv1.getSelectedCount() <= 0)
				{
					AppUtils.showCenterToast(context, "百位个数必须大于1个");
					return;
				}
				if (bcv2.getSelectedCount() <= 0)
				{
					AppUtils.showCenterToast(context, "十位个数必须大于1个");
					return;
				}
				if (bcv3.getSelectedCount() <= 0)
				{
					AppUtils.showCenterToast(context, "个位个数必须大于1个");
					return;
				}
				// Digits within one position are joined with spaces and the positions with commas.
				// Example: hundreds {1,2}, tens {3}, units {4} gives "1 2,3,4" with betCount 2.
				String redNum1 = "";
				for (int i = 0; i < bcv1RedNum.size(); i++)
				{
					redNum1 += bcv1RedNum.get(i);
					if (i != bcv1RedNum.size() - 1)
					{
						redNum1 += " ";
					}
				}

				String redNum2 = "";
				for (int i = 0; i < bcv2RedNum.size(); i++)
				{
					redNum2 += bcv2RedNum.get(i);
					if (i != bcv2RedNum.size() - 1)
					{
						redNum2 += " ";
					}
				}

				String redNum3 = "";
				for (int i = 0; i < bcv3RedNum.size(); i++)
				{
					redNum3 += bcv3RedNum.get(i);
					if (i != bcv3RedNum.size() - 1)
					{
						redNum3 += " ";
					}
				}
				BuyListItemModel model = new BuyListItemModel();
				model.redNum = redNum1 + "," + redNum2 + "," + redNum3;
				model.blueNum = "";
				model.playName = "直选";
				// A single bet keeps the base code, and any larger betCount switches to the
				// multiple-bet code. In the example above, 2 bets use 108-01-02 with money 4.
				if(betCount == 1)
				{
					model.playCode = "108-01-01";
				}
				else
				{
					model.playCode = "108-01-02";
				}
				model.zhushu = betCount;
				// Each bet costs 2, so the money is twice the betCount that onSelectionChanged
				// last computed.
				model.money = betCount * 2;
				setBetItem(index, model);
				refreshBetList();
			}
			else if (currentPlayCode.equals("108-03-01"))
			{
				BallChooseView bcv1 = bcp.getItem(0).getBallChooseView();
				if (bcv1.getSelectedCount() == 0 && buyListItems.size() > 0 && index == -1)
				{
					toggleChoosePanel();
					return;
				}
				ArrayList<String> bcv1RedNum = bcv1.getSelectedTexts();
				// Group three needs at least two balls; their texts are joined with commas in
				// selection order.
				if (bcv1.getSelectedCount() < 2)
				{
					AppUtils.showCenterToast(context, "选号个数必须大于两个");
					return;
				}
				String redNum = "";
				for (int i = 0; i < bcv1RedNum.size(); i++)
				{
					redNum += bcv1RedNum.get(i);
					if (i != bcv1RedNum.size() - 1)
					{
						redNum += ",";
					}
				}
				BuyListItemModel model = new BuyListItemModel();
				model.redNum = redNum;
				model.blueNum = "";
				model.playName = "组三";
				if(betCount == 1)
				{
					model.playCode = "108-03-01";
				}
				else
				{
					model.playCode = "108-03-02";
				}
				model.zhushu = betCount;
				model.money = betCount * 2;
				setBetItem(index, model);
				refreshBetList();
			}
			else if (currentPlayCode.equals("108-04-01"))
			{
				BallChooseView bcv1 = bcp.getItem(0).getBallChooseView();
				if (bcv1.getSelectedCount() == 0 && buyListItems.size() > 0 && index == -1)
				{
					toggleChoosePanel();
					return;
				}
				ArrayList<String> bcv1RedNum = bcv1.getSelectedTexts();
				// Group six needs at least three balls.
				if (bcv1.getSelectedCount() < 3)
				{
					AppUtils.showCenterToast(context, "选号个数必须大于3个");
					return;
				}
				String redNum = "";
				for (int i = 0; i < bcv1RedNum.size(); i++)
				{
					redNum += bcv1RedNum.get(i);
					if (i != bcv1RedNum.size() - 1)
					{
						redNum += ",";
					}
				}
				BuyListItemModel model = new BuyListItemModel();
				model.redNum = redNum;
				model.blueNum = "";
				model.playName = "组六";
				if(betCount == 1)
				{
					model.playCode = "108-04-01";
				}
				else
				{
					model.playCode = "108-04-02";
				}
				model.zhushu = betCount;
				model.money = betCount * 2;
				setBetItem(index, model);
				refreshBetList();
			}
			else if (currentPlayCode.equals("108-01-04"))
			{
				BallChooseView bcv1 = bcp.getItem(0).getBallChooseView();
				if (bcv1.getSelectedCount() == 0 && buyListItems.size() > 0 && index == -1)
				{
					toggleChoosePanel();
					return;
				}
				ArrayList<String> bcv1RedNum = bcv1.getSelectedTexts();
				// The sum play needs at least one selected sum value.
				if (bcv1.getSelectedCount() <= 0)
				{
					AppUtils.showCenterToast(context, "至少选择1个和值");
					return;
				}
				String redNum = "";
				for (int i = 0; i < bcv1RedNum.size(); i++)
				{
					redNum += bcv1RedNum.get(i);
					if (i != bcv1RedNum.size() - 1)
					{
						redNum += ",";
					}
				}
				BuyListItemModel model = new BuyListItemModel();
				model.redNum = redNum;
				model.blueNum = "";
				model.playName = "和值";
				if(betCount == 1)
				{
					model.playCode = "108-01-04";
				}
				else
				{
					model.playCode = "108-01-10";
				}
				model.zhushu = betCount;
				model.money = betCount * 2;
				setBetItem(index, model);
				refreshBetList();
			}
			// This runs only after a bet was recorded in one of the branches, or when
			// currentPlayCode matched none of them.
			toggleChoosePanel();
			resetSelection();
		}
		catch (Exception e)
		{
			Log.e("iws","chooseDone e:"+e);
		}
	}

	@Override
	protected final void loadOmissionForIssue(String currentIssue) {
		try
		{
			// The null check comes first so equals is never called on null. An empty issue string
			// is swapped for a 40-wide dash separator before it is split.
			if (currentIssue != null && currentIssue.equals(""))
			{
				currentIssue = AppUtils.buildDashSeparator(40);
			}
			if(currentPlayCode.equals("108-01-01"))
			{
				// A null issue passes null with 0 to all three rows. Other plays leave their
				// panels untouched.
				if (currentIssue != null)
				{
					// hundreds, tens and units each take their own range of omission values
					getChoosePart().getItem(0).getBallChooseView().setLostValues(
							AppUtils.splitSubRange(currentIssue, 0, 9), 20);
					getChoosePart().getItem(1).getBallChooseView().setLostValues(
							AppUtils.splitSubRange(currentIssue, 10, 19), 20);
					getChoosePart().getItem(2).getBallChooseView().setLostValues(
							AppUtils.splitSubRange(currentIssue, 20, 29), 20);
				}
				else
				{
					getChoosePart().getItem(0).getBallChooseView().setLostValues((String[]) null, 0);
					getChoosePart().getItem(1).getBallChooseView().setLostValues((String[]) null, 0);
					getChoosePart().getItem(2).getBallChooseView().setLostValues((String[]) null, 0);
				}
			}
		}
		catch (Exception e)
		{
			Log.e("iws","showOmission e:"+e);
		}
	}

	@Override
	public final void onSelectionChanged() {
		if(currentPlayCode.equals("108-01-01"))
		{
			BallChooseView b1 = getChoosePart().getItem(0).getBallChooseView();
			BallChooseView b2 = getChoosePart().getItem(1).getBallChooseView();
			BallChooseView b3 = getChoosePart().getItem(2).getBallChooseView();
			int count1 = b1.getSelectedCount();
			int count2 = b2.getSelectedCount();
			int count3 = b3.getSelectedCount();
			// Direct-play bets are the product of the counts in the three positions. For example,
			// 2, 1 and 3 selected balls give 6 bets. If any position is empty the product is 0,
			// yet updateBetCount still gets true while any ball is selected.
			betCount = count1 * count2 * count3;
			updateBetCount((count1 + count2 + count3) <= 0 ? false : true);
		}
		else if (currentPlayCode.equals("108-03-01"))
		{
			BallChooseView b1 = getChoosePart().getItem(0).getBallChooseView();
			int count1 = b1.getSelectedCount();
			// Group three uses the combinations helper with 2 and the selection count, then
			// doubles the result. Group six below uses it with 3 and no doubling.
			betCount = combinations(2, count1) * 2;
			updateBetCount(count1 <= 0 ? false : true);
		}
		else if (currentPlayCode.equals("108-04-01"))
		{
			BallChooseView b1 = getChoosePart().getItem(0).getBallChooseView();
			int count1 = b1.getSelectedCount();
			betCount = combinations(3, count1);
			updateBetCount(count1 <= 0 ? false : true);
		}
		else if (currentPlayCode.equals("108-01-04"))
		{
		}
		// The prize display gets the money at 2 per bet, together with the current play code.
		showPrizeForPlay(betCount * 2, currentPlayCode);
	}

	@Override
	protected final void onCurrentPlayLoaded(String typeCodes) {
		try {
			// A blank string changes nothing. Any other value first clears every row so it
			// replaces the previous picks instead of adding to them.
			if (!TextUtil.isBlank(typeCodes)) {
				for (int i = 0; i < getChoosePart().getItemCount(); i++) {
					// 重置总选号内容
					getChoosePart().getItem(i).getBallChooseView().clearSelection();
				}
				BallChooseView bcv = null;
				if(PlayCodeUtil.isPlay108(currentPlayCode)) {
					// Groups separated by | go to the rows in order. A blank group is skipped but
					// still uses up its row index, so "1,2||5" selects 1 and 2 in row 0 and 5 in
					// row 2.
					String[] sKaijiangNumsGroup = typeCodes.split("\\|");
					for(int i=0; i<sKaijiangNumsGroup.length; i++)
					{
						if(TextUtil.isNotBlank(sKaijiangNumsGroup[i]))
						{
							String[] tempArr = sKaijiangNumsGroup[i].split(",");
							if(tempArr == null || tempArr.length == 0)
							{
								tempArr = new String[]{sKaijiangNumsGroup[i]};
							}
							bcv = getChoosePart().getItem(i).getBallChooseView();
							bcv.selectNumbers(tempArr);
						}
					}
				}
				else {
					// For other plays the whole comma list goes into the first row.
					String[] tempArr = typeCodes.split(",");
					if(tempArr == null || tempArr.length == 0)
					{
						tempArr = new String[]{typeCodes};
					}
					bcv = getChoosePart().getItem(0).getBallChooseView();
					bcv.selectNumbers(tempArr);
				}
			}
		} catch (Exception e) {
			Log.e("iws", "numberChoose e:" + e);
		}
	}

	@Override
	protected final void onChartReady()
	{
		try
		{
			// Each restored bet is inserted at position 0, so the list ends up in the reverse of
			// buyList's order. Money is 2 per bet.
			for (int i = 0; i < buyList.size(); i++)
			{
				BetDataInnerModel data = buyList.get(i);
				BuyListItemModel model = new BuyListItemModel();
				model.redNum = data.number;
				model.blueNum = "";
				model.playCode = data.pc;
				model.zhushu = data.bets;
				model.money = data.bets * 2;
				// Only the direct, group-three and group-six codes get a play name. Any other
				// code, such as the sum codes, leaves playName unset.
				if (data.pc.equals("108-01-01") || data.pc.equals("108-01-02"))
				{
					model.playName = "直选";
				}
				else if (data.pc.equals("108-03-01") || data.pc.equals("108-03-02"))
				{
					model.playName = "组三";
				}
				else if (data.pc.equals("108-04-01") || data.pc.equals("108-04-02"))
				{
					model.playName = "组六";
				}
				buyListItems.add(0, model);
			}
			// After the list is rebuilt, the panel is switched and the selection cleared, the same
			// closing steps placeBet takes after a bet.
			refreshBetList();
			toggleChoosePanel();
			resetSelection();
		}
		catch (Exception e)
		{
			Log.e("iws", "rebuy e:" + e);
		}
	}

}
