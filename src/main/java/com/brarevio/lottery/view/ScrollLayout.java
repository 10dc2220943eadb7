/*
 * Horizontal pager that lays its children side by side, each measured to this layout's exact
 * width, and shows one page by setting the horizontal scroll offset to page index times width.
 * onInterceptTouchEvent takes over a gesture once a mostly horizontal drag passes the touch slop,
 * or when a touch lands while a page animation is still running. onTouchEvent then drags the
 * content with scrollBy and, on release, picks a target page from fling velocity or the nearest
 * page. snapToScreen starts a Scroller animation that computeScroll advances each frame, and
 * pageListener and scrollListener are told about page and scroll changes.
 */
package com.brarevio.lottery.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;
import com.brarevio.lottery.listener.SelectionListener;
import com.brarevio.lottery.listener.SizeListener;

/**
 * 左右滑动切换页面的控件
 */
public class ScrollLayout extends ViewGroup {

	private static final int DEFAULT_SCREEN = 0;
	private Scroller scroller; // Scroller
	private int currentScreen; // 当前Screen
	/**
	 * Last touch position, shared by the intercept and touch handlers; onTouchEvent updates it on
	 * each scrolling move, so each scrollBy uses only the distance since the previous event.
	 */
	private float downX,downY; // 上一次的调用事件
	private SelectionListener pageListener;// 页面监听器
	public SizeListener scrollListener;
	public final static int TOUCH_STATE_REST = 0;
	private VelocityTracker velocityTracker;
	/**
	 * TOUCH_STATE_REST or TOUCH_STATE_SCROLLING; any value other than rest makes
	 * onInterceptTouchEvent claim the gesture.
	 */
	public int touchState;
	private boolean inputLocked;
	private boolean smoothScroll;
	/**
	 * Distance in pixels a horizontal drag must exceed before the layout intercepts it from its
	 * children.
	 */
	private int touchSlop;
	
	public ScrollLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public ScrollLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.inputLocked  = false;
		this.smoothScroll  = true;
		this.scroller = new Scroller(context);
		this.currentScreen = DEFAULT_SCREEN;
		this.touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
	}

	/**
	 * Rounds the current scroll offset to the nearest page: with width 480 and scrollX 700, (700 +
	 * 240) / 480 = 1; with scrollX 730, 970 / 480 = 2.
	 */
	public final void snapToDestination() {
		int screenWidth = getWidth(); // 获取当前屏幕宽度
		int destScreen = (getScrollX() + screenWidth / 2) / screenWidth;
		snapToScreen(destScreen);
	}
	
	/**
	 * Clamps the index to the child range, then animates only if the offset differs from the
	 * target, so the listener is not called when the layout is already on that page. The duration
	 * is a quarter of the distance in milliseconds (480 px takes 120 ms). currentScreen changes as
	 * soon as the animation starts, not when it ends.
	 */
	public final void snapToScreen(int whichScreen) {
		if(smoothScroll){
			whichScreen = Math.max(0, Math.min(whichScreen, getChildCount() - 1));// 当前项值纠正
			if (this.getScrollX() != (whichScreen * getWidth())) { // 是否已经滑到下一项了
				final int delta = whichScreen * getWidth() - getScrollX(); // 滑动距离
				scroller.startScroll(getScrollX(), 0, delta, 0, Math.abs(delta) / 4 * 1); // 滑动
				this.currentScreen = whichScreen;
				invalidate(); // 重写界面
				if (this.pageListener != null) {
					this.pageListener.onItemSelected(this.currentScreen);
				}
			}
		}else{
			setToScreen(whichScreen);
		}
	}

	/**
	 * 设置当前页面的监听器
	 * 
	 * @param pageListener
	 *            页面监听器
	 */
	public final void setPageListener(SelectionListener pageListener) {
		this.pageListener = pageListener;
	}
	
	/**
	 * 获取当前页面的索引
	 * 
	 * @return 当前页面的索引
	 */
	public final int getCurrentScreen() {
		return this.currentScreen;
	}
	
	/**
	 * 设置当前页面
	 * 
	 * @param whichScreen
	 *            当前页面索引
	 */
	public final void setToScreen(int whichScreen) {
		// Clamps the index and jumps at once with no animation, then reports the page even if it
		// did not change.
		whichScreen = Math.max(0, Math.min(whichScreen, getChildCount() - 1));
		this.currentScreen = whichScreen;
		scrollTo(whichScreen * getWidth(), 0);
		if(this.pageListener != null){
			this.pageListener.onItemSelected(this.currentScreen);
		}
	}

	/**
	 * Called by the framework on each redraw; while the Scroller still has frames, it applies the
	 * next offset and asks for another redraw, which keeps the animation from snapToScreen
	 * running.
	 */
	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) { // 判断滑动是否完成
			scrollTo(scroller.getCurrX(), scroller.getCurrY()); // 重新开始滑动
			postInvalidate();
		}
	}

	/**
	 * Returns true once touchState is not rest, so child views stop receiving the gesture and
	 * onTouchEvent handles the rest of it. A down event during a running animation counts as
	 * scrolling, which lets the user catch a page in motion.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent e) {
		boolean intercept  = false;
		final int action = e.getAction();  
		if((action == MotionEvent.ACTION_MOVE) && (touchState != TOUCH_STATE_REST)){
			return true;  
		}
		final float x = e.getX();  
		final float y = e.getY();  
		switch (action) { 
			case MotionEvent.ACTION_DOWN:  
			downX = x;
			downY = y;
			touchState = scroller.isFinished() ? TOUCH_STATE_REST : TOUCH_STATE_SCROLLING;   
			break;
			case MotionEvent.ACTION_MOVE: 
				final int xDiff = (int) Math.abs(downX - x); 
				final int yDiff = (int) Math.abs(downY - y); 
				// Only a move that is mostly horizontal and longer than the slop starts scrolling;
				// vertical drags stay with the children.
				if(xDiff > yDiff){
					if(xDiff > touchSlop){
						touchState = TOUCH_STATE_SCROLLING;  
					}
				}
			break;
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
				touchState = TOUCH_STATE_REST;  
			break;
			default:
			break; 
		} 
		// Up and cancel reset the state above, so a new gesture starts out not intercepted.
		intercept =  touchState != TOUCH_STATE_REST;  
		return intercept;  

	}

	/**
	 * Places visible children left to right at their measured sizes; GONE children are skipped and
	 * take no width.
	 */
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		final int childCount = getChildCount();
		int childLeft = 0;
		for(int i=0; i<childCount; i++) {
			final View childView = getChildAt(i);
			if(childView.getVisibility() != View.GONE) {
				final int childWidth = childView.getMeasuredWidth();
				childView.layout(childLeft, 0, childLeft+childWidth, childView.getMeasuredHeight()); 
				childLeft += childWidth;
			}
		}
	}
	/**
	 * Only an EXACTLY width is accepted, because every child gets this same width spec and page
	 * offsets are index times width. The final scrollTo keeps the current page aligned after a
	 * size change: width 480 and page 2 give offset 960.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		final int width = MeasureSpec.getSize(widthMeasureSpec);
		final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		if (widthMode != MeasureSpec.EXACTLY) {
			throw new IllegalStateException("ScrollLayout only canmCurScreen run at EXACTLY mode!");
		}
		final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		// The children are given the same width and height as the scrollLayout
		final int count = getChildCount();
		for(int i=0; i<count; i++) {
			getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec);
		}
		scrollTo(currentScreen*width, 0);
	}
	
	  /**
	   * Forwards each new scroll offset (left, top) to scrollListener before the default handling.
	   */
	  @Override
      protected void onScrollChanged(int l, int t, int oldl, int oldt) {
          if(scrollListener != null){
        	  scrollListener.onSizeChanged(l, t);
          }
          super.onScrollChanged(l, t, oldl, oldt);
      }
	
	private static final int TOUCH_STATE_SCROLLING = 1;  
	/**
	 * When smoothScroll is false this returns false, so the event is not consumed. Otherwise every
	 * event is fed to a VelocityTracker that is obtained lazily here and recycled on release.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if(smoothScroll){
			if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
				}
				velocityTracker.addMovement(event);  
	
				  int action = event.getAction(); 
				  float x = event.getX();  
				  float y = event.getY();
				  
				 switch (action) {  
				  case MotionEvent.ACTION_DOWN:  
					 if (!scroller.isFinished()) {  
					      scroller.abortAnimation();  
					     }  
					  downX = x;
					  downY = y;
				  break;  
				  case MotionEvent.ACTION_MOVE:  
					  int deltaX = (int) (downX - x);  
					  int deltaY = (int) (downY - y);  
					  // A move with little horizontal travel (under 200 px) but more than 10 px
					  // vertically is consumed without scrolling. downX and downY are left
					  // unchanged, so that travel still counts on the next move.
					  if (Math.abs(deltaX) < 200 && Math.abs(deltaY) > 10) {  
							return true;  
						}  
					  downY = y;
					  downX = x;
					  scrollBy(deltaX, 0);  
				  break;  
				  case MotionEvent.ACTION_UP:  
				   final VelocityTracker velocityTracker = ScrollLayout.this.velocityTracker;  
				   velocityTracker.computeCurrentVelocity(1000);  
				   int velocityX = (int) velocityTracker.getXVelocity();  
	
				   // Velocity is in pixels per second because of computeCurrentVelocity(1000). A
				   // positive value means the finger moved right, which reveals the previous page:
				   // 800 on page 2 snaps to page 1. Slower releases fall back to the nearest page.
				   if (velocityX > 600  
				     && currentScreen > 0) {  
				    // Fling enough to move left  
				    snapToScreen(currentScreen - 1);  
				   } else if (velocityX < -600  
				     && currentScreen < getChildCount() - 1) {  
				    // Fling enough to move right  
				    snapToScreen(currentScreen + 1);  
				   } else {  
				    snapToDestination();  
				   }  
	
				   if (this.velocityTracker != null) {  
				    this.velocityTracker.recycle();  
				    this.velocityTracker = null;  
				   }  
	
				   touchState = TOUCH_STATE_REST;  
	
				  break;  
				  // Cancel resets the state and falls through to the shared break; unlike up, it
				  // does not snap to a page.
				  case MotionEvent.ACTION_CANCEL:  
						touchState = TOUCH_STATE_REST;
				  case MotionEvent.ACTION_OUTSIDE:
				  break;  
				}  
	
				 return true;  
				}
		return false;
	}
}
