/*
 * Shows one row per order issue: index, play code with bet count and multiple, amount, bonus,
 * status text, an optional failure reason, and a table of the matches bet on. getView reuses
 * cached views from an OrderIssueViewHolder but rebuilds the match table on every call. For each
 * BetDataForJcContentModel it creates a horizontal LinearLayout and fills it with TextViews from
 * createCell. Within each match, every chosen bet number is listed with its handicap and odds, and
 * the one equal to the result is drawn in orange HTML.
 */
package com.brarevio.lottery.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.model.BetDataForJcContentModel;
import com.brarevio.lottery.model.OrderIssueListModel;
import com.brarevio.lottery.uitl.TextUtil;

import java.util.ArrayList;

public final class OrderIssueAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private ArrayList<OrderIssueListModel.OrderIssueItemModel> items;
    /**
     * Shared by every generated match row: full width, wrapped height.
     */
    LinearLayout.LayoutParams matchParams;
    LinearLayout.LayoutParams wrapParams;
    private Context context;

    public OrderIssueAdapter(Context ctx, ArrayList<OrderIssueListModel.OrderIssueItemModel> data) {
        context = ctx;
        inflater = LayoutInflater.from(ctx);
        items = data;

        matchParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        wrapParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Builds one table cell that renders content as HTML in 14sp text (unit 2 is COMPLEX_UNIT_SP).
     * All cells share the wrapParams instance, and each call sets its right margin to
     * item_text_margin again.
     */
    private TextView createCell(String content) {
        TextView textview = new TextView(this.context);
        wrapParams.setMargins(0, 0,
                context.getResources().getDimensionPixelOffset(R.dimen.item_text_margin), 0);
        textview.setLayoutParams(wrapParams);
        textview.setText(Html.fromHtml(content));
        textview.setTextColor(context.getResources().getColor(R.color.text_4a4a4a));
        textview.setTextSize(2, 14F);
        return textview;
    }

    public final int getCount() {
        return items.size();
    }

    public final Object getItem(int i) {
        return items.get(i);
    }

    public final long getItemId(int i) {
        return (long) i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup) {
        OrderIssueViewHolder holder;
        if (view == null) {
            holder = new OrderIssueViewHolder(this, (byte) 0);
            view = inflater.inflate(R.layout.item_order_issue, null);
            holder.indexText = (TextView) view.findViewById(R.id.text1);
            holder.titleText = (TextView) view.findViewById(R.id.text2);
            holder.moneyText = (TextView) view.findViewById(R.id.text3);
            holder.statusText = (TextView) view.findViewById(R.id.status_text);
            holder.bonusText = (TextView) view.findViewById(R.id.bonus_text);
            holder.failReasonText = (TextView) view.findViewById(R.id.fail_reason_text);
            holder.betsLayout = (LinearLayout) view.findViewById(R.id.layout_bet_table);
            view.setTag(holder);
        } else {
            holder = (OrderIssueViewHolder) view.getTag();
        }

        OrderIssueListModel.OrderIssueItemModel item = items.get(i);
        holder.indexText.setText("" + Integer.valueOf(i + 1));
        // The bet count is price divided by multiples and by 2, truncated to int. Price 12 with
        // multiples 3 gives 2, shown as the play code followed by "2注3倍".
        holder.titleText.setText(item.playcode + " "
                + (int) (item.price / item.multiples / 2F) + "注"
                + item.multiples + "倍");
        holder.bonusText.setText(Html.fromHtml("奖金: <font color=\"#d24c0a\">" + item.bonus + "</font>元"));
        TextView statusView = holder.statusText;
        String s = "";
        // Codes without a case here, such as 2 or 4, leave the status text blank.
        switch (item.orderissuestatus) {
            case 0:
                s = "出票中";
                break;
            case 1:
                s = "预购中";
                break;
            case 3:
                s = "购买成功";
                break;
            case 5:
                s = "购买失败";
                break;
            case 6:
                s = "中奖";
                break;
            case 7:
                s = "未中奖";
                break;
            case 8:
                s = "异常";
                break;
            case 9:
                s = "取消";
                break;
        }
        statusView.setText(s);
        holder.moneyText.setText("金额:" + item.price + "元");

        // The reason line appears only when info is non-null and non-empty. Otherwise it is set
        // GONE, so a recycled row shows no earlier reason.
        if (item.info == null || item.info.equals("")) {
            holder.failReasonText.setVisibility(View.GONE);
        } else {
            holder.failReasonText.setVisibility(View.VISIBLE);
            holder.failReasonText.setText("失败原因  " + item.info);
        }

        // Clears rows added on an earlier bind. The table is built fresh each time, so without
        // this a recycled view would keep stacking match rows.
        holder.betsLayout.removeAllViews();
        for (BetDataForJcContentModel betData : item.number) {
            LinearLayout layout = new LinearLayout(this.context);
            layout.setLayoutParams(this.matchParams);
            layout.setOrientation(0);

            layout.addView(createCell(betData.Week + betData.Seq));
            layout.addView(createCell(betData.HomeTeamName));

            String[] betNumbers = betData.BetNumber.split(",");
            String[] sps = betData.Sp.split(",");
            String en = "";

            // Handicap prefix: blank or "0" gives none, a value containing "-" is used as is, and
            // any other value gets a "+", so "1" becomes "+1".
            if (TextUtil.isBlank(betData.Concede) || "0".equals(betData.Concede))
                en = "";
            else if (betData.Concede.contains("-"))
                en = betData.Concede;
            else
                en = "+" + betData.Concede;

            String content = "";
            // Each bet number pairs with the odds at the same index, or "--" when Sp has fewer
            // entries. For BetNumber "3,1", Sp "2.10", Concede "1" and ResultNumber "3", the loop
            // appends an orange "+13(2.10)" and then a plain "+11(--)", each preceded by a comma.
            for (int k = 0; k < betNumbers.length; k++) {
                String betNumber = betNumbers[k];
                String sp = "--";
                if (k < sps.length)
                    sp = sps[k];
                if (betNumber.equals(betData.ResultNumber))
                    content += ",<font color=\"#d24c0a\">" + en + betNumber
                            + "(" + sp + ")</font>";
                else
                    content += "," + en + betNumber + "(" + sp + ")";
            }
            // Drops the leading comma left by the first entry.
            if (content.length() > 0)
                content = content.substring(1);
            layout.addView(createCell(content));

            holder.betsLayout.addView(layout);
        }
        return view;
    }
}
