/*
 * Extends GridView with long-press drag reordering. On ACTION_DOWN over an item,
 * dispatchTouchEvent snapshots that item, records where the finger sits inside it and where the
 * grid sits on screen, and posts longPressRunnable after dragDelay; lifting or leaving the item
 * first cancels it. While isDragging is set and a floating image exists, onTouchEvent moves that
 * image in its own window, reports swaps to the adapter and posts scrollRunnable; lifting removes
 * the image and clears the flag. onMeasure derives the column count that animateReorder uses to
 * slide items across rows.
 */
package com.brarevio.lottery.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

import java.lang.reflect.Field;
import java.util.LinkedList;
import java.util.List;

public class DragGridView extends GridView {
    private int moveX;
    int moveY;
    int numColumns;
    private int horizontalSpacing;
    private int columnWidth;
    private boolean numColumnsSet;
    /**
     * Measured once in the constructor and subtracted from the raw screen y when placing the
     * floating image.
     */
    int statusBarHeight;
    private DragPositionListener dragAdapter;

    /**
     * Milliseconds a press must stay on one item before longPressRunnable runs.
     */
    private long dragDelay = 500;
    boolean isDragging = false;
    int downPosition;
    int downX;
    int downY;
    /**
     * Finger position inside the pressed item, so the floating image keeps the same grab point
     * while it moves.
     */
    int touchOffsetX;
    int touchOffsetY;
    /**
     * Screen position of the grid's origin, taken on ACTION_DOWN as raw minus local coordinates.
     */
    int rawOffsetX;
    int rawOffsetY;
    /**
     * Top and bottom fifth of the grid height, recomputed on each press.
     */
    int upScrollBound;
    int downScrollBound;
    View dragView = null;

    Bitmap dragBitmap;
    ImageView dragImageView;

    WindowManager.LayoutParams windowParams;

    Vibrator vibrator;
    WindowManager windowManager;

    /**
     * When false, moving over another item triggers neither onPositionSwapped nor
     * onPositionChanged.
     */
    boolean reorderEnabled = true;

    Handler handler = new Handler();

    private Runnable longPressRunnable = new DragStartRunnable(this);

    Runnable scrollRunnable = new DragScrollRunnable(this);

    public DragGridView(Context context) {
        this(context, null);
    }

    public DragGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // The context must be an Activity, because getStatusBarHeight casts it.
        statusBarHeight = getStatusBarHeight(context);

        // setNumColumns sets numColumnsSet; when no count was stored, -1 tells onMeasure to derive
        // one.
        if (!numColumnsSet) {
            numColumns = -1;
        }
    }

    private static int getStatusBarHeight(Context context) {
        Rect rect = new Rect();
        Activity activity = (Activity) context;
        // The top of the visible display frame is taken as the status bar height; it can be 0, for
        // instance before the window is laid out.
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int statusBarHeight = rect.top;

        // 取不到时通过反射读取系统的 status_bar_height
        if (statusBarHeight == 0) {
            try {
                // Reads the resource ID from the framework's internal dimen class by reflection;
                // any failure is printed and 0 is returned.
                Class<?> c = Class.forName("com.android.internal.R$dimen");
                Object obj = c.newInstance();
                Field field = c.getField("status_bar_height");
                int x = Integer.parseInt(field.get(obj).toString());
                statusBarHeight = context.getResources().getDimensionPixelSize(x);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return statusBarHeight;
    }

    /**
     * 创建从偏移位置滑回原位的动画
     *
     * @param view   要移动的视图
     * @param deltaX 起始的水平偏移
     * @param deltaY 起始的垂直偏移
     * @return 移动动画
     */
    static AnimatorSet createSlideAnimator(View view, float deltaX, float deltaY) {
        // Animates from the given offset back to translation 0, so the view appears to slide into
        // its current slot.
        ObjectAnimator moveX = ObjectAnimator.ofFloat(view, "translationX", deltaX, 0);
        ObjectAnimator moveY = ObjectAnimator.ofFloat(view, "translationY", deltaY, 0);
        AnimatorSet animation = new AnimatorSet();
        animation.playTogether(moveX, moveY);
        return animation;
    }

    static void startDragging(DragGridView view) {
        view.isDragging = true;
    }

    /**
     * 交换位置后，让两位置之间的项目滑动到新位置
     */
    static void animateReorder(DragGridView view, int oldPosition, int newPosition) {
        // Relies on numColumns already being resolved; each item between the two positions is
        // animated in from the slot next to it.
        boolean isForward = newPosition > oldPosition;
        List<Animator> animators = new LinkedList<>();
        if (isForward) {
            // Example with 3 columns, old 1, new 4: position 1 slides in from one width right,
            // position 2 from two widths left and one row down, position 3 from one width right.
            for (int pos = oldPosition; pos < newPosition; pos++) {
                View child = view.getChildAt(pos - view.getFirstVisiblePosition());
                System.out.println(pos);
                if ((pos + 1) % view.numColumns == 0) {
                    animators.add(createSlideAnimator(child, -child.getWidth() * (view.numColumns - 1), child.getHeight()));
                } else {
                    animators.add(createSlideAnimator(child, child.getWidth(), 0));
                }
            }
        } else {
            // Backward case covers oldPosition down to newPosition+1; a first-column item starts
            // at the end of the previous row, the others one width left. For non-negative pos,
            // (pos + numColumns) % numColumns equals pos % numColumns.
            for (int pos = oldPosition; pos > newPosition; pos--) {
                View child = view.getChildAt(pos - view.getFirstVisiblePosition());
                if ((pos + view.numColumns) % view.numColumns == 0) {
                    animators.add(createSlideAnimator(child, child.getWidth() * (view.numColumns - 1), -child.getHeight()));
                } else {
                    animators.add(createSlideAnimator(child, -child.getWidth(), 0));
                }
            }
        }

        AnimatorSet resultSet = new AnimatorSet();
        resultSet.playTogether(animators);
        // All slides run together for 300 ms, and DragAnimationListener receives the set's
        // callbacks.
        resultSet.setDuration(300);
        resultSet.setInterpolator(new AccelerateDecelerateInterpolator());
        resultSet.addListener(new DragAnimationListener(view));
        resultSet.start();
    }

    /**
     * 在窗口上添加拖动中的视图快照
     */
    static void createDragImage(DragGridView view, Bitmap bitmap, int downX, int downY) {
        view.windowParams = new WindowManager.LayoutParams();
        view.windowParams.format = PixelFormat.TRANSLUCENT;
        view.windowParams.gravity = Gravity.TOP | Gravity.LEFT;
        // downX - touchOffsetX is the item's left edge in grid coordinates; adding rawOffsetX
        // converts it to screen x.
        view.windowParams.x = downX - view.touchOffsetX + view.rawOffsetX;
        view.windowParams.y = downY - view.touchOffsetY + view.rawOffsetY - view.statusBarHeight;
        view.windowParams.alpha = 0.55f;
        view.windowParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        view.windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Not focusable and not touchable, so touches keep reaching the grid, which moves this
        // image on ACTION_MOVE.
        view.windowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        view.dragImageView = new ImageView(view.getContext());
        view.dragImageView.setImageBitmap(bitmap);
        view.windowManager.addView(view.dragImageView, view.windowParams);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.downX = (int) ev.getX();
                this.downY = (int) ev.getY();
                this.downPosition = pointToPosition(this.downX, this.downY);

                // Touches that miss every item skip the long-press setup and pass straight to
                // GridView.
                if (downPosition == AdapterView.INVALID_POSITION) {
                    return super.dispatchTouchEvent(ev);
                }

                handler.postDelayed(longPressRunnable, dragDelay);

                dragView = getChildAt(downPosition - getFirstVisiblePosition());

                touchOffsetY = downY - dragView.getTop();
                touchOffsetX = downX - dragView.getLeft();

                rawOffsetY = (int) (ev.getRawY() - downY);
                rawOffsetX = (int) (ev.getRawX() - downX);

                // Example: a grid 1000 px tall gives bounds 200 and 800.
                upScrollBound = getHeight() / 5;
                downScrollBound = getHeight() * 4 / 5;

                dragView.setDrawingCacheEnabled(true);
                // createBitmap copies the drawing cache so the cache can be destroyed at once; the
                // snapshot is taken on every press, before any drag starts.
                dragBitmap = Bitmap.createBitmap(dragView.getDrawingCache());
                dragView.destroyDrawingCache();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // 抬起时取消长按和滚动
                handler.removeCallbacks(longPressRunnable);
                handler.removeCallbacks(scrollRunnable);
                break;
            case MotionEvent.ACTION_MOVE:
                int moveX = (int) ev.getX();
                int moveY = (int) ev.getY();
                // 移出按下的视图则取消长按
                if (!pointInView(dragView, moveX, moveY)) {
                    handler.removeCallbacks(longPressRunnable);
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 检查点是否目标视图的边界内
     */
    private boolean pointInView(View view, int x, int y) {
        if (view == null) {
            return false;
        }
        int left = view.getLeft();
        int top = view.getTop();
        // Edges are inclusive, and getLeft/getTop are parent-relative, matching the grid's local
        // touch coordinates.
        return x >= left && x <= left + view.getWidth() && y >= top && y <= top + view.getHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 如果未指定列数，根据列宽和水平间距计算列数
        if (numColumns == -1) {
            // Example: width 1080 with 20 px padding each side leaves 1040; columnWidth 300 gives
            // 3, and spacing 100 needs 1100 px, so the loop drops to 2. Once set, numColumns is no
            // longer -1, so later measures keep this count.
            if (columnWidth > 0) { // 已设置列宽
                int gridWidth = Math.max(MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight(), 0);
                numColumns = gridWidth / columnWidth;
                // A column wider than the grid yields 0, which is raised to one column.
                if (numColumns <= 0) {
                    numColumns = 1;
                } else {
                    // 放不下时逐列减少
                    while (numColumns != 1 && (numColumns * columnWidth + (numColumns - 1) * horizontalSpacing > gridWidth)) {
                        numColumns--;
                    }
                }
            } else {
                // 默认情况下
                numColumns = 2;
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean result = true;
        // Events are consumed only while a drag is active and the floating image exists; otherwise
        // GridView handles them normally.
        if (this.isDragging && dragImageView != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    // The child at downPosition is made visible and the adapter is told there is
                    // no current position before the floating image is removed.
                    View view = getChildAt(this.downPosition - getFirstVisiblePosition());
                    if (view != null)
                        view.setVisibility(View.VISIBLE);
                    this.dragAdapter.onPositionChanged(AdapterView.INVALID_POSITION);
                    if (dragImageView != null) {
                        windowManager.removeView(dragImageView);
                        dragImageView = null;
                    }

                    this.isDragging = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    this.moveX = (int) ev.getX();
                    this.moveY = (int) ev.getY();
                    int newX = moveX;
                    int newY = moveY;

                    // Same formula as createDragImage, so the image follows the finger with its
                    // original grab point.
                    windowParams.x = newX - touchOffsetX + rawOffsetX;
                    windowParams.y = newY - touchOffsetY + rawOffsetY - statusBarHeight;
                    windowManager.updateViewLayout(dragImageView, windowParams); // 更新屏幕快照

                    int tmpPosition = pointToPosition(newX, newY);

                    // A swap is reported only when the finger is over a different, valid item and
                    // reordering is enabled.
                    if (tmpPosition != downPosition && tmpPosition != AdapterView.INVALID_POSITION && reorderEnabled) {
                        this.dragAdapter.onPositionSwapped(downPosition, tmpPosition);
                        this.dragAdapter.onPositionChanged(tmpPosition);
                        final ViewTreeObserver observer = getViewTreeObserver();
                        // Registered with the new position for the next pre-draw pass, after the
                        // adapter change.
                        observer.addOnPreDrawListener(new DragPreDrawListener(this, observer, tmpPosition));
                    }

                    handler.post(scrollRunnable);
                    break;
                default:
                    break;
            }
            // Returning true consumes the event, so GridView does not scroll or click during a
            // drag.
            return result;
        }
        result = super.onTouchEvent(ev);
        return result;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        // 必须实现适配器
        if (!(adapter instanceof DragPositionListener)) {
            throw new IllegalStateException("the adapter must be implements DragGridAdapter");
        }
        // The adapter receives onPositionSwapped and onPositionChanged during drags.
        dragAdapter = (DragPositionListener) adapter;
    }

    /**
     * @param columnWidth 宽度
     */
    @Override
    public void setColumnWidth(int columnWidth) {
        super.setColumnWidth(columnWidth);
        // Stored for the column-count calculation in onMeasure.
        this.columnWidth = columnWidth;
    }

    /**
     * @param horizontalSpacing 水平间距
     */
    @Override
    public void setHorizontalSpacing(int horizontalSpacing) {
        super.setHorizontalSpacing(horizontalSpacing);
        // Stored for the fitting loop in onMeasure.
        this.horizontalSpacing = horizontalSpacing;
    }

    /**
     * @param numColumns 需要的列数
     */
    @Override
    public void setNumColumns(int numColumns) {
        super.setNumColumns(numColumns);
        // Marks the count as explicit, so the constructor does not reset it to -1 and onMeasure
        // does not recompute it.
        numColumnsSet = true;
        this.numColumns = numColumns;
    }
}
