/*
 * Handles the reply to a text feedback submission and parses it with SubmitResultTypeToken. Status
 * 502 hides the keyboard and shows the server message. Any other status saves session values from
 * the last pageData, clears the input box, appends the sent text and then one automatic service
 * reply, refreshes the adapter and scrolls to the end. Unlike the image callback, it dismisses no
 * progress dialog.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.uitl.AppUtils;

import com.google.gson.JsonParseException;

import java.util.Calendar;

final class FeedbackSubmitCallback implements ResultCallback {
    final FeedbackActivity activity;

    FeedbackSubmitCallback(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        // The cast assumes a non-null String, because equals is called on it next.
        String json = (String) result;

        if (json.equals("")) {
            AppUtils.showCenterToast(activity.context,
                    activity.context.getResources().getString(R.string.network_no_reply));
        } else {
            BaseDataModel model = new BaseDataModel();
            // A body that cannot be parsed leaves model null and appends nothing.
            try {
                model = (BaseDataModel) activity.gson.fromJson(json,
                        new SubmitResultTypeToken(this).getType());
            } catch (JsonParseException e) {
                model = null;
            }

            if (model != null) {
                if (model.status == 502) {
                    AppUtils.hideKeyboard(activity.context);
                    AppUtils.showCenterToast(activity.context, model.msg);
                } else {
                    // Session values come from the last message-list pageData, not from this
                    // reply. The two null checks cover a list that has not loaded and a page that
                    // carried no addition.
                    if (activity.pageData != null && activity.pageData.addition != null) {
                        AppUtils.saveSession(activity.pageData.addition.token,
                                activity.pageData.addition.money,
                                activity.pageData.addition.points);
                        AppUtils.setAdditionInfo(activity.pageData.addition);
                    }

                    // The user's message is taken from activity.inputText, not from the box
                    // contents, so inputText must still hold the submitted text when the next
                    // statement runs.
                    activity.inputEdit.setText("");
                    // The flag passed here is true, while the automatic replies below pass false.
                    activity.messages.add(FeedbackActivity
                            .buildServiceMessage(activity.inputText, true));
                    // A non-empty token selects a reply by hour. An empty one selects the
                    // prompt to log in or send a phone number.
                    String test = CbbApplication.token;
                    if (!test.equals("")) {
                        int hour = Calendar.getInstance().get(
                                Calendar.HOUR_OF_DAY);
                        // Hours 0 to 8 get the working-hours notice. For example, at 23:10 the
                        // hour is 23, so the submitted reply is added instead.
                        if (hour <= 8)
                            activity.messages
                                    .add(FeedbackActivity
                                            .buildServiceMessage(
                                                    "尊敬的用户您好！我们工作时间周一至周日9:00-24:00，非工作时间可以先提交问题，我们会在上班第一时间回复您，谢谢！",
                                                    false));
                        else
                            activity.messages
                                    .add(FeedbackActivity
                                            .buildServiceMessage(
                                                    "您的问题已提交，我们会尽快回复你，请稍后再刷新页面，谢谢！",
                                                    false));
                    } else {
                        activity.messages
                                .add(FeedbackActivity
                                        .buildServiceMessage(
                                                "尊敬的用户您好！因你未登录我们无法与你联系，请登录或发送手机号码和问题我们会尽快与你联系谢谢！",
                                                false));
                    }
                    // The adapter is notified once after both messages are added, then the list
                    // scrolls to messages.size() to show the newest entry.
                    activity.chatAdapter.notifyDataSetChanged();
                    activity.messageList.setSelection(activity.messages.size());
                    AppUtils.hideKeyboard(activity.context);
                }
            }
        }
    }
}
