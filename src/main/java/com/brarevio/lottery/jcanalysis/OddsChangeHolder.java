/*
 * Caches one row's looked-up views; OddsChangeAdapter2 stores it as the row's tag for reuse.
 */
package com.brarevio.lottery.jcanalysis;

import android.view.View;
import android.widget.TextView;

final class OddsChangeHolder {
    public TextView timeText;
	public TextView leftText;
	public TextView goalText;
	public TextView rightText;
	public View divider;
}
