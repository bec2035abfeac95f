/*
 * Typed handle for the adapter_customer row layout. It holds the customer list entry and the click
 * presenter the row reads, and creates instances by inflating that layout or by attaching to a
 * view already inflated from it. Callers get one through the static inflate or bind methods, then
 * call setBean and setPresenter. The concrete subclass turns those setters into scheduled view
 * updates. Both getters return null until the matching setter has run.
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
import com.jalrarix.propertyconsultant.bean.CustomerListResponse;
import com.jalrarix.propertyconsultant.binding.Presenter;

public abstract class AdapterCustomerBinding extends ViewDataBinding {
    /**
     * Read by the subclass when bindings execute; being bindable, a change is announced to
     * observers of this binding through notifyPropertyChanged.
     */
    @Bindable
    protected CustomerListResponse.ListBean mBean;
    @Bindable
    protected Presenter mPresenter;

    protected AdapterCustomerBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setBean(@Nullable CustomerListResponse.ListBean bean);

    @Nullable
    public CustomerListResponse.ListBean getBean() {
        return mBean;
    }

    public abstract void setPresenter(@Nullable Presenter presenter);

    @Nullable
    public Presenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static AdapterCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the process-wide default binding component; with attachToRoot false the
        // root supplies only layout parameters and the caller adds the view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (AdapterCustomerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_customer, root, attachToRoot, component);
    }

    @NonNull
    public static AdapterCustomerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Builds the row with no parent, so it gets layout parameters only once it is added to a
        // container.
        return (AdapterCustomerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_customer, null, false, component);
    }

    public static AdapterCustomerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterCustomerBinding bind(@NonNull View view, @Nullable Object component) {
        // Works on a view already inflated from adapter_customer; the cast assumes the view came
        // from that layout.
        return (AdapterCustomerBinding) bind(component, view, R.layout.adapter_customer);
    }
}
