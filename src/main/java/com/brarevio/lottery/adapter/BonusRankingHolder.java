package com.brarevio.lottery.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.brarevio.lottery.view.CircleImageView;

final class BonusRankingHolder {
    public CircleImageView avatar;
    public TextView bonus;
    public TextView name;
    public TextView rank;
    public ImageView medal;
    final BonusRankingAdapter adapter;

    private BonusRankingHolder(BonusRankingAdapter paramBonusRankingAdapter) {
        adapter = paramBonusRankingAdapter;
    }

    BonusRankingHolder(BonusRankingAdapter paramBonusRankingAdapter, byte paramByte) {
        this(paramBonusRankingAdapter);
    }
}
