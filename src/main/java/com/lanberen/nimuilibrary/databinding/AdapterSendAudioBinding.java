/*
 * Holds the views of a sent audio message row and its two variables, an IMMessage and an
 * EventImpl, while the concrete subclass implements the setters and all view updates. Callers get
 * an instance from inflate, which inflates R.layout.adapter_send_audio, or from bind, which wraps
 * a view already inflated from that layout, and then set both variables. The view fields are
 * assigned once in the constructor and stay fixed for the binding's life.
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
 * Binding for R.layout.adapter_send_audio. Variables: imMessage, eventImpl.
 */
public abstract class AdapterSendAudioBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout bubble;

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView ivMsgitemAvatar;

  @NonNull
  public final android.widget.ImageView ivMsgitemResend;

  @NonNull
  public final android.widget.TextView tvMsgitemAudioDuration;

  @NonNull
  public final android.widget.TextView tvMsgitemDate;

  /**
   * Last message passed to setImMessage; the subclass reads it when rebinding and again each time
   * a click arrives.
   */
  @Bindable
  protected com.netease.nimlib.sdk.msg.model.IMMessage mImMessage;

  @Bindable
  protected com.lanberen.nimlibrary.binding.EventImpl mEventImpl;

  /**
   * Receives views the subclass has already located; _localFieldCount goes to ViewDataBinding as
   * the number of observable fields tracked, and the subclass passes 0.
   */
  protected AdapterSendAudioBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      android.widget.LinearLayout bubble,
      com.facebook.drawee.view.SimpleDraweeView ivMsgitemAvatar,
      android.widget.ImageView ivMsgitemResend,
      android.widget.TextView tvMsgitemAudioDuration,
      android.widget.TextView tvMsgitemDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bubble = bubble;
    this.ivMsgitemAvatar = ivMsgitemAvatar;
    this.ivMsgitemResend = ivMsgitemResend;
    this.tvMsgitemAudioDuration = tvMsgitemAudioDuration;
    this.tvMsgitemDate = tvMsgitemDate;
  }

  /**
   * The subclass stores the message and schedules a rebind, so the views change on the next
   * binding pass rather than inside this call.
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
   * the caller must add the returned root view to a parent itself.
   */
  @NonNull
  public static AdapterSendAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterSendAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterSendAudioBinding>inflateInternal(inflater, R.layout.adapter_send_audio, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout root's layout_ attributes are not resolved against a
   * container and the view stays unattached.
   */
  @NonNull
  public static AdapterSendAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterSendAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterSendAudioBinding>inflateInternal(inflater, R.layout.adapter_send_audio, null, false, component);
  }

  /**
   * The view must be the root of a view hierarchy inflated from R.layout.adapter_send_audio, or
   * the cast to this type fails.
   */
  public static AdapterSendAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterSendAudioBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterSendAudioBinding)bind(component, view, R.layout.adapter_send_audio);
  }
}
