/*
 * The drawer tracks a single number, position, for the handle along the sliding axis; layoutAt
 * places the handle there with the content right before or after it. open and close set target and
 * either jump there or step toward it through MSG_ANIMATE messages on handler until doAnimation
 * lands exactly. finishMove then records expanded and hides the content when closed. onLayout
 * recomputes position from expanded, except during a slide.
 */
package com.brarevio.lottery.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.brarevio.lottery.R;

/**
 * 可从四个方向拉出的抽屉：子视图 handle（把手）和 content（内容），由 direction 决定从哪边拉出。
 * 点把手（allowSingleTap）在打开和关闭之间切换，animateOnClick 时滑动过去。
 * 关闭时把手露在边上（bottomOffset 可让它再缩进去），打开时离对边 topOffset。
 */
public class MultiDirectionSlidingDrawer extends ViewGroup {
	public static final int DIRECTION_RIGHT_TO_LEFT = 0;
	public static final int DIRECTION_BOTTOM_TO_TOP = 1;
	public static final int DIRECTION_LEFT_TO_RIGHT = 2;
	public static final int DIRECTION_TOP_TO_BOTTOM = 3;

	/**
	 * Identifies a frame message on handler; removeMessages uses it to cancel a running chain.
	 */
	private static final int MSG_ANIMATE = 1000;
	/**
	 * Milliseconds between frames, about 60 frames per second.
	 */
	private static final int FRAME_DELAY = 16;

	private final int handleId;
	private final int contentId;
	private final boolean vertical;
	/** The content lies before the handle (drawer comes from the top or the left). */
	private final boolean invert;
	private final int bottomOffset;
	private final int topOffset;
	private final boolean allowSingleTap;
	private final boolean animateOnClick;

	private View handle;
	private View content;

	/** A locked drawer ignores taps on its handle. */
	public boolean locked = false;
	public boolean expanded = false;

	/** Position of the handle's leading edge along the sliding axis. */
	private int position = Integer.MIN_VALUE;
	/**
	 * Where the current move ends; set by moveTo and read by doAnimation and finishMove.
	 */
	private int target;
	private boolean animating = false;
	private final Handler handler = new DrawerHandler(this, (byte) 0);

	public MultiDirectionSlidingDrawer(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MultiDirectionSlidingDrawer(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MultiDirectionSlidingDrawer, defStyle, 0);
		int direction = a.getInt(R.styleable.MultiDirectionSlidingDrawer_direction, DIRECTION_BOTTOM_TO_TOP);
		// Bottom-to-top (the default) and top-to-bottom slide vertically; left-to-right and
		// top-to-bottom put the content before the handle.
		vertical = direction == DIRECTION_BOTTOM_TO_TOP || direction == DIRECTION_TOP_TO_BOTTOM;
		invert = direction == DIRECTION_LEFT_TO_RIGHT || direction == DIRECTION_TOP_TO_BOTTOM;
		bottomOffset = (int) a.getDimension(R.styleable.MultiDirectionSlidingDrawer_bottomOffset, 0f);
		topOffset = (int) a.getDimension(R.styleable.MultiDirectionSlidingDrawer_topOffset, 0f);
		allowSingleTap = a.getBoolean(R.styleable.MultiDirectionSlidingDrawer_allowSingleTap, true);
		animateOnClick = a.getBoolean(R.styleable.MultiDirectionSlidingDrawer_animateOnClick, true);
		handleId = a.getResourceId(R.styleable.MultiDirectionSlidingDrawer_handle, 0);
		contentId = a.getResourceId(R.styleable.MultiDirectionSlidingDrawer_content, 0);
		a.recycle();
		// Both ids must be set in XML; the children themselves are looked up only in
		// onFinishInflate.
		if (handleId == 0) {
			throw new IllegalArgumentException("The handle attribute is required and must refer to a valid child.");
		}
		if (contentId == 0) {
			throw new IllegalArgumentException("The content attribute is required and must refer to a valid child.");
		}
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		handle = findViewById(handleId);
		content = findViewById(contentId);
		if (handle == null || content == null) {
			throw new IllegalArgumentException("The handle and content attributes must refer to existing child views.");
		}
		if (allowSingleTap) {
			handle.setOnClickListener(new DrawerClickListener(this, (byte) 0));
		}
		// The content starts hidden because the drawer starts closed; moveTo shows it again.
		content.setVisibility(View.INVISIBLE);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		measureChild(handle, widthMeasureSpec, heightMeasureSpec);
		if (vertical) {
			// The content gets exactly the space left beside the handle and topOffset, never
			// negative: height 500, handle 40 and topOffset 60 give 400.
			int contentHeight = height - handle.getMeasuredHeight() - topOffset;
			content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(Math.max(contentHeight, 0), MeasureSpec.EXACTLY));
		} else {
			int contentWidth = width - handle.getMeasuredWidth() - topOffset;
			content.measure(MeasureSpec.makeMeasureSpec(Math.max(contentWidth, 0), MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
		}
		setMeasuredDimension(width, height);
	}

	private int handleSize() {
		return vertical ? handle.getMeasuredHeight() : handle.getMeasuredWidth();
	}

	private int length() {
		return vertical ? getHeight() : getWidth();
	}

	private int closedPosition() {
		// With those numbers and bottomOffset 0, a bottom-to-top drawer is closed at 460, with the
		// handle on the bottom edge and the content below the view, and opened at 60.
		// Top-to-bottom flips these to 0 and 400.
		return invert ? -bottomOffset : length() - handleSize() + bottomOffset;
	}

	private int openedPosition() {
		return invert ? length() - handleSize() - topOffset : topOffset;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// While a slide runs, a layout request keeps the current position instead of snapping to
		// either end.
		if (!animating) {
			position = expanded ? openedPosition() : closedPosition();
		}
		layoutAt(position);
	}

	private void layoutAt(int pos) {
		int hw = handle.getMeasuredWidth();
		int hh = handle.getMeasuredHeight();
		int cw = content.getMeasuredWidth();
		int ch = content.getMeasuredHeight();
		if (vertical) {
			int hl = (getWidth() - hw) / 2;
			handle.layout(hl, pos, hl + hw, pos + hh);
			// Inverted content ends where the handle begins: at position 400 it fills 0..400.
			// Otherwise it starts right after the handle.
			int top = invert ? pos - ch : pos + hh;
			content.layout(0, top, cw, top + ch);
		} else {
			int ht = (getHeight() - hh) / 2;
			handle.layout(pos, ht, pos + hw, ht + hh);
			int left = invert ? pos - cw : pos + hw;
			content.layout(left, 0, left + cw, ch);
		}
	}

	/** Opens the drawer, sliding when animateOnClick is set. */
	public void open() {
		moveTo(true);
	}

	/** Closes the drawer, sliding when animateOnClick is set. */
	public void close() {
		moveTo(false);
	}

	private void moveTo(boolean open) {
		target = open ? openedPosition() : closedPosition();
		// The content is shown before moving so it is visible during the slide; finishMove hides
		// it again when closing.
		content.setVisibility(View.VISIBLE);
		// position is still MIN_VALUE before the first layout, so no slide can start from it and
		// the drawer jumps instead.
		if (animateOnClick && position != Integer.MIN_VALUE) {
			animating = true;
			// Any pending frame is cleared, so a second call restarts the chain instead of running
			// two at once.
			handler.removeMessages(MSG_ANIMATE);
			handler.sendEmptyMessage(MSG_ANIMATE);
		} else {
			position = target;
			finishMove();
		}
	}

	/** One animation frame: moves a fifth of the remaining way (at least 4px) toward the target. */
	void doAnimation() {
		if (!animating) {
			return;
		}
		int remaining = target - position;
		// Integer division truncates, so with under 5 px left the fifth would be 0 and the slide
		// would never end. The clamp keeps a step of up to 4 px that never passes the target. From
		// 460 to 60 the steps are -80, -64 and so on, and with 3 px left it moves exactly 3.
		int stepSize = remaining / 5;
		if (Math.abs(stepSize) < 4) {
			stepSize = remaining > 0 ? Math.min(4, remaining) : Math.max(-4, remaining);
		}
		position += stepSize;
		layoutAt(position);
		invalidate();
		if (position == target) {
			finishMove();
		} else {
			handler.sendEmptyMessageDelayed(MSG_ANIMATE, FRAME_DELAY);
		}
	}

	private void finishMove() {
		animating = false;
		expanded = target == openedPosition();
		if (!expanded) {
			content.setVisibility(View.INVISIBLE);
		}
		// requestLayout runs onLayout with animating false, which recomputes position from
		// expanded for the current size.
		requestLayout();
		invalidate();
	}
}
