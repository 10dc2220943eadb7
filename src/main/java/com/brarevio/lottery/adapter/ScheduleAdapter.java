/*
 * Binds match schedule items to schedule_item rows showing the match time, team logos and names,
 * and the full-time and half-time scores. Logos are loaded by afinal's FinalBitmap from each
 * item's hmp and gmp values. A click on a row is handed to ScheduleClickListener, which opens the
 * match analysis screen.
 */
package com.brarevio.lottery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.model.SclassScheduleListModel.SclassScheduleItemModel;
import com.brarevio.lottery.uitl.TextUtil;

import java.util.List;

import net.tsz.afinal.FinalBitmap;

public final class ScheduleAdapter extends BaseAdapter
{
    Context context;
    private FinalBitmap imageLoader;
    private List<SclassScheduleItemModel> schedules;
    private LayoutInflater inflater;
    
    public ScheduleAdapter(Context context, List<SclassScheduleItemModel> schedules)
    {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.schedules = schedules;
        // One loader is created per adapter from the given context and is shared by every row.
        this.imageLoader = FinalBitmap.create(context);
        this.imageLoader.a(R.drawable.ic_logo);
        this.imageLoader.b(R.drawable.ic_logo);
    }
    
    @Override
    public int getCount()
    {
        return schedules.size();
    }
    
    @Override
    public Object getItem(int position)
    {
        return schedules.get(position);
    }
    
    @Override
    public long getItemId(int position)
    {
        return position;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewFinder finder;
        if(convertView == null)
        {
            // Inflated with a null parent, so the layout root's own layout params are not applied.
            // The ViewFinder is stored in the tag for reuse.
            convertView = inflater.inflate(R.layout.schedule_item, null);
            finder = new ViewFinder(convertView);
            convertView.setTag(finder);
        }
        else
            finder = (ViewFinder)convertView.getTag();
        
        SclassScheduleItemModel schedule = schedules.get(position);
        TextView matchTimeTv = (TextView)finder.findView(R.id.matchtime_text);
        ImageView hmpImg = (ImageView)finder.findView(R.id.hmp_image);
        TextView homeNameTv = (TextView)finder.findView(R.id.home_name_text);
        TextView scoreTv = (TextView)finder.findView(R.id.score_text);
        TextView halfScoreTv = (TextView)finder.findView(R.id.half_score_text);
        ImageView gmpImg = (ImageView)finder.findView(R.id.gmp_image);
        TextView guestNameTv = (TextView)finder.findView(R.id.guest_name_text);
        
        // Needs at least 16 characters. The text from index 10 onward goes on the first line and
        // the first ten characters on the second, so a 16-character value gives 6 then 10
        // characters. Shorter or blank values show nothing.
        if(TextUtil.isNotBlank(schedule.matchtime) && schedule.matchtime.length() >= 16)
            matchTimeTv.setText(String.valueOf(schedule.matchtime.substring(10)) + "\n" + schedule.matchtime.substring(0, 10));
        else 
            matchTimeTv.setText("");
        
        // Reset to the placeholder before loading, so a recycled row does not keep the previous
        // match's logo until the new image is set.
        hmpImg.setImageResource(R.drawable.ic_logo);
        gmpImg.setImageResource(R.drawable.ic_logo);
        imageLoader.display(hmpImg, schedule.hmp);
        homeNameTv.setText(schedule.homename.trim());
        // A score of exactly "VS" is shown as is. Otherwise every "VS" becomes ":", so "2VS1"
        // shows "2:1".
        scoreTv.setText("VS".equals(schedule.score) ? schedule.score : schedule.score.replace("VS", ":"));
        // A half score of exactly "VS" shows a fixed label. Otherwise it is wrapped in parentheses
        // after a prefix, with "VS" turned into ":", so "1VS0" ends in "1:0)".
        halfScoreTv.setText("VS".equals(schedule.halfscore) ? "未开始" : "(半场 " + schedule.halfscore.replace("VS", ":") + ")");
        imageLoader.display(gmpImg, schedule.gmp);
        guestNameTv.setText(schedule.guestname.trim());
        
        // A new listener per bind ties the row to the item now shown in it.
        convertView.setOnClickListener(new ScheduleClickListener(this, schedule));
        return convertView;
    }
}
