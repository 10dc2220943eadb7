/*
 * Shows seven on/off push switches, one per lottery game, and keeps their state in
 * pushConfigModel. DataInit starts an async load through PushDipinStart, PushDipinTask and
 * PushDipinLoadResult, and that result replaces pushConfigModel. Each click in onClick flips one
 * flag of pushConfigModel.config, sets the matching button's drawable and then calls uploadConfig.
 * uploadConfig posts all seven flags together through PushDipinEmptyStart, PushDipinSaveTask and
 * PushDipinSaveResult. Because the flags live only in pushConfigModel, each upload carries the
 * current value of every game, not just the one clicked.
 */
package com.brarevio.lottery;

import android.view.View;
import android.widget.Button;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.ClientPushConfigModel;
import com.brarevio.lottery.view.TopView;

import java.util.HashMap;

public class InfosPushDipinSetting extends BaseActivity implements View.OnClickListener{
	
	private TopView topView;
	
	Button ssqButton;
	Button chaoJiButton;
	Button threeDButton;
	Button qiXingCaiButton;
	Button pai307Button;
	Button paiLieSanButton;
	Button paiLieWuButton;
	
	BaseDataModel<ClientPushConfigModel> dataModel = new BaseDataModel<>();
	/**
	 * The load result (PushDipinLoadResult) replaces this with the loaded model.
	 */
	ClientPushConfigModel pushConfigModel = new ClientPushConfigModel();
	
	@Override
	protected void AppInit() {
		setContentView(R.layout.pushsetting_layout2);
	}

	@Override
	protected void DataInit() {
		topView.setTitle("\u5f00\u5956\u63a8\u9001\u8bbe\u7f6e");
		topView.resetLeftText();

		// Clears the inherited param map before the load starts, so entries left in it from an
		// earlier request are not carried into this one. doAsync is given the start step, the
		// background task and the result handler, in that argument order.
		param.clear();
		doAsync(new PushDipinStart(this), new PushDipinTask(this), new PushDipinLoadResult(this));
	}

	@Override
	protected void Destroy() {
		
	}

	@Override
	protected void ViewInit() {
		topView = (TopView) findViewById(R.id.topView);
		// Every button field is bound here, and ViewListen and onClick both dereference these
		// fields, so this binding has to happen before listeners are set.
		ssqButton = (Button) findViewById(R.id.ssq_open);
		chaoJiButton = (Button) findViewById(R.id.chaoji_open);
		threeDButton = (Button) findViewById(R.id.threed_open);
		qiXingCaiButton = (Button) findViewById(R.id.qixincai_open);
		pai307Button = (Button) findViewById(R.id.pai_307_open);
		paiLieSanButton = (Button) findViewById(R.id.pailie3_open);
		paiLieWuButton = (Button) findViewById(R.id.pailie5_open);
	}

	@Override
	protected void ViewListen() {
		ssqButton.setOnClickListener(this);
		chaoJiButton.setOnClickListener(this);
		threeDButton.setOnClickListener(this);
		qiXingCaiButton.setOnClickListener(this);
		pai307Button.setOnClickListener(this);
		paiLieSanButton.setOnClickListener(this);
		paiLieWuButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ssq_open:
			// The drawable is chosen from the old value, before the flip: a flag that was true
			// gets dipin_unchecked and one that was false gets dipin_checked, so after the flip
			// checked always means true. The six other cases repeat this pattern with their own
			// flag and button.
			if (pushConfigModel.config.ssq) {
				ssqButton.setBackgroundResource(R.drawable.dipin_unchecked);
			} else {
				ssqButton.setBackgroundResource(R.drawable.dipin_checked);
			}

			// The flip comes before uploadConfig, which reads this new value when it builds its
			// map.
			pushConfigModel.config.ssq = !pushConfigModel.config.ssq;
			uploadConfig();
			break;
			
		case R.id.chaoji_open:
			if (pushConfigModel.config.ChaoJiDaLeTou) {
				chaoJiButton.setBackgroundResource(R.drawable.dipin_unchecked);
			} else {
				chaoJiButton.setBackgroundResource(R.drawable.dipin_checked);
			}

			pushConfigModel.config.ChaoJiDaLeTou = !pushConfigModel.config.ChaoJiDaLeTou;
			uploadConfig();
			break;
			
		case R.id.threed_open:
			if (pushConfigModel.config._3d) {
				threeDButton.setBackgroundResource(R.drawable.dipin_unchecked);
			} else {
				threeDButton.setBackgroundResource(R.drawable.dipin_checked);
			}

			pushConfigModel.config._3d = !pushConfigModel.config._3d;
			uploadConfig();
			break;
			
		case R.id.qixincai_open:
			if (pushConfigModel.config.QiXingCai) {
				qiXingCaiButton.setBackgroundResource(R.drawable.dipin_unchecked);
			} else {
				qiXingCaiButton.setBackgroundResource(R.drawable.dipin_checked);
			}

			pushConfigModel.config.QiXingCai = !pushConfigModel.config.QiXingCai;
			uploadConfig();
			break;
			
		case R.id.pai_307_open:
			if (pushConfigModel.config._307) {
				pai307Button.setBackgroundResource(R.drawable.dipin_unchecked);
			} else {
				pai307Button.setBackgroundResource(R.drawable.dipin_checked);
			}

			pushConfigModel.config._307 = !pushConfigModel.config._307;
			uploadConfig();
			break;
			
		case R.id.pailie3_open:
			if (pushConfigModel.config.PaiLieSan) {
				paiLieSanButton.setBackgroundResource(R.drawable.dipin_unchecked);
			} else {
				paiLieSanButton.setBackgroundResource(R.drawable.dipin_checked);
			}

			pushConfigModel.config.PaiLieSan = !pushConfigModel.config.PaiLieSan;
			uploadConfig();
			break;
			
		case R.id.pailie5_open:
			if (pushConfigModel.config.PaiLieWu) {
				paiLieWuButton.setBackgroundResource(R.drawable.dipin_unchecked);
			} else {
				paiLieWuButton.setBackgroundResource(R.drawable.dipin_checked);
			}

			pushConfigModel.config.PaiLieWu = !pushConfigModel.config.PaiLieWu;
			uploadConfig();
			break;
			
		default:
			break;
		}
	}

	/**
	 * Builds a full snapshot of all seven game flags, each sent as "1" for true and "0" for false.
	 * For example, with only ssq true the map holds ssq=1 and the six other keys as 0. Every key
	 * is sent on each call, whichever button was clicked.
	 */
	private void uploadConfig(){
		HashMap<String, String> map = new HashMap<>();
		map.put("ssq", pushConfigModel.config.ssq ? "1" : "0");
		map.put("ChaoJiDaLeTou", pushConfigModel.config.ChaoJiDaLeTou ? "1" : "0");
		map.put("QiXingCai", pushConfigModel.config.QiXingCai ? "1" : "0");
		map.put("_307", pushConfigModel.config._307 ? "1" : "0");
		map.put("PaiLieSan", pushConfigModel.config.PaiLieSan ? "1" : "0");
		map.put("PaiLieWu", pushConfigModel.config.PaiLieWu ? "1" : "0");
		map.put("_3d", pushConfigModel.config._3d ? "1" : "0");
		
		// The save result is only logged.
		doAsync(new PushDipinEmptyStart(this), new PushDipinSaveTask(this, map), new PushDipinSaveResult(this));
	}
}
