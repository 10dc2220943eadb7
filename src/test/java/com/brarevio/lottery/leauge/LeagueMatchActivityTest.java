/*
 * Checks that the data-library screen lists leagues from several regions and sports, and that
 * tapping a league cell starts the detail screen. The started intent must carry the league's
 * sclassId and name as String extras.
 */
package com.brarevio.lottery.leauge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.brarevio.lottery.LotteryTestSupport;
import com.brarevio.lottery.jcanalysis.Views;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class LeagueMatchActivityTest extends LotteryTestSupport {

	@Test
	public void listsTheLeaguesAndACellOpensItsDetail() throws Exception {
		LeagueMatchActivity a = Robolectric.buildActivity(LeagueMatchActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), LeagueMatchActivity.class)).setup().get();
		String shown = visibleText(a.getWindow().getDecorView());
		assertTrue(shown, shown.contains("资料库") && shown.contains("NBA") && shown.contains("欧洲") && shown.contains("西甲"));

		Views.click(a.getWindow().getDecorView(), "英超");
		// getNextStartedActivity removes the intent it returns, so the later call reads only the
		// intent that the NBA click starts.
		Intent detail = shadowOf(a).getNextStartedActivity();
		assertEquals(LeagueMatchDetailActivity.class.getName(), detail.getComponent().getClassName());
		// sclassId travels here as a String, while the ranking screen receives it as an int.
		assertEquals("36", detail.getStringExtra("sclassId"));
		assertEquals("英超", detail.getStringExtra("leagueMatchName"));

		Views.click(a.getWindow().getDecorView(), "NBA");
		assertEquals("1", shadowOf(a).getNextStartedActivity().getStringExtra("sclassId"));
	}
}
