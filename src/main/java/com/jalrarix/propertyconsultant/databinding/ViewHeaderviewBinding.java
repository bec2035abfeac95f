/*
 * Declares the typed binding for the view_headerview layout. It exposes a public TextView and a
 * bindable HeaderBean field, and its implementing class renders the bean into that view. The
 * static inflate and bind helpers pass the layout resource to ViewDataBinding, which builds the
 * concrete binding. The overloads without a component use DataBindingUtil's default component.
 * setHeaderBean is abstract so the implementation can raise its own dirty bit and request a
 * rebind.
 */
package com.jalrarix.propertyconsultant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrarix.propertyconsultant.R;
import com.jalrarix.propertyconsultant.bean.HeaderBean;

public abstract class ViewHeaderviewBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvViewHeaderview;

  @Bindable
  protected HeaderBean mHeaderBean;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the header
   * implementation passes 0.
   */
  protected ViewHeaderviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvViewHeaderview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvViewHeaderview = tvViewHeaderview;
  }

  public abstract void setHeaderBean(@Nullable HeaderBean headerBean);

  @Nullable
  public HeaderBean getHeaderBean() {
    return mHeaderBean;
  }

  @NonNull
  public static ViewHeaderviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, so this is the overload to call unless a custom
    // component is needed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHeaderviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.view_headerview and returns its binding; the generic type
    // assumes that layout maps to this class.
    return ViewDataBinding.<ViewHeaderviewBinding>inflateInternal(inflater, R.layout.view_headerview, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHeaderviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHeaderviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag return an unattached view that gets no layout params
    // from a parent.
    return ViewDataBinding.<ViewHeaderviewBinding>inflateInternal(inflater, R.layout.view_headerview, null, false, component);
  }

  public static ViewHeaderviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHeaderviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for a view tree that has already
    // been inflated.
    return (ViewHeaderviewBinding)bind(component, view, R.layout.view_headerview);
  }
}
