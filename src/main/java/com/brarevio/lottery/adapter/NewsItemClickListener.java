/*
 * Opens the detail page of one news item in BrowserActivity when its row is tapped.
 */
package com.brarevio.lottery.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.brarevio.lottery.BrowserActivity;
import com.brarevio.lottery.model.NewsListModel;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.AppUtils;

final class NewsItemClickListener implements View.OnClickListener {
    final NewsListAdapter adapter;
    private final NewsListModel.NewsItem newsItem;

    NewsItemClickListener(NewsListAdapter adapter, NewsListModel.NewsItem newsItem) {
        this.adapter = adapter;
        this.newsItem = newsItem;
    }

    public void onClick(View v) {
        // The URL is newsDetailPageUrl with the item's ftp and nid as query values, passed through
        // AppUtils.appendUrlParams. The browser title is fixed.
        String url = AppUtils.appendUrlParams(ApiUrls.newsDetailPageUrl
                + "?ftp=" + newsItem.ftp + "&nid="
                + newsItem.nid);

        Bundle extras = new Bundle();
        extras.putString("url", url);
        extras.putString("title", "资讯中心");
        AppUtils.startActivity(adapter.context,
                BrowserActivity.class, extras);
    }
}
