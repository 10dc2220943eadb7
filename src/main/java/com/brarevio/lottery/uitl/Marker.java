package com.brarevio.lottery.uitl;

/**
 * 空的标记接口
 */
public interface Marker {
	
}
