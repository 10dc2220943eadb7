/*
 * Binds account-record rows for one of three list kinds fixed by recordType. "record_zijin" rows
 * show a signed amount and the balance left. "record_chonzhi" rows show a credited amount with a
 * result label and reason. "record_tikuan" rows show a debited amount, a four-step progress track
 * and, while the status is "申请", a cancel link. Views are found once per row and kept in a
 * RecordViewHolder tag. A cancel tap goes through onClick to a confirmation dialog, and
 * cancelWithdraw starts the cancel request through TaskRunner.
 */
package com.brarevio.lottery.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.callback.TaskRunner;
import com.brarevio.lottery.model.AccountRecordItemModel;
import com.brarevio.lottery.uitl.TextUtil;
import com.brarevio.lottery.view.MessageDialog2;

import java.util.ArrayList;
import java.util.HashMap;

public final class AccountRecordAdapter extends BaseAdapter implements View.OnClickListener
{
    /**
     * Compared with the three literal kinds in getView, where any other value leaves only the type
     * and time texts filled in; a null here makes getView throw on the first equals call.
     */
    private String recordType = "";
    /**
     * Request parameters for the cancel request; cancelWithdraw empties the map and puts only the
     * "id" entry before starting the task, whose helpers are each given this adapter.
     */
    HashMap<String, String> params = new HashMap<String, String>();
    /**
     * The caller's list, held by reference; getCount and getView read it on every call, so changes
     * appear once the list view asks again, for example after notifyDataSetChanged.
     */
    ArrayList<AccountRecordItemModel> records;
    Context context;
    ProgressDialog progressDialog;
    private LayoutInflater inflater;

    public AccountRecordAdapter(Context context, ArrayList<AccountRecordItemModel> records, String recordType)
    {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.records = records;
        this.recordType = recordType;
    }

    /**
     * Clearing params first drops any id left from an earlier cancel, so the map holds just this
     * item's id when the task starts. TaskRunner.run gets, in order, a FetchCallback, a
     * CachedDataProvider and an AccountCancelCallback that also holds the cancelled item.
     */
    public final void cancelWithdraw(AccountRecordItemModel cancelItem)
    {
        this.params.clear();
        this.params.put("id", cancelItem.id);
        TaskRunner.run(new FetchCallback(this), new CachedDataProvider(this), new AccountCancelCallback(this, cancelItem));
    }

    public final int getCount()
    {
        return this.records.size();
    }

    public final Object getItem(int position)
    {
        return this.records.get(position);
    }

    public final long getItemId(int position)
    {
        return position;
    }

    public final View getView(int index, View convertView, ViewGroup parent)
    {
        RecordViewHolder holder;
        
        // Only a freshly inflated row looks up its child views; a recycled row gets the same
        // holder back from its tag, and the values set below overwrite what it showed for its
        // previous record.
        if (convertView == null)
        {
            holder = new RecordViewHolder(this, (byte)0);
            convertView = this.inflater.inflate(R.layout.item_account_record, null);
            holder.typeView = (TextView)convertView.findViewById(R.id.type_view);
            holder.cancelView = (TextView)convertView.findViewById(R.id.cancel_view);
            holder.timeView = (TextView)convertView.findViewById(R.id.jc_date_text);
            holder.amountView = (TextView)convertView.findViewById(R.id.price_text);
            holder.reasonView = (TextView)convertView.findViewById(R.id.tag_link);
            holder.statusView = (TextView)convertView.findViewById(R.id.status_view);
            holder.progressRow = convertView.findViewById(R.id.progress_row);
            holder.barOne = convertView.findViewById(R.id.bar_one);
            holder.barTwo = convertView.findViewById(R.id.bar_two);
            holder.barThree = convertView.findViewById(R.id.bar_three);
            holder.barFour = convertView.findViewById(R.id.bar_four);
            holder.barFive = convertView.findViewById(R.id.bar_five);
            holder.barSix = convertView.findViewById(R.id.bar_six);
            holder.barSeven = convertView.findViewById(R.id.bar_seven);
            holder.barEight = convertView.findViewById(R.id.bar_eight);
            holder.iconOne = (ImageView)convertView.findViewById(R.id.icon_one);
            holder.iconTwo = (ImageView)convertView.findViewById(R.id.icon_two);
            holder.iconThree = (ImageView)convertView.findViewById(R.id.icon_three);
            holder.iconFour = (ImageView)convertView.findViewById(R.id.icon_four);
            convertView.setTag(holder);
        }
        else
        {
        	holder = (RecordViewHolder)convertView.getTag();
        }

        AccountRecordItemModel arim = this.records.get(index);
        holder.typeView.setText(arim.type);
        holder.timeView.setText(arim.t);
        
        // recordType is fixed per adapter, so every row of one list takes the same branch, and a
        // recycled row never carries visibility set by another branch.
        if (this.recordType.equals("record_zijin"))
        {
            holder.progressRow.setVisibility(View.GONE);
            // Positive amounts get a "+" and one color, and zero or negative amounts print as they
            // are in a second color: 12.5 shows "+12.5", -3.0 shows "-3.0" (the minus comes from
            // the number) and 0.0 shows "0.0".
            if (arim.money > 0.0F)
            {
            	holder.amountView.setText("+" + arim.money);
            	holder.amountView.setTextColor(-2995190);
            }
            else
            {
            	holder.amountView.setText(String.valueOf(arim.money));
            	holder.amountView.setTextColor(-12412398);
            }
            // The status line shows the balance left after this entry, prefixed with "余额：".
            holder.statusView.setText("余额：" + arim.moneyleft);
            holder.reasonView.setVisibility(View.GONE);
        }
        else if (this.recordType.equals("record_chonzhi"))
        {
            holder.progressRow.setVisibility(View.GONE);
            holder.amountView.setText("+" + arim.money);
            // INVISIBLE rather than GONE keeps the label's space in the row; only the two statuses
            // handled below show it again, so any other status leaves it blank.
            holder.statusView.setVisibility(View.INVISIBLE);
            // Only the exact text "充值成功" counts as success; every other status gets the failure
            // color and a visible reason line.
            if (arim.status.equals("充值成功"))
            {
                holder.reasonView.setVisibility(View.GONE);
                holder.amountView.setTextColor(-2995190);
            }
            else
            {
                holder.amountView.setTextColor(-7763575);
                holder.reasonView.setVisibility(View.VISIBLE);
                String reason = arim.reason;
                // A blank reason falls back to the raw status text, so a failed row always has
                // something in its reason line.
                if (TextUtil.isBlank(reason)) {
                	holder.reasonView.setText(arim.status);
                } else {
                	holder.reasonView.setText(reason);
                }
            }

            // Maps the two final statuses to short labels: "充值成功" becomes "成功" in the success
            // color and "充值失败" becomes "失败" in the failure color.
            if (arim.status.equals("充值成功"))
            {
            	holder.statusView.setVisibility(View.VISIBLE);
            	holder.statusView.setTextColor(-2995190);
            	holder.statusView.setText("成功");
            }
            else if (arim.status.equals("充值失败"))
            {
            	holder.statusView.setVisibility(View.VISIBLE);
            	holder.statusView.setTextColor(-7763575);
            	holder.statusView.setText("失败");
            }
        }
        else if (this.recordType.equals("record_tikuan"))
        {
        	// Withdrawals print a leading "-" before the stored amount, e.g. 100.0 shows "-100.0".
        	holder.amountView.setText("-" + arim.money);
            holder.statusView.setVisibility(View.INVISIBLE);
            // The cancel link is offered only while the status is exactly "申请"; every later status
            // hides it.
            if (arim.status.equals("申请"))
            {
            	holder.cancelView.setVisibility(View.VISIBLE);
            }
            else
            {
            	holder.cancelView.setVisibility(View.GONE);
            }
            // Tag and listener are set on every bind so a recycled row's cancel link points at the
            // current item, which onClick reads back from the tag.
            holder.cancelView.setTag(arim);
            holder.cancelView.setOnClickListener(this);

            // "到账" shows "成功" and "提款失败" shows "失败"; any other status keeps the label invisible
            // from the line above.
            if (arim.status.equals("到账"))
            {
            	holder.statusView.setVisibility(View.VISIBLE);
            	holder.statusView.setTextColor(-12412398);
            	holder.statusView.setText("成功");
            }
            else if (arim.status.equals("提款失败"))
            {
            	holder.statusView.setVisibility(View.VISIBLE);
            	holder.statusView.setTextColor(-7763575);
            	holder.statusView.setText("失败");
            }

            // A failed withdrawal replaces the progress track with the reason line; every other
            // status shows the track and hides the reason.
            if (arim.status.equals("提款失败"))
            {
            	holder.progressRow.setVisibility(View.GONE);
            	holder.reasonView.setVisibility(View.VISIBLE);
            	holder.amountView.setTextColor(-7763575);
            	String reason = arim.reason;
                if (TextUtil.isBlank(reason)) {
                	holder.reasonView.setText(arim.status);
                } else {
                	holder.reasonView.setText(reason);
                }
            }
            else
            {
            	holder.progressRow.setVisibility(View.VISIBLE);
            	holder.reasonView.setVisibility(View.GONE);
            	holder.amountView.setTextColor(-12412398);
                // Four step icons are joined by eight bars, two bars per step. "申请" completes step
                // 1 and bars 1–2, "通过审核" steps 1–2 and bars 1–4, "汇款" steps 1–3 and bars 1–6, and
                // "到账" all steps and bars. Any other status sets every icon and bar to the to-do
                // look, so a recycled row drops an earlier record's progress.
                if (arim.status.equals("申请"))
                {
                	holder.iconOne.setImageResource(R.drawable.record_step_done);
                	holder.iconTwo.setImageResource(R.drawable.record_step_todo);
                	holder.iconThree.setImageResource(R.drawable.record_step_todo);
                	holder.iconFour.setImageResource(R.drawable.record_step_todo);
                	holder.barOne.setBackgroundColor(-6170019);
                	holder.barTwo.setBackgroundColor(-6170019);
                	holder.barThree.setBackgroundColor(-2697514);
                	holder.barFour.setBackgroundColor(-2697514);
                	holder.barFive.setBackgroundColor(-2697514);
                	holder.barSix.setBackgroundColor(-2697514);
                	holder.barSeven.setBackgroundColor(-2697514);
                	holder.barEight.setBackgroundColor(-2697514);
                }
                else if (arim.status.equals("通过审核"))
                {
                	holder.iconOne.setImageResource(R.drawable.record_step_done);
                	holder.iconTwo.setImageResource(R.drawable.record_step_done);
                	holder.iconThree.setImageResource(R.drawable.record_step_todo);
                	holder.iconFour.setImageResource(R.drawable.record_step_todo);
                	holder.barOne.setBackgroundColor(-6170019);
                	holder.barTwo.setBackgroundColor(-6170019);
                	holder.barThree.setBackgroundColor(-6170019);
                	holder.barFour.setBackgroundColor(-6170019);
                	holder.barFive.setBackgroundColor(-2697514);
                	holder.barSix.setBackgroundColor(-2697514);
                	holder.barSeven.setBackgroundColor(-2697514);
                	holder.barEight.setBackgroundColor(-2697514);
                }
                else if (arim.status.equals("汇款"))
                {
                	holder.iconOne.setImageResource(R.drawable.record_step_done);
                	holder.iconTwo.setImageResource(R.drawable.record_step_done);
                	holder.iconThree.setImageResource(R.drawable.record_step_done);
                	holder.iconFour.setImageResource(R.drawable.record_step_todo);
                	holder.barOne.setBackgroundColor(-6170019);
                	holder.barTwo.setBackgroundColor(-6170019);
                	holder.barThree.setBackgroundColor(-6170019);
                	holder.barFour.setBackgroundColor(-6170019);
                	holder.barFive.setBackgroundColor(-6170019);
                	holder.barSix.setBackgroundColor(-6170019);
                	holder.barSeven.setBackgroundColor(-2697514);
                	holder.barEight.setBackgroundColor(-2697514);
                }
                else if (arim.status.equals("到账"))
                {
                	holder.iconOne.setImageResource(R.drawable.record_step_done);
                	holder.iconTwo.setImageResource(R.drawable.record_step_done);
                	holder.iconThree.setImageResource(R.drawable.record_step_done);
                	holder.iconFour.setImageResource(R.drawable.record_step_done);
                	holder.barOne.setBackgroundColor(-6170019);
                	holder.barTwo.setBackgroundColor(-6170019);
                	holder.barThree.setBackgroundColor(-6170019);
                	holder.barFour.setBackgroundColor(-6170019);
                	holder.barFive.setBackgroundColor(-6170019);
                	holder.barSix.setBackgroundColor(-6170019);
                	holder.barSeven.setBackgroundColor(-6170019);
                	holder.barEight.setBackgroundColor(-6170019);
                }
                else
            	{
                	holder.iconOne.setImageResource(R.drawable.record_step_todo);
                	holder.iconTwo.setImageResource(R.drawable.record_step_todo);
                	holder.iconThree.setImageResource(R.drawable.record_step_todo);
                	holder.iconFour.setImageResource(R.drawable.record_step_todo);
                	holder.barOne.setBackgroundColor(-2697514);
                	holder.barTwo.setBackgroundColor(-2697514);
                	holder.barThree.setBackgroundColor(-2697514);
                	holder.barFour.setBackgroundColor(-2697514);
                	holder.barFive.setBackgroundColor(-2697514);
                	holder.barSix.setBackgroundColor(-2697514);
                	holder.barSeven.setBackgroundColor(-2697514);
                	holder.barEight.setBackgroundColor(-2697514);
            	}
            }
        }
        return convertView;
    }

    /**
     * The tag is the record set in the withdrawal branch of getView; nothing is sent from here,
     * the item is handed to an AccountRecordDeleteListener attached to the confirmation dialog.
     */
    public final void onClick(View v)
    {
        AccountRecordItemModel item = (AccountRecordItemModel)v.getTag();
        MessageDialog2.show(this.context, "温馨提示", "确认取消本次提款？", new AccountRecordDeleteListener(this, item)).show();
    }
}
