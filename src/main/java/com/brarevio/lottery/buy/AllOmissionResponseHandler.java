/*
 * Parses the JSON omission response into activity.allOmissionData and updates the omission view
 * from it. A non-zero status shows the server msg as a toast. A non-empty list makes changeView
 * visible, and allOmissionTab too for 11xuan5 games; the view then gets the list and the chart is
 * reloaded. A null or empty list hides both views instead. For poker3 data each entry's c text is
 * reformatted before display, an empty response string does nothing, and any exception while
 * handling is only logged.
 */
package com.brarevio.lottery.buy;

import android.util.Log;
import android.view.View;

import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.AllOmissionModel;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.google.gson.JsonSyntaxException;

import java.util.Iterator;

/**
 * 获取遗漏，显示遗漏层。
 */
final class AllOmissionResponseHandler implements ResultCallback {
    /**
     * Activity whose gson, context, views and game are read and whose allOmissionData is written.
     */
    final BuyBaseActivity activity;

    AllOmissionResponseHandler(BuyBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        // The cast expects the request layer to hand over a String; an empty string means there is
        // nothing to show.
        String json = (String)result;

        try {
            if(!json.equals("")) {
                try {
                    // The TypeToken subclass carries BaseDataModel<AllOmissionListModel>, so Gson
                    // builds model as that list type rather than a raw map.
                    activity.allOmissionData = (BaseDataModel)activity.gson.fromJson(json, (new AllOmissionTypeToken(this)).getType());
                } catch (JsonSyntaxException e) {
                    Log.e("iws", "requestAllOmission json\u8f6c\u6362\u9519\u8bef e:" + e);
                }

                if(activity.allOmissionData != null) {
                    // Only status 0 counts as success; any other value just shows msg.
                    if(activity.allOmissionData.status != 0) {
                        AppUtils.showCenterToast(activity.context, activity.allOmissionData.msg);
                    } else if(activity.allOmissionData.model.list != null && activity.allOmissionData.model.list.size() > 0) {
                        activity.changeView.setVisibility(View.VISIBLE);
                        if(AppUtils.is11xuan5Game(activity.game.gameCode)) {
                            activity.allOmissionTab.setVisibility(View.VISIBLE);
                        }

                        // The check uses the n code from the response, not the activity's game
                        // code.
                        if(AppUtils.isPoker3(activity.allOmissionData.model.n)) {
                            Iterator<AllOmissionModel> iterator = activity.allOmissionData.model.list.iterator();

                            while(iterator.hasNext()) {
                                AllOmissionModel model = iterator.next();
                                String gameCode = activity.allOmissionData.model.n;
                                int pointCount = activity.allOmissionData.model.pc;
                                String prefix = "";
                                // Point count k maps to poker3-(k+1, two digits)-01: pc 3 gives
                                // poker3-04-01 and pc 10 gives poker3-11-01. A code other than
                                // exactly poker3, or a pc outside 0 to 10, leaves the prefix
                                // empty.
                                if("poker3".equals(gameCode)) {
                                    switch(pointCount) {
                                        case 0:
                                            prefix = "poker3-01-01";
                                            break;
                                        case 1:
                                            prefix = "poker3-02-01";
                                            break;
                                        case 2:
                                            prefix = "poker3-03-01";
                                            break;
                                        case 3:
                                            prefix = "poker3-04-01";
                                            break;
                                        case 4:
                                            prefix = "poker3-05-01";
                                            break;
                                        case 5:
                                            prefix = "poker3-06-01";
                                            break;
                                        case 6:
                                            prefix = "poker3-07-01";
                                            break;
                                        case 7:
                                            prefix = "poker3-08-01";
                                            break;
                                        case 8:
                                            prefix = "poker3-09-01";
                                            break;
                                        case 9:
                                            prefix = "poker3-10-01";
                                            break;
                                        case 10:
                                            prefix = "poker3-11-01";
                                    }
                                }
                                //poker3 按点数转换每项的显示内容。
                                model.c = AppUtils.formatPokerNumbers(prefix, model.c);
                            }
                        }

                        // The list is handed over after the poker3 rewrite, so the view shows the
                        // formatted text; the chart reload happens only in this non-empty branch.
                        activity.changeView.setData(activity.allOmissionData.model.list);
                        BuyBaseActivity.reloadChartData(activity);
                    } else {
                        // A null or empty list hides the view, and the tab for 11xuan5 games, so
                        // no stale omission layer stays on screen.
                        activity.changeView.setVisibility(View.GONE);
                        if(AppUtils.is11xuan5Game(activity.game.gameCode)) {
                            activity.allOmissionTab.setVisibility(View.GONE);
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.e("iws", "requestAllOmission e:" + e);
        }

    }
}
