/*
 * Runs the online customer-service chat screen: a pull-to-refresh list of MsgModel entries, a text
 * box with a send button, an image picker, and a help panel with a pager of expression grids. The
 * messages list is shared with MsgListAdapter, so each append in addQuickReply is followed by
 * notifyDataSetChanged and a scroll to the end. AppInit must run before ViewInit, because it
 * creates the adapter that ViewInit attaches. DataInit needs the views found in ViewInit and the
 * orderId read in AppInit. Page loads, sends, image uploads and the resume and pause calls all go
 * through doAsync with three objects each. While the screen is resumed, a permission-guarded
 * broadcast receiver is registered and CbbApplication.feedbackScreenActive is true.
 */
package com.brarevio.lottery;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.text.ClipboardManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.brarevio.lottery.adapter.ExpressionPagerAdapter;
import com.brarevio.lottery.adapter.MsgListAdapter;
import com.brarevio.lottery.adapter.ResourceIconAdapter;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.MsgListModel;
import com.brarevio.lottery.model.MsgModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.SmileUtils;
import com.brarevio.lottery.uitl.TimeUtil;
import com.brarevio.lottery.view.NoScrollGridView;
import com.brarevio.lottery.view.PullToRefreshViewForFeedBack;
import com.brarevio.lottery.view.TopView;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FeedbackActivity extends BaseActivity implements View.OnClickListener {

	private TopView topView;
	
	// 显示消息控件
    PullToRefreshViewForFeedBack refreshView;
    ListView messageList;
    // 输入框
    EditText inputEdit;
    // 发送按钮
    private Button sendButton;
    private View pickImageButton;
    View helpPanel;
    View openHelpButton;
    View closeHelpButton;
    
    LinearLayout expressionContainer;
    
    // 表情
    private ViewPager expressionPager;
    private List<String> expressionNames;
    
    ProgressBar progressBar;
    // 聊天适配器
    MsgListAdapter chatAdapter;

    /**
     * Trimmed text of the last send attempt, set before the empty check, so it holds "" when
     * nothing was typed.
     */
    String inputText = "";

    // 常用语
    public static String welcomeText = "您好，请问有什么可以帮助您的？ 您可以直接点击了解：\n ";
    /**
     * Canned answers appended by addQuickReply: types 1 to 4 map to claimHelp, withdrawHelp,
     * rechargeHelp and securityHelp, and any other type falls back to welcomeText. They are public
     * static and not final, so other classes can replace them.
     */
    public static String claimHelp = "如何领奖：\n"
    		+ "小奖（10万以内）：中奖后，奖金直接返还到您的星运帐户上，无需到彩票中心领奖。\n"
    		+ "大奖（大于10万）：如果福彩中奖，客服MM第一时间电话通知你。你可和我们的工作人员一起到指定的福彩中心领奖；也可以委托我们平台代替领奖，领到的金额通过汇款方式转到您的银行帐户中。如体彩的中奖会直接返还到您星运帐户上，可自己进行提款操作。\n"
    		+ "注意：单注单倍中奖金额大于一万元，按照国家相关规定扣20%税金，将由福彩和体彩中心代为扣除，星运网站不收取任何手续费及佣金。\n";
    
    public static String withdrawHelp = "如何提款：\n"
    		+ "进入“我的彩票”，点击“提款”申请，(首次提款需关联银行卡，信用卡不支持提款)，申请提交后财务人员审核无误将会把款打到您绑定的银行卡中。\n"
    		+ "提款零手续费，银行转账费由本站为您支付，工作日上班时间各大银行提款2个小时到账，部分银行24小时到账，节假日顺延处理。\n";
    
    public static String rechargeHelp = "如何充值:\n"
    		+ "无需开通网银有卡就能充，登录后点击充值，选择充值方式后，按页面提示操作即可。"
    		+ "目前支持的充值方式包括：卡支付宝充值、财付通充值、银行卡电话回呼充值、手机卡充值。"
    		+ "部分充值方式服务商将会收取手续费，请以页面提示的手续费率为准。\n";
    
    public static String securityHelp = "购彩安全:\n"
    		+ "1.同步出票\n星运购彩平台与中国福利彩票中心数据实时同步，购彩记录是你的兑奖凭证，无纸化更环保。\n" 
    		+ "2.实名认证三重保障\n用户中奖提款需要实名认证,手机号码、身份证、银行卡信息一致才可以提款,不可提款到他人账号，保障你账号资金安全。\n"
    		+ "3.公司实力\n星运彩票创立于2012年，是国内知名的手机购彩平台，已获得招商银科（招商局旗下基金），新沃资本（民生银行旗下基金）等多家著名机构大额投资，公司团队核心成员主要来自国内著名的移动互联网站、美国纳斯达克上市公司“久邦数码”（股票代号：GOMO）及500万彩票网等多家知名彩票网站，致力于为用户打造方便快捷的一站式购彩服务，是中国移动互联网彩票销售领域的创新者。\n";

    Handler handler = new FeedbackHandler(this);

    //接受推送消息的广播接收者
    FeedbackActivity$PushReceiver pushReceiver=null;

    //数据部分
    // 消息列表
    ArrayList<MsgModel> messages = new ArrayList<MsgModel>();

    /**
     * Builds a style 6 message with the given sender fields and an info block of style 0, stamped
     * with the current time through TimeUtil.formatDateTime. The master flag passes through
     * unchanged, and the three wrappers below differ only in it and in which of title, image url
     * or content they fill.
     */
    static MsgModel buildMessage(String cn,String ico,boolean master,String title,String url,String imgurl,String content)
    {
        MsgModel message = new MsgModel();
        MsgModel msg = message;
        msg.cn = cn;
        msg.ico = ico;
        msg.master = master;
        msg.style = 6;
        msg.ct = TimeUtil.formatDateTime(new Date());


        msg.info.title = title;
        msg.info.url = url;
        msg.info.img = imgurl;
        msg.info.content = content;
        msg.info.style = 0;

        return msg;
    }
    static MsgModel buildPushMessage(String title,String content)
    {
        return buildMessage("星运客服","default" ,false,title,"" ,"" ,content);
    }
    /**
     * Image messages set master true and carry both the image url and the content.
     */
    static MsgModel buildImageMessage(String content,String imgurl)
    {
        return buildMessage("星运客服","default" ,true,"","" ,imgurl ,content);
    }
    /**
     * quickWord becomes the master flag; addQuickReply always passes false.
     */
    static MsgModel buildServiceMessage(String content,boolean quickWord)
    {
        return buildMessage("星运客服","default" ,quickWord,"","" ,"" ,content);
    }
    /**
     * Paging state: pageIndex and pageCount start at 1 and loading starts false, and no method
     * here assigns any of them.
     */
    BaseDataModel<MsgListModel> pageData = new BaseDataModel<MsgListModel>();
    int pageIndex = 1;
    int pageCount = 1;
    boolean loading = false;
    /**
     * Filled from the launching intent's "orderid" extra. It stays "" when there is no intent or
     * no extras, and it can become null when the bundle lacks the key, which DataInit checks for.
     */
    private String orderId = "";

    /**
     *  关闭当前页面
     */
    final void exitActivity()
    {
        // unregisterReceiver throws when the receiver is not registered, so the call is wrapped
        // and the exception only printed, and finish still runs.
        try {
            if(pushReceiver!=null)
                unregisterReceiver(pushReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // When no main activity context is recorded, MainActivity is started before finishing, so
        // closing this screen leads back to a main screen.
        if(CbbApplication.mainActivityContext == null)
        {
            AppUtils.startActivity(context, MainActivity.class, null);
        }
        finish();
    }

    /**
     * The parameter shadows the pageIndex field, so the field is left unchanged. The page goes
     * into the inherited param map under "pn" as a string (page 1 becomes "1") before doAsync is
     * called, and the list callback is also given the page.
     */
    final void loadMessages(final int pageIndex) {
        param.put("pn", pageIndex+"");
        doAsync(new FeedbackLoadEndCallback(this),
                new FeedbackMsgRequest(this),
                new FeedbackMsgListCallback(this, pageIndex));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 发送消息
            case R.id.feedback_send_btn:

                // Trimming means input made only of spaces counts as empty, which shows the toast
                // and sends no request.
                inputText = inputEdit.getText().toString().trim();
                if (inputText.equals("")) {

                    AppUtils.showCenterToast(context, "请输入您的问题");
                    break;
                }
                doAsync(new FeedbackStartCallback(this),
                        new FeedbackSubmitRequest(this),
                        new FeedbackSubmitCallback(this));
                break;
            case R.id.feedback_select_photo:
                {
                	showDefaultPanel();
                	
                	Intent intent = null;
                	if(Build.VERSION.SDK_INT < 19)
                	{
                		intent = new Intent(Intent.ACTION_GET_CONTENT);
                		intent.setType("image/*");
                	}
                	else
                	{
                		intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                	}
                	
                	
                    startActivityForResult(intent, 19);
                }
                break;
            case R.id.feedback_open_help:
            	
            	// Opening help shows the panel and the expression container together, swaps the
            	// open button for the close button, and hides the keyboard.
            	helpPanel.setVisibility(View.VISIBLE);
            	openHelpButton.setVisibility(View.GONE);
            	closeHelpButton.setVisibility(View.VISIBLE);
            	
            	expressionContainer.setVisibility(View.VISIBLE);
            	
            	hideKeyboard();
            	
                break;
            case R.id.feedback_close_help:
            	// Closing reverses every visibility change made by the open case.
            	openHelpButton.setVisibility(View.VISIBLE);
            	closeHelpButton.setVisibility(View.GONE);
            	
            	expressionContainer.setVisibility(View.GONE);
            	
            	helpPanel.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }
    
    /**
     * Gives the same end state as closing help, and also hides the keyboard; the photo case calls
     * it before leaving for the picker.
     */
    public final void showDefaultPanel(){
    	
    	hideKeyboard();
    	
    	helpPanel.setVisibility(View.GONE);
    	
    	openHelpButton.setVisibility(View.VISIBLE);
    	closeHelpButton.setVisibility(View.GONE);
    	
    	expressionContainer.setVisibility(View.GONE);
    }

    private void uploadImage(final String imagePath)
    {
    	// The image path is handed to both the upload request and its result callback.
    	doAsync(new FeedbackProgressCallback(this),
                new FeedbackImageUploadRequest(this, imagePath),
                new FeedbackImageUploadCallback(this, imagePath));
    }
    /**
     * Each case appends one service message with master false, refreshes the adapter and selects
     * the position equal to the new list size to bring the list to its end.
     */
    public final void addQuickReply(int type){
    	switch (type) {
		case 1:
			messages.add(buildServiceMessage(claimHelp,false));
			chatAdapter.notifyDataSetChanged();
			messageList.setSelection(messages.size());
			break;
		case 2:
			messages.add(buildServiceMessage(withdrawHelp,false));
			chatAdapter.notifyDataSetChanged();
			messageList.setSelection(messages.size());
			break;
		case 3:
			messages.add(buildServiceMessage(rechargeHelp,false));
			chatAdapter.notifyDataSetChanged();
			messageList.setSelection(messages.size());
			break;
		case 4:
			messages.add(buildServiceMessage(securityHelp,false));
			chatAdapter.notifyDataSetChanged();
			messageList.setSelection(messages.size());
			break;
		default:
			messages.add(buildServiceMessage(welcomeText,false));
			chatAdapter.notifyDataSetChanged();
			messageList.setSelection(messages.size());
			break;
		}
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only handles the photo pick started with request code 19; a null intent or a null uri
        // does nothing.
        if (requestCode == 19 && data != null) {

            Uri uri = data.getData();
            if (uri != null) {
            	
            	String imgPath = "";
            	
            	// The uri is resolved to a file path by reading the "_data" column of the first
            	// row. When the resolver returns no cursor, the uri's own path is used as a plain
            	// file path instead.
            	Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            	if(cursor != null)
            	{
            		cursor.moveToFirst();
            		imgPath = cursor.getString(cursor.getColumnIndex("_data"));
            		cursor.close();
            		
            		// Both a null value and the literal text "null" count as no image found.
            		if(imgPath != null && !imgPath.equals("null"))
                		uploadImage(imgPath);
                	else
                		AppUtils.showCenterToast(context, "找不到图片");
            	}
            	else
            	{
            		File file = new File(uri.getPath());
            		
            		if (!file.exists()){
                        AppUtils.showCenterToast(context, "找不到图片");
                    }else{
                        uploadImage(file.getAbsolutePath());
                    }
            	}
            	
            }
        }
    }

    @Override
    protected void AppInit() {
        setContentView(R.layout.activity_feedback_layout);

        // The adapter wraps the same messages list the activity appends to, and it has to exist
        // here because ViewInit attaches it to the list view.
        chatAdapter = new MsgListAdapter(context, messages);
        chatAdapter.setListener(new FeedbackTabListener(this));

        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                orderId = bundle.getString("orderid");
            }
        }

        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // 把计数清零
        CbbApplication.unreadFeedbackCount = 0;
        // The unread counter is reset before the "actionpushinfounread" broadcast is sent.
        AppUtils.sendMsgBroadcast(context, "actionpushinfounread");
        
        NotificationManager manager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);

        // Removes the notification posted under id 1.
        manager.cancel(1);
    }

    @Override
    protected void DataInit() {

        topView.setTitle("在线客服");
        topView.resetLeftText();
        topView.setBackListener(new FeedbackReloadListener(this));
        // Loading always starts from page 1.
        loadMessages(1);
        
        // 如果orderid不为空
        if(orderId != null && !orderId.equals("")){
        	// With an order number, the box is prefilled as "方案号:" + orderId + " " (order 123
        	// gives "方案号:123 ") and takes focus, so typing continues after the trailing space.
        	inputEdit.setText("方案号:" + orderId + " ");
        	inputEdit.setFocusable(true);
        	inputEdit.setFocusableInTouchMode(true);
        	inputEdit.requestFocus();
        }
    }
    private InputMethodManager inputMethodManager;

    /**
     * Does nothing when the window's soft input mode is SOFT_INPUT_STATE_HIDDEN or no view has
     * focus, since hiding needs the focused view's window token; HIDE_NOT_ALWAYS leaves in place a
     * keyboard the user opened explicitly.
     */
    private void hideKeyboard()
    {
        // 隐藏软键盘
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null)
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private ClipboardManager clipboardManager;


    @SuppressWarnings("deprecation")
    @Override
    protected void ViewInit() {

        topView = (TopView) findViewById(R.id.top_view);
        refreshView = (PullToRefreshViewForFeedBack)findViewById(R.id.activity_feedback_refresh_view);
        progressBar = (ProgressBar)findViewById(R.id.feedback_loading);

        messageList = (ListView) findViewById(R.id.activity_feedback_clv);
        inputEdit = (EditText)findViewById(R.id.feedback_content_tv);
        sendButton = (Button) findViewById(R.id.feedback_send_btn);

        messageList.setAdapter(chatAdapter);
        
        // 菜单部分
        pickImageButton = findViewById(R.id.feedback_select_photo);
        
        helpPanel = findViewById(R.id.feedback_show_panel);
        
        openHelpButton = findViewById(R.id.feedback_open_help);
        closeHelpButton = findViewById(R.id.feedback_close_help);
        openHelpButton.setVisibility(View.VISIBLE);
        closeHelpButton.setVisibility(View.GONE);
        
        // 表情
        expressionContainer = (LinearLayout)findViewById(R.id.face_container);
        expressionPager = (ViewPager)findViewById(R.id.face_pager);
        expressionNames = SmileUtils.fields;
        // Each page shows up to 20 expressions plus a trailing "delete_expression" entry. The
        // float division lets ceil round up: 45 names give ceil(2.25) = 3 pages holding 20, 20 and
        // 5 names, so the grids have 21, 21 and 6 items. Integer division would drop the last 5
        // names, and an empty list gives no pages.
        int pageSize = 20;
        
        List<View> expViews = new ArrayList<View>();
        for (int i = 0; i < Math.ceil((expressionNames.size() / (float)pageSize)); i++) {
            View gridview = View.inflate(this, R.layout.expression_grid, null);
            NoScrollGridView gv = (NoScrollGridView) gridview.findViewById(R.id.gridview);
            List<String> list = new ArrayList<String>();
            int begin = i * pageSize;
            int end = begin + pageSize;
            // Clamps the last page so subList stops at the end of the list.
            if (end > expressionNames.size()) {
            	end = expressionNames.size();
            }
            list.addAll(expressionNames.subList(begin, end));
            
            list.add("delete_expression");
            ResourceIconAdapter gAdapter = new ResourceIconAdapter(this, list);
            gv.setAdapter(gAdapter);
            // Each grid gets its own listener bound to its own adapter, so a tap is resolved
            // against that page's items.
            gv.setOnItemClickListener(new SmileItemClickListener(this, gAdapter));
            expViews.add(gridview);
        }


        expressionPager.setAdapter(new ExpressionPagerAdapter(expViews));

        // The send button is wired in ViewListen, so both methods must run for every control to
        // respond.
        openHelpButton.setOnClickListener(this);
        closeHelpButton.setOnClickListener(this);
        pickImageButton.setOnClickListener(this);
        inputEdit.setOnClickListener(new FeedbackMenuClickListener(this));
        inputEdit.setOnFocusChangeListener(new FeedbackFocusListener(this));
        messageList.setOnTouchListener(new FeedbackTouchListener(this));
    }

    @Override
    protected void ViewListen() {
        sendButton.setOnClickListener(this);
        refreshView.setOnFooterRefreshListener(new FeedbackRefreshListener(this));
        refreshView.setOnHeaderRefreshListener(new FeedbackLoadMoreCallback(this));
        topView.setShareListener(new FeedbackCallListener(this));
    }

    @Override
    protected void Destroy() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is consumed, routed through exitActivity so the receiver is
        // unregistered; other keys return false without calling super.
        boolean result = false;

        // 监控back按钮，覆盖掉默认处理方式
        if (keyCode
                == KeyEvent.KEYCODE_BACK) {
            exitActivity();
            result = true;
        }

        return result;
    }

    @Override
    protected void onPause() {
        // The flag is cleared before the async call and before super.onPause.
        CbbApplication.feedbackScreenActive = false;
    	doAsync(new FeedbackPreLoadCallback(this),
                new FeedbackRoomHistoryRequest(this),
                new FeedbackNoopResultCallback(this));
        super.onPause();
    }

    @Override
    protected void onResume() {
    	// The null check registers the receiver once per instance. Broadcasts on
    	// "com.brarevio.lottery.msg" reach it only from senders holding
    	// "com.brarevio.lottery.permission.MSG". Registration errors are printed, and the screen
    	// carries on without it.
    	if(pushReceiver == null){
    		try {
    			pushReceiver = new FeedbackActivity$PushReceiver(this);
    	        IntentFilter pushFilter = new IntentFilter();
    	        pushFilter.addAction("com.brarevio.lottery.msg");
    	        
    	        registerReceiver(pushReceiver, pushFilter, "com.brarevio.lottery.permission.MSG", null);
			} catch (Exception e) {
				e.printStackTrace();
			}
    	}
    	
        // The flag is set before doAsync and super.onResume run.
        CbbApplication.feedbackScreenActive = true;
    	doAsync(new FeedbackIdleCallback(this),
                new FeedbackRoomRequest(this),
                new FeedbackIgnoreCallback(this));

        super.onResume();


    }


}
