package com.brarevio.lottery;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

import java.util.HashMap;

import org.robolectric.RuntimeEnvironment;

/** Typing, clicking and reading dialogs for the user and account screens' tests. */
public abstract class P1Support extends LotteryTestSupport {

	/** Signs the seeded account in and binds an identity and a savings card through the app's own requests. */
	static void signInWithCard() {
		signIn();
		HashMap<String, String> p = new HashMap<String, String>();
		p.put("name", "张三");
		p.put("card", "110101199001011234");
		HttpClientHelper.getInstance(RuntimeEnvironment.getApplication()).post(ApiUrls.getGetIdentityConfirmUrl(), p);
		p.clear();
		p.put("bankcardid", "1");
		p.put("bankno", "6222020000000000001");
		p.put("type", "card");
		p.put("setDefault", "1");
		HttpClientHelper.getInstance(RuntimeEnvironment.getApplication()).post(ApiUrls.getGetBankBindUrl(), p);
	}

	/** The text of every row the list's adapter makes. */
	static String rows(ListView list) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			sb.append(visibleText(list.getAdapter().getView(i, null, list)));
		}
		return sb.toString();
	}

	static void type(View root, int id, String text) {
		((EditText) root.findViewById(id)).setText(text);
	}
}
