/*
 * Vets ball taps on a two-view choosing screen against a limit on the first view's selections that
 * is set at construction. Both views' selected texts are read from the activity on each call, and
 * selection changes are forwarded back to it. An unselected ball is refused at the limit, or when
 * its text is already chosen in either view.
 */
package com.brarevio.lottery.buy;

import com.brarevio.lottery.model.BallChooseItemModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.BallChooseFilter;
import com.brarevio.lottery.view.BallChooseView;

import java.util.ArrayList;

final class BuyGdklsfMaxCountListener implements BallChooseFilter
{
    final BuyGdklsfActivity activity;
    private final int maxCount;

    BuyGdklsfMaxCountListener(BuyGdklsfActivity buygdklsfactivity, int i)
    {
        activity = buygdklsfactivity;
        maxCount = i;
    }

    @Override
    public final boolean accept(BallChooseItemModel ballChooseItemModel)
    {
        BallChooseView ballChooseView = activity.getChoosePart().getItem(0).getBallChooseView();
        BallChooseView ballChooseView1 = activity.getChoosePart().getItem(1).getBallChooseView();
        ArrayList<String> arraylist = ballChooseView.getSelectedTexts();
        ArrayList<String> arraylist1 = ballChooseView1.getSelectedTexts();
        boolean flag = false;
        // With maxCount 3 and three texts chosen in the first view, an unselected tap is refused.
        // A maxCount of zero or less refuses every unselected tap, while deselecting always
        // passes.
        if (arraylist.size() >= maxCount && !ballChooseItemModel.isSel)
        {
            AppUtils.showCenterToast(activity.context, "\u80c6\u7801\u6700\u591a\u53ea\u80fd\u9009\u62e9" + maxCount + "\u4e2a");
        } else
        if (!ballChooseItemModel.isSel && (arraylist.contains(ballChooseItemModel.textStr) || arraylist1.contains(ballChooseItemModel.textStr)))
        {
            AppUtils.showCenterToast(activity.context, "\u80c6\u7801\u548c\u62d6\u7801\u4e0d\u80fd\u91cd\u590d");
        } else
        {
            flag = true;
        }
        return flag;
    }

    @Override
    public final void onSelectionChanged()
    {
        activity.onSelectionChanged();
    }
}
