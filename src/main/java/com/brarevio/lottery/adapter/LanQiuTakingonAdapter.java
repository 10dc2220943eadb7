/*
 * Shows a list of matches, each with kick-off time, team names, team images, score and state.
 * getView reuses a ViewFinder stored in the row's tag. It turns matchtime's parenthesized
 * millisecond value into a formatted time using one shared Calendar. Team images load through
 * FinalBitmap after a placeholder is set. Each row gets a click listener bound to its model.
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
import com.brarevio.lottery.model.LanQiuTakingonModel;
import com.brarevio.lottery.uitl.TextUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import net.tsz.afinal.FinalBitmap;

public final class LanQiuTakingonAdapter extends BaseAdapter
{
    /**
     * Shared by all getView calls; its time is set again for every row before it is read.
     */
    private Calendar calendar;
    Context context;
    private LayoutInflater inflater;
    private FinalBitmap jdImageDownloader;
    /**
     * Overwritten for each row in getView; it holds either the formatted time or the raw matchtime
     * text.
     */
    String matchTimeText = "";
    private ArrayList<LanQiuTakingonModel> items;

    public LanQiuTakingonAdapter(Context context, ArrayList<LanQiuTakingonModel> items) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.jdImageDownloader = FinalBitmap.create(context);
        this.jdImageDownloader.b(R.drawable.no_teamimg);
        this.jdImageDownloader.a(R.drawable.no_teamimg);
        this.calendar = Calendar.getInstance();
    }

    @Override
    public final int getCount()
    {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position)
    {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position)
    {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        if (convertView == null) {
			convertView = this.inflater.inflate(R.layout.lanqiutakingon_adapter_item, null);
            // The finder is made once per inflated view and read back from the tag on every bind.
            ViewFinder finder = new ViewFinder(convertView);
            convertView.setTag(finder);
        } 

        ViewFinder holder = (ViewFinder) convertView.getTag();
        LanQiuTakingonModel model = this.items.get(position);

        TextView matchtimeTv = (TextView) holder.findView(R.id.lanqiutakingongadapter_tvmatchtime);
        ImageView homepicImg = (ImageView) holder.findView(R.id.lanqiutakingongadapter_imghomeicon);
        TextView hometeamTv = (TextView) holder.findView(R.id.lanqiutakingongadapter_tvhomename);
        TextView guestscoreTv = (TextView) holder.findView(R.id.lanqiutakingongadapter_tvscrol);
        TextView stateTv = (TextView) holder.findView(R.id.lanqiutakingongadapter_tvstate);
        ImageView guestpicImg = (ImageView) holder.findView(R.id.lanqiutakingongadapter_imgguesticon);
        TextView guestteamTv = (TextView) holder.findView(R.id.lanqiutakingongadapter_tvguestname);
        matchTimeText = model.matchtime;
        
			try {
				// Takes the text between the first "(" and the first ")" and parses it as epoch
				// milliseconds, as in a value shaped like "/Date(<millis>)/". Any failure, such as
				// missing parentheses or non-numeric text, is ignored and leaves the raw matchtime
				// in place.
				String sub =  matchTimeText.substring(matchTimeText.indexOf("(") + 1, matchTimeText.indexOf(")"));
				long tslong=Long.parseLong(sub);
				this.calendar.setTimeInMillis(tslong); 
				Date d = this.calendar.getTime();
			    matchTimeText = d == null ? "" :  new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(d);
			} catch (Exception e) {

			}
        // For "yyyy-MM-dd HH:mm:ss", characters 10–16 give " HH:mm" and 0–10 give the date, shown
        // as time above date. Raw text of 16 or more characters is cut the same way, and shorter
        // text shows nothing.
        if (TextUtil.isNotBlank(matchTimeText) && matchTimeText.length() >=16) {
            matchtimeTv.setText(matchTimeText.substring(10,16)+"\n"+matchTimeText.substring(0,10));
        } else {
            matchtimeTv.setText("");
        }
        // The placeholder is set first so a recycled ImageView does not keep the previous row's
        // team image.
        homepicImg.setImageResource(R.drawable.no_teamimg);
        guestpicImg.setImageResource(R.drawable.no_teamimg);
        this.jdImageDownloader.display(homepicImg, model.homepic);
        hometeamTv.setText(model.hometeam.trim());
        // The guest score comes before the colon and the home score after it.
        guestscoreTv.setText(String.valueOf(model.guestscore) + ":" + model.homescore);
        stateTv.setText(model.state);
        this.jdImageDownloader.display(guestpicImg, model.guestpic);
        guestteamTv.setText(model.guestteam.trim());
        // A new listener on each bind ties the click to this row's model, not to the model of a
        // recycled view.
        convertView.setOnClickListener(new LanQiuTakingonClickListener(this, model));
        return convertView;
    }
}
