package com.alipay.sdk.app;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the Alipay mobile SDK's payment call (com.alipay.sdk.app.PayTask), which no registry
 * serves. Only the members the app calls. No payment happens here: pay() answers unpaid
 * (resultStatus 6001, cancelled by the user) unless a test's own call to setTestResultStatus chose
 * another status, e.g. "9000" (paid). No Alipay account exists on the device.
 */
public class PayTask {
	private static volatile String testResultStatus;

	public PayTask(Activity activity) {
	}

	/** For tests only: the resultStatus later pay() calls answer ("9000" = paid); null = unpaid again. */
	public static void setTestResultStatus(String resultStatus) {
		testResultStatus = resultStatus;
	}

	/** Blocks like the SDK and answers in its "resultStatus={..};memo={..};result={..}" form. */
	public String pay(String orderInfo) {
		String status = testResultStatus;
		if (status == null) {
			Log.d("PayTask", "pay: unpaid (no payment service here)");
			return "resultStatus={6001};memo={用户中途取消};result={}";
		}
		String result = "9000".equals(status) ? orderInfo + "&success=\"true\"" : "";
		return "resultStatus={" + status + "};memo={};result={" + result + "}";
	}

	public boolean checkAccountIfExist() {
		return false;
	}
}
