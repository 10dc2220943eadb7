/*
 * Renders the order header into a share image and opens the share dialog with it. The header is
 * drawn onto a screen-width bitmap, and a scaled logo strip is added below it. The bitmap is saved
 * to cache as a time-named JPEG and passed on. Oversize, storage errors and empty paths each stop
 * with a toast.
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

final class OrderDetailShareHandler extends Handler {

	final OrderDetailActivity activity;

	OrderDetailShareHandler(OrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// The dialog is closed before the checks, so an early return does not leave it showing.
		ProgressDialogUtil.dismissProgress(activity.pgView);
		int screenWidth = AppUtils.getScreenWidth(activity.context);
		Bitmap logo = BitmapFactory.decodeResource(activity.getResources(), R.drawable.share_logo);
		int picW = logo.getWidth();
		int picH = logo.getHeight();
		// The logo is scaled to width screenWidth with its ratio kept: a 400x100 logo at 1080 gives
		// 270.
		int logoH = screenWidth * picH / picW;
		int shareHeight = activity.headerView.getHeight();

		// For example, a 1500 header plus a 270 logo strip gives an image 1770 tall.
		int newH = logoH + shareHeight;

		// The cap is three screen heights. A 1920 screen allows up to 5760, so 1770 is drawn.
		if (newH > AppUtils.getScreenHeight(activity.context) * 3) {
			AppUtils.showCenterToast(activity.context, "订单过长，没法分享");
			return;
		}

		// RGB_565 stores two bytes per pixel with no alpha. At 1080x1770 that is roughly 3.8 MB.
		Bitmap shareBitmap = Bitmap.createBitmap(screenWidth, newH, Bitmap.Config.RGB_565);
		Canvas canvas = new Canvas(shareBitmap);
		activity.headerView.draw(canvas);
		// The source logo is stretched into the bottom logoH rows, below the header drawn at the
		// top.
		canvas.drawBitmap(logo, new Rect(0, 0, picW, picH), new Rect(0, newH - logoH, screenWidth, newH), null);

		String picPath = null;
		try {
			// The millisecond name gives each share a separate file. IOException means a storage
			// problem, and the share stops.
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

		// The attached listener opens the web share page for this same order.
		AppUtils.shareWithCustomLogo(activity.context, "示例彩票", "http://m.lottery.example/", "", "", picPath, new OrderDetailShareClickListener(this));
	}
}
