/*
 * Opens match analysis from an older list item model. It puts the item's schedule id and a fixed
 * title into the bundle, builds a JcListItemNewModel for the "gameModel" key, and always starts
 * JingjicaiAnalysisActivity with no game type check.
 */
package com.brarevio.lottery.view;

import android.os.Bundle;
import android.view.View;

import com.brarevio.lottery.jcanalysis.JingjicaiAnalysisActivity;
import com.brarevio.lottery.model.JcListItemModel;
import com.brarevio.lottery.model.JcListItemNewModel;
import com.brarevio.lottery.uitl.AppUtils;

final class JcBriefingDetailClickListener implements android.view.View.OnClickListener {

    JcBriefingDetailClickListener(JcBetBriefingData jcbetbriefingdata, JcListItemModel jclistitemmodel) {
        data = jcbetbriefingdata;
        listItem = jclistitemmodel;
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("scheduleId", listItem.scheduleId);
        bundle.putString("title", "赛事分析");
        // The analysis screen expects the newer list item model
        JcListItemNewModel jclistitemnewmodel = new JcListItemNewModel();
        // Only host, guest, briefing data and match time are copied. The schedule id travels in
        // the bundle instead, and other fields keep what the constructor gives them.
        jclistitemnewmodel.host = listItem.hostStr1;
        jclistitemnewmodel.guest = listItem.guestStr1;
        jclistitemnewmodel.briefingData = listItem.briefingData;
        jclistitemnewmodel.matchTime = listItem.dateStr;
        bundle.putSerializable("gameModel", jclistitemnewmodel);
        AppUtils.startActivity(data.context, JingjicaiAnalysisActivity.class, bundle);
    }

    private final JcListItemModel listItem;
    final JcBetBriefingData data;
}
