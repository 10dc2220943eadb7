/*
 * Renders each PlayCodeModel as a centred TextView, reusing convertView only when it is a
 * TextView. The text is playName, and isSelected picks between two colour pairs. The list is held
 * by reference, so after changing it or a model's isSelected, the caller must call
 * notifyDataSetChanged to redraw.
 */
package com.brarevio.lottery.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brarevio.lottery.model.PlayCodeModel;

import java.util.ArrayList;

/**
 * 选码格子: one cell a play code, the selected ones in red.
 */
public class ColorPlaycodeGvAdapter extends BaseAdapter {
	private Context context;
	ArrayList<PlayCodeModel> playCodes;

	public ColorPlaycodeGvAdapter(Context context, ArrayList<PlayCodeModel> playCodes) {
		this.context = context;
		this.playCodes = playCodes;
	}

	@Override
	public int getCount() {
		return playCodes.size();
	}

	@Override
	public Object getItem(int position) {
		return playCodes.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
		PlayCodeModel model = playCodes.get(position);
		cell.setGravity(Gravity.CENTER);
		// Padding is in raw pixels, not dp, so cell height varies with screen density.
		cell.setPadding(0, 12, 0, 12);
		cell.setText(model.playName);
		cell.setTextColor(model.isSelected ? Color.WHITE : 0xFF404141);
		cell.setBackgroundColor(model.isSelected ? 0xFFD24C0A : 0xFFF2F2F2);
		return cell;
	}
}
