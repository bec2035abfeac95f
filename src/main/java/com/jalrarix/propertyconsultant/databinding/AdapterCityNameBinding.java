/*
 * Declares the binding for R.layout.adapter_city_name, exposing the ImageView ivAdapterCityChoice
 * and two bindable variables, a CityResponse and a Presenter. Each variable has an abstract
 * setter, which AdapterCityNameBindingImpl implements, and a getter that returns the stored field.
 * The static inflate and bind overloads create or attach an instance for that layout. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated ones.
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
import com.jalrarix.propertyconsultant.bean.CityResponse;
import com.jalrarix.propertyconsultant.binding.Presenter;

public abstract class AdapterCityNameBinding extends ViewDataBinding {
  // views
  @NonNull
  public final android.widget.ImageView ivAdapterCityChoice;
  // variables
  @Bindable
  protected CityResponse mCityResponse;
  /**
   * In AdapterCityNameBindingImpl this is read when the row is clicked, so while it is null a
   * click does nothing.
   */
  @Bindable
  protected Presenter mPresenter;

  protected AdapterCityNameBinding(Object _bindingComponent, View _root, int _localFieldCount
    , android.widget.ImageView ivAdapterCityChoice) {
    super(_bindingComponent, _root, _localFieldCount);
    // The image view has no binding of its own in the implementation and is exposed here for
    // callers to use directly.
    this.ivAdapterCityChoice = ivAdapterCityChoice;
  }

  public abstract void setCityResponse(@Nullable CityResponse CityResponse);

  @Nullable
  public CityResponse getCityResponse() {
    return mCityResponse;
  }

  public abstract void setPresenter(@Nullable Presenter Presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static AdapterCityNameBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterCityNameBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // itself.
    return (AdapterCityNameBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_city_name, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AdapterCityNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterCityNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the view is neither attached nor sized by a parent's layout
    // parameters.
    return (AdapterCityNameBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_city_name, null, false, bindingComponent);
  }

  @NonNull
  public static AdapterCityNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterCityNameBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Wraps a view already inflated from R.layout.adapter_city_name instead of creating a new one.
    return (AdapterCityNameBinding)bind(bindingComponent, view, R.layout.adapter_city_name);
  }
}
