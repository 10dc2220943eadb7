/*
 * Builds the three-different buy screen from a grid of six digits and a grid of all twenty combos
 * of three distinct ascending digits, each with its own CoinAdapter. Only combo selections count
 * as bets. The digit grid is an input that the digit listener turns into combo selections, and
 * both the combo listener and the random callback clear it. Omission and hot/cold data annotate
 * the combos, stored values are restored into the combos, and each selected combo becomes one bet
 * costing 2. Every selection change ends in updateBetCount, which reports to the callback.
 */
package com.brarevio.lottery.buy.kuai3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.adapter.CoinAdapter;
import com.brarevio.lottery.buy.BuyBaseActivity;
import com.brarevio.lottery.model.AllOmissionModel;
import com.brarevio.lottery.model.BuyListItemModel;
import com.brarevio.lottery.model.CoinViewModel;
import com.brarevio.lottery.model.ColdHotModel;
import com.brarevio.lottery.model.GameModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.TextUtil;
import com.brarevio.lottery.view.NoScrollGridView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

public final class Kuai3DifferentBuyView extends BaseKuai3View {
    /**
     * Adapter for comboList. It must be notified after any change to a combo's isChoose, data or
     * isred.
     */
    CoinAdapter comboAdapter;
    /**
     * The twenty combos in initView order. Each num is three ascending distinct digits with no
     * separators, which is the key used for matching throughout.
     */
    ArrayList<CoinViewModel> comboList;
    private NoScrollGridView comboGrid;

    public Kuai3DifferentBuyView(Context context, GameModel gameModel) {
        super(context, gameModel);
    }

    @Override
    protected final void initView() {
        this.comboList = new ArrayList<>();
        this.inflater = LayoutInflater.from(this.context);
        View root = this.inflater.inflate(R.layout.kuai3different_buy_layout, this);
        this.summaryText = (TextView) root.findViewById(R.id.summary_text);
        this.gridView = (NoScrollGridView) root.findViewById(R.id.grid_choose_coin);
        this.comboGrid = (NoScrollGridView) root.findViewById(R.id.combogrid);
        // Combos are listed with their digits in ascending order. This lets sorted random picks
        // and comma-stripped stored values compare equal to them with equals.
        String[] nums = {"1", "2", "3", "4", "5", "6"};
        String[] combo = {"123", "124", "125", "126", "134", "135", "136", "145", "146", "156", "234", "235", "236", "245", "246", "256", "345", "346", "356", "456"};
        for (String str : nums) {
            CoinViewModel cbm = new CoinViewModel();
            cbm.num = str;
            cbm.info = "";
            cbm.data = "";
            this.coinModels.add(cbm);
        }
        for (String str2 : combo) {
            CoinViewModel cbm2 = new CoinViewModel();
            cbm2.num = str2;
            cbm2.info = "";
            cbm2.data = "";
            this.comboList.add(cbm2);
        }
        this.adapter = new CoinAdapter(this.context, this.coinModels);
        this.comboAdapter = new CoinAdapter(this.context, this.comboList);
        this.gridView.setAdapter(this.adapter);
        this.comboGrid.setAdapter(this.comboAdapter);
    }

    @Override
    protected final void setListeners() {
        this.gridView.setOnItemClickListener(new DifferentGridClickListener(this));
        this.comboGrid.setOnItemClickListener(new DifferentComboClickListener(this));
    }

    @Override
    protected final void clearSelection() {
        // Clears both grids. The bet count drops to zero and updateBetCount tells the callback.
        Iterator<CoinViewModel> it = this.coinModels.iterator();
        while (it.hasNext()) {
            it.next().isChoose = false;
        }
        Iterator<CoinViewModel> it2 = this.comboList.iterator();
        while (it2.hasNext()) {
            it2.next().isChoose = false;
        }
        this.adapter.notifyDataSetChanged();
        this.comboAdapter.notifyDataSetChanged();
        updateBetCount(false);
    }

    /**
     * Resets every combo to the placeholder. Each combo then takes the first omission entry whose
     * c equals its num, shows that curo after the prefix, and turns red at 60 or more. Example:
     * curo 72 is shown in red, while 59 stays plain. Combos with no matching entry keep the
     * placeholder.
     */
    protected final void applyOmission(ArrayList<AllOmissionModel> omissions) {
        for (CoinViewModel coin : this.comboList) {
            coin.data = "--";
            coin.isred = false;
        }
        if (omissions != null) {
            for (CoinViewModel coin2 : this.comboList) {
                Iterator<AllOmissionModel> it = omissions.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    AllOmissionModel model = it.next();
                    if (coin2.num.equals(model.c)) {
                        boolean red = model.curo >= 60;
                        coin2.data = "漏" + model.curo;
                        coin2.isred = red;
                        break;
                    }
                }
            }
            this.comboAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sets every combo to a zero hot count, then reads only the first list in list2 and matches
     * each map's n against the combo num. The c value is parsed through BigDecimal and truncated
     * by intValue, so "12.7" shows 12, and 60 or more shows red. The adapter is notified even when
     * list2 is null or empty, so the zero counts still appear.
     */
    protected final void applyHotCold(ColdHotModel model) {
        for (CoinViewModel coin : this.comboList) {
            coin.data = "热0";
            coin.isred = false;
        }
        if (model.list2 != null && model.list2.size() > 0) {
            ArrayList<HashMap<String, Object>> list = model.list2.get(0);
            if (list != null) {
                for (CoinViewModel coin2 : this.comboList) {
                    Iterator<HashMap<String, Object>> it = list.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        HashMap<String, Object> hashMap = it.next();
                        if (coin2.num.equals(hashMap.get("n").toString())) {
                            int c = new BigDecimal(hashMap.get("c").toString()).intValue();
                            boolean red = c >= 60;
                            coin2.data = "热" + c;
                            coin2.isred = red;
                            break;
                        }
                    }
                }
            }
        }
        this.comboAdapter.notifyDataSetChanged();
    }

    /**
     * Restores combos from a stored redNum whose parts are split on the literal text "&amp;".
     * Commas are removed from each part, so "1,3,5" matches combo "135". The digit grid is
     * cleared, not restored.
     */
    @Override
    protected final void selectCoins(String redNum) {
        // A blank value returns at once and leaves the current selection untouched.
        if (!TextUtil.isBlank(redNum)) {
            Iterator<CoinViewModel> it = this.coinModels.iterator();
            while (it.hasNext()) {
                it.next().isChoose = false;
            }
            Iterator<CoinViewModel> it2 = this.comboList.iterator();
            while (it2.hasNext()) {
                it2.next().isChoose = false;
            }
            if (TextUtil.isNotBlank(redNum)) {
                // Each part selects at most one combo. Parts that match none, such as "1,2" or
                // digits out of ascending order, are ignored.
                for (String arr : redNum.split("&amp;")) {
                    Iterator<CoinViewModel> it3 = this.comboList.iterator();
                    while (true) {
                        if (it3.hasNext()) {
                            CoinViewModel coin = it3.next();
                            if (coin.num.equals(arr.replace(",", ""))) {
                                coin.isChoose = true;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                }
            }
            this.adapter.notifyDataSetChanged();
            this.comboAdapter.notifyDataSetChanged();
            updateBetCount(false);
        }
    }

    @Override
    protected final void updateBetCount(boolean isRandom) {
        this.betCount = 0;
        for (CoinViewModel coin : this.comboList) {
            if (coin.isChoose) {
                this.betCount++;
            }
        }
        if (this.callback != null) {
            this.callback.onSelectionChanged();
        }
    }

    /**
     * Draws three distinct values, retrying on duplicates, and sorts them. It then builds both the
     * comma form ("1,3,5") and the combo key ("135"). With random set, it starts the dice
     * animation, whose callback selects the key's combo, and returns null. Otherwise it returns a
     * single one-unit bet costing 2 and leaves the grids untouched.
     */
    protected final BuyListItemModel createBetItem(boolean random) {
        BuyListItemModel item = null;
        ArrayList<Integer> nums = new ArrayList<>();
        while (nums.size() < 3) {
            int a = BuyBaseActivity.randomInt(5, true) + 1;
            boolean exist = false;
            Iterator<Integer> it = nums.iterator();
            while (true) {
                if (it.hasNext()) {
                    if (a == it.next().intValue()) {
                        exist = true;
                        break;
                    }
                } else {
                    break;
                }
            }
            if (!exist) {
                nums.add(Integer.valueOf(a));
            }
        }
        Collections.sort(nums);
        String showNum = nums.get(0) + "," + nums.get(1) + "," + nums.get(2);
        String num = "" + nums.get(0) + nums.get(1) + nums.get(2);
        if (random) {
            this.diceView.startRoll(new int[]{nums.get(0).intValue(), nums.get(1).intValue(), nums.get(2).intValue()}, new DifferentRandomCallback(this, num));
        } else {
            item = new BuyListItemModel();
            item.redNum = showNum;
            item.blueNum = "";
            item.playName = "三不同号";
            item.playCode = getPlayCodes()[0];
            item.zhushu = 1;
            item.money = 2 * item.zhushu;
        }
        return item;
    }

    /**
     * Only index 0 is used by this view. An unrecognised gameCode gives empty strings.
     */
    private String[] getPlayCodes() {
        if ("024".equals(this.gameModel.gameCode)) {
            return new String[]{"024-05-01", "024-05-02"};
        } else if ("022".equals(this.gameModel.gameCode)) {
            return new String[]{"022-05-01", "022-05-02"};
        } else if ("023".equals(this.gameModel.gameCode)) {
            return new String[]{"023-05-01", "023-05-02"};
        } else if ("k3".equals(this.gameModel.gameCode)) {
            return new String[]{"k3-05-01", "k3-05-02"};
        } else {
            return new String[]{"", ""};
        }
    }

    /**
     * Rebuilds betCount while making one bet per selected combo: "135" becomes redNum "1,3,5" and
     * showNum "135", one unit costing 2. With nothing selected, it shows a toast and returns null
     * rather than an empty list. The callback is not notified here.
     */
    protected final ArrayList<BuyListItemModel> getSelectedBets() {
        this.betCount = 0;
        ArrayList<BuyListItemModel> models = new ArrayList<>();
        for (CoinViewModel coin : this.comboList) {
            if (coin.isChoose) {
                this.betCount++;
                String num = coin.num;
                String showNum = num.substring(0, 1) + "," + num.substring(1, 2) + "," + num.substring(2);
                BuyListItemModel mm = new BuyListItemModel();
                mm.redNum = showNum;
                mm.blueNum = "";
                mm.showNum = showNum.replace(",", "");
                mm.playName = "三不同号";
                mm.playCode = getPlayCodes()[0];
                mm.zhushu = 1;
                mm.money = 2 * mm.zhushu;
                models.add(mm);
            }
        }
        if (this.betCount == 0) {
            AppUtils.showCenterToast(this.context, "您未选择任何号码");
            return null;
        }
        return models;
    }
}
