/*
 * Holds references to the views of one item row: a layout, two images, two text views, three
 * buttons and a BallOpenView.
 */
package com.brarevio.lottery.model;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarevio.lottery.view.BallOpenView;

/**
 * Marked deprecated, so the compiler warns wherever it is still used.
 */
@Deprecated
public class SpecHeadViewHolder {
    public RelativeLayout buyHallItemSpec;
    public ImageView lotteryIcon;
    public TextView lotteryNameTv;
    public TextView infoTv;
    public Button tzBtn;
    public Button jxBtn;
    public Button zxBtn;
    public ImageView todayOpen;
    public BallOpenView ballOpenView;
}
