/*
 * Declares the typed handle for a contact row: three views exposed as final fields, two bindable
 * variables (NimUserInfo and EventImpl) with getters, and static inflate and bind factories. The
 * setters are abstract, so a subclass must store the value and schedule a rebind. Overloads
 * without a component fall back to DataBindingUtil.getDefaultComponent and then inflate
 * R.layout.adapter_nimcontact through inflateInternal.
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
 * Binding for R.layout.adapter_nimcontact. Variables: nimUserInfo, eventImpl.
 */
public abstract class AdapterNimcontactBinding extends ViewDataBinding {
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView ivContactAvatar;

  @NonNull
  public final android.widget.TextView tvContactName;

  @NonNull
  public final android.widget.TextView tvIndex;

  @Bindable
  protected com.netease.nimlib.sdk.uinfo.model.NimUserInfo mNimUserInfo;

  @Bindable
  protected com.lanberen.nimlibrary.binding.EventImpl mEventImpl;

  protected AdapterNimcontactBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      com.facebook.drawee.view.SimpleDraweeView ivContactAvatar,
      android.widget.TextView tvContactName,
      android.widget.TextView tvIndex) {
    // _localFieldCount is the number of observable fields the subclass watches; the contact
    // subclass passes 0. Views are stored after super so each final field is set exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivContactAvatar = ivContactAvatar;
    this.tvContactName = tvContactName;
    this.tvIndex = tvIndex;
  }

  public abstract void setNimUserInfo(@Nullable com.netease.nimlib.sdk.uinfo.model.NimUserInfo nimUserInfo);

  @Nullable
  public com.netease.nimlib.sdk.uinfo.model.NimUserInfo getNimUserInfo() {
    return mNimUserInfo;
  }

  public abstract void setEventImpl(@Nullable com.lanberen.nimlibrary.binding.EventImpl eventImpl);

  @Nullable
  public com.lanberen.nimlibrary.binding.EventImpl getEventImpl() {
    return mEventImpl;
  }

  @NonNull
  public static AdapterNimcontactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterNimcontactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; the returned binding wraps
    // the layout root in both cases.
    return ViewDataBinding.<AdapterNimcontactBinding>inflateInternal(inflater, R.layout.adapter_nimcontact, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterNimcontactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterNimcontactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given here, so the view is not attached and gets no layout params from a
    // parent.
    return ViewDataBinding.<AdapterNimcontactBinding>inflateInternal(inflater, R.layout.adapter_nimcontact, null, false, component);
  }

  public static AdapterNimcontactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterNimcontactBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an adapter_nimcontact layout for this cast to hold.
    return (AdapterNimcontactBinding)bind(component, view, R.layout.adapter_nimcontact);
  }
}
