/*
 * Declares the binding for the conversation-history screen: it exposes one RecyclerView and holds
 * a bindable adapter. The inflate and bind factories return the subclass for
 * fragment_nimconversationhistory, and that subclass's setAdapter puts the adapter on
 * rvConversationhistory during the next rebind.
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
 * Binding for R.layout.fragment_nimconversationhistory. Variables: adapter.
 */
public abstract class FragmentNimconversationhistoryBinding extends ViewDataBinding {
  /**
   * Receives the bound adapter; callers may also reach the list directly through this field.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvConversationhistory;

  /**
   * The subclass's setAdapter writes this before requesting a rebind, so getAdapter is current
   * even while the view update is pending.
   */
  @Bindable
  protected androidx.recyclerview.widget.RecyclerView.Adapter mAdapter;

  protected FragmentNimconversationhistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rvConversationhistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvConversationhistory = rvConversationhistory;
  }

  public abstract void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter adapter);

  @Nullable
  public androidx.recyclerview.widget.RecyclerView.Adapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static FragmentNimconversationhistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component; when attachToRoot is false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNimconversationhistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNimconversationhistoryBinding>inflateInternal(inflater, R.layout.fragment_nimconversationhistory, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNimconversationhistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNimconversationhistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent view: the result is not attached and gets no parent layout parameters.
    return ViewDataBinding.<FragmentNimconversationhistoryBinding>inflateInternal(inflater, R.layout.fragment_nimconversationhistory, null, false, component);
  }

  public static FragmentNimconversationhistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNimconversationhistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was built from fragment_nimconversationhistory.
    return (FragmentNimconversationhistoryBinding)bind(component, view, R.layout.fragment_nimconversationhistory);
  }
}
