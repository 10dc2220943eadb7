/*
 * Toggles one selection flag of a match when an option of the two-option view is clicked, then
 * notifies the adapter's listener and redraws the list. pankouStr "1" maps option 0 to
 * chooseItemList1[0] and option 1 to chooseItemList2[2]. "-1" maps option 0 to chooseItemList2[0]
 * and option 1 to chooseItemList1[2]. Any other pankouStr or option index toggles nothing but
 * still notifies and redraws.
 */
package com.brarevio.lottery.adapter;

import com.brarevio.lottery.listener.JcOptionClickListener;
import com.brarevio.lottery.model.JcListItemNewModel;

final class JcBetOptionClickListener implements JcOptionClickListener
{
    JcBetOptionClickListener(JcBetListAdapter2 adapter, JcListItemNewModel model)
    {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public final void onOptionClick(int optionIndex)
    {
        if (this.model.pankouStr.equals("1"))
        {
            if (optionIndex == 0)
            {
                if (this.model.chooseItemList1[0])
                {
                    this.model.chooseItemList1[0] = false;
                }
                else
                {
                    this.model.chooseItemList1[0] = true;
                }
            }
            else if (optionIndex == 1)
            {
                if (this.model.chooseItemList2[2])
                {
                    this.model.chooseItemList2[2] = false;
                }
                else
                {
                    this.model.chooseItemList2[2] = true;
                }
            }
        }
        else if (this.model.pankouStr.equals("-1"))
        {
            if (optionIndex == 0)
            {
                if (this.model.chooseItemList2[0])
                {
                    this.model.chooseItemList2[0] = false;
                }
                else
                {
                    this.model.chooseItemList2[0] = true;
                }
            }
            else if (optionIndex == 1)
            {
                if (this.model.chooseItemList1[2])
                {
                    this.model.chooseItemList1[2] = false;
                }
                else
                {
                    this.model.chooseItemList1[2] = true;
                }
            }
        }

        // The listener is optional and receives null as its argument.
        if (this.adapter.listener != null)
        {
            this.adapter.listener.onModelChanged(null);
        }

        // Redraw so getView rebinds the toggled state.
        this.adapter.notifyDataSetChanged();
    }

    final JcBetListAdapter2 adapter;
    private final JcListItemNewModel model;
}
