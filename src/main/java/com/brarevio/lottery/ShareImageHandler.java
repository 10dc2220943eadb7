/*
 * When its message arrives, dismisses the progress dialog and builds a share image. The activity's
 * header view is drawn on top, with a footer picture scaled to screen width below it. The bitmap
 * is saved to the cache as a file and passed to AppUtils.shareWithCustomLogo, and
 * ShareLinkClickListener handles the link click.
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

final class ShareImageHandler extends Handler {
    final ZhuiqiDetailActivity activity;

    ShareImageHandler(ZhuiqiDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        ProgressDialogUtil.dismissProgress(activity.pgView);

        // Share image is the header view with a footer image scaled to the screen width below it
        int width2 = AppUtils.getScreenWidth(activity.context);
        Bitmap footerBitmap = BitmapFactory.decodeResource(activity.getResources(), R.raw.share_footer);
        int footerWidth = footerBitmap.getWidth();
        int footerHeight = footerBitmap.getHeight();
        // Integer division keeps the footer's aspect ratio. For example, a 1080 screen width and a
        // 720x240 footer give 1080*240/720 = 360.
        int scaledFooterHeight = (width2 * footerHeight) / footerWidth;
        int totalHeight = activity.headerView.getHeight() + scaledFooterHeight;

        // Images taller than three screens are refused. With a 1920 screen height the limit is
        // 5760.
        if (totalHeight > AppUtils.getScreenHeight(activity.context) * 3) {
            AppUtils.showCenterToast(activity.context, "订单过长，没法分享");
            return;
        }

        // RGB_565 has no alpha channel and uses two bytes per pixel.
        Bitmap resultBitmap = Bitmap.createBitmap(width2, totalHeight, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(resultBitmap);
        activity.headerView.draw(canvas);
        Rect src = new Rect(0, 0, footerWidth, footerHeight);
        // The footer fills the last scaledFooterHeight rows, starting right at the header's
        // height.
        Rect dest = new Rect(0, totalHeight - scaledFooterHeight, width2, totalHeight);
        canvas.drawBitmap(footerBitmap, src, dest, null);

        String filePath;
        try {
            filePath = BitmapUtils.saveToCache(System.currentTimeMillis() + ".jpg", resultBitmap);
        } catch (IOException e) {
            e.printStackTrace();
            AppUtils.showCenterToast(activity.context, "内存卡不存在或内存卡已满，请稍后重试");
            return;
        }

        if (filePath == null || filePath.length() == 0) {
            AppUtils.showCenterToast(activity.context, "分享出错，请稍后重试");
            return;
        }

        AppUtils.shareWithCustomLogo(activity.context, "幸运乐透", "http://m.lottery.example/", "", "", filePath, new ShareLinkClickListener(this));
    }
}
