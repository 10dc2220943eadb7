/*
 * Checks each ball tap against the selected texts of the activity's first two ball-choosing views,
 * fetched fresh per call, and relays selection changes to the activity. A tap on an unselected
 * ball fails if the first view already has a selection or if the ball's text is selected in either
 * view.
 */
package com.brarevio.lottery.buy;

import com.brarevio.lottery.model.BallChooseItemModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.BallChooseFilter;
import com.brarevio.lottery.view.BallChooseView;

import java.util.ArrayList;

final class BuyJx11Xuan5MaxOneListener2
    implements BallChooseFilter
{

    final BuyJX11xuan5Activity activity;

    BuyJx11Xuan5MaxOneListener2(BuyJX11xuan5Activity buyjx11xuan5activity)
    {
        activity = buyjx11xuan5activity;
    }

    @Override
    public final boolean accept(BallChooseItemModel ballChooseItemModel)
    {
        BallChooseView ballChooseView = activity.getChoosePart().getItem(0).getBallChooseView();
        BallChooseView ballChooseView1 = activity.getChoosePart().getItem(1).getBallChooseView();
        ArrayList<String> arraylist = ballChooseView.getSelectedTexts();
        ArrayList<String> arraylist1 = ballChooseView1.getSelectedTexts();
        // With one text selected in the first view, size is 1, so an unselected tap is refused
        // with the toast. A selected ball passes both checks and can be cleared.
        if (arraylist.size() > 0 && !ballChooseItemModel.isSel)
        {
            AppUtils.showCenterToast(activity.context, "\u80c6\u7801\u6700\u591a\u53ea\u80fd\u9009\u62e91\u4e2a");
            return false;
        }
        if (!ballChooseItemModel.isSel && (arraylist.contains(ballChooseItemModel.textStr) || arraylist1.contains(ballChooseItemModel.textStr)))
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
