/*
 * Title-less image viewer that takes an image URL from the "data" extra and loads it into a
 * TouchImageView through a FinalBitmap loader. It gives this activity to the image's click
 * listener.
 */
package com.brarevio.lottery;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.brarevio.lottery.view.TouchImageView;

import net.tsz.afinal.FinalBitmap;

public class TouchImageViewActivity extends Activity {
    private FinalBitmap bitmapLoader;
    public String imageUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, or Android rejects the window feature request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Intent i = getIntent();
        if (i != null) {
            imageUrl = i.getStringExtra("data");
        }
        bitmapLoader = FinalBitmap.create(TouchImageViewActivity.this);
        bitmapLoader.b(R.drawable.ic_launcher);
        bitmapLoader.a(R.drawable.ic_launcher);
        setContentView(R.layout.touch_image);
        TouchImageView img = (TouchImageView) findViewById(R.id.img);
        bitmapLoader.display(img, imageUrl);
        img.setOnClickListener(new ImageCloseClickListener(this));
    }
}
