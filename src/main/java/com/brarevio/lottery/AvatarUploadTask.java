/*
 * Builds the avatar upload request from fixed form fields plus the picture at imagePath, which is
 * decoded downsampled and turned into a stream. The request goes through HttpClientHelper, and get
 * returns the upload's response object.
 */
package com.brarevio.lottery;

import android.graphics.Bitmap;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.BitmapUtils;
import com.brarevio.lottery.uitl.HttpClientHelper;

import java.io.InputStream;
import java.util.HashMap;

final class AvatarUploadTask implements ResultSupplier {
    final UserInfoActivity activity;
    private final String imagePath;

    AvatarUploadTask(UserInfoActivity activity, String imagePath) {
        this.activity = activity;
        this.imagePath = imagePath;
    }

    @Override
    public final Object get() {
        HashMap<String, String> params = new HashMap<>();
        params.put("content", "[图片]");
        params.put("actionid", "1");

        Bitmap bitmap = BitmapUtils.decodeSampled(imagePath);
        InputStream inputStream = BitmapUtils.toInputStream(bitmap);

        // The file part is named from the current time in milliseconds, as in <millis>.jpg, so
        // each upload gets a distinct name.
        return HttpClientHelper.getInstance(activity.context).upload(ApiUrls.getUploadPicJsonUrl(), params, System.currentTimeMillis() + ".jpg", inputStream);
    }
}
