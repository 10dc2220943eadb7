/*
 * When get is called, posts the held parameter map to ApiUrls.getGetUserDetailUrl through the
 * shared HttpClientHelper and returns what post gives back. The map is kept by reference, not
 * copied.
 */
package com.brarevio.lottery.uitl;

import android.content.Context;

import com.brarevio.lottery.callback.ResultSupplier;

import java.util.HashMap;

/**
 * Asks for the user detail, whose addition carries the current balance.
 */
final class ProgressFetchRequest implements ResultSupplier {
    private final Context context;
    private final HashMap<String, String> params;

    ProgressFetchRequest(Context context, HashMap<String, String> params) {
        this.context = context;
        this.params = params;
    }

    @Override
    public final Object get() {
        return HttpClientHelper.getInstance(context).post(ApiUrls.getGetUserDetailUrl(), params);
    }
}
