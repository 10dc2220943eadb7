package cn.sharesdk.framework;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

/**
 * Stand-in for ShareSDK's platform (cn.sharesdk.framework.Platform), which no registry serves. Only the
 * members the app calls. No third-party sign-in exists here: authorize() says so and answers cancelled.
 */
public abstract class Platform {
	/** The SDK's action code for a sign-in. */
	public static final int ACTION_AUTHORIZING = 1;

	private final PlatformDb db = new PlatformDb();
	private PlatformActionListener listener;
	private final Context context;

	protected Platform(Context context) {
		this.context = context;
	}

	public abstract String getName();

	public PlatformDb getDb() {
		return db;
	}

	public void setPlatformActionListener(PlatformActionListener listener) {
		this.listener = listener;
	}

	/** Sign-in through this platform: not available, so the SDK's page says so and the listener hears onCancel. */
	public void authorize() {
		Log.d("ShareSDK", getName() + " sign-in: cancelled (no sign-in service here)");
		Toast.makeText(context, getName() + " 授权未完成：此处无第三方登录服务", Toast.LENGTH_SHORT).show();
		if (listener != null) {
			// The listener hears onCancel before authorize returns, on the caller's thread.
			// ShareSDK's own authorize returns first and reports the outcome later, after its
			// sign-in page.
			listener.onCancel(this, ACTION_AUTHORIZING);
		}
	}

	/** Parameters of one share, handed to a ShareContentCustomizeCallback (the app only names the type). */
	public static class ShareParams {
	}
}
