/*
 * Help-centre screen that turns taps into navigation. ViewInit binds the link views: most go to
 * this class's onClick, and the topic and category views are collected into indexed lists.
 * ViewListen then gives each of those a listener that carries its list position. DataInit sets the
 * title bar and starts an async request with three fixed parameters, handing this activity to the
 * progress, load and result objects. onClick either starts a native screen or sends a broadcast
 * and closes this one, or opens a web page in BrowserActivity and stays open; ViewInit's lookups
 * must happen before DataInit and ViewListen touch the views.
 */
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

public class NewGuyHelpActivity extends BaseActivity implements
        View.OnClickListener {
    private TopView topBar; // 顶部条
    /**
     * Filled by ViewInit; a view's position in this list, not the number in its id, is the index
     * its tab listener receives.
     */
    ArrayList<TextView> categoryViews = new ArrayList<>();
    /**
     * Holds five views whose list positions 0 to 4 become the indexes given to
     * NewGuyHelpItemClickListener.
     */
    ArrayList<TextView> topicViews = new ArrayList<>();
    NoScrollListView helpList;

    BaseDataModel<NewsListModel> newsModel = new BaseDataModel<>();

    @Override
    protected void AppInit() {
        // The layout must be set here, before ViewInit runs any findViewById lookup, or every
        // lookup would return null.
        setContentView(R.layout.new_guy_help_layout);
    }

    @Override
    protected void Destroy() {

    }

    @Override
    protected void DataInit() {
        // topBar is only assigned in ViewInit, so this method depends on ViewInit having run
        // first.
        topBar.setTitle("帮助中心");
        topBar.resetLeftText();

        // The request parameters go into the shared param map before doAsync starts, so the load
        // task can read them; all three values are sent as strings.
        param.put("ftp", "4");
        param.put("pn", "1");
        param.put("ps", "5");
        // Each of the three objects gets this activity so it can reach its fields: one shows
        // progress, one performs the load and one handles the result.
        doAsync(new NewGuyHelpShowProgressTask(this),
                new NewGuyHelpLoadTask(this),
                new NewGuyHelpResultCallback(this));
    }

    @Override
    protected void ViewInit() {
        topBar = (TopView) findViewById(R.id.top);

        ((TextView)findViewById(R.id.help_register)).setOnClickListener(this);
        ((TextView)findViewById(R.id.help_huodong)).setOnClickListener(this);
        ((TextView)findViewById(R.id.help_login)).setOnClickListener(this);
        ((TextView)findViewById(R.id.help_recharge)).setOnClickListener(this);
        ((TextView)findViewById(R.id.help_buy_hall)).setOnClickListener(this);
        ((TextView)findViewById(R.id.help_user_center)).setOnClickListener(this);
        ((TextView)findViewById(R.id.help_return_charge)).setOnClickListener(this);

        ((Button)findViewById(R.id.help_buy_button)).setOnClickListener(this);
        ((TextView)findViewById(R.id.help_news_list)).setOnClickListener(this);

        ((RelativeLayout)findViewById(R.id.help_article_2315)).setOnClickListener(this);
        ((RelativeLayout)findViewById(R.id.help_article_2330)).setOnClickListener(this);
        ((RelativeLayout)findViewById(R.id.help_article_2316)).setOnClickListener(this);
        ((RelativeLayout)findViewById(R.id.help_article_2605)).setOnClickListener(this);
        ((RelativeLayout)findViewById(R.id.help_article_6393)).setOnClickListener(this);
        ((RelativeLayout)findViewById(R.id.help_article_3069)).setOnClickListener(this);
        ((RelativeLayout)findViewById(R.id.help_safe)).setOnClickListener(this);

        ((TextView)findViewById(R.id.help_news_more)).setOnClickListener(this);
        ((TextView)findViewById(R.id.help_article_2357)).setOnClickListener(this);
        ((TextView)findViewById(R.id.help_phone)).setOnClickListener(this);
        ((TextView)findViewById(R.id.help_feedback)).setOnClickListener(this);
        ((TextView)findViewById(R.id.help_news_list4)).setOnClickListener(this);
        ((TextView)findViewById(R.id.help_news_list20)).setOnClickListener(this);
        ((TextView)findViewById(R.id.help_news_list18)).setOnClickListener(this);
        ((TextView)findViewById(R.id.help_news_list17)).setOnClickListener(this);

        // Looked up here alongside the other views; nothing else in this class touches it.
        helpList = (NoScrollListView)findViewById(R.id.help_list);

        // Adds run in source order, which sets each index: help_category_01 to 07 get 0 to 6, and
        // help_category_09 to 20 get 7 to 18.
        categoryViews.add((TextView)findViewById(R.id.help_category_01));
        categoryViews.add((TextView)findViewById(R.id.help_category_02));
        categoryViews.add((TextView)findViewById(R.id.help_category_03));
        categoryViews.add((TextView)findViewById(R.id.help_category_04));
        categoryViews.add((TextView)findViewById(R.id.help_category_05));
        categoryViews.add((TextView)findViewById(R.id.help_category_06));
        categoryViews.add((TextView)findViewById(R.id.help_category_07));
        categoryViews.add((TextView)findViewById(R.id.help_category_09));
        categoryViews.add((TextView)findViewById(R.id.help_category_10));
        categoryViews.add((TextView)findViewById(R.id.help_category_11));
        categoryViews.add((TextView)findViewById(R.id.help_category_12));
        categoryViews.add((TextView)findViewById(R.id.help_category_13));
        categoryViews.add((TextView)findViewById(R.id.help_category_14));
        categoryViews.add((TextView)findViewById(R.id.help_category_15));
        categoryViews.add((TextView)findViewById(R.id.help_category_16));
        categoryViews.add((TextView)findViewById(R.id.help_category_17));
        categoryViews.add((TextView)findViewById(R.id.help_category_18));
        categoryViews.add((TextView)findViewById(R.id.help_category_19));
        categoryViews.add((TextView)findViewById(R.id.help_category_20));

        // Topic views are added in order, so help_topic_1 gets index 0 and help_topic_5 gets index
        // 4.
        topicViews.add((TextView)findViewById(R.id.help_topic_1));
        topicViews.add((TextView)findViewById(R.id.help_topic_2));
        topicViews.add((TextView)findViewById(R.id.help_topic_3));
        topicViews.add((TextView)findViewById(R.id.help_topic_4));
        topicViews.add((TextView)findViewById(R.id.help_topic_5));

        // These two are appended after the rest, so help_category_08 gets index 19 and
        // help_category_21 gets index 20; moving these lines would shift the index their tab
        // listener receives.
        categoryViews.add((TextView)findViewById(R.id.help_category_08));
        categoryViews.add((TextView)findViewById(R.id.help_category_21));
    }

    @Override
    protected void ViewListen() {
        int categoryIndex = 0;
        int topicIndex = 0;

        // Setting a listener here replaces any earlier one on the same view; the loop index is the
        // value passed along.
        for(topicIndex = 0; topicIndex < topicViews.size() ; topicIndex++){
            TextView view = topicViews.get(topicIndex);
            view.setOnClickListener(new NewGuyHelpItemClickListener(this, topicIndex));
        }

        // Builds 21 tab listeners, numbered 0 to 20 by list position.
        for(categoryIndex = 0; categoryIndex < categoryViews.size() ; categoryIndex++){
            TextView view = categoryViews.get(categoryIndex);
            view.setOnClickListener(new NewGuyHelpTabClickListener(this, categoryIndex));
        }

    }

    @Override
    public void onClick(View v) {
        // One Bundle variable is shared across the cases; each browser case makes a fresh one
        // holding a "url" extra.
        Bundle bundle = null;
        final int id = v.getId();
        switch (id) {
            // Cases that switch to another part of the app call finish(), so Back does not return
            // to this help screen.
            case R.id.help_login:
                AppUtils.startActivity(context, LoginActivity.class, null);
                finish();
                break;
            case R.id.help_register:
                AppUtils.startActivity(context, RegisterActivity.class, null);
                finish();
                break;
            case R.id.help_buy_hall:
            // Both ids fall through to the same broadcast, so the button and the text link act the
            // same way.
            case R.id.help_buy_button:
                AppUtils.sendMsgBroadcast(context, "into_buyhall");
                finish();
                break;
            case R.id.help_huodong:
                AppUtils.startActivity(context, HuodongActivity.class, null);
                finish();
                break;
            case R.id.help_recharge:
                // The cast needs context to be a BaseActivity instance, or it throws
                // ClassCastException.
                AppUtils.refreshUserAndOpenRecharge((BaseActivity) context);
                finish();
                break;
            case R.id.help_user_center:
                AppUtils.sendMsgBroadcast(context, "into_usercenter");
                finish();
                break;
            case R.id.help_return_charge:
                AppUtils.startActivity(context, ReturnChargeActivity.class, null);
                finish();
                break;
            // Article and browser cases do not call finish(), so closing the page returns the user
            // here.
            case R.id.help_article_2315:
                openArticle("2315");
                break;
            case R.id.help_article_2316:
                openArticle("2316");
                break;
            case R.id.help_safe:
                bundle = new Bundle();
                // Unlike the other browser cases, this one also passes a "title" extra along with
                // the url.
                bundle.putString("url", AppUtils.appendUrlParams("https://m.lottery.example/help/safe.html"));
                bundle.putString("title", "购彩安全");
                AppUtils.startActivity(context, BrowserActivity.class, bundle);
                break;
            // This id and R.id.help_news_more open the same list URL.
            case R.id.help_news_list:
                bundle = new Bundle();
                bundle.putString("url", AppUtils.appendUrlParams("https://news.lottery.example/list_5_1.html"));
                AppUtils.startActivity(context, BrowserActivity.class, bundle);
                break;
            case R.id.help_article_2330:
                openArticle("2330");
                break;
            case R.id.help_article_2605:
                openArticle("2605");
                break;
            case R.id.help_article_6393:
                openArticle("6393");
                break;
            case R.id.help_article_3069:
                openArticle("3069");
                break;
            case R.id.help_news_list4:
                bundle = new Bundle();
                bundle.putString("url", AppUtils.appendUrlParams("https://news.lottery.example/list_4_1.html"));
                AppUtils.startActivity(context, BrowserActivity.class, bundle);
                break;
            case R.id.help_news_list20:
                bundle = new Bundle();
                bundle.putString("url", AppUtils.appendUrlParams("https://news.lottery.example/list_20_1.html"));
                AppUtils.startActivity(context, BrowserActivity.class, bundle);
                break;
            case R.id.help_news_list18:
                bundle = new Bundle();
                bundle.putString("url", AppUtils.appendUrlParams("https://news.lottery.example/list_18_1.html"));
                AppUtils.startActivity(context, BrowserActivity.class, bundle);
                break;
            case R.id.help_news_list17:
                bundle = new Bundle();
                bundle.putString("url", AppUtils.appendUrlParams("https://news.lottery.example/list_17_1.html"));
                AppUtils.startActivity(context, BrowserActivity.class, bundle);
                break;
            case R.id.help_article_2357:
                openArticle("2357");
                break;
            case R.id.help_news_more:
                bundle = new Bundle();
                bundle.putString("url", AppUtils.appendUrlParams("https://news.lottery.example/list_5_1.html"));
                AppUtils.startActivity(context, BrowserActivity.class, bundle);
                break;
            case R.id.help_phone:
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call.
                Uri uri = Uri.parse("tel:" + "4000000000");
                Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                AppUtils.startIntentSafely(context, intent);
                break;
            case R.id.help_feedback:
                AppUtils.startActivity(context, FeedbackActivity.class, null);
                finish();
                break;
            default:
                break;
        }
    }

    // 打开文章页
    final void openArticle(String articleId) {
        // Builds the article page address from the given id, adds the common parameters, and
        // passes only a "url" extra.
        Bundle bundle = new Bundle();
        bundle.putString("url", AppUtils.appendUrlParams("https://news.lottery.example/article/" + articleId + ".html"));
        AppUtils.startActivity(context, BrowserActivity.class, bundle);
    }

    // 打开介绍页
    static void openIntro(NewGuyHelpActivity activity, String introId) {
        // Being static, this helper takes the activity as an argument and uses its context to open
        // the intro page.
        Bundle bundle = new Bundle();
        bundle.putString("url", AppUtils.appendUrlParams("https://news.lottery.example/intro/" + introId + ".html"));
        AppUtils.startActivity(activity.context, BrowserActivity.class, bundle);
    }

}
