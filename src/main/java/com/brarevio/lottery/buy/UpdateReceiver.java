/*
 * Turns broadcast intents, dispatched on their "action" extra, into changes on the owning
 * BuyBaseActivity: selecting a play, loading picked numbers, building a bet list, switching the
 * chart mode, or rewriting the hint on the first choose item. Each branch reads or writes the
 * activity's fields (playCodes, currentPlayCode, buyList, the static chartMode) directly. In the
 * two number-carrying branches the play is selected before the numbers are applied, because the
 * later steps read currentPlayCode as selectPlayCode leaves it. An exception anywhere in handling
 * is caught and logged, and the broadcast is dropped.
 */
package com.brarevio.lottery.buy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.brarevio.lottery.model.BetDataInnerModel;
import com.brarevio.lottery.model.PoallModel;
import com.brarevio.lottery.uitl.PlayCodeUtil;
import com.brarevio.lottery.uitl.PoallModelFactory;

import java.util.ArrayList;

public class UpdateReceiver extends BroadcastReceiver {
	/**
	 * Host activity whose play list, current play and bet list this receiver reads and replaces;
	 * it is fixed at construction.
	 */
	final BuyBaseActivity activity;

	public UpdateReceiver(BuyBaseActivity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * Only one action branch runs per intent; an intent without an "action" extra, or with an
	 * unknown action, changes nothing.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			if (intent != null) {
				String action = intent.getStringExtra("action");
				if (action != null) {
					if (action.equals("ballviewchoose")) {
						String number = intent.getStringExtra("number");// 如1,2,3
						String playCode = intent.getStringExtra("playcode");
						if(playCode != null && !playCode.equals(""))
						{
							// Both -07-02 variants are rewritten to their -07-01 code before the
							// lookup, so either one selects the tab whose code is -07-01.
							if(playCode.equals("018-07-02")) playCode = "018-07-01";
							if(playCode.equals("006-07-02")) playCode = "006-07-01";
							// If the code is not found in playCodes, index stays 0 and the first
							// play is selected.
							int index = 0;
							for (int i = 0; i < activity.playCodes.size(); i++) {
								if (activity.playCodes.get(i).playCode.equals(playCode)) {
									index = i;
									break;
								}
							}

							activity.selectPlayCode(index);
						}
						// Runs after selectPlayCode, so the numbers reach the activity with the
						// new play already current; an empty number only switches the play.
						if(number != null && !number.equals(""))
						{
							activity.onCurrentPlayLoaded(number);
						}
						
					} else if (action.equals("actionallomission")) {
						
						String number = intent.getStringExtra("number");//多个都以|区分
						String playCode = intent.getStringExtra("playcode");
						
						Log.e("iws",playCode);
						Log.e("iws",number );
						
						// Both extras are required; if either is missing or empty, the handler
						// returns before touching the selection or buyList.
						if (playCode == null || playCode.equals("") || number == null || number.equals(""))
							return;
						
						// split takes a regex, so the bar is escaped to mean a literal "|". split
						// yields no elements only when the string holds nothing but separators,
						// e.g. "||"; then the whole string is used as the single element.
						String[] playCodes = playCode.split("\\|");
						if (playCodes == null || playCodes.length == 0) {
							playCodes = new String[] { playCode };
						}

						// Only the first play code picks the tab; later codes are used per bet
						// below.
						int index = 0;
						for (int i = 0; i < activity.playCodes.size(); i++) {
							if (activity.playCodes.get(i).playCode.equals(playCodes[0])) {
								index = i;
								break;
							}
						}
						
						activity.selectPlayCode(index);
						
						String[] numbers = number.split("\\|");
						
						if (numbers == null || numbers.length == 0) {
							numbers = new String[] { number };
						}

						// buyList is replaced, not appended to, so bets from any earlier broadcast
						// are dropped.
						activity.buyList = new ArrayList<BetDataInnerModel>();

						// numbers[i] is paired with playCodes[i] by position, so playcode needs at
						// least as many "|" segments as number; otherwise indexing throws and the
						// outer catch ends handling with buyList part filled.
						for (int i = 0; i < numbers.length; i++) {
							BetDataInnerModel model = new BetDataInnerModel();
							model.number = numbers[i];
							
							// Bet counting is keyed on activity.currentPlayCode as it stands after
							// selectPlayCode above; only the pick-one-red check uses playCodes[i].
							if(PlayCodeUtil.isPlayCode06(activity.currentPlayCode) || PlayCodeUtil.isPlayCode02(activity.currentPlayCode))
							{
								// One bet per segment split on the literal "&amp;", e.g.
								// "1,2&amp;3,4" gives 2 bets.
								model.bets =  numbers[i].split("&amp;").length;
							}
							else if(PlayCodeUtil.isPlayCode04(activity.currentPlayCode) || PlayCodeUtil.isPlayCode03(activity.currentPlayCode) || PlayCodeUtil.isPickOneRed(playCodes[i]))//多个选择的号码使用逗号隔开
							{
								model.bets = 1;
							}
							else 
							{
								// One ticket's count is the number of comma parts, e.g. "01,03,05"
								// gives 3; that count and pModel.standardMa go to combinations for
								// the bet count. If the factory returns null, bets keeps the value
								// BetDataInnerModel starts with.
								String[] ars = numbers[i].split(",");
								
								PoallModel pModel = PoallModelFactory.createPoallModel(playCodes[i]);
								if(pModel != null)
									model.bets = BuyBaseActivity.combinations(pModel.standardMa, ars.length);
							}
							
							// A ticket worth more than one bet is filed under a compound play code
							// instead of its single code.
							if(model.bets>1)
							{
								// 多注时换成复式玩法代码
								String pc = playCodes[i];
								// For "31-" codes: "31-05-S-01" becomes "31-05-M-01", "31-02-S-03"
								// becomes "31-02-P-03", and "31-03-S-03" stays as it is.
								if(pc.startsWith("31-"))
								{
									if(pc.equals("31-02-S-03")) pc = "31-02-P-03";
									else if(pc.equals("31-03-S-03")) pc = "31-03-S-03";
									else pc = pc.replace("-S-", "-M-");
								}
								else
								{
									// Other codes get their last character replaced by "2", e.g.
									// "107-02-01" becomes "107-02-02"; the code must be at least
									// one character long.
									pc = pc.substring(0,pc.length()-1)+"2";
								}
								model.pc = pc;
							}
							else 
							{
								// A single bet keeps the code it came with.
								model.pc = playCodes[i];
							}
							
							activity.buyList.add(model);
							
						}
						
						// numbers always has at least one element, so onChartReady fires whenever
						// the loop finishes without throwing.
						if(activity.buyList != null && activity.buyList.size()>0){
							activity.onChartReady();
						}
						
					} else if (action.equals("actionshowyilou")) {
						// chartMode is static, so the mode is shared by every BuyBaseActivity; it
						// is set before reloadChartData so the reload sees the new value.
						BuyBaseActivity.chartMode = 1;
						BuyBaseActivity.reloadChartData(activity);
					} else if (action.equals("actionshowlenre")) {
						BuyBaseActivity.chartMode = 2;
						BuyBaseActivity.reloadChartData(activity);
					} else if(action.equals("actionchooseallnum"))
					{
						// Delegates to the choose part with no data from the intent.
						activity.getChoosePart().applyLinkedRules();
					}
					// Starts a new if chain rather than continuing the else-if chain, but the
					// action strings differ, so at most one branch still runs.
					if (action.equals("actionchoosingdanfalse")) {
						
						// Sets the hint on the first choose item for normal (non-banker) picking,
						// keyed on the current play. Each text is shared by five code families
						// (xj115, 107, 106, 31-…-S, sh115); in the 31 family "31-02-S-02" and
						// "31-03-S-02" sit with the -11-01 and -12-01 plays. A code not listed
						// leaves the item's texts unchanged.
						if (activity.currentPlayCode.equals("xj115-02-01") || activity.currentPlayCode.equals("107-02-01")  || activity.currentPlayCode.equals("106-02-01") || activity.currentPlayCode.equals("31-02-S-01")  || activity.currentPlayCode.equals("sh115-02-01")  ) {
							activity.getChoosePart().getItem(0).setTexts("", "猜中2个号 奖金6");
						}
						else if (activity.currentPlayCode.equals("xj115-03-01")|| activity.currentPlayCode.equals("107-03-01")  || activity.currentPlayCode.equals("106-03-01")  || activity.currentPlayCode.equals("31-03-S-01")  || activity.currentPlayCode.equals("sh115-03-01")) {
							activity.getChoosePart().getItem(0).setTexts("", "猜中3个号 奖金19");
						}
						else if (activity.currentPlayCode.equals("xj115-04-01")|| activity.currentPlayCode.equals("107-04-01")  || activity.currentPlayCode.equals("106-04-01")  || activity.currentPlayCode.equals("31-04-S-01")  || activity.currentPlayCode.equals("sh115-04-01")) {
							activity.getChoosePart().getItem(0).setTexts("", "猜中4个号 奖金78");
						}
						else if (activity.currentPlayCode.equals("xj115-05-01")|| activity.currentPlayCode.equals("107-05-01")  || activity.currentPlayCode.equals("106-05-01")  || activity.currentPlayCode.equals("31-05-S-01")  || activity.currentPlayCode.equals("sh115-05-01")) {
							activity.getChoosePart().getItem(0).setTexts("", "猜中5个号 奖金540");
						}
						else if (activity.currentPlayCode.equals("xj115-06-01")|| activity.currentPlayCode.equals("107-06-01")  || activity.currentPlayCode.equals("106-06-01")  || activity.currentPlayCode.equals("31-06-S-01")  || activity.currentPlayCode.equals("sh115-06-01")) {
							activity.getChoosePart().getItem(0).setTexts("", "至少选6个号 奖金90");
						}
						else if (activity.currentPlayCode.equals("xj115-07-01")|| activity.currentPlayCode.equals("107-07-01")  || activity.currentPlayCode.equals("106-07-01")  || activity.currentPlayCode.equals("31-07-S-01")  || activity.currentPlayCode.equals("sh115-07-01")) {
							activity.getChoosePart().getItem(0).setTexts("", "至少选7个号 奖金26");
						}
						else if (activity.currentPlayCode.equals("xj115-08-01")|| activity.currentPlayCode.equals("107-08-01")  || activity.currentPlayCode.equals("106-08-01")  || activity.currentPlayCode.equals("31-08-S-01")  || activity.currentPlayCode.equals("sh115-08-01")) {
							activity.getChoosePart().getItem(0).setTexts("", "至少选8个号 奖金9");
						}
						else if (activity.currentPlayCode.equals("xj115-11-01")|| activity.currentPlayCode.equals("107-11-01")  || activity.currentPlayCode.equals("106-11-01")  || activity.currentPlayCode.equals("31-02-S-02")  || activity.currentPlayCode.equals("sh115-11-01")) {
							activity.getChoosePart().getItem(0).setTexts("", "猜前二位组合 奖金65");
						}
						else if (activity.currentPlayCode.equals("xj115-12-01")|| activity.currentPlayCode.equals("107-12-01")  || activity.currentPlayCode.equals("106-12-01")  || activity.currentPlayCode.equals("31-03-S-02")  || activity.currentPlayCode.equals("sh115-12-01")) {
							activity.getChoosePart().getItem(0).setTexts("", "猜前三位组合 奖金195");
						}
						else if (activity.currentPlayCode.equals("018-08-01")) {
							activity.getChoosePart().getItem(0).setTexts("", "至少选3个 奖金160");
						}
						else if (activity.currentPlayCode.equals("006-08-01")) { // 江西's own prize, as its board shows
							activity.getChoosePart().getItem(0).setTexts("", "至少选3个 奖金190");
						}
						else if (activity.currentPlayCode.equals("cqklsf-03-01") || activity.currentPlayCode.equals("025-03-01")) {
							activity.getChoosePart().getItem(0).setTexts("", "至少选2个号码奖金31元");
						}
						else if (activity.currentPlayCode.equals("cqklsf-05-01") || activity.currentPlayCode.equals("025-05-01")) {
							activity.getChoosePart().getItem(0).setTexts("", "至少选2个号码奖金8元");
						}
						else if (activity.currentPlayCode.equals("cqklsf-06-01") || activity.currentPlayCode.equals("025-06-01")) {
							activity.getChoosePart().getItem(0).setTexts("", "至少选3个号码奖金24元");
						}
						else if (activity.currentPlayCode.equals("cqklsf-07-01") || activity.currentPlayCode.equals("025-07-01")) {
							activity.getChoosePart().getItem(0).setTexts("", "至少选4个号码奖金80元");
						}
						else if (activity.currentPlayCode.equals("cqklsf-08-01") || activity.currentPlayCode.equals("025-08-01")) {
							activity.getChoosePart().getItem(0).setTexts("", "至少选5个号码奖金320元");
						}
						
						// Separate ifs after the chain; unlike the chain, which passes an empty
						// title, these two also set the item's title.
						if (activity.currentPlayCode.equals("001-00-01")) {
							activity.getChoosePart().getItem(0).setTexts("红球区", "至少选择6个号码");
						}
						
						if (activity.currentPlayCode.equals("113-00-01")) {
							activity.getChoosePart().getItem(0).setTexts("前区", "至少选择5个号码");
						}
					} else if (action.equals("actionchoosingdantrue")) {
						// Banker mode: the hint gives how many banker numbers may be picked, and
						// the upper bound is always one less than the count in the matching
						// normal-mode hint. For example the -05-01 plays ask for 5 numbers and
						// allow 1-4 bankers, the 018/006-08-01 plays ask for at least 3 and allow
						// 1-2, and cqklsf/025-03-01 asks for at least 2 and allows 1.
						if (activity.currentPlayCode.equals("xj115-02-01") || activity.currentPlayCode.equals("107-02-01")  || activity.currentPlayCode.equals("106-02-01") || activity.currentPlayCode.equals("31-02-S-01")  || activity.currentPlayCode.equals("sh115-02-01")  ) {
							activity.getChoosePart().getItem(0).setTexts("", "认为必出的号码 选1个");
						}
						else if (activity.currentPlayCode.equals("xj115-03-01")|| activity.currentPlayCode.equals("107-03-01")  || activity.currentPlayCode.equals("106-03-01")  || activity.currentPlayCode.equals("31-03-S-01")  || activity.currentPlayCode.equals("sh115-03-01")) {
							activity.getChoosePart().getItem(0).setTexts("", "认为必出的号码 选1-2个");
						}
						else if (activity.currentPlayCode.equals("xj115-04-01")|| activity.currentPlayCode.equals("107-04-01")  || activity.currentPlayCode.equals("106-04-01")  || activity.currentPlayCode.equals("31-04-S-01")  || activity.currentPlayCode.equals("sh115-04-01")) {
							activity.getChoosePart().getItem(0).setTexts("", "认为必出的号码 选1-3个");
						}
						else if (activity.currentPlayCode.equals("xj115-05-01")|| activity.currentPlayCode.equals("107-05-01")  || activity.currentPlayCode.equals("106-05-01")  || activity.currentPlayCode.equals("31-05-S-01")  || activity.currentPlayCode.equals("sh115-05-01")) {
							activity.getChoosePart().getItem(0).setTexts("", "认为必出的号码 选1-4个");
						}
						else if (activity.currentPlayCode.equals("xj115-06-01")|| activity.currentPlayCode.equals("107-06-01")  || activity.currentPlayCode.equals("106-06-01")  || activity.currentPlayCode.equals("31-06-S-01")  || activity.currentPlayCode.equals("sh115-06-01")) {
							activity.getChoosePart().getItem(0).setTexts("", "认为必出的号码 选1-5个");
						}
						else if (activity.currentPlayCode.equals("xj115-07-01")|| activity.currentPlayCode.equals("107-07-01")  || activity.currentPlayCode.equals("106-07-01")  || activity.currentPlayCode.equals("31-07-S-01")  || activity.currentPlayCode.equals("sh115-07-01")) {
							activity.getChoosePart().getItem(0).setTexts("", "认为必出的号码 选1-6个");
						}
						else if (activity.currentPlayCode.equals("xj115-08-01")|| activity.currentPlayCode.equals("107-08-01")  || activity.currentPlayCode.equals("106-08-01")  || activity.currentPlayCode.equals("31-08-S-01")  || activity.currentPlayCode.equals("sh115-08-01")) {
							activity.getChoosePart().getItem(0).setTexts("", "认为必出的号码 选1-7个");
						}
						else if (activity.currentPlayCode.equals("xj115-11-01")|| activity.currentPlayCode.equals("107-11-01")  || activity.currentPlayCode.equals("106-11-01")  || activity.currentPlayCode.equals("31-02-S-02")  || activity.currentPlayCode.equals("sh115-11-01")) {
							activity.getChoosePart().getItem(0).setTexts("", "认为必出的号码 选1个");
						}
						else if (activity.currentPlayCode.equals("xj115-12-01")|| activity.currentPlayCode.equals("107-12-01")  || activity.currentPlayCode.equals("106-12-01")  || activity.currentPlayCode.equals("31-03-S-02")  || activity.currentPlayCode.equals("sh115-12-01")) {
							activity.getChoosePart().getItem(0).setTexts("", "认为必出的号码 选1-2个");
						}
						else if (activity.currentPlayCode.equals("018-08-01")  || activity.currentPlayCode.equals("006-08-01")) {
							activity.getChoosePart().getItem(0).setTexts("", "认为必出的号码 选1-2个");
						}
						else if (activity.currentPlayCode.equals("cqklsf-03-01") || activity.currentPlayCode.equals("025-03-01")) {
							activity.getChoosePart().getItem(0).setTexts("", "认为必出的号码 选1个");
						}
						else if (activity.currentPlayCode.equals("cqklsf-05-01") || activity.currentPlayCode.equals("025-05-01")) {
							activity.getChoosePart().getItem(0).setTexts("", "认为必出的号码 选1个");
						}
						else if (activity.currentPlayCode.equals("cqklsf-06-01") || activity.currentPlayCode.equals("025-06-01")) {
							activity.getChoosePart().getItem(0).setTexts("", "认为必出的号码 选1-2个");
						}
						else if (activity.currentPlayCode.equals("cqklsf-07-01") || activity.currentPlayCode.equals("025-07-01")) {
							activity.getChoosePart().getItem(0).setTexts("", "认为必出的号码 选1-3个");
						}
						else if (activity.currentPlayCode.equals("cqklsf-08-01") || activity.currentPlayCode.equals("025-08-01")) {
							activity.getChoosePart().getItem(0).setTexts("", "认为必出的号码 选1-4个");
						}
						
						// Same separate title-and-hint setting as in the non-banker branch;
						// 001-00-01 asks for at least 6 numbers normally, so it allows up to 5
						// bankers here.
						if (activity.currentPlayCode.equals("001-00-01")) {
							activity.getChoosePart().getItem(0).setTexts("红球区", "认为必出的号码 选1-5个");
						}
						
						if (activity.currentPlayCode.equals("113-00-01")) {
							activity.getChoosePart().getItem(0).setTexts("前区", "认为必出的号码 选1-4个");
						}

					}
				}
			}
		} catch (Exception e) {

			// Exceptions are logged and swallowed; any state changed before the failure, such as
			// the selected play or a part-built buyList, is left in place.
			Log.d("iws", "接受广播错误:" + e);

		}
	}
}
