/*
 * Caches the views of one team-statistics row: two value texts around a label, plus a track layout
 * and a bar layout for each side. TeamTechnicAdapter changes the tracks' padding to split the bar
 * widths, and the byte-taking constructor ignores its argument.
 */
package com.brarevio.lottery.jcanalysis;

import android.widget.LinearLayout;
import android.widget.TextView;

final class TeamTechnicViewHolder {
    public TextView leftValueText;
    public TextView labelText;
    public TextView rightValueText;
    public LinearLayout leftTrack;
    public LinearLayout rightTrack;
    public LinearLayout leftBar;
    public LinearLayout rightBar;
    final TeamTechnicAdapter adapter;

    private TeamTechnicViewHolder(TeamTechnicAdapter adapter) {
        this.adapter = adapter;
    }

    TeamTechnicViewHolder(TeamTechnicAdapter adapter, byte unused) {
        this(adapter);
    }
}
