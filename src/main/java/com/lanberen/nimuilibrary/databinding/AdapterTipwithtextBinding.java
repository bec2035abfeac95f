/*
 * Declares the typed binding for the adapter_tipwithtext layout. It has two text views, the tip
 * and its action, and three bindable values: a string, the message and the event handler. inflate
 * creates the views from the layout resource, and bind wraps views already inflated from it,
 * through the default binding component unless one is supplied. The abstract setters let the
 * concrete subclass mark what changed and rebind.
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
 * Binding for R.layout.adapter_tipwithtext. Variables: desp, imMessage, eventImpl.
 */
public abstract class AdapterTipwithtextBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvMsgitemTip;

  @NonNull
  public final android.widget.TextView tvMsgitemTipAction;

  /**
   * These fields are read only by the getters. Setting them directly skips the dirty marking and
   * rebind that the setters perform.
   */
  @Bindable
  protected java.lang.String mDesp;

  @Bindable
  protected com.netease.nimlib.sdk.msg.model.IMMessage mImMessage;

  @Bindable
  protected com.lanberen.nimlibrary.binding.EventImpl mEventImpl;

  /**
   * Receives the two text views located by the subclass, tip first and action second.
   */
  protected AdapterTipwithtextBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      android.widget.TextView tvMsgitemTip,
      android.widget.TextView tvMsgitemTipAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMsgitemTip = tvMsgitemTip;
    this.tvMsgitemTipAction = tvMsgitemTipAction;
  }

  public abstract void setDesp(@Nullable java.lang.String desp);

  @Nullable
  public java.lang.String getDesp() {
    return mDesp;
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
  public static AdapterTipwithtextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot true adds the new root to root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterTipwithtextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterTipwithtextBinding>inflateInternal(inflater, R.layout.adapter_tipwithtext, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterTipwithtextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterTipwithtextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false, so the returned root is not attached and must be added by the caller.
    return ViewDataBinding.<AdapterTipwithtextBinding>inflateInternal(inflater, R.layout.adapter_tipwithtext, null, false, component);
  }

  public static AdapterTipwithtextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterTipwithtextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from adapter_tipwithtext.
    return (AdapterTipwithtextBinding)bind(component, view, R.layout.adapter_tipwithtext);
  }
}
