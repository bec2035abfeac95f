package com.lanberen.commonlibrary.basefrag;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * A {@link BaseFragment} whose layout is a data-binding layout; the binding is
 * {@link #viewDataBinding}, its root is {@link #view}.
 */
public abstract class BaseDataBindingFragment<T extends ViewDataBinding> extends BaseFragment {

    protected T viewDataBinding;

    @Override
    View createView(LayoutInflater inflater, ViewGroup container) {
        viewDataBinding = DataBindingUtil.inflate(inflater, initViews(), container, false);
        return viewDataBinding.getRoot();
    }
}
