/*
 * Click handler for the date list. It closes an open filter panel and sets activity.day from
 * dateList at the clicked position. It marks that day selected, may move the view from tab 0 to
 * tab 1, and then reloads matches.
 */
package com.brarevio.lottery.jcanalysis;

import android.view.View;
import android.widget.AdapterView;

final class IssueItemClickListener
  implements AdapterView.OnItemClickListener
{
  final JcBifenzhiboActivity activity;
  
  IssueItemClickListener(JcBifenzhiboActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    if (this.activity.panelLayout.getVisibility() == View.VISIBLE) {
      this.activity.hideFilterPanel();
    }
    this.activity.day = this.activity.dateList.get(position);
    this.activity.matchAdapter.setSelectedIssue(this.activity.day);
    // Any position other than 0 moves tab 0 to tab 1. Example: selectedTab 0 and a click on
    // position 2 set tab 1 and snap the scroll layout there. Position 0, or any other tab, stays
    // put.
    if ((position != 0) && (this.activity.selectedTab == 0))
    {
      this.activity.selectedTab = 1;
      this.activity.tabView.setSelected(this.activity.selectedTab);
      this.activity.scrollLayout.snapToScreen(this.activity.selectedTab);
    }
    // Runs last, so loadMatches sees the new day and tab.
    this.activity.loadMatches();
  }
}
