/*
 * Abstract typed handle for the house message-item layout. It exposes the tvMsgitemHouse TextView
 * and holds two bindable values, the message and the event handler. The concrete setters store
 * those values; the getters return the last stored value, or null. The static inflate and bind
 * methods pass R.layout.view_msgitem_house, so they return that layout's binding.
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
 * Binding for R.layout.view_msgitem_house. Variables: imMessage, eventImpl.
 */
public abstract class ViewMsgitemHouseBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view mapped by R.id.tv_msgitem_house; callers may
   * fill it themselves.
   */
  @NonNull
  public final android.widget.TextView tvMsgitemHouse;

  @Bindable
  protected com.netease.nimlib.sdk.msg.model.IMMessage mImMessage;

  @Bindable
  protected com.lanberen.nimlibrary.binding.EventImpl mEventImpl;

  /**
   * _localFieldCount counts observable fields tracked by the base; the implementation passes 0.
   */
  protected ViewMsgitemHouseBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      android.widget.TextView tvMsgitemHouse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMsgitemHouse = tvMsgitemHouse;
  }

  /**
   * Abstract so the implementation can record a dirty bit and request a rebind with the store.
   */
  public abstract void setImMessage(@Nullable com.netease.nimlib.sdk.msg.model.IMMessage imMessage);

  @Nullable
  public com.netease.nimlib.sdk.msg.model.IMMessage getImMessage() {
    return mImMessage;
  }

  /**
   * Abstract for the same reason as setImMessage.
   */
  public abstract void setEventImpl(@Nullable com.lanberen.nimlibrary.binding.EventImpl eventImpl);

  @Nullable
  public com.lanberen.nimlibrary.binding.EventImpl getEventImpl() {
    return mEventImpl;
  }

  @NonNull
  public static ViewMsgitemHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root and attachToRoot follow LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMsgitemHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the house layout and returns its binding, typed by the type
    // argument.
    return ViewDataBinding.<ViewMsgitemHouseBinding>inflateInternal(inflater, R.layout.view_msgitem_house, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMsgitemHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMsgitemHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller places the view.
    return ViewDataBinding.<ViewMsgitemHouseBinding>inflateInternal(inflater, R.layout.view_msgitem_house, null, false, component);
  }

  public static ViewMsgitemHouseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMsgitemHouseBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding of an already inflated view by the house layout id.
    return (ViewMsgitemHouseBinding)bind(component, view, R.layout.view_msgitem_house);
  }
}
