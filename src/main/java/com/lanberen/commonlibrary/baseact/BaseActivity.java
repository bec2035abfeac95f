package com.lanberen.commonlibrary.baseact;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.lanberen.commonlibrary.commonutils.BarUtils;

/**
 * Base screen: in onCreate shows the layout {@link #initViews()}, applies the status bar, then
 * runs {@link #initParams()} and {@link #loadData()}. A subclass that sets
 * {@link #isNeedOnCreate} to false before super.onCreate skips all of that.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /** False skips the layout, status bar, initParams and loadData in onCreate. */
    protected boolean isNeedOnCreate = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!isNeedOnCreate) {
            return;
        }
        setLayout(initViews());
        if (setStatusBarTranslucent() != 0) {
            BarUtils.setTranslucent(this);
        } else {
            BarUtils.setStatusBarColor(this, setStatusBarColor());
        }
        initParams();
        loadData();
    }

    /** Shows the layout; the data-binding screen binds it instead. */
    void setLayout(int layoutId) {
        setContentView(layoutId);
    }

    /** Marks the saved state, so a screen restored after the process was killed can tell. */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("isRecycle", true);
    }

    /** The layout resource of the screen. */
    public abstract int initViews();

    /** Sets up views and observers; runs after the layout is shown. */
    public abstract void initParams();

    /** Starts loading; runs after {@link #initParams()}. */
    public abstract void loadData();

    /** Status-bar colour, used when {@link #setStatusBarTranslucent()} is 0. */
    public abstract int setStatusBarColor();

    /** 0: a coloured status bar above the content; otherwise a transparent one over it. */
    public abstract int setStatusBarTranslucent();
}
