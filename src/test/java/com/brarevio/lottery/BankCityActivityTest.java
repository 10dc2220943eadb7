/*
 * Drives the bank-address pickers and the bank-card list through Robolectric against the inherited
 * test server. The region tests click BankCityActivity's grid twice, first a province and then a
 * city, and read the result code and the "place" extra the activity finishes with. The
 * AdressSelectActivity test waits for its city list to load before picking. The card-list tests
 * sign in with a bound card, wait for the card row, act on its icons, and check both the screen
 * and the server's account state. The refusal tests sign the account in again on the server first,
 * so the next request fails with the expired-session toast.
 */
package com.brarevio.lottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.GridView;

import com.brarevio.lottery.jcanalysis.Views;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The bank region and branch pickers and the bank-card list. */
public class BankCityActivityTest extends P1Support {

	@Test
	public void regionPickerReturnsProvinceAndCity() {
		BankCityActivity a = Robolectric.buildActivity(BankCityActivity.class).setup().get();
		String[] areas = a.getResources().getStringArray(R.array.bankarea);
		// Index 5 is both the grid position clicked and the index into itemIds, so the city array
		// read here is the one the grid shows next. Changing one without the other breaks the city
		// assertions.
		int province = 5;
		String[] cities = a.getResources().getStringArray(a.itemIds[province]);
		GridView grid = (GridView) a.findViewById(R.id.gridview);
		assertTrue(seen(grid));
		// The first click picks the province, and the same grid then refills with that province's
		// cities, which the check for "城市" confirms.
		grid.performItemClick(null, province, province);
		assertTrue(visibleText(a.getWindow().getDecorView()).contains("城市"));
		// Position 0 on the refilled grid is cities[0], so the returned place must start with
		// areas[5], contain cities[0], and come with result code 1.
		grid.performItemClick(null, 0, 0);
		ShadowActivity s = Shadows.shadowOf(a);
		assertEquals(1, s.getResultCode());
		assertTrue(s.getResultIntent().getStringExtra("place"), s.getResultIntent().getStringExtra("place").startsWith(areas[province]));
		assertTrue(s.getResultIntent().getStringExtra("place").contains(cities[0]));
		assertTrue(a.isFinishing());
	}

	@Test
	public void freeTextAddressMustBeFilledIn() {
		BankCityActivity a = Robolectric.buildActivity(BankCityActivity.class).setup().get();
		// Tapping the text "找不到" switches to free-text entry, and confirming while the field is
		// empty must toast "请填写开户地址".
		Views.click(a.getWindow().getDecorView(), "找不到");
		tap(a, R.id.confirmButton);
		assertEquals("请填写开户地址", toast());
		type(a.getWindow().getDecorView(), R.id.searchInput, "北京市海淀区");
		tap(a, R.id.confirmButton);
		// The typed address comes back as the place exactly as typed, with no province prefix.
		assertEquals("北京市海淀区", Shadows.shadowOf(a).getResultIntent().getStringExtra("place"));
	}

	@Test
	public void serverCityListIsPickedFrom() throws Exception {
		signInWithCard();
		// AdressSelectActivity opens with type 1, card id "4" and province "广东". Its grid fills
		// asynchronously, so waitFor polls until the adapter holds at least one item.
		Intent intent = new Intent().putExtra("type", 1).putExtra("bankcardid", "4").putExtra("province", "广东");
		final AdressSelectActivity a = Robolectric.buildActivity(AdressSelectActivity.class, intent).setup().get();
		final GridView grid = (GridView) a.findViewById(R.id.gridview);
		waitFor("the cities", () -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0);
		// The first item's string form is captured before the click, so the returned place can be
		// compared with exactly what was shown.
		String first = String.valueOf(grid.getAdapter().getItem(0));
		grid.performItemClick(null, 0, 0);
		assertEquals(1, Shadows.shadowOf(a).getResultCode());
		assertEquals(first, Shadows.shadowOf(a).getResultIntent().getStringExtra("place"));
	}

	@Test
	public void cardListShowsTheBoundCardAndAddsAnother() throws Exception {
		signInWithCard();
		final EditBankCardNewActivity a = Robolectric.buildActivity(EditBankCardNewActivity.class,
				new Intent().putExtra("bindName", "张三").putExtra("bindMobile", MOBILE)).setup().get();
		// The card row, recognised by the bank name "工商银行", loads from the server after setup, so
		// each card test waits for it before tapping.
		waitFor("the card", () -> visibleText(a.getWindow().getDecorView()).contains("工商银行"));
		tap(a, R.id.verify_submit_btn);
		// The submit button starts IdentityActivity with type 1 instead of returning a result, and
		// getNextStartedActivity reads that intent.
		Intent add = Shadows.shadowOf(a).getNextStartedActivity();
		assertEquals(IdentityActivity.class.getName(), add.getComponent().getClassName());
		assertEquals(1, add.getIntExtra("type", -1));
	}

	@Test
	public void aCardsDeleteIconAsksAndTheCardGoes() throws Exception {
		signInWithCard();
		final EditBankCardNewActivity a = Robolectric.buildActivity(EditBankCardNewActivity.class,
				new Intent().putExtra("bindName", "张三").putExtra("bindMobile", MOBILE)).setup().get();
		waitFor("the card", () -> visibleText(a.getWindow().getDecorView()).contains("工商银行"));
		tap(a, R.id.ivLeftIcon);
		waitFor("the question", () -> dialogText().contains("确认要删除吗?"));
		clickDialog("确定");
		waitFor("the card gone", () -> !visibleText(a.getWindow().getDecorView()).contains("工商银行"));
		// Besides the row leaving the screen, the server's account must hold no bank after the
		// confirmed delete.
		assertTrue(server.state().accountByMobile(MOBILE).banks.isEmpty());
	}

	@Test
	public void aDeleteTheServerRefusesLeavesTheCard() throws Exception {
		signInWithCard();
		final EditBankCardNewActivity a = Robolectric.buildActivity(EditBankCardNewActivity.class,
				new Intent().putExtra("bindName", "张三").putExtra("bindMobile", MOBILE)).setup().get();
		waitFor("the card", () -> visibleText(a.getWindow().getDecorView()).contains("工商银行"));
		// Signing in on another phone ends this phone's session.
		server.state().signIn(server.state().accountByMobile(MOBILE));
		// After the server-side sign-in the delete is refused. The expired-session toast shows,
		// the success toast never does, and the server keeps its single card.
		tap(a, R.id.ivLeftIcon);
		waitFor("the question", () -> dialogText().contains("确认要删除吗?"));
		clickDialog("确定");
		waitToast("登录已过期，请重新登录");
		assertFalse(ShadowToast.showedToast("删除成功"));
		assertEquals(1, server.state().accountByMobile(MOBILE).banks.size());
	}

	@Test
	public void aDefaultCardTheServerRefusesIsNotReportedSet() throws Exception {
		signInWithCard();
		final EditBankCardNewActivity a = Robolectric.buildActivity(EditBankCardNewActivity.class,
				new Intent().putExtra("bindName", "张三").putExtra("bindMobile", MOBILE)).setup().get();
		waitFor("the card", () -> visibleText(a.getWindow().getDecorView()).contains("工商银行"));
		// The same session ending is applied before tapping the default icon, so setting the
		// withdrawal card must not report success.
		server.state().signIn(server.state().accountByMobile(MOBILE));
		tap(a, R.id.ivDefault);
		waitToast("登录已过期，请重新登录");
		assertFalse(ShadowToast.showedToast("设置提款卡成功"));
	}
}
