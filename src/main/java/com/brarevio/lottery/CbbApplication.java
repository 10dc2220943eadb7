/*
 * Sets up process-wide state for the app: public static fields that the rest of the program reads
 * and writes, plus a table of game entries built once when the process starts. The constructor
 * stores the Application instance in appContext. onCreate then reads version, user agent, channel,
 * device id, network type and screen size through AppUtils into static fields, and in test builds
 * may point ApiUrls.apiUrl at another endpoint. It fills gameModels with one GameModel per game
 * code, each naming its buy screen, optional trend-chart screen, drawables and a play-description
 * string picked by index from the wanfa string array. startPushService and stopPushService work
 * through appContext, so they rely on the constructor having run.
 */
package com.brarevio.lottery;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.brarevio.lottery.buy.Buy22xuan5Activity;
import com.brarevio.lottery.buy.Buy3DActivity;
import com.brarevio.lottery.buy.BuyChampionActivity;
import com.brarevio.lottery.buy.BuyCqklsfActivity;
import com.brarevio.lottery.buy.BuyCqshishicaiActivity;
import com.brarevio.lottery.buy.BuyDaletouActivity;
import com.brarevio.lottery.buy.BuyGD11xuan5Activity;
import com.brarevio.lottery.buy.BuyGdklsfActivity;
import com.brarevio.lottery.buy.BuyJX11xuan5Activity;
import com.brarevio.lottery.buy.BuyJcBdBfActivity;
import com.brarevio.lottery.buy.BuyJcBdSpfActivity;
import com.brarevio.lottery.buy.BuyJcJlDxfActivity;
import com.brarevio.lottery.buy.BuyJcJlHhtzActivity;
import com.brarevio.lottery.buy.BuyJcJlHhtzdgActivity;
import com.brarevio.lottery.buy.BuyJcJlRfsfctivity;
import com.brarevio.lottery.buy.BuyJcJlSfActivity;
import com.brarevio.lottery.buy.BuyJcJlSfcActivity;
import com.brarevio.lottery.buy.BuyJcJz2xuan1Activity;
import com.brarevio.lottery.buy.BuyJcJzBfActivity;
import com.brarevio.lottery.buy.BuyJcJzBqcActivity;
import com.brarevio.lottery.buy.BuyJcJzBqcDGActivity;
import com.brarevio.lottery.buy.BuyJcJzDgActivity;
import com.brarevio.lottery.buy.BuyJcJzHhtzActivity;
import com.brarevio.lottery.buy.BuyJcJzSpfActivity;
import com.brarevio.lottery.buy.BuyJcJzSpfdgActivity;
import com.brarevio.lottery.buy.BuyJcJzSpfrqActivity;
import com.brarevio.lottery.buy.BuyJcJzZjqActivity;
import com.brarevio.lottery.buy.BuyJcJzZjqdgActivity;
import com.brarevio.lottery.buy.BuyJcZuCaiActivity;
import com.brarevio.lottery.buy.BuyJxshishicaiActivity;
import com.brarevio.lottery.buy.BuyPaiLie3Activity;
import com.brarevio.lottery.buy.BuyPaiLie5Activity;
import com.brarevio.lottery.buy.BuyQilecaiActivity;
import com.brarevio.lottery.buy.BuyQixingcaiActivity;
import com.brarevio.lottery.buy.BuySD11xuan5Activity;
import com.brarevio.lottery.buy.BuySH11xuan5Activity;
import com.brarevio.lottery.buy.BuySsqActivity;
import com.brarevio.lottery.buy.BuyXJ11xuan5Activity;
import com.brarevio.lottery.buy.klpk3.BuyKlpk3Activity;
import com.brarevio.lottery.buy.kuai3.NewBuyKuai3Activity;
import com.brarevio.lottery.chart.TrendCharts11xuan5Activity;
import com.brarevio.lottery.chart.TrendCharts3DActivity;
import com.brarevio.lottery.chart.TrendChartsDaletouActivity;
import com.brarevio.lottery.chart.TrendChartsKlpk3Activity;
import com.brarevio.lottery.chart.TrendChartsKlsfActivity;
import com.brarevio.lottery.chart.TrendChartsKuai3Activity;
import com.brarevio.lottery.chart.TrendChartsShiShiCaiActivity;
import com.brarevio.lottery.chart.TrendChartsSsqActivity;
import com.brarevio.lottery.model.GameModel;
import com.brarevio.lottery.model.JifenHuodongModel;
import com.brarevio.lottery.model.UserModel;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.AppUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The Application subclass Android creates before any activity or service, which makes its
 * constructor and onCreate the first code to run in the process; all state lives in static fields,
 * so any class can reach it without a reference to this instance.
 */
public class CbbApplication extends Application {
    /**
     * Set once in onCreate from AppUtils.getNetworkType; it is not refreshed here when
     * connectivity changes, so it holds the value read at startup.
     */
    public static int networkType;
    /**
     * Starts at zero each time the process starts; any balance shown before another part of the
     * program assigns this field reads as 0.
     */
    public static float balance = 0F;
    public static int screenWidth;
    public static int screenHeight;
    /**
     * No code here assigns this, so it stays 0 until some other class sets it.
     */
    public static int windowOffsetY;
    public static String userAgent;
    public static String realNameTip;
    public static JifenHuodongModel jifenHuodongModel;
    /**
     * Maps each game code string, such as "ssq" or "Sporttrey320", to its GameModel; it is null
     * until onCreate replaces it with a fresh map, so lookups made before onCreate finishes would
     * fail.
     */
    public static HashMap<String, GameModel> gameModels;
    public static int unreadFeedbackCount = 0;
    public static String pushPayload = null;
    /**
     * Starts false and is not changed here; whichever screen shows feedback is expected to set and
     * clear it.
     */
    public static boolean feedbackScreenActive = false;
    /**
     * Holds a Context, so whatever is stored here stays reachable for as long as the process lives
     * unless it is set back to null.
     */
    public static Context mainActivityContext = null;
    public static int points = 0;
    public static boolean alipayAccountExists = false;
    /**
     * Starts null here; the name and the Context type suggest a screen that other code closes
     * later, but only the null starting value is fixed by this class.
     */
    public static Context screenToFinish = null;
    /**
     * Created eagerly, so userModel is never null at startup even before anyone logs in; code that
     * replaces it must keep it non-null if callers skip null checks.
     */
    public static UserModel userModel = new UserModel();
    /**
     * A shared list of Activity objects that other classes can add to and remove from; nothing
     * here adds or removes entries, and ArrayList has no locking, so it is meant to be touched
     * from one thread at a time.
     */
    public static ArrayList<Activity> activityStack = new ArrayList<Activity>();
    /**
     * Gates the endpoint switch in onCreate: while this stays false, the cache_systemenvironment
     * preference is never read and ApiUrls.apiUrl keeps its default.
     */
    public static boolean testBuild = false;
    public static boolean forceUpdate = false;
    public static String channelId;
    /**
     * Starts as an empty string rather than null, so code that joins it into a request can do so
     * before login without a null check.
     */
    public static String token = "";
    public static String versionName;

    /**
     * Android calls this constructor before onCreate, so appContext already points at this
     * Application when onCreate runs; onCreate passes appContext to AppUtils instead of this, and
     * the two are the same object.
     */
    public CbbApplication() {
        appContext = this;
    }

    /**
     * Declared below the constructor, but as a static field it already exists when the constructor
     * assigns it; it stays null until the Application is created.
     */
    public static Context appContext;
    public static String imei;
    public static String newUserChargeOffer;

    /**
     * Builds an explicit Intent for InfosPushService on the application context, so the service is
     * not tied to any activity; it throws a NullPointerException if called before appContext is
     * set.
     */
    public static void startPushService() {
        appContext.startService(new android.content.Intent(appContext, com.brarevio.lottery.service.InfosPushService.class));
    }

    /**
     * Stops InfosPushService with an Intent for the same class that startPushService uses, so the
     * one running instance is stopped no matter who started it.
     */
    public static void stopPushService() {
        appContext.stopService(new android.content.Intent(appContext, com.brarevio.lottery.service.InfosPushService.class));
    }

    /**
     * Fills the static fields in a fixed order and then builds gameModels. Each device or build
     * value is read once here, so later changes such as a network switch are not reflected. Every
     * entry is keyed by its own gameCode, and since each code below is different, no put replaces
     * an earlier one. Adding a game means creating a GameModel, setting the fields its screens
     * read, and putting it under a new code.
     */
    @Override
    public void onCreate() {
        versionName = AppUtils.getVersionName(appContext);
        userAgent = AppUtils.getUserAgent(appContext);
        channelId = AppUtils.getChannelId(appContext);
        // Writes the channel id at error level under the tag "iws", so it shows up in logcat even
        // when lower levels are filtered out.
        Log.e("iws", "channelId:" + channelId);
        imei = AppUtils.getDeviceId(appContext);
        networkType = AppUtils.getNetworkType(appContext);
        screenWidth = AppUtils.getScreenWidth(appContext);
        screenHeight = AppUtils.getScreenHeight(appContext);
        // Both conditions must hold: testBuild must be true and the stored cache_systemenvironment
        // preference must equal "1"; otherwise ApiUrls.apiUrl keeps whatever value ApiUrls starts
        // with.
        if (testBuild) {
            if (AppUtils.getPreference(appContext, "cache_systemenvironment")
                    .equals("1")) {
                ApiUrls.apiUrl = "http://mock.example:83/api/";
            }
        }

        // Replaced with a new empty map on every onCreate, so any reference taken before this line
        // points to a different map than the one filled below.
        gameModels = new HashMap<String, GameModel>();
        // Entries get their play description by index into this array, and the highest index used
        // is 37, so the wanfa array must hold at least 38 items or onCreate throws
        // ArrayIndexOutOfBoundsException. Several entries share one index, for example 18 for most
        // football entries and 21 for basketball, so changing one item changes every entry that
        // points to it.
        String[] wanfas = getResources().getStringArray(R.array.wanfa);

        // A single variable is reused for every entry; each block assigns a new GameModel before
        // setting its fields, so no entry shares an object with another.
        GameModel gameModel;

        // 双色球
        gameModel = new GameModel();
        gameModel.gameCode = "ssq";
        gameModel.gameName = "双色球";
        gameModel.picResource = R.drawable.button_ssq_selector;
        gameModel.picResourceUnsale = R.drawable.ssq_unsale;
        // wanFa comes from wanfas[0]; the order of the wanfa array therefore has to match the
        // indices used in these blocks.
        gameModel.wanFa = wanfas[0];
        gameModel.cls = BuySsqActivity.class;
        gameModel.isGaoPin = false;
        gameModel.lotteryType = 1;
        // intop is set to true on only some entries (ssq, Sporttrey320, Sporttrey307, 024, cqklsf,
        // xj115); the rest never assign it here and keep GameModel's default.
        gameModel.intop = true;
        // chartCls names the trend-chart screen; entries that never set it, such as PaiLieSan
        // below, keep GameModel's default for that field.
        gameModel.chartCls = TrendChartsSsqActivity.class;
        gameModels.put(gameModel.gameCode, gameModel);

        // 福彩3D
        gameModel = new GameModel();
        gameModel.gameCode = "3d";
        gameModel.gameName = "福彩3D";
        gameModel.picResource = R.drawable.button_3d_selector;
        gameModel.picResourceUnsale = R.drawable.threed_unsale;
        gameModel.wanFa = wanfas[1];
        gameModel.cls = Buy3DActivity.class;
        gameModel.isGaoPin = false;
        gameModel.lotteryType = 1;
        gameModel.chartCls = TrendCharts3DActivity.class;
        gameModels.put(gameModel.gameCode, gameModel);

        // 排列三
        gameModel = new GameModel();
        gameModel.gameCode = "PaiLieSan";
        gameModel.gameName = "排列三";
        gameModel.picResource = R.drawable.button_pls_selector;
        gameModel.picResourceUnsale = R.drawable.pls_unsale;
        gameModel.wanFa = wanfas[2];
        // PaiLieSan and PaiLieWu set no chartCls, unlike ssq, 3d and ChaoJiDaLeTou, so any code
        // that opens a chart from chartCls gets the default value for them.
        gameModel.cls = BuyPaiLie3Activity.class;
        gameModel.isGaoPin = false;
        gameModel.lotteryType = 1;
        gameModels.put(gameModel.gameCode, gameModel);

        // 排列五
        gameModel = new GameModel();
        gameModel.gameCode = "PaiLieWu";
        gameModel.gameName = "排列五";
        gameModel.picResource = R.drawable.button_plw_selector;
        gameModel.picResourceUnsale = R.drawable.plw_unsale;
        gameModel.wanFa = wanfas[3];
        gameModel.cls = BuyPaiLie5Activity.class;
        gameModel.isGaoPin = false;
        gameModel.lotteryType = 1;
        gameModels.put(gameModel.gameCode, gameModel);

        // 超级大乐透
        gameModel = new GameModel();
        gameModel.gameCode = "ChaoJiDaLeTou";
        gameModel.gameName = "超级大乐透";
        gameModel.picResource = R.drawable.button_cjdlt_selector;
        gameModel.picResourceUnsale = R.drawable.cjdlt_unsale;
        gameModel.wanFa = wanfas[4];
        gameModel.cls = BuyDaletouActivity.class;
        gameModel.isGaoPin = false;
        gameModel.lotteryType = 1;
        gameModel.chartCls = TrendChartsDaletouActivity.class;
        gameModels.put(gameModel.gameCode, gameModel);

        // 七乐彩
        gameModel = new GameModel();
        // The map key is the numeric-looking string "307", which is different from the
        // "Sporttrey307" key used for a basketball entry further down.
        gameModel.gameCode = "307";
        gameModel.gameName = "七乐彩";
        gameModel.picResource = R.drawable.button_qlc_selector;
        gameModel.picResourceUnsale = R.drawable.qlc_unsale;
        gameModel.wanFa = wanfas[5];
        gameModel.cls = BuyQilecaiActivity.class;
        gameModel.isGaoPin = false;
        gameModel.lotteryType = 1;
        gameModels.put(gameModel.gameCode, gameModel);

        // 七星彩
        gameModel = new GameModel();
        gameModel.gameCode = "QiXingCai";
        gameModel.gameName = "七星彩";
        gameModel.picResource = R.drawable.button_qxc_selector;
        gameModel.picResourceUnsale = R.drawable.qxc_unsale;
        gameModel.wanFa = wanfas[6];
        gameModel.cls = BuyQixingcaiActivity.class;
        gameModel.isGaoPin = false;
        gameModel.lotteryType = 1;
        gameModels.put(gameModel.gameCode, gameModel);

        // 22选5
        gameModel = new GameModel();
        gameModel.gameCode = "225";
        gameModel.gameName = "22选5";
        gameModel.picResource = R.drawable.button_aff_selector;
        gameModel.picResourceUnsale = R.drawable.twelvepick2_unsale;
        gameModel.wanFa = wanfas[7];
        // The "225" entry and the "ShiErXuanEr" entry below both open Buy22xuan5Activity; they
        // differ in gameCode, name, pictures and wanFa index (7 versus 8).
        gameModel.cls = Buy22xuan5Activity.class;
        gameModel.isGaoPin = false;
        gameModel.lotteryType = 1;
        gameModels.put(gameModel.gameCode, gameModel);

        // 12选2
        gameModel = new GameModel();
        gameModel.gameCode = "ShiErXuanEr";
        gameModel.gameName = "12选2";
        // This entry uses the same drawable for both picResource and picResourceUnsale, so it
        // looks the same whether or not the game is on sale.
        gameModel.picResource = R.drawable.twelvepick2_unsale;
        gameModel.picResourceUnsale = R.drawable.twelvepick2_unsale;
        gameModel.wanFa = wanfas[8];
        gameModel.cls = Buy22xuan5Activity.class;
        gameModel.isGaoPin = false;
        gameModel.lotteryType = 1;
        gameModels.put(gameModel.gameCode, gameModel);

        // 广东11选5
        gameModel = new GameModel();
        gameModel.gameCode = "bozhong31";
        gameModel.gameName = "广东11选5";
        gameModel.picResource = R.drawable.button_gd115_selector;
        gameModel.picResourceUnsale = R.drawable.gd115_unsale;
        gameModel.wanFa = wanfas[9];
        gameModel.cls = BuyGD11xuan5Activity.class;
        // Every entry with isGaoPin set to true also gets lotteryType 0 and an endTime string;
        // entries with isGaoPin false get lotteryType 1, and entries that never set isGaoPin use
        // lotteryType 2.
        gameModel.isGaoPin = true;
        gameModel.lotteryType = 0;
        gameModel.chartCls = TrendCharts11xuan5Activity.class;
        // endTime is stored as plain text in hour:minute form without zero padding, so the values
        // in this method range from "2:00" to "23:50"; any code that compares these as strings
        // rather than parsing them would order "2:00" after "23:00".
        gameModel.endTime = "23:00";
        gameModels.put(gameModel.gameCode, gameModel);

        // 江西11选5
        gameModel = new GameModel();
        gameModel.gameCode = "106";
        gameModel.gameName = "江西11选5";
        gameModel.picResource = R.drawable.button_jx115_selector;
        gameModel.picResourceUnsale = R.drawable.jx115_unsale;
        gameModel.wanFa = wanfas[10];
        gameModel.cls = BuyJX11xuan5Activity.class;
        gameModel.isGaoPin = true;
        gameModel.lotteryType = 0;
        // The Guangdong, Jiangxi, Shandong, Shanghai and xj115 11-choose-5 entries all point
        // chartCls at TrendCharts11xuan5Activity, so one chart screen serves several game codes.
        gameModel.chartCls = TrendCharts11xuan5Activity.class;
        gameModel.endTime = "22:00";
        gameModels.put(gameModel.gameCode, gameModel);

        // 山东11选5
        gameModel = new GameModel();
        gameModel.gameCode = "107";
        gameModel.gameName = "山东11选5";
        gameModel.picResource = R.drawable.button_sd115_selector;
        gameModel.picResourceUnsale = R.drawable.sd115_unsale;
        gameModel.wanFa = wanfas[11];
        gameModel.cls = BuySD11xuan5Activity.class;
        gameModel.isGaoPin = true;
        gameModel.lotteryType = 0;
        gameModel.chartCls = TrendCharts11xuan5Activity.class;
        gameModel.endTime = "21:55";
        gameModels.put(gameModel.gameCode, gameModel);

        // 江西时时彩
        gameModel = new GameModel();
        gameModel.gameCode = "006";
        gameModel.gameName = "江西时时彩";
        gameModel.picResource = R.drawable.button_jx_selector;
        gameModel.picResourceUnsale = R.drawable.jxssc_unsale;
        gameModel.wanFa = wanfas[12];
        gameModel.cls = BuyJxshishicaiActivity.class;
        gameModel.isGaoPin = true;
        gameModel.lotteryType = 0;
        gameModel.endTime = "23:00";
        // The two shishicai entries share TrendChartsShiShiCaiActivity as their chart screen but
        // open different buy activities.
        gameModel.chartCls = TrendChartsShiShiCaiActivity.class;
        gameModels.put(gameModel.gameCode, gameModel);

        // 重庆时时彩
        gameModel = new GameModel();
        gameModel.gameCode = "018";
        gameModel.gameName = "重庆时时彩";
        gameModel.picResource = R.drawable.button_cq_selector;
        gameModel.picResourceUnsale = R.drawable.cqssc_unsale;
        gameModel.wanFa = wanfas[13];
        gameModel.cls = BuyCqshishicaiActivity.class;
        gameModel.isGaoPin = true;
        gameModel.lotteryType = 0;
        gameModel.endTime = "2:00";
        gameModel.chartCls = TrendChartsShiShiCaiActivity.class;
        gameModels.put(gameModel.gameCode, gameModel);

        // 足彩14场
        gameModel = new GameModel();
        gameModel.gameCode = "ZuCai14";
        gameModel.gameName = "足彩14场";
        gameModel.picResource = R.drawable.button_zcrx_selector;
        gameModel.picResourceUnsale = R.drawable.zcrx_unsale;
        // ZuCai14 and ZuCai9 both open BuyJcZuCaiActivity, so that activity gets the same class
        // for both games and can only tell them apart by some other input, such as the game code.
        gameModel.cls = BuyJcZuCaiActivity.class;
        // The football and other sports entries from here on set no isGaoPin and no endTime, so
        // both keep GameModel's defaults.
        gameModel.wanFa = wanfas[14];
        gameModel.lotteryType = 2;
        gameModels.put(gameModel.gameCode, gameModel);

        // 足彩任九
        gameModel = new GameModel();
        gameModel.gameCode = "ZuCai9";
        gameModel.gameName = "足彩任九";
        gameModel.picResource = R.drawable.button_zcr9_selector;
        gameModel.picResourceUnsale = R.drawable.zcr9_unsale;
        gameModel.cls = BuyJcZuCaiActivity.class;
        gameModel.wanFa = wanfas[15];
        gameModel.lotteryType = 2;
        gameModels.put(gameModel.gameCode, gameModel);

        // 单场胜平负
        gameModel = new GameModel();
        gameModel.gameCode = "RQSPFu";
        gameModel.gameName = "单场胜平负";
        gameModel.picResource = R.drawable.button_dczjj_selector;
        gameModel.picResourceUnsale = R.drawable.dczjj_unsale;
        // RQSPFu and RQBIFEN share the same pair of drawables but open different buy activities
        // (BuyJcBdSpfActivity and BuyJcBdBfActivity).
        gameModel.cls = BuyJcBdSpfActivity.class;
        gameModel.wanFa = wanfas[16];
        gameModel.lotteryType = 2;
        gameModels.put(gameModel.gameCode, gameModel);

        // 单场比分
        gameModel = new GameModel();
        gameModel.gameCode = "RQBIFEN";
        gameModel.gameName = "单场比分";
        gameModel.picResource = R.drawable.button_dczjj_selector;
        gameModel.picResourceUnsale = R.drawable.dczjj_unsale;
        gameModel.cls = BuyJcBdBfActivity.class;
        gameModel.wanFa = wanfas[17];
        gameModel.lotteryType = 2;
        gameModels.put(gameModel.gameCode, gameModel);

        // 竞足
        // 胜平负
        gameModel = new GameModel();
        gameModel.gameCode = "Sporttrey320";
        gameModel.gameName = "竞足胜平负";
        gameModel.picResource = R.drawable.button_jj_selector;
        gameModel.picResourceUnsale = R.drawable.jj_unsale;
        gameModel.cls = BuyJcJzSpfActivity.class;
        // wanfas[18] is shared by nine entries: the football win/draw/lose, handicap, total goals,
        // score and half/full-time entries and their single-match variants.
        gameModel.wanFa = wanfas[18];
        gameModel.lotteryType = 2;
        gameModel.intop = true;
        gameModels.put(gameModel.gameCode, gameModel);

        // 让球胜平负
        gameModel = new GameModel();
        gameModel.gameCode = "Sporttrey301";
        gameModel.gameName = "竞足让球胜平负";
        gameModel.picResource = R.drawable.button_jj_selector;
        gameModel.picResourceUnsale = R.drawable.jj_unsale;
        gameModel.cls = BuyJcJzSpfrqActivity.class;
        gameModel.wanFa = wanfas[18];
        gameModel.lotteryType = 2;
        gameModels.put(gameModel.gameCode, gameModel);

        // 总进球
        gameModel = new GameModel();
        gameModel.gameCode = "Sporttrey303";
        gameModel.gameName = "竞足总进球";
        gameModel.picResource = R.drawable.button_jj_selector;
        gameModel.picResourceUnsale = R.drawable.jj_unsale;
        gameModel.cls = BuyJcJzZjqActivity.class;
        gameModel.wanFa = wanfas[18];
        gameModel.lotteryType = 2;
        gameModels.put(gameModel.gameCode, gameModel);

        // 比分
        gameModel = new GameModel();
        gameModel.gameCode = "Sporttrey302";
        gameModel.gameName = "竞足比分";
        gameModel.picResource = R.drawable.button_jj_selector;
        gameModel.picResourceUnsale = R.drawable.jj_unsale;
        gameModel.cls = BuyJcJzBfActivity.class;
        gameModel.wanFa = wanfas[18];
        gameModel.lotteryType = 2;
        gameModels.put(gameModel.gameCode, gameModel);

        // 混合投注
        gameModel = new GameModel();
        gameModel.gameCode = "Sporttrey305";
        gameModel.gameName = "竞足混合投注";
        gameModel.picResource = R.drawable.button_jj_selector;
        gameModel.picResourceUnsale = R.drawable.jj_unsale;
        gameModel.cls = BuyJcJzHhtzActivity.class;
        // Both mixed-bet entries, Sporttrey305 for football and Sporttrey310 for basketball, plus
        // Sporttrey310_dg read wanfas[31].
        gameModel.wanFa = wanfas[31];
        gameModel.lotteryType = 2;
        gameModels.put(gameModel.gameCode, gameModel);

        // 竞彩篮彩
        // 胜负
        gameModel = new GameModel();
        gameModel.gameCode = "Sporttrey307";
        gameModel.gameName = "竞篮胜负";
        gameModel.picResource = R.drawable.button_jl_selector;
        gameModel.picResourceUnsale = R.drawable.jl_unsale;
        gameModel.cls = BuyJcJlSfActivity.class;
        // The four basketball play types (Sporttrey306 to Sporttrey309) all read wanfas[21] and
        // share the jl drawables; only the buy activity and name differ.
        gameModel.wanFa = wanfas[21];
        gameModel.lotteryType = 2;
        gameModel.intop = true;
        gameModels.put(gameModel.gameCode, gameModel);

        // 让分胜负
        gameModel = new GameModel();
        gameModel.gameCode = "Sporttrey306";
        gameModel.gameName = "竞篮让分胜负";
        gameModel.picResource = R.drawable.button_jl_selector;
        gameModel.picResourceUnsale = R.drawable.jl_unsale;
        gameModel.cls = BuyJcJlRfsfctivity.class;
        gameModel.wanFa = wanfas[21];
        gameModel.lotteryType = 2;
        gameModels.put(gameModel.gameCode, gameModel);

        // 大小分
        gameModel = new GameModel();
        gameModel.gameCode = "Sporttrey309";
        gameModel.gameName = "竞篮大小分";
        gameModel.picResource = R.drawable.button_jl_selector;
        gameModel.picResourceUnsale = R.drawable.jl_unsale;
        gameModel.cls = BuyJcJlDxfActivity.class;
        gameModel.wanFa = wanfas[21];
        gameModel.lotteryType = 2;
        gameModels.put(gameModel.gameCode, gameModel);

        // 胜分差
        gameModel = new GameModel();
        gameModel.gameCode = "Sporttrey308";
        gameModel.gameName = "竞篮胜分差";
        gameModel.picResource = R.drawable.button_jl_selector;
        gameModel.picResourceUnsale = R.drawable.jl_unsale;
        gameModel.cls = BuyJcJlSfcActivity.class;
        gameModel.wanFa = wanfas[21];
        gameModel.lotteryType = 2;
        gameModels.put(gameModel.gameCode, gameModel);

        // 混合投注
        gameModel = new GameModel();
        gameModel.gameCode = "Sporttrey310";
        gameModel.gameName = "竞篮混合投注";
        gameModel.picResource = R.drawable.button_jl_selector;
        gameModel.picResourceUnsale = R.drawable.jl_unsale;
        gameModel.cls = BuyJcJlHhtzActivity.class;
        gameModel.wanFa = wanfas[31];
        gameModel.lotteryType = 2;
        gameModels.put(gameModel.gameCode, gameModel);

        // 快三（安徽）
        gameModel = new GameModel();
        // The four kuai3 entries (024, 023, k3, 022) share NewBuyKuai3Activity,
        // TrendChartsKuai3Activity and the same drawables; they differ only in gameCode, name,
        // wanFa index (25 to 28) and endTime, so the shared activity must rely on the game code to
        // know which one it shows.
        gameModel.gameCode = "024";
        gameModel.gameName = "安徽快3";
        gameModel.picResource = R.drawable.button_ah_selector;
        gameModel.picResourceUnsale = R.drawable.ahk3_unsale;
        gameModel.wanFa = wanfas[25];
        gameModel.cls = NewBuyKuai3Activity.class;
        gameModel.isGaoPin = true;
        gameModel.lotteryType = 0;
        gameModel.intop = true;
        gameModel.endTime = "22:00";
        gameModel.chartCls = TrendChartsKuai3Activity.class;
        gameModels.put(gameModel.gameCode, gameModel);

        // 快三（吉林）
        gameModel = new GameModel();
        gameModel.gameCode = "023";
        gameModel.gameName = "吉林快3";
        gameModel.picResource = R.drawable.button_ah_selector;
        gameModel.picResourceUnsale = R.drawable.ahk3_unsale;
        gameModel.wanFa = wanfas[26];
        gameModel.cls = NewBuyKuai3Activity.class;
        gameModel.isGaoPin = true;
        gameModel.lotteryType = 0;
        gameModel.endTime = "21:30";
        gameModel.chartCls = TrendChartsKuai3Activity.class;
        gameModels.put(gameModel.gameCode, gameModel);

        // 快三（江苏）
        gameModel = new GameModel();
        gameModel.gameCode = "k3";
        gameModel.gameName = "江苏快3";
        gameModel.picResource = R.drawable.button_ah_selector;
        gameModel.picResourceUnsale = R.drawable.ahk3_unsale;
        gameModel.wanFa = wanfas[27];
        gameModel.cls = NewBuyKuai3Activity.class;
        gameModel.isGaoPin = true;
        gameModel.lotteryType = 0;
        gameModel.endTime = "22:10";
        gameModel.chartCls = TrendChartsKuai3Activity.class;
        gameModels.put(gameModel.gameCode, gameModel);

        // 快三（湖北）
        gameModel = new GameModel();
        gameModel.gameCode = "022";
        gameModel.gameName = "湖北快3";
        gameModel.picResource = R.drawable.button_ah_selector;
        gameModel.picResourceUnsale = R.drawable.ahk3_unsale;
        gameModel.wanFa = wanfas[28];
        gameModel.cls = NewBuyKuai3Activity.class;
        gameModel.isGaoPin = true;
        gameModel.lotteryType = 0;
        gameModel.endTime = "22:00";
        gameModel.chartCls = TrendChartsKuai3Activity.class;
        gameModels.put(gameModel.gameCode, gameModel);

        // 广东快乐十分
        gameModel = new GameModel();
        gameModel.gameCode = "klsf";
        gameModel.gameName = "广东快乐十分";
        gameModel.picResource = R.drawable.button_gdklsf_selector;
        gameModel.picResourceUnsale = R.drawable.gdkl10fw_unsale;
        gameModel.wanFa = wanfas[29];
        gameModel.cls = BuyGdklsfActivity.class;
        gameModel.isGaoPin = true;
        gameModel.lotteryType = 0;
        gameModel.endTime = "23:00";
        gameModel.chartCls = TrendChartsKlsfActivity.class;
        gameModels.put(gameModel.gameCode, gameModel);

        // 重庆快乐十分
        gameModel = new GameModel();
        gameModel.gameCode = "cqklsf";
        gameModel.gameName = "重庆快乐十分";
        // cqklsf reuses klsf's drawables and chart screen but has its own buy activity, wanFa
        // index 30 and endTime "2:00".
        gameModel.picResource = R.drawable.button_gdklsf_selector;
        gameModel.picResourceUnsale = R.drawable.gdkl10fw_unsale;
        gameModel.wanFa = wanfas[30];
        gameModel.cls = BuyCqklsfActivity.class;
        gameModel.isGaoPin = true;
        gameModel.lotteryType = 0;
        gameModel.intop = true;
        gameModel.endTime = "2:00";
        gameModel.chartCls = TrendChartsKlsfActivity.class;
        gameModels.put(gameModel.gameCode, gameModel);

        // 上海11选5
        gameModel = new GameModel();
        gameModel.gameCode = "sh115";
        gameModel.gameName = "上海11选5";
        gameModel.picResource = R.drawable.button_sh115_selector;
        gameModel.picResourceUnsale = R.drawable.sh115_unsale;
        gameModel.wanFa = wanfas[33];
        gameModel.cls = BuySH11xuan5Activity.class;
        gameModel.isGaoPin = true;
        gameModel.lotteryType = 0;
        gameModel.chartCls = TrendCharts11xuan5Activity.class;
        gameModel.endTime = "23:50";
        gameModels.put(gameModel.gameCode, gameModel);

        // 世界杯冠军
        gameModel = new GameModel();
        // guanjun2 and guanjun3 share BuyChampionActivity, wanfas[34] and one icon for both
        // on-sale and unsale pictures; only gameCode and gameName tell them apart.
        gameModel.gameCode = "guanjun2";
        gameModel.gameName = "世界杯冠军";
        gameModel.picResource = R.drawable.champion_icon;
        gameModel.picResourceUnsale = R.drawable.champion_icon;
        gameModel.wanFa = wanfas[34];
        gameModel.cls = BuyChampionActivity.class;
        gameModel.lotteryType = 2;
        gameModels.put(gameModel.gameCode, gameModel);

        // 世界杯冠亚军
        gameModel = new GameModel();
        gameModel.gameCode = "guanjun3";
        gameModel.gameName = "世界杯冠亚军";
        gameModel.picResource = R.drawable.champion_icon;
        gameModel.picResourceUnsale = R.drawable.champion_icon;
        gameModel.wanFa = wanfas[34];
        gameModel.cls = BuyChampionActivity.class;
        gameModel.lotteryType = 2;
        gameModels.put(gameModel.gameCode, gameModel);

        // 竞足2选1
        gameModel = new GameModel();
        gameModel.gameCode = "SporttreyErxuanyi";
        gameModel.gameName = "竞足2选1";
        // This football entry is given the basketball jl drawables and its own wanFa index, 35.
        gameModel.picResource = R.drawable.button_jl_selector;
        gameModel.picResourceUnsale = R.drawable.jl_unsale;
        gameModel.wanFa = wanfas[35];
        gameModel.cls = BuyJcJz2xuan1Activity.class;
        gameModel.lotteryType = 2;
        gameModels.put(gameModel.gameCode, gameModel);

        // 一场制胜
        gameModel = new GameModel();
        // Only gameCode, gameName, the two pictures and lotteryType are set here, so cls and wanFa
        // keep GameModel's defaults; code that starts an activity from cls for this key gets that
        // default class value.
        gameModel.gameCode = "SporttreyYichangzhisheng";
        gameModel.gameName = "一场制胜";
        gameModel.picResource = R.drawable.button_yczs_selector;
        gameModel.picResourceUnsale = R.drawable.yczs_unsale;
        gameModel.lotteryType = 2;
        gameModels.put(gameModel.gameCode, gameModel);

        // 扑克3
        gameModel = new GameModel();
        gameModel.gameCode = "poker3";
        gameModel.gameName = "快乐扑克3";
        gameModel.picResource = R.drawable.button_kldp3_selector;
        gameModel.picResourceUnsale = R.drawable.kldp3_unsale;
        gameModel.wanFa = wanfas[36];
        gameModel.cls = BuyKlpk3Activity.class;
        gameModel.isGaoPin = true;
        gameModel.lotteryType = 0;
        gameModel.endTime = "22:00";
        gameModel.chartCls = TrendChartsKlpk3Activity.class;
        gameModels.put(gameModel.gameCode, gameModel);

        // 竞足总进球单关
        gameModel = new GameModel();
        // The key "Sporttrey305_dg2" extends the football mixed-bet code, yet the entry opens the
        // total-goals single-match screen, so callers must use this exact string and not derive it
        // from Sporttrey303.
        gameModel.gameCode = "Sporttrey305_dg2";
        gameModel.gameName = "总进球单关";
        gameModel.picResource = R.drawable.button_jj_selector;
        gameModel.picResourceUnsale = R.drawable.jj_unsale;
        gameModel.cls = BuyJcJzZjqdgActivity.class;
        gameModel.wanFa = wanfas[18];
        gameModel.lotteryType = 2;
        gameModels.put(gameModel.gameCode, gameModel);

        // 竞足胜平负单关
        gameModel = new GameModel();
        // "Sporttrey305_dg" and "Sporttrey305_dg2" are separate keys for different single-match
        // screens; they differ only in their suffix.
        gameModel.gameCode = "Sporttrey305_dg";
        gameModel.gameName = "胜平负单关";
        gameModel.picResource = R.drawable.button_jj_selector;
        gameModel.picResourceUnsale = R.drawable.jj_unsale;
        gameModel.cls = BuyJcJzSpfdgActivity.class;
        gameModel.wanFa = wanfas[18];
        gameModel.lotteryType = 2;
        gameModels.put(gameModel.gameCode, gameModel);

        // 竞足半全场
        gameModel = new GameModel();
        gameModel.gameCode = "Sporttrey304";
        gameModel.gameName = "半全场";
        gameModel.picResource = R.drawable.button_jj_selector;
        gameModel.picResourceUnsale = R.drawable.jj_unsale;
        gameModel.cls = BuyJcJzBqcActivity.class;
        gameModel.wanFa = wanfas[18];
        gameModel.lotteryType = 2;
        gameModels.put(gameModel.gameCode, gameModel);

        // 竞足半全场单关
        gameModel = new GameModel();
        gameModel.gameCode = "Sporttrey304_dg";
        gameModel.gameName = "半全场单关";
        gameModel.picResource = R.drawable.button_jj_selector;
        gameModel.picResourceUnsale = R.drawable.jj_unsale;
        gameModel.cls = BuyJcJzBqcDGActivity.class;
        gameModel.wanFa = wanfas[18];
        gameModel.lotteryType = 2;
        gameModels.put(gameModel.gameCode, gameModel);

        // 竞足单关
        gameModel = new GameModel();
        // Sporttrey_dg has no number in its code and opens BuyJcJzDgActivity, separate from the
        // per-play single-match entries above.
        gameModel.gameCode = "Sporttrey_dg";
        gameModel.gameName = "竞足单关";
        gameModel.picResource = R.drawable.button_jj_selector;
        gameModel.picResourceUnsale = R.drawable.jj_unsale;
        gameModel.cls = BuyJcJzDgActivity.class;
        gameModel.wanFa = wanfas[18];
        gameModel.lotteryType = 2;
        gameModels.put(gameModel.gameCode, gameModel);

        // 竞篮单关
        gameModel = new GameModel();
        // The basketball single-match entry reads wanfas[31], the same text as the two mixed-bet
        // entries, and opens BuyJcJlHhtzdgActivity.
        gameModel.gameCode = "Sporttrey310_dg";
        gameModel.gameName = "竞篮单关投注";
        gameModel.picResource = R.drawable.button_jl_selector;
        gameModel.picResourceUnsale = R.drawable.jl_unsale;
        gameModel.cls = BuyJcJlHhtzdgActivity.class;
        gameModel.wanFa = wanfas[31];
        gameModel.lotteryType = 2;
        gameModels.put(gameModel.gameCode, gameModel);

        // 彩运11选5
        gameModel = new GameModel();
        // The last entry reads wanfas[37], the highest index used anywhere in this method, which
        // sets the minimum length of the wanfa array.
        gameModel.gameCode = "xj115";
        gameModel.gameName = "彩运11选5";
        gameModel.picResource = R.drawable.button_xj115_selector;
        gameModel.picResourceUnsale = R.drawable.xj115_unsale;
        gameModel.wanFa = wanfas[37];
        gameModel.cls = BuyXJ11xuan5Activity.class;
        gameModel.isGaoPin = true;
        gameModel.lotteryType = 0;
        gameModel.intop = true;
        gameModel.chartCls = TrendCharts11xuan5Activity.class;
        // Like the cq entries, its endTime is "2:00", the only value in this method without a
        // two-digit hour.
        gameModel.endTime = "2:00";
        // After this last put, the map holds one entry per distinct gameCode assigned above; any
        // code not listed here makes gameModels.get return null.
        gameModels.put(gameModel.gameCode, gameModel);

        // 统计分析
        MobclickAgent.updateOnlineConfig(this);
    }
}
