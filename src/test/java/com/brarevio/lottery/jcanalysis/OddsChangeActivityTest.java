/*
 * Tests the odds-movement screens that open from an analysis screen's odds rows. Each test opens a
 * football or basketball analysis, shows a tab, taps 赔率变化 on a row and takes the started activity.
 * It then checks the movement list, whose heading and handicap sign follow the row it came from.
 * Picking another entry in the company drawer must change that list. A final test checks that the
 * basketball odds list newest first and marks each rise or fall with an arrow.
 */
package com.brarevio.lottery.jcanalysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.brarevio.lottery.LotteryTestSupport;
import com.brarevio.lottery.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.Robolectric;

public class OddsChangeActivityTest extends LotteryTestSupport {

	@Test
	public void footballOddsOverTimeAndAnotherCompany() throws Exception {
		final JingjicaiAnalysisActivity a = JingjicaiAnalysisActivityTest.open();
		Views.showTab(a.tabView, "欧赔", a.tabSel2);
		// More than one row, so that row 1, the first company's row after the average, exists to
		// tap.
		waitFor("the odds", () -> Views.count(a.tabSel2.listView) > 1);
		Views.click(Views.row(a.tabSel2.listView, 1), "赔率变化");
		final OddsChangeActivity change = openStarted(a);
		waitFor("the movement", () -> Views.count(change.secondListView) > 0);
		assertTrue(visibleText(change.getWindow().getDecorView()).contains("欧赔变化"));
		final String first = Views.rows(change.secondListView);

		ListView drawer = (ListView) change.findViewById(R.id.listView);
		// The company drawer holds three entries.
		assertEquals(3, Views.count(drawer));
		Views.click(change.getWindow().getDecorView(), "切换公司");
		// Position 2 is a different company from the one first shown, so its movement must differ
		// from the saved rows.
		drawer.performItemClick(Views.row(drawer, 2), 2, 2);
		waitFor("Bet365's movement", () -> Views.count(change.secondListView) > 0 && !first.equals(Views.rows(change.secondListView)));
	}

	@Test
	public void footballHandicapMovement() throws Exception {
		final JingjicaiAnalysisActivity a = JingjicaiAnalysisActivityTest.open();
		Views.showTab(a.tabView, "亚盘", a.tabSel3);
		waitFor("the handicaps", () -> Views.count(a.tabSel3.listView) > 0);
		Views.click(Views.row(a.tabSel3.listView, 0), "赔率变化");
		final OddsChangeActivity change = openStarted(a);
		waitFor("the movement", () -> Views.count(change.secondListView) > 0);
		// Views.shown reads the whole window, so the heading and the line text are checked
		// together.
		String shown = Views.shown(change.getWindow().getDecorView());
		// 阿森纳 gives one (−1 on the buy row): the line reads 一球, not 受一球.
		assertTrue(shown, shown.contains("亚盘变化") && shown.contains("一球") && !shown.contains("受"));
	}

	@Test
	public void basketballHandicapMovementAndAnotherCompany() throws Exception {
		final JingjicaiAnalysisJLActivity a = JingjicaiAnalysisJLActivityTest.open();
		Views.showTab(a.tabView, "让分", a.analysisTab3);
		final ListView handicaps = JingjicaiAnalysisJLActivityTest.list(a.analysisTab3);
		waitFor("the handicaps", () -> Views.count(handicaps) > 0);
		Views.click(Views.row(handicaps, 0), "赔率变化");
		final OddsChangeJlActivity change = openStarted(a);
		waitFor("the movement", () -> Views.count(change.secondListView) > 0);
		assertTrue(visibleText(change.getWindow().getDecorView()).contains("让分变化"));
		final String first = Views.rows(change.secondListView);
		// 湖人 (home favourite) gives 3.5, as on the buy row.
		assertTrue(first, first.contains("-3.5") && !first.contains(" 3.5"));
		ListView drawer = (ListView) change.findViewById(R.id.listView);
		Views.click(change.getWindow().getDecorView(), "切换公司");
		// Any other company's entry must replace the first movement rows.
		drawer.performItemClick(Views.row(drawer, 1), 1, 1);
		waitFor("another company", () -> Views.count(change.secondListView) > 0 && !first.equals(Views.rows(change.secondListView)));
	}

	@Test
	public void basketballOddsMovementNewestFirstWithItsArrows() throws Exception {
		// Schedule 5 has enough odds changes to compare neighbouring rows.
		final JingjicaiAnalysisJLActivity a = Robolectric.buildActivity(JingjicaiAnalysisJLActivity.class,
				JingjicaiAnalysisActivityTest.analysis(JingjicaiAnalysisJLActivity.class, "5", "凯尔特人", "热火", 0)).setup().get();
		Views.showTab(a.tabView, "欧赔", a.analysisTab2);
		waitFor("the odds", () -> Views.count(a.analysisTab2.listView) > 1);
		Views.click(Views.row(a.analysisTab2.listView, 1), "赔率变化");
		final OddsChangeJlActivity change = openStarted(a);
		// More than two rows, so there are at least two neighbouring pairs to compare.
		waitFor("the movement", () -> Views.count(change.secondListView) > 2);
		String[] rows = Views.rows(change.secondListView).split("\n");
		// Newest first: the first row compares greater than the last as strings.
		assertTrue(rows[0], rows[0].compareTo(rows[rows.length - 1]) > 0);
		// Each row's 热火 odds carry the arrow of the change from the row below (the one before it).
		for (int i = 0; i + 1 < rows.length; i++) {
			// ODDS takes the first decimal in each row and any arrow right after it.
			Matcher now = ODDS.matcher(rows[i]), before = ODDS.matcher(rows[i + 1]);
			assertTrue(rows[i], now.find() && before.find());
			// For example, 1.85 after 1.80 must show ↑, 1.75 after 1.80 ↓, and an unchanged value
			// no arrow at all.
			int rose = Double.compare(Double.parseDouble(now.group(1)), Double.parseDouble(before.group(1)));
			assertEquals(rows[i], rose > 0 ? "↑" : rose < 0 ? "↓" : "", now.group(2));
		}
	}

	/**
	 * Group 1 is the odds value and group 2 the optional arrow, empty when none follows.
	 */
	private static final Pattern ODDS = Pattern.compile("(\\d+\\.\\d+)([↑↓]?)");
}
