/*
 * Builds a shareable image of the chase-plan order header and passes it to the share dialog. The
 * header is drawn onto a new bitmap as wide as the screen. The share logo is scaled into a strip
 * at the bottom. The image is saved to cache as a JPEG named by the current time, and the saved
 * path goes to shareWithCustomLogo. Each failure shows a toast and stops before sharing.
 */
package com.brarevio.lottery;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;

import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.BitmapUtils;
import com.brarevio.lottery.view.ProgressDialogUtil;

import java.io.IOException;

final class OrderDetail4ZhuiqiShareHandler extends Handler {

	final OrderDetail4ZhuiqiActivity activity;

	OrderDetail4ZhuiqiShareHandler(OrderDetail4ZhuiqiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// The progress dialog in pgView is closed first, so it ends even when one of the checks
		// below returns early.
		ProgressDialogUtil.dismissProgress(activity.pgView);
		int screenWidth = AppUtils.getScreenWidth(activity.context);
		Bitmap logo = BitmapFactory.decodeResource(activity.getResources(), R.drawable.share_logo);
		int picW = logo.getWidth();
		int picH = logo.getHeight();
		// The logo's aspect ratio is kept at width screenWidth: a 400x100 logo at width 1080 gives
		// logoH 270.
		int logoH = screenWidth * picH / picW;
		// Total height is the header plus the logo strip. For example, a header of 1500 and logo
		// 270 give 1770.
		int newH = activity.headerView.getHeight() + logoH;

		// Images taller than three screen heights are refused. On a 1920 screen the limit is 5760,
		// so 1770 passes.
		if (newH > AppUtils.getScreenHeight(activity.context) * 3) {
			AppUtils.showCenterToast(activity.context, "订单过长，没法分享");
			return;
		}

		// RGB_565 has no alpha channel and uses two bytes per pixel. A 1080x1770 image takes about
		// 3.8 MB.
		Bitmap shareBitmap = Bitmap.createBitmap(screenWidth, newH, Bitmap.Config.RGB_565);
		Canvas canvas = new Canvas(shareBitmap);
		activity.headerView.draw(canvas);
		// The logo fills the bottom logoH rows, which are rows 1500 to 1770 in the example,
		// leaving the header drawn at the top untouched.
		canvas.drawBitmap(logo, new Rect(0, 0, picW, picH), new Rect(0, newH - logoH, screenWidth, newH), null);

		String picPath = null;
		try {
			// The time-based name makes each share write a new file. An IOException ends the share
			// with a storage-full toast.
			picPath = BitmapUtils.saveToCache(System.currentTimeMillis() + ".jpg", shareBitmap);
		} catch (IOException e1) {
			e1.printStackTrace();
			AppUtils.showCenterToast(activity.context, "内存卡不存在或内存卡已满，请稍后重试");
			return;
		}

		if (picPath == null || picPath.length() == 0) {
			AppUtils.showCenterToast(activity.context, "分享出错，请稍后重试");
			return;
		}

		// The click listener passed here opens the web share page for the same order.
		AppUtils.shareWithCustomLogo(activity.context, "示例彩票", "http://m.lottery.example/", "", "", picPath, new OrderDetail4ZhuiqiShareClickListener(this));
	}
}
