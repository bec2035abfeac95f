package com.lanberen.commonlibrary.baseact;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * A {@link BaseActivity} whose layout is a data-binding layout; the binding is
 * {@link #viewDataBinding}, set before initParams runs.
 */
public abstract class BaseDataBindingActivity<T extends ViewDataBinding> extends BaseActivity {

    protected T viewDataBinding;

    @Override
    void setLayout(int layoutId) {
        viewDataBinding = DataBindingUtil.setContentView(this, layoutId);
    }
}
