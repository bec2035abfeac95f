/*
 * Abstract typed handle for the message-date layout. It exposes no view fields because the root
 * TextView is the only bound view, and it holds a single bindable value, the message. The concrete
 * setter stores the message and schedules the text update; the getter returns the last stored
 * value, or null. The static inflate and bind methods pass R.layout.view_msgitem_date, so they
 * return this layout's binding.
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
 * Binding for R.layout.view_msgitem_date. Variables: imMessage.
 */
public abstract class ViewMsgitemDateBinding extends ViewDataBinding {
  @Bindable
  protected com.netease.nimlib.sdk.msg.model.IMMessage mImMessage;

  /**
   * Only the base arguments are taken, since no id'd child view is mapped for this layout.
   */
  protected ViewMsgitemDateBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract so the implementation can set its dirty bit and request a rebind along with storing
   * the value.
   */
  public abstract void setImMessage(@Nullable com.netease.nimlib.sdk.msg.model.IMMessage imMessage);

  @Nullable
  public com.netease.nimlib.sdk.msg.model.IMMessage getImMessage() {
    return mImMessage;
  }

  @NonNull
  public static ViewMsgitemDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root and attachToRoot follow LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMsgitemDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the date layout and returns its binding, typed by the type
    // argument.
    return ViewDataBinding.<ViewMsgitemDateBinding>inflateInternal(inflater, R.layout.view_msgitem_date, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMsgitemDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMsgitemDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller adds the view to a hierarchy itself.
    return ViewDataBinding.<ViewMsgitemDateBinding>inflateInternal(inflater, R.layout.view_msgitem_date, null, false, component);
  }

  public static ViewMsgitemDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMsgitemDateBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from the date layout by looking up its binding by layout id.
    return (ViewMsgitemDateBinding)bind(component, view, R.layout.view_msgitem_date);
  }
}
