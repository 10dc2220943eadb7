/*
 * A ListView with a pull-down header. Dragging at the top grows the header, and releasing past
 * refreshHeight enters the refreshing state and calls the Refreshable. A Scroller then animates
 * the header height back. onTouchEvent drives the drag and release, while computeScroll applies
 * the animated height each frame and can reset the header text and size. The list registers itself
 * as its own scroll listener and forwards events to whatever listener callers set, and
 * setHeaderStrings swaps the header's hints and arrow.
 */
package com.brarevio.lottery.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;
import com.brarevio.lottery.R;
import com.brarevio.lottery.uitl.AppUtils;

/**
 * 
 * 下拉刷新
 *
 */

public class XListView extends ListView implements AbsListView.OnScrollListener {
	/**
	 * Raw Y of the previous touch event; -1 means no gesture is being tracked.
	 */
	private float lastTouchY = -1;
	private Scroller scroller;
	
	private Context context;

	private OnScrollListener externalScrollListener;
	private Refreshable refreshListener;

	private boolean pullRefreshEnabled = false;
	private boolean refreshing = false;
	/**
	 * Set by requestHeaderReset. While it is true, computeScroll calls resetHeader on every frame
	 * in which scrollingBack is also set.
	 */
	private boolean headerResetPending = false;
	/**
	 * True from an ACTION_UP that started a scroll-back until the next touch event, which clears
	 * it.
	 */
	private boolean scrollingBack = false;
	
	private boolean loadingMore = false;
	
	// -- header view
	private XListViewHeader header;
	RelativeLayout headerContent;
	private TextView headerTime;
	private ImageView arrowImage;
	private TextView headerHint;
	private ProgressBar headerProgress;

	private int totalItemCount;
	/**
	 * Pull threshold in pixels, read by onTouchEvent; it is package-visible and is not assigned in
	 * this class.
	 */
	int refreshHeight;
	private static final int PULL_DOWN_SCROLL_MODE = 0;
	private int scrollMode;

	public XListView(Context context) {
		super(context);
		initView(context);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public XListView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	private void initView(Context context) {
		this.context = context;
		this.scroller = new Scroller(context, new DecelerateInterpolator());
		// Registers through super because the overridden setOnScrollListener only stores an
		// external listener. Calling it here would make this list forward events to itself.
		super.setOnScrollListener(this);

		// init header view
		this.header = new XListViewHeader(context);
		// 获取XListView上下刷新模块的根布局控件
		this.headerContent = (RelativeLayout) this.header.findViewById(R.id.xlistview_header_content_new);
		// 获取XListView上下刷新模块的时间控件
		this.headerTime = ((TextView) this.header.findViewById(R.id.xlistview_header_time));
		this.arrowImage = ((ImageView) this.header.findViewById(R.id.xlistview_header_arrow));
		this.headerHint = ((TextView) this.header.findViewById(R.id.xlistview_header_hint));
		this.headerProgress = ((ProgressBar) this.header.findViewById(R.id.xlistview_header_progressbar));
		addHeaderView(this.header);
		
		
		
		ViewTreeObserver vto = header.getViewTreeObserver();   
		vto.addOnGlobalLayoutListener(new HeaderLayoutListener(this));
	}
	
	private void dispatchScrollEvent() {
		if (externalScrollListener instanceof ListScrollListener2) {
			AbsListView.OnScrollListener listener = externalScrollListener;
		}
	}
	
	public final void showRefreshHeader() {
		pullRefreshEnabled = true;
		if (this.pullRefreshEnabled) {
			this.headerContent.setVisibility(View.VISIBLE);
			return;
		}
		this.headerContent.setVisibility(View.INVISIBLE);
	}
	
	public final void setRefreshListener(Refreshable listener) {
		this.refreshListener = listener;
	}
	
	public final void requestHeaderReset() {
		this.headerResetPending = true;
	}
	
	public final void stopRefresh() {
		if (this.refreshing) {
			this.refreshing = false;
		}
	}
	
	@Override
	public void computeScroll() {
		// computeScrollOffset stays true while the animation started in onTouchEvent runs. Each
		// frame copies its current Y into the header height, for example from 120 down to 80 over
		// 400 ms.
		if (this.scroller.computeScrollOffset()) {
			if (this.scrollMode == PULL_DOWN_SCROLL_MODE) {
				this.header.setVisibleHeight(this.scroller.getCurrY());
			}
			postInvalidate();
			dispatchScrollEvent();
		}
		if ((this.headerResetPending) && (this.scrollingBack)) {
			resetHeader();
		}
		super.computeScroll();
	}
	
	public final void resetHeader() {
		this.headerHint.setText(this.header.pullHint);
		this.arrowImage.setImageResource(this.header.arrowResId);
		this.arrowImage.setVisibility(View.VISIBLE);
		this.headerProgress.setVisibility(View.GONE);
		// The -1 width is MATCH_PARENT. Both the content and the header's visible part are set to
		// 25 dp, so the header stays partly shown rather than collapsing to 0.
		this.headerContent.setLayoutParams(new LinearLayout.LayoutParams(-1, AppUtils.dpToPx(context, 25.0F)));
		this.header.setVisibleHeight(AppUtils.dpToPx(context, 25.0F));
	}
	
	public final void setHeaderStrings() {
		this.header.setBackgroundResource(R.color.num_white);
		// Replaces the header's default hints and arrow with this screen's own text and icon.
		// setState reads these fields, so later state changes show them.
		this.header.pullHint = "下拉机选1注";
		this.header.releaseHint = "释放增加1注";
		this.header.loadingHint = "正在添加";
		this.header.arrowResId = R.drawable.icon_hb;
		this.headerHint.setText(header.pullHint);
		this.headerContent.setLayoutParams(new LinearLayout.LayoutParams(-1, AppUtils.dpToPx(context, 25.0F)));
		this.arrowImage.setImageResource(header.arrowResId);
		
		arrowImage.postInvalidate();
		header.postInvalidate();
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalCount) {
		this.totalItemCount = totalCount;
		if (this.externalScrollListener != null) {
			this.externalScrollListener.onScroll(view, firstVisibleItem,
					visibleItemCount, totalCount);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view,
			int scrollState) {
		if (externalScrollListener != null) {
			externalScrollListener.onScrollStateChanged(view,
					scrollState);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Picks up a start point when this view saw no ACTION_DOWN, such as when a child took it.
		if (this.lastTouchY == -1)
			this.lastTouchY = event.getRawY();

		scrollingBack = false;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			this.lastTouchY = event.getRawY();
			return super.onTouchEvent(event);
		case MotionEvent.ACTION_MOVE:
			float rawY = event.getRawY() - this.lastTouchY;
			this.lastTouchY = event.getRawY();
			if ((getFirstVisiblePosition() == 0)
					&& ((this.header.getVisibleHeight() > 0) || (rawY > 0.0F))) {
				// Dividing by 1.8 makes the header follow the finger with resistance: an 18 px
				// drag grows it by 10 px. Moving up shrinks it, and setVisibleHeight clamps the
				// result at 0.
				this.header.setVisibleHeight((int) (rawY / 1.8F)
						+ this.header.getVisibleHeight());
				
				if (pullRefreshEnabled && !refreshing) {
					if (this.header.getVisibleHeight() > refreshHeight) {
						this.header.setState(XListViewHeader.STATE_READY);
					} else {
						this.header.setState(XListViewHeader.STATE_NORMAL);
					}
				}
				// Keeps the list pinned at the first row while the header is being resized.
				setSelection(0);
				dispatchScrollEvent();
			}
			break;
		case MotionEvent.ACTION_UP:
			lastTouchY = -1;
			if (getFirstVisiblePosition() == 0) {
				if ((this.pullRefreshEnabled)
						&& (this.header.getVisibleHeight() > refreshHeight)) {
					this.refreshing = true;
					this.header.setState(XListViewHeader.STATE_REFRESHING);
					if (refreshListener != null) {
						this.refreshListener.refresh();
					}
				}

				int i = this.header.getVisibleHeight();
				// Animates only a visible header. When not refreshing, it returns to 0; when
				// refreshing and above the threshold, it settles at refreshHeight. For example,
				// 120 with a threshold of 80 scrolls by -40. A refreshing header at or below the
				// threshold is left as is.
				if ((i != 0) && (!refreshing || i > refreshHeight)) {
					int j = 0;
					if (refreshing && i > refreshHeight) {
						j = refreshHeight;
					}
					this.scrollMode = PULL_DOWN_SCROLL_MODE;
					this.scroller.startScroll(0, i, 0, j - i, 400);
					this.scrollingBack = true;
					invalidate();
				}

			}
			break;
		}
		return super.onTouchEvent(event);
	}

	@Override
	public void setOnScrollListener(AbsListView.OnScrollListener listener)
	{
		// Stores the caller's listener instead of registering it, so onScroll and
		// onScrollStateChanged can forward to it after recording the item count.
		externalScrollListener = listener;
	}

}
