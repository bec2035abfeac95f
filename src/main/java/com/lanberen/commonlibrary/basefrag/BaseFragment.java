package com.lanberen.commonlibrary.basefrag;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Base fragment: inflates {@link #initViews()} and keeps the root in {@link #view}; once the view
 * exists, runs {@link #initParams()} and then {@link #loadData()}.
 */
public abstract class BaseFragment extends Fragment {

    /** The root of the fragment's layout. */
    protected View view;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = createView(inflater, container);
        return view;
    }

    View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(initViews(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initParams();
        loadData();
    }

    /** The layout resource of the fragment. */
    public abstract int initViews();

    /** Sets up views and observers; runs once the view exists. */
    public abstract void initParams();

    /** Starts loading; runs after {@link #initParams()}. */
    public abstract void loadData();
}
