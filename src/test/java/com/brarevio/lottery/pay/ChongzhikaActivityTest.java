/*
 * Prepaid-card recharge: the card kind is picked by its label, the denomination from the grid, and
 * the number and password are typed. A full submission shows the success toast, finishes into the
 * account details and records the order. The second test walks the screen's checks in order, and
 * each message appears only once the field before it is filled.
 */
package com.brarevio.lottery.pay;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.GridView;

import com.brarevio.lottery.AccountDeatilActivity;
import com.brarevio.lottery.LotteryTestSupport;
import com.brarevio.lottery.R;
import com.brarevio.lottery.jcanalysis.Views;
import com.brarevio.lottery.stub.PayActions;

import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Prepaid phone-card recharge: card kind, denomination, card number and password go to the server. */
public class ChongzhikaActivityTest extends LotteryTestSupport {

	/** Picks the denomination at the position of the grid the card tab shows. */
	private static void denomination(ChongzhikaActivity screen, int position) {
		// Clicks a grid cell as a finger would, using the view shown at that position, with the
		// position also used as the id.
		GridView grid = (GridView) screen.findViewById(R.id.denomGrid);
		grid.performItemClick(rowOnScreen(grid, position), position, position);
	}

	@Test
	public void sendsTheCardOfTheChosenKindAndOpensTheAccountDetails() throws Exception {
		signIn();
		final ChongzhikaActivity screen = RechargeActivityTest.open(ChongzhikaActivity.class, null);
		View root = screen.getWindow().getDecorView();
		Views.click(root, "联通充值卡");
		// Position 2 of the grid is the denomination that the order records as money 50.
		denomination(screen, 2);
		RechargeActivityTest.type(screen.findViewById(R.id.edit_cardnumber), "12345678901234567");
		RechargeActivityTest.type(screen.findViewById(R.id.edit_cardpassword), "111122223333444455");
		Views.click(root, "立即充值");
		waitFor("the account details", () -> screen.isFinishing());
		assertEquals("充值请求提交成功,请到账号明细查看充值结果", ShadowToast.getTextOfLatestToast());
		assertEquals(AccountDeatilActivity.class.getName(), RechargeActivityTest.started(screen));
		Map<String, Object> order = PayActions.allOrders(server.state()).get(0);
		Map<?, ?> params = (Map<?, ?>) order.get("params");
		assertEquals("chongzhika", order.get("type"));
		assertEquals(50, order.get("money"));
		// The 联通充值卡 kind is sent as cardtype "unicom".
		assertEquals("unicom", params.get("cardtype"));
		assertEquals("12345678901234567", params.get("cardno"));
	}

	@Test
	public void asksForTheDenominationTheNumberAndThePassword() throws Exception {
		signIn();
		ChongzhikaActivity screen = RechargeActivityTest.open(ChongzhikaActivity.class, null);
		View root = screen.getWindow().getDecorView();
		// With nothing chosen, the denomination is asked for first, before the card number.
		Views.click(root, "立即充值");
		assertEquals("请选择充值卡面额", ShadowToast.getTextOfLatestToast());
		Views.click(root, "电信充值卡");
		denomination(screen, 1);
		Views.click(root, "立即充值");
		assertEquals("请输入充值卡卡号", ShadowToast.getTextOfLatestToast());
		RechargeActivityTest.type(screen.findViewById(R.id.edit_cardnumber), "12345678901234567");
		Views.click(root, "立即充值");
		// The number is filled, so the password is the one field still asked for.
		assertEquals("请输入充值卡密码", ShadowToast.getTextOfLatestToast());
	}
}
