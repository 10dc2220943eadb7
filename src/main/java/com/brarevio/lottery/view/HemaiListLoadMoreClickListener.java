/*
 * Handles taps on the coop hall load-more footer by requesting the page stored in nextPageNumber.
 */
package com.brarevio.lottery.view;

import android.view.View;

final class HemaiListLoadMoreClickListener implements View.OnClickListener {
    HemaiListLoadMoreClickListener(HemaiListView hemaiList)
    {
        this.hemaiList = hemaiList;
    }

    @Override
    public final void onClick(View v)
    {
        // Taps do nothing once a reply has cleared hasMore; HemaiListCallback switches the spinner
        // off again.
        if (hemaiList.hasMore)
        {
            hemaiList.loadMoreView.setLoading(true);
            hemaiList.loadPage(hemaiList.nextPageNumber);
        }
    }

    final HemaiListView hemaiList;
}
