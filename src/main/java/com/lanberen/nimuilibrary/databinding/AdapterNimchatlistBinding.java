/*
 * Declares the eight views and two bindable variables for a RecentContact list row, plus the
 * static factories that create the binding. Inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.adapter_nimchatlist. Bind overloads end in the
 * base bind call with that id, falling back to DataBindingUtil.getDefaultComponent() when no
 * component is given. Subclasses implement the setters, and the getters return whatever the fields
 * hold.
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
 * Binding for R.layout.adapter_nimchatlist. Variables: recentContact, eventImpl.
 */
public abstract class AdapterNimchatlistBinding extends ViewDataBinding {
  /**
   * A Fresco image view; the other seven views are plain Android widgets.
   */
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView ivAdapterConversationlist;

  @NonNull
  public final android.widget.ImageView ivAdapterConversationlistAvatarchange;

  @NonNull
  public final android.widget.TextView tvAdapterConversationlistAvatarchange;

  @NonNull
  public final android.widget.TextView tvAdapterConversationlistContent;

  @NonNull
  public final android.widget.TextView tvAdapterConversationlistFrom;

  @NonNull
  public final android.widget.TextView tvAdapterConversationlistName;

  @NonNull
  public final android.widget.TextView tvAdapterConversationlistRemotestate;

  @NonNull
  public final android.widget.TextView tvAdapterConversationlistTime;

  @Bindable
  protected com.netease.nimlib.sdk.msg.model.RecentContact mRecentContact;

  @Bindable
  protected com.lanberen.nimlibrary.binding.EventImpl mEventImpl;

  /**
   * Receives all eight views in field order and keeps them as final references; _localFieldCount
   * goes to ViewDataBinding unchanged.
   */
  protected AdapterNimchatlistBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      com.facebook.drawee.view.SimpleDraweeView ivAdapterConversationlist,
      android.widget.ImageView ivAdapterConversationlistAvatarchange,
      android.widget.TextView tvAdapterConversationlistAvatarchange,
      android.widget.TextView tvAdapterConversationlistContent,
      android.widget.TextView tvAdapterConversationlistFrom,
      android.widget.TextView tvAdapterConversationlistName,
      android.widget.TextView tvAdapterConversationlistRemotestate,
      android.widget.TextView tvAdapterConversationlistTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAdapterConversationlist = ivAdapterConversationlist;
    this.ivAdapterConversationlistAvatarchange = ivAdapterConversationlistAvatarchange;
    this.tvAdapterConversationlistAvatarchange = tvAdapterConversationlistAvatarchange;
    this.tvAdapterConversationlistContent = tvAdapterConversationlistContent;
    this.tvAdapterConversationlistFrom = tvAdapterConversationlistFrom;
    this.tvAdapterConversationlistName = tvAdapterConversationlistName;
    this.tvAdapterConversationlistRemotestate = tvAdapterConversationlistRemotestate;
    this.tvAdapterConversationlistTime = tvAdapterConversationlistTime;
  }

  /**
   * Implemented by a subclass; the getter below reads the field directly.
   */
  public abstract void setRecentContact(@Nullable com.netease.nimlib.sdk.msg.model.RecentContact recentContact);

  @Nullable
  public com.netease.nimlib.sdk.msg.model.RecentContact getRecentContact() {
    return mRecentContact;
  }

  public abstract void setEventImpl(@Nullable com.lanberen.nimlibrary.binding.EventImpl eventImpl);

  @Nullable
  public com.lanberen.nimlibrary.binding.EventImpl getEventImpl() {
    return mEventImpl;
  }

  /**
   * With attachToRoot true the row is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static AdapterNimchatlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form taking an explicit component; the overload above forwards here with the
   * default one.
   */
  @NonNull
  @Deprecated
  public static AdapterNimchatlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterNimchatlistBinding>inflateInternal(inflater, R.layout.adapter_nimchatlist, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and unattached, so the row gets no parent layout parameters.
   */
  @NonNull
  public static AdapterNimchatlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Makes the same inflateInternal call with a null parent and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static AdapterNimchatlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterNimchatlistBinding>inflateInternal(inflater, R.layout.adapter_nimchatlist, null, false, component);
  }

  /**
   * Binds an existing view using the default component; the view must be the root of an inflated
   * adapter_nimchatlist layout.
   */
  public static AdapterNimchatlistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterNimchatlistBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, so it is cast to this type.
    return (AdapterNimchatlistBinding)bind(component, view, R.layout.adapter_nimchatlist);
  }
}
