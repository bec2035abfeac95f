/*
 * Typed handle for the fragment_customer screen layout, exposing its search field and root layout
 * as fields and carrying the RecyclerView adapter the layout binds. The constructor receives those
 * two views from the concrete subclass, which finds them in the hierarchy. The static inflate and
 * bind overloads build the layout or attach to an existing one and return that subclass. Calling
 * setAdapter, implemented by the subclass, is what hands the adapter to the list.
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
import androidx.recyclerview.widget.RecyclerView;

import com.jalrarix.propertyconsultant.R;

public abstract class FragmentCustomerBinding extends ViewDataBinding {
    /**
     * Found by view id rather than by binding tag, and declared nullable, so callers should check
     * it before use.
     */
    @Nullable
    public final androidx.appcompat.widget.AppCompatEditText edCustomerSearch;
    @NonNull
    public final android.widget.LinearLayout layoutCustomerRoot;

    /**
     * Read during binding and passed on to the list view; getAdapter returns only the last value
     * given to setAdapter.
     */
    @Bindable
    protected RecyclerView.Adapter mAdapter;

    protected FragmentCustomerBinding(Object bindingComponent, View root, int localFieldCount
            , androidx.appcompat.widget.AppCompatEditText edCustomerSearch
            , android.widget.LinearLayout layoutCustomerRoot) {
        super(bindingComponent, root, localFieldCount);
        this.edCustomerSearch = edCustomerSearch;
        this.layoutCustomerRoot = layoutCustomerRoot;
    }

    public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

    @Nullable
    public RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }

    @NonNull
    public static FragmentCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component when none is given; with attachToRoot false the parent
        // supplies only layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentCustomerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_customer, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCustomerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentCustomerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_customer, null, false, component);
    }

    public static FragmentCustomerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCustomerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from fragment_customer.
        return (FragmentCustomerBinding) bind(component, view, R.layout.fragment_customer);
    }
}
