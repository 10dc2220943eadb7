/*
 * Bottom navigation bar of five tabs, each an icon and a label, plus a badge image. initView
 * inflates the layout and looks up every tab's pieces. selectTab restyles all five tabs for a
 * position, and setBadgeVisible shows or hides the badge. No current-tab state is stored: each
 * selectTab call sets every tab, so calls may come in any order.
 */
package com.brarevio.lottery.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarevio.lottery.R;

public class HomeBottomView extends LinearLayout {
    private Context context = null;
    private LinearLayout tab0Layout;
    private LinearLayout tab1Layout;
    private LinearLayout tab2Layout;
    private LinearLayout tab3Layout;
    private LinearLayout tab4Layout;
    private ImageView tab0Icon;
    private ImageView tab1Icon;
    private ImageView tab2Icon;
    private ImageView tab3Icon;
    private ImageView tab4Icon;
    private TextView tab0Text;
    private TextView tab1Text;
    private TextView tab2Text;
    private TextView tab3Text;
    private TextView tab4Text;
    private LayoutInflater inflater = null;
    private ImageView badgeImage;

    /**
     * Both are opaque ARGB values; selectTab gives the chosen tab's label selectedColor and every
     * other label normalColor.
     */
    private int normalColor = 0xff9c9c9c;// 普通颜色
    private int selectedColor = 0xffff8a00;// 选中颜色

    public HomeBottomView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public HomeBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        // Attaching the inflated layout to this view lets the lookups below find the tab views by
        // id.
        inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_home_bottom, this);

        // Tabs are looked up in the order 0, 4, 1, 2, 3; the order has no effect, since each field
        // gets its own id.
        tab0Layout = (LinearLayout) view.findViewById(R.id.hp_tab0);
        tab0Icon = (ImageView) view.findViewById(R.id.hp_tab0_img);
        tab0Text = (TextView) view.findViewById(R.id.hp_tab0_text);

        tab4Layout = (LinearLayout) view.findViewById(R.id.hp_tab4);
        tab4Icon = (ImageView) view.findViewById(R.id.hp_tab4_img);
        tab4Text = (TextView) view.findViewById(R.id.hp_tab4_text);

        tab1Layout = (LinearLayout) view.findViewById(R.id.hp_tab1);
        tab1Icon = (ImageView) view.findViewById(R.id.hp_tab1_img);
        tab1Text = (TextView) view.findViewById(R.id.hp_tab1_text);

        tab2Layout = (LinearLayout) view.findViewById(R.id.hp_tab2);
        tab2Icon = (ImageView) view.findViewById(R.id.hp_tab2_img);
        tab2Text = (TextView) view.findViewById(R.id.hp_tab2_text);

        tab3Layout = (LinearLayout) view.findViewById(R.id.hp_tab3);
        tab3Icon = (ImageView) view.findViewById(R.id.hp_tab3_img);
        tab3Text = (TextView) view.findViewById(R.id.hp_tab3_text);

        // The badge is looked up once here; setBadgeVisible later changes only its visibility.
        badgeImage = (ImageView) view.findViewById(R.id.hp_badge);
    }

    /**
     * Each constant equals the index of the tab it highlights: 0 selects tab0 and 4 selects tab4.
     */
    private static final int KIND_TODAYOPEN = 0;
    private static final int KIND_TROPHY = 1;
    private static final int KIND_ZIXUN = 2;
    private static final int KIND_MINE = 3;
    private static final int KIND_HEMAI = 4;

    /**
     * Every branch writes all five icons and labels: the chosen tab gets its selected drawable and
     * selectedColor, and the other four get normal drawables and normalColor, so the previous
     * selection never needs clearing. Example: selectTab(4) sets tab4 to home_tab_hemai_selected
     * in orange and tabs 0 to 3 to grey. A position outside 0 to 4 matches no branch and leaves
     * the bar as it was.
     */
    public final void selectTab(int position) {
        if (position == KIND_TODAYOPEN) {
            // Icons change through setBackgroundResource, so each drawable is the view's
            // background rather than its image source.
            tab0Icon.setBackgroundResource(R.drawable.home_tab_hall_selected);
            tab0Text.setTextColor(selectedColor);

            tab1Icon.setBackgroundResource(R.drawable.home_tab_open_normal);
            tab1Text.setTextColor(normalColor);

            tab2Icon.setBackgroundResource(R.drawable.home_tab_mine_normal);
            tab2Text.setTextColor(normalColor);

            tab3Icon.setBackgroundResource(R.drawable.home_tab_news_normal);
            tab3Text.setTextColor(normalColor);

            tab4Icon.setBackgroundResource(R.drawable.home_tab_hemai_normal);
            tab4Text.setTextColor(normalColor);
        } else if (position == KIND_TROPHY) {
            tab0Icon.setBackgroundResource(R.drawable.home_tab_hall_normal);
            tab0Text.setTextColor(normalColor);

            tab1Icon.setBackgroundResource(R.drawable.home_tab_open_selected);
            tab1Text.setTextColor(selectedColor);

            tab2Icon.setBackgroundResource(R.drawable.home_tab_mine_normal);
            tab2Text.setTextColor(normalColor);

            tab3Icon.setBackgroundResource(R.drawable.home_tab_news_normal);
            tab3Text.setTextColor(normalColor);

            tab4Icon.setBackgroundResource(R.drawable.home_tab_hemai_normal);
            tab4Text.setTextColor(normalColor);
        } else if (position == KIND_ZIXUN) {
            tab0Icon.setBackgroundResource(R.drawable.home_tab_hall_normal);
            tab0Text.setTextColor(normalColor);

            tab1Icon.setBackgroundResource(R.drawable.home_tab_open_normal);
            tab1Text.setTextColor(normalColor);

            tab2Icon.setBackgroundResource(R.drawable.home_tab_mine_selected);
            tab2Text.setTextColor(selectedColor);

            tab3Icon.setBackgroundResource(R.drawable.home_tab_news_normal);
            tab3Text.setTextColor(normalColor);

            tab4Icon.setBackgroundResource(R.drawable.home_tab_hemai_normal);
            tab4Text.setTextColor(normalColor);
        } else if (position == KIND_MINE) {
            tab0Icon.setBackgroundResource(R.drawable.home_tab_hall_normal);
            tab0Text.setTextColor(normalColor);

            tab1Icon.setBackgroundResource(R.drawable.home_tab_open_normal);
            tab1Text.setTextColor(normalColor);

            tab2Icon.setBackgroundResource(R.drawable.home_tab_mine_normal);
            tab2Text.setTextColor(normalColor);

            tab3Icon.setBackgroundResource(R.drawable.home_tab_news_selected);
            tab3Text.setTextColor(selectedColor);

            tab4Icon.setBackgroundResource(R.drawable.home_tab_hemai_normal);
            tab4Text.setTextColor(normalColor);
        } else if (position == KIND_HEMAI) {
            tab0Icon.setBackgroundResource(R.drawable.home_tab_hall_normal);
            tab0Text.setTextColor(normalColor);

            tab1Icon.setBackgroundResource(R.drawable.home_tab_open_normal);
            tab1Text.setTextColor(normalColor);

            tab2Icon.setBackgroundResource(R.drawable.home_tab_mine_normal);
            tab2Text.setTextColor(normalColor);

            tab3Icon.setBackgroundResource(R.drawable.home_tab_news_normal);
            tab3Text.setTextColor(normalColor);

            tab4Icon.setBackgroundResource(R.drawable.home_tab_hemai_selected);
            tab4Text.setTextColor(selectedColor);
        }
    }

    /**
     * GONE removes the badge from the layout as well as hiding it, unlike INVISIBLE, which would
     * keep its space.
     */
    public final void setBadgeVisible(boolean visible) {
        if (visible) {
            badgeImage.setVisibility(VISIBLE);
        } else {
            badgeImage.setVisibility(GONE);
        }
    }
}
