/*
 * A grid for picking lottery numbers: numbered balls first, then optional tool cells appended at
 * the end, such as a select-all button or a "设胆" toggle. setNumberRange or setItems rebuilds items
 * and a new BallChooseAdapter that shares that list, so every later change to an item is followed
 * by notifyDataSetChanged. Taps go to onItemClick: tool cells send broadcasts, while ball cells go
 * to dealClick. dealClick toggles isSel and isDan, keeps selectedCount in step, asks
 * chooseListener.accept before selecting, and reports onSelectionChanged. Code-driven selection
 * clears first, then maps a ball number to its index by subtracting 0 or 1 according to zeroBased.
 * A WindowManager popup can show a ball's label over the screen.
 */
package com.brarevio.lottery.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarevio.lottery.CbbApplication;
import com.brarevio.lottery.R;
import com.brarevio.lottery.adapter.BallChooseAdapter;
import com.brarevio.lottery.buy.BuyBaseActivity;
import com.brarevio.lottery.listener.ConfirmListener;
import com.brarevio.lottery.listener.ReadyListener;
import com.brarevio.lottery.model.BallChooseItemModel;
import com.brarevio.lottery.uitl.AppUtils;

import java.util.ArrayList;

public class BallChooseView extends LinearLayout  implements View.OnClickListener,
	AdapterView.OnItemClickListener{
	
	NoScrollGridView gridView;
	/**
	 * Set as the click listener on every adapter this view creates.
	 */
	private ReadyListener adapterListener = new BallChooseSelectAllListener(this);
	private LinearLayout switchLayout;
	private Animation slideAnimation;
	private TextView descText;
	private TextView leftTab;
	private TextView rightTab;
	private Context context=null;
	private LayoutInflater inflater=null;
	com.brarevio.lottery.adapter.BallChooseAdapter ballAdapter;
	/**
	 * Balls come first, so a ball's index equals its number minus the base; tool cells follow.
	 * setNumberRange and setItems replace this list rather than clearing it.
	 */
	ArrayList<BallChooseItemModel> items = new ArrayList<BallChooseItemModel>();
	/**
	 * 选择号码监听器，当选择改变时触发
	 */
	BallChooseFilter chooseListener;
	/**
	 * 当前布局模式
	 * 0标准模式
	 * 1走势模式
	 */
	private int mode;
	/**
	 * 球号是否从0开始
	 */
	private boolean zeroBased = false;
	/**
	 * 当前已选择的数量
	 */
	int selectedCount = 0;
	/**
	 * 当前选择的item
	 */
	private BallChooseItemModel selectedItem;
	/**
	 * 7 in standard mode, 6 in the chart modes, and derived from screen width in mode 3.
	 */
	private int columnCount = 7;
	/**
	 * 点击后弹出悬浮框
	 */
	TextView popupText;
	LinearLayout popupLayout;
	WindowManager windowManager;
	WindowManager.LayoutParams popupParams;
	View popupView;
	
	public BallChooseView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context=context;
		initView();
	}
	
	public BallChooseView(Context context) {
		super(context);
		this.context=context;

		initView();
	}

	private void initView(){
		inflater=LayoutInflater.from(context);
		View view=inflater.inflate(R.layout.view_ball_choose, this);
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		setLayoutParams(params );
		slideAnimation = AnimationUtils.loadAnimation(context, R.anim.zoomin);
		gridView=(NoScrollGridView) view.findViewById(R.id.gridView);
		gridView.setOnItemClickListener(this);
		switchLayout=(LinearLayout) view.findViewById(R.id.switchLayout);
		descText=(TextView) view.findViewById(R.id.descText);
		leftTab=(TextView) view.findViewById(R.id.leftTab);
		rightTab=(TextView) view.findViewById(R.id.rightTab);
		leftTab.setOnClickListener(this);
		rightTab.setOnClickListener(this);
		slideAnimation.setAnimationListener(new BallChooseAnimEndListener(this));

		// Uses the application context, so the popup window is not tied to this view's activity
		// context.
		windowManager = (WindowManager)CbbApplication.appContext.getSystemService(Context.WINDOW_SERVICE);
		popupParams = new WindowManager.LayoutParams();
		popupView=inflater.inflate(R.layout.winform_balldetail, null);
		popupText=(TextView) popupView.findViewById(R.id.title);
		popupLayout=(LinearLayout) popupView.findViewById(R.id.layout_left);

		// The flags make the popup neither focusable nor touchable, so touches pass through to the
		// grid beneath it.
		popupParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
		popupParams.format = 1;
		popupParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL|WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE|WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
		// With CENTER gravity, x and y are offsets from the screen centre, which is why showPopup
		// subtracts half the screen size.
		popupParams.gravity = Gravity.CENTER;
		popupParams.width = LayoutParams.WRAP_CONTENT;
		popupParams.height = LayoutParams.WRAP_CONTENT;
	}
	
	/**
	 * Acts on selectedItem, which onItemClick sets. When the last item is a dan tool in dan mode,
	 * a tap toggles a ball between unselected and selected-as-dan. Otherwise a tap toggles plain
	 * selection. Because isSel is ORed after accept, a rejection only blocks selecting; an already
	 * selected ball can always be cleared. A rejection returns early with no notify or refresh. An
	 * empty items list throws on index -1 and is only logged.
	 */
	final void dealClick(){
		try {
			final BallChooseItemModel allBtn = items.get(items.size() - 1);
			if(allBtn.isTools && allBtn.isDanTool){
				if(allBtn.isDanToolSel){
					if(chooseListener==null || chooseListener.accept(selectedItem)
							|| selectedItem.isSel)
					{
						if (selectedItem.isSel) {
							selectedItem.isDan=false;
							selectedItem.isSel=false;
							selectedCount--;
						}
						else{
							selectedItem.isDan=true;
							selectedItem.isSel = true;
							selectedCount++;
						}
					}
					else{
						return;
					}
				}
				else{
					// True unless the ball is currently a dan ball.
					if (!selectedItem.isSel||!selectedItem.isDan) {
						if(chooseListener==null || chooseListener.accept(selectedItem)
								|| selectedItem.isSel){
							if (selectedItem.isSel) {
								selectedItem.isSel=false;
								selectedCount--;
							}
							else{
								selectedItem.isSel=true;
								selectedCount++;
							}
						}
						else{
							return;
						}
					}
					else{
						// With dan mode off, tapping a dan ball clears both flags in one step
						// without consulting accept.
						selectedItem.isDan=false;
						selectedItem.isSel=false;
						selectedCount--;
					}
					
				}
				if(chooseListener!=null){
					chooseListener.onSelectionChanged();
				}
			}
			else{
				if(chooseListener==null || chooseListener.accept(selectedItem)
						|| selectedItem.isSel)
				{
					if (selectedItem.isSel) {
						selectedItem.isSel=false;
						selectedCount--;
					}
					else{
						selectedItem.isSel=true;
						selectedCount++;
					}
				}
				else{
					return;
				}
				if(chooseListener!=null){
					chooseListener.onSelectionChanged();
				}
			}
			
			ballAdapter.notifyDataSetChanged();
		} catch (Exception e) {
			Log.e("iws", "dealClick e:"+e);
		}
	}										
	
	/**
	 * -1 means never shown. showPopup leaves this unchanged, so dismissPopup removes the window
	 * only after something else has set it to 0.
	 */
	int popupState=-1;//0:显示状态,1：非显示状态
	private View.OnTouchListener touchListener = new BallChooseTouchListener(this);
	public ConfirmListener selectListener = new BallChooseCallbackAdapter(this);
	/**
	 * 在指定球的位置显示悬浮框
	 */
	void showPopup(View ballView){
		try {
			// The tag is the ball label parsed as an index. If parsing fails, the error is logged
			// and the popup still shows the raw tag text.
			Integer position = Integer.valueOf(ballView.getTag().toString());
			int colorType = items.get(position).colorType;
			popupLayout.setBackgroundResource(R.drawable.ball_choose_popup_bg);
		} catch (Exception e) {
			Log.e("iws", e.getMessage());
		}
		popupText.setText(""+ballView.getTag());
		int[] location = new int[2];
		ballView.getLocationOnScreen(location);
		// Centres the popup on the ball. For example, with a 1080 px screen and an 80 px ball at
		// x=100, the result is -540+40+100 = -400, i.e. 400 px left of centre.
		popupParams.x = -AppUtils.getScreenWidth(context)/2 + ballView.getWidth()/2 + location[0];
		// Raises the popup above the ball's top edge by 0.26 of the ball height. For example, with
		// a 1920 px screen, a 100 px ball and y=800, the result is -960-26+800 = -186.
		popupParams.y = (int) (-AppUtils.getScreenHeight(context)/2 - 1.3*ballView.getHeight()/5.0 + location[1]);
		// WindowManager rejects a view that is already added, so the popup must be removed before
		// it is shown again.
		windowManager.addView(popupView, popupParams);
	}
	public final void dismissPopup(){
		if(popupState==0){
			popupState=1;
			windowManager.removeView(popupView);
		}
	}
/**
 * 设置切换按钮显示内容
 * @param whichOne 1遗漏，2冷热
 */
	public final void setTabText(int whichOne){
		if(mode==1){
			if(whichOne==1){
				leftTab.setText("遗漏");
				rightTab.setText("冷热");
			}
			else if(whichOne==2){
				leftTab.setText("冷热");
				rightTab.setText("遗漏");
			}
		}
		else if(mode==2){//只显示遗漏，不需要设置点击冷热事件
			leftTab.setText("遗漏");
			leftTab.setVisibility(VISIBLE);
			rightTab.setVisibility(GONE);
		}
	}
	public final void setNumbers(int numbers,boolean rb,boolean zeroBased){
		// Standard mode 0 with no hint text.
		setNumberRange(numbers, rb, zeroBased, 0, "");
	}
	/**
	 * 设置球号范围
	 * @param numbers  球数
	 * @param redOrNot 是否红色球
	 * @param zeroBased  球号是否从0开始
	 * @param mode 0,标准模式，1，走势模式
	 * @param commondStr 冷热或遗漏的排序方式提示
	 */
	public final void setNumberRange(int numbers,boolean redOrNot,boolean zeroBased,int mode,String commondStr){
		this.mode=mode;
		int viewWidth=-1;
		if(mode==0){
			columnCount=7;
			switchLayout.setVisibility(View.GONE);
		}
		else if(mode==1||mode==2){
			columnCount=6;
			switchLayout.setVisibility(View.VISIBLE);
			if(commondStr!=null&&!commondStr.equals("")) {
				descText.setText(commondStr);
			}
			// The tab labels follow the static chart mode held by BuyBaseActivity, not this view's
			// own state.
			if(BuyBaseActivity.chartMode==1){
				leftTab.setText("遗漏");
				rightTab.setText("冷热");
			}
			else if(BuyBaseActivity.chartMode==2){
				leftTab.setText("冷热");
				rightTab.setText("遗漏");
			}
		}
		else if(mode==3){
			// For example, a 1080 px screen at density 3 gives 1080/165 = 6.5, so 6 columns, with
			// each ball 150 px wide.
			columnCount=(int) (AppUtils.getScreenWidth(context)/(55*AppUtils.getDensity(context)));
			switchLayout.setVisibility(View.GONE);
			viewWidth = (int) (50*AppUtils.getDensity(context));
		}
		gridView.setNumColumns(columnCount);
		this.zeroBased = zeroBased;
		items=new ArrayList<BallChooseItemModel>();
		for (int i = zeroBased?0:1; i <=numbers; i++) {
			BallChooseItemModel ballChooseItemModel=new BallChooseItemModel();
			// Labels are zero-padded only when there are 10 or more balls. For example, 33 balls
			// give "01".."33", while 9 balls give "1".."9".
			if(numbers>=10){
				ballChooseItemModel.textStr = i < 10 ? ("0" + i) : ("" + i);
			}
			else{
				ballChooseItemModel.textStr=i+"";
			}
			ballChooseItemModel.width = viewWidth;
			items.add(ballChooseItemModel);
 		}
		ballAdapter = new BallChooseAdapter(context,items,redOrNot);
		ballAdapter.setClickListener(adapterListener);
		ballAdapter.setDataChangeListener(selectListener);
		gridView.setAdapter(ballAdapter);
		gridView.setOnItemClickListener(this);
	}
	
	public final void setChooseListener(BallChooseFilter lis){
		chooseListener=lis;
	}

	/**
	 * Requires an adapter already built by setNumberRange or setItems. The tool is appended after
	 * the balls, so ball indices are unchanged.
	 */
	public final void addTool(String tool){
		BallChooseItemModel ballChooseItemModel=new BallChooseItemModel();
		ballChooseItemModel.textStr=tool;
		ballChooseItemModel.isTools=true;
		items.add(ballChooseItemModel);
		ballAdapter.notifyDataSetChanged();
	}
	
	/**
	 * dealClick only recognises the dan tool when it is the last item, so nothing should be added
	 * after it.
	 */
	public final void addDanTool(String tool,boolean showOtherBtn){
		BallChooseItemModel ballChooseItemModel=new BallChooseItemModel();
		ballChooseItemModel.textStr=tool;
		ballChooseItemModel.isTools=true;
		ballChooseItemModel.isDanTool=true;
		ballChooseItemModel.isShowOtherBtn=showOtherBtn;
		items.add(ballChooseItemModel);
		ballAdapter.notifyDataSetChanged();
	}
	/**
	 * 除去指定号码的球号，通过选择其他号码进行选择
	 * @param nums
	 */
	public final void setItemsExcluding( ArrayList<String> nums){
		ArrayList<String> list = new ArrayList<String>();
		for (int i = 0; i < items.size(); i++) {
			if(!(nums.contains(items.get(i).textStr)&&nums.size()!=0))
				list.add(items.get(i).textStr);
		}
		String[] strings = new String[list.size()];
		list.toArray(strings);
		selectNumbers(strings);
	}
	/**
	 * 设置遗漏值表
	 * @param datas
	 * @param color 遗漏值>=此值时colorType为1
	 */
	public final void setLostData(ArrayList<Integer> datas,int color){
		// A noValue of -1 means only negative values get colorType 2.
		setColorData(datas,color, -1);
	}
	/**
	 * 
	 * @param datas 颜色数据表
	 * @param blackValue >=此值时colorType为1
	 * @param noValue <=此值时colorType为2
	 */
	public final void setColorData(ArrayList<Integer> datas,int blackValue,int noValue){
		if(datas!=null){
			for(int i=0;i<items.size();i++){
				if(!items.get(i).isTools){
					items.get(i).lostStr = ""+String.valueOf(datas.get(i));
					if(datas.get(i)>=blackValue){
						items.get(i).colorType = 1;
					}
					else if(datas.get(i)<=noValue){
						items.get(i).colorType = 2;
					}
					else{
						items.get(i).colorType=0;
					}
				}
			}
		} else{
			for(int i=0;i<items.size();i++){
				items.get(i).lostStr = "";
			}
		}
		ballAdapter.notifyDataSetChanged();
	}
	/**
	 * 设置选项
	 * @param items2
	 */
	public final void setItems(String[] items2){
		items=new ArrayList<BallChooseItemModel>();
		for (int i = 0; i < items2.length; i++) {
			BallChooseItemModel ballChooseItemModel=new BallChooseItemModel();
			ballChooseItemModel.textStr=items2[i];
			items.add(ballChooseItemModel);
		}
		ballAdapter = new BallChooseAdapter(context,items,true);
		ballAdapter.setClickListener(adapterListener);
		ballAdapter.setDataChangeListener(selectListener);
		gridView.setAdapter(ballAdapter);
		gridView.setOnItemClickListener(this);
	}
	
	public final void setLostValues(String[] values,int trendNum){
		if(values!=null){
			for(int i=0;i<items.size();i++){
				if(!items.get(i).isTools){
					if(values[i].equals("--"))
					{
						
					}
					items.get(i).lostStr = values[i];
					int num=0;
					// A value that does not parse, such as "--", counts as 0, so it is coloured
					// only when trendNum is 0 or less.
					try {
						num = Integer.parseInt(values[i]);
					} catch (NumberFormatException e) {

					}
					if(num>=trendNum){
						items.get(i).colorType = 1;
					}
					else{
						items.get(i).colorType=0;
					}
				}
			}
		} else{
			for(int i=0;i<items.size();i++){
				items.get(i).lostStr = "";
			}
		}
		ballAdapter.notifyDataSetChanged();
	}
	/**
	 * 
	 * @param numbers 选择
	 * @param danNumbers 胆码
	 */
	public final void setSelected(String[] numbers,String[] danNumbers){
		if(numbers!=null){
			clearSelection();
			int baseNumber=zeroBased?0:1;
			for (int i = 0; i < numbers.length; i++) {
				try {
					int number=Integer.parseInt(numbers[i]);
					items.get(number-baseNumber).isSel=true;
					items.get(number-baseNumber).isDan=false;
					selectedCount++;
				} catch (Exception e) {
					
				}
			}
			if(danNumbers!=null&&danNumbers.length>0){
				for (int i = 0; i < danNumbers.length; i++) {
					try {
						int number=Integer.parseInt(danNumbers[i]);
						items.get(number-baseNumber).isSel=true;
						items.get(number-baseNumber).isDan=true;
						selectedCount++;
					} catch (Exception e) {
						
					}
				}
			}
			if(chooseListener!=null){
				chooseListener.onSelectionChanged();
			}
			ballAdapter.notifyDataSetChanged();
		}
	}

	public final ArrayList<String> getSelectedTexts(){
		ArrayList<String> list=new ArrayList<String>();
		for (int i = 0; i < items.size(); i++) {
			BallChooseItemModel bItem=items.get(i);
			if(bItem.isSel&&!bItem.isTools){
				list.add(bItem.textStr);
			}
		}
		return list;
	}
	
	public final void addDanToolDefault(String textStr) {
		addDanTool(textStr, true);
	}

	/**
	 * clearSelection already notifies the listener, so the listener hears once for the clear and
	 * once more after selecting.
	 */
	public final void selectNumbers(String[] numbers){
		if(numbers!=null){
			clearSelection();
			int baseNumber=!zeroBased?1:0;
			for (int i = 0; i < numbers.length; i++) {
				try {
					int number=Integer.parseInt(numbers[i]);
					items.get(number-baseNumber).isSel=true;
					selectedCount++;
				} catch (Exception e) {
					
				}
			}
			if(chooseListener!=null){
				chooseListener.onSelectionChanged();
			}
			ballAdapter.notifyDataSetChanged();
		}
	}
	/**
	 * 获取已选择球的数量
	 * @return
	 */
	public final int getSelectedCount(){
		return selectedCount;
	}
	/**
	 * 显示附加文本
	 * @param str
	 */
	public final void setOtherButton(String str){
		// Acts on the last item, which is expected to be a tool cell added earlier.
		BallChooseItemModel btn=items.get(items.size()-1);
		btn.isShowOtherBtn=true;
		btn.otherBtnStr=str;
		ballAdapter.notifyDataSetChanged();
	}
	/**
	 * 清除所有选择
	 */
	public final void clearSelection(){
		for (int i = 0; i < items.size(); i++) {
			BallChooseItemModel ballChooseItemModel=items.get(i);
			ballChooseItemModel.isSel=false;
			ballChooseItemModel.isDanToolSel=false;
			ballChooseItemModel.isDan=false;
			if(ballChooseItemModel.isDanTool)
			ballChooseItemModel.textStr="设胆";
		}
		selectedCount=0;
		if(chooseListener!=null){
			chooseListener.onSelectionChanged();
		}
		ballAdapter.notifyDataSetChanged();
		AppUtils.sendMsgBroadcast(context, "actionchoosingdanfalse");
	}
	/**
	 * 选择所有
	 */
	public final void selectAll(){
		clearSelection();
		for (int i = 0; i < items.size(); i++) {
			BallChooseItemModel ballChooseItemModel=items.get(i);
			if(!ballChooseItemModel.isTools){
				ballChooseItemModel.isSel=true;
				selectedCount++;
			}
		}
		if(chooseListener!=null){
			chooseListener.onSelectionChanged();
		}
		ballAdapter.notifyDataSetChanged();
	}
	
	/**
	 * Returns the live list, which is replaced by setNumberRange and setItems.
	 */
	public final ArrayList<BallChooseItemModel> getItems(){
		return items;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.leftTab:
		case R.id.rightTab:
			try {
				// Only mode 1 reacts. The left tab's current label decides which view is
				// requested, so the broadcast asks for the other view.
				if(mode==1){
					if(leftTab.getText().toString().equals("遗漏")){
						AppUtils.sendMsgBroadcast(context, "actionshowlenre");
					}
					else if(leftTab.getText().toString().equals("冷热")){
						AppUtils.sendMsgBroadcast(context, "actionshowyilou");
					}
				}
			} catch (Exception e) {
				AppUtils.debugLog("swichdata click e:"+e);
			}
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		try {
			
			selectedItem=items.get(position);
			
			if(selectedItem.isTools){
				if (selectedItem.isDanTool) {
					// Flips dan mode. The label and broadcast tell listeners whether dan picking
					// is now on.
					selectedItem.isDanToolSel=!selectedItem.isDanToolSel;
					if (selectedItem.isDanToolSel) {
						selectedItem.textStr="停设";
						AppUtils.sendMsgBroadcast(context, "actionchoosingdantrue");
					}
					else{
						selectedItem.textStr="设胆";
						AppUtils.sendMsgBroadcast(context, "actionchoosingdanfalse");
					}
					ballAdapter.notifyDataSetChanged();
				}
				else{
					// A tool labelled "查遗漏" requests the omission search; any other non-dan tool
					// is treated as select-all.
					if("查遗漏".equals(selectedItem.textStr)){
						AppUtils.sendMsgBroadcast(context, "actionSearchForAllOmission");
					}
					else{
						AppUtils.sendMsgBroadcast(context, "actionchooseallnum");
					}
				}
			}else{
				dealClick();
			}
		} catch (Exception e) {
			Log.e("iws", "BallChooseView ItemClick e:"+e);
		}
	}
}
