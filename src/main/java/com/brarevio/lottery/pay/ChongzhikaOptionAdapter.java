/*
 * Backs the ChongzhikaActivity denomination grid with an array of option strings and a parallel
 * array of selection flags. setOptions must run before setSelectedPosition or getView, because it
 * allocates the flags both of them index. It also sets selectedPosition to -1, so nothing is
 * highlighted. setSelectedPosition then marks exactly one flag and redraws. getView paints each
 * cell's text, color and background from that flag.
 */
package com.brarevio.lottery.pay;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brarevio.lottery.R;

public final class ChongzhikaOptionAdapter extends BaseAdapter {
    public String[] options;
    public boolean[] selected;
    public int selectedPosition;
    final ChongzhikaActivity activity;

    public ChongzhikaOptionAdapter(ChongzhikaActivity chongzhikaActivity) {
        this.activity = chongzhikaActivity;
    }

    public final int getSelectedPosition() {
        return this.selectedPosition;
    }

    /**
     * An index outside 0..length-1 leaves every flag false, yet selectedPosition still stores it.
     * Example: after three options are loaded, setSelectedPosition(1) gives the flags false, true,
     * false.
     */
    public final void setSelectedPosition(int i) {
        this.selectedPosition = i;
        for (int i2 = 0; i2 < this.selected.length; i2++) {
            if (i2 == i) {
                this.selected[i2] = true;
            } else {
                this.selected[i2] = false;
            }
        }
        notifyDataSetChanged();
    }

    // Replaces the options and clears the selection
    public final void setOptions(String[] strArr) {
        this.options = strArr;
        this.selected = new boolean[strArr.length];
        this.selectedPosition = -1;
        notifyDataSetChanged();
    }

    public final String getOption(int i) {
        return this.options[i];
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        // The count is 0 until the first setOptions, so the grid shows no cells before options
        // arrive.
        return this.options != null ? this.options.length : 0;
    }

    @Override // android.widget.Adapter
    public final Object getItem(int i) {
        return this.options[i];
    }

    @Override // android.widget.Adapter
    public final long getItemId(int i) {
        // Every item reports id 0, so click handling must use the position, not the id.
        return 0;
    }

    @Override // android.widget.Adapter
    public final View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = View.inflate(this.activity.context, R.layout.chongzhika_options_layout, null);
        }
        TextView textView = (TextView) view.findViewById(R.id.text);
        textView.setText(this.options[i]);
        if (this.selected[i]) {
            textView.setTextColor(-2995190);
            textView.setBackgroundResource(R.drawable.option_selected);
        } else {
            textView.setTextColor(-12566207);
            textView.setBackgroundResource(R.drawable.option_normal);
        }
        return view;
    }
}
