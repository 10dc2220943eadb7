/*
 * Formats a bank card number while it is typed, putting a space after each group of four
 * characters. beforeTextChanged records the old length and space count and empties the buffer.
 * onTextChanged appends the new text and decides whether to format. afterTextChanged rebuilds the
 * text and moves the cursor.
 */
package com.brarevio.lottery;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

final class CardNumberTextWatcher implements TextWatcher {
	int lengthBefore;
	int lengthAfter;
	boolean formatting;
	int cursor;// 设置光标位置
	int spaceCount;// 记录空格数量
	private StringBuffer digits;// 用来存储输入的内容
	private char[] chars;

	CardNumberTextWatcher(
			IdentityActivity activity) {
		this.activity = activity;
		this.lengthBefore = 0;
		this.lengthAfter = 0;
		this.formatting = false;
		this.cursor = 0;
		this.digits = new StringBuffer();
		this.spaceCount = 0;

	}

	final IdentityActivity activity;

	@Override
	public void afterTextChanged(Editable s) {
		// Formatting runs only when onTextChanged saw a length change past three characters.
		if (this.formatting) {
			cursor = this.activity.inputEdit.getSelectionEnd();// 得到此时的光标位置
			for (int j = 0; j < this.digits.length(); j++) {
				if (this.digits.charAt(j) == ' ') {
					this.digits.deleteCharAt(j);
					j--;
				}
			}

			int spaces = 0;
			for (int i = 0; i < this.digits.length(); i++) {
				// Inserting shifts later characters, so spaces land after every four digits, at
				// most four times: "12345678" becomes "1234 5678".
				if ((i == 4) || (i == 9) || (i == 14) || (i == 19)) {
					this.digits.insert(i, ' ');
					spaces++;
				}
			}

			// When formatting added spaces, the cursor moves right by the number added. Example:
			// one space before and two now moves it one place.
			if (spaces > this.spaceCount) {
				this.cursor = (spaces - this.spaceCount + this.cursor);
			}

			this.chars = new char[this.digits.length()];
			this.digits.getChars(0, this.digits.length(), this.chars, 0);
			String str = this.digits.toString();
			if (this.cursor > str.length()) {
				this.cursor = str.length();
			} else if (this.cursor < 0) {
				this.cursor = 0;
			}

			// setText runs this watcher again. The nested onTextChanged sees formatting still true
			// and clears it, so the nested afterTextChanged does nothing.
			this.activity.inputEdit.setText(str);
			Editable text = this.activity.inputEdit.getText();
			Selection.setSelection(text, this.cursor);
			this.formatting = false;
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		int i = 0;
		this.lengthBefore = s.length();// 修改之前的字符个数

		if (this.digits.length() > 0) {
			this.digits.delete(0, this.digits.length());// 清空数据
		}

		this.spaceCount = 0;
		i = 0;
		while (i < s.length()) {
			if (s.charAt(i) == ' ') {
				this.spaceCount += 1;// 计算空格数量
			}
			i++;
		}
	}

	@Override
	public void onTextChanged(CharSequence s, int start,
			int before, int count) {
		lengthAfter = s.length();// 修改之后的字符数
		this.digits.append(s.toString());// 添加到digits中
		// The !formatting test is what stops the re-entrant call from setText from formatting a
		// second time.
		if ((lengthAfter != lengthBefore) && (lengthAfter > 3)
				&& (!formatting)) {
			formatting = true;
		} else {
			formatting = false;
		}
	}
}
