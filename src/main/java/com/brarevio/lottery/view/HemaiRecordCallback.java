/*
 * Handles one order list reply for RecordListViewForHemai. It stops the footer spinner, the
 * progress dialog and the refresh indicator, then parses the JSON into the view's result. After
 * that it saves session data, advances the paging fields, appends rows and shows the empty text
 * when no rows exist. It only appends to items and never clears them.
 */
package com.brarevio.lottery.view;

import android.util.Log;
import android.view.View;

import com.brarevio.lottery.R;
import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.OrderListModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.google.gson.JsonSyntaxException;

final class HemaiRecordCallback  implements ResultCallback {
        HemaiRecordCallback(RecordListViewForHemai hemaiview, int page)
        {
            hemaiView = hemaiview;
            pageIndex = page;
        }

        @Override
        public final void onResult(Object param) {
            String rs = (String) param;
            // These UI resets run before parsing, so they happen even for empty or malformed
            // replies.
            hemaiView.loadMoreView.setLoading(false);
            ProgressDialogUtil.dismissProgress(hemaiView.progressDialog);
            hemaiView.listView.onRefreshComplete();

            try {
                if (rs.equals("")) {
                    AppUtils.showCenterToast(hemaiView.context, hemaiView.context.getResources().getString(R.string.loaderror));
                } else {
                    Log.e("iws", "rs length:" + rs.length());

                    try {
                        // A syntax error is only logged and result keeps its earlier value; a null
                        // parse is caught just below.
                        hemaiView.result = (BaseDataModel) hemaiView.gson.fromJson(rs, new HemaiRecordTypeToken(this).getType());
                    } catch (JsonSyntaxException e) {
                        Log.e("iws", "RecordListViewForHemai json转换错误 e:" + e);
                    }

                    if (hemaiView.result == null) {
                        AppUtils.showCenterToast(hemaiView.context, "获取合买记录异常");
                        // Returning early leaves the empty text as it was.
                        return;
                    }

                    if (hemaiView.result.addition != null) {
                        AppUtils.saveSession(hemaiView.result.addition.token, hemaiView.result.addition.money, hemaiView.result.addition.points);
                        // The session is saved before the "update_userinfo" message is sent.
                        AppUtils.sendMsgBroadcast(hemaiView.context, "update_userinfo");
                    }

                    if (hemaiView.result.status == 0) {
                        hemaiView.pageNumber = hemaiView.result.model.pn;
                        // A positive l means another page exists. For example, pn 1 with l 4 sets
                        // pageStart to 2 and shows the footer.
                        if (hemaiView.result.model.l > 0) {
                            hemaiView.pageStart = hemaiView.result.model.pn + 1;
                            hemaiView.loadMoreView.toggleVisible(true);

                            // The footer is attached only for the first page so later pages don't
                            // attach it again; when l is 0 it is hidden but stays attached.
                            if (pageIndex == 1) {
                                hemaiView.listView.addFooterView(hemaiView.loadMoreView);
                            }
                        } else {
                            hemaiView.loadMoreView.toggleVisible(false);
                        }

                        if (hemaiView.result.model.data != null) {
                            hemaiView.items.addAll(hemaiView.result.model.data);
                            hemaiView.adapter.notifyDataSetChanged();
                        }
                    } else {
                        AppUtils.showCenterToast(hemaiView.context, hemaiView.result.msg);
                    }
                }

                // Also runs after an empty reply or a non-zero status, so the empty text follows
                // whatever items already holds.
                if (hemaiView.items.size() == 0) {
                    hemaiView.emptyView.setVisibility(View.VISIBLE);
                } else {
                    hemaiView.emptyView.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                Log.e("iws", "RecordListViewForHemai e:" + e);
            }
        }

        final RecordListViewForHemai hemaiView;
        private final int pageIndex;
    }
