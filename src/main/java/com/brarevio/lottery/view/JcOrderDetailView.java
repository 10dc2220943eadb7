/*
 * Shows one sports-style bet order: an optional HTML content block above a non-scrolling list
 * whose rows come from a JcBetContentAdapter built from the bet list and game type. The child
 * views are looked up once at construction. setData then sets visibility from the content text and
 * the game category, and installs a fresh adapter on each call. setTitles and adjustLineSpacing
 * are optional extras that callers apply to the labels and to the content text.
 */
package com.brarevio.lottery.view;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.adapter.JcBetContentAdapter;
import com.brarevio.lottery.model.BetDataForJcContentModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.TextUtil;

import java.util.ArrayList;

public class JcOrderDetailView extends LinearLayout {
	private JcBetContentAdapter adapter;
	private Context context = null;
	private LayoutInflater inflater = null;
	/**
	 * Width 0 with weight 3 makes gridLayout take its share of the parent's width by weight rather
	 * than by the width of its content; it is applied only in category 1.
	 */
	private LayoutParams itemParams;

	private NoScrollListView listView;
	private TextView chooseLabel;
	private TextView openLabel;
	private TextView emptyHint;
	private TextView contentText;
	private LinearLayout contentBox;
	private LinearLayout gridLayout;

	public JcOrderDetailView(Context context) {
		super(context);
		this.context = context;
		this.initViews();
	}

	public JcOrderDetailView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.initViews();
	}

	private void initViews() {
		itemParams = new LinearLayout.LayoutParams(0,
				LayoutParams.WRAP_CONTENT, 3.0f);
		inflater = LayoutInflater.from(context);

		View v = inflater.inflate(R.layout.layout_jc_order_detail, this);
		listView = (NoScrollListView) v.findViewById(R.id.listView);

		chooseLabel = (TextView) v.findViewById(R.id.chooseLabel);
		openLabel = (TextView) v.findViewById(R.id.openLabel);
		emptyHint = (TextView) v.findViewById(R.id.emptyHint);
		contentText = (TextView) v.findViewById(R.id.contentText);
		contentBox = (LinearLayout) v.findViewById(R.id.contentBox);
		gridLayout = (LinearLayout) v.findViewById(R.id.gridLayout);
	}

	public final void setData(ArrayList<BetDataForJcContentModel> list,
			String type, String content) {

		// A blank content string hides the whole content box; non-blank content is parsed as HTML,
		// so any markup in it is rendered as styled text.
		if (TextUtil.isNotBlank(content)) {
			contentText.setText(Html.fromHtml(content));
		} else {
			contentBox.setVisibility(View.GONE);
		}
		
		// Category 1 hides the empty hint and lays gridLayout out as a centered horizontal row;
		// any other category shows the hint and leaves gridLayout as it was inflated.
		if (AppUtils.getGameCategory(type) != 1) {
			emptyHint.setVisibility(View.VISIBLE);
		} else {
			emptyHint.setVisibility(View.GONE);
			gridLayout.setLayoutParams(itemParams);
			gridLayout.setOrientation(LinearLayout.HORIZONTAL);
			gridLayout.setGravity(Gravity.CENTER);
		}

		// Each call builds a new adapter that replaces the previous one, so calling setData again
		// swaps the whole list.
		adapter = new JcBetContentAdapter(context, list, type);
		listView.setAdapter(adapter);
	}

	public final void setTitles() {		
		chooseLabel.setText("您的选择");
		openLabel.setText("开奖");
	}

	public final void adjustLineSpacing() {
		contentText.setLineSpacing(3f, 1f);
	}
}
