/*
 * Drives three rows for the 二同号 plays. Six pair coins (11 to 66) combine with six single coins
 * into 二同号单选 bets, and six starred coins each form one 二同号复选 bet. On every toggle,
 * onSelectionChanged compares each pair and single coin with its last recorded state to find what
 * just changed. It then collapses the same digit in the other row, recounts all rows into betCount
 * and notifies the outer listener. getBetItems turns the rows into up to two BuyListItemModel
 * entries, and randomPick either expands one pair and one single coin or returns a one-bet model.
 * Miss and hot hints apply only to the starred row.
 */
package com.brarevio.lottery.buy;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.model.BuyListItemModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.ChuanGuanSelectionListener;
import com.brarevio.lottery.view.CoinView;

import java.util.ArrayList;

public class BuyKuai3ErTongView extends LinearLayout implements
        ChuanGuanSelectionListener {
    private Context context = null;
    private LayoutInflater inflater = null;

    private CoinView doubleCoin1, doubleCoin2, doubleCoin3, doubleCoin4,
            doubleCoin5, doubleCoin6;
    private CoinView singleCoin1, singleCoin2, singleCoin3, singleCoin4,
            singleCoin5, singleCoin6;
    private CoinView starCoin1, starCoin2, starCoin3, starCoin4, starCoin5,
            starCoin6;

    /**
     * Each list keeps its coins in digit order, so index i stands for digit i + 1 in every row.
     * The pair and single rows are matched to each other by this index.
     */
    private ArrayList<CoinView> doubleCoins = new ArrayList<CoinView>();
    private ArrayList<CoinView> singleCoins = new ArrayList<CoinView>();
    private ArrayList<CoinView> starCoins = new ArrayList<CoinView>();

    /**
     * Last known expanded state of each pair and single coin, seeded in init. onSelectionChanged
     * compares against it to tell which coin was just toggled. The starred row has no cross-row
     * rule, so it needs no such list.
     */
    private ArrayList<Boolean> doubleStates = new ArrayList<Boolean>();
    private ArrayList<Boolean> singleStates = new ArrayList<Boolean>();
    private SelectionChangeListener listener;
    private int betCount;

    private TextView hintText, hintTextTwo;

    public BuyKuai3ErTongView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public BuyKuai3ErTongView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        this.inflater = LayoutInflater.from(context);
        // Inflating with this as root attaches the layout's children here, so findViewById
        // searches them. The single row uses the coinOne to coinSix ids.
        View view = this.inflater.inflate(R.layout.buy_lucky_kuai3er, this);
        this.doubleCoin1 = (CoinView) view.findViewById(R.id.doubleCoin1);
        this.doubleCoin2 = (CoinView) view.findViewById(R.id.doubleCoin2);
        this.doubleCoin3 = (CoinView) view.findViewById(R.id.doubleCoin3);
        this.doubleCoin4 = (CoinView) view.findViewById(R.id.doubleCoin4);
        this.doubleCoin5 = (CoinView) view.findViewById(R.id.doubleCoin5);
        this.doubleCoin6 = (CoinView) view.findViewById(R.id.doubleCoin6);

        this.singleCoin1 = (CoinView) view.findViewById(R.id.coinOne);
        this.singleCoin2 = (CoinView) view.findViewById(R.id.coinTwo);
        this.singleCoin3 = (CoinView) view.findViewById(R.id.coinThree);
        this.singleCoin4 = (CoinView) view.findViewById(R.id.coinFour);
        this.singleCoin5 = (CoinView) view.findViewById(R.id.coinFive);
        this.singleCoin6 = (CoinView) view.findViewById(R.id.coinSix);

        this.starCoin1 = (CoinView) view.findViewById(R.id.starCoin1);
        this.starCoin2 = (CoinView) view.findViewById(R.id.starCoin2);
        this.starCoin3 = (CoinView) view.findViewById(R.id.starCoin3);
        this.starCoin4 = (CoinView) view.findViewById(R.id.starCoin4);
        this.starCoin5 = (CoinView) view.findViewById(R.id.starCoin5);
        this.starCoin6 = (CoinView) view.findViewById(R.id.starCoin6);

        doubleCoins.add(doubleCoin1);
        doubleCoins.add(doubleCoin2);
        doubleCoins.add(doubleCoin3);
        doubleCoins.add(doubleCoin4);
        doubleCoins.add(doubleCoin5);
        doubleCoins.add(doubleCoin6);
        // The pair row is labelled with the doubled digit, and the starred row further down with
        // the doubled digit plus a star.
        this.doubleCoin1.setValueText("11");
        this.doubleCoin2.setValueText("22");
        this.doubleCoin3.setValueText("33");
        this.doubleCoin4.setValueText("44");
        this.doubleCoin5.setValueText("55");
        this.doubleCoin6.setValueText("66");

        singleCoins.add(singleCoin1);
        singleCoins.add(singleCoin2);
        singleCoins.add(singleCoin3);
        singleCoins.add(singleCoin4);
        singleCoins.add(singleCoin5);
        singleCoins.add(singleCoin6);
        this.singleCoin1.setValueText("1");
        this.singleCoin2.setValueText("2");
        this.singleCoin3.setValueText("3");
        this.singleCoin4.setValueText("4");
        this.singleCoin5.setValueText("5");
        this.singleCoin6.setValueText("6");

        starCoins.add(starCoin1);
        starCoins.add(starCoin2);
        starCoins.add(starCoin3);
        starCoins.add(starCoin4);
        starCoins.add(starCoin5);
        starCoins.add(starCoin6);
        this.starCoin1.setValueText("11*");
        this.starCoin2.setValueText("22*");
        this.starCoin3.setValueText("33*");
        this.starCoin4.setValueText("44*");
        this.starCoin5.setValueText("55*");
        this.starCoin6.setValueText("66*");

        // Recording the starting states gives the first onSelectionChanged a baseline to compare
        // against, index by index.
        for (CoinView cv : doubleCoins) {
            if (cv != null) {
                cv.setListener(this);
                doubleStates.add(cv.isExpanded());
            }
        }
        for (CoinView cv : singleCoins) {
            if (cv != null) {
                cv.setListener(this);
                singleStates.add(cv.isExpanded());
            }
        }
        for (CoinView cv : starCoins) {
            if (cv != null) {
                cv.setListener(this);
            }
        }
        hintText = (TextView) view.findViewById(R.id.hintText);
        hintTextTwo = (TextView) view.findViewById(R.id.hintTextTwo);
    }

    public final int getBetCount() {
        return betCount;
    }

    @Override
    public final void onSelectionChanged(boolean doAnimation) {
        // A digit may not be both the pair and the single. When a pair coin has just become
        // expanded, the single coin of the same digit is collapsed. The stored state is updated so
        // the same change is acted on only once.
        for (int i = 0; i < doubleCoins.size(); i++) {
            CoinView cv = doubleCoins.get(i);
            if (cv.isExpanded() != doubleStates.get(i)) { // 状态发生了改变
                doubleStates.remove(i);
                doubleStates.add(i, cv.isExpanded());
                if (cv.isExpanded()) { // 设置对应的单胆为关闭
                    singleCoins.get(i).setExpandedAnimated(false, false);
                }
            }
        }

        // The same rule from the single row's side: a newly expanded single collapses the pair
        // coin of its digit.
        for (int i = 0; i < singleCoins.size(); i++) {
            CoinView cv = singleCoins.get(i);
            if (cv.isExpanded() != singleStates.get(i)) { // 状态发生了改变
                singleStates.remove(i);
                singleStates.add(i, cv.isExpanded());
                if (cv.isExpanded()) { // 设置对应的拖胆为关闭
                    doubleCoins.get(i).setExpandedAnimated(false, false);
                }
            }
        }

        // Each selected pair combines with each selected single, and each starred coin is a bet on
        // its own. For example, 2 pairs, 3 singles and 1 star give 2 × 3 + 1 = 7.
        int doubleNum = 0;
        for (int i = 0; i < doubleCoins.size(); i++) {
            CoinView cv = doubleCoins.get(i);
            if (cv.isExpanded()) {
                doubleNum++;
            }
        }

        int singleNum = 0;
        for (int i = 0; i < singleCoins.size(); i++) {
            CoinView cv = singleCoins.get(i);
            if (cv.isExpanded()) {
                singleNum++;
            }
        }

        int starNum = 0;
        for (int i = 0; i < starCoins.size(); i++) {
            CoinView cv = starCoins.get(i);
            if (cv.isExpanded()) {
                starNum++;
            }
        }

        // calculate bet count
        betCount = doubleNum * singleNum + starNum;

        // The outer listener is told only after betCount is updated, so it can read getBetCount.
        if (this.listener != null) {
            this.listener.onSelectionChanged();
        }
    }

    public final void setListener(SelectionChangeListener listener) {
        this.listener = listener;
    }

    public final void showBonus(String bonus) {
        // Appends the bonus as a colored HTML span only while the text has no '+', so repeated
        // calls keep the first bonus.
        if (!hintText.getText().toString().contains("+")) {
            hintText.setText(Html.fromHtml(hintText.getText()
                    + "<font color=\"#d24c0a\">+" + bonus + "</font>"));
        }
    }

    public final void clearSelection() {
        for (int i = 0; i < doubleCoins.size(); i++) {
            doubleCoins.get(i).setExpandedAnimated(false, false);
        }
        for (int i = 0; i < singleCoins.size(); i++) {
            singleCoins.get(i).setExpandedAnimated(false, false);
        }
        for (int i = 0; i < starCoins.size(); i++) {
            starCoins.get(i).setExpandedAnimated(false, false);
        }
    }

    public final ArrayList<BuyListItemModel> getBetItems() {
        ArrayList<Integer> doubleNum = new ArrayList<Integer>();
        ArrayList<Integer> singleNum = new ArrayList<Integer>();
        for (int i = 0; i < doubleCoins.size(); i++) {
            if (doubleCoins.get(i).isExpanded()) {
                doubleNum.add(i);
            }
        }
        for (int i = 0; i < singleCoins.size(); i++) {
            if (singleCoins.get(i).isExpanded()) {
                singleNum.add(i);
            }
        }
        // Number of 单选 bets: every selected pair times every selected single. It is zero if either
        // row is empty.
        int rightNum = doubleNum.size() * singleNum.size();

        String starShowNum = "";
        int starSize = 0;
        for (int i = 0; i < starCoins.size(); i++) {
            if (starCoins.get(i).isExpanded()) {
                starShowNum += (i + 1) + ",";
                starSize++;
            }
        }

        // With nothing usable in either part, the user gets a toast and the caller gets null
        // rather than an empty list.
        if (starSize == 0 && rightNum == 0) {
            AppUtils.showCenterToast(context, "您未选择任何号码");
            return null;
        }

        ArrayList<BuyListItemModel> result = new ArrayList<BuyListItemModel>();
        /* 复选号码集合 */
        if (starSize > 0) {
            starShowNum = starShowNum.substring(0, starShowNum.length() - 1);
            BuyListItemModel bm = new BuyListItemModel();
            bm.redNum = starShowNum;
            String[] temp = starShowNum.split(",");
            String showNum = "";
            for (int i = 0; i < temp.length; i++) {
                showNum += temp[i] + temp[i] + "* ";
            }
            bm.showNum = showNum;
            bm.blueNum = "";
            bm.playName = "二同号复选";
            if (starSize == 1) {
                bm.playCode = "024-07-01";
            } else {
                bm.playCode = "024-07-02";
            }

            bm.zhushu = starSize;

            bm.money = starSize * 2;
            result.add(bm);
        }
        /* 单选号码集合 */
        if (rightNum > 0) {
            // Digits are written one-based, with the pair digit twice and then the single.
            // onSelectionChanged keeps a pair and a single of the same digit from being expanded
            // together.
            String showNum = "";
            for (int i = 0; i < doubleNum.size(); i++) {
                int d = doubleNum.get(i) + 1;
                String doubleShow = d + "," + d;
                for (int j = 0; j < singleNum.size(); j++) {
                    int s = singleNum.get(j) + 1;
                    String singleShow = "," + s;
                    // Entries are joined by the literal "&amp;", which is five characters long, so
                    // five are cut from the end. Pairs 1 and 3 with single 2 give redNum
                    // "1,1,2&amp;3,3,2" and showNum "112 332".
                    showNum += doubleShow + singleShow + "&amp;";
                }
            }

            // showNum is non-empty whenever rightNum is positive, so this check only guards the
            // substring trim.
            if (!showNum.equals("")) {
                showNum = showNum.substring(0, showNum.length() - 5);
                BuyListItemModel bm = new BuyListItemModel();
                bm.redNum = showNum;
                bm.showNum = showNum.replace("&amp;", " ").replace(",", "");
                bm.blueNum = "";
                bm.playName = "二同号单选";
                bm.playCode = "024-06-01";
                bm.zhushu = rightNum;
                bm.money = rightNum * 2;
                result.add(bm);
            }
        }
        return result;
    }

    /**
     * 随机选择
     * 
     * @param isRandom
     *            true直接帮用户选，false随机一注
     * @return BuyListItemModel model
     */
    public final BuyListItemModel randomPick(boolean isRandom) {
        final int MAIN_MAX = 5; // 第一排最大数
        final int AVAILABLE_SIZE = 2; // 可选数
        ArrayList<Integer> AllAvailable = new ArrayList<Integer>(); // 所有可选号码
        // Draws until two distinct values are held. The first becomes the pair digit and the
        // second the single, so the two always differ as the row rule requires. The values are
        // used in draw order, not sorted.
        while (true) {
            if (AllAvailable.size() < AVAILABLE_SIZE) {
                int num = BuyBaseActivity.randomInt(MAIN_MAX, true);
                boolean isHasValue = false;
                for (int i = 0; i < AllAvailable.size(); i++) {
                    if (num == AllAvailable.get(i)) {
                        isHasValue = true;
                        break;
                    }
                }
                if (!isHasValue) {
                    AllAvailable.add(num);
                }
            } else {
                break;
            }
        }

        // Values are zero-based indices. For example, draws 4 then 1 expand pair coin 55 and
        // single coin 2 and collapse the rest of both rows. The starred row is left as it is.
        if (isRandom) {
            for (int i = 0; i < doubleCoins.size(); i++) {
                if (i == AllAvailable.get(0)) {
                    doubleCoins.get(i).setExpanded(true);
                } else {
                    doubleCoins.get(i).setExpanded(false);
                }
            }
            for (int i = 0; i < singleCoins.size(); i++) {
                if (i == AllAvailable.get(1)) {
                    singleCoins.get(i).setExpanded(true);
                } else {
                    singleCoins.get(i).setExpanded(false);
                }
            }
            return null;
        } else {
            // For the same draws, the model gets redNum "5,5,2" and showNum "552", one bet at 2.
            BuyListItemModel bm = new BuyListItemModel();
            String doubleString = String.valueOf(AllAvailable.get(0) + 1);
            String singleString = String.valueOf(AllAvailable.get(1) + 1);
            bm.redNum = doubleString + "," + doubleString + "," + singleString;
            bm.showNum = doubleString + doubleString + singleString;
            bm.blueNum = "";
            bm.playName = "二同号单选";
            bm.playCode = "024-06-01";
            bm.zhushu = 1;
            bm.money = 2;
            return bm;
        }
    }

    // 根据传递过来的值设置每个号码的遗漏值
    public final void setMissValues(String[] vals) {
        // Only the starred row carries miss hints. The array must have exactly as many entries as
        // there are starred coins, or nothing changes.
        if (vals == null || starCoins.size() != vals.length) {
            return;
        }
        for (int i = 0; i < starCoins.size(); i++) {
            boolean coldNum = false;
            int miss = 0;
            try {
                // Values that do not parse, such as "--", stay 0 and are never cold. A value of 30
                // or more marks the coin cold, and only "--" is shown without the 漏 prefix.
                miss = Integer.parseInt(vals[i]);
            } catch (NumberFormatException e) {
            }
            if (miss >= 30) {
                coldNum = true;
            }
            if (!vals[i].equals("--")) {
                starCoins.get(i).setHint("漏" + vals[i], coldNum);
            } else {
                starCoins.get(i).setHint(vals[i], coldNum);
            }
        }
    }

    // 给号码小球上标注热度
    public final void setHotNumbers(ArrayList<Integer> hotValues) {
        if (hotValues == null || starCoins.size() != hotValues.size()) {
            return;
        }
        for (int i = 0; i < starCoins.size(); i++) {
            boolean hotNum = false;
            // A heat of 15 or more flags a starred coin hot. The label always shows the raw number
            // after 热.
            if (hotValues.get(i) >= 15) {
                hotNum = true;
            }
            starCoins.get(i).setHint("热" + String.valueOf(hotValues.get(i)),
                    hotNum);
        }
    }

    /**
     * Does the same once-only append as showBonus, applied to the second hint line.
     */
    public final void showBonusTwo(String bonus) {
        if (!hintTextTwo.getText().toString().contains("+")) {
            hintTextTwo
                    .setText(Html.fromHtml(hintTextTwo.getText()
                            + "<font color=\"#d24c0a\">+" + bonus
                            + "</font>"));
        }
    }
}
