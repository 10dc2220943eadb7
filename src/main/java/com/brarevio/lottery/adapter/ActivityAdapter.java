package com.brarevio.lottery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.model.HuodongModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.DateUtils;
import com.brarevio.lottery.uitl.TextUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.tsz.afinal.FinalBitmap;

/**
 * The adapter is also each row container's click listener. The container's tag carries that row's
 * model to onClick.
 */
public final class ActivityAdapter extends BaseAdapter implements
		View.OnClickListener {
	private List<HuodongModel> activities = new ArrayList<HuodongModel>();
	private Context context;
	private LayoutInflater inflater;
	private FinalBitmap imageLoader;

	public ActivityAdapter(Context paramContext,
			List<HuodongModel> paramArrayList) {
		this.context = paramContext;
		this.inflater = LayoutInflater.from(paramContext);
		this.activities = paramArrayList;
		this.imageLoader = FinalBitmap.create(paramContext);
		this.imageLoader.b(R.drawable.default_banner_a4);
		this.imageLoader.a(R.drawable.default_banner_a4);
	}

	public final int getCount() {
		return this.activities.size();
	}

	public final Object getItem(int paramInt) {
		return this.activities.get(paramInt);
	}

	public final long getItemId(int paramInt) {
		return paramInt;
	}

	public final View getView(int paramInt, View paramView,
			ViewGroup paramViewGroup) {
		ActivityViewHolder localActivityViewHolder;
		if (paramView == null) {
			localActivityViewHolder = new ActivityViewHolder(this, (byte) 0);
			paramView = this.inflater.inflate(R.layout.huodong_item_a4, null);

			localActivityViewHolder.container = ((RelativeLayout) paramView
					.findViewById(R.id.huodong_item_container));
			localActivityViewHolder.image = ((ImageView) paramView
					.findViewById(R.id.huodong_img_view));
			localActivityViewHolder.titleView = ((TextView) paramView
					.findViewById(R.id.title_view));
			localActivityViewHolder.tagIcon = ((ImageView) paramView
					.findViewById(R.id.tag_icon));
			paramView.setTag(localActivityViewHolder);
		} else {
			localActivityViewHolder = (ActivityViewHolder) paramView.getTag();
		}
		HuodongModel localHuodongModel = this.activities.get(paramInt);
		// The image tag is set only for a non-null img, but display is called either way.
		if (localHuodongModel.img != null) {
			localActivityViewHolder.image.setTag(localHuodongModel.img);
		}

		this.imageLoader.display(localActivityViewHolder.image,
				localHuodongModel.img);

		localActivityViewHolder.titleView.setText(localHuodongModel.t);
		// A blank style leaves the tag icon hidden. "hot" shows the tag_new
		// drawable, and any other non-blank style hides the icon.
		localActivityViewHolder.tagIcon.setVisibility(View.GONE);
		if (TextUtil.isNotBlank(localHuodongModel.style)) {
			if ("hot".equals(localHuodongModel.style)) {
				localActivityViewHolder.tagIcon
						.setImageResource(R.drawable.tag_new);
				localActivityViewHolder.tagIcon.setVisibility(View.VISIBLE);
			} else {
				localActivityViewHolder.tagIcon.setVisibility(View.GONE);
			}
		}
		// This runs after the style step, so a past end date replaces the "hot" tag with the
		// expired one.
		if (TextUtil.isNotBlank(localHuodongModel.end)) {
			try {
				Date localDate = DateUtils.parseDate(localHuodongModel.end);
				if (localDate.compareTo(new Date()) < 0) {
					localActivityViewHolder.tagIcon
							.setImageResource(R.drawable.tag_expired);
					localActivityViewHolder.tagIcon.setVisibility(View.VISIBLE);
				} else {
					localActivityViewHolder.tagIcon.setVisibility(View.GONE);
				}
			} catch (Exception localException) {
				// If the end date fails to parse, the icon keeps whatever the style step set.
				localException.printStackTrace();
			}
		}
		localActivityViewHolder.container.setTag(localHuodongModel);
		localActivityViewHolder.container.setOnClickListener(this);
		return paramView;
	}

	public final void onClick(View paramView) {
		HuodongModel localHuodongModel = (HuodongModel) paramView.getTag();

		// A blank url makes the click do nothing.
		boolean ok = TextUtil.isNotBlank(localHuodongModel.url);

		// Any exception, including a blank or unparseable end date, is swallowed and the click has
		// no effect.
		try {
			if (ok) {
				// The activity opens while end is at or after now. A strictly earlier end shows
				// the ended toast.
				if (DateUtils.parseDate(localHuodongModel.end).compareTo(new Date()) >= 0) {
					AppUtils.startIntentSafely(this.context,
							AppUtils.getIntentFromUrl(this.context,
									localHuodongModel.url));
				} else {
					AppUtils.showCenterToast(this.context, "该活动已结束"); 
				}
			}
		} catch (Exception localException) {
		}
	}
}
