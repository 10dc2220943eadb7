package com.brarevio.lottery.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.brarevio.lottery.CbbApplication;
import com.brarevio.lottery.LotteryTestSupport;
import com.brarevio.lottery.R;
import com.brarevio.lottery.model.GameModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The all-omission table as the buy screens open it (their change view), against the stand-in server. */
public class TrendChartsAllOmissionActivityTest extends LotteryTestSupport {

	private Activity buy;

	private ListView open(String gameCode) throws Exception {
		GameModel game = CbbApplication.gameModels.get(gameCode);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), game.cls).putExtra("gamecode", gameCode);
		buy = Robolectric.buildActivity(game.cls.asSubclass(Activity.class), intent).setup().get();
		buy.findViewById(R.id.change_view).performClick();
		TrendChartsAllOmissionActivity table = openStarted(buy);
		final ListView list = (ListView) table.findViewById(R.id.trendchart_omission_listview);
		waitFor("the omission rows", () -> list.getAdapter().getCount() > 2);
		return list;
	}

	/** Lays the list out tall enough for all its rows, as the screen scrolled through would show them. */
	private static ListView laidOut(ListView list) {
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 6000);
		return list;
	}

	/** The current omission of the row (1 = the first under the header). */
	private static int current(ListView list, int row) {
		return Integer.parseInt(((TextView) laidOut(list).getChildAt(row).findViewById(R.id.text_current_value)).getText().toString());
	}

	/** The shown number grid of the choose area. */
	private static GridView balls(View root) {
		if (root.getVisibility() != View.VISIBLE) {
			return null;
		}
		if (root instanceof GridView) {
			return (GridView) root;
		}
		GridView found = null;
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				GridView grid = balls(((ViewGroup) root).getChildAt(i));
				found = grid != null ? grid : found;
			}
		}
		return found;
	}

	private static void tapBall(View choose, int number) {
		GridView grid = balls(choose);
		grid.performItemClick(grid.getChildAt(number - 1), number - 1, number - 1);
	}

	@Test
	public void sortsPagesAndAddsTheChosenNumbersAsBets() throws Exception {
		final ListView list = open("107");
		TrendChartsAllOmissionActivity table = (TrendChartsAllOmissionActivity) list.getContext();
		assertEquals(12, list.getAdapter().getCount());
		assertTrue(current(list, 1) >= current(list, 2));
		table.findViewById(R.id.trendchart_omission_sort_btn1).performClick();
		waitFor("the ascending order", () -> current(list, 1) <= current(list, 2));
		laidOut(list).getChildAt(list.getChildCount() - 1).performClick();
		waitFor("the next page", () -> list.getAdapter().getCount() == 22);
		String first = ((TextView) laidOut(list).getChildAt(1).findViewById(R.id.btn_code_toggle)).getText().toString();
		list.getChildAt(1).findViewById(R.id.btn_code_toggle).performClick();
		list.getChildAt(2).findViewById(R.id.btn_code_toggle).performClick();
		table.findViewById(R.id.submit_btn).performClick();
		settle(300);
		assertTrue(table.isFinishing());
		String shown = visibleText(buy.getWindow().getDecorView());
		assertTrue(shown.contains(first.replace(" ", ",") + "\n任选3 共1注 2元"));
		assertTrue(shown.contains("2注1倍1期"));
	}

	@Test
	public void searchAsksForTheNumberCountOfThePlayThenPinsTheMatch() throws Exception {
		final ListView list = open("107");
		TrendChartsAllOmissionActivity table = (TrendChartsAllOmissionActivity) list.getContext();
		View choose = table.findViewById(R.id.trendchart_omission_choose_view);
		tapBall(choose, 2);
		tapBall(choose, 4);
		table.findViewById(R.id.trendchart_omission_submit_text).performClick();
		assertEquals("需选3个号码", ShadowToast.getTextOfLatestToast());
		tapBall(choose, 7);
		table.findViewById(R.id.trendchart_omission_submit_text).performClick();
		waitFor("the match on top", () -> "02 04 07".equals(((TextView) laidOut(list).getChildAt(1)
				.findViewById(R.id.btn_code_toggle)).getText().toString()));
	}
}
