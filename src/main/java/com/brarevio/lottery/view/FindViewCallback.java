/*
 * Marker implementation that holds a reference to the find view and has no behavior.
 */
package com.brarevio.lottery.view;

import com.brarevio.lottery.uitl.Marker;

final class FindViewCallback implements Marker {
	final FindView view;
	
	FindViewCallback(FindView findview) {
		super();
		view = findview;
	}
}
