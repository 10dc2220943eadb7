/*
 * Binds a list of AllOmissionModel statistics to list_omission_item rows. The constructor picks a
 * colour palette from the game type. getView then stripes alternate rows and highlights values
 * that match the selection given to setSelection. The models are shared state: ChartToggleListener
 * and CodeClickListener write showChart and codeSelectedModel back into them, getView reads both
 * to restore a recycled row, and getSelectedCodes collects the names of the selected codes. Chart
 * panels are used only for game types accepted by AppUtils.supportsOmissionChart.
 */
package com.brarevio.lottery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.brarevio.lottery.R;
import com.brarevio.lottery.model.AllOmissionModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.DrawOmissionRecentChartView;

import java.util.ArrayList;

public final class OmissionAdapter extends BaseAdapter
{
	private LayoutInflater inflater;
	private Context context;
	private String gameType;
	/**
	 * Compared with each row's curo value, not with a list index. The default -1 highlights no
	 * current value unless a row's curo is itself -1.
	 */
	private int selectedPosition = -1;
	/**
	 * Compared by string equality with each row's percent. With the default, rows whose percent is
	 * exactly "0.00" get the hit colour.
	 */
	private String selectedPercent = "0.00";
	private int stripeColorOne;
	private int stripeColorTwo;
	int textColor;
	int selectedCodeColor;
	int hitColor;
	private int toggleBackground;
	private int lineColor;
	/**
	 * Kept as the caller passed it. The two listeners change its items in place, and getView reads
	 * them back.
	 */
	ArrayList<AllOmissionModel> omissions;
	
	public OmissionAdapter(Context context, ArrayList<AllOmissionModel> datas, String gameType)
	{  
	   this.context = context;   
	   inflater = LayoutInflater.from(context);
	   this.omissions = datas;
	   this.gameType = gameType;
	   
	   // The white theme is tested before the blue one, so a game type that both accept gets the
	   // white palette. Any other type falls through to the default colours.
	   if(AppUtils.isWhiteTheme(this.gameType))
	   {
		   stripeColorOne = this.context.getResources().getColor(R.color.tab_white_light);
		   stripeColorTwo = this.context.getResources().getColor(R.color.tab_white_light2);
		   textColor = this.context.getResources().getColor(R.color.black_text);
		   selectedCodeColor = this.context.getResources().getColor(R.color.text_red_d81e06);
		   hitColor = this.context.getResources().getColor(R.color.text_red_d81e06);
		   this.toggleBackground = R.drawable.button_bg_full_corner_white;
		   this.lineColor = this.context.getResources().getColor(R.color.line_grey_d6d7d9);
	   }
	   else if(AppUtils.isBlueTheme(this.gameType))
	   {
		   stripeColorOne = this.context.getResources().getColor(R.color.tab_white_light3);
		   stripeColorTwo = this.context.getResources().getColor(R.color.tab_white_light4);
		   textColor = this.context.getResources().getColor(R.color.dark_blue_text_3a4c6d);
		   selectedCodeColor = this.context.getResources().getColor(R.color.blue_text_1757c2);
		   hitColor = this.context.getResources().getColor(R.color.blue_text_1757c2);
		   this.toggleBackground = R.drawable.button_bg_full_corner_light_blue;
		   this.lineColor = this.context.getResources().getColor(R.color.line_blue_648fc2);
	   }
	   else 
	   {
		   stripeColorOne = this.context.getResources().getColor(R.color.tab_white1);
		   stripeColorTwo = this.context.getResources().getColor(R.color.def_white);
		   textColor = this.context.getResources().getColor(R.color.balck_strong);
		   selectedCodeColor = this.context.getResources().getColor(R.color.def_white);
		   hitColor = this.context.getResources().getColor(R.color.fc_red1);
		   this.toggleBackground = R.drawable.button_bg_full_corner_lightgray;
		   this.lineColor = this.context.getResources().getColor(R.color.line_bule_66838F);
	   }
	}
	
	/**
	 * Walks the models in list order and collects the name of each one with codeSelectedModel set,
	 * so the result follows list order. It returns an empty list when nothing is selected.
	 */
	public ArrayList<String> getSelectedCodes() 
	{
		ArrayList<String> arrayList = new ArrayList<String>();
		for(int i = 0; i < this.omissions.size(); i++) 
		{
			if(this.omissions.get(i).codeSelectedModel)
				arrayList.add(this.omissions.get(i).name);
		}
		return arrayList;
	}  
	
	/**
	 * Only stores the two values. Rows already drawn keep their colours until getView runs for
	 * them again, for example after notifyDataSetChanged.
	 */
	public void setSelection(int selPosition, String selPercent) 
	{
		this.selectedPosition = selPosition;
		this.selectedPercent = selPercent;
	}

	@Override
	public int getCount() 
	{
		return this.omissions.size();
	}

	@Override
	public Object getItem(int position) 
	{
		return this.omissions.get(position);
	}

	@Override
	public long getItemId(int position) 
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		ViewFinder finder;
		// Inflating against the parent with attachToRoot false gives the row the list's layout
		// params without adding it. The ViewFinder is kept in the tag so a recycled row reuses it.
		if(convertView == null)
		{
			convertView = inflater.inflate(R.layout.list_omission_item, parent, false);
			finder = new ViewFinder(convertView);
			convertView.setTag(finder);
		}
		else 
			finder = (ViewFinder)convertView.getTag();
		
		LinearLayout listLinearLayout = (LinearLayout)finder.findView(R.id.layout_list);
		ToggleButton toggleButton = (ToggleButton)finder.findView(R.id.btn_code_toggle);
		TextView currentValTextView = (TextView)finder.findView(R.id.text_current_value);
		TextView maxValTextView = (TextView)finder.findView(R.id.text_max_value);
		TextView avgValTextView = (TextView)finder.findView(R.id.text_avg_value);
		TextView percTextView = (TextView)finder.findView(R.id.text_perc_value);
		TextView maxHisValTextView = (TextView)finder.findView(R.id.text_max_history_value);
		final View line5 = finder.findView(R.id.v_divider_5);
		final View line6 = finder.findView(R.id.v_divider_6);
		final RelativeLayout relativeLayout = (RelativeLayout)finder.findView(R.id.rl_chart);
		final ImageView imageView = (ImageView)finder.findView(R.id.image_arrow);
		
		// Stripes by position parity: even rows get stripeColorOne and odd rows stripeColorTwo, so
		// position 3 gets stripeColorTwo.
		listLinearLayout.setBackgroundColor(position % 2 == 0 ? stripeColorOne : stripeColorTwo);
		toggleButton.setBackgroundResource(this.toggleBackground);
		line5.setBackgroundColor(this.lineColor);
		line6.setBackgroundColor(this.lineColor);
		
		// Commas become spaces, so "01,02" shows as "01 02". The same text is used for the on and
		// off states, so checking the button never changes its label.
		final String code = this.omissions.get(position).getDisplayStr().replace(",", " ");
		toggleButton.setText(code);
		toggleButton.setTextOn(code);
		toggleButton.setTextOff(code);
		currentValTextView.setText(String.valueOf(this.omissions.get(position).curo));
		avgValTextView.setText(String.valueOf(this.omissions.get(position).avgo));
		maxValTextView.setText(String.valueOf(this.omissions.get(position).maxo));
		percTextView.setText(this.omissions.get(position).percent);
		maxHisValTextView.setText("历史最大 " + this.omissions.get(position).maxo);
		
		// Every coloured field is set on each bind, because a recycled row still carries the
		// colours of the item it showed before.
		currentValTextView.setTextColor(this.selectedPosition == this.omissions.get(position).curo ? hitColor : textColor);
		avgValTextView.setTextColor(this.textColor);
		maxValTextView.setTextColor(this.textColor);
		percTextView.setTextColor(this.selectedPercent.equals(this.omissions.get(position).percent) ? hitColor : this.textColor);
		// Uses the same order as CodeClickListener: the selected colour wins over the hit colour
		// for a search result, which wins over the normal text colour.
		toggleButton.setTextColor(this.omissions.get(position).codeSelectedModel ? selectedCodeColor : this.omissions.get(position).searchResult ? hitColor : textColor);
		toggleButton.setChecked(this.omissions.get(position).codeSelectedModel);

		if(AppUtils.supportsOmissionChart(this.gameType))
		{
	         listLinearLayout.setClickable(true);
			 final DrawOmissionRecentChartView drawView = (DrawOmissionRecentChartView)finder.findView(R.id.recent_omission_view);
			 drawView.setData(this.omissions.get(position));
			 if (this.omissions.get(position).showChart)
			 {
				 // The model's showChart restores the expanded state on rebind.
				 relativeLayout.setVisibility(View.VISIBLE);
				 drawView.postInvalidate();
				 imageView.setBackgroundResource(R.drawable.down_arrow_52x26);
			 }
			 else
			 {
				 relativeLayout.setVisibility(View.GONE);
				 imageView.setBackgroundResource(R.drawable.left_arrow);
			 }
			 
			 // A new listener is made on every bind to capture this position and these views. It
			 // replaces the listener the recycled row carried for its earlier item.
			 listLinearLayout.setOnClickListener(new ChartToggleListener(this, drawView, relativeLayout, imageView, position));
		}
		else
		{
			 // Without chart support the row does not react to clicks and the arrow is hidden.
			 listLinearLayout.setClickable(false);
			 imageView.setVisibility(View.GONE);
		}
		// Set on every bind for the same reason as the row listener: the position it captures must
		// belong to the current item.
		toggleButton.setOnClickListener(new CodeClickListener(this, position, toggleButton));
		return convertView;
	}
}
