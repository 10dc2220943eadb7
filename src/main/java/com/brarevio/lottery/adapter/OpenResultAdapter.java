/*
 * List adapter that shows each LotteryOpenModel's issue and code as HTML in rows with alternating
 * backgrounds. getView formats the issue by gameCode, then splits the code into comma-separated
 * tokens. It wraps some tokens in font-color tags according to gameCode and, for games that
 * AppUtils.is11xuan5Game or isShishicaiGame accepts, according to playType. It finally swaps the
 * commas for spaces. gameCode and playType are plain fields set through the setters.
 */
package com.brarevio.lottery.adapter;

import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.model.LotteryOpenModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.IssueUtils;
import com.brarevio.lottery.uitl.PlayCodeUtil;
import com.brarevio.lottery.uitl.TextUtil;

import java.util.ArrayList;

public final class OpenResultAdapter extends BaseAdapter {
    private ArrayList<LotteryOpenModel> items;
    private LayoutInflater inflater;
    private Context context;
    private String playType = "";
    /**
     * Both start as empty strings rather than null before the setters run.
     */
    private String gameCode = "";

    public OpenResultAdapter(Context context, ArrayList<LotteryOpenModel> items) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    /**
     * Neither setter calls notifyDataSetChanged, so rows already shown keep the old markup until
     * they are bound again.
     */
    public final void setPlayType(String playType) {
        this.playType = playType;
    }

    public final void setGameCode(String gameCode) {
        this.gameCode = gameCode;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        OpenResultViewHolder holder;
        if (view == null) {
            holder = new OpenResultViewHolder(this, (byte) 0);
            view = inflater.inflate(R.layout.open_result_list_item, null);
            holder.container = (RelativeLayout) view.findViewById(R.id.rl_container);
            holder.issueText = (TextView) view.findViewById(R.id.tvIssue);
            holder.codeText = (TextView) view.findViewById(R.id.tvCode);
            view.setTag(holder);
        } else {
            holder = (OpenResultViewHolder) view.getTag();
        }
        // Even positions use linear_light and odd ones linear_deep, so rows 0, 2 and 4 match.
        if (i % 2 == 0) {
            holder.container.setBackgroundColor(context.getResources().getColor(R.color.linear_light));
        } else {
            holder.container.setBackgroundColor(context.getResources().getColor(R.color.linear_deep));
        }
        // Games that AppUtils.isSpecialLottery accepts show the raw issue followed by 期; others
        // use IssueUtils.formatIssue.
        String issue = AppUtils.isSpecialLottery(gameCode) ? String.valueOf(items.get(i).issue) + "期"
                                                           : IssueUtils.formatIssue(items.get(i).issue, gameCode);
        holder.issueText.setText(Html.fromHtml(issue));
        String code = "";
        try {
            // Plus and pipe both become #, so 01,02,03+04 splits on commas into 01, 02 and 03#04,
            // while the last branch splits on # instead.
            String htmlCode = items.get(i).code.replace("+", "#").replace("|", "#");
            String[] codes = htmlCode.split(",");
            String code2;
            // Tokens 19 and 20 stay plain and all others get the font tag. Each token is added
            // after a comma and substring(1) drops the first one, so 19,05 ends as 19,<font
            // ...>05</font>.
            if (AppUtils.isKlsf(gameCode)) {
                String str2 = code;
                for (String ball : codes) {
                    str2 = "19".equals(ball) || "20".equals(ball) ? String.valueOf(str2) + "," + ball : String.valueOf(str2) + ",<font color=\"#6e727b\">" + ball + "</font>";
                }
                code2 = str2.substring(1);
            } else if (AppUtils.is11xuan5Game(gameCode) || AppUtils.isShishicaiGame(gameCode)) {
                int start = -1;
                int end = -1;
                // start and end are inclusive indexes of the tokens left plain. For example, a
                // three-star play on 1,2,3,4,5 keeps 3, 4 and 5 plain and tags 1 and 2.
                if (PlayCodeUtil.isPrimary01(playType)) {
                    start = 0;
                    end = 0;
                } else if (PlayCodeUtil.isPrimary09(playType) || PlayCodeUtil.isPrimary11(playType)) {
                    start = 0;
                    end = 1;
                } else if (PlayCodeUtil.isPrimary10(playType) || PlayCodeUtil.isPrimary12(playType)) {
                    start = 0;
                    end = 2;
                } else if (PlayCodeUtil.isThreeStarDirect(playType) || PlayCodeUtil.isThreeStarGroup6(playType) || PlayCodeUtil.isThreeStarGroup3(playType)) {
                    start = 2;
                    end = 4;
                } else if (PlayCodeUtil.isTwoStarDirect(playType) || PlayCodeUtil.isTwoStarGroup6(playType) || PlayCodeUtil.isBigSmallOddEven(playType)) {
                    start = 3;
                    end = 4;
                } else if (PlayCodeUtil.isOneStar(playType)) {
                    start = 4;
                    end = 4;
                }
                String str3 = code;
                for (int j = 0; j < codes.length; j++) {
                    // When no play type matched, both stay -1 and every token stays plain.
                    if ((j < start || j > end) && !(start == -1 && end == -1)) {
                        str3 = String.valueOf(str3) + ",<font color=\"#6e727b\">" + codes[j] + "</font>";
                    } else {
                        str3 = String.valueOf(str3) + "," + codes[j];
                    }
                }
                code2 = str3.substring(1);
            } else {
                // Other games show the text before the first # and, when present, the second
                // #-part in its own font tag; any third part is dropped.
                String[] codes2 = htmlCode.split("#");
                if (codes2.length > 0) {
                    code2 = codes2[0];
                } else {
                    code2 = "";
                }
                if (codes2.length >= 2) {
                    code2 = String.valueOf(code2) + ",<font color=\"#0a6dd2\">" + codes2[1] + "</font> ";
                }
                // For 3d with a nonblank sCode, the first three comma tokens of the raw code
                // decide the label: any equal pair gives 组三 and all different gives 组六, so 1,1,5
                // gives 组三. A code with fewer than three tokens throws
                // ArrayIndexOutOfBoundsException, which the catch below handles.
                if (TextUtil.isNotBlank(items.get(i).sCode) && "3d".equals(gameCode)) {
                    String code3;
                    String[] balls = items.get(i).code.split(",");
                    if (balls[0].equals(balls[1]) || balls[0].equals(balls[2]) || balls[1].equals(balls[2])) {
                        code3 = "组三";
                    } else {
                        code3 = "组六";
                    }
                    code2 = String.valueOf(code2) + "&nbsp;&nbsp;" + code3;
                    code2 = String.valueOf(code2) + "&nbsp;&nbsp;&nbsp;&nbsp;<font color=\"#6e727b\">试机号</font>&nbsp;&nbsp;" + items.get(i).sCode;
                }
            }
            // Commas become two non-breaking spaces as the final separator, e.g. "01,02" becomes
            // "01&nbsp;&nbsp;02".
            holder.codeText.setText(Html.fromHtml(code2.replace(",", "&nbsp;&nbsp;")));
        } catch (Exception e) {
            // Any exception while building the HTML falls back to the raw code passed through
            // AppUtils.toRedBlueHtml.
            Log.e("iws", "fiveopenadapter e:" + e);
            holder.codeText.setText(Html.fromHtml(AppUtils.toRedBlueHtml(items.get(i).code)));
        }
        return view;
    }
}
