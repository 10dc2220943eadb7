/*
 * Rotation is held in angle, in degrees and never wrapped; the Scroller stores it in hundredths of
 * a degree because its positions are ints. Drags change angle directly, a fling runs the scroller
 * and is followed by settle, and when a snap or scrollToItem animation ends onSettled turns angle
 * into the front index and tells the index listener. onDraw recomputes every item's place on the
 * tilted ring from angle and step each frame and paints back to front by depth; the rects it fills
 * are the hit areas onSingleTapUp tests.
 */
package com.brarevio.lottery.carousel;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import com.brarevio.lottery.R;

import java.util.Arrays;
import java.util.Comparator;

/**
 * 3D 轮播：Items 数组里的图片排在一个倾斜 maxTheta 度的圆环上，前面的大、后面的小。拖动旋转，松手后停在最近的一张；
 * 点中一张时通知 CarouselPositionListener 并把它转到最前，停下时通知 CarouselIndexListener。
 * 图片少于 minQuantity 时按 minQuantity 个位置排（留空位），多于 maxQuantity 的不显示。
 */
public class Carousel extends View {
	private int gravity = Gravity.CENTER_VERTICAL;
	private int animationDuration = 400;
	private boolean useReflection = false;
	/**
	 * Degrees the ring leans; its sine scales the radius into the vertical offset between front
	 * and back.
	 */
	private float maxTheta = 15f;
	private int minQuantity = 3;
	/**
	 * Drawables past this count are never loaded, so 15 in the array with maxQuantity 12 keep the
	 * first 12.
	 */
	private int maxQuantity = 12;

	private Drawable[] items = new Drawable[0];
	/** 旋转角（度），为 step 的 k 倍时第 k 张在最前 */
	private float angle = 0f;
	/**
	 * Front index as last reported by onSettled; it lags angle during drags and animations.
	 */
	private int selected = 0;

	private final Scroller scroller;
	private final GestureDetector detector;
	/**
	 * Set while a fling runs so computeScroll snaps afterwards instead of reporting a stop.
	 */
	private boolean flinging = false;
	private Rect[] rects = new Rect[0];

	/** The owner; Carousel makes no calls on it. */
	private CarouselListener carouselListener;
	private CarouselPositionListener positionListener;
	private CarouselIndexListener indexListener;

	public Carousel(Context context) {
		this(context, null);
	}

	public Carousel(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public Carousel(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		scroller = new Scroller(context);
		detector = new GestureDetector(context, new CarouselGestureListener());
		// Items, rects and the start index are filled only here; without attrs items stays empty,
		// so nothing is drawn and no tap hits.
		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Carousel, defStyle, 0);
			gravity = a.getInt(R.styleable.Carousel_android_gravity, gravity);
			animationDuration = a.getInt(R.styleable.Carousel_android_animationDuration, animationDuration);
			useReflection = a.getBoolean(R.styleable.Carousel_UseReflection, false);
			maxTheta = a.getFloat(R.styleable.Carousel_maxTheta, maxTheta);
			minQuantity = a.getInt(R.styleable.Carousel_minQuantity, minQuantity);
			maxQuantity = a.getInt(R.styleable.Carousel_maxQuantity, maxQuantity);
			int itemsId = a.getResourceId(R.styleable.Carousel_Items, 0);
			int selectedItem = a.getInt(R.styleable.Carousel_SelectedItem, 0);
			a.recycle();
			if (itemsId != 0) {
				TypedArray array = getResources().obtainTypedArray(itemsId);
				int count = Math.min(array.length(), maxQuantity);
				items = new Drawable[count];
				for (int i = 0; i < count; i++) {
					items[i] = array.getDrawable(i);
				}
				array.recycle();
			}
			rects = new Rect[items.length];
			for (int i = 0; i < rects.length; i++) {
				rects[i] = new Rect();
			}
			if (items.length > 0) {
				// SelectedItem is clamped, so 9 with 5 items becomes 4, and angle is set so that
				// item starts at the front.
				selected = Math.max(0, Math.min(selectedItem, items.length - 1));
				angle = selected * step();
			}
		}
	}

	public void setCarouselListener(CarouselListener listener) {
		carouselListener = listener;
	}

	public void setOnPositionListener(CarouselPositionListener listener) {
		positionListener = listener;
	}

	public void setOnIndexListener(CarouselIndexListener listener) {
		indexListener = listener;
	}

	/** The item at the front. */
	public int getSelectedItem() {
		return selected;
	}

	/** Turns the carousel until item position is at the front. */
	public void scrollToItem(int position) {
		if (items.length == 0) {
			return;
		}
		float target = position * step();
		// the short way round
		float delta = normalize(target - angle);
		// angle 350 with target 0 gives delta 10, so the ring turns on to 360 rather than back
		// 350; onSettled later reduces the angle modulo the slot count.
		animateTo(angle + delta);
	}

	private float step() {
		// Slots never drop below minQuantity, so 2 items with minQuantity 3 sit 120 degrees apart
		// with one empty slot; the max with 1 keeps the divisor non-zero.
		return 360f / Math.max(items.length, Math.max(minQuantity, 1));
	}

	private static float normalize(float degrees) {
		// Java's % keeps the sign, so -350 stays -350 here and the branch below turns it into 10;
		// results lie in [-180, 180].
		degrees %= 360f;
		if (degrees > 180f) {
			degrees -= 360f;
		} else if (degrees < -180f) {
			degrees += 360f;
		}
		return degrees;
	}

	private void animateTo(float target) {
		scroller.forceFinished(true);
		// Angles are scaled by 100 for the int scroller, so 12.345 degrees becomes 1235.
		int from = Math.round(angle * 100);
		int to = Math.round(target * 100);
		scroller.startScroll(from, 0, to - from, 0, animationDuration);
		invalidate();
	}

	/** Snaps to the nearest item. */
	private void settle() {
		if (items.length == 0) {
			return;
		}
		float step = step();
		// With step 72 and angle 100 the nearest slot is 1, so it animates to 72.
		animateTo(Math.round(angle / step) * step);
	}

	private void onSettled() {
		if (items.length == 0) {
			return;
		}
		int slots = Math.round(360f / step());
		// angle is unbounded, so the slot is reduced modulo slots and a negative remainder moved
		// up: angle -72 with step 72 gives -1, then 4.
		int index = Math.round(angle / step()) % slots;
		if (index < 0) {
			index += slots;
		}
		// An empty slot at or past items.length keeps the old selection, and an unchanged front
		// item makes no listener call.
		if (index < items.length && index != selected) {
			selected = index;
			if (indexListener != null) {
				indexListener.onIndexChanged(selected);
			}
		}
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			angle = scroller.getCurrX() / 100f;
			if (scroller.isFinished()) {
				// The end of a fling leads to a snap, whose own end then reports the index; the
				// flag is cleared first so the snap is not taken for a fling.
				if (flinging) {
					flinging = false;
					settle();
				} else {
					onSettled();
				}
			}
			invalidate();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean handled = detector.onTouchEvent(event);
		int action = event.getAction();
		// Checked after the detector, so a fling begun by this same release is already running and
		// skips this snap.
		if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scroller.isFinished()) {
			settle();
		}
		return handled || super.onTouchEvent(event);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int count = items.length;
		if (count == 0) {
			return;
		}
		int width = getWidth() - getPaddingLeft() - getPaddingRight();
		int height = getHeight() - getPaddingTop() - getPaddingBottom();
		// Item size is the smaller of 40% of the width and half the height; the radius keeps side
		// items' edges within the padded width.
		float itemSize = Math.min(width / 2.5f, height * 0.5f);
		float radius = (width - itemSize) / 2f;
		float cx = getPaddingLeft() + width / 2f;
		float cy;
		int vertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;
		if (vertical == Gravity.TOP) {
			cy = getPaddingTop() + itemSize / 2f;
		} else if (vertical == Gravity.BOTTOM) {
			cy = getPaddingTop() + height - itemSize * (useReflection ? 1f : 0.5f);
		} else {
			cy = getPaddingTop() + height / 2f;
		}
		// Vertical offset of the front and back from the ring centre; radius 200 with maxTheta 15
		// gives about 52.
		float tilt = (float) (radius * Math.sin(Math.toRadians(maxTheta)));
		final float[] depth = new float[count];
		Integer[] order = new Integer[count];
		for (int i = 0; i < count; i++) {
			double theta = Math.toRadians(i * step() - angle);
			depth[i] = (float) Math.cos(theta);
			order[i] = i;
			// Scale runs from 0.5 at the back to 1 at the front; depth 0 gives 0.75.
			float scale = 0.5f + 0.25f * (depth[i] + 1f);
			Drawable d = items[i];
			int iw = d.getIntrinsicWidth() > 0 ? d.getIntrinsicWidth() : 1;
			int ih = d.getIntrinsicHeight() > 0 ? d.getIntrinsicHeight() : 1;
			float fit = itemSize * scale / Math.max(iw, ih);
			float w = iw * fit;
			float h = ih * fit;
			float x = cx + (float) (radius * Math.sin(theta));
			float y = cy + tilt * depth[i];
			rects[i].set(Math.round(x - w / 2f), Math.round(y - h / 2f), Math.round(x + w / 2f), Math.round(y + h / 2f));
		}
		// back to front
		Arrays.sort(order, new Comparator<Integer>() {
			@Override
			public int compare(Integer a, Integer b) {
				return Float.compare(depth[a], depth[b]);
			}
		});
		for (Integer i : order) {
			Drawable d = items[i];
			Rect r = rects[i];
			int alpha = Math.round(155 + 50 * (depth[i] + 1f));
			d.setBounds(r);
			d.setAlpha(alpha);
			d.draw(canvas);
			if (useReflection) {
				canvas.save();
				// Mirrors about the item's bottom edge, so the reflection hangs below it at a
				// quarter of its alpha.
				canvas.scale(1f, -1f, r.centerX(), r.bottom);
				d.setAlpha(alpha / 4);
				d.draw(canvas);
				canvas.restore();
				d.setAlpha(255);
			}
		}
	}

	private final class CarouselGestureListener extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onDown(MotionEvent e) {
			scroller.forceFinished(true);
			flinging = false;
			return true;
		}

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
			if (getWidth() > 0) {
				// A drag across the full width turns the ring 180 degrees; moving left gives a
				// positive distanceX and raises angle.
				angle += distanceX / getWidth() * 180f;
				invalidate();
			}
			return true;
		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			if (getWidth() > 0) {
				flinging = true;
				int from = Math.round(angle * 100);
				// Uses the drag scale, one width per second becoming 180 degrees, times 100 for
				// scroller units; the sign flip matches the drag direction.
				int velocity = Math.round(-velocityX / getWidth() * 18000f);
				scroller.fling(from, 0, velocity, 0, Integer.MIN_VALUE, Integer.MAX_VALUE, 0, 0);
				invalidate();
			}
			return true;
		}

		@Override
		public boolean onSingleTapUp(MotionEvent e) {
			int hit = -1;
			// Starts below any cosine so the first hit wins, and overlapping rects resolve to the
			// item with the greater depth.
			float front = -2f;
			for (int i = 0; i < items.length; i++) {
				double theta = Math.toRadians(i * step() - angle);
				float depth = (float) Math.cos(theta);
				if (rects[i].contains((int) e.getX(), (int) e.getY()) && depth > front) {
					front = depth;
					hit = i;
				}
			}
			if (hit >= 0) {
				if (positionListener != null) {
					positionListener.onPositionClick(hit);
				}
				scrollToItem(hit);
			}
			return hit >= 0;
		}
	}
}
