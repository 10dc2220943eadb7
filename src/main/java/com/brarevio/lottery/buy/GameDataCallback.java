/*
 * Handles the reply to the game data request. It closes the progress dialog and the refresh
 * header, then parses the JSON into the activity's currentGameData. On status 0 with an entity, it
 * stores the issue and sale status, rebuilds the play data, restores earlier choices and league
 * selections, and updates the empty-list label. A nonzero status shows the server message; parse
 * errors and other exceptions are only logged. Earlier picks are restored from the activity's
 * issueItemMap, keyed by issue, and its leagueMap, keyed by league name.
 */
package com.brarevio.lottery.buy;

import android.util.Log;
import android.view.View;

import com.brarevio.lottery.R;
import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.JcListItemNewModel;
import com.brarevio.lottery.model.LeagueModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.ProgressDialogUtil;
import com.google.gson.JsonSyntaxException;

final class GameDataCallback implements ResultCallback {
    final BuyJcBaseActivity activity;

    GameDataCallback(BuyJcBaseActivity act) {
        this.activity = act;
    }

    @Override
    public final void onResult(Object result) {
        String json = (String)result;
        // Both the dialog and the header close before parsing, so neither stays open when the
        // reply is empty or fails.
        ProgressDialogUtil.dismissProgress(this.activity.pgView);
        this.activity.refreshView.onHeaderRefreshComplete();

        try {
            if (json.equals("")) {
                AppUtils.showCenterToast(this.activity.context, this.activity.context.getResources().getString(R.string.network_no_reply));
            } else {
                try {
                    this.activity.currentGameData = (BaseDataModel)this.activity.gson.fromJson(json, new GameDataTypeToken(this).getType());
                } catch (JsonSyntaxException e) {
                    Log.e("iws", "GetGame json转换错误 e:" + e);
                }

                if (this.activity.currentGameData != null) {
                    if (this.activity.currentGameData.status == 0) {
                        // Without an entity nothing is updated and no message is shown.
                        if (this.activity.currentGameData.model.entity != null) {
                            this.activity.currentIssue = this.activity.currentGameData.model.entity.issue;
                            this.activity.saleStatus = this.activity.currentGameData.model.entity.status;
                            this.activity.applyGameData(this.activity.currentGameData.model.data);
                            this.activity.initPlaySelector();
                            // extraIssueId names an issue to jump to. With issues A, B, C and
                            // extraIssueId B, the list selects position 1 and the id is cleared,
                            // so later refreshes do not jump again. An unlisted id stays set and
                            // the list goes to position 0.
                            if (this.activity.extraIssueId != null && this.activity.extraIssueId.length() != 0) {
                                int position;
                                // scroll to the requested issue, or to the top if it is not listed
                                findIssue: {
                                    if (this.activity.matchItems != null && this.activity.matchItems.size() > 0) {
                                        for (position = 0; position < this.activity.matchItems.size(); ++position) {
                                            if (this.activity.matchItems.get(position).issue.equals(this.activity.extraIssueId)) {
                                                this.activity.extraIssueId = "";
                                                break findIssue;
                                            }
                                        }
                                    }
                                    position = 0;
                                }
                                this.activity.playListView.setSelection(position);
                            }

                            this.activity.leagueAdapter.notifyDataSetChanged();
                            // The adapter is notified of the new data before its selected league
                            // names are read and passed on.
                            this.activity.handleNumberCodes(this.activity.leagueAdapter.getSelectedLeagueNames());
                            if (this.activity.matchItems != null && this.activity.matchItems.size() > 0) {
                                // Each new item whose issue was saved before takes over the saved
                                // choice lists, isdan and hhtzChoose. The same list objects are
                                // assigned to both items, not copied.
                                for (JcListItemNewModel item : this.activity.matchItems) {
                                    if (this.activity.issueItemMap.containsKey(item.issue)) {
                                        JcListItemNewModel saved = this.activity.issueItemMap.get(item.issue);
                                        item.chooseItemList = saved.chooseItemList;
                                        item.chooseItemList1 = saved.chooseItemList1;
                                        item.chooseItemList2 = saved.chooseItemList2;
                                        item.chooseItemList3 = saved.chooseItemList3;
                                        item.chooseItemList4 = saved.chooseItemList4;
                                        item.chooseItemList5 = saved.chooseItemList5;
                                        item.isdan = saved.isdan;
                                        item.hhtzChoose = saved.hhtzChoose;
                                    }
                                }
                            }

                            if (this.activity.leagues != null && this.activity.leagues.size() > 0) {
                                for (LeagueModel league : this.activity.leagues) {
                                    // Leagues are matched by name, and a saved league hands its
                                    // isSelected value to the new league entry.
                                    if (this.activity.leagueMap.containsKey(league.leagueName)) {
                                        league.isSelected = this.activity.leagueMap.get(league.leagueName).isSelected;
                                    }
                                }
                            }

                            // selectedCountText is shown only when matchItems is null or empty.
                            if (this.activity.matchItems != null && this.activity.matchItems.size() != 0) {
                                this.activity.selectedCountText.setVisibility(View.GONE);
                            } else {
                                this.activity.selectedCountText.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        AppUtils.showCenterToast(this.activity.context, this.activity.currentGameData.msg);
                    }
                }
            }
        } catch (Exception e) {
            Log.e("iws", "GetGame e:" + e);
        }
    }
}
