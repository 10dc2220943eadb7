/*
 * Binds Zhuiqi detail rows, each showing the issue, a status or bonus, the multiple and amount,
 * and a check icon. The status text decides which font tags wrap the issue and the status, and a
 * positive bonus replaces the status. The shared hidden flag controls the check icon on every row.
 * The holder is created once per inflated row and reused from the view's tag.
 */
package com.brarevio.lottery.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.model.ZhuiqiDetailItemModel;

import java.util.ArrayList;
import java.util.Map;

/**
 * 追期详情
 */
public final class ZhuiqiDetailAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private ArrayList<ZhuiqiDetailItemModel> items;
	private Map<String,Object> extras;

	public ZhuiqiDetailAdapter(Context context,
			ArrayList<ZhuiqiDetailItemModel> items, Map<String,Object> extras) {
		super();
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.items = items;
		this.extras = extras;
	}
	
	/**
	 * Used at bind time; true makes each check icon INVISIBLE, which keeps its space. It applies
	 * once rows are bound again.
	 */
	private boolean hidden = false;
	public void setHidden(boolean hidden) {
		this.hidden = hidden;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ZhuiqiDetailHolder holder;
		if (null == convertView) {
			holder = new ZhuiqiDetailHolder();
			convertView = inflater.inflate(R.layout.pg_zhuiqi_detail_item, null);

			holder.issueView = (TextView) convertView.findViewById(R.id.tv_issue);
			holder.checkView = (ImageView) convertView.findViewById(R.id.iv_check);
			holder.statusView = (TextView) convertView.findViewById(R.id.tv_status);
			holder.moneyView = (TextView) convertView.findViewById(R.id.tv_money);
			
			convertView.setTag(holder);
		} else {
			holder = (ZhuiqiDetailHolder) convertView.getTag();
		}

		ZhuiqiDetailItemModel mode = items.get(position);
		// Font tags that are wrapped around the texts and parsed with Html.fromHtml.
		final String color_highlight = "<font color=\"#d24c0a\">";
		final String color_normal = "<font color=\"#898989\">";
		
		final String color_end = "</font>";
		String s_issue = "";
		String s_status = "";
		
		// 中奖, 未中奖 and 取消 show plain text. 购买失败 shows the issue in the normal tag and the status in
		// the highlight tag. Any other status shows both in the normal tag.
		if("中奖".equals(mode.status) || "未中奖".equals(mode.status) || "取消".equals(mode.status) ){
			s_issue = mode.issue + "期";
			s_status = mode.status;
		}else if("购买失败".equals(mode.status)){
			s_issue = color_normal + mode.issue + "期" + color_end;
			s_status = color_highlight + mode.status + color_end;
		}else{
			s_issue = color_normal + mode.issue + "期" + color_end;
			s_status = color_normal + mode.status + color_end;
		}
		
		// Any positive bonus overrides the status chosen above: status 中奖 with bonus 20 shows 20元
		// in the highlight tag.
		if(mode.bonus > 0){
			s_status = color_highlight + mode.bonus + "元" + color_end;
		}
		
		holder.issueView.setText(Html.fromHtml(s_issue));
		holder.statusView.setText(Html.fromHtml(s_status));
		// With mul 2 and money 4, this shows 2倍  4元.
		holder.moneyView
				.setText(mode.mul + "倍  " + mode.money + "元");

		
		holder.checkView.setVisibility(hidden ? View.INVISIBLE : View.VISIBLE);

		return convertView;
	}
}
