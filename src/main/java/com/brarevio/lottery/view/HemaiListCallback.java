/*
 * Handles the reply to one coop hall page request started by HemaiListView.loadPage. It parses the
 * JSON into the view's listData and saves any session data. It then updates the paging fields and
 * the load-more footer, appends the page's items and finally switches between the empty text and
 * the list. All state it touches lives in the view's package-private fields.
 */
package com.brarevio.lottery.view;

import android.util.Log;
import android.view.View;

import com.brarevio.lottery.R;
import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.HemaiCoophallListModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.google.gson.JsonSyntaxException;

final class HemaiListCallback implements ResultCallback {
    HemaiListCallback(HemaiListView hemaiList1, int page)
    {
        hemaiList = hemaiList1;
        pageIndex = page;
    }

    @Override
    public final void onResult(Object rs)
    {
        String strResult = (String)rs;
        if(hemaiList.listener != null)
        {
            // The listener is told before any parsing, so it fires even for an empty or malformed
            // reply.
            hemaiList.listener.onStart();
        }
        try {
			hemaiList.loadMoreView.setLoading(false);
			// Page 1 is a fresh load, so earlier items are dropped; later pages append to what is
			// already shown.
			if(pageIndex == 1 && hemaiList.hemaiItems != null) {
			    hemaiList.hemaiItems.clear();
			}
			if (strResult.equals("")) {
			    AppUtils.showCenterToast(hemaiList.context, hemaiList.context.getResources().getString(R.string.loaderror));
			} else {
                try {
		            // A syntax error is only logged and listData is left as it was; a parse that
		            // yields null is caught by the check below.
		            hemaiList.listData = (BaseDataModel<HemaiCoophallListModel>)hemaiList.gson.fromJson(strResult, new HemaiListTypeToken(this).getType());
		        } catch (JsonSyntaxException e) {
		            Log.e("iws", "HemaiListView json转换错误 e:" + e);
		        }

                if (hemaiList.listData == null) {
                    AppUtils.showCenterToast(hemaiList.context, "获取合买列表异常");
                    // Returning here skips the empty-view switch at the end.
                    return;
                } else {
		            if(hemaiList.listData.addition != null) {
                        // Session data in the reply is saved whatever the status turns out to be.
                        AppUtils.saveSession(hemaiList.listData.addition.token, hemaiList.listData.addition.money, hemaiList.listData.addition.points);
                    }

		            if(hemaiList.listData.status == 0) {
			    		hemaiList.lastPageNumber = hemaiList.listData.model.pn;
                        // A positive l means more pages follow. For example, pn 2 with l 5 sets
                        // nextPageNumber to 3 and hasMore to true, while l 0 leaves nextPageNumber
                        // unchanged and clears hasMore.
                        if(hemaiList.listData.model.l > 0) {
			    		    hemaiList.nextPageNumber = hemaiList.listData.model.pn + 1;
			    		    hemaiList.loadMoreView.toggleVisible(true);
			    		    hemaiList.hasMore = true;
                        } else {
			    	        // The footer stays visible in both branches; only hasMore decides
			    	        // whether tapping it loads another page.
			    	        hemaiList.loadMoreView.toggleVisible(true);
			    	        hemaiList.hasMore = false;
                        }

                        hemaiList.loadMoreView.showMessage("没有更多了", hemaiList.listData.model.l > 0);
                        if(hemaiList.listData.model.list != null) {
	                        hemaiList.hemaiItems.addAll(hemaiList.listData.model.list);
                            hemaiList.hemaiAdapter.notifyDataSetChanged();
                        }

                        // The footer is attached only once the list has items, and the footer
                        // count check keeps it from being added twice.
                        if(hemaiList.hemaiItems.size() > 0 && hemaiList.listView.getFooterViewsCount() == 0) {
                            hemaiList.listView.addFooterView(hemaiList.loadMoreView);
                        }
                        hemaiList.lastUpdateTime = System.currentTimeMillis();
                    }else {
                        AppUtils.showCenterToast(hemaiList.context, hemaiList.listData.msg);
                    }
                }
			}

            // Also reached after an empty reply or a non-zero status, so the visibility follows
            // whatever hemaiItems holds at that point.
            if (hemaiList.hemaiItems != null && hemaiList.hemaiItems.size() > 0) {
                hemaiList.emptyView.setVisibility(View.GONE);
                hemaiList.listView.setVisibility(View.VISIBLE);
            } else {
               hemaiList.emptyView.setVisibility(View.VISIBLE);
               hemaiList.listView.setVisibility(View.GONE);
            }
		} catch (Exception e) {
            Log.e("iws", "HemaiListView e:" + e);
		}
    }

    final HemaiListView hemaiList;
    private final int pageIndex;
    
}
