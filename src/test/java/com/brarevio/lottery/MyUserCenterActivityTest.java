package com.brarevio.lottery;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.brarevio.lottery.usercenter.MyUserCenterActivity;
import com.brarevio.lottery.usercenter.UserGrowthRecordActivity;
import com.brarevio.lottery.usercenter.UserPrivilegeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MyUserCenterActivityTest extends P1Support {

	@Test
	public void showsGrowthRecordsAndPrivileges() throws Exception {
		signInWithCard();
		final MyUserCenterActivity a = Robolectric.buildActivity(MyUserCenterActivity.class).setup().get();
		final TextView today = (TextView) a.findViewById(R.id.todayPoint);
		waitFor("the growth", () -> today.getText().toString().equals("50点"));
		assertTrue(((TextView) a.findViewById(R.id.growPoint)).getText().toString().startsWith("50 / "));

		a.findViewById(R.id.growthRecord).performClick();
		final UserGrowthRecordActivity records = openStarted(a);
		waitFor("the record", () -> visibleText(records.getWindow().getDecorView()).contains("完善个人信息")
				|| rows((android.widget.ListView) records.findViewById(R.id.listView)).contains("完善个人信息"));

		a.findViewById(R.id.privilegeButton).performClick();
		UserPrivilegeActivity privileges = openStarted(a);
		assertTrue(visibleText(privileges.getWindow().getDecorView()).contains("4项")
				|| visibleText(privileges.getWindow().getDecorView()).contains("生日礼包"));
	}
}
