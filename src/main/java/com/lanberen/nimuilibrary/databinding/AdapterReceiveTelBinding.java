/*
 * Declares the view fields and variable slots for a received call-request message row, and the
 * static entry points that inflate or bind that layout. The constructor fills the five public
 * final views once, from the views the subclass has mapped. The @Bindable message and handler
 * fields have getters here, while their abstract setters leave change tracking and rebinding to
 * the subclass. The inflate and bind overloads without a component fill in DataBindingUtil's
 * default component and delegate to their matching overloads.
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
 * Binding for R.layout.adapter_receive_tel. Variables: imMessage, eventImpl.
 */
public abstract class AdapterReceiveTelBinding extends ViewDataBinding {
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView ivMsgitemAvatar;

  @NonNull
  public final android.widget.LinearLayout layoutMsgitemTel;

  /**
   * The agree text view, which the subclass wires to the handler's onAgreeClick.
   */
  @NonNull
  public final android.widget.TextView tvMsgitemAgree;

  @NonNull
  public final android.widget.TextView tvMsgitemDate;

  /**
   * The refuse text view, which the subclass wires to the handler's onRefuseClick.
   */
  @NonNull
  public final android.widget.TextView tvMsgitemRefuse;

  /**
   * Written by the subclass setter, which also marks it dirty. A direct write would leave the date
   * text stale until some other rebind.
   */
  @Bindable
  protected com.netease.nimlib.sdk.msg.model.IMMessage mImMessage;

  /**
   * Read only when a tap arrives, so a null value makes taps do nothing.
   */
  @Bindable
  protected com.lanberen.nimlibrary.binding.EventImpl mEventImpl;

  /**
   * _localFieldCount counts the observable fields the binding tracks; the subclass passes 0.
   */
  protected AdapterReceiveTelBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      com.facebook.drawee.view.SimpleDraweeView ivMsgitemAvatar,
      android.widget.LinearLayout layoutMsgitemTel,
      android.widget.TextView tvMsgitemAgree,
      android.widget.TextView tvMsgitemDate,
      android.widget.TextView tvMsgitemRefuse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMsgitemAvatar = ivMsgitemAvatar;
    this.layoutMsgitemTel = layoutMsgitemTel;
    this.tvMsgitemAgree = tvMsgitemAgree;
    this.tvMsgitemDate = tvMsgitemDate;
    this.tvMsgitemRefuse = tvMsgitemRefuse;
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
  public static AdapterReceiveTelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the new view is added to root. When it is false, root only shapes
    // layout params and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterReceiveTelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterReceiveTelBinding>inflateInternal(inflater, R.layout.adapter_receive_tel, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterReceiveTelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterReceiveTelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no parent layout params are applied to the root view.
    return ViewDataBinding.<AdapterReceiveTelBinding>inflateInternal(inflater, R.layout.adapter_receive_tel, null, false, component);
  }

  public static AdapterReceiveTelBinding bind(@NonNull View view) {
    // The view must be the root of adapter_receive_tel for the cast in the overload below to
    // succeed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterReceiveTelBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterReceiveTelBinding)bind(component, view, R.layout.adapter_receive_tel);
  }
}
