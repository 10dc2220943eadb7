/*
 * Shows one recommended match as a single-pick bet card: three options (home, draw, away) with
 * their odds, an amount field, and the prize that amount would pay. setData must run first. It
 * stores the item, builds the JcListItemNewModel handed to the purchase screen, picks the
 * preselected option and the odds list, and then draws the card. Option taps and amount edits
 * redraw through refreshView and refreshPrize. The buy button checks the login token, evens out an
 * odd amount, and passes the model and amount in a Bundle to BuyJcJzDgActivity.
 */
package com.brarevio.lottery.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarevio.lottery.CbbApplication;
import com.brarevio.lottery.LoginActivity;
import com.brarevio.lottery.R;
import com.brarevio.lottery.buy.BuyJcJzDgActivity;
import com.brarevio.lottery.model.JcDataItem;
import com.brarevio.lottery.model.JcListItemNewModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class HallRecommendedJJView extends RelativeLayout  implements  View.OnClickListener {
	private Context context = null;
	private LayoutInflater inflater = null;
	
    private View optionHomeView;
    private TextView homeTeamText;
    private TextView homeOddText;
    private TextView concedeText;
    
    private View optionDrawView;
    private TextView drawLabelText;
    private TextView drawOddText;
    
    private View optionAwayView;
    private TextView awayTeamText;
    private TextView awayOddText;
    
    private EditText moneyEdit;
    private TextView prizeUnitText;
    private TextView prizeText;
    private TextView buyButton;
    
    private JcDataItem item;
    private ArrayList<String> odds;
    private JcListItemNewModel listItem;
    
    /**
     * One flag per option: index 0 home, 1 draw, 2 away. Option taps keep exactly one true, and
     * this same array object is later stored in listItem.
     */
    private boolean selected[] = new boolean[3];
    
    /**
     * Prize format with two decimals, e.g. 37.5 shows as 37.50.
     */
    private DecimalFormat moneyFormat = new DecimalFormat("0.00");//显示位数
    
	public HallRecommendedJJView(Context context) {
		super(context);
		this.context = context;  

		initView();
	}

	public HallRecommendedJJView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}  
	
	private void initView()
	{  
	  inflater = LayoutInflater.from(context);
	  View view = inflater.inflate(R.layout.hall_recommended_jj_view, this);

	  optionHomeView = view.findViewById(R.id.option_home_view);
	  optionDrawView = view.findViewById(R.id.option_draw_view);
	  optionAwayView = view.findViewById(R.id.option_away_view);

	  homeTeamText = (TextView)view.findViewById(R.id.home_team_text);
	  concedeText = (TextView)view.findViewById(R.id.concede_text);
	  homeOddText = (TextView)view.findViewById(R.id.home_odd_text);
	  
	  drawLabelText = (TextView)view.findViewById(R.id.draw_label_text);
	  drawOddText = (TextView)view.findViewById(R.id.draw_odd_text);
      
	  awayTeamText = (TextView)view.findViewById(R.id.away_team_text);
	  awayOddText = (TextView)view.findViewById(R.id.away_odd_text);
	  
	  moneyEdit = (EditText) view.findViewById(R.id.money_edit);
	  prizeUnitText = (TextView) view.findViewById(R.id.prize_unit_text);
	  prizeText = (TextView) view.findViewById(R.id.prize_text);
	  buyButton = (TextView) view.findViewById(R.id.buy_button);
	  
	  optionHomeView.setOnClickListener(this);
	  optionDrawView.setOnClickListener(this);
	  optionAwayView.setOnClickListener(this);
	  buyButton.setOnClickListener(this);

	  moneyEdit.addTextChangedListener(new SearchTextWatcher(this));
	  
	  selected[0] = false;
	  selected[1] = false;
	  selected[2] = false;
	}
	
	/**
	 * Gives an empty label when no odds list is set, as happens when setData chose a list it had
	 * nulled for an unsale entry.
	 */
	private String oddAt(int index) {
		return odds == null ? "" : odds.get(index);
	}

	private void refreshView() {
		homeTeamText.setText(item.HomeTeamName);
		homeOddText.setText(oddAt(0));
		if (selected[0]) {
            homeTeamText.setTextColor(0xffd24c0a);
            homeOddText.setTextColor(0xffd24c0a);

			optionHomeView.setBackgroundResource(R.drawable.layout_korder_color_select);
		} else {
            homeTeamText.setTextColor(0xff414141);
            homeOddText.setTextColor(0xff898989);

			optionHomeView.setBackgroundColor(0x00ffffff);
		}

		// Handicap text shows only for Sporttrey301 and truncates toward zero: Concede -1.0 gives
		// " (-1)", 1.5 gives " (+1)", and 0 gives nothing.
		if (item.GameName.equals("Sporttrey301")) {
			if (item.Concede < 0) {
				concedeText.setTextColor(0xff429a12);
				concedeText.setText(" (" + (int)item.Concede + ")");
			} else if(item.Concede > 0) {
				concedeText.setTextColor(0xff429a12);
				concedeText.setText(" (+" + (int)item.Concede + ")");
			}else {
				concedeText.setText("");
			}
		} else {
			concedeText.setText("");
		}

		drawLabelText.setText("平");
		drawOddText.setText(oddAt(1));
		if (selected[1]) {
            drawLabelText.setTextColor(0xffd24c0a);
            drawOddText.setTextColor(0xffd24c0a);

			optionDrawView.setBackgroundResource(R.drawable.layout_korder_color_select);
		} else {
            drawLabelText.setTextColor(0xff414141);
            drawOddText.setTextColor(0xff898989);

			optionDrawView.setBackgroundColor(0x00ffffff);
		}

		awayTeamText.setText(item.GuestTeamName);
		awayOddText.setText(oddAt(2));
		if (selected[2]) {
            awayTeamText.setTextColor(0xffd24c0a);
            awayOddText.setTextColor(0xffd24c0a);

			optionAwayView.setBackgroundResource(R.drawable.layout_korder_color_select);
		} else {
            awayTeamText.setTextColor(0xff414141);
            awayOddText.setTextColor(0xff898989);

			optionAwayView.setBackgroundColor(0x00ffffff);
		}
		refreshPrize();
	}
    
	/**
	 * Uses the odd of the first selected option, or 0 when that odd isn't positive or can't be
	 * parsed. A null odds list throws inside the try and also yields 0. Example: odd "1.85" and
	 * amount 20 give about 37.0.
	 */
	private float computePrize() {
		float prize = 0;
		if (selected[0]) {
			try {
				float odd = Float.parseFloat(odds.get(0));
				if (odd > 0) {
					prize =  odd;
				}
			}catch(Exception e) {
				
			}
		}else if (selected[1]) {
			try {
				float odd = Float.parseFloat(odds.get(1));
				if (odd > 0) {
					prize =  odd;
				}
			}catch(Exception e) {
				
			}
		}else if (selected[2]) {
			try {
				float odd = Float.parseFloat(odds.get(2));
				if (odd > 0) {
					prize =  odd;
				}
			}catch(Exception e) {
				
			}
		}
		
		return prize * getMoney();
	}
	
	/**
	 * Has three states. An empty field asks for an amount, an odd amount asks for an even one, and
	 * otherwise the formatted prize follows the prize label. getMoney may rewrite the field while
	 * this runs, e.g. 25000 becomes 19998, which is even and shows a prize.
	 */
	public final void refreshPrize() {
		if (moneyEdit.getText().toString().length() == 0) {
			prizeText.setText("请输入金额");
			prizeUnitText.setText("元 ");
		}else if (getMoney()%2 == 1) {
			prizeText.setText("请输入偶数金额");
			prizeUnitText.setText("元 ");
		}else {
			prizeText.setText(moneyFormat.format(computePrize()));
			prizeUnitText.setText("元 " + "奖金：");
		}
	}
	
	public final void setData(JcDataItem inItem) {
		item = inItem;
		// A first entry of unsale in a danguanoddsN list clears the matching OddsN on the passed
		// item itself, so those odds are neither shown nor copied into listItem.
		if(item.danguanodds1 != null && item.danguanodds1.size() > 0 && "unsale".equals(item.danguanodds1.get(0))){
			item.Odds1 = null;
		}
		if(item.danguanodds2 != null && item.danguanodds2.size() > 0 && "unsale".equals(item.danguanodds2.get(0))){
			item.Odds2 = null;
		}
		if(item.danguanodds3 != null && item.danguanodds3.size() > 0 && "unsale".equals(item.danguanodds3.get(0))){
			item.Odds3 = null;
		}
		if(item.danguanodds4 != null && item.danguanodds4.size() > 0 && "unsale".equals(item.danguanodds4.get(0))){
			item.Odds4 = null;
		}
		if(item.danguanodds5 != null && item.danguanodds5.size() > 0 && "unsale".equals(item.danguanodds5.get(0))){
			item.Odds5 = null;
		}
		
		listItem = new JcListItemNewModel();
		listItem.id = item.Seq;
		// Categories 3 and 4 use the last three characters of Issue, e.g. "12345" gives "345";
		// shorter issues and all other categories use Seq.
		if(AppUtils.getGameCategory(item.GameName) == 3 || AppUtils.getGameCategory(item.GameName) == 4 ){
			if(item.Issue.length()>3)
				listItem.idenStr = item.Issue.substring(item.Issue.length()-3);
			else
				listItem.idenStr = item.Seq + "";
		}else{
			listItem.idenStr = item.Seq + "";
		}
		
		if(AppUtils.getGameCategory(item.GameName) == 2|| AppUtils.getGameCategory(item.GameName) == 3|| AppUtils.getGameCategory(item.GameName) == 4){
			listItem.briefingShowType = 1;
		}
		listItem.scheduleId = item.ScheduleId;

		listItem.issue = item.Issue;
		listItem.leagueStr = item.LeagueName.trim();
		// EndTime must have at least 16 characters; matchTime keeps characters 5 through 15, with
		// T turned into a space.
		listItem.matchTime = item.EndTime.substring(5, 16).replace("T", " ");
		listItem.EndTime = item.EndTime.replace("T", " ");
		listItem.host = item.HomeTeamName;
		if("Sporttrey305_dg".equals(item.GameName)){
			listItem.pankouStr = 0+"";
		}
		else {
			// Whole-number handicaps print without a decimal, e.g. -1.0 as "-1", while 0.5 stays
			// "0.5".
			if(item.Concede-(int)item.Concede == 0)
				listItem.pankouStr = (int)item.Concede+"";
			else	
				listItem.pankouStr = item.Concede + "";
		}
		listItem.guest = item.GuestTeamName;
		listItem.oddList = item.Odds;
		listItem.oddList1 = item.Odds1;
		listItem.oddList2 = item.Odds2;
		listItem.oddList3 = item.Odds3;
		listItem.oddList4 = item.Odds4;
		listItem.oddList5 = item.Odds5;
		listItem.dateStr = "";//不设置日期
		listItem.IssueShort = item.IssueShort;
		listItem.Concede = item.Concede;
		listItem.Seq = item.Seq;
		listItem.dateMatchCount = 1;//只有一场比赛
		listItem.gameIden = item.Issue + "/" + item.Seq + ":";
			 
				
		// A number of "3", "1" or "0" preselects home, draw or away; any other value leaves the
		// previous selection in place.
		if (item.number.equals("3")) {
			selected[0] = true;
			selected[1] = false;
			selected[2] = false;
		}else if(item.number.equals("1")) {
			selected[0] = false;
			selected[1] = true;
			selected[2] = false;
		}else if (item.number.equals("0")) {
			selected[0] = false;
			selected[1] = false;
			selected[2] = true;
		}
		
		// Sporttrey320 reads its odds from Odds2 and every other game from Odds1; the buy handler
		// stores the selection under the matching chooseItemList.
		if (item.GameName.equals("Sporttrey320")) {
			odds = item.Odds2;
		} else {
			odds= item.Odds1;
		}
		
		// A missing or "0" amount falls back to 10.
		if (item.money != null && item.money.equals("0") == false)
		{
			moneyEdit.setText(item.money);
		} else {
			moneyEdit.setText("10");
		}
		refreshView();
	}
	
	/**
	 * Returns 0 for an empty field. A value above 19998 is capped and written back. Text that
	 * won't parse is replaced by 19998, and the method returns 19998, its starting value.
	 */
	public final int getMoney() {
		int money = 19998;
		try
        {
			String str = moneyEdit.getText().toString();
			if (str.length() == 0) {
				money = 0;
			}else {
				money = Integer.parseInt(str);
				if (money > 19998) {
					moneyEdit.setText("19998");
					money = 19998;
				}
			}
        }
        catch (Exception e)
        {
            moneyEdit.setText("19998");
        }
		
		return money;
	}
	
	/**
	 * Tapping an already selected option changes nothing, while tapping another option clears the
	 * other two, so the selection can move but never becomes empty here.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.option_home_view:
			if (selected[0] == false) {
				selected[0] = true;
				selected[1] = false;
				selected[2] = false;
				refreshView();
			}
			break;
		case R.id.option_draw_view:
			if (selected[1] == false) {
				selected[0] = false;
				selected[1] = true;
				selected[2] = false;
				refreshView();
			}
			break;
		case R.id.option_away_view:
			if (selected[2] == false) {
				selected[0] = false;
				selected[1] = false;
				selected[2] = true;
				refreshView();
			}
			break;
		case R.id.buy_button:
			 // The event is logged before the login check, so it counts taps even when the user is
			 // sent to log in.
			 MobclickAgent.onEvent(context, "buyJJCFromHall");
			if (CbbApplication.token.equals("")) {
				 
				AppUtils.startActivity(context, LoginActivity.class,null);
				AppUtils.showCenterToast(context, "你还没有登录 ，请先登录");
				return;
			}
			// An odd amount is rounded up before the amount is read for the bundle, e.g. 15
			// becomes 16. The 19998 cap is even, so this can't go past it.
			if (getMoney()%2 == 1) {
				 moneyEdit.setText((getMoney()+1)+"");
			}
			Bundle bundle = new Bundle();
			
			if (item.GameName.equals("Sporttrey320")) {
				// The array is shared, not copied, so later option taps on this card also change
				// the stored choice.
				listItem.chooseItemList2 = selected;
			}else {
				listItem.chooseItemList1 = selected;
			}
			
	        bundle.putSerializable("model", listItem);
			bundle.putInt("money", getMoney());
			
			AppUtils.startActivity(context, BuyJcJzDgActivity.class, bundle);
			 
			break;
		}
	}
}
