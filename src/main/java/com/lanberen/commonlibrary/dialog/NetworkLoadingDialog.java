/*
 * Shows a non-cancellable dark card with a spinner and an optional message, built in code. The
 * shown flag pairs show with close on each instance: a second show does nothing until close, and
 * close does nothing unless a show went through. show also refuses to run once the fragment
 * manager has saved its state, and close uses dismissAllowingStateLoss, so neither call commits a
 * fragment transaction that would throw after state saving. A copy the system re-creates from
 * saved state dismisses itself in onCreate.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Modal progress dialog shown while a request runs; {@link #close()} takes it down.
 */
public class NetworkLoadingDialog extends DialogFragment {
    private static final String MESSAGE = "message";

    /**
     * Changed only by show and close on this instance; it is not saved, so a re-created copy
     * starts at false.
     */
    private boolean shown;

    public static NetworkLoadingDialog getInstance() {
        return getInstance(null);
    }

    public static NetworkLoadingDialog getInstance(String message) {
        NetworkLoadingDialog dialog = new NetworkLoadingDialog();
        Bundle args = new Bundle();
        args.putString(MESSAGE, message);
        dialog.setArguments(args);
        // Turning off cancelling stops the back key from closing the dialog; together with
        // setCanceledOnTouchOutside(false), only close or the recreation path ends it.
        dialog.setCancelable(false);
        return dialog;
    }

    public void show(FragmentActivity activity) {
        FragmentManager manager = activity.getSupportFragmentManager();
        // After state is saved, a call to show would throw IllegalStateException; returning here
        // leaves shown false, so a later call can try again.
        if (shown || manager.isStateSaved()) {
            return;
        }
        // The flag is set before show is called, so a second call made before the dialog appears
        // is already ignored.
        shown = true;
        show(manager, "NetworkLoadingDialog");
    }

    public void close() {
        if (!shown) {
            return;
        }
        // The flag is cleared first, so close returns at once if it is called again.
        shown = false;
        dismissAllowingStateLoss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored after a recreation: nobody holds this instance to close it any more.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = requireContext();
        int padding = dp(context, 20);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(padding, padding, padding, padding);
        // The minimum width keeps the card from shrinking to the spinner's 40dp when there is no
        // message.
        root.setMinimumWidth(dp(context, 110));
        GradientDrawable background = new GradientDrawable();
        // In this ARGB colour, the alpha byte 0xCC is 204/255, so the card is black at 80%
        // opacity.
        background.setColor(Color.parseColor("#CC000000"));
        background.setCornerRadius(dp(context, 8));
        root.setBackground(background);

        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        root.addView(progressBar, new LinearLayout.LayoutParams(dp(context, 40), dp(context, 40)));

        // This read is guarded against null arguments, although both factories always set them; an
        // empty or null message adds no text view.
        String message = getArguments() != null ? getArguments().getString(MESSAGE) : null;
        if (!TextUtils.isEmpty(message)) {
            TextView text = new TextView(context);
            text.setText(message);
            text.setTextColor(Color.WHITE);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            text.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.topMargin = dp(context, 12);
            root.addView(text, params);
        }
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The window behind is dimmed only lightly, at 0.2 out of 1.
            dialog.getWindow().setDimAmount(0.2f);
        }
    }

    private static int dp(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
