/*
 * Handles taps on rows of RecordListViewForMainOrder. In edit mode a tap flips the row's delete
 * mark and redraws the list. Otherwise the row's type label picks HemaiDetailActivity,
 * ZhuiqiDetailActivity or OrderDetailActivity, and the row's id and unpaid flag are passed in a
 * bundle.
 */
package com.brarevio.lottery.view;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.brarevio.lottery.model.OrderItemModel;
import com.brarevio.lottery.uitl.AppUtils;

final class RecordListItemClickListener2 implements AdapterView.OnItemClickListener {
    RecordListItemClickListener2(RecordListViewForMainOrder recordList)
    {
        this.recordList = recordList;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View v, int position, long id)
    {
        try {
            // Position 1 maps to items.get(0); a bad index or a row with a null type throws and is
            // only logged.
            OrderItemModel item = recordList.items.get(position - 1);
            // editMode belongs to the view; this listener only reads it.
            if(recordList.editMode) {
               if (item.deleteChecked) {
                    item.deleteChecked = false;
               } else {
                    item.deleteChecked = true;
               }
               // Without this notification the row would keep showing its old mark.
               recordList.adapter.notifyDataSetChanged();
            } else {
               String type = item.type;
               if (type.equals("合买"))
               {
                   Bundle bunble = new Bundle();
                   bunble.putString("id", item.id);
                   // Only the coop detail launch also passes fuc as true.
                   bunble.putBoolean("fuc", true);
                   bunble.putBoolean("isUnpay", item.isUnpay);
                   AppUtils.startActivity(recordList.context, com.brarevio.lottery.HemaiDetailActivity.class, bunble);
               }
               else
               if (type.equals("追期"))
               {
                   Bundle bunble1 = new Bundle();
                   bunble1.putString("id", item.id);
                   bunble1.putBoolean("isUnpay", item.isUnpay);
                   AppUtils.startActivity(recordList.context, com.brarevio.lottery.ZhuiqiDetailActivity.class, bunble1);
               }
               else
               {
                   Bundle bunble2 = new Bundle();
                   bunble2.putString("id", item.id);
                   bunble2.putBoolean("isUnpay", item.isUnpay);
                   AppUtils.startActivity(recordList.context, com.brarevio.lottery.OrderDetailActivity.class, bunble2);
               }
            }

        } catch (Exception e) {
            Log.e("iws", "RecordList onItemClick");
        }

    }

    final RecordListViewForMainOrder recordList;
}
