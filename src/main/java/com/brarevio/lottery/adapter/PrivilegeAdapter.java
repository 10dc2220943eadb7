/*
 * Binds a list of privileges, each row showing an icon, a title and a description. The icon is
 * chosen by comparing the adapter's level with each item's index, and FinalBitmap loads it into
 * the ImageView. The type string picks between the default row layout and the index-page layout,
 * and it also decides whether the alternating margin spacer is shown. Row views are reused through
 * a ViewFinder kept in each view's tag.
 */
package com.brarevio.lottery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.model.PrivilegeModel;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalBitmap;

/**
 * 特权适配器
 * 
 */
public final class PrivilegeAdapter extends BaseAdapter {

	private Context context;
	private FinalBitmap imageLoader;
	private LayoutInflater inflater;
	private List<PrivilegeModel> privileges = new ArrayList<PrivilegeModel>();
	private int level;


	public PrivilegeAdapter(Context context, List<PrivilegeModel> privileges,
			int level) {
		super();
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.privileges = privileges;
		this.level = level;
		imageLoader = FinalBitmap.create(context);
		imageLoader.b(R.drawable.my_default_user_icon);
		imageLoader.a(R.drawable.my_default_user_icon);

	}
	/**
	 * getView reads the level at bind time, so a new level shows only when rows are bound again,
	 * for example after notifyDataSetChanged.
	 */
	public void setLevel(int level){
		this.level = level;
	}
	
	// "index" 为主页样式
	private String type = "";
	public void setType(String type){
		this.type = type;
	}

	@Override
	public int getCount() {
		return privileges.size();
	}

	@Override
	public Object getItem(int position) {
		return privileges.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewFinder holder;
		if (null == convertView) {
			int layout = R.layout.privilege_item_1;
			if("index".equals(type)){
				layout = R.layout.newindex_privilege_itme;
			}
			// Passing the parent with attachToRoot false lets the row's root layout params apply
			// without adding the view to the list.
			convertView = inflater.inflate(layout, parent, false);
			holder = new ViewFinder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewFinder) convertView.getTag();
		}
		ImageView icon = (ImageView) holder.findView(R.id.icon);
		TextView title = (TextView) holder.findView(R.id.title);
		TextView desc = (TextView) holder.findView(R.id.desc);
		
		View view_margin = holder.findView(R.id.view_margin);
		// Outside the index style, even positions show the spacer and odd positions hide it but
		// keep its space: position 0 is visible and position 1 is invisible.
		if(!"index".equals(type)){
			//奇偶
			view_margin.setVisibility(position % 2 == 0 ? View.VISIBLE : View.INVISIBLE);
		}
		
		final PrivilegeModel p = privileges.get(position);

		// With level 3, an item whose index is 2 shows img1 and an item whose index is 5 shows
		// img2.
		imageLoader.display(icon, level >= p.index ? p.img1 : p.img2);
		title.setText(p.title);
		desc.setText(p.content);

		return convertView;
	}

}
