/*
 * Shows a pair of bet option rows whose content depends on a bet type. Types 1, 2 and 3 pick the
 * model's first, second and third odds/flag list pairs and show a side title; any other value
 * picks the unnumbered pair and hides the title. setData binds the lists, enables or greys the
 * rows depending on whether at least two odds exist, styles each row from its flag and writes
 * labels and odds. setVerticalLayout must come before setData, because setData reads its flag. A
 * click is either handed to a JcOptionClickListener, when one is set, or flips the model's own
 * flag entry and restyles the row.
 */
package com.brarevio.lottery.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Html;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.listener.JcOptionClickListener;
import com.brarevio.lottery.model.JcListItemNewModel;

import java.util.ArrayList;

/*
 * 双选的控件，包括 让分、非让分、大小分
 */
public class JcBet2opt extends LinearLayout implements View.OnClickListener
{
    /**
     * When set, clicks are passed to it with the row index (0 or 1), and this control then leaves
     * flags and styles alone.
     */
    public JcOptionClickListener chooseListener;

    private Context context = null;
    private LayoutInflater inflater = null;
  
    private LinearLayout firstRowLayout;
    private LinearLayout secondRowLayout;
    private TextView firstRowLeftText;
    private TextView firstRowRightText;
    private TextView secondRowLeftText;
    private TextView secondRowRightText;
    private TextView titleText;
    private TextView emptyText;
    /**
     * Taken by reference from the model in setData, so onClick's toggles write straight into the
     * model's array.
     */
    private ArrayList<String> oddsList;
    private boolean[] chosenFlags;

    private int selectedTextColor = Color.WHITE; // 选中字体颜色
    private int enabledTextColor = 0xff625e5b; // 普通非选中字体颜色
    private int disabledTextColor = 0xff9c9c9c; // 灰暗字体颜色

    /**
     * Stays 0 until setData runs. Values 1, 2 and 3 choose the numbered lists; any other value
     * chooses the unnumbered ones.
     */
    private int betType = 0;
    /**
     * Set by setVerticalLayout and not cleared anywhere here; it switches setData to the long
     * labels and to the 未开售 fallback.
     */
    private boolean verticalLayout = false;

    public JcBet2opt(Context context)
    {
        super(context);
        this.context = context;
        initViews();
    }

    public JcBet2opt(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;
        initViews();
    }
    
    /**
     * Appends one bet type's chosen options to model.chooseStr, each label followed by two spaces.
     * For example, type 3 with both flags set appends 大分, two spaces, 小分, two spaces. Other types
     * append nothing. A null or short flag array throws before the append; the exception is logged
     * and chooseStr keeps its old value.
     */
    public static void appendChooseText(JcListItemNewModel model, int betType)
    {
        try
        {
            String text = "";
            if (betType == 1)
            {
                if (model.chooseItemList1[0])
                {
                    text += "让分主负  ";
                }
                if (model.chooseItemList1[1])
                {
                    text += "让分主胜  ";
                }
            }
            else if (betType == 2)
            {
                if (model.chooseItemList2[0])
                {
                    text += "主负  ";
                }
                if (model.chooseItemList2[1])
                {
                    text += "主胜  ";
                }
            }
            else if (betType == 3)
            {
                if (model.chooseItemList3[0])
                {
                    text += "大分  ";
                }
                if (model.chooseItemList3[1])
                {
                    text += "小分  ";
                }
            }
            
            model.chooseStr += text;
        }
        catch (Exception e)
        {
            Log.e("iws", "getChooseStr e:" + e);
        }
    }

    /**
     * Both texts turn white on the on-cell background.
     */
    private void setSelectedStyle(LinearLayout layout, TextView leftText, TextView rightText)
    {
        layout.setBackgroundResource(R.drawable.pl_match2_list_cell_on);
        leftText.setTextColor(selectedTextColor);
        rightText.setTextColor(selectedTextColor);

    }

    private void initViews()
    {
        inflater = LayoutInflater.from(context);
        // Attaches the inflated layout to this view, so the lookups below find its children.
        View convertView = inflater.inflate(R.layout.jcbet2opt_content, this);

        firstRowLayout = (LinearLayout)convertView.findViewById(R.id.firstRowLayout);
        firstRowLeftText = (TextView)convertView.findViewById(R.id.firstRowLeftText);
        firstRowRightText = (TextView)convertView.findViewById(R.id.firstRowRightText);
        secondRowLayout = (LinearLayout)convertView.findViewById(R.id.secondRowLayout);
        secondRowLeftText = (TextView)convertView.findViewById(R.id.secondRowLeftText);
        secondRowRightText = (TextView)convertView.findViewById(R.id.secondRowRightText);
        titleText = (TextView)convertView.findViewById(R.id.titleText);
        emptyText = (TextView)convertView.findViewById(R.id.emptyText);

        // Both rows share this control as listener; onClick tells them apart by view id.
        firstRowLayout.setOnClickListener(this);
        secondRowLayout.setOnClickListener(this);
    }

    /**
     * The value text always goes grey. The label is recoloured to the enabled colour only when its
     * current ColorStateList is not the same object that ColorStateList.valueOf returns here for
     * the grey; the comparison is by reference.
     */
    private void setNormalStyle(LinearLayout layout, TextView leftText, TextView rightText)
    {
        layout.setBackgroundResource(R.drawable.pl_match2_list_cell_off);
        rightText.setTextColor(disabledTextColor);
        if (leftText.getTextColors() != ColorStateList.valueOf(disabledTextColor))
        {
            leftText.setTextColor(enabledTextColor);
        }
    }

    /**
     * Stacks label over value in each row, shrinks all four texts to 11sp and sets the flag that
     * setData checks.
     */
    public final void setVerticalLayout()
    {
        verticalLayout = true;
        firstRowLayout.setOrientation(VERTICAL);
        secondRowLayout.setOrientation(VERTICAL);
        
        firstRowLeftText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        firstRowRightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        
        secondRowLeftText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        secondRowRightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
    }

    public final void setChooseListener(JcOptionClickListener chooseListener)
    {
        this.chooseListener = chooseListener;
    }

    /**
     * Runs in a fixed order: it chooses lists for betType, updates the title and enabled state,
     * styles rows from the flags, then writes labels and odds. Any error is caught and logged, and
     * the steps already done stay applied.
     */
    public final void setData(JcListItemNewModel model, int betType)
    {
        try
        {
            this.betType = betType;
            
            if (this.betType == 1)
            {
                oddsList = model.oddList1;
                chosenFlags = model.chooseItemList1;
                titleText.setVisibility(View.VISIBLE);
                titleText.setText("让\n分");
                titleText.setBackgroundResource(R.drawable.rangqiu_banner_bg);
                
                
                // At least two odds enable both rows and hide the empty notice. Otherwise default
                // labels are written in grey, the odds are cleared and both rows are disabled;
                // types 2 and 3 below follow the same rule.
                if ((oddsList != null && oddsList.size() >= 2))
                {
                    firstRowLeftText.setTextColor(enabledTextColor);
                    secondRowLeftText.setTextColor(enabledTextColor);
                    firstRowLayout.setEnabled(true);
                    secondRowLayout.setEnabled(true);
                    emptyText.setVisibility(View.GONE);

                }
                else
                {
                    firstRowLeftText.setText("主负");
                    secondRowLeftText.setText("主胜");
                    // Grey is set here, before the styling step, so setNormalStyle sees the grey
                    // label when it decides whether to recolour it.
                    firstRowLeftText.setTextColor(disabledTextColor);
                    secondRowLeftText.setTextColor(disabledTextColor);
                    firstRowRightText.setText("");
                    secondRowRightText.setText("");

                    firstRowLayout.setEnabled(false);
                    secondRowLayout.setEnabled(false);
                    
                    emptyText.setVisibility(View.VISIBLE);
                }
            }
            else if (this.betType == 2)
            {
                oddsList = model.oddList2;
                chosenFlags = model.chooseItemList2;
                titleText.setVisibility(View.VISIBLE);
                titleText.setText("非\n让\n分");
                titleText.setBackgroundResource(R.drawable.sheng_fu_fen_banner_bg);
                
                if ((oddsList != null && oddsList.size() >= 2))
                {
                    firstRowLeftText.setTextColor(enabledTextColor);
                    secondRowLeftText.setTextColor(enabledTextColor);
                    firstRowLayout.setEnabled(true);
                    secondRowLayout.setEnabled(true);
                    emptyText.setVisibility(View.GONE);
                }
                else
                {
                    firstRowLeftText.setText("主负");
                    secondRowLeftText.setText("主胜");
                    firstRowLeftText.setTextColor(disabledTextColor);
                    secondRowLeftText.setTextColor(disabledTextColor);
                    firstRowRightText.setText("");
                    secondRowRightText.setText("");

                    firstRowLayout.setEnabled(false);
                    secondRowLayout.setEnabled(false);
                    
                    emptyText.setVisibility(View.VISIBLE);
                }
            }
            else if (this.betType == 3)
            {
                oddsList = model.oddList3;
                chosenFlags = model.chooseItemList3;
                titleText.setVisibility(View.VISIBLE);
                titleText.setText("大\n小\n分");
                titleText.setBackgroundResource(R.drawable.sheng_fu_fen_banner_bg);
                
                if ((oddsList != null && oddsList.size() >= 2))
                {
                    firstRowLeftText.setTextColor(enabledTextColor);
                    secondRowLeftText.setTextColor(enabledTextColor);
                    firstRowLayout.setEnabled(true);
                    secondRowLayout.setEnabled(true);
                    emptyText.setVisibility(View.GONE);

                }
                else
                {
                    firstRowLeftText.setText("大分");
                    secondRowLeftText.setText("小分");
                    firstRowLeftText.setTextColor(disabledTextColor);
                    secondRowLeftText.setTextColor(disabledTextColor);
                    firstRowRightText.setText("");
                    secondRowRightText.setText("");

                    firstRowLayout.setEnabled(false);
                    secondRowLayout.setEnabled(false);
                    
                    emptyText.setVisibility(View.VISIBLE);
                }
            }
            else
            {
                oddsList = model.oddList;
                chosenFlags = model.chooseItemList;
                // Other types hide the title but leave the rows' enabled state and the empty
                // notice as an earlier bind left them.
                titleText.setVisibility(View.GONE);
            }

            // Rows are styled only when there are at least two flags; otherwise they keep their
            // previous look.
            if (chosenFlags != null && chosenFlags.length >= 2)
            {
                if (chosenFlags[0])
                {
                    setSelectedStyle(firstRowLayout, firstRowLeftText, firstRowRightText);
                }
                else
                {
                    setNormalStyle(firstRowLayout, firstRowLeftText, firstRowRightText);
                }

                if (chosenFlags[1])
                {
                    setSelectedStyle(secondRowLayout, secondRowLeftText, secondRowRightText);
                }
                else
                {
                    setNormalStyle(secondRowLayout, secondRowLeftText, secondRowRightText);
                }
            }

            if (oddsList != null && oddsList.size() >= 2)
            {
                // Types 0 and 3 get 大分/小分. Every other type gets 主负/主胜, including 1, 2 and any
                // value outside 0 to 3.
                if (this.betType == 0 || this.betType == 3)
                {
                    firstRowLeftText.setText("大分");
                    secondRowLeftText.setText("小分");
                }
                else
                {
                    firstRowLeftText.setText("主负");
                    secondRowLeftText.setText("主胜");
                }
                
                // The first two odds fill the value texts in row order.
                firstRowRightText.setText(oddsList.get(0));
                secondRowRightText.setText(oddsList.get(1));
                
                if (verticalLayout)
                {
                    if (this.betType == 3)
                    {
                        // Reads a third odds entry. With exactly two, get(2) throws, the catch
                        // logs it, and the short 大分/小分 labels written above stay.
                        firstRowLeftText.setText("大于" + oddsList.get(2) + "分");
                        secondRowLeftText.setText("小于" + oddsList.get(2) + "分");
                    }
                    
                    // Type 1 puts the handicap after the home-win label. While row two is
                    // unselected, a negative Concede is printed as it is in green and any other
                    // value gets a leading plus sign in orange, for example -1.5 or +2.5. Once row
                    // two is selected, it is printed in white with no plus sign added. A null flag
                    // array throws at the check below, and the exception is caught.
                    if (this.betType == 1)
                    {
                        firstRowLeftText.setText("主负");
                        if (!chosenFlags[1])
                        {
                            if (model.Concede < 0)
                            {
                                secondRowLeftText.setText(Html.fromHtml("主胜 <font color=\"#198101\">" + model.Concede + "</font>"));
                            }
                            else
                            {
                                secondRowLeftText.setText(Html.fromHtml("主胜 <font color=\"#d24c0a\">+" + model.Concede + "</font>"));
                            }
                        }
                        else
                        {
                            secondRowLeftText.setText(Html.fromHtml("主胜 <font color=\"#ffffff\">" + model.Concede + "</font>"));
                        }
                    }
                }
            }
            else
            {
                // With fewer than two odds, only the vertical layout replaces the value texts with
                // 未开售; the horizontal layout keeps what the branches above wrote.
                if (verticalLayout)
                {
                    firstRowRightText.setText("未开售");
                    secondRowRightText.setText("未开售");
                }
            }
        }
        catch (Exception e)
        {
            Log.e("iws", "jcbet2opt setData e:" + e);
        }
    }

    @Override
    public void onClick(View view)
    {
        // Each row either forwards its index and returns, or toggles its flag and its style
        // together so the two stay in step.
        switch (view.getId())
        {
            case R.id.firstRowLayout:
                if (this.chooseListener != null)
                {
                    this.chooseListener.onOptionClick(0);
                    return;
                }
                // The toggle writes into the model's array, so setData must have supplied a flag
                // array with at least two entries.
                if (chosenFlags[0])
                {
                    setNormalStyle(firstRowLayout, firstRowLeftText, firstRowRightText);
                    chosenFlags[0] = false;
                }
                else
                {
                    setSelectedStyle(firstRowLayout, firstRowLeftText, firstRowRightText);
                    chosenFlags[0] = true;
                }

                break;
            case R.id.secondRowLayout:
                if (this.chooseListener != null)
                {
                    this.chooseListener.onOptionClick(1);
                    return;
                }
                if (chosenFlags[1])
                {
                    setNormalStyle(secondRowLayout, secondRowLeftText, secondRowRightText);
                    chosenFlags[1] = false;
                }
                else
                {
                    setSelectedStyle(secondRowLayout, secondRowLeftText, secondRowRightText);
                    chosenFlags[1] = true;
                }
                break;
        }
    }
}
