/*
 * Opens the match analysis screen when a match row is tapped. It reads the match model stored on
 * the row view under the match_row layout key. It then builds a Bundle with the schedule id, a
 * title and a JcListItemNewModel that holds the team names and a formatted start time. The
 * starting tab is picked from the match status, and the owner's autoLoad flag chooses both which
 * name fields are read and which analysis activity is launched.
 */
package com.brarevio.lottery.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.brarevio.lottery.R;
import com.brarevio.lottery.jcanalysis.JingjicaiAnalysisActivity;
import com.brarevio.lottery.jcanalysis.JingjicaiAnalysisJLActivity;
import com.brarevio.lottery.model.BifenzhiboMatchModel;
import com.brarevio.lottery.model.JcListItemNewModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.TimeUtil;

import java.util.Date;

final class MatchItemClickListener implements View.OnClickListener
{
	final MatchListView owner;

	MatchItemClickListener(MatchListView mlv)
	{
		owner = mlv;
	}
	
	@Override
	public final void onClick(View v)
	{
		// Rows with no tagged model are ignored, and matches without statusData are skipped by the
		// next check.
		BifenzhiboMatchModel model = (BifenzhiboMatchModel) v.getTag(R.layout.match_row);
		if(model == null) return;
		
		if(model.statusData != null)
		{
			JcListItemNewModel jcModel = null;
			Bundle bundle = new Bundle();
			bundle.putString("scheduleId", model.ScheduleId + "");
			bundle.putString("title", "赛事分析");
			
			jcModel = new JcListItemNewModel();
			jcModel.host = model.HomeTeamName;
			jcModel.guest = model.GuestTeamName;
			
			String status = "";
			
			if(model.statusData != null){
				status = model.statusData.status;
				// The status object has two spellings of the team-name fields; which pair is read
				// follows autoLoad, the same flag that picks the activity below.
				if(!owner.autoLoad)
				{
					jcModel.host = model.statusData.homename.trim();
					jcModel.guest = model.statusData.guestname.trim();
				}
				else
				{
					jcModel.host = model.statusData.homeName.trim();
					jcModel.guest = model.statusData.guestName.trim();
				}
			}
			
			//matchTime 括号内为毫秒时间戳
			try {
				String timeStr = model.statusData.matchTime;
				// Takes the digits between the parentheses as epoch milliseconds; for example a
				// value containing "(1500000000000)" becomes a Date at that millisecond.
				String time = timeStr.substring(timeStr.indexOf("(") + 1, timeStr.indexOf(")"));
				Date date = new Date(Long.parseLong(time));
				jcModel.matchTime = TimeUtil.formatDate(date, "yyyy-MM-dd HH:mm:ss");
			} catch (Exception e) {
				// A missing parenthesis or non-numeric text lands here and keeps the raw matchTime
				// string.
				jcModel.matchTime = model.statusData.matchTime;
				e.printStackTrace();
			}
			
			bundle.putSerializable("gameModel", jcModel);
			
			if(owner.autoLoad)
			{
				// Not-yet-started matches open on tab 0; all others open on tab 4 in this activity
				// and on tab 5 in the one below.
				if(status.equals("未开场")){
					bundle.putInt("tabIndex", 0);
				}
				else{
					bundle.putInt("tabIndex", 4);
				}
				AppUtils.startActivityWithResult((Activity) owner.context, JingjicaiAnalysisActivity.class, bundle);
			}
			else
			{
				if(status.equals("未开场")){
					bundle.putInt("tabIndex", 0);
				}
				else{
					bundle.putInt("tabIndex", 5);
				}
				AppUtils.startActivityWithResult((Activity) owner.context, JingjicaiAnalysisJLActivity.class, bundle);
			}
		}
	}
}
