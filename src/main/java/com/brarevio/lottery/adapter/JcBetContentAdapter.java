/*
 * Groups a flat list of bet-detail records into one row per home/guest team pair and renders those
 * rows. The constructor runs setData once. For each record, setData picks a play-type label,
 * rewrites BetNumber as HTML with the winning option colored, and attaches a detail entry to the
 * row for that team pair. getView chooses one of two layouts by
 * AppUtils.getGameCategory(playType). Category 1 shows a single bet/result pair; every other
 * category shows up to five detail slots built from the row's tmpModel. setData changes the
 * caller's records in place (Key, BetNumber, tmpModel).
 */
package com.brarevio.lottery.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.model.BetDataForJcContentModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.TextUtil;

import java.util.ArrayList;

public final class JcBetContentAdapter extends BaseAdapter {
    public JcBetContentAdapter(Context context, ArrayList<BetDataForJcContentModel> list, String playType)
    {
        this.playType = "";
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.playType = playType;
        // playType must already be assigned here because setData reads this.playType for every
        // record.
        this.items = setData(list);
    }

    /**
     * Linear scan that returns the first entry whose HomeTeamName and GuestTeamName both equal the
     * given names, or null when none matches; setData calls it on the rows built so far.
     */
    private static BetDataForJcContentModel findMatchByTeams(ArrayList<BetDataForJcContentModel> list, String homeTeamName, String guestTeamName)
    {
        int i = 0;
        for (; ; )
        {
            if (i >= list.size()) {
                return null;
            }
            if ((list.get(i).HomeTeamName.equals(homeTeamName)) && (list.get(i).GuestTeamName.equals(guestTeamName))) {
                break;
            }
            i += 1;
        }
        return list.get(i);
    }

    /**
     * Keeps rows in the order their team pair first appears. Example: record A (X vs Y, Key
     * "SPF|…") then record B (X vs Y, Key "CBF|…") yield one row A whose tmpModel holds [detail of
     * A, detail of B].
     */
    private ArrayList<BetDataForJcContentModel> setData(ArrayList<BetDataForJcContentModel> list)
    {
        ArrayList<BetDataForJcContentModel> result = new ArrayList<BetDataForJcContentModel>();
        for (int i = 0; i < list.size(); i++)
        {
            BetDataForJcContentModel pojo = list.get(i);
            BetDataForJcContentModel match = findMatchByTeams(result, pojo.HomeTeamName, pojo.GuestTeamName);

            //保存玩法选项标题
            BetDataForJcContentModel item = list.get(i);
            // A blank Key becomes "" before the prefix checks below.
            item.Key = TextUtil.isBlank(item.Key) ? "" : item.Key;
            String playTypeStr = "";
            // The first branch that matches wins, and the label stays "" if none match. A playType
            // match labels every record alike: with playType "Sporttrey302", even a Key starting
            // "SF|" is labeled 比分.
            if (item.Key.startsWith("CBF|") || "Sporttrey302".equals(this.playType) || "RQBIFEN".equals(this.playType)) {
                playTypeStr = "比分";
            } else if (item.Key.startsWith("JQS|") || "Sporttrey303".equals(this.playType) || "Sporttrey305_dg2".equals(this.playType)) {
                playTypeStr = "总进球";
            } else if (item.Key.startsWith("SF|") || "Sporttrey307".equals(this.playType)) {
                playTypeStr = "胜负";
            } else if (item.Key.startsWith("RFSF|") || "Sporttrey306".equals(this.playType)) {
                playTypeStr = "让分胜负";
            } else if (item.Key.startsWith("SFC|") || "Sporttrey308".equals(this.playType)) {
                playTypeStr = "胜分差";
            } else if (item.Key.startsWith("DXF|") || "Sporttrey309".equals(this.playType)) {
                playTypeStr = "大小分";
            } else if (item.Key.startsWith("SPF|") || "RQSPFu".equals(this.playType) || "Sporttrey320".equals(this.playType)) {
                playTypeStr = "胜平负";
            } else if (item.Key.startsWith("RQSPF|") || "Sporttrey301".equals(this.playType)) {
                playTypeStr = "让球胜平负";
            } else if (item.Key.startsWith("BQ|") || "Sporttrey304".equals(this.playType)) {
                playTypeStr = "半全场";
            }
            String mathchResultStr = pojo.ResultNumber;
            // Category 1 keeps BetNumber as-is, but wraps each occurrence of ResultNumber in an
            // orange font tag. Example: "3,1" with result "3" becomes "<font
            // color=\"#d24c0a\">3</font>,1". A blank BetNumber becomes "".
            if(AppUtils.getGameCategory(this.playType) == 1){
                pojo.BetNumber = TextUtil.isNotBlank(pojo.BetNumber) ? pojo.BetNumber.replace(pojo.ResultNumber, "<font color=\"#d24c0a\">" + pojo.ResultNumber + "</font>") : "";
            }
            else {
                String betNumberStr = "";
                // Other categories pair each comma-separated option with the value at the same
                // position in the comma-separated Sp list.
                String[] betNumberArray = pojo.BetNumber.split(",");
                if (TextUtil.isNotEmptyArray(betNumberArray))
                {
                    String[] spArray;
                    // If Sp is blank or "-", this builds an array of nulls of the same length, so
                    // each option later shows "(sp:-)".
                    if (TextUtil.isNotBlank(pojo.Sp) && !pojo.Sp.equals("-"))
                    {
                        spArray = pojo.Sp.split(",");
                    } else {
                        spArray = new String[betNumberArray.length];
                    }

                    // When the counts differ, BetNumber is shown as one entry followed by the raw
                    // Sp. The whole entry is colored if any part of it contains ResultNumber.
                    if (spArray.length != betNumberArray.length) {
                        if (pojo.BetNumber.contains(pojo.ResultNumber))
                        {
                            betNumberStr = betNumberStr + "<font color=\"#d24c0a\">" + pojo.BetNumber + "(" + "sp:" + pojo.Sp + ")" + "</font>";
                        }
                        else
                        {
                            betNumberStr = betNumberStr + pojo.BetNumber + "(" + "sp:" + pojo.Sp + ")";
                        }

                    } else {
                        // Equal counts give one line per option, joined by <br/>. Example:
                        // BetNumber "3,1", Sp "1.50,3.20", result "3" gives "<font
                        // …>3(sp:1.50)</font><br/>1(sp:3.20)".
                        for (int t = 0; t < betNumberArray.length; t++) {
                            //组合赔率字符串
                            String parStr = "(" + "sp:" + (TextUtil.isNotBlank(spArray[t]) ? spArray[t] : "-") + ")";
                            // The highlight test uses substring containment, not equality.
                            if (betNumberArray[t].contains(pojo.ResultNumber)) {
                                betNumberStr = (betNumberStr + "<font color=\"#d24c0a\">" + betNumberArray[t] + parStr + "</font>");
                            } else {
                                betNumberStr = (betNumberStr + betNumberArray[t] + parStr);
                            }
                            if (t != betNumberArray.length - 1) {
                                betNumberStr += "<br/>";
                            }
                        }
                    }
                }
                // Overwrites the source record's BetNumber. getView's category-1 path reads the
                // row's BetNumber, while the other path reads each detail's copy.
                pojo.BetNumber = betNumberStr;
            }

            //生成要显示的数据--------
            BetDataForJcContentModel detailPojo = new BetDataForJcContentModel();
            // Each detail carries the play label in Key and keeps Concede so getView can append
            // the handicap to that label.
            detailPojo.ResultNumber = mathchResultStr;
            detailPojo.BetNumber = pojo.BetNumber;
            detailPojo.Key = playTypeStr;//玩法
            detailPojo.Concede = pojo.Concede; //让球
            
            // The first record for a team pair becomes the row and holds its own detail; later
            // records for the same pair only add a detail to that row.
            if(match == null){
            	pojo.tmpModel.add(detailPojo);
            	result.add(pojo);
            }else{
            	match.tmpModel.add(detailPojo);
            }
        }
        return result;
    }

    @Override
    public final int getCount()
    {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position)
    {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position)
    {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        BetDataForJcContentModel pojo = this.items.get(position);
        JcBetContentViewHolder holder;

        // A new view gets its holder filled once and stored as the tag. Reused views take the
        // holder from the tag.
        if (convertView == null) {
            holder = new JcBetContentViewHolder(this, (byte) 0);
            // playType never changes after construction, so a recycled view always came from the
            // same layout and has the holder fields used below.
            if (AppUtils.getGameCategory(this.playType) == 1)
            {
                convertView = this.inflater.inflate(R.layout.jcbetcontent_adapter_item_bjdc, null);
                holder.resultText = ((TextView) convertView.findViewById(R.id.jcbetdetailadapter_txtletfbetleopppsorce));
                holder.betText = ((TextView) convertView.findViewById(R.id.jcbetdetailadapter_txtletfoppbet))  ;
            } else {
                convertView = this.inflater.inflate(R.layout.jcbetcontent_adapter_item, null);
                holder.firstRowLayout = ((RelativeLayout) convertView.findViewById(R.id.jcbetdetailadapter_pp1));
                holder.firstRowKey = ((TextView) convertView.findViewById(R.id.jcbetdetailadapter_txtchange1));
                holder.firstRowBet = ((TextView) convertView.findViewById(R.id.jcbetdetailadapter_txtbet1));
                holder.firstRowResult = ((TextView) convertView.findViewById(R.id.jcbetdetailadapter_txtletfbetleopppsorce1));

                holder.secondRowLayout = ((RelativeLayout) convertView.findViewById(R.id.jcbetdetailadapter_pp2));
                holder.secondRowKey = ((TextView) convertView.findViewById(R.id.jcbetdetailadapter_txtchange2));
                holder.secondRowBet = ((TextView) convertView.findViewById(R.id.jcbetdetailadapter_txtbet2));
                holder.secondRowResult = ((TextView) convertView.findViewById(R.id.jcbetdetailadapter_txtletfbetleopppsorce2));

                holder.thirdRowLayout = ((RelativeLayout) convertView.findViewById(R.id.jcbetdetailadapter_pp3));
                holder.thirdRowKey = ((TextView) convertView.findViewById(R.id.jcbetdetailadapter_txtchange3));
                holder.thirdRowBet = ((TextView) convertView.findViewById(R.id.jcbetdetailadapter_txtbet3));
                holder.thirdRowResult = ((TextView) convertView.findViewById(R.id.jcbetdetailadapter_txtletfbetleopppsorce3));

                holder.fourthRowLayout = ((RelativeLayout) convertView.findViewById(R.id.jcbetdetailadapter_pp4));
                holder.fourthRowKey = ((TextView) convertView.findViewById(R.id.jcbetdetailadapter_txtchange4));
                holder.fourthRowBet = ((TextView) convertView.findViewById(R.id.jcbetdetailadapter_txtbet4));
                holder.fourthRowResult = ((TextView) convertView.findViewById(R.id.jcbetdetailadapter_txtletfbetleopppsorce4));

                holder.lastRowLayout = ((RelativeLayout) convertView.findViewById(R.id.ruq_pp5));
                holder.lastRowKey = ((TextView) convertView.findViewById(R.id.jcbetdetailadapter_txtchange5));
                holder.lastRowBet = ((TextView) convertView.findViewById(R.id.jcbetdetailadapter_txtbet5));
                holder.lastRowResult = ((TextView) convertView.findViewById(R.id.jcbetdetailadapter_txtleopppsorce5));
            }
            //公共部分
            holder.sequenceText = ((TextView) convertView.findViewById(R.id.jcbetdetailadapter_txtseq));
            holder.danIcon = ((ImageView) convertView.findViewById(R.id.jcbetdetailadapter_imgwinorlos));
            holder.homeTeamText = ((TextView) convertView.findViewById(R.id.jcbetdetailadapter_txthomeleop));
            holder.scoreText = ((TextView) convertView.findViewById(R.id.jcbetdetailadapter_txtscore));
            holder.guestTeamText = ((TextView) convertView.findViewById(R.id.jcbetdetailadapter_txtorpleop));
            convertView.setTag(holder);
        } else {
            holder = (JcBetContentViewHolder) convertView.getTag();
        }

        //序号
        String sequenceValue = TextUtil.isBlank(pojo.Week) ? pojo.Seq : pojo.Week + pojo.Seq;
        // Adds MatchTime characters 5–10 and 11–16 on separate lines, which is month-day and
        // hour:minute for a "yyyy-MM-dd HH:mm" layout. MatchTime must be at least 16 characters
        // long when it is not blank.
        sequenceValue += TextUtil.isBlank(pojo.MatchTime) ? "" : ("<br/>" + pojo.MatchTime.substring(5, 10) + "<br/>" + pojo.MatchTime.substring(11, 16));
        holder.sequenceText.setText(Html.fromHtml(sequenceValue));

        //是否胆组合
        if(pojo.IsDan){
        holder.danIcon.setVisibility(View.VISIBLE);
        }else{
        holder.danIcon.setVisibility(View.GONE);
        }
        
        //主客队名称
        String homeTeamName = pojo.HomeTeamName;
        // Category 4 swaps the columns: the home name goes in the guest text view and the guest
        // name in the home one.
        if (AppUtils.getGameCategory(this.playType) == 4) {
            //主客队位置互换
            holder.guestTeamText.setText(homeTeamName);
            holder.homeTeamText.setText(pojo.GuestTeamName);
        } else {
            //显示主队
            holder.homeTeamText.setText(homeTeamName);
            //显示客队
            holder.guestTeamText.setText(pojo.GuestTeamName);
        }

        //比分
        if ((pojo.Score != null) && (!pojo.Score.equals("")))
        {
            holder.scoreText.setText(pojo.Score);
        } else {
            holder.scoreText.setText("VS");
        }

        // This uses the same category test as the inflate step, so it only reaches the views that
        // layout filled.
        if (AppUtils.getGameCategory(this.playType) == 1)
        {
            holder.betText.setText(Html.fromHtml(pojo.BetNumber));
            holder.resultText.setText(pojo.ResultNumber);
        } else {
            // All five slots are hidden first so a recycled view does not keep slots shown for an
            // earlier row.
            holder.firstRowLayout.setVisibility(View.GONE);
            holder.secondRowLayout.setVisibility(View.GONE);
            holder.thirdRowLayout.setVisibility(View.GONE);
            holder.fourthRowLayout.setVisibility(View.GONE);
            holder.lastRowLayout.setVisibility(View.GONE);

            // The last detail always fills the last slot; the others fill the first to fourth
            // slots by index. A single detail goes only into the last slot. Details at index 4 and
            // above, other than the final one, get no slot.
            for (int t = 0; t < pojo.tmpModel.size(); t++) {
                BetDataForJcContentModel tmpItem = pojo.tmpModel.get(t);

                //显示让球
                String str = TextUtil.isBlank(tmpItem.Concede) || tmpItem.Concede.equals("0") || tmpItem.Concede.equals("0.0") || tmpItem.Concede.equals("--") ? ""
                        : ((TextUtil.isBlank(tmpItem.Key) ? "" : "<br/>") + "(" + tmpItem.Concede + ")");
                //使用Html显示项目和让球数据
                String nameAndRq = tmpItem.Key + str;
                if (t == pojo.tmpModel.size() - 1) {
                    holder.lastRowKey.setText(Html.fromHtml(nameAndRq));
                    // Underscores are stripped from the bet text before it is parsed as HTML.
                    holder.lastRowBet.setText(Html.fromHtml(tmpItem.BetNumber.replace("_", "")));
                    holder.lastRowResult.setText(Html.fromHtml(tmpItem.ResultNumber));
                    holder.lastRowLayout.setVisibility(View.VISIBLE);
                } else if (t == 0) {
                    holder.firstRowKey.setText(Html.fromHtml(nameAndRq));
                    holder.firstRowBet.setText(Html.fromHtml(tmpItem.BetNumber.replace("_", "")));
                    holder.firstRowResult.setText(Html.fromHtml(tmpItem.ResultNumber));
                    holder.firstRowLayout.setVisibility(View.VISIBLE);
                } else if (t == 1) {
                    holder.secondRowKey.setText(Html.fromHtml(nameAndRq));
                    holder.secondRowBet.setText(Html.fromHtml(tmpItem.BetNumber.replace("_", "")));
                    holder.secondRowResult.setText(Html.fromHtml(tmpItem.ResultNumber));
                    holder.secondRowLayout.setVisibility(View.VISIBLE);
                } else if (t == 2) {
                    holder.thirdRowKey.setText(Html.fromHtml(nameAndRq));
                    holder.thirdRowBet.setText(Html.fromHtml(tmpItem.BetNumber.replace("_", "")));
                    holder.thirdRowResult.setText(Html.fromHtml(tmpItem.ResultNumber));
                    holder.thirdRowLayout.setVisibility(View.VISIBLE);
                } else if (t == 3) {
                    holder.fourthRowKey.setText(Html.fromHtml(nameAndRq));
                    holder.fourthRowBet.setText(Html.fromHtml(tmpItem.BetNumber.replace("_", "")));
                    holder.fourthRowResult.setText(Html.fromHtml(tmpItem.ResultNumber));
                    holder.fourthRowLayout.setVisibility(View.VISIBLE);
                }
            }
        }
        return convertView;
    }

    private String playType;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Merged rows produced by setData; each holds its details in tmpModel.
     */
    private ArrayList<BetDataForJcContentModel> items;
}
