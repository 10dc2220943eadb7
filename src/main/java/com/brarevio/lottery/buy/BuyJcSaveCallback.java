/*
 * On the data-loaded event, collapses the selection view first and then toggles the main panel on
 * the owning activity.
 */
package com.brarevio.lottery.buy;

import com.brarevio.lottery.view.DataLoadedCallback;

final class BuyJcSaveCallback
  implements DataLoadedCallback
{
  final BuyJcBaseActivity activity;

  BuyJcSaveCallback(BuyJcBaseActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onDataLoaded()
  {
    this.activity.collapseSelectionView();
    this.activity.toggleMainPanel();
  }
}
