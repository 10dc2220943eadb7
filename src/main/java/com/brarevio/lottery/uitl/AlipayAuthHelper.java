/*
 * Starts the Alipay SDK authorization flow; the given Context is cast to Activity before
 * AlipaySDK.auth is called, so it must be one.
 */
package com.brarevio.lottery.uitl;

import android.app.Activity;
import android.content.Context;

import com.alipay.sdk.auth.APAuthInfo;
import com.alipay.sdk.auth.AlipaySDK;

public final class AlipayAuthHelper {
	
	public static void alipayAuth(Context context){
		 // 构造authInfo对象
    	 APAuthInfo authInfo = new APAuthInfo("YOUR_APP_ID", "WAP_FAST_LOGIN", "authresult://com.ali.auth.callback:80", "YOUR_PARTNER_ID");
    	 // 执行授权流程
    	 AlipaySDK.auth((Activity) context, authInfo);
	}

}
