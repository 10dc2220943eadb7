/*
 * Opens HemaiDetailActivity for a tapped coop hall row, passing the item's id in a bundle under
 * the key "id".
 */
package com.brarevio.lottery.view;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.brarevio.lottery.HemaiDetailActivity;
import com.brarevio.lottery.model.HemaiCoophallItemModel;
import com.brarevio.lottery.uitl.AppUtils;

final class HemaiListItemClickListener2 implements AdapterView.OnItemClickListener {
    HemaiListItemClickListener2(HemaiListView hemaiList)
    {
        this.hemaiList = hemaiList;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        try {
            Bundle bunble = new Bundle();
            // The list position is one ahead of the index into hemaiItems, so the row at position
            // 3 opens hemaiItems.get(2); an index out of range throws and is only logged.
            bunble.putString("id", hemaiList.hemaiItems.get(position - 1).id);
            AppUtils.startActivity(hemaiList.context, HemaiDetailActivity.class, bunble);
        } catch (Exception e) {
            Log.e("iws", "jump hemaiDetail e:" + e);
        }
    }

    final HemaiListView hemaiList;
}
