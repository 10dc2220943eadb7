/*
 * Vets each ball tap on a screen with two ball-choosing views: accept reads the selected texts of
 * the activity's first two choose-part items on every call, and onSelectionChanged passes each
 * change back to the activity. A ball that is not yet selected is refused once the first view
 * holds five selections, or when its text is already selected in either view.
 */
package com.brarevio.lottery.buy;

import com.brarevio.lottery.model.BallChooseItemModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.BallChooseFilter;
import com.brarevio.lottery.view.BallChooseView;

import java.util.ArrayList;

final class BuyGd11Xuan5MaxFiveListener implements BallChooseFilter
{
    final BuyGD11xuan5Activity activity;

    BuyGd11Xuan5MaxFiveListener(BuyGD11xuan5Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public final boolean accept(BallChooseItemModel ballChooseItemModel)
    {
        BallChooseView ballChooseView = activity.getChoosePart().getItem(0).getBallChooseView();
        BallChooseView ballChooseView1 = activity.getChoosePart().getItem(1).getBallChooseView();
        ArrayList<String> arraylist = ballChooseView.getSelectedTexts();
        ArrayList<String> arraylist1 = ballChooseView1.getSelectedTexts();
        // Tapping a ball that is already selected always passes, because both checks need isSel to
        // be false. With five texts chosen in the first view, a sixth unselected tap is refused
        // here, and only this toast shows even if its text is also a duplicate.
        if (arraylist.size() >= 5 && !ballChooseItemModel.isSel)
        {
            AppUtils.showCenterToast(activity.context, "\u80c6\u7801\u6700\u591a\u53ea\u80fd\u9009\u62e95\u4e2a");
            return false;
        }
        else
        if (!ballChooseItemModel.isSel && (arraylist.contains(ballChooseItemModel.textStr) || arraylist1.contains(ballChooseItemModel.textStr)))
        {
            AppUtils.showCenterToast(activity.context, "\u80c6\u7801\u548c\u62d6\u7801\u4e0d\u80fd\u91cd\u590d");
            return false;
        }
        return true;
    }

    @Override
    public final void onSelectionChanged()
    {
        activity.onSelectionChanged();
    }
}
