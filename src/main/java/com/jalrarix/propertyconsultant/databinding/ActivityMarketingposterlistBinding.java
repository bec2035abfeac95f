/*
 * Defines the binding for the marketing poster list layout. It holds the two RecyclerViews as
 * final fields, keeps two bindable adapter variables, and offers static inflate and bind
 * factories. The setters are abstract, so ActivityMarketingposterlistBindingImpl decides how a new
 * adapter reaches its view; the getters only return the stored field. Inflating goes through
 * ViewDataBinding.inflateInternal with the layout id, and binding an existing view goes through
 * ViewDataBinding.bind.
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

/**
 * Binding for R.layout.activity_marketingposterlist. Variables: adapter1, adapter2.
 */
public abstract class ActivityMarketingposterlistBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvMarketingposterlistLeft;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvMarketingposterlistRight;

  /**
   * mAdapter1 and mAdapter2 are written by the subclass setters. The getters return whatever was
   * set last, including null.
   */
  @Bindable
  protected androidx.recyclerview.widget.RecyclerView.Adapter mAdapter1;

  @Bindable
  protected androidx.recyclerview.widget.RecyclerView.Adapter mAdapter2;

  /**
   * The views arrive from the subclass constructor already looked up, so this constructor only
   * stores them.
   */
  protected ActivityMarketingposterlistBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rvMarketingposterlistLeft,
      androidx.recyclerview.widget.RecyclerView rvMarketingposterlistRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvMarketingposterlistLeft = rvMarketingposterlistLeft;
    this.rvMarketingposterlistRight = rvMarketingposterlistRight;
  }

  public abstract void setAdapter1(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter adapter1);

  @Nullable
  public androidx.recyclerview.widget.RecyclerView.Adapter getAdapter1() {
    return mAdapter1;
  }

  public abstract void setAdapter2(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter adapter2);

  @Nullable
  public androidx.recyclerview.widget.RecyclerView.Adapter getAdapter2() {
    return mAdapter2;
  }

  /**
   * The overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
   * overloads that take one explicitly.
   */
  @NonNull
  public static ActivityMarketingposterlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMarketingposterlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMarketingposterlistBinding>inflateInternal(inflater, R.layout.activity_marketingposterlist, root, attachToRoot, component);
  }

  /**
   * With no parent, inflateInternal gets a null root and attachToRoot false. The caller must then
   * place getRoot() in a view tree itself, for example through setContentView.
   */
  @NonNull
  public static ActivityMarketingposterlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMarketingposterlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMarketingposterlistBinding>inflateInternal(inflater, R.layout.activity_marketingposterlist, null, false, component);
  }

  /**
   * view should be the root of an activity_marketingposterlist layout; the result of
   * ViewDataBinding.bind is cast to this type.
   */
  public static ActivityMarketingposterlistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMarketingposterlistBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMarketingposterlistBinding)bind(component, view, R.layout.activity_marketingposterlist);
  }
}
