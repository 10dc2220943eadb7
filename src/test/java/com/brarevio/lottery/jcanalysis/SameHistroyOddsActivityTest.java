/*
 * Drives the football and basketball analysis screens into their historical same-odds screens and
 * checks what those screens show. Each test slides to an odds tab with Views.showTab, clicks
 * "历史同赔" on a row and takes the screen that click starts. It then waits for that screen's
 * detailList to fill and reads the whole window as one string through Views.shown.
 * assertCountMatchesRows ties the count in the summary line to the list's row count, so a summary
 * and a list built from different data fail the test.
 */
package com.brarevio.lottery.jcanalysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brarevio.lottery.LotteryTestSupport;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

public class SameHistroyOddsActivityTest extends LotteryTestSupport {

	/** "共有N场比赛…" gives N, which must be the number of rows listed. */
	private static void assertCountMatchesRows(String shown, int rows) {
		// find() rather than matches(), because the summary line sits among all the other text of
		// the window.
		Matcher m = Pattern.compile("共有(\\d+)场比赛初盘赔率相同").matcher(shown);
		assertTrue(shown, m.find());
		// Every assertion passes the whole shown text as its message, so a failure prints what the
		// screen held.
		assertEquals(shown, Integer.parseInt(m.group(1)), rows);
		assertTrue(shown, rows > 0);
		// Each game is dated.
		assertTrue(shown, Pattern.compile("\\d\\d-\\d\\d").matcher(shown).find());
	}

	@Test
	public void footballSameOddsAndTheirResults() throws Exception {
		final JingjicaiAnalysisActivity a = JingjicaiAnalysisActivityTest.open();
		Views.showTab(a.tabView, "欧赔", a.tabSel2);
		waitFor("the odds", () -> Views.count(a.tabSel2.listView) > 1);
		// The wait above asks for more than one row so that row 1 exists before it is clicked.
		Views.click(Views.row(a.tabSel2.listView, 1), "历史同赔");
		final SameHistroyOddsActivity same = openStarted(a);
		waitFor("the games", () -> Views.count(same.detailList) > 0);
		String shown = Views.shown(same.getWindow().getDecorView());
		assertTrue(shown, shown.contains("历史同赔") && shown.contains("胜负") && shown.contains("主队"));
		assertCountMatchesRows(shown, Views.count(same.detailList));

		Views.showTab(a.tabView, "亚盘", a.tabSel3);
		waitFor("the handicaps", () -> Views.count(a.tabSel3.listView) > 0);
		Views.click(Views.row(a.tabSel3.listView, 0), "历史同赔");
		final SameHistroyOddsActivity handicap = openStarted(a);
		waitFor("the games", () -> Views.count(handicap.detailList) > 0);
		shown = Views.shown(handicap.getWindow().getDecorView());
		assertTrue(shown, shown.contains("盘路") && shown.contains("赢盘"));
		assertCountMatchesRows(shown, Views.count(handicap.detailList));
		// A game played to the line is a push: its row says 走盘, as many as the count above says.
		Matcher pushes = Pattern.compile("(\\d+)走盘").matcher(shown);
		assertTrue(shown, pushes.find());
		// The -1 limit keeps trailing empty pieces, so pieces minus one is the exact number of
		// "走盘": "a走盘" splits into ["a", ""], giving 1, where the default split would give ["a"]
		// and 0.
		assertEquals(shown, Integer.parseInt(pushes.group(1)), Views.rows(handicap.detailList).split("走盘", -1).length - 1);
	}

	@Test
	public void basketballSameOddsAndTheirResults() throws Exception {
		final JingjicaiAnalysisJLActivity a = JingjicaiAnalysisJLActivityTest.open();
		Views.showTab(a.tabView, "欧赔", a.analysisTab2);
		waitFor("the odds", () -> Views.count(a.analysisTab2.listView) > 1);
		Views.click(Views.row(a.analysisTab2.listView, 1), "历史同赔");
		final SameHistroyJlOddsActivity same = openStarted(a);
		waitFor("the games", () -> Views.count(same.detailList) > 0);
		String shown = Views.shown(same.getWindow().getDecorView());
		assertTrue(shown, shown.contains("胜负"));
		assertCountMatchesRows(shown, Views.count(same.detailList));
	}
}
