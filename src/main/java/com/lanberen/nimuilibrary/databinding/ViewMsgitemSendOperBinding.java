/*
 * Abstract typed handle for the message-item send-operation layout. It exposes a resend ImageView
 * and a sending ProgressBar and holds two bindable values, the message and the event handler.
 * Subclass setters store these values, and the getters return the last stored value, or null. The
 * static inflate and bind methods pass R.layout.view_msgitem_send_oper, so they return this
 * layout's binding.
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
 * Binding for R.layout.view_msgitem_send_oper. Variables: imMessage, eventImpl.
 */
public abstract class ViewMsgitemSendOperBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor; public so callers can change it directly, for example its
   * visibility.
   */
  @NonNull
  public final android.widget.ImageView ivMsgitemResend;

  /**
   * Assigned once in the constructor alongside the resend view and exposed the same way.
   */
  @NonNull
  public final android.widget.ProgressBar pbMsgitemSending;

  @Bindable
  protected com.netease.nimlib.sdk.msg.model.IMMessage mImMessage;

  @Bindable
  protected com.lanberen.nimlibrary.binding.EventImpl mEventImpl;

  /**
   * The view arguments come in the order resend view, then progress bar, and are stored in that
   * order; _localFieldCount is the number of observable fields the base tracks.
   */
  protected ViewMsgitemSendOperBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      android.widget.ImageView ivMsgitemResend,
      android.widget.ProgressBar pbMsgitemSending) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMsgitemResend = ivMsgitemResend;
    this.pbMsgitemSending = pbMsgitemSending;
  }

  /**
   * Abstract so a subclass decides how storing the message affects binding state.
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
  public static ViewMsgitemSendOperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root and attachToRoot follow LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMsgitemSendOperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the send-operation layout and returns its binding, typed by the
    // type argument.
    return ViewDataBinding.<ViewMsgitemSendOperBinding>inflateInternal(inflater, R.layout.view_msgitem_send_oper, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMsgitemSendOperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMsgitemSendOperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller adds the view to a hierarchy.
    return ViewDataBinding.<ViewMsgitemSendOperBinding>inflateInternal(inflater, R.layout.view_msgitem_send_oper, null, false, component);
  }

  public static ViewMsgitemSendOperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMsgitemSendOperBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding of an already inflated view by the send-operation layout id and casts
    // it to this type.
    return (ViewMsgitemSendOperBinding)bind(component, view, R.layout.view_msgitem_send_oper);
  }
}
