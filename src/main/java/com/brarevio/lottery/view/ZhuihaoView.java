/*
 * Builds a follow-up betting panel that spreads one bet over many consecutive issues, in one of
 * two modes set through setMode. Mode 1 lets the user pick an issue count from preset buttons or a
 * number selector. Mode 2 keeps a per-issue list of GaopinBeishuModel rows whose beishu values are
 * preset, edited in the list, or generated from a profit target on a settings page. The shared
 * models list is resized by resizeBeishuList and filled by setFollowBuyInfo or the btnConfirm
 * generator, and after such changes updateCalculation rebuilds cumulative cost and profit and
 * publishes the total to BuyBaseActivity.pendingAmount. The code needs setMode before
 * setHeaderInfo, and setHeaderInfo and setPrizeLevels before rows are built or priced.
 */
package com.brarevio.lottery.view;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.adapter.GaopinBeishuAdapter;
import com.brarevio.lottery.adapter.ItemChangeListener;
import com.brarevio.lottery.buy.BuyBaseActivity;
import com.brarevio.lottery.model.GaopinBeishuModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.IssueUtils;

import java.util.ArrayList;

/**
 * Inflates its whole layout into itself and is the click listener for the preset buttons, the
 * settings buttons, and the two image buttons it hands on to extraClickListener.
 */
public class ZhuihaoView extends LinearLayout implements View.OnClickListener {

	private Context context = null;
	private LayoutInflater inflater = null;
	private int mode = 1; // 代表追号面板是用户自定义方式还是自动生成方式模式：1：自定义 2：自动生成方案
	private String lotteryType = ""; // 哪个彩种
	private String issueStart = ""; // 这个期号代表当前投注单的期号
	private ListView lvGaopin; // 各期倍数列表
	GaopinBeishuAdapter adapter; // 各期倍数列表的适配器
	public TextView tvHeaderText; // 面板上方的提示文字区域
	private TextView tvHeader;
	public EditText etIssueCount; // 追号多少期
	public NumberSelectView nsvIssues; // 让用户选择几期的nsv
	public ProgressBar progressBar;
	/**
	 * Cost of one beishu for one issue; every cost in the generator and in updateCalculation is
	 * beishu times this value. It is set by setFollowBuyInfo and cleared to 0 by reset.
	 */
	private int multiple = 0; // 每倍的投注金额
	/**
	 * Only read by updateCalculation, which uses a second, higher entry for the heightWin fields.
	 */
	private int[] prizeLevels = null; // 奖级，按照奖级来计算起来
	/**
	 * Prize for one beishu, taken from the first entry of prizeLevels; reset sets it back to 0.
	 */
	private int prizeMoney = 0; // 当前奖金

	private int selectedColor = 0xffffffff;// 选中后的颜色
	private int normalColor = 0xff625e5b;// 未选中的颜色
	private int otherColor = 0xffe84c00;// 方案设置按钮未选中时的颜色

	/**
	 * Receives clicks on ivAdd and ivEdit; while it is null those clicks do nothing.
	 */
	private View.OnClickListener extraClickListener;
	private Button btnSubmit; // 提交按钮
	private RelativeLayout layoutSelect, layoutFollowModes, layoutFollowDetail; // 单式期数选择层，追号方案选择层，追号详情展示层
	private CheckBox cbChase; // 是否追号
	private ImageView ivAdd, ivEdit; // 交给外部处理点击的按钮
	private TextView tvTotalAmount, tvMaxIssues, tvPeriod5, tvPeriod10, tvPeriod20, tvPeriod50; // 总金额，最大期数，追5/10/20/50
	private TextView tvOption5, tvOption10, tvOption20, tvOption50; // 手动方案修改，展示按钮层标注的字

	private ScrollView svSettings; // 方案设置层
	private NumberSelectView nsvMinProfit, nsvMaxTimes; // 方案期数，起始倍数，自动方案生成的时候使用
	private EditText etMinRatio, etMinProfit, etTimes, etFrontRatio, etBackRatio; // 最低盈利率，最低盈利金额，前期期数，前期盈利率，后期盈利率
	private RadioButton rbFirst; // 默认选第一个单选
	private RadioGroup rgMode;
	private CheckBox cbStopOnWin; // 是否中得大奖后立马停止追号，默认勾选
	private Button btnConfirm, btnBack; // 确定和返回

	private TopView topView; // 标题栏

	// 保存每一期的倍数信息
	ArrayList<GaopinBeishuModel> models = new ArrayList<GaopinBeishuModel>();

	@Override
	public void onClick(View v) {
		// The tvPeriod cases serve the mode 1 layer; the tvOption, btnConfirm and btnBack cases
		// serve the mode 2 list and settings page.
		switch (v.getId()) {
		case R.id.tvPeriod5: // 追5期或包月
			// The five listed types use period labels, so each preset maps to a larger count:
			// PaiLieWu gets 30, 90, 179 or 358, the other four get 14, 39, 77 or 154, and any
			// other type gets 5, 10, 20 or 50. The same value goes to highlightOption, which maps
			// it back to this button.
			if ((!"ssq".equals(lotteryType))
					&& (!"ChaoJiDaLeTou".equals(lotteryType))
					&& !"307".equals(lotteryType)
					&&!"QiXingCai".equals(lotteryType)
					&& !"PaiLieWu".equals(lotteryType)) {
				this.highlightOption(5);
				nsvIssues.setValue(5);
			} else if ("PaiLieWu".equals(lotteryType)) {
				highlightOption(30);
				nsvIssues.setValue(30);
			} else {
				this.highlightOption(14);
				nsvIssues.setValue(14);
			}
			break;
		case R.id.tvPeriod10: // 追10期或包季
			if ((!"ssq".equals(lotteryType))
					&& (!"ChaoJiDaLeTou".equals(lotteryType))
					&& !"307".equals(lotteryType)
					&&!"QiXingCai".equals(lotteryType)
					&& !"PaiLieWu".equals(lotteryType)) {
				this.highlightOption(10);
				nsvIssues.setValue(10);
			} else if ("PaiLieWu".equals(lotteryType)) {
				highlightOption(90);
				nsvIssues.setValue(90);
			} else {
				this.highlightOption(39);
				nsvIssues.setValue(39);
			}
			break;
		case R.id.tvPeriod20: // 追20期或半年
			if ((!"ssq".equals(lotteryType))
					&& (!"ChaoJiDaLeTou".equals(lotteryType))
					&& !"307".equals(lotteryType)
					&&!"QiXingCai".equals(lotteryType)
					&& !"PaiLieWu".equals(lotteryType)) {
				this.highlightOption(20);
				nsvIssues.setValue(20);
			} else if ("PaiLieWu".equals(lotteryType)) {
				highlightOption(179);
				nsvIssues.setValue(179);
			} else {
				this.highlightOption(77);
				nsvIssues.setValue(77);
			}
			break;
		case R.id.tvPeriod50: // 追50期或包年
			if ((!"ssq".equals(lotteryType))
					&& (!"ChaoJiDaLeTou".equals(lotteryType))
					&& !"307".equals(lotteryType)
					&&!"QiXingCai".equals(lotteryType)
					&& !"PaiLieWu".equals(lotteryType)) {
				this.highlightOption(50);
				nsvIssues.setValue(50);
			} else if ("PaiLieWu".equals(lotteryType)) {
				highlightOption(358);
				nsvIssues.setValue(358);
			} else {
				this.highlightOption(154);
				nsvIssues.setValue(154);
			}
			break;
		case R.id.ivAdd: // 外部绑定事件
			if (this.extraClickListener != null) {
				extraClickListener.onClick(v);
			}
			break;
		case R.id.ivEdit: // 外部绑定事件
			if (this.extraClickListener != null) {
				extraClickListener.onClick(v);
			}
			break;
		// Mode 2 presets write the count into etIssueCount, recompute the current rows, and leave
		// the settings page for the list with cbChase and the count field shown again and btnBack
		// hidden.
		case R.id.tvOption5:
			this.highlightOption(5);
			etIssueCount.setText("5");
			this.updateCalculation(0);
			svSettings.setVisibility(View.GONE);
			layoutSelect.setVisibility(View.VISIBLE);
			btnBack.setVisibility(View.GONE);
			cbChase.setVisibility(View.VISIBLE);
			etIssueCount.setVisibility(View.VISIBLE);
			break;
		case R.id.tvOption10:
			this.highlightOption(10);
			etIssueCount.setText("10");
			this.updateCalculation(0);
			svSettings.setVisibility(View.GONE);
			layoutSelect.setVisibility(View.VISIBLE);
			btnBack.setVisibility(View.GONE);
			cbChase.setVisibility(View.VISIBLE);
			etIssueCount.setVisibility(View.VISIBLE);
			break;
		case R.id.tvOption20:
			this.highlightOption(20);
			etIssueCount.setText("20");
			this.updateCalculation(0);
			svSettings.setVisibility(View.GONE);
			layoutSelect.setVisibility(View.VISIBLE);
			btnBack.setVisibility(View.GONE);
			cbChase.setVisibility(View.VISIBLE);
			etIssueCount.setVisibility(View.VISIBLE);
			break;
		// The fourth option opens the settings page for generating a plan instead of applying a
		// count.
		case R.id.tvOption50:
			this.highlightOption(50);
			svSettings.setVisibility(View.VISIBLE);
			layoutSelect.setVisibility(View.GONE);
			break;
		case R.id.btnConfirm: {

			// 确认按钮用于按照用户选择的各种条件生成一份方案
			int rbPos = 0; // 根据单选按钮的位置来判定用户选择的方案生成规则,0:最低盈利率，1：最低盈利额，2:动态盈利率
			// If no radio button is checked, rbPos stays 0 and the minimum-ratio rule applies.
			if (rgMode.getCheckedRadioButtonId() == R.id.rbFirst) {
				rbPos = 0;
			} else if (rgMode.getCheckedRadioButtonId() == R.id.rbSecond) {
				rbPos = 1;
			} else if (rgMode.getCheckedRadioButtonId() == R.id.rbThird) {
				rbPos = 2;
			}

			// 方案期数
			int issueCount = nsvMinProfit.getValue(); // 总共这么多期的注数要换算出一份清单来
			int beiCount = nsvMaxTimes.getValue(); // 起始倍数
			int minProfit = 0; // 用于计算的最小盈利额
			int repairTotal = 0; // 实际带入的倍数*每注金额，加在一起的
			// One beishu per issue; it can end shorter than issueCount when the 9999 cap is
			// reached, and each stored value is below 9999.
			ArrayList<Integer> generateBeishuList = new ArrayList<Integer>();
			// All three rules keep one invariant: at the top of each issue, repairTotal is the
			// cost of all earlier issues plus this issue at the current beiCount. Raising beiCount
			// adds one more multiple, and once the issue is settled its cost is added again in
			// advance as the next issue's cost, since beiCount never falls.
			if (rbPos == 1) {
				// 最低盈利额
				if (etMinProfit.getText() == null
						|| "".equals(etMinProfit.getText().toString())) {
					// An empty field shows a toast and the break leaves the whole switch, so
					// nothing below runs, not even nsvIssues.setValue.
					AppUtils.showCenterToast(context, "请选择最低盈利");
					break;
				}
				minProfit = Integer.parseInt(etMinProfit.getText().toString());
				repairTotal = beiCount * multiple; // 按起始倍数算出的投入
				for (int i = 0; i < issueCount; i++) {

					// Example with multiple 2, prizeMoney 10, minProfit 5 and start 1: issue 1
					// gives 10-2=8 and keeps 1, issue 2 gives 10-4=6 and keeps 1, issue 3 gives
					// 10-6=4, so beiCount becomes 2 and 20-8=12 passes, giving [1, 1, 2].
					while ((prizeMoney * beiCount) - repairTotal < minProfit && beiCount < 9999) { // 不大于最低盈利额，就一直升
						beiCount++;
						repairTotal += multiple;
					}

					repairTotal += (beiCount * multiple); // 累加起来
					// This break only leaves the for loop: the issue that hit the cap and all
					// later ones are left out, and the shorter list triggers the warning below.
					// Reaching exactly 9999 drops the issue even if its target was met.
					if (beiCount >= 9999) { // 超额后不计算
						break;
					} else {
						generateBeishuList.add(beiCount);
					}
				}

			} else if (rbPos == 2) {
				// 动态盈利率
				if (etTimes.getText() == null
						|| "".equals(etTimes.getText().toString())) {
					AppUtils.showCenterToast(context, "请选择期次");
					break;
				}
				if (etFrontRatio.getText() == null
						|| "".equals(etFrontRatio.getText().toString())) {
					AppUtils.showCenterToast(context, "请选择前期盈利率");
					break;
				}
				if (etBackRatio.getText() == null
						|| "".equals(etBackRatio.getText().toString())) {
					AppUtils.showCenterToast(context, "请选择后期盈利率");
					break;
				}
				int times = Integer.parseInt(etTimes.getText().toString()); // 前期期数
				int frontRatio = Integer
						.parseInt(etFrontRatio.getText().toString());
				int backRatio = Integer.parseInt(etBackRatio.getText()
						.toString());
				repairTotal = beiCount * multiple; // 按起始倍数算出的投入
				// One issue's rate is (prizeMoney*b - multiple*b)*100/(multiple*b), where b
				// cancels, so this is the best rate any issue can reach; later issues also carry
				// earlier costs and only do worse. Example: prizeMoney 10 and multiple 2 give 400,
				// so a target of 500 is refused at once.
				int maxFitPercent = (prizeMoney - multiple) * 100 / multiple;// 本方案可达成的最大盈利率
				if (frontRatio > maxFitPercent || backRatio > maxFitPercent) {
					MessageDialog2.showWithTitle(
							context, "提示", "本方案最高盈利率为" + maxFitPercent
									+ "%,请重设", "确定", new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int which) {
											dialog.dismiss();
										}
									}, "", null).show();
					// Leaves the switch without generating anything, like the empty-field checks.
					break;
				}
				for (int i = 0; i < issueCount; i++) {
					int percentRange = backRatio; // 后期盈利率
					// Issue indexes 0 to times-1 use frontRatio; with times 5, issues 1 to 5 aim
					// at frontRatio and issue 6 onward at backRatio. A times of 0 or below makes
					// every issue use backRatio.
					if (i < times) {
						percentRange = frontRatio;// 前期盈利率
					}
					// The rate uses integer division and truncates. repairTotal is the divisor, so
					// a zero cost raises beiCount first, and multiple must be above zero.
					while ((repairTotal == 0 || ((prizeMoney * beiCount) - repairTotal) * 100
							/ repairTotal < percentRange) && beiCount < 9999) { // 盈利率未达到设定值就一直升
						beiCount++;
						repairTotal += multiple;
					}

					repairTotal += (beiCount * multiple); // 累加起来
					if (beiCount >= 9999) {
						break;
					} else {
						generateBeishuList.add(beiCount);
					}
				}
			} else {
				// 最低盈利率
				if (etMinRatio.getText() == null
						|| "".equals(etMinRatio.getText().toString())) {
					AppUtils.showCenterToast(context, "请选择最低盈利率");
					break;
				}
				int minRatio = Integer
						.parseInt(etMinRatio.getText().toString()); // 用户输入的最小盈利率
				repairTotal = beiCount * multiple; // 按起始倍数算出的投入
				// Same ceiling as in the dynamic rule; a minRatio above it could never be met and
				// would push the first issue to the cap, leaving an empty list.
				int maxFitPercent = (prizeMoney - multiple) * 100 / multiple;// 本方案可达成的最大盈利率
				if (minRatio > maxFitPercent) {
					MessageDialog2.showWithTitle(
							context, "提示", "本方案最高盈利率为" + maxFitPercent
									+ "%,请重设", "确定", new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int which) {
											dialog.dismiss();
										}
									}, "", null).show();
					break;
				}
				for (int i = 0; i < issueCount; i++) {
					// Example with multiple 2, prizeMoney 10, start 1 and minRatio 50: issues 1 to
					// 3 give 400, 150 and 66 at beishu 1; issue 4 gives 25, so beishu rises to 2
					// with cost 10 and rate 100; issue 5 starts at cost 14 with rate 42, rises to
					// 3 with cost 16 and rate 87, giving [1, 1, 1, 2, 3].
					while ((repairTotal == 0 || ((prizeMoney * beiCount) - repairTotal) * 100
							/ repairTotal < minRatio) && beiCount < 9999) { // 盈利率未达到设定值就一直升
						beiCount++;
						repairTotal += multiple;
					}

					repairTotal += (beiCount * multiple); // 累加起来
					if (beiCount >= 9999) {
						break;
					} else {
						generateBeishuList.add(beiCount);
					}
				}
			}

			// A non-empty list is applied even when shorter than requested; the dialog only warns
			// that the capped issues were dropped.
			if (generateBeishuList.size() > 0) {
				if (generateBeishuList.size() < issueCount) { // 表明有些期的倍数超限，无法计算
					MessageDialog2.showWithTitle(
							context, "提示", "方案倍数超限1万，超限期数不计算", "确定", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							}, "", null).show();

				}
				// 进行赋值
				resizeBeishuList(generateBeishuList.size(), null);
				for (int i = 0; i < generateBeishuList.size(); i++) {
					models.get(i).beishu = generateBeishuList.get(i);
				}
				// 刷新展示的数据
				updateCalculation(0);
				svSettings.setVisibility(View.GONE);
				layoutSelect.setVisibility(View.VISIBLE);
				// After a generated plan, btnBack leads back to the settings and cbChase is
				// hidden, which makes isChaseChecked read cbStopOnWin instead.
				btnBack.setVisibility(View.VISIBLE);
				cbChase.setVisibility(View.GONE);
				etIssueCount.setVisibility(View.GONE);
			} else {
				// 弹窗提示这个条件下没有可行方案
				MessageDialog2.showWithTitle(context,
						"提示", "没有匹配条件的方案,请重设", "确定",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
							}
						}, "", null).show();
			}
			// Runs after both a generated plan and the no-plan dialog, so nsvIssues shows the
			// requested count even if fewer issues, or none, were generated.
			nsvIssues.setValue(issueCount);
			break;
		}

		case R.id.btnBack:
			// Reopens the settings page and marks the fourth option, the one that opened it.
			highlightOption(50);
			svSettings.setVisibility(View.VISIBLE);
			layoutSelect.setVisibility(View.GONE);
			break;
		}
	}

	/**
	 * Both constructors keep the context and build the layout at once, so all view fields are set
	 * before any public method can run.
	 */
	public ZhuihaoView(Context context) {
		super(context);
		this.context = context;
		this.initViews();
	}

	public ZhuihaoView(Context context, AttributeSet attr) {
		super(context, attr);
		this.context = context;
		this.initViews();
	}

	private void initViews() {
		this.inflater = LayoutInflater.from(this.context);
		// With this view as root, inflate attaches the layout and returns the root, so vg is this
		// view; the later plain findViewById calls search the same tree.
		View vg = inflater.inflate(R.layout.layout_follow_new,
				this);

		// 初始化各层
		// 初始化单式追期控制层
		layoutSelect = (RelativeLayout) vg
				.findViewById(R.id.layout_follow_select); // 这层只展示期号

		// Clicks on the layers reach onClick but match no case, so they are consumed without
		// effect.
		layoutSelect.setOnClickListener(this);

		cbChase = (CheckBox) vg.findViewById(R.id.cbFollow);
		tvTotalAmount = (TextView) vg.findViewById(R.id.tvTotalAmount);
		btnSubmit = (Button) vg.findViewById(R.id.btnSubmit);
		// 初始化方案选择层
		layoutFollowModes = (RelativeLayout) vg
				.findViewById(R.id.layout_follow_option);
		layoutFollowModes.setOnClickListener(this);
		ivAdd = (ImageView) vg.findViewById(R.id.ivAdd);
		nsvIssues = (NumberSelectView) vg.findViewById(R.id.nsvIssues);
		tvMaxIssues = (TextView) vg.findViewById(R.id.tvMaxIssues);
		tvPeriod5 = (TextView) vg.findViewById(R.id.tvPeriod5);
		tvPeriod10 = (TextView) vg.findViewById(R.id.tvPeriod10);
		tvPeriod20 = (TextView) vg.findViewById(R.id.tvPeriod20);
		tvPeriod50 = (TextView) vg.findViewById(R.id.tvPeriod50);

		// Defaults for ordinary types in mode 1; setMode changes the label, value and maximum for
		// the five period-based types.
		tvMaxIssues.setText("(最多199期)");
		nsvIssues.setValue(10);// 默认显示10期
		nsvIssues.setMinValue(2);// 最小设置为2期
		nsvIssues.setMaxValue(199); // 最多199期
		tvPeriod5.setOnClickListener(this);
		tvPeriod10.setOnClickListener(this);
		tvPeriod20.setOnClickListener(this);
		tvPeriod50.setOnClickListener(this);
		ivAdd.setOnClickListener(this);

		// 方案详情层

		layoutFollowDetail = (RelativeLayout) vg
				.findViewById(R.id.layout_follow_detail);
		layoutFollowDetail.setOnClickListener(this);
		topView = (TopView) vg.findViewById(R.id.top_view);
		topView.setTitle("追号");

		ivEdit = (ImageView) vg.findViewById(R.id.ivEdit);
		tvHeaderText = (TextView) vg.findViewById(R.id.tvHeaderText);
		tvHeader = (TextView) vg.findViewById(R.id.tvHeader);
		tvOption5 = (TextView) vg.findViewById(R.id.tvOption5);
		tvOption10 = (TextView) vg.findViewById(R.id.tvOption10);
		tvOption20 = (TextView) vg.findViewById(R.id.tvOption20);
		tvOption50 = (TextView) vg.findViewById(R.id.tvOption50);
		etIssueCount = (EditText) vg.findViewById(R.id.etIssueCount);
		lvGaopin = (ListView) vg.findViewById(R.id.lvGaopin);
		progressBar = (ProgressBar) vg.findViewById(R.id.progressBar);
		tvOption5.setOnClickListener(this);
		tvOption10.setOnClickListener(this);
		tvOption20.setOnClickListener(this);
		tvOption50.setOnClickListener(this);
		ivEdit.setOnClickListener(this);

		// The adapter is built on models, and its item-change callback recomputes every row's
		// totals after an edit.
		adapter = new GaopinBeishuAdapter(context, models);
		lvGaopin.setAdapter(adapter);
		adapter.setChangeListener(new ItemChangeListener() {

			@Override
			public void onItemChanged(int position, int count) {
				updateCalculation(0);
			}

		});

		lvGaopin.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// On ACTION_DOWN the list asks its parent not to intercept the gesture so the list
				// itself scrolls; every event is then passed to the list and reported as consumed.
				int action = event.getAction();
				switch (action) {
				case MotionEvent.ACTION_DOWN:
					v.getParent().requestDisallowInterceptTouchEvent(
							true);
					break;
				}
				v.onTouchEvent(event);
				return true;
			}
		});

		// 方案设置层

		svSettings = (ScrollView) findViewById(R.id.svSettings);
		nsvMinProfit = (NumberSelectView) findViewById(R.id.nsvMinProfit);
		nsvMaxTimes = (NumberSelectView) findViewById(R.id.nsvMaxTimes);
		// nsvMinProfit supplies the issue count read as issueCount in btnConfirm, starting at 10
		// with at most 199; nsvMaxTimes supplies the starting beishu, capped at 9999 like the
		// generator.
		nsvMinProfit.enableZeroMinimum();
		nsvMinProfit.setValue(10);
		nsvMinProfit.setMaxValue(199);

		nsvMaxTimes.enableZeroMinimum();
		nsvMaxTimes.setMaxValue(9999);

		rgMode = (RadioGroup) findViewById(R.id.rgMode);
		rbFirst = (RadioButton) findViewById(R.id.rbFirst);

		etMinRatio = (EditText) findViewById(R.id.etMinRatio);
		etMinProfit = (EditText) findViewById(R.id.etMinProfit);
		etTimes = (EditText) findViewById(R.id.etTimes);
		etFrontRatio = (EditText) findViewById(R.id.etFrontRatio);
		etBackRatio = (EditText) findViewById(R.id.etBackRatio);
		cbStopOnWin = (CheckBox) findViewById(R.id.cbStopOnWin);

		btnConfirm = (Button) findViewById(R.id.btnConfirm);
		btnBack = (Button) findViewById(R.id.btnBack);
		svSettings.setOnClickListener(this);
		btnConfirm.setOnClickListener(this);
		btnBack.setOnClickListener(this);
	}

	// 返回投注的期数
	public final int getCount() {
		// A hidden panel counts as a single issue. Mode 1 returns the selector value; mode 2
		// returns the row count, or 1 when there are no rows.
		if (this.getVisibility() != View.VISIBLE) {
			return 1;
		} else {
			if (mode == 1)
				return nsvIssues.getValue();
			else {
				if (models != null && models.size() > 0) {
					return models.size();
				} else {
					return 1;
				}
			}
		}
	}

	public final void setTotalAmount(int amount) {
		// In mode 2 the total is written by updateCalculation, so amounts passed here are ignored.
		if (this.mode == 1) {
			this.tvTotalAmount.setText(amount + "");
		}
	}

	public final void setFollowBuyInfo(int amount, int singleAmount) {
		// Builds 10 rows, derives multiple and sets each row's beishu to singleAmount. Example:
		// amount 20 and singleAmount 2 give multiple 10 and beishu 2 per row, so each issue costs
		// 20 and money runs 20, 40 up to 200. A singleAmount of 0 throws in the division, which is
		// caught and leaves multiple as it was, and updateCalculation then keeps the existing
		// beishu.
		if (this.mode == 2) {
			this.etIssueCount.setText("10");
			this.highlightOption(10);
			this.resizeBeishuList(10, null);
			try {
				multiple = amount / singleAmount;
			} catch (Exception e) {
			}
			this.updateCalculation(singleAmount);

			svSettings.setVisibility(View.GONE);
			layoutSelect.setVisibility(View.VISIBLE);

		}
	}

	/**
	 * Grows by appending rows numbered from 1, the first issue parsed from issueStart and each
	 * later one the issue after the previous row, so issueStart and lotteryType must be set first;
	 * existing rows and their beishu are kept and a null beishu leaves new rows at the model
	 * default. Shrinking drops rows from the end.
	 */
	public final void resizeBeishuList(int expectCount, Integer beishu) {
		if (expectCount > models.size()) {
			for (int i = models.size(); i < expectCount; i++) {
				GaopinBeishuModel model3 = new GaopinBeishuModel();
				model3.xuhao = i + 1;
				if (i == 0) {
					model3.qici = IssueUtils.parseIssueNumber(issueStart,
							lotteryType);
				} else {
					model3.qici = IssueUtils.nextIssue(
							models.get(i - 1).qici, lotteryType);
				}
				if (beishu != null) {
					model3.beishu = beishu;
				}
				models.add(model3);
			}
		} else if (expectCount < models.size()) {
			// 一直删除同一位置，直到只剩下 expectCount 条
			for (int i = expectCount; i < models.size();) {
				models.remove(i);
			}
		}
		// Only the adapter is refreshed; totals are not recomputed here, and btnConfirm and
		// setFollowBuyInfo call updateCalculation afterwards.
		adapter.notifyDataSetChanged();
	}

	// 传入模式,目前只有两种,自定义模式和默认基础模式
	public final void setMode(int mode, String lidType) {
		// lotteryType stored here drives the labels and counts in onClick and highlightOption, and
		// the issue numbers built by resizeBeishuList.
		this.mode = mode;
		this.lotteryType = lidType;

		if (this.mode == 2) {
			this.layoutFollowDetail.setVisibility(View.VISIBLE);
			this.layoutFollowModes.setVisibility(View.GONE);
			this.cbChase.setChecked(true);
		} else {
			this.layoutFollowDetail.setVisibility(View.GONE);
			this.layoutFollowModes.setVisibility(View.VISIBLE);
			// Period-based types get period labels, a default of 30 issues for PaiLieWu or 14 for
			// the other four, and a 999 maximum; any other type gets count labels, 10 issues and a
			// 199 maximum.
			if (("ssq".equals(this.lotteryType))
					|| ("ChaoJiDaLeTou".equals(this.lotteryType))
					|| "307".equals(this.lotteryType)
					||"QiXingCai".equals(this.lotteryType)
					|| "PaiLieWu".equals(this.lotteryType)) { // 按照玩法类型切换文字
				tvPeriod5.setText("包月");
				tvPeriod10.setText("包季");
				tvPeriod20.setText("半年");
				tvPeriod50.setText("包年");
				if ("PaiLieWu".equals(lotteryType)) {
					nsvIssues.setValue(30);
					highlightOption(30);
				} else {
					nsvIssues.setValue(14);
					highlightOption(14);
				}
				nsvIssues.setMaxValue(999);
				tvMaxIssues.setText("(最多999期)");
			} else {
				tvPeriod5.setText("追5期");
				tvPeriod10.setText("追10期");
				tvPeriod20.setText("追20期");
				tvPeriod50.setText("追50期");
				nsvIssues.setValue(10);
				highlightOption(10);
				nsvIssues.setMaxValue(199);
				tvMaxIssues.setText("(最多199期)");
			}
		}
	}

	// 设置提交按钮的监听器
	public final void setSubmitListener(View.OnClickListener listener) {
		this.btnSubmit.setOnClickListener(listener);
	}

	// 传入标题、中奖参考和当前期号
	public final void setHeaderInfo(String html, String text, String expect) {
		// Takes effect only in mode 2, so setMode(2, ...) has to come first; a null argument
		// leaves that part unchanged, and expect becomes the first issue number used by
		// resizeBeishuList.
		if (this.mode == 2) {
			if (html != null) {
				tvHeaderText.setText(Html.fromHtml(html));
			}
			if (text != null) {
				tvHeader.setText(text);
			}
			if (expect != null) {
				issueStart = expect;
			}
		}
	}

	// 传入奖级，第一个奖级作为当前奖金
	public final void setPrizeLevels(int[] levels) {
		// A null array keeps the old levels; a non-null one needs at least one entry, since its
		// first entry is read at once.
		if (levels != null) {
			this.prizeLevels = levels;
			prizeMoney = levels[0];
		}
	}

	// 获取各期的倍数列表方便投注
	public final ArrayList<Integer> getBeishuList() {
		// Returns null when the panel is hidden or in mode 1; otherwise one beishu per row in
		// issue order.
		if (this.getVisibility() == View.VISIBLE && this.mode == 2) {
			ArrayList<Integer> beishu = new ArrayList<Integer>();
			for (int i = 0; i < models.size(); i++) {
				beishu.add(models.get(i).beishu);
			}
			return beishu;
		}
		return null;
	}

	// singleAmount大于0时，把每一期的倍数都设为它
	public final void updateCalculation(int singleAmount) {
		// Each row's money is the running total of all issues up to it, and winMoney is that row's
		// prize at its beishu minus the running total. Example with multiple 2, prizeMoney 10 and
		// beishu 1, 1, 2: money 2, 4, 8, winMoney 8, 6, 12, and winPercent 4.0, 1.5, 1.5, a plain
		// ratio rather than a percentage.
		try {
			int totalAmount = 0;
			for (int i = 0; i < models.size(); i++) {
				if (singleAmount > 0) {
					models.get(i).beishu = singleAmount;
				}
				totalAmount += models.get(i).beishu * multiple;
				models.get(i).money = totalAmount; // 是累加的追号额度
				models.get(i).winMoney = (models.get(i).beishu * prizeMoney - totalAmount);// 是指这期的奖金减去每期追号的累加
				models.get(i).winPercent = (models.get(i).winMoney / ((float) totalAmount)); // 每期的盈利占比
				// 有更高奖级时，计算按最高奖级的收益
				if (prizeLevels != null && prizeLevels.length == 2
						&& prizeLevels[1] > prizeLevels[0]) {
					models.get(i).heightWinMoney = (models.get(i).beishu
							* prizeLevels[1] - totalAmount);
					models.get(i).heightWinPercent = (models.get(i).heightWinMoney / ((float) totalAmount)); // 每期的盈利占比
				}
			}

			// 展示到综合计算区域
			this.tvTotalAmount.setText(totalAmount + "");
			BuyBaseActivity.pendingAmount = totalAmount; // 同样需要保存到父类进行管理
		} catch (Exception e) {
			Log.e("iws", "updateGaopinlist e:" + e);
		}
		adapter.notifyDataSetChanged(); // 刷新列表
	}

	public final void setExtraClickListener(View.OnClickListener listener) {
		this.extraClickListener = listener;
	}

	// 按期数高亮对应的选项按钮
	public final void highlightOption(int option) {
		// Mode 1 cases fall through in groups of three per button: the first returns for the five
		// period types, the second returns for PaiLieWu, the third applies colors. For tvPeriod5,
		// 5 lights it for ordinary types, 14 for all but PaiLieWu and 30 for any type; 5 for a
		// period type or 14 for PaiLieWu returns with no change. Other values clear all four
		// buttons.
		if (mode == 1) {
			switch (option) {
			case 5:
				if (("ssq".equals(lotteryType))
						|| ("ChaoJiDaLeTou".equals(lotteryType))
						|| "307".equals(lotteryType)
						||"QiXingCai".equals(lotteryType)
						|| "PaiLieWu".equals(lotteryType)) {
					return;
				}
			case 14:
				if ("PaiLieWu".equals(lotteryType)) {
					return;
				}
			case 30:
				tvPeriod5.setTextColor(selectedColor);
				tvPeriod5.setBackgroundResource(R.drawable.edittext_dark);
				tvPeriod10.setTextColor(normalColor);
				tvPeriod10.setBackgroundResource(R.drawable.btn_follow_option);
				tvPeriod20.setTextColor(normalColor);
				tvPeriod20.setBackgroundResource(R.drawable.btn_follow_option);
				tvPeriod50.setTextColor(normalColor);
				tvPeriod50.setBackgroundResource(R.drawable.btn_follow_option);
				break;
			case 10:
				if (("ssq".equals(lotteryType))
						|| ("ChaoJiDaLeTou".equals(lotteryType))
						|| "307".equals(lotteryType)
						||"QiXingCai".equals(lotteryType)
						|| "PaiLieWu".equals(lotteryType)) {
					return;
				}
			case 39:
				if ("PaiLieWu".equals(lotteryType)) {
					return;
				}
			case 90:
				tvPeriod5.setTextColor(normalColor);
				tvPeriod5.setBackgroundResource(R.drawable.btn_follow_option);
				tvPeriod10.setTextColor(selectedColor);
				tvPeriod10.setBackgroundResource(R.drawable.edittext_dark);
				tvPeriod20.setTextColor(normalColor);
				tvPeriod20.setBackgroundResource(R.drawable.btn_follow_option);
				tvPeriod50.setTextColor(normalColor);
				tvPeriod50.setBackgroundResource(R.drawable.btn_follow_option);
				break;
			case 20:
				if (("ssq".equals(lotteryType))
						|| ("ChaoJiDaLeTou".equals(lotteryType))
						|| "307".equals(lotteryType)
						||"QiXingCai".equals(lotteryType)
						|| "PaiLieWu".equals(lotteryType)) {
					return;
				}
			case 77:
				if ("PaiLieWu".equals(lotteryType)) {
					return;
				}
			case 179:
				tvPeriod5.setTextColor(normalColor);
				tvPeriod5.setBackgroundResource(R.drawable.btn_follow_option);
				tvPeriod10.setTextColor(normalColor);
				tvPeriod10.setBackgroundResource(R.drawable.btn_follow_option);
				tvPeriod20.setTextColor(selectedColor);
				tvPeriod20.setBackgroundResource(R.drawable.edittext_dark);
				tvPeriod50.setTextColor(normalColor);
				tvPeriod50.setBackgroundResource(R.drawable.btn_follow_option);
				break;
			case 50:
				if (("ssq".equals(lotteryType))
						|| ("ChaoJiDaLeTou".equals(lotteryType))
						|| "307".equals(lotteryType)
						||"QiXingCai".equals(lotteryType)
						|| "PaiLieWu".equals(lotteryType)) {
					return;
				}
			case 154:
				if ("PaiLieWu".equals(lotteryType)) {
					return;
				}
			case 358:
				tvPeriod5.setTextColor(normalColor);
				tvPeriod5.setBackgroundResource(R.drawable.btn_follow_option);
				tvPeriod10.setTextColor(normalColor);
				tvPeriod10.setBackgroundResource(R.drawable.btn_follow_option);
				tvPeriod20.setTextColor(normalColor);
				tvPeriod20.setBackgroundResource(R.drawable.btn_follow_option);
				tvPeriod50.setTextColor(selectedColor);
				tvPeriod50.setBackgroundResource(R.drawable.edittext_dark);
				break;
			default:
				tvPeriod5.setTextColor(normalColor);
				tvPeriod5.setBackgroundResource(R.drawable.btn_follow_option);
				tvPeriod10.setTextColor(normalColor);
				tvPeriod10.setBackgroundResource(R.drawable.btn_follow_option);
				tvPeriod20.setTextColor(normalColor);
				tvPeriod20.setBackgroundResource(R.drawable.btn_follow_option);
				tvPeriod50.setTextColor(normalColor);
				tvPeriod50.setBackgroundResource(R.drawable.btn_follow_option);
				break;
			}
		} else if (mode == 2) {
			// Mode 2 counts are 5, 10, 20 and 50; an unselected tvOption50 shows otherColor rather
			// than normalColor, except in the default case.
			switch (option) {
			case 5:
				// 第一部分显示
				tvOption5.setTextColor(selectedColor);
				tvOption5.setBackgroundResource(R.drawable.edittext_dark);
				// 第二部分灭掉
				tvOption10.setTextColor(normalColor);
				tvOption10.setBackgroundResource(R.drawable.btn_follow_option);
				// 第三部分灭掉
				tvOption20.setTextColor(normalColor);
				tvOption20.setBackgroundResource(R.drawable.btn_follow_option);
				// 第四部分灭掉
				tvOption50.setTextColor(otherColor);
				tvOption50.setBackgroundResource(R.drawable.btn_follow_option);
				break;
			case 10:
				tvOption10.setTextColor(selectedColor);
				tvOption10.setBackgroundResource(R.drawable.edittext_dark);
				tvOption5.setTextColor(normalColor);
				tvOption5.setBackgroundResource(R.drawable.btn_follow_option);
				tvOption20.setTextColor(normalColor);
				tvOption20.setBackgroundResource(R.drawable.btn_follow_option);
				tvOption50.setTextColor(otherColor);
				tvOption50.setBackgroundResource(R.drawable.btn_follow_option);
				break;
			case 20:
				tvOption20.setTextColor(selectedColor);
				tvOption20.setBackgroundResource(R.drawable.edittext_dark);
				tvOption10.setTextColor(normalColor);
				tvOption10.setBackgroundResource(R.drawable.btn_follow_option);
				tvOption5.setTextColor(normalColor);
				tvOption5.setBackgroundResource(R.drawable.btn_follow_option);
				tvOption50.setTextColor(otherColor);
				tvOption50.setBackgroundResource(R.drawable.btn_follow_option);
				break;
			case 50:
				tvOption50.setTextColor(selectedColor);
				tvOption50.setBackgroundResource(R.drawable.edittext_dark);
				tvOption10.setTextColor(normalColor);
				tvOption10.setBackgroundResource(R.drawable.btn_follow_option);
				tvOption20.setTextColor(normalColor);
				tvOption20.setBackgroundResource(R.drawable.btn_follow_option);
				tvOption5.setTextColor(normalColor);
				tvOption5.setBackgroundResource(R.drawable.btn_follow_option);
				break;
			default:
				tvOption5.setTextColor(normalColor);
				tvOption5.setBackgroundResource(R.drawable.btn_follow_option);
				tvOption10.setTextColor(normalColor);
				tvOption10.setBackgroundResource(R.drawable.btn_follow_option);
				tvOption20.setTextColor(normalColor);
				tvOption20.setBackgroundResource(R.drawable.btn_follow_option);
				tvOption50.setTextColor(normalColor);
				tvOption50.setBackgroundResource(R.drawable.btn_follow_option);
				break;
			}
		}
	}

	// 共用的追号选择，勾选的期次方式
	public final boolean isChaseChecked() {
		// cbChase is hidden once a generated plan is shown, and the answer then comes from
		// cbStopOnWin on the settings page.
		if (cbChase.getVisibility() == View.VISIBLE)
			return cbChase.isChecked();
		else
			return cbStopOnWin.isChecked();
	}

	// 重置整个视图，并清空所有数据
	public final void reset() {
		// Clears the rows and money state and restores the settings defaults; mode and lotteryType
		// are kept, so cbChase is set from the current mode.
		models.clear();
		nsvIssues.setValue(10);
		if (mode == 2) {
			cbChase.setChecked(true);
		} else {
			cbChase.setChecked(false);
		}
		tvTotalAmount.setText("");
		multiple = 0;
		prizeMoney = 0;

		nsvMinProfit.setValue(10);
		nsvMaxTimes.setValue(1);
		etMinRatio.setText("30");
		etMinProfit.setText("30");
		etTimes.setText("5");
		etFrontRatio.setText("50");
		etBackRatio.setText("20");
		cbStopOnWin.setChecked(true);
		rbFirst.setChecked(true);

		BuyBaseActivity.pendingAmount = 0; // 动态清0
	}
}
