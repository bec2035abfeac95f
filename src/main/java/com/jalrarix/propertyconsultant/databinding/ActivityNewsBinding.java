/*
 * Defines the binding for the news layout. It holds the list and the SwipyRefreshLayout around it
 * as final fields, keeps one bindable adapter variable, and offers static inflate and bind
 * factories built on ViewDataBinding. The abstract setAdapter is implemented in
 * ActivityNewsBindingImpl, while getAdapter returns the last stored value.
 */
package com.jalrarix.propertyconsultant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrarix.propertyconsultant.R;

/**
 * Binding for R.layout.activity_news. Variables: adapter.
 */
public abstract class ActivityNewsBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvRv;

  /**
   * swipySwipy is exposed for direct use; no bindable variable feeds it.
   */
  @NonNull
  public final com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout swipySwipy;

  @Bindable
  protected androidx.recyclerview.widget.RecyclerView.Adapter mAdapter;

  protected ActivityNewsBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rvRv,
      com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout swipySwipy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvRv = rvRv;
    this.swipySwipy = swipySwipy;
  }

  public abstract void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter adapter);

  @Nullable
  public androidx.recyclerview.widget.RecyclerView.Adapter getAdapter() {
    return mAdapter;
  }

  /**
   * The overloads without a component forward to the deprecated ones with
   * DataBindingUtil.getDefaultComponent(), and those inflate R.layout.activity_news through
   * inflateInternal.
   */
  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewsBinding>inflateInternal(inflater, R.layout.activity_news, root, attachToRoot, component);
  }

  /**
   * This form passes a null parent and attachToRoot false, so the returned root is not yet part of
   * any view tree.
   */
  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNewsBinding>inflateInternal(inflater, R.layout.activity_news, null, false, component);
  }

  /**
   * view should be the root of an activity_news layout; the bound result is cast to this type.
   */
  public static ActivityNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityNewsBinding)bind(component, view, R.layout.activity_news);
  }
}
