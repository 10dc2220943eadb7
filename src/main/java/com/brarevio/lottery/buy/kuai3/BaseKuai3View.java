/*
 * Abstract picking panel for the kuai3 screens, built around a list of coin models, a grid and
 * that grid's adapter. It keeps the selection, omission and hot-number labels on those models. The
 * constructor creates the empty list and calls the subclass's initView, which must fill coinModels
 * and set gridView and adapter. Only then does it attach the item click listener. Each selection
 * change ends in adapter.notifyDataSetChanged() followed by updateBetCount, the subclass hook that
 * recomputes betCount.
 */
package com.brarevio.lottery.buy.kuai3;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.adapter.CoinAdapter;
import com.brarevio.lottery.listener.VisibilityListener;
import com.brarevio.lottery.model.CoinViewModel;
import com.brarevio.lottery.model.GameModel;
import com.brarevio.lottery.uitl.TextUtil;
import com.brarevio.lottery.view.DiceAnimationView;
import com.brarevio.lottery.view.NoScrollGridView;

import java.util.ArrayList;

public abstract class BaseKuai3View extends LinearLayout implements
        android.view.View.OnClickListener {

    protected Context context = null;

    protected LayoutInflater inflater = null;

    protected NoScrollGridView gridView = null;
    protected CoinAdapter adapter = null;

    /**
     * The click listener reads this list by grid position, and appendBonusInfo and the omission
     * setters read it by value order, so its order must match the grid.
     */
    protected ArrayList<CoinViewModel> coinModels = null;
    protected TextView summaryText = null;

    protected int betCount = 0;
    protected GameModel gameModel;

    public BaseKuai3View(Context context, GameModel gameModel) {
        super(context);
        this.context = context;
        this.gameModel = gameModel;
        // initView runs from this constructor, so it executes before any subclass field
        // initializer. setListeners must come after it because it skips a null gridView.
        coinModels = new ArrayList<CoinViewModel>();
        initView();
        setListeners();
    }

    protected abstract void initView();

    protected final void setButtonSelected(Button button) {
        if (button != null) {
            button.setBackgroundResource(R.drawable.buy_selected_btn);
            button.setTextColor(getResources().getColor(
                    R.color.batball_coin_text_selected_color));
        }
    }

    protected final void setButtonNormal(Button button) {
        if (button != null) {
            button.setBackgroundResource(R.drawable.buy_normal_btn);
            button.setTextColor(getResources().getColor(
                    R.color.text_dark));
        }
    }

    /**
     * Adds the highlighted "+" suffix only once: if the current text already contains a plus sign,
     * nothing is appended.
     */
    protected final void appendSummary(final String string) {
        if (!summaryText.getText().toString().contains("+"))
            summaryText.setText(Html.fromHtml(summaryText.getText()
                    + "<font color=\"#d3bf3a\">+" + string + "</font>"));
    }

    // values are '$'-separated, one per coin in order
    protected final void appendBonusInfo(final String string) {
        // Value i goes to coin i, so the string must not carry more values than there are coins. A
        // "0" is skipped, and a coin whose infoHtml already contains "+" keeps its text. For
        // "0$5", only the second coin gets its info plus a "+5" span.
        String[] list = string.split("\\$");
        for (int i = 0; i < list.length; i++) {
            if (!list[i].equals("0") && !coinModels.get(i).infoHtml.contains("+")) {
                coinModels.get(i).infoHtml = coinModels.get(i).info + "<font color=\"#d3bf3a\">+" + list[i]
                        + "</font>";
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * Every coin is first reset to "--" and not red. The adapter is notified only in the matching
     * branch, so a null list, or one whose length differs from the coin count, leaves the reset
     * unseen until the next redraw.
     */
    protected final void setMissingNumbers(final String[] list, int min) {
        for (CoinViewModel model : coinModels) {
            model.data = "--";
            model.isred = false;
        }

        if (list != null && coinModels.size() == list.length) {
            for (int i = 0; i < coinModels.size(); i++) {
                int currentValue = 0;
                // A value that does not parse counts as 0, so "--" is red only when min is 0 or
                // less. With min 10, "12" becomes "漏12" in red and "--" stays plain.
                try {
                    currentValue = Integer.parseInt(list[i]);
                } catch (NumberFormatException e) {
                }
                boolean isred = false;
                if (currentValue >= min) {
                    isred = true;
                }
                if (!list[i].equals("--")) {
                    coinModels.get(i).data = new StringBuilder().append("漏").append(list[i]).toString();
                } else {
                    coinModels.get(i).data = list[i];
                }
                coinModels.get(i).isred = isred;
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Follows the same pattern as setMissingNumbers but prefixes counts with "热". The reset value
     * is "热0", and a count is red when it is at least min.
     */
    protected void setHotNumbers(final ArrayList<Integer> list, int min) {
        for (CoinViewModel model : coinModels) {
            model.data = "热0";
            model.isred = false;
        }

        if (list != null && coinModels.size() == list.size()) {
            for (int i = 0; i < coinModels.size(); i++) {
                boolean isred = false;
                if (list.get(i) >= min) {
                    isred = true;
                }
                coinModels.get(i).data = new StringBuilder().append("热").append(list.get(i)).toString();
                coinModels.get(i).isred = isred;
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * A blank code returns before anything is cleared. Otherwise every coin is deselected, and
     * each comma-separated item selects the first coin with an equal betNum. Items that match no
     * coin are ignored.
     */
    protected void selectCoins(final String betCode) {
        if(TextUtil.isBlank(betCode)) {
            return;
        }
        for (CoinViewModel coin : coinModels) {
            coin.isChoose = false;
        }
        if (TextUtil.isNotBlank(betCode)) {
            String[] betItems = betCode.split(",");
            for (int i = 0; i < betItems.length; i++) {
                for (CoinViewModel coin : coinModels) {
                    if (coin.betNum.equals(betItems[i])) {
                        coin.isChoose = true;
                        break;
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();
        updateBetCount(false);
    }

    /**
     * Subclass hook that recomputes betCount from the current choices; every call in this code
     * passes false.
     */
    protected abstract void updateBetCount(final boolean cal);

    /**
     * Attaches the toggle listener only if initView set gridView, so a subclass without a grid
     * gets no item clicks.
     */
    protected void setListeners() {
        if (gridView != null) {
            gridView.setOnItemClickListener(new BaseItemClickListener(this));
        }
    }

    protected VisibilityListener callback = null;

    public final void setCallback(VisibilityListener callback) {
        this.callback = callback;
    }

    protected DiceAnimationView diceView = null;

    public final void setDiceView(DiceAnimationView diceView) {
        this.diceView = diceView;
    }

    /**
     * Deselects every coin and recounts, so betCount reflects the empty selection.
     */
    protected void clearSelection() {
        for (CoinViewModel coin : coinModels) {
            coin.isChoose = false;
        }
        adapter.notifyDataSetChanged();
        updateBetCount(false);
    }

    public final int getBetCount() {
        return betCount;
    }
}
