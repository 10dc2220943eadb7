/*
 * Opens match analysis for a game model. The bundle carries the schedule id as a string, a fixed
 * title and the model itself, and the game type decides which analysis activity starts.
 */
package com.brarevio.lottery.view;

import android.os.Bundle;
import android.view.View;

import com.brarevio.lottery.jcanalysis.JingjicaiAnalysisActivity;
import com.brarevio.lottery.jcanalysis.JingjicaiAnalysisJLActivity;
import com.brarevio.lottery.model.JcListItemNewModel;
import com.brarevio.lottery.uitl.AppUtils;

final class JcBriefingAnalysisClickListener implements android.view.View.OnClickListener {

    JcBriefingAnalysisClickListener(JcBetBriefingData jcbetbriefingdata, JcListItemNewModel jclistitemnewmodel, String s) {
        data = jcbetbriefingdata;
        gameModel = jclistitemnewmodel;
        gameType = s;
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        // The schedule id is appended to an empty builder, so a value like 1001 goes in as the
        // string "1001".
        bundle.putString("scheduleId", (new StringBuilder()).append(gameModel.scheduleId).toString());
        bundle.putString("title", "赛事分析");
        bundle.putSerializable("gameModel", gameModel);
        // Category 4 from getGameCategory starts JingjicaiAnalysisJLActivity; every other category
        // starts JingjicaiAnalysisActivity.
        if (AppUtils.getGameCategory(gameType) == 4)
            AppUtils.startActivity(data.context, JingjicaiAnalysisJLActivity.class, bundle);
        else
            AppUtils.startActivity(data.context, JingjicaiAnalysisActivity.class, bundle);
    }

    private final JcListItemNewModel gameModel;
    private final String gameType;
    final JcBetBriefingData data;
}
