/*
 * Abstract typed handle for the message-item display-name layout. It holds one bindable value, the
 * user info, and the root TextView is its only bound view, so it has no view fields. The concrete
 * setter stores the user info and schedules the name update; the getter returns the last stored
 * value, or null. The static inflate and bind methods pass R.layout.view_msgitem_display_name, so
 * the result is that layout's binding.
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
 * Binding for R.layout.view_msgitem_display_name. Variables: nimUserInfo.
 */
public abstract class ViewMsgitemDisplayNameBinding extends ViewDataBinding {
  @Bindable
  protected com.netease.nimlib.sdk.uinfo.model.NimUserInfo mNimUserInfo;

  /**
   * No view parameters, because no id'd child view is mapped for this layout.
   */
  protected ViewMsgitemDisplayNameBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract so the implementation can set its dirty bit and request a rebind with the store.
   */
  public abstract void setNimUserInfo(@Nullable com.netease.nimlib.sdk.uinfo.model.NimUserInfo nimUserInfo);

  @Nullable
  public com.netease.nimlib.sdk.uinfo.model.NimUserInfo getNimUserInfo() {
    return mNimUserInfo;
  }

  @NonNull
  public static ViewMsgitemDisplayNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root and attachToRoot follow LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMsgitemDisplayNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the display-name layout and returns its binding, typed by the type
    // argument.
    return ViewDataBinding.<ViewMsgitemDisplayNameBinding>inflateInternal(inflater, R.layout.view_msgitem_display_name, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMsgitemDisplayNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMsgitemDisplayNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent or attach, so the caller places the view.
    return ViewDataBinding.<ViewMsgitemDisplayNameBinding>inflateInternal(inflater, R.layout.view_msgitem_display_name, null, false, component);
  }

  public static ViewMsgitemDisplayNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMsgitemDisplayNameBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding of an already inflated view by the display-name layout id.
    return (ViewMsgitemDisplayNameBinding)bind(component, view, R.layout.view_msgitem_display_name);
  }
}
