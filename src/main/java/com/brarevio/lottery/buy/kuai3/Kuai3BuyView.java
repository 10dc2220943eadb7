/*
 * Builds a dice betting panel in which the player picks up to three die faces on a six-face grid.
 * updateCombinations expands those faces into matching combinations in five categories: sum,
 * three-same, three-different, two-same and two-different. Each category list is shown through its
 * own grid and CoinAdapter, and every generated entry starts selected. updateBetCount counts the
 * selected entries and notifies the callback, and buildBetList turns them into bet items whose
 * play codes getPlayCodes adapts to the game code. The mode field remembers whether omission
 * figures were last applied or cleared, so each rebuild restores that look; initView must run
 * first because it creates every list, adapter and view the other methods touch.
 */
package com.brarevio.lottery.buy.kuai3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.adapter.CoinAdapter;
import com.brarevio.lottery.buy.BuyBaseActivity;
import com.brarevio.lottery.listener.VisibilityListener;
import com.brarevio.lottery.model.AllOmissionModel;
import com.brarevio.lottery.model.BuyListItemModel;
import com.brarevio.lottery.model.CoinViewModel;
import com.brarevio.lottery.model.GameModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.TextUtil;
import com.brarevio.lottery.view.NoScrollGridView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

public final class Kuai3BuyView extends BaseKuai3View {
    /**
     * Section containers and grids for the five result categories; updateCombinations toggles each
     * section's visibility from the size of its list.
     */
    private LinearLayout twoDiffLayout;
    private NoScrollGridView threeSameGrid;
    private NoScrollGridView threeDiffGrid;
    private NoScrollGridView twoSameGrid;
    private NoScrollGridView twoDiffGrid;
    private NoScrollGridView sumGrid;
    /**
     * One adapter per category grid, each created in initView over the list of the same category
     * below.
     */
    CoinAdapter threeSameAdapter;
    CoinAdapter threeDiffAdapter;
    CoinAdapter twoSameAdapter;
    CoinAdapter twoDiffAdapter;
    CoinAdapter sumAdapter;
    private VisibilityListener listener;
    /**
     * Combination lists for the five categories. They are created once in initView and afterwards
     * only cleared and refilled in place, so the adapters built over them keep pointing at the
     * same objects.
     */
    ArrayList<CoinViewModel> threeSameList;
    ArrayList<CoinViewModel> threeDiffList;
    ArrayList<CoinViewModel> twoSameList;
    ArrayList<CoinViewModel> twoDiffList;
    ArrayList<CoinViewModel> sumList;
    /**
     * Candidate three-character numbers for quickPick, rebuilt by each buildPickPool call; when it
     * is null or empty, quickPick draws faces at random instead.
     */
    private ArrayList<String> pickPool;
    /**
     * Omission records per category, keyed from the map in setOmissionData and matched by name
     * against list entries in applyOmissionData.
     */
    ArrayList<AllOmissionModel> twoDiffOmission;
    ArrayList<AllOmissionModel> twoSameOmission;
    ArrayList<AllOmissionModel> sumOmission;
    ArrayList<AllOmissionModel> threeDiffOmission;
    ArrayList<AllOmissionModel> threeSameOmission;
    private LinearLayout panelLayout;
    ImageView diceImage1;
    ImageView diceImage2;
    ImageView diceImage3;
    private ImageView randomPickButton;
    private ImageView openPanelButton;
    private LinearLayout resultLayout;
    private LinearLayout sumLayout;
    private LinearLayout threeDiffLayout;
    private LinearLayout threeSameLayout;
    private LinearLayout twoSameLayout;
    /**
     * Reset to zero by clearSelection.
     */
    int selectedCount = 0;
    // 0 = none, 1 = omission data shown, 2 = omission data cleared
    private int mode = 0;

    public Kuai3BuyView(Context context,  GameModel gameModel) {
        super(context, gameModel);
    }

    // drawable of the dice face for the given index (0..5)
    static int getDiceDrawable(int index) {
        // The drawables are listed in face order, so a face value maps to index face minus one; an
        // index outside 0 to 5 throws ArrayIndexOutOfBoundsException.
        return (new int[]{R.drawable.dice_small_1, R.drawable.dice_small_2, R.drawable.dice_small_3, R.drawable.dice_small_4, R.drawable.dice_small_5, R.drawable.dice_small_6})[index];
    }

    /**
     * Rebuilds all five combination lists from the chosen faces, passed as one-character strings.
     * The branch is chosen by which faces are non-blank: only first, first and second, or all
     * three. Every entry added starts with isChoose set, so the whole expansion is selected by
     * default. Afterwards the section visibility, adapters, bet count and omission display are
     * refreshed.
     */
    final void updateCombinations(String first, String second, String third) {
        // Fixed candidate tables; membership is tested by substring search on a face digit, so
        // each character in an entry is one die face.
        String[] threeSameNums = {"111", "222", "333", "444", "555", "666"};
        String[] threeDiffNums = {"123", "124", "125", "126", "134", "135", "136", "145", "146", "156", "234", "235", "236",
                "245", "246", "256", "345", "346", "356", "456"};
        String[] twoSameNums = {"112", "113", "114", "115", "116", "221", "223", "224", "225", "226", "331", "332", "334",
                "335", "336", "441", "442", "443", "445", "446", "551", "552", "553", "554", "556", "661", "662", "663",
                "664", "665"};
        String[] twoDiffNums = {"12", "13", "14", "15", "16", "23", "24", "25", "26", "34", "35", "36", "45", "46", "56"};
        // Lists are emptied before any branch runs, so when no branch matches, every category ends
        // up empty.
        sumList.clear();
        threeSameList.clear();
        threeDiffList.clear();
        twoSameList.clear();
        twoDiffList.clear();
        // One face: every entry in four tables that contains it is added; sums are not produced
        // here. For face 3 that gives 10 three-different, 1 three-same (333), 5 two-different and
        // 10 two-same entries, 26 in total.
        if (TextUtil.isNotBlank(first) && TextUtil.isBlank(second) && TextUtil.isBlank(third)) {
            for (String num : threeDiffNums) {
                if (num.indexOf(first) != -1) {
                    CoinViewModel model = new CoinViewModel();
                    model.num = num;
                    model.info = "";
                    model.data = "";
                    model.isChoose = true;
                    threeDiffList.add(model);
                }
            }
            for (String num : threeSameNums) {
                if (num.indexOf(first) != -1) {
                    CoinViewModel model = new CoinViewModel();
                    model.num = num;
                    model.info = "";
                    model.data = "";
                    model.isChoose = true;
                    threeSameList.add(model);
                }
            }
            for (String num : twoDiffNums) {
                if (num.indexOf(first) != -1) {
                    CoinViewModel model = new CoinViewModel();
                    model.num = num;
                    model.info = "";
                    model.data = "";
                    model.isChoose = true;
                    twoDiffList.add(model);
                }
            }
            for (String num : twoSameNums) {
                if (num.indexOf(first) != -1) {
                    CoinViewModel model = new CoinViewModel();
                    model.num = num;
                    model.info = "";
                    model.data = "";
                    model.isChoose = true;
                    twoSameList.add(model);
                }
            }
        } else if (TextUtil.isNotBlank(first) && TextUtil.isNotBlank(second) && TextUtil.isBlank(third)) {
            // Two faces: entries containing both digits are taken from three tables. For 2 and 5,
            // three-different gets 125, 235, 245 and 256, and two-different gets 25.
            for (String num : threeDiffNums) {
                if (num.indexOf(first) != -1 && num.indexOf(second) != -1) {
                    CoinViewModel model = new CoinViewModel();
                    model.num = num;
                    model.info = "";
                    model.data = "";
                    model.isChoose = true;
                    threeDiffList.add(model);
                }
            }
            // The loop stops at the first pair that holds both faces, so at most one two-different
            // entry is added in this branch.
            for (String num : twoDiffNums) {
                if (num.indexOf(first) != -1 && num.indexOf(second) != -1) {
                    CoinViewModel model = new CoinViewModel();
                    model.num = num;
                    model.info = "";
                    model.data = "";
                    model.isChoose = true;
                    twoDiffList.add(model);
                    break;
                }
            }
            // For 2 and 5 this matches 225 and 552, so both the 2-pair and 5-pair forms are
            // offered.
            for (String num : twoSameNums) {
                if (num.indexOf(first) != -1 && num.indexOf(second) != -1) {
                    CoinViewModel model = new CoinViewModel();
                    model.num = num;
                    model.info = "";
                    model.data = "";
                    model.isChoose = true;
                    twoSameList.add(model);
                }
            }
        } else if (TextUtil.isNotBlank(first) && TextUtil.isNotBlank(second) && TextUtil.isNotBlank(third)) {
            // The sum list holds exactly one entry, the total of the three faces; Integer.valueOf
            // throws NumberFormatException if any face is not a number.
            CoinViewModel sumModel = new CoinViewModel();
            sumModel.num = String.valueOf(Integer.valueOf(first).intValue() + Integer.valueOf(second).intValue()
                    + Integer.valueOf(third).intValue());
            sumModel.info = "";
            sumModel.data = "";
            sumModel.isChoose = true;
            sumList.add(sumModel);
            // A three-different entry is possible only when all three faces differ, and only one
            // table entry can contain all three, hence the break.
            if (!first.equals(second) && !first.equals(third) && !second.equals(third)) {
                for (String num : threeDiffNums) {
                    if (num.indexOf(first) != -1 && num.indexOf(second) != -1 && num.indexOf(third) != -1) {
                        CoinViewModel model = new CoinViewModel();
                        model.num = num;
                        model.info = "";
                        model.data = "";
                        model.isChoose = true;
                        threeDiffList.add(model);
                        break;
                    }
                }
            }
            // For 2, 2 and 5, the first-second test fails on equality, and the other two both
            // yield 25. Each table entry is tested once, so 25 is added only once.
            for (String num : twoDiffNums) {
                // A pair is added when it holds any two different digits of the three. For 1, 2 and 4 that
                // gives 12, 14 and 24.
                if (!first.equals(second) && num.indexOf(first) != -1 && num.indexOf(second) != -1
                        || !first.equals(third) && num.indexOf(first) != -1 && num.indexOf(third) != -1
                        || !second.equals(third) && num.indexOf(second) != -1 && num.indexOf(third) != -1) {
                    CoinViewModel model = new CoinViewModel();
                    model.num = num;
                    model.info = "";
                    model.data = "";
                    model.isChoose = true;
                    twoDiffList.add(model);
                }
            }
            // The target string puts the repeated face twice followed by the odd one out, whatever
            // the order. For 2, 2, 5, for 2, 5, 2 and for 5, 2, 2 it is 225. All-equal faces such
            // as 333 and all-distinct faces produce a target that no two-same entry equals, so
            // nothing is added.
            for (String num : twoSameNums) {
                if (num.equals(first.equals(second)
                        ? String.valueOf(first) + first + third
                        : first.equals(third)
                        ? String.valueOf(first) + first + second
                        : second.equals(third)
                        ? String.valueOf(second) + second + first
                        : "")) {
                    CoinViewModel model = new CoinViewModel();
                    model.num = num;
                    model.info = "";
                    model.data = "";
                    model.isChoose = true;
                    twoSameList.add(model);
                }
            }
        }
        // The results area is hidden only when no die is given, and each category section is hidden only when its list is empty.
        if (!TextUtil.isNotBlank(first) && !TextUtil.isNotBlank(second) && !TextUtil.isNotBlank(third)) {
            resultLayout.setVisibility(View.GONE);
        } else {
            resultLayout.setVisibility(View.VISIBLE);
        }
        if (sumList.size() > 0) {
            sumLayout.setVisibility(View.VISIBLE);
        } else {
            sumLayout.setVisibility(View.GONE);
        }
        if (twoSameList.size() > 0) {
            twoSameLayout.setVisibility(View.VISIBLE);
        } else {
            twoSameLayout.setVisibility(View.GONE);
        }
        if (twoDiffList.size() > 0) {
            twoDiffLayout.setVisibility(View.VISIBLE);
        } else {
            twoDiffLayout.setVisibility(View.GONE);
        }
        if (threeSameList.size() > 0) {
            threeSameLayout.setVisibility(View.VISIBLE);
        } else {
            threeSameLayout.setVisibility(View.GONE);
        }
        if (threeDiffList.size() > 0) {
            threeDiffLayout.setVisibility(View.VISIBLE);
        } else {
            threeDiffLayout.setVisibility(View.GONE);
        }
        // Adapters are told about the refill only after every list is final, so each grid redraws
        // once.
        twoDiffAdapter.notifyDataSetChanged();
        twoSameAdapter.notifyDataSetChanged();
        threeDiffAdapter.notifyDataSetChanged();
        threeSameAdapter.notifyDataSetChanged();
        sumAdapter.notifyDataSetChanged();
        // After a rebuild every entry is selected, so the bet count equals the number of generated
        // entries, 26 in the face-3 example.
        updateBetCount(false);
        // New entries start with empty data, so the last omission state is reapplied to keep the
        // display consistent across rebuilds.
        if (mode != 0) {
            if (mode == 1) {
                applyOmissionData();
            } else if (mode == 2) {
                setHotNumbers(null, 15);
            }
        }
    }

    /**
     * Maps one of five fixed keys to the pair of play codes for the current game, swapping the
     * prefix for gameModel.gameCode and the last part for 01 and 02. For game code 022 and key
     * 024-05-01 it returns 022-05-01 and 022-05-02.
     */
    private String[] getPlayCodes(String key)
    {
        if ("024-01-01".equals(key))
        {
            if ("024".equals(this.gameModel.gameCode)) {
                return new String[] { "024-01-01", "024-01-02" };
            }
            if ("022".equals(this.gameModel.gameCode)) {
                return new String[] { "022-01-01", "022-01-02" };
            }
            if ("023".equals(this.gameModel.gameCode)) {
                return new String[] { "023-01-01", "023-01-02" };
            }
            if ("k3".equals(this.gameModel.gameCode)) {
                return new String[] { "k3-01-01", "k3-01-02" };
            }
        }
        else
        {
            if ("024-05-01".equals(key))
            {
                if ("024".equals(this.gameModel.gameCode)) {
                    return new String[] { "024-05-01", "024-05-02" };
                }
                if ("022".equals(this.gameModel.gameCode)) {
                    return new String[] { "022-05-01", "022-05-02" };
                }
                if ("023".equals(this.gameModel.gameCode)) {
                    return new String[] { "023-05-01", "023-05-02" };
                }
                if ("k3".equals(this.gameModel.gameCode)) {
                    return new String[] { "k3-05-01", "k3-05-02" };
                }
            }
            else
            {
                if ("024-02-01".equals(key))
                {
                    if ("024".equals(this.gameModel.gameCode)) {
                        return new String[] { "024-02-01", "024-02-02" };
                    }
                    if ("022".equals(this.gameModel.gameCode)) {
                        return new String[] { "022-02-01", "022-02-02" };
                    }
                    if ("023".equals(this.gameModel.gameCode)) {
                        return new String[] { "023-02-01", "023-02-02" };
                    }
                    if ("k3".equals(this.gameModel.gameCode)) {
                        return new String[] { "k3-02-01", "k3-02-02" };
                    }
                }
                else
                {
                    if ("024-08-01".equals(key))
                    {
                        if ("024".equals(this.gameModel.gameCode)) {
                            return new String[] { "024-08-01", "024-08-02" };
                        }
                        if ("022".equals(this.gameModel.gameCode)) {
                            return new String[] { "022-08-01", "022-08-02" };
                        }
                        if ("023".equals(this.gameModel.gameCode)) {
                            return new String[] { "023-08-01", "023-08-02" };
                        }
                        if ("k3".equals(this.gameModel.gameCode)) {
                            return new String[] { "k3-08-01", "k3-08-02" };
                        }
                    }
                    else if ("024-06-01".equals(key))
                    {
                        if ("024".equals(this.gameModel.gameCode)) {
                            return new String[] { "024-06-01", "024-06-02" };
                        }
                        if ("022".equals(this.gameModel.gameCode)) {
                            return new String[] { "022-06-01", "022-06-02" };
                        }
                        if ("023".equals(this.gameModel.gameCode)) {
                            return new String[] { "023-06-01", "023-06-02" };
                        }
                        if ("k3".equals(this.gameModel.gameCode)) {
                            return new String[] { "k3-06-01", "k3-06-02" };
                        }
                    }
                }
            }
        }
        // An unknown key, or a game code outside the four handled, falls through to a pair of
        // empty codes rather than null, so callers can still index 0 or 1.
        return new String[] { "", "" };
    }

    /**
     * Inflates the layout into this view, looks up the child views, seeds the six face models and
     * binds every grid to its adapter.
     */
    @Override
    protected final void initView()
    {
        // The lists must exist before the adapters below are built over them and before
        // updateCombinations clears them.
        this.threeSameList = new ArrayList<>();
        this.threeDiffList = new ArrayList<>();
        this.twoSameList = new ArrayList<>();
        this.twoDiffList = new ArrayList<>();
        this.sumList = new ArrayList<>();
        this.inflater = LayoutInflater.from(this.context);
        // Passing this as the root attaches the inflated layout to this view, so the child lookups
        // below search the attached layout.
        View view = this.inflater.inflate(R.layout.view_kuai3_buy, this);
        this.panelLayout = ((LinearLayout)view.findViewById(R.id.panel_layout));
        this.diceImage1 = ((ImageView)view.findViewById(R.id.dice_image1));
        this.diceImage2 = ((ImageView)view.findViewById(R.id.dice_image2));
        this.diceImage3 = ((ImageView)view.findViewById(R.id.dice_image3));
        this.randomPickButton = ((ImageView)view.findViewById(R.id.random_pick_button));
        this.openPanelButton = ((ImageView)view.findViewById(R.id.open_panel_button));
        this.resultLayout = ((LinearLayout)view.findViewById(R.id.result_layout));
        this.sumLayout = ((LinearLayout)view.findViewById(R.id.sum_layout));
        this.twoSameLayout = ((LinearLayout)view.findViewById(R.id.two_same_layout));
        this.twoDiffLayout = ((LinearLayout)view.findViewById(R.id.two_diff_layout));
        this.threeSameLayout = ((LinearLayout)view.findViewById(R.id.three_same_layout));
        this.threeDiffLayout = ((LinearLayout)view.findViewById(R.id.three_diff_layout));
        this.summaryText = ((TextView)view.findViewById(R.id.kuai3_buy_view_summary_text));
        this.gridView = ((NoScrollGridView)view.findViewById(R.id.kuai3_buy_view_grid_view));
        this.twoDiffGrid = ((NoScrollGridView)view.findViewById(R.id.two_diff_grid));
        this.twoSameGrid = ((NoScrollGridView)view.findViewById(R.id.two_same_grid));
        this.sumGrid = ((NoScrollGridView)view.findViewById(R.id.sum_grid));
        this.threeDiffGrid = ((NoScrollGridView)view.findViewById(R.id.three_diff_grid));
        this.threeSameGrid = ((NoScrollGridView)view.findViewById(R.id.three_same_grid));
        // coinModels gets one entry per die face, "1" to "6".
        for (String str : new String[] { "1", "2", "3", "4", "5", "6" })
        {
            CoinViewModel model = new CoinViewModel();
            model.num = str;
            model.info = "";
            model.data = "";
            this.coinModels.add(model);
        }
        // The main grid shows the six face models, and each category grid shows its combination
        // list.
        this.adapter = new CoinAdapter(this.context, this.coinModels);
        this.twoDiffAdapter = new CoinAdapter(this.context, this.twoDiffList);
        this.twoSameAdapter = new CoinAdapter(this.context, this.twoSameList);
        this.sumAdapter = new CoinAdapter(this.context, this.sumList);
        this.threeDiffAdapter = new CoinAdapter(this.context, this.threeDiffList);
        this.threeSameAdapter = new CoinAdapter(this.context, this.threeSameList);
        this.gridView.setAdapter(this.adapter);
        this.twoDiffGrid.setAdapter(this.twoDiffAdapter);
        this.twoSameGrid.setAdapter(this.twoSameAdapter);
        this.sumGrid.setAdapter(this.sumAdapter);
        this.threeDiffGrid.setAdapter(this.threeDiffAdapter);
        this.threeSameGrid.setAdapter(this.threeSameAdapter);
    }

    /**
     * Puts the display in the cleared state used by mode 2: detail text and red flags are wiped on
     * every entry of all five lists. The list and min arguments are not read here.
     * updateCombinations calls this again after each rebuild while mode is 2.
     */
    @Override
    protected final void setHotNumbers(ArrayList<Integer> list, int min)
    {
        this.mode = 2;
        for (CoinViewModel model : this.sumList)
        {
            model.data = "";
            model.isred = false;
        }
        for (CoinViewModel model : this.threeDiffList)
        {
            model.data = "";
            model.isred = false;
        }
        for (CoinViewModel model : this.threeSameList)
        {
            model.data = "";
            model.isred = false;
        }
        for (CoinViewModel model : this.twoDiffList)
        {
            model.data = "";
            model.isred = false;
        }
        for (CoinViewModel model : this.twoSameList)
        {
            model.data = "";
            model.isred = false;
        }
        this.sumAdapter.notifyDataSetChanged();
        this.twoSameAdapter.notifyDataSetChanged();
        this.twoDiffAdapter.notifyDataSetChanged();
        this.threeSameAdapter.notifyDataSetChanged();
        this.threeDiffAdapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds the quick-pick pool from up to 3 two-same names and then up to 10 three-different
     * names, so the pool holds at most 13 entries. A null argument skips its category.
     */
    public final void buildPickPool(ArrayList<AllOmissionModel> twoSameOmissions, ArrayList<AllOmissionModel> threeDiffOmissions)
    {
        this.pickPool = new ArrayList<>();
        if (twoSameOmissions != null)
        {
            // Collections.sort reorders the caller's list in place, so the order the comparator
            // sets is visible to whoever owns the list.
            Collections.sort(twoSameOmissions, new OmissionAscComparator(this));
            int i2 = 0;
            for (AllOmissionModel model : twoSameOmissions)
            {
                this.pickPool.add(model.name);
                i2 += 1;
                if (i2 == 3) {
                    break;
                }
            }
        }
        if (threeDiffOmissions != null)
        {
            // Three-different names use the opposite comparator, and up to ten of them are taken.
            Collections.sort(threeDiffOmissions, new OmissionDescComparator(this));
            int i1 = 0;
            for (AllOmissionModel model : threeDiffOmissions)
            {
                this.pickPool.add(model.name);
                i1 += 1;
                if (i1 == 10) {
                    break;
                }
            }
        }
    }

    /**
     * Stores the omission lists for the five categories. The map is read under fixed 024-prefixed
     * keys whatever the game code. A null map leaves the previously stored lists unchanged.
     */
    public final void setOmissionData(Map<String, ArrayList<AllOmissionModel>> omissions)
    {
        if (omissions != null)
        {
            this.twoDiffOmission = omissions.get("024-08-01");
            this.twoSameOmission = omissions.get("024-06-01");
            this.sumOmission = omissions.get("024-01-01");
            this.threeDiffOmission = omissions.get("024-05-01");
            this.threeSameOmission = omissions.get("024-02-01");
        }
        // A missing key yields an empty list rather than null, so later matching in
        // applyOmissionData simply finds no records.
        if (this.twoDiffOmission == null) {
            this.twoDiffOmission = new ArrayList<>();
        }
        if (this.twoSameOmission == null) {
            this.twoSameOmission = new ArrayList<>();
        }
        if (this.sumOmission == null) {
            this.sumOmission = new ArrayList<>();
        }
        if (this.threeDiffOmission == null) {
            this.threeDiffOmission = new ArrayList<>();
        }
        if (this.threeSameOmission == null) {
            this.threeSameOmission = new ArrayList<>();
        }
    }

    /**
     * Counts selected entries across all five lists into betCount, one per entry, and then
     * notifies the callback. The calculate flag is not read.
     */
    @Override
    protected final void updateBetCount(boolean calculate)
    {
        this.betCount = 0;
        Iterator<CoinViewModel> iterator = this.threeDiffList.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().isChoose) {
                this.betCount += 1;
            }
        }
        iterator = this.threeSameList.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().isChoose) {
                this.betCount += 1;
            }
        }
        iterator = this.sumList.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().isChoose) {
                this.betCount += 1;
            }
        }
        iterator = this.twoDiffList.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().isChoose) {
                this.betCount += 1;
            }
        }
        iterator = this.twoSameList.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().isChoose) {
                this.betCount += 1;
            }
        }
        // The callback is optional, and it runs only after betCount is final.
        if (this.callback != null) {
            this.callback.onSelectionChanged();
        }
    }

    /**
     * Switches between three layouts: hideAll hides everything and takes precedence, showGrid
     * shows the face grid and summary, and otherwise only the panel is shown. Every call then
     * notifies the listener and clears the selection.
     */
    public final void setViewState(boolean showGrid, boolean hideAll)
    {
        if (hideAll)
        {
            this.panelLayout.setVisibility(View.GONE);
            this.summaryText.setVisibility(View.GONE);
            this.gridView.setVisibility(View.GONE);
        }
        else if (showGrid)
        {
            this.panelLayout.setVisibility(View.GONE);
            this.summaryText.setVisibility(View.VISIBLE);
            this.gridView.setVisibility(View.VISIBLE);
        }
        else
        {
            this.panelLayout.setVisibility(View.VISIBLE);
            this.summaryText.setVisibility(View.GONE);
            this.gridView.setVisibility(View.GONE);
        }
        if (this.listener != null) {
            this.listener.onStateChanged(showGrid);
        }
        // Each call ends in clearSelection, so any state switch drops the chosen faces and empties
        // all combination lists.
        clearSelection();
    }

    /**
     * Chooses three faces, either from the pick pool or at random, and starts the dice roll with
     * them when roll is true. When roll is false it only shows a toast. The method returns null in
     * both cases.
     */
    protected final BuyListItemModel quickPick(boolean roll)
    {
        ArrayList<Integer> picks = new ArrayList<>();
        // Without a pool, faces are drawn one at a time, and a draw already in picks is discarded,
        // so the three faces are distinct.
        if ((this.pickPool == null) || (this.pickPool.size() <= 0))
        {
            while (picks.size() < 3)
            {
                int num = BuyBaseActivity.randomInt(5, true) + 1;

                boolean exists = false;
                for (Integer existing : picks) {
                    if (num == existing) {
                        exists = true;
                        break;
                    }
                }
                if (!exists) {
                    picks.add(num);
                }
            }
        }
        else
        {
            // A random pool entry is split into its first three characters, one face each. A
            // two-same name such as 113 gives 1, 1 and 3, so pooled faces may repeat.
            String number = this.pickPool.get(BuyBaseActivity.randomInt(this.pickPool.size() - 1, true));
            picks.add(Integer.valueOf(number.substring(0, 1)));
            picks.add(Integer.valueOf(number.substring(1, 2)));
            picks.add(Integer.valueOf(number.substring(2, 3)));
        }
        // The dice array keeps draw order, which is the order handed to the roll and its callback.
        int[] dice = new int[] { picks.get(0), picks.get(1), picks.get(2) };
        if (roll)
        {
            // Everything is hidden and the selection cleared before the roll starts, so old
            // combinations do not show during the animation.
            setViewState(false, true);
            this.diceView.startRoll(dice, new DiceResultCallback(this, dice));
        }
        else
        {
            AppUtils.showCenterToast(this.context, "此玩法暂不支持机选!");
        }
        return null;
    }

    @Override
    protected final void setListeners()
    {
        // Each grid and button gets its own listener holding this view, wiring face clicks,
        // category toggles, the panel button and random pick.
        this.gridView.setOnItemClickListener(new NumberGridClickListener(this));
        this.twoDiffGrid.setOnItemClickListener(new TwoDiffGridClickListener(this));
        this.twoSameGrid.setOnItemClickListener(new TwoSameGridClickListener(this));
        this.threeDiffGrid.setOnItemClickListener(new FirstGridItemClickListener(this));
        this.threeSameGrid.setOnItemClickListener(new SecondGridItemClickListener(this));
        this.sumGrid.setOnItemClickListener(new ThirdGridItemClickListener(this));
        this.openPanelButton.setOnClickListener(new OpenPanelClickListener(this));
        this.randomPickButton.setOnClickListener(new RandomPickClickListener(this));
    }

    /**
     * Optional listener told of every setViewState change; it may stay null.
     */
    public final void setListener(VisibilityListener listener)
    {
        this.listener = listener;
    }

    /**
     * Unselects every face and then rebuilds with no faces given.
     */
    @Override
    protected final void clearSelection()
    {
        this.selectedCount = 0;
        Iterator<CoinViewModel> iterator = this.coinModels.iterator();
        while (iterator.hasNext()) {
            iterator.next().isChoose = false;
        }
        this.adapter.notifyDataSetChanged();
        // The call passes null for all three faces; because updateCombinations empties every list
        // first, no combination or bet survives, and the count reported to the callback drops
        // accordingly.
        updateCombinations(null, null, null);
    }

    /**
     * Puts the display in mode 1: every entry is first marked with a placeholder, then entries
     * whose num equals an omission record's name show a fixed prefix character plus that record's
     * curo value. They are flagged red when curo reaches the category's threshold.
     */
    protected final void applyOmissionData() {
        this.mode = 1;
        for (CoinViewModel model : this.sumList) {
            model.data = "--";
            model.isred = false;
        }
        for (CoinViewModel model : this.threeDiffList) {
            model.data = "--";
            model.isred = false;
        }
        for (CoinViewModel model : this.threeSameList) {
            model.data = "--";
            model.isred = false;
        }
        for (CoinViewModel model : this.twoDiffList) {
            model.data = "--";
            model.isred = false;
        }
        for (CoinViewModel model : this.twoSameList) {
            model.data = "--";
            model.isred = false;
        }
        // Entries with no matching record, or whose omission list is null, keep the placeholder
        // set above.
        if (this.sumOmission != null) {
            for (CoinViewModel model : this.sumList) {
                for (AllOmissionModel omission : this.sumOmission) {
                    if (model.num.equals(omission.name)) {
                        // Each category has its own red threshold: 90 for sums, 60
                        // three-different, 450 three-same, 5 two-different and 200 two-same. A
                        // two-different entry 25 with curo 7 is red, while a sum with curo 89 is
                        // not.
                        boolean bool = omission.curo >= 90;
                        model.data = ("\u6f0f" + omission.curo);
                        model.isred = bool;
                        break;
                    }
                }
            }
        }
        if (this.threeDiffOmission != null) {
            for (CoinViewModel model : this.threeDiffList) {
                for (AllOmissionModel omission : this.threeDiffOmission) {
                    if (model.num.equals(omission.name)) {
                        boolean bool = omission.curo >= 60;
                        model.data = ("\u6f0f" + omission.curo);
                        model.isred = bool;
                        break;
                    }
                }
            }
        }
        if (this.threeSameOmission != null) {
            for (CoinViewModel model : this.threeSameList) {
                for (AllOmissionModel omission : this.threeSameOmission) {
                    if (model.num.equals(omission.name)) {
                        boolean bool = omission.curo >= 450;
                        model.data = ("\u6f0f" + omission.curo);
                        model.isred = bool;
                        break;
                    }
                }
            }
        }
        if (this.twoDiffOmission != null) {
            for (CoinViewModel model : this.twoDiffList) {
                for (AllOmissionModel omission : this.twoDiffOmission) {
                    if (model.num.equals(omission.name)) {
                        boolean bool = omission.curo >= 5;
                        model.data = ("\u6f0f" + omission.curo);
                        model.isred = bool;
                        break;
                    }
                }
            }
        }
        if (this.twoSameOmission != null) {
            for (CoinViewModel model : this.twoSameList) {
                for (AllOmissionModel omission : this.twoSameOmission) {
                    if (model.num.equals(omission.name)) {
                        boolean bool = omission.curo >= 200;
                        model.data = ("\u6f0f" + omission.curo);
                        model.isred = bool;
                        break;
                    }
                }
            }
        }
        this.sumAdapter.notifyDataSetChanged();
        this.twoSameAdapter.notifyDataSetChanged();
        this.twoDiffAdapter.notifyDataSetChanged();
        this.threeSameAdapter.notifyDataSetChanged();
        this.threeDiffAdapter.notifyDataSetChanged();
    }

    /**
     * Converts selected entries into bet items, each costing 2 per bet. Two-different and
     * three-different entries become one item each, while two-same, three-same and sum entries are
     * merged into one item per category. With nothing selected it shows a toast and returns null
     * instead of an empty list.
     */
    protected final ArrayList<BuyListItemModel> buildBetList() {
        ArrayList<BuyListItemModel> list = new ArrayList<>();
        BuyListItemModel item;
        for (CoinViewModel model : this.twoDiffList) {
            if (model.isChoose) {
                // A two-different number such as 25 becomes the red number "2,5", one bet per
                // item.
                String str = String.valueOf(model.num.substring(0, 1)) + "," + model.num.substring(1, 2);
                item = new BuyListItemModel();
                item.redNum = str;
                item.blueNum = "";
                item.playName = "二不同号";
                item.playCode = getPlayCodes("024-08-01")[0];
                item.zhushu = 1;
                item.money = 2;
                item.orderissueattach = "一石二鸟";
                list.add(item);
            }
        }
        // i1 counts the selected two-same numbers, which become the bet count of the single merged
        // item.
        int i1 = 0;
        String joined = "";
        for (CoinViewModel model : this.twoSameList) {
            if (model.isChoose) {
                String str = model.num;
                joined = String.valueOf(joined) + str.substring(0, 1) + "," + str.substring(1, 2) + "," + str.substring(2) + "&amp;";
                i1 += 1;
            }
        }
        if (TextUtil.isNotBlank(joined)) {
            // This strips the trailing "&amp;" separator, which is five characters long. With 113
            // and 223 chosen, joined is "1,1,3&amp;2,2,3&amp;", so redNum becomes
            // "1,1,3&amp;2,2,3", showNum "113 223", zhushu 2 and money 4.
            String str = joined.substring(0, joined.length() - 5);
            item = new BuyListItemModel();
            item.redNum = str;
            item.showNum = str.replace("&amp;", " ").replace(",", "");
            item.blueNum = "";
            item.playName = "二同号单选";
            item.playCode = getPlayCodes("024-06-01")[0];
            item.zhushu = i1;
            item.money = (i1 * 2);
            item.orderissueattach = "一石二鸟";
            list.add(item);
        }

        for (CoinViewModel model : this.threeDiffList) {
            if (model.isChoose) {
                String num = model.num;
                // Three-different 125 becomes "1,2,5", one bet per item under the second code of
                // the 05 play pair's first element.
                String str = String.valueOf(num.substring(0, 1)) + "," + num.substring(1, 2) + "," + num.substring(2);
                item = new BuyListItemModel();
                item.redNum = str;
                item.blueNum = "";
                item.playName = "三不同号";
                item.playCode = getPlayCodes("024-05-01")[0];
                item.zhushu = 1;
                item.money = 2;
                item.orderissueattach = "一石二鸟";
                list.add(item);
            }
        }
        int i2 = 0;
        String joined1 = "";
        for (CoinViewModel model : this.threeSameList) {
            if (model.isChoose) {
                joined1 = String.valueOf(joined1) + model.num.substring(0, 1) + "," + model.num.substring(1, 2) + "," + model.num.substring(2, 3) + "&amp;";
                i2 += 1;
            }
        }
        if (TextUtil.isNotBlank(joined1)) {
            // This is the same five-character separator strip as in the two-same block. With 111
            // and 444 chosen, redNum is "1,1,1&amp;4,4,4" and showNum is "111 444".
            String str2 = joined1.substring(0, joined1.length() - 5);
            item = new BuyListItemModel();
            item.redNum = str2;
            item.showNum = str2.replace("&amp;", " ").replace(",", "");
            item.blueNum = "";
            item.playName = "三同号";
            item.playCode = getPlayCodes("024-02-01")[0];
            item.zhushu = i2;
            item.money = (i2 * 2);
            item.orderissueattach = "一石二鸟";
            list.add(item);
        }

        // Sums are joined with a leading comma that substring(1) drops afterwards, so one selected
        // sum 9 gives ",9" and then "9".
        String joined2 = "";
        int i3 = 0;
        for (CoinViewModel model : this.sumList) {
            if (model.isChoose) {
                joined2 = String.valueOf(joined2) + "," + model.num;
                i3 += 1;
            }
        }
        if (TextUtil.isNotBlank(joined2)) {
            String str1 = joined2.substring(1);
            item = new BuyListItemModel();
            item.redNum = str1;
            item.blueNum = "";
            item.playName = "和值";
            // A single sum uses the first play code of the pair and several sums use the second,
            // so for game k3 one sum maps to k3-01-01.
            if (i3 == 1) {
                item.playCode = getPlayCodes("024-01-01")[0];
            }
            else {
                item.playCode = getPlayCodes("024-01-01")[1];
            }
            item.zhushu = i3;
            item.money = (i3 * 2);
            item.orderissueattach = "一石二鸟";
            list.add(item);
        }
        // Returning null rather than an empty list signals that no bet was built, after the toast
        // has told the user.
        if (list.size() == 0) {
            AppUtils.showCenterToast(this.context, "您未选择任何号码");
            list = null;
        }

        return list;
    }
}
