/*
 * Shows nine selectable rows, one per two-part win/draw/loss combination, each with a label and an
 * odds value, and builds text lists of the chosen combinations. setData or setData5 binds the rows
 * to one of two odds/flag sets on the model; the last one called decides both what is shown and
 * which flag array getChooseOptStr reads. The view keeps the model's own flag array rather than a
 * copy, so a change made through chosenFlags is a change to the model. The static appendChooseStr
 * helpers build the same kind of text straight from a model, without a view instance.
 */
package com.brarevio.lottery.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.model.JcListItemNewModel;

import java.util.ArrayList;

public class JcBet9opt extends LinearLayout {
	private Context context;
	private LayoutInflater inflater = null;

	private LinearLayout selectRow1;
	private TextView label1;
	private TextView odds1;
	private LinearLayout selectRow2;
	private TextView label2;
	private TextView odds2;
	private LinearLayout selectRow3;
	private TextView label3;
	private TextView odds3;
	private LinearLayout selectRow4;
	private TextView label4;
	private TextView odds4;
	private LinearLayout selectRow5;
	private TextView label5;
	private TextView odds5;
	private LinearLayout selectRow6;
	private TextView label6;
	private TextView odds6;
	private LinearLayout selectRow7;
	private TextView label7;
	private TextView odds7;
	private LinearLayout selectRow8;
	private TextView label8;
	private TextView odds8;
	private LinearLayout selectRow9;
	private TextView label9;
	private TextView odds9;
	private TextView jc9header;
	
	/**
	 * Selected rows draw both texts in highlightColor; unselected rows use labelColor for the
	 * label and oddsColor for the odds.
	 */
	private int oddsColor, labelColor, highlightColor;
	
	/**
	 * Index i here must match row i and flag index i in chooseItemList and chooseItemList5,
	 * because the rows and both buildChooseStr methods use this array by position.
	 */
	private static String[] optionLabels = {"胜胜", "胜平", "胜负","平胜", "平平","平负", "负胜", "负平","负负"};
	/**
	 * The three lists are parallel: initViews fills them in row order, so index i in each refers
	 * to the same row.
	 */
	ArrayList<LinearLayout> rowLayouts = new ArrayList<LinearLayout>();
	ArrayList<TextView> labelViews = new ArrayList<TextView>();
	ArrayList<TextView> oddsViews = new ArrayList<TextView>();
	
	public JcBet9opt(Context context) {
		super(context);
		
		// The context must be set before initViews runs, because initViews builds the inflater
		// from this.context.
		this.context = context;
		highlightColor = 0xFFFFFFFF;
		oddsColor = 0xFF625E5B;
		labelColor = 0xFF9C9C9C;
		initViews();
	}

	public JcBet9opt(Context context, AttributeSet attrs) {
		super(context, attrs);

		this.context = context;
		highlightColor = 0xFFFFFFFF;
		oddsColor = 0xFF625E5B;
		labelColor = 0xFF9C9C9C;
		initViews();

	}

	private void initViews() {
		this.inflater = LayoutInflater.from(this.context);	
		// Inflating with this as the root attaches the layout's children to this LinearLayout, so
		// the lookups below search this view's own subtree.
		View layout = this.inflater.inflate(R.layout.inc_jc9opt, this);
		jc9header = (TextView) layout.findViewById(R.id.jc9header);
		
		selectRow1 = (LinearLayout) layout.findViewById(R.id.rowLayout1);
		label1 = (TextView) layout.findViewById(R.id.optLabel1);
		odds1 = (TextView) layout.findViewById(R.id.optOdds1);
		
		selectRow2 = (LinearLayout) layout.findViewById(R.id.rowLayout2);
		label2 = (TextView) layout.findViewById(R.id.optLabel2);
		odds2 = (TextView) layout.findViewById(R.id.optOdds2);
		
		selectRow3 = (LinearLayout) layout.findViewById(R.id.rowLayout3);
		label3 = (TextView) layout.findViewById(R.id.optLabel3);
		odds3 = (TextView) layout.findViewById(R.id.optOdds3);
		
		selectRow4 = (LinearLayout) layout.findViewById(R.id.rowLayout4);
		label4 = (TextView) layout.findViewById(R.id.optLabel4);
		odds4 = (TextView) layout.findViewById(R.id.optOdds4);
		
		selectRow5 = (LinearLayout) layout.findViewById(R.id.rowLayout5);
		label5 = (TextView) layout.findViewById(R.id.optLabel5);
		odds5 = (TextView) layout.findViewById(R.id.optOdds5);
		
		selectRow6 = (LinearLayout) layout.findViewById(R.id.rowLayout6);
		label6 = (TextView) layout.findViewById(R.id.optLabel6);
		odds6 = (TextView) layout.findViewById(R.id.optOdds6);
		
		selectRow7 = (LinearLayout) layout.findViewById(R.id.rowLayout7);
		label7 = (TextView) layout.findViewById(R.id.optLabel7);
		odds7 = (TextView) layout.findViewById(R.id.optOdds7);
		
		selectRow8 = (LinearLayout) layout.findViewById(R.id.rowLayout8);
		label8 = (TextView) layout.findViewById(R.id.optLabel8);
		odds8 = (TextView) layout.findViewById(R.id.optOdds8);
		
		selectRow9 = (LinearLayout) layout.findViewById(R.id.rowLayout9);
		label9 = (TextView) layout.findViewById(R.id.optLabel9);
		odds9 = (TextView) layout.findViewById(R.id.optOdds9);
		
		// Adding rows 1 to 9 in order makes list index i equal to option index i, which setData
		// and the click listeners rely on.
		rowLayouts.add(selectRow1);
		labelViews.add(label1);
		oddsViews.add(odds1);
		rowLayouts.add(selectRow2);
		labelViews.add(label2);
		oddsViews.add(odds2);
		rowLayouts.add(selectRow3);
		labelViews.add(label3);
		oddsViews.add(odds3);
		rowLayouts.add(selectRow4);
		labelViews.add(label4);
		oddsViews.add(odds4);
		rowLayouts.add(selectRow5);
		labelViews.add(label5);
		oddsViews.add(odds5);
		rowLayouts.add(selectRow6);
		labelViews.add(label6);
		oddsViews.add(odds6);
		rowLayouts.add(selectRow7);
		labelViews.add(label7);
		oddsViews.add(odds7);
		rowLayouts.add(selectRow8);
		labelViews.add(label8);
		oddsViews.add(odds8);
		rowLayouts.add(selectRow9);
		labelViews.add(label9);
		oddsViews.add(odds9);
		
		// each row toggles the option at its index
		for(int i = 0; i < rowLayouts.size(); i++)
		{
			rowLayouts.get(i).setOnClickListener(new JcBet9optClickListener(this, i));
		}
	}
	
	/**
	 * Appends to whatever chooseStr already holds; for example, flags set only at 0 and 4 append
	 * "胜胜 平平 ".
	 */
	public static void appendChooseStr(JcListItemNewModel match)
	{
		match.chooseStr += buildChooseStr(match);
	}

	public static void appendChooseStr5(JcListItemNewModel match)
	{
		match.chooseStr += buildChooseStr5(match);
	}
	
	/**
	 * Marks a row as chosen with the rec2 background and highlightColor on both texts;
	 * markUnselected undoes this.
	 */
	final void markSelected(LinearLayout rowLayout, TextView labelView, TextView oddsView)
	{
		rowLayout.setBackgroundResource(R.drawable.rec2);		
		labelView.setTextColor(highlightColor);
		oddsView.setTextColor(highlightColor);
	}
	
	final void markUnselected(LinearLayout rowLayout, TextView labelView, TextView oddsView)
	{
		rowLayout.setBackgroundResource(R.drawable.corner_rec);
		labelView.setTextColor(labelColor);		
		oddsView.setTextColor(oddsColor);
	}
	
	/**
	 * Both fields are set by setData or setData5 to the model's own list and array. chosenFlags is
	 * package-visible, so other classes in this package can reach it.
	 */
	private ArrayList<String> oddsList;
	boolean[] chosenFlags;
	
	/**
	 * Needs at least nine odds and nine flags. A shorter list or array throws partway through; the
	 * exception is only logged, so earlier rows are updated and later rows keep their old state.
	 */
	public final void setData(JcListItemNewModel model)
	{
		try
		{
			this.oddsList = model.oddList;
			this.chosenFlags = model.chooseItemList;
			for(int idx = 0; idx < rowLayouts.size(); idx++){
				labelViews.get(idx).setText(optionLabels[idx]);
				oddsViews.get(idx).setText(oddsList.get(idx));
				if(chosenFlags[idx]){
					markSelected(rowLayouts.get(idx), labelViews.get(idx), oddsViews.get(idx));
				}else{
					markUnselected(rowLayouts.get(idx), labelViews.get(idx), oddsViews.get(idx));
				}
			}
		}
		catch(Exception e)
		{
			Log.e("iws", "JcBet9opt setdata e:" + e);
		}
	}
	
	/**
	 * Same as setData but reads oddList5 and chooseItemList5. It shares the same rows and
	 * chosenFlags field, so it replaces whatever setData bound.
	 */
	public final void setData5(JcListItemNewModel model)
	{
		try
		{
			this.oddsList = model.oddList5;
			this.chosenFlags = model.chooseItemList5;
			for(int idx = 0; idx < rowLayouts.size(); idx++){
				labelViews.get(idx).setText(optionLabels[idx]);
				oddsViews.get(idx).setText(oddsList.get(idx));
				if(chosenFlags[idx]){
					markSelected(rowLayouts.get(idx), labelViews.get(idx), oddsViews.get(idx));
				}else{
					markUnselected(rowLayouts.get(idx), labelViews.get(idx), oddsViews.get(idx));
				}
			}
		}
		catch(Exception e)
		{
			Log.e("iws", "JcBet9opt setdata e:" + e);
		}
	}

	/**
	 * Adds the label of each true flag followed by a space. A flag array longer than nine throws
	 * at optionLabels[9], and a null array throws at once; both are caught, and the text built so
	 * far (possibly "") is returned.
	 */
	private static String buildChooseStr(JcListItemNewModel match) {
		String retStr = "";
		try
		{			
			for (int i=0;i < match.chooseItemList.length;i++){
				if (match.chooseItemList[i]){
					retStr += optionLabels[i] + " ";
				}
			}
		}
		catch (Exception e){
			Log.e("iws", "getRetChooseStr e:" + e);
		}
		return retStr;
		
	}
	
	private static String buildChooseStr5(JcListItemNewModel match) {
		String retStr = "";
		try
		{			
			for (int i=0;i < match.chooseItemList5.length;i++){
				if (match.chooseItemList5[i]){
					retStr += optionLabels[i] + " ";
				}
			}
		}
		catch (Exception e){
			Log.e("iws", "getRetChooseStr e:" + e);
		}
		return retStr;
		
	}
	
	/**
	 * Uses the label text on screen, which setData sets from optionLabels, so the result matches
	 * buildChooseStr for the bound set. Before any setData call chosenFlags is null; the exception
	 * is caught and "" is returned.
	 */
	public final String getChooseOptStr() {
		String ret = "";
		try {
			for (int i=0;i<chosenFlags.length; i++) {
				ret += chosenFlags[i] ? (labelViews.get(i).getText().toString() + " ") : "";
			}
		}
		catch (Exception e) {
			Log.e("iws", "getChooseOptStr e:" + e);
		}
		return ret;
	}
	
}
