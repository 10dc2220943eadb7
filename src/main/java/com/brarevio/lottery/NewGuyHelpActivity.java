package com.brarevio.lottery;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.NewsListModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.NoScrollListView;
import com.brarevio.lottery.view.TopView;

import java.util.ArrayList;

/**
 * Help screen. Fixed entries lead to a page, a broadcast or the dialer through onClick. The
 * category and topic views instead get per-index listeners in ViewListen.
 */
public class NewGuyHelpActivity extends BaseActivity implements
        View.OnClickListener {
    private TopView topBar; // 顶部条
    /**
     * A view's position in this list is the index handed to NewGuyHelpTabClickListener, so the
     * insertion order in ViewInit is part of the behaviour.
     */
    ArrayList<TextView> categoryViews = new ArrayList<>();
    /**
     * Same rule for topics: indices 0 to 4 follow the order the five views are added in ViewInit.
     */
    ArrayList<TextView> topicViews = new ArrayList<>();
    NoScrollListView helpList;

    BaseDataModel<NewsListModel> newsModel = new BaseDataModel<>();

    @Override
    protected void AppInit() {
        setContentView(R.layout.new_guy_help_layout);
    }

    @Override
    protected void Destroy() {

    }

    @Override
    protected void DataInit() {
        // topBar is assigned in ViewInit, so ViewInit must have run before this.
        topBar.setTitle("帮助中心");
        topBar.resetLeftText();

        // Nothing in this class changes these values, so every load sends ftp 4, pn 1 and ps 5.
        param.put("ftp", "4");
        param.put("pn", "1");
        param.put("ps", "5");
        // The three stages are passed in order: progress display, load, then result handling.
        doAsync(new NewGuyHelpShowProgressTask(this),
                new NewGuyHelpLoadTask(this),
                new NewGuyHelpResultCallback(this));
    }

    @Override
    protected void ViewInit() {
        topBar = (TopView) findViewById(R.id.top);

        ((TextView)findViewById(2131165590)).setOnClickListener(this);
        ((TextView)findViewById(2131166553)).setOnClickListener(this);
        ((TextView)findViewById(2131165589)).setOnClickListener(this);
        ((TextView)findViewById(2131166554)).setOnClickListener(this);
        ((TextView)findViewById(2131165597)).setOnClickListener(this);
        ((TextView)findViewById(2131166555)).setOnClickListener(this);
        ((TextView)findViewById(2131166556)).setOnClickListener(this);

        ((Button)findViewById(2131165674)).setOnClickListener(this);
        ((TextView)findViewById(2131166560)).setOnClickListener(this);

        ((RelativeLayout)findViewById(2131166557)).setOnClickListener(this);
        ((RelativeLayout)findViewById(2131166561)).setOnClickListener(this);
        ((RelativeLayout)findViewById(2131166558)).setOnClickListener(this);
        ((RelativeLayout)findViewById(2131166562)).setOnClickListener(this);
        ((RelativeLayout)findViewById(2131166563)).setOnClickListener(this);
        ((RelativeLayout)findViewById(2131166564)).setOnClickListener(this);
        ((RelativeLayout)findViewById(2131166559)).setOnClickListener(this);

        ((TextView)findViewById(2131166599)).setOnClickListener(this);
        ((TextView)findViewById(2131166597)).setOnClickListener(this);
        ((TextView)findViewById(2131166600)).setOnClickListener(this);
        ((TextView)findViewById(2131166601)).setOnClickListener(this);
        ((TextView)findViewById(2131166591)).setOnClickListener(this);
        ((TextView)findViewById(2131166592)).setOnClickListener(this);
        ((TextView)findViewById(2131166593)).setOnClickListener(this);
        ((TextView)findViewById(2131166594)).setOnClickListener(this);

        helpList = (NoScrollListView)findViewById(2131166595);

        // The first 19 category views go in by ascending id, but one id in the run is left out.
        // That view is appended at the end, so it gets index 19 instead of 7.
        categoryViews.add((TextView)findViewById(2131166565));
        categoryViews.add((TextView)findViewById(2131166566));
        categoryViews.add((TextView)findViewById(2131166567));
        categoryViews.add((TextView)findViewById(2131166568));
        categoryViews.add((TextView)findViewById(2131166569));
        categoryViews.add((TextView)findViewById(2131166570));
        categoryViews.add((TextView)findViewById(2131166571));
        categoryViews.add((TextView)findViewById(2131166573));
        categoryViews.add((TextView)findViewById(2131166574));
        categoryViews.add((TextView)findViewById(2131166575));
        categoryViews.add((TextView)findViewById(2131166576));
        categoryViews.add((TextView)findViewById(2131166577));
        categoryViews.add((TextView)findViewById(2131166578));
        categoryViews.add((TextView)findViewById(2131166579));
        categoryViews.add((TextView)findViewById(2131166580));
        categoryViews.add((TextView)findViewById(2131166581));
        categoryViews.add((TextView)findViewById(2131166582));
        categoryViews.add((TextView)findViewById(2131166583));
        categoryViews.add((TextView)findViewById(2131166584));

        topicViews.add((TextView)findViewById(2131166586));
        topicViews.add((TextView)findViewById(2131166587));
        topicViews.add((TextView)findViewById(2131166588));
        topicViews.add((TextView)findViewById(2131166589));
        topicViews.add((TextView)findViewById(2131166590));

        // These two are added after the topics and land at indices 19 and 20. Moving these lines
        // changes the index their listener receives.
        categoryViews.add((TextView)findViewById(2131166572));
        categoryViews.add((TextView)findViewById(2131166585));
    }

    @Override
    protected void ViewListen() {
        int categoryIndex = 0;
        int topicIndex = 0;

        // Both lists are filled in ViewInit. If they were still empty here, no listener would be
        // attached.
        for(topicIndex = 0; topicIndex < topicViews.size() ; topicIndex++){
            TextView view = topicViews.get(topicIndex);
            view.setOnClickListener(new NewGuyHelpItemClickListener(this, topicIndex));
        }

        for(categoryIndex = 0; categoryIndex < categoryViews.size() ; categoryIndex++){
            TextView view = categoryViews.get(categoryIndex);
            view.setOnClickListener(new NewGuyHelpTabClickListener(this, categoryIndex));
        }

    }

    @Override
    public void onClick(View v) {
        Bundle bundle = null;
        final int id = v.getId();
        // Every id given this listener in ViewInit has a case below. An id registered there
        // without a case falls to default and does nothing.
        switch (id) {
            case 2131165589:
                // Cases that move to another screen call finish(), so this page leaves the back
                // stack. The browser and dialer cases keep it, and back returns here.
                AppUtils.startActivity(context, LoginActivity.class, null);
                finish();
                break;
            case 2131165590:
                AppUtils.startActivity(context, RegisterActivity.class, null);
                finish();
                break;
            // Both ids send the same broadcast.
            case 2131165597:
            case 2131165674:
                AppUtils.sendMsgBroadcast(context, "into_buyhall");
                finish();
                break;
            case 2131166553:
                AppUtils.startActivity(context, HuodongActivity.class, null);
                finish();
                break;
            case 2131166554:
                // The cast requires context to be a BaseActivity; any other type throws
                // ClassCastException.
                AppUtils.fetchWithProgress((BaseActivity) context);
                finish();
                break;
            case 2131166555:
                AppUtils.sendMsgBroadcast(context, "into_usercenter");
                finish();
                break;
            case 2131166556:
                AppUtils.startActivity(context, ReturnChargeActivity.class, null);
                finish();
                break;
            case 2131166557:
                openArticle("2315");
                break;
            case 2131166558:
                openArticle("2316");
                break;
            case 2131166559:
                bundle = new Bundle();
                // Every URL passes through appendTokenParams before it reaches BrowserActivity.
                bundle.putString("url", AppUtils.appendUrlParams("https://m.lottery.example/help/safe.html"));
                bundle.putString("title", "购彩安全");
                AppUtils.startActivity(context, BrowserActivity.class, bundle);
                break;
            // This id and 2131166599 open the same list URL.
            case 2131166560:
                bundle = new Bundle();
                bundle.putString("url", AppUtils.appendUrlParams("https://news.lottery.example/list_5_1.html"));
                AppUtils.startActivity(context, BrowserActivity.class, bundle);
                break;
            case 2131166561:
                openArticle("2330");
                break;
            case 2131166562:
                openArticle("2605");
                break;
            case 2131166563:
                openArticle("6393");
                break;
            case 2131166564:
                openArticle("3069");
                break;
            case 2131166591:
                bundle = new Bundle();
                bundle.putString("url", AppUtils.appendUrlParams("https://news.lottery.example/list_4_1.html"));
                AppUtils.startActivity(context, BrowserActivity.class, bundle);
                break;
            case 2131166592:
                bundle = new Bundle();
                bundle.putString("url", AppUtils.appendUrlParams("https://news.lottery.example/list_20_1.html"));
                AppUtils.startActivity(context, BrowserActivity.class, bundle);
                break;
            case 2131166593:
                bundle = new Bundle();
                bundle.putString("url", AppUtils.appendUrlParams("https://news.lottery.example/list_18_1.html"));
                AppUtils.startActivity(context, BrowserActivity.class, bundle);
                break;
            case 2131166594:
                bundle = new Bundle();
                bundle.putString("url", AppUtils.appendUrlParams("https://news.lottery.example/list_17_1.html"));
                AppUtils.startActivity(context, BrowserActivity.class, bundle);
                break;
            case 2131166597:
                openArticle("2357");
                break;
            case 2131166599:
                bundle = new Bundle();
                bundle.putString("url", AppUtils.appendUrlParams("https://news.lottery.example/list_5_1.html"));
                AppUtils.startActivity(context, BrowserActivity.class, bundle);
                break;
            case 2131166600:
                // ACTION_DIAL only opens the dialer with the number filled in. The user still
                // places the call, so no call permission is needed.
                Uri uri = Uri.parse("tel:" + "4000000000");
                Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                AppUtils.startIntentSafely(context, intent);
                break;
            case 2131166601:
                AppUtils.startActivity(context, FeedbackActivity.class, null);
                finish();
                break;
            default:
                break;
        }
    }

    // 打开文章页
    final void openArticle(String articleId) {
        // The id is joined in as given, e.g. "2315" gives ".../article/2315.html". The activity
        // stays open underneath.
        Bundle bundle = new Bundle();
        bundle.putString("url", AppUtils.appendUrlParams("https://news.lottery.example/article/" + articleId + ".html"));
        AppUtils.startActivity(context, BrowserActivity.class, bundle);
    }

    // 打开介绍页
    static void openIntro(NewGuyHelpActivity activity, String introId) {
        // Static, so it takes the activity for its context. The URL has the same form under
        // intro/, e.g. introId "abc" gives ".../intro/abc.html".
        Bundle bundle = new Bundle();
        bundle.putString("url", AppUtils.appendUrlParams("https://news.lottery.example/intro/" + introId + ".html"));
        AppUtils.startActivity(activity.context, BrowserActivity.class, bundle);
    }

}
