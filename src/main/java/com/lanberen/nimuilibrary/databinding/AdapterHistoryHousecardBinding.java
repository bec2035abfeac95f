/*
 * Gives typed access to the adapter_history_housecard row: a house image, the card container,
 * date, price, title and name text views, plus the bindable IMMessage and EventImpl. The subclass
 * implements the setters, which store a value and schedule a rebind, and the getters here only
 * return the stored fields. The static inflate and bind methods all resolve the layout through
 * ViewDataBinding, using either the default component or one the caller passes. Callers fill the
 * image, title and price views themselves, since the subclass binds only the name, the date and
 * the card's taps.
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
 * Binding for R.layout.adapter_history_housecard. Variables: imMessage, eventImpl.
 */
public abstract class AdapterHistoryHousecardBinding extends ViewDataBinding {
  /**
   * House picture view; the subclass finds it by id but never sets it, so the caller must load the
   * image.
   */
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView ivMsgitemHouse;

  /**
   * Card container; the subclass attaches both the click and the long-click listener to it.
   */
  @NonNull
  public final android.widget.LinearLayout layoutMsgitemHousecard;

  @NonNull
  public final android.widget.TextView tvMsgitemDate;

  /**
   * Price and title views are found by id only; the caller fills their text.
   */
  @NonNull
  public final android.widget.TextView tvMsgitemHousePrice;

  @NonNull
  public final android.widget.TextView tvMsgitemHouseTitle;

  @NonNull
  public final android.widget.TextView tvMsgitemName;

  /**
   * Supplies the sender account and time shown in the row; it stays null until setImMessage is
   * called.
   */
  @Bindable
  protected com.netease.nimlib.sdk.msg.model.IMMessage mImMessage;

  /**
   * Receives card taps; while it is null the subclass ignores clicks and reports long clicks as
   * not handled.
   */
  @Bindable
  protected com.lanberen.nimlibrary.binding.EventImpl mEventImpl;

  protected AdapterHistoryHousecardBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      com.facebook.drawee.view.SimpleDraweeView ivMsgitemHouse,
      android.widget.LinearLayout layoutMsgitemHousecard,
      android.widget.TextView tvMsgitemDate,
      android.widget.TextView tvMsgitemHousePrice,
      android.widget.TextView tvMsgitemHouseTitle,
      android.widget.TextView tvMsgitemName) {
    // The local field count goes straight to the base class; the subclass passes 0 because it
    // observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMsgitemHouse = ivMsgitemHouse;
    this.layoutMsgitemHousecard = layoutMsgitemHousecard;
    this.tvMsgitemDate = tvMsgitemDate;
    this.tvMsgitemHousePrice = tvMsgitemHousePrice;
    this.tvMsgitemHouseTitle = tvMsgitemHouseTitle;
    this.tvMsgitemName = tvMsgitemName;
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
  public static AdapterHistoryHousecardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so any binding adapters registered there are
    // used for this row.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterHistoryHousecardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterHistoryHousecardBinding>inflateInternal(inflater, R.layout.adapter_history_housecard, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterHistoryHousecardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterHistoryHousecardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root's layout parameters are not applied until
    // the caller adds the view to a parent.
    return ViewDataBinding.<AdapterHistoryHousecardBinding>inflateInternal(inflater, R.layout.adapter_history_housecard, null, false, component);
  }

  public static AdapterHistoryHousecardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterHistoryHousecardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for view belongs to adapter_history_housecard, so view
    // must have been inflated from that layout.
    return (AdapterHistoryHousecardBinding)bind(component, view, R.layout.adapter_history_housecard);
  }
}
