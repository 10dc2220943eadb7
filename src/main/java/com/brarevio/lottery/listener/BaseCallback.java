package com.brarevio.lottery.listener;

/**
 * 基础回调
 */

public interface BaseCallback {

}
