/*
 * Builds a numeric stepper: minus and plus buttons around an EditText that holds an integer, with
 * labels chosen by a unit type. Button clicks go through adjustValue. It parses the text, adds the
 * step and writes the result back, notifying valueChangeListener, only if the result stays within
 * minValue and maxValue. Otherwise onClick shows a toast naming the broken bound. The bound
 * setters do not recheck the current value. widenInput and resizeViews only rescale the layout
 * parameters of the inflated views.
 */
package com.brarevio.lottery.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.uitl.AppUtils;

public class NumberSelectView extends LinearLayout implements android.view.View.OnClickListener{
	
	LinearLayout topBar;
	
	LinearLayout inputContainer;
	EditText valueInput;
	
	private Button minusButton, plusButton;
	
	OnNumberSelectedListener selectListener;
	
	private TextView leftLabel, rightLabel;
	Context context = null;
	
	private LayoutInflater inflater = null;
	
	int minValue = 1;//幅度最小值
	int maxValue = 9999;//幅度最大值
	int unitType = 1;//单位，1-倍，2-期，3-元
	
	private OnCountChangeListener valueChangeListener;
	
	public NumberSelectView(Context context){
		super(context);
		this.context = context;
		
		initView();
	}
	
	public NumberSelectView(Context context, AttributeSet set) {
		super(context, set);
		this.context = context;
		
		initView();
	}
	
	/**
	 * Returns false and leaves the text unchanged when the result is out of range or the text does
	 * not parse. For example, "1" with minValue 1 and step −1 gives 0, so it returns false; empty
	 * text throws NumberFormatException and also returns false.
	 */
	private boolean adjustValue(int value){
		try{
			int intInput = Integer.parseInt(valueInput.getText().toString());
			intInput += value;
			if(intInput >= minValue && intInput <= maxValue){
				valueInput.setText(intInput + ""); 
				if(valueChangeListener != null){
					valueChangeListener.onCountChanged(intInput); 
				}
				return true;
			}
			
		} catch(Exception e){
			
		}
		
		return false;
	}
	
	private void initView() {
		inflater = LayoutInflater.from(context);
		LinearLayout numberSelectLayout = (LinearLayout) inflater.inflate(R.layout.number_select, NumberSelectView.this);
		topBar = (LinearLayout) numberSelectLayout.findViewById(R.id.top_bar);
		minusButton = (Button) numberSelectLayout.findViewById(R.id.minus);
		leftLabel = (TextView) numberSelectLayout.findViewById(R.id.left_label);
		inputContainer = (LinearLayout) numberSelectLayout.findViewById(R.id.input);
		valueInput = (EditText) numberSelectLayout.findViewById(R.id.value);
		rightLabel = (TextView) numberSelectLayout.findViewById(R.id.right_label);
		plusButton = (Button) numberSelectLayout.findViewById(R.id.plus);
		minusButton.setOnClickListener(this);
		plusButton.setOnClickListener(this);
		valueInput.addTextChangedListener(new NumberTextWatcher(NumberSelectView.this));
		valueInput.setOnClickListener(new SelectAllOnClickListener(NumberSelectView.this));
	}

	
	public final void enableZeroMinimum(){
		minValue = 0;
	}

	public final void setMinValue(int min){
		minValue = min;
	}
	
	/**
	 *设置单位 
	 * @param type-1.倍2.期3.元
	 */
	public final void setUnitType(int type){
		// Type 0 clears both labels. A type other than 0 to 3 is stored, but the labels keep
		// whatever they showed before.
		this.unitType = type;
		if(unitType == 0){
			leftLabel.setText("");
			rightLabel.setText("");
		}
		else if(unitType == 1){
			leftLabel.setText("投");
			rightLabel.setText("倍");
		}
		else if(unitType == 2){
			leftLabel.setText("追");
			rightLabel.setText("期");
		}
		else if(unitType == 3){
			leftLabel.setText("购买");
			rightLabel.setText("元");
		}
	}
	
	public final void setValueChangeListener(OnCountChangeListener listener){
		valueChangeListener = listener;
	}
	
	public final void setSelectListener(OnNumberSelectedListener listener){
		selectListener = listener;
	}
	
	/**
	 * Falls back to 1 when the text is not an integer, for example when it is empty.
	 */
	public final int getValue(){
		int intInput = 1;
		try{
			intInput = Integer.parseInt(valueInput.getText().toString());
		} catch(Exception ex){
			
		}
		return intInput;
	}
	
	public final void setMaxValue(int max){
		maxValue = max;
	}
	

	
	public final void hideButtons(){
		minusButton.setVisibility(View.GONE);
		plusButton.setVisibility(View.GONE); 
	}
	
	/**
	 * Writes the text without checking the bounds and without calling valueChangeListener
	 * directly.
	 */
	public final void setValue(int value){
		valueInput.setText(value + ""); 
	}

	
	/**
	 * Multiplies the current widths, so repeated calls compound: a 100 px input becomes 150 px,
	 * then 225 px.
	 */
	public final void widenInput(){
		ViewGroup.LayoutParams containerParams = inputContainer.getLayoutParams();
		containerParams.width *= 1.5;
		inputContainer.setLayoutParams(containerParams);
		
		ViewGroup.LayoutParams inputParams = valueInput.getLayoutParams();
		inputParams.width *= 1.5;
		valueInput.setLayoutParams(inputParams);
	}
	
	/**
	 * Density-scaled sizes: at density 2 the top bar becomes 102 px high, the input 80 px high and
	 * each button 80 × 80 px. The input container is also widened by 1.5, as in widenInput.
	 */
	public final void resizeViews(){
		
		ViewGroup.LayoutParams topParams = topBar.getLayoutParams();
		topParams.height =(int) (AppUtils.getDensity(context) * 50 + 2);
		topBar.setLayoutParams(topParams);
		
		ViewGroup.LayoutParams containerParams = inputContainer.getLayoutParams();
		containerParams.width *= 1.5;
		containerParams.height = (int)(AppUtils.getDensity(context)* 40);
		inputContainer.setLayoutParams(containerParams);
		
		ViewGroup.LayoutParams minusParams = minusButton.getLayoutParams();
		minusParams.width = (int)(AppUtils.getDensity(context) * 40);
		minusParams.height = (int)(AppUtils.getDensity(context) * 40);
		minusButton.setLayoutParams(minusParams);
		
		ViewGroup.LayoutParams plusParams = plusButton.getLayoutParams();
		plusParams.width = (int)(40 * AppUtils.getDensity(context));
		plusParams.height = (int)(40 * AppUtils.getDensity(context));
		plusButton.setLayoutParams(plusParams);
		
	}

	/**
	 * The toast names the bound that adjustValue refused, but a text that does not parse leads to
	 * the same toast.
	 */
	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.minus:{
				if(!adjustValue(-1)){
					AppUtils.showCenterToast(context, "不能小于" + minValue); 
				}
				break;
			}
			case R.id.plus:{
				if(!adjustValue(1)){
					AppUtils.showCenterToast(context, "不能大于" + maxValue);
				}
				break;
			}	
		}
		
	}
	
	

}
