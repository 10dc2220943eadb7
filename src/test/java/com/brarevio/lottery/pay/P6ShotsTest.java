package com.brarevio.lottery.pay;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.brarevio.lottery.CbbApplication;
import com.brarevio.lottery.LotteryTestSupport;
import com.brarevio.lottery.R;
import com.brarevio.lottery.model.GameModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class P6ShotsTest extends LotteryTestSupport {
	static void dump(View v, String indent, StringBuilder sb) {
		Rect r = new Rect();
		boolean g = v.getGlobalVisibleRect(r);
		String id = "";
		try { id = v.getId() == View.NO_ID ? "" : v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) { id = "#" + v.getId(); }
		sb.append(indent).append(v.getClass().getSimpleName()).append(" id=").append(id)
			.append(" vis=").append(v.getVisibility()).append(" ").append(v.getWidth()).append("x").append(v.getHeight()).append(" g=").append(g).append(r)
			.append(v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : "").append('\n');
		if (v instanceof ViewGroup && indent.length() < 60) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + " ", sb);
	}
	static void save(Activity a, String name) throws Exception {
		screenshot(a, "/tmp/shots-p6/" + name + ".png");
		StringBuilder sb = new StringBuilder();
		dump(a.getWindow().getDecorView(), "", sb);
		java.nio.file.Files.write(java.nio.file.Paths.get("/tmp/p6dbg/" + name + ".txt"), sb.toString().getBytes("UTF-8"));
	}
	Activity open(Class<? extends Activity> c) throws Exception {
		Activity a = Robolectric.buildActivity(c, new Intent(RuntimeEnvironment.getApplication(), c).putExtra("times", 1)).setup().get();
		settle(1500);
		for (String t : new String[] {"充值说明", "联通充值卡"}) {
			View v = find(a.getWindow().getDecorView(), t);
			if (v != null) { while (!v.isClickable()) v = (View) v.getParent(); v.performClick(); }
		}
		settle(200);
		return a;
	}
	@Test
	public void payScreens() throws Exception {
		RechargeActivityTest.signInWithACreditCard(server);
		Class<?>[] cs = {RechargeActivity.class, AlipayFastActivity.class, AlipayBankCardActivity.class, AlipayWapActivity.class, AlipayWapFastActivity.class,
			TenpayWapActivity.class, ChongzhikaActivity.class, CreditcardYuyinActivity.class, YeepayCreditcardActivity.class, YinlianMobileActivity.class, YinlianYuyinActivity.class};
		for (Class<?> c : cs) save(open((Class<? extends Activity>) c), c.getSimpleName());
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), RechargeResultActivity.class).putExtra("type", 1).putExtra("id", 99).putExtra("mobile", MOBILE);
		save(Robolectric.buildActivity(RechargeResultActivity.class, intent).setup().get(), "RechargeResult1");
	}
	@Test
	public void yinlianPages() throws Exception {
		com.brarevio.lottery.stub.Account account = server.state().accountByMobile(MOBILE);
		account.identityName = "张三";
		account.identityCard = "110101199001011234";
		signIn();
		java.util.HashMap<String, String> bind = new java.util.HashMap<String, String>();
		bind.put("bankcardid", "1");
		bind.put("bankno", "6228480000000000001");
		bind.put("type", "card");
		com.brarevio.lottery.uitl.HttpClientHelper.getInstance(RuntimeEnvironment.getApplication()).post(com.brarevio.lottery.uitl.ApiUrls.getGetBankBindUrl(), bind);
		YinlianYuyinActivity a = RechargeActivityTest.open(YinlianYuyinActivity.class, null);
		settle(1500);
		save(a, "yinlian_bound");
		RechargeActivityTest.tap(a.findViewById(R.id.btn_confirm_submit));
		settle(300);
		save(a, "yinlian_step4");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), RechargeResultActivity.class).putExtra("type", 0);
		save(Robolectric.buildActivity(RechargeResultActivity.class, intent).setup().get(), "RechargeResult0");
	}
	@Test
	public void creditDialog() throws Exception {
		RechargeActivityTest.signInWithACreditCard(server);
		CreditcardYuyinActivity screen = RechargeActivityTest.open(CreditcardYuyinActivity.class, null);
		settle(1000);
		android.widget.ListView cards = (android.widget.ListView) screen.findViewById(R.id.card_list);
		cards.performItemClick(cards.getChildAt(0), 0, 0);
		((android.widget.EditText) screen.findViewById(R.id.address_input)).setText("北京市");
		screen.findViewById(R.id.card_submit_button).performClick();
		settle(300);
		save(screen, "credit_filled");
		android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		StringBuilder sb = new StringBuilder();
		dump(d.getWindow().getDecorView(), "", sb);
		java.nio.file.Files.write(java.nio.file.Paths.get("/tmp/p6dbg/credit_dialog.txt"), sb.toString().getBytes("UTF-8"));
	}
	@Test
	public void charts() throws Exception {
		ShadowChoreographer.setPaused(true);
		for (String code : new String[] {"ssq", "107", "k3", "poker3"}) {
			GameModel game = CbbApplication.gameModels.get(code);
			Activity buy = Robolectric.buildActivity(game.cls.asSubclass(Activity.class), new Intent(RuntimeEnvironment.getApplication(), game.cls).putExtra("gamecode", code)).setup().get();
			{ seen(buy.findViewById(R.id.info_icon)); StringBuilder sb = new StringBuilder(); dump(buy.getWindow().getDecorView(), "", sb);
			java.nio.file.Files.write(java.nio.file.Paths.get("/tmp/p6dbg/buy_" + code + ".txt"), sb.toString().getBytes("UTF-8")); }
			System.out.println("P6DBG root=" + buy.getWindow().getDecorView().getParent() + " shown=" + buy.findViewById(R.id.info_icon).isShown() + " seen=" + seen(buy.findViewById(R.id.info_icon)) + " finishing=" + buy.isFinishing());
			buy.findViewById(R.id.info_icon).performClick();
			Activity chart = openStarted(buy);
			settle(3000);
			save(chart, "chart_" + code);
			if (code.equals("ssq")) {
				for (int id : new int[] {R.id.trend_setting_btn, R.id.trend_tip_btn}) {
					chart.findViewById(id).performClick();
					settle(300);
					android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
					if (id == R.id.trend_setting_btn) { d.findViewById(R.id.change_settings_btn).performClick(); settle(200); }
					View v = d.getWindow().getDecorView();
					android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), android.graphics.Bitmap.Config.ARGB_8888);
					v.draw(new android.graphics.Canvas(b));
					java.io.FileOutputStream out = new java.io.FileOutputStream("/tmp/shots-p6/dialog_" + id + ".png");
					b.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out); out.close();
					d.dismiss();
				}
			}
			if (code.equals("ssq")) { buy.findViewById(R.id.info_icon).performClick(); Activity c2 = openStarted(buy); settle(2000);
				android.widget.GridView tabs = (android.widget.GridView) c2.findViewById(R.id.trend_tab_grid); tabs.performItemClick(tabs.getChildAt(1), 1, 1); settle(1000); save(c2, "chart_ssq_tab1"); continue; }
			buy.findViewById(R.id.change_view).performClick();
			Activity om = openStarted(buy);
			settle(3000);
			save(om, "omission_" + code);
		}
	}
}
