/*
 * Handles a click that sends the current ball selection for a lookup. It first checks the
 * activity's betCount, then reads the selected texts of the BuyChoosePartView parts, joins them
 * into one number string in a layout chosen by currentPlayCode, and starts BuyLoadTask through
 * TaskRunner with a progress callback and a WinningHistoryCallback. The request map carries that
 * string under "numberlist" and the game code under "gamename", and the same string also goes
 * straight to WinningHistoryCallback. The activity's fields are only read here, never changed.
 */
package com.brarevio.lottery.buy;

import android.view.View;

import com.brarevio.lottery.callback.TaskRunner;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.TextUtil;
import com.brarevio.lottery.view.BuyChoosePartView;

import java.util.ArrayList;
import java.util.HashMap;

final class ContrastClickListener implements View.OnClickListener
{

    ContrastClickListener(BuyBaseActivity buybaseactivity)
    {
        activity = buybaseactivity;
    }

    /**
     * Source of the selection state, context, play code and game code; the task and both callbacks
     * are given this listener rather than the activity.
     */
    final BuyBaseActivity activity;

    // Joins the selected numbers of each part ("," within a part, "@" and "#" between parts) and looks them up
    @Override
    public final void onClick(View view)
    {
        // Stays empty when currentPlayCode matches none of the branches below, and the empty
        // string is then still sent as "numberlist".
        String s = "";
        BuyChoosePartView buychoosepartview = activity.getChoosePart();
        // A zero or negative bet count only shows a centred toast; no parts are read and no task
        // is started.
        if(activity.betCount <= 0)
        {
            AppUtils.showCenterToast(activity.context, "\u6CA1\u6709\u8981\u5BF9\u6BD4\u7684\u53F7\u7801");
        } else
        {
            // These two play codes use a two-part layout, part 0 and part 1 joined by "#"; e.g.
            // part 0 with "01","05" and part 1 with "03" gives "01,05#03".
            if("001-00-01".equals(activity.currentPlayCode) || "113-00-01".equals(activity.currentPlayCode))
            {
                ArrayList arraylist;
                ArrayList arraylist2;
                arraylist = buychoosepartview.getItem(0).getBallChooseView().getSelectedTexts();
                arraylist2 = buychoosepartview.getItem(1).getBallChooseView().getSelectedTexts();
                int i = 0;
                while(i < arraylist.size()) 
                {
                    s = (new StringBuilder(String.valueOf(s))).append((String)arraylist.get(i)).toString();
                    // A comma goes between entries but not after the last one, so a part with no
                    // selection contributes an empty string and leaves "#" at an edge, as in
                    // "01,05#".
                    if(i != arraylist.size() - 1)
                        s = (new StringBuilder(String.valueOf(s))).append(",").toString();
                    i++;
                }
                String s1 = "";
                for(int j = 0; j < arraylist2.size(); j++)
                {
                    s1 = (new StringBuilder(String.valueOf(s1))).append((String)arraylist2.get(j)).toString();
                    if(j != arraylist2.size() - 1)
                        s1 = (new StringBuilder(String.valueOf(s1))).append(",").toString();
                }

                s = (new StringBuilder(String.valueOf(s))).append("#").append(s1).toString();
            } else
            if("001-00-03".equals(activity.currentPlayCode))
            {
                ArrayList arraylist = buychoosepartview.getItem(0).getBallChooseView().getSelectedTexts();
                ArrayList arraylist3 = buychoosepartview.getItem(1).getBallChooseView().getSelectedTexts();
                ArrayList arraylist5 = buychoosepartview.getItem(2).getBallChooseView().getSelectedTexts();
                String s2 = "";
                for(int k = 0; k < arraylist.size(); k++)
                {
                    s2 = (new StringBuilder(String.valueOf(s2))).append((String)arraylist.get(k)).toString();
                    if(k != arraylist.size() - 1)
                        s2 = (new StringBuilder(String.valueOf(s2))).append(",").toString();
                }

                String s3 = "";
                for(int l = 0; l < arraylist3.size(); l++)
                {
                    s3 = (new StringBuilder(String.valueOf(s3))).append((String)arraylist3.get(l)).toString();
                    if(l != arraylist3.size() - 1)
                        s3 = (new StringBuilder(String.valueOf(s3))).append(",").toString();
                }

                String s4 = "";
                for(int i1 = 0; i1 < arraylist5.size(); i1++)
                {
                    s4 = (new StringBuilder(String.valueOf(s4))).append((String)arraylist5.get(i1)).toString();
                    if(i1 != arraylist5.size() - 1)
                        s4 = (new StringBuilder(String.valueOf(s4))).append(",").toString();
                }

                // Built from s2 rather than s, which is still empty at this point.
                s = (new StringBuilder(String.valueOf(s2))).append("@").append(s3).append("#").append(s4).toString();
            } else
            if("113-00-03".equals(activity.currentPlayCode))
            {
                ArrayList arraylist6 = buychoosepartview.getItem(0).getBallChooseView().getSelectedTexts();
                ArrayList arraylist7 = buychoosepartview.getItem(1).getBallChooseView().getSelectedTexts();
                ArrayList arraylist9 = buychoosepartview.getItem(2).getBallChooseView().getSelectedTexts();
                ArrayList arraylist11 = buychoosepartview.getItem(3).getBallChooseView().getSelectedTexts();
                String s5 = "";
                for(int j1 = 0; j1 < arraylist6.size(); j1++)
                {
                    s5 = (new StringBuilder(String.valueOf(s5))).append((String)arraylist6.get(j1)).toString();
                    if(j1 != arraylist6.size() - 1)
                        s5 = (new StringBuilder(String.valueOf(s5))).append(",").toString();
                }

                String s6 = "";
                for(int k1 = 0; k1 < arraylist7.size(); k1++)
                {
                    s6 = (new StringBuilder(String.valueOf(s6))).append((String)arraylist7.get(k1)).toString();
                    if(k1 != arraylist7.size() - 1)
                        s6 = (new StringBuilder(String.valueOf(s6))).append(",").toString();
                }

                String s7 = "";
                for(int l1 = 0; l1 < arraylist9.size(); l1++)
                {
                    s7 = (new StringBuilder(String.valueOf(s7))).append((String)arraylist9.get(l1)).toString();
                    if(l1 != arraylist9.size() - 1)
                        s7 = (new StringBuilder(String.valueOf(s7))).append(",").toString();
                }

                String s8 = "";
                for(int i2 = 0; i2 < arraylist11.size(); i2++)
                {
                    s8 = (new StringBuilder(String.valueOf(s8))).append((String)arraylist11.get(i2)).toString();
                    if(i2 != arraylist11.size() - 1)
                        s8 = (new StringBuilder(String.valueOf(s8))).append(",").toString();
                }

                // When TextUtil.isNotBlank rejects part 0's text, the left side is part 1 alone
                // with no "@"; otherwise, e.g. with "01" and "02,05", it becomes "01@02,05".
                if(TextUtil.isNotBlank(s5))
                    s5 = (new StringBuilder(String.valueOf(s5))).append("@").append(s6).toString();
                else
                    s5 = s6;
                // Same rule for the right side: part 2 is prefixed with "@" before part 3 only
                // when it passes TextUtil.isNotBlank.
                if(TextUtil.isNotBlank(s7))
                    s7 = (new StringBuilder(String.valueOf(s7))).append("@").append(s8).toString();
                else
                    s7 = s8;
                s = (new StringBuilder(String.valueOf(s5))).append("#").append(s7).toString();
            }
            HashMap hashmap = new HashMap();
            hashmap.put("numberlist", s);
            hashmap.put("gamename", activity.game.gameCode);
            // Arguments run as progress callback, load task, result callback; the joined string s
            // is passed to WinningHistoryCallback as well as inside the map.
            TaskRunner.run(new ShowProgressCallback2(this), new BuyLoadTask(this, hashmap), new WinningHistoryCallback(this, s));
        }
    }
}
