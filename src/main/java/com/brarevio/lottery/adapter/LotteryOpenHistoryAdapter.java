/*
 * Lists the past draws of a single game. It reuses the item_lottery_open row layout, hides its
 * issue and icon views, and shows the issue number in the name slot. The ball display depends on
 * gameCode, so setGameInfo should be called before the list is drawn; while gameCode is still the
 * empty default, every row falls to the generic showBalls branch. Taps are enabled only after
 * showDetailButtons, which turns its flag on and redraws.
 */
package com.brarevio.lottery.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.model.LotteryOpenModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.BallOpenView;

import java.util.ArrayList;

public final class LotteryOpenHistoryAdapter extends BaseAdapter {
    Context context;
    /**
     * Read at bind time here and, through the click listener, again at tap time.
     */
    String gameCode;
    String gameName;
    private LayoutInflater inflater;
    private ArrayList<LotteryOpenModel> models;
    private boolean showDetailButtons;

    public LotteryOpenHistoryAdapter(Context context, ArrayList<LotteryOpenModel> list) {
        gameName = "";
        gameCode = "";
        showDetailButtons = false;
        this.context = context;
        inflater = LayoutInflater.from(context);
        models = list;
    }

    /**
     * No method in this class sets the flag back to false.
     */
    public final void showDetailButtons() {
        showDetailButtons = true;
        notifyDataSetChanged();
    }

    /**
     * Does not call notifyDataSetChanged, so rows already drawn keep the display chosen for the
     * previous code until the next redraw.
     */
    public final void setGameInfo(String gameCode, String gameName) {
        this.gameCode = gameCode;
        this.gameName = gameName;
    }

    @Override
    public final int getCount() {
        return models.size();
    }

    @Override
    public final Object getItem(int position) {
        return models.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return (long) position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        LotteryOpenHistoryViewHolder holder = null;

        try {
            if (view == null) {
                holder = new LotteryOpenHistoryViewHolder(this, (byte) 0);
                view = inflater.inflate(R.layout.item_lottery_open, null);
                holder.layout = (RelativeLayout) view.findViewById(R.id.rl_layout);
                holder.nameText = (TextView) view.findViewById(R.id.tv_name);
                holder.issueText = (TextView) view.findViewById(R.id.tv_issue);
                holder.iconView = (ImageView) view.findViewById(R.id.iv_image);
                holder.ballView = (BallOpenView) view.findViewById(R.id.v_ball_open);
                holder.arrowView = (ImageView) view.findViewById(R.id.iv_arrow);
                view.setTag(holder);
            } else {
                holder = (LotteryOpenHistoryViewHolder) view.getTag();
            }

            // Hidden on every bind because the shared layout contains these views and this list
            // does not use them.
            holder.issueText.setVisibility(View.GONE);
            holder.iconView.setVisibility(View.GONE);

            LotteryOpenModel lotteryOpenModel = models.get(position);

            holder.nameText.setText((new StringBuilder("第")).append(lotteryOpenModel.issue).append("期").toString());

            holder.nameText.setTextColor(context.getResources().getColor(R.color.chw_wfs_dkh));

            holder.ballView.clear();

            String firstGroup[] = null;
            String secondGroup[] = null;

            String allGroup[] = lotteryOpenModel.code.split("#");
            // Only the first row is drawn in the selected style; the showBalls calls below receive
            // this flag.
            boolean selected = position == 0 ? true : false;

            if (allGroup != null) {
                if (allGroup.length > 0) {
                    firstGroup = allGroup[0].split(",");
                }
                if (allGroup.length > 1) {
                    secondGroup = allGroup[1].split(",");
                }

                // For ZuCai14/ZuCai9 the ball size comes from a dimension resource, and the last
                // flag is true only for row 0.
                if (gameCode.equals("ZuCai14") || gameCode.equals("ZuCai9")) {
                    if (position == 0) {
                        holder.ballView.showBalls(firstGroup, secondGroup, false, context.getResources().getDimensionPixelOffset(R.dimen.game_ball_normal_size_small), true);
                    } else {
                        holder.ballView.showBalls(firstGroup, secondGroup, false, context.getResources().getDimensionPixelOffset(R.dimen.game_ball_normal_size_small), false);
                    }

                } else if (AppUtils.isK3Game(gameCode)) {
                    // K3 games show dice only on row 0; older draws fall back to plain balls.
                    if (position == 0) {
                        holder.ballView.showDice(firstGroup);
                    } else {
                        holder.ballView.showBalls(firstGroup, secondGroup, selected);
                    }
                }else if (AppUtils.isPoker3(gameCode)) {
                    if (position == 0) {
                        holder.ballView.showKlpk3Balls(firstGroup);
                    } else {
                        // Each number of an older poker3 draw is rewritten in place through
                        // AppUtils.formatPokerHand with a fixed pattern. The array is fresh from
                        // split, so the model's code string is untouched.
                        for(int i = 0; i < firstGroup.length; i++){
                            firstGroup[i] = AppUtils.formatPokerHand(firstGroup[i], "poker3-01-01");
                        }
                        holder.ballView.showBalls(firstGroup, secondGroup, selected);
                    }
                } else {
                    holder.ballView.showBalls(firstGroup, secondGroup, selected);
                }
            }

            // Without the flag the arrow is hidden and no listener is set here.
            if (showDetailButtons) {
                holder.arrowView.setVisibility(View.VISIBLE);

                LotteryOpenHistoryClickListener listener = new LotteryOpenHistoryClickListener(this, lotteryOpenModel);
                holder.layout.setOnClickListener(listener);

                holder.ballView.setBallsClickListener(listener);
            } else {
                holder.arrowView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Log.e("iws", (new StringBuilder("lotteryOpenHistoryAdapter e:")).append(e).toString());
        }

        return view;
    }
}
