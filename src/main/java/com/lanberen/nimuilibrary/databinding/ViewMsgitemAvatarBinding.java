/*
 * Abstract typed handle for the message-item avatar layout. It exposes the avatar SimpleDraweeView
 * and holds three bindable values: user info, message and event handler. The concrete setters
 * store these values and schedule view updates. The static inflate and bind methods pass
 * R.layout.view_msgitem_avatar to ViewDataBinding or DataBindingUtil, so the binding that is
 * returned belongs to that layout. Each getter returns the last value a setter stored, or null
 * before any set.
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
 * Binding for R.layout.view_msgitem_avatar. Variables: nimUserInfo, imMessage, eventImpl.
 */
public abstract class ViewMsgitemAvatarBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the mapped views; callers may use it directly, for
   * example to load an image outside the binding.
   */
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView ivMsgitemAvatar;

  @Bindable
  protected com.netease.nimlib.sdk.uinfo.model.NimUserInfo mNimUserInfo;

  @Bindable
  protected com.netease.nimlib.sdk.msg.model.IMMessage mImMessage;

  @Bindable
  protected com.lanberen.nimlibrary.binding.EventImpl mEventImpl;

  /**
   * _localFieldCount is the number of observable fields the base class tracks; the implementation
   * passes 0 because none of its values is watched for inner changes.
   */
  protected ViewMsgitemAvatarBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      com.facebook.drawee.view.SimpleDraweeView ivMsgitemAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMsgitemAvatar = ivMsgitemAvatar;
  }

  /**
   * Abstract so the implementation can pair the store with a dirty bit and a rebind request;
   * writing the field alone would not update the view.
   */
  public abstract void setNimUserInfo(@Nullable com.netease.nimlib.sdk.uinfo.model.NimUserInfo nimUserInfo);

  @Nullable
  public com.netease.nimlib.sdk.uinfo.model.NimUserInfo getNimUserInfo() {
    return mNimUserInfo;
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
  public static ViewMsgitemAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component; root and attachToRoot behave as in
    // LayoutInflater.inflate, so with attachToRoot false the root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMsgitemAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the avatar layout and returns the binding created for it, typed by
    // the explicit type argument.
    return ViewDataBinding.<ViewMsgitemAvatarBinding>inflateInternal(inflater, R.layout.view_msgitem_avatar, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMsgitemAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMsgitemAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the view is inflated standalone and the caller must add it
    // to a hierarchy itself.
    return ViewDataBinding.<ViewMsgitemAvatarBinding>inflateInternal(inflater, R.layout.view_msgitem_avatar, null, false, component);
  }

  public static ViewMsgitemAvatarBinding bind(@NonNull View view) {
    // Wraps a view already inflated from the avatar layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMsgitemAvatarBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by the avatar layout id and casts it to this type.
    return (ViewMsgitemAvatarBinding)bind(component, view, R.layout.view_msgitem_avatar);
  }
}
