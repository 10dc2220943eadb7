/*
 * Runs the two-color ball buy screen on top of BuyBaseActivity. setupGame registers the play
 * codes, onPlayCodeChanged builds the ball panels for the chosen code, and each tap goes through
 * accept and onSelectionChanged, which keep betCount current. placeBet turns the current selection
 * into a BuyListItemModel and hands it to setBetItem. onCurrentPlayLoaded, onChartReady and
 * onChaseToggled fill the panels or the bet list from stored, server or random numbers, and
 * cold/hot and omission data are split between red and blue areas. Most callbacks branch on
 * currentPlayCode: 001-00-01 has two areas with an optional dan tool, and 001-00-03 has three
 * areas for dan, tuo and blue.
 */
package com.brarevio.lottery.buy;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.brarevio.lottery.CbbApplication;
import com.brarevio.lottery.adapter.PlayCodeAdapter;
import com.brarevio.lottery.model.BallChooseItemModel;
import com.brarevio.lottery.model.BetDataInnerModel;
import com.brarevio.lottery.model.BonusPlusModel;
import com.brarevio.lottery.model.BuyListItemModel;
import com.brarevio.lottery.model.ColdHotModel;
import com.brarevio.lottery.model.PlayCodeModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.TextUtil;
import com.brarevio.lottery.view.BallChooseFilter;
import com.brarevio.lottery.view.BallChooseView;
import com.brarevio.lottery.view.BuyChoosePartView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public class BuySsqActivity extends BuyBaseActivity implements BallChooseFilter {
	private BuyChoosePartView choosePartView = null;	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
	}
			
	@Override
	protected final void onPlayCodeChanged(String payCode) {		
		BuyChoosePartView view = null;
		// The normal play gets a 33-ball red area with the dan tool and a 16-ball blue area with a
		// select-all button, and it allows chasing.
		if(payCode.equals("001-00-01")) {
			view = new BuyChoosePartView(context, 2);
			view.setTag("001-00-01");
			
			view.getItem(0).setBallOptions(33, true, false);
			view.getItem(0).setTexts("红球区", "至少选择6个号码");
			view.getItem(0).getBallChooseView().setChooseListener(this);
			
			view.getItem(1).setBallOptions(16, false, false);
			view.getItem(1).setTexts("蓝球区", "至少选择1个号码");
			view.getItem(1).getBallChooseView().setChooseListener(this);
			
			view.getItem(1).getBallChooseView().setOtherButton("全选");
			
			view.getItem(0).getBallChooseView().addDanTool("设胆", false);
			
			super.setChaseEnabled(true);
		} else if(payCode.equals("001-00-03")) {
			// Dan-tuo gets separate red dan and red tuo areas, each with its own listener class,
			// plus a blue area, and chasing is turned off.
			view = new BuyChoosePartView(context, 3);
			view.getItem(0).setBallOptions(33, true, false);
			view.getItem(0).setTexts("红胆码", "认为必出的号码 选1-5个");
			view.getItem(0).getBallChooseView().setChooseListener(new BuySsqDan5Listener(this));
						
			view.getItem(1).setBallOptions(33, true, false);
			view.getItem(1).setTexts("红拖码", "认为可能出的号码 至少选2个");
			view.getItem(1).getBallChooseView().setChooseListener(new BuySsqDupListener(this));
			
			view.getItem(2).setBallOptions(16, false, false);
			view.getItem(2).setTexts("蓝拖码", "至少选择1个");
			view.getItem(2).getBallChooseView().setChooseListener(this);
			
			super.setChaseEnabled(false);
		}
		
		// The new panel replaces whatever panel the previous play code left in the frame.
		chooseFrame.removeAllViews();
		chooseFrame.addView(view);
	}
	
	final void loadChartData() {
		// The chart entry shows only while the selection makes at least one bet, so betCount 0
		// after resetSelection hides it.
		if(betCount > 0) {
			chartEntryLayout.setVisibility(View.VISIBLE);			
		} else {
			chartEntryLayout.setVisibility(View.GONE);			
		}
	}
	
	@Override
	protected final void setupGame() {
		playCodes = new ArrayList<PlayCodeModel>();
		
		PlayCodeModel pc0 = new PlayCodeModel();
		pc0.playCode = "001-00-01";
		pc0.playName = "普通";
		playCodes.add(pc0);
		
		PlayCodeModel pc7 = new PlayCodeModel();
		pc7.playCode = "zhuihaotaocan_ssq";
		pc7.playName = "追号套餐";
		playCodes.add(pc7);
		
		// The play grid gets an adapter only when there is more than one play to pick from, and it
		// uses two columns either way.
		if (playCodes.size() > 1) {
			playCodeAdapter = new PlayCodeAdapter(context, playCodes);
			numberGrid.setAdapter(playCodeAdapter);
		} 
		numberGrid.setNumColumns(2); 
		
		selectPlayCode(0);

		infoIcon.setVisibility(View.VISIBLE);
		
		Intent intent = getIntent();
		if(intent != null) {
			Bundle bundle = intent.getExtras();
			if(bundle != null) {					
				BuyListItemModel reBuyModel = (BuyListItemModel)bundle.getSerializable("model");
				// The model from the intent extras is put into the bet list before placeBet runs,
				// so placeBet sees a non-empty buyListItems.
				if(reBuyModel != null) {
					refreshIssue();
					setBetItem(-1, reBuyModel); 
					refreshBetList();
					// Issue and countdown from the extras are assigned after refreshIssue, so they
					// replace any values it set before this point.
					currentIssue = bundle.getString("nowIssue");
					countdown = bundle.getLong("remainTimeLong");
					
					placeBet();
				}				
			}
		} 
	}
		
	@Override
	protected final void onIssueLoaded(String gameModel) {
		// The argument is not used, and the game model is always looked up under the key ssq.
		game = CbbApplication.gameModels.get("ssq");
	}
	
	@Override
	public final boolean accept(BallChooseItemModel itemModel) {
		// Only the normal play has a dan limit, so every tap in dan-tuo mode or on the blue area
		// is accepted.
		if(currentPlayCode.equals("001-00-01")) {
			//判断是否有设胆
			ArrayList<BallChooseItemModel> items = getChoosePart().getItem(0).getBallChooseView().getItems();
			boolean containsItem = false;
			for (Iterator<?> iterator = items.iterator(); iterator.hasNext();) {
				BallChooseItemModel item = (BallChooseItemModel) iterator.next();
				if(itemModel.equals(item)) {
					containsItem = true;
					break;
				}
			}
			
			boolean isDanToolSel = false;
			if(containsItem) {
				// Only the last entry of the red list is checked for the dan tool, and that tool
				// must be switched on for the limit to apply.
				BallChooseItemModel lastItem = items.get(items.size() - 1);				
				if(lastItem.isTools && lastItem.isDanTool && lastItem.isDanToolSel) {
					isDanToolSel = true;
				} 
				
				if(isDanToolSel) {
					//胆码数量判断
					ArrayList<String> danNums = new ArrayList<String>();
					for (Iterator<?> iterator = items.iterator(); iterator.hasNext();) {
						BallChooseItemModel item = (BallChooseItemModel) iterator.next();
						if(item.isSel && item.isDan) {
							danNums.add(item.textStr);
						}
					}
					// With 5 selected dan balls, a tap on an unselected ball is refused. A tap on
					// a selected ball, to clear it, passes because isSel is true.
					if(danNums.size() >= 5 && !itemModel.isSel) {
						AppUtils.showCenterToast(context, "胆码最多只能选择5个");
						return false;
					}
				}
			} 
		} 
		
		return true;
	}

	@Override	
	protected final void resetSelection() {
		try {
			// The count is zeroed and shown before the panels are cleared. Any exception is only
			// logged, and the remaining steps are skipped.
			betCount = 0;
			updateBetCount(false);
			getChoosePart().clearAll();
			
			loadChartData();
		} catch (Exception e) {
			Log.e("iws", "cleanChooseNum e:" + e);
		}
	}
	
	@Override
	protected final void placeBet() {
		try {
			// A groupIndex of -1 means no bet is being edited. setupGame passes the same value to
			// setBetItem to add a new entry.
			int groupIndex = findEditedBetIndex();	
			BuyChoosePartView choosePartView;
			choosePartView = this.getChoosePart();
						
			if(currentPlayCode.equals("001-00-01")) { //两个复选
				BallChooseView ballChooseModule0 = choosePartView.getItem(0).getBallChooseView();
				ArrayList<String> redText = ballChooseModule0.getSelectedTexts();
				
				BallChooseView ballChooseModule1 = choosePartView.getItem(1).getBallChooseView();
				ArrayList<String> blueText = ballChooseModule1.getSelectedTexts();
				
				// Pressing done with nothing picked while bets already exist only switches panels,
				// so the user reaches the list without a validation toast.
				if(ballChooseModule0.getSelectedCount() == 0 && ballChooseModule1.getSelectedCount() == 0 && buyListItems.size() > 0 && groupIndex == -1) {
					toggleChoosePanel();
					return;
				}
				
				//判断是否是胆拖
				boolean isDan = false;
				ArrayList<BallChooseItemModel> items = ballChooseModule0.getItems();
				ArrayList<String> danNums = new ArrayList<String>();
				ArrayList<String> tuoNums = new ArrayList<String>();
				// Any selected red ball flagged isDan makes the bet dan-tuo, and tool entries are
				// skipped while the balls are sorted into dan and tuo.
				for (Iterator<?> iterator = items.iterator(); iterator.hasNext();) {
					BallChooseItemModel item = (BallChooseItemModel) iterator.next();
					
					if(!item.isTools && !item.isDanTool && item.isSel) {
						if(item.isDan) {
							danNums.add(item.textStr);
							isDan = true;
						} else {
							tuoNums.add(item.textStr);
						}
					}
				}
				// Validation failures return before toggleChoosePanel and resetSelection, so the
				// selection stays on screen for correction.
				if(!isDan) {
					if(ballChooseModule0.getSelectedCount() < 6) {
						AppUtils.showCenterToast(context, "红球个数必须大于6个");						
						return;
					}
					if(ballChooseModule1.getSelectedCount() <= 0) {
						AppUtils.showCenterToast(context, "蓝球个数必须大于1个");
						return;
					}
					
					String sredText = "";
					// Numbers are joined with commas in selection order, so 01, 05 and 12 give
					// 01,05,12.
					for (int i = 0; i < redText.size(); i++) {
						sredText += redText.get(i);
						if(i != redText.size() -1) {
							sredText += ",";
						}
					}
					String sblueText = "";
					for (int i = 0; i < blueText.size(); i++) {
						sblueText += blueText.get(i);
						if(i != blueText.size() -1) {
							sblueText += ",";
						}
					}
					
					BuyListItemModel item = new BuyListItemModel();
					item.redNum = sredText;
					item.blueNum = sblueText;
					item.playName = "普通";
					// A single bet is stored as 001-00-01 and several as 001-00-02. Each bet costs
					// 2, so betCount 7 gives money 14.
					if(this.betCount == 1) {
						item.playCode = "001-00-01";
					} else {
						item.playCode = "001-00-02";
					}
					item.zhushu = betCount;
					item.money = betCount * 2;
					setBetItem(groupIndex, item); 
				}
				else {
					if(betCount <= 0) {
						AppUtils.showCenterToast(context, "至少选择1注");
						return;
					}
					String sDanNum = "";
					for (int i = 0; i < danNums.size(); i++) {
						sDanNum += danNums.get(i);
						if(i != danNums.size() -1) {
							sDanNum += ",";
						}
					}
					String sTuoNum = "";
					for (int i = 0; i < tuoNums.size(); i++) {
						sTuoNum += tuoNums.get(i);
						if(i != tuoNums.size() -1) {
							sTuoNum += ",";
						}
					}
					String sblueText = "";
					for (int i = 0; i < blueText.size(); i++) {
						sblueText += blueText.get(i);
						if(i != blueText.size() -1) {
							sblueText += ",";
						}
					}
					
					BuyListItemModel item = new BuyListItemModel();
					// The dan and tuo halves are split by @, as in 01,02@03,04,05, which is the
					// form onCurrentPlayLoaded parses back.
					item.redNum = sDanNum + "@" + sTuoNum;
					item.blueNum = sblueText;
					
					item.playName = "胆拖";
					item.playCode = "001-00-03";					
					// showNum is HTML markup: the dan and tuo lines share one color and the blue
					// numbers use another.
					item.showNum = "<font color=\"#d24c0a\">胆：" + sDanNum + "</font><br/>  "
					+ "<font color=\"#d24c0a\">拖：" + sTuoNum + "</font><br/>  " 
					+ "<font color=\"#245aa8\">" + item.blueNum + "</font>";
					
					item.zhushu = betCount;
					item.money = betCount * 2;
					item.orderissueattach = "胆拖样式1";
					setBetItem(groupIndex, item); 
				}
				refreshBetList();
			} else if(currentPlayCode.equals("001-00-03")){
				String sblueText;
				BallChooseView ballChooseModule0 = choosePartView.getItem(0).getBallChooseView();
				ArrayList<String> redText0 = ballChooseModule0.getSelectedTexts();
				
				BallChooseView ballChooseModule1 = choosePartView.getItem(1).getBallChooseView();
				ArrayList<String> redText1 = ballChooseModule1.getSelectedTexts();
				
				BallChooseView ballChooseModule2 = choosePartView.getItem(2).getBallChooseView();
				ArrayList<String> blueText = ballChooseModule2.getSelectedTexts();
				
				// This is the same empty-press shortcut as in the normal play, checked over all
				// three areas.
				if(ballChooseModule0.getSelectedCount() == 0 && ballChooseModule1.getSelectedCount() == 0 && ballChooseModule2.getSelectedCount() == 0 &&
						buyListItems.size() > 0 && groupIndex == -1) {
					toggleChoosePanel();
					return;
				}
				// Dan-tuo checks only betCount, which loadIssueList already sets to zero when too
				// few tuo balls are picked.
				if(betCount <= 0) {
					AppUtils.showCenterToast(context, "至少选择1注");
					return;
				}
				String sDanNum = "";
				for (int i = 0; i < redText0.size(); i++) {
					sDanNum += redText0.get(i);
					if(i != redText0.size() -1) {
						sDanNum += ",";
					}
				}
				String sTuoNum = "";
				for (int i = 0; i < redText1.size(); i++) {
					sTuoNum += redText1.get(i);
					if(i != redText1.size() -1) {
						sTuoNum += ",";
					}
				}
				
				sblueText = "";
				for (int i = 0; i < blueText.size(); i++) {
					sblueText += blueText.get(i);
					if(i != blueText.size() -1) {
						sblueText += ",";
					}
				}
				
				BuyListItemModel item = new BuyListItemModel();
				item.redNum = sDanNum + "@" + sTuoNum;
				item.blueNum = sblueText;
				
				item.playName = "胆拖";
				item.playCode = "001-00-03";				
				item.showNum = "<font color=\"#d24c0a\">胆：" + sDanNum + "</font><br/>  "
				+ "<font color=\"#d24c0a\">拖：" + sTuoNum + "</font><br/>  " 
				+ "<font color=\"#245aa8\">" + item.blueNum + "</font>";
				
				item.zhushu = betCount;
				item.money = betCount * 2;
				setBetItem(groupIndex, item); 
				refreshBetList();
			} 
			
			// Reached only after a bet was stored: it shows the list again and clears the panels
			// for the next pick.
			toggleChoosePanel();
			resetSelection();
		} catch (Exception e) {
			Log.e("iws", "chooseDone e:" + e);
		}
	}
	
	final void loadIssueList() {
		BallChooseView ballChooseModule0 = getChoosePart().getItem(0).getBallChooseView();
		
		BallChooseView ballChooseModule1 = getChoosePart().getItem(1).getBallChooseView();
		
		BallChooseView ballChooseModule2 = getChoosePart().getItem(2).getBallChooseView();
		
		// betCount is combinations(6 minus the dan count, the tuo count) times the blue count. For
		// example, 2 dan, 5 tuo and 1 blue give combinations(4, 5) * 1.
		betCount = combinations(6 - ballChooseModule0.getSelectedCount(), ballChooseModule1.getSelectedCount()) * ballChooseModule2.getSelectedCount();
		// One tuo ball or none always gives zero bets, whatever combinations returned.
		if(ballChooseModule1.getSelectedCount() <= 1) {
			betCount = 0;
		}
		
		// The flag is true whenever any ball in the three areas is picked, even when betCount is
		// zero.
		updateBetCount(ballChooseModule0.getSelectedCount() + ballChooseModule1.getSelectedCount() + ballChooseModule2.getSelectedCount() > 0);
	}
		
	@Override
	public final void onSelectionChanged() {
		if(currentPlayCode.equals("001-00-01")) { 
			BallChooseView ballChooseModule0 = getChoosePart().getItem(0).getBallChooseView();
			
			BallChooseView ballChooseModule1 = getChoosePart().getItem(1).getBallChooseView();
			
			// Dan and tuo balls are counted separately. Without the dan tool every selected red is
			// tuo, so betCount becomes combinations(6, reds) * blues.
			int danCount = 0;
			int tuoCount = 0;
			ArrayList<BallChooseItemModel> items = ballChooseModule0.getItems();
			for (Iterator<?> iterator = items.iterator(); iterator.hasNext();) {
				BallChooseItemModel itemModel = (BallChooseItemModel) iterator.next();
				if(!itemModel.isTools && itemModel.isSel) {
					if(itemModel.isDan) {
						danCount++;
					} else {
						tuoCount++;
					}					
				}
			}
						
			betCount = combinations(6 - danCount, tuoCount) * ballChooseModule1.getSelectedCount();
			updateBetCount(ballChooseModule0.getSelectedCount() + ballChooseModule1.getSelectedCount() > 0);
			loadChartData();
		} else if(currentPlayCode.equals("001-00-03")){
			loadIssueList();
			loadChartData();
		}
	}
	
		
	@Override
	protected final void onBonusPlusLoaded(ArrayList<BonusPlusModel> bonusPlusModel) {
	}
	
	@Override
	protected final void onColdHotLoaded(ColdHotModel model) {
		try {
			// Index 0 holds red data and index 1 holds blue. The dan-tuo panels reuse the red data
			// for both red areas.
			ArrayList<ArrayList<Integer>> list = model.list;
			if(currentPlayCode.equals("001-00-01")) {
				if(list != null) {
					getChoosePart().getItem(0).getBallChooseView().setLostData(list.get(0), 25);
					getChoosePart().getItem(1).getBallChooseView().setLostData(list.get(1), 12);
				} else {
					// A null list clears the data on every area of the current play.
					getChoosePart().getItem(0).getBallChooseView().setLostData((ArrayList<Integer>)null, 0);
					getChoosePart().getItem(1).getBallChooseView().setLostData((ArrayList<Integer>)null, 0);
				}
			} else if(currentPlayCode.equals("001-00-03")){
				if(list != null) {
					getChoosePart().getItem(0).getBallChooseView().setLostData(list.get(0), 25);
					getChoosePart().getItem(1).getBallChooseView().setLostData(list.get(0), 25);
					getChoosePart().getItem(2).getBallChooseView().setLostData(list.get(1), 12);
				} else {
					getChoosePart().getItem(0).getBallChooseView().setLostData((ArrayList<Integer>)null, 0);
					getChoosePart().getItem(1).getBallChooseView().setLostData((ArrayList<Integer>)null, 0);
					getChoosePart().getItem(2).getBallChooseView().setLostData((ArrayList<Integer>)null, 0);
				}
			}
		} catch (Exception e) {
			Log.e("iws", "showColdhot e:" + e);
		}	
		
	}
	
	@Override
	protected final void onCurrentPlayLoaded(String list) {
		try {
			// A blank string leaves the current selection untouched. Otherwise every area is
			// cleared first, so old picks don't mix with the loaded ones.
			if(!TextUtil.isBlank(list)) { 
				for (int i = 0; i < getChoosePart().getItemCount(); i++) {
					getChoosePart().getItem(i).getBallChooseView().clearSelection();
				}
				
				// The format is red|blue, so 01,02,03,04,05,06|09 selects six reds in area 0 and
				// 09 in area 1.
				String[] nums = list.split("\\|");
				if(TextUtil.isNotEmptyArray(nums)) {
					// For dan-tuo input like 01,02@03,04,05|09, a two-area panel marks dan and tuo
					// inside the single red area. A three-area panel puts them in separate areas.
					if(list.indexOf("@") != -1) { //胆拖样式
						String[] danNums = nums[0].split("@");
						if(getChoosePart().getItemCount() == 2) {
							getChoosePart().getItem(0).getBallChooseView().setSelected(danNums[1].split(","), danNums[0].split(",")); //@前为胆码 @后为拖码
							getChoosePart().getItem(1).getBallChooseView().selectNumbers(nums[1].split(","));
						} else if(getChoosePart().getItemCount() == 3) {
							getChoosePart().getItem(0).getBallChooseView().selectNumbers(danNums[0].split(","));
							getChoosePart().getItem(1).getBallChooseView().selectNumbers(danNums[1].split(","));
							getChoosePart().getItem(2).getBallChooseView().selectNumbers(nums[1].split(","));
						}						
					} else {
						for (int i = 0; i < nums.length; i++) {
							if(nums[i] != null && !nums[i].equals("")) {
								String[]Vals = nums[i].split(",");
								// A segment made only of commas splits to an empty array, so the
								// raw segment is passed instead.
								if (Vals == null || Vals.length == 0) {
									Vals = new String[]{nums[i]};
								}
								getChoosePart().getItem(i).getBallChooseView().selectNumbers(Vals);
							}
						}
					}
				}
			}			
		} catch (Exception e) {
			Log.e("iws", "numberChoose e:" + e);
		}
	}	
	
	@Override
	protected final void onChartReady() {
		try {
			// Each buyList number is "red#blue". Entries are inserted at the front of buyListItems, so
			// they end up in reverse order.
			for (int i = 0; i < buyList.size(); i++) {
				BetDataInnerModel obiect = buyList.get(i);		 
				// A number without # makes all[1] throw. The exception is logged, and entries
				// added before it stay in the list.
				String[] all = obiect.number.split("#");
				BuyListItemModel item = new BuyListItemModel();
				item.redNum = all[0];
				item.blueNum = all[1];
				if(obiect.pc.equals("001-00-03") ){
					item.playName = "胆拖";
				} else {
					item.playName = "普通";
				}
				item.playCode = obiect.pc;
				item.zhushu = obiect.bets;
				// Each bet costs 2, the same rate placeBet uses.
				item.money = obiect.bets * 2;
				
				buyListItems.add(0, item);
			}
			refreshBetList();
			toggleChoosePanel();
			resetSelection();

		} catch (Exception e) {
			Log.e("iws", "rebuy e:" + e);
		}
	}
	
	@Override
	protected final void onChaseToggled(boolean isChaseSelected) {
		try {
			int groupIndex = findEditedBetIndex();	
			
			// Random picks run for the normal play, and for dan-tuo only when chase is off.
			// Dan-tuo with chase on changes nothing.
			if(currentPlayCode.equals("001-00-01") || (currentPlayCode.equals("001-00-03") && !isChaseSelected)) {
				// One random bet is made per unit of multipleValue, so a value of 5 gives five
				// bets.
				for (int i = 0; i < multipleValue; i++) {
					ArrayList<Integer> redNums = new ArrayList<Integer>();
					// Draws repeat until six distinct reds are held, and any repeat from
					// randomIndex is rejected by the linear scan.
					while (redNums.size() < 6) {
						int temp = randomIndex(33);
						boolean isHave = false;
						for (int j = 0; j < redNums.size(); j++) {
							if(temp == redNums.get(j)) {
								isHave = true;
								break;
							}
						}
						if(!isHave) {
							redNums.add(temp);
						}
					}
					int blueNums = randomIndex(16);
					// Reds are sorted ascending, then formatted with AppUtils.padTwoDigits and
					// joined by commas.
					Collections.sort(redNums);
					String redText = "";
					for (int j = 0; j < redNums.size(); j++) {
						redText += AppUtils.padTwoDigits(redNums.get(j));
						if(j != redNums.size() -1) {
							redText += ",";
						}					
					}
					
					// With chase off, each draw is stored as a single bet costing 2. With chase
					// on, the draw is written into the panels instead of being stored.
					if(!isChaseSelected) {
						BuyListItemModel item = new BuyListItemModel();
						item.redNum = redText;
						item.blueNum = AppUtils.padTwoDigits(blueNums) + "";
						item.playName = "普通";
						item.playCode = "001-00-01";
						item.zhushu = 1;
						item.money = 2;
						insertBetItem(groupIndex, item); 
					} else {
						BallChooseView ballChooseModule0 = getChoosePart().getItem(0).getBallChooseView();						
						BallChooseView ballChooseModule1 = getChoosePart().getItem(1).getBallChooseView();
						ballChooseModule0.selectNumbers(redText.split(","));
						ballChooseModule1.selectNumbers(new String[]{blueNums + ""});
					}
				}
			} 
			
			if(!isChaseSelected) {
				if(groupIndex != -1) {
					// Removes the entry at groupIndex offset by the multipleValue items added above.
					buyListItems.remove(multipleValue + groupIndex);
				}
				refreshBetList();
			}			
		} catch (Exception e) {
		}
	}
	
	@Override
	protected final void loadOmissionForIssue(String omissionVals) {
		try {
			// Null and empty are handled differently: an empty string is replaced by
			// AppUtils.buildDashSeparator(49) and still applied, while null clears the areas.
			if(omissionVals != null && omissionVals.equals("")) {
				omissionVals = AppUtils.buildDashSeparator(49);
			}
			if(currentPlayCode.equals("001-00-01")) {
				if(omissionVals != null) {
					// Positions 0 to 32 feed the red area and 33 to 48 the blue area. Dan-tuo
					// gives the same red slice to both red areas.
					getChoosePart().getItem(0).getBallChooseView().setLostValues(AppUtils.splitSubRange(omissionVals, 0, 32), 15);
					getChoosePart().getItem(1).getBallChooseView().setLostValues(AppUtils.splitSubRange(omissionVals, 33, 48), 50);
				} else {
					getChoosePart().getItem(0).getBallChooseView().setLostValues((String[]) null, 0);
					getChoosePart().getItem(1).getBallChooseView().setLostValues((String[]) null, 0);
				}
			} else if(currentPlayCode.equals("001-00-03")){
				if(omissionVals != null) {
					getChoosePart().getItem(0).getBallChooseView().setLostValues(AppUtils.splitSubRange(omissionVals, 0, 32), 15);
					getChoosePart().getItem(1).getBallChooseView().setLostValues(AppUtils.splitSubRange(omissionVals, 0, 32), 15);
					getChoosePart().getItem(2).getBallChooseView().setLostValues(AppUtils.splitSubRange(omissionVals, 33, 48), 50);
				} else {
					getChoosePart().getItem(0).getBallChooseView().setLostValues((String[]) null, 0);
					getChoosePart().getItem(1).getBallChooseView().setLostValues((String[]) null, 0);
					getChoosePart().getItem(2).getBallChooseView().setLostValues((String[]) null, 0);
				}
			}
		} catch (Exception e) {
			Log.e("iws", "showOmission e:" + e);
		}			
	}
}
