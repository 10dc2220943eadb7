/*
 * Opens JingjicaiAnalysisActivity for one schedule item when its row is clicked.
 */
package com.brarevio.lottery.adapter;

import android.os.Bundle;
import android.view.View;

import com.brarevio.lottery.jcanalysis.JingjicaiAnalysisActivity;
import com.brarevio.lottery.model.JcListItemNewModel;
import com.brarevio.lottery.model.SclassScheduleListModel.SclassScheduleItemModel;
import com.brarevio.lottery.uitl.AppUtils;

final class ScheduleClickListener implements View.OnClickListener 
{
	final ScheduleAdapter adapter;
	private final SclassScheduleItemModel schedule;

	ScheduleClickListener(ScheduleAdapter adapter, SclassScheduleItemModel schedule) 
	{
		this.adapter = adapter;
		this.schedule = schedule;
	}

	@Override
	public void onClick(View view) 
	{
		// The bundle carries the schedule id as a string, a fixed title, and a new
		// JcListItemNewModel. Only host, guest and matchTime are copied from the schedule into
		// that model.
		Bundle bundle = new Bundle();
        bundle.putString("scheduleId", String.valueOf(schedule.scheduleid));
        bundle.putString("title", "赛事分析");
        JcListItemNewModel gameModel = new JcListItemNewModel();
        gameModel.host = schedule.homename;
        gameModel.guest = schedule.guestname;
        gameModel.matchTime = schedule.matchtime;
        bundle.putSerializable("gameModel", gameModel);
        // Started through the adapter's context, which is the reason this listener holds the
        // adapter.
        AppUtils.startActivity(adapter.context, JingjicaiAnalysisActivity.class, bundle);			
	}
}
