/*
 * List adapter that draws one row per odds-change record. getView fills a recycled row through
 * OddsChangeHolder and formats the record's time. It then compares each value with the record
 * after it in the list and marks the value with an arrow and a color. The mode set in the
 * constructor picks the columns: modes 1 and 2 put guest odds left and home odds right, mode 1
 * hides the goal column, and mode 2 shows the goal negated. Any other mode shows home odds left,
 * guest odds right, and the goal unchanged.
 */
package com.brarevio.lottery.jcanalysis;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.model.OddsChangeModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

// 赔率变化列表适配器，每条与下一条比较标出升降
public final class OddsChangeAdapter2 extends BaseAdapter
{
	private LayoutInflater inflater;
    private Context context = null;
    private ArrayList<OddsChangeModel> items=null;
    /**
     * Pattern-only constructor, so times print as month-day hour:minute in the device's default
     * time zone and locale.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm");
    private int mode = 0;
    
    public OddsChangeAdapter2(Context context,int mode,ArrayList<OddsChangeModel> items) {
        this.context = context;
        // The list is kept by reference. getCount and getView read it live, so a caller that
        // changes it must call notifyDataSetChanged.
        this.items = items;
        this.mode = mode;
      
        inflater = LayoutInflater.from(context);
    }
    
    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position doubles as the id, so ids do not stay stable when the list changes.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        final OddsChangeHolder holder;
        
        if (convertView == null) {
            holder =  new OddsChangeHolder();
            // Inflating with a null parent means the layout's root layout_ attributes are not
            // applied. The holder goes into the tag so recycled rows skip findViewById.
            View view = inflater.inflate(R.layout.item_oddschange, null);
            holder.timeText = (TextView)view.findViewById(R.id.timeText);
            holder.leftText = (TextView)view.findViewById(R.id.leftText);
            holder.goalText = (TextView)view.findViewById(R.id.goalText);
            holder.rightText = (TextView)view.findViewById(R.id.rightText);
            holder.divider = view.findViewById(R.id.divider);
            view.setTag(holder);
            convertView = view;
        } else {
            holder = (OddsChangeHolder)convertView.getTag();
        }
        
        // Alternating backgrounds: even rows are fully transparent (alpha 0) and odd rows are
        // opaque. The color is set on every call because rows are recycled.
        if(position % 2 == 0)
        {
        	convertView.setBackgroundColor(0x00ffffff);
        }
        else
        {
        	convertView.setBackgroundColor(0xffeeeef0);
        }
        
        // Only the last row shows its divider; for example, with 5 items only position 4 does.
        if(position == this.items.size()-1)
        {
        	holder.divider.setVisibility(View.VISIBLE);
        }else
        {
        	holder.divider.setVisibility(View.GONE);
        }
        
        // The goal view's visibility is set on every call because a recycled row may come from a
        // different state. In mode 1 its text is never filled, since it stays hidden.
        if(this.mode == 1)
        {
        	holder.goalText.setVisibility(View.GONE);
        }else if(this.mode == 2)
        {
        	holder.goalText.setVisibility(View.VISIBLE);
        }
        else
        {
        	holder.goalText.setVisibility(View.VISIBLE);
        }
        
        final OddsChangeModel item = this.items.get(position);
        OddsChangeModel model = null;
        
        // The next record in the list is the comparison base. The last row has none, so it is
        // drawn without arrows.
        if(position+1 <= this.items.size()-1)
        {
        	model = this.items.get(position+1);
        }
        
        	// 取括号内的毫秒时间戳
        	int starPos;
			// For "x(1500000000000)" the start index is 2 and the end index is 15, giving the 13
			// digits in between. With no '(' the start becomes 0. With no ')' substring throws,
			// and a non-digit text makes parseLong throw; neither is caught in this method.
			int endPos = item.time.indexOf(")");
			starPos = item.time.indexOf("(") + 1;
			String timeString = item.time.substring(starPos, endPos);
			
			Date date = new Date(Long.parseLong(timeString));
			String text = dateFormat.format(date);
			holder.timeText.setText(text);
			
			if(model == null)//无差异比较
			{
				// Without a successor, the values appear plain in the same column order that the
				// compared case uses for each mode.
				if(this.mode == 1)
				{
					holder.leftText.setText("" + item.guestOdds);
					holder.rightText.setText("" + item.homeOdds);
				}else if(this.mode == 2)
				{
					holder.leftText.setText("" + item.guestOdds);
					holder.rightText.setText("" + item.homeOdds);
					holder.goalText.setText( "" + (-item.goal));
				}else
				{
					holder.leftText.setText("" + item.homeOdds);
					holder.rightText.setText("" + item.guestOdds);
					holder.goalText.setText( "" + item.goal);
				}
				
				// All three views get the neutral color, including a goal view hidden in mode 1.
				// This keeps a recycled row from carrying an old arrow color.
				holder.leftText.setTextColor(0xff404141);
				holder.goalText.setTextColor(0xff404141);
				holder.rightText.setTextColor(0xff404141);
				
			}else//和下一条的差异标红或标绿
			{	
				// For each value, if the next record's value is lower the shown value gets ↑ in
				// the rise color, if higher it gets ↓ in the fall color, and if equal it stays
				// plain and neutral. For example, guestOdds 2.1 with a next value of 1.9 shows
				// 2.1↑.
				if(this.mode == 1)
				{
					if(model.guestOdds < item.guestOdds)
		    		{
					 	holder.leftText.setText("" + item.guestOdds+"↑");
		    			holder.leftText.setTextColor(0xffd24c0a);
		    		}
		    		else if(model.guestOdds > item.guestOdds)
		    		{
		    			holder.leftText.setText("" + item.guestOdds+"↓");
		    			holder.leftText.setTextColor(0xff429a12);
		    		} 
		    		else
		    		{
		    			holder.leftText.setText(  "" + item.guestOdds);
		    			holder.leftText.setTextColor(0xff404141);
		    		}
					
					if(model.homeOdds < item.homeOdds)
		    		{
					 	holder.rightText.setText("" + item.homeOdds+"↑");
		    			holder.rightText.setTextColor(0xffd24c0a);
		    		}
		    		else if(model.homeOdds > item.homeOdds)
		    		{
		    			holder.rightText.setText("" + item.homeOdds+"↓");
		    			holder.rightText.setTextColor(0xff429a12);
		    		} 
		    		else
		    		{
		    			holder.rightText.setText(  "" + item.homeOdds);
		    			holder.rightText.setTextColor(0xff404141);
		    		}
					
					
				}else if(this.mode == 2)
				{
					
					if(model.guestOdds < item.guestOdds)
		    		{
					 	holder.leftText.setText("" + item.guestOdds+"↑");
		    			holder.leftText.setTextColor(0xffd24c0a);
		    		}
		    		else if(model.guestOdds > item.guestOdds)
		    		{
		    			holder.leftText.setText("" + item.guestOdds+"↓");
		    			holder.leftText.setTextColor(0xff429a12);
		    		} 
		    		else
		    		{
		    			holder.leftText.setText(  "" + item.guestOdds);
		    			holder.leftText.setTextColor(0xff404141);
		    		}
					
					if(model.homeOdds < item.homeOdds)
		    		{
					 	holder.rightText.setText("" + item.homeOdds+"↑");
		    			holder.rightText.setTextColor(0xffd24c0a);
		    		}
		    		else if(model.homeOdds > item.homeOdds)
		    		{
		    			holder.rightText.setText("" + item.homeOdds+"↓");
		    			holder.rightText.setTextColor(0xff429a12);
		    		} 
		    		else
		    		{
		    			holder.rightText.setText(  "" + item.homeOdds);
		    			holder.rightText.setTextColor(0xff404141);
		    		}
					
					// Mode 2 compares the negated goals, so the arrow follows the displayed
					// number. With a goal of 3.5 and a next goal of 4.5, -3.5 is shown, and since
					// -4.5 < -3.5 it gets ↑ even though the raw goal is lower.
					if(-model.goal < -item.goal)
		    		{
		    			holder.goalText.setText("" + (-item.goal)+"↑");
		    			holder.goalText.setTextColor(0xffd24c0a);
		    		}
		    		else if(-model.goal > -item.goal)
		    		{
		    			holder.goalText.setText("" + (-item.goal)+"↓");
		    			holder.goalText.setTextColor(0xff429a12);
		    		} 
		    		else
		    		{
		    			holder.goalText.setText(  "" + (-item.goal));
		    			holder.goalText.setTextColor(0xff404141);
		    		}
					
				}
				else
				{	
					// Default mode: home odds go in the left view and guest odds in the right, and
					// the goal is compared unnegated, using the same lower-means-↑ rule.
					if(model.homeOdds < item.homeOdds)
		    		{
					 	holder.leftText.setText("" + item.homeOdds+"↑");
		    			holder.leftText.setTextColor(0xffd24c0a);
		    		}
		    		else if(model.homeOdds > item.homeOdds)
		    		{
		    			holder.leftText.setText("" + item.homeOdds+"↓");
		    			holder.leftText.setTextColor(0xff429a12);
		    		} 
		    		else
		    		{
		    			holder.leftText.setText(  "" + item.homeOdds);
		    			holder.leftText.setTextColor(0xff404141);
		    		}
		    		
		    		if(model.guestOdds < item.guestOdds)
		    		{
		    			holder.rightText.setText("" + item.guestOdds+"↑");
		    			holder.rightText.setTextColor(0xffd24c0a);
		    		}
		    		else if(model.guestOdds > item.guestOdds)
		    		{
		    			holder.rightText.setText("" + item.guestOdds+"↓");
		    			holder.rightText.setTextColor(0xff429a12);
		    		} 
		    		else
		    		{
		    			holder.rightText.setText(  "" + item.guestOdds);
		    			holder.rightText.setTextColor(0xff404141);
		    		}
		    		
		    		if(model.goal < item.goal)
		    		{
		    			holder.goalText.setText("" + item.goal+"↑");
		    			holder.goalText.setTextColor(0xffd24c0a);
		    		}
		    		else if(model.goal > item.goal)
		    		{
		    			holder.goalText.setText("" + item.goal+"↓");
		    			holder.goalText.setTextColor(0xff429a12);
		    		} 
		    		else
		    		{
		    			holder.goalText.setText(  "" + item.goal);
		    			holder.goalText.setTextColor(0xff404141);
		    		} 
				}
	    		
			}
        return convertView;
	}
    
}
