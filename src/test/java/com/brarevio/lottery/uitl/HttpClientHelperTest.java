/*
 * Calls the app's HttpClientHelper post directly against the stub server and parses each reply
 * into BaseDataModel, using Gson TypeTokens for the generic model type. The first test shows the
 * session token is absent before signIn and sent after it. The second places a bet and then one
 * over the balance, checking the reply, the server-side balance and the order count.
 */
package com.brarevio.lottery.uitl;

import static org.junit.Assert.assertEquals;

import com.brarevio.lottery.LotteryTestSupport;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.BetPostModel;
import com.brarevio.lottery.model.BetResultModel;
import com.brarevio.lottery.model.CurrentGameData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The app's one road to its server: form posts, the session token, and the BaseDataModel replies, as the buy screens use them. */
public class HttpClientHelperTest extends LotteryTestSupport {
	private final Gson gson = new Gson();

	private String post(String url, HashMap<String, String> param) {
		return HttpClientHelper.getInstance(RuntimeEnvironment.getApplication()).post(url, param);
	}

	@Test
	public void theSessionTokenGoesWithEveryRequestOnceSignedIn() {
		// Without a session the server answers status 103; after signIn the same request gives 0.
		BaseDataModel<Object> before = gson.fromJson(post(ApiUrls.getGetUserDetailUrl(), new HashMap<String, String>()),
				new TypeToken<BaseDataModel<Object>>() {}.getType());
		assertEquals(103, before.status);

		signIn();
		BaseDataModel<Object> after = gson.fromJson(post(ApiUrls.getGetUserDetailUrl(), new HashMap<String, String>()),
				new TypeToken<BaseDataModel<Object>>() {}.getType());
		assertEquals(0, after.status);
	}

	@Test
	public void aBetIsChargedAndABetOverTheBalanceIsRefused() {
		signIn();
		HashMap<String, String> param = new HashMap<String, String>();
		param.put("type", "ssq");
		// The current issue is fetched first because the bet must name it.
		BaseDataModel<CurrentGameData> game = gson.fromJson(post(ApiUrls.getGameUrl(), param),
				new TypeToken<BaseDataModel<CurrentGameData>>() {}.getType());

		BetPostModel bet = new BetPostModel();
		bet.name = "ssq";
		bet.issue = game.model.entity.issue;
		bet.playcode = "001-01-01";
		bet.numberselection = "01,02,03,04,05,06|07";
		bet.multiples = 2;
		bet.price = 4;
		param.clear();
		param.put("data", gson.toJson(Collections.singletonList(bet)));
		BaseDataModel<ArrayList<BetResultModel>> placed = gson.fromJson(post(ApiUrls.getBetUrl(), param),
				new TypeToken<BaseDataModel<ArrayList<BetResultModel>>>() {}.getType());
		assertEquals(0, placed.status);
		assertEquals(0, placed.model.get(0).retcode);
		// The reply's addition carries the balance after the charge, here 996.
		assertEquals(996F, placed.addition.money, 0.001F);

		// 5000 multiples at price 10000 lies far above the balance. The refusal leaves the balance
		// at 996 and only the first order recorded, so a refused bet is not charged.
		bet.multiples = 5000;
		bet.price = 10000;
		param.put("data", gson.toJson(Collections.singletonList(bet)));
		BaseDataModel<Object> refused = gson.fromJson(post(ApiUrls.getBetUrl(), param),
				new TypeToken<BaseDataModel<Object>>() {}.getType());
		assertEquals(104, refused.status);
		assertEquals("余额不足", refused.msg);
		assertEquals(996.0, server.state().accountByMobile(MOBILE).money, 0.001);
		assertEquals(1, server.state().ordersOf(server.state().accountByMobile(MOBILE)).size());
	}
}
