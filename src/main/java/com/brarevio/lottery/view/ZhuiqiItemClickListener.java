/*
 * Opens ZhuiqiDetailActivity for a tapped record and passes the record's id in a bundle; any
 * failure is logged and the tap is dropped.
 */
package com.brarevio.lottery.view;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.brarevio.lottery.ZhuiqiDetailActivity;
import com.brarevio.lottery.uitl.AppUtils;

final class ZhuiqiItemClickListener implements AdapterView.OnItemClickListener
{
	final RecordListViewForZhuiqi owner;

	ZhuiqiItemClickListener(RecordListViewForZhuiqi rlv)
	{
		owner = rlv;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		try
		{
			Bundle bundle = new Bundle();
			// The list position is shifted down by one to index items; position 0 gives index -1,
			// which throws and is caught below.
			bundle.putString("id", owner.items.get(position - 1).id);
			AppUtils.startActivity(owner.context, ZhuiqiDetailActivity.class, bundle);
		}
		catch (Exception e)
		{
			Log.e("iws", "RecordListForZhuiqi onItemClick");
		}
	}
}
