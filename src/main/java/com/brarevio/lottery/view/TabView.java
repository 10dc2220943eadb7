/*
 * Tab strip with a sliding underline. setData inflates one weighted, equal-share tab per title
 * into tabLayout and routes tab clicks to onClick. Selection, by click or setSelected, recolours
 * the texts, shows or hides the expand arrow on the needMenuPosition tab, and animates the "tX"
 * property through setTX from the current x to the selected tab's slot. dispatchDraw paints a
 * rectangle 2.5 dp tall in paint's colour at tx across one tab width. changeTheme and
 * changeTheme4AllOmission set the background and colours. setData must run before setSelected or
 * changeShowText, which read tvArr.
 */
package com.brarevio.lottery.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nineoldandroids.animation.ObjectAnimator;

import com.brarevio.lottery.R;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.TextUtil;

public class TabView extends LinearLayout implements
		View.OnClickListener {
	private Context context = null;
	private LayoutInflater inflater = null;
	private String[] strArr = null;
	private TextView[] tvArr = null;
	private View[] viewArr = null;
	private View mActiveView;
	private int selected = 0;
	private int needMenuPosition = -1;
	private View.OnClickListener clickListener;
	private RelativeLayout tabMain;
	private LinearLayout tabLayout;
	private LinearLayout.LayoutParams lp;
	private LinearLayout.LayoutParams lp2;
	
    private int textColorNormal = R.color.num_tab_text_normal;
    private int textColorChecked = R.color.num_tab_text_checked;
    private int tabItemCheckedColor = 0xffe46c10;
    private String theme; 
    
    /**
     * Indicator state shared by dispatchDraw and the animator: tx is the integer left edge used
     * for drawing, x is the float value read back by getTX, and a width of 0 means "not yet
     * computed".
     */
    Paint paint = new Paint();
    Rect r = new Rect();
    int menuHeight = 0;
    int menuTop = 0;
    int tx=0;
    float x = 0;
    int indicatorWidth = 0;
    
    public TabView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

	public TabView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}
	
	private void initView() {
		lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		lp.weight = 1; //android:layout_weight="1"
		lp.gravity = Gravity.CENTER; //android:gravity="center"
		lp2  = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		lp2.gravity = Gravity.CENTER; //android:gravity="center"
		inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.slidetabtab, this);
		
		tabMain = (RelativeLayout)view.findViewById(R.id.tab_main);
		
		tabLayout = (LinearLayout)view.findViewById(R.id.tab_layout);
		
		paint.setColor(tabItemCheckedColor);
	}
	
	ObjectAnimator animX;
	/**
	 * Cancels any running animation, so only one animator drives tx, then animates from the
	 * current tx to the selected slot. With a 720 px view and 3 tabs the slot width is 240, so
	 * selecting tab 2 slides to 480. ObjectAnimator reaches the "tX" property through setTX and
	 * getTX.
	 */
	public void startAnimatingIndicator() {
		if (animX != null) {
			animX.cancel();
			animX = null;
		}
	
		int from = tx;
		if (indicatorWidth == 0) {
			indicatorWidth = getWidth() / tabLayout.getChildCount();
		}
		int to = indicatorWidth * selected;
		animX = ObjectAnimator.ofFloat(this, "tX", new float[] {from, to});
		animX.setupStartValues();
		animX.start();
	}

	/**
	 * On the first draw with the selected tab attached, this caches the height and the 2.5 dp
	 * indicator top, and computes the tab width, which also starts the slide to the selected tab.
	 * Because setData resets indicatorWidth to 0, the next draw after new data recomputes the
	 * width for the new tab count.
	 */
	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (mActiveView != null && mActiveView.getParent() != null) {
			Integer tag = (Integer) mActiveView.getTag();
			int index = tag == null ? 0 : tag;
			if (index == selected) {
				if(menuHeight == 0){
					menuHeight = getHeight();
					menuTop = menuHeight - AppUtils.dpToPx(context, 2.5f);
				}
				if(indicatorWidth == 0){
					indicatorWidth = getWidth() / tabLayout.getChildCount(); 
					startAnimatingIndicator();
				}
				
				canvas.save();
				r.left = tx;
				r.top = menuTop;
				r.right = tx + indicatorWidth;
				r.bottom = menuHeight;
				canvas.drawRect(r, paint);
				canvas.restore();
			}
		}
	}
	
	/**
	 * Each animation frame stores the float for getTX and the truncated int for drawing, then
	 * requests a redraw.
	 */
	public void setTX(float tx){
		this.x = tx;
		this.tx = (int) tx;
		invalidate();
	}
	
	public float getTX(){
		return x;
	}
	
	public void emptyData() {
		tabLayout.removeAllViews();
	}

	/**
	 * Titles that are null or empty leave the strip unchanged. The first tab gets the checked
	 * colour and becomes mActiveView. Both the container and its TextView are tagged with the
	 * index: onClick reads the container's tag and dispatchDraw reads the TextView's. With a
	 * non-blank theme, texts fill their cell (lp2); otherwise they get horizontal padding.
	 */
	public void setData(String[] strArr) {
		indicatorWidth = 0;
		if (strArr != null && strArr.length > 0) {
			// A themed strip with one title shows that title in the normal colour, since the
			// checked colour is set equal to it.
			if (TextUtil.isNotBlank(theme) && strArr.length == 1) {
				tabItemCheckedColor = R.color.tab_bg_0;
				textColorChecked = textColorNormal;
			}
			this.strArr = strArr;
			this.viewArr = new View[this.strArr.length];
			this.tvArr = new TextView[this.strArr.length];
			for (int i = 0; i < strArr.length; i++) {
				viewArr[i] = inflater.inflate(R.layout.slide_tab_col_simple, null);
				tvArr[i] = (TextView) viewArr[i].findViewById(R.id.stab_item_txt);
				tvArr[i].setText(strArr[i]);
				tvArr[i].setTextColor(context.getResources().getColor(i == 0 ? textColorChecked : textColorNormal));
				tvArr[i].setTag(i);
				if (TextUtil.isNotBlank(theme)) {
					tvArr[i].setLayoutParams(lp2);
				} else {
					tvArr[i].setPadding(context.getResources().getDimensionPixelOffset(R.dimen.width_seven_point_five), 0, context.getResources().getDimensionPixelOffset(R.dimen.width_seven_point_five), 0);
				}
				tvArr[i].setGravity(Gravity.CENTER);
				
				viewArr[i].setTag(i);
				viewArr[i].setLayoutParams(lp);
				viewArr[i].setOnClickListener(this);
				
				tabLayout.addView(viewArr[i]);
			}
			this.mActiveView = tvArr[0];
		}
	}
	
	/**
	 * Only the upper bound of pos is checked, and tvArr must already be filled by setData.
	 */
	public void changeShowText(int pos, String str) {
		if (pos < tvArr.length) {
			tvArr[pos].setText(str);
		}
	}
	
	public void setMyClickListener(View.OnClickListener listener) {
		this.clickListener = listener;
	}

	@Override
	public void onClick(View v) {
		try {
			if (clickListener != null) {
				clickListener.onClick(v);
			}
			if (tvArr != null) {
				String index = v.getTag().toString();
				int currentIndex = Integer.parseInt(index);
				setSelected(currentIndex);
			}
		} catch (Exception e) {
			Log.e("iws", "TabView click er:" + e);
		}
	}
	
	/**
	 * If position is outside tvArr, the first array access throws before any field changes and the
	 * exception is only logged, so the selection stays as it was. Text colours use the theme's
	 * current colour resources.
	 */
	public void setSelected(int position) {
	    try{
		    View preSelectedView = mActiveView;
		    mActiveView = tvArr[position];
		    selected = position;
	        if (preSelectedView != null) {
	        	startAnimatingIndicator();
	        }
	        
	        for (int i = 0; i < tvArr.length; i++) {
				if (position == i) {
	                tvArr[i].setTextColor(context.getResources().getColor(textColorChecked));
				} else {
	                tvArr[i].setTextColor(context.getResources().getColor(textColorNormal));
				}
			}
	        // The expand arrow appears only on the needMenuPosition tab and only while that tab is
	        // selected; a negative position disables it.
	        if (needMenuPosition >= 0) {
	        	if (position == needMenuPosition) {
					Drawable rightdrawable = context.getResources().getDrawable(R.drawable.top_expand);		
					rightdrawable.setBounds(0, 0, context.getResources().getDimensionPixelOffset(R.dimen.width_twelve), context.getResources().getDimensionPixelOffset(R.dimen.width_six));
					tvArr[needMenuPosition].setCompoundDrawables(null, null, rightdrawable, null);
				} else {
					tvArr[needMenuPosition].setCompoundDrawables(null, null, null, null);
				}
			}
            invalidate();
	    }catch(Exception e){
	    	Log.e("iws", "TagView setSelected e:" + e);
	    }
	}
	
	public int getSelected() {
		return selected;
	}
	
	public void setNeedMenuPosition(int position) {
		this.needMenuPosition = position;
	}
	
	public void changeTabbg(int resId) {
		tabMain.setBackgroundResource(resId);
	}
	
	/**
	 * Stores the theme, which setData reads for layout and single-tab colouring, and sets the
	 * background and colour resources for the names it recognises. An unrecognised name keeps the
	 * previous colours. Texts already coloured change only on the next setData or setSelected, but
	 * paint is updated at once, so the indicator's colour changes on the next draw.
	 */
	public void changeTheme(String theme) {
		this.theme = theme;
		
		if ("trendchart".equals(theme)) {
			tabMain.setBackgroundResource(R.color.tab_bg_0);
			textColorNormal = R.color.num_orange;
			textColorChecked = R.color.num_red;
			tabItemCheckedColor = 0xffe46c10;
		} else if ("chartKuai3".equals(theme)) {
			tabMain.setBackgroundResource(R.color.tab_bg_0);
			textColorNormal = R.color.item_normalTextColor_1;
			textColorChecked = R.color.item_numTextColor_1;
			tabItemCheckedColor = 0xffe67912;
		} else if ("chartKlpk3".equals(theme)) {
			tabMain.setBackgroundResource(R.color.tab_bg_0);
			textColorNormal = R.color.item_normalTextColor_2;
			textColorChecked = R.color.item_numTextColor_2;
			tabItemCheckedColor = 0xfff7c526;
		} else if ("saishifenxi".equals(theme)) {
			tabMain.setBackgroundResource(R.drawable.match_style_2_round_bg);
			textColorNormal = R.color.item_normalTextColor_gray3;
			textColorChecked = R.color.num_red;
			tabItemCheckedColor = 0xffd24c0a;
		}   
		
		paint.setColor(tabItemCheckedColor);
	}
	
	/**
	 * Same colour choices as changeTheme for its first three names but with rounded background
	 * drawables; "saishifenxi" is not handled here and keeps the current look.
	 */
	public void changeTheme4AllOmission(String theme) {
		this.theme = theme;
		
		if ("trendchart".equals(theme)) {
			tabMain.setBackgroundResource(R.drawable.slide_tab_layout_round_bg_allomission);
			textColorNormal = R.color.num_orange;
			textColorChecked = R.color.num_red;
			tabItemCheckedColor = 0xffe46c10;
		} else if ("chartKuai3".equals(theme)) {
			tabMain.setBackgroundResource(R.drawable.slide_tab_layout_round_bg_klpk3_vote);
			textColorNormal = R.color.item_normalTextColor_1;
			textColorChecked = R.color.item_numTextColor_1;
			tabItemCheckedColor = 0xffe67912;
		} else if ("chartKlpk3".equals(theme)) {
			tabMain.setBackgroundResource(R.drawable.slide_tab_layout_round_bg_klpk3_allomission);
			textColorNormal = R.color.item_normalTextColor_2;
			textColorChecked = R.color.item_numTextColor_2;
			tabItemCheckedColor = 0xfff7c526;
		}
		
		paint.setColor(tabItemCheckedColor);
	}
}
