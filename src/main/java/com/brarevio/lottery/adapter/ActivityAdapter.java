/*
 * Shows a list of activity models as rows, each with a banner image loaded through FinalBitmap, a
 * title and a tag icon. getView reuses row views through ActivityViewHolder. It picks the tag icon
 * from the item's style and then its end date. It stores the item on the row container so the
 * adapter's own onClick can read it back. onClick opens the item's url only while the end date has
 * not passed, and otherwise shows a centred toast.
 */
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

public final class ActivityAdapter extends BaseAdapter implements
		View.OnClickListener {
	/**
	 * The constructor replaces this empty list with the caller's list reference, so the adapter
	 * reads the caller's list directly.
	 */
	private List<HuodongModel> activities = new ArrayList<HuodongModel>();
	private Context context;
	private LayoutInflater inflater;
	private FinalBitmap imageLoader;

	public ActivityAdapter(Context context,
			List<HuodongModel> activities) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.activities = activities;
		this.imageLoader = FinalBitmap.create(context);
		this.imageLoader.b(R.drawable.default_banner_a4);
		this.imageLoader.a(R.drawable.default_banner_a4);
	}

	public final int getCount() {
		return this.activities.size();
	}

	public final Object getItem(int position) {
		return this.activities.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView,
			ViewGroup parent) {
		ActivityViewHolder holder;
		if (convertView == null) {
			// The byte argument only selects the package-visible constructor of the holder.
			holder = new ActivityViewHolder(this, (byte) 0);
			convertView = this.inflater.inflate(R.layout.huodong_item_a4, null);

			holder.container = ((RelativeLayout) convertView
					.findViewById(R.id.huodong_item_container));
			holder.image = ((ImageView) convertView
					.findViewById(R.id.huodong_img_view));
			holder.titleView = ((TextView) convertView
					.findViewById(R.id.title_view));
			holder.tagIcon = ((ImageView) convertView
					.findViewById(R.id.tag_icon));
			convertView.setTag(holder);
		} else {
			holder = (ActivityViewHolder) convertView.getTag();
		}
		HuodongModel item = this.activities.get(position);
		if (item.img != null) {
			// The tag is set only for a non-null img, so a reused row with a null img keeps the
			// tag from its earlier item.
			holder.image.setTag(item.img);
		}

		this.imageLoader.display(holder.image,
				item.img);

		holder.titleView.setText(item.t);
		// A blank style leaves the tag icon hidden. "hot" shows the tag_new
		// drawable, and any other non-blank style hides the icon.
		holder.tagIcon.setVisibility(View.GONE);
		if (TextUtil.isNotBlank(item.style)) {
			if ("hot".equals(item.style)) {
				holder.tagIcon
						.setImageResource(R.drawable.tag_new);
				holder.tagIcon.setVisibility(View.VISIBLE);
			} else {
				holder.tagIcon.setVisibility(View.GONE);
			}
		}
		// This check runs after the style check. For a non-blank end that parses, it alone decides
		// visibility: a past end shows tag_expired, and a present or future end hides the icon
		// even for "hot". If parsing throws, the style result stands.
		if (TextUtil.isNotBlank(item.end)) {
			try {
				Date endDate = DateUtils.parseDate(item.end);
				if (endDate.compareTo(new Date()) < 0) {
					holder.tagIcon
							.setImageResource(R.drawable.tag_expired);
					holder.tagIcon.setVisibility(View.VISIBLE);
				} else {
					holder.tagIcon.setVisibility(View.GONE);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// onClick reads the item back from this tag. The adapter itself is the one shared listener
		// for every row.
		holder.container.setTag(item);
		holder.container.setOnClickListener(this);
		return convertView;
	}

	public final void onClick(View view) {
		HuodongModel item = (HuodongModel) view.getTag();

		// With a blank url the click does nothing.
		boolean ok = TextUtil.isNotBlank(item.url);

		try {
			if (ok) {
				// An end equal to the current time still counts as open, because the test is >= 0.
				// Any exception thrown here is caught and ignored, so the click then has no
				// visible effect.
				if (DateUtils.parseDate(item.end).compareTo(new Date()) >= 0) {
					AppUtils.startIntentSafely(this.context,
							AppUtils.getIntentFromUrl(this.context,
									item.url));
				} else {
					// The toast says the activity has ended.
					AppUtils.showCenterToast(this.context, "该活动已结束"); 
				}
			}
		} catch (Exception e) {
		}
	}
}
