/*
 * Screen for push preferences kept locally in InfoPushSettingCache, with no server request.
 * AppInit reads the intent's "type" extra into pushType, and ViewInit uses it to choose which rows
 * are visible. DataInit builds the cache, calls initCache and paints each button from its flag:
 * frame_7 for true and frame_6 for false. onClick flips one flag through the cache's setter and
 * repaints that button. The switcher case also starts or stops the push service and shows or hides
 * the four detail layouts, and the lotteryAward case sends a broadcast after saving. DataInit and
 * onClick use the same true/false-to-drawable pairing, so a reopened screen shows what the last
 * click left.
 */
package com.brarevio.lottery;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.brarevio.lottery.model.InfoPushSettingCache;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.TopView;

public class InfosPushSetting extends BaseActivity implements View.OnClickListener{
	
	private TopView topView;
	private Button switcherButton;
	private Button kaijianButton;
	private Button zhongjianButton;
	private Button zhuihaoButton;
	private Button yejianButton;
	private Button voiceButton;
	private Button lotteryAwardButton;
	/**
	 * Created and loaded in DataInit. onClick reads its public flags and writes new values back
	 * only through its setters.
	 */
	private InfoPushSettingCache settingCache;
	private LinearLayout detailLayout1;
	private LinearLayout detailLayout2;
	private LinearLayout detailLayout3;
	private LinearLayout detailLayout4;
	
	/**
	 * 0:接收推送消息
	 * 1：声音效果
	 */
	private int pushType = 0;

	@Override
	protected void AppInit() {

		setContentView(R.layout.pushsetting_layout);
		
		// With no intent, or no "type" extra, pushType keeps its default 0.
		Intent intent = getIntent();
		if (intent != null){
			pushType = intent.getIntExtra("type", 0);
		}
	}

	/**
	 * Shows the four detail rows together. DataInit and the switcher click both use this helper,
	 * so both paths give the same visibility.
	 */
	private void showDetailLayouts(){
		detailLayout1.setVisibility(View.VISIBLE);
		detailLayout2.setVisibility(View.VISIBLE);
		detailLayout3.setVisibility(View.VISIBLE);
		detailLayout4.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Counterpart of showDetailLayouts. It is used when switcher is true, both on load and after a
	 * click that sets it.
	 */
	private void hideDetailLayouts(){
		detailLayout1.setVisibility(View.GONE);
		detailLayout2.setVisibility(View.GONE);
		detailLayout3.setVisibility(View.GONE);
		detailLayout4.setVisibility(View.GONE);
	}

	@Override
	protected void DataInit() {
		if (pushType == 0){
			topView.setTitle("\u63a8\u9001\u8bbe\u7f6e");
		}
		else{
			topView.setTitle("\u58f0\u97f3\u6548\u679c");
		}
		
		topView.resetLeftText();

		// The cache is rebuilt on every DataInit, so the buttons are painted from what initCache
		// loads, not from values kept in this activity.
		settingCache = new InfoPushSettingCache(context);
		settingCache.initCache();
		
		// switcher true pairs frame_7 with hidden detail rows. This is the same state onClick
		// produces when it sets switcher to true, so the loaded screen matches what the last click
		// left.
		if (settingCache.switcher) {
			switcherButton.setBackgroundResource(R.drawable.frame_7);
			hideDetailLayouts();
		} else {
			switcherButton.setBackgroundResource(R.drawable.frame_6);
			showDetailLayouts();
		}

		if (settingCache.kaijian) {
			kaijianButton.setBackgroundResource(R.drawable.frame_7);
		} else {
			kaijianButton.setBackgroundResource(R.drawable.frame_6);
		}

		if (settingCache.zhongjian) {
			zhongjianButton.setBackgroundResource(R.drawable.frame_7);
		} else {
			zhongjianButton.setBackgroundResource(R.drawable.frame_6);
		}

		if (settingCache.zhuihao) {
			zhuihaoButton.setBackgroundResource(R.drawable.frame_7);
		} else {
			zhuihaoButton.setBackgroundResource(R.drawable.frame_6);
		}

		if (settingCache.yejian) {
			yejianButton.setBackgroundResource(R.drawable.frame_7);
		} else {
			yejianButton.setBackgroundResource(R.drawable.frame_6);
		}
		
		if (settingCache.voice) {
			voiceButton.setBackgroundResource(R.drawable.frame_7);
		} else {
			voiceButton.setBackgroundResource(R.drawable.frame_6);
		}
		
		if (settingCache.lotteryAward) {
			lotteryAwardButton.setBackgroundResource(R.drawable.frame_7);
		} else {
			lotteryAwardButton.setBackgroundResource(R.drawable.frame_6);
		}
	}

	@Override
	protected void Destroy() {

	}

	@Override
	protected void ViewInit() {

		// pushType is assigned only in AppInit. The rows chosen below reflect the intent's type
		// only if AppInit has already run.
		topView = (TopView) findViewById(R.id.topView);
		switcherButton = (Button) findViewById(R.id.switcher_open);
		kaijianButton = (Button) findViewById(R.id.kaijian_open);
		zhongjianButton = (Button) findViewById(R.id.zhongjian_open);
		zhuihaoButton = (Button) findViewById(R.id.zhuihao_open);
		yejianButton = (Button) findViewById(R.id.yejian_open);
		voiceButton = (Button) findViewById(R.id.voice_open);
		lotteryAwardButton = (Button) findViewById(R.id.lottery_award_open);
		detailLayout1 = (LinearLayout) findViewById(R.id.kaijian_layout);
		detailLayout2 = (LinearLayout) findViewById(R.id.zhongjian_layout);
		detailLayout3 = (LinearLayout) findViewById(R.id.zhuihao_layout);
		detailLayout4 = (LinearLayout) findViewById(R.id.yejian_layout);
		
		RelativeLayout layout0 = (RelativeLayout) findViewById(R.id.kaijian_item_layout);
		RelativeLayout layout1 = (RelativeLayout) findViewById(R.id.zhongjian_item_layout);
		RelativeLayout layout2 = (RelativeLayout) findViewById(R.id.zhuihao_item_layout);
		RelativeLayout layout3 = (RelativeLayout) findViewById(R.id.yejian_item_layout);
		RelativeLayout layout4 = (RelativeLayout) findViewById(R.id.msgpush_item);
		RelativeLayout layout5 = (RelativeLayout) findViewById(R.id.voice_item);
		RelativeLayout layout6 = (RelativeLayout) findViewById(R.id.lottery_award_item_layout);
		
		// Mode 0 shows the push rows, although the zhuihao row is hidden in both modes. Any other
		// type value shows only the voice row; for example, type=1 leaves layout5 as the single
		// visible item.
		if (pushType == 0){
			layout0.setVisibility(View.VISIBLE);
			layout1.setVisibility(View.VISIBLE);
			layout2.setVisibility(View.GONE);
			layout3.setVisibility(View.VISIBLE);
			layout4.setVisibility(View.VISIBLE);
			layout5.setVisibility(View.GONE);
			layout6.setVisibility(View.VISIBLE);
		}
		else{
			layout0.setVisibility(View.GONE);
			layout1.setVisibility(View.GONE);
			layout2.setVisibility(View.GONE);
			layout3.setVisibility(View.GONE);
			layout4.setVisibility(View.GONE);
			layout5.setVisibility(View.VISIBLE);
			layout6.setVisibility(View.GONE);
		}
	}

	@Override
	protected void ViewListen() {

		switcherButton.setOnClickListener(this);
		kaijianButton.setOnClickListener(this);
		zhongjianButton.setOnClickListener(this);
		zhuihaoButton.setOnClickListener(this);
		yejianButton.setOnClickListener(this);
		voiceButton.setOnClickListener(this);
		
		detailLayout1.setOnClickListener(this);
		detailLayout2.setOnClickListener(this);
		detailLayout3.setOnClickListener(this);
		detailLayout4.setOnClickListener(this);
		lotteryAwardButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.switcher_open:
			// The branch is chosen from the old value, so the UI follows the new one. Clearing
			// switcher calls startPushService and shows the details; setting it calls stopPushService
			// and hides them.
			if (settingCache.switcher) {
				switcherButton.setBackgroundResource(R.drawable.frame_6);
				CbbApplication.startPushService();
				showDetailLayouts();
			} else {
				switcherButton.setBackgroundResource(R.drawable.frame_7);
				CbbApplication.stopPushService();
				hideDetailLayouts();
			}

			settingCache.setSwitcher(!settingCache.switcher);
			break;

		case R.id.kaijian_open:
			// This follows the switcher pattern without side effects. The drawable comes from the
			// old value (true gives frame_6, false gives frame_7), then setKaijian receives the
			// negation. The zhongjian, zhuihao, yejian, voice and lotteryAward cases repeat this
			// pattern.
			if (settingCache.kaijian) {
				kaijianButton.setBackgroundResource(R.drawable.frame_6);
			} else {
				kaijianButton.setBackgroundResource(R.drawable.frame_7);
			}

			settingCache.setKaijian(!settingCache.kaijian);
			break;

		case R.id.zhongjian_open:
			if (settingCache.zhongjian) {
				zhongjianButton.setBackgroundResource(R.drawable.frame_6);
			} else {
				zhongjianButton.setBackgroundResource(R.drawable.frame_7);
			}

			settingCache.setZhongjian(!settingCache.zhongjian);
			break;

		case R.id.zhuihao_open:
			if (settingCache.zhuihao) {
				zhuihaoButton.setBackgroundResource(R.drawable.frame_6);
			} else {
				zhuihaoButton.setBackgroundResource(R.drawable.frame_7);
			}

			settingCache.setZhuihao(!settingCache.zhuihao);
			break;

		case R.id.yejian_open:
			if (settingCache.yejian) {
				yejianButton.setBackgroundResource(R.drawable.frame_6);
			} else {
				yejianButton.setBackgroundResource(R.drawable.frame_7);
			}

			settingCache.setYejian(!settingCache.yejian);
			break;
			
		case R.id.voice_open:
			if (settingCache.voice) {
				voiceButton.setBackgroundResource(R.drawable.frame_6);
			} else {
				voiceButton.setBackgroundResource(R.drawable.frame_7);
			}

			settingCache.setVoice(!settingCache.voice);
			break;
			
		case R.id.lottery_award_open:
			if (settingCache.lotteryAward) {
				lotteryAwardButton.setBackgroundResource(R.drawable.frame_6);
			} else {
				lotteryAwardButton.setBackgroundResource(R.drawable.frame_7);
			}

			settingCache.setLotteryAward(!settingCache.lotteryAward);
			// The broadcast goes out after setLotteryAward has been called, so the new value has
			// already been handed to the cache when it is sent.
			AppUtils.sendMsgBroadcast(context, "actionpushlotteryaward");
			break;
			
		default:
			break;
		}
	}

}
