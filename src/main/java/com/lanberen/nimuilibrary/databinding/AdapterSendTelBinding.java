/*
 * Holds typed references to the views of the adapter_send_tel layout, among them the phone number
 * label, and to two bound variables: a chat message and an event handler. Static factories inflate
 * that layout or attach to an existing view and return this abstract type. How the views respond
 * to the variables is left to the concrete subclass through the abstract setters.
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
 * Binding for R.layout.adapter_send_tel. Variables: imMessage, eventImpl.
 */
public abstract class AdapterSendTelBinding extends ViewDataBinding {
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView ivMsgitemAvatar;

  @NonNull
  public final android.widget.ImageView ivMsgitemResend;

  @NonNull
  public final android.widget.TextView tvMsgitemDate;

  /**
   * Final and non-null after construction, like the other view fields.
   */
  @NonNull
  public final android.widget.TextView tvMsgitemTel;

  /**
   * Protected for the subclass setter; null until a message is stored, and the getter returns that
   * value.
   */
  @Bindable
  protected com.netease.nimlib.sdk.msg.model.IMMessage mImMessage;

  @Bindable
  protected com.lanberen.nimlibrary.binding.EventImpl mEventImpl;

  /**
   * Views are passed in the order the subclass pulls them from its views array; _localFieldCount
   * is forwarded to ViewDataBinding.
   */
  protected AdapterSendTelBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      com.facebook.drawee.view.SimpleDraweeView ivMsgitemAvatar,
      android.widget.ImageView ivMsgitemResend,
      android.widget.TextView tvMsgitemDate,
      android.widget.TextView tvMsgitemTel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMsgitemAvatar = ivMsgitemAvatar;
    this.ivMsgitemResend = ivMsgitemResend;
    this.tvMsgitemDate = tvMsgitemDate;
    this.tvMsgitemTel = tvMsgitemTel;
  }

  public abstract void setImMessage(@Nullable com.netease.nimlib.sdk.msg.model.IMMessage imMessage);

  @Nullable
  public com.netease.nimlib.sdk.msg.model.IMMessage getImMessage() {
    return mImMessage;
  }

  public abstract void setEventImpl(@Nullable com.lanberen.nimlibrary.binding.EventImpl eventImpl);

  @Nullable
  public com.lanberen.nimlibrary.binding.EventImpl getEventImpl() {
    return mEventImpl;
  }

  @NonNull
  public static AdapterSendTelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is fetched at call time and may be null, which inflateInternal
    // accepts.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterSendTelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<AdapterSendTelBinding>inflateInternal(inflater, R.layout.adapter_send_tel, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterSendTelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterSendTelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root view.
    return ViewDataBinding.<AdapterSendTelBinding>inflateInternal(inflater, R.layout.adapter_send_tel, null, false, component);
  }

  public static AdapterSendTelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterSendTelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from adapter_send_tel.
    return (AdapterSendTelBinding)bind(component, view, R.layout.adapter_send_tel);
  }
}
