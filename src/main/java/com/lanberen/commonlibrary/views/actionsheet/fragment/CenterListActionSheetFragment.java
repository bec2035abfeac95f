package com.lanberen.commonlibrary.views.actionsheet.fragment;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Bottom sheet with a list of centred choices, an optional title above them and, when its text is
 * not empty, a separate cancel button below. A tap reports the item's index and closes the sheet.
 */
public class CenterListActionSheetFragment extends ActionSheetFragment {

    public interface OnItemClickListener {
        void onItemClick(int item);
    }

    String title = "";
    int titleColor = NO_COLOR;
    String cancelText = "";
    int cancelColor = NO_COLOR;
    String[] items = new String[0];
    OnItemClickListener onItemClickListener;
    OnCancelListener onCancelListener;

    /** Used by ActionSheetFactory, which also shows the sheet. */
    public static CenterListActionSheetFragment newInstance(String title, int titleColor, String cancelText,
                                                            int cancelColor, String[] items,
                                                            OnItemClickListener onItemClickListener,
                                                            OnCancelListener onCancelListener) {
        CenterListActionSheetFragment fragment = new CenterListActionSheetFragment();
        fragment.title = title;
        fragment.titleColor = titleColor;
        fragment.cancelText = cancelText;
        fragment.cancelColor = cancelColor;
        fragment.items = items;
        fragment.onItemClickListener = onItemClickListener;
        fragment.onCancelListener = onCancelListener;
        return fragment;
    }

    @Override
    View createContent(Context context) {
        int margin = dp(context, 10);
        int rowHeight = dp(context, 50);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(margin, 0, margin, margin);

        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackground(rounded(context, Color.WHITE, 10));

        if (!TextUtils.isEmpty(title)) {
            TextView titleView = textView(context, title, 13, colorOr(titleColor, Color.parseColor("#999999")));
            list.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
        }
        for (int i = 0; i < items.length; i++) {
            if (i > 0 || !TextUtils.isEmpty(title)) {
                list.addView(divider(context), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            final int index = i;
            TextView item = textView(context, items[i], 16, Color.parseColor("#333333"));
            item.setOnClickListener(v -> {
                dismissAllowingStateLoss();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(index);
                }
            });
            list.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
        }
        ScrollView scroll = new ScrollView(context);
        scroll.addView(list);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        if (!TextUtils.isEmpty(cancelText)) {
            TextView cancel = textView(context, cancelText, 16, colorOr(cancelColor, Color.parseColor("#333333")));
            cancel.setBackground(rounded(context, Color.WHITE, 10));
            cancel.setOnClickListener(v -> {
                dismissAllowingStateLoss();
                if (onCancelListener != null) {
                    onCancelListener.onCancelClick();
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight);
            params.topMargin = margin;
            root.addView(cancel, params);
        }
        return root;
    }
}
