/*
 * Holds the looked-up views of one message row so MsgListAdapter.getView finds them once per
 * inflated row. It has fields for both master and guest views because every row contains both
 * layouts.
 */
package com.brarevio.lottery.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class MsgViewHolder {
    public RelativeLayout masterLayout;
    public RelativeLayout guestLayout;
    public TextView masterText;
    public ImageView masterImage;
    public TextView contentText;
    public TextView masterTime;
    public TextView guestTime;
    public ImageView avatar;
    public TextView guestName;
    public LinearLayout titleLayout;
    public TextView titleText;
    public ImageView contentImage;
    final MsgListAdapter adapter;

    MsgViewHolder(MsgListAdapter adapter) {
        this.adapter = adapter;
    }
}
