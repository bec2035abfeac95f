/*
 * Declares the received-appraisal row's binding surface: four views, the IMMessage and EventImpl
 * variables, and static helpers that inflate R.layout.adapter_receive_sendappraise or attach to an
 * existing view of it. Setting either variable is left abstract for a subclass, and reading
 * returns the protected field. Overloads without a component argument forward to the deprecated
 * ones using DataBindingUtil.getDefaultComponent().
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
 * Binding for R.layout.adapter_receive_sendappraise. Variables: imMessage, eventImpl.
 */
public abstract class AdapterReceiveSendappraiseBinding extends ViewDataBinding {
  /**
   * Views are final and set once in the constructor, so callers can hold them for the binding's
   * lifetime.
   */
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView ivMsgitemAvatar;

  @NonNull
  public final android.widget.LinearLayout layoutMsgitemSendappraise;

  @NonNull
  public final android.widget.TextView tvMsgitemAppraise;

  @NonNull
  public final android.widget.TextView tvMsgitemDate;

  @Bindable
  protected com.netease.nimlib.sdk.msg.model.IMMessage mImMessage;

  @Bindable
  protected com.lanberen.nimlibrary.binding.EventImpl mEventImpl;

  /**
   * Views must be passed in this order: avatar, layout, appraisal text, date; the int is the
   * number of observable fields.
   */
  protected AdapterReceiveSendappraiseBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      com.facebook.drawee.view.SimpleDraweeView ivMsgitemAvatar,
      android.widget.LinearLayout layoutMsgitemSendappraise,
      android.widget.TextView tvMsgitemAppraise,
      android.widget.TextView tvMsgitemDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMsgitemAvatar = ivMsgitemAvatar;
    this.layoutMsgitemSendappraise = layoutMsgitemSendappraise;
    this.tvMsgitemAppraise = tvMsgitemAppraise;
    this.tvMsgitemDate = tvMsgitemDate;
  }

  public abstract void setImMessage(@Nullable com.netease.nimlib.sdk.msg.model.IMMessage imMessage);

  @Nullable
  public com.netease.nimlib.sdk.msg.model.IMMessage getImMessage() {
    return mImMessage;
  }

  /**
   * Abstract so the subclass ties storing the handler to its own dirty bit and rebind.
   */
  public abstract void setEventImpl(@Nullable com.lanberen.nimlibrary.binding.EventImpl eventImpl);

  @Nullable
  public com.lanberen.nimlibrary.binding.EventImpl getEventImpl() {
    return mEventImpl;
  }

  @NonNull
  public static AdapterReceiveSendappraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Short form that adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterReceiveSendappraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns the binding as this type.
    return ViewDataBinding.<AdapterReceiveSendappraiseBinding>inflateInternal(inflater, R.layout.adapter_receive_sendappraise, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterReceiveSendappraiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterReceiveSendappraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment: the caller places the returned root view itself.
    return ViewDataBinding.<AdapterReceiveSendappraiseBinding>inflateInternal(inflater, R.layout.adapter_receive_sendappraise, null, false, component);
  }

  public static AdapterReceiveSendappraiseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterReceiveSendappraiseBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding for a view already inflated from this layout.
    return (AdapterReceiveSendappraiseBinding)bind(component, view, R.layout.adapter_receive_sendappraise);
  }
}
