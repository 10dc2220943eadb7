/*
 * Holds up to two swipeable recommendation pages, the single-pick bet card and the random-pick
 * card, in a ScrollLayout with a two-tab strip tied to it through page and click listeners. Both
 * page views are created once and reused. showRecommend rebuilds the page set on every call and
 * decides what is visible.
 */
package com.brarevio.lottery.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.brarevio.lottery.R;
import com.brarevio.lottery.model.JcDataItem;

public class HallRecommendedView extends RelativeLayout {
	private Context context = null;
	private LayoutInflater inflater = null;
    private HallRecommendedJJView jjView;
    private HallRecommendedSsqView ssqView;
    TabView tabView;
    ScrollLayout scrollLayout;
  
	public HallRecommendedView(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	public HallRecommendedView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}
  
  private void initView() {	  
	  inflater = LayoutInflater.from(context);
	  View view = inflater.inflate(R.layout.hall_recommended_view, this);
      scrollLayout = (ScrollLayout) view.findViewById(R.id.scrollLayout);
      tabView = (TabView) findViewById(R.id.tabView);
	  // Tab order matches page order in showRecommend: the bet card first, the random-pick card
	  // second.
	  String tabsTexts[] = {"单关投注","赢500万"};
	  tabView.setData(tabsTexts);
	  tabView.changeTheme("trendchart");
      scrollLayout.setPageListener(new HallRecommendedTabListener(this));
      tabView.setMyClickListener(new HallRecommendedTabClickListener(this));

      jjView = new HallRecommendedJJView(context);
      ssqView = new HallRecommendedSsqView(context);

  }

    public final void showRecommend(JcDataItem item, int type) {

		// Removing first is needed because the reused pages can have only one parent; adding a
		// view that is still attached throws.
		scrollLayout.removeAllViews();

		// Example: a null item with type 4 adds nothing and hides the whole view, while an item
		// with a number and type 1 shows both pages with the tab strip on the first.
		if (item != null && item.number != null) {
			setVisibility(View.VISIBLE);
			scrollLayout.addView(jjView);
			jjView.setData(item);
		}

		if (type != 4) {
			setVisibility(View.VISIBLE);
			scrollLayout.addView(ssqView);
			ssqView.clearStatic();
		}

		if (scrollLayout.getChildCount() == 0) {
			setVisibility(View.GONE);
		} else if (scrollLayout.getChildCount() == 2) {
			tabView.setVisibility(View.VISIBLE);
			tabView.setSelected(0);
		} else {
			tabView.setVisibility(View.GONE);
		}

	}

}
