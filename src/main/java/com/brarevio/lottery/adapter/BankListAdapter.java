/*
 * List adapter for a Bank3Model list whose rows show bank name, card number, logo and default
 * mark, and whose two icons start actions. getView reuses rows through a BankViewHolder tag and
 * sets icon and divider visibility from mode. The left icon opens the delete confirmation and the
 * default icon sends the set-default request. Both flows work through this adapter's context,
 * params, progressDialog and listener fields.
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
import com.brarevio.lottery.listener.BaseCallback;
import com.brarevio.lottery.model.Bank3Model;
import com.brarevio.lottery.uitl.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;

public final class BankListAdapter extends BaseAdapter {
	Context context;

	private LayoutInflater inflater;
	private ArrayList<Bank3Model> banks;
	/**
	 * A mode of 0 hides both row icons and every divider, 1 shows both icons, and 2 shows only the
	 * left icon. Any other value leaves visibility as the reused row had it.
	 */
	private int mode;

	public BankListAdapter(Context context, ArrayList<Bank3Model> banks) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.banks = banks;
	}

	public final void setMode(int mode) {
		this.mode = mode;
		this.notifyDataSetChanged();
	}

	@Override
	public final int getCount() {
		return banks.size();
	}

	@Override
	public final Object getItem(int i) {
		return banks.get(i);
	}

	@Override
	public final long getItemId(int i) {
		return i;
	}

	ProgressDialog progressDialog;
	BaseCallback listener;
	/**
	 * Shared by the delete and set-default flows; each click clears and refills it before its task
	 * starts.
	 */
	HashMap<String, String> params = new HashMap<String, String>();

	@Override
	public final View getView(final int position, View convertView, ViewGroup parent) {
		final BankViewHolder holder;

		// Only a new row inflates and looks up its views; a reused row gets them back from its
		// holder tag.
		if (convertView == null) {
			holder = new BankViewHolder(this, (byte) 0);

			convertView = inflater.inflate(R.layout.bank_list_item, null);
			holder.leftIcon = (ImageView) convertView.findViewById(R.id.ivLeftIcon);
			holder.bankLogo = (ImageView) convertView.findViewById(R.id.bank_logo);
			holder.nameText = (TextView) convertView.findViewById(R.id.tv_bank);
			holder.numberText = (TextView) convertView.findViewById(R.id.tv_cardnum);
			holder.defaultIcon = (ImageView) convertView.findViewById(R.id.ivDefault);
			holder.divider = convertView.findViewById(R.id.info_line);

			convertView.setTag(holder);
		} else {
			holder = (BankViewHolder) convertView.getTag();
		}

		// With three banks, positions 0 and 1 show the divider and 2 hides it; mode 0 below then
		// hides it on every row.
		if (position == banks.size() - 1) {
			holder.divider.setVisibility(View.INVISIBLE);
		} else {
			holder.divider.setVisibility(View.VISIBLE);
		}

		if (mode == 0) {
			holder.leftIcon.setVisibility(View.GONE);
			holder.defaultIcon.setVisibility(View.GONE);
			holder.divider.setVisibility(View.INVISIBLE);
		} else if (mode == 1) {
			holder.leftIcon.setVisibility(View.VISIBLE);
			holder.defaultIcon.setVisibility(View.VISIBLE);
		} else if (mode == 2) {
			holder.leftIcon.setVisibility(View.VISIBLE);
			holder.defaultIcon.setVisibility(View.GONE);
		}

		Bank3Model bank = banks.get(position);
		String id = bank.id;
		int type = bank.type;

		holder.nameText.setText(bank.bankname);
		holder.numberText.setText(bank.card);

		// A bankcode of X resolves to the drawable named bank_X.
		holder.bankLogo.setBackgroundResource(AppUtils
				.getDrawableIdByName("bank_" + bank.bankcode));

		if (bank.isdefault) {
			holder.defaultIcon.setImageResource(R.drawable.icon_default_bank_selected);
		} else {
			holder.defaultIcon.setImageResource(R.drawable.icon_default_bank_normal);
		}

		// Listeners are rebuilt on every bind, so a reused row acts on its current bank rather
		// than the one it showed before.
		holder.leftIcon.setOnClickListener(new BankDeleteClickListener(this, id, type));
		holder.defaultIcon.setOnClickListener(new SetDefaultBankClickListener(this, id));

		return convertView;
	}

}
