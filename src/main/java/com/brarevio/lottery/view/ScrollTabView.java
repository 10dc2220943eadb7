/*
 * Tab strip that inflates the slidetabtab layout and draws an indicator bitmap at the bottom edge
 * of the selected tab after the children are drawn. A click first goes to clickListener and then
 * updates the selection: text colours, the optional expand arrow on the menuPosition tab, and an
 * indicator slide. The slide uses mDrawer as a progress clock running from 0 to 1000.
 * animateIndicator, reposted through ScrollTabRunnable, turns that progress into indicatorOffset,
 * and dispatchDraw blends the indicator position from lastIndicatorX to the new tab centre.
 */
package com.brarevio.lottery.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;
import com.brarevio.lottery.R;

public class ScrollTabView extends LinearLayout implements
		View.OnClickListener {
	private Context context = null;
	private LayoutInflater inflater = null;
	private String[] titles = null;
	private TextView[] tabTexts = null;
	private View[] tabViews = null;
	private View selectedView;
	private int selectedIndex = 0;
	private int menuPosition = -1;
	private View.OnClickListener clickListener;
	private RelativeLayout tabMain;
	private LinearLayout tabLayout;
	private LinearLayout.LayoutParams tabParams;
	private Bitmap indicatorBitmap;
	/**
	 * Left edge of the indicator as last drawn; onClick copies it into lastIndicatorX so that a
	 * new slide starts from where the indicator is on screen.
	 */
	private int indicatorX;
	private int tabBackground = R.color.tab_bg_0;
	private int indicatorResId = R.drawable.indicator_0;
    private int textColorNormal = R.color.num_tab_text_normal;
    private int textColorChecked = R.color.num_tab_text_checked;
	protected final Rect indicatorRect = new Rect();
	private Runnable animationRunner = new ScrollTabRunnable(this);
	/**
	 * Slide progress from 0 to 1, used by dispatchDraw only while animating is true.
	 */
	protected float indicatorOffset;
	protected boolean animating;
	protected int lastIndicatorX;
	private Scroller mDrawer;
	public ScrollTabView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		
		tabParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		tabParams.weight = 1; //android:layout_weight="1"
		tabParams.gravity = Gravity.CENTER; //android:gravity="center"
		
		inflater = LayoutInflater.from(this.context);
		
		View view = inflater.inflate(R.layout.slidetabtab, this);
		
		tabMain = (RelativeLayout)view.findViewById(R.id.tab_main);
		tabLayout = (LinearLayout)view.findViewById(R.id.tab_layout);
		indicatorBitmap = BitmapFactory.decodeResource(getResources(), indicatorResId);
		mDrawer = new Scroller(context, new DecelerateInterpolator());
	}
	
	
	/**
	 * Re-posts itself through animationRunner each frame while mDrawer.computeScrollOffset() is
	 * true and mDrawer.isFinished() is false (the scroller runs 0..1000, read as 0..1). Otherwise
	 * it pins indicatorOffset at 1 and clears animating, so the next draw puts the indicator on
	 * the tab centre.
	 */
	final void animateIndicator() {
        if (mDrawer.computeScrollOffset()) {
        	indicatorOffset = mDrawer.getCurrX() / 1000f;
        	Log.d("iws", "New offset: " + indicatorOffset);
        	invalidate();
        	
            if (!mDrawer.isFinished()) {
                postOnAnimation(animationRunner);
                return;
            }
        }
        indicatorOffset = 1.f;
        animating = false;
        invalidate();
	}
    
	
	/**
	 * Children are drawn first so that the indicator lies on top of them. Drawing happens only
	 * when the selected view is attached and its integer tag (null counts as 0) matches
	 * selectedIndex. Any exception is logged instead of thrown, so the draw pass continues.
	 */
	@Override
	protected void dispatchDraw(Canvas canvas) {
		Log.e("iws", "TabView dispatchDraw");
		super.dispatchDraw(canvas);
		try{
				if (selectedView != null && selectedView.getParent() != null) {
					Integer tag = (Integer) selectedView.getTag();
					int index = tag == null ? 0 : tag;
					if (index == selectedIndex) {
						final int menuHeight = tabMain.getHeight();
						final int indicatorHeight = indicatorBitmap.getHeight();
						selectedView.getDrawingRect(indicatorRect);
						offsetDescendantRectToMyCoords(selectedView, indicatorRect);
						
						final int indicatorWidth = indicatorBitmap.getWidth();
						// The indicator sits flush with the bottom of tabMain: with a menu 96 px
						// high and a 6 px bitmap, top is 90.
						final int top = menuHeight - indicatorHeight;
						
						Log.e("iws", "menuHeight : " + menuHeight + " indicatorHeight: " + indicatorHeight + " indicatorTop: " + top);
						
				        // 动画过程中指示器从上次位置移向当前标签的中心
				        if (animating) {
				        	// With a tab whose left is 200 and width is 160 and a 60 px bitmap,
				        	// the centred target is 250; from lastIndicatorX 50 at offset 0.5 this
				        	// gives 50 + (250 - 50) * 0.5 = 150.
				        	indicatorX = lastIndicatorX
				                    + (int) (((indicatorRect.left + (indicatorRect.width() - indicatorWidth) / 2)
				                            - lastIndicatorX) * indicatorOffset);
				        } else {
				        	indicatorX = indicatorRect.left + (indicatorRect.width() - indicatorWidth) / 2;
				        }
						canvas.save();
						// Clipping to the bitmap's rectangle keeps the drawing inside the
						// indicator area.
						canvas.clipRect(indicatorX, top, indicatorX + indicatorWidth, menuHeight);
						canvas.drawBitmap(indicatorBitmap, indicatorX, top, null);
						canvas.restore();
					}
				}
		} catch(Exception e){
			Log.e("iws", "TabView e: " + e);
		}
	}

	/**
	 * The external listener runs before the selection change, even when tabTexts is null. The tab
	 * index comes from the clicked view's tag converted to a string and parsed.
	 */
	@Override
	public void onClick(View v) {
		try {
			if (clickListener != null) {
				clickListener.onClick(v);
			}
			if (tabTexts != null) {
				String index = v.getTag().toString();
				int currentIndex = Integer.parseInt(index);
			    try{
				    View preSelectedView = selectedView;
				    selectedView = tabViews[currentIndex];
				    selectedIndex = currentIndex;
			        // The slide starts only when a tab was already selected: the old drawn
			        // position is saved, the 0-to-1000 clock restarts, and animateIndicator runs
			        // its first frame right away.
			        if (preSelectedView != null) {
		            	lastIndicatorX = indicatorX;
		            	
			            animating = true;
			            mDrawer.startScroll(0, 0, 1000, 0);
			            animateIndicator();  
			        }
			        for (int i = 0; i < tabTexts.length; i++) {
						if (currentIndex == i) {
			                tabTexts[i].setTextColor(context.getResources().getColor(textColorChecked));
						} else {
			                tabTexts[i].setTextColor(context.getResources().getColor(textColorNormal));
						}
					}
			        
			        // Only the tab at menuPosition shows the expand arrow, sized from the twelve
			        // and six dimensions, and only while that tab is selected; a negative
			        // menuPosition turns this off.
			        if (menuPosition >= 0) {
			        	if (currentIndex == menuPosition) {
							Drawable rightdrawable = context.getResources().getDrawable(R.drawable.top_expand);		
							rightdrawable.setBounds(0, 0, context.getResources().getDimensionPixelOffset(R.dimen.width_twelve), context.getResources().getDimensionPixelOffset(R.dimen.width_six));
							tabTexts[menuPosition].setCompoundDrawables(null, null, rightdrawable, null);
						} else {
							tabTexts[menuPosition].setCompoundDrawables(null, null, null, null);
						}
					}
		            invalidate();
			    }catch(Exception e){
			    	Log.e("iws", "TagView setSelected e:" + e);
			    }
			}
		} catch (Exception e) {
			Log.e("iws", "TabView click er:" + e);
		}
	}
}
