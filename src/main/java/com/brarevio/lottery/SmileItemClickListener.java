/*
 * Handles taps on the emoji grid. Any item other than the delete key is looked up by name as a
 * public static field of SmileUtils, and its value is appended to the input box as smiley text.
 * The delete key removes the emoji token or the single character just before the cursor.
 * Reflection and editing errors are printed and otherwise ignored.
 */
package com.brarevio.lottery;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.brarevio.lottery.adapter.ResourceIconAdapter;
import com.brarevio.lottery.uitl.SmileUtils;

import java.lang.reflect.Field;

final class SmileItemClickListener implements AdapterView.OnItemClickListener {
    final FeedbackActivity activity;
    private final ResourceIconAdapter adapter;

    SmileItemClickListener(FeedbackActivity activity, ResourceIconAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String str = this.adapter.getItem(position);
        try {
            if (str != "delete_expression") {
                // The item name is the name of a SmileUtils constant holding the emoji text
                Field field = Class.forName("com.brarevio.lottery.uitl.SmileUtils").getField(str);
                this.activity.inputEdit.append(SmileUtils.getSmiledText(this.activity, (String) field.get(null)));
            } else {
                if (TextUtils.isEmpty(this.activity.inputEdit.getText()))
                    return;
                // Deletion works back from the selection start, and nothing is removed when the
                // cursor is at position 0.
                int i = this.activity.inputEdit.getSelectionStart();
                if (i > 0) {
                    String preText = this.activity.inputEdit.getText().toString().substring(0, i);
                    // Example: with the text "hi[smile]" and the cursor at 9, "[" is found at
                    // index 2. If that bracketed substring is a SmileUtils key, indices 2 to 9 are
                    // removed; otherwise only the character at index 8 is removed.
                    int index = preText.lastIndexOf("[");
                    if (index != -1) {
                        CharSequence key = preText.substring(index, i);
                        if (SmileUtils.containsKey(key.toString()))
                            this.activity.inputEdit.getEditableText().delete(index, i);
                        else
                            this.activity.inputEdit.getEditableText().delete(i - 1, i);
                    } else {
                        this.activity.inputEdit.getEditableText().delete(i - 1, i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
