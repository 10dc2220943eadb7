/*
 * Wraps one scrollable child, a ListView or ScrollView, in a RelativeLayout that adds a header
 * revealed by pulling down at the top and/or a footer revealed by pulling up at the bottom, as
 * chosen by mode 1, 2 or 3. init inflates the indicator views and hides them with negative padding
 * equal to their measured height, and onLayout gives the content matching margins.
 * onInterceptTouchEvent uses canPull, isAtTop and isAtBottom to decide whether a vertical drag is
 * a pull and records its direction. onTouchEvent then scrolls this whole view, flips the arrow
 * once the drag passes the indicator height, and on release either starts a refresh and notifies
 * the listener or springs back through smoothScrollTo and computeScroll. The caller ends a refresh
 * with onHeaderRefreshComplete or onFooterRefreshComplete, which reset the state and scroll back
 * to zero.
 */
package com.brarevio.lottery.view;

import android.content.Context;
import android.content.res.TypedArray;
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

import com.brarevio.lottery.gaopin.R;
import com.brarevio.lottery.listener.CancelListener;
import com.brarevio.lottery.listener.FinishListener;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 支持下拉刷新和上提刷新的View
 */
public class PullToRefreshViewForFeedBack extends RelativeLayout {

    private Context context;

    /**
     * Animates the scroll offset of this layout; smoothScrollTo starts it and computeScroll
     * applies its current value on each redraw.
     */
    private Scroller scroller;

    // 触发移动事件的最小距离
    private int touchSlop;

    /**
     * When false, both touch handlers return false at once, so no pull is ever detected or
     * handled.
     */
    private boolean enabled = true;

    /**
     * Y of the ACTION_DOWN that began the gesture; the pull distance in onTouchEvent is measured
     * from here, not from where the slop was first exceeded.
     */
    private float downY;

    /**
     * X of the down event, used only to check that a move is more vertical than horizontal.
     */
    private float downX;

    /**
     * Latest Y used for the slop check and the scroll distance; it is updated only once a pull is
     * recognised or while pulling.
     */
    private float lastY;

    // 正在拉动事件
    private boolean pulling = false;

    // 顶部视图
    private LinearLayout headerView;

    /**
     * Turns the arrow 180 degrees when a drag passes the indicator height; fill-after keeps it
     * turned.
     */
    private RotateAnimation flipAnimation;

    /**
     * Turns the arrow back from -180 to 0 when the drag falls below the threshold again.
     */
    private RotateAnimation reverseFlipAnimation;

    // 顶部视图的箭头
    private ImageView headerArrow;

    // 顶部视图的进度条
    private ProgressBar headerProgress;

    // 顶部文字
    private TextView headerText;

    // 顶部视图的最后更新文字
    private TextView headerTimeText;

    // 顶部视图的高度
    private int headerHeight;

    // 顶部视图状态
    private int headerState = 0;

    // 底部视图状态
    private int footerState = 0;

    // 拉动方向 0滚动正在刷新的视图 1下拉 2上拉
    private int pullDirection;

    // 顶部下拉文字
    private String pullDownLabel = "下拉刷新";

    // 释放刷新文字
    private String releaseLabel = "松开刷新";

    // 底部视图的上提文字
    private String pullUpLabel = "上拉刷新";

    /**
     * Built from the same layout resource as the header, so both share view ids and measured
     * height.
     */
    private LinearLayout footerView;

    private ImageView footerArrow;

    // 底部进度条
    private ProgressBar footerProgress;

    // 底部文字
    private TextView footerText;

    // 底部最后更新文字
    private TextView footerTimeText;

    /**
     * 1 shows only the header, 2 only the footer, 3 both; read from the first styled attribute,
     * defaulting to 1.
     */
    private int mode = 1;

    /**
     * Child index of the scrollable content: indicators are added in the constructor, before any
     * XML children, so content is at 1 in modes 1 and 2 and at 2 in mode 3.
     */
    private int contentIndex = 1;

    // 刷新锁定
    private boolean refreshLocked = false;

    /**
     * Set to 1 when a pull ends while the header is refreshing, so later drags use the plain
     * offset instead of one relative to the shown header; cleared when a refresh starts or
     * completes.
     */
    private int headerLocked = 0;

    /**
     * Same role as headerLocked, for the footer.
     */
    private int footerLocked = 0;

    // 时间格式化
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");

    // 下拉刷新事件监听器
    private FinishListener headerRefreshListener;

    // 上提刷新事件监听器
    private CancelListener footerRefreshListener;

    public PullToRefreshViewForFeedBack(Context context) {
        super(context);
        init(context, null);
    }

    public PullToRefreshViewForFeedBack(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }


    /**
     * Animates from the current scroll offset to destY over 500 ms; for example, scrollY -120 and
     * destY 0 give a delta of +120.
     */
    private void smoothScrollTo(int destY) {
        // 缓慢滚动到指定位置
        scroller.startScroll(0, getScrollY(), 0, -(getScrollY() - destY), 500);
        // Forces a redraw so computeScroll runs and steps the scroller.
        invalidate();
    }

    /**
     * Must run before any content is added, since contentIndex relies on the indicators holding
     * the lowest child indexes.
     */
    private void init(Context context, AttributeSet attrs) {
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        this.context = context;
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs,
                    R.styleable.ptr);
            // Index 0 of the styled attribute array holds the mode value.
            mode = typedArray.getInt(0, 1);
        }
        // Header for modes 1 and 3, inserted at index 0 and measured right away so its height is
        // known before the first layout.
        if (mode == 1 || mode == 3) {
            headerView = (LinearLayout) LayoutInflater.from(this.context).inflate(
                    R.layout.pull_to_refresh_head, null);
            headerArrow = (ImageView) headerView.findViewById(R.id.data_list_head_arrow);
            headerProgress = (ProgressBar) headerView.findViewById(R.id.data_list_head_progress);
            headerArrow.setMinimumWidth(70);
            headerArrow.setMinimumHeight(50);
            headerText = (TextView) headerView.findViewById(R.id.data_list_head_text);
            headerTimeText = (TextView) headerView.findViewById(R.id.data_list_head_time_text);
            headerTimeText.setVisibility(View.VISIBLE);
            addView(headerView, 0, new LinearLayout.LayoutParams(
                    LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
            // The view is not laid out yet, so it is measured by hand to get the height used for
            // padding, margins and the pull threshold.
            measureView(headerView);
            headerHeight = headerView.getMeasuredHeight();
        }
        // Footer for modes 2 and 3, pinned to the bottom edge of this layout.
        if (mode == 2 || mode == 3) {
            footerView = (LinearLayout) LayoutInflater.from(this.context).inflate(
                    R.layout.pull_to_refresh_head, null);
            footerArrow = (ImageView) footerView.findViewById(R.id.data_list_head_arrow);
            footerProgress = (ProgressBar) footerView.findViewById(R.id.data_list_head_progress);
            footerArrow.setMinimumWidth(70);
            footerArrow.setMinimumHeight(50);
            footerText = (TextView) footerView.findViewById(R.id.data_list_head_text);
            footerTimeText = (TextView) footerView.findViewById(R.id.data_list_head_time_text);
            footerTimeText.setVisibility(View.VISIBLE);
            LayoutParams layoutParams = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(ALIGN_PARENT_BOTTOM);
            addView(footerView,
                    layoutParams);

            measureView(footerView);
            // headerHeight now holds the footer's measured height, so in mode 3 one value serves
            // as the size of both indicators.
            headerHeight = footerView.getMeasuredHeight();
        }

        flipAnimation = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        flipAnimation.setInterpolator(new LinearInterpolator());
        flipAnimation.setDuration(250);
        flipAnimation.setFillAfter(true);


        reverseFlipAnimation = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        reverseFlipAnimation.setInterpolator(new LinearInterpolator());
        reverseFlipAnimation.setDuration(200);
        reverseFlipAnimation.setFillAfter(true);

        // Negative padding by the indicator height moves the indicator off screen; onLayout adds
        // matching margins to the content so the content fills the visible area.
        switch (mode) {
            case 1:
                contentIndex = 1;
                setPadding(0, -headerHeight, 0, 0);
                break;
            case 2:
                contentIndex = 1;
                setPadding(0, 0, 0, -headerHeight);
                break;
            case 3:
                contentIndex = 2;
                setPadding(0, -headerHeight, 0, -headerHeight);
                break;
            default:
                contentIndex = 1;
                setPadding(0, -headerHeight, 0, 0);
        }
    }
    
    /**
     * Measures a detached view; a fixed layout height is used exactly, otherwise the height is
     * unconstrained so the view reports its natural height. Missing params are treated as
     * fill-width, wrap-height.
     */
    private static void measureView(View child) {
        ViewGroup.LayoutParams params = child.getLayoutParams();

        if (params == null) {
            params = new ViewGroup.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        }
        int childWidthSpec = ViewGroup.getChildMeasureSpec(0,
                0, params.width);
        int lpHeight = params.height;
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

    // 是否可以下拉刷新
    private boolean canPull() {
        // The mode picks which edge counts; any other mode value gives false, so no pull can
        // start.
        boolean result = false;
        switch (mode) {
            case 1:
                result = isAtTop();
                break;
            case 2:
                result = isAtBottom();
                break;
            case 3:
                result = isAtTop() || isAtBottom();
                break;
            default:
        }
        return result;
    }

    /**
     * True only when content exists beyond the indicator and the content is scrolled to its start;
     * other view types are never at top.
     */
    private boolean isAtTop() {
        boolean result = false;
        if (getChildCount() > 1) {
            View contentView = getChildAt(contentIndex);
            if (contentView instanceof ListView) {
                int offset = 0;
                // On an empty list getChildAt(0) is null and the exception is swallowed, leaving
                // offset 0; the list then counts as at top if its top padding is under 3 px. A
                // first item within 3 px of the padding also counts.
                try {
                    offset = ((ListView) contentView).getChildAt(0).getTop();

                } catch (Exception e) {

                }
                // 允许少量误差
                if (Math.abs(offset - ((ListView) contentView).getListPaddingTop()) < 3 && ((ListView) contentView).getFirstVisiblePosition() == 0) {
                    result = true;
                }
            } else if (contentView instanceof ScrollView) {
                if (((ScrollView) contentView).getScrollY() == 0) {
                    result = true;
                } else {
                    result = false;
                }
            }
        }
        return result;
    }

    /**
     * True when the content shows its end: a list with no child views, a list whose last child
     * ends at or above its bottom while showing the last item, or a ScrollView scrolled to its
     * inner child's height.
     */
    private boolean isAtBottom() {
        if (getChildCount() > 1) {
            View contentView = getChildAt(contentIndex);
            if (contentView instanceof ListView) {
                int lastChildBottom;
                int childCount = ((ListView) contentView).getChildCount();
                if (childCount == 0) {
                    return true;
                } else {
                    lastChildBottom = ((ListView) contentView).getChildAt(
                            childCount - 1).getBottom();
                    int bottom = ((ListView) contentView).getBottom();
                    int id = ((ListView) contentView).getLastVisiblePosition();
                    int count = ((ListView) contentView).getCount();
                    // Both tests must pass; a last child reaching the bottom is not enough unless
                    // it is also the last item in the adapter.
                    if (lastChildBottom - bottom <= 0 && id == count - 1) {
                        return true;
                    }
                }
            } else if (contentView instanceof ScrollView) {
                int sY = ((ScrollView) contentView).getScrollY();
                // For example, a 600 px ScrollView with a 1000 px child is at bottom once scrollY
                // reaches 400.
                if (((ScrollView) contentView).getHeight() + sY - ((ScrollView) contentView).getChildAt(0).getHeight() >= 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * States 2 and 3 count as refreshing; 0 is idle and 1 means dragged past the threshold but not
     * released.
     */
    private boolean isHeaderRefreshing() {
        if (headerState == 2 || headerState == 3) {
            return true;
        }
        return false;
    }

    private boolean isFooterRefreshing() {
        if (footerState == 2 || footerState == 3) {
            return true;
        }
        return false;
    }

    /**
     * 下拉刷新完成
     */
    public final void onHeaderRefreshComplete() {
        // Resets the header to idle, restores the arrow and label, and scrolls back to hide it;
        // the caller calls this once its refresh work is done.
        headerState = 0;
        pulling = false;
        if (headerView != null) {
            headerProgress.setVisibility(View.GONE);
            headerArrow.setVisibility(View.VISIBLE);
            headerArrow.clearAnimation();
            headerText.setText(pullDownLabel);
        }
        // Scrolls to 0, which hides the header again because of the negative padding.
        smoothScrollTo(0);
        // Clearing the lock lets the next refresh use the offset relative to the shown header
        // again.
        headerLocked = 0;
        
        headerTimeText.setText("上次更新:" + timeFormat.format(new Date()));
    }

    /**
     * 设置上提刷新事件监听器
     */
    public final void setOnFooterRefreshListener(CancelListener listener) {
        footerRefreshListener = listener;
    }

    /**
     * 设置下拉刷新事件监听器
     */
    public final void setOnHeaderRefreshListener(FinishListener listener) {
        headerRefreshListener = listener;
    }

    /**
     * 上提刷新完成
     */
    public final void onFooterRefreshComplete() {
        // Footer counterpart of onHeaderRefreshComplete: back to idle, footer hidden by scrolling
        // to 0, time label updated.
        footerState = 0;
        pulling = false;
        if (footerView != null) {
            footerProgress.setVisibility(View.GONE);
            footerArrow.setVisibility(View.VISIBLE);
            footerArrow.clearAnimation();
            footerText.setText(pullUpLabel);
        }
        smoothScrollTo(0);
        footerLocked = 0;
        
         footerTimeText.setText("上次更新:" + timeFormat.format(new Date()));
    }

    @Override
    public void computeScroll() {
        // Called on redraws; each step moves to the scroller's current Y and asks for another
        // redraw until the animation ends.
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
            postInvalidate();
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        // 如果刷新被禁用
        if (!enabled) {
            return false;
        }
        // While a refresh is running and refreshLocked is set, every event is taken from the
        // child, so the content cannot be scrolled.
        if ((isFooterRefreshing() || isHeaderRefreshing()) && refreshLocked) {
            return true;
        }
        // 已在拉动时直接拦截
        if (pulling && event.getAction() != MotionEvent.ACTION_DOWN
                && event.getAction() != MotionEvent.ACTION_UP
                && event.getAction() != MotionEvent.ACTION_CANCEL) {
            return true;
        }
        // Down, up and cancel fall through to here even while pulling, so a new gesture or its end
        // always resets or records state.
        switch (event.getAction()) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                pulling = false;
                break;
            case MotionEvent.ACTION_DOWN:
                if (canPull()) {
                    // Start coordinates are recorded only when the content sits at an edge that
                    // can be pulled.
                    lastY = downY = event.getY();
                    downX = event.getX();
                    pulling = false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (canPull()) {
                    float y = event.getY();
                    // The vertical change is measured from lastY, while the horizontal change is
                    // measured from the down point.
                    float diff = y - lastY;
                    float absDiff = Math.abs(diff);

                    float xDiff = event.getX() - downX;
                    xDiff = Math.abs(xDiff);

                    // A pull starts only after the vertical move exceeds the system touch slop and
                    // is larger than the horizontal move; otherwise the child keeps the events.
                    if (absDiff > touchSlop && absDiff > xDiff) {
                        // 在顶部向下拉为下拉, 在底部向上拉为上拉
                        if ((mode == 1 || mode == 3) && diff >= 0.0001f && isAtTop()) {
                            // Downward drag at the top is a header pull, direction 1.
                            lastY = y;
                            pulling = true;
                            pullDirection = 1;
                        } else if ((mode == 2 || mode == 3) && diff <= 0.0001f && isAtBottom()) {
                            // Upward drag at the bottom is a footer pull, direction 2.
                            lastY = y;
                            pulling = true;
                            pullDirection = 2;
                        } else if ((isHeaderRefreshing() && getScrollY() < 0) || (isFooterRefreshing() && getScrollY() > 0)) {
                            // Direction 0: the drag moves an indicator that is already shown and
                            // refreshing, without a new refresh.
                            lastY = y;
                            pulling = true;
                            pullDirection = 0;
                        }
                    }
                }
                break;
            default:
                break;
        }
        // Returning true steals the gesture, so the following moves go to onTouchEvent.
        return pulling;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Sets the content margins equal to the indicator height on each edge that has an
        // indicator, matching the negative padding set in init.
        super.onLayout(changed, l, t, r, b);
        switch (mode) {
            case 1:
                ((LayoutParams) getChildAt(contentIndex).getLayoutParams()).setMargins(0, headerHeight, 0, 0);
                break;
            case 2:
                ((LayoutParams) getChildAt(contentIndex).getLayoutParams()).setMargins(0, 0, 0, headerHeight);
                break;
            case 3:
                ((LayoutParams) getChildAt(contentIndex).getLayoutParams()).setMargins(0, headerHeight, 0, headerHeight);
                break;
            default:
                ((LayoutParams) getChildAt(contentIndex).getLayoutParams()).setMargins(0, headerHeight, 0, 0);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // 如果刷新被禁用
        if (!enabled) {
            return false;
        }

        // Unlike the intercept path, only a header refresh blocks touches here.
        if (isHeaderRefreshing() && refreshLocked) {
            return true;
        }


        // 在边缘返回
        if (event.getAction() == MotionEvent.ACTION_DOWN
                && event.getEdgeFlags() != 0) {
            // A down event flagged as touching a screen edge is not handled.
            return false;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (pulling) {
                    pulling = false;
                    // Releasing during a refresh locks the indicator, so later drags in the same
                    // refresh are not offset by the indicator height.
                    if (isHeaderRefreshing() && headerLocked == 0) {
                        headerLocked = 1;
                    }
                    if (isFooterRefreshing() && footerLocked == 0) {
                        footerLocked = 1;
                    }
                    // Decides the spring-back target by direction: 0 always returns to 0; 1 and 2
                    // start a refresh only when the drag passed the threshold and a listener is
                    // set.
                    switch (pullDirection) {
                        case 0:
                            smoothScrollTo(0);
                            break;

                        case 1:
                            // 下拉刷新
                            if (headerState == 1 && headerRefreshListener != null) {
                                // Shows the progress bar and parks the scroll at -headerHeight so
                                // the header stays visible while loading.
                                headerState = 2;
                                headerLocked = 0;
                                if (headerView != null) {
                                    headerProgress.setVisibility(View.VISIBLE);
                                    headerArrow.clearAnimation();
                                    headerArrow.setVisibility(View.GONE);
                                    headerText.setText("好运加载中....");
                                }
                                smoothScrollTo(-headerHeight);
                                // Notifies the header listener through onFinish; the refresh lasts
                                // until onHeaderRefreshComplete is called.
                                headerRefreshListener.onFinish();
                            } else {
                                smoothScrollTo(0);
                            }
                            break;

                        case 2:
                            // 上提刷新
                            if (footerState == 1 && footerRefreshListener != null) {
                                // Mirrors the header case: scrolls to +headerHeight to keep the
                                // footer visible, then notifies the footer listener through
                                // onCancel.
                                footerState = 2;
                                footerLocked = 0;
                                if (footerView != null) {
                                    footerProgress.setVisibility(View.VISIBLE);
                                    footerArrow.clearAnimation();
                                    footerArrow.setVisibility(View.GONE);
                                    footerText.setText("好运加载中....");
                                }
                                smoothScrollTo(headerHeight);
                                footerRefreshListener.onCancel();
                            } else {
                                smoothScrollTo(0);
                            }
                            break;
                        default:
                    }
                    return true;
                }
                break;

            case MotionEvent.ACTION_DOWN:
                // Claiming the down event here makes the later moves and the release come to this
                // method.
                if (canPull()) {
                    lastY = downY = event.getY();
                    return true;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (pulling) {
                    lastY = event.getY();
                    int oldScrollY = getScrollY();
                    //滚动值
                    int scrollY = Math.round(downY - lastY);
                    switch (pullDirection) {
                        // Pulls are halved and clamped to their own direction; for example, down
                        // at 100 and move to 300 gives min(-200, 0) / 2 = -100, so the header
                        // shows 100 px.
                        case 1:
                            // 只允许向下滚动, 距离减半
                            scrollY = Math.round(Math.min(downY - lastY, 0.0f) / 2.0f);
                            break;
                        case 2:
                            // 只允许向上滚动, 距离减半
                            scrollY = Math.round(Math.max(downY - lastY, 0.0f) / 2.0f);
                            break;
                        default:
                            break;
                    }
                    // During an unlocked header refresh the offset is relative to the shown header
                    // and never goes past 0; with headerHeight 80, a 50 px upward drag gives -30,
                    // and 100 px gives 0.
                    if (isHeaderRefreshing() && headerLocked == 0) {
                        if (-headerHeight + scrollY < 0) {
                            scrollTo(0, -headerHeight + scrollY);
                        } else {
                            scrollTo(0, 0);
                        }
                    } else if (isFooterRefreshing() && footerLocked == 0) {
                        // Footer counterpart: the offset starts at +headerHeight and is kept from
                        // going below 0.
                        if (headerHeight + scrollY > 0) {
                            scrollTo(0, headerHeight + scrollY);
                        } else {
                            scrollTo(0, 0);
                        }
                    } else {
                        // Otherwise the view scrolls by the pull distance alone.
                        scrollTo(0, scrollY);
                    }

                    // Updates the labels only when a crossing of the threshold changes the state,
                    // so the animation starts once per crossing.
                    if (scrollY != 0) {
                        // 调整箭头图标
                        switch (pullDirection) {
                            case 1:
                                // 下拉刷新
                                if (headerState == 0 && headerHeight < Math.abs(scrollY)) {
                                    // With headerHeight 80, a halved pull of 100 px exceeds it, so
                                    // the header switches to the release state and the arrow
                                    // flips.
                                    headerState = 1;

                                    headerArrow.setVisibility(View.VISIBLE);
                                    headerProgress.setVisibility(View.GONE);
                                    headerText.setVisibility(View.VISIBLE);

                                    headerText.setText(releaseLabel);
                                    headerArrow.clearAnimation();
                                    headerArrow.startAnimation(flipAnimation);
                                } else if (headerState == 1 && headerHeight >= Math.abs(scrollY)) {
                                    // Dropping back to the threshold or below returns to the pull
                                    // state; the arrow keeps its flipped look here because no
                                    // animation is started.
                                    headerState = 0;

                                    headerProgress.setVisibility(View.GONE);
                                    headerText.setVisibility(View.VISIBLE);
                                    headerArrow.setVisibility(View.VISIBLE);

                                    headerText.setText(pullDownLabel);
                                }
                                break;

                            case 2:
                                // 上提刷新
                                if (footerState == 0 && headerHeight < Math.abs(scrollY)) {
                                    // Same threshold rule as the header, using the shared
                                    // headerHeight for the footer.
                                    footerState = 1;

                                    footerArrow.setVisibility(View.VISIBLE);
                                    footerProgress.setVisibility(View.GONE);
                                    footerText.setVisibility(View.VISIBLE);
                                    footerTimeText.setVisibility(View.VISIBLE);
                                    footerArrow.clearAnimation();
                                    footerArrow.startAnimation(flipAnimation);
                                    footerText.setText(releaseLabel);
                                } else if (footerState == 1 && headerHeight >= Math.abs(scrollY)) {
                                    footerState = 0;

                                    footerProgress.setVisibility(View.GONE);
                                    footerText.setVisibility(View.VISIBLE);
                                    footerTimeText.setVisibility(View.VISIBLE);
                                    footerArrow.clearAnimation();
                                    footerArrow.setVisibility(View.VISIBLE);
                                    footerArrow.clearAnimation();
                                    // The footer arrow turns back with the reverse animation when
                                    // the drag drops below the threshold.
                                    footerArrow.startAnimation(reverseFlipAnimation);

                                    footerText.setText(pullUpLabel);
                                }
                                break;
                            default:
                                break;
                        }
                    }
                    // Every move during a pull is consumed so the child never scrolls at the same
                    // time.
                    return true;
                }
                break;
            default:
                break;
        }
        // Events that are not part of a pull are left unhandled.
        return false;

    }

}
