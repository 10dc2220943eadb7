/*
 * ResetCallback for JcBifenzhiboActivity. hideFilterPanel runs only when the panel is VISIBLE, so
 * a GONE or INVISIBLE panel is left alone. bottomLayout is made visible every time.
 */
package com.brarevio.lottery.jcanalysis;

import android.view.View;

import com.brarevio.lottery.view.ResetCallback;

/**
 * 重置监听器
 * 隐藏筛选面板并显示底部布局
 */
final class VisibilityListener implements ResetCallback {
  final JcBifenzhiboActivity activity;

  /**
   * 构造函数
   * @param activity JcBifenzhiboActivity实例
   */
  VisibilityListener(JcBifenzhiboActivity activity) {
    this.activity = activity;
  }

  /**
   * 重置回调方法
   * 筛选面板可见时将其隐藏，并显示底部布局
   */
  @Override
  public final void onReset() {
    if(activity.panelLayout.getVisibility() == View.VISIBLE)
    {
      activity.hideFilterPanel();
    }
    activity.bottomLayout.setVisibility(View.VISIBLE);
  }
}
