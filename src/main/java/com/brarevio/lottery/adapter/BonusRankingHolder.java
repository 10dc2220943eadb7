/*
 * Caches the avatar, bonus, name, rank and medal views of one leaderboard row with the owning
 * adapter, so getView finds them only once per inflated row.
 */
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

    private BonusRankingHolder(BonusRankingAdapter owner) {
        adapter = owner;
    }

    /**
     * The byte argument is ignored; this constructor only delegates to the private one.
     */
    BonusRankingHolder(BonusRankingAdapter owner, byte unused) {
        this(owner);
    }
}
