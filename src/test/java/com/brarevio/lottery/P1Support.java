package com.brarevio.lottery;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

import java.util.HashMap;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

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

	static String toast() {
		String text = ShadowToast.getTextOfLatestToast();
		return text == null ? "" : text;
	}

	static void waitToast(final String text) throws Exception {
		waitFor("toast " + text, () -> toast().contains(text));
	}

	/** The text of the dialog shown last, "" when none is showing. */
	static String dialogText() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		return dialog == null || !dialog.isShowing() ? "" : visibleText(dialog.getWindow().getDecorView());
	}

	/** Clicks the visible view whose text is the given one in the dialog shown last. */
	static void clickDialog(String text) {
		View v = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
		if (v == null) {
			throw new AssertionError("no \"" + text + "\" in the dialog: " + dialogText());
		}
		v.performClick();
	}

	static View find(View view, String text) {
		if (view == null || view.getVisibility() != View.VISIBLE) {
			return null;
		}
		if (view instanceof TextView && ((TextView) view).getText().toString().trim().equals(text)) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
