/*
 * Hosts two GridViews inflated from doubleplaycodegv and forwards item taps to the
 * PlaycodeListener: the first grid calls firstNumSelect and the second calls secondNumSelect, each
 * with that grid's adapter and the tapped position.
 */
package com.brarevio.lottery.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.brarevio.lottery.R;
import com.brarevio.lottery.model.PlayCodeModel;

import java.util.ArrayList;

/**
 * 双色球选码
 *
 */
public class DoublePlaycodeGv extends LinearLayout{
	private Context context = null;
	private LayoutInflater inflater = null;
	
	private GridView firstGrid, secondGrid;
	
	ArrayList<PlayCodeModel> playCodes;
	
	/**
	 * Package-private and null by default; while it is null, taps on either grid are ignored.
	 */
	PlaycodeListener listener = null;
	
	public DoublePlaycodeGv(Context context) {
		super(context);
		this.context = context;
		initViews();		
	}
	
	public DoublePlaycodeGv(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
	}
	
	private void initViews(){
		inflater = LayoutInflater.from(this.context);
		
		View view = inflater.inflate(R.layout.doubleplaycodegv, this);
		
		firstGrid = (GridView)view.findViewById(R.id.firstGrid);
		secondGrid = (GridView)view.findViewById(R.id.secondGrid);
		
		firstGrid.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int position,
					long id) {
				if(listener != null){
					// The cast requires each grid's adapter to be a ColorPlaycodeGvAdapter,
					// otherwise a tap throws ClassCastException.
					listener.firstNumSelect((ColorPlaycodeGvAdapter)parent.getAdapter(), position);
				}
			}

		});
		
		secondGrid.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int position,
					long id) {
				if(listener != null){
					listener.secondNumSelect((ColorPlaycodeGvAdapter)parent.getAdapter(), position);
				}
			}
		});
	}
}
