/*
 * Holds the views of a sent house card message row and its two variables, an IMMessage and an
 * EventImpl, while the concrete subclass implements the setters and all view updates. Besides the
 * avatar, date and resend icon, it exposes the card container plus the house image, title and
 * price views so other code can fill them. Callers get an instance from inflate, which inflates
 * R.layout.adapter_send_housecard, or from bind on a view already inflated from that layout, and
 * then set both variables.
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
 * Binding for R.layout.adapter_send_housecard. Variables: imMessage, eventImpl.
 */
public abstract class AdapterSendHousecardBinding extends ViewDataBinding {
  /**
   * Every view field is final and filled once by the constructor from the subclass's lookup.
   */
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView ivMsgitemAvatar;

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView ivMsgitemHouse;

  @NonNull
  public final android.widget.ImageView ivMsgitemResend;

  @NonNull
  public final android.widget.LinearLayout layoutMsgitemHousecard;

  @NonNull
  public final android.widget.TextView tvMsgitemDate;

  @NonNull
  public final android.widget.TextView tvMsgitemHousePrice;

  @NonNull
  public final android.widget.TextView tvMsgitemHouseTitle;

  /**
   * Last message passed to setImMessage; the subclass reads it during rebinding and again on each
   * click.
   */
  @Bindable
  protected com.netease.nimlib.sdk.msg.model.IMMessage mImMessage;

  @Bindable
  protected com.lanberen.nimlibrary.binding.EventImpl mEventImpl;

  /**
   * Views arrive in alphabetical order of field name rather than layout order, so a subclass must
   * pass them in exactly this sequence; _localFieldCount is the number of observable fields
   * tracked, and the subclass passes 0.
   */
  protected AdapterSendHousecardBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      com.facebook.drawee.view.SimpleDraweeView ivMsgitemAvatar,
      com.facebook.drawee.view.SimpleDraweeView ivMsgitemHouse,
      android.widget.ImageView ivMsgitemResend,
      android.widget.LinearLayout layoutMsgitemHousecard,
      android.widget.TextView tvMsgitemDate,
      android.widget.TextView tvMsgitemHousePrice,
      android.widget.TextView tvMsgitemHouseTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMsgitemAvatar = ivMsgitemAvatar;
    this.ivMsgitemHouse = ivMsgitemHouse;
    this.ivMsgitemResend = ivMsgitemResend;
    this.layoutMsgitemHousecard = layoutMsgitemHousecard;
    this.tvMsgitemDate = tvMsgitemDate;
    this.tvMsgitemHousePrice = tvMsgitemHousePrice;
    this.tvMsgitemHouseTitle = tvMsgitemHouseTitle;
  }

  /**
   * The subclass stores the message and schedules a rebind, so the date and resend views change on
   * the next binding pass, not during this call.
   */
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
   * With attachToRoot false, root is used only to resolve the layout root's layout parameters, and
   * the caller must add the returned view to a parent itself.
   */
  @NonNull
  public static AdapterSendHousecardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterSendHousecardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterSendHousecardBinding>inflateInternal(inflater, R.layout.adapter_send_housecard, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout root's layout_ attributes are not resolved and the view
   * stays unattached.
   */
  @NonNull
  public static AdapterSendHousecardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterSendHousecardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterSendHousecardBinding>inflateInternal(inflater, R.layout.adapter_send_housecard, null, false, component);
  }

  /**
   * The view must be the root of a hierarchy inflated from R.layout.adapter_send_housecard, or the
   * cast to this type fails.
   */
  public static AdapterSendHousecardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterSendHousecardBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterSendHousecardBinding)bind(component, view, R.layout.adapter_send_housecard);
  }
}
