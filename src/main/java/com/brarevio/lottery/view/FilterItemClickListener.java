/*
 * Applies a record-type filter chosen in the filter popup. It marks the row in the shared adapter,
 * maps the row to a type key and a tab label, and pushes the type to all three record lists. It
 * then jumps to page 0 and closes the popup.
 */
package com.brarevio.lottery.view;

import android.view.View;
import android.widget.AdapterView;

final class FilterItemClickListener implements AdapterView.OnItemClickListener {
    final FilterPopupWindow popup;

    FilterItemClickListener(FilterPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        // Tapping the row that is already selected changes nothing and only closes the popup.
        if(this.popup.view.currentIndex != position) {
            this.popup.view.typeAdapter.setSelectedIndex(position);
            this.popup.view.currentIndex = position;
            // Rows map in order to all, self, issueamount, coop and autocoop; for example, row 3
            // sets type "coop" and relabels tab 0 as "合买记录".
            if(position == 0) {
                this.popup.view.currentType = "all";
                this.popup.view.tabView.changeShowText(0, "全部记录");
            } else if(position == 1) {
                this.popup.view.currentType = "self";
                this.popup.view.tabView.changeShowText(0, "自购记录");
            } else if(position == 2) {
                this.popup.view.currentType = "issueamount";
                this.popup.view.tabView.changeShowText(0, "追期记录");
            } else if(position == 3) {
                this.popup.view.currentType = "coop";
                this.popup.view.tabView.changeShowText(0, "合买记录");
            } else if(position == 4) {
                this.popup.view.currentType = "autocoop";
                this.popup.view.tabView.changeShowText(0, "定制记录");
            }

            this.popup.view.allRecordList.setType(this.popup.view.currentType);
            this.popup.view.lottedRecordList.setType(this.popup.view.currentType);
            this.popup.view.unfinishedRecordList.setType(this.popup.view.currentType);
            this.popup.view.setCurrentPage(0);
        }

        this.popup.dismiss();
    }
}
