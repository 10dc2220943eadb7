/*
 * Builds the night-time tips dialog from the midnight layout, with one MidNightItemView per entry
 * of BuyHallHelper.displayList and an OK button that dismisses it. The list is read when
 * createDialog runs, so classifyBuyHall must have filled it beforehand.
 */
package com.brarevio.lottery.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.brarevio.lottery.R;
import com.brarevio.lottery.model.BuyHallModel;

final class MidNightDialog {
    private Context context;

    public MidNightDialog(Context context) {
        this.context = context;
    }

    public final Dialog createDialog() {
        LayoutInflater inflate = LayoutInflater.from(this.context);
        MessageDialog guideDownloadDialog = new MessageDialog(this.context);
        View view = inflate.inflate(R.layout.ui_common_dialog_midnight, (ViewGroup) null);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        guideDownloadDialog.addContentView(view, new ViewGroup.LayoutParams(-1, -2));
        Button btnOk = (Button) view.findViewById(R.id.btn_ok);
        // showMidNightTips makes the dialog non-cancelable, so this button is how the user closes
        // it.
        btnOk.setOnClickListener(new DialogDismissListener(this, guideDownloadDialog));
        LinearLayout container = (LinearLayout) view.findViewById(R.id.container_ll);
        for (BuyHallModel item : BuyHallHelper.displayList) {
            MidNightItemView mView = new MidNightItemView(this.context);
            mView.bind(item);
            container.addView(mView);
        }
        guideDownloadDialog.setContentView(view);
        return guideDownloadDialog;
    }
}
