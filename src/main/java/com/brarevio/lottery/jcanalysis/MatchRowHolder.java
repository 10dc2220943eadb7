/*
 * Plain holder for one match row's views. All view fields are public and filled by whoever builds
 * the row; only the owning adapter is fixed when the holder is constructed.
 */
package com.brarevio.lottery.jcanalysis;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Cached child views of one match row, kept with the adapter that created it.
 */
final class MatchRowHolder {
    public View rowLayout;
    public TextView leagueNameText;
    public TextView issueText;
    public TextView timeText;
    public TextView halfScoreText;
    public TextView homeNameText;
    public TextView scoreText;
    public TextView statusText;
    public TextView guestNameText;
    public TextView homeRankText;
    public TextView guestRankText;
    public TextView homeYellowText;
    public TextView homeRedText;
    public TextView guestYellowText;
    public TextView guestRedText;
    public View detailView;
    public ImageView attentionIcon;
    public ImageView arrowIcon;
    public View followLayout;
    public Button dontDisturbButton;
    /**
     * Set once in the constructor and never changed afterwards.
     */
    final MatchListAdapter owner;

    /**
     * The byte argument is ignored.
     */
    MatchRowHolder(MatchListAdapter adapter, byte unused) {
        // Every view field stays null until assigned from outside; the constructor sets nothing
        // else.
        owner = adapter;
    }
}
