/*
 * Provides a typed handle for R.layout.adapter_nothing, a layout with no variables and no exposed
 * views. It offers only a constructor and static inflate and bind factories. Overloads without a
 * component use DataBindingUtil.getDefaultComponent, and the two-argument inflate passes no parent
 * and does not attach.
 */
package com.lanberen.nimuilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanberen.nimuilibrary.R;

/**
 * Binding for R.layout.adapter_nothing. It has no variables.
 */
public abstract class AdapterNothingBinding extends ViewDataBinding {
  protected AdapterNothingBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // The subclass passes 0 for _localFieldCount because nothing is observed.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AdapterNothingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterNothingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; the returned binding wraps the layout root
    // in both cases.
    return ViewDataBinding.<AdapterNothingBinding>inflateInternal(inflater, R.layout.adapter_nothing, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterNothingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterNothingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterNothingBinding>inflateInternal(inflater, R.layout.adapter_nothing, null, false, component);
  }

  public static AdapterNothingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterNothingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an adapter_nothing layout for this cast to hold.
    return (AdapterNothingBinding)bind(component, view, R.layout.adapter_nothing);
  }
}
