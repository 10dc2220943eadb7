/*
 * Builds the buy screen for two fixed bets, triple-same and triple-consecutive, each toggled by
 * its own button. Two boolean flags hold all of the selection state. Clicks and stored values set
 * them, and updateBetCount turns them into a count of zero to two and restyles both buttons.
 * getSelectedBets turns each set flag into one bet costing 2.
 */
package com.brarevio.lottery.buy.kuai3;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.model.BuyListItemModel;
import com.brarevio.lottery.model.GameModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.TextUtil;

import java.util.ArrayList;

public final class Kuai3SameConsecutiveBuyView extends BaseKuai3View {
    private TextView hintText;
    private Button btnTripleSame;
    private Button btnTripleConsecutive;
    /**
     * Selection flags; each one adds exactly one bet while true.
     */
    private boolean tripleSameChecked = false;
    private boolean tripleConsecutiveChecked = false;

    public Kuai3SameConsecutiveBuyView(Context context, GameModel gameModel) {
        super(context, gameModel);
    }

    @Override
    protected final void initView() {
        inflater = LayoutInflater.from(context);
        View root = inflater.inflate(R.layout.kuai3samecontinus_buy_layout, this);
        btnTripleSame = (Button) root.findViewById(R.id.btn_tripleSame);
        btnTripleConsecutive = (Button) root.findViewById(R.id.btn_tripleConsecutive);
        summaryText = (TextView) root.findViewById(R.id.summary_text);
        hintText = (TextView) root.findViewById(R.id.hint_text);
    }

    @Override
    protected final void setListeners() {
        btnTripleSame.setOnClickListener(this);
        btnTripleConsecutive.setOnClickListener(this);
    }

    @Override
    protected final void selectCoins(String redNum) {
        // Blank input leaves the flags as they are. Otherwise the value is split on "|" and each
        // part is compared whole. So "A,A,A|A,B,C" sets both flags, while a part such as "A, A, A"
        // is ignored.
        if (!TextUtil.isBlank(redNum)) {
            tripleConsecutiveChecked = false;
            tripleSameChecked = false;
            if (TextUtil.isNotBlank(redNum)) {
                String[] arr1 = redNum.split("\\|");
                for (String per : arr1) {
                    if ("A,A,A".equals(per)) {
                        tripleSameChecked = true;
                    }
                    if ("A,B,C".equals(per)) {
                        tripleConsecutiveChecked = true;
                    }
                }
            }
            updateBetCount(false);
        }
    }

    @Override
    protected final void updateBetCount(boolean b) {
        betCount = 0;
        if (tripleSameChecked) {
            betCount++;
        }
        if (tripleConsecutiveChecked) {
            betCount++;
        }
        if (callback != null) {
            callback.onSelectionChanged();
        }
        if (tripleConsecutiveChecked) {
            setButtonSelected(btnTripleConsecutive);
        } else {
            setButtonNormal(btnTripleConsecutive);
        }
        if (tripleSameChecked) {
            setButtonSelected(btnTripleSame);
        } else {
            setButtonNormal(btnTripleSame);
        }
    }

    /**
     * Appends the coloured extra text once: after the first call the hint contains "+", so later
     * calls do nothing. A hint that already holds "+" is never changed.
     */
    protected final void appendHint(String hint) {
        if (!hintText.getText().toString().contains("+")) {
            hintText.setText(Html.fromHtml(hintText.getText() + "<font color=\"#d3bf3a\">+" + hint + "</font>"));
        }
    }

    /**
     * Always returns null, so this play yields no random bet.
     */
    protected static BuyListItemModel createBetItem() {
        return null;
    }

    /**
     * Makes one item per checked flag, each one unit costing 2: index 0 is the play code for
     * triple-same and index 1 for triple-consecutive. With nothing checked, it shows a toast and
     * returns null.
     */
    protected final ArrayList<BuyListItemModel> getSelectedBets() {
        ArrayList<BuyListItemModel> models = null;
        if (tripleSameChecked || tripleConsecutiveChecked) {
            models = new ArrayList<BuyListItemModel>();
            if (tripleSameChecked) {
                BuyListItemModel item = new BuyListItemModel();
                item.redNum = "A,A,A";
                item.showNum = "三同号通选";
                item.blueNum = "";
                item.playName = "三同号通选";
                item.playCode = getPlayCodes()[0];
                item.zhushu = 1;
                item.money = 2 * item.zhushu;
                models.add(item);
            }
            if (tripleConsecutiveChecked) {
                BuyListItemModel item = new BuyListItemModel();
                item.redNum = "A,B,C";
                item.showNum = "三连号通选";
                item.blueNum = "";
                item.playName = "三连号通选";
                item.playCode = getPlayCodes()[1];
                item.zhushu = 1;
                item.money = 2 * item.zhushu;
                models.add(item);
            }
        } else {
            AppUtils.showCenterToast(context, "您未选择任何号码");
        }
        return models;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_tripleSame:
                tripleSameChecked = !tripleSameChecked;
                updateBetCount(false);
                break;
            case R.id.btn_tripleConsecutive:
                tripleConsecutiveChecked = !tripleConsecutiveChecked;
                updateBetCount(false);
                break;
        }
        if (tripleSameChecked) {
            setButtonSelected(btnTripleSame);
        } else {
            setButtonNormal(btnTripleSame);
        }
        if (tripleConsecutiveChecked) {
            setButtonSelected(btnTripleConsecutive);
        } else {
            setButtonNormal(btnTripleConsecutive);
        }
    }

    /**
     * Index 0 is the triple-same code and index 1 the triple-consecutive code. Unknown game codes
     * give empty strings.
     */
    private String[] getPlayCodes() {
        if ("024".equals(gameModel.gameCode)) {
            return new String[]{"024-03-01", "024-04-01"};
        }
        if ("022".equals(gameModel.gameCode)) {
            return new String[]{"022-03-01", "022-04-01"};
        }
        if ("023".equals(gameModel.gameCode)) {
            return new String[]{"023-03-01", "023-04-01"};
        }
        if ("k3".equals(gameModel.gameCode)) {
            return new String[]{"k3-03-01", "k3-04-01"};
        }
        return new String[]{"", ""};
    }
}
