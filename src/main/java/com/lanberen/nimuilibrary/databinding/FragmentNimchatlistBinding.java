/*
 * Declares the binding for the chat-list screen: it exposes an empty-state LinearLayout and a
 * RecyclerView, and holds one bindable adapter. The static inflate and bind methods return the
 * subclass that matches the layout resource; that subclass implements setAdapter and puts the
 * adapter on the list.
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
 * Binding for R.layout.fragment_nimchatlist. Variables: adapter.
 */
public abstract class FragmentNimchatlistBinding extends ViewDataBinding {
  /**
   * Public handle to the empty-state container; no binding expression updates it, so callers
   * toggle it themselves.
   */
  @NonNull
  public final android.widget.LinearLayout layoutChatlistEmpty;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvNimchatlist;

  /**
   * The subclass's setAdapter writes this field before it schedules a rebind, so getAdapter
   * returns the latest value even before the view updates.
   */
  @Bindable
  protected androidx.recyclerview.widget.RecyclerView.Adapter mAdapter;

  protected FragmentNimchatlistBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      android.widget.LinearLayout layoutChatlistEmpty,
      androidx.recyclerview.widget.RecyclerView rvNimchatlist) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutChatlistEmpty = layoutChatlistEmpty;
    this.rvNimchatlist = rvNimchatlist;
  }

  public abstract void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter adapter);

  @Nullable
  public androidx.recyclerview.widget.RecyclerView.Adapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static FragmentNimchatlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component; attachToRoot decides whether the view is added
    // to root or root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNimchatlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNimchatlistBinding>inflateInternal(inflater, R.layout.fragment_nimchatlist, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNimchatlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNimchatlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no parent layout parameters and is not attached.
    return ViewDataBinding.<FragmentNimchatlistBinding>inflateInternal(inflater, R.layout.fragment_nimchatlist, null, false, component);
  }

  public static FragmentNimchatlistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNimchatlistBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view; the cast assumes the view was built from
    // fragment_nimchatlist.
    return (FragmentNimchatlistBinding)bind(component, view, R.layout.fragment_nimchatlist);
  }
}
