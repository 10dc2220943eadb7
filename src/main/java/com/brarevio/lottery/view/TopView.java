/*
 * Builds a title bar from an inflated layout and turns its child views into optional tap targets.
 * Construction inflates the layout into this LinearLayout, looks up each child, registers this
 * view as their click handler and prepares two sized drawables. Each set...Listener method stores
 * a callback and, for most, also makes the matching child visible; onClick then maps the tapped
 * view's id to the stored callback. The title and the detail toggle share one slot: setTitle hides
 * the toggle and showDetail hides the title, so the later call wins. The left text, tapped with no
 * back callback, finishes the hosting Activity.
 */
package com.brarevio.lottery.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.uitl.AppUtils;

public class TopView extends LinearLayout implements View.OnClickListener {
    /**
     * Kept from the constructor. onClick casts it to Activity, so if this view's context is not an
     * Activity, tapping the left text with no back callback set throws ClassCastException.
     */
    private Context context = null;
    private LayoutInflater inflater = null;
    /**
     * Package-visible rather than private. startArrowAnimation runs its moves on animatedImage,
     * and stopAnimation sets the flag after clearing that animation.
     */
    ImageView animatedImage;
    boolean animationStopped = false;

    /**
     * Every callback starts null, and onClick checks for null before calling, so a tap on a child
     * whose callback is unset does nothing. The left text is the exception: with no callback it
     * finishes the Activity.
     */
    private DataLoadedCallback backListener = null;
    private SwitchCallback toggleListener = null;
    private ClickCallback headerListener = null;
    private FinishCallback actionListener = null;
    private ViewMarkerInterfaceB extraListener = null;
    private CloseCallback submitListener = null;
    private ResetCallback menuListener = null;
    private ScrollEndCallback shareListener = null;
    private ViewMarkerInterfaceA moreListener = null;
    /**
     * leftDrawable is the icon setLeftText puts before the left label. setTheme("kuai3") replaces
     * it, so later setLeftText calls show the themed icon. titleDrawable is only shown after
     * showTitleDrawable.
     */
    private Drawable leftDrawable = null;
    private Drawable titleDrawable = null;

    private RelativeLayout bgLayout;
    private LinearLayout headerLayout;
    private LinearLayout menuLayout;

    private LinearLayout toggleLayout;
    private TextView detailText;
    private TextView titleView;
    private TextView subtitleView;

    private ImageView iconView;
    private TextView infoText;
    private Button extraButton;
    private Button submitButton;
    private Button actionButton;
    private ImageView rightIcon1;
    private ImageView rightIcon2;
    private TextView leftText;

    private ImageView arrowImage;

    /**
     * Both constructors store the context before initViews, which needs it to inflate the layout
     * and read resources.
     */
    public TopView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public TopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {
        this.inflater = LayoutInflater.from(this.context);
        // Passing this as the root attaches the inflated layout to this view. The returned view is
        // therefore this TopView itself, and the lookups below search its children.
        View view = this.inflater.inflate(R.layout.lottery_top_view_layout, this);
        bgLayout = (RelativeLayout) view.findViewById(R.id.lottery_top_bg_layout);
        titleView = (TextView) view.findViewById(R.id.top_view_title);
        subtitleView = (TextView) view.findViewById(R.id.top_view_sub_title);

        leftText = (TextView) view.findViewById(R.id.left_text);
        // Every clickable child shares this one listener, and onClick tells them apart by view id.
        leftText.setOnClickListener(this);

        headerLayout = (LinearLayout) view.findViewById(R.id.top_view_header_layout);
        iconView = (ImageView) view.findViewById(R.id.imageView1);
        infoText = (TextView) view.findViewById(R.id.textView1);
        headerLayout.setOnClickListener(this);

        actionButton = (Button) view.findViewById(R.id.top_view_action_btn);
        actionButton.setOnClickListener(this);

        menuLayout = (LinearLayout) view.findViewById(R.id.top_view_menu_layout);
        menuLayout.setOnClickListener(this);

        toggleLayout = (LinearLayout) view.findViewById(R.id.top_view_toggle_layout);
        toggleLayout.setOnClickListener(this);
        detailText = (TextView) view.findViewById(R.id.top_view_detail);

        animatedImage = (ImageView) view.findViewById(R.id.animatedImage);
        arrowImage = (ImageView) view.findViewById(R.id.top_view_dont_move);

        rightIcon1 = (ImageView) view.findViewById(R.id.right_small_icon1);
        rightIcon2 = (ImageView) view.findViewById(R.id.right_small_icon2);
        rightIcon1.setOnClickListener(this);
        rightIcon2.setOnClickListener(this);

        extraButton = (Button) view.findViewById(R.id.extra_btn);
        extraButton.setOnClickListener(this);

        submitButton = (Button) view.findViewById(R.id.submit_btn);
        submitButton.setOnClickListener(this);

        leftDrawable = this.context.getResources().getDrawable(R.drawable.lottery_top_view_left_text_back_img);
        // setCompoundDrawables draws a drawable at its own bounds, so the size is fixed here as dp
        // times density. At density 2.0, 22 dp gives 44 x 44 px; the int cast truncates, so
        // density 1.33 gives 29 px.
        leftDrawable.setBounds(0, 0, (int) (22f * AppUtils.getDensity(context)), (int) (22f * AppUtils.getDensity(context)));

        titleDrawable = this.context.getResources().getDrawable(R.drawable.topxz);
        // The title icon is 46 x 20 dp, which is 138 x 60 px at density 3.0. It is not shown until
        // showTitleDrawable.
        titleDrawable.setBounds(0, 0, (int) (46f * AppUtils.getDensity(context)), (int) (20f * AppUtils.getDensity(context)));
    }

    /**
     * 默认背景
     */
    public final void setDefaultBackground() {
        bgLayout.setBackgroundResource(R.drawable.lottery_top_red_bg);
    }

    /**
     * 设置详情背景
     *
     * @param resid
     */
    public final void setToggleBackground(int resid) {
        toggleLayout.setBackgroundResource(resid);
    }

    /**
     * 设置左按钮点击
     *
     * @param listener
     */
    public final void setBackListener(DataLoadedCallback listener) {
        // Replaces the default back behaviour of finishing the Activity. setLeftText with null or
        // empty text and setLeftButton both clear this callback, so call this after them.
        this.backListener = listener;
    }

    /**
     * 设置右按钮1点击
     *
     * @param listener
     */
    public final void setShareListener(ScrollEndCallback listener) {
        // Makes the first right icon visible as part of registering. Passing null still shows the
        // icon, but taps on it then do nothing.
        rightIcon1.setVisibility(View.VISIBLE);
        shareListener = listener;
    }

    /**
     * 设置头点击
     *
     * @param listener
     */
    public final void setHeaderListener(ClickCallback listener) {
        // The header becomes visible on registration, so it shows once any callback, even null,
        // has been set.
        headerLayout.setVisibility(View.VISIBLE);
        this.headerListener = listener;
    }

    /**
     * 设置详情点击
     *
     * @param listener
     */
    public final void setToggleListener(SwitchCallback listener) {
        // Unlike most setters this one changes no visibility. The toggle area is shown by
        // showDetail and hidden by setTitle and hidePlaySwitch.
        this.toggleListener = listener;
    }

    /**
     * 设置菜单点击
     *
     * @param listener
     */
    public final void setMenuListener(ResetCallback listener) {
        // Shows the menu layout. setMenuVisible can hide it again without dropping the callback.
        menuLayout.setVisibility(View.VISIBLE);
        menuListener = listener;
    }

    /**
     * 设置action点击
     *
     * @param listener
     */
    public final void setActionListener(FinishCallback listener) {
        // The same callback also serves taps on a view with id top_view_finish, as handled in
        // onClick.
        actionButton.setVisibility(View.VISIBLE);
        this.actionListener = listener;
    }

    /**
     * 初始化风格
     *
     * @param style
     */
    public final void setTheme(String style) {
        // Restyles the bar for a style key; a key not matched below, including null, changes
        // nothing. Styles only add changes, so applying two in turn leaves behind whatever the
        // second one does not override.
        if ("kuai3".equals(style)) {
            bgLayout.setBackgroundResource(R.drawable.kuai3_title_bg);
            // Only this branch swaps leftDrawable and applies it at once, with the same 22 dp
            // bounds as initViews. The field change also carries into later setLeftText calls.
            leftDrawable = this.context.getResources().getDrawable(R.drawable.lottery_top_view_left_text_back_kuai3_img);
            leftDrawable.setBounds(0, 0, (int) (22f * AppUtils.getDensity(context)), (int) (22f * AppUtils.getDensity(context)));
            leftText.setCompoundDrawables(leftDrawable, null, null, null);
            leftText.setTextColor(this.context.getResources().getColor(R.color.top_kuai3_color));

            animatedImage.setImageResource(R.drawable.daxiao_xuan_fly_back_kuai3);

            detailText.setTextColor(this.context.getResources().getColor(R.color.top_kuai3_color));
            iconView.setImageResource(R.drawable.lottery_top_time_icon_kuai3_img);
            infoText.setTextColor(this.context.getResources().getColor(R.color.top_kuai3_color));
        } else if ("klpk3".equals(style)) {
            bgLayout.setBackgroundResource(R.drawable.klpk3_title_bg);
            animatedImage.setImageResource(R.drawable.daxiao_xuan_fly_back_klpk3);

            detailText.setTextColor(this.context.getResources().getColor(R.color.top_klpk3_detail_color));
        } else if ("chartKlpk3".equals(style)) {
            bgLayout.setBackgroundResource(R.drawable.klpk3_title_bg);
            animatedImage.setImageResource(R.drawable.daxiao_xuan_fly_back_klpk3);

            detailText.setTextColor(this.context.getResources().getColor(R.color.top_klpk3_detail_color));

            // Sets an opaque ARGB text colour, then fixed 72 x 43 dp params with zero margins,
            // which is 144 x 86 px at density 2.0. LayoutParams here is LinearLayout's nested
            // class, inherited by this view.
            submitButton.setTextColor(0xFFD24C0A);
            LayoutParams layoutParams = new LayoutParams((int) (72f * AppUtils.getDensity(context)), (int) (43f * AppUtils.getDensity(context)));
            layoutParams.setMargins(0, 0, 0, 0);
            submitButton.setLayoutParams(layoutParams);
            submitButton.setBackgroundResource(R.drawable.topxz2);
        } else if ("chartKuai3".equals(style)) {
            bgLayout.setBackgroundResource(R.drawable.kuai3_title_bg);
            animatedImage.setImageResource(R.drawable.daxiao_xuan_fly_back_kuai3);

            detailText.setTextColor(this.context.getResources().getColor(R.color.top_kuai3_color));

            submitButton.setTextColor(0xFFD24C0A);
            LayoutParams layoutParams = new LayoutParams((int) (72f * AppUtils.getDensity(context)), (int) (43f * AppUtils.getDensity(context)));
            layoutParams.setMargins(0, 0, 0, 0);
            submitButton.setLayoutParams(layoutParams);
            submitButton.setBackgroundResource(R.drawable.topxz2);
        } else if ("trendchart".equals(style)) {
            submitButton.setTextColor(0xFFD24C0A);
            LayoutParams layoutParams = new LayoutParams((int) (72f * AppUtils.getDensity(context)), (int) (43f * AppUtils.getDensity(context)));
            layoutParams.setMargins(0, 0, 0, 0);
            submitButton.setLayoutParams(layoutParams);
            submitButton.setBackgroundResource(R.drawable.topxz2);
        } else if ("bifenzhibo".equals(style)) {
            iconView.setImageResource(R.drawable.ico_shijian_press);
        } else if ("setting".equals(style)) {
            iconView.setImageResource(R.drawable.ic_user_red);
        }

    }

    /**
     * 设置左头部按钮
     *
     * @param text
     * @param drawable
     */
    public final void setLeftButton(String text, Drawable drawable) {
        // Clearing the back callback means a tap on this button finishes the Activity unless
        // setBackListener is called afterwards. The drawable must not be null, since its bounds
        // are set below.
        backListener = null;
        leftText.setText(text);

        // The passed icon gets 24 dp bounds, slightly larger than the 22 dp default, and the label
        // gets dp_22 of left padding.
        drawable.setBounds(0, 0, (int) (24f * AppUtils.getDensity(context)), (int) (24f * AppUtils.getDensity(context)));
        leftText.setCompoundDrawables(drawable, null, null, null);
        leftText.setPadding(context.getResources().getDimensionPixelOffset(R.dimen.dp_22), 0, 0, 0);
        leftText.setVisibility(View.VISIBLE);
    }

    /**
     * 设置右头部按钮
     *
     * @param text
     * @param listener
     */
    public final void setSubmitButton(String text, CloseCallback listener) {
        submitButton.setText(text);
        submitButton.setVisibility(View.VISIBLE);
        // Only this exact label changes the text colour. Any other text keeps the current colour,
        // which setTheme may have set. A null text throws here.
        if (text.equals("发起合买")) {
            submitButton.setTextColor(0xFFFFFBB7);
        }
        this.submitListener = listener;
    }

    /**
     * Uses GONE rather than INVISIBLE, so the hidden menu frees its space in the bar.
     */
    public final void setMenuVisible(boolean menuVisible) {
        if (menuVisible) {
            menuLayout.setVisibility(VISIBLE);
        } else {
            menuLayout.setVisibility(GONE);
        }
    }

    public final void showTitleDrawable() {

        // Uses the bounds set in initViews. No method in this class removes the icon once it is
        // shown.
        titleView.setCompoundDrawables(titleDrawable, null, null, null);
    }

    /**
     * 设置头标题
     *
     * @param text
     */
    public final void setTitle(String text) {
        titleView.setText(text);
        titleView.setVisibility(View.VISIBLE);
        toggleLayout.setVisibility(View.GONE);
    }

    /**
     * 重置左头部按钮
     */
    public final void resetLeftText() {
        // Empty text takes the default-label branch of setLeftText, which also clears the back
        // callback.
        setLeftText("");
    }

    /**
     * 设置左头部按钮
     *
     * @param text
     */
    public final void setLeftText(String text) {
        // Null or empty text falls back to the default back label and clears the back callback, so
        // a tap then finishes the Activity. Any other text keeps whatever callback is set.
        if (text == null || text.equals("")) {
            leftText.setText("返回");
            backListener = null;
        } else {
            leftText.setText(text);
        }

        // Reapplied on every call, so the label always shows the latest leftDrawable, such as the
        // kuai3 icon after setTheme. This also replaces any custom icon set by setLeftButton.
        leftText.setCompoundDrawables(leftDrawable, null, null, null);
        leftText.setVisibility(View.VISIBLE);
    }

    /**
     * 显示开始动画
     */
    public final void startArrowAnimation() {
        // The first move slides the arrow 50 px down over 500 ms after a 1000 ms delay. The second
        // starts 50 px above and slides back to rest over 500 ms. These values are pixels, not dp.
        TranslateAnimation translateAnimation1 = new TranslateAnimation(0, 0, 0, 50);
        translateAnimation1.setStartOffset(1000);
        translateAnimation1.setDuration(500);
        translateAnimation1.setInterpolator(new LinearInterpolator());

        TranslateAnimation translateAnimation2 = new TranslateAnimation(0, 0, -50, 0);
        translateAnimation2.setDuration(500);
        translateAnimation2.setInterpolator(new LinearInterpolator());

        // Each listener is built with this view and the other animation, which links the two
        // moves.
        translateAnimation1.setAnimationListener(new TopViewAnimationListener(this, translateAnimation2));
        translateAnimation2.setAnimationListener(new TopViewLoopAnimationListener(this, translateAnimation1));
        // Only the first move is started, and it waits out its offset before moving.
        // startAnimation replaces any running animation, so calling this again restarts from the
        // delayed first move.
        animatedImage.startAnimation(translateAnimation1);
    }

    /**
     * 显示投注详情
     *
     * @param detail
     */
    public final void showDetail(String detail) {
        titleView.setVisibility(View.GONE);
        toggleLayout.setVisibility(View.VISIBLE);
        detailText.setText(detail);
    }

    /**
     * 停止动画
     */
    public final void stopAnimation() {
        // The flag is set after clearing the animation, and no method here sets it back to false.
        animatedImage.clearAnimation();
        animationStopped = true;
    }

    /**
     * 显示info文字
     */
    public final void showInfo() {
        infoText.setVisibility(View.VISIBLE);
    }

    /**
     * 设置副标题（玩法名）
     */
    public final void setSubtitle(String text) {
        subtitleView.setText(text);
        subtitleView.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏玩法切换
     */
    public final void hidePlaySwitch() {
        // Hides both the toggle and the arrow image. A later showDetail brings back the toggle but
        // not the arrow.
        toggleLayout.setVisibility(View.GONE);
        arrowImage.setVisibility(View.GONE);
    }

    public final void show() {
        setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        // Compares ids with the layout's R values. A view not listed falls through to default and
        // is ignored.
        switch (view.getId()) {
            case R.id.left_text:
                // Without a back callback, the tap finishes the context as an Activity.
                if (backListener != null) {
                    backListener.onDataLoaded();
                } else {
                    ((Activity) context).finish();
                }
                break;
            case R.id.top_view_finish:
                if (actionListener != null) {
                    actionListener.onFinish();
                }
                break;
            case R.id.top_view_header_layout:
                if (headerListener != null) {
                    headerListener.onClicked();
                }
                break;
            case R.id.top_view_action_btn:
                if (actionListener != null) {
                    actionListener.onFinish();
                }
                break;
            case R.id.top_view_menu_layout:
                if (menuListener != null) {
                    menuListener.onReset();
                }
                break;
            case R.id.top_view_toggle_layout:
                if (toggleListener != null) {
                    toggleListener.onSwitch();
                }
                break;
            case R.id.right_small_icon1:
                if (shareListener != null) {
                    shareListener.onScrollEnd();
                }
                break;
            case R.id.right_small_icon2:
                if (moreListener != null) {
                    ViewMarkerInterfaceA listener = moreListener;
                }
                break;
            case R.id.extra_btn:
                if (extraListener != null) {
                    ViewMarkerInterfaceB listener = extraListener;
                }
                break;
            // Calls the callback given to setSubmitButton; the button's text and theme make no
            // difference here.
            case R.id.submit_btn:
                if (submitListener != null) {
                    submitListener.onClose();
                }
                break;
            default:
                break;
        }
    }
}
