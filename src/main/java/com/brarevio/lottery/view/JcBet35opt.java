/*
 * Shows a grid of 31 tappable option rows, each pairing a fixed option label from the layout
 * (scoreTexts) with an odds text (rowTexts) inside a clickable row layout (rowLayouts).
 * Construction inflates the layout, collects the three parallel lists in index order 0 to 30,
 * copies the labels into the static optionLabels list and gives each row its own click listener
 * carrying the row index. setData writes the odds and highlights rows from the model's flags, and
 * getChooseOptStr turns the current flags back into a label string. The static helpers do the same
 * for a model without a view instance, using labels captured by an earlier construction.
 */
package com.brarevio.lottery.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.model.JcListItemNewModel;

import java.util.ArrayList;

public class JcBet35opt extends LinearLayout {
    private Context context = null;
    private LayoutInflater inflater = null;
    /**
     * Row containers in index order 0 to 30. Index i here, in rowTexts and in scoreTexts names the
     * same row, and setData walks all three lists together.
     */
    ArrayList<LinearLayout> rowLayouts = new ArrayList<LinearLayout>();

    /**
     * Odds texts for each row, written by setData from oddList.
     */
    ArrayList<TextView> rowTexts = new ArrayList<TextView>();
    /**
     * Fixed option labels for each row, read from the layout and only recolored here. They are the
     * source of optionLabels and of getChooseOptStr's output.
     */
    ArrayList<TextView> scoreTexts = new ArrayList<TextView>();

    /**
     * Text color for both the label and the odds of a highlighted row.
     */
    private int highlightColor = Color.WHITE;
    /**
     * In the normal style the option label uses win_normalColor and the odds text uses
     * lose_normalColor.
     */
    private int win_normalColor = 0xFF625E5B;
    private int lose_normalColor = 0xFF9C9C9C;

    /**
     * These individually named views mirror the list entries; only initViews reads them, to fill
     * the lists.
     */
    private LinearLayout rowLayout0;
    private TextView rowText0;

    private LinearLayout rowLayout1;
    private TextView rowText1;

    private LinearLayout rowLayout2;
    private TextView rowText2;

    private LinearLayout rowLayout3;
    private TextView rowText3;

    private LinearLayout rowLayout4;
    private TextView rowText4;

    private LinearLayout rowLayout5;
    private TextView rowText5;

    private LinearLayout rowLayout6;
    private TextView rowText6;

    private LinearLayout rowLayout7;
    private TextView rowText7;

    private LinearLayout rowLayout8;
    private TextView rowText8;
    
    
    private LinearLayout rowLayout9;
    private TextView rowText9;
    
    private LinearLayout rowLayout10;
    private TextView rowText10;
    
    private LinearLayout rowLayout11;
    private TextView rowText11;
    
    private LinearLayout rowLayout12;
    private TextView rowText12;
    
    private LinearLayout rowLayout13;
    private TextView rowText13;
    private LinearLayout rowLayout14;
    private TextView rowText14;

    private LinearLayout rowLayout15;
    private TextView rowText15;

    private LinearLayout rowLayout16;
    private TextView rowText16;

    private LinearLayout rowLayout17;
    private TextView rowText17;

    private LinearLayout rowLayout18;
    private TextView rowText18;
    
    
    
    private LinearLayout rowLayout19;
    private TextView rowText19;
    
    private LinearLayout rowLayout20;
    private TextView rowText20;
    
    private LinearLayout rowLayout21;
    private TextView rowText21;
    
    private LinearLayout rowLayout22;
    private TextView rowText22;
    
    private LinearLayout rowLayout23;
    private TextView rowText23;
    
    private LinearLayout rowLayout24;
    private TextView rowText24;
    
    private LinearLayout rowLayout25;
    private TextView rowText25;
    
    private LinearLayout rowLayout26;
    private TextView rowText26;
    
    private LinearLayout rowLayout27;
    private TextView rowText27;
    
    private LinearLayout rowLayout28;
    private TextView rowText28;
    
    private LinearLayout rowLayout29;
    private TextView rowText29;
    
    private LinearLayout rowLayout30;
    private TextView rowText30;
    
    /**
     * Containers and texts switched off by hideExtraRows; they are not entries of the indexed
     * lists.
     */
    private LinearLayout hiddenLayout0;
    private LinearLayout hiddenLayout1;
    
    private TextView optionText0;
    private TextView optionText1;
    private TextView optionText2;
    private TextView optionText3;
    private TextView optionText4;
    private TextView optionText5;
    private TextView optionText6;

    private TextView optionText7;
    private TextView optionText8;
    
    private TextView optionText9;
    private TextView optionText10;
    private TextView optionText11;
    private TextView optionText12;
    private TextView optionText13;
    private TextView optionText14;
    private TextView optionText15;
    
    private TextView optionText16;
    private TextView optionText17;
    private TextView optionText18;
    
    private TextView optionText19;
    private TextView optionText20;
    private TextView optionText21;
    private TextView optionText22;
    private TextView optionText23;
    private TextView optionText24;
    private TextView optionText25;
    private TextView optionText26;
    
    private TextView optionText27;
    private TextView optionText28;
    private TextView optionText29;
    private TextView optionText30;
    
    
    /**
     * Result text made visible by hideExtraRows; no other method here touches it.
     */
    private TextView footerText;
    private TextView hiddenText0;
    private TextView hiddenText1;
    private TextView hiddenText2;

    /**
     * Either model.oddList or model.oddList3, as chosen by setData; it must hold at least 31
     * entries for a full update.
     */
    private ArrayList<String> oddList;
    /**
     * Flags matching oddList. They stay null until setData runs, and in that case getChooseOptStr
     * catches the failure and returns an empty string.
     */
    boolean[] chooseItemList;

    // option labels read from the layout, shared by the static choose-string helpers
    private static ArrayList<String> optionLabels = new ArrayList<String>();

    /**
     * Joins the labels of rows flagged in chooseItemList3, each followed by a space; flags true at
     * 0 and 2 give "label0 label2 ". Labels come from the static optionLabels, which each
     * construction extends by 31 entries, so index i reads the label captured by the first view
     * built. Before any view exists the list is empty, get throws at the first true flag, and the
     * catch returns an empty string.
     */
    private static String buildChooseStr(JcListItemNewModel model) {
        String str = "";
        try {
            for (int i = 0; i < model.chooseItemList3.length; i++) {
                if (model.chooseItemList3[i]) {
                    str += optionLabels.get(i) + " ";
                }
            }
        } catch (Exception e) {
            Log.e("iws", "getRetChooseStr e:" + e);
        }
        return str;
    }
    
    /**
     * Adds the selected labels to the end of model.chooseStr without inserting a separator;
     * calling it twice appends the labels twice.
     */
    public static void appendChooseStr(JcListItemNewModel model) {
        model.chooseStr += buildChooseStr(model);
    }

    /**
     * Both constructors run initViews, so the lists and listeners exist as soon as the view does,
     * and each construction adds another 31 labels to the shared optionLabels.
     */
    public JcBet35opt(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public JcBet35opt(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    /**
     * Order matters: every view is looked up first, then added to the lists in index order, and
     * only then are labels copied and listeners attached, because those last two steps iterate
     * over the filled lists.
     */
    private void initViews() {
        inflater = LayoutInflater.from(context);
        View root = inflater.inflate(R.layout.jc_list_item_35opt, this);
        rowLayout0 = (LinearLayout)root.findViewById(R.id.row_l0);
        rowText0 = (TextView)root.findViewById(R.id.row_t0);
        
        rowLayout1 = (LinearLayout)root.findViewById(R.id.row_l1);
        rowText1 = (TextView)root.findViewById(R.id.row_t1);
        
        rowLayout2 = (LinearLayout)root.findViewById(R.id.row_l2);
        rowText2 = (TextView)root.findViewById(R.id.row_t2);
        
        rowLayout3 = (LinearLayout)root.findViewById(R.id.row_l3);
        rowText3 = (TextView)root.findViewById(R.id.row_t3);
        
        rowLayout4 = (LinearLayout)root.findViewById(R.id.row_l4);
        rowText4 = (TextView)root.findViewById(R.id.row_t4);
        
        rowLayout5 = (LinearLayout)root.findViewById(R.id.row_l5);
        rowText5 = (TextView)root.findViewById(R.id.row_t5);
        
        rowLayout6 = (LinearLayout)root.findViewById(R.id.row_l6);
        rowText6 = (TextView)root.findViewById(R.id.row_t6);
        
        rowLayout7 = (LinearLayout)root.findViewById(R.id.row_l7);
        rowText7 = (TextView)root.findViewById(R.id.row_t7);
        
        rowLayout8 = (LinearLayout)root.findViewById(R.id.row_l8);
        rowText8 = (TextView)root.findViewById(R.id.row_t8);
        
        rowLayout9 = (LinearLayout)root.findViewById(R.id.row_l9);
        rowText9 = (TextView)root.findViewById(R.id.row_t9);
        
        rowLayout10 = (LinearLayout)root.findViewById(R.id.row_l10);
        rowText10 = (TextView)root.findViewById(R.id.row_t10);
        
        rowLayout11 = (LinearLayout)root.findViewById(R.id.row_l11);
        rowText11 = (TextView)root.findViewById(R.id.row_t11);
        
        rowLayout12 = (LinearLayout)root.findViewById(R.id.row_l12);
        rowText12 = (TextView)root.findViewById(R.id.row_t12);
        
        hiddenLayout0 = (LinearLayout)root.findViewById(R.id.hide_lx0);
        hiddenLayout1 = (LinearLayout)root.findViewById(R.id.hide_lx1);

        hiddenText0 = (TextView)root.findViewById(R.id.hide_tx0);
        hiddenText1 = (TextView)root.findViewById(R.id.hide_tx1);
        hiddenText2 = (TextView)root.findViewById(R.id.hide_tx2);
        
        rowLayout13 = (LinearLayout)root.findViewById(R.id.row_l13);
        rowText13 = (TextView)root.findViewById(R.id.row_t13);
        
        rowLayout14 = (LinearLayout)root.findViewById(R.id.row_l14);
        rowText14 = (TextView)root.findViewById(R.id.row_t14);
        
        rowLayout15 = (LinearLayout)root.findViewById(R.id.row_l15);
        rowText15 = (TextView)root.findViewById(R.id.row_t15);
        
        rowLayout16 = (LinearLayout)root.findViewById(R.id.row_l16);
        rowText16 = (TextView)root.findViewById(R.id.row_t16);
        
        rowLayout17 = (LinearLayout)root.findViewById(R.id.row_l17);
        rowText17 = (TextView)root.findViewById(R.id.row_t17);
        
        rowLayout18 = (LinearLayout)root.findViewById(R.id.row_l18);
        rowText18 = (TextView)root.findViewById(R.id.row_t18);
        
        rowLayout19 = (LinearLayout)root.findViewById(R.id.row_l19);
        rowText19 = (TextView)root.findViewById(R.id.row_t19);
        
        rowLayout20 = (LinearLayout)root.findViewById(R.id.row_l20);
        rowText20 = (TextView)root.findViewById(R.id.row_t20);
        
        rowLayout21 = (LinearLayout)root.findViewById(R.id.row_l21);
        rowText21 = (TextView)root.findViewById(R.id.row_t21);
        
        rowLayout22 = (LinearLayout)root.findViewById(R.id.row_l22);
        rowText22 = (TextView)root.findViewById(R.id.row_t22);
        
        rowLayout23 = (LinearLayout)root.findViewById(R.id.row_l23);
        rowText23 = (TextView)root.findViewById(R.id.row_t23);
        
        rowLayout24 = (LinearLayout)root.findViewById(R.id.row_l24);
        rowText24 = (TextView)root.findViewById(R.id.row_t24);
        
        rowLayout25 = (LinearLayout)root.findViewById(R.id.row_l25);
        rowText25 = (TextView)root.findViewById(R.id.row_t25);
        
        rowLayout26 = (LinearLayout)root.findViewById(R.id.row_l26);
        rowText26 = (TextView)root.findViewById(R.id.row_t26);
        
        rowLayout27 = (LinearLayout)root.findViewById(R.id.row_l27);
        rowText27 = (TextView)root.findViewById(R.id.row_t27);
        
        rowLayout28 = (LinearLayout)root.findViewById(R.id.row_l28);
        rowText28 = (TextView)root.findViewById(R.id.row_t28);
        
        rowLayout29 = (LinearLayout)root.findViewById(R.id.row_l29);
        rowText29 = (TextView)root.findViewById(R.id.row_t29);
        
        rowLayout30 = (LinearLayout)root.findViewById(R.id.row_l30);
        rowText30 = (TextView)root.findViewById(R.id.row_t30);
        
        // Option labels are only read here, never set, so their layout text fixes what each row
        // index is called in the choose strings.
        optionText0 = (TextView)root.findViewById(R.id.btn_option_t0);
        optionText1 = (TextView)root.findViewById(R.id.btn_option_t1);
        optionText2 = (TextView)root.findViewById(R.id.btn_option_t2);
        optionText3 = (TextView)root.findViewById(R.id.btn_option_t3);
        optionText4 = (TextView)root.findViewById(R.id.btn_option_t4);
        optionText5 = (TextView)root.findViewById(R.id.btn_option_t5);
        optionText6 = (TextView)root.findViewById(R.id.btn_option_t6);
        optionText7 = (TextView)root.findViewById(R.id.btn_option_t7);
        optionText8 = (TextView)root.findViewById(R.id.btn_option_t8);
        optionText9 = (TextView)root.findViewById(R.id.btn_option_t9);
        
        optionText10 = (TextView)root.findViewById(R.id.btn_option_t10);
        optionText11 = (TextView)root.findViewById(R.id.btn_option_t11);
        optionText12 = (TextView)root.findViewById(R.id.btn_option_t12);
        optionText13 = (TextView)root.findViewById(R.id.btn_option_t13);
        optionText14 = (TextView)root.findViewById(R.id.btn_option_t14);
        optionText15 = (TextView)root.findViewById(R.id.btn_option_t15);
        optionText16 = (TextView)root.findViewById(R.id.btn_option_t16);
        optionText17 = (TextView)root.findViewById(R.id.btn_option_t17);
        optionText18 = (TextView)root.findViewById(R.id.btn_option_t18);
        optionText19 = (TextView)root.findViewById(R.id.btn_option_t19);
        optionText20 = (TextView)root.findViewById(R.id.btn_option_t20);
        optionText21 = (TextView)root.findViewById(R.id.btn_option_t21);
        optionText22 = (TextView)root.findViewById(R.id.btn_option_t22);
        optionText23 = (TextView)root.findViewById(R.id.btn_option_t23);
        optionText24 = (TextView)root.findViewById(R.id.btn_option_t24);
        optionText25 = (TextView)root.findViewById(R.id.btn_option_t25);
        optionText26 = (TextView)root.findViewById(R.id.btn_option_t26);
        optionText27 = (TextView)root.findViewById(R.id.btn_option_t27);
        optionText28 = (TextView)root.findViewById(R.id.btn_option_t28);
        optionText29 = (TextView)root.findViewById(R.id.btn_option_t29);
        optionText30 = (TextView)root.findViewById(R.id.btn_option_t30);
        footerText = (TextView)root.findViewById(R.id.jc_result_text);
        

        // Pairs are added in ascending index, so a list position equals the row number used by
        // setData, the click listeners and the label helpers.
        rowLayouts.add(rowLayout0);
        rowTexts.add(rowText0);
        
        rowLayouts.add(rowLayout1);
        rowTexts.add(rowText1);
        
        rowLayouts.add(rowLayout2);
        rowTexts.add(rowText2);
        
        rowLayouts.add(rowLayout3);
        rowTexts.add(rowText3);
        
        rowLayouts.add(rowLayout4);
        rowTexts.add(rowText4);
        
        rowLayouts.add(rowLayout5);
        rowTexts.add(rowText5);
        
        rowLayouts.add(rowLayout6);
        rowTexts.add(rowText6);
        
        rowLayouts.add(rowLayout7);
        rowTexts.add(rowText7);
        
        rowLayouts.add(rowLayout8);
        rowTexts.add(rowText8);
        
        rowLayouts.add(rowLayout9);
        rowTexts.add(rowText9);
        
        rowLayouts.add(rowLayout10);
        rowTexts.add(rowText10);
        
        rowLayouts.add(rowLayout11);
        rowTexts.add(rowText11);
        
        rowLayouts.add(rowLayout12);
        rowTexts.add(rowText12);
        
        rowLayouts.add(rowLayout13);
        rowTexts.add(rowText13);
        
        rowLayouts.add(rowLayout14);
        rowTexts.add(rowText14);
        
        rowLayouts.add(rowLayout15);
        rowTexts.add(rowText15);
        
        rowLayouts.add(rowLayout16);
        rowTexts.add(rowText16);
        
        rowLayouts.add(rowLayout17);
        rowTexts.add(rowText17);
        
        rowLayouts.add(rowLayout18);
        rowTexts.add(rowText18);
        
        rowLayouts.add(rowLayout19);
        rowTexts.add(rowText19);
        
        rowLayouts.add(rowLayout20);
        rowTexts.add(rowText20);
        
        rowLayouts.add(rowLayout21);
        rowTexts.add(rowText21);
        
        rowLayouts.add(rowLayout22);
        rowTexts.add(rowText22);
        
        rowLayouts.add(rowLayout23);
        rowTexts.add(rowText23);
        
        rowLayouts.add(rowLayout24);
        rowTexts.add(rowText24);
        
        rowLayouts.add(rowLayout25);
        rowTexts.add(rowText25);
        
        rowLayouts.add(rowLayout26);
        rowTexts.add(rowText26);
        
        rowLayouts.add(rowLayout27);
        rowTexts.add(rowText27);
        
        rowLayouts.add(rowLayout28);
        rowTexts.add(rowText28);
        
        rowLayouts.add(rowLayout29);
        rowTexts.add(rowText29);
        
        rowLayouts.add(rowLayout30);
        rowTexts.add(rowText30);
        
        
        
        
        // Labels are added in the same order, which keeps scoreTexts aligned with rowLayouts and
        // rowTexts.
        scoreTexts.add(optionText0);
        scoreTexts.add(optionText1);
        scoreTexts.add(optionText2);
        scoreTexts.add(optionText3);
        scoreTexts.add(optionText4);
        scoreTexts.add(optionText5);
        scoreTexts.add(optionText6);
        scoreTexts.add(optionText7);
        scoreTexts.add(optionText8);
        scoreTexts.add(optionText9);
        
        scoreTexts.add(optionText10);
        scoreTexts.add(optionText11);
        scoreTexts.add(optionText12);
        scoreTexts.add(optionText13);
        scoreTexts.add(optionText14);
        scoreTexts.add(optionText15);
        scoreTexts.add(optionText16);
        scoreTexts.add(optionText17);
        scoreTexts.add(optionText18);
        scoreTexts.add(optionText19);
        scoreTexts.add(optionText20);
        scoreTexts.add(optionText21);
        scoreTexts.add(optionText22);
        scoreTexts.add(optionText23);
        scoreTexts.add(optionText24);
        scoreTexts.add(optionText25);
        scoreTexts.add(optionText26);
        scoreTexts.add(optionText27);
        scoreTexts.add(optionText28);
        scoreTexts.add(optionText29);
        scoreTexts.add(optionText30);
        
        
        

        // Snapshot of the labels as inflated. Because the list is static and appended to on each
        // construction, two built views leave 62 entries, and only the first 31 are reached by
        // index.
        for (int i = 0; i < scoreTexts.size(); i++) {
            optionLabels.add(scoreTexts.get(i).getText().toString());
        }

        // Each row gets a separate listener created with this view and that row's index, so the
        // listener holds both.
        for (int i = 0; i < rowLayouts.size(); i++) {
            rowLayouts.get(i).setOnClickListener(new JcBet35optClickListener(this, i));
        }
    }

    /**
     * Builds the chosen-label string from this view's current flags and its own scoreTexts; flags
     * true at 1 and 4 give "label1 label4 " with a trailing space. Before setData the flags are
     * null, and the caught exception leaves the result empty. A flag array longer than 31 stops at
     * index 31 with the labels gathered so far.
     */
    public final String getChooseOptStr() {
        String cs = "";
        try {
            for (int i = 0; i < chooseItemList.length; i++) {
                if (chooseItemList[i]) {
                    cs += scoreTexts.get(i).getText().toString() + " ";
                }
            }
        } catch (Exception e) {
            Log.e("iws", "getChooseOptStr e:" + e);
        }
        return cs;
    }

    /**
     * Chosen look: the choose background, with highlightColor on both the label and the odds text
     * of one row.
     */
    final void applyHighlight(LinearLayout layout, TextView score, TextView text) {
        layout.setBackgroundResource(R.drawable.jc_list_item_choose_resource);
        score.setTextColor(highlightColor);
        text.setTextColor(highlightColor);
    }

    /**
     * Unchosen look. Callers pass the row's label as score and its odds as text, and that order
     * decides which of the two normal colors each one receives.
     */
    final void applyNormal(LinearLayout layout, TextView score, TextView text) {
        layout.setBackgroundResource(R.drawable.jc_list_item_normal_resource);
        score.setTextColor(win_normalColor);
        text.setTextColor(lose_normalColor);
    }

    /**
     * Uses model.oddList and model.chooseItemList when oddList is set, otherwise falls back to the
     * oddList3 and chooseItemList3 pair. It then rewrites the odds and style of every row.
     */
    public final void setData(JcListItemNewModel model) {
        try {
            if (model.oddList != null) {
                oddList = model.oddList;
                chooseItemList = model.chooseItemList;
            } else {
                oddList = model.oddList3;
                chooseItemList = model.chooseItemList3;
            }

            // Walks all 31 rows, so both arrays need at least 31 entries. With a 20-entry oddList,
            // rows 0 to 19 update, index 20 throws, and rows 20 to 30 keep their previous text and
            // style; a null list fails at the first row.
            for (int i = 0; i < rowLayouts.size(); i++) {
                rowTexts.get(i).setText(oddList.get(i));
                if (chooseItemList[i]) {
                    applyHighlight(rowLayouts.get(i), scoreTexts.get(i), rowTexts.get(i));
                } else {
                    applyNormal(rowLayouts.get(i), scoreTexts.get(i), rowTexts.get(i));
                }
            }
        } catch (Exception e) {
            // Failures are logged under the tag iws and not rethrown.
            Log.e("iws", "JcBet35opt setdata e:" + e);
        }
    }

    /**
     * Switches to the compact form by showing footerText and hiding the two extra containers and
     * three extra texts. No method here shows them again, so the change lasts as long as this view
     * does.
     */
    public final void hideExtraRows() {
        footerText.setVisibility(View.VISIBLE);
        hiddenLayout0.setVisibility(View.GONE);
        hiddenLayout1.setVisibility(View.GONE);
        hiddenText0.setVisibility(View.GONE);
        hiddenText1.setVisibility(View.GONE);
        hiddenText2.setVisibility(View.GONE);
    }
}
