/*
 * Shows a list of user tasks in task_item rows with each task's name, time and reward. Rows are
 * recycled through a ViewFinder kept in each view's tag.
 */
package com.brarevio.lottery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.model.UserTaskItemModel;

import java.util.List;

public final class TaskAdapter extends BaseAdapter 
{
	private List<UserTaskItemModel> tasks;
	private Context context;
	private LayoutInflater inflater;
	
	public TaskAdapter(Context context, List<UserTaskItemModel> tasks) 
	{
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.tasks = tasks;
	}
	
	@Override
	public int getCount() 
	{
		return this.tasks.size();
	}

	@Override
	public Object getItem(int position) 
	{
		return this.tasks.get(position);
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
		if (convertView == null)
		{
			// Inflating against the parent with attachToRoot false keeps the layout's params
			// without adding the row to the list.
			convertView = inflater.inflate(R.layout.task_item, parent, false);
			finder = new ViewFinder(convertView);
			convertView.setTag(finder);
		}
		else
		{
			finder = (ViewFinder)convertView.getTag();
		}
		TextView title = (TextView)finder.findView(R.id.type_title);
		TextView date = (TextView)finder.findView(R.id.date_text);
		TextView reward = (TextView)finder.findView(R.id.reward_text);
		
		UserTaskItemModel task = this.tasks.get(position);

		title.setText(task.name);
		date.setText(task.time);
		// The money value becomes a Double and intValue truncates it toward zero, so 12.9 shows as
		// "+12" followed by a fixed suffix.
		reward.setText("+" + Double.valueOf(task.money).intValue() + "点");
		return convertView;
	}
}
