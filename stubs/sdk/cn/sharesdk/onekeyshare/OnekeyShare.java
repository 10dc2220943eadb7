package cn.sharesdk.onekeyshare;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import java.io.File;

/**
 * Stand-in for ShareSDK's one-key share (cn.sharesdk.onekeyshare.OnekeyShare), which no registry
 * serves. Only the members the app calls. show() hands the title, text and link (and the image file,
 * when there is one) to Android's own share chooser; the platform-only settings are kept and unused.
 */
public class OnekeyShare {
	private String title;
	private String text;
	private String url;
	private String imagePath;

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTitleUrl(String titleUrl) {
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	/**
	 * A remote image URL is dropped, whereas OnekeyShare shares it; only a local file set through
	 * setImagePath is attached by show.
	 */
	public void setImageUrl(String imageUrl) {
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setSite(String site) {
	}

	public void setSiteUrl(String siteUrl) {
	}

	public void setSilent(boolean silent) {
	}

	public void setDialogMode() {
	}

	public void disableSSOWhenAuthorize() {
	}

	/**
	 * The callback is dropped, whereas OnekeyShare calls it for each platform before sharing.
	 */
	public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
	}

	public void setCustomerLogo(Bitmap enableLogo, Bitmap disableLogo, String label, View.OnClickListener listener) {
	}

	public void show(Context context) {
		StringBuilder body = new StringBuilder(text == null ? "" : text);
		if (url != null && url.length() > 0 && body.indexOf(url) < 0) {
			body.append(body.length() > 0 ? " " : "").append(url);
		}
		Intent send = new Intent(Intent.ACTION_SEND);
		send.putExtra(Intent.EXTRA_SUBJECT, title);
		send.putExtra(Intent.EXTRA_TEXT, body.toString());
		File image = imagePath == null ? null : new File(imagePath);
		if (image != null && image.isFile()) {
			send.setType("image/*");
			send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(image));
		} else {
			send.setType("text/plain");
		}
		Intent chooser = Intent.createChooser(send, title);
		if (!(context instanceof Activity)) {
			chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(chooser);
	}
}
