/*
 * Opens a browser screen for one member on click. It builds the URL from ApiUrls.coopRecordPageUrl
 * through AppUtils.appendUrlParams, joins the member's mid with "&", which relies on the returned
 * URL already having a query string, and starts BrowserActivity from the adapter's context.
 */
package com.brarevio.lottery.adapter;

import android.os.Bundle;
import android.view.View;

import com.brarevio.lottery.BrowserActivity;
import com.brarevio.lottery.model.HemaiMemberModel;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.AppUtils;

final class MemberDetailClickListener implements View.OnClickListener
{
	final HemaiMemberAdapter adapter;

	private final HemaiMemberModel member;

	MemberDetailClickListener(HemaiMemberAdapter adapter, HemaiMemberModel member)
	{
		this.adapter = adapter;
		this.member = member;
	}

	public void onClick(View v)
	{
		Bundle bundle = new Bundle();
		bundle.putString("url", AppUtils.appendUrlParams(ApiUrls.coopRecordPageUrl) + "&mid=" + member.mid);
		AppUtils.startActivity(adapter.context, BrowserActivity.class, bundle);
	}
}
