package com.brarevio.lottery.pay;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.GridView;

import com.brarevio.lottery.AccountDeatilActivity;
import com.brarevio.lottery.LotteryTestSupport;
import com.brarevio.lottery.R;
import com.brarevio.lottery.stub.PayActions;

import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Prepaid phone-card recharge: denomination, card number and password go to the server. */
public class ChongzhikaActivityTest extends LotteryTestSupport {

	@Test
	public void sendsTheCardAndOpensTheAccountDetails() throws Exception {
		signIn();
		final ChongzhikaActivity screen = RechargeActivityTest.open(ChongzhikaActivity.class, null);
		screen.findViewById(R.id.amountLayout0).performClick();
		GridView grid = (GridView) screen.findViewById(R.id.denomGrid);
		grid.performItemClick(grid.getChildAt(2), 2, 2);
		((EditText) screen.findViewById(R.id.edit_cardnumber)).setText("12345678901234567");
		((EditText) screen.findViewById(R.id.edit_cardpassword)).setText("111122223333444455");
		screen.findViewById(R.id.btn_submit).performClick();
		waitFor("the account details", () -> screen.isFinishing());
		assertEquals("充值请求提交成功,请到账号明细查看充值结果", ShadowToast.getTextOfLatestToast());
		assertEquals(AccountDeatilActivity.class.getName(), RechargeActivityTest.started(screen));
		Map<String, Object> order = PayActions.allOrders(server.state()).get(0);
		Map<?, ?> params = (Map<?, ?>) order.get("params");
		assertEquals("chongzhika", order.get("type"));
		assertEquals(50, order.get("money"));
		assertEquals("szx", params.get("cardtype"));
		assertEquals("12345678901234567", params.get("cardno"));
	}

	@Test
	public void asksForTheDenominationTheNumberAndThePassword() throws Exception {
		signIn();
		ChongzhikaActivity screen = RechargeActivityTest.open(ChongzhikaActivity.class, null);
		screen.findViewById(R.id.btn_submit).performClick();
		assertEquals("请选择充值卡面额", ShadowToast.getTextOfLatestToast());
		screen.findViewById(R.id.amountLayout2).performClick();
		GridView grid = (GridView) screen.findViewById(R.id.denomGrid);
		grid.performItemClick(grid.getChildAt(1), 1, 1);
		screen.findViewById(R.id.btn_submit).performClick();
		assertEquals("请输入充值卡卡号", ShadowToast.getTextOfLatestToast());
		((EditText) screen.findViewById(R.id.edit_cardnumber)).setText("12345678901234567");
		screen.findViewById(R.id.btn_submit).performClick();
		assertEquals("请输入充值卡密码", ShadowToast.getTextOfLatestToast());
	}
}
