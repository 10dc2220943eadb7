/*
 * Background supplier for an image upload. It decodes a downsampled bitmap from imagePath and
 * turns it into an input stream. It then uploads that stream to the reply URL as a file named from
 * the current millisecond time plus ".jpg", together with a content field holding the image
 * placeholder text. It returns whatever upload returns.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.BitmapUtils;
import com.brarevio.lottery.uitl.HttpClientHelper;

import java.io.InputStream;
import java.util.HashMap;

final class FeedbackImageUploadRequest implements ResultSupplier {
    final FeedbackActivity activity;
    private final String imagePath;

    FeedbackImageUploadRequest(FeedbackActivity activity, String imagePath) {
        this.activity = activity;
        this.imagePath = imagePath;
    }

    @Override
    public final Object get() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("content", "[图片]");
        InputStream imageStream = BitmapUtils.toInputStream(BitmapUtils.decodeSampled(this.imagePath));
        return HttpClientHelper.getInstance(activity.context).upload(
                ApiUrls.getReplyUrl(), params,
                System.currentTimeMillis() + ".jpg", imageStream);
    }
}
