/*
 * Builds a confirmation dialog entirely in code, with no layout resource. The factory methods
 * store the title, message and button labels in the fragment arguments, so they survive
 * recreation. onCreateView reads the arguments back to build a rounded white card. onStart then
 * makes the window background transparent so the rounded corners show, and sets the width to 80%
 * of the screen. The positive-button listener lives only in a plain field set through
 * setOnDialogPosListener, not in the arguments.
 */
package com.lanberen.commonlibrary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Confirmation dialog: an optional title, a message and two buttons. The positive button calls
 * {@link OnDialogPos#onPos()}; both buttons close the dialog.
 */
public class ChoiceDialog extends DialogFragment {
    /**
     * These argument keys are written by getInstanceByChoiceWithTitle and read back with the same
     * keys in onCreateView.
     */
    private static final String TITLE = "title";
    private static final String CONTENT = "content";
    private static final String POS = "pos";
    private static final String NEG = "neg";

    public interface OnDialogPos {
        void onPos();
    }

    /**
     * This field is not saved, so an instance the system re-creates starts with null here, and its
     * positive button then only dismisses.
     */
    private OnDialogPos onDialogPos;

    public static ChoiceDialog getInstanceByChoice(String content, String pos, String neg) {
        // Passing a null title means onCreateView adds no title row.
        return getInstanceByChoiceWithTitle(null, content, pos, neg);
    }

    public static ChoiceDialog getInstanceByChoiceWithTitle(String title, String content, String pos, String neg) {
        ChoiceDialog dialog = new ChoiceDialog();
        Bundle args = new Bundle();
        args.putString(TITLE, title);
        args.putString(CONTENT, content);
        args.putString(POS, pos);
        args.putString(NEG, neg);
        // The arguments must be in place before the view is built, because onCreateView uses
        // requireArguments, which throws when there are none.
        dialog.setArguments(args);
        return dialog;
    }

    public void setOnDialogPosListener(OnDialogPos onDialogPos) {
        this.onDialogPos = onDialogPos;
    }

    public void show(FragmentActivity activity) {
        show(activity.getSupportFragmentManager(), "ChoiceDialog");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Drops the window's own title bar so only the custom card shows; this is done at dialog
        // creation, before any content view is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = requireContext();
        Bundle args = requireArguments();

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        // dp converts to pixels by screen density; for example, 10dp at density 3 gives 30px.
        background.setCornerRadius(dp(context, 10));
        root.setBackground(background);

        String title = args.getString(TITLE);
        // TextUtils.isEmpty treats null and "" alike, and in either case the title row is left
        // out; the message still keeps its own 20dp top padding.
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = text(context, title, 17, Color.parseColor("#333333"));
            titleView.getPaint().setFakeBoldText(true);
            // The bottom padding is 0 so the title and message read as one block, with the
            // message's 20dp top padding as the only gap between them.
            titleView.setPadding(dp(context, 20), dp(context, 20), dp(context, 20), 0);
            root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        TextView contentView = text(context, args.getString(CONTENT), 15, Color.parseColor("#666666"));
        contentView.setPadding(dp(context, 20), dp(context, 20), dp(context, 20), dp(context, 20));
        root.addView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#E5E5E5"));
        // A height of 1 is one pixel, not 1dp, so the separator line stays hairline-thin on every
        // density.
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        TextView neg = text(context, args.getString(NEG), 16, Color.parseColor("#999999"));
        // dismissAllowingStateLoss does not throw when the click comes after the activity has
        // saved its state.
        neg.setOnClickListener(v -> dismissAllowingStateLoss());
        TextView pos = text(context, args.getString(POS), 16, Color.parseColor("#1266FF"));
        pos.setOnClickListener(v -> {
            // The dialog is dismissed first and onPos runs afterwards, so the listener may show
            // other UI without this dialog still on top.
            dismissAllowingStateLoss();
            if (onDialogPos != null) {
                onDialogPos.onPos();
            }
        });
        View divider = new View(context);
        divider.setBackgroundColor(Color.parseColor("#E5E5E5"));
        // Width 0 with weight 1 on both buttons splits the row equally, after the 1px divider
        // takes its share.
        buttons.addView(neg, new LinearLayout.LayoutParams(0, dp(context, 48), 1));
        buttons.addView(divider, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        buttons.addView(pos, new LinearLayout.LayoutParams(0, dp(context, 48), 1));
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // For example, a 1080px-wide screen gives 864px; the height still wraps the content.
            int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.8f);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private static TextView text(Context context, String text, int sp, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    private static int dp(Context context, float dp) {
        // applyDimension returns a float and the cast truncates it; for example, 10dp at density
        // 2.625 gives 26.25, which becomes 26.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
