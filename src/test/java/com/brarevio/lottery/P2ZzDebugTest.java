package com.brarevio.lottery;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.brarevio.lottery.stub.Order;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class P2ZzDebugTest extends P2Support {
	static void dump(View v, String indent, StringBuilder sb) {
		Rect r = new Rect();
		boolean g = v.getGlobalVisibleRect(r);
		sb.append(indent).append(v.getClass().getSimpleName()).append(" id=").append(v.getId() == View.NO_ID || v.getId() < 0x7f000000 ? "" : v.getResources().getResourceEntryName(v.getId()))
			.append(" vis=").append(v.getVisibility()).append(" ").append(v.getWidth()).append("x").append(v.getHeight()).append(" g=").append(g).append(r)
			.append(v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : "").append('\n');
		if (v instanceof ViewGroup && indent.length() < 60) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + " ", sb);
	}
	static void write(String name, View root) throws Exception {
		seen(root);
		StringBuilder sb = new StringBuilder();
		dump(root, "", sb);
		java.nio.file.Files.write(java.nio.file.Paths.get("/tmp/p2work/" + name + ".txt"), sb.toString().getBytes("UTF-8"));
	}

	@Test
	public void tabs() throws Exception {
		org.robolectric.shadows.ShadowChoreographer.setPaused(true);
		signIn();
		buySsq(1);
		drawn(server, seeded(), 50);
		MainActivity main = AllScreensTest.start();
		main.findViewById(R.id.lotteryOpenTab).performClick();
		settle(1500);
		screenshot(main, "/tmp/shots-p2/tab-open.png");
		android.widget.ListView l = AllScreensTest.first(main.findViewById(R.id.scroller), android.widget.ListView.class);
		rowOnScreen(l, l.getCount() - 1);
		screenshot(main, "/tmp/shots-p2/tab-open-end.png");
		main.findViewById(R.id.userCenterTab).performClick();
		settle(1500);
		screenshot(main, "/tmp/shots-p2/tab-user.png");
		write("user", main.userCenterView);
		main.findViewById(R.id.hemaiTab).performClick();
		settle(1500);
		screenshot(main, "/tmp/shots-p2/tab-hemai.png");
		main.findViewById(R.id.findTab).performClick();
		settle(500);
		screenshot(main, "/tmp/shots-p2/tab-find.png");
	}

	@Test
	public void hm() throws Exception {
		signIn();
		String id = startCoop(20, 2, 1);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), HemaiDetailActivity.class);
		intent.putExtra("id", id);
		intent.putExtra("fuc", false);
		final HemaiDetailActivity a = Robolectric.buildActivity(HemaiDetailActivity.class, intent).setup().get();
		settle(1500);
		screenshot(a, "/tmp/shots-p2/hm.png");
		a.getWindow().getDecorView().findViewById(R.id.pull_refresh_view).scrollBy(0, 0);
		reveal(a.findViewById(R.id.kaijiangWanfa));
		screenshot(a, "/tmp/shots-p2/hm2.png");
		Intent i2 = new Intent(RuntimeEnvironment.getApplication(), HemaiDetailActivity.class);
		i2.putExtra("id", id);
		i2.putExtra("fuc", true);
		final HemaiDetailActivity b = Robolectric.buildActivity(HemaiDetailActivity.class, i2).setup().get();
		settle(1500);
		screenshot(b, "/tmp/shots-p2/hm-own.png");
		Intent i3 = new Intent(RuntimeEnvironment.getApplication(), HemaiStartActivity.class);
		i3.putExtra("betlist", ssqBetList(20));
		HemaiStartActivity c = Robolectric.buildActivity(HemaiStartActivity.class, i3).setup().get();
		settle(300);
		screenshot(c, "/tmp/shots-p2/hm-start.png");
		a.finish(); b.finish();
		a.countdownTimer.cancel(); b.countdownTimer.cancel();
	}

	@Test
	public void draw() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), LotteryOpenDetailNewActivity.class);
		intent.putExtra("gamecode", "ssq");
		intent.putExtra("gamename", "双色球");
		intent.putExtra("issue", "");
		final LotteryOpenDetailNewActivity a = Robolectric.buildActivity(LotteryOpenDetailNewActivity.class, intent).setup().get();
		settle(1500);
		screenshot(a, "/tmp/shots-p2/draw-ssq.png");
		write("draw", a.getWindow().getDecorView());
		Intent i2 = new Intent(RuntimeEnvironment.getApplication(), LotteryOpenHistoryActivity.class);
		i2.putExtra("gamecode", "ssq");
		i2.putExtra("gamename", "双色球");
		LotteryOpenHistoryActivity h = Robolectric.buildActivity(LotteryOpenHistoryActivity.class, i2).setup().get();
		settle(1500);
		screenshot(h, "/tmp/shots-p2/history-ssq.png");
		Intent i3 = new Intent(RuntimeEnvironment.getApplication(), LotteryOpenHistoryActivity.class);
		i3.putExtra("gamecode", "018");
		i3.putExtra("gamename", "重庆时时彩");
		LotteryOpenHistoryActivity h2 = Robolectric.buildActivity(LotteryOpenHistoryActivity.class, i3).setup().get();
		settle(1500);
		h2.historyList.performItemClick(rowOnScreen(h2.historyList, 1), 1, 1);
		LotteryOpenDetailActivity d = openStarted(h2);
		settle(1500);
		screenshot(d, "/tmp/shots-p2/draw-018.png");
	}

	@Test
	public void zq() throws Exception {
		signIn();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZhuiqiDetailActivity.class);
		intent.putExtra("id", buySsq(3));
		final ZhuiqiDetailActivity a = Robolectric.buildActivity(ZhuiqiDetailActivity.class, intent).setup().get();
		settle(1500);
		write("zq", a.getWindow().getDecorView());
		screenshot(a, "/tmp/shots-p2/zq.png");
		a.listView.performItemClick(rowOnScreen(a.listView, 0), 0, 0);
		OrderDetail4ZhuiqiActivity o = openStarted(a);
		settle(1500);
		screenshot(o, "/tmp/shots-p2/zq-issue.png");
		Intent i2 = new Intent(RuntimeEnvironment.getApplication(), ZhuiqiDetailActivity.class);
		i2.putExtra("id", unpaid(server, 3).id);
		i2.putExtra("isUnpay", true);
		final ZhuiqiDetailActivity b = Robolectric.buildActivity(ZhuiqiDetailActivity.class, i2).setup().get();
		settle(1500);
		screenshot(b, "/tmp/shots-p2/zq-unpaid.png");
	}

	@Test
	public void od() throws Exception {
		signIn();
		Order order = unpaid(server, 1);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class);
		intent.putExtra("id", order.id);
		intent.putExtra("isUnpay", true);
		final OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
		settle(1500);
		write("od", detail.getWindow().getDecorView());
		screenshot(detail, "/tmp/shots-p2/od-unpaid.png");
		detail.findViewById(R.id.lottery_detail_pay_button).performClick();
		settle(200);
		write("dlg", ShadowDialog.getLatestDialog().getWindow().getDecorView());
		Intent i2 = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class);
		i2.putExtra("id", drawn(server, seeded(), 20).id);
		final OrderDetailActivity d2 = Robolectric.buildActivity(OrderDetailActivity.class, i2).setup().get();
		settle(1500);
		screenshot(d2, "/tmp/shots-p2/od-drawn.png");
	}
}
