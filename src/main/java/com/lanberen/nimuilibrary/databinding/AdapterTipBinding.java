/*
 * Declares the typed binding for the adapter_tip layout, exposing its single text view and one
 * bindable string. inflate creates the views from the layout resource, and bind wraps views
 * already inflated from it. Both go through a binding component, the default one when none is
 * given. The abstract setter lets the concrete subclass mark the change and refresh the text.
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
 * Binding for R.layout.adapter_tip. Variables: desp.
 */
public abstract class AdapterTipBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvMsgitemTip;

  @Bindable
  protected java.lang.String mDesp;

  protected AdapterTipBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      android.widget.TextView tvMsgitemTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMsgitemTip = tvMsgitemTip;
  }

  public abstract void setDesp(@Nullable java.lang.String desp);

  @Nullable
  public java.lang.String getDesp() {
    return mDesp;
  }

  @NonNull
  public static AdapterTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot true adds the new root to root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterTipBinding>inflateInternal(inflater, R.layout.adapter_tip, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false, so the caller must add the returned root to a parent.
    return ViewDataBinding.<AdapterTipBinding>inflateInternal(inflater, R.layout.adapter_tip, null, false, component);
  }

  public static AdapterTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterTipBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from adapter_tip.
    return (AdapterTipBinding)bind(component, view, R.layout.adapter_tip);
  }
}
