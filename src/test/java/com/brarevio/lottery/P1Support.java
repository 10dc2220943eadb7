/*
 * Helpers shared by the user and account screen tests, built on LotteryTestSupport's sign-in,
 * reveal and seen. signInWithCard posts the identity and bank-card binding through the app's own
 * HTTP client, so the server holds what those screens would have created. tap and type first
 * scroll the view into sight and fail with its resource name when it still cannot be seen.
 */
package com.brarevio.lottery;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.brarevio.lottery.jcanalysis.Views;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

import java.util.HashMap;

import org.robolectric.RuntimeEnvironment;

/** Typing, clicking and reading dialogs for the user and account screens' tests. */
public abstract class P1Support extends LotteryTestSupport {

	/** Signs the seeded account in and binds an identity and a savings card through the app's own requests. */
	static void signInWithCard() {
		signIn();
		// One map serves both requests. It is cleared in between so the identity fields are not
		// sent with the card binding.
		HashMap<String, String> p = new HashMap<String, String>();
		p.put("name", "张三");
		p.put("card", "110101199001011234");
		// The reply is not checked here, so a rejected binding shows up only in later assertions.
		HttpClientHelper.getInstance(RuntimeEnvironment.getApplication()).post(ApiUrls.getGetIdentityConfirmUrl(), p);
		p.clear();
		p.put("bankcardid", "1");
		p.put("bankno", "6222020000000000001");
		p.put("type", "card");
		p.put("setDefault", "1");
		HttpClientHelper.getInstance(RuntimeEnvironment.getApplication()).post(ApiUrls.getGetBankBindUrl(), p);
	}

	/** The text of every row of the list, as the list shows it (scrolled to each row as a finger would). */
	static String rows(ListView list) {
		return Views.rows(list);
	}

	/** Taps the view of the activity as a user does: scrolled onto the screen, and only when it is seen there. */
	static void tap(Activity a, int id) {
		View view = a.findViewById(id);
		reveal(view);
		// Failing with the resource entry name means a hidden view fails the test instead of being
		// clicked unseen.
		if (!seen(view)) {
			throw new AssertionError(a.getResources().getResourceEntryName(id) + " is not on screen");
		}
		view.performClick();
	}

	/** Types into the field as a user does: scrolled onto the screen, and only when it is seen there. */
	static void type(View root, int id, String text) {
		EditText field = (EditText) root.findViewById(id);
		reveal(field);
		if (!seen(field)) {
			throw new AssertionError("the field " + root.getResources().getResourceEntryName(id) + " is not on screen");
		}
		// The text is set directly; no key events are sent.
		field.setText(text);
	}
}
