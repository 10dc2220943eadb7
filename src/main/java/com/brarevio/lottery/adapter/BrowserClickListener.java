/*
 * Opens BrowserActivity on the help detail page. The URL is ApiUrls.helpDetailPageUrl passed
 * through AppUtils.appendUrlParams and sent under the bundle key "url". The context comes from the
 * adapter's package-private field.
 */
package com.brarevio.lottery.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.brarevio.lottery.BrowserActivity;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.AppUtils;

final class BrowserClickListener implements View.OnClickListener {
	final CoophallAdapter adapter;

	BrowserClickListener(CoophallAdapter coophallAdapter) {
		this.adapter = coophallAdapter;
	}

	public final void onClick(View view) {
		Bundle bundle = new Bundle();
		bundle.putString("url",
				AppUtils.appendUrlParams(ApiUrls.helpDetailPageUrl));
		AppUtils.startActivity(this.adapter.context,
				BrowserActivity.class, bundle);
	}
}
