/*
 * Renders one two-box betting row for a match: homeLayout and guestLayout each hold a team name,
 * odds, an optional rank label and, in the 2x1 mode, an outcome label. A caller builds the view,
 * registers a JcOptionClickListener and then fills it from a JcListItemNewModel with setData or
 * setDataTo2x1. Both setters send every box through applySelectedStyle or applyNormalStyle, which
 * set the background and text colors from the model's selection flags. onClick only reports which
 * box was tapped, so a box's look changes only when a setter is called again.
 */
package com.brarevio.lottery.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.listener.JcOptionClickListener;
import com.brarevio.lottery.model.JcListItemNewModel;
import com.brarevio.lottery.uitl.AppUtils;

import java.util.ArrayList;

public class JcBet2optLarge extends LinearLayout implements View.OnClickListener
{
    /**
     * Selection flags taken from the model by setData; index 1 drives homeLayout and index 0
     * drives guestLayout, the same indices onClick reports for those boxes.
     */
    private boolean[] chooseItemList;
    /**
     * Odds taken from the model by setData, indexed the same way as chooseItemList.
     */
    private ArrayList<String> oddList;	
    
	private LinearLayout homeLayout;
	private TextView hostNameText;
	private TextView homeOddText;
	private TextView pankouText;
	private LinearLayout guestLayout;
	private TextView guestNameText;
	private TextView guestOddText;
	/**
	 * Receives box taps from onClick; homeLayout reports 1 and guestLayout reports 0. While it is
	 * null, taps are ignored.
	 */
	public JcOptionClickListener listener;
	
	private TextView resultTextA;
	private TextView resultTextB;
	private TextView homeOrderText;
	private TextView guestOrderText;
	
    private Context context = null;
    private LayoutInflater inflater = null;
       
    /**
     * Used for every text inside a selected box so that it stands out against the choose
     * background.
     */
    private int selectedColor = Color.WHITE;
    /**
     * In the normal style, winColor colors team names and loseColor colors odds and ranks. Selected
     * boxes use selectedColor for every text.
     */
    private int winColor = 0xFF625E5B;
    private int loseColor = 0xFF9C9C9C;
    /**
     * Colors the outcome labels resultTextA and resultTextB while their box is not selected.
     */
    private int thirdColor = 0xFFE84C00;
    
    /**
     * Both constructors inflate the layout at once, so every view field is set before either
     * setter can be called.
     */
    public JcBet2optLarge(Context context) {
        super(context);
        this.context = context;
        initViews();
    }
    
    public JcBet2optLarge(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {
        inflater = LayoutInflater.from(context);
        // Inflating with this as the root attaches the layout's children directly to this
        // LinearLayout and returns it, so the lookups below search this view's own tree.
        View root = inflater.inflate(R.layout.jc_list_item_2opt_large, this);
        homeLayout = (LinearLayout)root.findViewById(R.id.item_hz);
        hostNameText = (TextView)root.findViewById(R.id.hz_rq_name);
        homeOddText = (TextView)root.findViewById(R.id.hz_rq_odd);
        guestLayout = (LinearLayout)root.findViewById(R.id.item_kz);
        guestNameText = (TextView)root.findViewById(R.id.guest_rq_name);
        guestOddText = (TextView)root.findViewById(R.id.guest_rq_odd);
        pankouText = (TextView)root.findViewById(R.id.jc_item_hz_rx);
        homeLayout.setOnClickListener(this);
        guestLayout.setOnClickListener(this);
        // The label with id jc_alabel goes into resultTextB and jc_blabel into resultTextA;
        // setDataTo2x1 styles resultTextA together with guestLayout and resultTextB together with
        // homeLayout.
        resultTextB = (TextView)root.findViewById(R.id.jc_alabel);
        resultTextA = (TextView)root.findViewById(R.id.jc_blabel);
        
        // The style methods pick one of these two rank labels by comparing the layout they receive
        // with homeLayout.
        homeOrderText = (TextView)root.findViewById(R.id.jc_host_order);
        guestOrderText  = (TextView)root.findViewById(R.id.jc_guest_order);
        
    }
    
   
    
    public final void setListener(JcOptionClickListener listener){
    	this.listener = listener;
    }
    
    /**
     * Fills the standard mode from model.oddList and model.chooseItemList. Names and odds are
     * written only when oddList has at least two entries, and styling is applied only when
     * chooseItemList has at least two flags; otherwise those views keep what they showed before.
     */
    public final void setData(JcListItemNewModel model) {
    	try {
			oddList = model.oddList;
	        chooseItemList = model.chooseItemList;
	        
	        if (oddList != null && oddList.size() >= 2) {
	            hostNameText.setText(model.host);
	            // Index 1 goes to homeLayout's odds and index 0 to guestLayout's; for oddList
	            // ["2.10", "1.65"] they read 主胜:1.65 and 主负:2.10.
	            homeOddText.setText("主胜:" + oddList.get(1));

	            // An empty handicap or "0" hides the handicap label. A null pankouStr throws here,
	            // and the catch below skips the remaining steps.
	            if (model.pankouStr.equals("") || model.pankouStr.equals("0")) {
	                pankouText.setVisibility(View.GONE);
	            } else {
	                pankouText.setVisibility(View.VISIBLE);
	                // a negative handicap is shown in green, a positive one in orange with a "+" sign
	                if (model.pankouStr.contains("-")) {
	                	pankouText.setTextColor(0xFF198101); 
	                    pankouText.setText("(" + model.pankouStr + ")");
	                } else {
	                	pankouText.setTextColor(0xFFE84C00);
	                    pankouText.setText("(+" + model.pankouStr + ")");
	                }
	            }

	            guestNameText.setText(model.guest);
	            guestOddText.setText("主负:" + oddList.get(0));
	        }

	        if (chooseItemList != null && chooseItemList.length >= 2) {
	            // The handicap label is styled with homeLayout, so its color follows that box's
	            // selection state.
	            if (chooseItemList[1]) {
	                applySelectedStyle(homeLayout, hostNameText, homeOddText, pankouText);
	            } else {
	                applyNormalStyle(homeLayout, hostNameText, homeOddText, pankouText);
	            }

	            // guestLayout has no handicap label, so null is passed and the style methods skip
	            // it.
	            if (chooseItemList[0]) {
	                applySelectedStyle(guestLayout, guestNameText, guestOddText, null);
	            } else {
	                applyNormalStyle(guestLayout, guestNameText, guestOddText, null);
	            }
	        }
		} catch (Exception e) {
			// Any exception is logged under the tag iws and swallowed, which leaves the views
			// updated only up to the step that failed.
			Log.e("iws", "jcbet2optlarge setData e:" + e);
		}
    }
    
    /**
     * Fills the 2x1 mode. The outcome pair and the odds lists it reads depend on model.pankouStr
     * being "1" or "-1". For any other value the outcome labels become visible but keep their old
     * text, and the odds and box styles are left unchanged.
     */
    public final void setDataTo2x1(JcListItemNewModel model) {
    	try {
			// Names longer than four characters are cut to their first four, so a six-character
			// name loses its last two. The left box holds the home side's outcome (主胜/主不败), so it
			// shows the home team, and the right box (主不胜/主败) the guest.
			if(model.host.length() <= 4){
				 guestNameText.setText(model.host);
			}else{
				 guestNameText.setText(model.host.substring(0, 4));
			}
			
			if(model.guest.length() <= 4){
				 hostNameText.setText(model.guest);
			}else{
				hostNameText.setText(model.guest.substring(0, 4));
			}
			
			resultTextA.setVisibility(View.VISIBLE);
			resultTextB.setVisibility(View.VISIBLE);
			
			pankouText.setVisibility(View.GONE);
			
			// With "1", guestLayout shows oddList1[0] and follows chooseItemList1[0], while
			// homeLayout shows oddList2[2] and follows chooseItemList2[2]. With "-1" the two lists
			// swap roles, giving oddList2[0] and oddList1[2].
			if (model.pankouStr.equals("1")) {
					resultTextA.setText("主不败");
					resultTextB.setText("主败");
					
					guestOddText.setText(model.oddList1.get(0));
					homeOddText.setText(model.oddList2.get(2));
	            
	            	if(model.chooseItemList1[0]){
						applySelectedStyle(guestLayout, guestNameText, guestOddText, null,resultTextA);
					}else{
						applyNormalStyle(guestLayout, guestNameText, guestOddText, null,resultTextA);
					}
					
	            	if(model.chooseItemList2[2]){
						applySelectedStyle(homeLayout, hostNameText, homeOddText, pankouText,resultTextB);
					}else{
						applyNormalStyle(homeLayout, hostNameText, homeOddText, pankouText,resultTextB);
					}
			} else if (model.pankouStr.equals("-1")) {
					resultTextA.setText("主胜");
					resultTextB.setText("主不胜");
					
					guestOddText.setText(model.oddList2.get(0));
					homeOddText.setText(model.oddList1.get(2));
					
					if(model.chooseItemList2[0]){
						applySelectedStyle(guestLayout, guestNameText, guestOddText, null,resultTextA);
					}else{
						applyNormalStyle(guestLayout, guestNameText, guestOddText, null,resultTextA);
					}
					
					if(model.chooseItemList1[2]){
						applySelectedStyle(homeLayout, hostNameText, homeOddText, pankouText,resultTextB);
					}else{
						applyNormalStyle(homeLayout, hostNameText, homeOddText, pankouText,resultTextB);
					}
			}
	    	
	    	// The host's rank goes to guestOrderText because the host name sits in guestLayout in
	    	// this mode. A value such as " 12 " is trimmed and shown as [12] when
	    	// AppUtils.isDigits accepts it; null, blank or rejected values hide the label.
	    	if(model.homeorder != null && model.homeorder.trim().length()>0){
	    		if (AppUtils.isDigits(model.homeorder.trim())) {
	    			guestOrderText.setVisibility(View.VISIBLE);
	    			guestOrderText.setText("["+model.homeorder.trim()+"]");
				}else{
					guestOrderText.setVisibility(View.GONE);
				}
	    	}else{
	    		guestOrderText.setVisibility(View.GONE);
	    	}
	    	
	    	// Mirrors the host rank: the guest's rank is shown in homeOrderText, beside the guest
	    	// name in homeLayout.
	    	if(model.guestorder != null && model.guestorder.trim().length()>0){
	    		if (AppUtils.isDigits(model.guestorder.trim())) {
	    			homeOrderText.setVisibility(View.VISIBLE);
	    			homeOrderText.setText("["+model.guestorder.trim()+"]");
				}else{
	    			homeOrderText.setVisibility(View.GONE);
				}
	    	}else{
	    		homeOrderText.setVisibility(View.GONE);
	    	}
    	} catch (Exception e) {
			Log.e("iws", "jcbet2optlarge setDataTo2x1 e:" + e);
		}
    }

    /**
     * Short form for boxes without an outcome label; it passes null for resultText.
     */
    private void applySelectedStyle(LinearLayout layout, TextView name, TextView odd, TextView pankou) {
        applySelectedStyle(layout, name, odd, pankou, null);
    }

    /**
     * Marks a box as chosen: the choose background, plus selectedColor on each text passed in and
     * on the rank label that belongs to the box. A null pankou or resultText is skipped.
     */
    private void applySelectedStyle(LinearLayout layout, TextView name, TextView odd, TextView pankou, TextView resultText) {
        layout.setBackgroundResource(R.drawable.jc_list_item_choose_resource);
        name.setTextColor(selectedColor);
        (layout == homeLayout ? homeOrderText : guestOrderText).setTextColor(selectedColor);
        odd.setTextColor(selectedColor);
        if(pankou != null){
            pankou.setTextColor(selectedColor);
        }
        if(resultText != null){
        	resultText.setTextColor(selectedColor);
        }  
    }
    
    private void applyNormalStyle(LinearLayout layout, TextView name, TextView odd, TextView pankou) {
        applyNormalStyle(layout, name, odd, pankou, null);
    }
    
    /**
     * Restores the unselected look. The team name gets winColor, the odds and rank label get
     * loseColor, and the outcome label gets thirdColor.
     */
    private void applyNormalStyle(LinearLayout layout, TextView name, TextView odd, TextView pankou, TextView resultText) {
        layout.setBackgroundResource(R.drawable.jc_list_item_normal_resource);
        name.setTextColor(winColor);
        (layout == homeLayout ? homeOrderText : guestOrderText).setTextColor(loseColor);
        odd.setTextColor(loseColor);
        // The handicap color is worked out again from its text because an earlier selected style
        // may have painted it white; a hidden label is left alone. Text containing "-", such as
        // (-1), turns green and anything else turns orange, matching setData.
        if(pankou != null && pankou.getVisibility() == View.VISIBLE){
            if (pankou.getText().toString() != null && pankouText.getText().toString().contains("-")) {
                pankou.setTextColor(0xFF198101);
            } else {
                pankou.setTextColor(0xFFE84C00);
            }
        }
        if(resultText != null){
        	resultText.setTextColor(thirdColor);
        }  
    }
    
	/**
	 * Maps the tapped view's id to the option index sent to the listener; no selection state or
	 * color is changed here.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.item_hz:{
				if(listener != null){
					listener.onOptionClick(1);
				}
				}
				break;

			case R.id.item_kz:{
				if(listener != null){
					listener.onOptionClick(0);
				}
				}
				break;
				default:
					break;
		}
		
	}
    
}
