/*
 * Gives typed access to the adapter_contacttitle layout: the tvIndex text view and the desp string
 * that fills it. Every inflate and bind entry point ends in ViewDataBinding, using
 * R.layout.adapter_contacttitle and either the default component or one the caller passes. The
 * concrete subclass supplies setDesp, which stores mDesp and schedules a rebind, while getDesp
 * only reads back the stored value.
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
 * Binding for R.layout.adapter_contacttitle. Variables: desp.
 */
public abstract class AdapterContacttitleBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvIndex;

  /**
   * Written only through the subclass's setDesp, so it stays null until the first call and a
   * rebind then shows that null text.
   */
  @Bindable
  protected java.lang.String mDesp;

  protected AdapterContacttitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      android.widget.TextView tvIndex) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvIndex = tvIndex;
  }

  public abstract void setDesp(@Nullable java.lang.String desp);

  @Nullable
  public java.lang.String getDesp() {
    return mDesp;
  }

  @NonNull
  public static AdapterContacttitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so any binding adapters registered there are
    // used for this row.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterContacttitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterContacttitleBinding>inflateInternal(inflater, R.layout.adapter_contacttitle, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterContacttitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterContacttitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root's layout parameters are not applied until
    // the caller adds the view to a parent.
    return ViewDataBinding.<AdapterContacttitleBinding>inflateInternal(inflater, R.layout.adapter_contacttitle, null, false, component);
  }

  public static AdapterContacttitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterContacttitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for view belongs to adapter_contacttitle, so view must
    // have been inflated from that layout.
    return (AdapterContacttitleBinding)bind(component, view, R.layout.adapter_contacttitle);
  }
}
