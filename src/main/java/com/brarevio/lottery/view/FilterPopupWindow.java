/*
 * Builds the record filter popup from the popup_filter layout. Its list shows the view's
 * typeAdapter and sends row taps to FilterItemClickListener, while the cancel button only
 * dismisses the popup.
 */
package com.brarevio.lottery.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import com.brarevio.lottery.R;

final class FilterPopupWindow extends PopupWindow {
    private ListView listView;
    final UserCenterNewView view;
    private View cancelButton;

    public FilterPopupWindow(UserCenterNewView view, Context context) {
        super(context);
        this.view = view;
        this.setBackgroundDrawable(new ColorDrawable(16777215));
        this.setAnimationStyle(R.style.PopupFilterAnimation);
        View contentView = View.inflate(context, R.layout.popup_filter, null);
        this.cancelButton = contentView.findViewById(R.id.cancel_button);
        this.listView = (ListView)contentView.findViewById(R.id.filter_popup_window_list_view);
        // The adapter belongs to UserCenterNewView, and FilterItemClickListener updates its
        // selection through setSelectedIndex.
        this.listView.setAdapter(view.typeAdapter);
        this.listView.setOnItemClickListener(new FilterItemClickListener(this));
        this.cancelButton.setOnClickListener(new DismissClickListener3(this));
        this.setWidth(-1);
        this.setHeight(-2);
        this.setContentView(contentView);
        // The popup is focusable so that it takes input focus, such as the Back key, while shown.
        this.setFocusable(true);
        contentView.setFocusableInTouchMode(true);
    }

    @Override
    public final void dismiss() {
        super.dismiss();
    }
}
