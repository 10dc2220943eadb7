/*
 * Holds attribute tables for custom views. Each int[] lists attribute resource ids in the order
 * that a TypedArray from obtainStyledAttributes reports them. Each Name_attr int is an index into
 * its matching array. To read a styled attribute, pass the array to obtainStyledAttributes and
 * then look up the value at the index constant.
 */
package com.brarevio.lottery.gaopin;

public final class R$styleable {
  /**
   * Indices 0 and 1 are the framework attributes named by Carousel_android_gravity and
   * Carousel_android_animationDuration. Indices 2 through 7 are the Carousel-specific attributes,
   * so all eight slots are covered by the constants below.
   */
  public static final int[] Carousel = { 16842927, 16843026, 2130771978, 2130771979, 2130771980, 2130771981, 2130771982, 2130771983 };
  public static final int Carousel_Items = 3;
  public static final int Carousel_SelectedItem = 4;
  public static final int Carousel_UseReflection = 2;
  public static final int Carousel_android_animationDuration = 1;
  public static final int Carousel_android_gravity = 0;
  public static final int Carousel_maxQuantity = 7;
  public static final int Carousel_maxTheta = 5;
  public static final int Carousel_minQuantity = 6;
  public static final int[] CircleImageView = { 2130771993, 2130771994, 2130771995, 2130771996 };
  public static final int CircleImageView_civ_border_color = 1;
  public static final int CircleImageView_civ_border_overlay = 2;
  public static final int CircleImageView_civ_border_width = 0;
  public static final int CircleImageView_civ_fill_color = 3;
  /**
   * These index constants are declared before the array they index, which Java allows for static
   * finals. Indices 0 through 8 cover all nine entries of MenuDrawer.
   */
  public static final int MenuDrawer_mdActiveIndicator = 3;
  public static final int MenuDrawer_mdContentBackground = 0;
  public static final int MenuDrawer_mdDropShadow = 7;
  public static final int MenuDrawer_mdDropShadowColor = 6;
  public static final int MenuDrawer_mdDropShadowEnabled = 4;
  public static final int MenuDrawer_mdDropShadowSize = 5;
  public static final int[] MenuDrawer = { 2130771969, 2130771970, 2130771971, 2130771972, 2130771973, 2130771974, 2130771975, 2130771976, 2130771977 };
  public static final int MenuDrawer_mdMenuBackground = 1;
  public static final int MenuDrawer_mdMenuSize = 2;
  public static final int MenuDrawer_mdTouchBezelSize = 8;
  public static final int MultiDirectionSlidingDrawer_allowSingleTap = 5;
  public static final int MultiDirectionSlidingDrawer_animateOnClick = 6;
  public static final int MultiDirectionSlidingDrawer_bottomOffset = 3;
  public static final int MultiDirectionSlidingDrawer_content = 2;
  public static final int MultiDirectionSlidingDrawer_direction = 0;
  public static final int MultiDirectionSlidingDrawer_handle = 1;
  /**
   * Seven entries, matched one-to-one by the indices 0 through 6 declared around it.
   */
  public static final int[] MultiDirectionSlidingDrawer = { 2130771985, 2130771986, 2130771987, 2130771988, 2130771989, 2130771990, 2130771991 };
  public static final int MultiDirectionSlidingDrawer_topOffset = 4;
  /**
   * caibaba and ptr each hold a single attribute, so 0 is the only valid index for either array.
   */
  public static final int caibaba_coinSize = 0;
  public static final int[] caibaba = { 2130771984 };
  public static final int ptr_mode = 0;
  public static final int[] ptr = { 2130771992 };
}
