/*
 * Declares the view fields and variable slots for a received sticker message row, and the static
 * entry points that inflate or bind that layout. The constructor sets the public final view fields
 * once, from the views the subclass has mapped. The two @Bindable fields hold the message and the
 * handler. Getters live here, while setters stay abstract so the subclass can flag each change and
 * request a rebind. Each inflate or bind overload without a component passes DataBindingUtil's
 * default component to its matching overload.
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
 * Binding for R.layout.adapter_receive_sticker. Variables: imMessage, eventImpl.
 */
public abstract class AdapterReceiveStickerBinding extends ViewDataBinding {
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView ivMsgitemAvatar;

  @NonNull
  public final android.widget.ImageView ivMsgitemSticker;

  @NonNull
  public final android.widget.TextView tvMsgitemDate;

  /**
   * The subclass setter writes this and flags the change. Assigning it any other way would not
   * trigger a rebind, so the date would keep its old text.
   */
  @Bindable
  protected com.netease.nimlib.sdk.msg.model.IMMessage mImMessage;

  /**
   * Click handlers read this at tap time, so it may be null until the setter runs, and taps then
   * do nothing.
   */
  @Bindable
  protected com.lanberen.nimlibrary.binding.EventImpl mEventImpl;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the subclass passes 0.
   */
  protected AdapterReceiveStickerBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      com.facebook.drawee.view.SimpleDraweeView ivMsgitemAvatar,
      android.widget.ImageView ivMsgitemSticker,
      android.widget.TextView tvMsgitemDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMsgitemAvatar = ivMsgitemAvatar;
    this.ivMsgitemSticker = ivMsgitemSticker;
    this.tvMsgitemDate = tvMsgitemDate;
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
  public static AdapterReceiveStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root. When it is false, root only
    // supplies layout params and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterReceiveStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterReceiveStickerBinding>inflateInternal(inflater, R.layout.adapter_receive_sticker, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterReceiveStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterReceiveStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view gets no layout params from a
    // parent.
    return ViewDataBinding.<AdapterReceiveStickerBinding>inflateInternal(inflater, R.layout.adapter_receive_sticker, null, false, component);
  }

  public static AdapterReceiveStickerBinding bind(@NonNull View view) {
    // The view must be the root of the adapter_receive_sticker layout for the cast in the overload
    // below to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterReceiveStickerBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterReceiveStickerBinding)bind(component, view, R.layout.adapter_receive_sticker);
  }
}
