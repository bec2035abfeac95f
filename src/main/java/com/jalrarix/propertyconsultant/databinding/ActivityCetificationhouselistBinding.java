/*
 * Declares the typed view handles and the bindable adapter for the activity_cetificationhouselist
 * layout. It also gives static factories that inflate that layout or attach to a view that is
 * already inflated. Each inflate or bind overload without a component argument forwards to its
 * deprecated sibling with the default binding component. The sibling then calls inflateInternal or
 * ViewDataBinding.bind with the layout resource. The implementation subclass supplies setAdapter,
 * so getAdapter only reads what that setter stored.
 */
package com.jalrarix.propertyconsultant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrarix.propertyconsultant.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public abstract class ActivityCetificationhouselistBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText edCertificationhouselistSearch;

  @NonNull
  public final RecyclerView rvCetificationhouselist;

  @NonNull
  public final SwipyRefreshLayout swipyCetificationhouselist;

  /**
   * Written only through setAdapter. A direct write skips the dirty flag, so the RecyclerView
   * would not see it until some other rebind runs.
   */
  @Bindable
  protected RecyclerView.Adapter mAdapter;

  protected ActivityCetificationhouselistBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText edCertificationhouselistSearch,
      RecyclerView rvCetificationhouselist, SwipyRefreshLayout swipyCetificationhouselist) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edCertificationhouselistSearch = edCertificationhouselistSearch;
    this.rvCetificationhouselist = rvCetificationhouselist;
    this.swipyCetificationhouselist = swipyCetificationhouselist;
  }

  /**
   * Overridden to store the adapter, mark it dirty and schedule a rebind. Callers should use this
   * setter rather than touching mAdapter.
   */
  public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

  @Nullable
  public RecyclerView.Adapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static ActivityCetificationhouselistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCetificationhouselistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters; with attachToRoot true it also becomes the parent of the
    // inflated views.
    return ViewDataBinding.<ActivityCetificationhouselistBinding>inflateInternal(inflater, R.layout.activity_cetificationhouselist, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCetificationhouselistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCetificationhouselistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must put getRoot() into the view tree, for example through
    // setContentView.
    return ViewDataBinding.<ActivityCetificationhouselistBinding>inflateInternal(inflater, R.layout.activity_cetificationhouselist, null, false, component);
  }

  public static ActivityCetificationhouselistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCetificationhouselistBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for this layout id on an existing view and casts it to this type.
    return (ActivityCetificationhouselistBinding)bind(component, view, R.layout.activity_cetificationhouselist);
  }
}
