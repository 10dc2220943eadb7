/*
 * Caches the issue, status, money and check views of one row; ZhuiqiDetailAdapter keeps it as the
 * row view's tag.
 */
package com.brarevio.lottery.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 追期详情Holder
 */
final class ZhuiqiDetailHolder {
	public TextView issueView;
	public TextView statusView;
	public TextView moneyView;
	public ImageView checkView;
}
