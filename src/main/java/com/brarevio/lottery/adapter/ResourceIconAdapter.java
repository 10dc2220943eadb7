/*
 * ArrayAdapter over drawable resource names: getView shows in each row's iv_icon the drawable
 * whose name equals the item string, resolved in the app's own package on every bind.
 */
package com.brarevio.lottery.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.brarevio.lottery.R;

import java.util.List;

public final class ResourceIconAdapter extends ArrayAdapter<String> {
    public ResourceIconAdapter(Context context, List<String> datas) {
        super(context, 1, datas);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Only a missing convertView is inflated from item_icon; reused rows just get the new
        // image.
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_icon, null);
        }
        ((ImageView) convertView.findViewById(R.id.iv_icon)).setImageResource(getContext().getResources().getIdentifier(getItem(position), "drawable", getContext().getPackageName()));
        return convertView;
    }
}
