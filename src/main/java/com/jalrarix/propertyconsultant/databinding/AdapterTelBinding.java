/*
 * Typed handle for the adapter_tel row layout, carrying a TelResponse record and the Presenter
 * that receives its clicks. Instances come from the static inflate overloads, which create the
 * layout, or from bind, which attaches to a view already built from it. setPresenter and setBean
 * are left to the concrete subclass, which schedules the view updates. Both getters return null
 * until the matching setter has run.
 */
package com.jalrarix.propertyconsultant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrarix.propertyconsultant.R;
import com.jalrarix.propertyconsultant.bean.TelResponse;
import com.jalrarix.propertyconsultant.binding.Presenter;

public abstract class AdapterTelBinding extends ViewDataBinding {
    /**
     * Bindable fields are read by the subclass when its bindings execute and announced to
     * observers through notifyPropertyChanged.
     */
    @Bindable
    protected Presenter mPresenter;
    @Bindable
    protected TelResponse mBean;

    protected AdapterTelBinding(Object bindingComponent, View root, int localFieldCount
           ) {
        super(bindingComponent, root, localFieldCount);

    }

    public abstract void setPresenter(@Nullable Presenter presenter);

    @Nullable
    public Presenter getPresenter() {
        return mPresenter;
    }

    public abstract void setBean(@Nullable TelResponse bean);

    @Nullable
    public TelResponse getBean() {
        return mBean;
    }

    @NonNull
    public static AdapterTelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Defaults the component to DataBindingUtil's default; attachToRoot false makes root
        // contribute only layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterTelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (AdapterTelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_tel, root, attachToRoot, component);
    }

    @NonNull
    public static AdapterTelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterTelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the caller must add the view to a container itself.
        return (AdapterTelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_tel, null, false, component);
    }

    public static AdapterTelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterTelBinding bind(@NonNull View view, @Nullable Object component) {
        // Assumes the view was inflated from adapter_tel, as the cast requires.
        return (AdapterTelBinding) bind(component, view, R.layout.adapter_tel);
    }
}
