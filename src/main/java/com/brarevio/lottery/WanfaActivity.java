/*
 * Shows the play rules of the game whose code arrives in the "gamecode" extra, looked up in
 * CbbApplication.gameModels. DataInit turns the model's plain wanFa text into HTML: newlines
 * become <br/>, known section headings get black font tags, and placeholder tokens become img
 * tags. An empty code or an unknown game shows a no-introduction notice.
 */
package com.brarevio.lottery;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.brarevio.lottery.model.GameModel;
import com.brarevio.lottery.view.TopView;

public class WanfaActivity extends BaseActivity {

	private TopView topView;
	private TextView titleView;
	private TextView contentView;

	private String gameCode="";

	@Override
	protected void AppInit() {
		setContentView(R.layout.activity_shuoming);

		Intent intent = this.getIntent();
		if (intent != null) {
			Bundle bl = intent.getExtras();
			if (bl != null) {
				gameCode = bl.getString("gamecode");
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

		if(!gameCode.equals("")) {
			GameModel model = CbbApplication.gameModels.get(gameCode);
			if (model != null) {

				topView.setTitle(model.gameName);
				titleView.setText(model.gameName + "玩法介绍");

				String html = model.wanFa.replace("\n", "<br/>");
				// Runs after the newline step, and each heading is matched with its colon; for
				// example "开奖时间:" becomes that same text inside a black font tag.
				html = html.replace("开奖时间:", "<font color=\"#000000\">开奖时间:</font>");
				html = html.replace("玩法说明:", "<font color=\"#000000\">玩法说明:</font>");
				html = html.replace("设奖及中奖:", "<font color=\"#000000\">设奖及中奖:</font>");
				html = html.replace("设奖与中奖:", "<font color=\"#000000\">设奖与中奖:</font>");
				html = html.replace("投注方式:", "<font color=\"#000000\">投注方式:</font>");
				html = html.replace("玩法特点:", "<font color=\"#000000\">玩法特点:</font>");
				html = html.replace("奖金计算:", "<font color=\"#000000\">奖金计算:</font>");
				// 图片占位符替换为以资源 id 为 src 的图片标签
				html = html.replace("is双色球ie", "<img src=\"" + R.drawable.is_ssq_ie + "\" />");
				html = html.replace("is大乐透ie", "<img src=\"" + R.drawable.is_dlt_ie + "\" />");
				html = html.replace("is快三ie", "<img src=\"" + R.drawable.is_ks_ie + "\" />");

				HtmlResourceImageGetter imageGetter = new HtmlResourceImageGetter(this);
				// Html.fromHtml asks the image getter for each img src, which here is the drawable
				// id written as decimal text; with no tag handler, unknown tags are ignored.
				contentView.setText(Html.fromHtml(html, imageGetter, null));

			} else {
				titleView.setText("暂无介绍");
			}
		}else{
			titleView.setText("暂无介绍");
		}
	}
}
