/*
 * Lists the latest draw of each lottery game: name, issue or match day, an optional date with
 * weekday, the drawn numbers and a fixed draw-schedule note. Models arrive through setModels,
 * which also triggers a redraw; until then the list is empty. On each bind the model's code string
 * is split into groups and a BallOpenView display is chosen by game code and category. One
 * LotteryOpenClickListener is attached to both the row and its balls, so a tap on either opens
 * that game's history.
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
import com.brarevio.lottery.uitl.TextUtil;
import com.brarevio.lottery.uitl.TimeUtil;
import com.brarevio.lottery.view.BallOpenView;

import java.util.ArrayList;

public final class LotteryOpenAdapter extends BaseAdapter {
    Context context;
    private LayoutInflater inflater;

    private ArrayList<LotteryOpenModel> models;

    public LotteryOpenAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public final void setModels(ArrayList<LotteryOpenModel> list) {
        models = list;
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        // A null list counts as empty, so the adapter can be attached before setModels is first
        // called.
        return models == null ? 0 : models.size();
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
        LotteryOpenViewHolder holder = null;

        // Any exception during binding is logged under the tag iws, and the row is still returned,
        // possibly only partly filled.
        try {
            if (view == null) {
                holder = new LotteryOpenViewHolder(this, (byte) 0);
                view = inflater.inflate(R.layout.item_lottery_open, null);
                holder.layout = (RelativeLayout) view.findViewById(R.id.rl_layout);
                holder.nameText = (TextView) view.findViewById(R.id.tv_name);
                holder.issueText = (TextView) view.findViewById(R.id.tv_issue);
                holder.iconView = (ImageView) view.findViewById(R.id.iv_image);
                holder.ballView = (BallOpenView) view.findViewById(R.id.v_ball_open);
                holder.openTimeText = (TextView) view.findViewById(R.id.tv_open_time);
                holder.arrowView = (ImageView) view.findViewById(R.id.iv_arrow);
                holder.dateText = (TextView) view.findViewById(R.id.tv_date);
                view.setTag(holder);
            } else {
                holder = (LotteryOpenViewHolder) view.getTag();
            }
            LotteryOpenModel lotteryOpenModel = models.get(position);
            holder.nameText.setText(lotteryOpenModel.cn);

            // For categories 3 and 4 the row shows the match day instead of an issue number.
            // replaceFirst removes only the first hyphen, so "ab-cd-ef" becomes "abcd-ef".
            if (3 == AppUtils.getGameCategory(lotteryOpenModel.n) || 4 == AppUtils.getGameCategory(lotteryOpenModel.n)) {
                holder.issueText.setText((new StringBuilder("比赛日: ")).append(lotteryOpenModel.date.replaceFirst("-", "")).toString());
            } else {
                holder.issueText.setText((new StringBuilder("第")).append(lotteryOpenModel.issue).append("期").toString());
            }

            String weekString = "";
            // Only ssq and ChaoJiDaLeTou rows with a non-blank date get a date line; every other
            // row gets an empty string, so a recycled row loses its old date.
            if (("ssq".equals(lotteryOpenModel.n) || "ChaoJiDaLeTou".equals(lotteryOpenModel.n)) && TextUtil.isNotBlank(lotteryOpenModel.date)) {
                // Hyphens become slashes before the weekday lookup. If the lookup returns an empty
                // string, "X ()" is built and the replace leaves "X " with a trailing space.
                weekString = (new StringBuilder(String.valueOf(lotteryOpenModel.date))).append(" (").append(TimeUtil.getChineseWeekdayShort(lotteryOpenModel.date.replace("-", "/"))).append(")").toString().replace("()", "");
            }

            holder.dateText.setText(weekString);

            // Cleared first so that balls from the previous game are not kept when the view is
            // recycled.
            holder.ballView.clear();
            String firstGroup[] = null;
            String secondGroup[] = null;
            // Groups are separated by '#' and numbers by ','. "01,02,03#04" gives firstGroup
            // {01,02,03} and secondGroup {04}; a code without '#' leaves secondGroup null.
            String allGroup[] = lotteryOpenModel.code.split("#");
            if (allGroup != null) {
                if (allGroup.length > 0) {
                    firstGroup = allGroup[0].split(",");
                }
                if (allGroup.length > 1) {
                    secondGroup = allGroup[1].split(",");
                }
                // Branch order matters: ZuCai14/ZuCai9 and K3 games are matched before the
                // category test, and the category 3/4 branch passes the unsplit groups together
                // with the category.
                if (lotteryOpenModel.n.equals("ZuCai14") || lotteryOpenModel.n.equals("ZuCai9"))
                    holder.ballView.showBalls(firstGroup, secondGroup, false, 5, true);
                else if (AppUtils.isK3Game(lotteryOpenModel.n))
                    holder.ballView.showDice(firstGroup);
                else if (3 == AppUtils.getGameCategory(lotteryOpenModel.n) || 4 == AppUtils.getGameCategory(lotteryOpenModel.n)){
                    holder.ballView.addText(AppUtils.getGameCategory(lotteryOpenModel.n), allGroup);
                } else if (AppUtils.isPoker3(lotteryOpenModel.n)){
                    holder.ballView.showKlpk3Balls(firstGroup);
                }else
                    holder.ballView.showBalls(firstGroup, secondGroup, true);
            }

            // One listener serves both the row and the balls, so a tap on either opens the same
            // screen.
            LotteryOpenClickListener listener = new LotteryOpenClickListener(this, lotteryOpenModel);
            holder.layout.setOnClickListener(listener);
            holder.ballView.setBallsClickListener(listener);

            // Draw-time text is set only for the listed codes. All others hide it with GONE, which
            // also removes a note left on a recycled row.
            if (lotteryOpenModel.n.equals("ssq") == true) {
                holder.openTimeText.setVisibility(View.VISIBLE);
                holder.openTimeText.setText("周二、四、日晚21:15开奖");
            } else if (lotteryOpenModel.n.equals("ChaoJiDaLeTou") == true) {
                holder.openTimeText.setVisibility(View.VISIBLE);
                holder.openTimeText.setText("周一、三、六晚20:30开奖");
            } else if (lotteryOpenModel.n.equals("3d") == true) {
                holder.openTimeText.setVisibility(View.VISIBLE);
                holder.openTimeText.setText("每天20:30开奖");
            }else if(lotteryOpenModel.n.equals("PaiLieSan") || lotteryOpenModel.n.equals("PaiLieWu")){
                holder.openTimeText.setVisibility(View.VISIBLE);
                holder.openTimeText.setText("每天20:30开奖");
            }else if(lotteryOpenModel.n.equals("307")){
                holder.openTimeText.setVisibility(View.VISIBLE);
                holder.openTimeText.setText("周一、三、五晚21:15开奖");
            }else if(lotteryOpenModel.n.equals("QiXingCai")){
                holder.openTimeText.setVisibility(View.VISIBLE);
                holder.openTimeText.setText("周二、五、日晚20:30开奖");
            } else
                holder.openTimeText.setVisibility(View.GONE);

        } catch (Exception e) {
            Log.e("iws", (new StringBuilder("lotteryOpenAdapter e:")).append(e).toString());
        }

        return view;
    }
}
