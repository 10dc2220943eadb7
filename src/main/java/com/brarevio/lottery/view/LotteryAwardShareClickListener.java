/*
 * Shares the award detail panel as an image. It draws detailLayout onto a taller bitmap, fills the
 * extra bottom rows with a decoded image resource, saves the result to the cache and passes the
 * saved path to the share helper.
 */
package com.brarevio.lottery.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.BitmapUtils;

import java.io.IOException;

final class LotteryAwardShareClickListener implements android.view.View.OnClickListener {

    LotteryAwardShareClickListener(LotteryAwardDetailView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        // Snapshot of the panel with the banner image, scaled to screen width, appended below
        int i = AppUtils.getScreenWidth(this.view.context);
        Bitmap bitmap = BitmapFactory.decodeResource(this.view.getResources(), 0x7f050003);
        int j = bitmap.getWidth();
        int k = bitmap.getHeight();
        // The image height is scaled to screen width keeping its ratio: for a 1080 screen and a
        // 720 by 240 image, l is 1080 × 240 / 720 = 360. Integer math multiplies before dividing.
        int l = i * k / j;
        int i1 = this.view.detailLayout.getWidth();
        int j1 = l + this.view.detailLayout.getHeight();
        // RGB_565 has no alpha channel.
        Bitmap bitmap1 = Bitmap.createBitmap(i1, j1, android.graphics.Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap1);
        this.view.detailLayout.draw(canvas);
        // The image is stretched across the layout width i1 into the bottom l rows, so its width
        // scale follows i1 while its height follows screen width.
        canvas.drawBitmap(bitmap, new Rect(0, 0, j, k), new Rect(0, j1 - l, i1, j1), null);
        String s = null;
        try {
            // The file name is the current time in milliseconds plus ".jpg"; a failed save shows a
            // storage toast and stops.
            s = BitmapUtils.saveToCache((new StringBuilder(String.valueOf(System.currentTimeMillis()))).append(".jpg").toString(), bitmap1);
        } catch (IOException ioexception) {
            ioexception.printStackTrace();
            AppUtils.showCenterToast(this.view.context, "内存卡不存在或内存卡已满，请稍后重试");
            return;
        }
        // A null or empty saved path shows an error toast instead of sharing.
        if (s == null || s.length() == 0)
            AppUtils.showCenterToast(this.view.context, "分享出错，请稍后重试");
        else
            AppUtils.shareWithImagePath(this.view.context, "示例应用", "http://m.shareapp.example/", "", "", s);
    }

    final LotteryAwardDetailView view;
}
