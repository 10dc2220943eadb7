/*
 * Builds a 25-option bet picker from the jcbet25opt_content layout and keeps three parallel lists,
 * rowLayouts, rowValueTexts and oddsTexts, in which index i names the same option in each: the
 * clickable row, the view that shows its value and the view that holds its label. setData binds a
 * model's value list and boolean flag array to those indices and paints each row as selected or
 * normal. getChosenOptions reads the same flag array back into a string of labels, and each row's
 * click listener is created with the index it sits at. The flag array belongs to the model and is
 * held by reference. Until setData has run, getChosenOptions returns an empty string.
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

/*
 * 25个投注选项的控件
 */
public class JcBet25opt extends LinearLayout
{
    /**
     * Twenty-seven row containers are looked up, but rowLayout2 and rowLayout3 are not put into
     * rowLayouts, so only 25 rows get click listeners and styling.
     */
    private LinearLayout rowLayout1;
    private LinearLayout rowLayout2;
    private LinearLayout rowLayout3;
    private LinearLayout rowLayout4;
    private LinearLayout rowLayout5;
    private LinearLayout rowLayout6;
    private LinearLayout rowLayout7;
    private LinearLayout rowLayout8;
    private LinearLayout rowLayout9;
    private LinearLayout rowLayout10;
    private LinearLayout rowLayout11;
    private LinearLayout rowLayout12;
    private LinearLayout rowLayout13;
    private LinearLayout rowLayout14;
    private LinearLayout rowLayout15;
    private LinearLayout rowLayout16;
    private LinearLayout rowLayout17;
    private LinearLayout rowLayout18;
    private LinearLayout rowLayout19;
    private LinearLayout rowLayout20;
    private LinearLayout rowLayout21;
    private LinearLayout rowLayout22;
    private LinearLayout rowLayout23;
    private LinearLayout rowLayout24;
    private LinearLayout rowLayout25;
    private LinearLayout rowLayout26;
    private LinearLayout rowLayout27;
    /**
     * Twenty-five value views; setData writes oddsList.get(i) into rowValueTexts.get(i), so these
     * show the model's values.
     */
    private TextView rowValueText1;
    private TextView rowValueText2;
    private TextView rowValueText3;
    private TextView rowValueText4;
    private TextView rowValueText5;
    private TextView rowValueText6;
    private TextView rowValueText7;
    private TextView rowValueText8;
    private TextView rowValueText9;
    private TextView rowValueText10;
    private TextView rowValueText11;
    private TextView rowValueText12;
    private TextView rowValueText13;
    private TextView rowValueText14;
    private TextView rowValueText15;
    private TextView rowValueText16;
    private TextView rowValueText17;
    private TextView rowValueText18;
    private TextView rowValueText19;
    private TextView rowValueText20;
    private TextView rowValueText21;
    private TextView rowValueText22;
    private TextView rowValueText23;
    private TextView rowValueText24;
    private TextView rowValueText25;
    /**
     * Twenty-six label views. oddsText26 is looked up but not added to oddsTexts; the rest keep
     * the text the layout gives them, and that text is what getChosenOptions returns.
     */
    private TextView oddsText1;
    private TextView oddsText2;
    private TextView oddsText3;
    private TextView oddsText4;
    private TextView oddsText5;
    private TextView oddsText6;
    private TextView oddsText7;
    private TextView oddsText8;
    private TextView oddsText9;
    private TextView oddsText10;
    private TextView oddsText11;
    private TextView oddsText12;
    private TextView oddsText13;
    private TextView oddsText14;
    private TextView oddsText15;
    private TextView oddsText16;
    private TextView oddsText17;
    private TextView oddsText18;
    private TextView oddsText19;
    private TextView oddsText20;
    private TextView oddsText21;
    private TextView oddsText22;
    private TextView oddsText23;
    private TextView oddsText24;
    private TextView oddsText25;
    private TextView oddsText26;

    private Context context = null;
    private LayoutInflater inflater = null;
    /**
     * Parallel lists indexed by option number 0 to 24. Their order in initViews, not the number in
     * each field name, fixes which option an index means.
     */
    ArrayList<LinearLayout> rowLayouts = new ArrayList<LinearLayout>();
    ArrayList<TextView> rowValueTexts = new ArrayList<TextView>();
    ArrayList<TextView> oddsTexts = new ArrayList<TextView>();
    /**
     * Holds the model's own array, set in setData, so any change made through it is seen by the
     * model; it is null until setData runs.
     */
    boolean[] chosenFlags;
    private ArrayList<String> oddsList;
    /**
     * Static, so shared by every instance: each initViews call appends 25 more label texts. For
     * example, after two controls are built it holds 50 entries.
     */
    private static ArrayList<String> optionTexts = new ArrayList<String>();

    private int selectedTextColor = Color.WHITE; // 选中字体颜色
    private int normalTextColor = 0xff625e5b; // 普通非选中字体颜色
    private int dimTextColor = 0xff9c9c9c; // 灰暗字体颜色

    public JcBet25opt(Context context)
    {
        super(context);
        this.context = context;
        initViews();
    }

    public JcBet25opt(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    /**
     * Turns a row on: the on-cell background, with white text on both views passed in, so argument
     * order does not matter here.
     */
    final void setSelectedStyle(LinearLayout rowLayout, TextView rowValueText, TextView oddsText)
    {
        rowLayout.setBackgroundResource(R.drawable.pl_match2_list_cell_on);
        rowValueText.setTextColor(selectedTextColor);
        oddsText.setTextColor(selectedTextColor);

    }

    /**
     * Turns a row off: the off-cell background, the second argument in the dark normal colour and
     * the third in dim grey. setData passes the label view second and the value view third, so
     * labels stay dark and values go grey.
     */
    final void setNormalStyle(LinearLayout rowLayout, TextView rowValueText, TextView oddsText)
    {
        rowLayout.setBackgroundResource(R.drawable.pl_match2_list_cell_off);
        rowValueText.setTextColor(normalTextColor);
        oddsText.setTextColor(dimTextColor);
    }

    private void initViews()
    {
        // Inflating with this as root attaches the children and returns this control, so every
        // findViewById below searches the new children.
        inflater = LayoutInflater.from(context);
        View convertView = inflater.inflate(R.layout.jcbet25opt_content, this);

        rowLayout19 = (LinearLayout)convertView.findViewById(R.id.rowLayout19);
        rowValueText17 = (TextView)convertView.findViewById(R.id.rowValueText17);
        rowLayout20 = (LinearLayout)convertView.findViewById(R.id.rowLayout20);
        rowValueText18 = (TextView)convertView.findViewById(R.id.rowValueText18);
        rowLayout21 = (LinearLayout)convertView.findViewById(R.id.rowLayout21);
        rowValueText19 = (TextView)convertView.findViewById(R.id.rowValueText19);
        rowLayout22 = (LinearLayout)convertView.findViewById(R.id.rowLayout22);
        rowValueText20 = (TextView)convertView.findViewById(R.id.rowValueText20);
        rowLayout23 = (LinearLayout)convertView.findViewById(R.id.rowLayout23);
        rowValueText21 = (TextView)convertView.findViewById(R.id.rowValueText21);
        rowLayout24 = (LinearLayout)convertView.findViewById(R.id.rowLayout24);
        rowValueText22 = (TextView)convertView.findViewById(R.id.rowValueText22);
        rowLayout25 = (LinearLayout)convertView.findViewById(R.id.rowLayout25);
        rowValueText23 = (TextView)convertView.findViewById(R.id.rowValueText23);
        rowLayout26 = (LinearLayout)convertView.findViewById(R.id.rowLayout26);
        rowValueText24 = (TextView)convertView.findViewById(R.id.rowValueText24);
        rowLayout27 = (LinearLayout)convertView.findViewById(R.id.rowLayout27);
        rowValueText25 = (TextView)convertView.findViewById(R.id.rowValueText25);

        rowLayout1 = (LinearLayout)convertView.findViewById(R.id.rowLayout1);
        rowValueText1 = (TextView)convertView.findViewById(R.id.rowValueText1);
        rowLayout2 = (LinearLayout)convertView.findViewById(R.id.rowLayout2);
        rowLayout3 = (LinearLayout)convertView.findViewById(R.id.rowLayout3);
        rowLayout4 = (LinearLayout)convertView.findViewById(R.id.rowLayout4);
        rowValueText2 = (TextView)convertView.findViewById(R.id.rowValueText2);
        rowLayout5 = (LinearLayout)convertView.findViewById(R.id.rowLayout5);
        rowValueText3 = (TextView)convertView.findViewById(R.id.rowValueText3);
        rowLayout6 = (LinearLayout)convertView.findViewById(R.id.rowLayout6);
        rowValueText4 = (TextView)convertView.findViewById(R.id.rowValueText4);
        rowLayout7 = (LinearLayout)convertView.findViewById(R.id.rowLayout7);
        rowValueText5 = (TextView)convertView.findViewById(R.id.rowValueText5);
        rowLayout8 = (LinearLayout)convertView.findViewById(R.id.rowLayout8);
        rowValueText6 = (TextView)convertView.findViewById(R.id.rowValueText6);
        rowLayout9 = (LinearLayout)convertView.findViewById(R.id.rowLayout9);
        rowValueText7 = (TextView)convertView.findViewById(R.id.rowValueText7);
        rowLayout10 = (LinearLayout)convertView.findViewById(R.id.rowLayout10);
        rowValueText8 = (TextView)convertView.findViewById(R.id.rowValueText8);
        rowLayout11 = (LinearLayout)convertView.findViewById(R.id.rowLayout11);
        rowValueText9 = (TextView)convertView.findViewById(R.id.rowValueText9);
        rowLayout12 = (LinearLayout)convertView.findViewById(R.id.rowLayout12);
        rowValueText10 = (TextView)convertView.findViewById(R.id.rowValueText10);
        rowLayout13 = (LinearLayout)convertView.findViewById(R.id.rowLayout13);
        rowValueText11 = (TextView)convertView.findViewById(R.id.rowValueText11);
        rowLayout14 = (LinearLayout)convertView.findViewById(R.id.rowLayout14);
        rowValueText12 = (TextView)convertView.findViewById(R.id.rowValueText12);
        rowLayout15 = (LinearLayout)convertView.findViewById(R.id.rowLayout15);
        rowValueText13 = (TextView)convertView.findViewById(R.id.rowValueText13);
        rowLayout16 = (LinearLayout)convertView.findViewById(R.id.rowLayout16);
        rowValueText14 = (TextView)convertView.findViewById(R.id.rowValueText14);
        rowLayout17 = (LinearLayout)convertView.findViewById(R.id.rowLayout17);
        rowValueText15 = (TextView)convertView.findViewById(R.id.rowValueText15);
        rowLayout18 = (LinearLayout)convertView.findViewById(R.id.rowLayout18);
        rowValueText16 = (TextView)convertView.findViewById(R.id.rowValueText16);

        oddsText1 = (TextView)convertView.findViewById(R.id.oddsText1);
        oddsText2 = (TextView)convertView.findViewById(R.id.oddsText2);
        oddsText3 = (TextView)convertView.findViewById(R.id.oddsText3);
        oddsText4 = (TextView)convertView.findViewById(R.id.oddsText4);
        oddsText5 = (TextView)convertView.findViewById(R.id.oddsText5);
        oddsText6 = (TextView)convertView.findViewById(R.id.oddsText6);
        oddsText7 = (TextView)convertView.findViewById(R.id.oddsText7);
        oddsText8 = (TextView)convertView.findViewById(R.id.oddsText8);
        oddsText9 = (TextView)convertView.findViewById(R.id.oddsText9);
        oddsText10 = (TextView)convertView.findViewById(R.id.oddsText10);
        oddsText11 = (TextView)convertView.findViewById(R.id.oddsText11);
        oddsText12 = (TextView)convertView.findViewById(R.id.oddsText12);
        oddsText13 = (TextView)convertView.findViewById(R.id.oddsText13);
        oddsText14 = (TextView)convertView.findViewById(R.id.oddsText14);
        oddsText15 = (TextView)convertView.findViewById(R.id.oddsText15);
        oddsText16 = (TextView)convertView.findViewById(R.id.oddsText16);
        oddsText17 = (TextView)convertView.findViewById(R.id.oddsText17);
        oddsText18 = (TextView)convertView.findViewById(R.id.oddsText18);
        oddsText19 = (TextView)convertView.findViewById(R.id.oddsText19);
        oddsText20 = (TextView)convertView.findViewById(R.id.oddsText20);
        oddsText21 = (TextView)convertView.findViewById(R.id.oddsText21);
        oddsText22 = (TextView)convertView.findViewById(R.id.oddsText22);
        oddsText23 = (TextView)convertView.findViewById(R.id.oddsText23);
        oddsText24 = (TextView)convertView.findViewById(R.id.oddsText24);
        oddsText25 = (TextView)convertView.findViewById(R.id.oddsText25);
        oddsText26 = (TextView)convertView.findViewById(R.id.oddsText26);

        // Option order: index 0 is rowLayout20/rowValueText18, index 8 is rowLayout1/rowValueText1
        // and index 24 is rowLayout9/rowValueText7. Reordering these lines changes which model
        // value and flag each row shows.
        rowLayouts.add(rowLayout20);
        rowValueTexts.add(rowValueText18);
        rowLayouts.add(rowLayout21);
        rowValueTexts.add(rowValueText19);
        rowLayouts.add(rowLayout22);
        rowValueTexts.add(rowValueText20);
        rowLayouts.add(rowLayout23);
        rowValueTexts.add(rowValueText21);
        rowLayouts.add(rowLayout24);
        rowValueTexts.add(rowValueText22);
        rowLayouts.add(rowLayout25);
        rowValueTexts.add(rowValueText23);
        rowLayouts.add(rowLayout26);
        rowValueTexts.add(rowValueText24);
        rowLayouts.add(rowLayout27);
        rowValueTexts.add(rowValueText25);
        rowLayouts.add(rowLayout1);
        rowValueTexts.add(rowValueText1);
        rowLayouts.add(rowLayout19);
        rowValueTexts.add(rowValueText17);
        rowLayouts.add(rowLayout5);
        rowValueTexts.add(rowValueText3);
        rowLayouts.add(rowLayout6);
        rowValueTexts.add(rowValueText4);
        rowLayouts.add(rowLayout7);
        rowValueTexts.add(rowValueText5);
        rowLayouts.add(rowLayout8);
        rowValueTexts.add(rowValueText6);
        rowLayouts.add(rowLayout4);
        rowValueTexts.add(rowValueText2);
        rowLayouts.add(rowLayout10);
        rowValueTexts.add(rowValueText8);
        rowLayouts.add(rowLayout11);
        rowValueTexts.add(rowValueText9);
        rowLayouts.add(rowLayout12);
        rowValueTexts.add(rowValueText10);
        rowLayouts.add(rowLayout13);
        rowValueTexts.add(rowValueText11);
        rowLayouts.add(rowLayout14);
        rowValueTexts.add(rowValueText12);
        rowLayouts.add(rowLayout15);
        rowValueTexts.add(rowValueText13);
        rowLayouts.add(rowLayout16);
        rowValueTexts.add(rowValueText14);
        rowLayouts.add(rowLayout17);
        rowValueTexts.add(rowValueText15);
        rowLayouts.add(rowLayout18);
        rowValueTexts.add(rowValueText16);
        rowLayouts.add(rowLayout9);
        rowValueTexts.add(rowValueText7);

        // Labels must line up with the rows above: index 0 is oddsText2, index 9 is oddsText1,
        // index 14 is oddsText11 and index 24 is oddsText16.
        oddsTexts.add(oddsText2);
        oddsTexts.add(oddsText3);
        oddsTexts.add(oddsText4);
        oddsTexts.add(oddsText5);
        oddsTexts.add(oddsText6);
        oddsTexts.add(oddsText7);
        oddsTexts.add(oddsText8);
        oddsTexts.add(oddsText9);
        oddsTexts.add(oddsText10);
        oddsTexts.add(oddsText1);
        oddsTexts.add(oddsText12);
        oddsTexts.add(oddsText13);
        oddsTexts.add(oddsText14);
        oddsTexts.add(oddsText15);
        oddsTexts.add(oddsText11);
        oddsTexts.add(oddsText17);
        oddsTexts.add(oddsText18);
        oddsTexts.add(oddsText19);
        oddsTexts.add(oddsText20);
        oddsTexts.add(oddsText21);
        oddsTexts.add(oddsText22);
        oddsTexts.add(oddsText23);
        oddsTexts.add(oddsText24);
        oddsTexts.add(oddsText25);
        oddsTexts.add(oddsText16);

        for (int i = 0; i < oddsTexts.size(); i++)
        {
            // Captures each label's layout text in option order, before any binding.
            optionTexts.add(oddsTexts.get(i).getText().toString());
        }

        for (int i = 0; i < rowLayouts.size(); i++)
        {
            // Each listener gets this control and the row's index i, the same index that selects
            // the entry in chosenFlags, rowValueTexts and oddsTexts.
            rowLayouts.get(i).setOnClickListener(new JcBet25optClickListener(this, i));
        }
    }

    /**
     * Joins the labels of the chosen options, each followed by one space. For example, flags set
     * at 0 and 9 give the oddsText2 label, a space, the oddsText1 label and a space; with no flag
     * set the result is an empty string.
     */
    public final String getChosenOptions()
    {
        String ret = "";
        // A null flag array (setData not yet run) or one longer than 25 throws inside the loop;
        // the exception is logged and whatever was built so far is returned.
        try
        {
            for (int i = 0; i < chosenFlags.length; i++)
            {
                if (chosenFlags[i])
                {
                    ret += oddsTexts.get(i).getText().toString() + " ";
                }
            }
        }
        catch (Exception e)
        {
            Log.e("iws", "getChooseOptStr e:" + e);
        }
        return ret;
    }

    /**
     * Binds one model to the 25 rows: it picks a value and flag pair, writes the values, then
     * styles each row from its flag.
     */
    public final void setData(JcListItemNewModel model)
    {
        try
        {
            // A non-null oddList wins. Otherwise oddList3 and chooseItemList3 are used as they
            // are; if oddList3 is null, the first oddsList.get throws and is caught below.
            if (model.oddList != null)
            {
                this.oddsList = model.oddList;
                this.chosenFlags = model.chooseItemList;
            }
            else
            {
                this.oddsList = model.oddList3;
                this.chosenFlags = model.chooseItemList3;
            }


            // Loops over the 25 rows, not over oddsList, so both oddsList and chosenFlags need at
            // least 25 entries. With fewer, the first missing index throws: rows before it are
            // already updated, and later rows keep their earlier text and style.
            for (int i = 0; i < this.rowLayouts.size(); i++)
            {
                this.rowValueTexts.get(i).setText(oddsList.get(i));
                if (chosenFlags[i])
                {
                    setSelectedStyle(rowLayouts.get(i), this.oddsTexts.get(i), this.rowValueTexts.get(i));
                }
                else
                {
                    setNormalStyle(rowLayouts.get(i), this.oddsTexts.get(i), this.rowValueTexts.get(i));
                }
            }
        }
        catch (Exception e)
        {
            // Errors are only logged, so the control can be left partly bound.
            Log.e("iws", "JcBet25opt setdata e:" + e);
        }
    }

}
