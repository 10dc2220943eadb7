/*
 * Formats the card-number field into groups of four digits separated by spaces while the user
 * types. beforeTextChanged records the old length and space count, and onTextChanged copies the
 * new text into buffer and decides whether to reformat. afterTextChanged then strips the spaces,
 * regroups the digits, writes the text back and restores the cursor. The formatting flag also
 * stops the change fired by that setText from reformatting again.
 */
package com.brarevio.lottery.pay;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

final class CardNumberTextWatcher implements TextWatcher {
    final YinlianYuyinActivity activity;
    int lastLength;
    int currentLength;
    boolean formatting;
    int cursorPos;
    private StringBuffer buffer;
    int spaceCount;
    private char[] chars;

    CardNumberTextWatcher(YinlianYuyinActivity activity) {
        this.activity = activity;
        lastLength = 0;
        currentLength = 0;
        formatting = false;
        cursorPos = 0;
        buffer = new StringBuffer();
        spaceCount = 0;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        lastLength = s.length();
        if (buffer.length() > 0) {
            buffer.delete(0, buffer.length());
        }

        spaceCount = 0;
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) == ' ')
                spaceCount++;
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        currentLength = s.length();
        buffer.append(s.toString());
        // Reformatting happens only when the length changed and is above 3. Because the flag flips
        // rather than being set, the nested change from setText in afterTextChanged turns it off,
        // so that nested pass does nothing.
        if (currentLength != lastLength && currentLength > 3) {
            if (!formatting) {
                formatting = true;
            } else {
                formatting = false;
            }
        } else {
            formatting = false;
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
        if (formatting) {
            int newSpaceCount = 0;
            cursorPos = activity.etCardNumber
                    .getSelectionEnd();
            int index = 0;
            while (index < buffer.length()) {
                if (buffer.charAt(index) == ' ') {
                    buffer.deleteCharAt(index);
                    continue;
                }
                index++;
            }

            // group the digits in blocks of four separated by spaces
            for (int i = 0; i < buffer.length(); i++) {
                // The indices are checked after earlier inserts have shifted the text, so
                // "1234567890" becomes "1234 5678 90", and at most four spaces are added.
                if (i == 4 || i == 9 || i == 14 || i == 19) {
                    buffer.insert(i, ' ');
                    newSpaceCount++;
                }
            }

            // The cursor moves right by the number of spaces gained; for example, typing a fifth
            // digit adds one space. The position is then clamped to between 0 and the text length.
            if (newSpaceCount > spaceCount) {
                cursorPos += (newSpaceCount - spaceCount);
            }
            chars = new char[buffer.length()];
            buffer.getChars(0, buffer.length(), chars, 0);
            String str = buffer.toString();
            if (cursorPos > str.length()) {
                cursorPos = str.length();
            } else if (cursorPos < 0) {
                cursorPos = 0;
            }
            activity.etCardNumber.setText(str);
            Selection.setSelection(
                    activity.etCardNumber.getText(),
                    cursorPos);
            formatting = false;
        }
    }
}
