/*
 * Gives typed entry points that inflate the activity_alicertificationresult layout or bind a view
 * already inflated from it, and return a binding that holds no variables and exposes no views.
 * Each overload without a component argument passes DataBindingUtil.getDefaultComponent() to the
 * overload that takes one. Only the component-taking methods call into ViewDataBinding, and their
 * casts rely on that layout resource producing a binding of this type.
 */
package com.jalrarix.propertyconsultant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrarix.propertyconsultant.R;

public abstract class ActivityAlicertificationresultBinding extends ViewDataBinding {

  protected ActivityAlicertificationresultBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller must add the
   * returned root view to the hierarchy itself.
   */
  @NonNull
  public static ActivityAlicertificationresultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAlicertificationresultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityAlicertificationresultBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_alicertificationresult, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAlicertificationresultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAlicertificationresultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so getRoot() has no parent until the caller
    // places it.
    return (ActivityAlicertificationresultBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_alicertificationresult, null, false, component);
  }

  public static ActivityAlicertificationresultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAlicertificationresultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an activity_alicertificationresult inflation; otherwise the
    // cast or the lookup fails.
    return (ActivityAlicertificationresultBinding)bind(component, view, R.layout.activity_alicertificationresult);
  }
}
