/*
 * Refuses a tap on an unselected ball whose text is already selected in either of the activity's
 * first two ball-choosing views, showing a toast, and otherwise accepts it. It sets no count limit
 * and forwards selection changes to the activity.
 */
package com.brarevio.lottery.buy;

import com.brarevio.lottery.model.BallChooseItemModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.BallChooseFilter;
import com.brarevio.lottery.view.BallChooseView;

import java.util.ArrayList;

final class BuyGdklsfNoDuplicateListener
    implements BallChooseFilter
{

    final BuyGdklsfActivity activity;

    BuyGdklsfNoDuplicateListener(BuyGdklsfActivity buygdklsfactivity)
    {
        activity = buygdklsfactivity;
    }

    @Override
    public final boolean accept(BallChooseItemModel ballchooseitemmodel)
    {
        BallChooseView ballchooseview = activity.getChoosePart().getItem(0).getBallChooseView();
        BallChooseView ballchooseview1 = activity.getChoosePart().getItem(1).getBallChooseView();
        ArrayList<String> arraylist = ballchooseview.getSelectedTexts();
        ArrayList<String> arraylist1 = ballchooseview1.getSelectedTexts();
        // The selected texts are read afresh on every tap, and a ball that is already selected
        // passes, so it can always be cleared.
        if (!ballchooseitemmodel.isSel && (arraylist.contains(ballchooseitemmodel.textStr) || arraylist1.contains(ballchooseitemmodel.textStr)))
        {
            AppUtils.showCenterToast(activity.context, "\u80c6\u7801\u548c\u62d6\u7801\u4e0d\u80fd\u91cd\u590d");
            return false;
        } else
        {
            return true;
        }
    }

    @Override
    public final void onSelectionChanged()
    {
        activity.onSelectionChanged();
    }
}
