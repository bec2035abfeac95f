/*
 * Abstract binding for a received audio/video-call row. It keeps the avatar, call container, date
 * and call-text views as final fields and stores three variables: imMessage, eventImpl and
 * aVChatTypeEnum. Each no-component inflate or bind overload adds DataBindingUtil's default
 * component and delegates to a deprecated twin, which hands R.layout.adapter_receive_vr to
 * ViewDataBinding. The abstract setters let the concrete subclass mark its dirty bits and schedule
 * rebinding, while the getters return the stored fields directly.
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
 * Binding for R.layout.adapter_receive_vr. Variables: imMessage, eventImpl, aVChatTypeEnum.
 */
public abstract class AdapterReceiveVrBinding extends ViewDataBinding {
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView ivMsgitemAvatar;

  /**
   * Container that the concrete binding wires for both click and long click, so it must stay
   * clickable.
   */
  @NonNull
  public final android.widget.LinearLayout layoutMsgitemVr;

  @NonNull
  public final android.widget.TextView tvMsgitemDate;

  /**
   * Receives the message content during binding, so its text changes whenever imMessage is
   * replaced.
   */
  @NonNull
  public final android.widget.TextView tvMsgitemVr;

  @Bindable
  protected com.netease.nimlib.sdk.msg.model.IMMessage mImMessage;

  @Bindable
  protected com.lanberen.nimlibrary.binding.EventImpl mEventImpl;

  /**
   * No view displays this value; it is only read when the call container is clicked and passed to
   * onAVChatClick.
   */
  @Bindable
  protected com.lanberen.nimlibrary.params.AVChatTypeEnum mAVChatTypeEnum;

  /**
   * Argument order follows the alphabetical field order, not the order of the views in the layout.
   */
  protected AdapterReceiveVrBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      com.facebook.drawee.view.SimpleDraweeView ivMsgitemAvatar,
      android.widget.LinearLayout layoutMsgitemVr,
      android.widget.TextView tvMsgitemDate,
      android.widget.TextView tvMsgitemVr) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMsgitemAvatar = ivMsgitemAvatar;
    this.layoutMsgitemVr = layoutMsgitemVr;
    this.tvMsgitemDate = tvMsgitemDate;
    this.tvMsgitemVr = tvMsgitemVr;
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

  /**
   * The implementation's dirty bit for this variable leads to no view update; only a later click
   * sees the new value.
   */
  public abstract void setAVChatTypeEnum(@Nullable com.lanberen.nimlibrary.params.AVChatTypeEnum aVChatTypeEnum);

  @Nullable
  public com.lanberen.nimlibrary.params.AVChatTypeEnum getAVChatTypeEnum() {
    return mAVChatTypeEnum;
  }

  @NonNull
  public static AdapterReceiveVrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterReceiveVrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterReceiveVrBinding>inflateInternal(inflater, R.layout.adapter_receive_vr, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterReceiveVrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterReceiveVrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root has no layout parameters until the caller adds it somewhere.
    return ViewDataBinding.<AdapterReceiveVrBinding>inflateInternal(inflater, R.layout.adapter_receive_vr, null, false, component);
  }

  public static AdapterReceiveVrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterReceiveVrBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated adapter_receive_vr layout for this cast to hold.
    return (AdapterReceiveVrBinding)bind(component, view, R.layout.adapter_receive_vr);
  }
}
