/*
 * Guards ball taps on the activity's two-view choosing screen using the selected texts of both
 * views, read anew per call, and forwards selection changes to the activity. An unselected ball is
 * refused once the first view holds three selections, or when its text is already selected in
 * either view.
 */
package com.brarevio.lottery.buy;

import com.brarevio.lottery.model.BallChooseItemModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.BallChooseFilter;
import com.brarevio.lottery.view.BallChooseView;

import java.util.ArrayList;

final class BuyJx11Xuan5MaxThreeListener
    implements BallChooseFilter
{

    final BuyJX11xuan5Activity activity;

    BuyJx11Xuan5MaxThreeListener(BuyJX11xuan5Activity buyjx11xuan5activity)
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
        // With three texts chosen in the first view, a fourth unselected tap returns false. With
        // two chosen, it proceeds to the duplicate check. A selected ball always passes.
        if (arraylist.size() >= 3 && !ballChooseItemModel.isSel)
        {
            AppUtils.showCenterToast(activity.context, "\u80c6\u7801\u6700\u591a\u53ea\u80fd\u9009\u62e93\u4e2a");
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
