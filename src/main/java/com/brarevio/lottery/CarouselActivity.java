/*
 * Hosts a Carousel view and a TextView for its index. ViewListen connects three listener adapters
 * to the carousel, each built with this activity. indexText, lastTime and handler are
 * package-visible rather than private.
 */
package com.brarevio.lottery;

import android.os.Handler;
import android.widget.TextView;

import com.brarevio.lottery.carousel.Carousel;

public class CarouselActivity extends BaseActivity {
	/* 轮播控件 */

	private Carousel carousel;
	TextView indexText;

	long lastTime = 0;
	/**
	 * Created during construction with this activity, before AppInit has set any layout.
	 */
	Handler handler = new CarouselHandler(this);

	@Override
	protected void AppInit() {
		setContentView(R.layout.actv_carousel);
	}

	@Override
	protected void DataInit() {
		
	}

	@Override
	protected void Destroy() {
		
	}

	@Override
	protected void ViewInit() {
		carousel = (Carousel) findViewById(R.id.carousel);
		indexText = (TextView) findViewById(R.id.index);
	}

	@Override
	protected void ViewListen() {
		carousel.setCarouselListener(new CarouselListenerAdapter(this));
        carousel.setOnPositionListener(new CarouselPositionTextListener(this));
        carousel.setOnIndexListener(new CarouselIndexTextListener(this));
	}

	
}
