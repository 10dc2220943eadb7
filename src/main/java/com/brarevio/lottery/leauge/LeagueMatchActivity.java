/*
 * Builds a fixed catalogue of competitions as MatchModel objects and shows them in grids. There is
 * one hot grid on the main layout and seventeen grids spread over four inflated region pages.
 * AppInit fills the per-grid lists in memory. ViewInit then looks up the views, inflates the pages
 * and binds one MatchAdapter to each list, so every adapter is handed the same list object that
 * AppInit fills. Only the first region page is attached to the content layout here, all four are
 * kept in pageViews, and tab clicks go to a LeagueTabClickListener built from this activity.
 */
package com.brarevio.lottery.leauge;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.brarevio.lottery.BaseActivity;
import com.brarevio.lottery.R;
import com.brarevio.lottery.adapter.MatchAdapter;
import com.brarevio.lottery.model.MatchModel;
import com.brarevio.lottery.view.NoScrollGridView;
import com.brarevio.lottery.view.TabView;
import com.brarevio.lottery.view.TopView;

import java.util.ArrayList;
import java.util.List;

public class LeagueMatchActivity extends BaseActivity{
	private TopView titleView;
	/**
	 * Sits on the main layout; every other grid below is found inside one of the inflated region
	 * pages rather than through the activity.
	 */
	private NoScrollGridView hotGrid;
	private TabView tabView;
	LinearLayout contentLayout;
	/**
	 * Region pages are inflated in ViewInit without a parent; only europePage is added to
	 * contentLayout there, the rest are held only through pageViews.
	 */
	private View europePage;
	private View asiaPage;
	private View americasPage;
	private View internationalPage;
	/**
	 * Each grid below is paired with the adapter declared after it and with the list of the same
	 * prefix further down; the three must stay in step, or a grid shows another region's entries.
	 */
	private MatchAdapter hotAdapter;
	private NoScrollGridView americaCupGrid;
	private MatchAdapter americaCupAdapter;
	private NoScrollGridView usaGrid;
	private MatchAdapter usaAdapter;
	private NoScrollGridView southAmericaGrid;
	private MatchAdapter southAmericaAdapter;
	private NoScrollGridView asiaGrid;
	private MatchAdapter asiaAdapter;
	private NoScrollGridView chinaGrid;
	private MatchAdapter chinaAdapter;
	private NoScrollGridView japanGrid;
	private MatchAdapter japanAdapter;
	private NoScrollGridView australiaGrid;
	private MatchAdapter australiaAdapter;
	private NoScrollGridView europeCupGrid;
	private MatchAdapter europeCupAdapter;
	private NoScrollGridView englandGrid;
	private MatchAdapter englandAdapter;
	private NoScrollGridView spainGrid;
	private MatchAdapter spainAdapter;
	private NoScrollGridView germanyGrid;
	private MatchAdapter germanyAdapter;
	private NoScrollGridView italyGrid;
	private MatchAdapter italyAdapter;
	private NoScrollGridView franceGrid;
	private MatchAdapter franceAdapter;
	private NoScrollGridView netherlandsGrid;
	private MatchAdapter netherlandsAdapter;
	private NoScrollGridView otherEuropeGrid;
	private MatchAdapter otherEuropeAdapter;
	private NoScrollGridView internationalGrid;
	private MatchAdapter internationalAdapter;
	private NoScrollGridView worldQualifierGrid;
	private MatchAdapter worldQualifierAdapter;
	
	/**
	 * Built in ViewInit from the inherited context and null until then.
	 */
	private LayoutInflater inflater=null;
	/**
	 * Filled in ViewInit as europePage, asiaPage, americasPage, internationalPage, the same order
	 * as the four labels given to tabView.setData, so index 0 is the Europe page.
	 */
	ArrayList<View> pageViews = new ArrayList<View>();
	/**
	 * hotMatches ends up with eight entries, seven of which are the very same instances also added
	 * to a region list, so the hot grid and that region grid share one object.
	 */
	private List<MatchModel> hotMatches = new ArrayList<MatchModel>();
	private List<MatchModel> americaCupMatches = new ArrayList<MatchModel>();
	private List<MatchModel> usaMatches = new ArrayList<MatchModel>();
	private List<MatchModel> southAmericaMatches = new ArrayList<MatchModel>();
	private List<MatchModel> asiaMatches = new ArrayList<MatchModel>();
	private List<MatchModel> chinaMatches = new ArrayList<MatchModel>();
	private List<MatchModel> japanMatches = new ArrayList<MatchModel>();
	private List<MatchModel> australiaMatches = new ArrayList<MatchModel>();
	private List<MatchModel> europeCupMatches = new ArrayList<MatchModel>();
	private List<MatchModel> englandMatches = new ArrayList<MatchModel>();
	private List<MatchModel> spainMatches = new ArrayList<MatchModel>();
	private List<MatchModel> germanyMatches = new ArrayList<MatchModel>();
	private List<MatchModel> italyMatches = new ArrayList<MatchModel>();
	private List<MatchModel> franceMatches = new ArrayList<MatchModel>();
	private List<MatchModel> netherlandsMatches = new ArrayList<MatchModel>();
	private List<MatchModel> otherEuropeMatches = new ArrayList<MatchModel>();
	private List<MatchModel> internationalMatches = new ArrayList<MatchModel>();
	private List<MatchModel> worldQualifierMatches = new ArrayList<MatchModel>();
	/**
	 * Starts at 0, the index of europePage in pageViews, which is the page ViewInit attaches to
	 * contentLayout.
	 */
	int currentTab = 0;
	
	@Override
	protected void AppInit() {
		// The findViewById lookups in ViewInit rely on this layout being the content view.
		setContentView(R.layout.activity_league_match);
		// Each model is created once and added to every list that should show it; here hotMatches
		// and englandMatches both hold this one instance.
		MatchModel china = new MatchModel(36, "英超", R.drawable.league_epl, "英格兰", "欧洲");
		hotMatches.add(china);
		englandMatches.add(china);
		
		MatchModel japen = new MatchModel(31, "西甲", R.drawable.league_laliga, "西班牙", "欧洲");
		hotMatches.add(japen);
		spainMatches.add(japen);
		
		MatchModel southKorea = new MatchModel(34, "意甲", R.drawable.league_seriea, "意大利", "欧洲");
		italyMatches.add(southKorea);
		hotMatches.add(southKorea);
		
		MatchModel malaisi = new MatchModel(8, "德甲", R.drawable.league_bundesliga, "德国", "欧洲");
		hotMatches.add(malaisi);
		germanyMatches.add(malaisi);
		
		MatchModel indonesis= new MatchModel(11, "法甲", R.drawable.league_ligue1, "法国", "欧洲");
		franceMatches.add(indonesis);
		hotMatches.add(indonesis);
		
		MatchModel hongkong = new MatchModel(103, "欧冠杯", R.drawable.league_ucl, "综合赛事", "欧洲");
		hotMatches.add(hongkong);
		europeCupMatches.add(hongkong);
		
		// Has a drawable like the models above but goes only to europeCupMatches, not to
		// hotMatches.
		MatchModel greenland = new MatchModel(113, "欧罗巴", R.drawable.league_uel, "综合赛事", "欧洲");
		europeCupMatches.add(greenland);
		
		MatchModel raq = new MatchModel(60, "中超", R.drawable.league_csl, "中国", "亚洲");
		hotMatches.add(raq);chinaMatches.add(raq);
		
		// Passes null for the last two arguments and is added only to hotMatches, so no region
		// grid shows it.
		MatchModel taiguo = new MatchModel(1, "NBA", R.drawable.league_nba,null,null);
		hotMatches.add(taiguo);
		
		// From here on every model passes null for the drawable and is added to exactly one region
		// list, none of them to hotMatches.
		MatchModel match1 = new MatchModel(67, "欧洲杯", null, "综合赛事", "欧洲");
		europeCupMatches.add(match1);
		
		MatchModel match21 = new MatchModel(37, "英冠", null, "英格兰", "欧洲");
		englandMatches.add(match21);
		
		MatchModel match22 = new MatchModel(39, "英甲", null, "英格兰", "欧洲");
		englandMatches.add(match22);
		
		MatchModel match23 = new MatchModel(35, "英乙", null, "英格兰", "欧洲");
		englandMatches.add(match23);
		
		MatchModel match240 = new MatchModel(90, "英足总杯", null, "英格兰", "欧洲");
		englandMatches.add(match240);
		
		MatchModel match24 = new MatchModel(84, "英联杯", null, "英格兰", "欧洲");
		englandMatches.add(match24);
		
		MatchModel match31 = new MatchModel(81, "国王杯", null, "西班牙", "欧洲");
		spainMatches.add(match31);
		
		MatchModel match41 = new MatchModel(9, "德乙", null, "德国", "欧洲");
		germanyMatches.add(match41);
		
		MatchModel match411 = new MatchModel(51, "德国杯", null, "德国", "欧洲");
		germanyMatches.add(match411);
		
		MatchModel match51 = new MatchModel(83, "意大利杯", null, "意大利", "欧洲");
		italyMatches.add(match51);
		
		MatchModel match61 = new MatchModel(12, "法乙", null, "法国", "欧洲");
		franceMatches.add(match61);
		
		MatchModel match611 = new MatchModel(54, "法国杯", null, "法国", "欧洲");
		franceMatches.add(match611);
		
		MatchModel match6111 = new MatchModel(55, "法联杯", null, "法国", "欧洲");
		franceMatches.add(match6111);
		
		MatchModel match7 = new MatchModel(16, "荷甲", null, "荷兰", "欧洲");
		netherlandsMatches.add(match7);
		
		MatchModel match8 = new MatchModel(17, "荷乙", null, "荷兰", "欧洲");
		netherlandsMatches.add(match8);
		
		MatchModel match9 = new MatchModel(23, "葡超", null, "其他国家", "欧洲");
		otherEuropeMatches.add(match9);
		
		
		MatchModel match90 = new MatchModel(29, "苏超", null, "其他国家", "欧洲");
		otherEuropeMatches.add(match90);
		
		MatchModel match91 = new MatchModel(10, "俄超", null, "其他国家", "欧洲");
		otherEuropeMatches.add(match91);
		
		MatchModel match92 = new MatchModel(22, "挪超", null, "其他国家", "欧洲");
		otherEuropeMatches.add(match92);
		
		MatchModel match93 = new MatchModel(26, "瑞典超", null, "其他国家", "欧洲");
		otherEuropeMatches.add(match93);
		
		
		
		// On the Asia page, asiaMatches, japanMatches and australiaMatches get only the entries
		// below, while chinaMatches holds just the single model shared with hotMatches above.
		MatchModel match10 = new MatchModel(95, "亚洲杯", null, "综合赛事", "亚洲");
		asiaMatches.add(match10);
		
		MatchModel match10_1 = new MatchModel(192, "亚冠杯", null, "综合赛事", "亚洲");
		asiaMatches.add(match10_1);
		
		MatchModel match101 = new MatchModel(25, "日职联", null, "日本", "亚洲");
		japanMatches.add(match101);
		
		MatchModel match1011 = new MatchModel(284, "日职乙", null, "日本", "亚洲");
		japanMatches.add(match1011);
		
		MatchModel match11 = new MatchModel(780, "日联杯", null, "日本", "亚洲");
		japanMatches.add(match11);
		
		MatchModel match111 = new MatchModel(273, "澳超", null, "澳大利亚", "亚洲");
		australiaMatches.add(match111);
		
		MatchModel match1111 = new MatchModel(1356, "澳足总杯", null, "澳大利亚", "亚洲");
		australiaMatches.add(match1111);
		
		
		// americaCupMatches gets four entries, usaMatches two and southAmericaMatches four, all
		// without drawables.
		MatchModel match12 = new MatchModel(224, "美洲杯", null, "综合赛事", "美洲");
		americaCupMatches.add(match12);
		
		MatchModel match121 = new MatchModel(89, "解放者杯", null, "综合赛事", "美洲");
		americaCupMatches.add(match121);
		
		MatchModel match1211 = new MatchModel(263, "南俱杯", null, "综合赛事", "美洲");
		americaCupMatches.add(match1211);
		
		MatchModel match12111 = new MatchModel(344, "美冠杯", null, "综合赛事", "美洲");
		americaCupMatches.add(match12111);
		
		
		MatchModel match13 = new MatchModel(21, "美职联", null, "美国", "美洲");
		usaMatches.add(match13);
		
		MatchModel match131 = new MatchModel(483, "美公开赛", null, "美国", "美洲");
		usaMatches.add(match131);
		
		MatchModel match14 = new MatchModel(2, "阿根廷甲", null, "其他国家", "美洲");
		southAmericaMatches.add(match14);
		
		
		MatchModel match141 = new MatchModel(4, "巴西甲", null, "其他国家", "美洲");
		southAmericaMatches.add(match141);
		
		MatchModel match142 = new MatchModel(415, "智利甲", null, "其他国家", "美洲");
		southAmericaMatches.add(match142);
		
		MatchModel match143 = new MatchModel(140, "墨西联", null, "其他国家", "美洲");
		southAmericaMatches.add(match143);
		
		
		// internationalMatches ends with six entries; worldQualifierMatches gets only the single
		// model created after them.
		MatchModel match15 = new MatchModel(75, "世界杯", null, "国家赛事", "国际");
		internationalMatches.add(match15);
		
		MatchModel match16 = new MatchModel(650, "欧洲预选", null, "国家赛事", "国际");
		internationalMatches.add(match16);
		
		MatchModel match17 = new MatchModel(648, "亚洲预选", null, "国家赛事", "国际");
		internationalMatches.add(match17);
		
		MatchModel match18 = new MatchModel(652, "南美预选", null, "国家赛事", "国际");
		internationalMatches.add(match18);
		
		MatchModel match19 = new MatchModel(651, "非洲预选", null, "国家赛事", "国际");
		internationalMatches.add(match19);
		
		MatchModel match20 = new MatchModel(653, "北美预选", null, "国家赛事", "国际");
		internationalMatches.add(match20);
		
		MatchModel match11Q = new MatchModel(304, "世俱杯", null, "北美预选", "国际");
		worldQualifierMatches.add(match11Q);
		
	}
	
	/**
	 * Left empty because the lists are built in memory in AppInit, with nothing to fetch.
	 */
	@Override
	protected void DataInit(){
		
	}
	
	@Override
	protected void ViewInit() {
		inflater = LayoutInflater.from(context);
		titleView = (TopView)findViewById(R.id.topView);
		hotGrid = (NoScrollGridView)findViewById(R.id.gv_hotleague);
		tabView = (TabView)findViewById(R.id.tabView);
		contentLayout = (LinearLayout)findViewById(R.id.layout_content);
		
		// With a null root and attachToRoot false, inflate returns each page detached, so it can
		// be added to contentLayout later; the XML root's layout params are not resolved against
		// any parent here.
		europePage = inflater.inflate(R.layout.page_league_europe,null,false);
		asiaPage = inflater.inflate(R.layout.page_league_asia,null,false);
		americasPage = inflater.inflate(R.layout.page_league_americas,null,false);
		internationalPage = inflater.inflate(R.layout.page_league_international,null,false);
		
		
		// Europe grids use ids gv_europe_1 to gv_europe_7 in the order england, spain, germany,
		// italy, france, netherlands, otherEurope; changing this mapping changes which list
		// appears under which heading.
		europeCupGrid = (NoScrollGridView)europePage.findViewById(R.id.gv_europe_cup);
		englandGrid = (NoScrollGridView)europePage.findViewById(R.id.gv_europe_1);
		spainGrid = (NoScrollGridView)europePage.findViewById(R.id.gv_europe_2);
		germanyGrid = (NoScrollGridView)europePage.findViewById(R.id.gv_europe_3);
		italyGrid = (NoScrollGridView)europePage.findViewById(R.id.gv_europe_4);
		franceGrid = (NoScrollGridView)europePage.findViewById(R.id.gv_europe_5);
		netherlandsGrid = (NoScrollGridView)europePage.findViewById(R.id.gv_europe_6);
		otherEuropeGrid = (NoScrollGridView)europePage.findViewById(R.id.gv_europe_7);
		
		// Asia grids: gv_asia_cup for asiaGrid, then gv_asia_1 to gv_asia_3 for china, japan and
		// australia.
		asiaGrid= (NoScrollGridView)asiaPage.findViewById(R.id.gv_asia_cup);
		chinaGrid= (NoScrollGridView)asiaPage.findViewById(R.id.gv_asia_1);
		japanGrid= (NoScrollGridView)asiaPage.findViewById(R.id.gv_asia_2);
		australiaGrid= (NoScrollGridView)asiaPage.findViewById(R.id.gv_asia_3);
		
		// On the Americas page, gv_america_0 holds usaGrid and gv_america_1 holds
		// southAmericaGrid.
		americaCupGrid= (NoScrollGridView)americasPage.findViewById(R.id.gv_america_cup);
		usaGrid= (NoScrollGridView)americasPage.findViewById(R.id.gv_america_0);
		southAmericaGrid= (NoScrollGridView)americasPage.findViewById(R.id.gv_america_1);
		
		// gv_international shows the six international entries and gv_international_1 the single
		// worldQualifier entry.
		internationalGrid= (NoScrollGridView)internationalPage.findViewById(R.id.gv_international);
		worldQualifierGrid= (NoScrollGridView)internationalPage.findViewById(R.id.gv_international_1);
		
		
		tabView.changeTabbg(R.color.num_tab_bg);
		tabView.setData(new String[] { "欧洲", "亚洲", "美洲" ,"国际"});
		titleView.setTitle("资料库");
		titleView.setDefaultBackground();
		
		// Only the first page is shown at start, which matches currentTab being 0.
		contentLayout.addView(europePage);
		
		// Kept in the same order as the tab labels set above.
		pageViews.add(europePage);
		pageViews.add(asiaPage);
		pageViews.add(americasPage);
		pageViews.add(internationalPage);
		
		// Only the hot adapter gets the extra "hot" argument; every other adapter uses the
		// two-argument constructor with its list.
		hotAdapter= new MatchAdapter(context,hotMatches ,"hot");
		americaCupAdapter= new MatchAdapter(context,americaCupMatches);
		usaAdapter= new MatchAdapter(context,usaMatches);
		southAmericaAdapter= new MatchAdapter(context,southAmericaMatches);
		asiaAdapter= new MatchAdapter(context,asiaMatches);
		chinaAdapter= new MatchAdapter(context,chinaMatches);
		japanAdapter= new MatchAdapter(context,japanMatches);
		australiaAdapter= new MatchAdapter(context,australiaMatches);
		europeCupAdapter= new MatchAdapter(context,europeCupMatches);
		englandAdapter= new MatchAdapter(context,englandMatches);
		spainAdapter= new MatchAdapter(context,spainMatches);
		germanyAdapter= new MatchAdapter(context,germanyMatches);
		italyAdapter= new MatchAdapter(context,italyMatches);
		franceAdapter= new MatchAdapter(context,franceMatches);
		netherlandsAdapter= new MatchAdapter(context,netherlandsMatches);
		otherEuropeAdapter= new MatchAdapter(context,otherEuropeMatches);
		internationalAdapter= new MatchAdapter(context,internationalMatches);
		worldQualifierAdapter= new MatchAdapter(context,worldQualifierMatches);
		
		// Each grid gets the adapter built from its own list; a grid left out here would stay
		// empty.
		hotGrid.setAdapter(hotAdapter);
		americaCupGrid.setAdapter(americaCupAdapter);
		usaGrid.setAdapter(usaAdapter);
		southAmericaGrid.setAdapter(southAmericaAdapter);
		asiaGrid.setAdapter(asiaAdapter);
		chinaGrid.setAdapter(chinaAdapter);
		japanGrid.setAdapter(japanAdapter);
		australiaGrid.setAdapter(australiaAdapter);
		europeCupGrid.setAdapter(europeCupAdapter);
		englandGrid.setAdapter(englandAdapter);
		spainGrid.setAdapter(spainAdapter);
		germanyGrid.setAdapter(germanyAdapter);
		italyGrid.setAdapter(italyAdapter);
		franceGrid.setAdapter(franceAdapter);
		netherlandsGrid.setAdapter(netherlandsAdapter);
		otherEuropeGrid.setAdapter(otherEuropeAdapter);
		internationalGrid.setAdapter(internationalAdapter);
		worldQualifierGrid.setAdapter(worldQualifierAdapter);
	}
	
	@Override
	protected void Destroy(){
		
	}

	@Override
	protected void ViewListen() {
		titleView.resetLeftText();
		// Tab clicks are handled by LeagueTabClickListener, which is given this activity.
		tabView.setMyClickListener(new LeagueTabClickListener(this));
	}

	
}
