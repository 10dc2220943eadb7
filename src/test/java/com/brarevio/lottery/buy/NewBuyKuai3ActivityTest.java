/*
 * Exercises the 快3 buying screens through BuyScreenTestSupport's helpers. open and openWithCode
 * build a screen for a game code, play switches plays, grid taps pick numbers, betLine reads the
 * bet summary, and confirm returns the resulting BuyListItemModel. Picks are checked as bet counts
 * and amounts, and as the redNum and playCode strings the confirmed entry carries. A shake is fed
 * straight to the screen's shakeListener, and the dice animation is advanced by invalidating the
 * window until one bet is picked.
 */
package com.brarevio.lottery.buy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.hardware.Sensor;
import android.widget.AdapterView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.buy.kuai3.NewBuyKuai3Activity;
import com.brarevio.lottery.model.BuyListItemModel;

import org.junit.Test;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/** 快3: the plays of NewBuyKuai3Activity, the dice of a shake, and the four older 快3 screens. */
public class NewBuyKuai3ActivityTest extends BuyScreenTestSupport {

	/**
	 * The grid is looked up inside chooseFrame, where the current play's board lives, and the
	 * given positions are tapped in order.
	 */
	private static void tapGrid(NewBuyKuai3Activity a, int gridId, int... positions) {
		tapCells((AdapterView<?>) a.chooseFrame.findViewById(gridId), positions);
	}

	@Test
	public void playsCountTheirBets() throws Exception {
		signIn();
		NewBuyKuai3Activity a = open("024");
		tapGrid(a, R.id.grid_choose_coin, 0, 1, 2); // 和值 3, 4, 5
		// Each bet costs 2 yuan, so 3 sums read "共3注 6元".
		assertEquals("共3注 6元", betLine(a));
		BuyListItemModel sum = confirm(a);
		assertEquals("3,4,5", sum.redNum);
		// Sum picks are joined with commas, and the 和值 play code is "024-01-02".
		assertEquals("024-01-02", sum.playCode);

		addMore(a);
		play(a, 1); // 二不同号
		tapGrid(a, R.id.lottery_gridview, 0, 1, 2);
		assertEquals(3, confirm(a).zhushu);

		addMore(a);
		play(a, 2); // 三不同号
		tapGrid(a, R.id.grid_choose_coin, 0, 1, 2, 3);
		assertEquals("共4注 8元", betLine(a));
		// This splits the four faces into one entry per three-face combination: 4 choose 3 gives 4
		// entries, which with the two confirmed before make 6.
		tap(a, 2131165280); // one entry per combination
		assertEquals(6, a.buyListItems.size());

		addMore(a);
		play(a, 5); // 三同号
		tapGrid(a, R.id.gridView, 0, 5);
		BuyListItemModel same = confirm(a);
		// Separate 三同号 picks are joined with "&amp;", and each counts as one bet.
		assertEquals("1,1,1&amp;6,6,6", same.redNum);
		assertEquals(2, same.zhushu);

		addMore(a);
		play(a, 6); // 通选
		tap(a.chooseFrame, R.id.btn_tripleSame);
		assertEquals(1, confirm(a).zhushu);
	}

	@Test
	public void threeDifferentFacesPickNoTwoSameBet() throws Exception {
		NewBuyKuai3Activity a = open("024");
		play(a, 7); // 一石二鸟
		// Five bets at 2 yuan each come to 10 yuan.
		tapGrid(a, R.id.kuai3_buy_view_grid_view, 0, 1, 3); // 1, 2 and 4: 和值7, 124, 12, 14, 24
		assertEquals("共5注 10元", betLine(a));
	}

	@Test
	public void theCombinationBoardsShowTheirOmissions() throws Exception {
		NewBuyKuai3Activity a = open("024");
		play(a, 2); // 三不同号
		// The omission labels arrive after the board is shown, so each wait polls for "漏" under
		// the board's first combination.
		waitFor("漏 under 123", () -> visibleText(a.chooseFrame).contains("123\n漏"));
		play(a, 3); // 二同号单选
		waitFor("漏 under 112", () -> visibleText(a.chooseFrame).contains("112\n漏"));
	}

	@Test
	public void aShakeRollsTheDiceAndPicksTheirSum() throws Exception {
		NewBuyKuai3Activity a = open("k3");
		Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		// The reading of 40 on every axis, taken 100 ms after one at rest, has to count as a shake
		// for the dice to roll.
		a.shakeListener.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(new float[] {0, 0, 0}).build());
		Thread.sleep(100);
		a.shakeListener.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(new float[] {40, 40, 40}).build());
		// View animations advance as the window's frames are drawn.
		android.view.View window = a.getWindow().getDecorView();
		waitFor("the dice to settle on a sum", () -> {
			window.invalidate();
			return a.betCount == 1;
		});
		assertTrue(betLine(a), betLine(a).startsWith("共1注"));
	}

	@Test
	public void theEvenButtonPicksTheEvenSums() throws Exception {
		signIn();
		BuyKuai3Activity a = openWithCode(BuyKuai3Activity.class, "024");
		tap(a.chooseFrame, R.id.btn_even);
		// 偶 alone picks every even sum from 4 to 18. On a fresh screen, 大 followed by 偶 keeps only
		// the even sums from 12 up.
		assertEquals("4,6,8,10,12,14,16,18", confirm(a).redNum);
		a = openWithCode(BuyKuai3Activity.class, "024");
		tap(a.chooseFrame, R.id.btn_big);
		tap(a.chooseFrame, R.id.btn_even);
		assertEquals("12,14,16,18", confirm(a).redNum);
	}

	@Test
	public void theOddButtonPicksTheOddSums() throws Exception {
		signIn();
		BuyKuai3Activity a = openWithCode(BuyKuai3Activity.class, "024");
		// 奇 picks every odd sum from 3 to 17.
		tap(a.chooseFrame, R.id.btn_odd);
		assertEquals("3,5,7,9,11,13,15,17", confirm(a).redNum);
	}

	@Test
	public void theOlderKuai3ScreensOpenOnTheirGames() throws Exception {
		Class<?>[] screens = {BuyKuai3Activity.class, BuyHBKuai3Activity.class, BuyJLKuai3Activity.class, BuyJSKuai3Activity.class};
		String[] plays = {"024-01-01", "022-01-01", "023-01-01", "k3-01-01"};
		for (int i = 0; i < screens.length; i++) {
			@SuppressWarnings("unchecked")
			BuyBaseActivity a = openWithCode((Class<BuyBaseActivity>) screens[i], "024");
			assertEquals(plays[i], a.currentPlayCode);
			assertTrue(visibleText(a.chooseFrame).contains("奖金240"));
			if (i == 0) { // 和值 3 and 4 on the oldest screen
				signIn();
				// On the first screen a sum is toggled through its toggle_layout child, and two
				// sums make two bets.
				tap(a.findViewById(R.id.num_3), R.id.toggle_layout);
				tap(a.findViewById(R.id.num_4), R.id.toggle_layout);
				assertEquals(2, confirm(a).zhushu);
			}
		}
	}
}
