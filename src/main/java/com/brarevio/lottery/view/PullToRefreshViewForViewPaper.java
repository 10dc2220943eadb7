/*
 * Hosts one content child between an inflated header and footer, hides both with negative padding,
 * and shows them by scrolling the layout itself. Negative scrollY shows the header, positive
 * scrollY shows the footer, and -refreshOffset is the resting position. onInterceptTouchEvent
 * claims a vertical drag when the inner page is at its top or bottom. onTouchEvent then moves the
 * layout, switches header or footer state against headerHeight, and on release either starts
 * loading and calls a listener or animates back through the Scroller stepped in computeScroll.
 * Callers end loading with onHeaderRefreshComplete or onFooterLoadComplete.
 */
package com.brarevio.lottery.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Scroller;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.listener.CancelListener;
import com.brarevio.lottery.listener.FinishListener;
import com.brarevio.lottery.listener.SizeListener;

import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressWarnings({ "unused", "deprecation", "rawtypes", "unchecked",
		"deprecation" })
/**
 * 下拉刷新控件
 */
public class PullToRefreshViewForViewPaper extends RelativeLayout{

	private RotateAnimation flipUpAnimation;
	private RotateAnimation flipDownAnimation;
	private Context context;
	private Scroller scroller;
	// True from the moment a vertical drag is claimed until the finger lifts or the gesture is
	// cancelled; while true, every later move is intercepted and handled in onTouchEvent.
	private boolean isPulling = false;
	// Updated only when a drag is claimed and on each move, so in onTouchEvent the drag distance
	// is measured from downY, not from lastY.
	private float lastY;//上一次滑动的Y
	private float downY;//用户按下的Y
	private float downX;//用户按下的X
	private int pullDirection;//1：下拉刷新 2：上拉加载更多
	private int touchSlop;//手势距离（会用来避免上下滑有横向滑动的情况）
    // Scroll position recorded at every intercepted event; comparing it with -refreshOffset tells
    // whether the gesture began at the resting position, which changes both the drag origin and
    // the state thresholds.
    public int touchStartScrollY = -1;//触摸时滚动的情况
	private FinishListener refreshListener;//刷新监听器
	private CancelListener loadMoreListener;//加载更多监听器
	public SizeListener scrollListener = null;//滑动监听器

	private static final int DONE = 0;
	private static final int PULLING = 1;
	private static final int RELEASE_TO_REFRESH = 2;
	private static final int RELEASE_TO_LOAD = 3;

	private LinearLayout footerLayout;//底部刷新控件
	private ProgressBar footerProgress;
	private ImageView footerArrow;
	private TextView footerStatusText;
	private TextView footerUpdateText;
	
	private LinearLayout headerLayout;//上面刷新控件
	private ImageView headerArrow;
	private ImageView headerLoadingImage;
	private AnimationDrawable loadingAnimation;
	private TextView headerStatusText;
	private TextView headerUpdateText;
	private int headerHeight;//刷新控件高度
	private int headerState = DONE;//默认状态 下拉刷新、松开刷新、正在刷新
	private int footerState = DONE;
	// Fixed at 3 (both header and footer) before init reads it, so init always builds both views
	// and sets contentIndex to 2.
	private int mode = 3;
    // Index of the content child among this layout's children: header is added at 0 and footer at
    // 1, so content is 2 in both mode.
    private int contentIndex = 1;
    // Extra distance, in pixels, that the resting scroll position sits above zero; 0 means the
    // content rests at scroll 0.
    public int refreshOffset = 0;
    // When true, touches during loading are swallowed so the user cannot drag the header or footer
    // away.
    private boolean lockWhileRefreshing = false;
    private boolean pullEnabled = true;
	private String headerPullText = "下拉刷新";
	private String headerReleaseText = "松开刷新";
	private String footerLoadText = "上拉加载更多";
	// 0 (PULL_MODE_DISABLED) while loading and not yet released since loading began; set to 1
	// after the first release during loading. It picks how a drag moves the view during loading.
	private int headerSettled = DONE;
	private int footerSettled = DONE;

	private static final int PULL_MODE_DISABLED = 0;
	private static final int PULL_MODE_HEADER = 1;
	private static final int PULL_MODE_FOOTER = 2;
	private static final int PULL_MODE_BOTH = 3;
	private static final int PULL_DIRECTION_NONE = 0;
	private static final int PULL_DIRECTION_UP = 1;
	private static final int PULL_DIRECTION_DOWN = 2;
	private SimpleDateFormat timeFormat;
	// Duration in milliseconds for every smoothScrollTo; setLongScrollDuration raises it to 500.
	public int scrollDuration = 200;

	public PullToRefreshViewForViewPaper(Context context) {
		super(context);
		// Used for the last update time shown in header and footer after each completed load.
		timeFormat = new SimpleDateFormat("HH:mm:ss");//更新时间格式
		init(context);
	}

	public PullToRefreshViewForViewPaper(Context context, AttributeSet attrs) {
		super(context, attrs);
		timeFormat = new SimpleDateFormat("HH:mm:ss");
		init(context);
	}

	/**
	 * 初始化控件
	 * @param context
	 */
	private void init(Context context) {
		scroller = new Scroller(context);
		// Minimum vertical movement in pixels before a move is treated as a pull.
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		this.context = context;

		if (mode == PULL_MODE_HEADER || mode == PULL_MODE_BOTH) {
			//上面加载
			headerLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.head_refresh, null);
			headerArrow = (ImageView) headerLayout.findViewById(R.id.pull_to_refresh_header_arrow);
			headerLoadingImage = (ImageView) headerLayout.findViewById(R.id.pull_to_refresh_header_loading);
			headerArrow.setMinimumWidth(70);
			headerArrow.setMinimumHeight(50);
			headerStatusText = (TextView) headerLayout.findViewById(R.id.pull_to_refresh_header_text);
			headerUpdateText = (TextView) headerLayout.findViewById(R.id.pull_to_refresh_header_time);
			loadingAnimation = (AnimationDrawable)headerLoadingImage.getBackground();
			headerUpdateText.setVisibility(View.VISIBLE);
			addView(headerLayout, 0, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			measureView(headerLayout);
			headerHeight = headerLayout.getMeasuredHeight();
		}
		if (mode == PULL_MODE_FOOTER || mode == PULL_MODE_BOTH) {
			//底部加载
			footerLayout = (LinearLayout) LayoutInflater.from(context)
					.inflate(R.layout.foot_refresh, null);

			footerArrow = (ImageView) footerLayout.findViewById(R.id.pull_to_load_footer_arrow);
			footerProgress= (ProgressBar) footerLayout.findViewById(R.id.progress);
			footerArrow.setMinimumWidth(70);
			footerArrow.setMinimumHeight(50);
			footerStatusText = (TextView) footerLayout.findViewById(R.id.pull_to_load_footer_text);
			footerUpdateText = (TextView) footerLayout.findViewById(R.id.pull_to_load_footer_time);
			footerUpdateText.setVisibility(View.VISIBLE);
			footerStatusText.setText(footerLoadText);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT
					,RelativeLayout.LayoutParams.WRAP_CONTENT);
			params.addRule(ALIGN_PARENT_BOTTOM);
			addView(footerLayout, params);
			measureView(footerLayout);
			// headerHeight is overwritten here with the footer's measured height, so once the
			// footer exists this single value is the pull threshold and hidden size for both ends.
			headerHeight = footerLayout.getMeasuredHeight();
            // The footer stays invisible until setOnLoadMoreListener shows it.
            footerLayout.setVisibility(View.INVISIBLE);
		}

		// Arrow flip used when a footer pull passes the threshold; setFillAfter keeps the arrow
		// rotated until clearAnimation.
		flipUpAnimation = new RotateAnimation(0, -180,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		flipUpAnimation.setInterpolator(new LinearInterpolator());
		flipUpAnimation.setDuration(250);
		flipUpAnimation.setFillAfter(true);

		flipDownAnimation = new RotateAnimation(-180, 0,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		flipDownAnimation.setInterpolator(new LinearInterpolator());
		flipDownAnimation.setDuration(200);
		flipDownAnimation.setFillAfter(true);
		
		// Negative top padding pushes the header, plus refreshOffset, above the visible area, and
		// negative bottom padding hides the footer below it. Example: headerHeight 120 and
		// refreshOffset 0 in both mode give padding top -120 and bottom -120.
		switch (mode) {
		case PULL_MODE_BOTH:
            contentIndex = 2;
			setPadding(0, -(headerHeight + refreshOffset), 0, -headerHeight);
			break;
		case PULL_MODE_FOOTER:
            contentIndex = 1;
			setPadding(0, 0, 0, -headerHeight);
			break;
		default:
            contentIndex = 1;
			setPadding(0, -(headerHeight + refreshOffset), 0, 0);
			break;
		}
        
	}

	/**
	 * 添加测量通知
	 * @param child
	 */
	private static void measureView(View child) {
		// Inflated views without a parent have no layout params, so a fill-width, wrap-height
		// default is used for measuring.
		ViewGroup.LayoutParams p = child.getLayoutParams();
		if (p == null) {
			p = new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		}

		int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
		int lpHeight = p.height;
		int childHeightSpec;
		// A fixed height is measured exactly; otherwise UNSPECIFIED lets the view report its
		// natural height.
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
	 * 平滑滑到指定位置
	 * @param destY	结果的Y轴数值
	 */
	private void smoothScrollTo(int destY) {
		// 滑动时间
		int scrollDuration = this.scrollDuration;
		// Scroller takes a delta, not a target. Example: scrollY -150 and destY -50 give a delta
		// of 100, and computeScroll then steps scrollY from -150 to -50.
		int scrollAmount = -(getScrollY() - destY);
		scroller.startScroll(0, getScrollY(), 0, scrollAmount, scrollDuration);
		// invalidate makes the next draw call computeScroll, which starts stepping the animation.
		invalidate();
	}


    /**
     * 显示刷新头松开
     */
    private void showHeaderReleaseHint() {
        headerArrow.setVisibility(View.VISIBLE);
        headerLoadingImage.setVisibility(View.GONE);
        headerStatusText.setVisibility(View.VISIBLE);
        headerStatusText.setText(headerReleaseText);
    }

    /**
     * 显示刷新头下拉
     */
    private void showHeaderPullHint() {
            headerLoadingImage.setVisibility(View.GONE);
            headerStatusText.setVisibility(View.VISIBLE);
            headerArrow.setVisibility(View.VISIBLE);
            headerStatusText.setText(headerPullText);
    }

	/**
	 * 判断是否可以刷新
	 * @return
     */
	private boolean isPullable() {
		// Any mode other than the three pull modes (including PULL_MODE_DISABLED) returns false,
		// so no pull is ever claimed.
		boolean ret = false;
        switch (mode) {
            case PULL_MODE_BOTH:
                if (isFooterAtBottom() || isHeaderAtTop()) {
                    ret = true;
                }
                break;
            case PULL_MODE_FOOTER:
                ret = isFooterAtBottom();
                break;
            case PULL_MODE_HEADER:
                ret = isHeaderAtTop();
                break;
            default:
                break;
        }
        return ret;
	}

	/**
	 * 刷新头是置于顶部
	 * @return
     */
	private boolean isHeaderAtTop() {
        boolean ret = false;
        System.currentTimeMillis();
        // Path to the inner page: content child, then its first child that is a ScrollLayout, then
        // that ScrollLayout's current screen, then its first child as a container, then the first
        // VISIBLE child of the container.
        if (getChildCount() > 1) {
            View childView = getChildAt(contentIndex);
            if (childView instanceof ViewGroup) {
                for (int j = 0; j < ((ViewGroup) childView).getChildCount(); j++) {
                    View childViewj = ((ViewGroup) childView).getChildAt(j);
                    if (childViewj instanceof ScrollLayout) {
                        ViewGroup parentView = (ViewGroup) ((ScrollLayout) childViewj)
                                .getChildAt(((ScrollLayout) childViewj)
                                        .getCurrentScreen()); // 得到listview的centerview.
                        if (parentView==null){
                            continue;
                        }
                        // A screen with no children counts as already at the top.
                        if (parentView.getChildCount() == 0) {
                            return true;
                        }
                        ViewGroup containerView = (ViewGroup) parentView
                                .getChildAt(0); // 得到容器.
                        View childAt = null;
                        //找到自定义的控件,要取出目前显示的控件
                        for (int i = 0; i < containerView.getChildCount(); i++) {
                            if (containerView.getChildAt(i).getVisibility() == View.VISIBLE) {
                                childAt = containerView.getChildAt(i);
                                break;
                            }
                        }
                        if (childAt instanceof ScrollView) {
                            // 处理ScrollView
                            ret = ((ScrollView) childAt).getScrollY() == 0;
                        } else if (childAt instanceof ListView) {
                            // 处理ListView
                            ListView child = (ListView) childAt;
                            // 如果ListView顶边在展示范围内或者小于3个像素内的话认为滑到顶部了.
                            int top = 0;
                            // With an empty ListView getChildAt(0) is null; the exception is
                            // swallowed and top stays 0.
                            try {
                                top = child.getChildAt(0).getTop();

                            } catch (Exception e) {
                            }
                            // A tolerance of 3 pixels around the list's top padding counts as the
                            // top, but only when the first visible row is adapter position 0.
                            // Example: padding 0, top -2 and first position 0 give true.
                            if (Math.abs(top
                                    - child.getListPaddingTop()) < 3) {
                                // 还需要判断listview的第一行第一列是第一个一哈
                                if (child.getFirstVisiblePosition() == 0)
                                    ret = true;
                            }
                        } else {
                            // 如果不是ScrollView或者ListView的话，则认为滑到顶部
                            ret = true;
                        }
                        // Only the first ScrollLayout found is checked; the method returns as soon
                        // as it has been examined.
                        return ret;
                    }
                }
            }
        }
        return ret;
    }

	/**
	 * 刷新底部是否在最底部
	 * @return
     */
	private boolean isFooterAtBottom() {
        boolean ret = false;

        // A touch that began at the resting position -refreshOffset counts as at the bottom
        // without checking the page, so the offset gap can be closed by pulling up.
        if ((refreshOffset != 0 && touchStartScrollY == -refreshOffset)) {
            return true;
        }
        if (getChildCount() > 1) {
            View childView = getChildAt(contentIndex);
            if (childView instanceof ViewGroup) {
                for (int j = 0; j < ((ViewGroup) childView).getChildCount(); j++) {
                    View childViewj = ((ViewGroup) childView).getChildAt(j);
                    if (childViewj instanceof ScrollLayout) {
                        ViewGroup parentView = (ViewGroup) ((ScrollLayout) childViewj)
                                .getChildAt(((ScrollLayout) childViewj)
                                        .getCurrentScreen()); // 得到listview的centerview.
                        if (parentView==null){
                            continue;
                        }
                        if (parentView.getChildCount() == 0) {
                            return true;
                        }
                        ViewGroup containerView = (ViewGroup) parentView
                                .getChildAt(0);// 得到容器.
                        View childAt = null;
                        //找到自定义的控件,要取出目前显示的控件
                        for (int i = 0; i < containerView.getChildCount(); i++) {
                            if (containerView.getChildAt(i).getVisibility() == View.VISIBLE) {
                                childAt = containerView.getChildAt(i);
                                break;
                            }
                        }

                        // At the bottom when visible height plus scroll offset reaches the content
                        // height. Example: height 800, content 1200, scrollY 400 gives 0 >= 0, so
                        // true.
                        if (childAt instanceof ScrollView) {
                            ret = ((ScrollView) childAt).getScrollY()
                                    + ((ScrollView) childAt).getHeight()
                                    - ((ScrollView) childAt).getChildAt(0)
                                    .getHeight() >= 0;
                            return ret;
                        } else if (childAt instanceof ListView) {
                            // 计算ListView是否滑到底部
                            ListView child = (ListView) childAt;
                            // A list with no visible rows counts as at the bottom.
                            int count = child.getChildCount();
                            if (count == 0) {
                                ret = true;
                            } else {
                                final int childIndex = count - 1;
                                final int childBottom = child.getChildAt(childIndex)
                                        .getBottom();
                                final int childPadding = child.getBottom();
                                final int lastVisible = child
                                        .getLastVisiblePosition();
                                final int adaptCount = child.getCount() - 1;
                                // Needs both the last attached row's bottom not past the list's
                                // getBottom() and the last visible position equal to the last
                                // adapter position.
                                ret = childBottom - childPadding <= 0
                                        && lastVisible == adaptCount ? true
                                        : false;
                            }
                            return ret;
                        } else {
                            // 如果不是ScrollView或者ListView的话，则认为滑到底部
                            ret = true;
                            return ret;
                        }
                    }
                }
            }
        }
        return ret;
    }

	/**
	 * 刷新主体是否正在刷新
	 * @return
     */
	private boolean isHeaderLoading() {
		// Loading begins when onTouchEvent sets RELEASE_TO_REFRESH and ends when
		// onHeaderRefreshComplete sets DONE.
		return headerState == RELEASE_TO_REFRESH || headerState == RELEASE_TO_LOAD;
	}

	/**
	 * 刷新底部是否正在刷新
	 * @return
     */
	private boolean isFooterLoading() {
		return footerState == RELEASE_TO_REFRESH || footerState == RELEASE_TO_LOAD;
	}

	/**
	 * 刷新主体的视图状态
	 */
	public final void onHeaderRefreshComplete() {
		headerState = DONE;
		isPulling = false;

		if (null != headerLayout) {
			headerLoadingImage.setVisibility(View.GONE);
			headerArrow.setVisibility(View.VISIBLE);
			loadingAnimation.stop();
			headerStatusText.setText(headerPullText);
		}
		// Animates back to the resting position -refreshOffset; if scrollY is already exactly 0
		// nothing is animated.
		if (getScrollY() != 0) {
			smoothScrollTo(-refreshOffset);
		}
		
		// Puts the settled flag back to its state before loading began, ready for the next load.
		headerSettled = PULL_MODE_DISABLED;
		headerUpdateText.setText("上次更新:" + timeFormat.format(new Date()));
	}

	/**
	 * 刷新视图
	 * @param offset 偏移量
     */
	public final void setHeaderOffset(int offset) {
		// Stored before the padding and scroll are set so every later return to rest uses the new
		// offset.
		refreshOffset = offset;
		
		switch (mode) {
			case PULL_MODE_BOTH:
				setPadding(0, -(headerHeight + offset), 0, -headerHeight);
				break;
			case PULL_MODE_FOOTER:
				setPadding(0, 0, 0, -headerHeight);
				break;
			default:
				setPadding(0, -(headerHeight + offset), 0, 0);
				break;
		}
		
		// Jumps without animation to the new resting position.
		scrollTo(0, -offset);
	}
	
	/**
	 * 上拉加载更多
	 * @param loadMoreListener 上拉加载更多监听器
     */
	public final void setOnLoadMoreListener(CancelListener loadMoreListener) {
		this.loadMoreListener = loadMoreListener;
		// The footer shows only once a load-more listener is set, because init leaves it
		// INVISIBLE.
		footerLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * 下拉刷新
	 * @param refreshListener 下拉刷新监听器
     */
	public final void setOnRefreshListener(FinishListener refreshListener) {
		this.refreshListener = refreshListener;
	}

	/**
	 * 滑动监听器
	 * @param scrollListener 滑动监听器
     */
	public final void setOnScrollListener(SizeListener scrollListener){
		this.scrollListener = scrollListener;
	}

	/**
	 * 刷新底部状态
	 */
	public final void onFooterLoadComplete() {
		// Only a load in progress is reset and scrolled back to 0; the update time below is
		// written every time.
		if (footerState != DONE) {
			footerState = DONE;
			isPulling = false;

			if (null != footerLayout) {
				footerProgress.setVisibility(View.GONE);
				footerArrow.setVisibility(View.VISIBLE);
				footerArrow.clearAnimation();
				footerStatusText.setText(footerLoadText);
			}
			smoothScrollTo(0);
		}
		footerSettled = PULL_MODE_DISABLED;
		footerUpdateText.setText("上次更新:" + timeFormat.format(new Date()));
	}

	
	public final void scrollBackToTop(){
       smoothScrollTo(-refreshOffset);
     }
	
	@Override
	public void computeScroll() {
		// Called during drawing; while the Scroller still runs, each call applies the next
		// position and asks for another frame until the animation ends.
		if (scroller.computeScrollOffset()) {
			scrollTo(0, scroller.getCurrY());
			postInvalidate();
		}
	}
	
	 public final void scrollInnerToTop(){
			// Jumps the outer layout to its resting position, then resets the inner page found by
			// the same path isHeaderAtTop uses.
			scrollTo(0, -refreshOffset);
		 if (getChildCount() > 1) {
			 View childView = getChildAt(contentIndex);
			 if (childView instanceof ViewGroup) {
				 for (int j = 0; j < ((ViewGroup) childView).getChildCount(); j++) {
					 View childViewj = ((ViewGroup) childView).getChildAt(j);
					 if (childViewj instanceof ScrollLayout) {
						 ViewGroup parentView = (ViewGroup) ((ScrollLayout) childViewj)
								 .getChildAt(((ScrollLayout) childViewj)
										 .getCurrentScreen()); // 得到listview的centerview.
						 if(parentView == null){
							 continue;
						 }
						 if (parentView.getChildCount() == 0) {
							 return;
						 }
						 ViewGroup containerView = (ViewGroup) parentView
								 .getChildAt(0); // 得到容器.
						 View childAt = null;
						 //找到自定义的控件,要取出目前显示的控件
						 for (int i = 0; i < containerView.getChildCount(); i++) {
							 if (containerView.getChildAt(i).getVisibility() == View.VISIBLE) {
								 childAt = containerView.getChildAt(i);
								 break;
							 }
						 }

						 // A ScrollView is jumped to offset 0; a ListView with rows is moved to
						 // adapter position 0.
						 if (childAt instanceof ScrollView) {
							 ((ScrollView) childAt).scrollTo(0, 0);
						 } else if (childAt instanceof ListView) {
							 // ListView滚回顶部
							 ListView child = (ListView) childAt;
							 int count = child.getChildCount();
							 if (count == 0) {
								 return;
							 } else {
							     try{
                                     child.setSelection(0);
                                 }catch (Exception e){
                                     e.printStackTrace();
                                 }

							 }
						 } else {
                             return;
						 }
					 }
				 }
			 }
		 }
    }

	public final void setLongScrollDuration(){
		scrollDuration=500;
	}
	
	/**
	 * 手指触摸是否下滑
	 */
	@Override
	public final boolean onInterceptTouchEvent(MotionEvent ev)
	{
        if (!pullEnabled){
            return false;
        }
        // Recorded before any early return so onTouchEvent can tell whether the gesture began at
        // rest.
        touchStartScrollY = getScrollY();
		// With the lock on, every event during loading is intercepted so the children get no
		// touches.
		if ((isFooterLoading() || isHeaderLoading()) && lockWhileRefreshing){
			return true;
		}
		int action = ev.getAction();
		// A lifted or cancelled gesture ends any pull and lets the children handle the event.
		if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
			isPulling = false;
			return false;
		}
		// 已经在拖动时直接拦截
		if (action != MotionEvent.ACTION_DOWN && isPulling) {
			return true;
		}
		switch (action) {
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// 恢复原位
			if (getChildCount() > 1) {
                View childView = getChildAt(contentIndex);
				if (childView instanceof ViewGroup) {
					for (int j = 0; j < ((ViewGroup) childView).getChildCount(); j++) {
						View childViewj = ((ViewGroup) childView).getChildAt(j);
						if (childViewj instanceof ScrollLayout) {
							((ScrollLayout) childViewj).snapToDestination();
							break;
						}
					}
				}
			}
			break;

		case MotionEvent.ACTION_DOWN:
			// The down position is only recorded when the page is at an edge, so a later move
			// measures from there.
			if (isPullable()) {
				lastY = downY = ev.getY();
				downX = ev.getX();
				isPulling = false;
			}
			break;

		case MotionEvent.ACTION_MOVE:
			if (isPullable()) {
				float curY = ev.getY();
				float diffY = curY - lastY;//我们判断的标准
				float dy = Math.abs(diffY);//上下滑动的绝对为正数取出来
				float dx = Math.abs(ev.getX() - downX);
				// The move must go past touchSlop and be more vertical than horizontal; horizontal
				// swipes stay with the children.
				if (dy > touchSlop && dy > dx) {//用户是要上下滑动，不是横向滑动
					// A downward move (diffY positive) with the page at its top claims a header
					// pull.
					if ((mode == PULL_MODE_HEADER || mode == PULL_MODE_BOTH)
							&& diffY >= 0.0001f && isHeaderAtTop()) {
						lastY = curY;
						isPulling = true;
						pullDirection = PULL_DIRECTION_UP;
					} else if ((mode == PULL_MODE_FOOTER || mode == PULL_MODE_BOTH)
							&& diffY <= 0.0001f && isFooterAtBottom()) {
						lastY = curY;
						isPulling = true;
						pullDirection = PULL_DIRECTION_DOWN;
					}else if((isHeaderLoading() && getScrollY() < 0)||(isFooterLoading() && getScrollY() > 0)){
                        lastY = curY;
                        isPulling = true;
                        pullDirection = PULL_DIRECTION_NONE;
                    }
				}
			}
			break;
		}
		return isPulling;
	}

	/**
	 * 手指提起是否上滑
	 */
	@Override
	public final boolean onTouchEvent(MotionEvent event) {

        if (!pullEnabled){
            return false;
        }

		// Only header loading is locked here.
		if (isHeaderLoading() && lockWhileRefreshing) {
			return true;
		}

		// A down event touching a screen edge is not handled.
		if (event.getAction() == MotionEvent.ACTION_DOWN
				&& event.getEdgeFlags() != 0) {
			return false;
		}

		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// On lift or cancel the ScrollLayout is told to settle its screens before the pull is
			// resolved.
			if (getChildCount() > 1) {
                View childView = getChildAt(contentIndex);
				if (childView instanceof ViewGroup) {
					for (int j = 0; j < ((ViewGroup) childView).getChildCount(); j++) {
						View childViewj = ((ViewGroup) childView).getChildAt(j);
						if (childViewj instanceof ScrollLayout) {
							((ScrollLayout) childViewj).snapToDestination();
							break;
						}
					}
				}
			}
			if (isPulling) {
				isPulling = false;
				// The first release during loading marks it settled, so later drags use the plain
				// drag logic.
				if (isHeaderLoading() && headerSettled == PULL_MODE_DISABLED) {
					headerSettled = PULL_MODE_HEADER;
				}
				if (isFooterLoading() && footerSettled == PULL_MODE_DISABLED) {
					footerSettled = PULL_MODE_HEADER;
				}
				switch (pullDirection) {
				case PULL_DIRECTION_NONE:
					// A drag claimed during loading always snaps back to the resting position.
					smoothScrollTo(-refreshOffset);
					break;
				case PULL_DIRECTION_UP: {
					// The refresh only starts if the drag reached the release threshold (PULLING)
					// and a listener is set; otherwise the header animates back.
					if (headerState == PULLING && null != refreshListener) {
						headerState = RELEASE_TO_REFRESH;
						headerSettled = PULL_MODE_DISABLED;
						
						if (null != headerLayout) {
							headerLoadingImage.setVisibility(View.VISIBLE);
							loadingAnimation.start();
							headerArrow.setVisibility(View.GONE);
							headerStatusText.setText("好运加载中....");
						}
						
						// Keeps the whole header visible above the resting position while the
						// listener runs.
						smoothScrollTo(-headerHeight - refreshOffset);
						refreshListener.onFinish();
					} else {
						smoothScrollTo(-refreshOffset);
					}
					break;
				}
				case PULL_DIRECTION_DOWN:
					if (footerState == PULLING && null != loadMoreListener) {
						footerState = RELEASE_TO_REFRESH;
						footerSettled = PULL_MODE_DISABLED;
						if (null != footerLayout) {
							footerProgress.setVisibility(View.VISIBLE);
							footerArrow.clearAnimation();
							footerArrow.setVisibility(View.GONE);
							footerStatusText.setText("好运加载中....");
						}
						// Keeps the footer visible by scrolling down by its full height.
						smoothScrollTo(headerHeight);
						loadMoreListener.onCancel();
					} else {
						// This local downY is the lift position and hides the field; the field
						// still holds the touch-down Y.
						float downY = event.getY();//当前位置是否超过一半
						float scrollY = Math.max(this.downY - downY, 0);
						scrollY = Math.round(scrollY);
						// Chooses scroll 0 or rest by half the offset. Example: refreshOffset 100
						// and the finger moved up 60 give 50 <= 60, so it scrolls to 0; moving up
						// 40 returns to -100.
						if (refreshOffset/2 <= Math.abs(scrollY)){
							smoothScrollTo(0);
						}else{
						    smoothScrollTo(-refreshOffset);
						}
					}
					break;
				default:
					break;
				}
				return true;
			}
			break;

		case MotionEvent.ACTION_DOWN:
			// Consuming the down event is needed to receive the moves that follow.
			if (isPullable()) {
				lastY = downY = event.getY();
				return true;
			}
			break;

		case MotionEvent.ACTION_MOVE:
			if (isPulling) {
				lastY = event.getY();
				getScrollY();
				int scrollY = 0;
				switch (pullDirection) {
				case PULL_DIRECTION_UP:
					// Drag distance: negative or zero for a header pull, positive or zero for a
					// footer pull. Example: downY 200 and lastY 380 give scrollY -180.
					scrollY = Math.round(Math.min(
							downY - lastY, 0) / 1.0f);
					break;
				case PULL_DIRECTION_DOWN:
					scrollY = Math.round(Math.max(
							downY - lastY, 0) / 1.0f);
					break;
				default:
					scrollY = Math.round(downY - lastY);
					break;
				}
				// While loading and not yet settled, the drag moves from the loading position and
				// is capped at rest. Example: headerHeight 120, refreshOffset 0, scrollY -30 gives
				// scrollTo -150; scrollY 130 gives 10, so it stays at 0.
				if (isHeaderLoading() && headerSettled == PULL_MODE_DISABLED) {
					if (-headerHeight - refreshOffset + scrollY < 0) {
						scrollTo(0, -headerHeight - refreshOffset + scrollY);
					} else {
						scrollTo(0, -refreshOffset);
					}
				}else if (isFooterLoading() && footerSettled == PULL_MODE_DISABLED) {
					// Footer loading keeps the footer position headerHeight, moved by the drag and
					// never going below 0.
					if (headerHeight + scrollY > 0) {
						scrollTo(0, headerHeight + scrollY);
					} else {
						scrollTo(0, 0);
					}
				}
				else {
					if (pullDirection == PULL_DIRECTION_DOWN){
                        // A footer drag that began at rest only closes the offset gap, stopping at
                        // scroll 0; from any other start the drag distance is the scroll position.
                        if(touchStartScrollY == -refreshOffset){
                            if (getScrollY() <= 0){
                                if (-refreshOffset + scrollY < 0) {
                                    scrollTo(0, -refreshOffset + scrollY);
                                } else {
                                    scrollTo(0, 0);
                                }
                            }
                        }else{
                            scrollTo(0, scrollY);
                        }
                    }else if (pullDirection == PULL_DIRECTION_UP){
						// The header drag is only applied while the layout has not scrolled toward
						// the footer.
						if (getScrollY()<=0){
                            if (touchStartScrollY == -refreshOffset){
                                scrollTo(0, -refreshOffset + scrollY);
                            }else{
                                scrollTo(0, scrollY);
                            }
                        }
					}
				}
				
				if (scrollY != 0) {
					switch (pullDirection) {
					case PULL_DIRECTION_UP:
                        // From rest the threshold is headerHeight alone; from another start it
                        // also includes refreshOffset, because the drag then is the full scroll
                        // position. Example: headerHeight 120 and a drag of 130 from rest gives
                        // PULLING.
                        if (touchStartScrollY==-refreshOffset){
                            if (headerState == DONE
                                    && headerHeight < Math.abs(scrollY)) {
                                headerState = PULLING;
                                showHeaderReleaseHint();
                            } else if (headerState == PULLING
                                    && headerHeight >= Math.abs(scrollY)) {
                                headerState = DONE;
                                showHeaderPullHint();
                            }
                        }else{
                            if (headerState == DONE
                                    && headerHeight + refreshOffset < Math.abs(scrollY)) {
                                headerState = PULLING;
                                showHeaderReleaseHint();
                            } else if (headerState == PULLING
                                    && headerHeight + refreshOffset >= Math.abs(scrollY)) {
                                headerState = DONE;
                                showHeaderPullHint();
                            }
                        }
						
						break;
					case PULL_DIRECTION_DOWN:
                        // A footer drag that began at rest never reaches PULLING, so a release
                        // there cannot start a load.
                        if (touchStartScrollY==-refreshOffset){
                            footerState = DONE;
                            break;
                        }else if (footerState == DONE
								&& headerHeight < Math.abs(scrollY)) {
							footerState = PULLING;
							
							footerArrow.setVisibility(View.VISIBLE);
							footerProgress.setVisibility(View.GONE);
							footerStatusText.setVisibility(View.VISIBLE);
							footerUpdateText.setVisibility(View.VISIBLE);
							
							footerArrow.clearAnimation();
							footerArrow.startAnimation(flipUpAnimation);
							// The footer then shows the header's release text.
							footerStatusText.setText(headerReleaseText);
							
						} else if (footerState == PULLING
								&& headerHeight >= Math.abs(scrollY)) {
							footerState = DONE;
							
							footerProgress.setVisibility(View.GONE);
							footerStatusText.setVisibility(View.VISIBLE);
							footerUpdateText.setVisibility(View.VISIBLE);
							
							footerArrow.clearAnimation();
							footerArrow.setVisibility(View.VISIBLE);
							footerStatusText.setText(footerLoadText);
						}
						
						break;
					default:
						break;
					}
				}
				return true;
			}
			break;
		}
		return false;
	}

	/**
	 * 根据模式设置内容区域的边距
	 * @param widthMeasureSpec
	 * @param heightMeasureSpec
     */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The margins reserve headerHeight above and/or below the content. They are written before
		// the measure that places the children, so the first layout already reads them.
		switch (mode) {
		// In both mode the content is the third child, and its params must be
		// RelativeLayout.LayoutParams or the cast fails.
		case PULL_MODE_BOTH:
			((RelativeLayout.LayoutParams)getChildAt(contentIndex).getLayoutParams()).setMargins(0, headerHeight ,0, headerHeight);
			break;
		case PULL_MODE_FOOTER:
			((RelativeLayout.LayoutParams)getChildAt(contentIndex).getLayoutParams()).setMargins(0, 0 ,0, headerHeight);
			break;
		default:
			((RelativeLayout.LayoutParams)getChildAt(contentIndex).getLayoutParams()).setMargins(0, headerHeight ,0, 0);
			break;
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if(null != scrollListener){
			// Passes the new horizontal and vertical scroll position on every change, including
			// each animation step from computeScroll.
			scrollListener.onSizeChanged(l, t);
		}
	}
	
}
