/*
 * Adds a pull-to-refresh header to a ListView and reports two kinds of gesture to optional
 * listeners. initHeader measures the header and hides it above the list by giving it a top padding
 * equal to minus its own height. onTouchEvent runs a state machine over DONE, PULL_REFRESH,
 * RELEASE_REFRESH and REFRESHING: one third of the finger's downward travel is compared with the
 * header height, and applyRefreshState redraws the header for each state. Releasing in
 * RELEASE_REFRESH calls refreshListener.onFinish and leaves the list in REFRESHING until the owner
 * calls onRefreshComplete. onScroll separately records the first visible position, which the touch
 * code reads, and tells scrollEdgeListener when the list crosses one screen of scrolling.
 */
package com.brarevio.lottery.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.listener.CheckedListener;
import com.brarevio.lottery.listener.FinishListener;
import com.brarevio.lottery.listener.SizeListener;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MyListView extends ListView implements AbsListView.OnScrollListener {
	/**
	 * True when the last move before release went downward; tracked only while pullListener is
	 * set, and an ACTION_UP with it set calls pullListener.onSizeChanged(0, 0).
	 */
	private boolean releaseTriggered = false;
	// HeaderView的布局
	private LinearLayout headerView;
	//下拉提示
	private String pullHint=  "下拉刷新";
	//松开提示
	private String releaseHint=  "松开刷新";
	private Context context;
	// 提示文字上的 箭头
	private ImageView arrowImage;
	// 转动图片
	private ImageView loadingImage;
	// 标题
	private TextView headerTitle;
	// 时间
	private TextView headerTime;
	// 第一个可见Item
	private int firstVisibleItem;
	/**
	 * Measured natural height of the header, used both as the hiding offset and as the pull
	 * distance, after division by 3, that arms a refresh.
	 */
	private int headerHeight;
	private int headerWidth;
	/**
	 * Y where pull tracking began; it is only set while the first visible position is 0, so
	 * distances are measured from the point where the list was at its top.
	 */
	private int touchStartY;
	/**
	 * True once pull tracking has started in the current gesture; ACTION_UP clears it.
	 */
	private boolean pressed;

	// 松开刷新
	private static final int RELEASE_REFRESH = 0;
	// 下拉刷新
	private static final int PULL_REFRESH = 1;
	// 刷新中
	private static final int REFRESHING = 2;
	// 完成
	private static final int DONE = 3;
	/**
	 * Touch handling treats this state like REFRESHING: moves and releases leave it unchanged.
	 */
	private static final int LOADING = 4;

	private LayoutInflater inflater;
	/**
	 * Holds one of the five state constants; starts as DONE and changes only through onTouchEvent
	 * and onRefreshComplete.
	 */
	private int refreshState;

	private int arrowResId=R.drawable.arrow;
	private AnimationDrawable loadingAnimation;
	public SizeListener  pullListener;
	private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
	private FinishListener refreshListener;
	/**
	 * Set on entering RELEASE_REFRESH, and cleared on ACTION_UP or when applyRefreshState draws
	 * PULL_REFRESH.
	 */
	private boolean wasReleased;
	public boolean endReached=false;//是否已滚动超过一屏
	/**
	 * Stays false until setRefreshListener is called, and while false onTouchEvent skips the whole
	 * refresh state machine.
	 */
	private boolean refreshEnabled;
   public CheckedListener scrollEdgeListener;
   /**
    * Y of the previous touch event, compared with the current one to tell the direction of each
    * move.
    */
   private float lastTouchY;

	public MyListView(Context context) {
		super(context);
		this.context=context;
		initHeader(context);
	}



	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context=context;
		initHeader(context);
	}

	private void initHeader(Context context) {
		inflater = LayoutInflater.from(context);
		headerView = (LinearLayout) inflater.inflate(R.layout.header, null);
		arrowImage = (ImageView) headerView
				.findViewById(R.id.lottery_list_head_arrow);
		loadingImage = (ImageView) headerView
				.findViewById(R.id.lottery_list_head_progressbar);
		arrowImage.setMinimumWidth(70);
		arrowImage.setMinimumHeight(50);
		headerTitle = (TextView) headerView
				.findViewById(R.id.lottery_list_head_tipsTextView);
		headerTime = (TextView) headerView
				.findViewById(R.id.lottery_list_head_lastUpdatedTextView);
		// The header has no size yet because it is not laid out, so it is measured by hand to get
		// a height to hide it by.
		measureView(headerView);
		headerHeight = headerView.getMeasuredHeight();
	    headerWidth=headerView.getMeasuredWidth();
		// A negative top padding equal to the full height shifts all of the header's content out
		// of sight while it stays in the list.
		headerView.setPadding(0, -1 * headerHeight, 0, 0);
		headerView.invalidate();

		// Passing false keeps the header from being selectable as a list item.
		addHeaderView(headerView, null, false);
		setOnScrollListener(this);

		loadingAnimation = (AnimationDrawable) loadingImage.getBackground();
		refreshState = DONE;
		refreshEnabled=false;
	}

	
	/**
	 * Measures a view before it has a parent. The parent spec of 0 has UNSPECIFIED mode, so a
	 * fill-parent width is measured without a limit. A positive fixed height is measured EXACTLY,
	 * and any other height is UNSPECIFIED so that the content decides.
	 */
	private void measureView(View child) {
		ViewGroup.LayoutParams p = child.getLayoutParams();
		if (p == null) {
			p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0 + 0, p.width);
		int lpHeight = p.height;
		int childHeightSpec;
		if (lpHeight > 0) {
			childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight,
					MeasureSpec.EXACTLY);
		} else {
			childHeightSpec = MeasureSpec.makeMeasureSpec(0,
					MeasureSpec.UNSPECIFIED);
		}
		child.measure(childWidthSpec, childHeightSpec);
	}

	/**
	 * Only REFRESHING and DONE move the header, by opening it fully or hiding it again. The two
	 * pulling states change only its texts and icons, because onTouchEvent sets their padding
	 * after this call.
	 */
	private void applyRefreshState() {
		switch (refreshState) {
		case RELEASE_REFRESH:
			arrowImage.setVisibility(View.VISIBLE);
			loadingImage.setVisibility(View.GONE);
			headerTitle.setVisibility(View.VISIBLE);
			headerTime.setVisibility(View.VISIBLE);
			headerTitle.setText(releaseHint);
			break;
		case PULL_REFRESH:
			loadingImage.setVisibility(View.GONE);
			headerTitle.setVisibility(View.VISIBLE);
			headerTime.setVisibility(View.VISIBLE);
			arrowImage.setVisibility(View.VISIBLE);
			if(wasReleased){
				wasReleased = false;
			}
			headerTitle.setText(pullHint);
			break;
		case REFRESHING:
			headerView.setPadding(0, 0, 0, 0);
			loadingImage.setVisibility(View.VISIBLE);
			loadingAnimation.start();
			arrowImage.setVisibility(View.GONE);

			headerTitle.setText("好运加载中....");
			headerTime.setVisibility(View.VISIBLE);
			break;
		case DONE:
			headerView.setPadding(0, -1 * headerHeight, 0, 0);
			loadingImage.setVisibility(View.GONE);
			loadingAnimation.stop();
			headerTitle.setText(pullHint);
			headerTime.setVisibility(View.VISIBLE);
			break;
		}

	}

	
	
	/**
	 * Must be called by the owner once the work started by refreshListener.onFinish ends; it
	 * stamps the update time and collapses the header.
	 */
	public final void onRefreshComplete() {
		refreshState = DONE;
		headerTime.setText("上次更新:" + timeFormat.format(new Date()));
		applyRefreshState();
	}

	/**
	 * Stamps the last-update time first, so the header already shows it when the data first
	 * appears.
	 */
	public final void setAdapterWithTime(BaseAdapter adapter) {
		headerTime.setText("上次更新:" + timeFormat.format(new Date()));
		super.setAdapter(adapter);
	}
	
	public final void setScrollEdgeListener(final CheckedListener listener){
		this.scrollEdgeListener=listener;
		
	}

	/**
	 * Registering a refresh listener is the only thing that enables pull-to-refresh.
	 */
	public final void setRefreshListener(final FinishListener listener) {
		refreshListener = listener;
		refreshEnabled = true;
	}
	
final public void setPullListener(final SizeListener listener) {
		pullListener = listener;
	}
	
	



	/**
	 * Reports only transitions. For example, with a first child 100 px tall, a list 800 px tall
	 * and first visible position 9, 100 × 9 = 900 > 800, so true is sent once; it is not sent
	 * again until the product drops back to 800 or less.
	 */
	@Override
	public void onScroll(AbsListView arg0, int firstVisiableItem,
			int visibleItemCount, int totalItemCount) {
		firstVisibleItem = firstVisiableItem;
		
		// The first visible position is recorded before this return, so the touch code has it even
		// without an edge listener.
		if(scrollEdgeListener == null) return;
		
		if(totalItemCount > 0){
			int screenHeight = this.getHeight();
	        if(((this.getChildAt(0).getHeight()) * firstVisibleItem > screenHeight)){
	        	if(!endReached){
	        		scrollEdgeListener.onCheckedChanged(true);
					endReached=true;
	        	}
			}else{
				if(endReached){
					scrollEdgeListener.onCheckedChanged(false);
					endReached=false;
				}
			}
			
		}
	}


	@Override
	protected void onScrollChanged(int w, int h, int oldw, int oldh) {
		super.onScrollChanged(w, h, oldw, oldh);
	}



	@Override
	public void onScrollStateChanged(AbsListView arg0, int arg1) {

	}

	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		
		//是否向下拉
		switch(event.getAction()){
            case MotionEvent.ACTION_DOWN:
       
            	releaseTriggered = false;
            	lastTouchY = event.getY();

                break;
            case MotionEvent.ACTION_UP:
         
            	// A release notifies the pull listener only if the last move was downward.
            	if( releaseTriggered){
					if(pullListener != null)
						pullListener.onSizeChanged(0, 0);
            	
            	}

                break;
            case MotionEvent.ACTION_MOVE:
            	if(pullListener != null){
	            	if (event.getY()- lastTouchY >0) {
				    	releaseTriggered=true;
				    }else{
				    	releaseTriggered=false;
				    }
            	}
        		
            	lastTouchY = event.getY();	
                break;
            default:           
                break;
		}
		// The first switch above always runs; everything after this point needs a refresh
		// listener.
		if (!refreshEnabled) {
			return super.onTouchEvent(event);
		}
		int y;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// A press starts pull tracking only when the list is already at its top.
			if ((firstVisibleItem == 0) && (pressed == false)) {
				pressed = true;
				touchStartY = (int) event.getY();
			}
			break;

		case MotionEvent.ACTION_UP:
			// A release during REFRESHING or LOADING changes nothing. Otherwise PULL_REFRESH is
			// tested before RELEASE_REFRESH, so a pull that is too short collapses without
			// starting a refresh.
			if (refreshState == REFRESHING||refreshState == LOADING) {

			} else {
				if (refreshState == PULL_REFRESH) {
					// 未拉到位，收起
					refreshState = DONE;
					applyRefreshState();
				}

				if (refreshState == RELEASE_REFRESH) {
					// 正在刷新
					refreshState = REFRESHING;
					applyRefreshState();

					/** 获取最新数据 */
					if (refreshListener != null) {
						refreshListener.onFinish();
					}
				}
			}

			pressed = false;
			wasReleased = false;
			break;
		case MotionEvent.ACTION_MOVE:
			y = (int) event.getY();

			// Starts tracking late when the drag began lower down and the list has only now
			// scrolled to its top.
			if ((pressed == false) && (firstVisibleItem == 0)) {
				pressed = true;
				touchStartY = y;
			}
             
			if (refreshState == REFRESHING||refreshState == LOADING) {
				break;
			}
            
			// The three state checks run in order on each move, so a state set by one is seen by
			// the next. For example, DONE becomes PULL_REFRESH and then gets its padding in the
			// same event. setSelection(0) keeps the list pinned at the top while the header is
			// being pulled.
			if (pressed && (refreshState!=LOADING)) {
				if (refreshState == RELEASE_REFRESH) {
					setSelection(0);
					// 往回推，不足以刷新
					if (((y - touchStartY) / 3 < headerHeight)
							&& (y - touchStartY > 0)) {
						refreshState = PULL_REFRESH;
						applyRefreshState();
					} else if (y - touchStartY <= 0) {
						// 推回顶部，收起
						refreshState = DONE;
						applyRefreshState();
					}
				}

				if (refreshState == PULL_REFRESH) {
					// 下拉足够距离后切换为松开刷新
					setSelection(0);
					if ((y - touchStartY) / 3 >= headerHeight) {
						refreshState = RELEASE_REFRESH;
						wasReleased = true;
						applyRefreshState();
					} else if (y - touchStartY <= 0) {
						refreshState = DONE;
						applyRefreshState();
					}
				}

				if (refreshState == DONE) {
					if (y - touchStartY > 0) {
						refreshState = PULL_REFRESH;
						applyRefreshState();
					}
				}
				// 更新head的size
				if (refreshState == PULL_REFRESH) {
					// Integer division. With headerHeight 60 and 120 px of travel, 120 / 3 = 40 <
					// 60, so the state is PULL_REFRESH and the padding is −60 + 40 = −20, leaving
					// 40 px of header showing.
					headerView.setPadding(0, (-1 * headerHeight)
							+ (y - touchStartY) / 3, 0, 0);
				}
				if (refreshState == RELEASE_REFRESH) {
					// At 180 px of travel, 180 / 3 = 60 ≥ 60 arms the refresh and the padding
					// reaches 0, so further pulling pushes the header below its natural position.
					headerView.setPadding(0, (y - touchStartY) / 3 - headerHeight, 
							0, 0);
				}
			}
			break;
		}
		// Each event still reaches the ListView, so ordinary scrolling goes on during a pull.
		return super.onTouchEvent(event);
	}
}
