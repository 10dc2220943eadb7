/*
 * When get is called, posts the held parameter map to ApiUrls.getLoginUrl through the shared
 * HttpClientHelper and returns what post gives back.
 */
package com.brarevio.lottery.uitl;

import android.content.Context;

import com.brarevio.lottery.callback.ResultSupplier;

import java.util.HashMap;

/**
 * Posts the cached account (user, password) to the login URL.
 */
final class AutoLoginRequest implements ResultSupplier {
    private final Context context;
    private final HashMap<String, String> params;

    AutoLoginRequest(Context context, HashMap<String, String> params) {
        this.context = context;
        // The map is kept by reference, so changes the caller makes before get runs are sent.
        this.params = params;
    }

    @Override
    public final Object get() {
        return HttpClientHelper.getInstance(context).post(ApiUrls.getLoginUrl(), params);
    }
}
