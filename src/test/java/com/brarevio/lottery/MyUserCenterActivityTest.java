/*
 * Checks the member centre, MyUserCenterActivity, and the screens it opens against the test
 * server. Each test signs in, opens a screen, waits for the server's numbers to appear in its
 * visible text, and follows taps with openStarted, which returns the activity just started. The
 * grow value on the server account is what moves the shown level from V0 to V7 and the privilege
 * count from 0 to 4.
 */
package com.brarevio.lottery;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.brarevio.lottery.usercenter.MyUserCenterActivity;
import com.brarevio.lottery.usercenter.UserGrowthRecordActivity;
import com.brarevio.lottery.usercenter.UserLevelActivity;
import com.brarevio.lottery.usercenter.UserPrivilegeActivity;

import com.brarevio.lottery.jcanalysis.Views;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MyUserCenterActivityTest extends P1Support {

	@Test
	public void showsGrowthRecordsAndPrivileges() throws Exception {
		signInWithCard();
		// the profile's 会员等级 row opens the member centre
		final UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
		// The account from signInWithCard starts at level V0, which the profile must show before
		// its 会员等级 row is tapped.
		waitFor("the level", () -> visibleText(profile.getWindow().getDecorView()).contains("V0级"));
		Views.click(profile.getWindow().getDecorView(), "会员等级");
		final MyUserCenterActivity a = openStarted(profile);
		// The growth text is matched with newlines on both sides, so "50点" has to be a whole line
		// of text, not part of a longer one.
		waitFor("the growth", () -> visibleText(a.getWindow().getDecorView()).contains("\n50点\n"));
		assertTrue(visibleText(a.getWindow().getDecorView()).contains("\n50 / "));
		// the finished task 完善个人信息 (1/1) shows its done mark
		assertTrue(seen(((View) find(a.getWindow().getDecorView(), "完善个人信息").getParent()).findViewById(R.id.ic_done)));

		Views.click(a.getWindow().getDecorView(), "成长记录");
		// The record may turn up either in the visible text or in the list's rows, so either
		// source satisfies the wait.
		final UserGrowthRecordActivity records = openStarted(a);
		waitFor("the record", () -> visibleText(records.getWindow().getDecorView()).contains("完善个人信息")
				|| rows((android.widget.ListView) records.findViewById(R.id.listView)).contains("完善个人信息"));

		Views.click(a.getWindow().getDecorView(), "查看特权");
		UserPrivilegeActivity privileges = openStarted(a);
		// Either the count "4项" or the item "生日礼包" shows that the privilege screen drew its
		// content.
		assertTrue(visibleText(privileges.getWindow().getDecorView()).contains("4项")
				|| visibleText(privileges.getWindow().getDecorView()).contains("生日礼包"));

		// a task row opens its job: 首次购彩 (jump 1) its page
		Views.click(a.getWindow().getDecorView(), "首次购彩");
		// The task row "首次购彩" must start BrowserActivity.
		assertTrue(openStarted(a) instanceof BrowserActivity);
	}

	@Test
	public void theLevelExplanationCountsThePrivilegesOfTheLevel() throws Exception {
		signIn();
		final MyUserCenterActivity a = Robolectric.buildActivity(MyUserCenterActivity.class).setup().get();
		// A freshly signed-in account has 0 privileges, and the level explanation must agree with
		// "已获得特权0个".
		waitFor("the privileges' count", () -> visibleText(a.getWindow().getDecorView()).contains("\n0项\n"));
		Views.click(a.getWindow().getDecorView(), "等级说明");
		UserLevelActivity level = openStarted(a);
		assertTrue(visibleText(level.getWindow().getDecorView()), visibleText(level.getWindow().getDecorView()).contains("已获得特权0个"));
	}

	@Test
	public void theLevelAndPrivilegeScreensOpenForLevelSeven() throws Exception {
		signIn();
		// Raising grow to 40000 on the server before the screen opens lifts the account to V7.
		// Both the level screen and the privilege screen then count 4 privileges.
		server.state().accountByMobile(MOBILE).grow = 40000;
		final MyUserCenterActivity a = Robolectric.buildActivity(MyUserCenterActivity.class).setup().get();
		waitFor("the level", () -> visibleText(a.getWindow().getDecorView()).contains("\nV7\n"));
		Views.click(a.getWindow().getDecorView(), "等级说明");
		UserLevelActivity level = openStarted(a);
		assertTrue(visibleText(level.getWindow().getDecorView()), visibleText(level.getWindow().getDecorView()).contains("已获得特权4个"));
		Views.click(a.getWindow().getDecorView(), "查看特权");
		UserPrivilegeActivity privileges = openStarted(a);
		assertTrue(visibleText(privileges.getWindow().getDecorView()).contains("已获得特权4个"));
	}
}
