/*
 * Maps time 0..1 through three parabolas that meet at exactly 1.0 at t = 0.6 and t = 0.85, so the
 * motion never jumps.
 */
package com.brarevio.lottery.uitl;

import android.view.animation.Interpolator;

/**
 * A falling ball: it accelerates to the end, then bounces back twice with falling height.
 */
public final class BallInterpolator implements Interpolator {
	@Override
	public float getInterpolation(float t) {
		if (t < 0.6f) {
			// fall: 0..1 over the first 60%
			float x = t / 0.6f;
			return x * x;
		} else if (t < 0.85f) {
			// first bounce, up to 0.1 below the end
			float x = (t - 0.725f) / 0.125f;
			// At t = 0.6, x is -1, giving 1.0; the dip bottoms out at 0.9 when t = 0.725.
			return 0.9f + 0.1f * x * x;
		} else {
			// second bounce, up to 0.03 below the end
			float x = (t - 0.925f) / 0.075f;
			return 0.97f + 0.03f * x * x;
		}
	}
}
