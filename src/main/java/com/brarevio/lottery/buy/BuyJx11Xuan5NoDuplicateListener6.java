/*
 * Refuses an unselected ball tap whose text is already selected in either of the activity's first
 * two ball-choosing views, with a toast, and accepts all other taps. No count limit applies, and
 * each selection change is forwarded to the activity.
 */
package com.brarevio.lottery.buy;

import com.brarevio.lottery.model.BallChooseItemModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.BallChooseFilter;
import com.brarevio.lottery.view.BallChooseView;

import java.util.ArrayList;

final class BuyJx11Xuan5NoDuplicateListener6
    implements BallChooseFilter
{

    final BuyJX11xuan5Activity activity;

    BuyJx11Xuan5NoDuplicateListener6(BuyJX11xuan5Activity buyjx11xuan5activity)
    {
        activity = buyjx11xuan5activity;
    }

    @Override
    public final boolean accept(BallChooseItemModel model)
    {
        BallChooseView ballchooseview = activity.getChoosePart().getItem(0).getBallChooseView();
        BallChooseView ballchooseview1 = activity.getChoosePart().getItem(1).getBallChooseView();
        ArrayList<String> arraylist = ballchooseview.getSelectedTexts();
        ArrayList<String> arraylist1 = ballchooseview1.getSelectedTexts();
        // The check runs against fresh copies of both views' selected texts. A selected ball skips
        // it, so clearing a choice always works.
        if (!model.isSel && (arraylist.contains(model.textStr) || arraylist1.contains(model.textStr)))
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
