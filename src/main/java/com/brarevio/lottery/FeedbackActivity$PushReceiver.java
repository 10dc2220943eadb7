/*
 * Delivers pushed customer-service replies into an open FeedbackActivity: when the broadcast's
 * "action" extra matches, it appends the pushed title and content as a chat message, refreshes the
 * adapter and scrolls the list to the newest entry.
 */
package com.brarevio.lottery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

//接受消息的广播接收者
public class FeedbackActivity$PushReceiver extends BroadcastReceiver {
	
	final FeedbackActivity activity;
	
	public FeedbackActivity$PushReceiver(FeedbackActivity activity){
		this.activity = activity;
	}
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getStringExtra("action");
        if(action!= null)
        {
        	// Matching is done on the "action" extra, not on the intent's own action. Any failure
        	// while reading extras or updating the list is caught and only logged.
        	if(action.equals("actionpushinfofeedback")){
        		try {
                    //收到推送消息，显示消息并刷新
                    Bundle b = intent.getExtras();
                    String title = b.getString("title");
                    String content = b.getString("content");

                    activity.messages.add(FeedbackActivity.buildPushMessage(title, content));
                    activity.chatAdapter.notifyDataSetChanged();
                    activity.messageList.setSelection(activity.messages.size());
                } catch (Exception e) {
                    e.printStackTrace();
                }
        	}
        }

    }
}
