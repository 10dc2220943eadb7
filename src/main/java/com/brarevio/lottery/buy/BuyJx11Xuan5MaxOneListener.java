/*
 * Vets ball taps on the activity's two-view choosing screen, reading both views' selected texts on
 * every call and passing selection changes back to it. An unselected ball is refused while the
 * first view holds any selection, or when its text is already selected in either view.
 */
package com.brarevio.lottery.buy;

import com.brarevio.lottery.model.BallChooseItemModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.BallChooseFilter;
import com.brarevio.lottery.view.BallChooseView;

import java.util.ArrayList;

final class BuyJx11Xuan5MaxOneListener
    implements BallChooseFilter
{

    final BuyJX11xuan5Activity activity;

    BuyJx11Xuan5MaxOneListener(BuyJX11xuan5Activity buyjx11xuan5activity)
    {
        activity = buyjx11xuan5activity;
    }

    @Override
    public final boolean accept(BallChooseItemModel ballchooseitemmodel)
    {
        BallChooseView ballchooseview = activity.getChoosePart().getItem(0).getBallChooseView();
        BallChooseView ballchooseview1 = activity.getChoosePart().getItem(1).getBallChooseView();
        ArrayList<String> arraylist = ballchooseview.getSelectedTexts();
        ArrayList<String> arraylist1 = ballchooseview1.getSelectedTexts();
        // A size above zero means one ball is already chosen in the first view, so another
        // unselected tap is refused. Deselection skips both checks.
        if (arraylist.size() > 0 && !ballchooseitemmodel.isSel)
        {
            AppUtils.showCenterToast(activity.context, "\u80c6\u7801\u6700\u591a\u53ea\u80fd\u9009\u62e91\u4e2a");
            return false;
        }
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
