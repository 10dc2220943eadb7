/*
 * Lets the user pick digits 1 to 6 on six CoinView toggles for the 二不同号 play and turns the picks
 * into bets. Each coin reports a toggle through onSelectionChanged, which counts the expanded
 * coins, stores the bet count and then notifies the registered SelectionChangeListener.
 * getBetItems and randomPick build BuyListItemModel entries from the same coin list. Its order
 * (digit 1 first) is also the index used by the random, miss-value and hot-value methods. init
 * must run before any other method, because every method reads the coin list it fills.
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
import java.util.Collections;

public class BuyKuai3ErBuTongView extends LinearLayout implements
        ChuanGuanSelectionListener {
    private Context context = null;
    private LayoutInflater inflater = null;
    private CoinView coinOne, coinTwo, coinThree, coinFour, coinFive, coinSix;
    /**
     * Holds the six coins in digit order, so index i stands for digit i + 1. setMissValues and
     * setHotNumbers expect their arrays in this same order.
     */
    private ArrayList<CoinView> coinViews = new ArrayList<CoinView>();
    private SelectionChangeListener listener;
    /**
     * Set by onSelectionChanged. It stays 0 until the first toggle.
     */
    private int betCount;
    private TextView hintText;

    public BuyKuai3ErBuTongView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public BuyKuai3ErBuTongView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        this.inflater = LayoutInflater.from(context);
        // Inflating with this as the root attaches the layout's children to this LinearLayout, so
        // the findViewById calls below search those children.
        View view = this.inflater.inflate(R.layout.buy_lucky_kuai3ee, this);
        coinOne = (CoinView) view.findViewById(R.id.coinOne);
        coinTwo = (CoinView) view.findViewById(R.id.coinTwo);
        coinThree = (CoinView) view.findViewById(R.id.coinThree);
        coinFour = (CoinView) view.findViewById(R.id.coinFour);
        coinFive = (CoinView) view.findViewById(R.id.coinFive);
        coinSix = (CoinView) view.findViewById(R.id.coinSix);
        coinViews.add(coinOne);
        coinViews.add(coinTwo);
        coinViews.add(coinThree);
        coinViews.add(coinFour);
        coinViews.add(coinFive);
        coinViews.add(coinSix);
        this.coinOne.setValueText("1");
        this.coinTwo.setValueText("2");
        this.coinThree.setValueText("3");
        this.coinFour.setValueText("4");
        this.coinFive.setValueText("5");
        this.coinSix.setValueText("6");

        // Registering this view as each coin's listener is what makes a toggle recompute betCount.
        for (CoinView cv : coinViews) {
            if (cv != null) {
                cv.setListener(this);
            }
        }
        hintText = (TextView) view.findViewById(R.id.hintText);
    }

    public final int getBetCount() {
        return betCount;
    }

    @Override
    public final void onSelectionChanged(boolean doAnimation) {
        betCount = 0;
        int selection = 0;
        for (CoinView cv : coinViews) {
            if (cv != null) {
                if (cv.isExpanded()) {
                    selection++;
                }
            }
        }

        // The number of expanded coins is passed to BuyBaseActivity.combinations together with 2.
        // The outer listener is told only after betCount holds the new value, so it can read
        // getBetCount.
        betCount = BuyBaseActivity.combinations(2, selection);
        if (this.listener != null) {
            this.listener.onSelectionChanged();
        }
    }

    public final void setListener(SelectionChangeListener listener) {
        this.listener = listener;
    }

    public final void showBonus(String bonus) {
        // The '+' check makes the bonus append only once. The current text is taken as plain text
        // and the bonus is added as a colored HTML span, so later calls leave the first bonus in
        // place.
        if (!hintText.getText().toString().contains("+")) {
            hintText.setText(Html.fromHtml(hintText.getText()
                    + "<font color=\"#d24c0a\">+" + bonus + "</font>"));
        }
    }

    public final void clearSelection() {
        for (int i = 0; i < coinViews.size(); i++) {
            coinViews.get(i).setExpandedAnimated(false, false);
        }
    }

    public final ArrayList<BuyListItemModel> getBetItems() {
        String showNum = "";
        int selection = 0;
        // Joins the selected digits in coin order with a trailing comma. For digits 1, 3 and 5
        // this builds "1,3,5," and the trim below gives "1,3,5".
        for (int i = 0; i < coinViews.size(); i++) {
            if (coinViews.get(i).isExpanded()) {
                selection++;
                showNum += coinViews.get(i).getValueText() + ",";
            }
        }

        // With fewer than two digits the user gets a toast, and the caller gets null rather than
        // an empty list.
        if (selection < 2) {
            AppUtils.showCenterToast(context, "至少选择两个号码");
            return null;
        }

        ArrayList<BuyListItemModel> result = new ArrayList<BuyListItemModel>();
        if (!showNum.equals("")) {
            showNum = showNum.substring(0, showNum.length() - 1);
            BuyListItemModel bm = new BuyListItemModel();
            bm.redNum = showNum;
            bm.blueNum = "";
            bm.playName = "二不同号";

            // The bet count comes from the same combinations call as betCount. A count of exactly
            // 1 gets one play code and anything else the other, and each bet costs 2.
            int zhushuLeft = BuyBaseActivity.combinations(2, selection);
            if (zhushuLeft == 1) {
                bm.playCode = "024-08-01";
            } else {
                bm.playCode = "024-08-02";
            }

            bm.zhushu = zhushuLeft;

            bm.money = zhushuLeft * 2;
            result.add(bm);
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
        // Draws until two distinct values are held and discards repeats. For example, draws 3, 3,
        // 0 keep [3, 0].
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
        // Values are zero-based coin indices. Sorted [0, 3] becomes "1,4", and with isRandom the
        // coins at indices 0 and 3 are expanded while the rest are collapsed.
        Collections.sort(AllAvailable);
        String redStr = "";
        for (int i = 0; i < AllAvailable.size(); i++) {
            redStr += (AllAvailable.get(i) + 1);
            if (i != AllAvailable.size() - 1) {
                redStr += ",";
            }
        }
        if (isRandom) {
            for (int i = 0; i < coinViews.size(); i++) {
                if (AllAvailable.contains(i)) {
                    coinViews.get(i).setExpanded(true);
                } else {
                    coinViews.get(i).setExpanded(false);
                }
            }
            // The direct-select path returns null, so the picked digits exist only in the coin
            // states.
            return null;
        } else {
            BuyListItemModel bm = new BuyListItemModel();
            bm.redNum = redStr;
            bm.blueNum = "";
            bm.playName = "二不同号";
            // A random pick is always exactly two digits, so it is one bet at 2.
            bm.playCode = "024-08-01";
            bm.zhushu = 1;
            bm.money = 2;
            return bm;
        }
    }

    // 根据传递过来的值设置每个号码的遗漏值
    public final void setMissValues(String[] vals) {
        // A null array, or one whose length differs from the coin count, is ignored and existing
        // hints stay as they are.
        if (vals == null || coinViews.size() != vals.length) {
            return;
        }
        for (int i = 0; i < coinViews.size(); i++) {
            boolean coldNum = false;
            int miss = 0;
            try {
                // A value that does not parse, such as "--", stays 0 and so is never marked cold.
                // A value of five or more marks the coin cold.
                miss = Integer.parseInt(vals[i]);
            } catch (NumberFormatException e) {
            }
            if (miss >= 5) {
                coldNum = true;
            }
            // Only "--" is shown bare. Every other value, parseable or not, gets the 漏 prefix.
            if (!vals[i].equals("--")) {
                coinViews.get(i).setHint("漏" + vals[i], coldNum);
            } else {
                coinViews.get(i).setHint(vals[i], coldNum);
            }
        }
    }

    // 给号码小球上标注热度
    public final void setHotNumbers(ArrayList<Integer> hotValues) {
        if (hotValues == null || coinViews.size() != hotValues.size()) {
            return;
        }
        for (int i = 0; i < coinViews.size(); i++) {
            boolean hotNum = false;
            // A heat of 60 or more flags the coin hot, and the label shows the raw number after 热.
            if (hotValues.get(i) >= 60) {
                hotNum = true;
            }
            coinViews.get(i).setHint("热" + String.valueOf(hotValues.get(i)),
                    hotNum);
        }
    }

    /**
     * Counts expanded coins the same way onSelectionChanged does, but does not touch betCount or
     * notify the listener.
     */
    public final int countSelected() {
        int selection = 0;
        for (CoinView cv : coinViews) {
            if (cv != null) {
                if (cv.isExpanded()) {
                    selection++;
                }
            }
        }
        return selection;
    }
}
