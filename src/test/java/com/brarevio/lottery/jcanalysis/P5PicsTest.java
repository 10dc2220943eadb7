package com.brarevio.lottery.jcanalysis;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.brarevio.lottery.LotteryTestSupport;
import com.brarevio.lottery.leauge.*;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class P5PicsTest extends LotteryTestSupport {
	static void dump(View v, String indent, StringBuilder sb) {
		Rect r = new Rect();
		boolean g = v.getGlobalVisibleRect(r);
		String id = "";
		try { id = v.getId() == View.NO_ID ? "" : v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) { id = "" + v.getId(); }
		sb.append(indent).append(v.getClass().getSimpleName()).append(" id=").append(id)
			.append(" vis=").append(v.getVisibility()).append(" ").append(v.getWidth()).append("x").append(v.getHeight()).append(" g=").append(g).append(r)
			.append(v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : "").append('\n');
		if (v instanceof ViewGroup && indent.length() < 80) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + " ", sb);
	}

	static void shot(Activity a, String name) throws Exception {
		screenshot(a, "/tmp/shots-p5/" + name + ".png");
		StringBuilder sb = new StringBuilder();
		dump(a.getWindow().getDecorView(), "", sb);
		java.nio.file.Files.write(java.nio.file.Paths.get("/tmp/shots-p5/" + name + ".txt"), sb.toString().getBytes("UTF-8"));
	}

	static String which() {
		return System.getProperty("p5shot", "all");
	}

	@Test
	public void football() throws Exception {
		if (!which().contains("all") && !which().contains("fb")) return;
		JingjicaiAnalysisActivity a = Robolectric.buildActivity(JingjicaiAnalysisActivity.class,
				JingjicaiAnalysisActivityTest.analysis(JingjicaiAnalysisActivity.class, "1", "阿森纳", "切尔西", 0)).setup().get();
		settle(3000);
		shot(a, "fb0");
		String[] tabs = { "欧赔", "亚盘", "积分", "实况" };
		for (int i = 0; i < tabs.length; i++) {
			try { Views.click(a.tabView, tabs[i]); } catch (Throwable t) { a.tabView.setSelected(i + 1); }
			settle(2000);
			shot(a, "fb" + (i + 1));
		}
	}

	@Test
	public void basketball() throws Exception {
		if (!which().contains("all") && !which().contains("bb")) return;
		JingjicaiAnalysisJLActivity a = Robolectric.buildActivity(JingjicaiAnalysisJLActivity.class,
				JingjicaiAnalysisActivityTest.analysis(JingjicaiAnalysisJLActivity.class, "4", "湖人", "勇士", 0)).setup().get();
		settle(3000);
		shot(a, "bb0");
		String[] tabs = { "欧赔", "让分", "大小分", "积分", "实况" };
		for (int i = 0; i < tabs.length; i++) {
			try { Views.click(a.tabView, tabs[i]); } catch (Throwable t) { a.tabView.setSelected(i + 1); }
			settle(2000);
			shot(a, "bb" + (i + 1));
		}
	}

	@Test
	public void live() throws Exception {
		if (!which().contains("all") && !which().contains("live")) return;
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), JcBifenzhiboActivity.class).putExtra("isJz", true);
		JcBifenzhiboActivity a = Robolectric.buildActivity(JcBifenzhiboActivity.class, intent).setup().get();
		settle(3000);
		shot(a, "live0");
		a.findViewById(com.brarevio.lottery.R.id.top_view_menu_layout).performClick();
		settle(500);
		shot(a, "live-leagues");
		a.deselectAllButton.performClick();
		settle(300);
		shot(a, "live-leagues-inverted");
		a.confirmButton.performClick();
		settle(500);
		a.findViewById(com.brarevio.lottery.R.id.top_view_header_layout).performClick();
		settle(500);
		shot(a, "live-dates");
	}

	@Test
	public void league() throws Exception {
		if (!which().contains("all") && !which().contains("league")) return;
		LeagueMatchActivity l = Robolectric.buildActivity(LeagueMatchActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), LeagueMatchActivity.class)).setup().get();
		settle(500);
		shot(l, "league-list");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), LeagueMatchDetailActivity.class)
				.putExtra("leagueMatchName", "英超").putExtra("sclassId", "36");
		LeagueMatchDetailActivity a = Robolectric.buildActivity(LeagueMatchDetailActivity.class, intent).setup().get();
		settle(3000);
		shot(a, "league-fb0");
		String[] tabs = { "赛程", "射手榜" };
		for (int i = 0; i < tabs.length; i++) {
			try { Views.click(a.getWindow().getDecorView(), tabs[i]); } catch (Throwable t) { System.out.println(t); }
			settle(1500);
			shot(a, "league-fb" + (i + 1));
		}
		intent = new Intent(RuntimeEnvironment.getApplication(), LeagueMatchDetailActivity.class)
				.putExtra("leagueMatchName", "NBA").putExtra("sclassId", "1");
		a = Robolectric.buildActivity(LeagueMatchDetailActivity.class, intent).setup().get();
		settle(3000);
		shot(a, "league-bb0");
		String[] tabs2 = { "赛程", "数据" };
		for (int i = 0; i < tabs2.length; i++) {
			try { Views.click(a.getWindow().getDecorView(), tabs2[i]); } catch (Throwable t) { System.out.println(t); }
			settle(1500);
			shot(a, "league-bb" + (i + 1));
		}
		Intent p = new Intent(RuntimeEnvironment.getApplication(), BasketballMatchPlayerActivity.class)
				.putExtra("type", 1).putExtra("sclassId", 1);
		BasketballMatchPlayerActivity pa = Robolectric.buildActivity(BasketballMatchPlayerActivity.class, p).setup().get();
		settle(2000);
		shot(pa, "player");
	}
	@Test
	public void odds() throws Exception {
		if (!which().contains("all") && !which().contains("odds")) return;
		final JingjicaiAnalysisActivity a = JingjicaiAnalysisActivityTest.open();
		Views.click(a.tabView, "欧赔");
		waitFor("the odds", () -> Views.count(a.tabSel2.listView) > 1);
		Views.click(Views.row(a.tabSel2.listView, 1), "赔率变化");
		OddsChangeActivity change = openStarted(a);
		settle(2000);
		shot(change, "oddschange");
		change.findViewById(com.brarevio.lottery.R.id.menuButton).performClick();
		settle(500);
		shot(change, "oddschange-drawer");
		Views.click(Views.row(a.tabSel2.listView, 1), "历史同赔");
		SameHistroyOddsActivity same = openStarted(a);
		settle(2000);
		shot(same, "same");
		same.findViewById(com.brarevio.lottery.R.id.languageFlingButton).performClick();
		settle(500);
		shot(same, "same-drawer");
		final JingjicaiAnalysisJLActivity b = JingjicaiAnalysisJLActivityTest.open();
		Views.click(b.tabView, "让分");
		settle(2000);
		Views.click(Views.row(JingjicaiAnalysisJLActivityTest.list(b.analysisTab3), 0), "赔率变化");
		OddsChangeJlActivity cj = openStarted(b);
		settle(2000);
		shot(cj, "oddschange-jl");
		Views.click(Views.row(JingjicaiAnalysisJLActivityTest.list(b.analysisTab3), 0), "历史同赔");
		SameHistroyJlOddsActivity sj = openStarted(b);
		settle(2000);
		shot(sj, "same-jl");
		JingjicaiAnalysisJLActivity f = JingjicaiAnalysisJLActivityTest.open("53000", "热火", 5);
		settle(3000);
		shot(f, "bb-finished");
		Views.click(f.analysisTab6, "直播");
		settle(2000);
		shot(f, "bb-finished-plays");
	}
}
