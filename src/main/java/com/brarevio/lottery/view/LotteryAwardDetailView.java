/*
 * Card that presents one winner: name, optional subtitle, bonus amount in HTML, optional avatar
 * and a level badge. show fills it from either an open-now record or a bonus-ranking record,
 * depending on mode, and makes the card visible; hide removes it with GONE. The four click
 * listeners wired in initListener each receive this view. show stores the mode and both models in
 * fields that keep their values until the next successful show. A FinalBitmap loader created at
 * construction displays avatar URLs into the circular image view.
 */
package com.brarevio.lottery.view;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.model.BonusRakingModel;
import com.brarevio.lottery.model.LotteryOpenNowModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.TextUtil;

import net.tsz.afinal.FinalBitmap;

public class LotteryAwardDetailView extends LinearLayout {
	Context context = null;
	private LayoutInflater inflater = null;
	private View v;
	RelativeLayout detailLayout;
	private Button shareButton;
	private Button followButton;
	private ImageView helpIcon;
	/**
	 * marginParams gives the name a 10 dp top margin below a visible avatar. tigthParams uses a
	 * negative 10 dp top margin to pull the name upward when the avatar is hidden.
	 */
	private LinearLayout.LayoutParams marginParams, tigthParams;
	private CircleImageView avatarImage;
	private RelativeLayout avatarLayout;
	private ImageView levelIcon;
	private TextView nameText, subtitleText;
	private TextView bonusText;
	LotteryOpenNowModel openModel;
	private FinalBitmap imageLoader;
	LinearLayout toolbarLayout;
	private int mode;
	private BonusRakingModel rankModel;

	public LotteryAwardDetailView(Context context) {
		super(context);
		this.context = context;
		this.initViews();
		this.initListener();
	}

	public LotteryAwardDetailView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.initViews();
		this.initListener();
	}

	private void initViews() {
		inflater = LayoutInflater.from(context);
		v = inflater.inflate(R.layout.layout_awarddetail, this);
		detailLayout = (RelativeLayout) v.findViewById(R.id.shareLayout);
		toolbarLayout = (LinearLayout) v.findViewById(R.id.toolbarLayout);
		shareButton = (Button) v.findViewById(R.id.shareButton);
		followButton = (Button) v.findViewById(R.id.followButton);
		helpIcon = (ImageView) v.findViewById(R.id.helpIcon);
		avatarLayout = (RelativeLayout) v.findViewById(R.id.avatarLayout);
		avatarImage = (CircleImageView) v.findViewById(R.id.avatarImage);
		levelIcon = (ImageView) v.findViewById(R.id.levelIcon);
		nameText = (TextView) v.findViewById(R.id.nameText);
		subtitleText = (TextView) v.findViewById(R.id.subtitleText);
		bonusText = (TextView) v.findViewById(R.id.bonusText);

		marginParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		marginParams.setMargins(0, AppUtils.dpToPx(context, 10.0f), 0, 0);
		tigthParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		tigthParams.setMargins(0, AppUtils.dpToPx( context, -10.0f), 0, 0);

		imageLoader = FinalBitmap.create(context);
		imageLoader.b(R.drawable.lotterysaved3happy);// 默认header
		imageLoader.a(R.drawable.lotterysaved3happy);
	}

	private void initListener() {
		detailLayout.setOnClickListener(new LotteryAwardReloadListener(this));
		this.helpIcon
				.setOnClickListener(new LotteryAwardRetryListener(this));
		this.shareButton
				.setOnClickListener(new LotteryAwardShareClickListener(this));
		this.followButton
				.setOnClickListener(new AwardDetailClickListener(this));
	}

	
	public final void hide() {
		v.setVisibility(View.GONE);
	}

	public final void show(int mode,
			LotteryOpenNowModel openModel, BonusRakingModel rankModel) {
		// With both models null there is nothing to show, so the card keeps its current state and
		// the fields keep the previous records.
		if (openModel == null && rankModel == null) {
			return;
		}

		this.mode = mode;
		this.openModel = openModel;
		this.rankModel = rankModel;

		String name = "";
		String subtitle = "";
		String bonus = "";
		String pictureUrl = "";
		int level = 0;


		// Mode -1 reads the open-now record and shows the bracketed subtitle and the follow
		// button. Any other mode reads the ranking record, whose subtitle is empty and hidden
		// along with the follow button. In both cases the amount is wrapped in a font tag: a bonus
		// of 500 puts "500" in the highlight color between the fixed prefix and suffix.
		if (this.mode == -1) {
			name = this.openModel.name;
			subtitle = "[" + this.openModel.cn + "]";
			bonus = "喜中<font color=\"#fee066\">" + this.openModel.bonus + "</font>元";
			pictureUrl = this.openModel.pic;
			level = this.openModel.gp;

			this.subtitleText.setVisibility(View.VISIBLE);
			followButton.setVisibility(View.VISIBLE);
		} else {
			name = this.rankModel.DisNickName;
			subtitle = "";
			bonus = "累积中<font color=\"#fee066\">" + this.rankModel.Bonus + "</font>元";
			pictureUrl = this.rankModel.pic;
			level = this.rankModel.gp;

			this.subtitleText.setVisibility(View.GONE);
			followButton.setVisibility(View.GONE);
		}

		this.nameText.setText(name);
		this.subtitleText.setText(subtitle);
		this.bonusText.setText(Html.fromHtml(bonus));

		// A blank picture URL makes the avatar INVISIBLE, so it still takes up space, and switches
		// the name to the tight layout. Otherwise the loader displays the URL into the avatar and
		// the name gets the 10 dp margin.
		if (TextUtil.isBlank(pictureUrl)) {
			this.avatarLayout.setVisibility(View.INVISIBLE);
			this.nameText.setLayoutParams(this.tigthParams);
		} else {
			this.imageLoader.display(avatarImage, pictureUrl);
			avatarImage.postInvalidate();
			this.avatarLayout.setVisibility(View.VISIBLE);
			this.nameText.setLayoutParams(this.marginParams);
		}
		int[] rplParams = AppUtils.getRedPacketLevel(level);
		// Index 0 of the level array limits the badge to values 1 through 8, and index 2 gives its
		// drawable; a result starting with 0 or 9 hides the badge.
		if (rplParams[0] > 0 && rplParams[0] <= 8) {
			levelIcon.setImageResource(rplParams[2]);
			levelIcon.setVisibility(View.VISIBLE);
		} else {
			levelIcon.setVisibility(View.GONE);
		}
		v.setVisibility(View.VISIBLE);
	}
}
