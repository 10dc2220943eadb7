/*
 * Backs a list of chosen matches for bet confirmation: getView binds each model to a row, showing
 * one bet widget chosen by gameName. It also builds per-row click listeners that change the model,
 * report to the listeners and refresh the list. GetJcBetStr turns the filtered selections into one
 * bet string, dan matches first, and GetBetStr encodes each match by the game's rules. views and
 * removeAnimation are shared with RemoveItemClickListener, which slides the recorded row out
 * before the list redraws.
 */
package com.brarevio.lottery.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.model.JcListItemNewModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.JcBet2opt;
import com.brarevio.lottery.view.JcBet2optLarge;
import com.brarevio.lottery.view.JcBet3opt;

import java.util.ArrayList;
import java.util.HashMap;

public final class JcBetConfirmAdapter extends BaseJcListAdapter{
    /**
     * Last view bound for each position, filled by getView and read by RemoveItemClickListener to
     * animate the clicked row.
     */
    HashMap<Integer, View> views = new HashMap<Integer, View>();
    /**
     * Receives detail clicks through DetailClickListener. It is separate from the inherited
     * listener, which gets selection, dan and removal changes.
     */
    public ItemUpdateListener listener3;
    /**
     * One animation instance shared by every row; its end triggers the list refresh through
     * AnimationRefreshListener.
     */
    public TranslateAnimation removeAnimation;
    public JcBetConfirmAdapter(Context context,
                               ArrayList<JcListItemNewModel> list, String gameName) {
        super(context, list, gameName);
        // Moves horizontally from 0 to the screen width in pixels, so the row slides fully off to
        // the right while staying level.
        removeAnimation = new TranslateAnimation(0,
                AppUtils.getScreenWidth(context),
                0,
                0);//Y 不做移动
        removeAnimation.setDuration(200);
        removeAnimation.setAnimationListener(new AnimationRefreshListener(this));
    }
    public final void setListener(ItemUpdateListener listener) {
        this.listener3 = listener;
    }
    /**
     * Joins the encoded strings of all filteredItems into one bet string. Dan matches form the
     * first group and the rest the second, joined by "@" only when both exist. Example: a dan
     * match giving "A3,0|" and another giving "B1|" yield "A3,0@B1"; with no dan match the result
     * is "B1". On an exception the error is logged and the part built so far is returned.
     */
    public final String GetJcBetStr() {
        String betStr = "";
        try {
            String tmp1 = "";
            String tmp2 = "";
            for (int i = 0; i < filteredItems.size(); ++i) {
                JcListItemNewModel m = filteredItems.get(i);
                if (m.isdan)
                    tmp2 += GetBetStr(m);
                else
                    tmp1 += GetBetStr(m);
            }

            if (!tmp2.equals("")) {
                // Each GetBetStr result ends with "|", so only a group's last separator is dropped
                // and inner ones keep separating matches.
                if (tmp2.endsWith("|"))
                    tmp2 = tmp2.substring(0, tmp2.length() - 1);
                betStr += tmp2;
            }
            if (!tmp1.equals("")) {
                if (tmp1.endsWith("|"))
                    tmp1 = tmp1.substring(0, tmp1.length() - 1);
                if (!tmp2.equals(""))
                    betStr += "@";
                betStr += tmp1;
            }
        }
        catch (Exception e) {
            Log.e("iws", "JcBetConfirmAdapter GetJcBetStr e:" + e);
        }
        return betStr;
    }

    /**
     * Encodes one match's selections in the format chosen by gameName. Single-play games build a
     * comma list of codes that is wrapped with gameIden and "|" at the end. Multi-play games build
     * one "TYPE-" + gameIden + codes + "|" segment per play type themselves. An unmatched gameName
     * yields "", and an exception is logged with the partial string returned.
     */
    private String GetBetStr(JcListItemNewModel model) {
        String str = "";
        try {
            //胜平负
            if (gameName.equals("Sporttrey320") || gameName.equals("Sporttrey301")) {
                // chooseItemList slots 0, 1 and 2 map to codes 3, 1 and 0; slots 0 and 2 chosen
                // give "3,0," before the final trim.
                if (model.chooseItemList[0])
                    str += "3,";
                if (model.chooseItemList[1])
                    str += "1,";
                if (model.chooseItemList[2])
                    str += "0,";
            } else if (gameName.equals("Sporttrey302") || gameName.equals("RQBIFEN")) {
                // chooseStr is space-separated; for example "1:0 胜其他" becomes "10,90".
                str = (model.chooseStr).replace(":", "").replace(" ", ",").replace("胜其他", "90").replace("平其他", "99").replace("负其他", "09");
            } else if (gameName.equals("Sporttrey303") || "Sporttrey305_dg2".equals(gameName)) {
                // For example "2球 7+球" becomes "2,7".
                str = (model.chooseStr).replace(" ", ",").replace("球", "").replace("7+", "7");//总进球

            } else if (gameName.equals("SporttreyErxuanyi")) {
                //二选一
                String spfStr = "";
                String rqspfStr = "";
                // Only slots 0 and 2 of each list are read, giving codes 3 and 0. chooseItemList2
                // feeds the SPF segment and chooseItemList1 the RQSPF segment; slot 0 of
                // chooseItemList2 alone gives "SPF-" + gameIden + "3|".
                if (model.chooseItemList2[0])//spf
                    spfStr += "3,";
                if (model.chooseItemList2[2])
                    spfStr += "0,";
                if (model.chooseItemList1[0])//rqspf
                    rqspfStr += "3,";
                if (model.chooseItemList1[2])
                    rqspfStr += "0,";
                if (!spfStr.equals("")) {
                    spfStr = spfStr.substring(0, spfStr.length() - 1);
                    str += "SPF-" + model.gameIden + spfStr + "|";
                }
                if (!rqspfStr.equals("")) {
                    rqspfStr = rqspfStr.substring(0, rqspfStr.length() - 1);
                    str += "RQSPF-" + model.gameIden + rqspfStr + "|";
                }

            } else if (gameName.equals("Sporttrey305") || "Sporttrey305_dg".equals(gameName) || "Sporttrey_dg".equals(gameName)) {
                //多玩法过关
                String[] spfList = (model.chooseStr+" ").split(" ");

                String spfStr = "";
                String rqspfStr = "";
                String cbfStr = "";
                String bqStr = "";
                String jqStr = "";
                // The space appended before splitting makes an empty chooseStr yield no tokens
                // instead of one empty token. An empty token would otherwise fall through to the
                // plain-result branch and emit an empty SPF segment. Tokens are tested in order:
                // score, goal-based, half/full pair, then plain result.
                for (int i = 0; i < spfList.length; i++) {
                    String currentStr = spfList[i];
                    // For example "2:1" becomes "21" and "平其他" becomes "99".
                    if (currentStr.contains(":") || currentStr.contains("其他")) {//比分
                        cbfStr += currentStr.replace(":", "").replace("胜其他", "90").replace("平其他", "99").replace("负其他", "09") + ",";
                    } else if (currentStr.contains("球")) {//让球 总进球
                        // "让球胜" also contains "球", so the 让球 test must come before total goals; it
                        // maps to "3". A total-goals token such as "7+球" becomes "7".
                        if (currentStr.contains("让球")) {
                            //让球
                            currentStr = currentStr.replace("让球胜", "3").replace("让球平", "1").replace("让球负", "0");
                            rqspfStr += currentStr + ",";
                        } else {//总进球
                            jqStr += currentStr.replace("球", "").replace("7+", "7") + ",";
                        }

                    } else if (currentStr.contains("胜胜") || currentStr.contains("胜平") || currentStr.contains("胜负")
                            || currentStr.contains("平胜") || currentStr.contains("平平") || currentStr.contains("平负")
                            || currentStr.contains("负胜") || currentStr.contains("负平") || currentStr.contains("负负")) {//半全场
                        // Pairs are caught before the plain branch, so "胜平" becomes "31" in the BQ
                        // segment rather than SPF.
                        currentStr = currentStr.replace("胜", "3").replace("平", "1").replace("负", "0");
                        bqStr += currentStr + ",";
                    } else {
                        //胜平负
                        currentStr = currentStr.replace("胜", "3").replace("平", "1").replace("负", "0");
                        spfStr += currentStr + ",";
                    }
                }
                // Segments come out in the fixed order SPF, RQSPF, CBF, JQS, BQ, each with its
                // trailing comma trimmed. Tokens "胜 1:0" give "SPF-" + gameIden + "3|CBF-" +
                // gameIden + "10|".
                if (!spfStr.equals("")) {
                    spfStr = spfStr.substring(0, spfStr.length() - 1);
                    str += "SPF-" + model.gameIden + spfStr + "|";
                }
                if (!rqspfStr.equals("")) {
                    rqspfStr = rqspfStr.substring(0, rqspfStr.length() - 1);
                    str += "RQSPF-" + model.gameIden + rqspfStr + "|";
                }
                if (!cbfStr.equals("")) {
                    cbfStr = cbfStr.substring(0, cbfStr.length() - 1);
                    str += "CBF-" + model.gameIden + cbfStr + "|";
                }
                if (!jqStr.equals("")) {
                    jqStr = jqStr.substring(0, jqStr.length() - 1);
                    str += "JQS-" + model.gameIden + jqStr + "|";
                }
                if (!bqStr.equals("")) {
                    bqStr = bqStr.substring(0, bqStr.length() - 1);
                    str += "BQ-" + model.gameIden + bqStr + "|";
                }

            } else if (gameName.equals("Sporttrey307") || gameName.equals("Sporttrey306")) {
                // Slot 0 maps to 2 and slot 1 to 1, the reverse of the Sporttrey309 mapping below.
                if (model.chooseItemList[0])
                    str += "2,";
                if (model.chooseItemList[1])
                    str += "1,";
            } else if (gameName.equals("Sporttrey308")) {
                //胜分差
                str = (model.chooseStr).replace(" ", ",")
                        .replace("客胜1-5", "11")
                        .replace("客胜6-10", "12")
                        .replace("客胜11-15", "13")
                        .replace("客胜16-20", "14")
                        .replace("客胜21-25", "15")
                        .replace("客胜26+", "16")

                        .replace("主胜1-5", "01")
                        .replace("主胜6-10", "02")
                        .replace("主胜11-15", "03")
                        .replace("主胜16-20", "04")
                        .replace("主胜21-25", "05")
                        .replace("主胜26+", "06")
                ;
            } else if (this.gameName.equals("Sporttrey309")) {
                // Slot 0 maps to 1 and slot 1 to 2.
                if (model.chooseItemList[0])
                    str += "1,";
                if (model.chooseItemList[1])
                    str += "2,";
            } else if (gameName.equals("Sporttrey310") || "Sporttrey310_dg".equals(gameName)) {
                //多玩法过关
                String[] spfList = (model.chooseStr+" ").split(" ");

                String spfStr = "";
                String cbfStr = "";
                String rfspfStr = "";
                String dxfStr = "";//大小分

                // Tokens containing "-" or "26+" are point-margin codes, for example "主胜1-5"
                // becomes "01". The rest must match exactly, and a token matching nothing,
                // including an empty one, is dropped.
                for (int i = 0; i < spfList.length; i++) {
                    String currentStr = spfList[i];

                    if (currentStr.contains("-") || currentStr.contains("26+")) {//胜分差
                        cbfStr += currentStr.replace("客胜1-5", "11")
                                .replace("客胜6-10", "12")
                                .replace("客胜11-15", "13")
                                .replace("客胜16-20", "14")
                                .replace("客胜21-25", "15")
                                .replace("客胜26+", "16")

                                .replace("主胜1-5", "01")
                                .replace("主胜6-10", "02")
                                .replace("主胜11-15", "03")
                                .replace("主胜16-20", "04")
                                .replace("主胜21-25", "05")
                                .replace("主胜26+", "06")

                                + ",";
                    } else if ("大分".equals(currentStr)) {//大小分
                        dxfStr += "1,";
                    } else if ("小分".equals(currentStr)) {//大小分
                        dxfStr += "2,";
                    } else if ("主胜".equals(currentStr)) {//主客胜负
                        spfStr += "1,";
                    } else if ("主负".equals(currentStr)) {//主客胜负
                        spfStr += "2,";
                    } else if ("让分主胜".equals(currentStr)) {//让分主客胜负
                        rfspfStr += "1,";
                    } else if ("让分主负".equals(currentStr)) {//让分主客胜负
                        rfspfStr += "2,";
                    }
                }
                // Segments come out in the order SF, RFSF, SFC, DXF. "主胜 大分" gives "SF-" +
                // gameIden + "1|DXF-" + gameIden + "1|".
                if (!spfStr.equals("")) {
                    spfStr = spfStr.substring(0, spfStr.length() - 1);
                    str += "SF-" + model.gameIden + spfStr + "|";
                }
                if (!rfspfStr.equals("")) {
                    rfspfStr = rfspfStr.substring(0, rfspfStr.length() - 1);
                    str += "RFSF-" + model.gameIden + rfspfStr + "|";
                }
                if (!cbfStr.equals("")) {
                    cbfStr = cbfStr.substring(0, cbfStr.length() - 1);
                    str += "SFC-" + model.gameIden + cbfStr + "|";
                }
                if (!dxfStr.equals("")) {
                    dxfStr = dxfStr.substring(0, dxfStr.length() - 1);
                    str += "DXF-" + model.gameIden + dxfStr + "|";
                }
            } else if (gameName.equals("RQSPFu")) {
                // This game keeps the Chinese characters instead of numeric codes, for example
                // "胜,平,".
                if (model.chooseItemList[0])//rqspf
                    str += "胜,";
                if (model.chooseItemList[1])
                    str += "平,";
                if (model.chooseItemList[2])
                    str += "负,";
            } else if ("Sporttrey304".equals(gameName) || "Sporttrey304_dg".equals(gameName)) {
                //混合玩法过关
                str = (model.chooseStr).replace(" ", ",").replace("胜", "3").replace("平", "1").replace("负", "0");
            }


            // The multi-play games already added gameIden and "|" per segment, so only single-play
            // results are wrapped here. With gameIden "A", "3,0," becomes "A3,0|", and
            // Sporttrey304's "胜 平" becomes "A3,1|". An empty str stays empty, so a match with no
            // selection adds nothing to GetJcBetStr.
            if (!gameName.equals("Sporttrey305") && !"Sporttrey305_dg".equals(gameName) && !gameName.equals("Sporttrey310")
                    && !gameName.equals("SporttreyErxuanyi") && !gameName.equals("Sporttrey_dg") && !gameName.equals("Sporttrey310_dg")) {
                //过滤掉结尾的逗号
                if (!str.equals("")) {
                    if (str.endsWith(","))
                        str = str.substring(0, str.length() - 1);
                    str = model.gameIden + str + "|";
                }
            }
        }
        catch (Exception e) {
            Log.e("iws", "JcBetConfirmAdapter GetBetStr e:" + e);
        }

        return str;
    }

    /**
     * Binds the filtered model at position to a row of item_jc and picks the visible bet widget
     * from gameName. It attaches fresh listeners for removal, dan toggling and detail clicks.
     */
    @Override
    public final View getView(final int position, View convertView, ViewGroup parent) {
        final HhtzViewHolder holder;

        // A new row inflates item_jc and caches its widgets in a holder stored as the view's tag.
        // A recycled row reuses that holder, which is why each game branch below sets every
        // widget's visibility again.
        if (convertView == null) {
            holder = new HhtzViewHolder(this, (byte) 0);
            convertView = inflater.inflate(R.layout.item_jc, null);

            holder.root = convertView.findViewById(R.id.root);

            holder.bet3opt = (JcBet3opt) convertView.findViewById(R.id.bet3opt);
            holder.bet2optLarge = (JcBet2optLarge) convertView.findViewById(R.id.bet2optLarge);
            holder.layoutA = (LinearLayout) convertView.findViewById(R.id.main);
            holder.titleText = (TextView) convertView.findViewById(R.id.title);
            holder.timeText = (TextView) convertView.findViewById(R.id.text3);
            holder.idenText = (TextView) convertView.findViewById(R.id.iden);
            holder.leagueText = (TextView) convertView.findViewById(R.id.text1);
            holder.matchTimeText = (TextView) convertView.findViewById(R.id.text4);

            holder.dateHeaderFrame = (FrameLayout) convertView.findViewById(R.id.layout_jj_date);

            holder.homeText = (TextView) convertView.findViewById(R.id.text2);

            holder.bet2opt = (JcBet2opt) convertView.findViewById(R.id.bet2opt);

            holder.layoutB = (LinearLayout) convertView.findViewById(R.id.dan);
            holder.guestText = (TextView) convertView.findViewById(R.id.dantext);

            convertView.setTag(holder);
        }
        else {
            holder = (HhtzViewHolder) convertView.getTag();
        }
        // Records this row so RemoveItemClickListener can start removeAnimation on it.
        views.put(position, convertView);

        final JcListItemNewModel m = filteredItems.get(position);

        // Listeners are rebuilt on each bind so a recycled row acts on its current model and
        // position.
        holder.root.setOnClickListener(new RemoveItemClickListener(this, m, position));

        holder.layoutB.setOnClickListener(new DanToggleClickListener(this, m));

        holder.homeText.setOnClickListener(new DetailClickListener(this, m, position));

        // Dan rows get the dan drawable and white text; other rows get danbg and a grey-brown text
        // colour.
        if (m.isdan) {
            holder.layoutB.setBackgroundResource(R.drawable.dan);
            holder.guestText.setTextColor(Color.WHITE);
        }
        else {
            holder.layoutB.setBackgroundResource(R.drawable.danbg);
            holder.guestText.setTextColor(0xff625e5b);
        }

        // Each branch shows the bet layout for the game and hides the others. The final else shows
        // the text layout, with chooseStr in homeText and the date header visible.
        if (gameName.equals("Sporttrey320") || gameName.equals("Sporttrey301") || gameName.equals("RQSPFu")) {
            //全场胜负
            holder.bet3opt.setVisibility(View.VISIBLE);
            holder.dateHeaderFrame.setVisibility(View.GONE);
            holder.bet2opt.setVisibility(View.GONE);
            holder.bet2optLarge.setVisibility(View.GONE);
            holder.layoutA.setVisibility(View.GONE);
            holder.bet3opt.setListener(new ChooseItemListener(this, m));
            holder.bet3opt.setData(m);
        }
        else if (gameName.equals("Sporttrey307") || gameName.equals("Sporttrey306")) {
            holder.bet3opt.setVisibility(View.GONE);
            holder.dateHeaderFrame.setVisibility(View.GONE);
            holder.bet2opt.setVisibility(View.GONE);
            holder.bet2optLarge.setVisibility(View.VISIBLE);
            holder.layoutA.setVisibility(View.GONE);
            holder.bet2optLarge.setListener(new ChooseItemToggleListener(this, m));
            holder.bet2optLarge.setData(m);
        }
        else if (gameName.equals("SporttreyErxuanyi")) {
            //二选一
            holder.bet3opt.setVisibility(View.GONE);
            holder.dateHeaderFrame.setVisibility(View.GONE);
            holder.bet2opt.setVisibility(View.GONE);
            holder.bet2optLarge.setVisibility(View.VISIBLE);
            holder.layoutA.setVisibility(View.GONE);
            // PankouSelectListener and setDataTo2x1 are used here instead of the plain toggle and
            // setData.
            holder.bet2optLarge.setListener(new PankouSelectListener(this, m));
            holder.bet2optLarge.setDataTo2x1(m);
        }
        else if (gameName.equals("Sporttrey309")) {
            //上下盘
            holder.bet3opt.setVisibility(View.GONE);
            holder.dateHeaderFrame.setVisibility(View.GONE);
            holder.bet2opt.setVisibility(View.VISIBLE);
            holder.bet2optLarge.setVisibility(View.GONE);
            holder.layoutA.setVisibility(View.VISIBLE);
            holder.titleText.setText(m.guest);
            holder.leagueText.setText(m.host);
            // Entry 2 of oddList is shown only when at least three entries exist, which keeps get
            // within range.
            if (m.oddList != null && m.oddList.size() >= 3) {
                holder.idenText.setText(m.oddList.get(2));
            }
            holder.bet2opt.setChooseListener(new ChooseItemToggleListener2(this, m));
            holder.bet2opt.setData(m, 0);
        }
        else {
            holder.bet3opt.setVisibility(View.GONE);
            holder.dateHeaderFrame.setVisibility(View.VISIBLE);
            holder.bet2opt.setVisibility(View.GONE);
            holder.bet2optLarge.setVisibility(View.GONE);
            holder.layoutA.setVisibility(View.VISIBLE);


            // Categories 2 and 3 cut host and guest to their first four characters. Category 4
            // puts guest in titleText and host in leagueText.
            if (AppUtils.getGameCategory(gameName) == 3 || AppUtils.getGameCategory(gameName) == 2) {
                if (m.host.length() <= 4)
                    holder.titleText.setText(m.host);
                else
                    holder.titleText.setText(m.host.substring(0, 4));

                if (m.guest.length() <= 4)
                    holder.leagueText.setText(m.guest);
                else
                    holder.leagueText.setText(m.guest.substring(0, 4));
            }
            else if (AppUtils.getGameCategory(gameName) == 4) {
                holder.titleText.setText(m.guest);

                holder.leagueText.setText(m.host);
            }
            holder.homeText.setText(m.chooseStr);

            if (gameName.equals("Sporttrey305") || "Sporttrey305_dg".equals(gameName) || "Sporttrey_dg".equals(gameName)) {

                // pankouStr "0" hides the handicap. "-1" shows as "(-1)" in green, and "1" shows
                // as "(+1)" in orange.
                if (!"0".equals(m.pankouStr)) {
                    holder.timeText.setVisibility(View.VISIBLE);
                    if (m.pankouStr.contains("-")) {
                        holder.timeText.setTextColor(0xff198101);
                        holder.timeText.setText("(" + m.pankouStr + ")");
                    }
                    else {
                        holder.timeText.setTextColor(0xffe84c00);
                        holder.timeText.setText("(+" + m.pankouStr + ")");
                    }
                }
                else {
                    holder.timeText.setVisibility(View.GONE);
                }
            }
            else if (gameName.equals("Sporttrey310") || gameName.equals("Sporttrey310_dg")) {

                // Unlike the branch above there is no "0" check, so pankouStr "0" shows as "(+0)".
                holder.matchTimeText.setVisibility(View.VISIBLE);
                if (m.pankouStr.contains("-")) {
                    holder.matchTimeText.setTextColor(0xff198101);
                    holder.matchTimeText.setText("(" + m.pankouStr + ")");
                }
                else {
                    holder.matchTimeText.setTextColor(0xffe84c00);
                    holder.matchTimeText.setText("(+" + m.pankouStr + ")");
                }
            }
        }

        // For the games listed here the dan toggle is hidden, so their rows offer no dan click.
        if ("Sporttrey305_dg2".equals(gameName) || "Sporttrey304_dg".equals(gameName)
                || "Sporttrey305_dg".equals(gameName) || "Sporttrey_dg".equals(gameName)
                || "Sporttrey310_dg".equals(gameName)) {
            holder.layoutB.setVisibility(View.GONE);
        }

        return convertView;
    }

}
