/*
 * Handles a JSON response string: Gson parses it into a BaseDataModel of String arrays using
 * TagListTypeToken, any addition block is stored through AppUtils as session and addition info,
 * and on status 0 each model string becomes a Tag registered with PushManager for the held
 * context. Parsing and tagging run in one try block.
 */
package com.brarevio.lottery.uitl;

import android.content.Context;
import android.util.Log;

import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.BaseDataModel;
import com.google.gson.GsonBuilder;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.Tag;

final class PushTagCallback implements ResultCallback {
    private final Context context;

    PushTagCallback(Context context) {
        this.context = context;
    }

    @Override
    public final void onResult(Object pCallbackValue) {
        // 强制转换为String
        String resultJsonStr = (String) pCallbackValue;
        Log.v("Push","PushBinding pCallbackValue = " + resultJsonStr);

        try{
            BaseDataModel<String[]> resultEntity  = new BaseDataModel<String[]>();
            // Gson returns null for empty input, which the null check below covers; malformed JSON
            // throws and is caught at the end.
            resultEntity= new GsonBuilder().disableHtmlEscaping().create().fromJson(resultJsonStr, new TagListTypeToken(this).getType());

            if (resultEntity != null){

                // The addition is saved before the status check, so token, money and points are
                // stored even when status is nonzero.
                if(resultEntity.addition!=null){
                    AppUtils.saveSession(resultEntity.addition.token, resultEntity.addition.money, resultEntity.addition.points);
                    AppUtils.setAdditionInfo(resultEntity.addition);
                }

                if (resultEntity.status == 0) {

                    // With status 0 and a null model this throws NullPointerException, which is
                    // caught below so no tags are set; an empty array sends an empty tag list.
                    Tag[] tagParam = new Tag[resultEntity.model.length];
                    for (int i = 0; i < resultEntity.model.length; ++i) {
                        Tag t = new Tag();
                        t.setName(resultEntity.model[i]);
                        tagParam[i] = t;
                    }
                    PushManager.getInstance().setTag(context, tagParam);
                }

            }
        }catch (Exception e) {
            // Failures are only printed; the callback returns normally and nothing is retried.
            e.printStackTrace();
        }
    }
}
