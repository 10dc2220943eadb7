/*
 * Builds a fresh parameter map on each get call and posts it to ApiUrls.getPushBindingUrl through
 * the shared HttpClientHelper, returning what post gives back.
 */
package com.brarevio.lottery.uitl;

import android.content.Context;

import com.brarevio.lottery.callback.ResultSupplier;

import java.util.HashMap;

/**
 * Binds the push client id to the session; the reply's model lists the push tags
 * (see PushTagCallback).
 */
final class PushClientIdRequest implements ResultSupplier {
    private final String clientId;
    private final Context context;

    PushClientIdRequest(String clientId, Context context) {
        this.clientId = clientId;
        this.context = context;
    }

    @Override
    public final Object get() {
        HashMap<String, String> params = new HashMap<String, String>();
        // A null id is sent as an empty string, so the clientid key is always present.
        params.put("clientid", clientId == null ? "" : clientId);
        return HttpClientHelper.getInstance(context).post(ApiUrls.getPushBindingUrl(), params);
    }
}
