/*
 * Turns the same-history odds response text into screen content for SameHistroyJlOddsActivity. It
 * first stops the refresh header and the progress dialog. It then parses the JSON with the
 * activity's Gson into activity.dataModel and saves any session data it carries. On status 0 it
 * writes an HTML summary into headerText and fills detailList with a SameHistroyOddsTypedAdapter.
 * activity.flag chooses the summary wording and is also handed to that adapter. A blank body, a
 * null model and a non-zero status each end in a toast instead.
 */
package com.brarevio.lottery.jcanalysis;

import android.text.Html;
import android.util.Log;
import android.view.View;

import com.brarevio.lottery.R;
import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.TextUtil;
import com.brarevio.lottery.view.ProgressDialogUtil;
import com.google.gson.JsonSyntaxException;

import java.text.DecimalFormat;

final class OddsResponseHandler implements ResultCallback {

    final SameHistroyJlOddsActivity activity;

    OddsResponseHandler(SameHistroyJlOddsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object aObj) {
        String jsonString = (String) aObj;
        
        // Both indicators are stopped before any check, so each early return below still leaves
        // them closed.
        activity.refreshView.onHeaderRefreshComplete();
        
		ProgressDialogUtil.dismissProgress(activity.pgView);
		try {
			// On a blank body the method shows the network error toast and returns, leaving
			// dataModel and the list unchanged.
			if(TextUtil.isBlank(jsonString))
            {
            	AppUtils.showCenterToast(activity.context, activity.context.getResources().getString(R.string.network_requesterror));
    			return;
            }
			
		    try
	        {
	        	// OddsResponseType gives Gson the full generic type
	        	// BaseDataModel<SameHistroyOddsModel>, which a plain class literal could not
	        	// express.
	        	activity.dataModel = activity.gson.fromJson(jsonString, new OddsResponseType().getType());
	        }
	        catch(JsonSyntaxException ex)
	        {
	        	Log.e("iws", "HuodongActivity json转换错误 e: " + ex);
		    }
	        
		    if(activity.dataModel == null) {
		      	AppUtils.showCenterToast(activity.context, activity.getResources().getString(R.string.server_no_response));
		        return;
			}
        
			// The token, money and points in addition are saved whenever addition is present,
			// whatever the status turns out to be.
			if(activity.dataModel != null && activity.dataModel.addition != null)
			{
				AppUtils.saveSession(activity.dataModel.addition.token, activity.dataModel.addition.money, activity.dataModel.addition.points);
			}
		    // Status 0 is the only path that updates the header and list. Any other status shows
		    // the server's msg as a toast.
		    if(activity.dataModel.status == 0) {
		    	    String str;
                    // flag picks the wording: 1 reports home wins and losses, 2 reports handicap
                    // wins and losses, and any other value reports over and under counts. The
                    // percentage arithmetic is the same in all three branches.
                    if(activity.flag == 1)
                    {
    					DecimalFormat df = new DecimalFormat("0.00");
		    	    	float winPercent = 0.0f;
		    	    	float losePercent = 0.0f;
		    	    	// A TotalCount of 0 leaves both percentages at 0 instead of a NaN or
		    	    	// infinite float. The float cast prevents integer division. For example,
		    	    	// Win 3, Lose 5 and TotalCount 8 give 37.5 and 62.5, which "0.00" prints
		    	    	// as 37.50 and 62.50.
		    	    	if(activity.dataModel.model.TotalCount != 0)
		    	    	{
		    	    		winPercent = ((float)activity.dataModel.model.Win / activity.dataModel.model.TotalCount) * 100;
		    	    		losePercent = ((float)activity.dataModel.model.Lose / activity.dataModel.model.TotalCount) * 100;
		    	    	}
		    	    	// Counts and percentages are wrapped in one font color and the labels in
		    	    	// another. Html.fromHtml renders the result into headerText below.
		    	    	str = "<font color=\"#404141\">共有</font>"  
		                                +"<font color=\"#d24c0a\">" + activity.dataModel.model.TotalCount + "</font>"  
		                                +"<font color=\"#404141\">场比赛初盘赔率相同，主队</font>"  
		                                +"<font color=\"#d24c0a\">" + activity.dataModel.model.Win + "</font>"  
		                                +"<font color=\"#404141\">胜</font>"  
		                                +"<font color=\"#d24c0a\">" + activity.dataModel.model.Lose + "</font>"  
		                                +"<font color=\"#404141\">负,</font>"
		                                +"<font color=\"#404141\">胜比例</font>"  
		                                +"<font color=\"#d24c0a\">" + df.format(winPercent) + "</font>"  
		                                +"<font color=\"#404141\">%,负比例</font>"  
		                                +"<font color=\"#d24c0a\">" + df.format(losePercent) + "</font>"  
		                                +"<font color=\"#404141\">%</font>";  
                    }else if(activity.flag == 2)
                    {
	    				DecimalFormat df = new DecimalFormat("0.00");
		    	    	float winPercent = 0.0f;
		    	    	float losePercent = 0.0f;
		    	    	if(activity.dataModel.model.TotalCount != 0)
		    	    	{
		    	    		winPercent = ((float)activity.dataModel.model.Win / activity.dataModel.model.TotalCount) * 100;
		    	    		losePercent = ((float)activity.dataModel.model.Lose / activity.dataModel.model.TotalCount) * 100;
		    	    	}
		    	    	// Same counts and percentages as flag 1, but the labels describe handicap
		    	    	// wins and losses.
		    	    	str = "<font color=\"#404141\">共有</font>"  
		                                +"<font color=\"#d24c0a\">" + activity.dataModel.model.TotalCount + "</font>"  
		                                +"<font color=\"#404141\">场比赛初盘赔率相同，主队</font>"  
		                                +"<font color=\"#d24c0a\">" + activity.dataModel.model.Win + "</font>"  
		                                +"<font color=\"#404141\">赢盘</font>"  
		                                +"<font color=\"#d24c0a\">" + activity.dataModel.model.Lose + "</font>"  
		                                +"<font color=\"#404141\">输盘,</font>"
		                                +"<font color=\"#404141\">赢盘比例</font>"  
		                                +"<font color=\"#d24c0a\">" + df.format(winPercent) + "</font>"  
		                                +"<font color=\"#404141\">%,输盘比例</font>"  
		                                +"<font color=\"#d24c0a\">" + df.format(losePercent) + "</font>"  
		                                +"<font color=\"#404141\">%</font>";
                    }
                    else
                    {
						DecimalFormat df = new DecimalFormat("0.00");
		    	    	float winPercent = 0.0f;
		    	    	float losePercent = 0.0f;
		    	    	if(activity.dataModel.model.TotalCount != 0)
		    	    	{
		    	    		winPercent = ((float)activity.dataModel.model.Win / activity.dataModel.model.TotalCount) * 100;
		    	    		losePercent = ((float)activity.dataModel.model.Lose / activity.dataModel.model.TotalCount) * 100;
		    	    	}
		    	    	// Same figures again, with Win read as the over count and Lose as the
		    	    	// under count.
		    	    	str = "<font color=\"#404141\">共有</font>"  
		                                +"<font color=\"#d24c0a\">" + activity.dataModel.model.TotalCount + "</font>"  
		                                +"<font color=\"#404141\">场比赛初盘赔率相同，大分</font>"  
		                                +"<font color=\"#d24c0a\">" + activity.dataModel.model.Win + "</font>"  
		                                +"<font color=\"#404141\">场，小分</font>"  
		                                +"<font color=\"#d24c0a\">" + activity.dataModel.model.Lose + "</font>"  
		                                +"<font color=\"#404141\">场，</font>"
		                                +"<font color=\"#404141\">大分比例</font>"  
		                                +"<font color=\"#d24c0a\">" + df.format(winPercent) + "</font>"  
		                                +"<font color=\"#404141\">%,小分比例</font>"  
		                                +"<font color=\"#d24c0a\">" + df.format(losePercent) + "</font>"  
		                                +"<font color=\"#404141\">%</font>";
                    }
		        	
		        
				activity.headerText.setText(Html.fromHtml(str)); 	
		        	
                    // A non-empty OddsInfos gets a fresh adapter built with flag; null or empty
                    // goes to the else branch.
                    if(activity.dataModel.model.OddsInfos != null && activity.dataModel.model.OddsInfos.size() > 0)
		            {
		            	SameHistroyOddsTypedAdapter sameHistroyOddsAdapter = new SameHistroyOddsTypedAdapter(activity, activity.flag, activity.dataModel.model.OddsInfos);
		                activity.detailList.setAdapter(sameHistroyOddsAdapter);
		            }   
                    else
		            {
                    	// Removing the adapter clears rows from any earlier load, so they don't
                    	// remain beside the hint view.
                    	activity.detailList.setAdapter(null);
		            	activity.hintView.setVisibility(View.VISIBLE);
		            }
	                
	             
	              
	            } 
		    else {
		        	AppUtils.showCenterToast(activity.context, activity.dataModel.msg); 
		               
		       }
		}catch (Exception e) {
        	   	// Any other exception in this block, such as a missing model, is logged here and
        	   	// goes no further.
        	   	Log.e("iws", "HuodongActivity loadData e:" + e);
            }
		}
}
