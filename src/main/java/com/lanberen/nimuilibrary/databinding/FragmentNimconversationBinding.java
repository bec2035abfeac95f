/*
 * Declares the binding for the conversation screen: a message list RecyclerView plus the nested
 * binding of an included text-input layout, with one bindable adapter. Static inflate and bind
 * factories return the subclass for fragment_nimconversation, which sets the adapter on
 * rvConversation and keeps the nested input binding in step with this one.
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
 * Binding for R.layout.fragment_nimconversation. Variables: adapter.
 */
public abstract class FragmentNimconversationBinding extends ViewDataBinding {
  /**
   * The included input bar's own binding; its buttons and EditText are reached through it rather
   * than as fields of this class.
   */
  @NonNull
  public final com.lanberen.nimuilibrary.databinding.NimMessageActivityTextLayoutBinding layoutConversationInput;

  /**
   * The list that receives the bound adapter.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvConversation;

  /**
   * Stored by the subclass's setAdapter before the rebind it schedules, so getAdapter returns the
   * newest value.
   */
  @Bindable
  protected androidx.recyclerview.widget.RecyclerView.Adapter mAdapter;

  protected FragmentNimconversationBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      com.lanberen.nimuilibrary.databinding.NimMessageActivityTextLayoutBinding layoutConversationInput,
      androidx.recyclerview.widget.RecyclerView rvConversation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutConversationInput = layoutConversationInput;
    this.rvConversation = rvConversation;
  }

  public abstract void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter adapter);

  @Nullable
  public androidx.recyclerview.widget.RecyclerView.Adapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static FragmentNimconversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; attachToRoot decides whether the inflated view joins
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNimconversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNimconversationBinding>inflateInternal(inflater, R.layout.fragment_nimconversation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNimconversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNimconversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent to supply layout parameters.
    return ViewDataBinding.<FragmentNimconversationBinding>inflateInternal(inflater, R.layout.fragment_nimconversation, null, false, component);
  }

  public static FragmentNimconversationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNimconversationBinding bind(@NonNull View view, @Nullable Object component) {
    // Assumes the view came from fragment_nimconversation; the cast fails for another binding
    // type.
    return (FragmentNimconversationBinding)bind(component, view, R.layout.fragment_nimconversation);
  }
}
