/*
 * Checks the 七星彩 screen's bet count and its draw-in-progress tip. One test taps one ball in each
 * of the seven areas and then a second ball in the last area. The other restarts the server on a
 * shifted clock, opens the screen and reads the tip shown once the draws panel is toggled.
 */
package com.brarevio.lottery.buy;

import static org.junit.Assert.assertEquals;

import com.brarevio.lottery.stub.Games;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZonedDateTime;
import java.time.temporal.TemporalAdjusters;

import org.junit.Test;

/** 七星彩: the product of the seven positions; the draw being opened, named as the draws above it (none after the year's last). */
public class BuyQixingcaiActivityTest extends BuyScreenTestSupport {

	@Test
	public void countsTheProductOfThePositions() throws Exception {
		signIn();
		BuyQixingcaiActivity a = open("QiXingCai");
		for (int part = 0; part < 7; part++) {
			pick(a, part, part);
		}
		// Each area holds one ball and the last holds two, so the count is 1×1×1×1×1×1×2 = 2.
		pick(a, 6, 9);
		assertEquals(2, confirm(a).zhushu);
	}

	/** The stand-in server again, its clock at 20:10 of that day: a draw day's sale has closed at 20:00, its draw is to come. */
	private void serverAtTenPastEight(LocalDate day) throws Exception {
		// This is an offset from the machine's clock, not an absolute time: the target instant in
		// milliseconds minus now.
		final long at = ZonedDateTime.of(day, LocalTime.of(20, 10), Games.ZONE).toInstant().toEpochMilli() - System.currentTimeMillis();
		restartOnAClock(new long[] { at });
	}

	@Test
	public void theDrawBeingOpenedIsNamedAsTheDrawsAboveAndNoneAtTheYearsEnd() throws Exception {
		serverAtTenPastEight(LocalDate.now(Games.ZONE).withMonth(6).with(TemporalAdjusters.firstInMonth(DayOfWeek.TUESDAY)));
		Games games = server.state().games();
		// The issue before the current one is the draw whose sale closed at 20:00 and which still
		// awaits its result. The tip shows it without its first two characters.
		String drawing = games.previous(games.current(games.game("QiXingCai"), server.state().now())).issue;
		BuyQixingcaiActivity a = open("QiXingCai");
		toggleDraws(a);
		assertEquals(drawing.substring(2) + "期\n开奖中...\n", visibleText(a.openingTipsView));

		serverAtTenPastEight(LocalDate.now(Games.ZONE).withMonth(12).withDayOfMonth(31)); // next year's first issue on sale
		a = open("QiXingCai");
		toggleDraws(a);
		assertEquals("", visibleText(a.openingTipsView));
	}
}
