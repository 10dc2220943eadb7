/*
 * Renders the order detail page from the server reply. The JSON is first parsed as a numeric-game
 * order; on a syntax error it is parsed again as a jc order and updatePageState is called. The
 * activity's pageState then chooses the branch: 0 for numeric and 1 for jc. Each branch fills the
 * bet views in detailLayout and copies the shared header values into locals. Common code then sets
 * titles, rows, buttons, the status and bonus text, and either the unpaid panel or the bottom bar.
 * Any exception is caught and logged, leaving the views as far as rendering got.
 */
package com.brarevio.lottery;

import android.text.Html;
import android.util.Log;
import android.view.View;

import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.BetDataForJcContentModel;
import com.brarevio.lottery.model.BetDataForJcModel;
import com.brarevio.lottery.model.BetDataForNumModel;
import com.brarevio.lottery.model.BetDataInnerForJcModel;
import com.brarevio.lottery.model.BetDataInnerModel;
import com.brarevio.lottery.model.GameModel;
import com.brarevio.lottery.model.GouRecordModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.HtmlTextFormat;
import com.brarevio.lottery.uitl.TextUtil;
import com.brarevio.lottery.view.HtmlDualTextView;
import com.brarevio.lottery.view.JcOrderDetailView;
import com.brarevio.lottery.view.ProgressDialogUtil;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.Collections;

final class OrderDetailLoadCallback implements ResultCallback {

    /**
     * Activity whose views and order models are read and written throughout; the callback keeps no
     * state of its own.
     */
    final OrderDetailActivity activity;

    OrderDetailLoadCallback(final OrderDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        String rs=(String)result;
        // Refresh completion and dialog dismissal come first, so both happen on every outcome,
        // even when parsing fails or a branch returns early.
        activity.detailScroll.onHeaderRefreshComplete();
        ProgressDialogUtil.dismissProgress(activity.pgView);

        //解析json,初始化界面上的所有控件
        try {
            // A null result throws here and is only logged by the outer catch; an empty string is
            // shown as a network error.
            if (rs.equals("")) {
                AppUtils.showCenterToast(activity.context,activity.context.getResources().getString(R.string.netError));
            } else {
                AppUtils.debugLog(rs);
                try {
                    // Only a JsonSyntaxException leads to the jc attempt; other exceptions fall
                    // through to the outer catch.
                    activity.numOrderModel=activity.gson.fromJson(rs, new GouRecordNumTypeToken(this).getType());
                }catch (JsonSyntaxException e1){
                    Log.e("iws","OrderDetail json e1:"+e1);
                    try {
                        // If this parse also fails, the fixed error toast is shown and rendering
                        // stops.
                        activity.jcOrderModel=activity.gson.fromJson(rs, new GouRecordJcTypeToken(this).getType());
                        //按竞彩订单处理
                        OrderDetailActivity.updatePageState(activity);
                    }catch (Exception e2){
                        Log.e("iws","OrderDetail json e2:"+e2);
                        AppUtils.showCenterToast(activity.context,"\u83b7\u53d6\u8ba2\u5355\u8be6\u60c5\u5f02\u5e38");
                        return;
                    }
                }
                // This passes if either activity model is set; the branch below uses pageState,
                // not this check, to decide which model to read.
                if(activity.numOrderModel==null&&activity.jcOrderModel==null){
                    AppUtils.showCenterToast(activity.context,"\u83b7\u53d6\u8ba2\u5355\u8be6\u60c5\u5f02\u5e38");
                }else{
                    // The locals start empty or zero so the shared rendering below can test them;
                    // each branch overwrites them from its own order model.
                    String resultStr = "";
                    String cn = "";
                    String issueno ="";
                    String ct ="";
                    String status="" ;
                    float money = 0f;
                    float Bonus = 0f;
                    float plusBonus = 0f;
                    String id = "";
                    String lotteryCode = "";
                    boolean isfinish = false;
                    String failReason ="";
                    //数字玩法
                    if(activity.pageState==0){
                        //状态码非0,直接显示msg
                        if(activity.numOrderModel.status!=0){
                            AppUtils.showCenterToast(activity.context, activity.numOrderModel.msg);
                            return;
                        }

                        // markRefreshing runs only after a zero status, because the non-zero case
                        // has already returned.
                        OrderDetailActivity.markRefreshing(activity);

                        GouRecordModel<BetDataForNumModel> m =activity.numOrderModel.model;
                        if(m==null){
                            AppUtils.showCenterToast(activity.context,"\u672a\u80fd\u83b7\u53d6\u5230\u8be5\u8ba2\u5355\u8be6\u60c5");
                            return;
                        }

                        // resultStr starts as the raw winning number. The poker3 formatting or the
                        // jc tag step may replace it, and it is shown later only for finished
                        // orders of category 0 or 1.
                        resultStr =m.data.winningnumber;
                        // Old bet rows are removed before new ones are added, so a refresh does
                        // not duplicate them.
                        activity.detailLayout.removeAllViews();
                        // Category 0 builds one HtmlDualTextView per bet; a null bet list leaves
                        // the layout empty.
                        if(AppUtils.getGameCategory(m.n)==0){
                            if(m.data.bet!=null){
                                //数字彩的注单展示采用自定义的容器控件HtmlDualTextView,显示号码和玩法（及注数、倍数）

                                //快乐扑克三特殊处理一下
                                if(AppUtils.isPoker3(m.n)){

                                    if(TextUtil.isNotBlank(m.data.winningnumber)){
                                        // Example: winning number "a,b" becomes ",A,B", where each
                                        // card is passed through formatPokerHand; substring(1)
                                        // then drops the leading comma.
                                        StringBuilder sb=new StringBuilder();String[] cards=m.data.winningnumber.split(",");
                                        for(String card:cards){
                                            sb.append(",").append(AppUtils.formatPokerHand(card,"poker3-01-01"));
                                        }
                                        resultStr=sb.substring(1);
                                    }

                                    // The bet rows are built the same way as in the general loop
                                    // below; only the winning number differs for poker3.
                                    for(int i=0;i<m.data.bet.size();i++){
                                        BetDataInnerModel bet =m.data.bet.get(i);
                                        String number=bet.highlight;
                                        // The highlighted form is preferred, and the plain number
                                        // is used when highlight is blank.
                                        if(!TextUtil.isNotBlank(bet.highlight)) {
                                            number=bet.number;
                                        }
                                        number= HtmlTextFormat.colorizeTags(number);
                                        // The second text is the play code, then the bet count and
                                        // the multiple, each followed by a fixed unit suffix.
                                        String playcodeStr=bet.playcode + " " + bet.bets + "\u6ce8" + bet.mul + "\u500d";

                                        HtmlDualTextView htmlDualTextView=new HtmlDualTextView(activity.context);
                                        htmlDualTextView.setHtmlTexts(number,playcodeStr);
                                        activity.detailLayout.addView(htmlDualTextView);
                                    }
                                }
                                else{
                                    for(int i=0;i<m.data.bet.size();i++){
                                        BetDataInnerModel bet =m.data.bet.get(i);

                                        //处理高亮
                                        String number=bet.highlight;
                                        if(!TextUtil.isNotBlank(bet.highlight)) {
                                            number=bet.number;
                                        }
                                        number= HtmlTextFormat.colorizeTags(number);
                                        String playcodeStr=bet.playcode + " " + bet.bets + "\u6ce8" + bet.mul + "\u500d";

                                        HtmlDualTextView htmlDualTextView=new HtmlDualTextView(activity.context);
                                        htmlDualTextView.setHtmlTexts(number,playcodeStr);
                                        activity.detailLayout.addView(htmlDualTextView);
                                    }
                                }
                            }
                        }

                        // These header values are copied for every numeric-branch order, whatever
                        // its category.
                        cn = m.cn;
                        issueno = m.issuenumber;
                        ct = m.ct;
                        status = m.status;
                        money = m.money;
                        Bonus = m.bonus;
                        plusBonus = m.plusBonus;
                        id = m.id;
                        lotteryCode = m.n;
                        isfinish = m.isfinished;
                        // payCode is kept on the activity rather than in a local because the
                        // ticket text below reads it from there.
                        activity.payCode = m.schemeid;
                        failReason=m.failreason;

                        // Category 1 replaces the layout contents with a single JcOrderDetailView
                        // built from takingonList; with an empty or null list the layout stays
                        // empty.
                        if(AppUtils.getGameCategory(lotteryCode)==1){
                            //初始化竞彩足球控件
                            ArrayList<BetDataForJcContentModel> categories=m.data.takingonList;
                            if(categories!=null&&categories.size()>0){
                                BetDataInnerModel originBetandResult=m.data.bet.get(0);
                                //取第一部分选号
                                String betNumber=originBetandResult.number;
                                // Example: number "1,_@2,3" gives arr1 ["1,_","2,3"], arr2
                                // ["1","_"] and arr3 ["2","3"]. The category with Seq 1 is marked
                                // IsDan with BetNumber "1", and Seq 2 gets "3" because its arr2
                                // entry is "_".
                                String[] arr1=betNumber.split("@");
                                String[] arr2=arr1[0].split(",");
                                String[] arr3;
                                // Without '@', arr3 is only an all-null array sized like arr2, so
                                // the length check below compares against the selection count.
                                if(arr1.length==1){
                                    arr3=new String[arr2.length];
                                }else{
                                    arr3=arr1[1].split(",");
                                }
                                String[] arr4;
                                // With no winning number yet, arr4 is an all-null array of
                                // matching length, so the positions still line up and each result
                                // takes the fixed placeholder text.
                                if(TextUtil.isNotBlank(resultStr)){
                                    arr4=resultStr.split(",");
                                }else{
                                    arr4=new String[arr3.length];
                                }
                                //当选号次数等于开奖结果次数
                                if(arr3.length==arr4.length){
                                    //标出胆
                                    for(BetDataForJcContentModel category:categories){
                                        // Seq is 1-based, so Seq 1 maps to index 0; a Seq of 0 or
                                        // a non-numeric Seq throws, and rendering ends in the
                                        // outer catch.
                                        int index = Integer.valueOf(category.Seq)-1;
                                        // Categories whose position lies past the result count
                                        // keep their existing BetNumber and ResultNumber.
                                        if(index<arr4.length){
                                            if(arr1.length==2){
                                                if(TextUtil.isNotBlank(arr2[index])&&!"_".equals(arr2[index])){
                                                    category.IsDan=true;
                                                    category.BetNumber=arr2[index];
                                                }else{
                                                    category.BetNumber=arr3[index];
                                                }
                                            }else{
                                                category.BetNumber=arr2[index];
                                            }
                                            category.ResultNumber=TextUtil.isBlank(arr4[index])?"\u672a\u5f00\u5956" :arr4[index];
                                        }
                                    }
                                }
                                //数据预处理完毕
                                //先根据Seq排序（有可能不是先后顺序）
                                SeqComparator seqComparator =new SeqComparator(this);
                                // Sorting after the marking is sound because each category was
                                // matched by its own Seq, not by its place in the list.
                                Collections.sort(categories,seqComparator);
                                //获取过关方式
                                BetDataInnerModel bDet =m.data.bet.get(0);
                                // The title text is the play code, bet count and multiple, an HTML
                                // line break, and then the raw bet number of the first bet.
                                String buttons =bDet.playcode + " " + bDet.bets + "\u6ce8" + bDet.mul+"\u500d<br />"+bDet.number;
                                // Each "&amp;" in the bet number becomes a line break in the
                                // title.
                                buttons = buttons.replace("&amp;","<br/>");
                                activity.detailLayout.removeAllViews();
                                //增加控件
                                JcOrderDetailView jcOrderDetailView=new JcOrderDetailView(activity.context);
                                jcOrderDetailView.setTitles();
                                jcOrderDetailView.setVisibility(View.VISIBLE);
                                jcOrderDetailView.setData(categories,m.n,buttons);
                                activity.detailLayout.addView(jcOrderDetailView);
                            }

                        }
                    }else{
                        // Only page states 0 and 1 are rendered; any other value leaves the page
                        // as it was, with the dialog already closed.
                        if(activity.pageState!=1){
                            return;
                        }
                        //状态码非0,直接显示msg
                        if(activity.jcOrderModel.status!=0){
                            AppUtils.showCenterToast(activity.context, activity.jcOrderModel.msg);
                            return;
                        }

                        // As in the numeric branch, markRefreshing runs only once the status is
                        // zero.
                        OrderDetailActivity.markRefreshing(activity);

                        GouRecordModel<BetDataForJcModel> m =activity.jcOrderModel.model;
                        if(m==null){
                            AppUtils.showCenterToast(activity.context,"\u672a\u80fd\u83b7\u53d6\u5230\u8be5\u8ba2\u5355\u8be6\u60c5");
                            return;
                        }

                        cn = m.cn;
                        issueno = m.issuenumber;
                        ct = m.ct;
                        status = m.status;
                        money = m.money;
                        Bonus = m.bonus;
                        plusBonus = m.plusBonus;
                        id = m.id;
                        lotteryCode = m.n;
                        isfinish = m.isfinished;
                        activity.payCode = m.schemeid;
                        failReason=m.failreason;

                        // Without data or bets this branch sets only the header values, leaving
                        // detailLayout and betDetails as they were.
                        if (m.data != null && m.data.bet != null) {
                            // A new list is built for each load; only non-null bets with a
                            // non-null number list are added to it.
                            activity.betDetails = new ArrayList<>();
                            for(BetDataInnerForJcModel bet : m.data.bet)
                            {
                                if(bet != null && bet.number != null)
                                {
                                    for(BetDataForJcContentModel model : bet.number)
                                    {
                                        //拼接SchduleId字符串
                                        if(TextUtil.isNotBlank(model.SchduleId))
                                            activity.otherPeopleJoinBet += "," + model.SchduleId;

                                    }
                                    activity.betDetails.add(bet);
                                }
                            }
                            // Drops the leading comma the loop adds, e.g. ",12,15" becomes
                            // "12,15".
                            if(activity.otherPeopleJoinBet.length() > 0)
                                activity.otherPeopleJoinBet = activity.otherPeopleJoinBet.substring(1);

                            // jcDetailView is reused across loads: it receives the new bets and is
                            // re-added as the layout's only child with itemLayoutParams.
                            activity.jcDetailView.setData(activity.betDetails,m.n);
                            activity.detailLayout.removeAllViews();
                            activity.detailLayout.addView(activity.jcDetailView , activity.itemLayoutParams);

                            //多注时折叠
                            if(activity.betDetails.size() > 1)
                            {
                                // With more than one bet, the detail list and header start hidden
                                // and the arrow shows the collapsed icon.
                                activity.detailLayout.setVisibility(View.GONE);
                                activity.headerSection.setVisibility(View.GONE);
                                activity.expandArrow.setImageResource(R.drawable.nearby_pagergo_down);
                            }

                            // For a paid jc order the tag views are shown and resultStr is
                            // cleared.
                            if(!activity.unpay)
                            {
                                activity.tagLayout.setVisibility(View.VISIBLE);
                                activity.tagIcon.setVisibility(View.VISIBLE);
                                resultStr="";

                            }
                        }
                    }

                    if(AppUtils.isSpecialLottery(lotteryCode)) {
                        activity.subtitleText.setText(activity.context.getResources().getString(R.string.lottery_fastplay_name));
                    } else {
                        activity.subtitleText.setText(activity.context.getResources().getString(R.string.lottery_lottery_name));
                    }

                    // The lottery code and raw status are kept on the activity; tempText also
                    // decides whether the extra button shows below.
                    activity.orderViewType = lotteryCode;
                    activity.tempText = status;
                    // Categories 0 and 1 clear and hide the row; for the others the text depends
                    // on whether betDetails has exactly one entry.
                    if(AppUtils.getGameCategory(lotteryCode)==0||AppUtils.getGameCategory(lotteryCode)==1){
                        activity.rowText.setText("");
                        activity.rowLayout.setVisibility(View.GONE);
                    }else{
                        if (activity.betDetails.size() == 1) {
                            activity.rowText.setText("");
                        } else {
                            activity.rowText.setText("\u67e5\u770b\u5956\u91d1\u4f18\u5316\u8be6\u60c5");
                        }
                    }
                    // Categories 1 to 3 show the row again, so for category 1 the hide above only
                    // ends up clearing its text.
                    if (AppUtils.getGameCategory(lotteryCode)==1||AppUtils.getGameCategory(lotteryCode)==2||AppUtils.getGameCategory(lotteryCode)==3) {
                        activity.rowLayout.setVisibility(View.VISIBLE);
                    }

                    // The info area is shown only when a lottery code is present.
                    if(TextUtil.isNotBlank(lotteryCode)){
                        activity.infoLayout.setVisibility(View.VISIBLE);
                        activity.infoText.setVisibility(View.VISIBLE);
                    }else{
                        activity.infoLayout.setVisibility(View.GONE);
                        activity.infoText.setVisibility(View.GONE);
                    }

                    if(AppUtils.isIssueClosed(activity.tempText))
                    {
                        activity.extraButton.setVisibility(View.VISIBLE);
                    }else
                        activity.extraButton.setVisibility(View.GONE);

                    // The buy button is shown only for category 0 orders.
                    if(AppUtils.getGameCategory(lotteryCode)==0){
                        activity.buyButton.setVisibility(View.VISIBLE);
                    }else{
                        activity.buyButton.setVisibility(View.GONE);
                    }

                    // A lottery code missing from gameModels leaves the status image unchanged.
                    GameModel model = CbbApplication.gameModels.get(lotteryCode);
                    if(model!=null)
                        activity.statusImage.setImageResource(model.picResource);

                    //彩种名称
                    if(!cn.equals("")){
                        activity.titleText.setText(cn);
                        activity.expandText.setText(cn+"\u6295\u6ce8");
                    }


                    //第几期
                    if(TextUtil.isNotBlank(issueno)){
                        activity.issueText.setText("\u7b2c" + issueno + "\u671f");
                    }


                    //方案编号
                    if(TextUtil.isNotBlank(activity.payCode)){
                        activity.ticketText.setText(activity.payCode);
                    }


                    // The winning number row and progress layout appear only for finished orders
                    // of category 0 or 1.
                    if (isfinish&&(AppUtils.getGameCategory(lotteryCode)==0||AppUtils.getGameCategory(lotteryCode)==1)) {
                        //开奖号码
                        if (TextUtil.isNotBlank(resultStr)) {
                            activity.numberText.setText(Html.fromHtml(AppUtils.toRedBlueHtml(resultStr)));
                        } else {
                            activity.numberText.setText("\u6682\u65e0\u5f00\u5956\u4fe1\u606f");
                        }

                        activity.progressLayout.setVisibility(View.VISIBLE);

                    }

                    //投注时间
                    if (!ct.equals("")) {
                        activity.timeText.setText(ct);
                    }

                    //投注金额
                    if (money != 0) {
                        // A zero amount leaves the earlier text; otherwise the float is shown with
                        // a fixed unit suffix, e.g. 2 becomes "2.0" and the suffix.
                        activity.moneyText.setText(money + "\u5143");
                    }

                    //订单状态
                    String statusNotFormat = status;
                    // Status text is chosen in this order: unpaid first; then a finished order
                    // with no bonus and one of two fixed statuses; then a winning status, which is
                    // cleared to empty; then a failed purchase, shown highlighted along with the
                    // fail reason row. Any other status is shown as received.
                    if (activity.unpay) {
                        statusNotFormat = "<font color=\"#d24c0a\">\u7b49\u5f85\u4ed8\u6b3e</font>";
                    } else if (isfinish && ("\u6210\u529f".equals(status) || "\u672a\u4e2d\u5956".equals(status))
                            && Bonus <= 0) {
                        statusNotFormat = "\u672a\u4e2d\u5956";
                    } else if ("\u4e2d\u5956".equals(status)) {
                        statusNotFormat = "";
                    } else if ("\u8d2d\u4e70\u5931\u8d25".equals(status)) {
                        statusNotFormat = "<font color=\"#d24c0a\">"+status+"</font>";

                        activity.row1Text.setText("\u7531\u4e8e" + failReason + ", \u6295\u6ce8\u5931\u8d25, \u6b3e\u9879\u5df2\u9000\u56de\u5230\u60a8\u7684\u8d26\u53f7.");
                        activity.recordLayout.setVisibility(View.VISIBLE);
                    }

                    String bonusHint = "";
                    // Any non-zero bonus replaces the status text above with the amount. For
                    // example, bonus 10 and plusBonus 2 show "12.0" with a hint containing 2.0,
                    // while bonus 10 with no extra shows "10.0" with a fixed hint.
                    if (Bonus != 0) {
                        if (plusBonus > 0) {
                            statusNotFormat = "<font color=\"#d24c0a\">" + String
                                    .valueOf(Bonus + plusBonus) + "\u5143</font>";
                            bonusHint = "(\u542b\u5956\u52b1:" + plusBonus + ")";
                        } else {
                            statusNotFormat = "<font color=\"#d24c0a\">" + Bonus + "\u5143</font>";
                            bonusHint = "\u4e2d\u5956\u91d1\u989d";
                        }
                    }
                    activity.statusText.setText(Html.fromHtml(statusNotFormat));

                    // Jc pages of categories 2 to 4 show the bonus hint, else the expected bonus
                    // time, else hide the tag. All other cases show the hint only when it is
                    // non-blank.
                    if (activity.pageState == 1) {
                        if (AppUtils.getGameCategory(lotteryCode)==2||AppUtils.getGameCategory(lotteryCode)==3||AppUtils.getGameCategory(lotteryCode)==4) {
                            activity.tagLink.setVisibility(View.VISIBLE);
                            if (TextUtil.isNotBlank(bonusHint)) {
                                activity.tagLink.setText(bonusHint);
                            } else {
                                if (TextUtil.isNotBlank(activity.jcOrderModel.model.expectbonustime)) {
                                    activity.tagLink.setText(activity.jcOrderModel.model.expectbonustime);
                                } else {
                                    activity.tagLink.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            activity.tagLink.setText(bonusHint);
                            activity.tagLink.setVisibility(TextUtil.isNotBlank(bonusHint)?View.VISIBLE : View.GONE);
                        }

                    } else {
                        activity.tagLink.setText(bonusHint);
                        activity.tagLink.setVisibility(TextUtil.isNotBlank(bonusHint)?View.VISIBLE : View.GONE);
                    }

                    //如果待付款显示余额支付
                    if(activity.unpay){
                        // Unpaid orders swap the bottom bar for the payment panel, whose total
                        // casts money to int, so 12.5 shows as 12.
                        activity.bottomLayout.setVisibility(View.GONE);
                        activity.unpayLayout.setVisibility(View.VISIBLE);
                        // The account figure shown is CbbApplication.balance.
                        activity.noticeText.setText(Html.fromHtml("\u8d26\u6237 <font color=\"#d24c0a\">"+ CbbApplication.balance+"</font>"));
                        activity.amountText.setText(Html.fromHtml("\u5171<font color=\"#d24c0a\">"+(int)money+"</font>\u5143"));
                    }else{
                        activity.bottomLayout.setVisibility(View.VISIBLE);
                        activity.unpayLayout.setVisibility(View.GONE);
                    }

                }
            }

        } catch (Exception e) {
            // Any runtime error, such as a null field in the reply, is only logged; views set
            // before the error keep their new values.
            Log.e("iws","OrderDetail e:"+e);
        }
    }
}
