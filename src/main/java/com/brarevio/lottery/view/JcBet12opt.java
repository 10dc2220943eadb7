/*
 * Shows twelve betting options, each a clickable cell with a label and an odds text, and tracks
 * which ones are chosen in a boolean array shared with a JcListItemNewModel. bindData picks the
 * model's odds list and choice array, fills the odds texts and styles each cell as chosen or not.
 * A click either goes to the public listener, which then owns the choice, or flips the array entry
 * and restyles the cell here. getChosenOptions and the static appendChooseOptions turn the chosen
 * indexes into text, prefixing options 0 to 5 with 客胜 and options 6 to 11 with 主胜.
 */
package com.brarevio.lottery.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.listener.JcOptionClickListener;
import com.brarevio.lottery.model.JcListItemNewModel;

import java.util.ArrayList;

public class JcBet12opt extends LinearLayout implements View.OnClickListener {
    private Context context = null;
    private LayoutInflater inflater = null;

    private LinearLayout option0Layout;
    private LinearLayout option1Layout;
    private LinearLayout option2Layout;
    private LinearLayout option3Layout;
    private LinearLayout option4Layout;
    private LinearLayout option5Layout;
    private LinearLayout option6Layout;
    private LinearLayout option7Layout;
    private LinearLayout option8Layout;
    private LinearLayout option9Layout;
    private LinearLayout option10Layout;
    private LinearLayout option11Layout;

    /**
     * Label views in option order 0 to 11; getChosenOptions reads them by option index.
     */
    private ArrayList<TextView> labelViews = new ArrayList<TextView>();

    private TextView option0Odds;
    private TextView option1Odds;
    private TextView option2Odds;
    private TextView option3Odds;
    private TextView option4Odds;
    private TextView option5Odds;
    private TextView option6Odds;
    private TextView option7Odds;
    private TextView option8Odds;
    private TextView option9Odds;
    private TextView option10Odds;
    private TextView option11Odds;

    private TextView option0Label;
    private TextView option1Label;
    private TextView option2Label;
    private TextView option3Label;
    private TextView option4Label;
    private TextView option5Label;
    private TextView option6Label;
    private TextView option7Label;
    private TextView option8Label;
    private TextView option9Label;
    private TextView option10Label;
    private TextView option11Label;

    /**
     * Static, so every instance shares it. initView appends the twelve label texts on each
     * construction, and appendChooseOptions reads it by option index without any instance at hand.
     */
    private static ArrayList<String> optionLabels = new ArrayList<String>();

    private int selectedLabelColor = 0xffffffff;  //选择时的文字颜色
    private int highlightColor = 0xff625e5b;// 未选择时的标签文字颜色
    private int normalColor = 0xff9c9c9c;// 普通颜色

    /**
     * Both fields refer to the bound model's own list and array, not copies, so a click that flips
     * chooseItems changes the model's array directly.
     */
    private ArrayList<String> oddsList;
    private boolean[] chooseItems;
    /**
     * When this is set, clicks are only reported to it by option index, and this view leaves
     * chooseItems and the styling unchanged.
     */
    public JcOptionClickListener listener = null;

    public JcBet12opt(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public JcBet12opt(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    /**
     * Chosen look: background hhtz_bg_closed, with the label and odds both in selectedLabelColor.
     */
    private void setOptionSelected(LinearLayout layout, TextView text, TextView odds) {
        layout.setBackgroundResource(R.drawable.hhtz_bg_closed);
        text.setTextColor(selectedLabelColor);
        odds.setTextColor(selectedLabelColor);
    }

    /**
     * Unchosen look: background hhtz_bg_open, label in highlightColor and odds in normalColor.
     * bindData and onClick choose between this and setOptionSelected from the choice flag.
     */
    private void setOptionNormal(LinearLayout layout, TextView text, TextView odds) {
        layout.setBackgroundResource(R.drawable.hhtz_bg_open);
        text.setTextColor(highlightColor);
        odds.setTextColor(normalColor);
    }

    private void initView() {
        inflater = LayoutInflater.from(context);
        // Inflating with this as root attaches the cells to this view, so the lookups below find
        // them by id.
        View view = inflater.inflate(R.layout.view_jc_bet_12opt, this);

        option0Layout = (LinearLayout) view.findViewById(R.id.option0layout);
        option0Odds = (TextView) view.findViewById(R.id.option0odds);
        option1Layout = (LinearLayout) view.findViewById(R.id.option1layout);
        option1Odds = (TextView) view.findViewById(R.id.option1odds);
        option2Layout = (LinearLayout) view.findViewById(R.id.option2layout);
        option2Odds = (TextView) view.findViewById(R.id.option2odds);
        option3Layout = (LinearLayout) view.findViewById(R.id.option3layout);
        option3Odds = (TextView) view.findViewById(R.id.option3odds);
        option4Layout = (LinearLayout) view.findViewById(R.id.option4layout);
        option4Odds = (TextView) view.findViewById(R.id.option4odds);
        option5Layout = (LinearLayout) view.findViewById(R.id.option5layout);
        option5Odds = (TextView) view.findViewById(R.id.option5odds);
        option6Layout = (LinearLayout) view.findViewById(R.id.option6layout);
        option6Odds = (TextView) view.findViewById(R.id.option6odds);
        option7Layout = (LinearLayout) view.findViewById(R.id.option7layout);
        option7Odds = (TextView) view.findViewById(R.id.option7odds);
        option8Layout = (LinearLayout) view.findViewById(R.id.option8layout);
        option8Odds = (TextView) view.findViewById(R.id.option8odds);
        option9Layout = (LinearLayout) view.findViewById(R.id.option9layout);
        option9Odds = (TextView) view.findViewById(R.id.option9odds);
        option10Layout = (LinearLayout) view.findViewById(R.id.option10layout);
        option10Odds = (TextView) view.findViewById(R.id.option10odds);
        option11Layout = (LinearLayout) view.findViewById(R.id.option11layout);
        option11Odds = (TextView) view.findViewById(R.id.option11odds);

        option0Label = (TextView) view.findViewById(R.id.option0label);
        option1Label = (TextView) view.findViewById(R.id.option1label);
        option2Label = (TextView) view.findViewById(R.id.option2label);
        option3Label = (TextView) view.findViewById(R.id.option3label);
        option4Label = (TextView) view.findViewById(R.id.option4label);
        option5Label = (TextView) view.findViewById(R.id.option5label);
        option6Label = (TextView) view.findViewById(R.id.option6label);
        option7Label = (TextView) view.findViewById(R.id.option7label);
        option8Label = (TextView) view.findViewById(R.id.option8label);
        option9Label = (TextView) view.findViewById(R.id.option9label);
        option10Label = (TextView) view.findViewById(R.id.option10label);
        option11Label = (TextView) view.findViewById(R.id.option11label);

        // The order here defines the option indexes: position i in labelViews is option i, the
        // same index onClick uses for optionNlayout.
        labelViews.add(option0Label);
        labelViews.add(option1Label);
        labelViews.add(option2Label);
        labelViews.add(option3Label);
        labelViews.add(option4Label);
        labelViews.add(option5Label);
        labelViews.add(option6Label);
        labelViews.add(option7Label);
        labelViews.add(option8Label);
        labelViews.add(option9Label);
        labelViews.add(option10Label);
        labelViews.add(option11Label);

        // The texts come from the inflated labels, so optionLabels receives whatever the layout
        // shows at construction.
        for (int i = 0; i < labelViews.size(); i++) {
            optionLabels.add(labelViews.get(i).getText().toString());
        }

        // This view handles all twelve cell clicks itself and tells them apart by view id in
        // onClick.
        option0Layout.setOnClickListener(this);
        option1Layout.setOnClickListener(this);
        option2Layout.setOnClickListener(this);
        option3Layout.setOnClickListener(this);
        option4Layout.setOnClickListener(this);
        option5Layout.setOnClickListener(this);
        option6Layout.setOnClickListener(this);
        option7Layout.setOnClickListener(this);
        option8Layout.setOnClickListener(this);
        option9Layout.setOnClickListener(this);
        option10Layout.setOnClickListener(this);
        option11Layout.setOnClickListener(this);
    }

    /**
     * Static version of getChosenOptions: it always reads oddList4 and chooseItemList4, ignoring
     * oddList, takes label texts from optionLabels and appends the result to model.chooseStr.
     * Example: chooseItemList4 true at 0 and 11 appends 客胜 + optionLabels[0] + space + 主胜 +
     * optionLabels[11] + space. Until an instance has been constructed, optionLabels is empty, so
     * the first chosen index throws and nothing is added.
     */
    public static void appendChooseOptions(JcListItemNewModel model) {
        String chooseOptStr = "";
        try {
            // A null oddList4, or a chooseItemList4 shorter than the list, throws inside the try;
            // the exception is logged with tag iws and the text built before it is still appended.
            for (int i = 0; i < model.oddList4.size(); i++) {
                if (model.chooseItemList4[i]) {
                    // i <= 5 covers indexes 0 to 5, and every index from 6 on gets the other
                    // prefix.
                    String sidePreStr = (i <= 5 ? "客胜" : "主胜");
                    chooseOptStr += sidePreStr + optionLabels.get(i) + " ";
                }
            }
        } catch (Exception e) {
            Log.e("iws", "getChooseOptStr e:" + e);
        }

        // Appends rather than replaces, so calling this twice on one model adds the text twice.
        model.chooseStr += chooseOptStr;
    }

    /**
     * Builds the text from this view's bound state. For each index i below oddsList's size whose
     * chooseItems[i] is true, it adds 客胜 for i up to 5 or 主胜 from 6, then the current text of
     * labelViews[i] and a space. Example: flags true at 2 and 7 give 客胜 + label 2 + space + 主胜 +
     * label 7 + space. Before bindData, oddsList is null, so the throw is logged and the empty
     * string is returned.
     */
    public final String getChosenOptions() {
        String chooseOptStr = "";
        try {
            for (int i = 0; i < oddsList.size(); i++) {
                if (chooseItems[i]) {
                    String sidePreStr = (i <= 5 ? "客胜" : "主胜");
                    chooseOptStr += sidePreStr + labelViews.get(i).getText().toString() + " ";
                }
            }
        } catch (Exception e) {
            Log.e("iws", "getChooseOptStr e:" + e);
        }

        return chooseOptStr;
    }

    /**
     * Binds by reference to the model's list and array, then refreshes the odds texts and the cell
     * styles; rebinding another model switches both to that model's data.
     */
    public final void bindData(JcListItemNewModel data) {
        try {
            // A non-null oddList wins, and only when it is null do both the odds and the choice
            // array come from oddList4 and chooseItemList4, so the two always come from the same
            // pair.
            if (data.oddList != null) {
                oddsList = data.oddList;
                chooseItems = data.chooseItemList;
            } else {
                oddsList = data.oddList4;
                chooseItems = data.chooseItemList4;
            }
            // A null list or fewer than 12 odds skips all the odds texts, leaving what the views
            // showed before; entries past 11 are ignored.
            if (oddsList != null && oddsList.size() >= 12) {
                option0Odds.setText(oddsList.get(0));
                option1Odds.setText(oddsList.get(1));
                option2Odds.setText(oddsList.get(2));
                option3Odds.setText(oddsList.get(3));
                option4Odds.setText(oddsList.get(4));
                option5Odds.setText(oddsList.get(5));
                option6Odds.setText(oddsList.get(6));
                option7Odds.setText(oddsList.get(7));
                option8Odds.setText(oddsList.get(8));
                option9Odds.setText(oddsList.get(9));
                option10Odds.setText(oddsList.get(10));
                option11Odds.setText(oddsList.get(11));
            }

            // Styling needs at least 12 flags; a shorter or null array leaves every cell's look
            // unchanged.
            if (chooseItems != null && chooseItems.length >= 12) {
                if (chooseItems[0]) {
                    setOptionSelected(option0Layout, option0Label, option0Odds);
                } else {
                    setOptionNormal(option0Layout, option0Label, option0Odds);
                }
                if (chooseItems[1]) {
                    setOptionSelected(option1Layout, option1Label, option1Odds);
                } else {
                    setOptionNormal(option1Layout, option1Label, option1Odds);
                }
                if (chooseItems[2]) {
                    setOptionSelected(option2Layout, option2Label, option2Odds);
                } else {
                    setOptionNormal(option2Layout, option2Label, option2Odds);
                }
                if (chooseItems[3]) {
                    setOptionSelected(option3Layout, option3Label, option3Odds);
                } else {
                    setOptionNormal(option3Layout, option3Label, option3Odds);
                }
                if (chooseItems[4]) {
                    setOptionSelected(option4Layout, option4Label, option4Odds);
                } else {
                    setOptionNormal(option4Layout, option4Label, option4Odds);
                }
                if (chooseItems[5]) {
                    setOptionSelected(option5Layout, option5Label, option5Odds);
                } else {
                    setOptionNormal(option5Layout, option5Label, option5Odds);
                }
                if (chooseItems[6]) {
                    setOptionSelected(option6Layout, option6Label, option6Odds);
                } else {
                    setOptionNormal(option6Layout, option6Label, option6Odds);
                }
                if (chooseItems[7]) {
                    setOptionSelected(option7Layout, option7Label, option7Odds);
                } else {
                    setOptionNormal(option7Layout, option7Label, option7Odds);
                }
                if (chooseItems[8]) {
                    setOptionSelected(option8Layout, option8Label, option8Odds);
                } else {
                    setOptionNormal(option8Layout, option8Label, option8Odds);
                }
                if (chooseItems[9]) {
                    setOptionSelected(option9Layout, option9Label, option9Odds);
                } else {
                    setOptionNormal(option9Layout, option9Label, option9Odds);
                }
                if (chooseItems[10]) {
                    setOptionSelected(option10Layout, option10Label, option10Odds);
                } else {
                    setOptionNormal(option10Layout, option10Label, option10Odds);
                }
                if (chooseItems[11]) {
                    setOptionSelected(option11Layout, option11Label, option11Odds);
                } else {
                    setOptionNormal(option11Layout, option11Label, option11Odds);
                }
            }
        } catch (Exception e) {
            // Any exception is logged with tag iws and ends binding early; texts and styles set
            // before it stay.
            Log.e("iws", "jcbet12opt setdata e:" + e);
        }
    }

    /**
     * Each case maps a layout id to its option index n. With a listener set, only
     * listener.onOptionClick(n) runs. Otherwise chooseItems[n] flips and the cell is restyled to
     * match: a chosen option 3 gets setOptionNormal and chooseItems[3] becomes false. That path
     * reads chooseItems, so bindData must have run first, and since the array is the model's own,
     * the model sees the change at once.
     */
    @Override
    public void onClick(View clickedView) {
        switch (clickedView.getId()) {
            case R.id.option0layout:
                if (listener != null) {
                    listener.onOptionClick(0);
                } else {
                    // The flag and the look change together in every case, so the cell always
                    // shows what the array holds.
                    if (chooseItems[0]) {
                        setOptionNormal(option0Layout, option0Label, option0Odds);
                        chooseItems[0] = false;
                    } else {
                        setOptionSelected(option0Layout, option0Label, option0Odds);
                        chooseItems[0] = true;
                    }
                }
                break;
            case R.id.option1layout:
                if (listener != null) {
                    listener.onOptionClick(1);
                } else {
                    if (chooseItems[1]) {
                        setOptionNormal(option1Layout, option1Label, option1Odds);
                        chooseItems[1] = false;
                    } else {
                        setOptionSelected(option1Layout, option1Label, option1Odds);
                        chooseItems[1] = true;
                    }
                }
                break;
            case R.id.option2layout:
                if (listener != null) {
                    listener.onOptionClick(2);
                } else {
                    if (chooseItems[2]) {
                        setOptionNormal(option2Layout, option2Label, option2Odds);
                        chooseItems[2] = false;
                    } else {
                        setOptionSelected(option2Layout, option2Label, option2Odds);
                        chooseItems[2] = true;
                    }
                }
                break;
            case R.id.option3layout:
                if (listener != null) {
                    listener.onOptionClick(3);
                } else {
                    if (chooseItems[3]) {
                        setOptionNormal(option3Layout, option3Label, option3Odds);
                        chooseItems[3] = false;
                    } else {
                        setOptionSelected(option3Layout, option3Label, option3Odds);
                        chooseItems[3] = true;
                    }
                }
                break;
            case R.id.option4layout:
                if (listener != null) {
                    listener.onOptionClick(4);
                } else {
                    if (chooseItems[4]) {
                        setOptionNormal(option4Layout, option4Label, option4Odds);
                        chooseItems[4] = false;
                    } else {
                        setOptionSelected(option4Layout, option4Label, option4Odds);
                        chooseItems[4] = true;
                    }
                }
                break;
            case R.id.option5layout:
                if (listener != null) {
                    listener.onOptionClick(5);
                } else {
                    if (chooseItems[5]) {
                        setOptionNormal(option5Layout, option5Label, option5Odds);
                        chooseItems[5] = false;
                    } else {
                        setOptionSelected(option5Layout, option5Label, option5Odds);
                        chooseItems[5] = true;
                    }
                }
                break;
            case R.id.option6layout:
                if (listener != null) {
                    listener.onOptionClick(6);
                } else {
                    if (chooseItems[6]) {
                        setOptionNormal(option6Layout, option6Label, option6Odds);
                        chooseItems[6] = false;
                    } else {
                        setOptionSelected(option6Layout, option6Label, option6Odds);
                        chooseItems[6] = true;
                    }
                }
                break;
            case R.id.option7layout:
                if (listener != null) {
                    listener.onOptionClick(7);
                } else {
                    if (chooseItems[7]) {
                        setOptionNormal(option7Layout, option7Label, option7Odds);
                        chooseItems[7] = false;
                    } else {
                        setOptionSelected(option7Layout, option7Label, option7Odds);
                        chooseItems[7] = true;
                    }
                }
                break;
            case R.id.option8layout:
                if (listener != null) {
                    listener.onOptionClick(8);
                } else {
                    if (chooseItems[8]) {
                        setOptionNormal(option8Layout, option8Label, option8Odds);
                        chooseItems[8] = false;
                    } else {
                        setOptionSelected(option8Layout, option8Label, option8Odds);
                        chooseItems[8] = true;
                    }
                }
                break;
            case R.id.option9layout:
                if (listener != null) {
                    listener.onOptionClick(9);
                } else {
                    if (chooseItems[9]) {
                        setOptionNormal(option9Layout, option9Label, option9Odds);
                        chooseItems[9] = false;
                    } else {
                        setOptionSelected(option9Layout, option9Label, option9Odds);
                        chooseItems[9] = true;
                    }
                }
                break;
            case R.id.option10layout:
                if (listener != null) {
                    listener.onOptionClick(10);
                } else {
                    if (chooseItems[10]) {
                        setOptionNormal(option10Layout, option10Label, option10Odds);
                        chooseItems[10] = false;
                    } else {
                        setOptionSelected(option10Layout, option10Label, option10Odds);
                        chooseItems[10] = true;
                    }
                }
                break;
            case R.id.option11layout:
                if (listener != null) {
                    listener.onOptionClick(11);
                } else {
                    if (chooseItems[11]) {
                        setOptionNormal(option11Layout, option11Label, option11Odds);
                        chooseItems[11] = false;
                    } else {
                        setOptionSelected(option11Layout, option11Label, option11Odds);
                        chooseItems[11] = true;
                    }
                }
                break;
            default:
                break;
        }
    }

}
