/*
 * Declares the binding for the contact screen: it exposes a single RecyclerView and holds one
 * bindable adapter. The inflate and bind factories return the subclass for the fragment_nimcontact
 * layout, and that subclass's setAdapter puts the adapter on rvNimcontact.
 */
package com.lanberen.nimuilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanberen.nimuilibrary.R;

/**
 * Binding for R.layout.fragment_nimcontact. Variables: adapter.
 */
public abstract class FragmentNimcontactBinding extends ViewDataBinding {
  /**
   * The list view whose adapter follows the bound adapter variable.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvNimcontact;

  /**
   * Written by the subclass's setAdapter before it schedules a rebind, so getAdapter reflects the
   * last call at once.
   */
  @Bindable
  protected androidx.recyclerview.widget.RecyclerView.Adapter mAdapter;

  protected FragmentNimcontactBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rvNimcontact) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvNimcontact = rvNimcontact;
  }

  public abstract void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter adapter);

  @Nullable
  public androidx.recyclerview.widget.RecyclerView.Adapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static FragmentNimcontactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component; attachToRoot controls whether the view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNimcontactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNimcontactBinding>inflateInternal(inflater, R.layout.fragment_nimcontact, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNimcontactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNimcontactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root is neither attached nor given parent layout
    // parameters.
    return ViewDataBinding.<FragmentNimcontactBinding>inflateInternal(inflater, R.layout.fragment_nimcontact, null, false, component);
  }

  public static FragmentNimcontactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNimcontactBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_nimcontact.
    return (FragmentNimcontactBinding)bind(component, view, R.layout.fragment_nimcontact);
  }
}
