package com.brarevio.lottery.view;

/**
 * TouchImageView的状态
 */
public enum TouchState {
    /* NONE:触屏之前 DRAG:拖动 */
    NONE,
    DRAG,
    /* ZOOM：缩放 */
    ZOOM,
    /* FLING:快速滑动 ANIMATE_ZOOM:图片动画 */
    FLING,
    /**
     * Drag handling and double-tap are skipped in this state until ZoomAnimator sets it back to
     * NONE.
     */
    ANIMATE_ZOOM
}
