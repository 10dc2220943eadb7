/*
 * Shows a growing list of LanQiuScheduleDetail entries, each row giving the period and clock, the
 * score and the event text. addDetails inserts each new batch at the front, so later batches
 * appear above earlier ones. The home and guest labels prefix the event text according to each
 * entry's type. Each setter triggers a redraw.
 */
package com.brarevio.lottery.jcanalysis;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.model.LanQiuScheduleDetail;

import java.util.ArrayList;

public final class ScheduleDetailAdapter extends BaseAdapter implements View.OnClickListener {
    private Context context;
    private ArrayList<LanQiuScheduleDetail> details = null;
    private String guestLabel = "";
    /**
     * Empty by default, meaning type-1 entries show no prefix until setHomeLabel is called.
     */
    private String homeLabel = "";
    private LayoutInflater inflater;

    public ScheduleDetailAdapter(Context context) {
        this.context = context;
        this.details = new ArrayList();
        this.inflater = LayoutInflater.from(context);
    }

    public final void setHomeLabel(String str) {
        this.homeLabel = str;
        notifyDataSetChanged();
    }

    public final void addDetails(ArrayList<LanQiuScheduleDetail> arrayList) {
        // Inserting at index 0 keeps the incoming batch's own order, ahead of everything already
        // held.
        this.details.addAll(0, arrayList);
        notifyDataSetChanged();
    }

    public final void setGuestLabel(String str) {
        this.guestLabel = str;
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return this.details != null ? this.details.size() : 0;
    }

    @Override
    public final Object getItem(int i) {
        return this.details.get(i);
    }

    @Override
    public final long getItemId(int i) {
        return (long) i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        ScheduleDetailHolder scheduleDetailHolder;
        // A row is inflated only when no recycled view is given; otherwise its holder comes back
        // from the tag.
        if (view == null) {
            scheduleDetailHolder = new ScheduleDetailHolder(this);
            view = this.inflater.inflate(R.layout.item_schedule_detail, null);
            scheduleDetailHolder.stateText = (TextView) view.findViewById(R.id.item_name_text);
            scheduleDetailHolder.scoreText = (TextView) view.findViewById(R.id.item_number_text);
            scheduleDetailHolder.detailText = (TextView) view.findViewById(R.id.detail_text);
            view.setTag(scheduleDetailHolder);
        } else {
            scheduleDetailHolder = (ScheduleDetailHolder) view.getTag();
        }
        LanQiuScheduleDetail lanQiuScheduleDetail = this.details.get(i);
        // States 1 to 4 are regular periods; higher states count as overtime, so state 6 prints
        // overtime period 6 - 4 = 2, followed by the time.
        if (lanQiuScheduleDetail.state <= 4) {
            scheduleDetailHolder.stateText.setText("第" + lanQiuScheduleDetail.state + "节 " + lanQiuScheduleDetail.time);
        } else {
            scheduleDetailHolder.stateText.setText("加时赛第" + (lanQiuScheduleDetail.state - 4) + "节 " + lanQiuScheduleDetail.time);
        }
        // The guest score is printed before the home score, so guest 88 and home 92 give 88-92.
        scheduleDetailHolder.scoreText.setText("比分 " + lanQiuScheduleDetail.guestscore + "-" + lanQiuScheduleDetail.homescore);
        // Type 1 takes the home label and type 2 the guest label, while any other type shows the
        // detail text alone; a null or empty label also drops the prefix.
        if (lanQiuScheduleDetail.type == 1) {
            if (this.homeLabel == null || this.homeLabel.length() <= 0) {
                scheduleDetailHolder.detailText.setText("" + lanQiuScheduleDetail.detail);
            } else {
                scheduleDetailHolder.detailText.setText("[" + this.homeLabel + "] " + lanQiuScheduleDetail.detail);
            }
        } else if (lanQiuScheduleDetail.type == 2) {
            if (this.guestLabel == null || this.guestLabel.length() <= 0) {
                scheduleDetailHolder.detailText.setText("" + lanQiuScheduleDetail.detail);
            } else {
                scheduleDetailHolder.detailText.setText("[" + this.guestLabel + "] " + lanQiuScheduleDetail.detail);
            }
        } else {
            scheduleDetailHolder.detailText.setText("" + lanQiuScheduleDetail.detail);
        }
        return view;
    }

    @Override
    public final void onClick(View view) {
        view.getId();
    }
}
