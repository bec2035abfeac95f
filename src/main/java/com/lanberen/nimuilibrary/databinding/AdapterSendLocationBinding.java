/*
 * Holds typed references to the views of the adapter_send_location layout and to two bound
 * variables: a chat message and a click handler. It also offers static factories that inflate that
 * layout or attach to a view already inflated from it. The setters are abstract, so the concrete
 * subclass decides which views refresh when a variable changes; the getters return whatever value
 * was last stored. The overloads without a component pass the default data binding component and
 * delegate to the deprecated overloads.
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
 * Binding for R.layout.adapter_send_location. Variables: imMessage, eventImpl.
 */
public abstract class AdapterSendLocationBinding extends ViewDataBinding {
  /**
   * Final and non-null once constructed; the subclass attaches its avatar click listener to this
   * view.
   */
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView ivMsgitemAvatar;

  @NonNull
  public final android.widget.ImageView ivMsgitemResend;

  @NonNull
  public final android.widget.LinearLayout layoutMsgitemLocation;

  @NonNull
  public final android.widget.TextView tvMsgitemDate;

  @NonNull
  public final android.widget.TextView tvMsgitemLocation;

  /**
   * Protected so the subclass setter can write it; it stays null until a message is set, and the
   * getter then returns null.
   */
  @Bindable
  protected com.netease.nimlib.sdk.msg.model.IMMessage mImMessage;

  @Bindable
  protected com.lanberen.nimlibrary.binding.EventImpl mEventImpl;

  /**
   * The view arguments arrive in the order the subclass reads them from its mapped views array;
   * _localFieldCount is the number of observed fields handed to ViewDataBinding.
   */
  protected AdapterSendLocationBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      com.facebook.drawee.view.SimpleDraweeView ivMsgitemAvatar,
      android.widget.ImageView ivMsgitemResend,
      android.widget.LinearLayout layoutMsgitemLocation,
      android.widget.TextView tvMsgitemDate,
      android.widget.TextView tvMsgitemLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMsgitemAvatar = ivMsgitemAvatar;
    this.ivMsgitemResend = ivMsgitemResend;
    this.layoutMsgitemLocation = layoutMsgitemLocation;
    this.tvMsgitemDate = tvMsgitemDate;
    this.tvMsgitemLocation = tvMsgitemLocation;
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
  public static AdapterSendLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterSendLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through the given component and casts the binding it
    // creates to this type; with attachToRoot false, root only supplies layout params.
    return ViewDataBinding.<AdapterSendLocationBinding>inflateInternal(inflater, R.layout.adapter_send_location, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterSendLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterSendLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the caller must add the returned root view
    // to a parent itself.
    return ViewDataBinding.<AdapterSendLocationBinding>inflateInternal(inflater, R.layout.adapter_send_location, null, false, component);
  }

  public static AdapterSendLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterSendLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from adapter_send_location; this overload reuses or
    // creates the binding for that view.
    return (AdapterSendLocationBinding)bind(component, view, R.layout.adapter_send_location);
  }
}
