/*
 * Caches the six text views of one player-statistics row together with the adapter that built it.
 * The package constructor ignores its byte argument and only delegates to the private constructor.
 */
package com.brarevio.lottery.jcanalysis;

import android.widget.TextView;

final class PlayerTechnicViewHolder {
    public TextView nameText;
    public TextView scoreText;
    public TextView playTimeText;
    public TextView helpAttackText;
    public TextView attackDefendText;
    public TextView shootText;
    final PlayerTechnicAdapter adapter;

    private PlayerTechnicViewHolder(PlayerTechnicAdapter adapter) {
        this.adapter = adapter;
    }

    PlayerTechnicViewHolder(PlayerTechnicAdapter adapter, byte unused) {
        this(adapter);
    }
}
