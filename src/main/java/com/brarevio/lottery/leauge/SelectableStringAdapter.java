/*
 * List adapter that shows strings in one row layout and colors the row at selectedIndex
 * differently from the rest. setItems and setSelectedIndex change state and then call
 * notifyDataSetChanged so attached lists redraw, and getView recolors each row on every bind.
 */
package com.brarevio.lottery.leauge;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brarevio.lottery.adapter.ViewFinder;

import java.util.ArrayList;

public final class SelectableStringAdapter extends BaseAdapter
{

    public SelectableStringAdapter(Context ctx)
    {
        items = new ArrayList<String>();
        // -1 matches no row, so nothing is highlighted until an index is set.
        selectedIndex = -1;
        selectedColor = 0;
        normalColor = 0;
        context = ctx;
        inflater = LayoutInflater.from(ctx);
        selectedColor = ctx.getResources().getColor(0x7f060047);
        normalColor = ctx.getResources().getColor(0x7f060048);
    }

    public final void setSelectedIndex(int i)
    {
        selectedIndex = i;
        notifyDataSetChanged();
    }

    public final void setItems(ArrayList<String> arraylist, int i)
    {
        items.clear();
        // Elements are copied into the adapter's own list, so later changes to the caller's list
        // are not seen here.
        items.addAll(arraylist);
        selectedIndex = i;
        notifyDataSetChanged();
    }

    @Override
    public final int getCount()
    {
        return items.size();
    }

    @Override
    public final Object getItem(int i)
    {
        return items.get(i);
    }

    @Override
    public final long getItemId(int i)
    {
        return (long)i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        ViewFinder viewfinder;
        // New rows get a ViewFinder stored in their tag; recycled rows reuse it instead of
        // searching their views again.
        if (view == null)
        {
            view = inflater.inflate(0x7f030059, null);
            viewfinder = new ViewFinder(view);
            view.setTag(viewfinder);
        } else
        {
            viewfinder = (ViewFinder)view.getTag();
        }
        TextView textview = (TextView)viewfinder.findView(0x7f070344);
        textview.setText((CharSequence)items.get(i));
        // The color is set on each bind because a recycled row may still carry the selected color
        // from its previous position.
        textview.setTextColor(selectedIndex != i ? normalColor : selectedColor);
        return view;
    }

    private Context context;
    private LayoutInflater inflater;
    private ArrayList<String> items;
    private int normalColor;
    private int selectedColor;
    private int selectedIndex;
}
