/*
 * Binds task-center rows. Each row shows the task name, an HTML-formatted detail, a points
 * progress line and a done icon. Each row also gets a fresh TaskClickListener for its task. Views
 * are inflated once per recycled row and are looked up through a ViewFinder kept in the tag.
 */
package com.brarevio.lottery.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.model.UserTaskItemModel;
import com.brarevio.lottery.uitl.HtmlTextFormat;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务中心
 */
public final class UserTaskAdapter extends BaseAdapter {

	/**
	 * Package-private so TaskClickListener can send broadcasts, start activities and finish the
	 * screen through it.
	 */
	Context context;
	private List<UserTaskItemModel> tasks = new ArrayList<UserTaskItemModel>();
	private LayoutInflater inflater;
	
	
	public UserTaskAdapter(Context mContext, List<UserTaskItemModel> tasks) {
		this.context = mContext;  
		inflater = LayoutInflater.from(context);
		this.tasks = tasks;
	}
	 
	@Override
	public int getCount() {
		return tasks.size();
	}

	@Override
	public Object getItem(int position) {
		return tasks.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewFinder holder;
		if (null == convertView) {
			convertView = inflater.inflate(R.layout.user_task_item, null);
			holder = new ViewFinder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewFinder) convertView.getTag();
		}
	
		RelativeLayout rel_item = (RelativeLayout) holder.findView(R.id.rel_item);
		TextView title = (TextView) holder.findView(R.id.tv_title);
		TextView detail = (TextView) holder.findView(R.id.detail);
		TextView progress = (TextView) holder.findView(R.id.tv_status);
		ImageView ic_done = (ImageView) holder.findView(R.id.ic_done);
				
		final UserTaskItemModel row = tasks.get(position);
		
		title.setText(row.name);
		detail.setText(Html.fromHtml(HtmlTextFormat.colorizeTags(row.detail)));
		// With maxvalue 10 and currentvalue 7, this shows 共10点, 已获得7点, with the 7 wrapped in the
		// highlight font tag.
		progress.setText(Html.fromHtml("共"+row.maxvalue+ "点, 已获得<font color=\"#d24c0a\">"+row.currentvalue+"</font>点"));
		// The done icon shows only when current equals max, as with 10 of 10. Otherwise GONE
		// removes its space.
		ic_done.setVisibility((row.currentvalue == row.maxvalue) ? View.VISIBLE : View.GONE);
		// The listener is replaced on every bind, so a recycled row never keeps the previous task.
		rel_item.setOnClickListener(new TaskClickListener(this, row));

		return convertView;
	}

}
