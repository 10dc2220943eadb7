/*
 * Shows play types as chips, one per PlayCodeModel, with a hook for the selected play, a
 * bonus-plus badge and optional bonus text. Selection and bonus-plus state are stored in the
 * models: setSelectedPosition and setBonusPlus rewrite the flags and call notifyDataSetChanged,
 * and getView draws from them. The game type chooses both the layout and the colours. "kuai3" uses
 * chip_view2 with a dice row whose icons depend on the play code, "klpk3" reskins chip_view, and
 * every other type uses plain chip_view with the default colours.
 */
package com.brarevio.lottery.adapter;

import android.content.Context;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.model.BonusPlusModel;
import com.brarevio.lottery.model.PlayCodeModel;
import com.brarevio.lottery.uitl.TextUtil;

import java.util.ArrayList;

public final class PlayCodeAdapter extends BaseAdapter
{
	private Context context;
	private LayoutInflater inflater;
    private ArrayList<PlayCodeModel> playCodes;
    private String gameType = "";
    /**
     * Only the four-argument constructor can clear this. When it is false, bonus text stays hidden
     * even if a model has a non-blank bonusStr.
     */
    private boolean showBonusText = true;
    /**
     * ARGB colour ints for the chip text. The four-argument constructor replaces both for "klpk3"
     * and "kuai3", and every other game type keeps these defaults.
     */
    private int selectedTextColor = -1548288;
	private int normalTextColor = -10330533;
    
    /**
     * Leaves gameType empty, so getView takes the plain chip_view path with the default colours,
     * and bonus text is shown whenever it is present.
     */
    public PlayCodeAdapter(Context context, ArrayList<PlayCodeModel> playCodes)
    {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.playCodes = playCodes;
    }

    public PlayCodeAdapter(Context context, ArrayList<PlayCodeModel> playCodes, String gameType, boolean showBonusText)
    {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.playCodes = playCodes;
        this.gameType = gameType;
        this.showBonusText = showBonusText;
        
        if("klpk3".equals(gameType))
        {
        	this.selectedTextColor = 0xffe6e6e6;
        	this.normalTextColor = 0xff636363;
        }
        else if("kuai3".equals(gameType))
        {
        	this.selectedTextColor = 0xffd3bf3a;
        	this.normalTextColor = 0xffb0e1ca;
        }
    }
    
    /**
     * Sets isSelected on the model at position and clears it on every other model. A position
     * outside the list therefore clears all selections. Exceptions are logged and swallowed, so
     * flags already written stay as they are.
     */
    public void setSelectedPosition(int position)
    {
    	try 
    	{
	    	for(int i = 0; i < playCodes.size(); i++)
	        {
	            if(position == i)
	                playCodes.get(i).isSelected = true;
	            else 
	                playCodes.get(i).isSelected = false;
	        }
	    	this.notifyDataSetChanged();
		}
    	catch (Exception e) 
		{
    		Log.e("iws", "setSelected e:" + e);
		}
    }
    
    /**
     * For each play code, sets isBonusPlus if its playCode contains any bonus model's play as a
     * substring, and stops at the first match. For example, a play of "05-01" marks "k3-05-01".
     * Flags are only ever set to true, so marks from earlier calls remain. A null list just
     * refreshes the view.
     */
    public void setBonusPlus(ArrayList<BonusPlusModel> bonusPlusModels)
    {
    	try 
    	{
    		if(bonusPlusModels != null)
    		{
	    		for(int i = 0; i < playCodes.size(); i++)
	    		{
	    			for(int j = 0; j < bonusPlusModels.size(); j++)
	    			{
	    				if(playCodes.get(i).playCode.contains(bonusPlusModels.get(j).play))
	    				{
	    					playCodes.get(i).isBonusPlus = true;
	    					break;
	    				}
	    			}
	    		}
    		}
	    	this.notifyDataSetChanged();
		}
    	catch (Exception e) 
		{
    		Log.e("iws", "setBonusPlus e:" + e);
		}
    }
    
    @Override
    public int getCount()
    {
        return playCodes.size();
    }
    
    @Override
    public Object getItem(int position)
    {
        return playCodes.get(position);
    }
    
    @Override
    public long getItemId(int position)
    {
        return position;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) 
    {
        ChipViewHolder holder;
        // A "kuai3" chip is inflated anew: its groups below change the dice row only from the layout's state.
        if(convertView == null || "kuai3".equals(gameType)) 
        {
            holder = new ChipViewHolder(this, (byte) 0);
            if("kuai3".equals(gameType))
            {
            	// Inflating with a null parent means the layout params on the layout's root are
            	// not applied, so the list supplies its own.
            	convertView = inflater.inflate(R.layout.chip_view2, null);
            	holder.nameText = (TextView) convertView.findViewById(R.id.chip_text);
            	holder.hookImage = (ImageView) convertView.findViewById(R.id.chip_hook);
                holder.bonusPlusImage = (ImageView) convertView.findViewById(R.id.image_bonus_plus);
                holder.bonusText = (TextView) convertView.findViewById(R.id.chip_metatext);
                
                // These dice views are looked up only for "kuai3", and every use of them below is
                // guarded by the same "kuai3" check.
                holder.diceLayout = (LinearLayout) convertView.findViewById(R.id.kuai3_dice_content);
                holder.dice1Image = (ImageView) convertView.findViewById(R.id.dice1_icon);
                holder.dice2Image = (ImageView) convertView.findViewById(R.id.dice2_icon);
                holder.dice3Image = (ImageView) convertView.findViewById(R.id.dice3_icon);
                holder.sameText = (TextView) convertView.findViewById(R.id.same_icon);
                holder.numberText = (TextView) convertView.findViewById(R.id.number_text);
                holder.singleMatchIcon = (ImageView) convertView.findViewById(R.id.th_icon);
            }
            else 
            {
            	convertView = inflater.inflate(R.layout.chip_view, null);
            	holder.mainLayout = (RelativeLayout) convertView.findViewById(R.id.rl_main);
            	holder.nameText = (TextView) convertView.findViewById(R.id.chip_text);
            	holder.hookImage = (ImageView) convertView.findViewById(R.id.chip_hook);
                holder.bonusPlusImage = (ImageView) convertView.findViewById(R.id.image_bonus_plus);
                holder.bonusText = (TextView) convertView.findViewById(R.id.chip_metatext);
                holder.singleMatchIcon = (ImageView) convertView.findViewById(R.id.th_icon);
            }
            
            // Runs only when a chip is newly inflated. For "klpk3" that is always the chip_view
            // branch, where mainLayout was looked up. Recycled chips keep the skin through their
            // tag.
            if("klpk3".equals(gameType))
			{
            	holder.mainLayout.setBackgroundResource(R.drawable.bg_lan2);
            	holder.hookImage.setImageResource(R.drawable.chip_grey_hook);
			}
            
            convertView.setTag(holder);
        }
        else 
        {
            holder = (ChipViewHolder)convertView.getTag();
        }
        
        // Everything from here runs on each bind, new or recycled, so each visual state is set in
        // both the selected and unselected branches.
        PlayCodeModel playCode = playCodes.get(position);
        holder.nameText.setText(playCode.playName);
        if(playCode.isSelected) 
        {
        	holder.nameText.setTextColor(this.selectedTextColor);
        	holder.bonusText.setTextColor(this.selectedTextColor);
            if("kuai3".equals(gameType))
            {
            	holder.sameText.setTextColor(this.selectedTextColor);
            	holder.numberText.setTextColor(this.selectedTextColor);
            }
            else if("klpk3".equals(gameType))
            {
            	// For "klpk3" the name always uses selectedTextColor and the bonus text always
            	// uses normalTextColor, whatever the selection. These lines override the two calls
            	// above them in both branches.
            	holder.nameText.setTextColor(this.selectedTextColor);
            	holder.bonusText.setTextColor(this.normalTextColor);
            }
            // The hook alone marks the selected chip in non-kuai3 layouts where both colours are
            // equal.
            holder.hookImage.setVisibility(View.VISIBLE);
        }
        else 
        {
        	holder.nameText.setTextColor(this.normalTextColor);
        	holder.bonusText.setTextColor(this.normalTextColor);
            if("kuai3".equals(gameType))
            {
            	holder.sameText.setTextColor(this.normalTextColor);
            	holder.numberText.setTextColor(this.normalTextColor);
            }
            else if("klpk3".equals(gameType))
            {
            	holder.nameText.setTextColor(this.selectedTextColor);
            	holder.bonusText.setTextColor(this.normalTextColor);
            }
            holder.hookImage.setVisibility(View.GONE);
        }
        
        if(playCode.isBonusPlus)
        	holder.bonusPlusImage.setVisibility(View.VISIBLE);
        else
        	holder.bonusPlusImage.setVisibility(View.GONE);
        
        // Bonus text needs both a non-blank bonusStr and showBonusText.
        if(TextUtil.isNotBlank(playCode.bonusStr) && showBonusText)
        {
        	holder.bonusText.setText(playCode.bonusStr);
        	holder.bonusText.setVisibility(View.VISIBLE);
        }
        else
        {
        	holder.bonusText.setVisibility(View.GONE);
        }
        
        // Each group accepts one middle segment under the four prefixes "024", "022", "k3" and
        // "023". For example, "k3-06-01" and "023-06-01" both fall into the fourth group, which
        // swaps the second dice icon and shows the row. A code that matches no group leaves every
        // dice view as the layout defines it.
        if("kuai3".equals(gameType))
        {
        	// 快三
        	if("024-01-01".equals(playCode.playCode) || "022-01-01".equals(playCode.playCode) ||
        			"k3-01-01".equals(playCode.playCode) || "023-01-01".equals(playCode.playCode))
    		{
    			holder.sameText.setVisibility(View.VISIBLE);
            	holder.numberText.setVisibility(View.VISIBLE);
            	holder.diceLayout.setVisibility(View.VISIBLE);
    		}
    		else if("024-08-01".equals(playCode.playCode) || "022-08-01".equals(playCode.playCode) ||
    				"k3-08-01".equals(playCode.playCode) || "023-08-01".equals(playCode.playCode) )
    		{
    			// Hides the middle dice image, so the row shows two dice.
    			holder.dice2Image.setVisibility(View.GONE);
            	holder.diceLayout.setVisibility(View.VISIBLE);
    		}
    		else if("024-05-01".equals(playCode.playCode) || "022-05-01".equals(playCode.playCode) ||
    				"k3-05-01".equals(playCode.playCode) || "023-05-01".equals(playCode.playCode))
    		{
        		holder.diceLayout.setVisibility(View.VISIBLE);
    		}
    		else if("024-06-01".equals(playCode.playCode) || "022-06-01".equals(playCode.playCode) ||
    				"k3-06-01".equals(playCode.playCode) || "023-06-01".equals(playCode.playCode))
    		{
    			// chip_xxxx replaces only the second dice icon here. The next group also hides the
    			// third icon, and the group after it swaps the third icon as well.
    			holder.dice2Image.setImageResource(R.drawable.chip_xxxx);
            	holder.diceLayout.setVisibility(View.VISIBLE);
    		}
    		else if("024-07-01".equals(playCode.playCode) || "022-07-01".equals(playCode.playCode) ||
    				"k3-07-01".equals(playCode.playCode) || "023-07-01".equals(playCode.playCode))
    		{
        		holder.dice2Image.setImageResource(R.drawable.chip_xxxx);
            	holder.dice3Image.setVisibility(View.GONE);
            	holder.diceLayout.setVisibility(View.VISIBLE);
    		}
    		else if("024-02-01".equals(playCode.playCode) || "022-02-01".equals(playCode.playCode) ||
    				"k3-02-01".equals(playCode.playCode) || "023-02-01".equals(playCode.playCode))
    		{
    			holder.dice2Image.setImageResource(R.drawable.chip_xxxx);
            	holder.dice3Image.setImageResource(R.drawable.chip_xxxx);
            	holder.diceLayout.setVisibility(View.VISIBLE);
    		}
    		else if("024-03-01".equals(playCode.playCode) || "022-03-01".equals(playCode.playCode) ||
    				"k3-03-01".equals(playCode.playCode) || "023-03-01".equals(playCode.playCode))
    		{
        		// All three dice images are hidden, and sameText instead shows a fixed label at
        		// 12dip inside the visible dice row.
        		holder.dice1Image.setVisibility(View.GONE);
        		holder.dice2Image.setVisibility(View.GONE);
            	holder.dice3Image.setVisibility(View.GONE);
            	holder.sameText.setText("三连号/同号");
            	holder.sameText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
            	holder.sameText.setVisibility(View.VISIBLE);
            	holder.diceLayout.setVisibility(View.VISIBLE);
    		}
    		else if("024-09-01".equals(playCode.playCode) || "022-09-01".equals(playCode.playCode) ||
    				"k3-09-01".equals(playCode.playCode) || "023-09-01".equals(playCode.playCode))
    		{
        		// No dice images and no dice-row visibility change here. Only the single-match
        		// icon is shown.
        		holder.dice1Image.setVisibility(View.GONE);
        		holder.dice2Image.setVisibility(View.GONE);
            	holder.dice3Image.setVisibility(View.GONE);
            	holder.singleMatchIcon.setVisibility(View.VISIBLE);
    		}
        }
        else if("Sporttrey_dg".equals(playCode.playCode) || "Sporttrey310_dg".equals(playCode.playCode))
        {
        	// 竞彩单关
        	holder.singleMatchIcon.setVisibility(View.VISIBLE);
        }
        
        // The same view is returned whether it was inflated or recycled; the holder is always
        // found in its tag.
        return convertView;
    }
}
