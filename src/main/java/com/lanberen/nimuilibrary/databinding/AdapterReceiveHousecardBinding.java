/*
 * Provides a typed handle for a received house-card message row. It exposes the avatar, the house
 * image, the card layout and the date, price and title views as final fields, and holds a bindable
 * IMMessage and EventImpl. It also offers static inflate and bind factories for
 * R.layout.adapter_receive_housecard. The setters are abstract and left to a subclass, which must
 * store the value and schedule a rebind. The getters return the last stored value, or null.
 * Factories without a component use DataBindingUtil.getDefaultComponent.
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
 * Binding for R.layout.adapter_receive_housecard. Variables: imMessage, eventImpl.
 */
public abstract class AdapterReceiveHousecardBinding extends ViewDataBinding {
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView ivMsgitemAvatar;

  /**
   * ivMsgitemHouse is a SimpleDraweeView, like the avatar, so it can load an image from a URI
   * string through setImageURI.
   */
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView ivMsgitemHouse;

  @NonNull
  public final android.widget.LinearLayout layoutMsgitemHousecard;

  @NonNull
  public final android.widget.TextView tvMsgitemDate;

  @NonNull
  public final android.widget.TextView tvMsgitemHousePrice;

  @NonNull
  public final android.widget.TextView tvMsgitemHouseTitle;

  @Bindable
  protected com.netease.nimlib.sdk.msg.model.IMMessage mImMessage;

  @Bindable
  protected com.lanberen.nimlibrary.binding.EventImpl mEventImpl;

  protected AdapterReceiveHousecardBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      com.facebook.drawee.view.SimpleDraweeView ivMsgitemAvatar,
      com.facebook.drawee.view.SimpleDraweeView ivMsgitemHouse,
      android.widget.LinearLayout layoutMsgitemHousecard,
      android.widget.TextView tvMsgitemDate,
      android.widget.TextView tvMsgitemHousePrice,
      android.widget.TextView tvMsgitemHouseTitle) {
    // _localFieldCount is the number of observable fields the subclass tracks. The views are
    // stored after super so each final field is set exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMsgitemAvatar = ivMsgitemAvatar;
    this.ivMsgitemHouse = ivMsgitemHouse;
    this.layoutMsgitemHousecard = layoutMsgitemHousecard;
    this.tvMsgitemDate = tvMsgitemDate;
    this.tvMsgitemHousePrice = tvMsgitemHousePrice;
    this.tvMsgitemHouseTitle = tvMsgitemHouseTitle;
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
  public static AdapterReceiveHousecardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterReceiveHousecardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the row to root; when it is false, a non-null root only supplies
    // layout params.
    return ViewDataBinding.<AdapterReceiveHousecardBinding>inflateInternal(inflater, R.layout.adapter_receive_housecard, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterReceiveHousecardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterReceiveHousecardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the row is built without layout params from a
    // parent.
    return ViewDataBinding.<AdapterReceiveHousecardBinding>inflateInternal(inflater, R.layout.adapter_receive_housecard, null, false, component);
  }

  public static AdapterReceiveHousecardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterReceiveHousecardBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an adapter_receive_housecard layout for this cast to hold.
    return (AdapterReceiveHousecardBinding)bind(component, view, R.layout.adapter_receive_housecard);
  }
}
