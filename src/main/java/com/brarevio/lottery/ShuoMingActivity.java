/*
 * Shows a help page chosen by the "type" extra. AppInit reads the type, and DataInit uses it to
 * fill the views that ViewInit found, so ViewInit must run first. Only "jf" has content, a points
 * FAQ rendered with Html.fromHtml. An empty type shows a no-introduction notice, and any other
 * type leaves the views as laid out.
 */
package com.brarevio.lottery;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.brarevio.lottery.view.TopView;

public class ShuoMingActivity extends BaseActivity {

	private TopView topView;
	private TextView titleView;
	private TextView contentView;

	/**
	 * Starts empty, so an intent without extras falls to the no-introduction branch.
	 */
	private String type="";

	@Override
	protected void AppInit() {
		setContentView(R.layout.activity_shuoming);

		Intent intent = this.getIntent();
		if (intent != null) {
			Bundle bl = intent.getExtras();
			if (bl != null) {
				type = bl.getString("type");
			}
		}

	}

	@Override
	protected void Destroy() {
	}

	@Override
	protected void ViewInit() {
		topView = (TopView) findViewById(R.id.topView);
		topView.resetLeftText();
		titleView = (TextView)findViewById(R.id.titleView);
		contentView = (TextView)findViewById(R.id.contentView);

	}

	@Override
	protected void ViewListen() {
	}

	@Override
	protected void DataInit() {
		if(!type.equals("")) {
			if (type.equals("jf")) {//积分说明
				topView.setTitle("积分说明");
				titleView.setText("积分常见问题解答");
				// The <br/> tags become line breaks in the TextView.
				contentView.setText(Html.fromHtml(
								"1、积分是什么？<br/>" +
								" 积分是本站为了回馈用户的一种让利方式。您在星运购彩时，出票成功订单将获得相应比例的积分。本站用户皆可尊享积分回馈特权，获取比例为消费1元增加1积分，积分可兑换彩金和实物礼品。<br/><br/>" +
								" 2、积分如何获得？<br/>" +
								" 用户要想获得更多积分，购彩消费或参与积分活动。<br/><br/>" +
								" 3、积分什么时候到账？<br/>" +
								" 购彩成功后,积分到账时间可能延迟1-2分钟。<br/><br/>" +
								" 4、积分有什么用处？<br/>" +
								" 用户获得的积分可以参与星运的活动，积分还可兑换实物礼品或彩金。<br/><br/>" +
								" 5、彩金如何使用？<br/>" +
								" 积分兑换彩金后可用于购买彩票，彩金不可提现，中奖金额随时可提现。<br/><br/>" +
								" 6、积分有效期是多久？<br/>" +
								" 积分永久有效，更多彩金、最高实物大奖苹果MacBook Air等你来拿。<br/>"
				));
			}
		}else{
			titleView.setText("暂无介绍");
		}
	}
}
