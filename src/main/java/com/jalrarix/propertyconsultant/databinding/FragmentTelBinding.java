/*
 * Typed handle for the fragment_tel layout, exposing its swipe-refresh container as swipyTel and
 * carrying the RecyclerView adapter that the layout binds. The concrete subclass supplies the
 * container view to the constructor and implements setAdapter. The static inflate and bind
 * overloads create the layout or attach to it and cast the result to this type. getAdapter returns
 * only what setAdapter last stored.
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

public abstract class FragmentTelBinding extends ViewDataBinding {
    @Bindable
    protected RecyclerView.Adapter mAdapter;

    protected FragmentTelBinding(Object bindingComponent, View root, int localFieldCount
            , com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout swipyTel
    ) {
        super(bindingComponent, root, localFieldCount);
        // The field is declared below the constructor, but being final it must be assigned here,
        // once.
        this.swipyTel = swipyTel;

    }

    public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

    /**
     * Nullable by declaration, so callers should check it before use.
     */
    @Nullable
    public final com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout swipyTel;

    @Nullable
    public RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }

    @NonNull
    public static FragmentTelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component; attachToRoot false lets root contribute only
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentTelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tel, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentTelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentTelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tel, null, false, component);
    }

    public static FragmentTelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTelBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast depends on the view having been inflated from fragment_tel.
        return (FragmentTelBinding) bind(component, view, R.layout.fragment_tel);
    }
}
