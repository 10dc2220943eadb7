/*
 * Shows the about page: it sets the title bar, wires the contact row to AboutContactClickListener,
 * prints the app version name and scales a banner image to the screen width.
 */
package com.brarevio.lottery;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.TopView;

/**
 * 关于我们
 * */
public class AboutActivity extends BaseActivity {
	
	private TopView topView;
	private View contactRow;

	@Override
	protected void Destroy() {
		
	}

	@Override
	protected void AppInit() {
		this.setContentView(R.layout.about_layout);
	}

	@Override
	protected void ViewInit() {
		topView=(TopView) findViewById(R.id.topview);
		topView.setTitle("关于我们");
		topView.resetLeftText();

		contactRow=findViewById(R.id.contactRow);
		contactRow.setOnClickListener(new AboutContactClickListener(this));
		
		((TextView)findViewById(R.id.deviceIdTV)).setText(CbbApplication.versionName);
		ImageView image=((ImageView)findViewById(R.id.cai88Image));
		
		ViewGroup.LayoutParams params = image.getLayoutParams();
		// Keeps the image at a 480:283 width-to-height ratio; on a 1080-pixel-wide screen the
		// height is 1080 × 283 / 480 = 636.75, which the int cast truncates to 636.
		params.height = (int)(AppUtils.getScreenWidth(context) * 283f / 480f);
		image.setLayoutParams(params);
	}

	@Override
	protected void ViewListen() {
	}

	@Override
	protected void DataInit() {
	}
}
