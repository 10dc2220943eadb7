/*
 * A RelativeLayout that puts an inflated header above and an empty footer below a ListView or
 * ScrollView content child, hides them with negative padding, and lets the user drag past the top
 * to refresh or past the bottom to load more. onInterceptTouchEvent uses the touch slop and
 * isReadyToPull/isAtTop/isAtBottom to decide when a vertical drag is taken from the child.
 * onTouchEvent then scrolls the whole layout by half the finger travel and moves
 * headerState/footerState between pull, release and refreshing. On release past headerHeight it
 * calls the listener and holds the header or footer open. The caller must then call
 * onHeaderRefreshComplete, which eases the header back through the shared Scroller.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Scroller;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.listener.CancelListener;
import com.brarevio.lottery.listener.FinishListener;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Children are ordered header, footer (in PULL_BOTH), then the content view, whose index is kept
 * in contentIndex.
 */
public class PullToRefreshView extends RelativeLayout {
	// 下拉刷新事件监听类对象
	private FinishListener refreshListener;

	// 上拉加载更多事件监听类对象
	private CancelListener loadMoreListener;

	/** 下拉刷新 */
	private static final int PULL_FROM_START = 1;
	/** 上拉刷新 */
	private static final int PULL_FROM_END = 2;
	/** 即可下拉刷新又可上拉加载更多 */
	private static final int PULL_BOTH = 3;
	// 默认是下拉刷新和上拉加载更多都可用的模式
	private int pullMode = PULL_BOTH;
	/**
	 * Used in two ways: as dragDirection it marks a drag that moves an already open refreshing
	 * header or footer, and as a latch value it means the finger has not yet lifted since
	 * refreshing began.
	 */
	private static final int PULL_DRAG = 0;

	// 下拉状态
	private static final int PULL_TO_REFRESH = 0;
	// 松开刷新状态
	private static final int RELEASE_TO_REFRESH = 1;
	// 正在刷新状态（载入中...）
	private static final int REFRESHING = 2;

	private Context context;

	private Scroller scroller; // 用于实现下拉和上拉的滚动过渡，使松手后屏幕能平缓地过渡
	private int headerHeight; // 头view的高度
	private ImageView arrowImage; // 用于显示 下拉/松开 箭头图片
	private ImageView loadingImage; // 显示载入中图标
	private AnimationDrawable loadingAnimation;// 载入中动画

	private LinearLayout headerView, footerView;
	private TextView headerTipText; // 显示 下拉/松开 字样
	private TextView headerTimeText; // 显示上次更新时间 字样

	private boolean dragging = false; // 是否正处于拖动滚动状态
	/**
	 * downY is the origin of the drag distance used in onTouchEvent, while lastY is the origin of
	 * the slop test in onInterceptTouchEvent.
	 */
	private float downY, lastY, downX;
	private int dragDirection;
	/**
	 * Holds PULL_TO_REFRESH, RELEASE_TO_REFRESH or REFRESHING; footerState uses the same values.
	 */
	private int headerState = 0; // 头部的状态 【下拉/松开】
	private int footerState = 0; // 底部的状态 【上拉/松开】
	private boolean headerLocked = false; // 刷新中是否锁住触摸事件
	private int touchSlop; // 认为是拖动的临界值

	private boolean enabled = true; // true才允许下拉和上拉，默认允许下拉
	private String pullDownHint = "下拉刷新", releaseHint = "松开刷新",
			pullUpHint = "上拉刷新";

	// 刷新中是否已松手
	private int headerLatched = 0;
	/**
	 * Set to PULL_FROM_START on the first release during a refresh; while still PULL_DRAG, move
	 * distances are offset by the open header or footer height.
	 */
	private int footerLatched = 0;
	// 上一次更新时间
	private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
	// 主体view在子view中的下标
	private int contentIndex = 1;

	public PullToRefreshView(Context context) {
		super(context);
		initView(context);
	}

	/**
	 * Children declared in XML are added after the constructor runs, so they follow the header and
	 * footer added in initView.
	 */
	public PullToRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	/**
	 * 平滑地滚动
	 * 
	 * @param targetScrollY
	 *            滚动之后应该处在的y坐标
	 */
	private void animateScrollTo(int targetScrollY) {
		// The delta is target minus current: from scrollY -150 to 0 it scrolls by +150 over 500
		// ms, and invalidate starts the computeScroll loop.
		scroller.startScroll(0, getScrollY(), 0, -(getScrollY() - targetScrollY), 500);
		invalidate();
	}

	/**
	 * 加载头部view，底部view，箭头图片、载入中图片、载入中动画
	 */
	private void initView(Context context) {
		scroller = new Scroller(context);
		// 获取认为是拖动的临界值
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

		this.context = context;
		// 添加头部view，下拉刷新view
		if (pullMode == PULL_FROM_START || pullMode == PULL_BOTH) {
			// Inflated without a root; addView below supplies its layout params.
			headerView = (LinearLayout) LayoutInflater.from(this.context).inflate(
					R.layout.public_head, null);
			arrowImage = (ImageView) headerView.findViewById(R.id.arrow);
			loadingImage = (ImageView) headerView.findViewById(R.id.footer_load);
			arrowImage.setMinimumWidth(70);
			arrowImage.setMinimumHeight(50);
			headerTipText = (TextView) headerView.findViewById(R.id.tipLabel);
			headerTimeText = (TextView) headerView.findViewById(R.id.timeLabel);
			// The loading image's background must be an AnimationDrawable, or this cast fails.
			loadingAnimation = (AnimationDrawable) loadingImage.getBackground();
			headerTimeText.setVisibility(View.VISIBLE);
			this.addView(headerView, 0, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
					LayoutParams.WRAP_CONTENT));
			// The header is measured before any layout pass because its height is needed now for
			// the negative padding.
			measureView(headerView);
			headerHeight = headerView.getMeasuredHeight();
		}

		// 添加底部view，作为加载更多view
		if (pullMode == PULL_FROM_END || pullMode == PULL_BOTH) {
			footerView = new LinearLayout(this.context);
			LayoutParams params = new LayoutParams(LayoutParams.FILL_PARENT,
					LayoutParams.WRAP_CONTENT);
			params.addRule(ALIGN_PARENT_BOTTOM);
			this.addView(footerView, params);
			measureView(footerView);
			footerView.setVisibility(View.INVISIBLE);
		}

		/** 初始化一些值 */
		switch (pullMode) {
		case PULL_BOTH:
			// 主体view的padding标签
			contentIndex = 2;
			// Negative padding of headerHeight pushes the header above and the footer below the
			// visible area; the footer side also uses headerHeight.
			setPadding(0, -headerHeight, 0, -headerHeight);
			break;
		case PULL_FROM_END:
			// 主体view的padding标签
			contentIndex = 1;
			setPadding(0, 0, 0, -headerHeight);
			break;
		default:
			// 主体view的padding标签
			contentIndex = 1;
			setPadding(0, -headerHeight, 0, 0);
			break;
		}
	}

	/**
	 * 测量child，计算所占空间的宽高
	 * 
	 * @param child
	 */
	private static void measureView(View child) {
		ViewGroup.LayoutParams p = child.getLayoutParams();
		if (p == null) {
			p = new ViewGroup.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		}
		// A parent spec of 0 is UNSPECIFIED with size 0, so the width is not constrained by this
		// layout.
		int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
		int lpHeight = p.height;
		int childHeightSpec;
		if (lpHeight > 0) {
			childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY);
		} else {
			// A non-positive height such as WRAP_CONTENT is measured unspecified, so the view
			// reports its natural height.
			childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		}
		child.measure(childWidthSpec, childHeightSpec);
	}

	/**
	 * 按当前模式看是否可以开始拖动
	 * 
	 * @return 是则返回true，否则返回false
	 */
	private boolean isReadyToPull() {
		boolean ready = false;
		switch (pullMode) {
		case PULL_FROM_START:
			ready = isAtTop();
			break;
		case PULL_FROM_END:
			ready = isAtBottom();
			break;
		case PULL_BOTH:
			if (isAtBottom() || isAtTop()) {
				ready = true;
			}
			break;
		}
		return ready;
	}

	/**
	 * 看是否已经滚动到顶部
	 * 
	 * @return 是则返回true，否则返回false
	 */
	private boolean isAtTop() {
		boolean isAtTop = false;
		// Needs at least the header plus content; with fewer children it never reports being at
		// the top.
		if (getChildCount() > 1) {
			// 主体view为listview的情况
			View v = this.getChildAt(contentIndex);
			if (v instanceof ListView) {
				int offset = 0;
				try {
					// An empty list has no child 0; the exception is swallowed and offset stays 0.
					offset = ((ListView) v).getChildAt(0).getTop();
				} catch (Exception ex) {
				}
				// Allows 3 px of slack: first child top 10 with list top padding 8 gives a
				// difference of 2, which counts as the top.
				if (Math.abs(offset - ((ListView) v).getListPaddingTop()) < 3
						&& ((ListView) v).getFirstVisiblePosition() == 0) {
					isAtTop = true;
				}
			}
			// 主体view为ScrollView的话，只要滚动的距离是0即可
			else if (v instanceof ScrollView) {
				if (((ScrollView) v).getScrollY() == 0) {
					isAtTop = true;
				}
			}
		}
		return isAtTop;
	}

	/**
	 * 看是否已经滚动到底部
	 * 
	 * @return 是则返回true，否则返回false
	 */
	private boolean isAtBottom() {
		boolean isAtBottom = false;
		if (getChildCount() > 1) {
			// 主体view为listview的情况
			View v = this.getChildAt(contentIndex);
			if (v instanceof ListView) {
				int count = ((ListView) v).getChildCount();
				// An empty list counts as scrolled to the bottom.
				if (count == 0) {
					// 内部无子view才满足
					isAtBottom = true;
				} else {
					int offset = ((ListView) v).getChildAt(count - 1).getBottom();
					int parentY = ((ListView) v).getBottom();
					int lastIndex = ((ListView) v).getLastVisiblePosition();
					int num = ((ListView) v).getCount();
					// Both the last visible item's bottom must not pass the list's bottom and that
					// item must be the adapter's last position.
					if (offset - parentY <= 0 && lastIndex == num - 1) {
						isAtBottom = true;
					}
				}
			}
			// 主体view为ScrollView的话，只要滚动的距离是大于或者等于0即可
			else if (v instanceof ScrollView) {
				int offset = ((ScrollView) v).getScrollY();
				// Height 800 plus scrollY 400 minus child height 1200 gives 0, which counts as the
				// bottom.
				if (((ScrollView) v).getHeight() + offset
						- ((ScrollView) v).getChildAt(0).getHeight() >= 0) {
					isAtBottom = true;
				}
			}
		}
		return isAtBottom;
	}

	/**
	 * 看是否正在下拉刷新中
	 * 
	 * @return 是则返回true，否则返回false
	 */
	private boolean isHeaderRefreshing() {
		if (headerState == PullToRefreshView.REFRESHING
				|| headerState == 3) {
			return true;
		}
		return false;
	}

	/**
	 * 看是否正在上拉加载更多中
	 * 
	 * @return 是则返回true，否则返回false
	 */
	private boolean isFooterRefreshing() {
		if (footerState == PullToRefreshView.REFRESHING
				|| footerState == 3) {
			return true;
		}
		return false;
	}

	/**
	 * 下拉刷新状态下，用户完成了数据刷新动作，使用户能够重新刷新的方法，将先前的header恢复原样回去。
	 * 当前状态重置为没有进行操作的状态，停止动画以及显示正常的箭头等。这个方法必须被调用，否则用户将不能再次刷新
	 */
	public final void onHeaderRefreshComplete() {
		// Resets only the header; footerState is not changed here.
		headerState = PullToRefreshView.PULL_TO_REFRESH;
		dragging = false;
		if (headerView != null) {
			loadingImage.setVisibility(View.GONE);
			arrowImage.setVisibility(View.VISIBLE);
			loadingAnimation.stop();
			headerTipText.setText(pullDownHint);
		}
		// Scrolling back to 0 hides the header behind the negative top padding.
		animateScrollTo(0);
		headerLatched = PULL_DRAG;
		// Stamps the completion time as HH:mm:ss.
		headerTimeText.setText("上次更新:" + timeFormat.format(new Date()));
	}

	/**
	 * 设置下拉刷新事件监听类
	 */
	public final void setOnHeaderRefreshListener(FinishListener listener) {
		refreshListener = listener;
	}

	/**
	 * 重写此方法，使scroller能够移动view
	 */
	@Override
	public void computeScroll() {
		// Runs once per frame while the Scroller is active; postInvalidate schedules the next
		// frame until it finishes.
		if (scroller.computeScrollOffset()) {
			scrollTo(0, scroller.getCurrY()); // 滚动到scroller对应的坐标点
			postInvalidate();
		}
	}

	/**
	 * 拦截触摸事件，看刷新类是否可用，若是滑动的是header和footer则拦截，否则放行
	 */
	@Override
	public final boolean onInterceptTouchEvent(MotionEvent event) {
		if (!enabled) {
			// 看看是否可以下拉刷新和上拉加载更多
			return false;
		}
		if (isHeaderRefreshing() || isFooterRefreshing()) {
			// 在正在刷新中，且锁住刷新区，那么就拦截该事件，不执行子view的事件
			if (headerLocked) {
				return true;
			}
		}
		float distance;
		int action = event.getAction();
		// Up or cancel always ends the drag and leaves the event to the child.
		if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
			/** 抬起或取消时结束拖动 */
			dragging = false;
			return false;
		}
		// Once dragging is set, later moves skip this block and are intercepted at once.
		if (action == MotionEvent.ACTION_DOWN || !dragging) {
			switch (action) {
			case MotionEvent.ACTION_DOWN:
				// 可以拖动时记录按下的位置
				if (isReadyToPull()) {
					downY = lastY = event.getY();
					downX = event.getX();
					dragging = false;
				}
				break;
			case MotionEvent.ACTION_MOVE:
				// Returns the current flag, which is false here, so the child keeps the gesture.
				if (!isReadyToPull()) {
					return dragging;
				}
				float y = event.getY();
				// dy is measured from lastY, which equals downY right after ACTION_DOWN.
				float dy = y - lastY;
				// 取绝对值，判断是否大于touchSlop
				distance = Math.abs(dy);
				// 避免横向滑动的时候，不拦截
				float dx = event.getX() - downX;
				float Absdx = Math.abs(dx);
				// 获取向下方向的手势距离,同时大于临界值，并且上下移动距离>左右移动距离
				if (distance > touchSlop && distance > Absdx) {
					// 既然下拉刷新和上拉加载更多都可用 或 只允许下拉刷新可用
					if (pullMode == PULL_FROM_START || pullMode == PULL_BOTH) {
						// 说明已移动的距离超过临界值
						if (dy >= 0.0001f && isAtTop()) {
							lastY = y;
							dragging = true;
							dragDirection = PULL_FROM_START;
							break;
						}
					}
					if (pullMode == PULL_FROM_END || pullMode == PULL_BOTH) {
						if (dy <= 0.0001f && isAtBottom()) {
							lastY = y;
							dragging = true;
							dragDirection = PULL_FROM_END;
							break;
						}
					}
					// While a refresh holds the header (scrollY < 0) or footer (scrollY > 0) open,
					// a vertical drag in either direction is taken so the user can push it back.
					if (((isHeaderRefreshing()) && this.getScrollY() < 0)
							|| ((isFooterRefreshing()) && this.getScrollY() > 0)) {
						lastY = y;
						dragging = true;
						dragDirection = PULL_DRAG;
					}
				}
				break;
			}
		}
		return dragging;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// 按模式设置主体view的边距
		switch (pullMode) {
		case PULL_BOTH:
			((RelativeLayout.LayoutParams) getChildAt(contentIndex).getLayoutParams())
					.setMargins(0, headerHeight, 0, headerHeight);
			break;
		case PULL_FROM_END:
			((RelativeLayout.LayoutParams) getChildAt(contentIndex).getLayoutParams())
					.setMargins(0, 0, 0, headerHeight);
			break;
		default:
			((RelativeLayout.LayoutParams) getChildAt(contentIndex).getLayoutParams())
					.setMargins(0, headerHeight, 0, 0);
			break;
		}

	}

	/**
	 * 处理下拉/上拉的拖动和松手
	 */
	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		if (enabled) {
			if (isHeaderRefreshing() && headerLocked) {
				return true;
			}
		} else {
			// 看看是否可以下拉刷新和上拉加载更多
			return false;
		}
		// 按下时触摸到屏幕边缘则不处理
		if (event.getAction() == MotionEvent.ACTION_DOWN && event.getEdgeFlags() != 0) {
			return false;
		}
		float distance;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Returning true only when ready claims the rest of the gesture; otherwise the event
			// falls through to false.
			if (isReadyToPull()) {
				downY = lastY = event.getY();
			} else {
				break;
			}
			return true;
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			if (dragging) {
				dragging = false;
				// The first release during a refresh latches, so later drags are no longer offset
				// by headerHeight.
				if (isHeaderRefreshing() && headerLatched == PULL_DRAG) {
					headerLatched = PULL_FROM_START; // 设定已经松开了刷新
				}
				if (isFooterRefreshing() && footerLatched == PULL_DRAG) {
					footerLatched = PULL_FROM_START;// 设定已经松开了上拉刷新
				}
				// 看看是那种模式的动作
				switch (dragDirection) {
				case PULL_DRAG:
					// 平静地滚动到正常
					animateScrollTo(0);
					break;
				case PULL_FROM_START:
					// 最上 刷新
					if (headerState == PullToRefreshView.RELEASE_TO_REFRESH
							&& refreshListener != null) {
						headerState = PullToRefreshView.REFRESHING;
						headerLatched = PULL_DRAG;
						if (headerView != null) {
							loadingImage.setVisibility(View.VISIBLE);
							loadingAnimation.start();
							arrowImage.setVisibility(View.GONE);
							headerTipText.setText("好运加载中....");
						}
						// Scrolling to -headerHeight keeps the header fully shown while the
						// refresh runs.
						animateScrollTo(-headerHeight);
						refreshListener.onFinish();
					} else {
						animateScrollTo(0);
					}
					break;
				case PULL_FROM_END:
					// 最底下 加载更多
					if (footerState == PullToRefreshView.RELEASE_TO_REFRESH
							&& loadMoreListener != null) {
						footerState = PullToRefreshView.REFRESHING;
						footerLatched = PULL_DRAG;
						// Holds the footer open by headerHeight while loading.
						animateScrollTo(headerHeight);
						loadMoreListener.onCancel();
					} else {
						animateScrollTo(0);
					}
					break;
				}
				return true;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (dragging) {
				lastY = event.getY();
				// 按拖动方向计算滚动距离
				switch (dragDirection) {
				case PULL_DRAG:
					// Moves of an open refreshing view follow the finger one to one.
					distance = Math.round((downY - lastY));
					break;
				case PULL_FROM_END:
					// Only upward finger movement counts and is halved: finger up 300 px gives
					// distance 150.
					distance = Math.round(Math.max(downY - lastY, 0) / 2);
					break;
				default:
					// Only downward finger movement counts and is halved: finger down 300 px gives
					// distance -150.
					distance = Math.round(Math.min(downY - lastY, 0) / 2);
					break;
				}
				if (isHeaderRefreshing() && headerLatched == PULL_DRAG) {
					// 刷新中且未松手时，滚动位置不超过0
					if (distance + (-headerHeight) < 0) {
						scrollTo(0, (int) (distance + (-headerHeight)));
					} else {
						scrollTo(0, 0);
					}
				} else if (isFooterRefreshing() && footerLatched == PULL_DRAG) {
					if (distance + headerHeight > 0) {
						scrollTo(0, (int) (distance + headerHeight));
					} else {
						scrollTo(0, 0);
					}
				} else {
					scrollTo(0, (int) distance);
				}

				if (distance != 0) {
					switch (dragDirection) {
					case PULL_FROM_START:// 再判断是否已经移动到了可以松手的距离
						if (headerState == PullToRefreshView.PULL_TO_REFRESH
								&& headerHeight < Math.abs(distance)) {
							headerState = PullToRefreshView.RELEASE_TO_REFRESH;
							arrowImage.setVisibility(View.VISIBLE);
							loadingImage.setVisibility(View.GONE);
							headerTipText.setVisibility(View.VISIBLE);
							headerTipText.setText(releaseHint);
						} else if (headerState == PullToRefreshView.RELEASE_TO_REFRESH
								&& headerHeight >= Math.abs(distance)) {
							headerState = PullToRefreshView.PULL_TO_REFRESH;
							loadingImage.setVisibility(View.GONE);
							headerTipText.setVisibility(View.VISIBLE);
							arrowImage.setVisibility(View.VISIBLE);
							headerTipText.setText(pullDownHint);
						}
						break;
					case PULL_FROM_END:
						// The footer uses the header's height as its release threshold.
						if (footerState == PullToRefreshView.PULL_TO_REFRESH
								&& headerHeight < Math.abs(distance)) {
							footerState = PullToRefreshView.RELEASE_TO_REFRESH;
						} else if (footerState == PullToRefreshView.RELEASE_TO_REFRESH
								&& headerHeight >= Math.abs(distance)) {
							footerState = PullToRefreshView.PULL_TO_REFRESH;
						}
						break;
					}
				}
				return true;
			}
			break;
		}
		// Other actions, and moves or ups with no drag in progress, are not consumed.
		return false;
	}
}
