/*
 * Declares the binding for the activity_architecture layout with four bindable variables: a token
 * request, an EventImpl handler, a token response and a Demo. The getters read the protected
 * fields directly. The setters are abstract so that the concrete binding can record which variable
 * changed and schedule a rebind. The static inflate and bind methods fill in the default component
 * and cast the ViewDataBinding created for R.layout.activity_architecture to this type.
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
import com.jalrarix.propertyconsultant.bean.AccessTokenRequest;
import com.jalrarix.propertyconsultant.bean.AccessTokenResponse;
import com.jalrarix.propertyconsultant.bean.Demo;
import com.jalrarix.propertyconsultant.impl.EventImpl;

public abstract class ActivityArchitectureBinding extends ViewDataBinding {

  @Bindable
  protected AccessTokenRequest mTokenRequest;
  @Bindable
  protected EventImpl mEventImpl;
  @Bindable
  protected AccessTokenResponse mTokenResponse;
  @Bindable
  protected Demo mDemo;

  protected ActivityArchitectureBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public AccessTokenRequest getTokenRequest() {
    return mTokenRequest;
  }

  public EventImpl getEventImpl() {
    return mEventImpl;
  }

  public AccessTokenResponse getTokenResponse() {
    return mTokenResponse;
  }

  public Demo getDemo() {
    return mDemo;
  }

  /**
   * Null is accepted for every variable; the implementation stores it, marks the variable's dirty
   * bit and requests a rebind.
   */
  public abstract void setTokenRequest(@Nullable AccessTokenRequest tokenRequest);

  public abstract void setEventImpl(@Nullable EventImpl eventImpl);

  public abstract void setTokenResponse(@Nullable AccessTokenResponse tokenResponse);

  public abstract void setDemo(@Nullable Demo demo);

  @NonNull
  public static ActivityArchitectureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityArchitectureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes the binding created for this layout extends this class; a mismatch throws
    // ClassCastException at runtime.
    return (ActivityArchitectureBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_architecture, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityArchitectureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityArchitectureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so layout parameters on the root come from the inflated defaults,
    // not from a container.
    return (ActivityArchitectureBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_architecture, null, false, component);
  }

  public static ActivityArchitectureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityArchitectureBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view without inflating it; the view must be the root of an
    // activity_architecture inflation.
    return (ActivityArchitectureBinding)bind(component, view, R.layout.activity_architecture);
  }
}
