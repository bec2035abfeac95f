/*
 * Gives typed access to the project-detail layout and its single data variable, response, a
 * ProjectDetailResponse. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_projectdetail, and the short overloads only add DataBindingUtil's default
 * component. bind instead wraps a view that was already inflated from that layout. getResponse
 * only returns mResponse, while setResponse is abstract, so what a set stores and refreshes is
 * decided by the implementing subclass.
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
 * Binding for R.layout.activity_projectdetail. Variables: response.
 */
public abstract class ActivityProjectdetailBinding extends ViewDataBinding {
  @Bindable
  protected com.jalrarix.propertyconsultant.bean.ProjectDetailResponse mResponse;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its tracking of the layout's
   * observed fields by it.
   */
  protected ActivityProjectdetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setResponse(@Nullable com.jalrarix.propertyconsultant.bean.ProjectDetailResponse response);

  @Nullable
  public com.jalrarix.propertyconsultant.bean.ProjectDetailResponse getResponse() {
    return mResponse;
  }

  @NonNull
  public static ActivityProjectdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProjectdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the caller adds the view
    // itself; with true, the inflated view is added to root.
    return ViewDataBinding.<ActivityProjectdetailBinding>inflateInternal(inflater, R.layout.activity_projectdetail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProjectdetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProjectdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout params from a container, so whoever places it
    // must supply them.
    return ViewDataBinding.<ActivityProjectdetailBinding>inflateInternal(inflater, R.layout.activity_projectdetail, null, false, component);
  }

  public static ActivityProjectdetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProjectdetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells data binding which binding to build for view, so view should come from
    // activity_projectdetail for this cast to hold.
    return (ActivityProjectdetailBinding)bind(component, view, R.layout.activity_projectdetail);
  }
}
